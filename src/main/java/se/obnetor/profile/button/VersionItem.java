/*
 * Shows a profile row with the app's version name as its subtitle, optionally followed by the
 * version code. Tapping the row opens the Versions module through an openModule action. The title,
 * module title, version-code flag, trailing icon, alignment and theme layer all come from
 * deserialised JSON. createComponent applies the theme layer, and the click handler captures that
 * themed theme together with the module id.
 */
package se.obnetor.profile.button;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

import se.obnetor.frt.moduleinterface.action.GlobalActionHandler;
import se.obnetor.frtutilities.GlobalValueManager;
import se.obnetor.frtutilities.ResourceManager;
import se.obnetor.iap.action.Operation;
import se.obnetor.iap.theme.Theme;
import se.obnetor.profile.Alignment;
import se.obnetor.profile.ExtensionsKt;
import se.obnetor.profile.Item;

import timber.log.Timber;

import java.util.Locale;

public class VersionItem implements Item {
    private static final String MODULE_NAME = "Versions";

    /**
     * Used both as a resource key and as its own fallback text, so an unmatched key is still shown
     * as written.
     */
    private String title = "Version";
    private String moduleTitle;
    private boolean showVersionCode;
    private String trailingIcon;

    private String alignment;

    @SerializedName("theme")
    private JSONObject themeLayer;

    /**
     * Unlike the parameters-only variant, the root also carries moduleId, and the operation gets
     * the app's GlobalValueManager.
     */
    protected void onTap(ComponentContext cc, String moduleId, Theme theme) {
        JsonObject root = new JsonObject();
        root.addProperty("action", "openModule");
        root.addProperty("moduleId", moduleId);
        root.addProperty("moduleName", MODULE_NAME);

        JsonObject params = new JsonObject();
        params.addProperty("moduleId", moduleId);
        params.addProperty("moduleName", MODULE_NAME);
        params.addProperty("title", getModuleTitle(new ResourceManager(cc.getAndroidContext(), moduleId)));

        root.add("parameters", params);

        GlobalValueManager globalValueManager = GlobalValueManager.INSTANCE.getGlobalValueManager(cc.getAndroidContext());

        Operation operation = Operation.Companion.create(root, globalValueManager);
        GlobalActionHandler.getInstance().perform(cc.getAndroidContext(), operation);
    }

    @Override
    public Component createComponent(ComponentContext cc, String moduleId, Theme theme, ResourceManager resourceManager) {
        Theme themedTheme = ExtensionsKt.copyAndAddDefinition(theme, cc.getAndroidContext(), resourceManager, themeLayer);
        TextButtonWithSubtitleComponent.Builder builder = TextButtonWithSubtitleComponent.create(cc)
                .onCLickListener(view -> onTap(cc, moduleId, themedTheme))
                .theme(themedTheme)
                .title(getTitle(cc, resourceManager))
                .subTitle(getVersion(cc))
                .trailingIcon(getTrailingIcon(resourceManager));

        if (!TextUtils.isEmpty(alignment)) {
            Alignment alignment = Alignment.Companion.from(this.alignment.trim().toUpperCase(Locale.ROOT));
            builder.alignment(alignment);
        }
        return builder.build();
    }

    @Override
    public void dispose() {

    }

    protected String getTitle(ComponentContext cc, ResourceManager resourceManager) {
        return resourceManager.getString(title, title);
    }
    /**
     * Prefers moduleTitle; falls back to the row title when moduleTitle is unset or its lookup
     * returns null.
     */
    private String getModuleTitle(ResourceManager resourceManager) {
        String title = null;
        if (moduleTitle != null) {
            title = resourceManager.getString(moduleTitle, moduleTitle);
        }
        if (title == null) {
            return resourceManager.getString(this.title, this.title);
        }
        return title;
    }

    /**
     * Reads this app's own package info, e.g. versionName "2.3.1" with versionCode 45 and
     * showVersionCode set gives "2.3.1 (45)". A NameNotFoundException is logged and yields an
     * empty subtitle.
     */
    protected String getVersion(ComponentContext cc) {
        try {
            PackageInfo pInfo = cc.getAndroidContext().getPackageManager().getPackageInfo(cc.getAndroidContext().getPackageName(), 0);
            StringBuilder stringBuilder = new StringBuilder(pInfo.versionName);
            if (showVersionCode) {
                stringBuilder.append(" (").append(pInfo.versionCode).append(")");
            }
            return stringBuilder.toString();
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "Failed to resolve version");
            return "";
        }
    }

    /**
     * Returns 0 as the "no icon" value when nothing is configured; otherwise the resource manager
     * maps the name to a drawable id.
     */
    private int getTrailingIcon(ResourceManager resourceManager) {
        if (TextUtils.isEmpty(trailingIcon)) {
            return 0;
        }
        return resourceManager.getDrawableIdentifier(trailingIcon);
    }
}
