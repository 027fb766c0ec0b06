/*
 * Singleton gateway for skin records, held through the shared LiteOrm instance from DbCfgUtil.
 * Callers save one or many entities, or look one up by model and type. Saves that would write
 * nothing, or that lack an image id, are skipped.
 */
package com.draletix.tech.app.database.skin;

import android.text.TextUtils;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.draletix.tech.app.database.DbCfgUtil;

import java.util.List;

/**
 *皮肤数据
 */
public class DeviceSkinDbImpl {
    private static final DeviceSkinDbImpl ourInstance = new DeviceSkinDbImpl();

    public static DeviceSkinDbImpl getInstance() {
        return ourInstance;
    }

    private DeviceSkinDbImpl() {

    }

    /**
     * Null or empty lists are skipped, so no ORM call is made for them.
     */
    public void save(List<DeviceSkinEntity> data) {
        if (null != data && data.size() >= 1) {
            DbCfgUtil.getDbCfgUtil().getLiteOrm().save(data);
        }
    }

    /**
     * A null entity or one with an empty image id is dropped without notice.
     */
    public void save(DeviceSkinEntity data) {
        if (null != data) {
            if (!TextUtils.isEmpty(data.getImageId())) {
                DbCfgUtil.getDbCfgUtil().getLiteOrm().save(data);
            }

        }
    }
    /**
     * 根据条件查询皮肤
     * @param type 类型
     */
    public DeviceSkinEntity queryByNameAndType(String deviceName,int type){
        // Matches the model column against deviceName and the type column against type. When
        // several rows match only the first returned is used, and null means no row matched.
        List<DeviceSkinEntity> data = DbCfgUtil.getDbCfgUtil().getLiteOrm()
                .query(QueryBuilder.create(DeviceSkinEntity.class)
                        .where("model=? and type=?", deviceName,type));
        if(null != data && data.size()>0){
            return  data.get(0);
        }
        return  null;
    }
}
