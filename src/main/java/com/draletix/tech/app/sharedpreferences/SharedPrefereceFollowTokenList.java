/*
 * Persists the list of follow-token entries under one preference key, and clear() goes through
 * save(null).
 */
package com.draletix.tech.app.sharedpreferences;

import com.draletix.tech.app.activity.home.mine.bean.FollowTokenEntity;

import java.util.List;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceFollowTokenList {


    public static void save(List<FollowTokenEntity> list) {
        SaveObjectUtils.setObject("cfg_follow_token_list", list);
    }

    public static void clear() {
        save(null);
    }

    /**
     * The lookup gets the element class instead of a list type, and the raw List cast leaves
     * element types unchecked at compile time.
     */
    public static List<FollowTokenEntity> read() {
        return (List) SaveObjectUtils.getObject("cfg_follow_token_list", FollowTokenEntity.class);
    }

}
