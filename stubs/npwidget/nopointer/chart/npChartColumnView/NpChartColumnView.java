// Stand-in for the npWidget library (not served): a column chart drawn on its canvas from the NpChartColumnBean
// handed to it: one column per data bean, its entries stacked in their colours between minY and maxY, the x labels
// under the columns, optional axes; a touched column (or the one the bean's NpSelectMode picks when data arrives) is
// highlighted and reported to the OnColumnSelectListener.
package npwidget.nopointer.chart.npChartColumnView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import npwidget.nopointer.chart.NpSelectMode;

public class NpChartColumnView extends View {

    public interface OnColumnSelectListener {
        void onSelectColumn(NpChartColumnDataBean npChartColumnDataBean, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private NpChartColumnBean bean;
    private String noDataText = "";
    private OnColumnSelectListener listener;
    private int selectIndex = -1;

    public NpChartColumnView(Context context) {
        super(context);
    }

    public NpChartColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
        invalidate();
    }

    public void setOnColumnSelectListener(OnColumnSelectListener listener) {
        this.listener = listener;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setChartColumnBean(NpChartColumnBean bean) {
        this.bean = bean;
        selectIndex = -1;
        List<NpChartColumnDataBean> list = columns();
        NpSelectMode mode = bean == null ? NpSelectMode.NONE : bean.getNpSelectMode();
        if (!list.isEmpty() && mode != null) {
            switch (mode) {
                case SELECT_LAST:
                    selectIndex = list.size() - 1;
                    break;
                case SELECT_LAST_NOT_NULL:
                    for (int i = list.size() - 1; i >= 0 && selectIndex < 0; i--) if (total(list, i) > 0) selectIndex = i;
                    break;
                case SELECT_MAX:
                    for (int i = 0; i < list.size(); i++) if (selectIndex < 0 || total(list, i) > total(list, selectIndex)) selectIndex = i;
                    break;
                default:
                    break;
            }
        }
        if (selectIndex >= 0) fireSelect();
        invalidate();
    }

    private List<NpChartColumnDataBean> columns() {
        List<NpChartColumnDataBean> list = bean == null ? null : bean.getNpChartColumnDataBeans();
        return list == null ? java.util.Collections.<NpChartColumnDataBean>emptyList() : list;
    }

    private static float total(List<NpChartColumnDataBean> list, int i) {
        return list.get(i) == null ? 0 : list.get(i).total();
    }

    private float left() {
        return bean.getMarginLeft() + getPaddingLeft();
    }

    private float right() {
        return getWidth() - bean.getMarginRight() - getPaddingRight();
    }

    private float slot() {
        return (right() - left()) / Math.max(1, columns().size());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bean == null) {
            drawNoData(canvas);
            return;
        }
        List<NpChartColumnDataBean> list = columns();
        float left = left(), right = right(), top = getPaddingTop() + bean.getLabelTextSize();
        float bottom = getHeight() - getPaddingBottom() - bean.getBottomHeight();
        float range = bean.getMaxY() - bean.getMinY();
        if (range <= 0) range = 1;
        float slot = slot(), w = bean.getColumnWidth();
        paint.setStyle(Paint.Style.FILL);
        if (selectIndex >= 0 && selectIndex < list.size()) {
            float cx = left + slot * (selectIndex + 0.5f), half = Math.min(slot, w * 2) / 2;
            paint.setColor(bean.getSelectColumnColor());
            canvas.drawRect(cx - half, top, cx + half, bottom, paint);
        }
        for (int i = 0; i < list.size(); i++) {
            NpChartColumnDataBean column = list.get(i);
            if (column == null || column.getNpColumnEntryList() == null) continue;
            float cx = left + slot * (i + 0.5f), base = bean.getMinY();
            List<Integer> colors = column.getColorList();
            for (int j = 0; j < column.getNpColumnEntryList().size(); j++) {
                NpColumnEntry e = column.getNpColumnEntryList().get(j);
                if (e == null || e.getValue() <= 0) continue;
                float y0 = bottom - (base - bean.getMinY()) / range * (bottom - top);
                base += e.getValue();
                float y1 = Math.max(top, bottom - (base - bean.getMinY()) / range * (bottom - top));
                paint.setColor(colors != null && j < colors.size() && colors.get(j) != null ? colors.get(j) : Color.BLUE);
                canvas.drawRect(cx - w / 2, y1, cx + w / 2, Math.min(bottom, y0), paint);
            }
        }
        paint.setStrokeWidth(2);
        if (bean.isShowXAxis()) {
            paint.setColor(bean.getXAxisLineColor());
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        if (bean.isShowYAxis()) {
            paint.setColor(bean.getYAxisLineColor());
            canvas.drawLine(left, top, left, bottom, paint);
        }
        List<String> labels = bean.getNpLabelList();
        if (bean.isShowLabels() && labels != null && !labels.isEmpty()) {
            paint.setColor(bean.getLabelTextColor());
            paint.setTextSize(bean.getLabelTextSize());
            paint.setTextAlign(Paint.Align.CENTER);
            float step = (right - left) / labels.size();
            for (int i = 0; i < labels.size(); i++) {
                if (labels.get(i) == null) continue;
                canvas.drawText(labels.get(i), left + step * (i + 0.5f), bottom + bean.getBottomHeight() / 2f + bean.getLabelTextSize() / 3f, paint);
            }
        }
        if (list.isEmpty()) drawNoData(canvas);
    }

    private void drawNoData(Canvas canvas) {
        if (noDataText == null || noDataText.isEmpty()) return;
        paint.setColor(Color.GRAY);
        paint.setTextSize(36);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        List<NpChartColumnDataBean> list = columns();
        if (bean == null || list.isEmpty()) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            int index = (int) ((event.getX() - left()) / slot());
            if (index >= 0 && index < list.size() && index != selectIndex) {
                selectIndex = index;
                fireSelect();
                invalidate();
            }
        }
        return true;
    }

    private void fireSelect() {
        if (listener != null) listener.onSelectColumn(columns().get(selectIndex), selectIndex);
    }
}
