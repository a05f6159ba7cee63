/*
 * Holds an order chat message and converts it to and from JSON. initFromJSONObject reads the order
 * id, order time, product image URL, image scale type and a list of NapField rows, and marks the
 * message with the order type. toJSONObject writes those keys back with msgType "order", so a
 * parsed order can be sent again. NapOrderFlowWidget reads the normalised scale type from
 * getImgScaleType to decide how the product image is fitted.
 */
package com.lornetec.live800lib.live800sdk.message.cusmessage.nap;

import android.text.TextUtils;

import com.lornetec.live800lib.live800sdk.message.cusmessage.CustomMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NapOrder extends CustomMessage {
    public String orderId;

    public String orderTime;

    public String productImg;

    /**
     * Starts as "cover", so an order that is never parsed still has a usable scale type.
     */
    public String imgScaleType = "cover";

    public List<NapField> fields;

    public List<NapField> getFields() {
        return fields;
    }

    public String getImgScaleType() {
        // A null or empty value reads as "cover", and other values are lowercased. For example,
        // "CONTAIN" reads as "contain", the only value the widget treats specially.
        return TextUtils.isEmpty(imgScaleType) ? "cover" : imgScaleType.toLowerCase();
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getProductImg() {
        return productImg;
    }

    @Override
    public NapOrder initFromJSONObject(JSONObject object) {
        super.setCustomMsgType(Type.ORDER);
        orderId = object.optString("orderId");
        orderTime = object.optString("orderTime");
        productImg = object.optString("productImg");
        // An absent key gives "cover". An explicitly empty value is stored as is and mapped to
        // "cover" on read.
        this.imgScaleType = object.optString("imgScaleType", "cover");
        JSONArray jsonArray = object.optJSONArray("fields");
        // An absent fields array leaves any list already held unchanged.
        if (jsonArray != null) {
            List<NapField> fields = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // The cast requires each array element to be a JSON object.
                JSONObject nativeObject = (JSONObject) jsonArray.opt(i);
                String fieldName = nativeObject.optString("fieldName");
                String value = nativeObject.optString("value");
                // Absent colour or font keys become empty strings through optString.
                String valueColor = nativeObject.optString("valueColor");
                String valueFont = nativeObject.optString("valueFont");
                NapField field = new NapField();
                field.fieldName = fieldName;
                field.value = value;
                field.valueColor = valueColor;
                field.valueFont = valueFont;
                fields.add(field);
            }
            this.fields = fields;
        }
        return this;
    }

    public void setFields(List<NapField> fields) {
        this.fields = fields;
    }

    public void setImgScaleType(String imgScaleType) {
        this.imgScaleType = imgScaleType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msgType", "order");
            jsonObject.put("orderId", orderId);
            jsonObject.put("orderTime", orderTime);
            jsonObject.put("productImg", productImg);
            // Written through the getter, so the output carries the normalised value, never an
            // empty one.
            jsonObject.put("imgScaleType", getImgScaleType());
            JSONArray jsonArray = new JSONArray();
            if (fields != null) {
                for (NapField field : fields) {
                    JSONObject fieldJsonObject = new JSONObject();
                    fieldJsonObject.put("fieldName", field.fieldName);
                    fieldJsonObject.put("value", field.value);
                    // Colour and font keys are written only when non-empty, which mirrors how
                    // parsing turns missing keys into empty strings.
                    if (!TextUtils.isEmpty(field.valueColor)) {
                        fieldJsonObject.put("valueColor", field.valueColor);
                    }
                    if (!TextUtils.isEmpty(field.valueFont)) {
                        fieldJsonObject.put("valueFont", field.valueFont);
                    }
                    jsonArray.put(fieldJsonObject);
                }
            }
            // An empty array is written when no field list is held, so readers always find the
            // key.
            jsonObject.put("fields", jsonArray);
        } catch (JSONException e) {
        }
        return jsonObject;
    }
}
