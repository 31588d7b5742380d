/*
 * setRectFSize expands four corner radii into the eight-float x/y array that addRoundRect expects,
 * then asks for a redraw. onDraw clips the image to that rounded rectangle.
 */
package com.renvarex.ypzz.utils.MyView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView with rounded corners: radii of top-left, top-right, bottom-right, bottom-left. */
public class RectangleView extends ImageView {
    /**
     * All eight values start at 0, so the corners stay square until setRectFSize is called.
     */
    private final float[] radii = new float[8];
    private final Path path = new Path();

    public RectangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRectFSize(int tl, int tr, int br, int bl) {
        int[] r = {tl, tr, br, bl};
        // Each radius fills both the x and y slot of its corner. For example, (10, 0, 0, 10) gives
        // 10,10,0,0,0,0,10,10.
        for (int i = 0; i < 4; i++) radii[2 * i] = radii[2 * i + 1] = r[i];
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt each draw from the current size and radii.
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
