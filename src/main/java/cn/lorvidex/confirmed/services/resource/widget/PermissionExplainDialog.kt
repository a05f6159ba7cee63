/*
 * Shows a permission rationale as a styled alert for PermissionX, which drives the request through
 * the views this dialog returns. onCreate inflates the binding, then sizes the window, then fills
 * in text and visibility. Because the binding only exists after onCreate, getPositiveButton and
 * getNegativeButton must not be called before the dialog has been created. getPermissionsToRequest
 * returns the list passed in.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.databinding.DialogNativeAlertBinding
import com.taltarex.lib.utils.ktx.dp2px
import com.permissionx.guolindev.dialog.RationaleDialog

/**
 * An explanation dialog whose buttons are handed to RationaleDialog through getPositiveButton
 * and getNegativeButton.
 */
class PermissionExplainDialog(
    context: Context,
    private val permissions: List<String>,
    private val title: String,
    private val message: String,
    private val positiveText: String? = context.getString(R.string.permission_granted),
    private val negativeText: String? = context.getString(R.string.permission_denied),
) : RationaleDialog(context, R.style.Theme_Confirmed_Dialog_Alert) {
    /**
     * Null until onCreate. The !! accessors below depend on that order.
     */
    private var binding: DialogNativeAlertBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before initView, which reads the inflated children.
        binding = DialogNativeAlertBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        initDialog()
        initView()
    }

    private fun initDialog() {
        window?.run {
            setDimAmount(0.72f)
            // A 36dp horizontal inset on the decor view, combined with MATCH_PARENT width, leaves
            // the dialog full width minus those margins.
            decorView.setPadding(
                this@PermissionExplainDialog.context.dp2px(36f).toInt(), 0,
                this@PermissionExplainDialog.context.dp2px(36f).toInt(), 0
            )
            attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                // Lets the window extend into display cutout areas on the short edges.
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        // Neither back nor an outside tap dismisses the dialog, so it closes only through its
        // buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun initView() {
        binding?.run {
            // Dims the deny button relative to the grant button.
            negativeButton.alpha = 0.52f
            // Empty title or message strings hide their views instead of leaving blank space.
            title.isVisible = this@PermissionExplainDialog.title.isNotEmpty()
            message.isVisible = this@PermissionExplainDialog.message.isNotEmpty()

            // Both buttons depend on the message, not the title. An empty message hides both
            // buttons.
            positiveButton.isVisible = this@PermissionExplainDialog.message.isNotEmpty()
            negativeButton.isVisible = this@PermissionExplainDialog.message.isNotEmpty()

            title.text = this@PermissionExplainDialog.title
            message.text = this@PermissionExplainDialog.message

            // Defaults come from the permission_granted and permission_denied strings unless the
            // caller passes other text.
            positiveButton.text = this@PermissionExplainDialog.positiveText
            negativeButton.text = this@PermissionExplainDialog.negativeText
        }
    }

    override fun getNegativeButton(): View {
        return binding!!.negativeButton
    }

    override fun getPermissionsToRequest(): List<String> {
        return permissions
    }

    override fun getPositiveButton(): View {
        return binding!!.positiveButton
    }
}
