/*
 * Inflates its layout in onCreate, which Dialog runs during the first show, so show(name, handler)
 * calls super.show() before it fills and selects the text field. onClick handles both buttons: ok
 * checks the trimmed text and passes it to the listener with the stored FileItem, cancel skips
 * that, and both then hide the keyboard and dismiss. The item passed is whatever setFileItem last
 * stored, or null.
 */
package com.xj.tool.trans.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.xj.tool.trans.R;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.ui.toast.ToastUtils;

/**
 * Asks for a new file name. ok hands the trimmed name and the item to the listener, which saves it;
 * an empty name is refused and the dialog stays open.
 */
public class EditFileNameDialog extends Dialog implements View.OnClickListener {

    private EditText nameEdit;
    private FileItem fileItem;
    private RenameFileSuccessListener renameFileSuccessListener;

    public EditFileNameDialog(Context context) {
        super(context, R.style.dialog);
    }

    public void setFileItem(FileItem fileItem) {
        this.fileItem = fileItem;
    }

    public void setRenameFileSuccessListener(RenameFileSuccessListener renameFileSuccessListener) {
        this.renameFileSuccessListener = renameFileSuccessListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_file_name);
        // Touching outside does not close it, so it closes through its buttons or back.
        setCanceledOnTouchOutside(false);
        nameEdit = findViewById(R.id.edit_name);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.ok).setOnClickListener(this);
    }

    /**
     * The keyboard is opened through the caller's handler once the window has focus.
     */
    public void show(String name, Handler handler) {
        // This must come first: nameEdit is only assigned in onCreate, which the first show
        // triggers.
        super.show();
        nameEdit.setText(name);
        nameEdit.selectAll();
        nameEdit.requestFocus();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(nameEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ok) {
            String newName = nameEdit.getText().toString().trim();
            if (TextUtils.isEmpty(newName)) {
                ToastUtils.showSingleToast(getContext(), "文件名不能为空");
                // Returning here keeps the dialog and keyboard open so the user can correct the
                // name.
                return;
            }
            if (renameFileSuccessListener != null) {
                renameFileSuccessListener.renameFileSuccess(fileItem, newName);
            }
        }
        // Uses the field's window token, so the keyboard is hidden whichever button was pressed.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
        dismiss();
    }

    public interface RenameFileSuccessListener {
        void renameFileSuccess(FileItem fileItem, String newName);
    }
}
