package se.obnetor.storagemodule.model

data class Subscription(
    val id: String,
    val name: String,
    val type: String,
    val attributes: Map<String, String?>,
    val orderIndex: Int,
    val pushEnabled: Boolean
)
