/*
 * Maps panel positions to emoticons: LoadDisplayFile and onEmotionSelected take the key at a list
 * position, look up its emoticon, and pass it to EmojiManager to display or insert. Deletion and
 * text-to-span conversion go straight to EmojiManager. The EditText from setEditText is only
 * stored and returned here.
 */
package com.lornetec.live800lib.live800sdk.ui.activity;

import android.content.Context;
import android.text.SpannableString;
import android.widget.EditText;
import android.widget.ImageView;

import com.lornetec.live800lib.util.ImageUtils;
import com.lornetec.live800lib.live800sdk.lib.emoticon.EmojiConfig;
import com.lornetec.live800lib.sdk.emoji.EmojiManager;

import emoticon.Emoticon;

import java.util.List;
import java.util.Map;

/**
 * Adapts the emoji manager to the emoticon panel. An index is a position in emoticonList, and each
 * list entry is a key into emoticonMap.
 */
public class EmojiConfigImpl extends EmojiConfig {
    private List<String> emoticonList;
    private Map<String, Emoticon> emoticonMap;
    /**
     * Stays null until setEditText is called.
     */
    private EditText editText;
    private IChattingView iChattingView;

    public EmojiConfigImpl(List<String> emoticonList, Map<String, Emoticon> emoticonMap, int emoticonPageSize, IChattingView iChattingView) {
        super(emoticonPageSize, 4, 7);
        this.emoticonList = emoticonList;
        this.emoticonMap = emoticonMap;
        this.iChattingView = iChattingView;
    }

    @Override
    public void LoadDisplayFile(Context context, ImageView imageView, int index) {
        if (index >= emoticonList.size()) {
            //当重新设置表情后index可能超出，先做兼容，避免闪退
            return;
        }
        // Every key in emoticonList is expected to have an entry in emoticonMap, because the
        // looked-up emoticon is dereferenced at once.
        ImageUtils.loadImage(imageView, emoticonMap.get(emoticonList.get(index)).getImagePath(), -1, EmojiManager.getInstance().getEmoticonName(emoticonList.get(index)));
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    @Override
    public SpannableString onContent2Emoticon(String s, float v) {
        // The float size is passed on unchanged. How it is used is decided by EmojiManager.
        return EmojiManager.getInstance().toEmoticon(s, v);
    }

    @Override
    public void onEmotionSelected(EditText editText, int i) {
        // Like LoadDisplayFile, this checks the index against the list size.
        if (i >= emoticonList.size()) {
            return;
        }
        // The emoticon goes into the EditText passed in by the caller, not the stored editText
        // field.
        EmojiManager.getInstance().insertEmoticon(editText, emoticonMap.get(emoticonList.get(i)));
    }

    @Override
    public void onEmotionDelete(EditText editText) {
        // Deletion needs no index, so no bounds check is made here.
        EmojiManager.getInstance().deleteEmoticon(editText);
    }
}
