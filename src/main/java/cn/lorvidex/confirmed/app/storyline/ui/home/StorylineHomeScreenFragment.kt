/*
 * Fragment for the storyline home screen, which switches between agreement, loading, invite-code
 * and endorser-list states. The view model publishes a layout name through layoutAction, and
 * showLayout either swaps the three helper layouts or navigates to the endorser list. Those
 * helpers share this fragment's binding and view model. onViewCreated must bind the view model and
 * confirm login before it registers observers, requests "loading" and calls initData. Listener
 * callbacks mostly record tracking, and signing runs in a separate activity whose OK result goes
 * back to the agreement layout.
 */
package cn.lorvidex.confirmed.app.storyline.ui.home

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.storyline.R
import cn.lorvidex.confirmed.app.storyline.databinding.FragmentStorylineHomeScreenBinding
import cn.lorvidex.confirmed.app.storyline.ui.StorylineBaseScreenFragment
import cn.lorvidex.confirmed.app.storyline.ui.invitecode.StorylineGainInviteCodeFragment
import cn.lorvidex.confirmed.app.storyline.ui.signature.SignaturePadScreenActivity
import cn.lorvidex.confirmed.services.entity.storyline.Event
import cn.lorvidex.confirmed.services.ktx.storyline.isStart
import cn.lorvidex.confirmed.services.ui.utils.showDialogFragment
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.ktx.invisible
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.show

@SensorTag(category = "storyline", page = "storyline")
@NBSInstrumented
class StorylineHomeScreenFragment : StorylineBaseScreenFragment(), OnStorylineEventListener {

    companion object {
        /**
         * onActivityResult matches on this code to recognise a result from the signature pad
         * activity.
         */
        const val SIGNING_REQUEST_CODE = 1000
    }

    private val mVm by viewModels<StorylineHomeScreenViewModel>()

    /**
     * requireArguments throws when the fragment has no arguments bundle. Because the value is
     * lazy, that check happens on first use rather than at construction.
     */
    private val mArgs by lazy { requireArguments() }

    /**
     * Falls back to "pull_down" when no "from" key is present, and is passed as the source to
     * every trackStorylineView call.
     */
    private val from by lazy { mArgs.getString("from", "pull_down") }

    /**
     * These are lazy because they read mBinding. They must not be touched before onCreateView
     * assigns it, or the uninitialised lateinit throws.
     */
    private val agreementLayout by lazy { StorylineAgreementLayout(mBinding, mVm) }
    private val loadingLayout by lazy { StorylineLoadingLayout(mBinding, mVm) }
    private val inviteLayout by lazy { StorylineInviteLayout(mBinding, mVm) }

    private lateinit var mBinding: FragmentStorylineHomeScreenBinding

    private fun back() {
        navDelegate.popBackStack()
    }

    /**
     * Runs a sequence of chained animations. The first view fades to 0 over 200 ms, then
     * agreementContainer fades to 0 over 100 ms. withAction runs while the container is
     * transparent, the container returns to 1 over 100 ms, and finally the second view fades to 1
     * over 200 ms. That is about 600 ms in total.
     */
    private fun fadeInOut(
        fadeInLayout: View,
        fadeOutLayout: View,
        withAction: () -> Unit
    ) {
        // Hides the second view at once so it stays invisible until the last step of the chain.
        fadeOutLayout.alpha = 0f
        fadeInLayout.animate().alpha(0f)
            .setDuration(200)
            .withEndAction {
                mBinding.agreementContainer.animate()
                    .alpha(0f)
                    .setDuration(100)
                    .withEndAction {
                        withAction()
                        mBinding.agreementContainer.animate()
                            .alpha(1f)
                            .setDuration(100)
                            .withEndAction {
                                fadeOutLayout.animate()
                                    .alpha(1f)
                                    .setDuration(200)
                                    .start()
                            }
                            .start()
                    }.start()
            }
            .start()
    }

    private fun initObserver() {
        mVm.isLoading.observe(viewLifecycleOwner) { toggleLoading(it) }
        mVm.layoutAction.observe(viewLifecycleOwner) { showLayout(it) }
        with(mVm) {
            inviteCode.observe(viewLifecycleOwner) {
                // Eight or more characters enables the button. For example, 7 characters gives a
                // disabled button at alpha 0.2, and 8 gives an enabled one at alpha 1.
                val isEnable = it.length >= 8
                inviteLayout.binding.confirmedButton.isEnabled = isEnable
                inviteLayout.binding.confirmedButton.alpha = if (isEnable) 1f else 0.2f
            }
        }
    }

    private fun printBottomText(text: String) {
        mBinding.bottomText.bindText(text)
    }

    /**
     * Names other than the four handled here are ignored.
     */
    private fun showLayout(layout: String) {
        when (layout) {
            "agreement" -> {
                // Each branch calls init on the layout it is about to show, before show, and hides
                // the other two.
                agreementLayout.init()
                inviteLayout.hide()
                agreementLayout.show()
                loadingLayout.hide()
                mBinding.closeButton.invisible()
            }
            "loading" -> {
                mTracker.trackStorylineView(getSensorScreen(), "loading", from)
                loadingLayout.init()
                inviteLayout.hide()
                agreementLayout.hide()
                loadingLayout.show()
                mBinding.gradientLayer.alpha = 0.7f
                mBinding.closeButton.show()
            }
            "main" -> {
                mTracker.trackStorylineView(getSensorScreen(), "endorser_list", from)
                // When the view model holds no event, nothing happens. After navigating, eventId
                // and endorserId are cleared from the arguments, so a later "main" passes a null
                // endorser id.
                mVm.event?.let {
                    navDelegate.toEndorserList(it.id, mArgs.getString("endorserId"))
                    mArgs.putString("eventId", null)
                    mArgs.putString("endorserId", null)
                }
            }
            "invite" -> {
                mTracker.trackStorylineView(getSensorScreen(), "invite_code", from)
                // The swap of layouts happens inside the fade, while agreementContainer is fully
                // transparent.
                fadeInOut(mBinding.loadingLayout.root, mBinding.inviteLayout.root) {
                    inviteLayout.init()
                    inviteLayout.show()
                    agreementLayout.hide()
                    loadingLayout.hide()
                    mBinding.gradientLayer.alpha = 0.9f
                    mBinding.closeButton.show()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            SIGNING_REQUEST_CODE -> {
                // Only RESULT_OK reaches the agreement layout; a cancelled signing is ignored.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        agreementLayout.onResult(data)
                    }
                }
            }
        }
    }

    override fun onAgreement(agree: Boolean) {
        // Only a refusal is tracked; agreeing records nothing here.
        if (!agree) {
            mTracker.trackStorylineSignRefuse(getSensorScreen())
        }
    }

    override fun onAgreementGoSigning() {
        startActivityForResult(
            Intent(context, SignaturePadScreenActivity::class.java),
            SIGNING_REQUEST_CODE,
            ActivityOptions.makeSceneTransitionAnimation(requireActivity()).toBundle()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same false value is set again in onDestroy.
        mainActivity.toggleLightStatusBar(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The NBS begin and end calls bracket the binding inflation.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        mBinding = FragmentStorylineHomeScreenBinding.inflate(inflater, container, false)
        val root = mBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        mainActivity.toggleLightStatusBar(false)
    }

    /**
     * A null event or one that has not started is tracked as "no_event" and its text goes to the
     * loading layout. A started event requests "main", which leads to the endorser-list navigation
     * in showLayout.
     */
    override fun onEvent(event: Event?) {
        if (event == null) {
            mTracker.trackStorylineView(getSensorScreen(),"no_event", from)
            loadingLayout.updateEventText(null)
        } else if (event.isStart) {
            mVm.switchLayout("main")
        } else {
            mTracker.trackStorylineView(getSensorScreen(),"no_event", from)
            loadingLayout.updateEventText(event)
        }
    }

    override fun onGainInviteCode() {
        showDialogFragment(StorylineGainInviteCodeFragment.newInstance())
    }

    override fun onInviteCode(success: Boolean) {
        mTracker.trackStorylineUnlock(getSensorScreen(), success)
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
        applyWindowInsetsListener()
        with(mBinding) {
            viewModel = mVm
            mVm.setContextNavigator(this@StorylineHomeScreenFragment)
            lifecycleOwner = viewLifecycleOwner
        }
        // A user who is not logged in is sent to the auth graph. The early return means no
        // observers are registered, no layout is requested and initData is never called.
        if (!mVm.isLogin()) {
            navDelegate.toAuthGraph(
                true,
                false,
                R.id.navGraphStoryline,
                R.id.navGraphHome
            )
            return
        }

        initObserver()
        printBottomText(string(R.string.storyline_locked_message))
        mBinding.closeButton.onClick { back() }
        // The loading layout is requested before initData, so it is the first state shown.
        mVm.switchLayout("loading")
        mVm.initData(this@StorylineHomeScreenFragment)
    }

    override fun onWindowInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        // Only the top inset is used. Reading agreementLayout here relies on mBinding already
        // being assigned.
        agreementLayout.top = top
    }

    /**
     * The contract for each helper layout. showLayout calls init before show on the layout it
     * reveals.
     */
    interface StorylineHomeLayout {
        fun hide()
        fun show()
        fun init()
    }
}
