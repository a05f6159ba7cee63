/*
 * Shows one storyline chat conversation as a pull-to-refresh message list fed by the view model's
 * LiveData. onViewCreated starts the view model with the endorser from the arguments, then wires
 * the refresh header, builds the adapter, attaches observers and requests the endorser detail.
 * Each message emission is a whole list that is diffed against what the adapter holds. Pulling
 * down loads the latest messages or older history. Tapping a reward either redeems it or fetches
 * its detail before opening the reward screen.
 */
package cn.lorvidex.confirmed.app.storyline.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.storyline.databinding.FragmentStorylineChatScreenBinding
import cn.lorvidex.confirmed.app.storyline.ui.StorylineBaseScreenFragment
import cn.lorvidex.confirmed.app.storyline.widget.AdiStorylineRefreshHeader
import com.taltarex.lib.utils.ktx.onClick

@SensorTag(category = "storyline", page = "conversation_page")
class StorylineChatScreenFragment : StorylineBaseScreenFragment() {

    internal val mVm: StorylineChatScreenViewModel by viewModels()
    private var mBinding: FragmentStorylineChatScreenBinding? = null
    /**
     * requireArguments throws when the fragment has no arguments bundle; a missing key only yields
     * null, which onViewCreated turns into an empty string.
     */
    private val endorserName: String? by lazy {
        requireArguments().getString("endorserName")
    }
    private val endorserId: String? by lazy {
        requireArguments().getString("endorserId")
    }
    private var mAdapter: StorylineChatAdapter? = null

    private fun addObserver() {
        mVm.chatTitle.observe(viewLifecycleOwner) { title ->
            mBinding?.toolbarLayout?.titleText?.text = title
        }
        mVm.chatMessagesLiveData.observe(viewLifecycleOwner) {
            val data: List<ChatMessage> = it ?: emptyList()
            if (mBinding?.refreshLayout?.isRefreshing == true) {
                mBinding?.refreshLayout?.finishRefresh()
            }
            mAdapter?.let { adapter ->
                val diff = adapter.data
                // The diff compares the adapter's current list with the new one, so it must be
                // computed before setData replaces that list.
                val diffResult =
                    DiffUtil.calculateDiff(StorylineChatAdapterDiffCallback(diff, data))
                val lastDiffItem = diff.lastOrNull()
                val lastNewItem = data.lastOrNull()
                // The new list is set before the diff is dispatched, so item counts already match
                // when the adapter is notified.
                adapter.setData(data)
                diffResult.dispatchUpdatesTo(adapter)
                // The list scrolls to the bottom only when the final item changed. Prepending
                // older history keeps the same last item and leaves the position alone, while an
                // appended reply with a new last item scrolls to index itemCount - 1.
                if (lastDiffItem != lastNewItem) {
                    (mBinding?.recyclerView?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        adapter.itemCount - 1,
                        0
                    )
                }
            }
        }
        mVm.noMoreHistoryLiveData.observe(viewLifecycleOwner) {
            finishRefresh()
        }
        mVm.isUpToDateLiveData.observe(viewLifecycleOwner) {
            finishRefresh()
        }
        mVm.expLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // The pair is read as (next level, current), and setExp takes them in the reverse
            // order.
            val (nextLevelExp, currentExp) = it
            mBinding?.experienceLayout?.expView?.setExp(currentExp, nextLevelExp)
        }
        // Only "latest" and "history" failures stop the refresh spinner.
        mVm.errorLiveData.observe(viewLifecycleOwner) { (type, _) ->
            when (type) {
                "latest", "history" -> {
                    if (mBinding?.refreshLayout?.isRefreshing == true) {
                        mBinding?.refreshLayout?.finishRefresh()
                    }
                }
                "option" -> {
                    // Option errors leave the refresh state untouched
                }
            }
        }
        mVm.hasActiveConversation.observe(viewLifecycleOwner) {
            mTracker.trackStorylineConversationView(getSensorScreen(), it)
        }
        mVm.isLoading.observe(viewLifecycleOwner) {
            toggleLoading(it)
        }
        mVm.endorserAvatar.observe(viewLifecycleOwner) {
            mAdapter?.setAvatar(it)
        }
        mVm.gainedExpLiveData.observe(viewLifecycleOwner) {
            mBinding?.experienceLayout?.expView?.setRealExp(it)
        }
    }

    /**
     * Skips finishRefresh when no refresh is running, so history and up-to-date signals can call
     * it at any time.
     */
    private fun finishRefresh() {
        if (mBinding?.refreshLayout?.isRefreshing == true) {
            mBinding?.refreshLayout?.finishRefresh()
        }
    }

    private fun initView() {
        mAdapter = StorylineChatAdapter(
            {
                mTracker.trackStorylineConversationContent(
                    getSensorScreen(),
                    "${mVm.storyId}_${it.body}"
                )
                mVm.postOption(it)
            }, {

            }, { url ->
                navDelegate.toFullImage(url)
            }, { reward, messageId ->
                mTracker.trackStorylineRewardClick(
                    getSensorScreen(),
                    mVm.endorserName,
                    reward.isOutOfStock != true,
                    reward.name
                )
                // Only an unpicked UNLOCK_CODE reward that is not out of stock is redeemed first;
                // a null isOutOfStock counts as in stock.
                if (reward.rewardType == "UNLOCK_CODE" && !reward.isPicked && reward.isOutOfStock != true) {
                    mVm.redeemReward(reward.id, messageId) {
                        // The outer it is the redeem callback's boolean, and when it is true the
                        // fetched reward is flagged out of stock before the local record is
                        // updated and the reward screen opens.
                        mVm.getRewardDetail(reward.id, messageId) { returnedReward ->
                            if (it) {
                                returnedReward.isOutOfStock = true
                            }
                            mVm.updateRewardWhenReturn(reward.id, messageId)
                            navDelegate.toStorylineReward(returnedReward, messageId, mVm.endorserName)
                        }
                    }
                } else {
                    // Any other reward is only fetched, and the local record is updated only if it
                    // was not already picked.
                    mVm.getRewardDetail(reward.id, messageId) { returnedReward ->
                        if (!reward.isPicked) {
                            mVm.updateRewardWhenReturn(reward.id, messageId)
                        }
                        navDelegate.toStorylineReward(returnedReward, messageId, mVm.endorserName)
                    }
                }
            }
        )
        mBinding?.let {
            it.toolbarLayout.backButton.onClick {
                navDelegate.popBackStack()
            }
            it.toolbarLayout.closeButton.onClick {
                navDelegate.popupCurrentNavGraph()
            }
        }
        mBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
    }

    private fun initXRefreshView() {
        mBinding?.refreshLayout?.setRefreshHeader(AdiStorylineRefreshHeader(mainActivity).apply {
            setLottieViewAlwaysVisible()
        })
        // Load the latest messages while the list is empty, otherwise page back through history
        mBinding?.refreshLayout?.setOnRefreshListener {
            // An empty list has no message to page back from, so the newest messages are requested
            // instead.
            if (mAdapter?.itemCount == 0) {
                mVm.loadLatest()
            } else {
                // Once history is exhausted, the spinner is stopped at once and no request is
                // made.
                if (mVm.noMoreHistory()) {
                    finishRefresh()
                    return@setOnRefreshListener
                }
                // The first loaded message's conversationId serves as the cursor for older
                // history; if it is absent, nothing is requested.
                val first = mAdapter?.data?.firstOrNull()?.message?.conversationId
                first?.let {
                    mVm.loadHistory(it)
                }
            }

        }
        // Starts the first load through the refresh listener above.
        mBinding?.refreshLayout?.autoRefresh()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentStorylineChatScreenBinding.inflate(inflater, container, false)
        // The binding was assigned on the line before, so the !! cannot fail here.
        return mBinding?.root!!
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the reward screen, so reward state shown
        // in the list can be brought up to date.
        mVm.updateRewardIfNeeded()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding!!.viewModel = mVm
        mVm.setContextNavigator(this)
        // Missing arguments reach the view model as empty strings rather than null.
        mVm.init(endorserId ?: "", endorserName ?: "")
        initXRefreshView()
        initView()
        addObserver()
        mVm.getEndorserDetail()
    }
}
