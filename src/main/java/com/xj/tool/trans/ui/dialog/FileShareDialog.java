/*
 * Sets up in onCreate like the other sheets: full width, the share layout and bottom anchoring,
 * then one click handler for seven action buttons and cancel. show(FileItem) stores the item that
 * each action reports. onClick always dismisses and then, if a callback is set, maps the button id
 * to one of seven callback methods.
 */
package com.xj.tool.trans.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.xj.tool.trans.R;
import com.xj.tool.trans.data.database.FileItem;

/**
 * Bottom sheet of the share targets (WeChat, QQ, more, the audio file) and the exports of the
 * recognised text (TXT, Word, PDF). Each closes the sheet and reports the item.
 */
public class FileShareDialog extends BaseDialog implements View.OnClickListener {

    private FileItem fileItem;
    private ShareSelectDialogCallback callback;

    public FileShareDialog(Context context) {
        super(context, R.style.bottom_dialog);
    }

    public void setCallback(ShareSelectDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullWidthScreen();
        setContentView(R.layout.dialog_file_share);
        setBottomDialog();
        // The first four rows share the audio; the three export rows map to the RecognizeText,
        // RecognizeWord and RecognizePdf callbacks.
        findViewById(R.id.share_wechat).setOnClickListener(this);
        findViewById(R.id.share_qq).setOnClickListener(this);
        findViewById(R.id.share_more).setOnClickListener(this);
        findViewById(R.id.share_file).setOnClickListener(this);
        findViewById(R.id.export_txt).setOnClickListener(this);
        findViewById(R.id.export_word).setOnClickListener(this);
        findViewById(R.id.export_pdf).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    public void show(FileItem fileItem) {
        this.fileItem = fileItem;
        super.show();
    }

    @Override
    public void onClick(View v) {
        // Closing first means the sheet is gone before any share or export work starts in the
        // callback.
        dismiss();
        if (callback == null) {
            return;
        }
        // An if/else chain works even where resource ids are not compile-time constants, as switch
        // would require; cancel falls through every branch.
        int id = v.getId();
        if (id == R.id.share_wechat) {
            callback.onShareSelectDialogWeChat(fileItem);
        } else if (id == R.id.share_qq) {
            callback.onShareSelectDialogQQ(fileItem);
        } else if (id == R.id.share_more) {
            callback.onShareSelectDialogMore(fileItem);
        } else if (id == R.id.share_file) {
            callback.onShareSelectDialogShareFile(fileItem);
        } else if (id == R.id.export_txt) {
            callback.onShareSelectDialogRecognizeText(fileItem);
        } else if (id == R.id.export_word) {
            callback.onShareSelectDialogRecognizeWord(fileItem);
        } else if (id == R.id.export_pdf) {
            callback.onShareSelectDialogRecognizePdf(fileItem);
        }
    }

    public interface ShareSelectDialogCallback {
        void onShareSelectDialogWeChat(FileItem fileItem);

        void onShareSelectDialogQQ(FileItem fileItem);

        void onShareSelectDialogMore(FileItem fileItem);

        void onShareSelectDialogShareFile(FileItem fileItem);

        void onShareSelectDialogRecognizeText(FileItem fileItem);

        void onShareSelectDialogRecognizeWord(FileItem fileItem);

        void onShareSelectDialogRecognizePdf(FileItem fileItem);
    }
}
