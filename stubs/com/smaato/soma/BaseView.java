// Stand-in for the Smaato SOMA SDK (no registry serves it): answers a load from the publisher and ad space ids, no network.
package com.smaato.soma;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseView extends FrameLayout {
    public BaseView(Context context) {
        super(context);
    }
}
