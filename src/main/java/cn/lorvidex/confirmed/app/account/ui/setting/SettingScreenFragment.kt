/*
 * A settings screen that wires list rows to push and preview toggles, legal document links,
 * account and language navigation, logout and an app version footer. State lives in an
 * activity-scoped SettingScreenViewModel. Row handlers write its enablePush value, and an observer
 * persists that value and switches the Getui push SDK on or off. onCreateView inflates the
 * binding. onViewCreated initialises the view model, registers this fragment as its navigator,
 * binds it and calls initView. onResume rechecks push permission, and onDestroyView saves the
 * scroll position and clears the navigator.
 */
package cn.lorvidex.confirmed.app.account.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.app.account.R
import cn.lorvidex.confirmed.app.account.databinding.FragmentSettingScreenBinding
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag

import com.taltarex.lib.getui.GetuiManager
import com.blankj.utilcode.util.AppUtils
import com.taltarex.lib.utils.NotificationUtil
import com.taltarex.lib.utils.ktx.onClick

@SensorTag(category = "profile", page = "Setting")
@FragmentTag(
    name = "SettingScreenFragment",
    screenViewName = "Account - settings"
)
class SettingScreenFragment :
    BaseScreenFragment() {


    /**
     * Scoped to the host activity, so other fragments in that activity share this instance and its
     * values outlive this fragment's view.
     */
    internal val mVm by activityViewModels<SettingScreenViewModel>()

    /**
     * Assigned in onCreateView and never cleared, so onDestroyView can still read the scroll view
     * from it.
     */
    private lateinit var mBinding: FragmentSettingScreenBinding

    /**
     * The result is an AND of three conditions, so this can only turn push off, never on. For
     * example, if the user revokes system notifications while the app is paused, true becomes
     * false on resume, and the observer then disables Getui.
     */
    private fun checkPushStatus() {
        val isSysNotificationsEnable =
            NotificationUtil.areSysNotificationsEnabled(requireContext())
        val acceptPrivacyPolicy = AppSpManager.instance.acceptPrivacyPolicy
        mVm.enablePush.value =
            isSysNotificationsEnable && mVm.enablePush.value == true && acceptPrivacyPolicy
    }

    private fun getVersionText(): String {
        val versionName = AppUtils.getAppVersionName()
        // A null version name yields "V " with nothing after it.
        return "V ${versionName ?: ""}"
    }

    private fun initView() {
        mBinding.headBar.setOnCloseClick {
            navDelegate.popBackStack()
        }

        // The checkbox ignores taps, so only the row listener below decides the new push value.
        mBinding.listItem10.getCheckBox()?.setClickable(false)
        // Set listeners
        mBinding.listItem10.setOnClickListener {
            // Switching off needs no checks and returns at once.
            if (mVm.enablePush.value == true) {
                mVm.enablePush.value = false
                return@setOnClickListener
            }
            // Switching on requires both an accepted privacy policy and system notifications being
            // enabled.
            if (AppSpManager.instance.acceptPrivacyPolicy) {
                if (NotificationUtil.areSysNotificationsEnabled(requireContext())) {
                    mVm.enablePush.value = true
                } else {
                    mVm.enablePush.value = false
                    // Push stays off while the dialog offers the system settings. Because
                    // checkPushStatus never turns push on, the user must tap the row again after
                    // returning.
                    showSysNotificationsEnabledDialog()
                }
                return@setOnClickListener
            }
            // The policy has not been accepted yet, so the policy prompt is shown. When isAll is
            // true, the click is replayed, and it reaches the enabling branch only if
            // acceptPrivacyPolicy is true by then.
            mainActivity.checkPolicy("", true) { _, isAll ->
                if (isAll) {
                    mBinding.listItem10.callOnClick()
                } else {
                    mVm.enablePush.value = false
                }
            }
        }

        mBinding.listItem11.onClick {
            navDelegate.toLanguageSwitch()
        }

        // The checkbox state is read after the tap and passed to the view model.
        mBinding.listItem9.setCheckClick {
            mVm.setEnablePreview(mBinding.listItem9.getChecked())
        }

        // Each legal row opens the deeplink from the remote app configuration when one is present,
        // and otherwise the link bundled as a string resource.
        mBinding.listItem1.onClick {
            navDelegate.handleTac(
                requireActivity().getString(R.string.business_license),
                mVm.appConfiguration?.termsAndConditions?.businessLicense?.deeplink
                    ?: requireActivity().getString(R.string.link_business_license)
            )
        }

        mBinding.listItem2.onClick {
            navDelegate.handleTac(
                requireActivity().getString(R.string.t_and_c_confirmed_terms_and_conditions),
                mVm.appConfiguration?.termsAndConditions?.terms?.deeplink
                    ?: requireActivity().getString(R.string.link_confirmed_terms_condition)
            )
        }

        mBinding.listItem3.onClick {
            navDelegate.handleTac(
                requireActivity().getString(R.string.t_and_c_private_policy),
                mVm.appConfiguration?.termsAndConditions?.privacy?.deeplink
                    ?: requireActivity().getString(R.string.link_private_policy)
            )
        }

        // The same row serves two documents: employees get the employee terms and everyone else
        // gets the member rules, with the title set to match.
        if (mVm.isEmployee()) {
            mBinding.listItem4.leftTitle =
                requireActivity().getString(R.string.t_and_c_employee)
            mBinding.listItem4.onClick {
                navDelegate.handleTac(
                    requireActivity().getString(R.string.t_and_c_employee),
                    mVm.appConfiguration?.termsAndConditions?.employee?.deeplink
                        ?: requireActivity().getString(R.string.link_member_legal_employee)
                )
            }
        } else {
            mBinding.listItem4.leftTitle =
                requireActivity().getString(R.string.t_and_c_adiclub_member_rules)
            mBinding.listItem4.onClick {
                navDelegate.handleTac(
                    requireActivity().getString(R.string.t_and_c_adiclub_member_rules),
                    mVm.appConfiguration?.termsAndConditions?.adiClub?.deeplink
                        ?: requireActivity().getString(R.string.link_member_legal)
                )
            }
        }

        mBinding.listItem5.onClick {
            navDelegate.handleTac(
                requireActivity().getString(R.string.t_and_c_delivery_policy),
                mVm.appConfiguration?.termsAndConditions?.delivery?.deeplink
                    ?: requireActivity().getString(R.string.link_delivery_policy)
            )
        }

        mBinding.listItem6.onClick {
            navDelegate.handleTac(
                requireActivity().getString(R.string.register_confirmed_return_policy),
                mVm.appConfiguration?.termsAndConditions?.returns?.deeplink
                    ?: requireActivity().getString(R.string.link_return_policy)
            )
        }

        mBinding.listItem7.onClick {
            navDelegate.handleTac(
                requireActivity().getString(R.string.t_and_c_guide),
                mVm.appConfiguration?.termsAndConditions?.guide?.deeplink
                    ?: requireActivity().getString(R.string.link_confirmed_guide)
            )
        }

        mBinding.listItem8.onClick {
            navDelegate.toAccountSetting()
        }

        mBinding.linkTextView.onClick {
            // Tracking runs before logout, so the event is recorded while the session still
            // exists.
            mTracker.trackProfileLogout(this.getSensorScreen())
            mVm.logout()
            // Marks the home graph as timed out so its content is refreshed after logout, before
            // navigating there.
            mainActivity.refreshManager.markTimeout(R.id.navGraphHome)
            mainActivity.toHome()
        }
        mBinding.footerText.text = getVersionText()

        // These run after all listeners are attached. restoreListState reapplies the scroll
        // position saved by onDestroyView.
        mVm.checkPreviewLayoutVisibility()
        mVm.restoreListState(mBinding.scrollView)

    }

    /*
	 * Only consider disabled
	 */
    private fun showSysNotificationsEnabledDialog() {
        // Only the positive button does anything, opening the system notification settings. The
        // callback passed to it returns immediately.
        pd {
            title(this@SettingScreenFragment.getString(R.string.subscription_cant_send))
            content(
                this@SettingScreenFragment.getString(R.string.subscription_no_access)
            )
            positiveText(this@SettingScreenFragment.getString(R.string.language_yes))
            negativeText(R.string.address_cancel)
            onPositive { dialog ->
                NotificationUtil.goToSystemNotificationPreference(requireActivity()) {
                    return@goToSystemNotificationPreference
                }
            }
        }
    }

    /**
     * Callback method to be invoked to create fragment's view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding =
            FragmentSettingScreenBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The scroll position is saved into the view model, which outlives this view. Clearing the
        // navigator stops that view model from holding a reference to the destroyed fragment.
        mVm.saveListState(mBinding.scrollView)
        mVm.setContextNavigator(null)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including coming back from system settings.
        checkPushStatus()
    }

    /**
     * Callback method to be invoked immediately after the fragment's layout has been initialized.
     */
    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the binding receives the view model, so bound expressions see initialised
        // values.
        mVm.init()
        mVm.setContextNavigator(this)
        mBinding.viewModel = mVm
        // Needed so LiveData used in binding expressions updates the layout.
        mBinding.lifecycleOwner = viewLifecycleOwner

        initView()
    }

    /**
     * Setup view model observers.
     */
    override fun setVmObserversOnViewCreated() {
        // LiveData delivers the current value when observation starts, so a stored true
        // initialises and enables Getui again each time the view is created.
        mVm.enablePush.observe(viewLifecycleOwner) {
            mVm.setEnablePush(it)
            if (it) {
                GetuiManager.init(requireContext().applicationContext)
                GetuiManager.enable(context)
            } else {
                GetuiManager.disable(context)
            }
        }
        mVm.enablePreview.observe(viewLifecycleOwner) {
            mVm.setEnablePreview(it)
        }
    }

}
