/*
 * Base activity for the SDK's screens. Each instance is registered with the SDK navigator in
 * onCreate and removed in onDestroy, so the navigator tracks each live screen. onCreate also
 * applies the configured screen orientation, except in MediaActivity subclasses. On its first
 * onStart each instance sets dark or light status bar text from the theme configuration, and new
 * intents are passed to the push tracking helper. The soft-input helpers remember the last mode
 * they set, so repeated calls do not touch the window again.
 */
package com.lornetec.live800lib.live800sdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lornetec.live800lib.live800sdk.ui.media.MediaActivity;
import com.lornetec.live800lib.sdk.core.LiveSdkManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class BaseActivity extends Activity {
    /**
     * -1 matches neither mode value used below, so the first call to either helper always reaches
     * the window.
     */
    private int currentSoftInputMode = -1;
    private boolean isStatusBarAdaptThemeMode = false;

    public void setSoftInputAdjustResize() {
        // Only a mode set through these helpers is remembered; a mode set on the window some other
        // way is not seen here.
        if (this.currentSoftInputMode != 19) {
            this.getWindow().setSoftInputMode(19);
            this.currentSoftInputMode = 19;
        }

    }

    public void setSoftInputAdjustPan() {
        if (this.currentSoftInputMode != 35) {
            this.getWindow().setSoftInputMode(35);
            this.currentSoftInputMode = 35;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LiveSdkManager.getNavigator().register(this);
        // MediaActivity screens keep whatever orientation they otherwise have.
        if (this instanceof MediaActivity) {
            //媒体后台不设置方向
        } else {
            setRequestedOrientation(LiveSdkManager.getConfig().getScreenOrientation());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LiveSdkManager.getNavigator().unregister(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        //推送应用内打开页面打点
        PushAutoTrackHelper.onNewIntent(BaseActivity.this, intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The flag limits this to the first start of each instance; later starts leave the decor
        // flags as they are.
        if (!isStatusBarAdaptThemeMode) {
            boolean isNavigationBarLight = LiveSdkManager.getConfig().getThemeConfig().isLIVNavigationBarLight();

            View decorView = getWindow().getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // OR sets only the light-status-bar bit, and AND with its complement clears only that
            // bit, so any other visibility flags on the decor view survive.
            decorView.setSystemUiVisibility(isNavigationBarLight
                    ? systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR    // 状态栏颜色为白色，字体颜色偏黑
                    : systemUiVisibility & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));  // 状态栏颜色为黑色，字体颜色偏白
            isStatusBarAdaptThemeMode = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
