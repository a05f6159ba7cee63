/*
 * Declares the toolbar binding: three view fields plus two bindable values, text for the title and
 * visible for the close button. The implementation supplies the setters, which record a dirty
 * flag, notify listeners and schedule a rebind; the getters return the last value set, or null
 * until then.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.storyline.R;

/**
 * Storyline toolbar: back and close buttons around the title. The including screen passes the
 * title as text and whether the close button shows as visible.
 */
public abstract class LayoutStorylineToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView titleText;

    @Bindable
    protected String mText;

    @Bindable
    protected Boolean mVisible;

    public LayoutStorylineToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, ImageView closeButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.titleText = titleText;
    }

    /**
     * Set by callers or by an including layout that passes the title; null empties the title on
     * the next pass.
     */
    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return mText;
    }

    /**
     * Null and false both hide the close button once bindings run.
     */
    public abstract void setVisible(@Nullable Boolean visible);

    @Nullable
    public Boolean getVisible() {
        return mVisible;
    }

    public static LayoutStorylineToolbarBinding bind(@NonNull View view) {
        return (LayoutStorylineToolbarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_storyline_toolbar);
    }

    @NonNull
    public static LayoutStorylineToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (LayoutStorylineToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_storyline_toolbar, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
