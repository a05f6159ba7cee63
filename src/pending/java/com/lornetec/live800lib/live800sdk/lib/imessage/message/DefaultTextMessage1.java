/*
 * Holds a text chat message together with extra state for robot replies: an evaluation status code
 * and flag, related-question text and data, hand-over-to-agent text, a list of linked product
 * entries and the routing info of the session. The constructor passes the content and template
 * type to the parent setters, and every other member only reads or writes its own field.
 * LinkSynchronizationBean is a nested holder of five product strings and is the element type of
 * the linked list.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.message;

import android.text.SpannableString;

import com.lornetec.live800lib.live800sdk.request.RoutingInfo;

import java.util.ArrayList;

/**
 * @Description: 文本IMessage
 */
public class DefaultTextMessage1 extends ITextMessage {
    /**
     * Evaluation status codes; evaluationCode starts at EVALUATION_VIEW_STATUS_DEFAULT (1), and
     * setEvaluationCode accepts any int, so nothing here keeps the code within 1 to 3.
     */
    public static final int EVALUATION_VIEW_STATUS_DEFAULT = 1;
    public static final int EVALUATION_VIEW_STATUS_RESOLVED = 2;
    public static final int EVALUATION_VIEW_STATUS_UNRESOLVED = 3;

    private String toOperatorTips;
    private boolean isEvaluation = false;
    /**
     * Starts true, unlike the other flags, so chat is enabled for a message unless setChat(false)
     * is called.
     */
    private boolean isChat = true;
    private String relatedQuestionTips;
    private boolean isFocusQuestion = false;
    private boolean isForceDisplayTimestamp = false;
    /**
     * Starts as an empty list, so getLinkSynchronizationList returns non-null until a setter call
     * replaces it, possibly with null.
     */
    private ArrayList<LinkSynchronizationBean> linkSynchronizationList = new ArrayList<>();
    /**
     * Has no initializer, so unlike the linked list this stays null until setRelatedIssuesData is
     * called.
     */
    private ArrayList<String> relatedIssuesData;
    private int evaluationCode = EVALUATION_VIEW_STATUS_DEFAULT;
    private RoutingInfo routingInfo;


    /**
     * Content and item type are stored through the parent class setters; all other fields keep
     * their initial values, such as isChat true and evaluationCode 1.
     */
    public DefaultTextMessage1(SpannableString messageContent, int itemType) {
        super.setMessageContent(messageContent);
        super.setItemType(itemType);
    }

    /**
     * 获取评价状态
     *
     * @return
     */
    public int getEvaluationCode() {
        return evaluationCode;
    }

    /**
     * 获取联动列表
     *
     * @return
     */
    public ArrayList<LinkSynchronizationBean> getLinkSynchronizationList() {
        // Returns the live list, so adding to it changes this message without calling the setter.
        return linkSynchronizationList;
    }

    public ArrayList<String> getRelatedIssuesData() {
        return relatedIssuesData;
    }

    /**
     * 获取相关问题文本,相关问题
     *
     * @return
     */
    public String getRelatedQuestionTips() {
        return relatedQuestionTips;
    }

    /**
     * 获取IM路由信息
     *
     * @return
     */
    public RoutingInfo getRoutingInfo() {
        // Null until setRoutingInfo is called; the RoutingInfo object is shared, not copied.
        return routingInfo;
    }

    /**
     * 获取转人工文本
     *
     * @return
     */
    public String getToOperatorTips() {
        return toOperatorTips;
    }

    /**
     * 是否启用此消息的聊天功能
     *
     * @return
     */
    public boolean isChat() {
        return isChat;
    }

    /**
     * 是否为评价
     *
     * @return
     */
    public boolean isEvaluation() {
        return isEvaluation;
    }

    /**
     * 是否为焦点问题
     *
     * @return
     */
    public boolean isFocusQuestion() {
        return isFocusQuestion;
    }

    /**
     * 是否强制显示时间
     *
     * @return
     */
    public boolean isForceDisplayTimestamp() {
        return isForceDisplayTimestamp;
    }

    /**
     * 设置启用此消息的聊天功能
     *
     * @param chat
     */
    public void setChat(boolean chat) {
        isChat = chat;
    }

    /**
     * 设置是否为评价
     *
     * @param evaluation
     */
    public void setEvaluation(boolean evaluation) {
        isEvaluation = evaluation;
    }

    /**
     * 设置评论状态
     *
     * @param evaluationCode
     */
    public void setEvaluationCode(int evaluationCode) {
        this.evaluationCode = evaluationCode;
    }

    /**
     * 是否为焦点问题
     *
     * @param focusQuestion
     */
    public void setFocusQuestion(boolean focusQuestion) {
        isFocusQuestion = focusQuestion;
    }

    /**
     * 设置强制显示时间
     *
     * @param forceDisplayTimestamp
     */
    public void setForceDisplayTimestamp(boolean forceDisplayTimestamp) {
        isForceDisplayTimestamp = forceDisplayTimestamp;
    }

    /**
     * 设置联动列表
     *
     * @param linkSynchronizationList
     */
    public void setLinkSynchronizationList(ArrayList<LinkSynchronizationBean> linkSynchronizationList) {
        // Replaces the initial empty list with the given reference; passing null makes the getter
        // return null from then on.
        this.linkSynchronizationList = linkSynchronizationList;
    }

    /**
     * 设置相关问题数据
     *
     * @param relatedIssuesData
     */
    public void setRelatedIssuesData(ArrayList<String> relatedIssuesData) {
        this.relatedIssuesData = relatedIssuesData;
    }

    /**
     * 设置相关问题文本
     *
     * @param relatedQuestionTips
     */
    public void setRelatedQuestionTips(String relatedQuestionTips) {
        this.relatedQuestionTips = relatedQuestionTips;
    }

    /**
     * 设置IM当前路由信息
     *
     * @param routingInfo
     */
    public void setRoutingInfo(RoutingInfo routingInfo) {
        this.routingInfo = routingInfo;
    }

    /**
     * 设置转人工文本
     *
     * @param toOperatorTips
     */
    public void setToOperatorTips(String toOperatorTips) {
        this.toOperatorTips = toOperatorTips;
    }

    /**
     * 联动商品Bean
     */
    public static class LinkSynchronizationBean {
        //商品名字
        private String name;
        //商品价格
        private String price;
        //商品图片
        private String picUrl;
        //商品material
        private String material;
        //商品pic
        private String pic;

        /**
         * Takes all five strings in the fixed order name, price, picUrl, material, pic. Because
         * all five are Strings, swapping two arguments still compiles, so keep call sites in this
         * order.
         */
        public LinkSynchronizationBean(String name, String price, String picUrl, String material, String pic) {
            this.name = name;
            this.price = price;
            this.picUrl = picUrl;
            this.material = material;
            this.pic = pic;
        }

        public String getMaterial() {
            return material;
        }


        public String getName() {
            return name;
        }


        public String getPic() {
            return pic;
        }


        public String getPicUrl() {
            return picUrl;
        }

        /**
         * 获取商品价格
         *
         * @return
         */
        public String getPrice() {
            // The price is kept as a string, so no currency or number format is applied here.
            return price;
        }


        public void setMaterial(String material) {
            this.material = material;
        }


        public void setName(String name) {
            this.name = name;
        }


        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
