package se.obnetor.frtutilities.template

import com.samskivert.mustache.Mustache
import com.samskivert.mustache.Template

object TemplateProvider {
    /** Compiles a mustache template; missing or null values render as [defaultValue]. */
    fun getMustache(template: String, defaultValue: String): Template =
        Mustache.compiler().defaultValue(defaultValue).compile(template)
}
