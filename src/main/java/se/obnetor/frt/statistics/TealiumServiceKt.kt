@file:JvmName("TealiumServiceKt")

package se.obnetor.frt.statistics

import java.io.StringWriter
import se.obnetor.frtutilities.template.TemplateProvider

/**
 * Renders a Mustache template string against event attributes and returns the output text.
 */
internal fun resolveMustache(template: String, attributes: Map<String, Any>): String {
    val writer = StringWriter()
    val mustache = TemplateProvider.getMustache(template, "")
    mustache.execute(attributes, writer)
    return writer.toString()
}
