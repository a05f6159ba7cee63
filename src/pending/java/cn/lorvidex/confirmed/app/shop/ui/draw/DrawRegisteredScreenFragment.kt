package cn.lorvidex.confirmed.app.shop.ui.draw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo

import core.app.analytics.track.page.PageTrack
import core.app.analytics.track.page.toTrackInfo
import core.app.modules.features.shop.databinding.DrawRegisteredBinding
import core.app.modules.services.resource.screen.BaseScreenFragment
import core.app.modules.services.resource.screen.ScreenName
import core.app.modules.services.resource.share.ShareDialogs
import core.app.modules.services.resource.share.ShareHelper
import core.app.modules.services.ui.tag.setYeezyTag

import sdk.toolkit.android.image.loader.load

@ScreenName(name = "DrawRegisteredScreenFragment", instanaViewName = "Draw registered page")
@PageTrack(category = "draw_registered", page = "draw_registered")
class DrawRegisteredScreenFragment : BaseScreenFragment(),
    DrawRegisteredScreenViewModel.ViewActions {

    private val viewModel by viewModels<DrawRegisteredScreenViewModel>()
    private val args by lazy { requireArguments() }
    /**
     * Read lazily on first use, so arguments must be set by then; a missing "productInfo" gives
     * null, and the image, tag, background and share setup are skipped.
     */
    private val productInfo by lazy { args.getSerializable("productInfo") as ProductInfo? }
    private val inventoryName by lazy { args.getString("inventoryName") }
    private lateinit var binding: DrawRegisteredBinding
    private var shareHelper: ShareHelper? = null

    override fun onShareClick() {
        super.onShareClick()
        productInfo?.let { productInfo ->
            ShareDialogs.create(
                "draw_registered",
                2,
                productInfo.cover.url ?: "",
                getString(R.string.draw_register_success_share_title),
                productInfo.name
            ) { shareId ->
                presenter.trackShareClick(toTrackInfo(), shareId)
            }.show(childFragmentManager, "ShareImage")
        }
    }

    override fun onBack() {
        findNavController().popBackStack()
    }

    override fun onShareAction(channel: Int, shareId: Int) {
        // Only channel 1 records the share click here; every request from the view model passes
        // channel 0.
        if (channel == 1) {
            presenter.trackShareClick(toTrackInfo(), shareId)
        }
        productInfo?.apply {
            // A missing inventory name is sent as an empty string.
            presenter.trackProductShare(this@DrawRegisteredScreenFragment.toTrackInfo(), this, inventoryName ?: "")
        }
        // The helper is built only when productInfo exists, so without a product this does
        // nothing.
        shareHelper?.share(
            shareId
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the root's layout_* attributes are not applied.
        binding = DrawRegisteredBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachHost(hostActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Without a lifecycle owner, bindings on productInfoLiveData would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.setListener(this)
        viewModel.attachScreen(this)
        // Setting value directly needs the main thread, which onViewCreated runs on.
        viewModel.productInfoLiveData.value = productInfo
        productInfo?.also { productInfo ->
            // update UI
            binding.coverImage.load(productInfo.cover.url, scaleType = ImageView.ScaleType.CENTER_CROP)
            binding.yeezyTag.setYeezyTag(productInfo.isYeezy, false)
            binding.titleText.maxLines = 2
            shareHelper = ShareHelper(
                hostActivity(),
                this,
                productInfo.cover.url ?: "",
                productInfo.name,
                getString(R.string.draw_register_success_share_title),
                "draw_registered",
                2
            )
            productInfo.background?.let {
                // The converted value is used as a packed ARGB color int.
                val bgColor = it.toInt()
                binding.root.setBackgroundColor(bgColor)
            }
        }
    }
}
