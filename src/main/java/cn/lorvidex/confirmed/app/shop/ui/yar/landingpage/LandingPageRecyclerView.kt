/*
 * Plain RecyclerView subclass with no added behaviour; @JvmOverloads generates the constructors
 * that layout inflation calls.
 */
package cn.lorvidex.confirmed.app.shop.ui.yar.landingpage

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class LandingPageRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
}
