/*
 * Shows a full-screen product image gallery: a looping pager of zoomable images and either a
 * thumbnail carousel or an "n/total" text indicator, chosen by the carouselEnabled argument. The
 * arguments also supply the image URLs and the starting image index. Two positions are tracked:
 * the pager's large adapter index and the data index it maps to by remainder. Page changes update
 * the indicator and scroll and highlight the carousel. Carousel taps move the pager while the page
 * callback is unregistered. Back or close sends the carousel's selected index as
 * "gallery_position" and then pops the screen.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.item

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentProductGalleryScreenBinding
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag

import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.screenWidth
import com.taltarex.lib.utils.ktx.onClick

import kotlin.math.abs

@FragmentTag(name = "ProductGalleryScreenFragment", screenViewName = "PDP - Product gallery")
@SensorTag(category = "product_page", page = "product_%s")
class ProductGalleryScreenFragment : BaseScreenFragment(), View.OnClickListener {
    private val mArgs: Bundle by lazy { requireArguments() }
    private val mCarouselEnabled by lazy { mArgs.getBoolean("carouselEnabled") }
    /**
     * Copies the "images" argument into a new array, which is empty when the argument is missing.
     */
    private val mImages by lazy {
        val stringArray = mArgs.getStringArray("images") ?: arrayOf<String>()
        val collection = ArrayList<String>(stringArray.size)
        for (i in stringArray.indices) {
            collection.add(stringArray[i])
        }
        collection.toTypedArray()
    }
    private val mInitPosition by lazy { mArgs.getInt("initPosition", 0) }
    private lateinit var mBinding: FragmentProductGalleryScreenBinding
    private val mCarouselAdapter by lazy { ProductGalleryCarouselAdapter(this, mImages) }
    private val mMainAdapter by lazy { ProductGalleryMainAdapter(mImages) }
    private var mDataPosition = 0
    private var mAdapterPosition = 0

    private val mMainListener = object : ViewPager2.OnPageChangeCallback() {

        // The callback is registered before the first setCurrentItem in onViewCreated, so this
        // also fills the indicator and carousel for the starting page.
        override fun onPageSelected(position: Int) {
            d("main pos $position")
            mDataPosition = getDataPosition(position)
            d("data pos $mDataPosition")
            mAdapterPosition = position
            // The indicator is 1-based: data index 0 of 5 images shows "1/5".
            mBinding.indicator.text = "${mDataPosition + 1}/${mImages.size}"
            mBinding.carousel.scrollToPosition(mDataPosition)
            selectOnCarousel(position)
        }
    }

    private fun getDataPosition(position: Int): Int {
        return position % mImages.size
    }

    // Start near the middle of the looping pager, aligned so that it maps to initPosition
    private fun getAdapterInitPosition(dataSize: Int, initPosition: Int): Int {
        // Example: with 3 images, Int.MAX_VALUE / 2 is 1073741823, which leaves remainder 0 when
        // divided by 3. Adding initPosition 2 gives 1073741825, which maps back to index 2, with
        // room to swipe either way.
        return (Int.MAX_VALUE / 2) - ((Int.MAX_VALUE / 2) % dataSize) + initPosition
    }

    private fun goBack() {
        navDelegate.sendResult("gallery_position", mCarouselAdapter.realSelectedPosition)
        navDelegate.popBackStack()
    }

    private fun selectOnCarousel(position: Int) {
        mCarouselAdapter.select(getDataPosition(position))
    }

    private fun selectOnMain(position: Int) {
        // Unregistering keeps onPageSelected from firing for this jump; onClick updates the
        // carousel selection itself.
        mBinding.mainPager.unregisterOnPageChangeCallback(mMainListener)
        mBinding.mainPager.setCurrentItem(getAdapterInitPosition(mImages.size,position),abs(mAdapterPosition - position) > mImages.size)
        mBinding.mainPager.registerOnPageChangeCallback(mMainListener)
    }

    private fun setCarouselWidth() {
        // Each thumbnail is counted as 64dp wide. At a density of 3, 4 images make 768px.
        val initWidth = requireContext().let {
            it.dp2px(64F).toInt() * mImages.size
        }
        val screenWidth = requireContext().screenWidth
        // Only a strip narrower than the screen is shrunk to fit its thumbnails; otherwise the
        // layout's own width is kept.
        if (initWidth < screenWidth) {
            ConstraintSet().let {
                it.clone(mBinding.root)
                it.constrainWidth(R.id.carousel, initWidth)
                it.applyTo(mBinding.root)
            }
        }
    }

    override fun onClick(v: View) {
        // The carousel has one row per image, so the row's adapter position is also its data
        // index.
        val position = mBinding.carousel.getChildAdapterPosition(v)
        selectOnMain(position)
        selectOnCarousel(position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to viewLifecycleOwner, so it is removed together with the view.
        mainActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        })
        d("init pos $mInitPosition")
        mDataPosition = mInitPosition
        mAdapterPosition = getAdapterInitPosition(mImages.size,mInitPosition)
        // The background is light grey when the carousel is shown and main_black otherwise.
        mBinding.root.setBackgroundColor(if (mCarouselEnabled) Color.parseColor("#ECEEF0") else ContextCompat.getColor(requireContext(), R.color.main_black))
        mBinding.indicator.visibility = if (mCarouselEnabled) View.GONE else View.VISIBLE
        mBinding.carousel.visibility = if (mCarouselEnabled) View.VISIBLE else View.GONE
        // The order matters: set the adapter, register the listener, then jump to the start page
        // without animation so the listener sees that first page.
        mBinding.mainPager.adapter = mMainAdapter
        mBinding.mainPager.registerOnPageChangeCallback(mMainListener)
        mBinding.mainPager.setCurrentItem(mAdapterPosition, false)
        mBinding.carousel.adapter = mCarouselAdapter
        mBinding.carousel.setHasFixedSize(true)
        mBinding.carousel.addOnScrollListener(mCarouselAdapter.preLoader)
        setCarouselWidth()
        mBinding.closeButton.onClick {
            goBack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is created here because onViewCreated and the other methods rely on this
        // lateinit field.
        mBinding = FragmentProductGalleryScreenBinding.inflate(inflater, container, false)
        return mBinding.root
    }
}
