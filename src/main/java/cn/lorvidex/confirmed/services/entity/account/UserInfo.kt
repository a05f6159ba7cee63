/*
 * Non-null profile for display, with formatting helpers for the phone number and birthdate.
 */
package cn.lorvidex.confirmed.services.entity.account

data class UserInfo(
        val memberId: String,
        var fullName: String,
        var genderCode: Int,
        val birthdate: String,
        val mobilePhone: String,
        var genderDes: String = "", //性别名称
        val source: String = "Trilogy"
) {
    val showMobile: String
        get() {
            // Each run of three then four digits gets spaces, so "13812345678" becomes "138 1234
            // 5678".
            return Regex("(\\d{3})(\\d{4})").replace(mobilePhone, "$1 $2 ")
        }

    fun showBirth(): String {
        // "1990-01-02" becomes "1990 . 01 . 02".
        return birthdate.replace("-", " . ")
    }
}
