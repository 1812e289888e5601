/*
 * Bottom dialog for picking a file sort order from four options plus a cancel button. The caller
 * sets the current style and a callback before showing. show() makes the view for the current
 * style visible once the layout is in place, and each tap reports the chosen style, or a cancel,
 * to the callback and dismisses. EnFileSortStyle pairs each style with an integer so it can be
 * stored as a number and turned back with getEnum. The two AUDIO_LENGTH styles exist in the enum
 * but have no button here.
 */
package com.xj.tool.trans.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.xj.tool.trans.R;

/**
 * <pre>
 * desc   : 文件排序方式选择
 * </pre>
 */
public class SortStyleSelectDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Always uses R.style.dialog as the theme.
     */
    public SortStyleSelectDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    RelativeLayout mIvCreateTimeAsc;
    RelativeLayout mIvCreateTimeDesc;
    RelativeLayout mIvFileSizeAsc;
    RelativeLayout mIvFileSizeDesc;

    /**
     * Optional; each click checks it for null before calling it.
     */
    private FileSortStyleSelectCallback mCallback;

    public void setCallback(FileSortStyleSelectCallback mCallback) {
        this.mCallback = mCallback;
    }

    RelativeLayout mIvBtnCancel;


    /**
     * Must be set before show, since show reads it to pick which view to make visible.
     */
    public void setmSortStyle(EnFileSortStyle mSortStyle) {
        this.mSortStyle = mSortStyle;
    }

    /**
     * Defaults to newest-first by creation time when the caller sets nothing.
     */
    EnFileSortStyle mSortStyle = EnFileSortStyle.CREATE_TIME_DESC;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-width and bottom placement wrap setContentView, and initView runs last so the views
        // exist when listeners are attached.
        setFullWidthScreen();
        setContentView(R.layout.sq_dialog_sort_style_select);
        setBottomDialog();
        initView();
    }

    private void initView() {
        mIvCreateTimeAsc = findViewById(R.id.btn_create_time_asc);
        mIvCreateTimeDesc = findViewById(R.id.btn_create_time_desc);
        mIvFileSizeAsc = findViewById(R.id.btn_file_size_asc);
        mIvFileSizeDesc = findViewById(R.id.btn_file_size_desc);
        mIvBtnCancel = findViewById(R.id.btn_cancel);
        mIvCreateTimeAsc.setOnClickListener(this);
        mIvCreateTimeDesc.setOnClickListener(this);
        mIvFileSizeAsc.setOnClickListener(this);
        mIvFileSizeDesc.setOnClickListener(this);
        mIvBtnCancel.setOnClickListener(this);
    }

    @Override
    public void show() {
        // super.show triggers onCreate on first use, so the views are assigned before the switch
        // touches them.
        super.show();
        switch (mSortStyle) {
            case CREATE_TIME_ASC:
                mIvCreateTimeAsc.setVisibility(View.VISIBLE);
                break;
            case FILE_SIZE_DESC:
                mIvFileSizeDesc.setVisibility(View.VISIBLE);
                break;
            case FILE_SIZE_ASC:
                mIvFileSizeAsc.setVisibility(View.VISIBLE);
                break;
            // Covers CREATE_TIME_DESC and both AUDIO_LENGTH styles, which therefore mark the
            // creation-time-descending view.
            default:
                mIvCreateTimeDesc.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each option reports its style and then dismisses, so the callback runs while the dialog
        // is still showing.
        switch (v.getId()) {
            case R.id.btn_create_time_asc:
                if (mCallback != null) {
                    mCallback.onFileSortStyleSelect(EnFileSortStyle.CREATE_TIME_ASC);
                }
                this.dismiss();
                break;
            case R.id.btn_create_time_desc:
                if (mCallback != null) {
                    mCallback.onFileSortStyleSelect(EnFileSortStyle.CREATE_TIME_DESC);
                }
                this.dismiss();
                break;
            case R.id.btn_file_size_asc:
                if (mCallback != null) {
                    mCallback.onFileSortStyleSelect(EnFileSortStyle.FILE_SIZE_ASC);
                }
                this.dismiss();
                break;
            case R.id.btn_file_size_desc:
                if (mCallback != null) {
                    mCallback.onFileSortStyleSelect(EnFileSortStyle.FILE_SIZE_DESC);
                }
                this.dismiss();
                break;
            // Cancel reports onCancelSelect instead of a style, so the caller can tell it apart
            // from a real choice.
            case R.id.btn_cancel:
                if (mCallback != null) {
                    mCallback.onCancelSelect();
                }
                this.dismiss();
                break;
            default:
                break;
        }
    }

    public interface FileSortStyleSelectCallback {
        void onFileSortStyleSelect(EnFileSortStyle style);

        void onCancelSelect();
    }

    /**
     * Integer codes 1–6 give each style a stable numeric form for storage.
     */
    public enum EnFileSortStyle {
        CREATE_TIME_ASC(1),
        CREATE_TIME_DESC(2),
        AUDIO_LENGTH_ASC(3),
        AUDIO_LENGTH_DESC(4),
        FILE_SIZE_ASC(5),
        FILE_SIZE_DESC(6);

        private int value;

        EnFileSortStyle(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Linear match on the code; any unknown value, e.g. 0 or 7, falls back to
         * CREATE_TIME_DESC.
         */
        public static EnFileSortStyle getEnum(int intSortStyle) {
            if (intSortStyle == EnFileSortStyle.CREATE_TIME_ASC.getValue()) {
                return EnFileSortStyle.CREATE_TIME_ASC;
            }
            if (intSortStyle == EnFileSortStyle.CREATE_TIME_DESC.getValue()) {
                return EnFileSortStyle.CREATE_TIME_DESC;
            }
            if (intSortStyle == EnFileSortStyle.AUDIO_LENGTH_ASC.getValue()) {
                return EnFileSortStyle.AUDIO_LENGTH_ASC;
            }
            if (intSortStyle == EnFileSortStyle.AUDIO_LENGTH_DESC.getValue()) {
                return EnFileSortStyle.AUDIO_LENGTH_DESC;
            }
            if (intSortStyle == EnFileSortStyle.FILE_SIZE_ASC.getValue()) {
                return EnFileSortStyle.FILE_SIZE_ASC;
            }
            if (intSortStyle == EnFileSortStyle.FILE_SIZE_DESC.getValue()) {
                return EnFileSortStyle.FILE_SIZE_DESC;
            }
            return EnFileSortStyle.CREATE_TIME_DESC;
        }
    }


}
