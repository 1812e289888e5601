/*
 * Builds the sheet in onCreate: it widens the window, sets the layout, anchors it at the bottom
 * and adds a 52dp text row for each AudioFormat value, tagging each row with its format.
 * show(FileItem) stores the item that a later click reports. onClick dismisses first and then
 * passes tagged rows to onFormatSelected, a hook subclasses override.
 */
package com.xj.tool.trans.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xj.tool.trans.R;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.tool.ffmpeg.AudioFormat;
import com.xj.tool.trans.ui.util.DensityUtil;

import java.util.Locale;

/**
 * Bottom sheet with one row per AudioFormat. A row closes the sheet and reports the format with
 * the item to convert.
 */
public class FileFomatDialog extends BaseDialog implements View.OnClickListener {

    private FileItem fileItem;
    private AudioFormatSelectDialogCallback callback;

    public FileFomatDialog(Context context) {
        super(context, R.style.bottom_dialog);
    }

    public void setCallback(AudioFormatSelectDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullWidthScreen();
        setContentView(R.layout.dialog_file_fomat);
        setBottomDialog();
        LinearLayout list = findViewById(R.id.format_list);
        for (AudioFormat format : AudioFormat.values()) {
            TextView row = new TextView(getContext());
            // Locale.ROOT keeps the upper-casing independent of the device language.
            row.setText(format.getFormat().toUpperCase(Locale.ROOT));
            row.setTextSize(16);
            row.setGravity(Gravity.CENTER);
            // The tag is how onClick tells format rows from the cancel button, which has none and
            // so only dismisses.
            row.setTag(format);
            row.setOnClickListener(this);
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(52)));
        }
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    public void show(FileItem fileItem) {
        this.fileItem = fileItem;
        super.show();
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getTag() instanceof AudioFormat) {
            onFormatSelected((AudioFormat) v.getTag());
        }
    }

    protected void onFormatSelected(AudioFormat format) {
        // With no callback set, the choice is dropped after the sheet has already closed.
        if (callback != null) {
            callback.onAudioFormatSelectDialogSelect(format, fileItem);
        }
    }

    public interface AudioFormatSelectDialogCallback {
        void onAudioFormatSelectDialogSelect(AudioFormat audioFormat, FileItem fileItem);
    }
}
