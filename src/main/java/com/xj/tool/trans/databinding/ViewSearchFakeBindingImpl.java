/*
 * Binds the view_search_fake layout: mapBindings fills a three-slot array, and the constructor
 * hands those slots to the parent's fields. A two-bit dirty mask records a new viewModelChild
 * (0x1) or a full invalidate (0x2), and either one schedules a rebind. executeBindings takes and
 * clears the mask under the lock, then binds imgClearEdit's click to the model's clickedManager
 * command, or to null when there is no model.
 */
package com.xj.tool.trans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;

public class ViewSearchFakeBindingImpl extends ViewSearchFakeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Only search_edit is found by id, in slot 2. The root container (slot 0) and the clear icon
    // (slot 1) are located by tag, which is why their tags are cleared in the constructor.
    sViewsWithIds.put(R.id.search_edit, 2);
  }

  public ViewSearchFakeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array length, covering slots 0 through 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewSearchFakeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.imgClearEdit.setTag(null);
    this.viewSearchFake.setTag(null);
    setRootTag(root);
    // Ensures the first rebind sets the click binding even with no model.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Replaces any pending bits; 0x2 alone still satisfies the 0x3 check in
            // executeBindings.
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
    // 2 is the id of the viewModelChild variable
    if (2 == variableId) {
      setViewModelChild((com.xj.tool.trans.ui.fragment.file.FileFragmentModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModelChild(@Nullable com.xj.tool.trans.ui.fragment.file.FileFragmentModel ViewModelChild) {
    this.mViewModelChild = ViewModelChild;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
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
      // Reading and clearing together under the lock keeps a concurrent setter's bit for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.xj.tool.trans.ui.fragment.file.FileFragmentModel viewModelChild = mViewModelChild;
    com.xj.tool.trans.binding.command.BindingCommand viewModelChildClickedManager = null;

    // For example, after setViewModelChild following a completed pass, dirtyFlags is 0x1, and 0x1
    // & 0x3 = 1, so the command is read.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModelChild != null) {
          // read viewModelChild.clickedManager
          viewModelChildClickedManager = viewModelChild.clickedManager;
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // A null model leaves viewModelChildClickedManager null, so a null command is passed.
      com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.imgClearEdit, viewModelChildClickedManager, false, 0, 2);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModelChild
      flag 1 (0x2L): null
      flag mapping end*/
}
