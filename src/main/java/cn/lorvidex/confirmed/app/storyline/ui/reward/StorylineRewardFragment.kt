/*
 * Shows the detail screen for one storyline reward, built from the reward, message id and endorser
 * name passed as arguments, which are handed to StorylineRewardViewModel in onCreate. Observers on
 * the view model's reward, address and loading data, and on the activity-shared golden-ticket
 * data, redraw the card whenever any of them changes. A tap on the take button either leaves,
 * opens a deep link, or asks the view model to take the reward and then updates the screen. A
 * picked address comes back through the "selected_address" fragment result and goes to the view
 * model. Content starts hidden and fades in once the expandable layout reports it is fully
 * expanded.
 */
package cn.lorvidex.confirmed.app.storyline.ui.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.storyline.R
import cn.lorvidex.confirmed.app.storyline.databinding.FragmentStorylineRewardBinding
import cn.lorvidex.confirmed.app.storyline.ui.StorylineBaseScreenFragment
import cn.lorvidex.confirmed.app.storyline.ui.invitecode.StorylineShareCodeFragment
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.storyline.EndorserReward
import cn.lorvidex.confirmed.services.entity.storyline.RewardState
import cn.lorvidex.confirmed.services.resource.base.ShareDataViewModel
import cn.lorvidex.confirmed.services.resource.share.PosterGenerator
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil
import cn.lorvidex.confirmed.services.ui.utils.showDialogFragment
import cn.lorvidex.confirmed.services.ui.widget.ExpandableLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.taltarex.lib.imageloader.ktx.loadSync
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SensorTag(category = "storyline", page = "reward_detail")
class StorylineRewardFragment : StorylineBaseScreenFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView and dereferenced with !! by every observer and click branch, so
     * those must only run while the view exists.
     */
    private var mBinding: FragmentStorylineRewardBinding? = null
    /**
     * Replaced by a new adapter on each unlock-code reward update that carries a redeem result.
     */
    private var mInviteCodeAdapter: StorylineRewardInviteCodeAdapter? = null
    private val mVm: StorylineRewardViewModel by viewModels()
    val mShareDataVm: ShareDataViewModel by activityViewModels()
    /**
     * Set just before the golden-ticket redirect; the next reward update is swallowed and resets
     * it to false.
     */
    var isRedirectToOtherPage = false

    /**
     * requireArguments throws if the fragment has no arguments; the nullable cast lets a missing
     * reward through as null.
     */
    private val rewardData by lazy { requireArguments().getSerializable("rewardData") as EndorserReward? }

    private val messageId by lazy { requireArguments().getString("messageId", "") }

    private val endorserName by lazy { requireArguments().getString("endorserName", "") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any observer is attached, so the view model is initialised before the first
        // emission is drawn.
        mVm.init(rewardData, messageId)
        mainActivity.toggleLightStatusBar(false)

        // Reads the shared golden-ticket value only once, at creation; if it is still null, no
        // toast is shown.
        if (rewardData?.rewardType == "GT-FRAGMENT" && mShareDataVm.goldenTicketUiLiveData.value?.isPiecesAllCollected == true) {
            rewardData?.let {
                if (it.isPicked.not()) {
                    toast(R.string.storyline_reward_receive_failed)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentStorylineRewardBinding.inflate(inflater, container, false)
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before addObserver so the expansion listener is in place before the first
        // reward update calls expand().
        initView()
        addObserver()
    }

    private fun addObserver() {
        mVm.rewardLiveData.observe(viewLifecycleOwner) { data ->
            // Skip a single update after redirecting to another page
            if (isRedirectToOtherPage) {
                isRedirectToOtherPage = false
                return@observe
            }

            mBinding!!.ruleLayout.isVisible = data != null
            mBinding!!.footerLabel.isVisible = data.state != RewardState.PICKED
            mBinding!!.footerLabel.text = mVm.rewardLiveData.value?.titleText
            mBinding!!.expandHint.isVisible = data.state == RewardState.PICKED
            // Dims the icon only for out-of-stock rewards, except AUTOMATED_IO, e.g. OUT_OF_STOCK
            // with UNLOCK_CODE gives 0.4, AUTOMATED_IO gives 1.
            mBinding!!.ruleIcon.alpha = if (data.state != RewardState.OUT_OF_STOCK || data.rewardType == "AUTOMATED_IO") 1f else 0.4f
            // Keeps the content visible if fadeIn already ran and stored true in the view model;
            // otherwise it stays hidden until expansion.
            mBinding!!.contentLayout.alpha = if (mVm.isFadeIn.value == true) 1f else 0f
            mBinding!!.rewardHeader.text = getString(R.string.storyline_reward_limit, data.totalStock)
            mBinding!!.emptyText.text = if (data.isPicked) {
                getString(R.string.storyline_reward_sent_to_address)
            } else {
                getString(R.string.storyline_reward_confirm_address)
            }
            // The address prompt appears only when the reward asks for an address and is still in
            // stock.
            mBinding!!.emptyGroup.isVisible = data.state != RewardState.OUT_OF_STOCK && data.fillAddress
            mBinding!!.footerGroup.isVisible = data.buttonVisible
            mBinding!!.footerText.bindText(mVm.rewardLiveData.value?.buttonText, true)
            // The address observer also sets this view, so whichever observer fires last decides
            // its visibility.
            mBinding!!.ruleText.isVisible = !data.isPicked && mVm.rewardAddress.value != null

            // Unlock-code rewards take their picture from rewardBody; every other type uses the
            // reward's own image.
            var imageUrl: String?
            if (data.rewardType == "UNLOCK_CODE") {
                mBinding!!.expandTitle.text = getString(R.string.storyline_reward_unlock_code_name, endorserName)
                // A null isOutOfStock counts as in stock here, and a null code list becomes an
                // empty list.
                if (data.isOutOfStock != true && data.redeemResult != null) {
                    val codes = data.redeemResult?.codes ?: emptyList()
                    mInviteCodeAdapter =
                        StorylineRewardInviteCodeAdapter(codes) { code -> shareInviteCode(code) }
                    mBinding!!.rewardList.adapter = mInviteCodeAdapter
                    mBinding!!.rewardList.isVisible = true
                    mBinding!!.ruleLabel.isVisible = true
                }
                imageUrl = data.rewardBody?.imageUrl
            } else {
                mBinding!!.expandTitle.text = data.name
                imageUrl = data.image
            }

            // If the layout is already expanded, the expansion listener will not fire again, so
            // the icon is shown directly; otherwise expand() triggers the listener, which shows it
            // and fades the content in.
            lifecycleScope.launch(Dispatchers.Main) {
                // An empty string is passed when there is no image URL.
                mBinding!!.ruleIcon.setImageDrawable(mBinding!!.ruleIcon.loadSync(imageUrl ?: ""))
                if (mBinding!!.expandLayout.isExpanded)
                    mBinding!!.ruleIcon.isVisible = true
                else
                    mBinding!!.expandLayout.expand()
            }

            // mutate() keeps the alpha change from reaching other views sharing the drawable; 102
            // of 255 is roughly 40% opacity for picked rewards.
            mBinding!!.rewardCard.background.mutate().alpha = if (data.isPicked) 102 else 255
        }

        // Null address hides the address details and, when the reward needs an address, disables
        // the footer button.
        mVm.rewardAddress.observe(viewLifecycleOwner) { addressInfo ->
            if (addressInfo != null) {
                mBinding!!.rewardName.text = addressInfo.name
                mBinding!!.rewardValue.text = addressInfo.phone
                mBinding!!.pointsText.text = addressInfo.getAddressDetails()
                mBinding!!.pointsLabel.text = addressInfo.address

                mBinding!!.pointsGroup.show()
                mBinding!!.ruleText.isVisible = mVm.rewardLiveData.value?.isPicked == false
                mBinding!!.titleText.gone()
                mBinding!!.footerText.alpha = 1f
                mBinding!!.footerText.isEnabled = true
            } else {
                mBinding!!.pointsGroup.gone()
                mBinding!!.ruleText.gone()
                mBinding!!.titleText.show()

                val fillAddress = mVm.rewardLiveData.value?.fillAddress ?: false
                // For example, with fillAddress true and no address the button drops to 0.2 alpha
                // and is disabled.
                mBinding!!.footerText.alpha = if (fillAddress) 0.2f else 1f
                mBinding!!.footerText.isEnabled = fillAddress.not()
            }
        }

        mVm.isLoading.observe(viewLifecycleOwner) { toggleLoading(it) }

        mShareDataVm.goldenTicketUiLiveData.observe(viewLifecycleOwner) {
            val isComplete = it?.isPiecesAllCollected == true
            // Writes the completion flag into the current reward, then re-reads titleText and
            // buttonText so the footer shows their values after the change.
            mVm.rewardLiveData.value?.isGtfAllCollected = isComplete

            mBinding!!.footerLabel.text = mVm.rewardLiveData.value?.titleText
            mBinding!!.footerText.bindText(mVm.rewardLiveData.value?.buttonText, true)
        }
    }

    private fun fadeIn() {
        // 200 ms fade; storing true in the view model lets later reward updates keep the content
        // at full alpha.
        mBinding!!.contentLayout.animate().alpha(1f).setDuration(200).start()
        mVm.isFadeIn.value = true
    }

    private fun shareInviteCode(code: String) {
        val data = mVm.rewardLiveData.value
        // Returns without sharing when the reward has no share image URL.
        val url = data?.rewardBody?.shareImageUrl ?: return
        // The label uses whatever title is currently on screen.
        val label = getString(R.string.storyline_share_label, mBinding!!.expandTitle.text)
        PosterGenerator.create(this, PosterGenerator.StorylineInviteCodePoster(url, code, label)) {
            showDialogFragment(StorylineShareCodeFragment.newInstance(it))
        }
    }

    private fun initView() {
        mBinding!!.setClickListener(this)
        mVm.setContextNavigator(this)
        mBinding!!.lifecycleOwner = viewLifecycleOwner

        // The as? cast yields null for a missing or mismatched value, and that null is passed
        // straight to updateAddress.
        setFragmentResultListener("selected_address") { _, bundle ->
            val selectedAddress = bundle.getSerializable("selected_address") as? AddressInfo
            mVm.updateAddress(selectedAddress)
        }

        mBinding!!.expandLayout.setOnExpansionUpdateListener(object : ExpandableLayout.OnExpansionUpdateListener {
            override fun onExpansionUpdate(expansionFraction: Float, state: Int) {
                // 3: fully expanded
                if (state == ExpandableLayout.EXPANDED) {
                    mBinding!!.ruleIcon.isVisible = true
                    fadeIn()
                }
            }
        })
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back_btn -> navDelegate.popBackStack()
            R.id.close_btn -> navDelegate.popupCurrentNavGraph()
            R.id.take_award -> {
                mVm.rewardLiveData.value?.let { data ->
                    if (data.state == RewardState.OUT_OF_STOCK || data.isHypeInvalid) {
                        navDelegate.popBackStack()
                    } else if (data.rewardType == "GT-FRAGMENT" && (data.state == RewardState.PICKED || data.isGtfAllCollected)) {
                        navDelegate.handleDeepLink(DeepLinkUtil.getGtfDeeplink())
                    } else if (data.rewardType == "AUTOMATED_IO" && data.state == RewardState.PICKED) {
                        navDelegate.handleDeepLink(DeepLinkUtil.getCgsDeeplink())
                    } else {
                        // All other cases take the reward; the callback branches on the reward
                        // type as it was at tap time.
                        mVm.takeReward(data.id) {
                            when (data.rewardType) {
                                "GT-FRAGMENT" -> mShareDataVm.getGTPieces(true) {
                                    // Set before updateRewardToPicked, so the next reward update
                                    // does not redraw this screen while the deep link opens.
                                    isRedirectToOtherPage = true
                                    navDelegate.handleDeepLink(DeepLinkUtil.getGtfDeeplink(true))
                                    mVm.updateRewardToPicked()
                                }

                                "AUTOMATED_IO" -> {
                                    // data was captured before the take call, so this checks the
                                    // state from before the tap, not after it.
                                    if (data.state == RewardState.PICKED) {
                                        mainActivity.showWinningAnimation(false, onFadeOut = { navDelegate.handleDeepLink(DeepLinkUtil.getCgsDeeplink()) })
                                    }
                                }

                                else -> mVm.updateRewardToPicked()
                            }
                        }
                    }
                    // Tracked on every take tap that has a reward, whichever branch ran.
                    mTracker.trackStorylineRewardClick(getSensorScreen(), endorserName, true, data.name)
                }
            }

            R.id.edit -> {
                val address = mVm.addressInfo
                // Edit and add both open the address book with the current address id (null if
                // none) and the same flag.
                navDelegate.toAddressBook(address?.addressId, true)
            }

            R.id.add -> {
                val address = mVm.addressInfo
                navDelegate.toAddressBook(address?.addressId, true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaves the status bar in the same mode that onCreate set.
        mainActivity.toggleLightStatusBar(false)
    }
}
