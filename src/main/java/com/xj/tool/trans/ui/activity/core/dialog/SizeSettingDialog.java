/*
 * Wraps a plain Dialog shown as a full-width bottom sheet with three size labels and a cancel
 * button. show(size) records the current size and colours its label. onClick compares the tapped
 * label against that recorded size before it notifies the listener, so show must run before any
 * click is meaningful. Every click, including cancel or the size already marked, ends by
 * cancelling the dialog.
 */
package com.xj.tool.trans.ui.activity.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.xj.tool.trans.R;

/**
 * Bottom sheet for the transcript's font size: 1 small, 2 medium, 3 large. The current size is
 * marked; picking another reports it and closes the sheet.
 */
public class SizeSettingDialog implements View.OnClickListener {

    private Dialog mDialog;
    private TextView[] sizeViews;
    private int currentSize;
    private OnFontSizeChangedListener fontSizeChangedListener;

    public SizeSettingDialog(Context context) {
        View content = LayoutInflater.from(context).inflate(R.layout.dialog_size_setting, null);
        mDialog = new Dialog(context, R.style.bottom_dialog);
        mDialog.setContentView(content);
        // Array order matters: label at index i stands for size i + 1, which both show and onClick
        // rely on.
        sizeViews = new TextView[]{content.findViewById(R.id.size_1), content.findViewById(R.id.size_2), content.findViewById(R.id.size_3)};
        for (TextView view : sizeViews) {
            view.setOnClickListener(this);
        }
        content.findViewById(R.id.cancel).setOnClickListener(this);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        // The width is set to the screen's pixel width so the sheet spans edge to edge.
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        mDialog.getWindow().setAttributes(lp);
        mDialog.getWindow().setWindowAnimations(R.style.bottom_dialog_ani);
    }

    public void setFontSizeChangedListener(OnFontSizeChangedListener fontSizeChangedListener) {
        this.fontSizeChangedListener = fontSizeChangedListener;
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void cancel() {
        mDialog.cancel();
    }

    public void show(int size) {
        currentSize = size;
        for (int i = 0; i < sizeViews.length; i++) {
            // With show(2), only sizeViews[1] gets the accent colour, since 1 + 1 == 2, and the
            // other two turn black; a size outside 1..3 leaves every label black.
            sizeViews[i].setTextColor(ContextCompat.getColor(mDialog.getContext(), i + 1 == size ? R.color.colorAccent : R.color.black));
        }
        mDialog.show();
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < sizeViews.length; i++) {
            // Tapping the size that is already marked, or the cancel button, matches no branch
            // here and only closes the sheet.
            if (v == sizeViews[i] && i + 1 != currentSize && fontSizeChangedListener != null) {
                fontSizeChangedListener.onFontSizeChanged(i + 1);
            }
        }
        cancel();
    }

    public interface OnFontSizeChangedListener {
        void onFontSizeChanged(int newFontSize);
    }
}
