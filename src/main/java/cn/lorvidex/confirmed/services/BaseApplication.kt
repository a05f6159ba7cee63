/*
 * Application base that keeps an in-memory maintenance flag with a title and detail text.
 * startMaintenance sets all three, clearMaintenance resets them, and the getters read them back;
 * subclasses may override initApp, which is empty here.
 */
package cn.lorvidex.confirmed.services

import android.app.Application

open class BaseApplication : Application() {
    /**
     * 维护期状态
     */
    private var inMaintenance: Boolean = false
    private var title: String? = null
    private var detail: String? = null

    open fun initApp() {}

    /**
     * 启动维护期
     */
    fun startMaintenance(title: String?, detail: String?) {
        this.inMaintenance = true
        this.title = title
        this.detail = detail
    }

    /**
     * 解除维护期
     */
    fun clearMaintenance() {
        this.inMaintenance = false
        this.title = null
        this.detail = null
    }

    /**
     * 是否处于维护期
     */
    fun isUnderMaintenance(): Boolean {
        return this.inMaintenance
    }

    /**
     * 获取维护期状态页占位文字
     */
    fun getMaintenance(): Pair<String?, String?> {
        // Both parts are null when not in maintenance, or when startMaintenance was given nulls.
        return Pair(title, detail)
    }
}
