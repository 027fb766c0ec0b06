// Stand-in for the JieLi image convert SDK (vendor AAR, native, not served): events of one conversion.
package com.jieli.bmp_convert;

public interface OnConvertListener {
    void onStart(String inPath);

    void onStop(boolean success, String outPath);
}
