// Stand-in for the npWidget library (not served): the pregnancy dial: the count-down dial showing, without a timer,
// how far the pregnancy is (percent 0-1) and which trimester (1-3) it is in, in its middle.
package npwidget.nopointer.countDown.extra;

import android.content.Context;
import android.util.AttributeSet;

import npwidget.nopointer.countDown.NpCountDownView;

public class VBWomanCountDownView extends NpCountDownView {
    private int trimester;

    public VBWomanCountDownView(Context context) {
        super(context);
    }

    public VBWomanCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountDown(int trimester, float percent) {
        this.trimester = trimester;
        progress = Math.max(0, Math.min(1, percent));
        invalidate();
    }

    @Override
    protected String centerText() {
        return trimester > 0 ? "T" + trimester + " " + Math.round(progress * 100) + "%" : "";
    }
}
