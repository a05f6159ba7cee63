/*
 * Shows a phone number entry screen driven by one activity-scoped view model, so its LiveData
 * outlive this fragment and are reset in onDestroy. onCreateView inflates the data-bound layout
 * and binds the view model. onViewCreated gives the view model this fragment as navigator, focuses
 * the input and clears the number. Observers then react to loading, number length, error state,
 * input progress and registration errors. When progress reaches 100 an SMS is requested, and on
 * success the verification screen opens.
 */
package cn.lorvidex.confirmed.app.login.ui.widget.wechat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import cn.lorvidex.confirmed.app.auth.R
import cn.lorvidex.confirmed.app.auth.databinding.FragmentWechatBindScreenBinding
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag

import com.taltarex.lib.utils.AnimationUtils
import com.taltarex.lib.utils.SensorUtils
import com.taltarex.lib.utils.ktx.showKeyboard

/**
 * 微信绑定界面
 */
@FragmentTag(name = "WechatBindScreenFragment", screenViewName = "Wechat bind page")
class WechatBindScreenFragment : BaseScreenFragment() {

    private var mBinding: FragmentWechatBindScreenBinding? = null

    /**
     * Scoped to the activity, so the same instance and its values can be reached by other
     * fragments of that activity.
     */
    private val mVm: WechatBindViewModel by lazy {
        ViewModelProvider(requireActivity()).get(WechatBindViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_wechat_bind_screen,
            container,
            false
        )
        mBinding!!.viewModel = mVm
        mBinding!!.lifecycleOwner = this
        return mBinding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because the view model outlives this fragment, its number and error flag are cleared so
        // a later visit starts empty.
        mVm.autoCancelChildren()
        mVm.phoneNumber.value = ""
        mVm.isPhoneError.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mVm.setContextNavigator(this)
        // 显示键盘
        mBinding!!.phoneInput.post {
            // Runs inside post so the input is attached before focus and the keyboard are
            // requested.
            mBinding!!.phoneInput.requestFocus()
            requireActivity().showKeyboard(mBinding!!.phoneInput)
        }
        mVm.phoneNumber.value = ""
    }

    override fun setVmObserversOnViewCreated() {
        mVm.isLoading.observe(viewLifecycleOwner) { loading ->
            if (loading) mainActivity.showLoading() else mainActivity.dismissLoading()
        }

        // Limit the phone number to 11 digits and keep the cursor at the end
        mVm.phoneNumber.observe(viewLifecycleOwner) {
            var position = it.length
            // Example: pasting 13 digits keeps the first 11 and puts the cursor after the 11th;
            // shorter text puts the cursor at its end.
            if(it.length > 11) {
                mBinding!!.phoneInput.setText(it.substring(0, 11))
                position = 11
            }
            // Any change to the number hides an error that is showing.
            mVm.isPhoneError.value = false
            mBinding!!.phoneInput.setSelection(position)
        }

        mVm.isPhoneError.observe(viewLifecycleOwner) { error ->
            val alpha = mBinding!!.inputError.alpha
            if (error) {
                AnimationUtils.fade(mBinding!!.inputError, 0F, 1F, 200)
                AnimationUtils.shake(mBinding!!.inputError, 10F)
                SensorUtils.vibrate(requireContext(), 200L)
            } else {
                // Skips the fade-out when the label is already invisible, such as on the first
                // false value.
                if (alpha == 0F) return@observe
                AnimationUtils.fade(mBinding!!.inputError, 1F, 0F, 200)
            }
        }

        mVm.inputPhoneProgress.observe(viewLifecycleOwner) { progress ->
            if (progress == 100) {
                // Only a progress of exactly 100 sends the request; the success callback opens the
                // verification screen.
                mVm.sendSmsToBindWechat({
                    navigateToSmsWechatBind()
                }, {
                })
            }
        }

        mVm.unregisteredError.observe(viewLifecycleOwner) { isUnRegistered ->
            if (isUnRegistered) {
                unregisteredPopup()
                // Reset so the popup is not shown again when the observer re-attaches.
                mVm.unregisteredError.value = false
            }
        }
    }

    fun navigateToSmsWechatBind() {
        navDelegate.toWechatSmsVerify()
    }

    /**
     * Builds a dialog with a title, a message and one confirm button.
     */
    private fun unregisteredPopup() {
        pd {
            title(getString(R.string.login_pop_title))
            content(getString(R.string.login_register_limit_7_days))
            positiveText(getString(R.string.language_yes))
        }
    }
}
