package cn.lorvidex.confirmed.services.ui.utils

import android.view.ViewGroup

import cn.lorvidex.confirmed.services.ui.R

class EmptyVH(parent: ViewGroup) : BaseVH(parent, R.layout.item_empty)
