/*
 * Derives two device facts for real-time-bidding ad requests: the carrier name and a
 * connection-type label taken from RtbAdRequest constants. Both public methods first fetch the
 * PackageManager and return null if that throws or yields null. They then check a runtime
 * permission for this package and return null when it is not granted. The connection path narrows
 * from the active network's type to, for cellular links, its subtype, through two private switch
 * helpers.
 */
package com.torneren.ads.rtb;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class Utils {
    /**
     * Returns the network operator name, falling back to the SIM operator name when the first is
     * null or empty; without READ_PHONE_STATE granted to this package the result stays null.
     */
    public static String getNetworkOperatorName(Context context) {
        String networkOperatorName = null;
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        PackageManager pm;
        // Any Throwable from the lookup is handled the same way as a missing PackageManager.
        try {
            pm = context.getPackageManager();
        } catch (Throwable ignored) {
            return null;
        }

        if (pm == null)
            return null;

        if (pm.checkPermission(Manifest.permission.READ_PHONE_STATE, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            networkOperatorName = manager.getNetworkOperatorName();
            if (networkOperatorName == null || networkOperatorName.length() == 0)
                networkOperatorName = manager.getSimOperatorName();
        }

        return networkOperatorName;
    }

    /**
     * Returns null when the package lacks ACCESS_NETWORK_STATE or no network is active, otherwise
     * the label from the NetworkInfo overload; the permission is checked against the application
     * context's package name.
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

    /**
     * Wi-Fi maps straight to the Wi-Fi label and mobile defers to the subtype table; every other
     * network type, such as Ethernet, gets the plain unknown label.
     */
    private static String getRtbConnectionType(NetworkInfo networkInfo) {
        switch (networkInfo.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return RtbAdRequest.CONNECTION_TYPE_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return getRtbMobileConnectionType(networkInfo.getSubtype());
            default:
                return RtbAdRequest.CONNECTION_TYPE_UNKNOWN;
        }
    }

    /**
     * Buckets a TelephonyManager subtype: 1xRTT, CDMA, EDGE, GPRS and iDEN give 2G, LTE gives 4G,
     * and the EVDO, HSPA, eHRPD and UMTS families give 3G. Any other code falls to the
     * cellular-unknown label, so a mobile link with an unlisted subtype is still reported as
     * cellular.
     */
    private static String getRtbMobileConnectionType(int networkType) {
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_1xRTT: return RtbAdRequest.CONNECTION_TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_CDMA: return RtbAdRequest.CONNECTION_TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_EDGE: return RtbAdRequest.CONNECTION_TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_GPRS: return RtbAdRequest.CONNECTION_TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_IDEN: return RtbAdRequest.CONNECTION_TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_LTE: return RtbAdRequest.CONNECTION_TYPE_4G;
            case TelephonyManager.NETWORK_TYPE_EHRPD: return RtbAdRequest.CONNECTION_TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_EVDO_0: return RtbAdRequest.CONNECTION_TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_EVDO_A: return RtbAdRequest.CONNECTION_TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_EVDO_B: return RtbAdRequest.CONNECTION_TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_HSDPA: return RtbAdRequest.CONNECTION_TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_HSPA: return RtbAdRequest.CONNECTION_TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_HSPAP: return RtbAdRequest.CONNECTION_TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_HSUPA: return RtbAdRequest.CONNECTION_TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_UMTS: return RtbAdRequest.CONNECTION_TYPE_3G;
            default: return RtbAdRequest.CONNECTION_TYPE_CELLULAR_UNKNOWN;
        }
    }
}
