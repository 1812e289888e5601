/*
 * Connects the audio tool screen's back button to AudioModel. The constructor maps six views into
 * slots, and only the root and rippleBack are reached by slot rather than by id. executeBindings
 * gives rippleBack the model's clickedManager command with click id 2. Dirty bit 0x1 tracks a new
 * model and 0x2 a full invalidation, and either one triggers the rebind.
 */
package com.xj.tool.trans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;

public class ActivityAudioToolBindingImpl extends ActivityAudioToolBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2–5 are found by id; slot 0 is the root LinearLayout and slot 1 is rippleBack.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.audio_tool_title, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAudioToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAudioToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked (the 0), so only setModel and invalidateAll trigger
        // rebinding.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.xj.tool.trans.ui.util.RippleView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rippleBack.setTag(null);
        setRootTag(root);
        // Runs after mDirtyFlags' all-ones initializer and replaces it with 0x2, so the first pass
        // binds rippleBack.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((com.xj.tool.trans.ui.activity.voicetool.AudioModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.xj.tool.trans.ui.activity.voicetool.AudioModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Guarded by the same lock that executeBindings uses to snapshot and clear the bits.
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
        synchronized(this) {
            // Bits set after this snapshot survive the clear and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.xj.tool.trans.binding.command.BindingCommand androidViewViewOnClickCommandModelClickedManager = null;
        com.xj.tool.trans.ui.activity.voicetool.AudioModel model = mModel;
        // Example: a new model sets 0x1, and 0x1 & 0x3 is nonzero, so the click handler is
        // rebound; with flags of 0 nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the command null, and rippleBack is still bound, only with
                // null.
                if (model != null) {
                    // read model.clickedManager
                    androidViewViewOnClickCommandModelClickedManager = model.clickedManager;
                }


                // the last argument is this view's click id for the shared command
                com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.rippleBack, androidViewViewOnClickCommandModelClickedManager, false, 0, 2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
