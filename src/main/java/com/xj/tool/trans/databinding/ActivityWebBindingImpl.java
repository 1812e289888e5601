/*
 * Implements the activity_web binding. It locates the layout's views, keeps the model and applies
 * model.clickManager to the back button on each rebind. setModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits and clears them under
 * the lock, then reapplies the click command if either bit was set.
 */
package com.xj.tool.trans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;

public class ActivityWebBindingImpl extends ActivityWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The back button is not listed here because it carries a binding expression. mapBindings
        // finds it by its tag instead and places it in slot 1.
        sViewsWithIds.put(R.id.layout_title_bar, 2);
        sViewsWithIds.put(R.id.h5_title_sub, 3);
        sViewsWithIds.put(R.id.webview, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the tagged back button and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.webkit.WebView) bindings[4]
            );
        // Clears the tags that mapBindings used to find the back button and the root, so they are
        // not matched again.
        this.btnTitleBarBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the 0x2 bit, which is tied to no variable and forces every expression to be
                // re-evaluated.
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
        // Id 1 is the model variable. Any other id is rejected with false, telling the caller the
        // variable is not part of this layout.
        if (1 == variableId) {
            setModel((com.xj.tool.trans.webview.activity.H5ActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.xj.tool.trans.webview.activity.H5ActivityModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Or-ing keeps any bit that is already pending, so a full rebind queued by
            // invalidateAll still runs.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under the same id 1 that setVariable matches.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.xj.tool.trans.webview.activity.H5ActivityModel model = mModel;
        com.xj.tool.trans.binding.command.BindingCommand modelClickManager = null;

        // Mask 0x3 covers both the model bit and the full-rebind bit. For example, right after
        // construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the back button is set up
        // with a null command until a model arrives.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no model, the command stays null and is still passed on below.
                if (model != null) {
                    // read model.clickManager
                    modelClickManager = model.clickManager;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The trailing false, 0 and 1 are constants that do not depend on the model. They
            // reach the adapter unchanged.
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.btnTitleBarBack, modelClickManager, false, 0, 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
