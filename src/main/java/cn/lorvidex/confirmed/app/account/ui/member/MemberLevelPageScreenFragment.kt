/*
 * Shows one member-level page as a list. The PageData arrives through the fragment arguments, is
 * turned into adapter entities, and fills a RecyclerView. onCreateView inflates the binding, and
 * onViewCreated then sets up the adapter, the divider decoration and the entity list, so the
 * binding must exist before that step.
 */
package cn.lorvidex.confirmed.app.account.ui.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.confirmed.app.account.R
import cn.lorvidex.confirmed.app.account.databinding.FragmentMemberLevelPageBinding
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.widget.NormalItemDecoration
import cn.lorvidex.confirmed.services.ui.utils.AdapterEntity

@FragmentTag(
    name = "MemberLevelPageScreenFragment",
    screenViewName = "Account - member level"
)
@SensorTag(category = "profile", page = "profile")
class MemberLevelPageScreenFragment : BaseScreenFragment() {

    /**
     * Read once on first use, in onViewCreated; the key must match the one newInstance writes, and
     * requireArguments throws if the fragment was built without arguments.
     */
    private val pagerData by lazy { requireArguments().getSerializable("pagerData") as MemberLevelScreenFragment.PageData }
    private lateinit var binding: FragmentMemberLevelPageBinding
    private lateinit var adapter: MemberLevelListRvAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMemberLevelPageBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = MemberLevelListRvAdapter()

        binding.recyclerView.let { rv ->
            rv.adapter = adapter
            val itemDecoration = NormalItemDecoration(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.divider_shop_product_list_item
                )
            )
            // no divider under the header row
            itemDecoration.avoidPos = { position -> position == 0 }
            rv.addItemDecoration(itemDecoration)
        }

        // For an itemList of three items this yields four entities: the header at position 0 with
        // type 1, then the items at positions 1 to 3 with type 2.
        adapter.setEntityList(
            pagerData.itemList.asIterable()
                .map {
                    // Each item's icon background takes the page title colour, which changes the
                    // item objects held by pagerData.
                    it.iconBgColor = pagerData.contentTitleColor
                    AdapterEntity(2, it)
                }
                .toMutableList()
                .apply { add(0, AdapterEntity(1, pagerData)) }
        )
    }

    companion object {
        fun newInstance(pagerData: MemberLevelScreenFragment.PageData) = MemberLevelPageScreenFragment().apply {
            arguments = bundleOf("pagerData" to pagerData)
        }
    }
}
