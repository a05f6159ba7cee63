/*
 * Pairs a gender code with its display label, and provideText gives the wheel only the label while
 * the code stays on the item.
 */
package cn.lorvidex.confirmed.app.account.ui.userinfo

import com.github.gzuliyujiang.wheelview.contract.TextProvider

data class GenderData(
    val genderCode: Int,
    val genderDes: String
): TextProvider {

    override fun provideText(): String {
        return genderDes
    }
}
