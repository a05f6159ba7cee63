/*
 * Base for structured chat cards, such as product, order, coupon and gift-card messages, carried
 * as JSON objects. parse reads the "msgType" field and walks the Type constants in declaration
 * order, comparing it without case to each constant's msgType(). The first match builds a fresh
 * subclass instance and fills it through initFromJSONObject. Subclasses supply both directions of
 * the JSON mapping. customMsgType is a separate field that parse itself does not set.
 */
package com.lornetec.live800lib.live800sdk.message.cusmessage;

import annotations.ExposedApi;

import android.text.TextUtils;

import com.lornetec.live800lib.live800sdk.message.chat.LIVChatMessage;
import com.lornetec.live800lib.live800sdk.message.cusmessage.adidas.AdidasOrder;
import com.lornetec.live800lib.live800sdk.message.cusmessage.adidas.AdidasProduct;
import com.lornetec.live800lib.live800sdk.message.cusmessage.nap.NapCoupon;
import com.lornetec.live800lib.live800sdk.message.cusmessage.nap.NapGiftCard;
import com.lornetec.live800lib.live800sdk.message.cusmessage.nap.NapOrder;
import com.lornetec.live800lib.live800sdk.message.cusmessage.nap.NapProduct;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CustomMessage extends LIVChatMessage {

    private Type customMsgType;

    /**
     * Each constant pairs a wire value with a factory for its subclass. Adding a card kind means
     * adding a constant with both methods; a msgType value that no constant returns makes parse
     * yield null.
     */
    public enum Type {
        PRODUCT {
            @Override
            public CustomMessage createFromJSONObject(JSONObject jsonObject) {
                return new NapProduct().initFromJSONObject(jsonObject);
            }

            @Override
            public String msgType() {
                return "product1";
            }
        },
        ORDER {
            @Override
            public CustomMessage createFromJSONObject(JSONObject jsonObject) {
                return new NapOrder().initFromJSONObject(jsonObject);
            }

            @Override
            public String msgType() {
                return "order";
            }
        },
        COUPON {
            @Override
            public CustomMessage createFromJSONObject(JSONObject jsonObject) {
                return new NapCoupon().initFromJSONObject(jsonObject);
            }

            @Override
            public String msgType() {
                return "coupon";
            }
        },
        GIFT_CARD {
            @Override
            public CustomMessage createFromJSONObject(JSONObject jsonObject) {
                return new NapGiftCard().initFromJSONObject(jsonObject);
            }

            @Override
            public String msgType() {
                return "giftCard";
            }
        },
        PRODUCT_ADIDAS {
            @Override
            public CustomMessage createFromJSONObject(JSONObject jsonObject) {
                return new AdidasProduct().initFromJSONObject(jsonObject);
            }

            @Override
            public String msgType() {
                return "product";
            }
        },
        ORDER_ADIDAS {
            @Override
            public CustomMessage createFromJSONObject(JSONObject jsonObject) {
                return new AdidasOrder().initFromJSONObject(jsonObject);
            }

            @Override
            public String msgType() {
                return "order2";
            }
        },
        ;

        /**
         * Implementations build an empty instance of their subclass and return whatever its
         * initFromJSONObject returns.
         */
        public abstract CustomMessage createFromJSONObject(JSONObject jsonObject);

        /**
         * 与解析数据中的msgType字段匹配（忽略大小写）
         */
        public abstract String msgType();
    }

    public abstract CustomMessage initFromJSONObject(JSONObject json);

    public abstract JSONObject toJSONObject();

    @ExposedApi
    public static CustomMessage parse(JSONObject jsonObject) {

        // A null object, a missing or empty "msgType" field (optString gives an empty string for a
        // missing key) and a type no constant claims all return null instead of throwing.
        if (jsonObject == null) return null;

        String msgType = jsonObject.optString("msgType");
        if (TextUtils.isEmpty(msgType)) {
            return null;
        }
        Type[] values = Type.values();
        for (Type type : values) {
            // Values are compared whole and without case, so "ORDER" selects ORDER while "order2"
            // selects only the constant returning "order2". If two constants shared a value, the
            // one declared first would win.
            if (msgType.equalsIgnoreCase(type.msgType())) {
                return type.createFromJSONObject(jsonObject);
            }
        }

        return null;
    }

    @ExposedApi
    public static CustomMessage parse(String jsonString) {

        // A null or empty string returns null before any parsing. Text that is not a JSON object
        // makes the constructor throw JSONException, which is caught here, so the method returns
        // null for it as well.
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }

        try {
            return parse(new JSONObject(jsonString));
        } catch (JSONException e) {
        }
        return null;

    }


    public Type getCustomMsgType() {
        return customMsgType;
    }

    public void setCustomMsgType(Type customMsgType) {
        this.customMsgType = customMsgType;
    }
}
