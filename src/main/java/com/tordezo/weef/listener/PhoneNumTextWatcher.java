/*
 * Formats an EditText's text into groups of 3, 4 and 4 characters separated by spaces as the user
 * types. On each change the text is rebuilt with only the expected spaces, written back only if it
 * differs, and the cursor is moved to match.
 */
package com.tordezo.weef.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class PhoneNumTextWatcher implements TextWatcher {

    private EditText editText;

    public PhoneNumTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //留空，不作操作
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null || s.length() == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // 去掉所有的空格后重新添加
        for (int i = 0; i < s.length(); i++) {
            // A space is kept only at input index 3 or 8, where the formatted text expects one;
            // every other space is dropped.
            if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                continue;
            } else {
                sb.append(s.charAt(i));
                // After the 4th or 9th character is appended, a space is put in before it. For
                // example, "1381" becomes "138 1".
                if ((sb.length() == 4 || sb.length() == 9)
                        && sb.charAt(sb.length() - 1) != ' ') {
                    sb.insert(sb.length() - 1, ' ');
                }
            }
        }
        // The comparison stops endless recursion: setText fires this watcher again, and that
        // second pass sees already formatted text and leaves it alone.
        if (!sb.toString().equals(s.toString())) {
            int index = start + 1;
            // The cursor starts just after the changed position. If a separator now sits at start,
            // it moves past the separator on insert (before == 0) or back on delete. A
            // one-character delete elsewhere moves it back by one.
            if (start < sb.length() && sb.charAt(start) == ' ') {
                if (before == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                if (before == 1) {
                    index--;
                }
            }

            editText.setText(sb.toString());
            // The cursor position is clamped so it never passes the end of the rebuilt text.
            editText.setSelection(Math.min(index, sb.length()));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        //留空，不作操作
    }
}
