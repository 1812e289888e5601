/*
 * Wires fragment_mine to its model. Construction maps seven slots, registers the included
 * user-icons layout as a child binding and schedules a first pass. setModel and child changes set
 * bits in mDirtyFlags under the object lock. executeBindings takes and clears all bits at once. If
 * the model or full-refresh bit is set, it hands the model to the child and binds the model's
 * click command to the inner layout at slot 1. The child shares invalidation, pending-work checks,
 * lifecycle owner and execution with this binding.
 */
package com.xj.tool.trans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.xj.tool.trans.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 an inner layout, 2 the included user icons, and 3 to 6 the
        // views located by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits directly in the root at slot 0 and is stored in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"user_icons"},
            new int[] {2},
            new int[] {R.layout.user_icons});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_image, 3);
        sViewsWithIds.put(R.id.tv_user_id, 4);
        sViewsWithIds.put(R.id.tv_vip_end_time, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the user-icons binding, which onFieldChange sees as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.xj.tool.trans.databinding.UserIconsBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Registering the child lets its changes reach onFieldChange.
        setContainedBinding(this.layoutVipIcons);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Assigning it drops other bits, but 0x4 alone passes
                // both 0x6 checks.
                mDirtyFlags = 0x4L;
        }
        layoutVipIcons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here as well.
        if (layoutVipIcons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 sets the model. Other ids return false and change nothing.
        if (1 == variableId) {
            setModel((com.xj.tool.trans.ui.fragment.mine.MineFragmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.xj.tool.trans.ui.fragment.mine.MineFragmentModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks the model as changed, and it lies inside the 0x6 mask used in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child is given the same lifecycle owner as this binding.
        layoutVipIcons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutVipIcons((com.xj.tool.trans.databinding.UserIconsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutVipIcons(com.xj.tool.trans.databinding.UserIconsBinding LayoutVipIcons, int fieldId) {
        // Only field id 0 sets bit 0x1. That bit is outside mask 0x6, so the pass that follows
        // only executes the child.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means changes made during the pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.xj.tool.trans.ui.fragment.mine.MineFragmentModel model = mModel;
        com.xj.tool.trans.binding.command.BindingCommand modelClickedManager = null;

        // Example: after setModel, dirtyFlags is 0x2 and 0x2 & 0x6 is nonzero, so clickedManager
        // is read. A null model leaves it null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (model != null) {
                    // read model.clickedManager
                    modelClickedManager = model.clickedManager;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutVipIcons.setViewModelChild(model);
            // Binds the click command, possibly null, to the inner layout at slot 1.
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.mboundView1, modelClickedManager, false, 0, 1);
        }
        // The child executes its own pending bindings on every pass.
        executeBindingsOn(layoutVipIcons);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutVipIcons
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
