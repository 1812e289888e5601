/*
 * Keeps the caller's list by reference and asks subclasses to bind a row from its position and
 * item, so edits to that list appear after a notify call.
 */
package com.xj.tool.trans.ui.activity.takevip;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a caller's list; subclasses bind each row with its item.
 */
public abstract class BaseRecyclerAdapter<VH extends BaseRecyclerAdapter.BaseRecyclerViewHolder, T> extends RecyclerView.Adapter<VH> {

    private final List<T> mDataList;

    public BaseRecyclerAdapter(List<T> dataList) {
        this.mDataList = dataList;
    }

    public List<T> getDataList() {
        return mDataList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Looks up the item and passes it to the abstract three-argument overload.
        onBindViewHolder(holder, position, mDataList.get(position));
    }

    public abstract void onBindViewHolder(VH holder, int position, T data);

    public static class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
        public BaseRecyclerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
