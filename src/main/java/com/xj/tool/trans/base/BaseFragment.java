/*
 * Base for data-bound fragments. onCreateView inflates the subclass layout with data binding.
 * onViewCreated then creates the ViewModel named by the second type argument, binds it to the
 * layout variable and calls init, so subclasses can use binding() and getViewModel() there. A
 * lazily created main-thread handler forwards messages to safeHandleMessage only while the host
 * activity is alive. The progress dialog helpers mirror those of the activity base.
 */
package com.xj.tool.trans.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.xj.tool.trans.BR;
import com.xj.tool.trans.ui.dialog.XjProgressDialog;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 封装一些常用方法
 */
public abstract class BaseFragment<DB extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    private DB mDataBinding;
    private VM mViewModel;

    /**
     * Reads the type arguments the concrete class passed to BaseFragment, where index 1 is VM; the
     * ViewModel is scoped to this fragment. The subclass must extend BaseFragment directly with
     * concrete types, and BaseViewModel itself yields null.
     */
    private VM providerViewModel() {
        ParameterizedType type = (ParameterizedType) this.getClass()
                .getGenericSuperclass();
        if (type != null) {
            Type[] t = type.getActualTypeArguments();
            Class modelClass = (Class) t[1];
            if (modelClass != BaseViewModel.class) {
                BaseViewModel viewModel =
                        (BaseViewModel) ViewModelProviders.of(this).get(modelClass);
                return (VM) viewModel;
            }
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With attachToParent false, the fragment manager adds the returned root to the container.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(),
                container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mViewModel = providerViewModel();
        if (mViewModel != null) {
            // Bound before init runs, so init sees a populated layout.
            mDataBinding.setVariable(getBindingVariable(), mViewModel);
            mDataBinding.executePendingBindings();
        }
        init();
    }

    protected DB binding() {
        return mDataBinding;
    }

    public VM getViewModel() {
        return mViewModel;
    }

    public abstract void init();

    /**
     * 子类处理handler信息
     *
     * @param msg
     */
    public abstract void safeHandleMessage(Message msg);

    private BaseFragment<DB, VM>.SafeHandler handler;

    public BaseFragment<DB, VM>.SafeHandler getHandler() {
        // Needs an attached fragment, since the looper is taken from getActivity().
        if (handler == null)
            handler = new SafeHandler(
                    getActivity().getMainLooper(),
                    this
            );
        return handler;
    }


    public class SafeHandler extends Handler {

        private final WeakReference<BaseFragment> mFragment;

        public SafeHandler(Looper looper, BaseFragment f) {
            super(looper);
            mFragment = new WeakReference<BaseFragment>(f);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mFragment == null) {
                return;
            }
            // Messages are handled only while the fragment's host activity exists and is not
            // destroyed.
            if (mFragment.get().getActivity() != null && !mFragment.get().getActivity().isDestroyed()) {
                safeHandleMessage(msg);
            }


        }
    }


    protected int getBindingVariable() {
        // Defaults to BR._all; subclasses override this to name the variable that receives the
        // ViewModel.
        return BR._all;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    XjProgressDialog progressDialog;

    protected void hideProgress() {
        if (progressDialog != null)
            progressDialog.cancel();
    }

    protected void showProgressDialog(String title) {
        if (progressDialog != null) {
            if (progressDialog.isShowing())
                progressDialog.cancel();
            // Each call builds a new dialog on the host activity after cancelling any one still
            // showing.
            progressDialog = null;
        }
        progressDialog = new XjProgressDialog(getActivity());
        progressDialog.setProgressVisible(false);
        progressDialog.setContent(title);
        progressDialog.show();
    }
}
