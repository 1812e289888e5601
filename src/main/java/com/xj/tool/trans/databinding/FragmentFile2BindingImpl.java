/*
 * Implements the FragmentFile2Binding layout. It maps 27 views, embeds a view_search_fake layout
 * as a child binding and wires three title-bar views to the model's clickedManager command. The
 * child is registered as observed field 0, so its changes come back through onFieldChange and set
 * bit 0x1. setModel sets 0x2 and invalidateAll sets 0x4. executeBindings takes these bits and
 * clears them under the lock, reapplies the model-dependent bindings only when 0x2 or 0x4 is set,
 * and always lets the child run its own pending bindings.
 */
package com.xj.tool.trans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.xj.tool.trans.R;

public class FragmentFile2BindingImpl extends FragmentFile2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized for all 27 slots. Its one entry says the root (slot 0)
        // contains a view_search_fake layout whose binding goes in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"view_search_fake"},
            new int[] {4},
            new int[] {R.layout.view_search_fake});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 26 are views found by id. Slots 1 to 3 are not listed because those views
        // carry binding expressions and are found by tag.
        sViewsWithIds.put(R.id.guide_start, 5);
        sViewsWithIds.put(R.id.guide_end, 6);
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.title_bar_back, 8);
        sViewsWithIds.put(R.id.tv_menu_title, 9);
        sViewsWithIds.put(R.id.title_bar_root_folder, 10);
        sViewsWithIds.put(R.id.add_folder_iv, 11);
        sViewsWithIds.put(R.id.add_folder_tv, 12);
        sViewsWithIds.put(R.id.divide_view_1, 13);
        sViewsWithIds.put(R.id.cloud_iv, 14);
        sViewsWithIds.put(R.id.cloud_tv, 15);
        sViewsWithIds.put(R.id.divide_view_2, 16);
        sViewsWithIds.put(R.id.more_tv, 17);
        sViewsWithIds.put(R.id.numbers, 18);
        sViewsWithIds.put(R.id.place_view_1, 19);
        sViewsWithIds.put(R.id.place_view_2, 20);
        sViewsWithIds.put(R.id.over_scroll_layout, 21);
        sViewsWithIds.put(R.id.empty_view, 22);
        sViewsWithIds.put(R.id.img_no_file, 23);
        sViewsWithIds.put(R.id.tv_recycler_view_empty, 24);
        sViewsWithIds.put(R.id.list, 25);
        sViewsWithIds.put(R.id.place_view_3, 26);
    }

    public FragmentFile2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the root, three tagged views, the included binding and 22 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentFile2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is the included searchView binding
        // watched as field 0. The casts follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.xj.tool.trans.scrollview.OverScrollLayout) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.xj.tool.trans.databinding.ViewSearchFakeBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            );
        // Clears the mapping tags of the root and the three tagged views once they have been
        // found.
        this.rootLayout.setTag(null);
        // Makes searchView a child of this binding, so the child's rebind requests are routed
        // through this one.
        setContainedBinding(this.searchView);
        this.titleBarImportAudio.setTag(null);
        this.titleMenuFileSort.setTag(null);
        this.titleMenuMultiSelect.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. The child is invalidated as well, because its flags
                // are kept separately.
                mDirtyFlags = 0x4L;
        }
        searchView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending state counts as this binding's, so a caller waiting for bindings
        // also waits for the search view.
        if (searchView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the model. Any other id returns false.
        if (1 == variableId) {
            setModel((com.xj.tool.trans.ui.fragment.file.FileFragmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.xj.tool.trans.ui.fragment.file.FileFragmentModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Or-ing keeps bits that are already pending, such as the full-rebind bit set during
            // construction.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners under the same id 1 that setVariable matches.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner as this binding, so anything it observes follows
        // the same lifecycle.
        searchView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, the included searchView binding.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchView((com.xj.tool.trans.databinding.ViewSearchFakeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchView(com.xj.tool.trans.databinding.ViewSearchFakeBinding SearchView, int fieldId) {
        // Field id 0 stands for a change to all of the child's properties. Other ids return false,
        // so no rebind is requested.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.xj.tool.trans.ui.fragment.file.FileFragmentModel model = mModel;
        com.xj.tool.trans.binding.command.BindingCommand modelClickedManager = null;

        // Mask 0x6 covers the model bit and the full-rebind bit but not the searchView bit. For
        // example, if only the child changed, dirtyFlags is 0x1 and 0x1 & 0x6 is 0, so the click
        // commands are not reapplied and only the child executes below.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null model leaves the command null, and the null command is still passed to
                // each view.
                if (model != null) {
                    // read model.clickedManager
                    modelClickedManager = model.clickedManager;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes the model to the included layout too, so the search view binds against the
            // same instance.
            this.searchView.setViewModelChild(model);
            // The three views share one command and differ only in the final constant (1, 4 and
            // 3), which the adapter receives unchanged.
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.titleBarImportAudio, modelClickedManager, false, 0, 1);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.titleMenuFileSort, modelClickedManager, false, 0, 4);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.titleMenuMultiSelect, modelClickedManager, false, 0, 3);
        }
        // Runs outside the mask check, so the child's own pending changes are applied even when
        // this binding's only bit was 0x1.
        executeBindingsOn(searchView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchView
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
