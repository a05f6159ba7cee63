/*
 * Holds a visitor's identity and profile details for a chat request. Most string fields start as
 * "" and their setters ignore null, so those getters return non-null strings; userId and guestId
 * are instead validated and throw on bad input. Identity answers depend on LiveSdkManager's
 * channel config. On the primary channel an empty userId falls back to a guest id, and trust
 * follows whether userId is set; on the secondary channel the raw userId and the stored flag are
 * returned. The channel config must be ready before getUserId, getGuestId or isTrustUser is
 * called, and getUserId throws for any other channel.
 */
package com.lornetec.live800lib.live800sdk.request;

import android.text.TextUtils;

import com.lornetec.live800lib.sdk.manager.LiveSdkManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 用户信息
 */
public class LIVUserInfo {

    private String userId = "";
    private String name = "";
    private String gender = "";
    private String mobileNo = "";
    private String memo = "";
    private String userPhotoWebUrl = "";
    private String loginName = "";
    private String grade = "";
    private String additionalOther = "";
    private String other = "";
    /**
     * Both start as empty objects and their setters ignore null, so getRoutingInfo and
     * getRequestInfo never return null.
     */
    private RoutingInfo routingInfo = new RoutingInfo();
    private RequestInfo requestInfo = new RequestInfo();
    private String nickname = "";
    private String deviceToken = "";
    private String prplType = "";

    /**
     * Public, and also set by setTrustUser; isTrustUser reads it only when the channel is not
     * primary.
     */
    public boolean isTrustUser;
    /**
     * Stays null until setGuestId succeeds; until then getGuestId falls back to the channel
     * config's id.
     */
    private String guestId;

    public LIVUserInfo() {
    }

    public LIVUserInfo(String userId, String name) {
        // Nulls become "" first, but setUserId rejects empty input, so a null or empty userId
        // makes this constructor throw IllegalArgumentException. A null name is stored as "".
        if (name == null) {
            name = "";
        }
        if (userId == null) {
            userId = "";
        }
        this.setUserId(userId);
        this.name = name;
    }

    public String getAdditionalOther() {
        return additionalOther;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getGender() {
        return gender;
    }

    public String getGrade() {
        return grade;
    }

    /**
     * 获取（生成的）游客ID
     **/
    public String getGuestId() {
        // Not cached: while no guest id has been set, each call asks the channel config again, and
        // it throws if the channel is neither primary nor secondary.
        if (TextUtils.isEmpty(guestId)) {
            if (LiveSdkManager.getChannelConfig().isPrimaryChannel()) {
                return LiveSdkManager.getChannelConfig().getPrimaryGuestId();
            } else if (LiveSdkManager.getChannelConfig().isSecondaryChannel()) {
                return LiveSdkManager.getChannelConfig().getSecondaryGuestId();
            } else {
                throw new RuntimeException("Unsupported channel.");
            }
        }
        return guestId;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getMemo() {
        return memo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOther() {
        return other;
    }

    public String getPrplType() {
        return prplType;
    }

    public RequestInfo getRequestInfo() {
        return requestInfo;
    }

    public RoutingInfo getRoutingInfo() {
        return routingInfo;
    }

    public String getUserId() {
        if (LiveSdkManager.getChannelConfig().isSecondaryChannel()) {
            return userId;
        } else if (LiveSdkManager.getChannelConfig().isPrimaryChannel()) {
            // The primary channel substitutes the guest id for a missing userId; the secondary
            // branch above returns userId as is, possibly "".
            if (TextUtils.isEmpty(userId)) {
                return getGuestId();
            } else {
                return userId;
            }
        } else {
            throw new RuntimeException("sdk channel unknown.channel=" + LiveSdkManager.getChannelConfig().getChannel());
        }
    }

    public String getUserPhotoWebUrl() {
        return userPhotoWebUrl;
    }

    public boolean isTrustUser() {
        if (LiveSdkManager.getChannelConfig().isPrimaryChannel()) {
            // On the primary channel the stored flag is ignored, and a visitor counts as trusted
            // exactly when userId is non-empty.
            return !TextUtils.isEmpty(userId);
        } else {
            return isTrustUser;
        }
    }

    /**
     * 附加信息,备注.
     **/
    public void setAdditionalOther(String additionalOther) {
        this.additionalOther = additionalOther;
    }

    /**
     * 设备的deviceToken
     **/
    public void setDeviceToken(String deviceToken) {
        // Null is ignored and leaves the previous value; the other plain setters below behave the
        // same way.
        if (deviceToken == null) {
            return;
        }
        this.deviceToken = deviceToken;
    }

    /**
     * 设置用户性别.
     **/
    public void setGender(String gender) {
        if (gender == null) {
            return;
        }
        this.gender = gender;
    }

    public void setGrade(String grade) {
        if (grade == null) {
            return;
        }
        this.grade = grade;
    }

    /**
     * 游客身份标识，只能包含URL编码后不变的字符，长度小于50.
     **/
    public void setGuestId(String guestId) {
        if (TextUtils.isEmpty(guestId)) {
            throw new IllegalArgumentException("guestId is Empty");
        } else {
            try {
                // Passes only if UTF-8 URL encoding leaves the string unchanged, which holds for
                // ASCII letters, digits and '.', '-', '*', '_'. For example, "guest_01" passes,
                // while "a b" encodes to "a+b" and is rejected.
                if (!guestId.equals(URLEncoder.encode(guestId, "utf-8"))) {
                    throw new RuntimeException("guestId can only contains [0-9a-zA-Z_-],but guestId=" + guestId);
                }
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform supports, so this branch is not reached
                // in practice.
                throw new RuntimeException(e);
            }

            // Up to 49 characters are accepted and a 50-character id throws; on any rejection the
            // previous guestId is kept.
            if (guestId.length() < 50) {
                this.guestId = guestId;
            } else {
                throw new IllegalArgumentException("The length of the guestId cannot exceed 50,guestId=" + guestId);
            }
        }
    }

    public void setLoginName(String loginName) {
        if (loginName == null) {
            return;
        }
        this.loginName = loginName;
    }

    /**
     * 备注.
     **/
    public void setMemo(String memo) {
        if (memo == null) {
            return;
        }
        this.memo = memo;
    }

    public void setMobileNo(String mobileNo) {
        if (mobileNo == null) {
            return;
        }
        this.mobileNo = mobileNo;
    }

    /**
     * 游客姓名.
     **/
    public void setName(String name) {
        if (name == null) {
            return;
        }
        this.name = name;
    }

    /**
     * 用户昵称
     **/
    public void setNickname(String nickname) {
        if (nickname == null) {
            return;
        }
        this.nickname = nickname;
    }

    /**
     * 其他信息.
     **/
    public void setOther(String other) {
        if (other == null) {
            return;
        }
        this.other = other;
    }

    public void setPrplType(String prplType) {
        if (prplType == null) {
            return;
        }
        this.prplType = prplType;
    }

    public void setRequestInfo(RequestInfo requestInfo) {
        if (requestInfo == null) {
            return;
        }
        this.requestInfo = requestInfo;
    }

    /**
     * 路由信息
     **/
    public void setRoutingInfo(RoutingInfo routingInfo) {
        if (routingInfo == null) {
            return;
        }
        this.routingInfo = routingInfo;
    }

    /**
     * 设置“是否信任用户”.
     **/
    @Deprecated
    public void setTrustUser(boolean isTrustUser) {
        // Affects only isTrustUser off the primary channel.
        this.isTrustUser = isTrustUser;
    }

    /**
     * 用户唯一标识，只能包含URL编码后不变的字符，长度小于50.
     **/
    public void setUserId(String userId) {
        // Same rules as setGuestId: the id must be non-empty, unchanged by UTF-8 URL encoding, and
        // at most 49 characters. On any failure the previous userId is kept.
        if (TextUtils.isEmpty(userId)) {
            throw new IllegalArgumentException("userId is Empty");
        } else {
            try {
                if (!userId.equals(URLEncoder.encode(userId, "utf-8"))) {
                    throw new RuntimeException("userId can only contains [0-9a-zA-Z_-],but userId=" + userId);
                }
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }

            if (userId.length() < 50) {
                this.userId = userId;
            } else {
                throw new IllegalArgumentException("The length of the userId cannot exceed 50,userId=" + userId);
            }
        }
    }

    public void setUserPhotoWebUrl(String userPhotoWebUrl) {
        if (userPhotoWebUrl == null) {
            return;
        }
        this.userPhotoWebUrl = userPhotoWebUrl;
    }

}
