/*
 * Serializable record holding an address, share code, check code, data type and follower token,
 * with the follower token marked as the LiteOrm primary key.
 */
package com.draletix.tech.app.activity.home.mine.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class FollowTokenEntity implements Serializable {
    private String addressCall;
    private String shareCode;
    private String checkCode;
    /**
     * With AssignType.BY_MYSELF no key is generated, so followerToken must be set before the
     * object is saved.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String followerToken;

    public String getAddressCall() {
        return addressCall;
    }

    public void setAddressCall(String addressCall) {
        this.addressCall = addressCall;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    private String dataType;

    public String getFollowerToken() {
        return followerToken;
    }

    public void setFollowerToken(String followerToken) {
        this.followerToken = followerToken;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    /**
     * Prints only followerToken and dataType; addressCall, shareCode and checkCode are left out.
     */
    @Override
    public String toString() {
        return "FollowTokenEntity{" +
                "followerToken='" + followerToken + '\'' +
                ", dataType='" + dataType + '\'' +
                '}';
    }
}
