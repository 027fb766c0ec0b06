package com.android.mltcode.paycertificationapi;

/**
 * Sends one frame to the watch. The return value only says whether the writer knows the frame
 * was delivered (the link gives no answer for these writes, so false is accepted); a write that
 * throws is reported as Constant.RESULT_CODE_BLE_WRITE_FAIL.
 */
public interface IWrite {
    boolean write(byte[] data);
}
