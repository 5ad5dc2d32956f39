/*
 * Wraps the Pelrorio Adman library to load and play one voice ad, configured by a slot id and a
 * region index taken from the mediation extras. load checks that the library classes exist, that
 * the context is still alive and that RECORD_AUDIO is granted. It then builds an Adman instance,
 * attaches the voice module, subscribes to both event streams and starts it. Adman events map to
 * the listener: READY to load success, STARTED to start, COMPLETED or SKIPPED to complete, and
 * NONE or FAILED to load failure; the last two groups tear the instance down first. Voice events
 * are only logged.
 */
package com.torneren.ads.rtb;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.pelrorio.adman.Adman;
import com.pelrorio.adman.AdmanRequest;
import com.pelrorio.adman.IAdman;
import com.pelrorio.adman.Region;
import com.pelrorio.adman.Type;
import com.pelrorio.adman.event.AdmanEvent;
import com.pelrorio.adman.voice.AdmanVoice;
import com.pelrorio.adman.voice.VoiceEvent;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Loads and plays an Pelrorio voice ad and reports its lifecycle to
 * PelrorioLoaderListener.
 */
public class PelrorioLoader implements AdmanEvent.Listener, VoiceEvent.Listener {

    public static final String KEY_SLOT_ID = "slotId";
    public static final String KEY_REGION = "region";

    /**
     * A weak reference does not keep the context from being collected; once it is gone, load
     * returns false.
     */
    private final WeakReference<Context> contextRef;

// ------------------------------ FIELDS ------------------------------

    private final String slotId;
    private final String region;
    private IAdman adman;
    private static final String TAG = "DemoAdmanVoice";


    private PelrorioLoaderListener listener;

// --------------------------- CONSTRUCTORS ---------------------------

    PelrorioLoader(Context context, Map<String, String> mediationExtras, PelrorioLoaderListener listener){
        this.contextRef = new WeakReference<>(context);
        // Both values are kept as strings and parsed only in load. A missing key leaves the field
        // null.
        this.slotId = mediationExtras.get(KEY_SLOT_ID);
        this.region = mediationExtras.get(KEY_REGION);
        this.listener = listener;
    }

// -------------------------- OTHER METHODS --------------------------

    private Context getContext() {
        return contextRef.get();
    }

    boolean load() {
        boolean isPelrorioAvailable = false;
        try {
            // Checked by reflection so the app can run without the Pelrorio library on the
            // classpath.
            Class.forName("com.pelrorio.adman.Adman");
            Class.forName("com.pelrorio.adman.voice.AdmanVoice");
            isPelrorioAvailable = true;
        }
        catch (ClassNotFoundException e) {
        }

        if (!isPelrorioAvailable) {
            return false;
        }

        Context context = getContext();
        if (context == null) {
            return false;
        }

        String packageName = context.getApplicationContext().getPackageName();
        PackageManager packageManager = null;

        // Any throwable from getPackageManager is treated as no package manager, so load returns
        // false.
        try {
            packageManager = context.getPackageManager();
        }
        catch (Throwable ignored) {
        }
        if (packageManager == null) {
            return false;
        }

        // The permission is checked for the host package. Without it, no request is built and load
        // returns false.
        if (packageManager.checkPermission(Manifest.permission.RECORD_AUDIO, packageName) !=
                PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        AdmanRequest request = new AdmanRequest.Builder()
                .setSiteId(Integer.parseInt(slotId))
                .setRegion(Region.values()[Integer.parseInt(region)])
                .setType(Type.VOICE)
                .build();

        this.adman = new Adman(context, request);
        adman.bindModule(new AdmanVoice(context));
        // This loader listens to both event types, and destroy removes both registrations.
        adman.getDispatcher().addListener(AdmanEvent.TYPE, this);
        adman.getDispatcher().addListener(VoiceEvent.TYPE, this);

        adman.start();
        // True means only that the request has started; the actual result arrives later through
        // onAdmanEvent.
        return true;
    }

    boolean pause() {
        // The control methods return false when there is no Adman instance, that is, before a
        // successful load or after destroy.
        if (adman == null) {
            return false;
        }
        adman.pause();
        return true;
    }

    boolean play() {
        if (adman == null) {
            return false;
        }
        adman.play();
        return true;
    }

    boolean isPlaying() {
        if (adman == null) {
            return false;
        }
        return adman.isPlaying();
    }

    boolean skip() {
        if (adman == null) {
            return false;
        }

        adman.skip();
        return true;
    }

    /**
     * Ends an ad still loading or playing, unheard. After this, pause, play, skip and isPlaying
     * return false until load() is called again.
     */
    void destroy() {
        if (adman == null) {
            return;
        }

        adman.getDispatcher().removeListener(AdmanEvent.TYPE, this);
        adman.getDispatcher().removeListener(VoiceEvent.TYPE, this);
        adman.skip();
        adman = null;
    }

    @Override
    public void onAdmanEvent(AdmanEvent event) {
        switch (event.getType()) {
            case COMPLETED:
            case SKIPPED:
                // destroy runs before the listener is notified, so a listener that calls load
                // again gets a fresh Adman that is not cleared afterwards.
                destroy();
                if (this.listener!=null){
                    this.listener.onAudioAdComplete();
                }
                break;
            case STARTED:
                if (this.listener!=null){
                    this.listener.onAudioAdStart();
                }
                break;

            // Other event types fall through the switch without any action.
            case READY:
                if (this.listener!=null){
                    this.listener.onLoadSuccess();
                }
                break;

            case NONE:
            case FAILED:
                destroy();
                if (this.listener!=null){
                    this.listener.onLoadFailed();
                }
                break;
        }
    }

    @Override
    public void onVoiceEvent(VoiceEvent event) {
        // Voice events only go to the log, with the transcript for UPDATE and the response action
        // for RESPONSE.
        switch (event.getType()) {
            case UPDATE:
                Log.d(TAG, "onVoiceEvent: " + event.getType().name() + " -- " + event.getTranscript());
                break;
            case RESPONSE:
                Log.d(TAG, "onVoiceEvent: " + event.getType().name() + " -- " + event.getResponse().action);
                break;
            default:
                Log.d(TAG, "onVoiceEvent: " + event.getType().name());
        }
    }

// -------------------------- INNER CLASSES --------------------------

    interface PelrorioLoaderListener {
        void onLoadSuccess();

        void onLoadFailed();

        void onAudioAdStart();

        void onAudioAdComplete();
    }

}
