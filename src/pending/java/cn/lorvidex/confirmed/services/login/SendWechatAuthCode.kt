package cn.lorvidex.confirmed.services.login

internal suspend fun sendWechatAuthCode(code: String) {
    // This suspends while the channel cannot take the code, as its capacity dictates.
    LoginHelper.wechatAuthCodeChannel.send(code)
}
