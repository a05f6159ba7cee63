/*
 * Text-entry collection item whose entered value is checked against the validation rule for its
 * field name.
 */
package com.lornetec.live800lib.live800sdk.message.visitorcollection.item;

import android.text.TextUtils;

import com.lornetec.live800lib.sdk.visitorcollection.CollectionUploader;

public class CollectionEditTextItem extends BaseCollectionItem {
    private String recordValue;

    public CollectionEditTextItem() {
    }

    @Override
    public int getItemType() {
        return 2;
    }

    public String getRecordValue() {
        return recordValue;
    }

    public boolean isCustomField() {
        return CollectionUploader.isCustomField(super.getName());
    }

    /**
     * A required item must pass the rule for its name. An optional item passes when empty or null,
     * and otherwise must pass the rule. Example: an optional field holding "" gives true, while a
     * required field holding "" gives whatever the rule returns for "".
     */
    @Override
    public boolean isRight() {
        boolean isRight = CollectionUploader.VisitorFieldRules.isValidValue(super.getName(), recordValue);
        if (isReq()) {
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
