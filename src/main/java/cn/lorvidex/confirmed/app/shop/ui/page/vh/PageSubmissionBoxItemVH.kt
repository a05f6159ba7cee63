/*
 * Binds a submission-box page module into a list row, where the user can type and post text
 * feedback. onBind shows the title and a language-dependent hint, and restores draft text from the
 * page view model. It also sets whether the submit button can be used. The row's root view is
 * tagged with the entry id, and the submit callback reads that id back to post the text. Draft
 * text lives in the view model's cachedSubmissionText: it is stored before posting and cleared on
 * success. The second callback of postArticleTextFeedback leads to the auth graph through the nav
 * host.
 */
package cn.lorvidex.confirmed.app.shop.ui.page.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.analytics.EditorialTrackerUtil
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageSubmissionBoxBinding
import cn.lorvidex.confirmed.app.shop.ui.page.PageScreenViewModel
import cn.lorvidex.confirmed.services.entity.page.SubmissionBoxPageModule
import cn.lorvidex.confirmed.services.resource.base.MainNavDelegate
import cn.lorvidex.confirmed.services.ui.utils.findNavHostFragment
import com.taltarex.lib.utils.ktx.doOnTextChanged

class PageSubmissionBoxItemVH private constructor(
    val dataBinding: ItemPageSubmissionBoxBinding,
    val trackerUtil: EditorialTrackerUtil? // 埋点工具类
) : RecyclerView.ViewHolder(dataBinding.root) {

    companion object {
        private const val MAX_INPUT_LENGTH = 140

        fun getLayoutId(): Int = R.layout.item_page_submission_box

        fun create(parent: ViewGroup, trackerUtil: EditorialTrackerUtil?): PageSubmissionBoxItemVH {
            val dataBinding: ItemPageSubmissionBoxBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                getLayoutId(), parent, false
            )
            return PageSubmissionBoxItemVH(dataBinding, trackerUtil)
        }
    }

    /**
     * The holder is reused across binds, so this flag makes doOnTextChanged attach only once and
     * stops repeated onBind calls from stacking text listeners.
     */
    private var textListenerAttached = false

    /**
     * Uses tipsZh only when the app language is Chinese and tipsZh is not blank; in every other
     * case it falls back to tips, which may itself be null.
     */
    private fun geTips(model: SubmissionBoxPageModule): String? {
        if (AppSpManager.instance.isChinese) {
            if (!model.tipsZh.isNullOrBlank()) {
                return model.tipsZh
            }
        }
        return model.tips
    }

    fun onBind(
        entry: SubmissionBoxPageModule,
        fragment: Fragment,
        pageVM: PageScreenViewModel?,
        onCommentSuccess: () -> Unit
    ) {
        // ViewHolder记录ID
        dataBinding.root.tag = entry.id
        // Read before the flag is set, so only the first bind of this holder sees true.
        val attachTextListener = !textListenerAttached
        textListenerAttached = true

        dataBinding.titleText.text = entry.title
        dataBinding.messageEdit.hint = geTips(entry)
        dataBinding.messageEdit.isVerticalScrollBarEnabled = true
        // On the first bind this runs before the text listener is attached, so the button state for
        // restored text is set at the end of onBind.
        dataBinding.messageEdit.setText(pageVM?.cachedSubmissionText)

        // The isMaxLength flag comes from doOnTextChanged for MAX_INPUT_LENGTH, so reaching that
        // limit disables the button even when there is text.
        if (attachTextListener) dataBinding.messageEdit.doOnTextChanged(maxLength = MAX_INPUT_LENGTH) { text, isMaxLength ->
            // 有内容且没有达到最大输入长度，才允许提交 (0: 可用, 2: 不可用)
            if (!text.isNullOrEmpty() && !isMaxLength) {
                dataBinding.submitButton.setButtonState(0)
            } else {
                dataBinding.submitButton.setButtonState(2)
            }
        }

        // Asking the parent not to intercept lets the multi-line edit scroll inside the list;
        // returning false leaves normal touch handling to the EditText.
        dataBinding.messageEdit.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }

        dataBinding.submitButton.setOnButtonClickCallback {
            // The draft is cached before posting, so the text survives a rebind if the post does
            // not succeed.
            pageVM?.cachedSubmissionText = dataBinding.messageEdit.text

            val rootView = dataBinding.root
            // The id is read back from the tag set at the top of onBind; a missing or non-String
            // tag gives an empty id.
            val id = rootView.tag as? String ?: ""

            pageVM?.postArticleTextFeedback(id, dataBinding.messageEdit.text?.toString() ?: "", {
                // 提交成功
                dataBinding.messageEdit.text?.clear()
                pageVM?.cachedSubmissionText = null

                onCommentSuccess()

            }, {
                // 未登录
                login(fragment)
            })
        }

        // This has the same outcome as the listener but checks only for empty text, not length, so
        // restored text sets the button state on every bind.
        if (!pageVM?.cachedSubmissionText.isNullOrEmpty()) {
            dataBinding.submitButton.setButtonState(0)
        } else {
            dataBinding.submitButton.setButtonState(2)
        }
    }

    private fun login(fragment: Fragment) {
        val navFragment = fragment.findNavHostFragment()
        if (navFragment is MainNavDelegate) {
            navFragment.toAuthGraph()
        }
    }
}
