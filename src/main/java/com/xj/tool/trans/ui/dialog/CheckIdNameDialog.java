/*
 * Collects an ID number and a name in a centered dialog and passes both to an
 * InputTextSuccessListener once they pass validation. The title, hint, prefilled text and
 * button-label setters only store values, and initView copies them into the views during onCreate,
 * so callers chain them before the first show. Two text watchers re-run isNumValid or isNameValid
 * on every edit. Both methods write the same warning line and the same ok color, so the most
 * recent edit decides what is displayed. Tapping ok validates both fields again, and only then
 * calls the listener and dismisses.
 */
package com.xj.tool.trans.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xj.tool.trans.R;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.tool.EditTextUtil;

import java.util.List;

public class CheckIdNameDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView cancel;
    private TextView ok;
    private String title;
    private String hintStr;
    private String editTxtStr;
    private TextView titleTxt;
    private String negativeName;
    private String positiveName;
    private EditText editText;
    private EditText editNameText;
    private TextView warning;
    private LinearLayout cleanNo;
    private LinearLayout cleanName;
    private OnCloseListener listener;
    /**
     * May be null; ok then still validates and dismisses, but the input is not reported anywhere.
     */
    private InputTextSuccessListener inputTextSuccessListener;
    /**
     * Only exposed through the getter and setter; no dialog logic reads it.
     */
    private FileItem fileItem;
    /**
     * Names that isNameValid rejects on an exact match with the trimmed input.
     */
    private List<String> names;
    public FileItem getFileItem() {
        return fileItem;
    }

    public void setFileItem(FileItem fileItem) {
        this.fileItem = fileItem;
    }

    /**
     * Returns this so it can be chained with the other setters.
     */
    public CheckIdNameDialog setInputTextSuccessListener(InputTextSuccessListener inputTextSuccessListener) {
        this.inputTextSuccessListener = inputTextSuccessListener;
        return this;
    }

    public CheckIdNameDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public CheckIdNameDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    public CheckIdNameDialog(Context context, int theme, OnCloseListener listener) {
        super(context, theme);
        this.mContext = context;
        this.listener = listener;
    }

    protected CheckIdNameDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * Like the other string setters, this only stores the value, which reaches the view in
     * initView; a call made after the dialog was first created does not change what is shown.
     */
    public CheckIdNameDialog setTitleStr(String title) {
        this.title = title;
        return this;
    }

    public CheckIdNameDialog setHintStr(String hintStr) {
        this.hintStr = hintStr;
        return this;
    }


    public CheckIdNameDialog setEditTxtStr(String editTxtStr) {
        this.editTxtStr = editTxtStr;
        return this;
    }

    public CheckIdNameDialog setPositiveButton(String name) {
        this.positiveName = name;

        return this;
    }

    public CheckIdNameDialog setNegativeButton(String name) {
        this.negativeName = name;

        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView or the framework throws, which is
        // why it comes ahead of super.onCreate and the content view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().setWindowAnimations(R.style.center_dialog_ani);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_id_check);
        // Replaces the window's default background with a transparent one, so only the layout
        // itself is drawn.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Taps outside do not close the dialog, but the back key can still cancel it, and no
        // listener is called then.
        this.setCanceledOnTouchOutside(false);
        initView();
        // Focus lands on the ID field; the keyboard opens only through show(Handler).
        editText.requestFocus();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Shows the dialog, then opens the soft keyboard on the ID field 300 ms later. mContext must
     * be an Activity or the cast throws ClassCastException, and the handler should run on the main
     * thread because the runnable touches views.
     */
    public void show(Handler handler) {
        this.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EditTextUtil.showSoftKeyboard((Activity) mContext, editText);
            }
        }, 300);
    }

    private void initView() {
        cancel = findViewById(R.id.cancel);
        ok = findViewById(R.id.ok);
        warning = findViewById(R.id.warning);
        titleTxt = findViewById(R.id.title);
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);

        editText = findViewById(R.id.edit_phone_num);
        editNameText = findViewById(R.id.edit_sms_ver_code);
        cleanNo = findViewById(R.id.btn_clear_phone_num_edit);
        cleanName = findViewById(R.id.btn_clear_sms_code_edit);
        // Both clear buttons start hidden; the watchers reveal them once their field has text.
        cleanNo.setVisibility(View.GONE);
        cleanName.setVisibility(View.GONE);

        // Only non-empty values override the layout's own texts; null or "" keeps the layout
        // defaults.
        if (!TextUtils.isEmpty(positiveName)) {
            cancel.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            ok.setText(negativeName);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }

        // The watchers are attached before the prefilled text is set, so the setText call below
        // already fires CardNoTextWatcher. For example, a prefilled 10-character value shows the
        // clear button and the length warning before the user types anything.
        editText.addTextChangedListener(new CardNoTextWatcher());
        editNameText.addTextChangedListener(new NametTextWatcher());
        if (!TextUtils.isEmpty(hintStr)) {
            editText.setHint(hintStr);
        }
        if (!TextUtils.isEmpty(editTxtStr)) {
            editText.setText(editTxtStr);
        }

        // Setting "" goes through the watcher, which hides this button again and shows the
        // empty-number warning.
        cleanNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
        cleanName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editNameText.setText("");
            }
        });
    }

    /**
     * onTextChanged tests the raw text but afterTextChanged validates the trimmed text. So "   "
     * shows the clear button and the empty warning at the same time.
     */
    private class CardNoTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                cleanNo.setVisibility(View.GONE);
            } else {
                cleanNo.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
            String idNumber = s.toString().trim();
            isNumValid(idNumber);
        }
    }

    /**
     * Checks only emptiness and an exact length of 18 after trimming, never which characters are
     * used. A 17-character input shows the length warning, greys ok and returns false; any 18
     * characters turn ok blue, hide the warning and return true.
     */
    private boolean isNumValid(String idNumber) {
        if (TextUtils.isEmpty(idNumber)) {
            warning.setVisibility(View.VISIBLE);
            warning.setText("身份证号码不能为空");
            ok.setTextColor(mContext.getResources().getColor(R.color.gray_9E9E9E));
            return false;
        } else if (idNumber.length() != 18) {
            warning.setVisibility(View.VISIBLE);
            warning.setText("身份证号码为18位");
            ok.setTextColor(mContext.getResources().getColor(R.color.gray_9E9E9E));
            return false;
        } else {
            ok.setTextColor(Color.parseColor("#1E75F8"));
            warning.setVisibility(View.GONE);
            return true;
        }
    }

    private class NametTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                cleanName.setVisibility(View.GONE);
            } else {
                cleanName.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
            String name = s.toString().trim();
            isNameValid(name);
        }
    }

    /**
     * Runs three checks in order (empty, already in names, too long), and the first failure sets
     * the warning and greys ok. Any trimmed length of 20 or more fails, so a 19-character name is
     * the longest one accepted.
     */
    private boolean isNameValid(String name) {
        if (TextUtils.isEmpty(name)) {
            warning.setVisibility(View.VISIBLE);
            warning.setText("名字不能为空");
            ok.setTextColor(mContext.getResources().getColor(R.color.gray_9E9E9E));
            return false;
        }
        // When names is null, the duplicate check is skipped entirely.
        if (names != null) {
            if (names.contains(name)) {
                warning.setVisibility(View.VISIBLE);
                warning.setText("名字不能为空");
                ok.setTextColor(mContext.getResources().getColor(R.color.gray_9E9E9E));
                return false;
            }
        }
        if (name.length() >= 20) {
            warning.setVisibility(View.VISIBLE);
            warning.setText("最多20个字符");
            ok.setTextColor(mContext.getResources().getColor(R.color.gray_9E9E9E));
            return false;
        }
        // Passing hides the shared warning even if it was showing the other field's error.
        ok.setTextColor(Color.parseColor("#1E75F8"));
        warning.setVisibility(View.GONE);
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                // Cancel closes the dialog without calling any listener.
                EditTextUtil.hideSoftKeyboard(editText);
                dismiss();
                break;
            case R.id.ok: {
                String idNumber = editText.getText().toString().trim();
                String name = editNameText.getText().toString().trim();
                // && short-circuits: with an invalid ID the name is not checked and the warning
                // shows the ID message. On any failure the dialog stays open.
                if (isNumValid(idNumber) && isNameValid(name)) {
                    EditTextUtil.hideSoftKeyboard(editText);
                    if (inputTextSuccessListener != null) {
                        // Both values are passed trimmed, exactly as they were validated.
                        inputTextSuccessListener.inputTextSuccess(idNumber, name);
                    }
                    dismiss();
                }
                break;
            }
        }
    }

    public interface OnCloseListener {
        public void onClick(final String str);
    }

    /**
     * Called only from ok, after both fields have passed, with the trimmed ID number and name.
     */
    public interface InputTextSuccessListener {
        public void inputTextSuccess(String idNumber, String name);
    }
}
