/*
 * Copies the plain text of a SpannableString to the system clipboard.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableString;

import com.lornetec.live800lib.sdk.d.SpannableConverter;

/**
 * @Description: 复制工具类
 */

public class ClipboardUtil {


    /**
     * 复制
     *
     * @param text
     */
    public static void copy(SpannableString text, Context context) {
        // Null text or a null context throws IllegalArgumentException instead of failing later
        // inside the conversion or the service lookup.
        if (context == null || text == null) {
            throw new IllegalArgumentException("param is null");
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", SpannableConverter.getInstance().toText(text));
        // If the clipboard service is unavailable, the copy is skipped and no error is reported.
        if (cm != null) {
            cm.setPrimaryClip(clipData);
        }
    }

}
