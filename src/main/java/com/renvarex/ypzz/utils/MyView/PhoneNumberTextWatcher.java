/*
 * After each edit, it removes spaces and rebuilds the text with a space before the 4th and 8th
 * characters. The text is written back only when the result differs. For example, 13812345678
 * becomes "138 1234 5678".
 */
package com.renvarex.ypzz.utils.MyView;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Formats a phone number as typed: 3 4 4 digits separated by spaces. */
public class PhoneNumberTextWatcher implements TextWatcher {
    EditText editText;

    public PhoneNumberTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only spaces are stripped. Other characters are kept and counted, and the length is not
        // capped here.
        String digits = s.toString().replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) sb.append(' ');
            sb.append(digits.charAt(i));
        }
        String out = sb.toString();
        if (!out.equals(s.toString())) {
            // The watcher detaches itself around the replace, so its own write does not start
            // afterTextChanged again.
            editText.removeTextChangedListener(this);
            s.replace(0, s.length(), out);
            editText.addTextChangedListener(this);
        }
    }
}
