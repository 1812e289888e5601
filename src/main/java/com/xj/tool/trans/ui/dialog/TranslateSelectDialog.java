/*
 * Shows a bottom-anchored, full-width dialog listing target languages and passes the user's pick
 * to a registered listener. The constructor runs init, which seeds two default entries, inflates
 * the layout and wires the adapter. Before displaying, show can swap in a caller's list. The items
 * list is shared between init and show and feeds the adapter. Tapping a row calls the listener and
 * then closes the dialog, while the cancel button closes it without a selection.
 */
package com.xj.tool.trans.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xj.tool.trans.R;
import com.xj.tool.trans.app.ProfileApp;
import com.xj.tool.trans.base.BaseBindingAdapter;
import com.xj.tool.trans.data.bean.LanguageItem;
import com.xj.tool.trans.databinding.ItemTranslateBinding;
import com.xj.tool.trans.network.req.datareport.DataReportReq;

import java.util.ArrayList;
import java.util.List;

public class TranslateSelectDialog implements View.OnClickListener, BaseBindingAdapter.OnItemClickListener<LanguageItem> {

    private Dialog mDialog;
    private Context mContext;
    Adapter adapter;

    RecyclerView list;
    TextView cancel;
    private View content;
    // 定义接口
    public interface OnLanguageSelectedListener {
        /**
         * Receives the tapped row's item and is called before the dialog closes.
         */
        void onLanguageSelected(LanguageItem language);
    }
    private OnLanguageSelectedListener languageSelectedListener;
    /**
     * Backing list for the adapter: init fills it with two defaults, and show replaces its
     * contents when it is given a non-empty list.
     */
    List<LanguageItem> items = new ArrayList<>();
    public class Adapter extends BaseBindingAdapter<LanguageItem, ItemTranslateBinding>{

        @Override
        public void bind(ItemTranslateBinding binding, LanguageItem bean, int position) {
            // Each row shows only the item's title, and the id passed to the LanguageItem
            // constructor is not displayed.
            binding.name.setText(bean.getTitle());
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_translate;
        }
    }
    @Override
    public void onItemClick(int position, LanguageItem data, View view) {
        // For users who are not VIP, a tap on row 0 or row 1 posts a named data-report event with
        // empty extra fields; other rows and VIP users post nothing.
        if(position == 0){
            if(!ProfileApp.getInstance().isVip()){
                DataReportReq req = new DataReportReq();
                req.postRequest("transcriberTranslateChinese","","");
            }
        }else if(position == 1){
            if(!ProfileApp.getInstance().isVip()){
                DataReportReq req = new DataReportReq();
                req.postRequest("transcriberTranslateEnglish","","");
            }
        }


    }

    public void setLanguageSelectedListener(OnLanguageSelectedListener languageSelectedListener) {
        this.languageSelectedListener = languageSelectedListener;
    }

    public TranslateSelectDialog(Context context) {
        mContext = context;
        init();
    }


    public void init(){
        // Clearing first keeps the two defaults from piling up if init is called again on the same
        // instance.
        items.clear();
        items.add(new LanguageItem("1", "翻译成英文"));
        items.add(new LanguageItem("2", "翻译成中文"));
        content = LayoutInflater.from(mContext).inflate(R.layout.dialog_translate_select,null);
        mDialog = new Dialog(mContext,R.style.bottom_dialog);
        list = content.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        cancel = content.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        mDialog.setContentView(content);
        // Bottom gravity together with the screen-width setting below makes the dialog sit along
        // the bottom edge as a sheet.
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        adapter =  new Adapter();
        adapter.setOnItemClickListener(this::onItemClick);
        list.setAdapter(adapter);
        adapter.addAll(items);
        adapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<LanguageItem>() {
            @Override
            public void onItemClick(int position, LanguageItem data, View view) {
                // With no listener registered, a tap neither forwards the item nor closes the
                // dialog, so the user has to use the cancel button.
                if (languageSelectedListener != null) {
                    languageSelectedListener.onLanguageSelected(data);
                    cancel();
                }
            }
        });
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        // The width is the display width in pixels, read once here when the dialog is built.
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
        mDialog.getWindow().setAttributes(lp);
        mDialog.getWindow().setWindowAnimations(R.style.bottom_dialog_ani);

    }

    public boolean isShowing(){
        // Returns false instead of throwing when no dialog exists.
        if(mDialog != null){
            return mDialog.isShowing();
        }
        return false;
    }
    public void cancel(){
        if(mDialog != null){
            mDialog.cancel();
        }
    }
    public void show(List<LanguageItem> languages){
        if(mDialog != null){
            // A null or empty list keeps the current items, so the previous choices are shown
            // again.
            if (languages != null && languages.size() > 0) {
                Log.e("check_null", "is not null");
                items.clear();
                items.addAll(languages);
                adapter.addAll(items);
            }
            mDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.cancel){
            cancel();
        }
    }
}
