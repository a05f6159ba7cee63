/*
 * Shows the page confirming a draw registration for the product passed in the fragment arguments,
 * and lets the user share a poster of it. In onViewCreated the view model is bound to the layout
 * and gets this fragment as its ViewActions listener, so requests from the layout come back here
 * as onBack or onShareAction. Sharing builds a square poster from the product's cover, name and
 * yeezy flag through PosterGenerator, and its callback opens the poster in a share dialog.
 */
package cn.lorvidex.confirmed.app.shop.ui.draw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.DrawRegisteredBinding
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.share.PosterGenerator
import cn.lorvidex.confirmed.services.resource.share.ShareImageScreenFragment
import cn.lorvidex.confirmed.services.ui.utils.showDialogFragment

import com.taltarex.lib.imageloader.ktx.load

@FragmentTag(name = "DrawRegisteredScreenFragment", screenViewName = "Draw registered page")
@SensorTag(category = "draw_registered", page = "draw_registered")
class DrawRegisteredScreenFragment : BaseScreenFragment(),
    DrawRegisteredScreenViewModel.ViewActions {

    private val viewModel by viewModels<DrawRegisteredScreenViewModel>()
    private val args by lazy { requireArguments() }
    /**
     * This is read once, on first access. The cast is nullable, so a missing "productInfo"
     * argument gives null, and the cover, tag, background and share steps are then skipped.
     */
    private val productInfo by lazy { args.getSerializable("productInfo") as ProductInfo? }
    private val inventoryName by lazy { args.getString("inventoryName") }
    private lateinit var binding: DrawRegisteredBinding

    /**
     * A missing cover URL is passed as an empty string, and the fourth poster field is always
     * empty.
     */
    fun onShareClick() {
        productInfo?.let { productInfo ->
            PosterGenerator.create(
                this,
                PosterGenerator.SquarePoster(
                    productInfo.cover.url ?: "",
                    getString(R.string.draw_register_success_share_title),
                    productInfo.name,
                    "",
                    productInfo.isYeezy
                )
            ) { poster ->
                showDialogFragment(ShareImageScreenFragment.newInstance(poster))
            }
        }
    }

    override fun onBack() {
        findNavController().popBackStack()
    }

    override fun onShareAction(channel: Int, shareId: Int) {
        // The share screen offers the channels; without a product this does nothing.
        onShareClick()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without a parent, so it is returned unattached and the fragment
        // adds it to the container.
        binding = DrawRegisteredBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // This must run before the layout can trigger any view model request, because the listener
        // there is lateinit and throws until it is set.
        viewModel.setListener(this)
        // The value is set directly, so this needs the main thread. It is null when the argument
        // is missing.
        viewModel.productInfoLiveData.value = productInfo
        productInfo?.also { productInfo ->
            // update UI
            binding.coverImage.load(productInfo.cover.url, scaleType = ImageView.ScaleType.CENTER_CROP)
            binding.yeezyTag.isVisible = productInfo.isYeezy
            binding.titleText.maxLines = 2
            productInfo.background?.let {
                // The converted value is used directly as a packed color int for the root
                // background.
                val bgColor = it.toInt()
                binding.root.setBackgroundColor(bgColor)
            }
        }
    }
}
