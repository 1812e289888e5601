/*
 * Search highlighting: returns styled text in which the matches of a keyword are coloured.
 */
package com.xj.tool.trans.tool;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternUtils {

    /**
     * Colours every occurrence of keyword in text, ignoring case.
     */
    public static SpannableString setSearchColor(int color, String text, String keyword) {
        SpannableString s = new SpannableString(text);
        // Pattern.quote makes the keyword literal, so "a.b" or "(" match only themselves.
        Matcher m = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE).matcher(s);
        while (m.find()) {
            // EXCLUSIVE_EXCLUSIVE means text later inserted at a match's edges is not coloured.
            s.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }
}
