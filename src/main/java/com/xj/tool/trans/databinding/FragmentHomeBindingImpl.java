/*
 * Wires fragment_home to its model. The constructor maps the view tree into an eight-slot array,
 * registers the included head layout as a child binding, and schedules a first pass. Changes are
 * recorded as bits in mDirtyFlags while holding the object lock. executeBindings takes and clears
 * those bits in one step. When the model bit or the full-refresh bit is set, it passes the model
 * to the head binding and attaches the model's click command to the text view at slot 2. The child
 * binding is invalidated, checked for pending work, given the lifecycle owner and executed along
 * with this one.
 */
package com.xj.tool.trans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.xj.tool.trans.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the app bar, 2 a text view, 3 the included head, and 4 to
        // 7 the views located by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include inside the view at slot 1 is stored in slot 3 and bound with the
        // item_main_head_layout binding.
        sIncludes.setIncludes(1, 
            new String[] {"item_main_head_layout"},
            new int[] {3},
            new int[] {R.layout.item_main_head_layout});
        // Maps ids to slots for views that are only located during mapping and take no binding
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_img, 4);
        sViewsWithIds.put(R.id.convenient_banner, 5);
        sViewsWithIds.put(R.id.list, 6);
        sViewsWithIds.put(R.id.empty_view, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the head binding, which onFieldChange later
        // sees as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.xj.banner.Banner) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.xj.tool.trans.databinding.ItemMainHeadLayoutBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            );
        this.appbarlayout.setTag(null);
        // Registering the head as a contained binding lets its changes reach onFieldChange.
        setContainedBinding(this.layoutMainHead);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so that the first pass pushes the model, null if none is set
        // yet, into the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops other bits, which loses nothing because 0x4 alone already
                // passes both 0x6 mask checks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so it also rebinds in full.
        layoutMainHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the head binding counts as pending here, even when this binding's own
        // flags are clear.
        if (layoutMainHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the model. Any other id returns false and leaves the state as it was.
        if (1 == variableId) {
            setModel((com.xj.tool.trans.ui.fragment.home.HomeFragmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.xj.tool.trans.ui.fragment.home.HomeFragmentModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks the model as changed. It falls inside mask 0x6, so the next pass
            // rebinds the views that depend on the model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The head binding gets the same owner, so its lifecycle-aware observations follow this
        // binding's lifecycle.
        layoutMainHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutMainHead((com.xj.tool.trans.databinding.ItemMainHeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutMainHead(com.xj.tool.trans.databinding.ItemMainHeadLayoutBinding LayoutMainHead, int fieldId) {
        // Only field id 0 sets bit 0x1. Returning true lets the base class schedule a rebind, but
        // 0x1 is outside mask 0x6, so that pass only executes the child.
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
        // The flags are read and zeroed together under the lock, so a change that arrives during
        // the pass sets new bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.xj.tool.trans.ui.fragment.home.HomeFragmentModel model = mModel;
        com.xj.tool.trans.binding.command.BindingCommand modelClickedManager = null;

        // Example: after only setModel, dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero, so
        // clickedManager is read. With a null model it stays null and a null command is bound.
        if ((dirtyFlags & 0x6L) != 0) {

                if (model != null) {
                    // read model.clickedManager
                    modelClickedManager = model.clickedManager;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutMainHead.setViewModelChild(model);
            // Binds the model's click command, possibly null, to the text view at slot 2.
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.mboundView2, modelClickedManager, false, 0, 6);
        }
        // Runs the child's pending bindings on every pass, whichever bits were set.
        executeBindingsOn(layoutMainHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutMainHead
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
