/*
 * Builds a row of six grey boxes and lays a transparent numeric EditText, without a cursor, over
 * them, so taps and typing go to that field. After every change, a watcher copies character i into
 * box i, updates filled, and tells the listener. Callers read the code with getEditContent and get
 * notified through InputCompleteListener.
 */
package com.renvarex.ypzz.utils.me_Edtextview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Six code boxes filled from one (transparent) number field on top of them. */
public class VerifyCodeView extends FrameLayout {
    public static final int SIZE = 6;
    /** True while all boxes are filled. */
    public boolean filled;
    private final EditText editText;
    private final TextView[] boxes = new TextView[SIZE];
    /**
     * Null until setInputCompleteListener is called. Changes made before then update the boxes and
     * filled, with no notification.
     */
    private InputCompleteListener listener;

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < SIZE; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextSize(22);
            boxes[i].setTextColor(Color.BLACK);
            boxes[i].setBackgroundColor(Color.parseColor("#eeeeee"));
            // Width 0 with weight 1 splits the row equally among the six boxes. The 120 height and
            // the 8 margins are raw pixels, not dp.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, 120, 1);
            lp.setMargins(8, 0, 8, 0);
            row.addView(boxes[i], lp);
        }
        addView(row);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The LengthFilter caps the field at SIZE characters, so s.length() never exceeds 6 below.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(SIZE)});
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        // The field is added after the row, so it lies on top in the FrameLayout and receives the
        // touches. Its height matches the boxes' 120 px.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, 120));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Box i shows the i-th character or nothing. For example, "123" fills the first
                // three boxes and clears the last three.
                for (int i = 0; i < SIZE; i++) boxes[i].setText(i < s.length() ? s.subSequence(i, i + 1) : "");
                // The value of filled before this change decides, together with the new one, which
                // listener method runs.
                boolean was = filled;
                filled = s.length() == SIZE;
                if (listener == null) return;
                // inputComplete runs whenever all six are filled. invalidContent runs when the
                // field was already short before the change and still is after it.
                if (filled || was) listener.inputComplete();
                else listener.invalidContent();
            }
        });
    }

    /**
     * Returns the field's current text, which can be anywhere from 0 to SIZE characters long.
     */
    public String getEditContent() {
        return editText.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}
