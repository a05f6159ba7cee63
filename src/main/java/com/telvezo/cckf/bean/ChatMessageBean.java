/*
 * Holds the state of one chat message as a plain bean of fields with getters and setters: its body
 * attachment, ids, sender, session details and display flags. Several accessor pairs share one
 * field, so a write through one name shows through the other. These pairs are uuid and cMid,
 * attachment and mBody, direct and renderMemberType, and the msgType, viewType and mType names. A
 * few getters report a zero or empty field as Long.MAX_VALUE, while another getter of the same
 * field returns it raw.
 */
package com.telvezo.cckf.bean;

import android.text.TextUtils;

import com.telvezo.cckf.interfa.MsgAttachment;

import java.io.Serializable;

/**
 * Implements Serializable, so when the bean is serialized every non-transient field is written,
 * including fromUser and mBody.
 */
public class ChatMessageBean implements Serializable {
    /**
     * status, mStatus and msgStatus are three separate fields with their own accessors, and
     * setting one leaves the other two untouched.
     */
    private int status;
    private int mType;//详细消息类型
    /**
     * Written by both setCreateTime and setTime. getCreateTime reports a stored 0 as
     * Long.MAX_VALUE, while getTime returns the 0 unchanged.
     */
    private long createTime;
    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * A free string kept apart from the int renderMemberType, which is what getDirect returns.
     */
    private String direction;
    private String sessionId;
    private boolean isShowMsg;
    private boolean showTime;
    private String uniqueId;
    private String languageCode;
    private long questionParentId;
    private String optionSelected;
    private int msgStatus;
    private String eventId;
    private boolean localMsg;



    private int mStatus;

    /**
     * 消息内容
     */
    private MsgAttachment mBody;
    /**
     * 消息uuid
     */
    private String cMid;
    /**
     * 消息id
     */
    private String mId;

    private String sUserId;

    /**
     * 渲染成左右侧标识
     */
    private int renderMemberType;

    private int userType;

    private int memberType;

    private long eCode;

    public long geteId() {
        return eId;
    }

    public void seteId(long eId) {
        this.eId = eId;
    }

    private long eId = 0;
    public long geteCode() {
        return eCode;
    }

    public void seteCode(long eCode) {
        this.eCode = eCode;
    }
    public String getToBody() {
        return toBody;
    }

    public void setToBody(String toBody) {
        this.toBody = toBody;
    }

    private String toBody;

    /**
     * Returns false whatever the fields hold, and no field backs it.
     */
    public boolean isWithDraw() {
        return false;
    }

    public int getReliability() {
        return reliability;
    }

    public void setReliability(int reliability) {
        this.reliability = reliability;
    }

    private int reliability;

    /**
     * A stored 0 comes back as Long.MAX_VALUE (9223372036854775807), which compares greater than
     * any start time that was set.
     */
    public long getSessionStartTime() {
        return sessionStartTime == 0 ? Long.MAX_VALUE : sessionStartTime;
    }

    public void setSessionStartTime(long sessionStartTime) {
        this.sessionStartTime = sessionStartTime;
    }

    private long sessionStartTime;

    public long getQuestionParentId() {
        return questionParentId;
    }

    public void setQuestionParentId(long questionParentId) {
        this.questionParentId = questionParentId;
    }

    public String getOptionSelected() {
        return optionSelected;
    }

    public void setOptionSelected(String optionSelected) {
        this.optionSelected = optionSelected;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getsUserId() {
        return sUserId;
    }

    public void setsUserId(String sUserId) {
        this.sUserId = sUserId;
    }

    public int getRenderMemberType() {
        return renderMemberType;
    }

    public void setRenderMemberType(int renderMemberType) {
        this.renderMemberType = renderMemberType;
    }

  private int eType;

  public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

  public int geteType() {
        return eType;
    }

    public void seteType(int eType) {
        this.eType = eType;
    }

  private UserInfo fromUser;
  private String content;//聊天内容
  private String fromAccount;

  /**
   * sessionType and sessionStatus start at -1, so a bean whose setters were never called reports
   * -1 for both rather than 0.
   */
  private int sessionType = -1;

  private int sessionStatus = -1;

    public boolean isShowMsg() {
        return isShowMsg;
    }

  public void setShowMsg(boolean showMsg) {
    isShowMsg = showMsg;
  }

  public MsgAttachment getmBody() {
        return mBody;
    }

    public void setmBody(MsgAttachment mBody) {
        this.mBody = mBody;
    }

    public String getmId() {
        return mId;
    }

    /**
     * Parses mId as a decimal long, so "1024" gives 1024. A null or empty mId gives
     * Long.MAX_VALUE, and text that is not a number, such as "abc", makes Long.parseLong throw
     * NumberFormatException.
     */
    public long getmIdLog() {
        return TextUtils.isEmpty(mId) ? Long.MAX_VALUE : Long.parseLong(mId);
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    /**
     * Same sentinel as the session start time: an unset createTime of 0 reads as Long.MAX_VALUE,
     * whereas getTime returns the raw value.
     */
    public long getCreateTime() {
        return createTime == 0 ? Long.MAX_VALUE : createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

  public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public int getmStatus() {
        return mStatus;
    }

    public void setmStatus(int ss) {
        this.mStatus = ss;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
    public long getTime() { return createTime; }
    public void setTime(long time) { createTime = time; }

    /**
     * getViewType, getMsgType and setMsgType all use mType, the same field that getmType and
     * setmType read and write.
     */
    public int getViewType() { return mType; }
    public void setMsgType(int type) { mType = type; }
    public int getMsgType() { return mType; }
    /**
     * Writes msgStatus, not the mStatus that setmStatus writes. getMsgStatus reads this value
     * back.
     */
    public void setMsgStatus(int msgStatus) { this.msgStatus = msgStatus; }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public boolean isLocalMsg() {
        return localMsg;
    }

    public void setLocalMsg(boolean localMsg) {
        this.localMsg = localMsg;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
    /**
     * getUuid and setUuid act on cMid, the same field as getcMid and setcMid.
     */
    public String getUuid() {
        return cMid;
    }

    public void setUuid(String uuid) {
        this.cMid = uuid;
    }

    /**
     * getAttachment and setAttachment use the same mBody field as getmBody and setmBody.
     */
    public MsgAttachment getAttachment() {
        return mBody;
    }

    public void setAttachment(MsgAttachment attachment) {
        this.mBody = attachment;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    /**
     * Stored as given; setPercentage does not clamp the value to any range.
     */
    private int percentage;

    /**
     * getDirect and setDirect are another name for renderMemberType, which getRenderMemberType and
     * setRenderMemberType also use.
     */
    public int getDirect() {
        return renderMemberType;
    }

    public void setDirect(int direct) {
        this.renderMemberType = direct;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public void setFromUser(UserInfo fromUser) {
        this.fromUser = fromUser;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public String getcMid() {
        return cMid;
    }

    public void setcMid(String cMid) {
        this.cMid = cMid;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public int getSessionType() {
        return sessionType;
    }

    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    public int getSessionStatus() {
        return sessionStatus;
    }

    public void setSessionStatus(int sessionStatus) {
        this.sessionStatus = sessionStatus;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
