/*
 * The view acts as its own click listener. Each click flips expanded and sets the line limit to
 * unlimited or back to COLLAPSED_LINES.
 */
package com.renvarex.ypzz.utils.MyView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/** Shows the first lines of its text; a tap expands it in full, another tap collapses it. */
public class ExpandableTextView extends TextView implements View.OnClickListener {
    static final int COLLAPSED_LINES = 3;
    boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after super has read any XML attributes, so it overrides a maxLines set in the
        // layout.
        setMaxLines(COLLAPSED_LINES);
        // A later setOnClickListener from outside replaces this one and removes the toggle.
        setOnClickListener(this);
    }

    /**
     * This passes the text straight through and leaves expanded unchanged, so new text keeps the
     * current expanded or collapsed state.
     */
    public void setText(String text) {
        super.setText(text);
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
