/*
 * Reads the saved user and token through the shared-preference helpers and answers simple
 * questions about them, using fixed string defaults when fields are missing.
 * initUserInfoDefaultIfNull fills blank or "0" fields on an entity in memory, and nothing here
 * writes those values back. The nested decoration adds spacing below each RecyclerView item.
 */
package com.draletix.tech.app.utils;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.draletix.tech.app.netModule.entity.user.UserEntity;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceToken;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUser;

import torroTo.BaseCommon.util.log.LogUtil;

public class UserUtil {

    public static String getUid() {
        UserEntity userEntity = SharedPrefereceUser.read();
        // Falls back to "0" when there is no saved user or its uid is empty.
        if (userEntity != null && !TextUtils.isEmpty(userEntity.getUid())) {
            return userEntity.getUid();
        }
        return "0";
    }

    public static String getStepTarget() {
        UserEntity userEntity = SharedPrefereceUser.read();
        // With no saved user the target is "10000", the same default that
        // initUserInfoDefaultIfNull writes for an empty goal.
        if (userEntity == null) {
            return "10000";
        }
        // Fills defaults on the entity just read, so a stored "0" or empty goal also returns
        // "10000"; the change is not saved.
        initUserInfoDefaultIfNull(userEntity);
        return userEntity.getGoalStep();
    }

    public static void initUserInfoDefaultIfNull(UserEntity userEntity) {
        if (userEntity == null) {
            LogUtil.e("用户为空，不处理");
            return;
        }
        // A field counts as missing when it is empty or exactly "0", so a sex of "0" becomes "1".
        if (TextUtils.isEmpty(userEntity.getSex()) || userEntity.getSex().equalsIgnoreCase("0")) {
            userEntity.setSex("1");
        }
        if (TextUtils.isEmpty(userEntity.getBirthYear()) || "0".equalsIgnoreCase(userEntity.getBirthYear())) {
            userEntity.setBirthYear("1996");
        }
        if (TextUtils.isEmpty(userEntity.getHeight()) || "0".equalsIgnoreCase(userEntity.getHeight())) {
            userEntity.setHeight("175");
        }
        if (TextUtils.isEmpty(userEntity.getWeight()) || "0".equalsIgnoreCase(userEntity.getWeight())) {
            userEntity.setWeight("60");
        }
        if (TextUtils.isEmpty(userEntity.getGoalStep()) || "0".equalsIgnoreCase(userEntity.getGoalStep())) {
            userEntity.setGoalStep("10000");
        }
        if (TextUtils.isEmpty(userEntity.getStep()) || "0".equalsIgnoreCase(userEntity.getStep())) {
            userEntity.setStep("70");
        }
    }

    public static String getSex() {
        UserEntity userEntity = SharedPrefereceUser.read();
        // Unlike initUserInfoDefaultIfNull, a missing sex here gives "2", and a stored "0" is
        // returned unchanged.
        if (userEntity != null && !TextUtils.isEmpty(userEntity.getSex())) {
            return userEntity.getSex();
        }
        return "2";
    }

    public static boolean isUserLogin() {
        // A user counts as logged in only with a non-empty token and a saved user whose uid is
        // non-empty.
        if (TextUtils.isEmpty(SharedPrefereceToken.read())) {
            return false;
        }
        //检查user实体有效性
        UserEntity userEntity = SharedPrefereceUser.read();
        if (userEntity != null && userEntity.getUid() != null && !TextUtils.isEmpty(userEntity.getUid())) {
            return true;
        }else {
            return false;
        }
    }

    public static class MyDecoration extends RecyclerView.ItemDecoration
    {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
        {
            super.getItemOffsets(outRect, view, parent, state);
            // Offsets are in pixels, so this gap does not scale with screen density.
            outRect.bottom = 3;//下划线高度为3
        }
    }
}
