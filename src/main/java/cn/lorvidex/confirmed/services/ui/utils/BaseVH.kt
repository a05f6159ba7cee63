/*
 * View holder base that inflates a data-binding layout into the parent without attaching it and
 * keeps both the binding and the layout id. BaseRvAdapter calls the untyped onAdapterBind and
 * onAdapterRecycle. These cast to the subclass's adapter and data types and forward to the
 * overridable onBind and onRecycle.
 */
package cn.lorvidex.confirmed.services.ui.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * BaseViewHolder 增加了onRecycle回调
 * @param A 特定的Adapter范型
 */
open class BaseVH<A : RecyclerView.Adapter<*>, DB : ViewDataBinding, T> : RecyclerView.ViewHolder {
    @LayoutRes
    private var layout: Int = -1

    lateinit var dataBinding: DB

    constructor(parent: ViewGroup, @LayoutRes layout: Int) : this(
        layout,
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false)
    )

    private constructor(@LayoutRes layout: Int, binding: DB) : this(binding.root) {
        this.layout = layout
        dataBinding = binding
    }

    private constructor(root: View) : super(root)

    open fun onBind(adapter: A, position: Int, data: T?) {}
    open fun onRecycle(adapter: A) {}

    fun getLayout(): Int {
        return layout
    }

    fun setLayout(layout: Int) {
        this.layout = layout
    }

    fun id(): Int {
        return layout
    }

    /**
     * 这个方法只会在Adapter的 onBindViewHolder方法中被回调 切记!
     */
    @Suppress("UNCHECKED_CAST")
    fun onAdapterBind(adapter: BaseRvAdapter, position: Int, data: Any?) {
        // The casts are unchecked under erasure, so a wrong adapter or data type fails only where
        // the subclass first uses the value.
        onBind(adapter as A, position, data as T)
    }

    /**
     * 这个方法只会在Adapter的 onViewRecycled方法中被回调 切记!
     */
    @Suppress("UNCHECKED_CAST")
    fun onAdapterRecycle(adapter: BaseRvAdapter) {
        onRecycle(adapter as A)
    }
}
