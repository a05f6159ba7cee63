/*
 * Plain data holder for a robot voice reply. The file path and media id live in the media-message
 * parent. This class keeps the playback state (duration, played, read) and the robot answer
 * details, such as answer id, voice URL, related questions and hand-off tips. It has no behavior
 * beyond getters, setters and a text dump.
 */
package com.lornetec.live800lib.live800sdk.message.robot;

import com.lornetec.live800lib.live800sdk.message.LIVChatMediaMessage;

import java.util.ArrayList;

public class LIVRobotVoiceMessage extends LIVChatMediaMessage {
    /**
     * Starts at 0 and stays 0 with the no-argument constructor until setDuration is called.
     */
    private int duration = 0;
    private boolean isPlay = false;
    private boolean isRead = false;

    private String description;
    private String other;
    private int answerId;
    /**
     * Public, and also exposed through a getter and setter, so it can be changed without going
     * through setNeedEvaluate.
     */
    public String needEvaluate;
    private String voiceUrl;
    /**
     * Null until set. The setter stores the caller's list itself, so later changes the caller
     * makes to that list show up here.
     */
    private ArrayList<String> relatedQuestions;
    private String toOperatorTips;
    private String robotChatDetailId;

    public LIVRobotVoiceMessage() {
    }

    /**
     * The path goes to the parent through setFilePath; all robot answer fields stay unset.
     */
    public LIVRobotVoiceMessage(String filePath, int duration) {
        super.setFilePath(filePath);
        this.duration = duration;
    }

    public int getAnswerId() {
        return answerId;
    }

    public String getDescription() {
        return description;
    }

    public int getDuration() {
        return duration;
    }

    public String getNeedEvaluate() {
        return needEvaluate;
    }

    public String getOther() {
        return other;
    }

    public ArrayList<String> getRelatedQuestions() {
        return relatedQuestions;
    }

    public String getRobotChatDetailId() {
        return robotChatDetailId;
    }

    public String getToOperatorTips() {
        return toOperatorTips;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setNeedEvaluate(String needEvaluate) {
        this.needEvaluate = needEvaluate;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setRelatedQuestions(ArrayList<String> relatedQuestions) {
        this.relatedQuestions = relatedQuestions;
    }

    public void setRobotChatDetailId(String robotChatDetailId) {
        this.robotChatDetailId = robotChatDetailId;
    }

    public void setToOperatorTips(String toOperatorTips) {
        this.toOperatorTips = toOperatorTips;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    @Override
    public String toString() {
        // Prints only the media fields and playback state, under the label LIVChatVoiceMessage;
        // the robot answer fields are left out.
        return "LIVChatVoiceMessage{" +
                "filePath='" + super.getFilePath() + '\'' +
                ", mediaId='" + super.getMediaId() + '\'' +
                ", duration=" + duration +
                ", isPlay=" + isPlay +
                ", isRead=" + isRead +
                '}';
    }
}
