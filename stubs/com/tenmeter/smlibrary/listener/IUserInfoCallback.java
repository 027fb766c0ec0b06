// Stand-in for the Tenmeter game SDK (not served): result of the player lookup.
package com.tenmeter.smlibrary.listener;

import com.tenmeter.smlibrary.entity.SMGameUser;

public interface IUserInfoCallback {
    void onSuccessFul(SMGameUser smGameUser);

    void onError(String s);
}
