/*
 * Base for screen fragments that reports itself as the current screen, hides the keyboard on view
 * creation unless a subclass opts out, and forwards keyboard visibility changes to suspend hooks
 * run in lifecycleScope. The listener registered in onViewCreated is released in onDestroyView, so
 * each view lifetime holds one registration.
 */
package cn.lorvidex.confirmed.app.core.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.lorvidex.confirmed.app.core.tracking.TrackerService
import cn.lorvidex.confirmed.app.core.util.ext.NavFragmentUtils
import cn.lorvidex.confirmed.app.core.util.ext.toast
import cn.lorvidex.confirmed.app.core.util.ext.toastRes
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

abstract class BaseScreenFragment : BaseFragment(), KeyboardVisibilityEventListener, BaseScreenViewModel.ContextNavigator {
    @Inject
    lateinit var mTracker: TrackerService

    val navDelegate: MainNavDelegate by lazy {
        NavFragmentUtils.findNavHostFragment(this) as MainNavDelegate
    }

    // 虚拟键盘状态回调清理对象
    private lateinit var mUnregistrar: Unregistrar

    /**
     * Returning true skips the hideKeyboard call in onViewCreated, leaving the keyboard as it is.
     */
    open fun shouldDeferKeyboard() = false

    /**
     * Runs after super.onViewCreated, once the current screen, keyboard handling and listener
     * registration are done.
     */
    open fun onPostViewCreated() {}

    open suspend fun onCreated() {}

    open suspend fun onShown() {}

    open suspend fun onHidden() {}

    override fun showToast(text: String) {
        context?.toast(text)
    }

    override fun navigate(i: Int) {
        context?.toastRes(i)
    }

    /**
     * Called by the keyboard listener, so ready, onShown and onHidden follow the soft keyboard's
     * visibility, not the fragment's.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        ready = visible
        lifecycleScope.launch {
            when(visible) {
                true -> onShown()
                false -> onHidden()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            onCreated()
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mainActivity.setCurrentScreen(this)
        if (!shouldDeferKeyboard()) {
            mainActivity.hideKeyboard()
        }
        // onDestroyView needs this handle; if onViewCreated never ran, the lateinit read in its
        // unregister call throws.
        mUnregistrar = KeyboardVisibilityEvent.registerEventListener(requireActivity(), this)
        super.onViewCreated(view, savedInstanceState)
        onPostViewCreated()
    }

    override fun onDestroyView() {
        mUnregistrar.unregister()
        super.onDestroyView()
        System.gc()
    }

}
