package se.obnetor.frtutilities.template

import com.samskivert.mustache.Mustache
import com.samskivert.mustache.Template

object TemplateProvider {
    /**
     * Compiles a mustache template; missing or null values render as [defaultValue]. Values are
     * rendered as they are (statistics data, not HTML).
     */
    fun getMustache(template: String, defaultValue: String): Template =
        Mustache.compiler().escapeHTML(false).defaultValue(defaultValue).compile(template)
}
