/*
 * Pairs each SIM card carrier with the title and web address of the authentication service terms
 * shown for it, with an Unknown entry holding neither.
 */
package cn.lorvidex.confirmed.app.login.ui.widget.login

enum class SimCardOperator(val termsName: String, val termsUrl: String) {
    ChinaMobile(
        "中国移动认证服务条款", "https://wap.cmpassport.com/resources/html/contract.html"
    ),
    ChinaUnicom(
        "联通统一认证服务条款",
        "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"
    ),
    ChinaTelecom("天翼账号服务与隐私协议", "https://e.189.cn/sdk/agreement/detail.do?hidetop=true"),
    Unknown("", "")
}
