/*
 * Binds a layout rooted in a RelativeLayout to a TakeVipModel. The public constructor walks the
 * view tree once to collect 32 views into an array, and the private one hands them to the parent
 * class as typed fields. Each rebind then copies the model's clickedManager command onto btnClose
 * and btnPay. setModel and invalidateAll only set bits in mDirtyFlags and request a rebind;
 * executeBindings reads and clears those bits under the object's lock and re-applies both click
 * handlers when either bit is set.
 */
package com.xj.tool.trans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xj.tool.trans.R;

public class TakeVipLayoutBindingImpl extends TakeVipLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_bottom, 3);
        sViewsWithIds.put(R.id.btn_month_vip, 4);
        sViewsWithIds.put(R.id.tv_month_vip_1, 5);
        sViewsWithIds.put(R.id.tv_month_vip_1_price, 6);
        sViewsWithIds.put(R.id.tv_month_vip_3, 7);
        sViewsWithIds.put(R.id.tv_month_vip_4, 8);
        sViewsWithIds.put(R.id.btn_forever_vip, 9);
        sViewsWithIds.put(R.id.tv_forever_vip_1, 10);
        sViewsWithIds.put(R.id.tv_forever_vip_2, 11);
        sViewsWithIds.put(R.id.tv_forever_vip_3, 12);
        sViewsWithIds.put(R.id.tv_forever_vip_4, 13);
        sViewsWithIds.put(R.id.iv_vip_corner_2, 14);
        sViewsWithIds.put(R.id.coupon_hint_layout_accept, 15);
        sViewsWithIds.put(R.id.tv_accept_price, 16);
        sViewsWithIds.put(R.id.layout_wechat_pay, 17);
        sViewsWithIds.put(R.id.cb_wechat_pay, 18);
        sViewsWithIds.put(R.id.iv_wechat_pay, 19);
        sViewsWithIds.put(R.id.layout_ali_pay, 20);
        sViewsWithIds.put(R.id.cb_ali_pay, 21);
        sViewsWithIds.put(R.id.iv_ali_pay, 22);
        sViewsWithIds.put(R.id.scroll_view, 23);
        sViewsWithIds.put(R.id.content_title, 24);
        sViewsWithIds.put(R.id.content_1, 25);
        sViewsWithIds.put(R.id.content_2, 26);
        sViewsWithIds.put(R.id.content_3, 27);
        sViewsWithIds.put(R.id.content_4, 28);
        sViewsWithIds.put(R.id.content_5, 29);
        sViewsWithIds.put(R.id.content_6, 30);
        sViewsWithIds.put(R.id.content_7, 31);
    }
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public TakeVipLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the array size, one more than the highest slot (31) in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private TakeVipLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, each taken from its slot, so
        // a change to the slot table must be mirrored here; the 0 means no observable fields are
        // watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that let mapBindings locate these views now that they are held as
        // fields.
        this.btnClose.setTag(null);
        this.btnPay.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass attaches the click handlers even if setModel
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1; that is harmless because
                // executeBindings treats both bits alike.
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
        // 1 is the only variable id accepted here; any other id leaves the binding unchanged and
        // returns false.
        if (1 == variableId) {
            setModel((com.xj.tool.trans.ui.activity.takevip.TakeVipModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.xj.tool.trans.ui.activity.takevip.TakeVipModel Model) {
        // The field is written before the flag is set, so the pass started by requestRebind sees
        // the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step; a setModel call during binding sets a fresh
            // bit for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.xj.tool.trans.ui.activity.takevip.TakeVipModel model = mModel;
        com.xj.tool.trans.binding.command.BindingCommand modelClickedManagerGetName = null;

        // 0x3 covers the model bit and the full-refresh bit. Example: after setModel, dirtyFlags
        // is 0x1 and 0x1 & 0x3 = 0x1, so the command is re-read; with 0 the block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves the command null, and null is what both views receive below.
                if (model != null) {
                    modelClickedManagerGetName = model.clickedManager;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views share one command and differ only in the last integer argument.
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.btnClose, modelClickedManagerGetName, false, 0, 1);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.btnPay, modelClickedManagerGetName, false, 0, 6);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces it with 0x2
     * before any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
