/*
 * Draws a vertical picker that is five rows high, with the selected row centred between two
 * divider lines. A touch moves the drawn rows by the finger's distance while it is down. On
 * release, that distance is rounded to whole rows and the selection moves by that many rows. The
 * listener fires only when the index actually changes. setItems must be called before the view is
 * drawn or touched, because drawing and selection index into the current list.
 */
package com.renvarex.ypzz.utils.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A picker showing five items with the selected one in the middle; dragging up or down moves the selection. */
public class WheelView extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(int selectedIndex, String item);
    }

    private List<String> items = new ArrayList<>();
    /**
     * Index into items. setItems and the touch handler always clamp it into the list's range.
     */
    private int selected;
    /**
     * downY is where the current touch began. offset is how far the rows are moved while dragging,
     * and it is reset to 0 on release.
     */
    private float downY, offset;
    private final int itemH;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnItemSelectedListener listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = context.getResources().getDisplayMetrics().density;
        // Row height is 40 dp converted to pixels, for example 80 px at density 2. Text size
        // scales the same way.
        itemH = (int) (40 * d);
        paint.setTextSize(16 * d);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<String> list) {
        setItems(list, 0);
    }

    public void setItems(List<String> list, int index) {
        items = list;
        // The index is clamped to 0..size-1. An empty list therefore gives 0, because min(index,
        // -1) is then raised by max(0, …).
        selected = Math.max(0, Math.min(index, list.size() - 1));
        invalidate();
    }

    public String getSelectedItem() {
        return items.get(selected);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        listener = l;
    }

    @Override
    protected void onMeasure(int w, int h) {
        // The height is always five rows, so the centre row has two rows visible above it and two
        // below. The width follows the parent's measure spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), w), itemH * 5);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN: downY = e.getY(); break;
            case MotionEvent.ACTION_MOVE: offset = e.getY() - downY; invalidate(); break;
            case MotionEvent.ACTION_UP:
                // Dragging down gives a positive distance, which selects an earlier item. For
                // example, with rows of 40 px, a 90 px drag down rounds 2.25 to 2 and moves the
                // selection back two rows. The result is then clamped to the list.
                int to = Math.max(0, Math.min(items.size() - 1, selected - Math.round((e.getY() - downY) / itemH)));
                offset = 0;
                // Releasing on the same row only redraws, and the listener is not called.
                if (to != selected) {
                    selected = to;
                    if (listener != null) listener.onItemSelected(selected, items.get(selected));
                }
                invalidate();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cy = getHeight() / 2;
        for (int i = 0; i < items.size(); i++) {
            // Row i sits (i - selected) rows from the centre, plus the live drag offset. This
            // keeps the selected row in the middle whenever offset is 0.
            float y = cy + (i - selected) * itemH + offset;
            // Rows lying more than one row beyond either edge are skipped. Long lists therefore
            // draw only the rows near the view.
            if (y < -itemH || y > getHeight() + itemH) continue;
            paint.setColor(i == selected ? Color.BLACK : Color.GRAY);
            // The baseline is moved down by a third of the text size, so each label sits roughly
            // centred on its row's y.
            canvas.drawText(items.get(i), getWidth() / 2f, y + paint.getTextSize() / 3, paint);
        }
        paint.setColor(Color.LTGRAY);
        // The two lines lie half a row above and below the centre and frame the selected row.
        canvas.drawLine(0, cy - itemH / 2f, getWidth(), cy - itemH / 2f, paint);
        canvas.drawLine(0, cy + itemH / 2f, getWidth(), cy + itemH / 2f, paint);
    }
}
