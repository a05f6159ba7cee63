/*
 * Gender choice in the visitor-collection form, checked with the gender rule rather than with a
 * rule chosen by field name.
 */
package com.lornetec.live800lib.live800sdk.message.visitorcollection.item;

import android.text.TextUtils;

import com.lornetec.live800lib.sdk.visitorcollection.CollectionUploader;

public class CollectionGenderItem extends BaseCollectionItem {
    private String recordValue;

    public CollectionGenderItem() {
    }

    @Override
    public int getItemType() {
        return 3;
    }

    public String getRecordValue() {
        return recordValue;
    }

    /**
     * A required item needs a valid gender. An optional item also passes when no gender was chosen
     * (null or empty).
     */
    @Override
    public boolean isRight() {
        boolean isRight = CollectionUploader.VisitorFieldRules.isValidGender(recordValue);
        if (super.isReq()) {
            return isRight;
        }
        if (TextUtils.isEmpty(recordValue)) {
            return true;
        }
        return isRight;
    }

    public void setRecordValue(String recordValue) {
        this.recordValue = recordValue;
    }
}
