// Stand-in for the Tenmeter game SDK (not served): one game of the game list.
package com.tenmeter.smlibrary.entity;

public class SMGameInfo {
    private String gameId;
    private String gameName;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }
}
