/*
 * Holds the app's remote configuration as a tree of nullable, Serializable data classes covering
 * the warehouse, profile header images, splash screen, terms entries and a pvl string. WareHouse
 * stores Chinese and English variants of its receiver and address. Its getters return one variant
 * based on a language flag, which init sets and which defaults to Chinese.
 */
package cn.lorvidex.confirmed.services.entity

import androidx.annotation.Keep
import cn.lorvidex.confirmed.services.entity.common.Cover
import java.io.Serializable

@Keep
data class AppConfiguration(
    val warehouse: WareHouse?,
    val profileHeaderImage: ProfileHeaderImage?,
    val splashScreen: SplashScreen?,
    val termsAndConditions: TermsAndConditions?,
    val pvl: String?
) : Serializable {

    companion object {
        const val SPLASH_TEMPLATE_WHITE = "White"
        const val SPLASH_TEMPLATE_BLACK = "Black"
    }

    data class SplashScreen(
        var splashScreenIsEnabled: Boolean?,
        var templateColor: String?,
        var deeplink: String?,
        var splashScreenImage: Cover?,
        var onboardingVideo: String?,
        var onboardingImage: String?
    ) : Serializable

    data class ProfileHeaderImage(
        var headerImage: Cover?,
        var headerImageEmployee: Cover?,
    ) : Serializable

    /**
     * The deregistration entry is the only non-nullable one, so a constructor call must always
     * supply it.
     */
    data class TermsAndConditions(
        var returns:TermsAndCondition?,
        var terms: TermsAndCondition?,
        var adiClub: TermsAndCondition?,
        var rtb: TermsAndCondition?,
        var draw: TermsAndCondition?,
        var privacy: TermsAndCondition?,
        var delivery: TermsAndCondition?,
        var giveaway: TermsAndCondition?,
        var employee: TermsAndCondition?,
        var guide: TermsAndCondition?,
        var deregistration: TermsAndCondition

    ) : Serializable

    /// This is a class that represents a TermsAndCondition object.
    data class TermsAndCondition(
        var deeplink: String?,
        var versionNumber: String?
    ) : Serializable

    data class WareHouse(
        var warehouseReceiverZh: String? = null,
        var warehouseReceiverEn: String? = null,
        var warehouseAddressZh: String? = null,
        var warehouseAddressEn: String? = null
    ) : Serializable, Bilingual {
        /**
         * The flag is declared in the class body, so equals, hashCode, toString and copy ignore
         * it, and a copy starts back at true.
         */
        var isChinese = true
        val warehouseAddress: String?
            get() {
                // After init(false), this returns warehouseAddressEn even when it is null, with no
                // fallback to the Chinese value.
                return if (isChinese) warehouseAddressZh else warehouseAddressEn
            }

        val warehouseReceiver: String?
            get() {
                return if (isChinese) warehouseReceiverZh else warehouseReceiverEn
            }

        override fun init(isChinese: Boolean) {
            this.isChinese = isChinese
        }
    }
}
