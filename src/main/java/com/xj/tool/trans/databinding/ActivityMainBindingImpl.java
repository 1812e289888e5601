/*
 * Binds the main screen layout to a MainActivityViewModel by handing the model's changeTab command
 * to four bottom navigation views. The constructor gathers the views into a 16-slot array and
 * requests a first bind. invalidateAll and setModel set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits and, if any is set, applies the command.
 */
package com.xj.tool.trans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xj.tool.trans.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 15 of the bindings array are found by view id. Slots 0 to 4, the root and
        // nav1 to nav4, are filled by mapBindings from the layout's own tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_bottom, 5);
        sViewsWithIds.put(R.id.layout_bottom_view, 6);
        sViewsWithIds.put(R.id.img_nav_1, 7);
        sViewsWithIds.put(R.id.tv_nav_1, 8);
        sViewsWithIds.put(R.id.img_nav_2, 9);
        sViewsWithIds.put(R.id.tv_nav_2, 10);
        sViewsWithIds.put(R.id.img_nav_3, 11);
        sViewsWithIds.put(R.id.tv_nav_3, 12);
        sViewsWithIds.put(R.id.img_nav_4, 13);
        sViewsWithIds.put(R.id.tv_nav_4, 14);
        sViewsWithIds.put(R.id.mPager, 15);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, one slot for each index from 0 to 15 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing on the model is observed, which is why onFieldChange
        // returns false. The casts must follow the superclass parameter order, and swapping two
        // slots of the same type would still compile.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.xj.tool.trans.viewpager.IndexViewPager) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags that mapBindings read are cleared once the views are captured.
        this.mboundView0.setTag(null);
        this.nav1.setTag(null);
        this.nav2.setTag(null);
        this.nav3.setTag(null);
        this.nav4.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // mDirtyFlags starts as all ones and is replaced by 0x2 here, which schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The binding work itself runs later in executeBindings, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any invalidateAll or setModel until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable. Other ids return false, and a value of the wrong type under
        // id 1 fails the cast.
        if (1 == variableId) {
            setModel((com.xj.tool.trans.ui.activity.main.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.xj.tool.trans.ui.activity.main.MainActivityViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORing in 0x1 keeps a pending 0x2 from invalidateAll.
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
        // Reading and zeroing the flags in one locked step means a setModel during binding sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.xj.tool.trans.ui.activity.main.MainActivityViewModel model = mModel;
        com.xj.tool.trans.binding.command.BindingCommand changeTabAndroidViewViewOnClickListenerCommand = null;

        // 0x3 covers both bits. On the first pass the flags are 0x2 and 0x2 & 0x3 = 2, so this
        // runs even before any model is set, and the command stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.changeTab
                    changeTabAndroidViewViewOnClickListenerCommand = model.changeTab;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every nav view gets the same command, and only the last argument, 0 to 3, tells them
            // apart.
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.nav1, changeTabAndroidViewViewOnClickListenerCommand, false, 0, 0);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.nav2, changeTabAndroidViewViewOnClickListenerCommand, false, 0, 1);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.nav3, changeTabAndroidViewViewOnClickListenerCommand, false, 0, 2);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.nav4, changeTabAndroidViewViewOnClickListenerCommand, false, 0, 3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
