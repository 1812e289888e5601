/*
 * Binds the user_icons layout. A static table maps view ids to slots in the array that mapBindings
 * fills, and the constructor hands those slots to the parent's fields. Changes are tracked in a
 * two-bit dirty mask: setting viewModelChild sets 0x1, invalidateAll sets 0x2, and either one
 * schedules a rebind. executeBindings takes and clears the mask under the lock. When either bit
 * was set, it wires btnOpenVip's click to the model's clickedManager command, or to null when no
 * model is set.
 */
package com.xj.tool.trans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;

public class UserIconsBindingImpl extends UserIconsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 2 to 19 are views found by id. Slot 0, the FrameLayout root, and slot 1, btnOpenVip,
    // are not listed here and are located by tag instead, which is why the constructor clears
    // their tags.
    sViewsWithIds.put(R.id.permanent_vip_layout, 2);
    sViewsWithIds.put(R.id.vip_img, 3);
    sViewsWithIds.put(R.id.bottom_layout, 4);
    sViewsWithIds.put(R.id.bg_view, 5);
    sViewsWithIds.put(R.id.bg_bar_vip_iv, 6);
    sViewsWithIds.put(R.id.diamond_iv, 7);
    sViewsWithIds.put(R.id.vip_dec_tv, 8);
    sViewsWithIds.put(R.id.icons_flow, 9);
    sViewsWithIds.put(R.id.icon1_iv, 10);
    sViewsWithIds.put(R.id.icon2_iv, 11);
    sViewsWithIds.put(R.id.icon3_iv, 12);
    sViewsWithIds.put(R.id.icon4_iv, 13);
    sViewsWithIds.put(R.id.icon5_iv, 14);
    sViewsWithIds.put(R.id.icon6_iv, 15);
    sViewsWithIds.put(R.id.icon7_iv, 16);
    sViewsWithIds.put(R.id.icon8_iv, 17);
    sViewsWithIds.put(R.id.guide_start, 18);
    sViewsWithIds.put(R.id.guide_end, 19);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public UserIconsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 is the array length, covering slots 0 through 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private UserIconsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must match each slot's view type; for example, slot 6 is bg_bar_vip_iv and becomes
    // bgBarVipIv. The 0 means no observable field is watched, which is consistent with
    // onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[19]
        , (androidx.constraintlayout.widget.Guideline) bindings[18]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[17]
        , (androidx.constraintlayout.helper.widget.Flow) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[3]
        );
    this.btnOpenVip.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first rebind installs the click binding even before any model
    // is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped. That is harmless because
            // 0x2 alone still passes the 0x3 test in executeBindings.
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
      setViewModelChild((com.xj.tool.trans.ui.fragment.mine.MineFragmentModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModelChild(@Nullable com.xj.tool.trans.ui.fragment.mine.MineFragmentModel ViewModelChild) {
    this.mViewModelChild = ViewModelChild;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners on this binding hear about property id 2 before the rebind is scheduled.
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
      // Copying and resetting under the lock means a setter that runs concurrently leaves its bit
      // for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.xj.tool.trans.ui.fragment.mine.MineFragmentModel viewModelChild = mViewModelChild;
    com.xj.tool.trans.binding.command.BindingCommand viewModelChildClickedManager = null;

    // Mask 0x3 covers both the model bit and the invalidate-all bit. For example, after only
    // invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so the command is read and bound.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModelChild != null) {
          // read viewModelChild.clickedManager
          viewModelChildClickedManager = viewModelChild.clickedManager;
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null model, a null command is passed for btnOpenVip.
      com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.btnOpenVip, viewModelChildClickedManager, false, 0, 6);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModelChild
      flag 1 (0x2L): null
      flag mapping end*/
}
