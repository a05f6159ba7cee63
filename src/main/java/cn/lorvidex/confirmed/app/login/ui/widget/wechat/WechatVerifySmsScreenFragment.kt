/*
 * Runs the SMS check that binds a WeChat account before login. It shares activity-scoped
 * WechatBindViewModel and LoginScreenViewModel instances, copies the login destination into the
 * bind model, starts the resend countdown and focuses the code input. Observers render the model's
 * loading, countdown, phone number and error state, and start the bind once the input holds six
 * characters. On success it records the login, tells the main activity and navigates. When the
 * view is torn down, the shared model state is reset.
 */
package cn.lorvidex.confirmed.app.login.ui.widget.wechat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.auth.R
import cn.lorvidex.confirmed.app.auth.databinding.FragmentWechatSmsVerifyScreenBinding
import cn.lorvidex.confirmed.app.login.ui.widget.login.LoginScreenViewModel
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import com.taltarex.lib.utils.AnimationUtils
import com.taltarex.lib.utils.SensorUtils
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.showKeyboard

@FragmentTag(name = "WechatVerifySmsScreenFragment", screenViewName = "Wechat verify page")
@SensorTag(category = "login", page = "login_page_default")
class WechatVerifySmsScreenFragment : BaseScreenFragment() {

    private lateinit var mBinding: FragmentWechatSmsVerifyScreenBinding

    /**
     * Scoped to the activity, so this model outlives the view, and any value this screen sets
     * stays on it until onDestroyView resets it.
     */
    private val mVm: WechatBindViewModel by lazy {
        ViewModelProvider(requireActivity()).get(WechatBindViewModel::class.java)
    }

    private val loginVM: LoginScreenViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LoginScreenViewModel::class.java)
    }


    private fun clearAllSmsCodeInput() {
        mBinding.smsCodeInput.text = null
    }

    /**
     * Runs from the bind success callback. If toTab returns false, the current nav graph is popped
     * instead.
     */
    internal fun onWechatBoundSuccess() {
        mTracker.trackLoginComplete(
            this.getSensorScreen(),
            true,
            "bind_wechat_then_login",
            "wechat"
        )
        mainActivity.onLogin()
        if(!mainActivity.toTab(mVm.destinationId)){
            navDelegate.popupCurrentNavGraph()
        }
    }

    private fun showSmsError() {
        // The fade and the vibration both last 200 ms, so the error appears, shakes and buzzes at
        // the same time.
        AnimationUtils.fade(mBinding.errorText, 0f, 1f, 200L)
        AnimationUtils.shake(mBinding.errorText, 10f)
        SensorUtils.vibrate(requireContext(), 200L)
    }

    private fun unregisteredPopup(){
        pd {
            title(getString(R.string.login_pop_title))
            content(getString(R.string.login_register_limit_7_days))
            positiveText(getString(R.string.language_yes))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_wechat_sms_verify_screen, container, false)
        mBinding.viewModel = mVm
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The model outlives this view, so the counter, phone number, code input and error flag
        // are cleared here. Otherwise a later visit would show stale values.
        mVm.stopCounter()
        mVm.phoneNumber.value = ""
        clearAllSmsCodeInput()
        mVm.smsCodeError.postValue(false)
        mVm.autoCancelChildren()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mVm.setContextNavigator(this)
        // Copied before any bind can start, so onWechatBoundSuccess uses the destination chosen on
        // the login screen.
        mVm.destinationId = loginVM.destinationId

        // The hint text also acts as the resend button and is only enabled once the countdown
        // reaches zero. Both callbacks are empty, so results reach the UI only through the model's
        // LiveData.
        mBinding.hintText.onClick {
            mVm.sendSmsToBindWechat(
                {
                },
                {
                }
            )
        }

        // Posted so that focus and the keyboard are requested after the view is attached.
        mBinding.smsCodeInput.post {
            mBinding.smsCodeInput.apply {
                requestFocus()
                requireActivity().showKeyboard(this)
            }
        }
        mVm.startCounter()
    }

    override fun setVmObserversOnViewCreated() {
        mVm.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                mainActivity.showLoading()
            } else {
                mainActivity.dismissLoading()
            }
        }

        mVm.codeCounter.observe(viewLifecycleOwner) {
            // For example, a count of 30 shows the disabled "resend in 30" text. At 0 the resend
            // label appears and the hint becomes clickable.
            mBinding.hintText.isEnabled = (it <= 0)
            if (it > 0) {
                mBinding.hintText.text = String.format(
                    getString(R.string.register_resend_sms_in_seconds),
                    it.toString()
                )
            } else {
                mBinding.hintText.text = getString(R.string.register_resend_button)
            }
            mVm.showResend.postValue(true)
        }

        mVm.phoneNumber.observe(viewLifecycleOwner) {
            mBinding.tipsPhoneNumber.text =
                String.format(getString(R.string.login_sms_subtitle), it.toString())
        }

        mVm.verifySmsCode.observe(viewLifecycleOwner) {
            // A complete code has six digits
            if (it.length == 6) {
                mBinding.smsCodeInput.apply {
                    // Moves the cursor to the end before submitting. The failure callback is
                    // empty, so errors show only through the observed flags.
                    setSelection(text.length)
                    mVm.bindWechat(
                        {
                            onWechatBoundSuccess()
                        },
                        {
                        }
                    )
                }
            }
        }

        mVm.smsCodeError.observe(viewLifecycleOwner) {
            if (it) {
                showSmsError()
            } else {
                // Hidden at once, with no reverse of the fade used in showSmsError.
                mBinding.errorText.setAlpha(0f)
            }
        }

        mVm.unregisteredError.observe(viewLifecycleOwner){
            if(it){
                unregisteredPopup()
                // Cleared so the popup is not shown again when the observer fires anew on a
                // recreated view.
                mVm.unregisteredError.setValue(false)
            }
        }
    }
}
