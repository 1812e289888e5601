/*
 * Connects the tools screen layout to a ToolFragmentModel. The constructor fills a 20-slot view
 * array, hands the slots to the superclass fields and schedules a first binding pass. setModel and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings later snapshots and
 * clears those bits and, if either bit is set, attaches the model's clickedManager command to ten
 * clickable views, each with its own number. The flag word can be touched from several callers, so
 * it is read and changed inside synchronized(this) blocks.
 */
package com.xj.tool.trans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;
import com.xj.tool.trans.ui.fragment.tool.ToolFragmentModel;

public class FragmentToolsBindingImpl extends FragmentToolsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view ID maps to a slot in the bindings array, here 11 to 19; slots 0 to 10 have no
        // entry here and are located by their view tags, which the constructor clears once mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 11);
        sViewsWithIds.put(R.id.tv_tool_title, 12);
        sViewsWithIds.put(R.id.tv_hot_recommend, 13);
        sViewsWithIds.put(R.id.layout_hot_recommend_1, 14);
        sViewsWithIds.put(R.id.layout_hot_recommend_2, 15);
        sViewsWithIds.put(R.id.txt_to_voice_img, 16);
        sViewsWithIds.put(R.id.tv_audio_tools, 17);
        sViewsWithIds.put(R.id.layout_audio_tools_1, 18);
        sViewsWithIds.put(R.id.layout_audio_tools_2, 19);
    }
    /**
     * Root OverScrollLayout from slot 0; this class uses it only so that its tag can be cleared.
     */
    @NonNull
    private final com.xj.tool.trans.scrollview.OverScrollLayout mboundView0;

    public FragmentToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills an array of 20 slots, which is
        // the highest index used (19) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, since nothing observable is tracked, then the views in the
        // superclass parameter order rather than slot order; a layout whose views have other types
        // would fail here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            );
        // Clears the binding tags that mapping used to find these views; the root then gets its
        // own binding tag through setRootTag.
        this.btnBuy.setTag(null);
        this.itemAudioConversion.setTag(null);
        this.itemAudioCut.setTag(null);
        this.itemAudioMerge.setTag(null);
        this.itemAudioSplit.setTag(null);
        this.itemRecorder.setTag(null);
        this.itemTextToVoice.setTag(null);
        this.itemVideoToAudio.setTag(null);
        this.itemVideoToText.setTag(null);
        this.itemVoiceTranslator.setTag(null);
        this.mboundView0 = (com.xj.tool.trans.scrollview.OverScrollLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings attaches click commands even before
        // any model is set, in which case the command is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x2 is the invalidate-all bit, and executeBindings
                // masks with 0x3, so a pending 0x1 that is overwritten here still leads to the
                // same full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the 0x2 left by the constructor until the first
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the model; any other id is ignored and reported with false, and a value
        // of the wrong type throws ClassCastException from the cast.
        if (1 == variableId) {
            setModel((ToolFragmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ToolFragmentModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps other pending bits; for example, a setModel after invalidateAll leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 1 before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no local fields are observed, so no field change can ask for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset under the lock, so that a setModel arriving during this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolFragmentModel model = mModel;
        com.xj.tool.trans.binding.command.BindingCommand clickedManagerModel = null;

        // The 0x3 mask covers both bits: setModel gives 0x1 & 0x3 = 1 and invalidateAll gives 0x2
        // & 0x3 = 2, and either one rebinds. With a null model the command stays null, and that
        // null is passed to every view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.clickedManager
                    clickedManagerModel = model.clickedManager;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view gets the same command with its own number in the last argument, from 1
            // for itemVoiceTranslator to 10 for itemVideoToText, with 8 for btnBuy.
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.btnBuy, clickedManagerModel, false, 0, 8);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.itemAudioConversion, clickedManagerModel, false, 0, 4);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.itemAudioCut, clickedManagerModel, false, 0, 6);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.itemAudioMerge, clickedManagerModel, false, 0, 5);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.itemAudioSplit, clickedManagerModel, false, 0, 7);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.itemRecorder, clickedManagerModel, false, 0, 2);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.itemTextToVoice, clickedManagerModel, false, 0, 9);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.itemVideoToAudio, clickedManagerModel, false, 0, 3);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.itemVideoToText, clickedManagerModel, false, 0, 10);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.itemVoiceTranslator, clickedManagerModel, false, 0, 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
