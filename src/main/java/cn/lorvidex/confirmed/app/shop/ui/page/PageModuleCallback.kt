package cn.lorvidex.confirmed.app.shop.ui.page

/**
 * 页面装修 模块回调
 */
interface PageModuleCallback : PageModuleAdapter.OnClickListener
