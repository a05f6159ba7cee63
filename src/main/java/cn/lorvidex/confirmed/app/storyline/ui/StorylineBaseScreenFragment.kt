/*
 * Base screen for storyline pages that keeps the status bar hidden on resume and after the
 * keyboard closes, drops toasts while the application reports maintenance, and maps a loading flag
 * to the host activity's storyline loading indicator or its dismissal.
 */
package cn.lorvidex.confirmed.app.storyline.ui

import cn.lorvidex.confirmed.services.BaseApplication
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.ui.utils.toast
import com.taltarex.lib.utils.screenshot.ScreenUtils

abstract class StorylineBaseScreenFragment : BaseScreenFragment() {
    override suspend fun collapseOnKeyboardClosing() {
        super.collapseOnKeyboardClosing()
        ScreenUtils.hideStatusBar(mainActivity.window)
    }

    override fun onResume() {
        super.onResume()
        ScreenUtils.hideStatusBar(requireActivity().window)
    }

    override fun toast(resId: Int) {
        // The application is cast to BaseApplication, so the app class must be one; the same check
        // guards both toast overloads.
        if ((mainActivity.application as BaseApplication).isUnderMaintenance()) {
            return
        }
        context?.toast(resId)
    }

    override fun toast(text: String) {
        if ((mainActivity.application as BaseApplication).isUnderMaintenance()) {
            return
        }
        context?.toast(text)
    }

    fun toggleLoading(loading: Boolean) {
        if (loading) {
            mainActivity.showStorylineLoading()
        } else {
            mainActivity.dismissLoading()
        }
    }
}
