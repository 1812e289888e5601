/*
 * Concrete binding for fragment_tool2: it maps the inflated views into numbered slots and tracks
 * changes in the mDirtyFlags bit mask. setModel and invalidateAll set bits in the mask and request
 * a rebind. executeBindings then takes and clears the mask under the object lock. Only when bit
 * 0x4 or 0x8 is set does it push the model into both included bindings and attach the model's
 * click command to vipBg. It runs the includes' pending work on every pass. Lifecycle owner and
 * pending-binding queries are also forwarded to the two includes.
 */
package com.xj.tool.trans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.xj.tool.trans.R;

public class FragmentTool2BindingImpl extends FragmentTool2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Uses thirteen slots, the same count passed to mapBindings. Both includes sit inside slot
        // 2: the hot-recommend layout goes to slot 3 and the audio layout to slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, 
            new String[] {"tools_hot_recommend_other", "tools_audio"},
            new int[] {3, 4},
            new int[] {R.layout.tools_hot_recommend_other,
                R.layout.tools_audio});
        // Views with ids take slots 5 to 12. Slots 0 to 2 (root, vipBg and layoutB) have no entry
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_tool_title, 5);
        sViewsWithIds.put(R.id.diamond_iv, 6);
        sViewsWithIds.put(R.id.vip_tv, 7);
        sViewsWithIds.put(R.id.vip_iv, 8);
        sViewsWithIds.put(R.id.btn_buy, 9);
        sViewsWithIds.put(R.id.layout_a_or_b, 10);
        sViewsWithIds.put(R.id.guide_start, 11);
        sViewsWithIds.put(R.id.guide_end, 12);
    }

    public FragmentTool2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTool2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, which matches the two ids, 0 and 1, that onFieldChange
        // handles. Each cast must agree with the slot numbers set up in the static block.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.xj.tool.trans.databinding.ToolsAudioBinding) bindings[4]
            , (com.xj.tool.trans.databinding.ToolsHotRecommendOtherBinding) bindings[3]
            , (com.xj.tool.trans.scrollview.OverScrollLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // These three views were located without an id entry, so their binding tags are cleared
        // once mapping is done.
        this.layoutB.setTag(null);
        setContainedBinding(this.layoutToolsTransferAudio);
        setContainedBinding(this.layoutToolsTransferText);
        this.overScrollLayout.setTag(null);
        this.vipBg.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings pass binds everything, even
        // while the model is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask instead of OR-ing into it, because bit 0x8 alone already
                // triggers the full rebind. The includes are invalidated separately on the next
                // lines.
                mDirtyFlags = 0x8L;
        }
        layoutToolsTransferText.invalidateAll();
        layoutToolsTransferAudio.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags first. The includes are asked only when nothing here
            // is dirty.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolsTransferText.hasPendingBindings()) {
            return true;
        }
        if (layoutToolsTransferAudio.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id leaves the state untouched and returns
        // false.
        if (1 == variableId) {
            setModel((com.xj.tool.trans.ui.fragment.tool.ToolFragmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.xj.tool.trans.ui.fragment.tool.ToolFragmentModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 marks the model. It is OR-ed in so that a pending full refresh or include
            // change is kept.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolsTransferText.setLifecycleOwner(lifecycleOwner);
        layoutToolsTransferAudio.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the local field slots of the audio and hot-recommend includes. Any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolsTransferAudio((com.xj.tool.trans.databinding.ToolsAudioBinding) object, fieldId);
            case 1 :
                return onChangeLayoutToolsTransferText((com.xj.tool.trans.databinding.ToolsHotRecommendOtherBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolsTransferAudio(com.xj.tool.trans.databinding.ToolsAudioBinding LayoutToolsTransferAudio, int fieldId) {
        // Only field id 0 counts as a change and sets bit 0x1. Any other field id returns false
        // and leaves the mask as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutToolsTransferText(com.xj.tool.trans.databinding.ToolsHotRecommendOtherBinding LayoutToolsTransferText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask in one locked step. A setModel that arrives during
            // binding then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.xj.tool.trans.ui.fragment.tool.ToolFragmentModel model = mModel;
        com.xj.tool.trans.binding.command.BindingCommand modelClickedManager = null;

        // 0xc is 0x4 | 0x8, meaning a model change or a full refresh. For example, if only the
        // audio include changed, the mask is 0x1, 0x1 & 0xc is 0, and this block and the next are
        // both skipped.
        if ((dirtyFlags & 0xcL) != 0) {



                // When the model is null, modelClickedManager stays null, and that null is what
                // the click adapter receives.
                if (model != null) {
                    // read model.clickedManager
                    modelClickedManager = model.clickedManager;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.layoutToolsTransferAudio.setViewModelChild(model);
            this.layoutToolsTransferText.setViewModelChild(model);
            // Attaches the model's clickedManager, which may be null, to vipBg through the
            // project's click adapter with fixed extra arguments.
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.vipBg, modelClickedManager, false, 0, 8);
        }
        // This call sits outside the dirty check, so the includes' own pending bindings run on
        // every pass.
        executeBindingsOn(layoutToolsTransferText);
        executeBindingsOn(layoutToolsTransferAudio);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolsTransferAudio
        flag 1 (0x2L): layoutToolsTransferText
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
