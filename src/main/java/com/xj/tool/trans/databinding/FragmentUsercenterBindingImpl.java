/*
 * Connects the user center layout to a MineFragmentModel. The constructor maps a 17-slot view
 * array and schedules a first pass, and setModel and invalidateAll set bits in mDirtyFlags under
 * the instance lock. executeBindings then takes and clears those bits and, if either is set,
 * attaches the model's clickedManager command to eight views, each with its own number. Views such
 * as headLayout, ivUserImage and tvVipTime are only handed to the superclass and get no command.
 */
package com.xj.tool.trans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;
import com.xj.tool.trans.ui.fragment.mine.MineFragmentModel;

public class FragmentUsercenterBindingImpl extends FragmentUsercenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IDs map to slots 9 to 16; slots 0 to 8 have no entry here and are found by the tags that
        // the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_layout, 9);
        sViewsWithIds.put(R.id.iv_ucf_top_bg, 10);
        sViewsWithIds.put(R.id.iv_user_image, 11);
        sViewsWithIds.put(R.id.tv_user_id, 12);
        sViewsWithIds.put(R.id.tv_pre_login_type, 13);
        sViewsWithIds.put(R.id.tv_vip_time, 14);
        sViewsWithIds.put(R.id.layout_open_vip, 15);
        sViewsWithIds.put(R.id.layout_vip_description, 16);
    }
    /**
     * Root LinearLayout from slot 0, kept so that its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUsercenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the highest index used, 16, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentUsercenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass parameter order, so the slots are not sequential; for
        // example btnOpenVip comes from slot 2 and headLayout from slot 9. A view of an unexpected
        // type fails the cast with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // Only the eight clickable views and the root had binding tags to clear; views mapped by
        // ID are left as they are.
        this.btnOpenVip.setTag(null);
        this.layoutAboutUs.setTag(null);
        this.layoutFeedback.setTag(null);
        this.layoutHelper.setTag(null);
        this.layoutOnlineService.setTag(null);
        this.layoutQqGroup.setTag(null);
        this.layoutSet.setTag(null);
        this.layoutUserInfo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so the first pass runs even with no model and passes a null
        // command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR; the 0x3 mask in executeBindings treats 0x2 and 0x3
                // the same, so no pending work is dropped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1, the model, is accepted; other ids return false, and a value of the wrong type
        // throws ClassCastException.
        if (1 == variableId) {
            setModel((MineFragmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable MineFragmentModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending 0x2, which gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, as 0 was passed to the superclass, so nothing here asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so that a setModel made during this pass sets a
            // new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineFragmentModel model = mModel;
        com.xj.tool.trans.binding.command.BindingCommand clickedManagerModel = null;

        // Runs for either bit, since 0x1 & 0x3 = 1 and 0x2 & 0x3 = 2; a null model leaves the
        // command null, and that null reaches all eight views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.clickedManager
                    clickedManagerModel = model.clickedManager;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view gets a distinct number from 1 to 8: layoutUserInfo 1, layoutHelper 2,
            // layoutFeedback 3, layoutOnlineService 4, layoutSet 5, btnOpenVip 6, layoutQqGroup 7,
            // layoutAboutUs 8.
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.btnOpenVip, clickedManagerModel, false, 0, 6);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.layoutAboutUs, clickedManagerModel, false, 0, 8);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.layoutFeedback, clickedManagerModel, false, 0, 3);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.layoutHelper, clickedManagerModel, false, 0, 2);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.layoutOnlineService, clickedManagerModel, false, 0, 4);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.layoutQqGroup, clickedManagerModel, false, 0, 7);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.layoutSet, clickedManagerModel, false, 0, 5);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.layoutUserInfo, clickedManagerModel, false, 0, 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
