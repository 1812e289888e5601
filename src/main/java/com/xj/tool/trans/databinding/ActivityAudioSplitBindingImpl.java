/*
 * Wires the audio split screen's views to its FenGeViewModel. The constructor collects the
 * layout's views into a slot array and hands them to the parent class. executeBindings then
 * attaches the model's clickedManager command to six clickable views. Two dirty bits coordinate
 * the work: setModel sets 0x1 and invalidateAll sets 0x2, and either one makes the next
 * executeBindings pass rebind every click handler. No observable fields are tracked, so the
 * handlers are refreshed only by setModel or invalidateAll.
 */
package com.xj.tool.trans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;

public class ActivityAudioSplitBindingImpl extends ActivityAudioSplitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 7–16 of the bindings array. Slots 0–6 are the root and the views
        // that carry click bindings, and none of those is listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.title_edit, 8);
        sViewsWithIds.put(R.id.top_line, 9);
        sViewsWithIds.put(R.id.layout_edit_file_name, 10);
        sViewsWithIds.put(R.id.tv_file_name, 11);
        sViewsWithIds.put(R.id.start_time_txt, 12);
        sViewsWithIds.put(R.id.end_time_txt, 13);
        sViewsWithIds.put(R.id.clips_frame, 14);
        sViewsWithIds.put(R.id.btn_fast_backward, 15);
        sViewsWithIds.put(R.id.btn_fast_forward, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAudioSplitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count, indices 0 through 16, which covers every index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAudioSplitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view at that slot. The 0 tells the parent that no
        // observable fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (com.xj.tool.trans.ui.activity.fenge.ClipsSplitLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (com.xj.tool.trans.ui.util.RippleView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tag on each view that carries a click binding; the root layout's tag is
        // cleared just after it is cast.
        this.btnCancel.setTag(null);
        this.btnCut.setTag(null);
        this.btnPlay.setTag(null);
        this.ivFastBackward.setTag(null);
        this.ivFastForward.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rippleBack.setTag(null);
        // setRootTag records this binding on the root view. invalidateAll runs after the
        // dirty-flag initializer, so it replaces that all-ones value with 0x2 and schedules the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setModel or invalidateAll, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts. Any other id returns false, so the caller
        // knows the value was not applied.
        if (1 == variableId) {
            setModel((com.xj.tool.trans.ui.activity.fenge.FenGeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.xj.tool.trans.ui.activity.fenge.FenGeViewModel Model) {
        this.mModel = Model;
        // Sets the model bit under the same lock that executeBindings uses, so a change can't be
        // lost between its snapshot and its clear.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners for id 1, then schedules executeBindings instead of binding
        // right away.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step. A setModel call that arrives mid-pass
        // sets a fresh bit and so triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.xj.tool.trans.binding.command.BindingCommand androidViewViewOnClickCommandModelClickedManager = null;
        com.xj.tool.trans.ui.activity.fenge.FenGeViewModel model = mModel;
        // 0x3 covers both bits. Example: setModel before the first pass leaves 0x2 | 0x1 = 0x3, so
        // one pass binds the new model; flags of 0 skip the block.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the command stays null, and null is what each view receives.
                // clickedManager is read once per pass, so replacing it on the model has no effect
                // until the next setModel or invalidateAll.
                if (model != null) {
                    // read model.clickedManager
                    androidViewViewOnClickCommandModelClickedManager = model.clickedManager;
                }


                // each view passes its own click id to the shared command
                com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.btnCancel, androidViewViewOnClickCommandModelClickedManager, false, 0, 1);
                com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.btnCut, androidViewViewOnClickCommandModelClickedManager, false, 0, 2);
                com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.btnPlay, androidViewViewOnClickCommandModelClickedManager, false, 0, 4);
                com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.ivFastBackward, androidViewViewOnClickCommandModelClickedManager, false, 0, 6);
                com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.ivFastForward, androidViewViewOnClickCommandModelClickedManager, false, 0, 7);
                com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.rippleBack, androidViewViewOnClickCommandModelClickedManager, false, 0, 3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
