package com.torneren.ads.rtb;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Helpers that read device network state for an RTB request. Each method returns null instead of
 * throwing when the package manager is unavailable or a permission is missing.
 */
public class Utils {
    /**
     * Returns null without READ_PHONE_STATE. Otherwise it returns the network operator name, or
     * the SIM operator name when that is null or empty.
     */
    public static String getNetworkOperatorName(Context activity) {
        String networkOperatorName = null;
        TelephonyManager manager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

        PackageManager pm;
        // getPackageManager is guarded so that a context unable to supply it makes the lookup
        // return null.
        try {
            pm = activity.getPackageManager();
        } catch (Throwable ignored) {
            return null;
        }

        if (pm == null)
            return null;

        if (pm.checkPermission(Manifest.permission.READ_PHONE_STATE, activity.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            networkOperatorName = manager.getNetworkOperatorName();
            if (networkOperatorName == null || networkOperatorName.length() == 0)
                networkOperatorName = manager.getSimOperatorName();
        }

        return networkOperatorName;
    }

    /**
     * Returns null when ACCESS_NETWORK_STATE is not granted or there is no active network.
     * Otherwise it returns a connection code string from the mapping below.
     */
    public static String getRtbConnectionType(Context ctx) {
        PackageManager pm;
        try {
            pm = ctx.getPackageManager();
        } catch (Throwable ignored) {
            return null;
        }

        if (pm == null)
            return null;

        if (pm.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, ctx.getApplicationContext().getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            if (netInfo == null)
                return null;
            return getRtbConnectionType(netInfo);
        }

        return null;
    }

    private static String getRtbConnectionType(NetworkInfo ni) {
        // Wi-Fi maps to "2" and mobile is refined by subtype. Any other transport maps to "0".
        switch (ni.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "2";
            case ConnectivityManager.TYPE_MOBILE:
                return getRtbMobileConnectionType(ni.getSubtype());
            default:
                return "0";
        }
    }

    private static String getRtbMobileConnectionType(int networkType) {
        // GPRS, EDGE, CDMA, 1xRTT and iDEN give "4". EVDO, eHRPD, the HSPA variants and UMTS give
        // "5". LTE gives "6". Any subtype not listed, including unknown, falls back to "3".
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_1xRTT: return "4";
            case TelephonyManager.NETWORK_TYPE_CDMA: return "4";
            case TelephonyManager.NETWORK_TYPE_EDGE: return "4";
            case TelephonyManager.NETWORK_TYPE_GPRS: return "4";
            case TelephonyManager.NETWORK_TYPE_IDEN: return "4";
            case TelephonyManager.NETWORK_TYPE_LTE: return "6";
            case TelephonyManager.NETWORK_TYPE_EHRPD: return "5";
            case TelephonyManager.NETWORK_TYPE_EVDO_0: return "5";
            case TelephonyManager.NETWORK_TYPE_EVDO_A: return "5";
            case TelephonyManager.NETWORK_TYPE_EVDO_B: return "5";
            case TelephonyManager.NETWORK_TYPE_HSDPA: return "5";
            case TelephonyManager.NETWORK_TYPE_HSPA: return "5";
            case TelephonyManager.NETWORK_TYPE_HSPAP: return "5";
            case TelephonyManager.NETWORK_TYPE_HSUPA: return "5";
            case TelephonyManager.NETWORK_TYPE_UMTS: return "5";
            default: return "3";
        }
    }
}
