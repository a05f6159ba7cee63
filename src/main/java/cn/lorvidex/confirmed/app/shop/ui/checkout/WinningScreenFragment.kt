/*
 * Shows a product's share screen: a title, a product image, an optional GT label GIF and share
 * buttons, with a poster bitmap built in the background for sharing. The system back button and
 * the head bar's close button both lead to goBack. onViewCreated applies the window insets before
 * it runs initView. initView calls getStyle on the view model before it reads isYzy, so the title
 * font and the poster both use the style that was just looked up. When the insets change, the head
 * bar gets top padding, and the image is pushed down unless it is immersive.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentWinningScreenBinding
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.resource.share.PosterGenerator
import cn.lorvidex.confirmed.services.resource.share.ShareHelper

import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.imageloader.ktx.loadLocalGif
import com.taltarex.lib.utils.ktx.setMarginTop

/**
 * 抽签中签分享主界面
 */
class WinningScreenFragment : BaseScreenFragment(), View.OnClickListener {

    private val mVm: WinningScreenViewModel by viewModels()
    private lateinit var mBinding: FragmentWinningScreenBinding
    private val shareHelper by lazy { ShareHelper(mainActivity, this) }
    /**
     * Stays null until the onResult callback from PosterGenerator stores the bitmap, and share
     * passes whatever value it holds at tap time.
     */
    private var shareImage: Bitmap? = null
    private val mArgs: Bundle by lazy { requireArguments() }
    /**
     * Null when the argument is missing or is not a ProductInfo, and then initView skips all
     * product setup.
     */
    private val productInfo: ProductInfo? by lazy { mArgs.getSerializable("productInfo") as? ProductInfo }
    private val useGT: Boolean by lazy { mArgs.getBoolean("useGT", false) }

    private val mOnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }
    }

    @SuppressLint("RestrictedApi")
    private fun goBack() {
        //从PDP进入Winning Screen的，走返回PDP的逻辑
        val isBackToPdp = runCatching {
            // findNavController throws if no NavController is reachable, so the result falls back
            // to false and a plain popBackStack is used.
            findNavController().currentBackStack.value.any {
                it.destination.label == "ProductDetailScreenFragment"
            }
        }.getOrDefault(false)
        if (isBackToPdp) {
            navDelegate.backToPdp()
        } else {
            navDelegate.popBackStack()
        }
    }

    private fun initView() {
        mBinding.listener = this
        mBinding.headBar.setOnCloseClick {
            goBack()
        }

        if (useGT) {
            mBinding.thirdImage.isVisible = true
            mBinding.thirdImage.loadLocalGif(if (AppSpManager.instance.isChinese) R.drawable.size_panel_gt_label_zh else R.drawable.size_panel_gt_label, 0)
        }
        productInfo?.run {
            // getStyle assigns isYzy.value directly, so the reads of isYzy below see the new
            // result.
            mVm.getStyle(articleNo)
            mBinding.title.text = name
            mBinding.title.applyDesignToken(
                typography = if (mVm.isYzy.value == true) {
                    "font/yzy/label5"
                } else {
                    "font/en/label5"
                }
            )
            // An immersive image fills the parent with center crop and keeps its zero top margin,
            // so it runs under the status bar. Otherwise it wraps its content and gets the inset
            // margin in onWindowInsetsChanged.
            if (hasImmersiveImg) {
                (mBinding.fifthImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = ConstraintLayout.LayoutParams.MATCH_PARENT
                }
                mBinding.fifthImage.load(immersiveImage?.url, scaleType = ImageView.ScaleType.CENTER_CROP)
                mBinding.line.isVisible = true
            } else {
                (mBinding.fifthImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                }
                // The image source falls back from the share image to the cover URL and then to an
                // empty string.
                mBinding.fifthImage.load(pdpShareImageUrl ?: cover.url ?: "")
            }

            // The poster picks its image the same way as the on-screen image, so the shared
            // picture matches what is shown.
            PosterGenerator.create(
                this@WinningScreenFragment,
                PosterGenerator.WinningPoster(
                    imageUrl = if (!hasImmersiveImg) {
                        pdpShareImageUrl ?: cover.url ?: ""
                    } else {
                        immersiveImage?.url ?: ""
                    },
                    title = name,
                    showImmersiveImg = hasImmersiveImg,
                    isYeezy = mVm.isYzy.value ?: false,
                    isGt = useGT
                ),
                onResult = { shareImage = it }
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Each button maps to a scene number for ShareHelper: 0, 1 or 2. Clicks with any other
            // id are ignored.
            R.id.share_wechat -> share(0)
            R.id.share_comments -> share(1)
            R.id.product_image -> share(2)
        }
    }

    private fun share(scene: Int) {
        shareHelper.share(scene, shareImage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the fragment as lifecycle owner, the callback is removed along with the fragment.
        // Because it is created enabled, every back press goes to goBack.
        requireActivity().onBackPressedDispatcher.addCallback(this, mOnBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentWinningScreenBinding.inflate(inflater, container, false)
        this.mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowInsetsListener()
        initView()
    }

    override fun onWindowInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        super.onWindowInsetsChanged(left, top, right, bottom)
        mBinding.headBar.updatePadding(top = top)

        // This matches the non-immersive branch of initView, and it also covers a missing
        // productInfo.
        if (productInfo == null || productInfo?.hasImmersiveImg == false) {
            mBinding.fifthImage.setMarginTop(top)
        }
    }

}
