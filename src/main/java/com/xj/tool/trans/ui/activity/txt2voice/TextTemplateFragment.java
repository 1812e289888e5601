/*
 * Shows the text templates of one category as expandable cards and hands the chosen text to the
 * host screen's model. init reads "template_id" from the arguments, builds the list, and asks this
 * fragment's own VoiceTextTemplateModel to load the templates for that id. The results arrive
 * through specificTemplateData and are appended to the adapter. Tapping a card toggles its
 * expanded flag and redraws that row, and tapping its select view passes the template text to
 * homeModel.
 */
package com.xj.tool.trans.ui.activity.txt2voice;

import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xj.tool.trans.R;
import com.xj.tool.trans.base.BaseBindingAdapter;
import com.xj.tool.trans.base.BaseFragment;
import com.xj.tool.trans.databinding.FragmentTextTemplateBinding;
import com.xj.tool.trans.databinding.ItemTextTemplateBinding;
import com.xj.tool.trans.network.req.data.SpecificTemplate;

import java.util.List;

public class TextTemplateFragment extends BaseFragment<FragmentTextTemplateBinding, VoiceTextTemplateModel> {

    private Adapter mAdapter;
    /**
     * Host screen's model, set through setHomeModel and held apart from getViewModel(); while it
     * is null, select taps do nothing.
     */
    VoiceTextTemplateModel homeModel;

    public void setHomeModel(VoiceTextTemplateModel homeModel) {
        this.homeModel = homeModel;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_text_template;
    }

    @Override
    public void init() {
        getViewModel().setSafeHandler(getHandler());
        getViewModel().specificTemplateData.observe(this, new Observer<List<SpecificTemplate>>() {
            @Override
            public void onChanged(List<SpecificTemplate> specificTemplates) {
                // Skips data that arrives before initRecyclerView has made the adapter.
                if (mAdapter != null) {
                    mAdapter.addAll(specificTemplates);
                }
            }
        });

        // The host must put "template_id" into the arguments; getArguments() is not null-checked.
        String templateId = getArguments().getString("template_id");
        initRecyclerView(binding().list);
        getViewModel().requestTextTemplateById(templateId);

    }

    private void initRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.divider_file_manager);
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable);
        }
        recyclerView.addItemDecoration(dividerItemDecoration);

        // The existing adapter is reused if init runs again, so rows already loaded are kept.
        if (mAdapter == null) {
            mAdapter = new Adapter();
        }
        recyclerView.setAdapter(mAdapter);
    }


    class Adapter extends BaseBindingAdapter<SpecificTemplate, ItemTextTemplateBinding> {

        @Override
        public void bind(ItemTextTemplateBinding viewDataBinding, SpecificTemplate data, int position) {
            viewDataBinding.title.setText(data.getTitle());
            // Both views get the same text; the expanded flag only decides which one is visible.
            viewDataBinding.contentSimple.setText(data.getContent());
            viewDataBinding.content.setText(data.getContent());
            viewDataBinding.select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(homeModel != null){
                        // Passes only the template's content string to the host model, not the
                        // template object.
                        homeModel.selectText(data.getContent());
                    }
                }
            });
            // Flips the expanded flag on the data item, then rebinds only this row so the block
            // below swaps the views. Because the flag lives on the item, it holds when the row is
            // recycled.
            viewDataBinding.getRoot().setOnClickListener(view -> {
                if (data.isExpanded()) {
                    data.setExpanded(false);
                } else {
                    data.setExpanded(true);
                }
                notifyItemChanged(position);
            });

            // Expanded shows the full content view and the up arrow; collapsed shows the short
            // view and the down arrow.
            if (data.isExpanded()) {
                viewDataBinding.btnExpand.setBackgroundResource(R.mipmap.arrow_up);
                viewDataBinding.contentSimple.setVisibility(View.GONE);
                viewDataBinding.content.setVisibility(View.VISIBLE);
            } else {
                viewDataBinding.btnExpand.setBackgroundResource(R.mipmap.arrow_down);
                viewDataBinding.contentSimple.setVisibility(View.VISIBLE);
                viewDataBinding.content.setVisibility(View.GONE);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_text_template;
        }
    }

    /**
     * This fragment uses no handler messages.
     */
    @Override
    public void safeHandleMessage(Message msg) {

    }

}
