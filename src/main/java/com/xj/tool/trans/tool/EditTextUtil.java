/*
 * Static helpers for EditText editing and the soft keyboard: toggling focus and edit mode,
 * suppressing selection menus, moving the cursor without firing a TextWatcher, and hiding or
 * showing the input method for an activity, a view or a list of views. One shared TextKeyListener,
 * built in the static initializer, is what showEllips restores when editing is switched back on.
 */
package com.xj.tool.trans.tool;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

public class EditTextUtil {
    private final static String TAG = "SoftKeyboardUtil";
    /**
     * Plain key listener with no auto-capitalization and no auto-text, shared by every EditText
     * passed to showEllips.
     */
    private static TextKeyListener mTextKeyListener;

    static {
        mTextKeyListener = new TextKeyListener(TextKeyListener.Capitalize.NONE, false);
    }

    private EditTextUtil() {

    }

    /**
     * 设置编辑模式.
     */
    public static void setFocusableMode(EditText edit, boolean focusable) {
        if (focusable) {
            edit.setCursorVisible(true);
            edit.setFocusable(true);
            edit.setFocusableInTouchMode(true);

        } else {
            edit.setCursorVisible(false);
            edit.setFocusable(false);
        }
    }

    /**
     * 设置编辑模式.
     */
    public static void setFocusableMode2(EditText edit, boolean focusable) {
        // Differs from setFocusableMode only by not calling setFocusable(true) when enabling.
        if (focusable) {
            edit.setCursorVisible(true);
            edit.setFocusableInTouchMode(true);

        } else {
            edit.setCursorVisible(false);
            edit.setFocusable(false);
        }
    }

    /**
     * 取消EditText在获取焦点时自选内容的操作显示.(包括复制/粘贴/..)
     */
    public static void disableEditTextSelectionActionMode(EditText editText) {
        if (null != editText) {
            // The listener returns true, consuming the long press so the default selection
            // handling does not start.
            editText.setOnLongClickListener(v -> true);
            editText.setLongClickable(false);
            editText.setTextIsSelectable(false);
        }
    }

    /**
     * 设置EditText文本光标，而不触发editText的TextWatcher.afterTextChanged()回调。
     * 
     */
    public static void setSelectionWithoutTextChangeCallback(EditText editText, TextWatcher afterTextChangeCallback, int curTextPosition) {
        // 要先移除回调，再修改文本光标。
        editText.removeTextChangedListener(afterTextChangeCallback);
        // setSelection throws when the position lies outside 0 to the text length; for text "abc"
        // and position 5 the exception is ignored, the cursor stays put and the watcher is still
        // re-added.
        try {
            editText.setSelection(curTextPosition);
        } catch (Exception ignored) {
        }
        // The watcher must be the same instance that was added earlier; otherwise the removal
        // above does nothing and the callback fires on the cursor move.
        editText.addTextChangedListener(afterTextChangeCallback);
    }

    /**
     * EditText或其文本为null时返回null，否则返回去除了首尾空白的文本。
     */
    public static String getTrimText(EditText editText) {
        if (editText == null) {
            return null;
        }
        Editable editable = editText.getText();
        String text = null;
        if (editable != null) {
            text = editable.toString().trim();
        }
        return text;
    }

    /**
     * Returns true when the touch point lies outside the view's rectangle in window coordinates,
     * and false for a null view.
     */
    public static boolean isShouldHideSoftKeyBoard(View v, MotionEvent event) {
        if (v != null) {
            int[] leftTop = { 0, 0 };
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Comparisons are strict, so edges count as outside: with left 100 and width 200, x
            // 150 keeps the keyboard, while x 100 or 300 returns true.
            return !((event.getX() > left) && (event.getX() < right) && (event.getY() > top) && (event.getY() < bottom));
        }
        return false;
    }

    public static void showEllips(EditText edit, boolean show) {
        if (show) {
            // Showing removes the key listener so keys no longer edit the text and turns on end
            // ellipsizing; hiding clears ellipsizing and restores the shared listener.
            edit.setKeyListener(null);
            edit.setEllipsize(TextUtils.TruncateAt.END);

        } else {
            edit.setEllipsize(null);
            edit.setKeyListener(EditTextUtil.mTextKeyListener);
        }
    }

    // Hide the keyboard.
    public static void hideSoftKeyboard(Activity activity) {
        try {
            // With no focused view there is no window token to hide from, so it returns early; any
            // other failure is ignored.
            if(activity.getCurrentFocus() == null){
                return;
            }
            InputMethodManager imm = (InputMethodManager) (activity.getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }catch (Exception ignored){
        }
    }

    /**
     * 隐藏键盘，EditText失去焦点
     */
    public static void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only when the input method manager reports it is active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏列表中各View所在窗口的软键盘
     */
    public static void hideSoftKeyboard(Context context, List<View> views) {
        // A null list does nothing; each view's own window token is used, so views in different
        // windows are all covered.
        if (views == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (View view : views) {
            // 隐藏软键盘
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 软键盘已弹出时，切换软键盘使其隐藏
     */
    public static void hideDialogSoftKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // 软键盘已弹出的状态
            if (imm.isAcceptingText()) {
                View focus = activity.getCurrentFocus();
                // When nothing has focus the decor view's token is used, since it belongs to the
                // same window.
                View target = focus != null ? focus : activity.getWindow().getDecorView();
                imm.hideSoftInputFromWindow(target.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            return;
        } catch (Exception ignored) {
        }
    }

    /**
     * 获取焦点显示键盘
     */
    public static void showSoftKeyboard(Context context, View view) {
        if (context != null) {
            try {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && view != null) {
                    // Focus is requested first so the keyboard attaches to this view.
                    view.requestFocus(); // 获取焦点
                    imm.showSoftInput(view, 0);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 失去焦点隐藏键盘
     */
    public static void hideSoftKeyboard(Context context, View view) {
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // A null context, manager or view makes this a no-op rather than a crash.
            if (imm != null && view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
