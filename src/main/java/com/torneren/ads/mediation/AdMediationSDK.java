/*
 * Reads and parses the mediation config on each loadConfig call and keeps only its logging flag,
 * in a static field that isLoggingEnabled reads afterward; until a load succeeds that flag is
 * false.
 */
package com.torneren.ads.mediation;

import android.content.Context;

import com.torneren.ads.base.SdkPlugin;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The mediation SDK's settings: its config (the asset mediation_config.json, or the file the
 * system property mediation.config names) and the logging switch it holds.
 */
public final class AdMediationSDK {
    public static final String CONFIG_ASSET = "mediation_config.json";
    public static final String CONFIG_PROPERTY = "mediation.config";

    private static boolean loggingEnabled;

    private AdMediationSDK() {
    }

    public static JSONObject loadConfig(Context context) throws IOException, JSONException {
        String path = System.getProperty(CONFIG_PROPERTY);
        // A set system property wins over the bundled asset; try-with-resources closes the stream
        // even when reading or parsing throws.
        try (InputStream in = path != null ? new FileInputStream(path) : context.getAssets().open(CONFIG_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read with a non-empty buffer returns at least one byte or -1 at end of stream, so
            // the > 0 test ends the loop only at the end.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONObject config = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            // A missing "logging" key leaves logging off; if reading or parsing threw above, the
            // previous flag is kept.
            loggingEnabled = config.optBoolean("logging");
            return config;
        }
    }

    public static String pluginName() {
        return SdkPlugin.ANDROID.getName();
    }

    public static boolean isLoggingEnabled() {
        return loggingEnabled;
    }
}
