// Stand-in for the npWidget library (not served): a row of four tabs (day, week, month, year; texts set by
// setDayWeekMonthYearText) built in code; tapping one highlights it and reports its NpDateType to the callback.
// A layout's app:date_type_count offers only the first periods (3: day, week, month).
package npwidget.nopointer.combinationControl.date.dateType;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import npwidget.nopointer.combinationControl.date.NpDateType;

public class NpDateTypeSelectView extends LinearLayout {
    private final TextView[] tabs = new TextView[4];
    private NpDateTypeSelectCallback callback;
    private int selected = 0;

    public NpDateTypeSelectView(Context context) {
        this(context, null);
    }

    public NpDateTypeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        String[] names = {"Day", "Week", "Month", "Year"};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i] = new TextView(context);
            tabs[i].setText(names[i]);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setPadding(0, 16, 0, 16);
            tabs[i].setOnClickListener(v -> select(index));
            addView(tabs[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("date_type_count".equals(attrs.getAttributeName(i))) {
                for (int t = attrs.getAttributeIntValue(i, tabs.length); t < tabs.length; t++) tabs[t].setVisibility(GONE);
            }
        }
        refresh();
    }

    public void setDateTypeSelectCallback(NpDateTypeSelectCallback callback) {
        this.callback = callback;
    }

    public void setDayWeekMonthYearText(String[] texts) {
        for (int i = 0; i < tabs.length && texts != null && i < texts.length; i++) tabs[i].setText(texts[i]);
    }

    private void select(int index) {
        selected = index;
        refresh();
        if (callback != null) callback.onSelect(NpDateType.values()[index]);
    }

    private void refresh() {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == selected ? Color.WHITE : Color.DKGRAY);
            tabs[i].setBackgroundColor(i == selected ? 0xFF007AFF : Color.TRANSPARENT);
        }
    }
}
