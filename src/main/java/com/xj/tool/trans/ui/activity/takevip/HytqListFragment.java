/*
 * Hosts one RecyclerView that first lists the HuiyAdapter items and, once the user scrolls to the
 * bottom, replaces them with the CommentAdapter reviews. init runs the list setup, which sets a
 * vertical layout manager, a custom divider and a scroll listener. The swap happens at most once,
 * because the review adapter is created lazily and then kept.
 */
package com.xj.tool.trans.ui.activity.takevip;

import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.xj.tool.trans.R;
import com.xj.tool.trans.base.BaseFragment;
import com.xj.tool.trans.base.BaseViewModel;
import com.xj.tool.trans.databinding.ActivityTqListBinding;
import com.xj.tool.trans.ui.util.OnRecyclerViewScrollListener;

public class HytqListFragment extends BaseFragment<ActivityTqListBinding, BaseViewModel> {

    private HuiyAdapter mAdapter;
    private CommentAdapter commentAdapter;

    @Override
    public void init() {
        initRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tq_list;
    }

    @Override
    public void safeHandleMessage(Message msg) {

    }

    private void initRecyclerView() {
        // Reuses the existing adapter if init runs again on the same fragment instance.
        if (mAdapter == null) {
            mAdapter = new HuiyAdapter(getContext());
        }
        binding().list.setVisibility(View.VISIBLE);
        binding().list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        final DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.divider_file_manager);
        // When the resource cannot be loaded, DividerItemDecoration keeps its default drawable.
        if (dividerDrawable != null) {
            dividerItemDecoration.setDrawable(dividerDrawable);
        }
        binding().list.addItemDecoration(dividerItemDecoration);
        binding().list.setAdapter(mAdapter);
        // 滑到底部后切换为用户评价列表
        binding().list.addOnScrollListener(new OnRecyclerViewScrollListener() {
            @Override
            public void onBottom() {
                // The null check makes the swap one-way: bottom events after the reviews are shown
                // leave the adapter in place.
                if (commentAdapter == null) {
                    commentAdapter = new CommentAdapter(getContext());
                    binding().list.setAdapter(commentAdapter);
                }
            }
        });
    }


    public interface OnBottomListener {
        void onBottom();
    }
}
