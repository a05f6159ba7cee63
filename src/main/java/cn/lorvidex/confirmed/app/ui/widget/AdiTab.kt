package cn.lorvidex.confirmed.app.ui.widget

/**
 * 描述：ADI的 Tab枚举
 */
enum class AdiTab {
    /** 首页 */
    TAB_HOME,

    /** 商店 */
    TAB_SHOP,

    /** CGS活动 */
    TAB_CGS,

    /** 我的 */
    TAB_ACCOUNT
}
