/*
 * Colours one sentence of a transcript in an EditText, chosen either by playback time or by cursor
 * position, and scrolls the bound ScrollView to it. Callers supply the sentence list through
 * updateList and the full displayed string through updateText. Offsets are running sums of
 * sentence lengths, so they line up with text only when it is the sentences joined in order.
 * onUpdateTime and onHighLightString store the range and sentence they find in shared fields and
 * call highLight, which rebuilds the spans from text. The getters expose the last range and
 * sentence.
 */
package com.xj.tool.trans.ui.util;

import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.EditText;
import android.widget.ScrollView;

import com.xj.tool.trans.data.bean.XjSentence;
import com.xj.tool.trans.network.tool.ListUtils;

import java.util.Arrays;
import java.util.List;

public class AudioReviewHighLighter {

    private static final String TAG = "AudioReviewHighLighter";

    /**
     * Full string that highLight and clearHighLight rebuild the spans from; the EditText's current
     * content is not read.
     */
    private String text = "";

    private ScrollView scrollView = null;

    private SpannableStringBuilder spannableString;

    private List<XjSentence> list;

    private int highLightStart = 0;

    private int highLightEnd = 0;

    /**
     * Sentence most recently highlighted. While playback time stays inside it, onUpdateTime skips
     * the search.
     */
    private XjSentence cacheSubtitle = null;

    public void onBindScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void updateList(List<XjSentence> list) {
        this.list = list;
    }

    public void updateText(String text) {
        this.text = text;
    }

    /**
     * 根据播放进度，更新段落高亮的位置
     *
     * @param editText
     * @param curTimePosition
     */
    public void onUpdateTime(EditText editText, long curTimePosition) {
        if (ListUtils.isEmpty(list)) {
            return;
        }

        //避免重复计算
        if (cacheSubtitle != null) {
            // Both bounds are inclusive, so a time equal to the end time still counts as inside
            // the cached sentence.
            if (curTimePosition >= cacheSubtitle.getStartTime() && curTimePosition <= cacheSubtitle.getEndTime()) {
                return;
            }
        }

        int countStart = 0;
        int countEnd = 0;
        XjSentence cacheSub = null;

        // countStart sums the lengths of the sentences before the match, and countEnd also adds
        // the match's own length. With sentence lengths 5, 8 and 6 and a time inside the second
        // sentence, the range is 5 to 13. If no sentence contains the time, for example in a gap
        // between sentences, nothing changes and the previous highlight stays.
        for (int i = 0; i < list.size(); i++) {
            XjSentence subtitle = list.get(i);
            if (curTimePosition >= subtitle.getStartTime() && curTimePosition <= subtitle.getEndTime()) {
                countEnd += subtitle.getSentence().length();
                cacheSub = subtitle;
                break;
            }
            countStart += subtitle.getSentence().length();
            countEnd += subtitle.getSentence().length();
        }

        if (cacheSub != null) {
            cacheSubtitle = cacheSub;
            highLightStart = countStart;
            highLightEnd = countEnd;
            highLight(editText, countStart, countEnd);
        }
    }

    /**
     * Picks the piece of text that contains cursor offset curTextPosition and highlights it. When
     * the scan stops early, the callback receives the sentence matching the piece just before the
     * stop point. If the scan runs to the end, the last piece is highlighted and the callback is
     * not called.
     */
    public void onHighLightString(String type, EditText editText, final TextWatcher textWatcher, int curTextPosition, String result, AudioReviewHighLightCallback callback) {
        if (ListUtils.isEmpty(list)) {
            return;
        }

        XjSentence cacheSub = null;
        int countStart = 0;   //开始高亮的长度

        int countEnd = 0;    //结束高亮的长度

        StringBuilder text = new StringBuilder();

        if ("1".equals(type)) {
            // Type "1" scans the given result instead of the list. Both kinds of exclamation and
            // question mark, plus newlines, become the full-width full stop (。), and the result is
            // split on it.
            String replaceString = result.replaceAll("[!?！？\n]", "。");
            String[] split = replaceString.split("。");
            List<String> stringList = Arrays.asList(split);

            for (int i = 0; i < stringList.size(); i++) {

                if (i <= 0) {
                    cacheSub = list.get(0);
                } else {
                    cacheSub = list.get(Math.min(i - 1, list.size() - 1));
                }

                String sub = stringList.get(i);
                int subStart = countEnd;   //开始等于上一个的结束
                // The +1 covers the delimiter that split removed, and the last piece ends at
                // result.length(). For "ab。cd。ef" the ranges are 0 to 3, 3 to 6 and 6 to 8. A
                // cursor at 4 stops at the third piece (start 6 > 4), highlights 3 to 6 and
                // reports list.get(1).
                int subEnd = subStart + sub.length() + 1;

                if (i == stringList.size() - 1) {
                    subEnd = result.length();   //最后一个不用加
                }
                text.append(sub);
                // A cursor at the exact start of a piece belongs to this piece only when the
                // character before it is an end character. Otherwise the scan stops and the
                // previous piece stays highlighted.
                if (subStart == curTextPosition) {//第一个字符的位置一样，判断一下是否是结束符号
                    if (!isEndChar(result, subStart)) {
                        if (callback != null) {
                            callback.onAudioReviewHighLightTitle(cacheSub);
                        }
                        break;
                    }
                } else if (subStart > curTextPosition) {
                    if (callback != null) {
                        callback.onAudioReviewHighLightTitle(cacheSub);
                    }
                    break;
                }
                countStart = subStart;
                countEnd = subEnd;
            }
        } else {
            for (int i = 0; i < list.size(); i++) {

                if (i <= 0) {
                    cacheSub = list.get(0);
                } else {
                    cacheSub = list.get(i - 1);
                }

                XjSentence subtitle = list.get(i);
                int subStart = countEnd;   //开始等于上一个的结束
                // No +1 here, because the sentences are laid end to end without removed
                // delimiters.
                int subEnd = subStart + subtitle.getSentence().length();
                text.append(subtitle.getSentence());
                if (subStart == curTextPosition) {//第一个字符的位置一样，判断一下是否是结束符号
                    // isEndChar is given the concatenation built so far, whose length equals
                    // subStart, so it inspects the last character of the previous sentence. For
                    // "Hi." and "Ok" with the cursor at 3, the '.' lets the scan continue, so "Ok"
                    // (3 to 5) is highlighted.
                    if (!isEndChar(text.toString(), subStart)) {
                        if (callback != null) {
                            callback.onAudioReviewHighLightTitle(cacheSub);
                        }
                        break;
                    }
                } else if (subStart > curTextPosition) {
                    if (callback != null) {
                        callback.onAudioReviewHighLightTitle(cacheSub);
                    }
                    break;
                }
                countStart = subStart;
                countEnd = subEnd;
                cacheSub = subtitle;
            }
        }
        cacheSubtitle = cacheSub;
        highLightStart = countStart;
        highLightEnd = countEnd;
        highLight(editText, countStart, countEnd);
    }

    /**
     * 跟随光标移动文本
     * @param highLightStart   光标位置
     * @param editText
     * @param scrollView
     */
    public void followScroll(int highLightStart, EditText editText, ScrollView scrollView) {
        // Uses the ScrollView passed in, not the bound one, and does nothing while the EditText
        // has no layout yet.
        Layout layout = editText.getLayout();
        if (layout != null) {
            int line = layout.getLineForOffset(highLightStart);
            int y = layout.getLineTop(line);
            scrollView.scrollTo(0, y);
        }
    }

    /**
     * 高亮文本
     *
     * @param editText
     * @param countStart
     * @param countEnd
     */
    private void highLight(EditText editText, int countStart, int countEnd) {
        Log.d(TAG, "highLight highLightStart:" + countStart + " highLightEnd:" + countEnd);
        try {
            int colorBlack = Color.parseColor("#000000");
            // Three spans: black before the range, the highlight colour inside it and black after
            // it. If a bound falls outside text, setSpan throws and the plain, unspanned text is
            // used instead.
            spannableString = new SpannableStringBuilder(text);
            spannableString.setSpan(new ForegroundColorSpan(colorBlack), 0, countStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#6292FF"));
            spannableString.setSpan(colorSpan, countStart, countEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(colorBlack), countEnd, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            spannableString = new SpannableStringBuilder(text);
        }
        try {
            // No TextWatcher is detached here, unlike clearHighLight, so listeners on the EditText
            // see this change. The cursor is then moved to the range start, and the view scrolls
            // to the top of that line.
            editText.setText(spannableString);
            editText.setSelection(countStart);
            if(scrollView != null){
                Layout layout = editText.getLayout();
                if (layout != null) {
                    int line = layout.getLineForOffset(countStart);
                    int y = layout.getLineTop(line);
                    scrollView.scrollTo(0, y);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 判斷是否是結束字符
     *
     * @param text
     * @param countStart
     * @return
     */
    public static boolean isEndChar(String text, int countStart) {
        // Checks the character just before countStart. Offsets at or below 0, or beyond the end,
        // count as ends. For example, ("ab,c", 3) looks at ',' and returns true, and (text,
        // text.length()) checks the last character.
        if (countStart <= 0) {
            return true;
        }
        if (countStart > text.length()) {
            return true;
        }
        String substring = text.substring(countStart - 1, countStart);
        return "。".equals(substring) || ".".equals(substring) || "?".equals(substring) || "？".equals(substring) ||
                "！".equals(substring) || "!".equals(substring) || "，".equals(substring) || ",".equals(substring) || "、".equals(substring);
    }

    public int getHighLightStart() {
        return highLightStart;
    }

    public int getHighLightEnd() {
        return highLightEnd;
    }

    public XjSentence getCacheSubtitle() {
        return cacheSubtitle;
    }

    public void scrollToTop() {
        if(scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
    }

    /**
     * The watcher is removed around setText so the programmatic reset does not reach it, then
     * added back.
     */
    public void clearHighLight(EditText editText, final TextWatcher textWatcher) {
        spannableString = new SpannableStringBuilder(text);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.removeTextChangedListener(textWatcher);
        editText.setText(spannableString);
        editText.addTextChangedListener(textWatcher);
    }


    public interface AudioReviewHighLightCallback {
        void onAudioReviewHighLightTitle(XjSentence subtitle);
    }
}
