/*
 * Binds the audio cut screen to its CutAudioViewModel. The constructor maps the inflated tree into
 * a 19-slot array, keeps the views that carry bindings, and queues a first rebind. setModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and, if either bit was set, hands the model's clickedManager command to eight
 * views through ViewAdapter.onClickCommand. mDirtyFlags is the only state the setters and the
 * binding pass share, so each read and write of it after construction happens under a lock on
 * this.
 */
package com.xj.tool.trans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;
import com.xj.tool.trans.binding.adapter.ViewAdapter;

public class ActivityAudioCutBindingImpl extends ActivityAudioCutBinding {

  /**
   * Null because the layout includes no other layouts, so mapBindings resolves nothing beyond this
   * tree.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 9 to 18 of the bindings array. Slots 0 to 8 hold the views whose tags
   * the constructor clears, which are the root and the eight views that receive click commands.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 9);
    sViewsWithIds.put(R.id.title_edit, 10);
    sViewsWithIds.put(R.id.top_line, 11);
    sViewsWithIds.put(R.id.layout_edit_file_name, 12);
    sViewsWithIds.put(R.id.tv_file_name, 13);
    sViewsWithIds.put(R.id.clips_frame, 14);
    sViewsWithIds.put(R.id.iv_start, 15);
    sViewsWithIds.put(R.id.iv_end, 16);
    sViewsWithIds.put(R.id.start_time_txt, 17);
    sViewsWithIds.put(R.id.end_time_txt, 18);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  /**
   * Held privately because the base class has no public field for these two image views, yet
   * executeBindings still attaches click commands to both.
   */
  @NonNull
  private final android.widget.ImageView mboundView5;
  @NonNull
  private final android.widget.ImageView mboundView7;

  // State Change
  private long mDirtyFlags = -1L;

  public ActivityAudioCutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 19 is one more than the highest slot used, 18, so every index read in the next
    // constructor fits in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityAudioCutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable fields of the model are tracked, which is why
    // onFieldChange ignores every change.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (com.xj.tool.trans.ui.view.cut.ClipsFrameLayout) bindings[14]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[18]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.LinearLayout) bindings[12]
        , (com.xj.tool.trans.ui.util.RippleView) bindings[1]
        , (android.widget.ImageView) bindings[8]
        , (com.xj.tool.trans.ui.util.AudioPlayButton) bindings[6]
        , (android.widget.TextView) bindings[17]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.view.View) bindings[11]
        , (android.widget.TextView) bindings[13]
        );
    // Bound views have their tags cleared once they are mapped, freeing the tag slot on each of
    // them.
    this.cancelBtn.setTag(null);
    this.cutBtn.setTag(null);
    this.handsetIcon.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (android.widget.ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (android.widget.ImageView) bindings[7];
    this.mboundView7.setTag(null);
    this.rippleBack.setTag(null);
    this.speedIcon.setTag(null);
    this.startPauseBtn.setTag(null);
    // Stores this binding on the root view. invalidateAll then replaces the initial -1L flags with
    // 0x2, so the first pass wires all click commands.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. Bit 0x2 on its own already passes the 0x3 test in
      // executeBindings, so a full rebind follows whatever else was pending.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag counts, so this stays true from a setter call until executeBindings
      // clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 is the only variable this binding handles; any other id leaves everything unchanged and
    // returns false.
    if (1 == variableId) {
      setModel((com.xj.tool.trans.ui.activity.cut.CutAudioViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.xj.tool.trans.ui.activity.cut.CutAudioViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // OR keeps a pending invalidate bit instead of erasing it. For example, 0x2 | 0x1 gives 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 1 hear about the new model before the rebind is queued.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no tracked fields nothing here queues a rebind; only setModel and invalidateAll do.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags under the lock means a setModel arriving during this pass
      // sets a fresh bit and causes another pass, rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local, so all eight views get the command from the same model even if
    // setModel runs meanwhile.
    com.xj.tool.trans.ui.activity.cut.CutAudioViewModel model = mModel;
    // Mask 0x3 covers both flag bits. After setModel alone the flags are 0x1, and 0x1 & 0x3 = 1,
    // so the commands are rebound. With a null model the command is null, and that null is passed
    // to every view.
    if ((dirtyFlags & 0x3L) != 0) {
      // read BindingCommand

      com.xj.tool.trans.binding.command.BindingCommand modelClickedManagerCommand = (model != null) ? model.clickedManager : null;


      // read ViewAdapter.onClickCommand(cancelBtn, clickedManager, false, 0, 1)
      ViewAdapter.onClickCommand(this.cancelBtn, modelClickedManagerCommand, false, 0, 1);
      // read ViewAdapter.onClickCommand(cutBtn, clickedManager, false, 0, 2)
      ViewAdapter.onClickCommand(this.cutBtn, modelClickedManagerCommand, false, 0, 2);
      // read ViewAdapter.onClickCommand(handsetIcon, clickedManager, false, 0, 5)
      ViewAdapter.onClickCommand(this.handsetIcon, modelClickedManagerCommand, false, 0, 5);
      // read ViewAdapter.onClickCommand(mboundView5, clickedManager, false, 0, 6)
      ViewAdapter.onClickCommand(this.mboundView5, modelClickedManagerCommand, false, 0, 6);
      // read ViewAdapter.onClickCommand(mboundView7, clickedManager, false, 0, 7)
      ViewAdapter.onClickCommand(this.mboundView7, modelClickedManagerCommand, false, 0, 7);
      // read ViewAdapter.onClickCommand(rippleBack, clickedManager, false, 0, 3)
      ViewAdapter.onClickCommand(this.rippleBack, modelClickedManagerCommand, false, 0, 3);
      // read ViewAdapter.onClickCommand(speedIcon, clickedManager, false, 0, 8)
      ViewAdapter.onClickCommand(this.speedIcon, modelClickedManagerCommand, false, 0, 8);
      // read ViewAdapter.onClickCommand(startPauseBtn, clickedManager, false, 0, 4)
      ViewAdapter.onClickCommand(this.startPauseBtn, modelClickedManagerCommand, false, 0, 4);
    }
  }
  /* flag mapping
    flag 0 (0x1L): model
    flag 1 (0x2L): null
    flag mapping end*/
}
