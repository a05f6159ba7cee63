/*
 * Declares the navigation actions for login, verification, WeChat binding and the
 * unregister-success screen, on top of BaseNavDelegate.
 */
package cn.lorvidex.confirmed.services.resource.base

interface AuthNavDelegate : BaseNavDelegate {

    /**
     * verifyType is null when omitted.
     */
    fun toVerifySmsCode(verifyType: String? = null)

    fun toOneTapVerify(type: String)

    fun toNormalWelcome(
        fromSplash: Boolean,
        backDestinationId: Int,
        destinationId: Int
    )

    fun toSmsLogin()

    fun toEmployeeLogin(destinationId: Int)

    fun toEmployeeVerify()

    fun toWechatBind()

    fun toWechatSmsVerify()

    fun toUnregisterSuccess()
}
