/*
 * A modal progress dialog with a progress bar and a text line. Both constructors use the same
 * layout and background-less style and cache the two views; they differ only in how cancellation
 * is set. The setters return the dialog so calls can be chained after construction. dismiss logs
 * framework failures instead of passing them on.
 */
package com.telvezo.cckf.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvezo.cckf.R;

public class NetProgressBarDialog extends Dialog {

    private static final String TAG = "NetProgressBarDialog";

    ProgressBar netProgressBar;
    TextView    netProgressBarText;

    public NetProgressBarDialog(@NonNull Context context ) {

        super(context, R.style.vxi_dialog_no_bg_alpha);
        setContentView(R.layout.dialog_vxi_net_progress);

        netProgressBar          = findViewById(R.id.vxi_net_progressbar );
        netProgressBarText      = findViewById(R.id.vxi_net_progressbar_text );

        // This constructor always starts non-cancelable; setCancel can change that later.
        setCancelable(false);

    }

    @Override
    public void dismiss() {
        // Any exception from the framework dismiss is logged under TAG and swallowed, so callers
        // never see it.
        try {
            super.dismiss();
        } catch ( Exception e ) {
            Log.e( TAG, "dismiss: ", e);
        }
    }

    public NetProgressBarDialog setCancel( boolean cancel) {
        setCancelable( cancel );
        return this;
    }

    public NetProgressBarDialog setDesc( String desc ) {
        // The text changes only while the dialog is showing; a description set before show() is
        // dropped, not kept for later.
        if ( super.isShowing() ) {
            netProgressBarText.setText( desc );
        }
        return this;
    }

    public NetProgressBarDialog(@NonNull Context context, boolean cannelAble) {
        super(context, R.style.vxi_dialog_no_bg_alpha);
        setContentView(R.layout.dialog_vxi_net_progress);

        netProgressBar = findViewById(R.id.vxi_net_progressbar);
        netProgressBarText = findViewById(R.id.vxi_net_progressbar_text);

        // The one flag drives both back-key cancel and cancel on touch outside the dialog.
        setCancelable(cannelAble);
        setCanceledOnTouchOutside(cannelAble);

    }

}
