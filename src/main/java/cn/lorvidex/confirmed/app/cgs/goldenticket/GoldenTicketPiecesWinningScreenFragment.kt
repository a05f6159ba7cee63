/*
 * Shown after pieces are exchanged for a golden ticket. It plays a winning GIF and builds a share
 * poster, and it offers three share actions. onCreate registers a back callback, so system back
 * returns to the cgs screen the same way the close button does. onViewCreated sets up insets and
 * then runs initView. initView starts poster generation, which stores the resulting bitmap in
 * shareImage. Clicks on the share buttons are mapped to a type from 0 to 2. share passes that type
 * and the current shareImage to ShareHelper, then records a click event with fixed piece values.
 */
package cn.lorvidex.confirmed.app.cgs.goldenticket

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.updatePadding
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.cgs.R
import cn.lorvidex.confirmed.app.cgs.databinding.FragmentGoldenTicketPiecesWinningBinding
import cn.lorvidex.confirmed.services.player.ListPlayer
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.share.PosterGenerator
import cn.lorvidex.confirmed.services.resource.share.ShareHelper
import com.taltarex.lib.imageloader.ktx.loadGif

/**
 * @Description 碎片兑换获得黄金票之后的页面
 */
@SensorTag(category = "Golden", page = "Golden_Pieces_Winner")
@FragmentTag(name = "GoldenTicketPiecesWinningScreenFragment", screenViewName = "gtf winning page")
class GoldenTicketPiecesWinningScreenFragment : BaseScreenFragment(), View.OnClickListener {

    private lateinit var mBinding: FragmentGoldenTicketPiecesWinningBinding

    private lateinit var listPlayer: ListPlayer

    /**
     * It is enabled from the start, so while the fragment is at least started it consumes every
     * system back press.
     */
    private val mOnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                back()
            }
        }
    }

    /**
     * It is created lazily on the first share, so mainActivity is only read once the user taps a
     * share button.
     */
    private val shareHelper by lazy { ShareHelper(mainActivity, this) }

    /**
     * Used by both the head bar close button and the back callback, so both leave through the same
     * navigation.
     */
    internal fun back() {
        navDelegate.backToCgs()
    }

    private fun initView() {
        mBinding.setClickListener(this)
        mBinding.headBar.setOnCloseClick { back() }
        mBinding.winningGif.loadGif(R.drawable.golden_ticket_pieces_winning)
        // The callback only stores the bitmap. Until it runs, shareImage is null and share passes
        // null to ShareHelper.
        PosterGenerator.create(
            this,
            PosterGenerator.WinningPoster(
                "",
                getString(R.string.golden_ticket_fragments_share_exchange_sucsess),
                imageResource = R.drawable.golden_ticket_winning,
                titleImg = R.drawable.ic_confirmed_for_you
            )
        ) { file ->
            shareImage = file
        }
        // The view event uses the Golden_Pieces_Detail screen name, not this fragment's SensorTag
        // page.
        mTracker.trackGoldenPiecesWinnerView(getSensorScreen("Golden_Pieces_Detail"))
    }

    private var shareImage: Bitmap? = null
    private fun share(type: Int) {
        shareHelper.share(type, shareImage)
        // The constant arguments follow the same order as the pieces screen's live values. They
        // are: all pieces collected, quantity 6, redeem started, no golden ticket and not
        // subscribed.
        mTracker.trackGoldenPiecesRelatedClick(
            getSensorScreen(),
            true,
            6,
            true,
            false,
            false,
            when (type) {
                0 -> "Share to wechat friends"
                1 -> "Share to wechat circle"
                2 -> "Save album"
                else -> ""
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentGoldenTicketPiecesWinningBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The insets update mBinding.headBar, which is already bound because onCreateView has run.
        applyWindowInsetsListener()
        mBinding.lifecycleOwner = viewLifecycleOwner

        initView()
    }

    override fun onWindowInsetsChanged(
        safeInsetLeft: Int,
        safeInsetTop: Int,
        safeInsetRight: Int,
        safeInsetBottom: Int,
    ) {
        super.onWindowInsetsChanged(safeInsetLeft, safeInsetTop, safeInsetRight, safeInsetBottom)
        // Only the top padding changes, so the head bar sits below the status bar area while the
        // other edges keep their layout padding.
        mBinding.headBar.apply { updatePadding(top = safeInsetTop) }
    }

    override fun onClick(v: View?) {
        // A null view, or an id other than the three share buttons, does nothing.
        when (v?.id) {
            R.id.share_wechat -> share(0)
            R.id.share_comments -> share(1)
            R.id.download_image -> share(2)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the lifecycle owner here, so the callback is dropped when the fragment
        // is destroyed. It is registered once per fragment rather than once per view.
        requireActivity().onBackPressedDispatcher.addCallback(this, mOnBackPressedCallback)
    }
}
