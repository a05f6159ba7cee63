/*
 * Pairs a category code with a size and maps the code to a string resource plus a number, kept
 * serializable.
 */
package cn.lorvidex.confirmed.services.entity.order

import androidx.annotation.Keep

import cn.lorvidex.confirmed.services.api.R

import java.io.Serializable

/**
 * The getter recomputes on every read and matches codes exactly, so "ACC/HW" needs the slash,
 * while any other code, such as lowercase "app", falls to cfy_hs_size with 4.
 */
@Keep
data class MysteryPreferSizeInfo(
    val categoryCode: String,
    val size: String,
) : Serializable {

    /**
     * size description resource and category index for categoryCode
     */
    val sizeDescRes: Pair<Int, Int>
        get() = when (categoryCode) {

            "APP" -> Pair(
                R.string.mystery_box_cloth_prefer_size,
                2
            )

            "FTW" -> Pair(
                R.string.mystery_box_shoe_prefer_size,
                1
            )

            "ACC/HW" -> Pair(
                R.string.mystery_box_acc_prefer_size,
                3
            )

            else -> Pair(
                R.string.cfy_hs_size,
                4
            )
        }

}
