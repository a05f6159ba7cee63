/*
 * Shows a bottom sheet with a wheel picker of gender labels and reports the chosen gender code
 * through a callback. newInstance stores the preselected code and the callback in fields.
 * onCreateView inflates the binding. onViewCreated then runs initView, which needs that binding
 * and fills the wheel from the GENDER table. The close button passes the wheel's current code to
 * the callback and dismisses the sheet, while tapping the empty area dismisses it without calling
 * back.
 */
package cn.lorvidex.confirmed.app.account.ui.userinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.lorvidex.confirmed.app.account.R
import cn.lorvidex.confirmed.app.account.databinding.FragmentPreferredSizeBottomSheetBinding
import cn.lorvidex.confirmed.services.resource.base.BaseDialogFragment
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.orZero

class GenderBottomSheetDialogFragment :
    BaseDialogFragment() {

    /**
     * Code to preselect. With 0, or any code that is not a key of GENDER, setDefaultValue receives
     * a null label.
     */
    private var selected: Int = 0
    private var genderSelected: ((Int) -> Unit)? = null

    private lateinit var mBinding: FragmentPreferredSizeBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentPreferredSizeBottomSheetBinding.inflate(inflater)
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
        return mBinding.root
    }

    companion object {

        const val TAG = "GenderBottomSheetDialogFragment"

        /**
         * linkedMapOf keeps insertion order, so mData and the wheel list code 1 at position 0 and
         * code 2 at position 1.
         */
        val GENDER = linkedMapOf(
            1 to R.string.info_collection_gender_male_text,
            2 to R.string.info_collection_gender_female_text
        )

        fun newInstance(
            selected: Int = 0,
            genderSelected: (Int) -> Unit
        ): GenderBottomSheetDialogFragment {
            val fragment = GenderBottomSheetDialogFragment()
            fragment.selected = selected
            fragment.genderSelected = genderSelected
            return fragment
        }
    }

    /**
     * Built on first use in initView, once the fragment is attached and getString can resolve the
     * labels.
     */
    private val mData by lazy {
        GENDER.map {
            GenderData(
                it.key, getString(it.value)
            )
        }.toList()
    }

    private fun initView() {
        val binding = mBinding

        binding.titleText.setText(getString(R.string.profile_gender))
        // Fixes the wheel area at 200dp, converted to pixels for this device.
        binding.wheelLayout.layoutParams.height = requireContext().dp2px(200f).toInt()
        binding.closeButton.onClick {
            // The wheel position indexes mData, so position 1 reports code 2. A position outside
            // mData makes getOrNull return null, and orZero supplies the fallback value.
            genderSelected?.invoke(mData.getOrNull(mBinding.sizeWheel.currentPosition)?.genderCode.orZero())
            dismissAllowingStateLoss()
        }
        binding.emptyArea.onClick {
            dismissAllowingStateLoss()
        }

        binding.sizeWheel.apply {
            setIndicatorColor(getDesignTokenColor("color/separator/fill/primary"))
            setTextColor(getDesignTokenColor("color/bodytext/fill/subtitle"))
            setSelectedTextColor(getDesignTokenColor("color/bodytext/fill/body"))
            setData(mData)
            // The wheel is preselected by label text rather than by position, so selected = 2 is
            // resolved to its string and that entry is shown.
            setDefaultValue(GENDER[selected]?.let { getString(it) })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
