/*
 * Binds a caller-supplied list of UserCommentBean into two row styles, chosen per item:
 * getItemViewType reads each bean's type, and onCreateViewHolder picks the layout from that view
 * type. Both layouts are bound through one holder class, which requires each of them to contain
 * image_view, tv_title and tv_content.
 */
package com.xj.tool.trans.ui.activity.takevip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xj.tool.trans.R;

import java.util.List;

public class CommentMainAdapter extends BaseRecyclerAdapter<CommentMainAdapter.DynamicIssueHolder, UserCommentBean> {

    private Context mContext;

    public CommentMainAdapter(Context context, List<UserCommentBean> mDataList) {
        super(mDataList);
        this.mContext = context;
    }

    @Override
    public DynamicIssueHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View type 1 gets the review row; every other value, including the 0 returned for a null
        // bean, gets the item_user_tq row.
        if (viewType == 1) {
            return new DynamicIssueHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_comment, viewGroup, false));
        } else {
            return new DynamicIssueHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_tq, viewGroup, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        UserCommentBean bean = getDataList().get(position);
        if(bean!=null&&bean.getType()==1){
            return 1;
        }
        return 0;
    }

    /**
     * data is the bean for this position as handed over by BaseRecyclerAdapter; its three resource
     * IDs go straight into the views.
     */
    @Override
    public void onBindViewHolder(DynamicIssueHolder mHolder, int position, UserCommentBean data) {
        mHolder.image_view.setImageResource(data.getImgId());
        mHolder.tv_title.setText(data.getTitleId());
        mHolder.tv_content.setText(data.getContentId());
    }

    static class DynamicIssueHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

        ImageView image_view;
        TextView tv_title,tv_content;

        public DynamicIssueHolder(View itemView) {
            super(itemView);
            image_view = itemView.findViewById(R.id.image_view);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }
}
