/*
 * Shows the account settings screen. The close button pops the back stack, and the account
 * information row opens a link from a string resource in an outside viewer. The deregistration row
 * passes a title and a link to the navigation delegate. That link comes from the activity-scoped
 * view model's app configuration and falls back to a string resource when any part of that chain
 * is null.
 */
package cn.lorvidex.confirmed.app.account.ui.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import cn.lorvidex.confirmed.app.account.R
import cn.lorvidex.confirmed.app.account.databinding.FragmentAccountSettingScreenBinding
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.ktx.onClick

@NBSInstrumented
class AccountSettingScreenFragment : BaseScreenFragment() {

    private lateinit var binding: FragmentAccountSettingScreenBinding

    /**
     * Scoped to the activity, so this instance is shared with the activity's other fragments that
     * request it this way, including any configuration already loaded there.
     */
    private val vm : SettingScreenViewModel by activityViewModels()


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root view to the container to the fragment framework.
        binding = FragmentAccountSettingScreenBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.headBar.setOnCloseClick {
            navDelegate.popBackStack()
        }
        //account information
        binding.accountInfo.onClick {
            // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task instead of on this app's
            // stack.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.link_account_info_prod))).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        //account deregistration
        binding.accountDeRegistration.onClick {
            // If appConfiguration, termsAndConditions, deregistration or deeplink is null,
            // R.string.link_account_deregistration is used instead.
            navDelegate.handleTac(
                requireActivity().getString(R.string.deactivate_account),
                vm.appConfiguration?.termsAndConditions?.deregistration?.deeplink
                    ?: requireActivity().getString(
                        R.string.link_account_deregistration
                    )
            )
        }

    }
}
