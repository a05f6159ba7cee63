/*
 * Drives the phone-number login screen. It inflates a data-bound layout tied to a
 * LoginScreenViewModel shared with the host activity, and registers itself as that model's
 * navigator so the model can send it back or on to SMS code verification. Observers copy model
 * state into the view: loading toggles the activity's loading overlay, phone input is capped at 11
 * characters, and the error flag animates the helper text. Because the model outlives this
 * fragment, onDestroy resets its input state so the next visit starts blank.
 */
package cn.lorvidex.confirmed.app.login.ui.widget.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.confirmed.app.auth.R
import cn.lorvidex.confirmed.app.auth.databinding.FragmentLoginScreenBinding
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.skin.applyToken
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.AnimationUtils
import com.taltarex.lib.utils.SensorUtils
import com.taltarex.lib.utils.ktx.hideKeyboard
import com.taltarex.lib.utils.ktx.showKeyboard

@SensorTag(category = "login", page = "login")
@FragmentTag(name = "LoginScreenFragment", screenViewName = "Login page")
@NBSInstrumented
class LoginScreenFragment : BaseScreenFragment(), LoginScreenViewModel.LoginScreenNavigator {

    private lateinit var binding: FragmentLoginScreenBinding

    /**
     * Scoped to the activity, not the fragment, so this instance and its LiveData values survive
     * fragment recreation. Any fragment asking the same activity provider gets the same model.
     */
    private val viewModel: LoginScreenViewModel by lazy {
        val activity = requireActivity()
        ViewModelProvider(activity).get(LoginScreenViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        val mBinding = DataBindingUtil.inflate<FragmentLoginScreenBinding>(
            inflater, R.layout.fragment_login_screen, container, false
        )
        binding = mBinding
        mBinding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        mBinding.lifecycleOwner = this
        val root = mBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The activity-scoped model lives on after this fragment, so autoCancelChildren runs and
        // the number, error flag, SMS code info and terms checkbox are reset here. Otherwise
        // reopening login would show the old values.
        viewModel.autoCancelChildren()
        viewModel.phoneNumber.value = ""
        viewModel.isPhoneError.value = false
        viewModel.smsCodeInfo = null
        viewModel.isTermCheck.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.setNavigator(this)
        viewModel.setContextNavigator(this)

        // Posting defers focus and the keyboard until the input has been attached and laid out.
        binding.accountInput.post {
            binding.accountInput.requestFocus()
            requireActivity().showKeyboard(binding.accountInput)
        }

        // Clearing the number also fires the phone observer, which clears the error flag and puts
        // the cursor at 0.
        viewModel.phoneNumber.value = ""

        // 主题色切换
        binding.progress.applyToken(SkinManager.getColor("color/container/border/primary"))
    }

    override fun setVmObserversOnViewCreated() {
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                mainActivity.showLoading()
            } else {
                mainActivity.dismissLoading()
            }
        }

        // Phone numbers are cut to at most 11 digits
        viewModel.phoneNumber.observe(viewLifecycleOwner) {
            // Example: 12 digits arrive. The text is replaced by its first 11 and the selection is
            // set to 11, the length of the cut text rather than the original 12.
            var index = it.length
            if (it.length > 11) {
                index = 11
                binding.accountInput.setText(it.substring(0, 11))
            }
            // Any edit hides a shown error.
            viewModel.isPhoneError.value = false
            binding.accountInput.setSelection(index)
        }

        viewModel.isPhoneError.observe(viewLifecycleOwner) { isError ->
            if (isError) {
                AnimationUtils.fade(binding.helperText, 0F, 1F, 200L)
                AnimationUtils.shake(binding.helperText, 10F)
                SensorUtils.vibrate(requireContext(), 200L)
            } else {
                val currentAlpha = binding.helperText.alpha
                // Skips the fade-out when the helper is already hidden, for example on the initial
                // false value. Without this check, a fade from 1 to 0 would flash it visible.
                if (currentAlpha == 0F) {
                    return@observe
                }
                AnimationUtils.fade(binding.helperText, 1F, 0F, 200L)
            }
        }
    }

    override fun goUp() {
        navDelegate.popBackStack()
    }

    override fun goVerifySmsCode() {
        requireActivity().hideKeyboard(binding.accountInput)
        viewModel.isTermCheck.value = false

        // Navigation runs 100 ms later on the root view's queue, after the keyboard hide and the
        // terms reset.
        binding.root.postDelayed(
            {
                navDelegate.toVerifySmsCode()
            }, 100
        )

    }

}
