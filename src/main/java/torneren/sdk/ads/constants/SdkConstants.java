/*
 * Holds a server account identifier and the auction endpoint URL as constants; the private
 * constructor leaves INSTANCE as the only object.
 */
package torneren.sdk.ads.constants;

public final class SdkConstants {

    public static final SdkConstants INSTANCE = new SdkConstants();
    private SdkConstants() {}

    public static final String PREBID_SERVER_ACCOUNT_ID = "torneren-sdk";
    public static final String HOST_URL = "https://pb.torneren.com/openrtb2/auction";
}
