/*
 * Wires four operation buttons and cancel to one click handler in onCreate, after widening the
 * window and anchoring it at the bottom. The item comes from the constructor and is replaced by
 * show(FileItem), so the listener receives the last one supplied. onClick dismisses first and then
 * maps the button id to the listener method for the same operation.
 */
package com.xj.tool.trans.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.xj.tool.trans.R;
import com.xj.tool.trans.data.database.FileItem;

/**
 * Bottom sheet of one item's operations: transcribe, cut, rename and delete. Each closes the sheet
 * and hands the item to the listener.
 */
public class FileOperationsDialog extends BaseDialog implements View.OnClickListener {

    private FileItem fileItem;
    private FileOperationsSelectedListener operationsSelectedListener;

    public FileOperationsDialog(Context context, FileItem fileItem) {
        super(context, R.style.bottom_dialog);
        // Lets a plain show() still report the constructor's item.
        this.fileItem = fileItem;
    }

    public void setOperationsSelectedListener(FileOperationsSelectedListener operationsSelectedListener) {
        this.operationsSelectedListener = operationsSelectedListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullWidthScreen();
        setContentView(R.layout.dialog_file_operations);
        setBottomDialog();
        findViewById(R.id.btn_transcriber).setOnClickListener(this);
        findViewById(R.id.btn_cut).setOnClickListener(this);
        findViewById(R.id.btn_rename).setOnClickListener(this);
        findViewById(R.id.btn_delete).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    public void show(FileItem fileItem) {
        this.fileItem = fileItem;
        super.show();
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the listener check means the sheet closes even when no listener is
        // set.
        dismiss();
        if (operationsSelectedListener == null) {
            return;
        }
        // Cancel matches none of the branches and so only dismisses.
        int id = v.getId();
        if (id == R.id.btn_transcriber) {
            operationsSelectedListener.transcriberFile(fileItem);
        } else if (id == R.id.btn_cut) {
            operationsSelectedListener.cutFile(fileItem);
        } else if (id == R.id.btn_rename) {
            operationsSelectedListener.renameFile(fileItem);
        } else if (id == R.id.btn_delete) {
            operationsSelectedListener.deleteFile(fileItem);
        }
    }

    public interface FileOperationsSelectedListener {
        void transcriberFile(FileItem fileItem);

        void cutFile(FileItem fileItem);

        void renameFile(FileItem fileItem);

        void deleteFile(FileItem fileItem);
    }
}
