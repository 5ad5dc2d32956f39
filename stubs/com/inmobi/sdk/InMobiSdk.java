// Stand-in for the InMobi SDK (the served 7.2.7 lacks SdkInitializationListener): answers a load from the account id given at init, no network.
package com.inmobi.sdk;

import android.content.Context;
import android.location.Location;

import org.json.JSONObject;

public final class InMobiSdk {
    private static boolean initialized;

    public enum LogLevel { DEBUG }

    public enum Gender { MALE, FEMALE }

    /** A blank account id does not start the SDK; the listener hears the error. */
    public static void init(Context context, String accountId, JSONObject consent, SdkInitializationListener listener) {
        initialized = accountId != null && !accountId.trim().isEmpty();
        listener.onInitializationComplete(initialized ? null : new Error("Invalid account id"));
    }

    public static boolean isSDKInitialized() {
        return initialized;
    }

    public static void setLogLevel(LogLevel logLevel) {
    }

    public static void setAge(int age) {
    }

    public static void setLocation(Location location) {
    }

    public static void setGender(Gender gender) {
    }
}
