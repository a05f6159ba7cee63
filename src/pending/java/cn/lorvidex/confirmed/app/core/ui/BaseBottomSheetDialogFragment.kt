/*
 * A base bottom sheet dialog fragment that attaches to the sheet's BottomSheetBehavior once its
 * view is posted. It applies a peek height chosen by the subclass and, when canCollapse() is
 * false, snaps drags back to collapsed. The host CoreMainActivity is cast on first use and shows
 * alert dialogs. The nav host is also cast on first use, as MainNavDelegate. Both navigate and
 * showToast requests appear as toasts.
 */
package cn.lorvidex.confirmed.app.core.ui

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import cn.lorvidex.confirmed.app.core.support.ext.findNavHost
import cn.lorvidex.confirmed.app.core.support.ext.toastRes
import cn.lorvidex.confirmed.app.core.support.ext.toastText
import cn.lorvidex.confirmed.app.core.support.log.Logger
import cn.lorvidex.confirmed.app.core.widget.CoreAlertDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * BaseBottomSheetDialogFragment provides basic function like navigation, toast for subclasses
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(), Logger,
    BaseScreenViewModel.ContextNavigator {

    /**
     * Set only inside the view.post block in onStart, which is also where the callback that reads
     * it is registered.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // When canCollapse() is false, a drag snaps the sheet back to collapsed
            if (!canCollapse() && newState == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    open fun canCollapse(): Boolean {
        return true
    }

    /**
     * Zero means the behavior keeps its own peek height, because onStart only overrides the height
     * for non-zero values.
     */
    open fun getPeekHeight(): Int {
        return 0
    }

    /**
     * Cast on first access, so it fails if the hosting activity is not a CoreMainActivity.
     */
    val mainActivity: CoreMainActivity by lazy { activity as CoreMainActivity }

    fun pd(dismissible: Boolean = true, func: CoreAlertDialog.DialogBuilder.() -> Unit) =
        mainActivity.showAlertDialog(dismissible, func)

    override fun showToast(text: String) {
        context?.apply { toastText(this, text) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        System.gc()
    }

    override fun onStart() {
        super.onStart()
        // Posted so it runs after the view is attached. Its parent is then the sheet container,
        // whose CoordinatorLayout params hold the BottomSheetBehavior.
        view?.post {
            val parent = view?.parent as View
            val params = parent.layoutParams
            if (params is CoordinatorLayout.LayoutParams) {
                val behavior = params.behavior
                bottomSheetBehavior = behavior as BottomSheetBehavior<*>
                bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
                if (bottomSheetBehavior != null && getPeekHeight() != 0) {
                    bottomSheetBehavior.peekHeight = getPeekHeight()
                }
            }
        }
    }

    val navDelegate: MainNavDelegate by lazy {
        findNavHost(this) as MainNavDelegate
    }

    /**
     * Shows the string resource resId as a toast, and no navigation is done here.
     */
    override fun navigate(resId: Int) {
        context?.apply { toastRes(this, resId) }
    }
}
