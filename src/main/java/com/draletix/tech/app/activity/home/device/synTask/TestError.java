package com.draletix.tech.app.activity.home.device.synTask;

/**
 * How a task step ended: code 0 for success, otherwise the failure code, with a readable message.
 */
public class TestError {
    public static final int CODE_OK = 0;
    public static final int CODE_FAILED = 1;
    public static final int CODE_CANCEL = 2;

    private final int code;
    private final String msg;

    public TestError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "TestError{code=" + code + ", msg='" + msg + "'}";
    }
}
