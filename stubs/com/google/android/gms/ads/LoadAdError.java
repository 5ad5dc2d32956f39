// Stand-in for Google Mobile Ads (play-services-ads; no served version fits this build or loads offline): answers a load from its ad unit id, no network.
package com.google.android.gms.ads;

public class LoadAdError {
    private final int code;
    private final String message;

    LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + "}";
    }
}
