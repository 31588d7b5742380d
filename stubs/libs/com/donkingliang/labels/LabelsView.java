// Stand-in for LabelsView (com.donkingliang), which no registry serves: a wrapping row layout of
// TextView labels that select on tap by the SelectType rule and report changes to the listener.
// The select type may come from layout XML as app:selectType="NONE|SINGLE|SINGLE_IRREVOCABLY|MULTI"
// (read by name, so only an <attr name="selectType" format="string"/> is needed); default SINGLE.
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup {

    public enum SelectType { NONE, SINGLE, SINGLE_IRREVOCABLY, MULTI }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private final List<TextView> labels = new ArrayList<>();
    private SelectType selectType = SelectType.SINGLE;
    private OnLabelSelectChangeListener listener;
    private final int gap;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Word and line spacing are both fixed at 10dp here, where LabelsView takes them from its
        // wordMargin and lineMargin attributes.
        gap = dp(10);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (!"selectType".equals(attrs.getAttributeName(i))) continue;
                String v = attrs.getAttributeValue(i);
                for (SelectType t : SelectType.values()) {
                    if (t.name().equalsIgnoreCase(v) || String.valueOf(t.ordinal()).equals(v)) selectType = t;
                }
            }
        }
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setLabels(List<String> list) {
        removeAllViews();
        labels.clear();
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            final TextView tv = new TextView(getContext());
            tv.setText(list.get(i));
            tv.setTag(list.get(i));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setPadding(dp(12), dp(6), dp(12), dp(6));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLabelClick(tv);
                }
            });
            labels.add(tv);
            show(tv, false);
            addView(tv);
        }
    }

    public void setSelectType(SelectType type) {
        if (type != selectType) {
            selectType = type;
            clearAllSelect();
        }
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener l) {
        listener = l;
    }

    /** Unselects every label, reporting each selected one to the listener as a tap would. */
    public void clearAllSelect() {
        for (TextView tv : new ArrayList<>(labels)) {
            if (tv.isSelected()) change(tv, false);
        }
    }

    /**
     * Text colours, background, stroke and corner radius are fixed here, while LabelsView reads
     * them from label attributes such as labelTextColor and labelBackground.
     */
    private void show(TextView tv, boolean selected) {
        tv.setSelected(selected);
        tv.setTextColor(Color.parseColor(selected ? "#ffffff" : "#333333"));
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(4));
        bg.setColor(Color.parseColor(selected ? "#168ffe" : "#ffffff"));
        bg.setStroke(1, Color.parseColor(selected ? "#168ffe" : "#e4e4e4"));
        tv.setBackground(bg);
    }

    private void change(TextView tv, boolean selected) {
        show(tv, selected);
        int position = labels.indexOf(tv);
        if (listener != null && position >= 0) listener.onLabelSelectChange(tv, tv.getTag(), selected, position);
    }

    private void onLabelClick(TextView tv) {
        if (!labels.contains(tv)) return;
        switch (selectType) {
            case NONE:
                return;
            case MULTI:
                change(tv, !tv.isSelected());
                return;
            default:
                if (tv.isSelected()) {
                    if (selectType == SelectType.SINGLE) change(tv, false);
                    return;
                }
                // The new label is selected first, then the previous one is let go.
                change(tv, true);
                for (TextView other : new ArrayList<>(labels)) {
                    if (other != tv && other.isSelected()) change(other, false);
                }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, lineHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                height += lineHeight + gap;
                x = 0;
                lineHeight = 0;
            }
            x += w + gap;
            widest = Math.max(widest, x - gap);
            lineHeight = Math.max(lineHeight, h);
        }
        height += lineHeight;
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
