package cn.lorvidex.confirmed.services.resource.widget

/**
 * 占位类 two
 */
class WidgetPlaceholderTwo {
}
