/*
 * Shows an endorser's introduction as a queued dialog: the constructor sets the inflated view,
 * wires the close button, hands the name to the printer view and expands the frame. Once the name
 * stops typing, the description is handed over. show and dismiss report to the manager after the
 * platform call.
 */
package cn.lorvidex.confirmed.app.storyline.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import cn.lorvidex.confirmed.app.storyline.databinding.DialogEndorserIntroduceDetailBinding
import cn.lorvidex.confirmed.services.entity.storyline.Event
import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.widget.PriorityDialog
import cn.lorvidex.confirmed.services.resource.widget.PriorityDialogManager
import com.taltarex.lib.utils.ktx.onClick

/**
 * An endorser's introduction: the frame expands, then the name and the description are typed out.
 * Shown through the activity's dialog manager like the other queued dialogs.
 */
class EndorserIntroduceDetailDialog private constructor(
    context: Context,
    private val mManager: PriorityDialogManager,
    private val endorser: Event.Endorser
) : AlertDialog(context, R.style.Theme_Confirmed_Dialog_Alert), PriorityDialog {

    private val mBinding = DialogEndorserIntroduceDetailBinding.inflate(LayoutInflater.from(context))

    init {
        setView(mBinding.root)
        mBinding.closeButton.onClick { dismiss() }
        mBinding.nameTextView.bindText(endorser.name)
        // The description is bound only when the name reports onTypeStop, so the two are typed one
        // after the other rather than together.
        mBinding.nameTextView.setTypeListener(object : AdiPrinterTextView.OnTypeListener {
            override fun onTypeStop() {
                mBinding.descTextView.bindText(endorser.description)
            }
        })
        mBinding.expandedLayout.expand()
    }

    override fun show() {
        super.show()
        mManager.onShow(this)
    }

    /**
     * The close button goes through this override, so its dismissal is reported to the manager as
     * well.
     */
    override fun dismiss() {
        super.dismiss()
        mManager.onDismiss(this)
    }

    override fun popup() = show()

    override val manager: PriorityDialogManager get() = mManager

    override val priority: Int get() = PriorityDialog.POPUP_PRIORITY_NORMAL

    /**
     * The constructor is private, so a dialog is only made here, with its manager and endorser
     * fixed for its lifetime.
     */
    class Builder(private val context: Context) {
        fun build(manager: PriorityDialogManager, endorser: Event.Endorser) =
            EndorserIntroduceDetailDialog(context, manager, endorser)
    }
}
