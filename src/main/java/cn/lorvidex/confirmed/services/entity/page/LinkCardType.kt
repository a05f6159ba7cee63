/*
 * Maps layout strings to link-card layouts by exact value, falling back to PRIMARY when null or
 * unmatched.
 */
package cn.lorvidex.confirmed.services.entity.page

enum class LinkCardType constructor(val value: String) {

    PRIMARY("c2-linkcard-primary"),
    MULTIPLE("c2-linkcard-secondary-multiple");

    companion object {

        fun from(type: String?): LinkCardType {
            return values().find { it.value == type } ?: PRIMARY
        }

    }

}
