/*
 * Shows a full-width bottom sheet with three copy choices and a cancel row, and reports the chosen
 * row to OnCopySelectedListener as TYPE_COPY_1, TYPE_COPY_2 or TYPE_COPY_3. It wraps a plain
 * Dialog instead of extending one. The constructor builds the whole sheet through init, so show,
 * cancel and isShowing work right after construction.
 */
package com.xj.tool.trans.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xj.tool.trans.R;

public class CopySelectDialog implements View.OnClickListener {
    /**
     * Values passed to onCopySelected, one for each row: type_1 gives 1, type_2 gives 2, type_3
     * gives 3.
     */
    public static final int TYPE_COPY_1 = 1;
    public static final int TYPE_COPY_2 = 2;
    public static final int TYPE_COPY_3 = 3;
    private Context mContext;
    LinearLayout type1;
    LinearLayout type2;
    LinearLayout type3;
    TextView cancel;
    private OnCopySelectedListener onCopySelected;

    private Dialog mDialog;
    private View content;

    public CopySelectDialog(Context context) {
        this.mContext = context;
        init();
    }

    public void setOnCopySelected(OnCopySelectedListener onCopySelected) {
        this.onCopySelected = onCopySelected;
    }

    /**
     * Inflates the layout without a parent and attaches it as the dialog's content. Calling init
     * again builds a new Dialog and replaces the old reference.
     */
    public void init() {
        content = LayoutInflater.from(mContext).inflate(R.layout.dialog_copy_select, null);
        mDialog = new Dialog(mContext, R.style.bottom_dialog);
        type1 =content.findViewById(R.id.type_1);
        type1.setOnClickListener(this);
        type2 = content.findViewById(R.id.type_2);
        type2.setOnClickListener(this);
        type3 = content.findViewById(R.id.type_3);
        type3.setOnClickListener(this);
        cancel = content.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        mDialog.setContentView(content);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
        // The width is set to the screen width in pixels, read once here, so the sheet spans edge
        // to edge at the bottom.
        attributes.width = mContext.getResources().getDisplayMetrics().widthPixels;
        mDialog.getWindow().setAttributes(attributes);
        mDialog.getWindow().setWindowAnimations(R.style.bottom_dialog_ani);
    }

    public boolean isShowing() {
        return mDialog != null ? mDialog.isShowing() : false;
    }


    public void cancel() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }
    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Each choice calls the listener first and then closes the sheet. Without a listener,
        // tapping a choice does nothing and the sheet stays open, and only the cancel row closes
        // it.
        switch (v.getId()) {
            case R.id.type_1:
                if (onCopySelected != null) {
                    onCopySelected.onCopySelected(TYPE_COPY_1);
                    cancel();
                }
                break;
            case R.id.type_2:
                if (onCopySelected != null) {
                    onCopySelected.onCopySelected(TYPE_COPY_2);
                    cancel();
                }
                break;
            case R.id.type_3:
                if (onCopySelected != null) {
                    onCopySelected.onCopySelected(TYPE_COPY_3);
                    cancel();
                }
                break;
            case R.id.cancel:
                cancel();
                break;
        }
    }

    public interface OnCopySelectedListener {
        public void onCopySelected(int type);
    }
}
