/*
 * Builds a debug screen that shows the app's UI widgets together: color swatches, a dialog, a
 * toast, snack bars, a CES score bar, button and cell state toggles, a product image and a
 * scrolling danmaku layer. onCreateView inflates the view binding into mBinding, and every later
 * step reads it with !!, so all wiring in onViewCreated, initSnackBar and initDanmaku must run
 * after inflation. The lifecycle overrides wrap their super calls in begin/end instrumentation
 * session calls, and click handlers report the tapped view to an analytics helper. The danmaku
 * player is kept in a field so the control buttons can reach it after initDanmaku returns.
 */
package cn.lorvidex.confirmed.app.account.ui.debug

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import cn.lorvidex.confirmed.app.account.R
import cn.lorvidex.confirmed.app.account.databinding.FragmentUiLibraryBinding
import cn.lorvidex.confirmed.app.feedback.ces.CesScreenFragment
import cn.lorvidex.confirmed.services.player.DanmuPlayer
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.resource.widget.AdiCesScoreBar
import cn.lorvidex.confirmed.services.resource.widget.isError
import cn.lorvidex.confirmed.services.ui.utils.showDialogFragment
import cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.sp2px

import kotlinx.coroutines.delay

import kotlin.random.Random

import org.succlz123.hohoplayer.core.source.DanmuDataSource

@NBSInstrumented
class UiLibraryScreenFragment : BaseScreenFragment() {
    /**
     * Set in onCreateView and read with !! everywhere else, so any access before inflation throws.
     */
    private var mBinding: FragmentUiLibraryBinding? = null

    /**
     * Assigned at the end of initDanmaku; the control-button callbacks read it with ?. and do
     * nothing while it is null.
     */
    private var danmuPlayer: DanmuPlayer? = null

    /**
     * Starts a player on the layout's danmaku view, feeds it random demo entries while the screen
     * is resumed, and binds the send, resume, pause, hide and show buttons to that player.
     */
    private fun initDanmaku() {
        val danmuLayout = mBinding!!.danmuLayout

        // Base entry that the demo map copies with new text; its text size is 12sp converted to
        // pixels for this context.
        val danmuDataSource =
            DanmuDataSource(
                "111",
                requireContext().sp2px(12f),
                Color.WHITE
            )

        val danmuPlayer = DanmuPlayer()
        // The trailing block passed to start builds the demo map and launches the feeding loop.
        danmuPlayer.start(
            viewLifecycleOwner,
            danmuLayout.danmakuView
        ) {
            // Maps roll ranges to entries. The ranges overlap at 4, so a roll of 1 or 2 adds the
            // base entry, 3 adds "222", 4 adds both "222" and "333", and 5 adds "333".
            val map =
                mapOf(
                    (1..2) to danmuDataSource,
                    (3..4) to danmuDataSource.copy(text = "222"),
                    (4..5) to danmuDataSource.copy(text = "333")
                )
            // The loop runs in lifecycleScope and is suspended while the fragment is not resumed.
            // It ends once isActive is false or the scope is cancelled.
            lifecycleScope.launchWhenResumed {
                while (danmuPlayer.isActive) {
                    // One roll per 500 ms tick, drawn uniformly from 1 to 5 inclusive.
                    val i: Int = (1..5).random(Random.Default)
                    // Every range that contains the roll adds its entry, so one tick adds one or
                    // two entries.
                    for ((key, value) in map) {
                        if (i in key) {
                            danmuPlayer.addDanmaku(value, true)
                        }
                    }
                    delay(500)
                }
            }
        }
        // Stored only after start, so the button callbacks below always see a player on which
        // start has already been called.
        this.danmuPlayer = danmuPlayer

        // Sends a fixed entry whose size is the raw value 50f rather than a converted sp value,
        // colored with the accent design token; it passes false where the feeding loop passes
        // true.
        danmuLayout.sendButton.setOnLinkClickCallback {
            this.danmuPlayer?.addDanmaku(
                DanmuDataSource(
                    "这是我发送的弹幕",
                    50f,
                    getDesignTokenColor("color/bodytext/fill/accent"),
                ),
                false
            )
        }

        danmuLayout.resumeButton.setOnLinkClickCallback {
            this.danmuPlayer?.resume()
        }
        danmuLayout.pauseButton.setOnLinkClickCallback {
            this.danmuPlayer?.pause()
        }
        danmuLayout.hideButton.setOnLinkClickCallback {
            this.danmuPlayer?.hide()
        }
        danmuLayout.showButton.setOnLinkClickCallback {
            this.danmuPlayer?.show()
        }
    }

    private fun initSnackBar() {
        // Default text and action but no left icon, because null overrides the checked-icon
        // default.
        mBinding!!.popupSnackbarLayout.snackBarDefault.setOnButtonClickCallback { showSnackBar(leftImageResId = null) }
        // Long text with a remote image and no left icon.
        mBinding!!.popupSnackbarLayout.snackBarWithImage.setOnButtonClickCallback { showSnackBar(
            text = "提示文案一句话效果，最多两行两行文案，超长用省略号展示超长用省略号展示超长用省略号展示",
            imageUrl = "https://static1.shop.example/ecp-product/cdn-image/article/GX2180/product/pdp/0/GX2180_SMC_eCom_1649479553848.jpg",
            leftImageResId = null
        ) }
        // Empty action text, with the default checked icon kept.
        mBinding!!.popupSnackbarLayout.snackBarEmpty.setOnButtonClickCallback { showSnackBar(actionText = "") }
        // All defaults, including the checked icon.
        mBinding!!.popupSnackbarLayout.snackBarPlain.setOnButtonClickCallback { showSnackBar() }
    }

    /**
     * Forwards the arguments to the activity's top snack bar, tagged with the current destination
     * label. The action listener is empty, so tapping the action does nothing on this screen.
     */
    private fun showSnackBar(
        text: String = "提示文案一句话效果，最多两行",
        actionText: String = "确定",
        imageUrl: String? = null,
        leftImageResId: Int? = R.drawable.icon_vec_checked_16
    ) {
        mainActivity.getTopSnackBar().appendShow(
            page = currentDestinationLabel,
            text = text,
            action = actionText,
            imageUrl = imageUrl,
            imageResId = leftImageResId,
            onClickListener = object : AdiSnackBar.OnClickListener {
                override fun onActionClick(fragment: Fragment?) {
                }
            },
            fragment = this
        )
    }

    /**
     * 收起输入法前的操作
     */
    override suspend fun collapseOnKeyboardClosing() {
        // Super runs first, then focus is cleared from the input fields so they no longer hold
        // focus once the keyboard has closed.
        super.collapseOnKeyboardClosing()
        mBinding!!.cellLayout.inputFields.clearFocus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        // attachToRoot is false because the returned root is attached to the container by the
        // fragment machinery, not here.
        mBinding = FragmentUiLibraryBinding.inflate(inflater, container, false)
        val root = mBinding!!.root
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val colorUiList =
            arrayListOf(
                R.color.main_confirmed_blue,
                R.color.main_yeezy_yellow,
                R.color.main_original_grey,
                R.color.main_white,
                R.color.main_black,
                R.color.other_black,
                R.color.other_member_gold,
                R.color.other_member_silver,
                R.color.other_member_bronze,
                R.color.other_error,
                R.color.light_bg_grey_1,
                R.color.light_bg_grey_2,
                R.color.light_bg_grey_3,
                R.color.light_bg_grey_4,
                R.color.dark_bg_grey_1,
                R.color.dark_bg_grey_2,
                R.color.dark_bg_grey_3,
                R.color.dark_bg_grey_4
            )

        // Receives the 18 color resources listed above and shows them five per row through the
        // grid layout manager.
        val adapter = ColorUiAdapter(
            colorUiList
        )

        mBinding!!.recyclerView.adapter = adapter
        mBinding!!.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 5)

        mBinding!!.showPopupButton.setOnClickListener { v ->
            NBSActionInstrumentation.onClickEventEnter(v)
            // The title, body and positive label are resolved strings, while the negative label is
            // passed as a resource id.
            pd {
                title(getString(R.string.apply_exchange_success))
                content(getString(R.string.order_exchange_submit_logistics_info_before))
                positiveText(getString(R.string.language_yes))
                negativeText(R.string.checkout_tandc_uncheck_popup_cancel)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            NBSActionInstrumentation.onClickEventExit()
        }

        mBinding!!.showToastButton.onClick {
            toast(R.string.network_error)
        }

        mBinding!!.showNpsButton.onClick {
            mainActivity.showNpsSnackBar(currentDestinationLabel, "UI Lib")
        }

        val cesScoreBar = mBinding!!.cesScoreBar
        cesScoreBar.setCesType(AdiCesScoreBar.CesType.ORDER_NORMAL)
        // Opens a CES dialog prefilled with the chosen score. On success the bar animates away and
        // then shows the chosen rating; on failure the selection is reset and an error toast is
        // shown.
        cesScoreBar.setOnRatingSelected { _, rating ->
            val cesScreenFragment = CesScreenFragment.newInstance(
                selectedScore = rating.score,
                orderType = AdiCesScoreBar.CesType.ORDER_NORMAL
            ) { isSuccess ->
                if (isSuccess) {
                    cesScoreBar.dismissCesBar(animate = true, onAnimationFinish = { })
                    cesScoreBar.showRatingResult(rating)
                } else {
                    cesScoreBar.resetSelection()

                    toast(R.string.feedback_submit_error)
                }
            }
            showDialogFragment(cesScreenFragment)
        }

        // This checkbox and the arrow checkbox below both call setType, so the last one toggled
        // decides the type. Unchecking either one resets to type 0 even while the other stays
        // checked.
        mBinding!!.buttonLayout.rightTextCheckbox.setOnCheckedChangeListener { btn, isChecked ->
            if (isChecked) {
                mBinding!!.buttonLayout.adiButton.setType(2)
            } else {
                mBinding!!.buttonLayout.adiButton.setType(0)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(btn)
        }

        mBinding!!.buttonLayout.rightArrowCheckbox.setOnCheckedChangeListener { btn, isChecked ->
            if (isChecked) {
                mBinding!!.buttonLayout.adiButton.setType(1)
            } else {
                mBinding!!.buttonLayout.adiButton.setType(0)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(btn)
        }

        // Checked maps to button state 0 and unchecked maps to state 2.
        mBinding!!.buttonLayout.enableCheckbox.setOnCheckedChangeListener { btn, isChecked ->
            if (isChecked) {
                mBinding!!.buttonLayout.adiButton.setButtonState(0)
            } else {
                mBinding!!.buttonLayout.adiButton.setButtonState(2)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(btn)
        }

        mBinding!!.cellLayout.checkbox.setOnCheckedChangeListener { btn, isChecked ->
            mBinding!!.cellLayout.inputFields.isError(isChecked)
            SensorsDataAutoTrackHelper.trackViewOnClick(btn)
        }

        mBinding!!.productItemLayout.productImage.loadImage("https://static-sit.shop.example/ecp-product/cdn-image/article/CS9907/product/color/0/CS9907_SLC_eCom_1632907262206.png")

        // Run last, after the bindings above; both depend on mBinding having been set in
        // onCreateView.
        initSnackBar()
        initDanmaku()
    }
}
