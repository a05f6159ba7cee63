/*
 * Base reply choice; its properties are open so Message can pass values up.
 */
package cn.lorvidex.confirmed.services.entity.storyline

import androidx.annotation.Keep

@Keep
open class Option(
    open val ruleId: String,
    open val dynamic: Boolean,
    open val body: String?,
    open val contentType: String,
    open val initiator: String
) {
    // 默认为空
    open var conversationId: String? = null
}
