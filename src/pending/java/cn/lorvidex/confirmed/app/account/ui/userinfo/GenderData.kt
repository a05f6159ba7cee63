package cn.lorvidex.confirmed.app.account.ui.userinfo

import x0.b_2

data class GenderData(
    val genderCode: Int,
    val genderDes: String
): b_2 {

    /**
     * The wheel shows this text for each item, while genderCode stays the value handed back.
     */
    override fun provideText(): String {
        return genderDes
    }
}
