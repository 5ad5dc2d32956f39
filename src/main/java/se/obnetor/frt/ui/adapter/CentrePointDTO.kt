/*
 * Holds one centre point's category, image URL and per-platform link targets.
 */
package se.obnetor.frt.ui.adapter

data class CentrePointDTO(
    val category: String,
    val web_url: String,
    val android_url: String,
    val ios_url: String,
    val img_url: String
)
