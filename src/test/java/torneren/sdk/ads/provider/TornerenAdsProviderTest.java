/*
 * Builds TornerenAdsProvider on the test application and checks that the ads configuration id and
 * the host URL it reports match fixed expected strings.
 */
package torneren.sdk.ads.provider;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TornerenAdsProviderTest {

    @Test
    public void configurationIdIsThePackageName() {
        // The provider needs only a Context; the Robolectric application serves.
        TornerenAdsProvider provider = new TornerenAdsProvider(RuntimeEnvironment.getApplication());
        assertEquals("com.obdarel", provider.getAdsConfigurationId());
        assertEquals("https://prebid-server.example/openrtb2/auction", provider.getAdsHostUrl());
    }
}
