package com.xj.tool.trans.network.req.data;

/**
 * The user as the backend reports it on login and on the homepage.
 */
public class UserinfoBean {
    private String id;
    private String loginToken;
    private String nickname;
    private String headImage;
    private String isVip;
    private String expireTime;

    public String getId() {
        return id;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getExpireTime() {
        return expireTime;
    }
}
