/*
 * Holds an app configuration as a tree of data classes in which every property is nullable, so any
 * section may be absent. The top level groups profile header images, a splash screen, a set of
 * terms documents, a notice and a pvl string; the nested holders use var properties, so they can
 * be changed after construction.
 */
package cn.lorvidex.confirmed.services.entity.configuration

import androidx.annotation.Keep
import cn.lorvidex.confirmed.services.entity.common.Cover
import java.io.Serializable

@Keep
data class AppConfiguration(
    val profileHeaderImage: ProfileHeaderImage?,
    val splashScreen: SplashScreen?,
    val termsAndConditions: TermsAndConditions?,
    val pvl: String?,
    val notice: Notice?,
) : Serializable {
    companion object {
        const val SPLASH_TEMPLATE_BLACK = "Black"
        const val SPLASH_TEMPLATE_WHITE = "White"
    }

    @Keep
    data class ProfileHeaderImage(
        var headerImage: Cover?,
        var headerImageEmployee: Cover?,
    ) :
        Serializable

    @Keep
    data class SplashScreen(
        var splashScreenIsEnabled: Boolean?,
        var templateColor: String?,
        var deeplink: String?,
        var splashScreenImage: Cover?,
        var onboardingVideo: String?,
        var onboardingImage: String?,
    ) : Serializable

    @Keep
    data class TermsAndCondition(var deeplink: String?, var versionNumber: String?) : Serializable

    @Keep
    data class TermsAndConditions(
        var returns: TermsAndCondition?,
        var terms: TermsAndCondition?,
        var adiClub: TermsAndCondition?,
        var rtb: TermsAndCondition?,
        var draw: TermsAndCondition?,
        var privacy: TermsAndCondition?,
        var delivery: TermsAndCondition?,
        var giveaway: TermsAndCondition?,
        var employee: TermsAndCondition?,
        var guide: TermsAndCondition?,
        var deregistration: TermsAndCondition?,
        var businessLicense: TermsAndCondition?,
    ) : Serializable

    @Keep
    data class Notice(
        val dataEn: NoticeData?,
        val dataZh: NoticeData?,
        val enable: Boolean?,
        val version: String?,
    ) {

        @Keep
        data class NoticeData(
            val body: String?,
            val negativeButton: NoticeButton?,
            val positiveButton: NoticeButton?,
            val title: String?,
        ) {

            @Keep
            data class NoticeButton(
                val deeplink: String?,
                val text: String?,
            )
        }
    }
}
