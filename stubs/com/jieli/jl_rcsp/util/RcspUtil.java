// Stand-in for the JieLi RCSP SDK (vendor AAR, not served): maps a link state (0 disconnected,
// 1 connecting, 2 connected) to the SDK's connection state (0 disconnected, 1 connected, 3 connecting).
package com.jieli.jl_rcsp.util;

public class RcspUtil {
    public static int changeConnectStatus(int status) {
        switch (status) {
            case 2:
                return 1;
            case 1:
                return 3;
            default:
                return 0;
        }
    }
}
