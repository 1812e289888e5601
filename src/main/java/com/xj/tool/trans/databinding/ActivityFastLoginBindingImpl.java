/*
 * Binds the SMS login screen. The constructor resolves seventeen view slots, passes sixteen of
 * them to the parent as fields, keeps the root RelativeLayout and schedules a first pass. setModel
 * and invalidateAll record bits 0x1 and 0x2 in mDirtyFlags under the object's lock.
 * executeBindings consumes those bits and attaches the model's clickedManager command to eight
 * clickable views. onFieldChange ignores every field, so edits inside the model are not observed;
 * only a new setModel or invalidateAll triggers rebinding.
 */
package com.xj.tool.trans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;

public class ActivityFastLoginBindingImpl extends ActivityFastLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 16 are located by view id; slots 0 to 8 are the tagged views, which the
        // constructor clears.
        sViewsWithIds.put(R.id.tv_slogan_1, 9);
        sViewsWithIds.put(R.id.tv_slogan_2, 10);
        sViewsWithIds.put(R.id.tv_phone_num, 11);
        sViewsWithIds.put(R.id.edit_phone_num, 12);
        sViewsWithIds.put(R.id.tv_sms_code, 13);
        sViewsWithIds.put(R.id.layout_sms_ver_code, 14);
        sViewsWithIds.put(R.id.edit_sms_ver_code, 15);
        sViewsWithIds.put(R.id.cb_protocol, 16);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public ActivityFastLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: indices 0 through 16, as cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityFastLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: the checkbox comes from
        // slot 16 and the two edit texts come from slots 12 and 15.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            );
        this.btnClearPhoneNumEdit.setTag(null);
        this.btnClearSmsCodeEdit.setTag(null);
        this.btnGetSmsCode.setTag(null);
        this.btnLogin.setTag(null);
        this.btnOneKeyLogin.setTag(null);
        this.btnTitleBarBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        this.tvUserProtocol.setTag(null);
        // Marks the root with this binding so the binding can be retrieved from that view later.
        setRootTag(root);
        // Overwrites the initial -1 flags with 0x2 and requests the first pass.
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
            // Any leftover bit, from setModel or invalidateAll, means executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 matches the id setModel passes to notifyPropertyChanged; other ids are declined
        // with false.
        if (1 == variableId) {
            setModel((com.xj.tool.trans.ui.activity.login.SmsLoginActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.xj.tool.trans.ui.activity.login.SmsLoginActivityModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are notified before the rebind is requested.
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
            // The flags are copied and cleared together, so a change made during this pass marks a
            // new pass rather than vanishing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.clickedManager
        com.xj.tool.trans.binding.command.BindingCommand modelClickedManager = null;
        // model
        com.xj.tool.trans.ui.activity.login.SmsLoginActivityModel model = mModel;

        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 = 2, so the command is read even when
        // the model did not change.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no model the command stays null, and that null is still passed to every
                // view.
                if (model != null) {
                    // read model.clickedManager
                    modelClickedManager = model.clickedManager;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every clickable view shares one command and differs only in the trailing integer: 1
            // through 6, then 8 and 9, with no two views sharing a value.
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.btnClearPhoneNumEdit, modelClickedManager, false, 0, 8);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.btnClearSmsCodeEdit, modelClickedManager, false, 0, 9);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.btnGetSmsCode, modelClickedManager, false, 0, 2);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.btnLogin, modelClickedManager, false, 0, 3);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.btnOneKeyLogin, modelClickedManager, false, 0, 4);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.btnTitleBarBack, modelClickedManager, false, 0, 1);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.tvPrivacyPolicy, modelClickedManager, false, 0, 6);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.tvUserProtocol, modelClickedManager, false, 0, 5);
        }
    }
}
