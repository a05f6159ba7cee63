/*
 * Binds a plain text row of the account screen: a title, an optional description and optional
 * tips, each hidden when null. A tap reports the row's type code to the screen adapter. That call
 * runs inside instrumentation enter and exit calls, together with a click-tracking call.
 */
package cn.lorvidex.confirmed.app.account

import android.view.ViewGroup
import cn.lorvidex.confirmed.app.account.databinding.ItemAccountListNormalBinding
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.show

@NBSInstrumented
class AccountNormalVH(parent: ViewGroup) :
    BaseVH<AccountScreenRvAdapter, ItemAccountListNormalBinding, Any>(
        parent,
        R.layout.item_account_list_normal
    ) {
    /**
     * type is the code passed to adapter.onItemClick on a tap; only null hides description or
     * tips, so an empty string still shows its view.
     */
    class Content(
        var title: String,
        var description: String?,
        var tips: String?,
        val type: Int,
    )

    override fun onBind(adapter: AccountScreenRvAdapter, position: Int, data: Any?) {
        with(dataBinding) {
            // Data that is not Content leaves the holder untouched, so it keeps the text and
            // listener from a previous bind.
            val content = (data as? Content) ?: return
            text.text = content.title
            if (content.description == null) {
                description.gone()
            } else {
                description.show()
                description.text = content.description

            }
            if (content.tips == null) {
                tips.gone()
            } else {
                tips.show()
                tips.text = content.tips
            }
            // The adapter call and the tracking call both run between the enter and exit calls.
            root.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                adapter.onItemClick(content.type)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                NBSActionInstrumentation.onClickEventExit()
            }
        }
    }

}
