/*
 * Colours transcript text in an EditText so that one part stands out: text before it is black, the
 * part itself is blue and, in the sentence-index form, the text after it is grey. Each call
 * rebuilds the spans over the whole text, replaces the field's text and puts the cursor at the
 * end.
 */
package com.xj.tool.trans.ui.activity.core.tool;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

public class TranscriberTextTool {

    /**
     * Sentences end at 。？！?! or a newline. index may run from 0 up to the sentence count, and the
     * count itself selects the last sentence. With isLast set, the blue span runs to the end of
     * the text.
     */
    public static void highLight(String content, EditText contentET, int index, boolean isLast) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        // 句末标点和换行统一替换为句号后按句拆分
        String temp = content.replaceAll("[？！?!\n]", "。");
        String[] arr = temp.split("。");
        if (arr.length == index) {
            index = arr.length - 1;
        }
        String current = arr[index];
        int start = 0;
        // Each earlier sentence adds its length plus one for its delimiter. For "Hi。Yo!Ok" with
        // index 1, start is 3 and end is 6, so "Yo!" is blue.
        for (int i = 0; i < index; i++) {
            start = start + arr[i].length() + 1;
        }
        int end = Math.min(start + current.length() + 1, temp.length());
        if (isLast) {
            end = temp.length();
        }
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6292FF")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#757575")), end, temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentET.setText(spannableString);
        contentET.setSelection(temp.length());
    }

    public static void highLight(String content, String current, EditText contentET) {
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(current)) {
            // With lastIndexOf, a repeated phrase highlights its final copy. If current is absent,
            // the field is left as it was.
            int start = content.lastIndexOf(current);
            if (start < 0) {
                return;
            }
            SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6292FF")), start, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentET.setText(spannableString);
            contentET.setSelection(content.length());
        }
    }
}
