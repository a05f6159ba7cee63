/*
 * Shows the account page as one RecyclerView whose rows are built once in initView and then filled
 * in place as view-model data arrives. onViewCreated builds the rows, copies in any values the
 * view model already holds, requests account and unpaid-order data, and only then starts the
 * observers. The account and employee results hide the page while loading and fade it in on
 * success. Row clicks become tracking events plus navigation, and unpaid orders are also kept in
 * step with the shared view model and with results returned from pages opened here.
 */
package cn.lorvidex.confirmed.app.account

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.activityViewModels
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.comfirmed.services.localstorage.AccountSpManager
import cn.lorvidex.confirmed.app.account.databinding.FragmentAccountScreenBinding
import cn.lorvidex.confirmed.services.entity.account.MyInfo
import cn.lorvidex.confirmed.services.entity.account.UserQuota
import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo
import cn.lorvidex.confirmed.services.entity.order.OrderState
import cn.lorvidex.confirmed.services.livechat.LiveChatUtil
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.base.TopScreenFragment
import cn.lorvidex.confirmed.services.resource.widget.LikeViewHelper
import cn.lorvidex.confirmed.services.time.ServerClock
import cn.lorvidex.confirmed.services.ui.utils.AdapterEntity
import cn.lorvidex.confirmed.services.ui.utils.FailTokenExpired
import cn.lorvidex.confirmed.services.ui.utils.Loading
import cn.lorvidex.confirmed.services.ui.utils.Result
import cn.lorvidex.confirmed.services.ui.utils.Success
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.blankj.utilcode.util.PhoneUtils
import com.taltarex.lib.utils.ktx.orZero
import org.json.JSONObject

@NBSInstrumented
@FragmentTag(
    name = "AccountScreenFragment",
    screenViewName = "Account - profile",
)
@SensorTag(
    category = "profile",
    page = "My_profile"
)
class AccountScreenFragment : TopScreenFragment() {
    private lateinit var mBinding: FragmentAccountScreenBinding
    /**
     * Scoped to the activity, so its LiveData values outlive this fragment's view and may already
     * be filled when a new view is created.
     */
    private val mVm by activityViewModels<AccountScreenViewModel>()
    private lateinit var mAdapter: AccountScreenRvAdapter
    /**
     * Read once when the fragment is constructed. It picks the employee or member info row and
     * hides the personal-info row for employees, so a change needs a new fragment instance.
     */
    private val isEmployee = AccountSpManager.instance.isEmployee

    /**
     * Leaves the page fully visible and removes the listener, so a later animate() on the root
     * does not call back into this fade.
     */
    internal fun animationFinish() {
        mBinding.root.alpha = 1f
        mBinding.root.animate().setListener(null)
    }

    /**
     * Called after an account or employee Success. On the next frame, it dismisses the activity
     * loading indicator and fades the root to alpha 1 over 550 ms. The post runs at once when
     * favorite products are already a Success, otherwise 36 ms later.
     */
    private fun animationShow() {
        val runnable = Runnable {
            mainActivity.dismissLoading()
            mBinding.root.animate().alpha(1f).setDuration(550L)
                .setInterpolator(DecelerateInterpolator())
                .setListener(object : Animator.AnimatorListener {

                    // The end and cancel callbacks both finish the fade, so the page is never left
                    // partly transparent when the animation is cut short.
                    override fun onAnimationEnd(animation: Animator) {
                        animationFinish()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        animationFinish()
                    }

                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
        }
        if (mVm.viewState.favoriteProdResult.value is Success) {
            mBinding.recyclerView.post(runnable)
        } else {
            mBinding.recyclerView.postDelayed(runnable, 36)
        }
    }

    private fun initView() {
        val context = requireContext()

        // Maps a row type to tracking and navigation. Types with no branch here (employee info,
        // the CS row itself) do nothing. The strings passed to toMyOrder select the order filter,
        // with an empty string for the full list.
        val onEntryClick: (Int) -> Unit = {
            when (it) {
                AccountScreenRvAdapter.TYPE_UI_LIBRARY -> {
                    navDelegate.toUiLibrary()
                }
                AccountScreenRvAdapter.TYPE_MY_INFO -> {
                    navDelegate.toMemberLevel()
                }
                AccountScreenRvAdapter.TYPE_MY_ORDER -> {
                    mTracker.trackProfileOrderTracking(getSensorScreen())
                    mTracker.trackProfileInteraction(getSensorScreen(),"order_list_all")
                    navDelegate.toMyOrder("")
                }

                AccountScreenRvAdapter.TYPE_MY_ORDER_WAIT_PAYMENT -> {
                    mTracker.trackProfileInteraction(getSensorScreen(),"order_list_unpaid")
                    navDelegate.toMyOrder("TO_BE_PAY")
                }
                AccountScreenRvAdapter.TYPE_MY_ORDER_WAIT_DELIVERY -> {
                    mTracker.trackProfileInteraction(getSensorScreen(),"order_list_unshipped")
                    navDelegate.toMyOrder("TO_BE_DELIVERED")
                }
                AccountScreenRvAdapter.TYPE_MY_ORDER_SHIPPED -> {
                    mTracker.trackProfileInteraction(getSensorScreen(),"order_list_shipped")
                    navDelegate.toMyOrder("TO_BE_RECEIVED")
                }
                AccountScreenRvAdapter.TYPE_MY_ORDER_RETURN -> {
                    mTracker.trackProfileInteraction(getSensorScreen(),"order_list_after_sale")
                    navDelegate.toMyAfterSaleOrder("RETURN")
                }
                AccountScreenRvAdapter.TYPE_FAVORITE_PRODUCT -> {
                    mTracker.trackProfileInteraction(getSensorScreen(),"wishlist")
                    navDelegate.toFavoriteProd()
                }
                AccountScreenRvAdapter.TYPE_FAVORITE_ARTICLE -> {
                    mTracker.trackProfileInteraction(getSensorScreen(),"liked article")
                    navDelegate.toFavoriteEditorial()
                }
                AccountScreenRvAdapter.TYPE_ADDRESS -> {
                    mTracker.trackProfileInteraction(getSensorScreen(),"address_book")
                    navDelegate.toAddressBook(isSelectingAddress = false)
                }
                AccountScreenRvAdapter.TYPE_PERSONAL_INFO -> {
                    navDelegate.toEditUserInfo()
                }

                AccountScreenRvAdapter.TYPE_CS_CHAT -> { //客服
                    openLiveChat()
                }

                AccountScreenRvAdapter.TYPE_CS_CALL -> { //客服热线
                    mTracker.trackProfileInteraction(getSensorScreen(),"cs_hotline")
                    PhoneUtils.dial(getString(R.string.operation_phone_number))
                }
                AccountScreenRvAdapter.TYPE_SETTING -> {
                    mTracker.trackProfileInteraction(getSensorScreen(),"settings")
                    navDelegate.toSetting()
                }

                // Goes to the same screen as the personal-info row.
                AccountScreenRvAdapter.TYPE_PERSONAL_INFO_PERCENT -> {
                    navDelegate.toEditUserInfo()
                }
            }
        }

        // Removing an order only goes through the view model. The row changes later, through the
        // unpaid-order observer.
        val onRemoveOrder: (EcpOrderInfo) -> Unit = {
            mVm.removeOrder(it)
        }

        // Tracks the click, then toOrder chooses between checkout and order detail.
        val onUnpaidOrderClick: (EcpOrderInfo) -> Unit = {
            mTracker.trackProfileInteraction(getSensorScreen(),"unpaid_order_detail")
            toOrder(orderInfo = it)
        }

        mAdapter = AccountScreenRvAdapter(mVm, mainActivity, onEntryClick, onRemoveOrder,onUnpaidOrderClick)
        mBinding.recyclerView.adapter = mAdapter

        // Row order: optional profile-percent row, then the employee or member info row, orders,
        // wishlist, articles, personal info (members only), address, settings and the CS row. Most
        // rows start as placeholders (an empty info object, a null order list, null tips), which
        // the observers replace by finding the row by type.
        val allEntityList: MutableList<AdapterEntity> = ArrayList()
        if (mVm.isPersonalInfoPercentShow()) {
            // Before the percent LiveData has a value, the row starts at 0.
            val percent = mVm.getPersonalInfoPercent().value.orZero()
            val data = AccountPersonalInfoPercentVH.PercentData(percent)
            allEntityList.add(AdapterEntity(AccountScreenRvAdapter.TYPE_PERSONAL_INFO_PERCENT, data))
        }
        if (isEmployee) {
            val myInfo = UserQuota()
            allEntityList.add(AdapterEntity(AccountScreenRvAdapter.TYPE_EMPLOYEE_INFO, myInfo))
        } else {
            val myInfo = MyInfo()
            allEntityList.add(AdapterEntity(AccountScreenRvAdapter.TYPE_MY_INFO, myInfo))
        }
        val orderData = AccountMyOrderVH.Content(null)
        allEntityList.add(AdapterEntity(AccountScreenRvAdapter.TYPE_MY_ORDER, orderData))

        var data = AccountNormalVH.Content(context.getString(R.string.account_wishlist), null, null, AccountScreenRvAdapter.TYPE_FAVORITE_PRODUCT)
        allEntityList.add(AdapterEntity(AccountScreenRvAdapter.TYPE_FAVORITE_PRODUCT, data))

        data = AccountNormalVH.Content(context.getString(R.string.account_article), null, null, AccountScreenRvAdapter.TYPE_FAVORITE_ARTICLE)
        allEntityList.add(AdapterEntity(AccountScreenRvAdapter.TYPE_FAVORITE_ARTICLE, data))

        if (!isEmployee) {
            data = AccountNormalVH.Content(context.getString(R.string.profile_title), null, null, AccountScreenRvAdapter.TYPE_PERSONAL_INFO)
            allEntityList.add(AdapterEntity(AccountScreenRvAdapter.TYPE_PERSONAL_INFO, data))
        }

        data = AccountNormalVH.Content(context.getString(R.string.address_page_title), null, null, AccountScreenRvAdapter.TYPE_ADDRESS)
        allEntityList.add(AdapterEntity(AccountScreenRvAdapter.TYPE_ADDRESS, data))

        data = AccountNormalVH.Content(context.getString(R.string.account_setting), null, null, AccountScreenRvAdapter.TYPE_SETTING)
        allEntityList.add(AdapterEntity(AccountScreenRvAdapter.TYPE_SETTING, data))
        // The CS row carries no data, only its type.
        allEntityList.add(AdapterEntity(AccountScreenRvAdapter.TYPE_CS, ""))

        // The list must be set before any observer runs, since every update finds its row in this
        // list.
        mAdapter.setEntityList(allEntityList)

        receiveResults()

        // The snackbar shows only when logged in, the shared NPS flag is exactly true (null counts
        // as false) and the user has visited a product list or detail page.
        if (LoginHelper.isLogin && mShareDataVm.isNpsNeedShow.value == true && mVm.isVisitedPlpOrPdp()) {
            mainActivity.showNpsSnackBar(currentDestinationLabel, "Profile")
        }
    }

    // The page stays under the pages opened from it (kept, hidden), so it reads their results
    // again each time it shows.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // While hidden, no result is read and no like count is refetched. Both happen on the way
        // back to visible.
        if (!hidden) receiveResults()
        if (!hidden) fetchChangedLikes()
    }

    private fun receiveResults() {
        // When an order's state changes elsewhere, the matching order is removed from the shared
        // unpaid list, which the page follows.
        navDelegate.receiveResult<Pair<String, OrderState>>("state_update", viewLifecycleOwner) { state ->
            state.first?.let { orderId ->
                val orderInfoList = (mVm.viewState.unpaidOrderResult.value as? Result<List<EcpOrderInfo>>)?.invoke()
                // Only an order id found in the page's current unpaid list is removed from the
                // shared list. Unknown ids leave it untouched.
                if (!orderInfoList.isNullOrEmpty()) {
                    orderInfoList.find { it.platformOrderId == orderId }?.let {
                        mShareDataVm.removeUnpaidOrder(orderId)
                    }
                }
            }
        }
    }

    /**
     * Compares by order ids only, ignoring order and other fields. For example, [B, A] and [A, B]
     * both join to "A,B" and count as the same. Two nulls are equal, but null and an empty list
     * are not (null vs "").
     */
    private fun isSameList(l1: List<EcpOrderInfo>?, l2: List<EcpOrderInfo>?): Boolean {
        if (l1 == l2) return true
        val s1 = l1?.sortedBy { it.platformOrderId }?.joinToString(",") { it.platformOrderId }
        val s2 = l2?.sortedBy { it.platformOrderId }?.joinToString(",") { it.platformOrderId }
        return s1 == s2
    }

    /**
     * Registers every LiveData observer against the view lifecycle, so each new view gets a fresh
     * set.
     */
    private fun observe() {
        val accountInfoResult = mVm.viewState.accountInfoResult
        accountInfoResult.observe(viewLifecycleOwner) {
            when (it) {
                is Loading -> {
                    // Hidden while loading. animationShow or the else branch makes it visible
                    // again.
                    mBinding.root.alpha = 0f
                }
                is Success -> {
                    // Only one of the member and employee info rows exists, so for the other kind
                    // of user this find is null and only the fade runs.
                    mAdapter.getEntityList().find { it.type == AccountScreenRvAdapter.TYPE_MY_INFO }?.let { e ->
                        e.data = it()
                        mAdapter.notifyItemChanged(mAdapter.getEntityList().indexOf(e))
                    }
                    // FailTokenExpired sends the user to login, returning to the account graph or
                    // backing out to home. Any other result shows the page at once without the
                    // fade.
                    animationShow()
                }
                is FailTokenExpired -> navDelegate.toAuthGraph(
                    keepHistory = true, fromSplash = false,
                    destinationId = R.id.navGraphAccount, backDestinationId = R.id.navGraphHome
                )
                else-> {
                    mBinding.root.alpha = 1f
                }
            }
        }

        val employeeInfoResult = mVm.viewState.employeeInfoResult
        employeeInfoResult.observe(viewLifecycleOwner) {
            when (it) {
                is Loading -> {
                    mBinding.root.alpha = 0f
                }
                is Success -> {
                    // Mirrors the member branch for the employee row.
                    mAdapter.getEntityList().find { it.type == AccountScreenRvAdapter.TYPE_EMPLOYEE_INFO }?.let { e ->
                        e.data = it()
                        mAdapter.notifyItemChanged(mAdapter.getEntityList().indexOf(e))
                    }
                    animationShow()
                }
                is FailTokenExpired -> navDelegate.toAuthGraph(
                    keepHistory = true, fromSplash = false,
                    destinationId = R.id.navGraphAccount, backDestinationId = R.id.navGraphHome
                )
                else-> {
                    mBinding.root.alpha = 1f
                }
            }
        }

        val favoriteProdTotalSize = mVm.viewState.favoriteProdTotalSize
        favoriteProdTotalSize.observe(viewLifecycleOwner) {
            setLikeProd(it)
        }

        val favoriteEditorialTotalSize = mVm.viewState.favoriteEditorialTotalSize
        favoriteEditorialTotalSize.observe(viewLifecycleOwner) {
            setLikeArticle(it)
        }

        val unpaidOrderResult = mVm.viewState.unpaidOrderResult
        unpaidOrderResult.observe(viewLifecycleOwner) {
            // Only a Success changes the order row. Loading and failures keep the rows already
            // shown.
            when (it) {
                is Success -> {
                    setUnpaidOrder(it())
                }
                else -> {}
            }
        }
        // The shared unpaid list also changes while the page is kept under another (an order paid
        // or cancelled in its detail).
        mShareDataVm.unpaidOrders.observe(viewLifecycleOwner) { it?.let { list -> mVm.processUnpaidOrder(list, null) } }

        // Below 1, the row is updated, or added at the top with a scroll to position 0 so it is
        // seen. Exactly 1f removes it with the default argument, and anything above 1 removes it
        // with false. For example, 0.6 updates the row and 1.0 removes it.
        val personalInfoPercent = mVm.getPersonalInfoPercent()
        personalInfoPercent.observe(viewLifecycleOwner) {
            if (it < 1) {
                mAdapter.getEntityList().find { it.type == AccountScreenRvAdapter.TYPE_PERSONAL_INFO_PERCENT }?.let { e ->
                    e.data = AccountPersonalInfoPercentVH.PercentData(it)
                    mAdapter.notifyItemChanged(mAdapter.getEntityList().indexOf(e))
                } ?: run {
                    mAdapter.addPersonalInfoPercent(it)
                    mBinding.recyclerView.scrollToPosition(0)
                }
            } else if (it == 1f) {
                mAdapter.removePersonalInfoPercent()
            } else {
                mAdapter.removePersonalInfoPercent(false)
            }
        }
    }

    private fun openLiveChat() {
        mTracker.trackProfileInteraction(getSensorScreen(), "cs_livechat")
        LiveChatUtil.launchLiveChatFromProfile(requireActivity()){
                widget, attr ->
                mTracker.trackEvent(
                    widget,
                    getSensorScreen(),
                    JSONObject(attr)
                )
        }
    }

    /**
     * Shows the count as the row tip only when it is positive, so 0 clears it. The row is redrawn
     * only when the text changes: 3 then 3 again redraws once. The cast needs the row data to be
     * AccountNormalVH.Content.
     */
    private fun setLikeArticle(favoriteNumber: Int) {
        mAdapter.getEntityList().find { it.type == AccountScreenRvAdapter.TYPE_FAVORITE_ARTICLE }?.let { e ->
            val data = e.data as AccountNormalVH.Content
            val favoriteNumberStr = if (favoriteNumber > 0) "$favoriteNumber" else null
            if (favoriteNumberStr != data.tips) {
                data.tips = favoriteNumberStr
                mAdapter.notifyItemChanged(mAdapter.getEntityList().indexOf(e))
            }
        }
    }

    /**
     * Same rule as setLikeArticle, for the wishlist row.
     */
    private fun setLikeProd(favoriteNumber: Int) {
        mAdapter.getEntityList().find { it.type == AccountScreenRvAdapter.TYPE_FAVORITE_PRODUCT }?.let { e ->
            val data = e.data as AccountNormalVH.Content
            val favoriteNumberStr = if (favoriteNumber > 0) "$favoriteNumber" else null
            if (favoriteNumberStr != data.tips) {
                data.tips = favoriteNumberStr
                mAdapter.notifyItemChanged(mAdapter.getEntityList().indexOf(e))
            }
        }
    }

    /**
     * Keeps orders whose expiry is still ahead of the server clock, then the first five in list
     * order. For example, an expiry of 1000 with now at 1200 gives -200 and the order is dropped.
     * Because isSameList compares only ids, a change in other fields with the same ids does not
     * redraw the row.
     */
    private fun setUnpaidOrder(ecpOrderInfoList: List<EcpOrderInfo>) {
        val list = ecpOrderInfoList.filter {
            it.expiryTimeStamp - ServerClock.now() > 0
        }.take(5)

        mAdapter.getEntityList().find { it.type == AccountScreenRvAdapter.TYPE_MY_ORDER }?.let { e ->
            val data = e.data as AccountMyOrderVH.Content
            if (!isSameList(list, data.list)) {
                // The row data is replaced in place, so the adapter sees the new list once it is
                // notified.
                data.list = list
                // The index is taken when the post runs: a row added above meanwhile (the
                // profile-percent row) moves the entity.
                Handler(Looper.getMainLooper()).post {
                    mAdapter.notifyItemChanged(mAdapter.getEntityList().indexOf(e))
                }
            }
        }
    }

    /**
     * Goes to checkout when the order can be paid and either has no payment set or has a hypeId.
     * Otherwise it opens the order detail.
     */
    private fun toOrder(orderInfo: EcpOrderInfo) {
        if (orderInfo.canPay && (orderInfo.isPaymentNotSet || orderInfo.hypeId != null)) {//待支付
            navDelegate.toCheckout(orderInfo.platformOrderId)
        } else {
            navDelegate.toOrderDetail(orderInfo.platformOrderId)
        }
    }

    /**
     * The NBSFragmentSession begin and end calls bracket the inflation for the instrumentation
     * agent. The binding is inflated without attaching it to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        mBinding = FragmentAccountScreenBinding.inflate(inflater, container, false)
        val view =  mBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return view
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        // Runs on every resume, alongside onHiddenChanged, so changes made on other pages show up.
        fetchChangedLikes()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    // On resume and when the page shows again. While a refresh is pending, the like-change flags
    // are left set rather than consumed here.
    private fun fetchChangedLikes() {
        // Each flag is cleared before its fetch, so one like change triggers one refetch.
        if (mainActivity.refreshManager.needRefresh(R.id.navGraphAccount)) return
        if (LikeViewHelper.isProLikeChange) {
            LikeViewHelper.isProLikeChange = false
            mVm.getFavoriteProds(true)
        }
        if (LikeViewHelper.isArticleLikeChange) {
            LikeViewHelper.isArticleLikeChange = false
            mVm.getFavoriteArticle(true)
        }
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        // Favorite info is requested on every start, even when the view is reused.
        mVm.getFavoriteInfo()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.viewModel = mVm
        mBinding.lifecycleOwner = viewLifecycleOwner

        // The rows must exist before the seed calls below, which look their rows up by type.
        initView()
        // Copies in counts and unpaid orders the activity-scoped view model already holds, before
        // any new request completes.
        mVm.viewState.favoriteProdTotalSize.value?.let { set ->
            setLikeProd(set)
        }
        mVm.viewState.favoriteEditorialTotalSize.value?.let { set ->
            setLikeArticle(set)
        }

        (mVm.viewState.unpaidOrderResult.value as? Result<List<EcpOrderInfo>>)?.invoke()?.let { list ->
            setUnpaidOrder(list)
        }
        // Read once and passed to both requests, so the account and unpaid-order loads agree on
        // whether to refresh.
        val isRefresh = mainActivity.refreshManager.needRefresh(R.id.navGraphAccount)
        mVm.getAllAccountInfo(isRefresh, isEmployee)
        // The shared unpaid-order load hands its list and error to the page view model, which then
        // emits unpaidOrderResult.
        mShareDataVm.getUnpaidOrders(isRefresh){
            list, e ->
            mVm.processUnpaidOrder(list, e)
        }

        // Observers start last, after the rows exist and the requests are sent. LiveData still
        // delivers the current value to each new observer.
        observe()
    }
}
