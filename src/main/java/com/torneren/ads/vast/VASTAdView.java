/*
 * Plays the first media file of the first linear creative of the first ad in a VAST document,
 * using a full-size VideoView. When the view is attached, it looks up that file and starts
 * playback. Preparation sends the start and impression pings, tells the listener the ad is shown,
 * and starts a half-second timer that reports quartiles and updates the remaining-time label.
 * Completion, player errors and a 10-second load timeout each tell the listener the ad can be
 * closed. The fields isShown, prevPlaybackTime and position carry state between these callbacks,
 * which all run on the main thread.
 */
package com.torneren.ads.vast;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.torneren.ads.rtb.IAdView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Renders VAST ad and handles video playback
 *
 */
public class VASTAdView extends FrameLayout implements IAdView {

    //Max time to ad load
    private final static int MAX_WAIT_LOAD_TIME_SECONDS = 10;

    //Represents VAST document
    private final VAST mVAST;

    //Video player
    private final VideoView mVideoView;
    //Video timeline
    private final TextView mVideoTimeline;
    //Video buffering progress
    private final ProgressBar mProgressBar;

    /**
     * This handler is bound to the main looper, so the show runnable runs on the UI thread after
     * onAttachedToWindow has returned.
     */
    private final Handler mHandler;
    /**
     * This field is null whenever no timer is running. startTimer and stopTimer keep it that way.
     */
    private Timer mVideoTimer;

    //Listener for VAST events
    private final VASTAdViewEventsListener eventsListener;
    //Provides access to event tracking via VAST <Tracking> URLs
    private VASTHelper vastHelper;
    //Declares whether ad was shown or not
    private boolean isShown = false;

    /**
     * FrameLayout stacks its children in the order they are added. The video fills the view, the
     * timeline label sits bottom-left above it, and the spinner is centered on top until
     * preparation hides it.
     */
    public VASTAdView(Context context, VAST vast, VASTAdViewEventsListener eventsListener) {
        super(context);

        this.mVAST = vast;
        this.eventsListener = eventsListener;
        this.mHandler = new Handler(Looper.getMainLooper());

        setBackgroundColor(Color.BLACK);

        LayoutParams videoViewParams = new LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        videoViewParams.gravity = Gravity.CENTER;

        mVideoView = new VideoView(getContext());
        // Any player error goes through showFailed: error URLs are pinged, then the listener is
        // told the ad can be closed and that showing failed. The error is handled here, so the
        // player shows no dialog and does not go on to completion.
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                showFailed();
                return true;
            }
        });
        mVideoView.setOnPreparedListener(onPreparedListener);
        mVideoView.setOnCompletionListener(onCompletionListener);

        addView(mVideoView, videoViewParams);

        float densityScale = getResources().getDisplayMetrics().density;

        LayoutParams timelineParams = new LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        timelineParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
        // The margins are 5 dp converted to pixels. For example, a density of 2.0 gives 10 px of
        // top and right margin.
        timelineParams.setMargins(0, (int) (5 * densityScale), (int) (5 * densityScale), 0);

        mVideoTimeline = new TextView(getContext());
        mVideoTimeline.setText("buffering...");
        mVideoTimeline.setTextColor(0xFF999999);

        addView(mVideoTimeline, timelineParams);

        LayoutParams progressParams = new LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        progressParams.gravity = Gravity.CENTER;

        mProgressBar = new ProgressBar(getContext());

        addView(mProgressBar, progressParams);
    }

    /**
     * This overrides View.isShown. It reports whether onPrepared has fired for this ad, not
     * whether the view is visible. The 10-second check relies on this.
     */
    @Override
    public boolean isShown() {
        return this.isShown;
    }

    /**
     * @return VASTHelper object
     */
    private VASTHelper getVastHelper() {
        if (vastHelper == null) {
            vastHelper = new VASTHelper();
        }
        return vastHelper;
    }

    /**
     * The runnable walks from the first ad to its InLine, first creative, Linear and first media
     * file. If any step is empty or null, it calls showFailed and playback never starts.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        Runnable showAdRunnable = new Runnable() {
            @Override
            public void run() {
                List<Ad> ads = mVAST.getAds();
                if (ads.size() == 0) {
                    showFailed();
                    return;
                }
                Ad ad = ads.get(0);
                InLine inLine = ad.getInLine();
                if (inLine == null) {
                    showFailed();
                    return;
                }
                List<Creative> creatives = inLine.getCreatives();
                if (creatives.size() == 0) {
                    showFailed();
                    return;
                }
                Creative creative = creatives.get(0);
                Linear linear = creative.getLinear();
                if (linear == null) {
                    showFailed();
                    return;
                }
                MediaFile mediaFile = null;
                // Only the first media file is used. It is not chosen by type, size or bitrate.
                if (linear.getMediaFiles() != null && linear.getMediaFiles().size() > 0) {
                    mediaFile = linear.getMediaFiles().get(0);
                }
                if (mediaFile == null) {
                    showFailed();
                    return;
                }
                mVideoView.setVideoURI(Uri.parse(mediaFile.getUrl()));
                mVideoView.start();

                // The 10-second timeout is counted from when playback starts. If onPrepared has
                // not fired by then, the listener is only told the ad can be closed: no error URL
                // is pinged and onAdShowFailed is not called.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //if ad is still not shown then we need it close
                        if (!isShown()) {
                            fireOnAdCanBeClosed();
                        }
                    }
                }, 10000L);
            }
        };

        mHandler.post(showAdRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTimer();
        super.onDetachedFromWindow();
    }

    private void stopTimer() {
        if (mVideoTimer != null) {
            mVideoTimer.cancel();
            mVideoTimer = null;
        }
    }

    /**
     * The timer's first tick comes after 500 ms, then one every 500 ms. Each tick moves to the UI
     * thread through Activity.runOnUiThread, so the view's context must be an Activity or the cast
     * fails.
     */
    private void startTimer() {
        // A player prepared again keeps the one timer.
        stopTimer();
        mVideoTimer = new Timer();
        mVideoTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int curPos = mVideoView.getCurrentPosition();
                        int duration = mVideoView.getDuration();
                        // The remaining time is rounded up to whole seconds. For example, duration
                        // 30000 and position 12300 give 17700 / 1000 = 17.7, which rounds up to
                        // 18.
                        long remain = Math.round(Math.ceil((duration - curPos) / 1000f));

                        // An event fires when the previous sample was below a threshold and the
                        // current sample is at or above it while moving forward. With a 30000 ms
                        // video, the thresholds are 7500, 15000 and 22500, so samples 7300 then
                        // 7800 send firstQuartile. Because of the else-if chain, a jump across two
                        // thresholds in one tick reports only the lower one.
                        if (curPos >= (duration / 4) && curPos > prevPlaybackTime && prevPlaybackTime < (duration / 4)) {
                            getVastHelper().trackEvent(mVAST, Tracking.EVENT_FIRST_QUARTILE);
                        } else if (curPos >= (duration / 2) && curPos > prevPlaybackTime && prevPlaybackTime < (duration / 2)) {
                            getVastHelper().trackEvent(mVAST, Tracking.EVENT_MIDPOINT);
                        } else if (curPos >= ((duration / 4) * 3) && curPos > prevPlaybackTime && prevPlaybackTime < ((duration / 4) * 3)) {
                            getVastHelper().trackEvent(mVAST, Tracking.EVENT_THIRD_QUARTILE);
                        }

                        // The sample is stored only after the checks, so each check compares
                        // against the previous tick.
                        prevPlaybackTime = curPos;

                        mVideoTimeline.setText(String.format("%s seconds remaining...", remain));
                    }
                });
            }
        }, 500, 500);
    }


    /**
     * The complete event is tracked first. Stopping the timer prevents any more ticks from reading
     * the player after playback is stopped. The listener hears onAdCanBeClosed before
     * onVideoCompleted.
     */
    private final MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            getVastHelper().trackEvent(mVAST, Tracking.EVENT_COMPLETE);

            stopTimer();

            mVideoView.suspend();
            mVideoView.stopPlayback();

            //ad can be closed
            fireOnAdCanBeClosed();

            fireOnVideoCompleted();
        }
    };


    private final MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            // The start event is tracked before the impression URLs, and both before onAdShown;
            // a player prepared again (back from the background) tracks and tells them no more.
            mProgressBar.setVisibility(View.GONE);

            if (!isShown) {
                getVastHelper().trackEvent(mVAST, Tracking.EVENT_START);

                getVastHelper().trackImpression(mVAST);

                //ad is shown
                fireOnAdShown();
            }

            // The timer is restarted on every prepare. prevPlaybackTime is not reset, so quartiles
            // already passed are not reported again.
            startTimer();

            // The click listener is installed only once the video is prepared, so taps during
            // buffering send no click tracking and no onAdClick.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    getVastHelper().trackClick(mVAST);
                    fireOnAdClick();
                }
            });
        }
    };

    /**
     * This holds the playback position in milliseconds from the last timer tick. It starts at 0
     * and is shared across every prepare of this view.
     */
    int prevPlaybackTime = 0;

    /**
     * The timer is stopped before the InLine error URLs are pinged. The listener then hears
     * onAdCanBeClosed before onAdShowFailed.
     */
    private void showFailed() {
        stopTimer();
        getVastHelper().trackShowError(mVAST);

        fireOnAdCanBeClosed();
        fireOnAdShowFailed();
    }

    /**
     * This is the position in milliseconds saved by onPause. If onResume runs without an earlier
     * pause, it seeks to 0.
     */
    private int position = 0;

    /**
     * The position is read before pausing so that onResume can seek back to it. Both methods send
     * their tracking event on every call.
     */
    @Override
    public void onPause() {
        getVastHelper().trackEvent(mVAST, Tracking.EVENT_PAUSE);
        position = mVideoView.getCurrentPosition();
        mVideoView.pause();
    }

    @Override
    public void onResume() {
        getVastHelper().trackEvent(mVAST, Tracking.EVENT_RESUME);
        mVideoView.seekTo(position);
        mVideoView.start();
    }

    /**
     * isShown is set before the listener is called, so the 10-second check and any later prepare
     * already see the ad as shown.
     */
    private void fireOnAdShown() {
        this.isShown = true;

        if (eventsListener != null) {
            eventsListener.onAdShown();
        }
    }

    private void fireOnAdShowFailed() {
        if (eventsListener != null) {
            eventsListener.onAdShowFailed();
        }
    }

    private void fireOnAdClick() {
        if (eventsListener != null) {
            eventsListener.onAdClick();
        }
    }

    private void fireOnAdCanBeClosed() {
        if (eventsListener != null) {
            eventsListener.onAdCanBeClosed();
        }
    }

    private void fireOnVideoCompleted() {
        if (eventsListener != null) {
            eventsListener.onVideoCompleted();
        }
    }

    /**
     * onAdCanBeClosed can arrive more than once for one view. For example, a player error calls it
     * through showFailed, and the 10-second check calls it again if onPrepared never fired.
     */
    public interface VASTAdViewEventsListener {

        void onAdShown();

        void onAdShowFailed();

        void onAdClick();

        void onVideoCompleted();

        void onAdCanBeClosed();
    }
}
