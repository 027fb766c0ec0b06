// Stand-in for the npWidget library (not served): a "<  title  >" bar built in code that shows the current day,
// week, month or year (setDateType starts at the one holding today); the arrows step back and forth (not past
// today's period; weeks start on Monday) and each period shown is reported to the NpDataChooseCallback as an NpDateBean.
package npwidget.nopointer.combinationControl.date.dateChoose;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import npwidget.nopointer.combinationControl.date.NpDateType;

public class NpDateChooseView extends LinearLayout {
    private final TextView prev, title, next;
    private NpDataChooseCallback callback;
    private NpDateType dateType = NpDateType.DAY;
    private NpDateBean current;
    private int step = 0;

    public NpDateChooseView(Context context) {
        this(context, null);
    }

    public NpDateChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        prev = arrow(context, "<");
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        next = arrow(context, ">");
        addView(prev);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(next);
        prev.setOnClickListener(v -> move(step - 1));
        next.setOnClickListener(v -> move(step + 1));
        current = build(dateType, 0);
        title.setText(current.getSimpleTitle());
    }

    private static TextView arrow(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setPadding(32, 16, 32, 16);
        return tv;
    }

    public void setNpDataChooseCallback(NpDataChooseCallback callback) {
        this.callback = callback;
    }

    public void setDateType(NpDateType dateType) {
        this.dateType = dateType;
        move(0);
    }

    public NpDateBean getNpDateBean() {
        return current;
    }

    private void move(int newStep) {
        if (newStep > 0) return;
        step = newStep;
        current = build(dateType, step);
        title.setText(current.getSimpleTitle());
        next.setEnabled(step < 0);
        next.setAlpha(step < 0 ? 1f : 0.3f);
        if (callback != null) callback.onSelectDate(current);
    }

    /** The period of the given type that lies `offset` periods from the one holding today. */
    static NpDateBean build(NpDateType type, int offset) {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        int field;
        switch (type) {
            case WEEK:
                // weeks run Monday to Sunday
                start.add(Calendar.DAY_OF_MONTH, -((start.get(Calendar.DAY_OF_WEEK) + 5) % 7));
                field = Calendar.WEEK_OF_YEAR;
                break;
            case MONTH:
                start.set(Calendar.DAY_OF_MONTH, 1);
                field = Calendar.MONTH;
                break;
            case YEAR:
                start.set(Calendar.DAY_OF_YEAR, 1);
                field = Calendar.YEAR;
                break;
            default:
                field = Calendar.DAY_OF_MONTH;
                break;
        }
        start.add(field, offset);
        Calendar end = (Calendar) start.clone();
        end.add(field, 1);
        end.add(Calendar.MILLISECOND, -1);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String text;
        switch (type) {
            case WEEK:
                text = day.format(start.getTime()) + "~" + day.format(end.getTime());
                break;
            case MONTH:
                text = new SimpleDateFormat("yyyy-MM", Locale.US).format(start.getTime());
                break;
            case YEAR:
                text = new SimpleDateFormat("yyyy", Locale.US).format(start.getTime());
                break;
            default:
                text = day.format(start.getTime());
                break;
        }
        return new NpDateBean(type, start.getTime(), end.getTime(), text);
    }
}
