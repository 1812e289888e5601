/*
 * Shows a fixed list of six items in a RecyclerView, each an image with a title and description
 * taken from resource IDs. The constructor fills the list once, every row is inflated from
 * item_user_tq, and onBindViewHolder copies the bean's IDs into the views that VH found. It
 * mirrors CommentAdapter with different data and a different row layout.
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

public class HuiyAdapter extends RecyclerView.Adapter<HuiyAdapter.VH> {

    private Context mContext;
    /**
     * Filled only in the constructor, so getItemCount always returns six.
     */
    private List<UserCommentBean> mList = new ArrayList<>();

    public HuiyAdapter(Context context) {
        this.mContext = context;
        // Beans here carry type 0, the value CommentMainAdapter maps to the item_user_tq layout,
        // matching the layout this adapter always inflates.
        mList.add(new UserCommentBean(R.mipmap.tq_1,R.string.pla_user_qx_1_title,R.string.pla_user_qx_1_content,0));
        mList.add(new UserCommentBean(R.mipmap.tq_2,R.string.pla_user_qx_2_title,R.string.pla_user_qx_2_content,0));
        mList.add(new UserCommentBean(R.mipmap.tq_3,R.string.pla_user_qx_3_title,R.string.pla_user_qx_3_content,0));
        mList.add(new UserCommentBean(R.mipmap.tq_4,R.string.pla_user_qx_4_title,R.string.pla_user_qx_4_content,0));
        mList.add(new UserCommentBean(R.mipmap.tq_5,R.string.pla_user_qx_5_title,R.string.pla_user_qx_5_content,0));
        mList.add(new UserCommentBean(R.mipmap.tq_6,R.string.pla_user_qx_6_title,R.string.pla_user_qx_6_content,0));
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because there is a single row layout.
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_user_tq, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        UserCommentBean bean = mList.get(position);
        if (bean != null) {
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
