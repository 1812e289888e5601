/*
 * Concrete binding for activity_account_safe that finds the views, keeps the model and hooks the
 * back button to the model's click command. setModel and invalidateAll set dirty bits and request
 * a rebind, and executeBindings takes and clears them under a lock before applying the command.
 * Only rippleBack receives a command; the phone number text and audio output row are located by id
 * but get no bound values.
 */
package com.xj.tool.trans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;
import com.xj.tool.trans.binding.adapter.ViewAdapter;
import com.xj.tool.trans.binding.command.BindingCommand;
import com.xj.tool.trans.ui.activity.account.AccountActivityModel;

public class ActivityAccountSafeBindingImpl extends ActivityAccountSafeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views and their slots; slot 0 is the root and slot 1 the tagged back button, so
        // the array needs 6 slots.
        sViewsWithIds.put(R.id.layout_title_bar, 2);
        sViewsWithIds.put(R.id.title_bar_text, 3);
        sViewsWithIds.put(R.id.audio_output_format, 4);
        sViewsWithIds.put(R.id.phone_num, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAccountSafeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSafeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.xj.tool.trans.ui.util.RippleView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root and the back button carried binding tags, so only those are cleared.
        this.mboundView0.setTag(null);
        this.rippleBack.setTag(null);
        setRootTag(root);
        // Runs a first pass with bit 0x2 so the back button gets a null command before any model
        // arrives.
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
        // Only variable id 1, the model, is handled; other ids return false.
        if (1 == variableId) {
            setModel((AccountActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable  AccountActivityModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model as changed and is set even when the same model is passed
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a setModel that races this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
         AccountActivityModel model = mModel;
        BindingCommand androidViewViewOnClickListenerModelClickedManagerOnePara = null;

        // Either dirty bit triggers the read; a null model yields a null command.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read model != null
                    boolean modelJavaLangObjectNull = false;
                    // read model.clickedManager
                    androidViewViewOnClickListenerModelClickedManagerOnePara = null;



                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {


                        androidViewViewOnClickListenerModelClickedManagerOnePara = model.clickedManager;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The last integer 1 matches the value the about screen passes for its own back
            // button.
            ViewAdapter.onClickCommand(this.rippleBack, androidViewViewOnClickListenerModelClickedManagerOnePara, (boolean) false, (int) 0, (int) 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
