/*
 * Adds a global layout listener to the first child of the activity's content frame. Whenever the
 * bottom of the visible window frame changes, it sets that child's height to the new bottom and
 * requests a layout. The listener keeps the instance alive, so assistActivity needs no reference
 * to it.
 */
package com.telvezo.cckf.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Keeps the web view above the soft keyboard: the content view's height follows the visible area.
 */
public class WebViewKeyboardUtils {
    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new WebViewKeyboardUtils(activity);
    }

    private WebViewKeyboardUtils(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        // requestLayout sets off another global layout, and comparing with the last applied height
        // stops that from repeating endlessly.
        if (usableHeightNow != usableHeightPrevious) {
            frameLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
