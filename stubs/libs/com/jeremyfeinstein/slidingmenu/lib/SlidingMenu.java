// Stand-in for SlidingMenu (com.jeremyfeinstein), which no registry serves: attachToActivity moves
// the activity's content into this frame, and toggle() shows or hides the menu view from setMenu
// (drawn over the left of the content, with its shadow and a dimmed rest that closes it on tap).
// Attaching a new SlidingMenu to an activity that already has one replaces the old one.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;

    private final FrameLayout content;
    private final View scrim;
    private final LinearLayout behind;
    private final FrameLayout menu;
    private final View shadow;
    private float fadeDegree;

    public SlidingMenu(Context context) {
        super(context);
        content = new FrameLayout(context);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrim = new View(context);
        scrim.setBackgroundColor(Color.BLACK);
        scrim.setVisibility(GONE);
        scrim.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
        addView(scrim, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        behind = new LinearLayout(context);
        behind.setVisibility(GONE);
        behind.setClickable(true);
        menu = new FrameLayout(context);
        behind.addView(menu, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shadow = new View(context);
        behind.addView(shadow, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
        addView(behind, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setMode(int mode) {
        // Only LEFT is used: the menu sits on the left.
    }

    public void setTouchModeAbove(int mode) {
        // Opening is done by toggle(); no drag gesture is kept.
    }

    public void setShadowWidthRes(int resId) {
        shadow.getLayoutParams().width = getResources().getDimensionPixelSize(resId);
        shadow.requestLayout();
    }

    public void setShadowDrawable(int resId) {
        shadow.setBackground(getContext().getResources().getDrawable(resId, getContext().getTheme()));
    }

    public void setBehindOffsetRes(int resId) {
        int width = getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(resId);
        menu.setLayoutParams(new LinearLayout.LayoutParams(Math.max(0, width), LayoutParams.MATCH_PARENT));
    }

    /**
     * Here the degree dims a scrim laid over the content; the library instead fades the menu
     * itself as it slides open and shut.
     */
    public void setFadeDegree(float degree) {
        fadeDegree = degree;
        scrim.setAlpha(degree * 0.6f);
    }

    public void attachToActivity(Activity activity, int slideStyle) {
        // slideStyle is ignored and android.R.id.content is always used; the library's
        // SLIDING_WINDOW moves the decor view's child instead, so the action bar slides too.
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        while (root.getChildCount() > 0) {
            View child = root.getChildAt(0);
            root.removeViewAt(0);
            if (child instanceof SlidingMenu) {
                FrameLayout old = ((SlidingMenu) child).content;
                while (old.getChildCount() > 0) {
                    View v = old.getChildAt(0);
                    old.removeViewAt(0);
                    content.addView(v);
                }
            } else {
                content.addView(child);
            }
        }
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutResId) {
        menu.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, menu, true);
    }

    public void toggle() {
        // Shows or hides the menu at once, where the library animates the slide.
        int v = behind.getVisibility() == VISIBLE ? GONE : VISIBLE;
        behind.setVisibility(v);
        scrim.setVisibility(fadeDegree > 0 ? v : GONE);
    }
}
