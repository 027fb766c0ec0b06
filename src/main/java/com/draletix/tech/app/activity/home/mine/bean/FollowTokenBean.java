package com.draletix.tech.app.activity.home.mine.bean;

/**
 * Answer of /device/verification: the token that lets a follower read shared data.
 */
public class FollowTokenBean {
    public String followerToken;

    public String getFollowerToken() {
        return followerToken;
    }

    public void setFollowerToken(String followerToken) {
        this.followerToken = followerToken;
    }

    public String dataType;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
}
