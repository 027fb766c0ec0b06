// Stand-in for the npWidget library (not served): a colour bar drawn on its canvas from the NpColorBarBean: its parts
// side by side (gradients of equal share, or coloured lengths with TYPE_DATA), optionally a progress overlay up to
// the current value, a cursor triangle above the current value and the value text over it (unless HIDE).
package npwidget.nopointer.progress.npColorBars.cursorTop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import npwidget.nopointer.base.NpPosition;
import npwidget.nopointer.progress.npColorBars.NpColorBarBean;
import npwidget.nopointer.progress.npColorBars.NpColorBarEntity;

public class NpColorBarProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private NpColorBarBean bean;

    public NpColorBarProgressView(Context context) {
        super(context);
    }

    public NpColorBarProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNpColorBarBean(NpColorBarBean bean) {
        this.bean = bean;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<NpColorBarEntity> parts = bean == null ? null : bean.getNpColorBarEntityList();
        if (parts == null || parts.isEmpty()) return;
        boolean data = bean.getNpColorType() == NpColorType.TYPE_DATA;
        float min = data ? 0 : bean.getMinValue(), max = bean.getMaxValue();
        if (data && max <= min) for (NpColorBarEntity e : parts) max += e.getValue();
        if (max <= min) max = min + 1;
        float h = getHeight(), barTop = h * 0.55f, barBottom = h * 0.85f, w = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = getPaddingLeft(), r = bean.isUseRoundMode() ? (barBottom - barTop) / 2 : 0;
        canvas.save();
        Path clip = new Path();
        clip.addRoundRect(new RectF(x, barTop, x + w, barBottom), r, r, Path.Direction.CW);
        canvas.clipPath(clip);
        for (NpColorBarEntity e : parts) {
            float pw = data ? w * e.getValue() / (max - min) : w / parts.size();
            paint.setShader(new LinearGradient(x, 0, x + pw, 0, e.getStartColor(), e.getEndColor(), Shader.TileMode.CLAMP));
            canvas.drawRect(x, barTop, x + pw, barBottom, paint);
            x += pw;
        }
        paint.setShader(null);
        float f = Math.max(0, Math.min(1, (bean.getCurrentValue() - min) / (max - min)));
        float cx = getPaddingLeft() + w * f;
        if (bean.isShowFloatProgress()) {
            paint.setColor(bean.getFloatProgressColor());
            canvas.drawRect(getPaddingLeft(), barTop, cx, barBottom, paint);
        }
        canvas.restore();
        if (bean.isShowCursor()) {
            float s = (barBottom - barTop) / 2;
            Path tri = new Path();
            tri.moveTo(cx - s, barTop - s * 1.6f);
            tri.lineTo(cx + s, barTop - s * 1.6f);
            tri.lineTo(cx, barTop - s * 0.2f);
            tri.close();
            paint.setColor(bean.getCursorColor());
            canvas.drawPath(tri, paint);
        }
        if (bean.getValuePosition() != NpPosition.HIDE) {
            paint.setColor(bean.getValueColor());
            paint.setTextSize(h * 0.3f);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(String.valueOf(bean.getCurrentValue()), Math.max(h * 0.5f, Math.min(getWidth() - h * 0.5f, cx)), h * 0.3f, paint);
        }
    }
}
