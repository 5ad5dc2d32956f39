/*
 * Profile list item that shows the signed-in user's name and email, or a plain-text notice when no
 * user info is available. Its own theme JSON is layered onto the shared theme before either
 * component is built.
 */
package se.obnetor.profile

import com.facebook.litho.Component
import com.facebook.litho.ComponentContext
import com.google.gson.annotations.SerializedName

import org.json.JSONObject

import se.obnetor.frtutilities.ResourceManager
import se.obnetor.iap.theme.Theme
import se.obnetor.profile.authentication.UserComponent
import se.obnetor.profile.plaintext.PlainTextItemLayout

class UserItem : Item {
    /**
     * Filled by Gson from the "theme" key and merged into the incoming theme in createComponent.
     */
    @SerializedName("theme")
    private var themeLayer: JSONObject? = null
    /**
     * Stays false, so the email is shown, unless the JSON sets it.
     */
    private var hideEmail: Boolean = false


    override fun createComponent(
        c: ComponentContext,
        moduleIdentifier: String,
        theme: Theme,
        resourceManager: ResourceManager
    ): Component {
        val themeInstance = copyAndAddDefinition(theme, c.androidContext, resourceManager, themeLayer)
        val loginManager = c.androidContext.getLoginManager()
        val userInfo = loginManager?.userInfo

        // Covers both a missing login manager and a missing user. The notice text comes from the
        // resource manager, with an English fallback.
        if (userInfo == null) {
            return PlainTextItemLayout.create(c)
                .theme(themeInstance)
                .resourceManager(resourceManager)
                .title(resourceManager.getString("no_user_info", "No user information available."))
                .build()
        }

        // A missing name or email is passed as an empty string, not omitted.
        return UserComponent.create(c)
            .theme(themeInstance)
            .name(userInfo.displayName ?: "")
            .email(userInfo.email ?: "")
            .hideEmail(hideEmail)
            .build()

    }

    override fun dispose() {

    }
}
