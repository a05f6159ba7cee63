/*
 * Builds a satisfaction-rating dialog with five face icons, a label, a text box and a submit
 * button. careat inflates the layout, wires one click handler per icon to changeUiByStatus, and
 * starts with index 0 selected. Each selection change shows the chosen icon as a full-opacity
 * animated GIF and dims the previously chosen icon to a static image. oldPosition is the single
 * piece of selection state shared by the click handlers and the submit handler. Submit passes that
 * index, its label and the typed text to the listener. Tapping the root layout dismisses the
 * dialog.
 */
package com.lornetec.live800lib.live800sdk.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornetec.live800sdk.AppResources;
import com.lornetec.third.glide.DrawableTypeRequest;
import com.lornetec.third.glide.Glide;
import com.lornetec.third.glide.load.engine.DiskCacheStrategy;

public class EvaluateDialog {

    public EditText et;
    private TextView tv;
    public Button button;

    /**
     * The five rating icons, in order from most to least satisfied. Index n uses entry n of
     * STATIC_SERVICES, SERVICES and hint.
     */
    public ImageView v0, v1, v2, v3, v4;

    public  RelativeLayout relativeLayout;

    //记录五个满意度前一个被点击状态位置和图片
    private int oldPosition = 0;
    private String Content = "";

    private Dialog dialog;

    public onSubmitListener onSubmitListener;

    /**
     * Static and animated images for each rating, indexed the same way as the icons. A selected
     * icon gets its SERVICES entry and an unselected one gets its STATIC_SERVICES entry.
     */
    private int [] STATIC_SERVICES = {AppResources.DrawableIds.VERY_GOOD_STATIC,AppResources.DrawableIds.GOOD_STATIC,
            AppResources.DrawableIds.NORMAL_STATIC,AppResources.DrawableIds.BAD_STATIC,AppResources.DrawableIds.VERY_BAD_STATIC};

    private int [] SERVICES = {AppResources.DrawableIds.VERY_GOOD_ANIMATED,AppResources.DrawableIds.GOOD_ANIMATED,
            AppResources.DrawableIds.NORMAL_ANIMATED,AppResources.DrawableIds.BAD_ANIMATED,AppResources.DrawableIds.VERY_BAD_ANIMATED};

    private String [] hint = {"非常满意","满意","一般","不满意","非常不满意"};

    public interface onSubmitListener {
        void onSubmit(int status, String content, String inputText);
    }

    /**
     * Must be called before getDialog returns a dialog or any view field is set. The context is
     * cast to Activity, so any other Context type throws ClassCastException.
     */
    public Dialog careat(Context context){
        View view = LayoutInflater.from(context).inflate(AppResources.Layout2.EVALUATE_DIALOG,null);
        dialog = new Dialog(context, AppResources.Style.EVALUATE_DIALOG);
        // Back-key and outside-touch cancelling are turned off. The dialog closes only through the
        // root-layout click handler or by the caller.
        dialog.setCancelable(false);
        dialog.setContentView(view,new  LinearLayout.LayoutParams(-1, -1));

        ((Activity)context).getWindow().setLayout(-1,-1);

        v0 = view.findViewById(AppResources.Id.VERY_GOOD_ICON);
        v0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeUiByStatus(0);
            }
        });
        v1 = view.findViewById(AppResources.Id.GOOD_ICON);
        v1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeUiByStatus(1);
            }
        });
        v2 = view.findViewById(AppResources.Id.NORMAL_ICON);
        v2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeUiByStatus(2);
            }
        });
        v3 = view.findViewById(AppResources.Id.BAD_ICON);
        v3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeUiByStatus(3);
            }
        });
        v4 = view.findViewById(AppResources.Id.VERY_BAD_ICON);
        v4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeUiByStatus(4);
            }
        });

        et = view.findViewById(AppResources.Id.EDIT_TEXT);
        tv = view.findViewById(AppResources.Id.HINT_TEXT);
        button = view.findViewById(AppResources.Id.SUBMIT_BUTTON);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onSubmitListener != null){
                    // Reports the currently highlighted rating; this is 0 if the user never tapped
                    // an icon. Submitting does not dismiss the dialog.
                    onSubmitListener.onSubmit(oldPosition,hint[oldPosition],et.getText().toString());
                }
            }
        });
        relativeLayout = view.findViewById(AppResources.Id.ROOT_LAYOUT);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        initView();

        return dialog;
    }


    /**
     * Resets the selection to index 0 and redraws all five icons. This keeps oldPosition and the
     * images in agreement on each new careat call.
     */
    private void initView(){
        oldPosition = 0;
        tv.setText(hint[oldPosition]);
        setImage(v0,SERVICES[0],true);
        setImage(v1,STATIC_SERVICES[1],false);
        setImage(v2,STATIC_SERVICES[2],false);
        setImage(v3,STATIC_SERVICES[3],false);
        setImage(v4,STATIC_SERVICES[4],false);
    }

    /**
     * Callers pass 0 to 4, and hint[status] would throw for any other value. The new icon is lit
     * before the old one is dimmed. For example, going from 0 to 3 animates v3, sets the label to
     * hint[3], dims v0 and then stores 3.
     */
    private void changeUiByStatus(int status){
        if(status == oldPosition){ //防止重复点击
            return;
        }
        switch (status){
            case 0:
                setImage(v0,SERVICES[0],true);
                break;
            case 1:
                setImage(v1,SERVICES[1],true);
                break;
            case 2:
                setImage(v2,SERVICES[2],true);
                break;
            case 3:
                setImage(v3,SERVICES[3],true);
                break;
            case 4:
                setImage(v4,SERVICES[4],true);
                break;
            default:
                setImage(v0,SERVICES[0],true);
        }
        tv.setText(hint[status]);
        switch (oldPosition){
            case 0:
                setImage(v0,STATIC_SERVICES[0],false);
                break;
            case 1:
                setImage(v1,STATIC_SERVICES[1],false);
                break;
            case 2:
                setImage(v2,STATIC_SERVICES[2],false);
                break;
            case 3:
                setImage(v3,STATIC_SERVICES[3],false);
                break;
            case 4:
                setImage(v4,STATIC_SERVICES[4],false);
                break;
            default:
                setImage(v0,STATIC_SERVICES[0],false);
        }
        oldPosition = status;
    }

    /**
     * Loads through Glide with the image view's context. A lit icon gets alpha 0xff, which is
     * opaque, and is decoded as a GIF. An unlit icon gets alpha 0x66, which is 102 of 255, and
     * loads as a still image. SOURCE caches the original resource data, and dontAnimate turns off
     * the fade so the swap is immediate.
     */
    private void setImage(ImageView imageView,int resourceId,boolean isLight){
        DrawableTypeRequest<Integer> builder = Glide.with(imageView.getContext()).load(resourceId);
        if(isLight){
            imageView.setAlpha(0xff);
            builder.asGif();
        }else {
            imageView.setAlpha(0x66);
        }

        builder.diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .into(imageView);
    }


    /**
     * This returns null until careat has run.
     */
    public Dialog getDialog (){
        return dialog;
    }

    public com.lornetec.live800lib.live800sdk.ui.view.EvaluateDialog.onSubmitListener getOnSubmitListener() {
        return onSubmitListener;
    }

    public void setOnSubmitListener(com.lornetec.live800lib.live800sdk.ui.view.EvaluateDialog.onSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }
}
