/*
 * An edit text that runs init from every constructor, setting one background drawable and a 12sp
 * text size; the two overrides only pass their arguments to the superclass.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage;

import androidx.annotation.DrawableRes;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import com.lornetec.live800sdk.AppResources;

public class MarkEditText extends AppCompatEditText {

    public MarkEditText(Context context) {
        super(context);
        init(context);
    }

    public MarkEditText(Context context, AttributeSet attrs){
        super(context,attrs);
        init(context);
    }

    public MarkEditText(Context context, AttributeSet attrs,int defStyleAttr){
        super(context,attrs,defStyleAttr);
        init(context);

    }

    /**
     * init runs after the superclass constructor, so its background and text size replace any set
     * by XML attributes.
     */
    public void init(Context context){
        this.setBackgroundResource(AppResources.DrawableIds.mark_edit_text_background);
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    }


    @Override
    public void setBackgroundResource(@DrawableRes int resid) {
        super.setBackgroundResource(resid);
    }

    public void setTextSize(int unit, int size) {
        super.setTextSize(unit, size);
    }
}
