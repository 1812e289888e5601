/*
 * Connects the tools_audio views to a ToolFragmentModel. The public constructor collects 20 views
 * from the tree, and the private one passes them on in the parent's parameter order.
 * executeBindings gives eight image views the model's clickedManager command, each call with its
 * own trailing integer. Changes flow through mDirtyFlags: setViewModelChild sets bit 0x1 and
 * invalidateAll sets 0x2, and a rebind reads and clears both under the object's lock before
 * re-applying all eight click handlers.
 */
package com.xj.tool.trans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xj.tool.trans.R;

public class ToolsAudioBindingImpl extends ToolsAudioBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 9 to 19 are looked up by view id. Slot 0 is the root, and slots 1 to 8 are the
        // eight image views, which are found through their binding tags instead.
        sViewsWithIds.put(R.id.bg_view, 9);
        sViewsWithIds.put(R.id.title_tv, 10);
        sViewsWithIds.put(R.id.flow2, 11);
        sViewsWithIds.put(R.id.audio_split_tv3, 12);
        sViewsWithIds.put(R.id.video_to_audio_tv, 13);
        sViewsWithIds.put(R.id.video_to_text_tv, 14);
        sViewsWithIds.put(R.id.audio_split_tv, 15);
        sViewsWithIds.put(R.id.audio_split_tv2, 16);
        sViewsWithIds.put(R.id.audio_split_tv4, 17);
        sViewsWithIds.put(R.id.audio_split_tv5, 18);
        sViewsWithIds.put(R.id.audio_split_tv6, 19);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ToolsAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots, numbered 0 through 19, matching the highest entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ToolsAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: audioSplitTv comes from
        // slot 15 and itemAudioSplit3 from slot 1, so keep each pair in step with sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Resets the tags on the eight clickable image views and the root once they have been
        // mapped.
        this.itemAudioSplit.setTag(null);
        this.itemAudioSplit2.setTag(null);
        this.itemAudioSplit3.setTag(null);
        this.itemAudioSplit4.setTag(null);
        this.itemAudioSplit5.setTag(null);
        this.itemAudioSplit6.setTag(null);
        this.itemVideoToAudio.setTag(null);
        this.itemVideoToText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the click handlers are attached on the first pass even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; assigning it drops a pending 0x1, which is harmless
                // because both bits lead to the same work.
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
        // 2 is the only variable id accepted; for any other id nothing changes and false is
        // returned.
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
        // Stores first and then flags, so the pass started by requestRebind reads the new model.
        this.mViewModelChild = ViewModelChild;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no field changes to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a model set during binding marks a new
            // bit instead of being cleared by this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.xj.tool.trans.ui.fragment.tool.ToolFragmentModel viewModelChild = mViewModelChild;
        com.xj.tool.trans.binding.command.BindingCommand viewModelChildClickedManagerGetName = null;

        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 = 0x2, so the command is fetched; a
        // pass with no bits set skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no model the command stays null, and null is handed to all eight views.
                if (viewModelChild != null) {
                    viewModelChildClickedManagerGetName = viewModelChild.clickedManager;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every view gets the same command and only the last argument varies; some values
            // repeat, with 4 used for two views and 9 for two others.
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.itemAudioSplit, viewModelChildClickedManagerGetName, false, 0, 5);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.itemAudioSplit2, viewModelChildClickedManagerGetName, false, 0, 4);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.itemAudioSplit3, viewModelChildClickedManagerGetName, false, 0, 11);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.itemAudioSplit4, viewModelChildClickedManagerGetName, false, 0, 4);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.itemAudioSplit5, viewModelChildClickedManagerGetName, false, 0, 9);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.itemAudioSplit6, viewModelChildClickedManagerGetName, false, 0, 9);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.itemVideoToAudio, viewModelChildClickedManagerGetName, false, 0, 7);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.itemVideoToText, viewModelChildClickedManagerGetName, false, 0, 6);
        }
    }
    /**
     * The all-ones start value is replaced with 0x2 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelChild
        flag 1 (0x2L): null
    flag mapping end*/
}
