/*
 * A RecyclerView subclass that adds no behaviour; @JvmOverloads generates the constructors that
 * inflation from XML and code need.
 */
package cn.lorvidex.confirmed.app.home

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class HomeRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

}
