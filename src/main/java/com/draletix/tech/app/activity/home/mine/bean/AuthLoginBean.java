/*
 * Maps the login answer to nested plain objects that OneKeyLoginActivity fills with Gson and reads
 * after a login request. It keeps a login only when code is 0 and data is present, then copies
 * isFirst, the token pair and userInfoVo's uid and phone into a LoginBean for storage.
 */
package com.draletix.tech.app.activity.home.mine.bean;

/**
 * Answer of /auth/login: {code, message, data{isFirst, tokenName, tokenValue, userInfoVo{uid, phone}}}.
 */
public class AuthLoginBean {
    /**
     * 0 means success to the login screen; any other value leaves the login unsaved.
     */
    public int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Put into the result text before code is checked, so failure text shows too.
     */
    public String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Null data stops the login screen without saving anything.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public int isFirst;

        public int getIsFirst() {
            return isFirst;
        }

        public void setIsFirst(int isFirst) {
            this.isFirst = isFirst;
        }

        public String tokenName;

        public String getTokenName() {
            return tokenName;
        }

        public void setTokenName(String tokenName) {
            this.tokenName = tokenName;
        }

        public String tokenValue;

        public String getTokenValue() {
            return tokenValue;
        }

        public void setTokenValue(String tokenValue) {
            this.tokenValue = tokenValue;
        }

        /**
         * Read without a null check once code is 0, so a successful answer needs it.
         */
        public UserInfoVoBean userInfoVo;

        public UserInfoVoBean getUserInfoVo() {
            return userInfoVo;
        }

        public void setUserInfoVo(UserInfoVoBean userInfoVo) {
            this.userInfoVo = userInfoVo;
        }

        public static class UserInfoVoBean {
            public int uid;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String phone;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
