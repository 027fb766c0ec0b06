// Stand-in for the Tenmeter game SDK (not served): the player signed in to the game service.
package com.tenmeter.smlibrary.entity;

public class SMGameUser {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
