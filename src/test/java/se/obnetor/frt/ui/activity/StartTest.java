/*
 * Starts the app's entry activities under Robolectric and checks where each launch path ends. The
 * launcher intent must name MainActivity and bring it up with the App application and a consent
 * manager in place. A VIEW intent with a custom-scheme URI opens LaunchSchemeActivity, which
 * either forwards the URI to MainActivity and finishes, or only finishes when it is not the task
 * root.
 */
package se.obnetor.frt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalvetix.mobile.App;
import com.zalvetix.mobile.consent.ConsentManagerProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsMainActivity() {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager answers with the activity declared for MAIN with the LAUNCHER
        // category, so this checks the manifest as well as the class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup drives create, start, resume and visible in turn, so a crash anywhere in startup
        // fails this test.
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(activity.getApplication() instanceof App);
        assertNotNull(ConsentManagerProvider.INSTANCE.provide(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void deepLinkAsTaskRootReachesMainActivityWithItsUri() {
        Uri uri = Uri.parse("obdarel://article/42");
        Activity scheme = Robolectric.buildActivity(LaunchSchemeActivity.class,
                new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        // Pops the first intent the activity started; a null here would mean nothing was routed.
        Intent routed = shadowOf(scheme).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), routed.getComponent().getClassName());
        assertEquals(uri, routed.getData());
        assertTrue(scheme.isFinishing());
    }

    @Test
    public void deepLinkNotAsTaskRootOnlyFinishes() {
        ActivityController<LaunchSchemeActivity> controller = Robolectric.buildActivity(LaunchSchemeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("obdarel://article/42")));
        // Set before setup, which runs onCreate, so the flag already holds when the activity
        // decides whether to route; without this call Robolectric reports the activity as task
        // root, as in the test above.
        shadowOf(controller.get()).setIsTaskRoot(false);
        Activity scheme = controller.setup().get();
        // Null means the activity started nothing before finishing.
        assertNull(shadowOf(scheme).getNextStartedActivity());
        assertTrue(scheme.isFinishing());
    }
}
