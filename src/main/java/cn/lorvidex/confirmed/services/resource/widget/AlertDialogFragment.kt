package cn.lorvidex.confirmed.services.resource.widget

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class AlertDialogFragment(private val func: NativeAlertDialog.Builder.() -> Unit = {}) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = NativeAlertDialog.Builder(requireActivity())
        // The caller's block configures the builder, and the Dialog returned by show() becomes
        // this fragment's dialog. The block is not saved, so a dialog that the system re-creates
        // gets the empty default block.
        builder.build(func)
        return builder.show()
    }

}
