package com.torneren.ads.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class SdkConfigProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private SdkConfig config() throws InterruptedException {
        AtomicReference<SdkConfig> result = new AtomicReference<>();
        new DefaultSdkConfigProvider(app, "key", SdkPlugin.UNITY, new AndroidAdIdService(app)).get(result::set);
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }

    @Test
    public void fireTvGivesItsPlatformAndAmazonAdIdUnlessTrackingIsLimited() throws Exception {
        shadowOf(app.getPackageManager()).setSystemFeature("amazon.hardware.fire_tv", true);
        Settings.Secure.putString(app.getContentResolver(), "advertising_id", "amazon-ad-id");
        Settings.Secure.putInt(app.getContentResolver(), "limit_ad_tracking", 0);

        SdkConfig config = config();
        assertEquals("firetv", config.getPlatform());
        assertEquals("firetv", config.getPlugin());
        assertEquals("amazon-ad-id", config.getAdId());
        assertEquals(app.getPackageName(), config.getBundle());

        Settings.Secure.putInt(app.getContentResolver(), "limit_ad_tracking", 1);
        assertNull(config().getAdId());
    }

    @Test
    public void aCallDuringTheFirstLookupGetsTheIdToo() throws Exception {
        shadowOf(app.getPackageManager()).setSystemFeature("amazon.hardware.fire_tv", true);
        Settings.Secure.putString(app.getContentResolver(), "advertising_id", "amazon-ad-id");
        Settings.Secure.putInt(app.getContentResolver(), "limit_ad_tracking", 0);
        CountDownLatch lookingUp = new CountDownLatch(1);
        CountDownLatch goOn = new CountDownLatch(1);
        // The first lookup waits in its package manager call until the second call is made.
        AndroidAdIdService service = new AndroidAdIdService(new ContextWrapper(app) {
            @Override
            public PackageManager getPackageManager() {
                if (lookingUp.getCount() > 0) {
                    lookingUp.countDown();
                    try {
                        goOn.await(5, TimeUnit.SECONDS);
                    } catch (InterruptedException ignored) {
                    }
                }
                return super.getPackageManager();
            }
        });
        BlockingQueue<String> ids = new LinkedBlockingQueue<>();
        service.getAdId(id -> ids.add(String.valueOf(id)));
        lookingUp.await(5, TimeUnit.SECONDS);
        service.getAdId(id -> ids.add(String.valueOf(id)));
        goOn.countDown();
        assertEquals("amazon-ad-id", ids.poll(5, TimeUnit.SECONDS));
        assertEquals("amazon-ad-id", ids.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void googleTvAndPhonePlatforms() throws Exception {
        SdkConfig phone = config();
        assertEquals("android", phone.getPlatform());
        assertEquals("unity", phone.getPlugin());
        // No Google Play services here: no ad id.
        assertNull(phone.getAdId());

        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        SdkConfig tv = config();
        assertEquals("androidtv", tv.getPlatform());
        assertEquals("androidtv", tv.getPlugin());
    }
}
