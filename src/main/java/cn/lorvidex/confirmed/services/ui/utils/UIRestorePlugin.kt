/*
 * Default interface methods that save scroll state per view id into a map owned by the
 * implementer, then restore it once. For a RecyclerView the state is the layout manager's saved
 * Parcelable; for a ScrollView it is a Bundle holding scrollX and scrollY. Saving creates the map
 * lazily. Restoring applies the stored entry and then resets it to null, so each save is applied
 * at most once. Views with the same id share one entry.
 */
package cn.lorvidex.confirmed.services.ui.utils

import android.os.Bundle
import android.os.Parcelable
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView

interface UIRestorePlugin {
    var uiRestoreMap: HashMap<Int, Parcelable?>?

    fun restoreListState(recyclerView: RecyclerView) {
        if (uiRestoreMap?.get(recyclerView.id) != null) {
            recyclerView.layoutManager?.onRestoreInstanceState(uiRestoreMap?.get(recyclerView.id))
            uiRestoreMap?.put(recyclerView.id, null)
        }
    }

    fun saveListState(recyclerView: RecyclerView) {
        if (uiRestoreMap == null) uiRestoreMap = HashMap()
        uiRestoreMap?.put(recyclerView.id, recyclerView.layoutManager?.onSaveInstanceState())
    }

    fun restoreListState(scrollView: ScrollView) {
        if (uiRestoreMap?.get(scrollView.id) != null) {
            (uiRestoreMap?.get(scrollView.id) as? Bundle)?.let {
                scrollView.scrollTo(it.getInt("scrollX"), it.getInt("scrollY"))
            }
            uiRestoreMap?.put(scrollView.id, null)
        }
    }

    fun saveListState(scrollView: ScrollView) {
        if (uiRestoreMap == null) uiRestoreMap = HashMap()
        uiRestoreMap!!.put(scrollView.id, Bundle().apply {
            putInt("scrollX", scrollView.scrollX)
            putInt("scrollY", scrollView.scrollY)
        })
    }
}
