package cn.lorvidex.confirmed.services.resource.widget

/**
 * 占位类 one
 */
class WidgetPlaceholderOne {
}
