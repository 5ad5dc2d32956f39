/*
 * Full-screen activity that shows an InterstitialAd, overlays a close button on its view and
 * passes close, completion and lifecycle events between the two. startActivity must be used to
 * open it, because the ad object travels through a static field rather than the Intent; onCreate
 * takes it, and across configuration changes onRetainNonConfigurationInstance carries it to the
 * new instance. The close button stays hidden until the ad reports it can be closed, and both the
 * button and the back key close the ad only once canBeClosed is true.
 */
package com.torneren.ads.rtb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.torneren.ads.base.DeviceUtils;
import com.torneren.ads.rtb.drawable.BackgroundButtonClose;

public class AdActivity extends Activity implements InterstitialAd.OnAdCanBeClosed, InterstitialAd.OnAdCompleted {
    private static final String BUTTON_TEXT_MOBILE = "\u2573";
    private static final String BUTTON_TEXT_TV = "SKIP";
    private static final String BUTTON_NAME_CLOSE = "BUTTON_NAME_CLOSE";
    private InterstitialAd mInterstitialAd;
    private View mView;
    private Button mBtnClose;
    private static InterstitialAd sInterstitialAd;

    /**
     * The no-animation flag makes the interstitial appear without a transition.
     */
    static void startActivity(Context context, InterstitialAd interstitialAd) {
        sInterstitialAd = interstitialAd;
        Intent intent = new Intent(context, AdActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated activity takes back the ad it had. The static is cleared so it holds each ad
        // only for the handover.
        final InterstitialAd interstitialAd = sInterstitialAd != null ? sInterstitialAd
                : (InterstitialAd) getLastNonConfigurationInstance();
        mInterstitialAd = interstitialAd;
        sInterstitialAd = null;
        // After a process restart no ad is left to show, so the activity ends at once.
        if (interstitialAd == null) {
            finish();
            return;
        }

        // The ad decides the orientation, so the activity follows the ad's layout rather than the
        // device.
        setRequestedOrientation(interstitialAd.getScreenOrientation());

        // Registered before the view exists so a later onAdCanBeClosed can reveal the button.
        interstitialAd.setOnAdCanBeClosed(this);

        // The activity is passed as both the context and the completion listener; without a view
        // there is nothing to show, so the activity ends.
        mView = interstitialAd.createView(this, this);
        if (mView == null) {
            finish();
            return;
        }

        FrameLayout fl = new FrameLayout(this);
        fl.addView(mView);

        // Sizes are in dp converted to pixels: at density 2 the button is 40 by 40 px with 10 px
        // margins at the top right.
        float dp = getResources().getDisplayMetrics().density;

        int btnSizePx = (int) (20 * dp);
        LayoutParams lp = new FrameLayout.LayoutParams(btnSizePx, btnSizePx);
        lp.gravity = Gravity.RIGHT;
        int btnMargin = (int) (5 * dp);
        lp.setMargins(0, btnMargin, btnMargin, 0);

        mBtnClose = new Button(this);
        mBtnClose.setTag(BUTTON_NAME_CLOSE);

        // On TV the button is sized to its "SKIP" text instead of the fixed square, with text size
        // seven times the density.
        if (DeviceUtils.isGoogleTv(this)) {
            lp.width = LayoutParams.WRAP_CONTENT;
            lp.height = LayoutParams.WRAP_CONTENT;
            mBtnClose.setText(BUTTON_TEXT_TV);
            mBtnClose.setTextSize(dp * 7);
            mBtnClose.setTextColor(Color.GRAY);
            mBtnClose.setBackgroundColor(Color.WHITE);
            mBtnClose.setMinHeight(0);
            mBtnClose.setPadding(btnMargin, 0, btnMargin, 0);
        } else {
            mBtnClose.setText(BUTTON_TEXT_MOBILE);
            mBtnClose.setBackground(new BackgroundButtonClose());
            mBtnClose.setTextColor(Color.BLACK);
            mBtnClose.setPadding((int) (1 * dp), 0, (int) (1 * dp), (int) (1 * dp));
        }
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Starts hidden when closing is not yet allowed; onAdCanBeClosed makes it visible later.
        if (!interstitialAd.canBeClosed())
            mBtnClose.setVisibility(View.GONE);
        fl.addView(mBtnClose, lp);

        setContentView(fl);
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while the ad cannot close; an ad that never showed is reported
        // as failed before it is closed and the activity finishes.
        if (mInterstitialAd.canBeClosed()) {
            if (!mInterstitialAd.isShown())
                mInterstitialAd.showFailed();
            mInterstitialAd.close();
            super.onBackPressed();
        }
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return mInterstitialAd;
    }

    @Override
    public void onAdCanBeClosed() {
        // post queues the change onto the UI thread, as Views may be changed only there and the
        // callback's thread is not fixed.
        mBtnClose.post(new Runnable() {
            @Override
            public void run() {
                mBtnClose.setVisibility(View.VISIBLE);
                mBtnClose.requestFocus();
            }
        });
    }

    @Override
    public void onAdCompleted() {
        // On TV a finished ad closes itself, through the same checks as a back press.
        if (DeviceUtils.isGoogleTv(this))
            onBackPressed();
    }

    @Override
    protected void onPause() {
        // Views that implement IAdView get pause before the activity pauses and resume after it
        // resumes.
        if (mView != null && mView instanceof IAdView)
            ((IAdView)mView).onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mView != null && mView instanceof IAdView)
            ((IAdView)mView).onResume();
    }
}
