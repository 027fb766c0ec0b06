// Stand-in for the Tenmeter game SDK (not served). The game service and its games are not
// available here: the game list is empty, the player lookup reports an error and no game starts.
package com.tenmeter.smlibrary.utils;

import android.app.Activity;
import android.util.Log;

import com.tenmeter.smlibrary.entity.SMGameInfo;
import com.tenmeter.smlibrary.listener.IUserInfoCallback;

import java.util.ArrayList;
import java.util.List;

public class SMGameClient {
    private static final String TAG = "SMGameClient";
    private static final SMGameClient INSTANCE = new SMGameClient();

    public static SMGameClient getInstance() {
        return INSTANCE;
    }

    public List<SMGameInfo> getGameInfo() {
        return new ArrayList<>();
    }

    public void getUserInfo(IUserInfoCallback callback) {
        if (callback != null) {
            callback.onError("game service not available");
        }
    }

    public void startGame(SMGameInfo gameInfo, Activity activity) {
        Log.w(TAG, "game service not available, game not started");
    }
}
