/*
 * Holds an error's numeric code and message; not marked @Serializable.
 */
package cn.lorvidex.confirmed.kmm.api.model

data class ApiError(
    val code: Int, val message: String
)
