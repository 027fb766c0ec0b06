// Stand-in for the yzq zxing library (not served): the result extra of the scan screen.
package com.yzq.zxinglibrary.common;

public class Constant {
    public static final String CODED_CONTENT = "codedContent";
}
