/*
 * Draws the text first and the border over it. The paint keeps its default stroke width of 0,
 * which draws a one-pixel line.
 */
package com.renvarex.ypzz.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView drawn with a one-pixel border of a settable colour. */
public class TextViewBorder extends TextView {
    private final Paint paint = new Paint();

    public TextViewBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // This blue is used until setBorderColor is called.
        paint.setColor(Color.parseColor("#168ffe"));
    }

    public void setBorderColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The right and bottom edges are drawn at width-1 and height-1, so those lines fall inside
        // the view's bounds.
        canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, paint);
    }
}
