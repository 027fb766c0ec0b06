/*
 * Two mutable static fields, shared app-wide, both starting at zero.
 */
package com.draletix.tech.app.qrcode;

//扫码框的边距
public class CodeConstant {
    public static int leftPadding = 0;
    public static int topPadding = 0;
}
