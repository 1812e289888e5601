/*
 * Shows the user-center tab, made of a login/VIP header and a menu read from the mine_choice.json
 * asset. updateUserMsg refreshes the header at init and whenever a local broadcast with action
 * UPDATE_MINE_FRAGMENT_USER_MSG arrives. For a logged-in user it sends a HomePageReq, and
 * onHomePageReqComplete then fills in the avatar, nickname, VIP flag and expiry. Menu taps are
 * routed by list position to the navigation methods this fragment also registers with the view
 * model through MineFragmentCommands. The receiver registered in init is unregistered in
 * onDestroy.
 */
package com.xj.tool.trans.ui.fragment.mine;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.xj.tool.trans.R;
import com.xj.tool.trans.app.ProfileApp;
import com.xj.tool.trans.base.BaseBindingAdapter;
import com.xj.tool.trans.base.BaseFragment;
import com.xj.tool.trans.data.bean.PortalItemResponse;
import com.xj.tool.trans.data.sp.UserManage;
import com.xj.tool.trans.databinding.FragmentMineBinding;
import com.xj.tool.trans.databinding.ItemUsercenterBinding;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.req.data.UserLoginResult;
import com.xj.tool.trans.network.req.datareport.DataReportReq;
import com.xj.tool.trans.network.req.homepage.HomePageReq;
import com.xj.tool.trans.tool.FileUtils;
import com.xj.tool.trans.ui.activity.about.AboutActivity;
import com.xj.tool.trans.ui.activity.core.dialog.CustomDialog;
import com.xj.tool.trans.ui.activity.main.MainActivity;
import com.xj.tool.trans.ui.activity.setting.SettingActivity;
import com.xj.tool.trans.ui.activity.takevip.TakeVipActivity;
import com.xj.tool.trans.ui.share.NetStatusUtil;
import com.xj.tool.trans.ui.toast.ToastUtils;
import com.xj.tool.trans.ui.util.ActivityUtil;
import com.xj.tool.trans.ui.util.GlideUtils;
import com.xj.tool.trans.ui.view.ClickUtil;
import com.xj.tool.trans.webview.activity.H5Activity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MineFragment extends BaseFragment<FragmentMineBinding, MineFragmentModel> implements MineFragmentCommands, HomePageReq.HomePageReqCallback, BaseBindingAdapter.OnItemClickListener<PortalItemResponse.PortalItemBean> {

    /**
     * Only one customer-service dialog is kept; opening a new one first cancels a previous one
     * that is still showing.
     */
    private CustomDialog customDialog;
    public String[] arrayPower = {
            Manifest.permission.READ_PHONE_STATE,
    };
    private Adapter menuAdapter;
    /**
     * Registered in init and removed in onDestroy.
     */
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //更新界面信息
            updateUserMsg();
        }
    };

    public MineFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void init() {
        // The host is set on the view model before binding, because bound clicks call back into
        // the MineFragmentCommands methods.
        getViewModel().setMineFragmentCommands(MineFragment.this);
        binding().setModel(getViewModel());
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(
                refreshReceiver, new IntentFilter("UPDATE_MINE_FRAGMENT_USER_MSG"));

        updateUserMsg();
        binding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Rows are separated by a vertical divider drawn with the homepage_decoration drawable.
        MyItemDecoration myItemDecoration = new MyItemDecoration(getContext(), RecyclerView.VERTICAL);
        myItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.homepage_decoration));
        binding().recyclerView.addItemDecoration(myItemDecoration);
        menuAdapter = new Adapter();
        menuAdapter.setOnItemClickListener(this::onItemClick);
        binding().recyclerView.setAdapter(menuAdapter);
        // Menu entries come from a bundled JSON file. Their order must match the positions
        // hard-coded in onItemClick and Adapter.bind, which pick the action and icon by index
        // rather than by item content.
        String json = FileUtils.getJson(getContext(), "mine_choice.json");
        PortalItemResponse menuItems = new Gson().fromJson(json, PortalItemResponse.class);
        menuAdapter.addAll(menuItems.getList());
    }


    /**
     * Refreshes the header. When logged in, the name and expiry arrive later from the network
     * reply; when logged out, the login prompt texts are set at once. The VIP button image is
     * picked from the stored flag as it stands now, and onHomePageReqComplete changes that flag
     * without touching this image.
     */
    private void updateUserMsg() {
        //判断是否登录，如果登录，从网络请求中获取用户Id和过期时间
        if (ProfileApp.getInstance().isLogin()) {
            // The request object is created once and reused for later refreshes, with this
            // fragment as its callback.
            if (homePageReq == null) {
                homePageReq = new HomePageReq();
            }
            homePageReq.postRequest(this);
        } else {
            binding().tvUserId.setText(getString(R.string.mine_login_text));
            binding().tvVipEndTime.setText("升级高账号享受更多会员权益");
        }
        if (ProfileApp.getInstance().isVip()) {
            binding().layoutVipIcons.btnOpenVip.setImageResource(R.mipmap.is_vip_recharge);
        } else {
            binding().layoutVipIcons.btnOpenVip.setImageResource(R.mipmap.mine_big_banner_button);
        }
    }

    /**
     * Loads the avatar as a circular image with the default picture as fallback. It is skipped
     * when the fragment is no longer attached to an activity.
     */
    private void glideDisplay(String headUrl) {
        if (getActivity() == null) {
            return;
        }
        GlideUtils.loadCircleImage(getActivity(),
                headUrl,
                R.mipmap.mine_deauflt_bg,
                binding().ivUserImage);
    }

    @Override
    public void safeHandleMessage(Message msg) {

    }


    @Override
    public void toIntentLogin() {
        // Rapid repeat taps are ignored, and only a logged-out user is sent to login. The activity
        // is cast to MainActivity only after it is confirmed running.
        if (ClickUtil.isFastDoubleClick()) return;
        if (!ProfileApp.getInstance().isLogin()) {
            FragmentActivity mActivity = getActivity();
            if (ActivityUtil.isActivityRunning(mActivity)) {
                ((MainActivity) mActivity).gotoLoginActivity();
            }
        }
    }


    @Override
    public void toIntentHelp() {
        // Help and feedback both open web pages, so an offline tap stops with a toast instead of
        // opening H5Activity.
        if (!NetStatusUtil.isNetworkAvailable()) {
            ToastUtils.showSingleToast(getActivity(), "当前网络异常");
            return;
        }
        H5Activity.start(getActivity(), "帮助中心", NetworkConfig.HELP());
    }

    @Override
    public void toIntentFeedBack() {
        if (!NetStatusUtil.isNetworkAvailable()) {
            ToastUtils.showSingleToast(getActivity(), "当前网络异常");
            return;
        }
        // The feedback page gets the stored token and user id appended as query parameters.
        H5Activity.start(getActivity(), "问题反馈", NetworkConfig.FEEDBACK() + "?token=" + UserManage.ins().getToken() + "&&userId=" + UserManage.ins().getUserId());

    }

    @Override
    public void toIntentKeFu() {
        // Cancels a dialog that is still showing and drops the reference before creating a fresh
        // one, so repeated taps do not stack dialogs.
        if (customDialog != null) {
            if (customDialog.isShowing()) {
                customDialog.cancel();
            }
            customDialog = null;
        }
        customDialog = new CustomDialog(getActivity());
        customDialog.show();
    }

    @Override
    public void toIntentSetting() {
        SettingActivity.start(getActivity());
    }

    @Override
    public void toIntentVip() {
        //跳去开通会员页面
        new DataReportReq().postRequest("homepageActiveVip", "", "");
        // The homepageActiveVip event is reported before the VIP page opens.
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of that page in
        // the task.
        Intent intent = new Intent(getActivity(), TakeVipActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void toIntentQQgroup() {
        // A false result means no activity could handle the QQ link, which is reported to the user
        // as QQ not being installed.
        if (!joinQQGroup("YOUR_QQ_GROUP_KEY")) {
            ToastUtils.showSingleToast(getActivity(), "当前手机未安装QQ");
        }
    }

    @Override
    public void toIntentAbout() {
        AboutActivity.start(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so the receiver stops calling updateUserMsg once
        // the fragment is destroyed.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
    }


    /****************
     *
     * 发起手Q客户端申请加群流程
     *
     * @param key 由官网生成的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     ******************/
    public boolean joinQQGroup(String key) {
        // The key is appended unencoded after the URL-encoded join address. startActivity throws
        // when no installed app handles the mqqopensdkapi scheme, and the catch turns that into
        // false.
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Created lazily by updateUserMsg and kept for reuse.
     */
    private HomePageReq homePageReq;

    /*
     * 获取用户的VIP状态
     * */
    @Override
    public void onHomePageReqComplete(UserLoginResult bean) {
        // Only the strings "0" and "1" change the stored VIP flag; any other non-empty value
        // leaves it unchanged.
        if (bean != null && !TextUtils.isEmpty(bean.getData().getIsVip())) {
            if (bean.getData().getIsVip().equals("0")) {
                ProfileApp.getInstance().setIsVip(0);
            } else if (bean.getData().getIsVip().equals("1")) {
                ProfileApp.getInstance().setIsVip(1);
            }
        }
        // Login state is checked again when the reply arrives, so a logout during the request
        // resets the header to the default avatar and the login prompt.
        if (ProfileApp.getInstance().isLogin()) {
            if (bean != null) {
                if (!TextUtils.isEmpty(bean.getData().getHeadImage()))
                    glideDisplay(bean.getData().getHeadImage());
                if (!TextUtils.isEmpty(bean.getData().getNickname()))
                    binding().tvUserId.setText(bean.getData().getNickname());

                // The nickname is stored through savePhone, even when it is empty.
                UserManage.ins().savePhone(bean.getData().getNickname());
                if (!TextUtils.isEmpty(bean.getData().getIsVip())) {
                    if (bean.getData().getIsVip().equals("0")) {
                        binding().tvVipEndTime.setText("升级高账号享受更多会员权益");
                    } else if (bean.getData().getIsVip().equals("1")) {
                        // expireTime is parsed as epoch milliseconds. For example, "86400000"
                        // formats as 1970年01月02日 in a UTC time zone.
                        binding().tvVipEndTime.setText("到期日期：" + getCurrentTime(Long.parseLong(bean.getData().getExpireTime())));
                    }
                }
            }
        } else {
            binding().ivUserImage.setImageResource(R.mipmap.mine_deauflt_bg);
            binding().tvUserId.setText(getString(R.string.mine_login_text));
        }
    }

    @Override
    public void onHomePageReqFail(String msg) {
    }

    /**
     * Formats with the device's default time zone, so the same millisecond value can show a
     * different day on devices in other zones.
     */
    public String getCurrentTime(long currentTimeMillis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        String time = format.format(new Date(currentTimeMillis));
        return time;

    }

    @Override
    public void onItemClick(int position, PortalItemResponse.PortalItemBean item, View view) {
        // Actions follow list position: 0 opens help, 1 the customer-service dialog, 2 feedback, 3
        // the QQ group, 4 settings and 5 about. Any other position does nothing.
        if (position == 0) {
            //帮助中心：
            toIntentHelp();

        } else if (position == 1) {
            //在线客服：弹dialog
            if (customDialog != null) {
                if (customDialog.isShowing()) {
                    customDialog.cancel();
                }
                customDialog = null;
            }
            customDialog = new CustomDialog(getActivity());
            customDialog.show();
        } else if (position == 2) {
            //问题反馈
            toIntentFeedBack();
        } else if (position == 3) {
            //QQ群：打开QQ拉群
            toIntentQQgroup();
        } else if (position == 4) {
            //设置中心：
            toIntentSetting();

        } else if (position == 5) {
            //关于我们：
            AboutActivity.start(getActivity());

        }
    }

    public class Adapter extends BaseBindingAdapter<PortalItemResponse.PortalItemBean, ItemUsercenterBinding> {

        @Override
        public void bind(ItemUsercenterBinding viewDataBinding, PortalItemResponse.PortalItemBean item, int position) {
            // Icons are chosen by the same positions as in onItemClick. A position past 5 keeps
            // resId 0, which leaves the row without an icon.
            int resId = 0;
            switch (position) {
                case 0:
                    resId = R.drawable.ic_ucf_helper;
                    break;
                case 1:
                    resId = R.drawable.ic_ucf_online_service;
                    break;
                case 2:
                    resId = R.drawable.ic_ucf_feedback;
                    break;
                case 3:
                    resId = R.drawable.ic_ucf_qq_group;
                    break;
                case 4:
                    resId = R.drawable.ic_ucf_set;
                    break;
                case 5:
                    resId = R.drawable.ic_ucf_about_us;
                    break;
            }
            viewDataBinding.iconIv.setImageResource(resId);
            viewDataBinding.textTv.setText(item.getName());
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_usercenter;
        }
    }
}
