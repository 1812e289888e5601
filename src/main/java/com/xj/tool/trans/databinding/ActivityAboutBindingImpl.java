/*
 * Concrete binding for activity_about that locates the views, holds the model and wires click
 * handling on each rebind. Setting the model or invalidating raises bits in mDirtyFlags and
 * requests a rebind; executeBindings later takes and clears those bits under a lock. When any bit
 * is set it hands the model's clickedManager command to the back button, the two agreement rows
 * and the share row. Bit 0x1 marks a model change and bit 0x2 a full invalidation.
 */
package com.xj.tool.trans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;
import com.xj.tool.trans.binding.command.BindingCommand;

public class ActivityAboutBindingImpl extends ActivityAboutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id rather than by binding tag, mapped to their slots in the bindings
        // array; slots 0 to 4 hold the root and the tagged clickable views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title_bar, 5);
        sViewsWithIds.put(R.id.title_bar_text, 6);
        sViewsWithIds.put(R.id.tv_app_version, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.xj.tool.trans.ui.util.RippleView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the tags the layout used to mark bound views, leaving these views with no tag.
        this.btnPrivateLink.setTag(null);
        this.btnServerProtocol.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rippleBack.setTag(null);
        this.zxLayoutShare.setTag(null);
        setRootTag(root);
        // Forces a first pass so each clickable view gets a null command even before a model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only the invalidate-all bit.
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
        // Variable id 1 is the model; any other id returns false to report it was not handled.
        if (1 == variableId) {
            setModel((com.xj.tool.trans.ui.activity.about.AboutActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.xj.tool.trans.ui.activity.about.AboutActivityModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Passing the same model again still sets the bit and rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so field changes never ask for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing together under the lock means a setModel arriving mid-pass is kept
        // for the next pass instead of lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.xj.tool.trans.ui.activity.about.AboutActivityModel model = mModel;
        BindingCommand androidViewViewOnClickListenerModelClickedManagerOnePara = null;

        // Mask 0x3 covers both the model bit and the invalidate-all bit; after setModel(m) the
        // flags are 0x1, the check passes and m.clickedManager is read.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read model != null
                    boolean modelJavaLangObjectNull = false;
                    // read model.clickedManager
                    androidViewViewOnClickListenerModelClickedManagerOnePara = null;



                    modelJavaLangObjectNull = (model) != (null);
                    // A null model leaves the command null, and that null is still passed to the
                    // views below.
                    if (modelJavaLangObjectNull) {


                        androidViewViewOnClickListenerModelClickedManagerOnePara = model.clickedManager;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views share one command and differ only in the last integer: privacy link
            // 3, service protocol 2, back 1, share 4.
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.btnPrivateLink, androidViewViewOnClickListenerModelClickedManagerOnePara, (boolean) false, (int) 0, (int) 3);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.btnServerProtocol, androidViewViewOnClickListenerModelClickedManagerOnePara, (boolean) false, (int) 0, (int) 2);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.rippleBack, androidViewViewOnClickListenerModelClickedManagerOnePara, (boolean) false, (int) 0, (int) 1);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.zxLayoutShare, androidViewViewOnClickListenerModelClickedManagerOnePara, (boolean) false, (int) 0, (int) 4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
