/*
 * Shows a screen that asks the user to turn on location and/or notifications, and pops itself once
 * neither still needs asking. On every resume, checkLocationAndNotification reads system and
 * app-level state and writes a show flag and an off type for each item into the view model's
 * LiveData. The layout binds to that view model, which routes its enable clicks back here through
 * the Navigator interface. enableLocation and enableNotification either open system settings or
 * request the permission or app switch, then re-run the check. The checkItems bit mask, read from
 * the arguments, decides which of the two checks run.
 */
package cn.lorvidex.confirmed.app.shop.ui.authorization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentAuthorizationScreenBinding
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.geo.LocationUtil
import cn.lorvidex.confirmed.services.geo.isLocationAuthed
import cn.lorvidex.confirmed.services.geo.isLocationEnabled
import cn.lorvidex.confirmed.services.geo.requestLocation
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.ui.utils.openSystemLocationSettings
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.getui.GetuiManager
import com.taltarex.lib.utils.NotificationUtil
import com.taltarex.lib.utils.ktx.onClick

@SensorTag(category = "authorization",page = "authorization")
@FragmentTag(name = "AuthorizationScreenFragment", screenViewName = "Authorization page")
@NBSInstrumented
class AuthorizationScreenFragment: BaseScreenFragment(),AuthorizationScreenViewModel.Navigator {

    /**
     * Set in onCreateView and dereferenced with !! in onViewCreated, so the view must be inflated
     * before that runs.
     */
    private var mBinding: FragmentAuthorizationScreenBinding? = null

    private val mVm: AuthorizationScreenViewModel by viewModels()

    private var productInfo:ProductInfo? = null

    internal val mAppSpManager by lazy {
        AppSpManager.instance
    }

    /**
     * Defaults to both bits (0x1 or 0x2 = 0x3); onViewCreated overwrites it from the "check_items"
     * argument.
     */
    private var checkItems = CHECK_ITEM_NOTIFICATION or CHECK_ITEM_LOCATION

    /**
     * The system switch is tested before the app permission, so with location services off and
     * permission also denied the off type is LOCATION_OFF_TYPE_SYSTEM. A masked-out item always
     * gets false, never true.
     */
    internal fun checkLocationAndNotification(){

        if (needCheckLocation() && !mainActivity.isLocationEnabled()){
            mVm.showLocation.value = true
            mVm.locationOffType.value = LOCATION_OFF_TYPE_SYSTEM
        }else if (needCheckLocation() && !mainActivity.isLocationAuthed()){
            mVm.showLocation.value = true
            mVm.locationOffType.value = LOCATION_OFF_TYPE_APP
        }else{
            mVm.showLocation.value = false
        }


        // Same priority for notifications: system-level disabling wins over the app's enablePush
        // preference.
        if (needCheckNotification() && !NotificationUtil.areSysNotificationsEnabled(mainActivity)){
            mVm.showNotification.value = true
            mVm.notificationOffType.value = NOTIFICATION_OFF_TYPE_SYSTEM
        }else  if (needCheckNotification() && !mAppSpManager.enablePush){
            mVm.showNotification.value = true
            mVm.notificationOffType.value = NOTIFICATION_OFF_TYPE_APP
        }else{
            mVm.showNotification.value = false
        }

        // Both flags have just been assigned, so this closes only when every checked item is
        // already enabled.
        if (mVm.canClose()){
            close()
        }

    }

    private fun close(){
        navDelegate.popBackStack()
    }

    private fun needCheckLocation(): Boolean{
        // Example: checkItems = 0x2 gives 0x2 and 0x1 = 0, so the location check is skipped and
        // showLocation becomes false.
        return (checkItems and CHECK_ITEM_LOCATION) == CHECK_ITEM_LOCATION
    }

    private fun needCheckNotification():Boolean{
        return (checkItems and CHECK_ITEM_NOTIFICATION) == CHECK_ITEM_NOTIFICATION
    }

    /**
     * A null or unknown offType matches no branch, so only the tracking call runs.
     */
    override fun enableLocation(offType: Int?) {

        productInfo?.let {
            mTracker.trackDrawAllowLocation(getSensorScreen(), it)
        }

        when(offType){
            LOCATION_OFF_TYPE_SYSTEM ->{
                // 1254: request code for the system location settings page
                openSystemLocationSettings(LocationUtil.REQUEST_CODE_SYSTEM_LOCATION_SETTINGS)
            }
            LOCATION_OFF_TYPE_APP -> {
                // Only the second callback re-runs the check; the first does nothing.
                requestLocation({
                },{
                    checkLocationAndNotification()
                })
            }
        }

    }

    override fun enableNotification(offType: Int?) {

        productInfo?.let {
            mTracker.trackDrawAllowNotifications(getSensorScreen(), it)
        }
        when(offType){
            NOTIFICATION_OFF_TYPE_SYSTEM ->{
                // Nothing runs on return here; onResume re-runs the check when the user comes back
                // from settings.
                NotificationUtil.goToSystemNotificationPreference(mainActivity){
                }
            }
            NOTIFICATION_OFF_TYPE_APP -> {
                pd {
                    title(getString(R.string.draw_trun_on_notification_title))
                    content(getString(R.string.settings_notification_switch_description))
                    positiveText(R.string.open)

                    // The preference is written before the re-check because
                    // checkLocationAndNotification reads enablePush.
                    onPositive {
                        mAppSpManager.enablePush = true
                        GetuiManager.enable(context)
                        checkLocationAndNotification()

                    }


                }

            }
        }

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)

        mBinding = FragmentAuthorizationScreenBinding.inflate(inflater, container, false)
        val root: View? = mBinding!!.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return root
    }

    companion object{

        //检查位置是否开启
        const val CHECK_ITEM_LOCATION = 0x1
        //检查通知是否开启
        const val CHECK_ITEM_NOTIFICATION = 0x2

        const val LOCATION_OFF_TYPE_SYSTEM = 1

        const val LOCATION_OFF_TYPE_APP = 2

        const val NOTIFICATION_OFF_TYPE_SYSTEM = 3

        const val NOTIFICATION_OFF_TYPE_APP = 4

    }

    /**
     * Re-checking on each resume picks up changes the user made in system settings or permission
     * dialogs.
     */
    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume()
        checkLocationAndNotification()
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding!!.setViewModel(mVm)
        mBinding!!.setLifecycleOwner(viewLifecycleOwner)
        // The navigator must be registered before any bound button is clicked, or the view model's
        // clicks do nothing.
        mVm.setNavigator(this)
        mVm.setContextNavigator(this)

        productInfo = arguments?.getSerializable("prod_info") as? ProductInfo

        // A missing key or null arguments both fall back to checking both items (0x3).
        checkItems = arguments?.getInt("check_items", CHECK_ITEM_NOTIFICATION or CHECK_ITEM_LOCATION)?:CHECK_ITEM_NOTIFICATION or CHECK_ITEM_LOCATION

        mBinding!!.footerText.onClick {
            // The skip result is sent before popping so the caller receives it; the screen closes
            // even if items are still off.
            navDelegate.sendResult("authorization_skip",true)
            close()
        }
    }

}
