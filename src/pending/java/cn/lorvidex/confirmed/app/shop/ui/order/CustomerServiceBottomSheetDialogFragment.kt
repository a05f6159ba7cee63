/*
 * Shows a customer-service sheet with three actions: close the sheet, open a chat, or dial the
 * operations phone number. The chat id and name come from the arguments that newInstance sets, are
 * read lazily, and are passed unchanged to ChatNavigator. The click listeners are attached in
 * onViewCreated, after the binding has been inflated.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import cn.lorvidex.confirmed.app.core.ui.BaseBottomSheetDialogFragment
import cn.lorvidex.confirmed.app.shop.R
import com.app.shared.common.core.util.chat.ChatNavigator
import com.app.shared.common.shop.databinding.FragmentCustomerServiceBottomSheetBinding
import dagger.hilt.android.AndroidEntryPoint
import dev.toolkit.base.util.PhoneUtils
import dev.toolkit.base.util.view.singleClick

/** 客服窗口 */
@AndroidEntryPoint
class CustomerServiceBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Read from the arguments that newInstance sets, so a sheet rebuilt by the system has them too, and
     * passed unchanged to ChatNavigator; either may be null.
     */
    private val chatId: String? by lazy { arguments?.getString("chatId") }
    private val chatName: String? by lazy { arguments?.getString("chatName") }
    private lateinit var mBinding: FragmentCustomerServiceBottomSheetBinding

    /**
     * Returns false from the base class's collapse hook.
     */
    override fun canCollapse() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentCustomerServiceBottomSheetBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.lifecycleOwner = viewLifecycleOwner
        setUpClickListeners()
    }

    private fun setUpClickListeners() {
        singleClick(mBinding.close) { dismiss() }
        singleClick(mBinding.chatGroup) {
            // When the fragment is no longer attached to an activity, the chat tap does nothing.
            activity?.run {
                ChatNavigator.startChat(this, chatId, chatName)
            }
        }
        singleClick(mBinding.callGroup) {
            // The number to dial is taken from a string resource, not from the arguments.
            PhoneUtils.dial(getString(R.string.operation_phone_number))
        }
    }

    companion object {
        const val TAG = "CustomerService"

        /**
         * Use this instead of the constructor so the chat id and name are in the arguments.
         */
        fun newInstance(chatId: String?, chatName: String?) =
            CustomerServiceBottomSheetDialogFragment().apply {
                // These keys must match the ones the lazy fields read; a null value there is read
                // back as null.
                arguments = bundleOf("chatId" to chatId, "chatName" to chatName)
            }
    }
}
