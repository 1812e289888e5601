/*
 * Binds the cancel-account screen. The constructor resolves nine view slots, hands seven of them
 * to the parent as fields, keeps the two LinearLayouts locally and schedules a first pass.
 * setModel records bit 0x1 and invalidateAll records bit 0x2 in mDirtyFlags, both under this
 * object's lock. executeBindings takes and clears those bits and, if either is set, rewires four
 * clickable views to the model's clickedManager command. No observable fields are watched, so a
 * change inside the model is picked up only after setModel or invalidateAll.
 */
package com.xj.tool.trans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;

public class ActivityCancelH5BindingImpl extends ActivityCancelH5Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 8 are found by view id; slots 0 to 4 are the tagged views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.layout_title_bar, 5);
        sViewsWithIds.put(R.id.iv_btn_title_bar_back, 6);
        sViewsWithIds.put(R.id.title_bar_text, 7);
        sViewsWithIds.put(R.id.webview, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public ActivityCancelH5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: indices 0 through 8, as cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCancelH5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 agrees with onFieldChange ignoring every field.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.webkit.WebView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.btnTitleBarBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.yyCheck.setTag(null);
        this.zhuxiaoBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here, because executeBindings treats 0x1 and
                // 0x2 alike through the 0x3 mask.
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
        // Only id 1 is accepted, the same id setModel announces; any other id returns false, and a
        // non-model object for id 1 throws ClassCastException.
        if (1 == variableId) {
            setModel((com.xj.tool.trans.ui.activity.cancelaccount.CancelAccountActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.xj.tool.trans.ui.activity.cancelaccount.CancelAccountActivityModel Model) {
        // Stored before the flag is raised, so the pass that follows reads the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            // The flags are taken and zeroed under the lock, so a setModel during this pass sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.clickedManager
        com.xj.tool.trans.binding.command.BindingCommand modelClickedManager = null;
        // model
        com.xj.tool.trans.ui.activity.cancelaccount.CancelAccountActivityModel model = mModel;

        // Example: after setModel alone the flags are 0x1, and 0x1 & 0x3 = 1, so the model is
        // read; a null model leaves the command null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.clickedManager
                    modelClickedManager = model.clickedManager;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view gets the same command with a different trailing integer; mboundView3 and
            // yyCheck both pass 3.
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.btnTitleBarBack, modelClickedManager, false, 0, 1);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.mboundView3, modelClickedManager, false, 0, 3);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.yyCheck, modelClickedManager, false, 0, 3);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.zhuxiaoBtn, modelClickedManager, false, 0, 2);
        }
    }
}
