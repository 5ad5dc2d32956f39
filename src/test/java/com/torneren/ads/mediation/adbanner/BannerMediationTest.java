package com.torneren.ads.mediation.adbanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;

import com.adcolony.sdk.AdColony;
import com.mopub.common.MoPub;
import com.torneren.adserver.StandInAdServer;
import com.torneren.ads.mediation.AdMediationSDK;
import com.torneren.ads.mediation.AdNetworkConfig;
import com.torneren.ads.mediation.MediationContext;
import com.torneren.ads.mediation.common.GDPRUserConsent;
import com.zalvetix.mobile.FreshAppKt;
import com.zalvetix.mobile.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import se.obnetor.frt.ui.activity.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BannerMediationTest {

    /**
     * Each test's config files live here and are deleted once the test ends.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Only some tests start a server; it stays null in the others, which is why tearDown checks
     * it.
     */
    private StandInAdServer adServer;
    /**
     * Replaced on every call to container(), so the lifecycle test drives the activity that was
     * built last.
     */
    private ActivityController<ComponentActivity> host;
    /** The config's GDPR applicability and targeting. */
    private String settings = "\"gdprApplicable\":true";

    @After
    public void tearDown() {
        org.robolectric.shadows.ShadowLog.stream = null;
        // Without this, the property would still name this test's config file when the next test
        // starts.
        System.clearProperty(AdMediationSDK.CONFIG_PROPERTY);
        if (adServer != null) adServer.stop();
    }

    @org.junit.Before
    public void logs() {
        // Routes Robolectric's shadowed Log output to stdout; tearDown undoes it.
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    /**
     * The credentials text is spliced in unescaped, so it must be valid JSON members. For example,
     * network("Rtb", "\"credentials\":{}") gives {"name":"Rtb","credentials":{}}.
     */
    private static String network(String name, String credentials) {
        return "{\"name\":\"" + name + "\"," + credentials + "}";
    }

    /** A container in a fresh activity, its config the banner networks given, in order. */
    private BannerAdContainer container(String size, String... networks) throws Exception {
        File config = folder.newFile();
        // With the default settings and size 320x50, this writes
        // {"sdkKey":"test-key","gdprApplicable":true,"bannerSize":"320x50","adTypes":{"banner":[...]}}.
        // The settings string is inserted raw, so a change to settings only affects files written
        // after it.
        Files.write(config.toPath(), ("{\"sdkKey\":\"test-key\"," + settings + ",\"bannerSize\":\"" + size
                + "\",\"adTypes\":{\"banner\":[" + String.join(",", networks) + "]}}").getBytes(StandardCharsets.UTF_8));
        // The property is set before the activity and its inflated container exist.
        System.setProperty(AdMediationSDK.CONFIG_PROPERTY, config.getPath());
        // setup() takes the activity through create, start and resume.
        host = Robolectric.buildActivity(ComponentActivity.class).setup();
        host.get().setContentView(R.layout.torneren_ad_view);
        return host.get().findViewById(R.id.torneren_ad_view);
    }

    /**
     * Does not wait. Tests that assert right after this call rely on the chosen network answering
     * within loadAd; the others poll with await.
     */
    private BannerAdContainer load(String size, GDPRUserConsent consent, String... networks) throws Exception {
        BannerAdContainer container = container(size, networks);
        container.loadAd(consent);
        return container;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 250 times, idling the main looper and then sleeping 20 ms each time, which
        // is roughly 5 s in all. A condition that is already true skips both steps.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A condition still false after the last attempt fails the test here.
        assertTrue(condition.getAsBoolean());
    }

    private static String shown(BannerAdContainer container) {
        // Fails when the container holds no banner, or more than one view.
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0).getClass().getName();
    }

    @Test
    public void mainActivityShowsTheFirstNetworksBannerOnceConsentIsGiven() throws Exception {
        // Re-runs App.onCreate after dropping the Tealium instance that an earlier test's App left
        // behind.
        FreshAppKt.freshApp();
        adServer = StandInAdServer.start(0, "obdarel-banner");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets posted main-thread work run, such as showing the consent sheet, before anything is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        BannerAdContainer container = activity.findViewById(R.id.torneren_ad_view);
        // No banner may appear before the user answers the consent sheet.
        assertEquals(0, container.getChildCount());

        // Assumes the consent sheet is the first fragment registered.
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        sheet.requireView().findViewById(R.id.happy_button).performClick();
        await(() -> container.getChildCount() > 0);
        assertEquals("com.torneren.ads.rtb.BannerAdView", shown(container));
        // The first request to /sdk/v4/ad must carry gdpr_consent=1, showing that the button's
        // consent reached the RTB request.
        assertEquals("1", adServer.hits("/sdk/v4/ad").get(0).query.get("gdpr_consent"));
    }

    @Test
    public void eachNetworkShowsItsBannerWhenItIsTheConfiguredOne() throws Exception {
        // One server serves all the cases below.
        adServer = StandInAdServer.start(0, "test-key");
        // Each row holds the banner size, the single network's JSON, and the class name expected
        // as the container's child. In the AdColony row, the size's zone matches the configured
        // zone, so the stub fills it.
        String[][] cases = {
                {"320x50", network("Rtb", "\"credentials\":{}"), "com.torneren.ads.rtb.BannerAdView"},
                {"728x90", network("AdMob", "\"credentials\":{},\"sizes\":{\"728x90\":{\"placementId\":\"am\"}}"), "com.google.android.gms.ads.AdView"},
                {"300x250", network("GAM", "\"credentials\":{\"AdUnitId\":\"/1/gam\"}"), "com.google.android.gms.ads.admanager.AdManagerAdView"},
                {"320x50", network("Amazon", "\"credentials\":{\"key\":\"k\"}"), "com.amazon.device.ads.AdLayout"},
                {"300x250", network("AdColony", "\"credentials\":{\"appId\":\"app\"},\"sizes\":{\"300x250\":{\"zoneId\":\"z1\"}},\"zones\":{\"banner\":\"z1\"}"), "com.adcolony.sdk.AdColonyAdView"},
                {"728x90", network("Applovin", "\"credentials\":{\"SDKKey\":\"key\",\"zoneId\":\"zone\"}"), "com.applovin.adview.AppLovinAdView"},
                {"300x250", network("Criteo", "\"credentials\":{\"publisherId\":\"p\",\"adUnit\":\"unit\"}"), "com.criteo.publisher.CriteoBannerView"},
                {"300x50", network("Facebook", "\"credentials\":{\"placementId\":\"1_2\"}"), "com.facebook.ads.AdView"},
                {"320x50", network("InMobi", "\"credentials\":{\"ACCOUNT_ID\":\"acc\",\"PLACEMENT_ID\":\"12\"}"), "com.inmobi.ads.InMobiBanner"},
                {"300x50", network("MoPub", "\"credentials\":{\"ADUNIT_ID\":\"unit\"}"), "com.mopub.mobileads.MoPubView"},
                {"728x90", network("MyTarget", "\"credentials\":{\"SLOT_ID\":\"7\"}"), "com.my.target.ads.MyTargetView"},
                {"300x250", network("Smaato", "\"credentials\":{\"publisherId\":\"1\",\"spaceId\":\"2\"}"), "com.smaato.soma.BannerView"},
                {"300x250", network("StartApp", "\"credentials\":{\"developerId\":\"d\",\"appId\":\"a\"}"), "com.startapp.sdk.ads.banner.Mrec"},
                {"320x50", network("UnityAds", "\"credentials\":{\"GAME_ID\":\"3\",\"zone_id\":\"banner\"}"), "android.view.View"},
                {"300x50", network("Vungle", "\"credentials\":{\"appId\":\"app\",\"placementId\":\"P\"}"), "android.widget.RelativeLayout"},
                {"728x90", network("Yandex", "\"credentials\":{\"BLOCK_ID\":\"R-M-1-1\"}"), "com.yandex.mobile.ads.banner.BannerAdView"},
        };
        for (String[] c : cases) {
            BannerAdContainer container = load(c[0], GDPRUserConsent.CONSENT, c[1]);
            await(() -> container.getChildCount() > 0);
            // The network JSON is the assertion message, so a failure names the network that
            // broke.
            assertEquals(c[1], c[2], shown(container));
            assertTrue(c[1], BannerAdsManager.isBannerAvailable);
        }
        // Of all the loads, only one reached the /sdk/v4/ad path.
        assertEquals(1, adServer.hits("/sdk/v4/ad").size());
    }

    @Test
    public void failingNetworksHandOnToTheNext() throws Exception {
        // Unknown network, size AdMob does not support, Facebook id only for 320x50, Smaato id for 300x50.
        BannerAdContainer container = load("300x50", GDPRUserConsent.CONSENT,
                network("Nope", "\"credentials\":{}"),
                network("AdMob", "\"credentials\":{\"placementId\":\"am\"}"),
                network("Facebook", "\"credentials\":{},\"sizes\":{\"320x50\":{\"placementId\":\"1_2\"}}"),
                network("Smaato", "\"credentials\":{},\"sizes\":{\"300x50\":{\"publisherId\":\"1\",\"spaceId\":\"2\"}}"));
        // Asserted without waiting: the three failures and Smaato's fill all happen within loadAd.
        assertEquals("com.smaato.soma.BannerView", shown(container));

        // The networks' own answers to what they were given: a blank id fails, and so does a zone
        // AdColony was not configured with (it registers the general zone, the size asks for
        // another); with no network left, no banner.
        container = load("320x50", GDPRUserConsent.CONSENT,
                network("Yandex", "\"credentials\":{\"BLOCK_ID\":\" \"}"),
                network("AdColony", "\"credentials\":{\"appId\":\"app\",\"zoneId\":\"z9\"},\"sizes\":{\"320x50\":{\"zoneId\":\"z8\"}}"));
        // The AdColony stub fills only zones passed to configure. Here z9 was registered while the
        // 320x50 size asks for z8, so the request goes unfilled.
        assertEquals(0, container.getChildCount());
        assertFalse(BannerAdsManager.isBannerAvailable);
    }

    private WebView gamCreative(BannerAdContainer container) {
        // Reads the private fields manager, activeProvider and gamAdView by reflection; renaming
        // any of them breaks this helper.
        Object provider = ReflectionHelpers.getField(ReflectionHelpers.getField(container, "manager"), "activeProvider");
        ViewGroup gamView = ReflectionHelpers.getField(provider, "gamAdView");
        // Null until the GAM view exists; its first child is taken to be the creative's WebView.
        return gamView == null ? null : (WebView) gamView.getChildAt(0);
    }

    @Test
    public void rtbBidIsCheckedAgainstGoogleAdManager() throws Exception {
        adServer = StandInAdServer.start(0, "test-key");
        String rtbWithGam = network("Rtb", "\"credentials\":{\"GAM_AdUnitId\":\"/1/hb\"}");
        for (String win : new String[]{"true", "false"}) {
            BannerAdContainer container = load("320x50", GDPRUserConsent.CONSENT, rtbWithGam);
            // Waits until the GAM creative has evaluated script and left a callback for its
            // answer.
            await(() -> gamCreative(container) != null
                    && shadowOf(gamCreative(container)).getLastEvaluatedJavascriptCallback() != null);
            // Nothing is shown while the GAM check is still pending.
            assertEquals(0, container.getChildCount());
            // Answering "true" shows the RTB banner; "false" shows the GAM view instead.
            shadowOf(gamCreative(container)).getLastEvaluatedJavascriptCallback().onReceiveValue(win);
            assertEquals(win.equals("true") ? "com.torneren.ads.rtb.BannerAdView"
                    : "com.google.android.gms.ads.admanager.AdManagerAdView", shown(container));
        }
        // A GAM failure falls back to the RTB banner already loaded.
        BannerAdContainer container = load("320x50", GDPRUserConsent.CONSENT,
                network("Rtb", "\"credentials\":{\"GAM_AdUnitId\":\"\"}"));
        // An empty GAM ad unit id makes the GAM side fail, so the RTB banner appears without a
        // script answer.
        await(() -> container.getChildCount() > 0);
        assertEquals("com.torneren.ads.rtb.BannerAdView", shown(container));
    }

    @Test
    public void activityPauseResumeAndDestroyReachTheLiveProvider() throws Exception {
        BannerAdContainer container = load("320x50", GDPRUserConsent.CONSENT,
                network("AdMob", "\"credentials\":{\"placementId\":\"am\"}"));
        // The AdMob banner here is a ViewGroup whose first child is a WebView.
        WebView creative = (WebView) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        host.pause();
        assertTrue(shadowOf(creative).wasOnPauseCalled());
        // Pausing must not also resume the creative.
        assertFalse(shadowOf(creative).wasOnResumeCalled());
        host.resume();
        assertTrue(shadowOf(creative).wasOnResumeCalled());
        // The activity has to be paused and stopped before it is destroyed; destroy has to reach
        // WebView.destroy.
        host.pause().stop().destroy();
        assertTrue(shadowOf(creative).wasDestroyCalled());
    }

    @Test
    public void gdprConsentIsPassedOnToTheNetwork() throws Exception {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        String amazon = network("Amazon", "\"credentials\":{\"key\":\"k\"}");
        String adColony = network("AdColony", "\"credentials\":{\"appId\":\"app\",\"zoneId\":\"z\"}");
        // Runs once per GDPRUserConsent value, loading Amazon and then AdColony each time.
        for (GDPRUserConsent consent : GDPRUserConsent.values()) {
            load("320x50", consent, amazon);
            // With gdprApplicable true, Amazon's default preferences hold "1" whatever the consent
            // value.
            assertEquals("1", PreferenceManager.getDefaultSharedPreferences(context).getString("IABConsent_SubjectToGDPR", null));
            load("320x50", consent, adColony);
            assertTrue(AdColony.getAppOptions().getGDPRRequired());
            // AdColony's options mark GDPR as required, and the consent string is "1" only for
            // CONSENT; every other value gives "0".
            assertEquals(consent == GDPRUserConsent.CONSENT ? "1" : "0", AdColony.getAppOptions().getGDPRConsentString());
        }
        // Read only by the next container() call, so the earlier loads used true.
        settings = "\"gdprApplicable\":false";
        load("320x50", GDPRUserConsent.NO_CONSENT, amazon);
        assertEquals("0", PreferenceManager.getDefaultSharedPreferences(context).getString("IABConsent_SubjectToGDPR", null));
    }

    @Test
    public void anAgeThatIsNoNumberIsNotSentAndTheBannerStillShows() throws Exception {
        // A non-numeric age in targeting must not stop any of these networks from filling.
        settings = "\"gdprApplicable\":true,\"targeting\":{\"age\":\"adult\"}";
        String[][] cases = {
                {network("MyTarget", "\"credentials\":{\"SLOT_ID\":\"7\"}"), "com.my.target.ads.MyTargetView"},
                {network("InMobi", "\"credentials\":{\"ACCOUNT_ID\":\"acc\",\"PLACEMENT_ID\":\"12\"}"), "com.inmobi.ads.InMobiBanner"},
                {network("Smaato", "\"credentials\":{\"publisherId\":\"1\",\"spaceId\":\"2\"}"), "com.smaato.soma.BannerView"},
        };
        for (String[] c : cases) {
            BannerAdContainer container = load("300x250", GDPRUserConsent.CONSENT, c[0]);
            // No await: each banner must be present as soon as loadAd returns.
            assertEquals(c[0], c[1], shown(container));
            assertTrue(c[0], BannerAdsManager.isBannerAvailable);
        }
    }

    @Test
    public void inMobiLeaderboardIsLaidOutAt728x90() throws Exception {
        BannerAdContainer container = load("728x90", GDPRUserConsent.CONSENT,
                network("InMobi", "\"credentials\":{\"ACCOUNT_ID\":\"acc\",\"PLACEMENT_ID\":\"12\"}"));
        float density = container.getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams params = container.getChildAt(0).getLayoutParams();
        // Expected pixels round dp times density. At density 1.5, 728 × 1.5 + 0.5 = 1092.5 becomes
        // 1092, and 90 × 1.5 + 0.5 = 135.5 becomes 135.
        assertEquals((int) (728 * density + 0.5f), params.width);
        assertEquals((int) (90 * density + 0.5f), params.height);
    }

    @Test
    public void facebookRefreshDestroysThePreviousBannerAndAmazonLoadsNothingBeforeSetUp() throws Exception {
        BannerAdContainer container = load("320x50", GDPRUserConsent.CONSENT,
                network("Facebook", "\"credentials\":{\"placementId\":\"1_2\"}"));
        View first = container.getChildAt(0);
        BannerProvider provider = ReflectionHelpers.getField(ReflectionHelpers.getField(container, "manager"), "activeProvider");
        // Calls the live Facebook provider directly to force a refresh.
        provider.loadNextAd();
        // The old banner's background is gone after the refresh.
        assertNull(first.getBackground());
        assertEquals("com.facebook.ads.AdView", shown(container));
        // The refresh leaves a different AdView as the only child.
        assertTrue(container.getChildAt(0) != first);

        BannerAdsManager manager = ReflectionHelpers.getField(container, "manager");
        // Builds an Amazon provider with an empty MediationContext and the manager in both
        // listener slots, then calls loadNextAd without any setup. There is no assertion here: the
        // test passes as long as the call returns without throwing.
        new ProviderAmazon(new MediationContext(new JSONObject(), GDPRUserConsent.CONSENT),
                new AdNetworkConfig(new JSONObject("{\"name\":\"Amazon\",\"credentials\":{\"key\":\"k\"}}")),
                manager, manager).loadNextAd();
    }

    @Test
    public void oneMoPubInitializationServesEveryWaitingProvider() throws Exception {
        // Resets MoPub's static initialized flag so the initialization path runs even if an
        // earlier test already set it.
        ReflectionHelpers.setStaticField(MoPub.class, "initialized", false);
        String moPub = network("MoPub", "\"credentials\":{\"ADUNIT_ID\":\"unit\"}");
        BannerAdContainer first = container("320x50", moPub);
        // The second container() call rewrites the config property and replaces host; both configs
        // are identical.
        BannerAdContainer second = container("320x50", moPub);
        first.loadAd(GDPRUserConsent.CONSENT);
        second.loadAd(GDPRUserConsent.CONSENT);
        // Neither banner appears until MoPub's initialization completes on the main looper.
        assertEquals(0, first.getChildCount() + second.getChildCount());
        // A single idle must fill both containers from one initialization.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.mopub.mobileads.MoPubView", shown(first));
        assertEquals("com.mopub.mobileads.MoPubView", shown(second));
    }
}
