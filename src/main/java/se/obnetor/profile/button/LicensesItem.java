/*
 * A button item that, when tapped, opens the Licenses module by building an openModule JSON action
 * and handing it to the global action handler.
 */
package se.obnetor.profile.button;

import com.facebook.litho.ComponentContext;
import com.google.gson.JsonObject;

import se.obnetor.frt.moduleinterface.action.GlobalActionHandler;
import se.obnetor.frtutilities.ResourceManager;
import se.obnetor.iap.action.Operation;
import se.obnetor.iap.theme.Theme;

public class LicensesItem extends ButtonItem {
    private static final String MODULE_NAME = "Licenses";

    /**
     * Only parameters carry the moduleId; the title is resolved with a ResourceManager scoped to
     * that module. The operation is created with no GlobalValueManager.
     */
    @Override
    protected void onTap(ComponentContext cc, String moduleId, Theme theme) {
        JsonObject root = new JsonObject();
        root.addProperty("action", "openModule");
        root.addProperty("moduleName", MODULE_NAME);

        JsonObject params = new JsonObject();
        params.addProperty("moduleId", moduleId);
        params.addProperty("moduleName", MODULE_NAME);
        params.addProperty("title", getTitle(cc, new ResourceManager(cc.getAndroidContext(), moduleId)));

        root.add("parameters", params);

        Operation operation = Operation.Companion.create(root, null);
        GlobalActionHandler.getInstance().perform(cc.getAndroidContext(), operation);
    }

    @Override
    public void dispose() {

    }
}
