/*
 * Maps the message-queue answer: code and message, then data as a flat list of messages with no
 * paging total. Each message keeps its id, type, title, content, creation time and otherParams;
 * otherParams stays raw text, so its status and shareId are parsed from it by the reader.
 */
package com.draletix.tech.app.activity.home.mine.bean;

import java.util.List;

/**
 * Answer of /message/getList: the user's message queue (follow requests and invitations carry otherParams {status, shareId}).
 */
public class MessageQueueListBean {
    public int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A plain list, unlike the paged {total, rows} answers; null until set.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * An int whose values are not defined here; readers tell message kinds apart by it.
         */
        public int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * A string, not an object, so no nested JSON is built here.
         */
        public String otherParams;

        public String getOtherParams() {
            return otherParams;
        }

        public void setOtherParams(String otherParams) {
            this.otherParams = otherParams;
        }

        /**
         * A long, so epoch-millisecond values fit.
         */
        public long createTime;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
