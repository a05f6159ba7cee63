/*
 * Shows a golden ticket picture that changes with the device's tilt and lets the user choose
 * whether to use the ticket. The caller's choice handler is stored by newInstance. The button
 * calls it with true and the link with false, and the dialog then closes; the close icon and the
 * empty area close it without calling the handler. The sensor helper is created lazily on first
 * use in initView, which runs from onViewCreated after onCreateView has set the binding, and is
 * unregistered in onDestroy. The lifecycle overrides wrap the base calls in NBSFragmentSession
 * begin and end hooks.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentGoldenTicketPanelBinding
import cn.lorvidex.confirmed.app.shop.utils.SensorHelper
import cn.lorvidex.confirmed.services.resource.base.BaseDialogFragment
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.ktx.onClick
import kotlin.lazy

/**
 * Golden ticket panel dialog
 *
 */
@NBSInstrumented
@StabilityInferred(parameters = 0)
class GoldenTicketPanelDialogFragment : BaseDialogFragment() {

    companion object {
        const val TAG = "GoldenTicketPanelDialogFragment"

        /**
         * The handler is kept only in a field, not in the fragment arguments, and is set only
         * through this factory.
         */
        fun newInstance(
            onGTUse: (Boolean) -> Unit,
        ): GoldenTicketPanelDialogFragment {
            val fragment = GoldenTicketPanelDialogFragment()
            fragment.onGTUse = onGTUse
            return fragment
        }
    }

    private lateinit var mBinding: FragmentGoldenTicketPanelBinding
    private var onGTUse: ((Boolean) -> Unit)? = null

    /**
     * Lazy because requireContext needs the fragment attached; the first access happens in
     * initView.
     */
    private val sensorHelper by lazy {
        SensorHelper(requireContext())
    }

    /**
     * Maps the Y tilt angle to one of eleven drawables: within plus or minus 3 is centred,
     * negative angles pick left images and positive ones right, in bands that widen outward to
     * beyond 29. For example -10 falls in [-15, -9) and gives left_2, while 3 stays centred and
     * 3.5 gives right_1.
     */
    private fun getGTImage(degreeY: Float): Int {
        return when {
            // 正集中
            degreeY >= -3f && degreeY <= 3f -> {
                R.drawable.golden_ticket
            }

            // 左集中
            degreeY >= -9f && degreeY < -3f -> {
                R.drawable.golden_ticket_left_1
            }
            degreeY >= -15f && degreeY < -9f -> {
                R.drawable.golden_ticket_left_2
            }
            degreeY >= -23f && degreeY < -15f -> {
                R.drawable.golden_ticket_left_3
            }
            degreeY >= -29f && degreeY < -23f -> {
                R.drawable.golden_ticket_left_4
            }
            degreeY < -29f -> {
                R.drawable.golden_ticket_left_5
            }

            // 右集中
            degreeY > 3f && degreeY <= 9f -> {
                R.drawable.golden_ticket_right_1
            }
            degreeY > 9f && degreeY <= 15f -> {
                R.drawable.golden_ticket_right_2
            }
            degreeY > 15f && degreeY <= 23f -> {
                R.drawable.golden_ticket_right_3
            }
            degreeY > 23f && degreeY <= 29f -> {
                R.drawable.golden_ticket_right_4
            }
            degreeY > 29f -> {
                R.drawable.golden_ticket_right_5
            }
            else -> {
                // Reached only when no range test holds, as for a NaN angle, which fails every
                // comparison.
                R.drawable.golden_ticket
            }
        }
    }

    private fun initView() {
        mBinding.apply {
            headBar.setOnCloseClick { dismissAllowingStateLoss() }
            // 空白区域点击
            emptyArea.onClick { dismissAllowingStateLoss() }

            // Each reported angle change replaces the image, so the picture follows the tilt while
            // the dialog is shown; the X angle is ignored.
            sensorHelper.onDegreeChange { _, degreeY ->
                mBinding.image.setImageResource(getGTImage(degreeY))
            }

            // If no handler was set, the choice is dropped but the dialog still closes.
            usedButton.setOnButtonClickCallback {
                onGTUse?.invoke(true)
                dismissAllowingStateLoss()
            }
            unusedLink.setOnLinkClickCallback {
                onGTUse?.invoke(false)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        mBinding = FragmentGoldenTicketPanelBinding.inflate(inflater)

        // If the dialog or its window is null, the animation style is not applied.
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
        val root = mBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the listener registered in initView and runs after the base onDestroy.
        sensorHelper.unregister()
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

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Ties the binding to the view's lifecycle rather than the fragment's, so its updates stop
        // when the view is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        initView()
    }
}
