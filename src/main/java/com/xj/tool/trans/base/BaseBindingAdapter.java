/*
 * Backs a RecyclerView with an owned item list and one data-binding layout per row: a subclass
 * supplies the layout id and fills each row in bind. onCreateViewHolder inflates a binding,
 * onBindViewHolder wires the row click to the listener and then calls bind, and addAll or clear
 * swap the items and redraw every row.
 */
package com.xj.tool.trans.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows are data-binding layouts. addAll replaces the rows; a tap on a
 * row reaches the OnItemClickListener with its position and item.
 */
public abstract class BaseBindingAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BaseBindingAdapter.BindingViewHolder<B>> {

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data, View view);
    }

    public static class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final B binding;

        public BindingViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * getData returns this very list, so edits made through it are not followed by the redraw that
     * addAll and clear trigger.
     */
    private final List<T> data = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;

    public abstract int getLayoutId();

    public abstract void bind(B binding, T data, int position);

    public B getItemViewDataBinding(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; viewType is not used,
        // so every row gets the layout from getLayoutId.
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(), parent, false);
    }

    @NonNull
    @Override
    public BindingViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(getItemViewDataBinding(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<B> holder, int position) {
        final T item = data.get(position);
        // Set before bind, so that a row listener that bind sets stands.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position and item captured when this row was last bound.
                    onItemClickListener.onItemClick(position, item, v);
                }
            }
        });
        bind(holder.binding, item, position);
        // Applies what bind set at once, so the row shows it before it is measured and drawn.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<T> getData() {
        return data;
    }

    public void addAll(List<T> items) {
        // Replaces rather than appends: two rows, then addAll of three items, leaves three rows.
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
