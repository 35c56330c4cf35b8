/*
 * Draws a horizontal bar as three parts side by side: the reached line, the percentage label and
 * the unreached line. setProgress clamps the value and redraws, and onDraw splits the width from
 * it.
 */
package com.fenvanex.rainbowcity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenvanex.rainbowcity.R;

/**
 * 横向进度条，进度处显示百分比数字
 */
public class NumberProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int reachedColor;
    private final int unreachedColor;
    private int progress;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        reachedColor = ContextCompat.getColor(context, R.color.colorPrimary);
        unreachedColor = ContextCompat.getColor(context, R.color.line);
        // The label size is given in sp and the line width in dp, both converted to pixels.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * progress: 0–100
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float gap = paint.getTextSize() / 3;
        float textWidth = paint.measureText(text);
        float y = getHeight() / 2f;
        // The label start leaves room for the label and a gap on each side. For example, with
        // width 300, label 30 and gap 4, at 50% it is 262*50/100 = 131; at 100% it is 262, so the
        // unreached line has no length.
        float textStart = (getWidth() - textWidth - 2 * gap) * progress / 100;
        paint.setColor(reachedColor);
        canvas.drawLine(0, y, textStart, y, paint);
        // ascent is negative and descent positive, so subtracting their half-sum centres the
        // glyphs on y.
        canvas.drawText(text, textStart + gap, y - (paint.ascent() + paint.descent()) / 2, paint);
        paint.setColor(unreachedColor);
        canvas.drawLine(textStart + textWidth + 2 * gap, y, getWidth(), y, paint);
    }
}
