// Part of the stand-in for AMap's search SDK (see ServiceSettings): the error of a search, and the result codes the
// listeners get.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The cloud could not be reached (or holds nothing for the query). */
    public static final int CODE_AMAP_CLIENT_NETWORK_EXCEPTION = 1806;
    /** The search was refused: no privacy consent. */
    public static final int CODE_AMAP_CLIENT_UNKNOWN_ERROR = 1900;

    public AMapException(String errorMessage) {
        super(errorMessage);
    }
}
