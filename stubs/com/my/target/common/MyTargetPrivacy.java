// Stand-in for the myTarget SDK (no registry serves it): answers a load from the slot id, no network.
package com.my.target.common;

public final class MyTargetPrivacy {
    public static void setUserConsent(boolean consent) {
    }
}
