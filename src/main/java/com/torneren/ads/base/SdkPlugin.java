/*
 * Maps each supported host framework to the plugin name string stored in SdkConfig.
 */
package com.torneren.ads.base;

public enum SdkPlugin {
    ANDROID("android"),
    ANDROID_TV("androidtv"),
    FIRE_TV("firetv"),
    ADOBE_AIR("air"),
    COCOS2DX("cocos2dx"),
    B4A("b4a"),
    KORONA("korona"),
    MARMALADE("marmalade"),
    PHONEGAP("phonegap"),
    XAMARIN("xamarin"),
    UNITY("unity"),
    CONSTRUCT2("construct2"),
    GAMEMAKER("gamemaker"),
    UNREAL("UE4"),
    MOPUB("mopub");

    private String name;

    SdkPlugin(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Matching compares against the name strings, ignoring case, not against the constant names:
     * "ue4" gives UNREAL, while "UNREAL", null or any unknown name falls back to ANDROID.
     */
    public static SdkPlugin fromName(String name) {
        if (name != null) {
            for (SdkPlugin plugin : SdkPlugin.values()) {
                if (name.equalsIgnoreCase(plugin.name)) {
                    return plugin;
                }
            }
        }

        return ANDROID;
    }
}
