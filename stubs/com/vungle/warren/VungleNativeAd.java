// Stand-in for the Vungle SDK (no registry serves it): starts from the app id and answers a banner load from the placement id, no network.
package com.vungle.warren;

/** Only looked up by name to tell that the SDK is there. */
public class VungleNativeAd {
}
