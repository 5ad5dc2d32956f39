/*
 * Runs the app once under Robolectric as a session scripted by system properties, then dumps what
 * is on screen. Startup sends log output to the console and starts the local ad server. The launch
 * intent comes either from the package or from the scheme activity's routing of a deep link.
 * roots() orders every window from bottom to top, and that one order is shared: find() searches it
 * from the top, print() walks it for the text dump, and screenshot() paints it so later windows
 * cover earlier ones.
 */
package com.zalvetix.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.torneren.adserver.StandInAdServer;
import com.torneren.ads.mediation.AdMediationSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import se.obnetor.frt.ui.activity.LaunchSchemeActivity;

import timber.log.Timber;

/**
 * The program's start (README): the host's part only. Launches the launcher activity, or a deep
 * link (-Dstart.uri) through LaunchSchemeActivity, taps the views named in -Dstart.tap (comma
 * separated id names) in order, optionally loads and shows an RTB ad (-Dstart.ad, see StartAds),
 * prints the windows' view trees and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Robolectric's log output and Timber's debug tree both go to standard output, so app logs
        // appear next to the dump.
        ShadowLog.stream = System.out;
        Timber.plant(new Timber.DebugTree());
        Context context = RuntimeEnvironment.getApplication();
        // The stand-in ad server on loopback, knowing the banner mediation's RTB key.
        StandInAdServer.start(0, AdMediationSDK.loadConfig(context).getString("sdkKey"));
        String uri = System.getProperty("start.uri", "");
        Intent intent;
        if (uri.isEmpty()) {
            // With no start.uri, the package's launcher intent is used.
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        } else {
            ActivityController<LaunchSchemeActivity> scheme = Robolectric.buildActivity(LaunchSchemeActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup();
            // The scheme activity's routing is read from the activity it tried to start;
            // Robolectric does not start that activity itself.
            intent = shadowOf(scheme.get()).getNextStartedActivity();
            System.out.println("LaunchSchemeActivity finishing: " + scheme.get().isFinishing() + ", routed to " + intent);
            // A finishing scheme activity is taken through pause, stop and destroy so its window
            // does not stay among the roots.
            if (scheme.get().isFinishing()) scheme.pause().stop().destroy();
        }
        // The routed intent names the class to build; asSubclass fails at once if that class is
        // not an Activity.
        Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window, so its views are laid out and registered as a root for
        // find(), print() and screenshot().
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // An unset property splits into one empty name, and "a,,b" yields an empty middle name;
        // both are skipped.
        for (String name : System.getProperty("start.tap", "").split(",")) {
            if (name.isEmpty()) continue;
            View view = find(context, name);
            System.out.println("tap " + name + (view == null ? ": not on screen" : ""));
            if (view != null) view.performClick();
            // Idling after each tap lets the next name be looked up in the screen that the tap
            // produced.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A second for loopback answers (the stand-in ad server) to arrive, as a device's looper runs on.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            // Idling between the sleeps runs the callbacks that those answers post.
            shadowOf(Looper.getMainLooper()).idle();
        }
        String ad = System.getProperty("start.ad", "");
        if (!ad.isEmpty()) com.torneren.ads.rtb.StartAds.show(activity, ad);
        System.out.println("Activity: " + activity.getClass().getName() + " data=" + activity.getIntent().getData());
        // Roots are gathered after the ad step, so dialogs and ad windows opened by then are
        // printed and drawn too.
        List<View> roots = roots();
        for (View root : roots) print(context, root, "");
        screenshot(roots, new File("target/screenshot.png"));
    }

    private static List<View> roots() {
        List<View> all = new ArrayList<>();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        // Every root view that the process's window manager knows, in the window manager's own
        // order.
        for (String name : global.getViewRootNames()) all.add(global.getRootView(name));
        // Bottom first: each activity's window, then the windows it holds (dialogs).
        List<View> roots = new ArrayList<>();
        for (View base : all) {
            // Only base application windows start a group; the dialogs and other windows that
            // share such a window's token follow it directly.
            if (params(base).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION) continue;
            roots.add(base);
            for (View window : all) {
                if (window != base && params(window).token == params(base).token) roots.add(window);
            }
        }
        // Windows tied to no base window are appended last, so they are drawn on top and searched
        // first by find().
        for (View window : all) {
            if (!roots.contains(window)) roots.add(window);
        }
        return roots;
    }

    private static WindowManager.LayoutParams params(View root) {
        return (WindowManager.LayoutParams) root.getLayoutParams();
    }

    private static View find(Context context, String name) {
        List<View> roots = roots();
        // Searches from the last root down, so a view in a dialog above the activity wins over a
        // view with the same id below it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            // The name is tried as an id of the app, then as an id of the framework; getIdentifier
            // returns 0 when the name is unknown.
            for (String pkg : new String[] {context.getPackageName(), "android"}) {
                int id = context.getResources().getIdentifier(name, "id", pkg);
                View view = id == 0 ? null : roots.get(i).findViewById(id);
                // isShown() also requires every ancestor to be visible, so hidden matches are
                // passed over.
                if (view != null && view.isShown()) return view;
            }
        }
        return null;
    }

    private static void print(Context context, View view, String indent) {
        // Invisible and gone views are left out together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(context.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made at run time has no name
            }
        }
        // Only non-empty text is shown, quoted after the class name and id.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are indented two more spaces for each level.
            for (int i = 0; i < group.getChildCount(); i++) print(context, group.getChildAt(i), indent + "  ");
        }
    }

    private static void screenshot(List<View> roots, File file) throws Exception {
        View first = roots.get(0);
        // The canvas takes the size of the first root, which is the bottom activity window.
        Bitmap bitmap = Bitmap.createBitmap(first.getWidth(), first.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots) {
            int[] at = new int[2];
            // Each root is painted at its position on screen; save and restore keep one root's
            // translation from carrying over to the next.
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
