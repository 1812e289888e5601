/*
 * Wires the tools_hot_recommend_other views to a ToolFragmentModel. The views are gathered once
 * into a 12-slot array and passed to the parent, and each rebind hands the model's clickedManager
 * command to four image views, each with a different trailing integer. setViewModelChild and
 * invalidateAll record bits 0x1 and 0x2 in mDirtyFlags under the object lock and request a rebind.
 * executeBindings takes and clears those bits and re-applies the handlers when either bit is
 * present.
 */
package com.xj.tool.trans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xj.tool.trans.R;

public class ToolsHotRecommendOtherBindingImpl extends ToolsHotRecommendOtherBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids cover slots 5 to 11. Slots 1 to 4 hold the four image views found by their binding
        // tags, and slot 0 holds the root.
        sViewsWithIds.put(R.id.bg_view, 5);
        sViewsWithIds.put(R.id.title_tv, 6);
        sViewsWithIds.put(R.id.flow2, 7);
        sViewsWithIds.put(R.id.audio_split_tv2, 8);
        sViewsWithIds.put(R.id.video_to_audio_tv, 9);
        sViewsWithIds.put(R.id.video_to_text_tv, 10);
        sViewsWithIds.put(R.id.audio_split_tv, 11);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ToolsHotRecommendOtherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one past the highest slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ToolsHotRecommendOtherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot table, for example titleTv from slot 6 and
        // itemVideoToAudio from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Resets the tags that located these views now that they are mapped.
        this.itemAudioSplit.setTag(null);
        this.itemAudioSplit2.setTag(null);
        this.itemVideoToAudio.setTag(null);
        this.itemVideoToText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the handlers are set even without a model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit; assigning it also drops a pending 0x1, which executeBindings
                // would treat the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false.
        if (2 == variableId) {
            setViewModelChild((com.xj.tool.trans.ui.fragment.tool.ToolFragmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelChild(@Nullable com.xj.tool.trans.ui.fragment.tool.ToolFragmentModel ViewModelChild) {
        this.mViewModelChild = ViewModelChild;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable matches.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no tracked field can change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear keeps updates made during binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.xj.tool.trans.binding.command.BindingCommand viewModelChildClickedManagerGetName = null;
        com.xj.tool.trans.ui.fragment.tool.ToolFragmentModel viewModelChild = mViewModelChild;

        // Mask 0x3 is bit 0x1 for the model plus 0x2 for a full refresh; after setViewModelChild,
        // 0x1 & 0x3 = 0x1, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model sends a null command to all four views.
                if (viewModelChild != null) {
                    viewModelChildClickedManagerGetName = viewModelChild.clickedManager;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One shared command for all four views, told apart only by the last argument.
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.itemAudioSplit, viewModelChildClickedManagerGetName, false, 0, 2);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.itemAudioSplit2, viewModelChildClickedManagerGetName, false, 0, 9);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.itemVideoToAudio, viewModelChildClickedManagerGetName, false, 0, 3);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.itemVideoToText, viewModelChildClickedManagerGetName, false, 0, 1);
        }
    }
    /**
     * Replaced with 0x2 by the constructor's invalidateAll before any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelChild
        flag 1 (0x2L): null
    flag mapping end*/
}
