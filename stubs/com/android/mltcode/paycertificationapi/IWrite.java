// Stand-in for the payment certification SDK core (not served): sends a frame to the watch; true when sent.
package com.android.mltcode.paycertificationapi;

public interface IWrite {
    boolean write(byte[] data);
}
