/*
 * Binds the file-detail screen's layout to a FileItemDetailModel so that fourteen clickable views
 * all report to the model's clickManager command. The constructor sorts the layout's views into 46
 * slots and keeps fourteen of them, including the root, for binding. It then marks the binding
 * dirty. setModel stores the model, sets a dirty bit and asks for a rebind. executeBindings later
 * reads and clears those bits under the object lock, then hands the shared command to each view
 * together with that view's own number. The model and the pending bits are the only state the
 * setter and executeBindings share.
 */
package com.xj.tool.trans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;
import com.xj.tool.trans.ui.activity.FileItemDetailModel;

public class ActivityFileItemDetailBindingImpl extends ActivityFileItemDetailBinding  {

    /**
     * No included sub-layouts, so mapBindings gets null here and fills every slot from this layout
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; ids take slots 14–45 because slots 0–13
     * are reserved for the fourteen views the layout tags for binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 14);
        sViewsWithIds.put(R.id.detail_title, 15);
        sViewsWithIds.put(R.id.top_line, 16);
        sViewsWithIds.put(R.id.create_time, 17);
        sViewsWithIds.put(R.id.duration, 18);
        sViewsWithIds.put(R.id.layout_content, 19);
        sViewsWithIds.put(R.id.scroll_view_record, 20);
        sViewsWithIds.put(R.id.transcriber_edit, 21);
        sViewsWithIds.put(R.id.translate_result, 22);
        sViewsWithIds.put(R.id.scroll_view_translate, 23);
        sViewsWithIds.put(R.id.translate_result_edit, 24);
        sViewsWithIds.put(R.id.layout_translate_status, 25);
        sViewsWithIds.put(R.id.translate_status_txt, 26);
        sViewsWithIds.put(R.id.translate_status_ani, 27);
        sViewsWithIds.put(R.id.time_value, 28);
        sViewsWithIds.put(R.id.txt_value_size, 29);
        sViewsWithIds.put(R.id.duration2, 30);
        sViewsWithIds.put(R.id.image_one, 31);
        sViewsWithIds.put(R.id.fy_txt, 32);
        sViewsWithIds.put(R.id.fy_layout, 33);
        sViewsWithIds.put(R.id.image_two, 34);
        sViewsWithIds.put(R.id.image_three, 35);
        sViewsWithIds.put(R.id.fz_txt, 36);
        sViewsWithIds.put(R.id.fz_layout, 37);
        sViewsWithIds.put(R.id.image_four, 38);
        sViewsWithIds.put(R.id.seek_bar, 39);
        sViewsWithIds.put(R.id.progress_location, 40);
        sViewsWithIds.put(R.id.audio_transcriber_layout, 41);
        sViewsWithIds.put(R.id.audio_vip_transcriber_layout, 42);
        sViewsWithIds.put(R.id.tv_record_text_count, 43);
        sViewsWithIds.put(R.id.bottom_layout, 44);
        sViewsWithIds.put(R.id.speed_icon, 45);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Tagged views with no id of their own are reachable only through these private fields, which
     * keep the slot number in their names: slot 11, 13, 2, 8 and 9 below.
     */
    @Nullable
    private final android.widget.ImageView mboundView11;
    @Nullable
    private final android.widget.ImageView mboundView13;
    @Nullable
    private final android.widget.ImageView mboundView2;
    @Nullable
    private final android.widget.TextView mboundView8;
    @Nullable
    private final com.airbnb.lottie.LottieAnimationView mboundView9;

    /**
     * Public entry point: collects the layout's views into a 46-slot array (0–13 tagged, 14–45 by
     * id) and passes it to the private constructor.
     */
    public ActivityFileItemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Reads each view out of the slot array by fixed index; the index must match both the tag
     * order in the layout and the id table above, or a cast fails or the wrong view is bound.
     */
    private ActivityFileItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are watched, which is why
        // onFieldChange always answers false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[40]
            , (com.xj.tool.trans.ui.util.RippleView) bindings[1]
            , (android.widget.ScrollView) bindings[20]
            , (android.widget.ScrollView) bindings[23]
            , (com.xj.tool.trans.ui.view.VerticalSeekBar) bindings[39]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.view.View) bindings[16]
            , (com.xj.tool.trans.ui.view.TranscriberEditText) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.xj.tool.trans.ui.view.TranscriberEditText) bindings[24]
            , (com.airbnb.lottie.LottieAnimationView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[29]
            );
        // Clears the placeholder tags on every tagged view now that slots are filled; those tags
        // served only to locate the views during mapping.
        this.cancelTranslate.setTag(null);
        this.handsetIcon.setTag(null);
        // Slot 0 is the layout's root LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.airbnb.lottie.LottieAnimationView) bindings[9];
        this.mboundView9.setTag(null);
        this.operation1.setTag(null);
        this.operation2.setTag(null);
        this.operation3.setTag(null);
        this.operation4.setTag(null);
        this.rippleBack.setTag(null);
        this.startPauseBtn.setTag(null);
        // Stores this binding on the root view so a later bind(root) call can find it instead of
        // mapping again.
        setRootTag(root);
        // Forces a first pass so the click commands are attached even if setModel is never called.
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, the flag for no variable in particular; it still falls inside the 0x3
     * mask in executeBindings, so every click command is rebound on the next pass.
     */
    @Override
    public void invalidateAll() {
        // Assignment rather than OR: any pending 0x1 bit is dropped, which is harmless because 0x2
        // alone triggers the same full rebind.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, for example from construction until the first
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 is the only one this layout declares; any other id leaves state untouched and
     * returns false so callers can tell it was not consumed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A non-null value of the wrong type makes this cast throw ClassCastException.
        if (1 == variableId) {
            setModel((FileItemDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null; executeBindings then passes a null command to every view.
     */
    public void setModel(@Nullable FileItemDetailModel Model) {
        this.mModel = Model;
        // The bit is set under the same lock executeBindings uses to read and clear flags, so a
        // setModel racing a pass is either seen by it or left set for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, the model, before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Nothing is observed field by field here, so no change ever marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs the scheduled pass: copies and zeroes the flags under the lock, then works from the
     * local copy so new changes start a fresh pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so a concurrent setModel cannot swap the model midway through the
        // pass.
        FileItemDetailModel model = mModel;
        com.xj.tool.trans.binding.command.BindingCommand modelClickManagerBindingCommandNull = null;

        // Both bits lead to the same work, e.g. setModel(m) sets 0x1, 0x1 & 0x3 = 0x1, nonzero, so
        // all fourteen views are rebound; a pass with flags 0 skips the block.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each of the fourteen views gets the same command plus a distinct number from 1
                // to 14 with none repeated: startPauseBtn 1, rippleBack 2, slot 13 view 3, slot 11
                // view 4, operation1 5, operation2 6, operation4 7, cancelTranslate 8, operation3
                // 9, speedIcon 10, handsetIcon 11, slot 8 view 12, slot 2 view 13, slot 9 view 14.
                if (model != null) {
                    // read model.clickManager
                    modelClickManagerBindingCommandNull = model.clickManager;
                }


                // read ViewAdapter.onClickCommand(cancelTranslate, modelClickManagerBindingCommandNull, false, 0, 8)
                com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.cancelTranslate, modelClickManagerBindingCommandNull, false, 0, 8);

                // read ViewAdapter.onClickCommand(handsetIcon, modelClickManagerBindingCommandNull, false, 0, 11)
                com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.handsetIcon, modelClickManagerBindingCommandNull, false, 0, 11);

                // read ViewAdapter.onClickCommand(mboundView11, modelClickManagerBindingCommandNull, false, 0, 4)
                com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.mboundView11, modelClickManagerBindingCommandNull, false, 0, 4);

                // read ViewAdapter.onClickCommand(mboundView13, modelClickManagerBindingCommandNull, false, 0, 3)
                com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.mboundView13, modelClickManagerBindingCommandNull, false, 0, 3);

                // read ViewAdapter.onClickCommand(mboundView2, modelClickManagerBindingCommandNull, false, 0, 13)
                com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.mboundView2, modelClickManagerBindingCommandNull, false, 0, 13);

                // read ViewAdapter.onClickCommand(mboundView8, modelClickManagerBindingCommandNull, false, 0, 12)
                com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.mboundView8, modelClickManagerBindingCommandNull, false, 0, 12);

                // read ViewAdapter.onClickCommand(mboundView9, modelClickManagerBindingCommandNull, false, 0, 14)
                com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.mboundView9, modelClickManagerBindingCommandNull, false, 0, 14);

                // read ViewAdapter.onClickCommand(operation1, modelClickManagerBindingCommandNull, false, 0, 5)
                com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.operation1, modelClickManagerBindingCommandNull, false, 0, 5);

                // read ViewAdapter.onClickCommand(operation2, modelClickManagerBindingCommandNull, false, 0, 6)
                com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.operation2, modelClickManagerBindingCommandNull, false, 0, 6);

                // read ViewAdapter.onClickCommand(operation3, modelClickManagerBindingCommandNull, false, 0, 9)
                com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.operation3, modelClickManagerBindingCommandNull, false, 0, 9);

                // read ViewAdapter.onClickCommand(operation4, modelClickManagerBindingCommandNull, false, 0, 7)
                com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.operation4, modelClickManagerBindingCommandNull, false, 0, 7);

                // read ViewAdapter.onClickCommand(rippleBack, modelClickManagerBindingCommandNull, false, 0, 2)
                com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.rippleBack, modelClickManagerBindingCommandNull, false, 0, 2);

                // read ViewAdapter.onClickCommand(startPauseBtn, modelClickManagerBindingCommandNull, false, 0, 1)
                com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.startPauseBtn, modelClickManagerBindingCommandNull, false, 0, 1);

                // read ViewAdapter.onClickCommand(speedIcon, modelClickManagerBindingCommandNull, false, 0, 10)
                com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.speedIcon, modelClickManagerBindingCommandNull, false, 0, 10);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
