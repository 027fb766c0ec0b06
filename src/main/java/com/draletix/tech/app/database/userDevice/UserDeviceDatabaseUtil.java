/*
 * Saves, reads and deletes the user's bound watch through the shared LiteOrm from DbCfgUtil. The
 * ORM is fetched fresh on every call, so each method sees the database as it is at that moment.
 */
package com.draletix.tech.app.database.userDevice;

import android.text.TextUtils;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.draletix.tech.app.database.DbCfgUtil;

import java.util.List;

/**
 * 用户绑定设备的数据库操作, one row per uid (UserDeviceEntity). Every call does nothing (or
 * returns null) while DbCfgUtil has not been initialised.
 */
public class UserDeviceDatabaseUtil {
    /**
     * Created when the class loads. getInstance always returns this one object.
     */
    private static final UserDeviceDatabaseUtil instance = new UserDeviceDatabaseUtil();

    public static UserDeviceDatabaseUtil getInstance() {
        return instance;
    }

    private UserDeviceDatabaseUtil() {
    }

    /**
     * Saving again for the same uid replaces the stored device.
     */
    public void saveData(UserDeviceEntity entity) {
        LiteOrm liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
        // An empty uid is skipped because uid is the primary key. A row without it could not be
        // saved or found again.
        if (liteOrm == null || entity == null || TextUtils.isEmpty(entity.getUid())) {
            return;
        }
        liteOrm.save(entity);
    }

    public void deleteData(String uid) {
        LiteOrm liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
        if (liteOrm == null) {
            return;
        }
        liteOrm.delete(WhereBuilder.create(UserDeviceEntity.class).where("uid=?", uid));
    }

    public UserDeviceEntity getUserDevice(String uid) {
        LiteOrm liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
        if (liteOrm == null || uid == null) {
            return null;
        }
        List<UserDeviceEntity> list = liteOrm.query(QueryBuilder.create(UserDeviceEntity.class).where("uid=?", uid));
        // An empty result gives null. Since uid is the key, at most one row can match, so taking
        // the first one loses nothing.
        return list.isEmpty() ? null : list.get(0);
    }
}
