/*
 * Shows a fixed set of seven user reviews in a RecyclerView, each row an image with a title and
 * body text. The constructor fills the list once from resource IDs, onCreateViewHolder inflates
 * the review row layout, and onBindViewHolder copies a bean's three IDs into the views that VH
 * looked up.
 */
package com.xj.tool.trans.ui.activity.takevip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xj.tool.trans.R;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.VH> {

    private Context mContext;
    /**
     * Filled only in the constructor and never changed afterwards, so getItemCount always returns
     * seven.
     */
    private List<UserCommentBean> mList = new ArrayList<>();

    public CommentAdapter(Context context) {
        this.mContext = context;
        // Every bean is created with type 1, the value CommentMainAdapter maps to this same review
        // row layout.
        mList.add(new UserCommentBean(R.mipmap.ic_pla_1,R.string.pla_user_comment_1_title,R.string.pla_user_comment_1_content,1));
        mList.add(new UserCommentBean(R.mipmap.ic_pla_2,R.string.pla_user_comment_2_title,R.string.pla_user_comment_2_content,1));
        mList.add(new UserCommentBean(R.mipmap.ic_pla_3,R.string.pla_user_comment_3_title,R.string.pla_user_comment_3_content,1));
        mList.add(new UserCommentBean(R.mipmap.ic_pla_4,R.string.pla_user_comment_4_title,R.string.pla_user_comment_4_content,1));
        mList.add(new UserCommentBean(R.mipmap.ic_pla_5,R.string.pla_user_comment_5_title,R.string.pla_user_comment_5_content,1));
        mList.add(new UserCommentBean(R.mipmap.ic_pla_6,R.string.pla_user_comment_6_title,R.string.pla_user_comment_6_content,1));
        mList.add(new UserCommentBean(R.mipmap.ic_pla_7,R.string.pla_user_comment_7_title,R.string.pla_user_comment_7_content,1));
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_user_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        UserCommentBean bean = mList.get(position);
        if (bean != null) {
            // The beans hold resource IDs rather than loaded text or images, so the views resolve
            // them at bind time against the current resources.
            holder.imageView.setImageResource(bean.getImgId());
            holder.tvTitle.setText(bean.getTitleId());
            holder.tvContent.setText(bean.getContentId());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class VH extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView tvTitle, tvContent;

        VH(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
