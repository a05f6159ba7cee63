/*
 * Binds the item_empty layout through BaseVH for any adapter and item type, adding no logic of its
 * own.
 */
package cn.lorvidex.confirmed.services.ui.utils

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.lorvidex.confirmed.services.ui.R
import cn.lorvidex.confirmed.services.ui.databinding.ItemEmptyBinding

class EmptyVH(parent: ViewGroup) : BaseVH<RecyclerView.Adapter<*>, ItemEmptyBinding, Any>(parent, R.layout.item_empty)
