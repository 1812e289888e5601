/*
 * Base for data-bound activities. onCreate inflates the shared activity_base shell, inflates the
 * subclass layout into its content frame through data binding, creates the ViewModel named by the
 * second type argument and binds it, registers the activity with ActivityMgr, then calls initData.
 * It also pins the font scale to 1 so text ignores the system font size setting. It offers a
 * lazily created main-thread handler that drops messages after the activity is destroyed, plus
 * dialog, keyboard and progress helpers. The ActivityMgr registration is undone in onDestroy.
 */
package com.xj.tool.trans.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.xj.tool.trans.BR;
import com.xj.tool.trans.R;
import com.xj.tool.trans.tool.ActivityMgr;
import com.xj.tool.trans.tool.ScreenMgr;
import com.xj.tool.trans.ui.dialog.XjProgressDialog;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 自定义活动基类
 */
public abstract class BaseActivity<DB extends ViewDataBinding, VM extends BaseViewModel>
        extends AppCompatActivity implements View.OnClickListener {

    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";
    public static final String KEY_DATA = "data";

    private DB mDataBinding;
    private VM mViewModel;
    protected FrameLayout content;
    protected RelativeLayout rootView;
    private TextView mTitle;
    /**
     * Created lazily by getHandler and stays null until then.
     */
    protected BaseActivity<DB, VM>.SafeHandler handler = null;
    protected BaseActivity instance;

    public BaseActivity<DB, VM>.SafeHandler getHandler() {
        if (handler == null) {
            // Bound to the main looper, so safeHandleMessage always runs on the UI thread.
            handler = new SafeHandler(getMainLooper(), this);
        }
        return handler;
    }

    /**
     * As an inner class it calls the enclosing activity's safeHandleMessage; messages that arrive
     * once the weakly held activity is gone or destroyed are dropped.
     */
    public class SafeHandler extends Handler {
        private final WeakReference<BaseActivity> mActivity;

        public SafeHandler(Looper looper, BaseActivity activity) {
            super(looper);
            mActivity = new WeakReference<BaseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseActivity activity = mActivity.get();
            if (activity != null && !activity.isDestroyed()) {
                safeHandleMessage(msg);
            }
        }
    }

    /**
     * 子类处理handler信息
     * @param msg
     */
    public abstract void safeHandleMessage(Message msg);

    /**
     * 子类需要去调用它的初始化方法
     */
    public abstract void initData();

    /**
     * 子界面需要实现的布局id
     *
     * @return layoutId
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 返回VariableId，
     * 等同{@link ViewDataBinding#setVariable(int, Object)}
     * 方法中的参数获取
     *
     * @return variableId
     */

    protected int getBindingVariable() {
        // The default is BR._all. Subclasses override this to return the id of the layout
        // variable that receives the ViewModel.
        return BR._all;
    }

    /**
     * Reads the type arguments the concrete class passed to BaseActivity, where index 1 is VM. For
     * MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel>, t[1] is MainViewModel
     * and an activity-scoped instance is returned, the same one after a configuration change. The
     * subclass must extend BaseActivity directly with concrete types, or the cast fails. Passing
     * BaseViewModel itself yields null, and then no variable is bound.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenMgr.setStatusBarTransparent(getWindow());
        // The shell layout must be set before initBaseView, which looks up R.id.content and
        // R.id.rootView in it.
        setContentView(R.layout.activity_base);
        /*初始化一些公共数据*/
        initBaseView();
        ActivityMgr.getInstance().addActivity(this);
        // Binding and ViewModel exist by now, but instance is still null during initData because
        // it is assigned afterwards.
        initData();
        setFontToDefault();
        instance = this;
    }

    /**
     * 初始化操作
     */
    protected void init() {
        // Not called by onCreate; when a subclass invokes it, it sets immersive mode with the
        // navigation bar hidden.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(params);
    }


    /**
     * 标题等通用布局初始化
     */
    private void initBaseView() {
        performDataBinding();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void performDataBinding() {
        FrameLayout contentLayout = findViewById(R.id.content);
        rootView = findViewById(R.id.rootView);
        // Without the content frame nothing is inflated and binding() returns null.
        if (contentLayout == null) return;

        // attachToParent true adds the subclass layout directly into the content frame.
        mDataBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(this),
                        getLayoutId(),
                        contentLayout,
                        true
                );

        mViewModel = providerViewModel();
        // With no ViewModel the layout stays inflated but no variable is set.
        if (mViewModel == null) return;
        mDataBinding.setVariable(getBindingVariable(), mViewModel);
        mDataBinding.executePendingBindings();
    }

    /**
     * 返回mViewModel对象
     *
     * @return ViewModel对象
     */
    public VM getViewModel() {
        return mViewModel;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 关闭当前页面，默认调用{@link Activity#finish()}
     */
    protected void onNavClick() {
        finish();
    }

    /**
     * 返回当前的DataBinding对象，
     * 如果在{@link #onCreate(Bundle)}方法之前调用，不保证可用性
     *
     * @return ViewDataBinding
     */
    protected DB binding() {
        return mDataBinding;
    }

    public TextView getmTitle() {
        return mTitle;
    }

    public void setmTitle(TextView mTitle) {
        this.mTitle = mTitle;
    }

    /**
     * 设置toolbar标题
     *
     * @param text
     */
    protected void setToolBarTitle(CharSequence text) {
        if (mTitle != null) {
            mTitle.setText(text);
        }
    }

    /**
     * 设置toolbar标题
     *
     * @param resId
     */
    protected void setToolBarTitle(@StringRes int resId) {
        setToolBarTitle(getString(resId));
    }

    //隐藏输入法
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * 启动对话框
     *
     * @param dialog 对话框
     * @param tag    标志
     */
    protected void showDialog(DialogFragment dialog, String tag) {
        if (dialog == null)
            return;
        // Removes an instance that is already added before showing it again under the given tag.
        if (dialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(dialog).commit();
        }
        dialog.show(getSupportFragmentManager(), tag);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources forces the font scale back to 1 for the new configuration.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Each call resets fontScale to 1 in place, so a system scale of 1.3 becomes 1 before the
     * resources are returned and text sizes ignore the user's font setting.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            Configuration config = res.getConfiguration();
            if (config != null && config.fontScale != 1) {
                config.fontScale = 1;
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
        }
        return res;
    }

    /**
     * 设置当前app字体为系统默认字体
     */
    private void setFontToDefault() {
        // Uses super.getResources, repeating the reset once after initData in onCreate.
        Resources res = super.getResources();
        if (res != null) {
            Configuration config = res.getConfiguration();
            if (config != null && config.fontScale != 1) {
                config.fontScale = 1;
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removed from ActivityMgr before the superclass tears the activity down.
        ActivityMgr.getInstance().removeActivity(this);
        super.onDestroy();
    }

    protected void safeHandleUi(Runnable runnable) {
        runOnUiThread(runnable);
    }


    protected void _exit() {
        finish();
        // Must follow finish so the stay and left_out animations replace the default close
        // transition.
        overridePendingTransition(R.anim.stay, R.anim.left_out);
    }

    public AppCompatActivity getActivity() {
        return this;
    }

    XjProgressDialog progressDialog;


    protected void hideProgress() {
        // Cancels the dialog but keeps the reference; showProgressDialog replaces it on the next
        // call.
        if (progressDialog != null)
            progressDialog.cancel();
    }

    protected void showProgressDialog(String title) {
        // A fresh dialog is built on every call and any one still showing is cancelled first, so
        // only one progress dialog from this method shows at a time.
        if (progressDialog != null) {
            if (progressDialog.isShowing())
                progressDialog.cancel();
            progressDialog = null;
        }
        progressDialog = new XjProgressDialog(getActivity());
        progressDialog.setProgressVisible(false);
        progressDialog.setContent(title);
        progressDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
