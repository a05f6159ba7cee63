/*
 * Shows a list of series products in a bottom sheet whose height grows with the number of rows, up
 * to a cap below the top of the screen. newInstance puts the list into the arguments, and the
 * lazily read seriesProducts feeds the view model, the adapter and the height calculation.
 * onViewCreated binds the layout to the view model, sets itself as navigator, sizes the
 * RecyclerView and then attaches the adapter. A row tap calls goPdp, which dismisses the sheet
 * before passing the link to navDelegate.
 */
package cn.lorvidex.confirmed.app.shop.ui.editorial

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import cn.lorvidex.confirmed.app.shop.databinding.FragmentSeriesBottomSheetDialogBinding
import cn.lorvidex.confirmed.services.entity.editorial.RichContent
import cn.lorvidex.confirmed.services.resource.base.BaseBottomSheetDialogFragment

import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.screenHeight

import kotlin.math.min

/**
 * 系列信息底部弹窗Fragment.
 */
class SeriesBottomSheetDialogFragment : BaseBottomSheetDialogFragment(),
    SeriesBottomSheetDialogViewModel.Navigator {

    private val mVm by viewModels<SeriesBottomSheetDialogViewModel>()
    private lateinit var mBinding: FragmentSeriesBottomSheetDialogBinding
    private lateinit var mAdapter: SeriesAdapter
    /**
     * The list is read from the arguments once. A missing entry gives an empty list, so the sheet
     * is then only as tall as its header.
     */
    private val seriesProducts: List<RichContent> by lazy {
        arguments?.getSerializable("seriesProducts") as ArrayList<RichContent>? ?: listOf()
    }

    override fun close() = dismiss()

    override val bottomSheetHeight: Int
        get() = getHeight(requireContext())

    /**
     * Wanted height is HEIGHT_HEADER plus HEIGHT_ITEM per product, capped at screen height minus
     * HEIGHT_TOP_SPACE. For example, 3 products want dp2px(60 + 405 = 465). With 10 products it is
     * dp2px(1410), which on most phones exceeds the cap and is cut down to it.
     */
    private fun getHeight(context: Context): Int {
        val maxHeight = context.screenHeight - context.dp2px(HEIGHT_TOP_SPACE).toInt()
        return min(
            context.dp2px(HEIGHT_HEADER + HEIGHT_ITEM * seriesProducts.size).toInt(),
            maxHeight
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentSeriesBottomSheetDialogBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.run {
            setViewModel(mVm)
            setLifecycleOwner(viewLifecycleOwner)
        }
        mVm.navigator = this
        // seriesProducts comes from the arguments that newInstance sets. Without them the list and
        // the height both fall back to an empty list.
        mVm.itemList = seriesProducts

        setUpHeight(view.context)
        initView()
        initObserver()
    }

    private fun setUpHeight(context: Context) {
        //设置弹框高度
        mBinding.sizeRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            val lp = layoutParams
            // The list gets the sheet height minus the header. With 3 products that is dp2px(465)
            // - dp2px(60), which leaves room for the three 135 dp rows. When the cap applies, the
            // rows scroll.
            lp.height = getHeight(context) - context.dp2px(HEIGHT_HEADER).toInt()
            layoutParams = lp
        }
    }

    private fun initView() {
        mAdapter = SeriesAdapter(this, mVm, seriesProducts)
        mBinding.sizeRecyclerView.adapter = mAdapter
    }

    fun goPdp(url: String) {
        // The sheet is dismissed first, and then navDelegate handles the url, even when it is
        // empty.
        close()
        navDelegate.handleDeepLink(url)
    }

    private fun initObserver() {

    }

    companion object {
        const val TAG = "Series"
        /**
         * These sizes are in dp and are converted with dp2px in getHeight and setUpHeight.
         */
        const val HEIGHT_TOP_SPACE = 150f
        const val HEIGHT_HEADER = 60f
        const val HEIGHT_ITEM = 135f


        /**
         * The product list decides both the rows and the sheet height, so it goes into the
         * arguments, which the sheet gets back when the system re-creates it.
         */
        fun newInstance(seriesProducts: List<RichContent>) =
            SeriesBottomSheetDialogFragment().apply {
                arguments = Bundle().apply { putSerializable("seriesProducts", ArrayList(seriesProducts)) }
            }
    }
}
