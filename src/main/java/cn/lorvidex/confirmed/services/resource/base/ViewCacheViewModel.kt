/*
 * Gives ViewModel subclasses a one-shot view-cache invalidation flag that starts as true.
 */
package cn.lorvidex.confirmed.services.resource.base

import androidx.lifecycle.ViewModel

/**
 * 从此类创建出的 ViewModel 类可检测是否需要更新 View
 */
abstract class ViewCacheViewModel : ViewModel() {

    private var viewCacheInvalidate: Boolean = true

    fun invalidateViewCache() {
        viewCacheInvalidate = true
    }

    /**
     * Reading clears the flag, so after invalidateViewCache the first call returns true and the
     * next returns false.
     */
    fun isViewCacheInvalidate(): Boolean =
        viewCacheInvalidate.also { if (it) viewCacheInvalidate = false }
}
