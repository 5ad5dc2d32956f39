// Stand-in for the myTarget SDK (no registry serves it): answers a load from the slot id, no network.
package com.my.target.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.my.target.common.CustomParams;

/** Size codes: 0 is 320x50, 1 is 300x250, 2 is 728x90. A positive slot id loads a placeholder. */
public class MyTargetView extends FrameLayout {
    private static final int[] HEIGHTS = {50, 250, 90};

    private final CustomParams customParams = new CustomParams();
    private MyTargetViewListener listener;
    private int slotId;

    public MyTargetView(Context context) {
        super(context);
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    public void init(int slotId, int adSize, boolean isRefreshAd) {
        this.slotId = slotId;
        setMinimumHeight((int) (HEIGHTS[adSize] * getResources().getDisplayMetrics().density));
    }

    public void setListener(MyTargetViewListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (listener == null) return;
        if (slotId <= 0) {
            listener.onNoAd("Invalid slot id", this);
            return;
        }
        setBackgroundColor(0xFFB0BEC5);
        listener.onLoad(this);
    }

    public void destroy() {
        removeAllViews();
    }

    public interface MyTargetViewListener {
        void onLoad(MyTargetView view);

        void onNoAd(String reason, MyTargetView view);

        void onShow(MyTargetView view);

        void onClick(MyTargetView view);
    }
}
