// Stand-in for AndroidPicker's WheelPicker (not served): reports the number the wheel stops on.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnNumberSelectedListener {
    void onNumberSelected(int position, Number item);
}
