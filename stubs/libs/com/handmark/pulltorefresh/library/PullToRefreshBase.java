// Stand-in for Android-PullToRefresh's PullToRefreshBase, which no registry serves: a vertical
// layout around one scrollable view. Dragging down while that view is at its top, or up while it
// is at its bottom, shows a "refreshing" line and calls the OnRefreshListener2 until
// onRefreshComplete().
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode { DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final int NONE = 0, START = 1, END = 2;

    private final T refreshableView;
    final TextView headerText;
    final TextView footerText;
    private final int touchSlop;
    private boolean built;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private float startX, startY;
    private int pulling = NONE;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerText = indicator(context, "正在刷新...");
        footerText = indicator(context, "正在加载...");
        refreshableView = createRefreshableView(context, attrs);
        addHeader(headerText);
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(footerText, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        built = true;
    }

    private static TextView indicator(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.GRAY);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        tv.setVisibility(GONE);
        return tv;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    /** Puts the pull-down indicator in place; by default above the refreshable view. */
    protected void addHeader(View header) {
        super.addView(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Children declared in XML go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (built && refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    /**
     * Hides the indicator at once, where Android-PullToRefresh scrolls its header back out of
     * sight.
     */
    public void onRefreshComplete() {
        refreshing = false;
        headerText.setVisibility(GONE);
        footerText.setVisibility(GONE);
    }

    private boolean allows(int direction) {
        if (direction == START) return mode == Mode.PULL_FROM_START || mode == Mode.BOTH;
        return mode == Mode.PULL_FROM_END || mode == Mode.BOTH;
    }

    /** Decides on a MOVE whether this gesture is a pull, and which way. */
    private void checkPull(MotionEvent ev) {
        if (pulling != NONE || refreshing || listener == null) return;
        float dy = ev.getY() - startY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(ev.getX() - startX)) return;
        if (dy > 0 && allows(START) && isReadyForPullStart()) pulling = START;
        else if (dy < 0 && allows(END) && isReadyForPullEnd()) pulling = END;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                pulling = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                checkPull(ev);
                break;
        }
        return pulling != NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                pulling = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                checkPull(ev);
                // Only the content moves, by half the finger's travel, and no header is revealed
                // while pulling, unlike Android-PullToRefresh, whose header shows pull and release
                // labels as it is dragged.
                if (pulling != NONE) refreshableView.setTranslationY((ev.getY() - startY) / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                refreshableView.setTranslationY(0);
                int done = pulling;
                pulling = NONE;
                float dy = ev.getY() - startY;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && !refreshing && listener != null) {
                    // A pull past the touch slop is enough to refresh here, where
                    // Android-PullToRefresh refreshes only when released after pulling past its
                    // header's height.
                    if (done == START && dy > touchSlop) {
                        refreshing = true;
                        headerText.setVisibility(VISIBLE);
                        listener.onPullDownToRefresh(this);
                    } else if (done == END && -dy > touchSlop) {
                        refreshing = true;
                        footerText.setVisibility(VISIBLE);
                        listener.onPullUpToRefresh(this);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
