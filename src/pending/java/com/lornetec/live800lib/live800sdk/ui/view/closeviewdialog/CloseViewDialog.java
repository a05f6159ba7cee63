/*
 * Dialog offering two choices, each forwarded to a CloseViewDialogListener: one area calls onClose
 * and the other calls onFinish. onCreate inflates the layout, binds both click handlers and then
 * caps the window width. Only the two-argument constructor sets the listener, and it also applies
 * the liv_close_dialog_style theme.
 */
package com.lornetec.live800lib.live800sdk.ui.view.closeviewdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lornetec.live800lib.util.ScreenUtil;
import com.lornetec.live800sdk.AppResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CloseViewDialog extends Dialog {
    private CloseViewDialogListener listener;
    public CloseViewDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CloseViewDialog(Context context, CloseViewDialogListener listener) {
        this(context, AppResources.StyleIds.liv_close_dialog_style);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout2.liv_close_view_dialog);
        RelativeLayout close = (RelativeLayout) findViewById(AppResources.Id.liv_close_rl);
        RelativeLayout finish = (RelativeLayout) findViewById(AppResources.Id.liv_finish_rl);
        // Neither handler dismisses the dialog; closing it or acting on the choice is left to the
        // listener.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                listener.onClose();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                listener.onFinish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        int screenWidth = ScreenUtil.getScreenWidth();
        // Multiplying before dividing keeps integer precision: a 1080 px wide screen gives
        // 6*1080/7 = 925, where 1080/7*6 would give 924.
        int width = 6 * screenWidth / 7;
        //根据DP适配来控制客户端宽度
        int dialogWidth = ScreenUtil.dp2px(300.0F);
        // The width is the smaller of 6/7 of the screen and 300 dp, so the dialog fits narrow
        // screens and stops at 300 dp on wide ones, while its height follows the content. This
        // runs after setContentView, once the window has its content.
        getWindow().setLayout(Math.min(width, dialogWidth), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface CloseViewDialogListener {
        void onClose();
        void onFinish();
    }
}
