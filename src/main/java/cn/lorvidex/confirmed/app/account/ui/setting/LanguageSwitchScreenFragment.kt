/*
 * Lets the user choose Chinese or English and applies the choice on confirm. When the view is
 * created it initializes the shared settings view model and copies its current language into a
 * local LiveData selection. It then binds both the view model and this fragment to the layout,
 * with the view lifecycle as owner. Tapping either row only changes the local selection. Confirm
 * tells the view model whether Chinese was picked, writes the selection back to currentLanguage
 * and sends the activity home.
 */
package cn.lorvidex.confirmed.app.account.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.confirmed.app.account.databinding.FragmentSettingLanguageSwitchScreenBinding
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@SensorTag(category = "profile", page = "Choose_language")
@FragmentTag(name = "LanguageSwitchScreenFragment", screenViewName = "Account - language switch")
@NBSInstrumented
class LanguageSwitchScreenFragment : BaseScreenFragment() {

    private lateinit var binding: FragmentSettingLanguageSwitchScreenBinding

    private val vm: SettingScreenViewModel by activityViewModels()

    /**
     * Holds the pending choice as one of the two row labels. It starts as the Chinese label and is
     * overwritten in onViewCreated.
     */
    val currentLanguageSelected = MutableLiveData("中文")


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingLanguageSwitchScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vm.init()
        // If the view model has no language yet, this becomes an empty string, which matches
        // neither row label.
        currentLanguageSelected.value = vm.currentLanguage.value ?: ""

        binding.viewModel = vm
        binding.languageSwitchScreenFragment = this
        // Without a lifecycle owner, layout expressions bound to LiveData would not refresh when
        // the selection changes.
        binding.lifecycleOwner = viewLifecycleOwner


        initView()
    }


    private fun initView() {
        binding.headBar.setOnCloseClick {
            navDelegate.popBackStack()
        }
        binding.chineseItem.rightIconAlpha = 1f
        binding.englishItem.rightIconAlpha = 1f


        binding.chineseItem.setOnClickListener {
            currentLanguageSelected.value = "中文"
        }
        binding.englishItem.setOnClickListener {
            currentLanguageSelected.value = "English"
        }
        binding.confirmButton.setOnButtonClickCallback {
            // Any selection other than the Chinese label, including the empty string, is passed as
            // false, which means English.
            vm.onLanguageChanged(mainActivity, currentLanguageSelected.value == "中文")
            vm.currentLanguage.value = currentLanguageSelected.value
            mainActivity.toHome()
        }

    }


}
