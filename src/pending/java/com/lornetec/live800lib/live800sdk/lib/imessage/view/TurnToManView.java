/*
 * Inflates a layout holding a text view inside an inner linear layout and exposes setters that
 * pass values to those children. It can also cap its own width during measuring: maxWidthPixels
 * starts at -1, which means no cap.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.view;

import annotation.ExposedApi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornetec.live800sdk.AppResources;

public class TurnToManView extends LinearLayout {
  public  TextView textView;
   private LinearLayout ll;

  /**
   * Any value of zero or below turns the cap off.
   */
  private int maxWidthPixels = -1;

    public TurnToManView(Context context) {
        super(context);
        initView(context);
    }

    public TurnToManView(Context context, @ExposedApi AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TurnToManView(Context context, @ExposedApi AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(AppResources.Layout2.turn_to_man_view, this);
        textView = inflate.findViewById(AppResources.Id.turn_to_man_text);
        ll=inflate.findViewById(AppResources.Id.turn_to_man_layout);
    }

    /**
     * The width is narrowed only when a positive cap is below the offered size, and the original
     * mode is kept. With 1080 px offered and a cap of 600, the spec becomes 600 in the same mode.
     * With a cap of 1200 the spec stays as it was.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (maxWidthPixels > 0 && maxWidthPixels < availableWidth) {
            int measureMode = MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidthPixels, measureMode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    /**
     * This overloads rather than overrides View.setLayoutParams. Calls made with a
     * LinearLayout.LayoutParams argument resize the inner layout, not this view.
     */
    public void setLayoutParams(LinearLayout.LayoutParams layoutParams){
        ll.setLayoutParams(layoutParams);

    }
    /**
     * Caps only the text view. setMaxWidthPixels caps the whole view and does not request a
     * layout, so its value is used at the next measure pass.
     */
    public void setMax(int max){
         textView.setMaxWidth(max);
    }
    public void setMaxWidthPixels(int maxWidthPixels) {
        this.maxWidthPixels = maxWidthPixels;
    }
    public void setText(String text){
        textView.setText(text);
    }
}
