/*
 * Binds the settings layout to a SetingActivityModel by giving its clickedManager command to six
 * clickable views, each with its own value from 1 to 6. The constructor maps 12 slots and requests
 * a first bind. invalidateAll and setModel set dirty bits, and executeBindings consumes them under
 * the object's lock and reapplies the command when either bit is set.
 */
package com.xj.tool.trans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xj.tool.trans.R;

public class ActivitySetBindingImpl extends ActivitySetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 11 are found by view id. Slots 0 to 6, the root and the six clickable views,
        // are filled by mapBindings from the layout's tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_title_bar, 7);
        sViewsWithIds.put(R.id.title_bar_text, 8);
        sViewsWithIds.put(R.id.audio_output_format, 9);
        sViewsWithIds.put(R.id.item_only_wifi_enable, 10);
        sViewsWithIds.put(R.id.tv_only_wifi_enable, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size, covering indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange returns false. audioOutputFormat and
        // itemOnlyWifiEnable come only from id lookups and get no command below.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.xj.tool.trans.ui.util.RippleView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.aboutUs.setTag(null);
        this.accountSecurity.setTag(null);
        this.cbShowWifi.setTag(null);
        this.exitLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rippleBack.setTag(null);
        this.zxLayout.setTag(null);
        // Links the root to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted. Other ids return false and leave the model unchanged.
        if (1 == variableId) {
            setModel((com.xj.tool.trans.ui.activity.setting.SetingActivityModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.xj.tool.trans.ui.activity.setting.SetingActivityModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is ORed in so a pending invalidate bit 0x2 survives.
            mDirtyFlags |= 0x1L;
        }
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
        // Snapshot and clear happen in one locked step, so a setModel during binding sets a new
        // bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.xj.tool.trans.ui.activity.setting.SetingActivityModel model = mModel;
        com.xj.tool.trans.binding.command.BindingCommand clickedManagerAndroidViewViewOnClickListenerCommand = null;

        // Either bit in 0x3 triggers the reload. With flags 0x1 after setModel, 0x1 & 0x3 = 1. A
        // null model leaves the command null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.clickedManager
                    clickedManagerAndroidViewViewOnClickListenerCommand = model.clickedManager;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All six views share one command, and the last argument tells them apart: rippleBack
            // 1, accountSecurity 2, aboutUs 3, cbShowWifi 4, exitLayout 5, zxLayout 6.
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.aboutUs, clickedManagerAndroidViewViewOnClickListenerCommand, false, 0, 3);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.accountSecurity, clickedManagerAndroidViewViewOnClickListenerCommand, false, 0, 2);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.cbShowWifi, clickedManagerAndroidViewViewOnClickListenerCommand, false, 0, 4);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.exitLayout, clickedManagerAndroidViewViewOnClickListenerCommand, false, 0, 5);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.rippleBack, clickedManagerAndroidViewViewOnClickListenerCommand, false, 0, 1);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.zxLayout, clickedManagerAndroidViewViewOnClickListenerCommand, false, 0, 6);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
