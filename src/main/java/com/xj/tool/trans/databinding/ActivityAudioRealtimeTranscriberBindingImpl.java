/*
 * Binds the real-time transcriber screen to its RealTimeTranscriberModel. The constructor maps the
 * inflated tree into a 25-slot array, keeps the views that carry bindings, and queues a first
 * rebind. setModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits and, if either is set, gives the model's clickedManager command to
 * eight views through ViewAdapter.onClickCommand. mDirtyFlags is the state the setters and the
 * binding pass share, so each access after construction is synchronized on this.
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

public class ActivityAudioRealtimeTranscriberBindingImpl extends ActivityAudioRealtimeTranscriberBinding {

  /**
   * Null because the layout includes no other layouts, so mapBindings walks only this tree.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 9 to 24 of the bindings array. Slots 0 to 8 hold the views whose tags
   * the constructor clears: the root plus those that receive click commands.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 9);
    sViewsWithIds.put(R.id.title_edit, 10);
    sViewsWithIds.put(R.id.layout_content, 11);
    sViewsWithIds.put(R.id.scroll_view_record, 12);
    sViewsWithIds.put(R.id.transcriber_edit, 13);
    sViewsWithIds.put(R.id.tv_record_text_count, 14);
    sViewsWithIds.put(R.id.low_voice_txt, 15);
    sViewsWithIds.put(R.id.bottom_layout, 16);
    sViewsWithIds.put(R.id.volume_view, 17);
    sViewsWithIds.put(R.id.transcriber_ticker, 18);
    sViewsWithIds.put(R.id.scene_name, 19);
    sViewsWithIds.put(R.id.cb_record_btn, 20);
    sViewsWithIds.put(R.id.no_vip_tip_img, 21);
    sViewsWithIds.put(R.id.no_vip_hint_txt1, 22);
    sViewsWithIds.put(R.id.no_vip_hint_txt2, 23);
    sViewsWithIds.put(R.id.join_vip_hint_txt, 24);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Held privately because the base class exposes no field for these views, yet executeBindings
   * still attaches click commands to both of them.
   */
  @NonNull
  private final android.widget.ImageView mboundView3;
  @NonNull
  private final android.widget.LinearLayout mboundView4;

  // State Change
  private long mDirtyFlags = -1L;

  public ActivityAudioRealtimeTranscriberBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 25 is one more than the highest slot used, 24, so every index cast in the next
    // constructor is inside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private ActivityAudioRealtimeTranscriberBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 0 means no observable model fields are tracked, which is why
    // onFieldChange returns false for every change.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.Button) bindings[8]
        , (android.widget.CheckBox) bindings[20]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[24]
        , (android.widget.LinearLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.ImageView) bindings[21]
        , (com.xj.tool.trans.ui.util.RippleView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[19]
        , (android.widget.ScrollView) bindings[12]
        , (android.widget.RelativeLayout) bindings[9]
        , (com.xj.tool.trans.ui.view.EditTextView) bindings[10]
        , (com.xj.tool.trans.ui.view.TranscriberEditText) bindings[13]
        , (com.xj.tool.trans.ui.view.TranscriberTickerText) bindings[18]
        , (android.widget.TextView) bindings[14]
        , (com.xj.tool.trans.ui.view.volume.VoiceLineWaveView) bindings[17]
        );
    // Tags on bound views are cleared once they have been mapped, leaving the tag free on each of
    // them.
    this.btnJoinVip.setTag(null);
    this.editTitle.setTag(null);
    this.ivRecordBtn.setTag(null);
    this.layoutNoVipTip.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.rippleBack.setTag(null);
    this.saveBtn.setTag(null);
    // Stores this binding on the root view. invalidateAll then replaces the initial -1L flags with
    // 0x2, so the first pass wires every click command.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. Bit 0x2 alone passes the 0x3 test in executeBindings, so a full
      // rebind follows regardless of other pending bits.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag counts, so this stays true from a setter call until executeBindings
      // resets the flags to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 1 is handled; any other id changes nothing and returns false.
    if (1 == variableId) {
      setModel((com.xj.tool.trans.ui.activity.core.model.RealTimeTranscriberModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.xj.tool.trans.ui.activity.core.model.RealTimeTranscriberModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // OR preserves a pending invalidate bit. For example, 0x2 | 0x1 gives 0x3, which still
      // passes the 0x3 test.
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 1 are told about the new model before the rebind is requested.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so changes never queue a rebind from here; only setModel and
    // invalidateAll do.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setModel that arrives during the pass sets a
      // new bit and triggers another pass rather than being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local so all eight views receive the command from the same model even if
    // setModel runs concurrently.
    com.xj.tool.trans.ui.activity.core.model.RealTimeTranscriberModel model = mModel;
    // Mask 0x3 covers both flag bits. After setModel alone the flags are 0x1, and 0x1 & 0x3 = 1,
    // so the commands are rebound. A null model yields a null command for every view. btnJoinVip
    // and layoutNoVipTip are both passed the trailing value 7, while the other six views each get
    // their own value from 1 to 6.
    if ((dirtyFlags & 0x3L) != 0) {
      // read BindingCommand

      com.xj.tool.trans.binding.command.BindingCommand modelClickedManagerCommand = (model != null) ? model.clickedManager : null;


      // read ViewAdapter.onClickCommand(btnJoinVip, clickedManager, false, 0, 7)
      ViewAdapter.onClickCommand(this.btnJoinVip, modelClickedManagerCommand, false, 0, 7);
      // read ViewAdapter.onClickCommand(editTitle, clickedManager, false, 0, 5)
      ViewAdapter.onClickCommand(this.editTitle, modelClickedManagerCommand, false, 0, 5);
      // read ViewAdapter.onClickCommand(ivRecordBtn, clickedManager, false, 0, 1)
      ViewAdapter.onClickCommand(this.ivRecordBtn, modelClickedManagerCommand, false, 0, 1);
      // read ViewAdapter.onClickCommand(layoutNoVipTip, clickedManager, false, 0, 7)
      ViewAdapter.onClickCommand(this.layoutNoVipTip, modelClickedManagerCommand, false, 0, 7);
      // read ViewAdapter.onClickCommand(mboundView3, clickedManager, false, 0, 2)
      ViewAdapter.onClickCommand(this.mboundView3, modelClickedManagerCommand, false, 0, 2);
      // read ViewAdapter.onClickCommand(mboundView4, clickedManager, false, 0, 6)
      ViewAdapter.onClickCommand(this.mboundView4, modelClickedManagerCommand, false, 0, 6);
      // read ViewAdapter.onClickCommand(rippleBack, clickedManager, false, 0, 4)
      ViewAdapter.onClickCommand(this.rippleBack, modelClickedManagerCommand, false, 0, 4);
      // read ViewAdapter.onClickCommand(saveBtn, clickedManager, false, 0, 3)
      ViewAdapter.onClickCommand(this.saveBtn, modelClickedManagerCommand, false, 0, 3);
    }
  }
  /* flag mapping
    flag 0 (0x1L): model
    flag 1 (0x2L): null
    flag mapping end*/
}
