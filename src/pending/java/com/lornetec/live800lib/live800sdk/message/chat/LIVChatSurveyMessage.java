/*
 * Holds the state of one satisfaction survey shown in a chat. That state is the list of rating
 * options, a guide text, whether it is the end-of-chat survey, which option is picked, whether the
 * submit button is enabled and how many submits have been counted. Each nested option carries its
 * label value, tag labels, a tag limit in text form and the indices of chosen tags. canSubmit
 * compares the counter against a fixed cap. The counter is raised by incrementSubmitCount or
 * overwritten by setSubmitCount.
 */
package com.lornetec.live800lib.live800sdk.message.chat;

import java.util.List;
import java.util.Set;

public class LIVChatSurveyMessage extends LIVChatMessage {

    private List<SurveyItem> allSurveyItems;
    private boolean chatEndSurvey;
    private String surveyGuide;

    private int submitCount = 0;
    /**
     * Starts as an empty string rather than null, so getMsgId never returns null until setMsgId
     * stores one.
     */
    private String msgId = "";

    private boolean surveyBtnEnable;
    /**
     * Stays -1 until setSelectedSurveyIndex stores another value. No range check is made against
     * allSurveyItems.
     */
    private int selectedSurveyIndex = -1;

    public static class SurveyItem {

        public String value;
        public List<String> allTags;
        public String description;
        public String optionalTagCount;
        public Set<Integer> selectedTags; // 被选中的tag索引值

        public List<String> getAllTags() {
            return allTags;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Turns the text optionalTagCount into a limit, returning -1 when there is none to use. A
         * null or non-numeric value fails parseInt and gives -1, as do zero and negative numbers;
         * "3" gives 3.
         */
        public int getMaxSelectTagCount() {
            int maxSelectTagCount;
            try {
                maxSelectTagCount = Integer.parseInt(optionalTagCount);
            } catch (NumberFormatException e) {
                return -1;
            }
            if (maxSelectTagCount <= 0) {
                return -1;
            }
            return maxSelectTagCount;
        }

        public String getOptionalTagCount() {
            return optionalTagCount;
        }

        public Set<Integer> getSelectedTags() {
            return selectedTags;
        }

        public String getValue() {
            return value;
        }

        public void setAllTags(List<String> allTags) {
            this.allTags = allTags;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setOptionalTagCount(String optionalTagCount) {
            this.optionalTagCount = optionalTagCount;
        }

        public void setSelectedTags(Set<Integer> selectedTags) {
            this.selectedTags = selectedTags;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static final int MAX_SUBMIT_COUNT = 5;

    /**
     * True while fewer than MAX_SUBMIT_COUNT submits are counted. With the cap of 5, counts 0 to 4
     * allow a submit and 5 or more do not.
     */
    public boolean canSubmit() {
        return submitCount < MAX_SUBMIT_COUNT;
    }

    public int getSubmitCount() {
        return submitCount;
    }

    public void incrementSubmitCount() {
        this.submitCount += 1;
    }

    public int getSelectedSurveyIndex() {
        return selectedSurveyIndex;
    }

    public void setSelectedSurveyIndex(int selectedSurveyIndex) {
        this.selectedSurveyIndex = selectedSurveyIndex;
    }

    public boolean isChatEndSurvey() {
        return chatEndSurvey;
    }

    public void setChatEndSurvey(boolean chatEndSurvey) {
        this.chatEndSurvey = chatEndSurvey;
    }

    public List<SurveyItem> getAllSurveyItems() {
        return allSurveyItems;
    }

    public String getSurveyGuide() {
        return surveyGuide;
    }

    public void setSurveyGuide(String surveyGuide) {
        this.surveyGuide = surveyGuide;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    /**
     * Overwrites the counter directly, so it can reset it or move it past the cap, which turns
     * canSubmit false.
     */
    public void setSubmitCount(int submitCount) {
        this.submitCount = submitCount;
    }

    public boolean isSurveyBtnEnable() {
        return surveyBtnEnable;
    }

    public void setAllSurveyItems(List<SurveyItem> allSurveyItems) {
        this.allSurveyItems = allSurveyItems;
    }

    public void setSurveyBtnEnable(boolean surveyBtnEnable) {
        this.surveyBtnEnable = surveyBtnEnable;
    }
}
