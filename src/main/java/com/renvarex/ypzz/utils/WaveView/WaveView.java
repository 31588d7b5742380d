/*
 * radii holds each ring's current radius. onDraw paints every ring with alpha falling linearly to
 * 0 at maxRadius. Then, while running, it grows each ring by 1 px, drops any ring that reaches
 * maxRadius, starts a new ring when the newest reaches width, and schedules the next frame 30 ms
 * later. The drawing loop therefore runs itself: start() begins it, and stop() halts growth and
 * leaves one ring of radius 0. With the defaults, a ring lives 60 frames and a new one starts
 * every 30, so two rings show at once.
 */
package com.renvarex.ypzz.utils.WaveView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Rings that grow from the centre and fade out at maxRadius; a new ring starts every width px. */
public class WaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> radii = new ArrayList<>();
    /**
     * width is the spacing in pixels between successive rings, not the view's width. maxRadius is
     * the radius in pixels at which a ring disappears.
     */
    private int width = 30, maxRadius = 60;
    private boolean running;

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) { paint.setColor(color); }
    public void setWidth(int width) { this.width = width; }
    public void setMaxRadius(int maxRadius) { this.maxRadius = maxRadius; }

    public void addWave() {
        radii.add(0);
        invalidate();
    }

    public void start() {
        running = true;
        invalidate();
    }

    public void stop() {
        running = false;
        radii.clear();
        addWave();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < radii.size(); i++) {
            int r = radii.get(i);
            // This is integer arithmetic, so maxRadius must be positive. A radius of 0 gives alpha
            // 255, and 30 of 60 gives 127.
            paint.setAlpha(255 * (maxRadius - r) / maxRadius);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
        }
        if (!running) return;
        // The loop walks backwards so that removing a ring does not shift the indexes not yet
        // visited.
        for (int i = radii.size() - 1; i >= 0; i--) {
            if (radii.get(i) + 1 >= maxRadius) radii.remove(i); else radii.set(i, radii.get(i) + 1);
        }
        // A new ring is started when none are left or when the newest (last) ring has grown to
        // width.
        if (radii.isEmpty() || radii.get(radii.size() - 1) >= width) radii.add(0);
        // This call keeps the animation going by drawing again after 30 ms. It is reached only
        // while running.
        postInvalidateDelayed(30);
    }
}
