/*
 * Shows one product as a dialog with its image, name, time and id, plus a checkbox whose changes
 * go back to the caller through a callback. newInstance puts the display values in the arguments
 * bundle and the callback in a field. The lazy properties read the bundle only when first used,
 * which is after the view exists. onCreateView inflates the binding, and onViewCreated fills it
 * in, picking the name's alignment from how many lines the text needs at a fixed width.
 */
package cn.lorvidex.confirmed.app.shop.ui.yar.shoesdetail

import android.os.Bundle
import android.text.StaticLayout
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import cn.lorvidex.confirmed.app.shop.databinding.FragmentShoesDetailScreenBinding
import cn.lorvidex.confirmed.services.resource.base.BaseDialogFragment
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.onClick

@NBSInstrumented
class ShoesDetailScreenFragment : BaseDialogFragment() {

    private lateinit var mBinding: FragmentShoesDetailScreenBinding

    private val imageUrl by lazy { requireArguments().getString("imageUrl") }
    private val name by lazy { requireArguments().getString("name") }
    private val time by lazy { requireArguments().getString("time") }
    private val id by lazy { requireArguments().getString("id") }
    /**
     * Read with get and a nullable cast so a null passed to newInstance stays null; onViewCreated
     * then treats null as unchecked.
     */
    private val isChecked by lazy { requireArguments().get("isChecked") as Boolean? }

    /**
     * Defaults to a no-op, so the checkbox listener can always call it without a null check.
     */
    private var onCheck: (id: String, checked: Boolean) -> Unit = { _, _ -> }

    companion object {
        /**
         * Alpha on a 0–255 scale, so 204 makes the root background 80 percent opaque.
         */
        const val ITEM_BACKGROUND = 204
        /**
         * Width in dp that the name is measured against; on a 3x density screen it comes to 720
         * px.
         */
        const val ITEM_NAME_WIDTH = 240.0f

        fun newInstance(
            imageUrl: String?,
            name: String?,
            time: String?,
            id: String?,
            isChecked: Boolean?,
            onCheck: (id: String, checked: Boolean) -> Unit
        ): ShoesDetailScreenFragment {
            // The values go into the arguments, which a dialog that the system re-creates gets
            // back; onCheck is a field, so such a dialog reports checkbox changes to no one.
            return ShoesDetailScreenFragment().also {
                it.arguments = bundleOf("imageUrl" to imageUrl, "name" to name, "time" to time, "id" to id,
                    "isChecked" to isChecked)
                it.onCheck = onCheck
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentShoesDetailScreenBinding.inflate(inflater, container, false)
        return mBinding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.run {

            // The drawable is mutated first so the alpha change stays on this view and does not
            // reach other views sharing the same drawable state.
            rootView.background.mutate().alpha = ITEM_BACKGROUND
            imageUrl?.let { image.load(it) }
            (this@ShoesDetailScreenFragment.name ?: "").run {
                name.text = this@run
                // 检测当前文字最大长度
                StaticLayout.Builder.obtain(
                    this@run, 0, this@run.length, name.paint,
                    context?.dp2px(ITEM_NAME_WIDTH)?.toInt() ?: 0
                )
                    .build()
                    .lineCount
                    .takeIf { it > 2 } // 超过2行文字居左
                    ?.let {
                        // Only reached when the measured text needs three or more lines; for one
                        // or two lines the gravity from the layout stays as it is.
                        name.gravity = Gravity.LEFT
                    }
            }
            // A missing id falls back to empty text, so time "10:00" with id "42" shows "10:00 |
            // 42", and with no id it shows "10:00 | ".
            time.text = "${this@ShoesDetailScreenFragment.time} | ${id ?: ""}"
            checkbox.isChecked = isChecked ?: false
            close.onClick {
                dismiss()
            }
            // The listener is set after the initial checked state, so filling in the view does not
            // fire onCheck.
            checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                id?.run {
                    onCheck.invoke(this, isChecked)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
        }
    }
}
