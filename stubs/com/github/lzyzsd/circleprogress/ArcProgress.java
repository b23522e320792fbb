// Stand-in for the CircleProgress library's ArcProgress (not served): a view that draws an open
// arc filled in proportion to progress/max, with the progress number and a suffix in the middle.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgress extends View {
    private int progress;
    private int max = 100;
    private String suffixText = "%";
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        // XML attributes are ignored, unlike the library, which reads progress, max, colors and
        // text sizes from them.
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(4 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(40 * density);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Progress above max is clamped to max, unlike the library, which wraps it with modulo.
        this.progress = max > 0 ? Math.min(progress, max) : progress;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public String getSuffixText() {
        return suffixText;
    }

    public void setSuffixText(String suffixText) {
        this.suffixText = suffixText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = arcPaint.getStrokeWidth();
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        float sweep = 288f;
        float start = 270f - sweep / 2f;
        arcPaint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, start, sweep, false, arcPaint);
        arcPaint.setColor(Color.WHITE);
        canvas.drawArc(bounds, start, max > 0 ? sweep * progress / max : 0f, false, arcPaint);
        textPaint.setColor(Color.WHITE);
        canvas.drawText(progress + (suffixText == null ? "" : suffixText), getWidth() / 2f,
                getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }
}
