/*
 * A view holder for the inner countdown adapter that only supplies its layout. It overrides
 * nothing, so its behaviour comes entirely from BaseVH.
 */
package cn.lorvidex.confirmed.app.home

import android.view.ViewGroup
import cn.lorvidex.confirmed.app.home.databinding.ItemHomeScreenListTypeCountdownPhBinding
import cn.lorvidex.confirmed.services.ui.utils.BaseVH

class ListCountdownPlaceHolderItemVH(parent: ViewGroup) :
    BaseVH<HomeCountdownInnerAdapter, ItemHomeScreenListTypeCountdownPhBinding, Any>(
        parent,
        R.layout.item_home_screen_list_type_countdown_ph
    )
