/*
 * Describes one dial-skin image as a LiteOrm row: its id, the URL of the image, the device model
 * it belongs to, an int type and an edit flag. It is a plain bean of accessors with a toString
 * that prints every field.
 */
package com.draletix.tech.app.database.skin;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 表盘皮肤 (从服务器获取, 按 model 和 type 查询)
 */
public class DeviceSkinEntity implements Serializable {
    /**
     * LiteOrm does not generate this id, so the image's own id must be set before saving, and a
     * repeated id refers to the same row.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String imageId;
    private String imageUrl;
    private String model;  //设备型号
    private int type;
    private boolean edit;  //是否可编辑

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    @Override
    public String toString() {
        return "DeviceSkinEntity{" +
                "imageId=" + imageId +
                ", imageUrl=" + imageUrl +
                ", model=" + model +
                ", type=" + type +
                ", edit=" + edit +
                '}';
    }
}
