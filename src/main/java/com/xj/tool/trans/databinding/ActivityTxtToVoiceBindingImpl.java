/*
 * Binding for the text-to-voice screen: it maps the layout's views to fields and routes clicks on
 * ten of them to the model's clickManager. mapBindings fills a 33-slot array where slot 0 is the
 * root, slots 1 to 10 hold the clickable views and slots 11 to 32 the views with ids. setModel
 * sets dirty flag 0x1 and schedules a rebind; executeBindings then reads model.clickManager and
 * gives each clickable view a listener that runs the command with that view's own code, 1 to 10.
 */
package com.xj.tool.trans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;

public class ActivityTxtToVoiceBindingImpl extends ActivityTxtToVoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 11 because 0 to 10 are taken by the root and the ten clickable views.
        sViewsWithIds.put(R.id.title_layout, 11);
        sViewsWithIds.put(R.id.file_name_text, 12);
        sViewsWithIds.put(R.id.save_layout_vip, 13);
        sViewsWithIds.put(R.id.top_line, 14);
        sViewsWithIds.put(R.id.layout_set, 15);
        sViewsWithIds.put(R.id.switch_anchor, 16);
        sViewsWithIds.put(R.id.switch_anchor_songs, 17);
        sViewsWithIds.put(R.id.bgm_text, 18);
        sViewsWithIds.put(R.id.bgm_text_songs, 19);
        sViewsWithIds.put(R.id.edit_layout, 20);
        sViewsWithIds.put(R.id.edit_text, 21);
        sViewsWithIds.put(R.id.edit_buttom_layout, 22);
        sViewsWithIds.put(R.id.num_ratio_text, 23);
        sViewsWithIds.put(R.id.buttom_layout, 24);
        sViewsWithIds.put(R.id.seek_layout, 25);
        sViewsWithIds.put(R.id.play_time, 26);
        sViewsWithIds.put(R.id.seek_bar, 27);
        sViewsWithIds.put(R.id.duration, 28);
        sViewsWithIds.put(R.id.btn_layout, 29);
        sViewsWithIds.put(R.id.img_pause, 30);
        sViewsWithIds.put(R.id.audition_text, 31);
        sViewsWithIds.put(R.id.cover_view, 32);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * The two clickable images have no id, so their fields are named by slot: mboundView2 sends
     * code 9 and mboundView9 code 8.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;

    public ActivityTxtToVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 slots, 0 to 32, as laid out above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityTxtToVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: the first is slot 31, the
        // audition_text view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[24]
            , (android.view.View) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.EditText) bindings[21]
            , (com.xj.tool.trans.ui.util.RippleView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.SeekBar) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[8]
            );
        // These views were found by their layout tags, not ids, so the tags are cleared once the
        // views are held.
        this.btnBackgroundMusic.setTag(null);
        this.btnPlay.setTag(null);
        this.btnSwitchAnchor.setTag(null);
        this.btnTextSet.setTag(null);
        this.btnVoiceSet.setTag(null);
        this.exitImage.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.rootLayout.setTag(null);
        this.saveLayout.setTag(null);
        this.tvTextMaterial.setTag(null);
        setRootTag(root);
        // Sets the 0x2 flag and schedules the first executeBindings, so the click bindings run
        // even before setModel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 has no variable behind it; it still falls under the 0x3 mask in
                // executeBindings, so a full pass rebinds the clicks.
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
        // Variable id 1 is the model; any other id returns false to tell the caller it was not
        // taken.
        if (1 == variableId) {
            // An object that is not a TxtToVoiceModel throws ClassCastException here.
            setModel((com.xj.tool.trans.ui.activity.txt2voice.TxtToVoiceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.xj.tool.trans.ui.activity.txt2voice.TxtToVoiceModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1, the model, changed.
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
            // Copy and clear under the lock, so a setModel arriving during this pass leaves its
            // flag for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model.
        com.xj.tool.trans.ui.activity.txt2voice.TxtToVoiceModel model = mModel;
        com.xj.tool.trans.binding.command.BindingCommand modelClickManager = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves the command null, and ViewAdapter then sets listeners that
                // run nothing.
                if (model != null) {
                    // read model.clickManager
                    modelClickManager = model.clickManager;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // false and 0 turn throttling off, so every click runs the command; the last number is
            // the code it receives, here 4.
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.btnBackgroundMusic, modelClickManager, false, 0, 4);
            // Codes for the rest: play 5, switch anchor 3, text set 2, voice set 1, exit 6, slot 2
            // image 9, slot 9 image 8, save 7, text material 10.
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.btnPlay, modelClickManager, false, 0, 5);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.btnSwitchAnchor, modelClickManager, false, 0, 3);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.btnTextSet, modelClickManager, false, 0, 2);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.btnVoiceSet, modelClickManager, false, 0, 1);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.exitImage, modelClickManager, false, 0, 6);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.mboundView2, modelClickManager, false, 0, 9);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.mboundView9, modelClickManager, false, 0, 8);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.saveLayout, modelClickManager, false, 0, 7);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.tvTextMaterial, modelClickManager, false, 0, 10);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
