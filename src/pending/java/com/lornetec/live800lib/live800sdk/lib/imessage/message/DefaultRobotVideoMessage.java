/*
 * Holds the data of a robot reply that shows a video. It stores the video and its thumbnail both
 * by URL and by media ID, and keeps duration, title and description as plain strings. It also
 * carries display flags for the evaluation area and the timestamp, two listeners, and a list of
 * related-issue strings that the view side reads to wire up actions. Every member is a plain
 * getter or setter over its own field, so nothing here checks, parses or copies values, and what
 * is set is exactly what is read back.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.message;

import com.lornetec.live800lib.live800sdk.lib.imessage.listener.EvaluationListener;
import com.lornetec.live800lib.live800sdk.lib.imessage.listener.RelatedIssuesListener;

import java.util.ArrayList;

/**
 * @Description: 机器人·视频消息
 */

public class DefaultRobotVideoMessage extends IRobotMessage {

    /**
     * Evaluation view state codes 1, 2 and 3 for default, resolved and unresolved;
     * DefaultTextMessage1 declares the same three values, so a change to one set should be made to
     * the other too.
     */
    public static final int EVALUATION_VIEW_STATUS_DEFAULT = 1;
    public static final int EVALUATION_VIEW_STATUS_RESOLVED = 2;
    public static final int EVALUATION_VIEW_STATUS_UNRESOLVED = 3;


    //视频地址
    private String videoUrl;
    //视频media ID
    private String mediaId;
    //缩略图地址
    private String thumbUrl;
    //缩略图media ID
    private String thumbMediaId;
    //视频时常
    private String duration;
    //视频标题
    private String title;
    //视频描述
    private String description;

    //是否显示评价内容
    private boolean isEvaluation = false;
    //是否强制显示时间戳
    private boolean isForceDisplayTimestamp;

    //满意度调查action回调函数
    private EvaluationListener evaluationListener;
    //相关问题action回调函数
    private RelatedIssuesListener relatedIssuesListener;
    //相关问题IM
    private ArrayList<String> relatedIssuesData;

    /**
     * 获取描述
     *
     * @return
     */
    public String getDescription() {
        return description;
    }

    /**
     * 获取视频时长
     *
     * @return
     */
    public String getDuration() {
        // The duration is returned as the stored string, with no unit or format imposed here; any
        // parsing is up to the caller.
        return duration;
    }

    /**
     * 获取评价回调action
     *
     * @return
     */
    public EvaluationListener getEvaluationListener() {
        // Null until setEvaluationListener is called, so callers must check before invoking it.
        return evaluationListener;
    }

    /**
     * 获取mediaId
     *
     * @return
     */
    public String getMediaId() {
        return mediaId;
    }

    /**
     * 获取相关问题IM
     *
     * @return
     */
    public ArrayList<String> getRelatedIssuesData() {
        // Returns the stored list itself, null until set; changes made through it change this
        // message's data.
        return relatedIssuesData;
    }

    /**
     * 获取相关问题回调action
     *
     * @return
     */
    public RelatedIssuesListener getRelatedIssuesListener() {
        return relatedIssuesListener;
    }

    /**
     * 获取缩略图的media ID
     *
     * @return
     */
    public String getThumbMediaId() {
        return thumbMediaId;
    }

    /**
     * 获取缩略图地址
     *
     * @return
     */
    public String getThumbUrl() {
        return thumbUrl;
    }

    /**
     * 获取标题
     *
     * @return
     */
    public String getTitle() {
        return title;
    }

    /**
     * 获取视频地址
     *
     * @return
     */
    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * 是否展示评价按钮
     *
     * @return
     */
    public boolean isEvaluation() {
        // False unless setEvaluation(true) was called, since the field starts false.
        return isEvaluation;
    }

    /**
     * 是否强制显示时间戳
     *
     * @return
     */
    public boolean isForceDisplayTimestamp() {
        // The field has no initializer, so this is false until setForceDisplayTimestamp is called.
        return isForceDisplayTimestamp;
    }

    /**
     * 设置描述
     *
     * @param description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 设置视频时长
     *
     * @param duration
     */
    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * 设置是否展示评价
     *
     * @param evaluation
     */
    public void setEvaluation(boolean evaluation) {
        isEvaluation = evaluation;
    }

    /**
     * 设置评论action
     *
     * @param evaluationListener
     */
    public void setEvaluationListener(EvaluationListener evaluationListener) {
        this.evaluationListener = evaluationListener;
    }

    /**
     * 是否强制显示时间戳
     *
     * @param forceDisplayTimestamp
     */
    public void setForceDisplayTimestamp(boolean forceDisplayTimestamp) {
        isForceDisplayTimestamp = forceDisplayTimestamp;
    }

    /**
     * 设置mediaId
     *
     * @param mediaId
     */
    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * 设置相关问题IM
     *
     * @param relatedIssuesData
     */
    public void setRelatedIssuesData(ArrayList<String> relatedIssuesData) {
        // Keeps the caller's list reference rather than a copy, so later edits by the caller show
        // through getRelatedIssuesData.
        this.relatedIssuesData = relatedIssuesData;
    }

    /**
     * 设置相关问题action
     *
     * @param relatedIssuesListener
     */
    public void setRelatedIssuesListener(RelatedIssuesListener relatedIssuesListener) {
        // Null is accepted and stored, which leaves readers of getRelatedIssuesListener with no
        // related-issue action.
        this.relatedIssuesListener = relatedIssuesListener;
    }

    /**
     * 设置缩略图mediaId
     *
     * @param thumbMediaId
     */
    public void setThumbMediaId(String thumbMediaId) {
        this.thumbMediaId = thumbMediaId;
    }

    /**
     * 设置缩略图地址
     *
     * @param thumbUrl
     */
    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 设置视频地址
     *
     * @param videoUrl
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
