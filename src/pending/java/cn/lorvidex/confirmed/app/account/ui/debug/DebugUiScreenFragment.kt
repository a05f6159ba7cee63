/*
 * Debug screen that shows a five-column grid of the app's theme color resources and a button that
 * opens a sample alert. onCreateView inflates the binding, and onViewCreated fills the grid
 * through ColorAdapter and wires the button to showSuccessDialog.
 */
package cn.lorvidex.confirmed.app.account.ui.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import cn.lorvidex.confirmed.services.ui.R

import core.app.modules.features.account.databinding.DebugUiScreenBinding
import core.app.modules.features.account.ui.debug.ColorAdapter
import core.app.modules.services.resource.screen.BaseScreenFragment

class DebugUiScreenFragment : BaseScreenFragment() {

    private lateinit var binding: DebugUiScreenBinding

    /**
     * Builds the alert on the given fragment with a title, a message and a single positive button,
     * and lets the user cancel it.
     */
    private fun showSuccessDialog(fragment: DebugUiScreenFragment, anchor: View?) {
        fragment.showCoreAlert {
            setTitle(fragment.getString(R.string.apply_exchange_success))
            setMessage(fragment.getString(R.string.exchange_submit_logistics_in_72_hours_after_approve))
            setPositiveText(fragment.getString(R.string.language_yes))
            setCancelable(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // With attachToRoot set to false, the root is returned unattached, and the fragment adds
        // it to the container itself.
        binding = DebugUiScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list holds color resource ids, not resolved color values, and ColorAdapter receives
        // them in this order.
        val colors = arrayListOf<Int>()
        colors.add(R.color.main_confirmed_blue)
        colors.add(R.color.main_yeezy_yellow)
        colors.add(R.color.main_original_grey)
        colors.add(R.color.main_white)
        colors.add(R.color.main_black)
        colors.add(R.color.other_black)
        colors.add(R.color.other_member_gold)
        colors.add(R.color.other_member_silver)
        colors.add(R.color.other_member_bronze)
        colors.add(R.color.other_error)
        colors.add(R.color.light_bg_grey_1)
        colors.add(R.color.light_bg_grey_2)
        colors.add(R.color.light_bg_grey_3)
        colors.add(R.color.light_bg_grey_4)
        colors.add(R.color.dark_bg_grey_1)
        colors.add(R.color.dark_bg_grey_2)
        colors.add(R.color.dark_bg_grey_3)
        colors.add(R.color.dark_bg_grey_4)
        val adapter = ColorAdapter(colors)
        binding.recyclerView.adapter = adapter
        // A span count of 5 lays out the 18 entries in four rows, and the last row holds three.
        val layoutManager = GridLayoutManager(requireActivity(), 5)
        binding.recyclerView.layoutManager = layoutManager
        // The listener's parameter is the clicked button, which is passed on as the anchor.
        binding.actionButton.setOnClickListener { anchor: View? ->
            showSuccessDialog(this@DebugUiScreenFragment, anchor)
        }
    }
}
