/*
 * Runs a membership purchase screen. It loads two plan configurations from the server, or from a
 * cached copy when that request fails. The user picks a plan and a payment channel, and the screen
 * requests an order and passes it to the Alipay or WeChat SDK. The fields type, configLists1 and
 * configLists2 are set by the click listeners and the plan callbacks, and mustBuy reads them to
 * build the order. A coupon request runs alongside: its answer opens a countdown dialog, and
 * claiming the coupon reloads the plans. A local "UPDATE_HUIYUAN_DATA" broadcast repeats both
 * requests, and onDestroy releases the timer, dialog and receiver.
 */
package com.xj.tool.trans.ui.activity.takevip;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.idst.nui.CommonUtils;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.xj.tool.trans.R;
import com.xj.tool.trans.app.ProfileApp;
import com.xj.tool.trans.base.BaseActivity;
import com.xj.tool.trans.data.sp.Profile;
import com.xj.tool.trans.databinding.TakeVipLayoutBinding;
import com.xj.tool.trans.network.req.activevip.GetCouponsOkReq;
import com.xj.tool.trans.network.req.activevip.GetCouponsReq;
import com.xj.tool.trans.network.req.alilogin.config.EnAliAuthType;
import com.xj.tool.trans.network.req.alilogin.manager.LoginModel;
import com.xj.tool.trans.network.req.data.ConfigList;
import com.xj.tool.trans.network.req.data.CouponsResult;
import com.xj.tool.trans.network.req.data.GetVipDataResult;
import com.xj.tool.trans.network.req.data.WxReq;
import com.xj.tool.trans.network.req.datareport.DataReportReq;
import com.xj.tool.trans.network.req.smslogin.DefaultResultBean;
import com.xj.tool.trans.tool.BroadcastMessageMgr;
import com.xj.tool.trans.ui.share.GotoActivityUtil;
import com.xj.tool.trans.ui.share.NetStatusUtil;
import com.xj.tool.trans.ui.toast.ToastUtils;
import com.xj.tool.trans.ui.util.ActivityUtil;
import com.xj.tool.trans.ui.util.WxpayResultListener;
import com.xj.tool.trans.ui.util.WxpayUtil;

import java.util.List;
import java.util.Map;

/**
 * Acts as the callback for every request object it uses. Each request object is created lazily on
 * first use and then reused, with this activity passed in to receive the result.
 */
public class TakeVipActivity extends BaseActivity<TakeVipLayoutBinding, TakeVipModel> implements TakeVipCommands, GetVipDataCodeReq.GetVipReqCallback, TakeVipWxReq.TakeVipReqCallback, TakeVipAliReq.TakeVipReqCallback, GetCouponsReq.GetCouponsCallback, GetCouponsOkReq.GetCouponsOkCallback {
    private GetVipDataCodeReq getVipDataCodeReq;
    private TakeVipWxReq takeVipWxReq;
    private TakeVipAliReq takeVipAliReq;
    /**
     * Month plan, taken from index 0 of the plan list; mustBuy reads its id when type is "month".
     */
    private ConfigList configLists1;
    /**
     * Year plan, taken from index 1 of the plan list; mustBuy uses its id for any type other than
     * "month".
     */
    private ConfigList configLists2;
    private LoginModel loginModel = null;
    /**
     * Either "month" or "year". It starts as "year" to match the year button being selected first.
     */
    private String type;
    private GetCouponsReq getCouponsReq;
    private GetCouponsOkReq getCouponsOkReq;
    /**
     * Countdown for the coupon dialog. It is cancelled by the dialog's cancel button and in
     * onDestroy.
     */
    private CountDownTimer timer;
    /**
     * Holds the most recently created coupon dialog; each coupon response replaces it with a new
     * one.
     */
    AlertDialog showCouponDialog;
    private boolean move = false;

    /**
     * Copies the NUI assets before the screen is built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 准备NUI所需的assets资源，失败则关闭页面
        boolean ret = CommonUtils.copyAssetsData(this);
        // On failure, super.onCreate still runs before finish, because Android throws if an
        // activity's onCreate returns without calling super.
        if (!ret) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // Created here so that mustBuy can start one-key login when the user is not logged in.
        loginModel = new LoginModel(this);

        // Wires the view model before any listener or request can use it.
        bindData();

        // Lets other screens trigger updateUserMsg; the receiver is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter("UPDATE_HUIYUAN_DATA"));

        //默认选择年度会员
        type = "year";


        if (getCouponsReq == null) {
            getCouponsReq = new GetCouponsReq();
        }
        // Starts the coupon request; its answer arrives in onCouponsReqComplete or
        // onCouponsReqFail.
        getCouponsReq.postRequest(this, this, "2");

        if (getVipDataCodeReq == null) {
            getVipDataCodeReq = new GetVipDataCodeReq();
        }
        // Starts the plan request; its answer arrives in onGetVipReqComplete, or in
        // onGetVipDataReqFail, which falls back to the cache.
        getVipDataCodeReq.postRequest(this, this);

        ((TakeVipLayoutBinding) binding()).btnForeverVip.setSelected(true);
        ((TakeVipLayoutBinding) binding()).btnMonthVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When offline, the click is ignored, so type and the selection stay as they were.
                if (!NetStatusUtil.isNetworkAvailable()) return;
                type = "month";
                ((TakeVipLayoutBinding) binding()).btnMonthVip.setSelected(true);
                ((TakeVipLayoutBinding) binding()).btnForeverVip.setSelected(false);
                // Shows the plan's coupon discount only once plan data has loaded and that plan
                // has a coupon. For example, an amount of 10 shows "-￥10".
                if (configLists1 != null && configLists1.getCouponsAmount() != null) {
                    ((TakeVipLayoutBinding) binding()).tvAcceptPrice.setText("-￥" + configLists1.getCouponsAmount());
                }
                // Reports the plan click; the same fire-and-forget report pattern is used for
                // every user action on this page.
                DataReportReq dataReportReq = new DataReportReq();
                dataReportReq.postRequest("monthVipPackage", "", "");
            }
        });
        ((TakeVipLayoutBinding) binding()).btnForeverVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetStatusUtil.isNetworkAvailable()) return;
                type = "year";
                ((TakeVipLayoutBinding) binding()).btnMonthVip.setSelected(false);
                ((TakeVipLayoutBinding) binding()).btnForeverVip.setSelected(true);
                if (configLists2 != null && configLists2.getCouponsAmount() != null) {
                    ((TakeVipLayoutBinding) binding()).tvAcceptPrice.setText("-￥" + configLists2.getCouponsAmount());
                }
                DataReportReq dataReportReq = new DataReportReq();
                dataReportReq.postRequest("yearVipPackage", "", "");
            }
        });
        ((TakeVipLayoutBinding) binding()).cbAliPay.setChecked(true);
        ((TakeVipLayoutBinding) binding()).cbAliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TakeVipLayoutBinding) binding()).cbAliPay.setChecked(true);
                ((TakeVipLayoutBinding) binding()).cbWechatPay.setChecked(false);
                DataReportReq dataReportReq = new DataReportReq();
                dataReportReq.postRequest("aliPayButton", "", "");
            }
        });
        ((TakeVipLayoutBinding) binding()).cbWechatPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TakeVipLayoutBinding) binding()).cbWechatPay.setChecked(true);
                ((TakeVipLayoutBinding) binding()).cbAliPay.setChecked(false);
                DataReportReq dataReportReq = new DataReportReq();
                dataReportReq.postRequest("wxPayButton", "", "");
            }
        });

        DataReportReq dataReportReq = new DataReportReq();
        dataReportReq.postRequest("openRechargePage", "", "");
    }

    /**
     * Repeats the two startup requests so that coupon and price data refresh after another screen
     * changes the membership state.
     */
    private void updateUserMsg() {
        if (getCouponsReq == null) {
            getCouponsReq = new GetCouponsReq();
        }
        getCouponsReq.postRequest(this, this, "2");

        if (getVipDataCodeReq == null) {
            getVipDataCodeReq = new GetVipDataCodeReq();
        }
        getVipDataCodeReq.postRequest(this, this);
    }

    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateUserMsg();
        }
    };

    /**
     * Hands the view model this activity as its TakeVipCommands and gives it the base handler. It
     * then sets the model on the binding, so layout actions reach backBtn and mustBuy.
     */
    private void bindData() {
        getViewModel().setCommands(this);
        getViewModel().setSafeHandler(getHandler());
        binding().setModel(getViewModel());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.take_vip_layout;
    }

    /**
     * Messages on the base handler are ignored here; the Alipay result goes to mHandler instead.
     */
    @Override
    public void safeHandleMessage(Message msg) {

    }

    @Override
    public void backBtn() {
        // finish only schedules the close, so the report on the following lines is still sent.
        finish();
        DataReportReq dataReportReq = new DataReportReq();
        dataReportReq.postRequest("closeRechargePage", "", "");
    }

    /**
     * Runs when the buy action fires. The checks run in order: logged out and offline goes to the
     * login screen; logged in and offline shows a network toast, whatever the VIP state; logged
     * out and online starts one-key login; only a logged-in user who is online reaches ordering.
     */
    @Override
    public void mustBuy() {
        if (!NetStatusUtil.isNetworkAvailable() && !ProfileApp.getInstance().isLogin()) {
            GotoActivityUtil.gotoFastLoginActivity(TakeVipActivity.this);
            return;
        }
        if (ProfileApp.getInstance().isLogin() && !ProfileApp.getInstance().isVip() && !NetStatusUtil.isNetworkAvailable()) {
            ToastUtils.showSingleToast(getActivity(), "当前网络异常");
            return;
        }
        if (ProfileApp.getInstance().isLogin() && ProfileApp.getInstance().isVip() && !NetStatusUtil.isNetworkAvailable()) {
            ToastUtils.showSingleToast(getActivity(), "当前网络异常");
            return;
        }
        if (!ProfileApp.getInstance().isLogin()) {
            if (loginModel != null) {
                loginModel.onClickOneKeyLoginBtn(TakeVipActivity.this, EnAliAuthType.OneKeyLogin);
            }
        } else {
            DataReportReq dataReportReq = new DataReportReq();
            dataReportReq.postRequest("openButton", "", "");
            // Relies on configLists1 and configLists2 having been filled by the plan callbacks
            // before the user buys.
            String id;
            if (type.equals("month")) {
                id = configLists1.getId();
            } else {
                id = configLists2.getId();
            }
            if (binding().cbAliPay.isChecked()) {//支付宝
                if (takeVipAliReq == null) {
                    takeVipAliReq = new TakeVipAliReq();
                }
                // Order request for the Alipay channel; the resulting order string comes back
                // through onTakeVipAliReqComplete.
                takeVipAliReq.postRequest("1", id, "1", this);
            } else {
                if (takeVipWxReq == null) {
                    takeVipWxReq = new TakeVipWxReq();
                }
                // Order request for the WeChat channel; the order fields come back through
                // onTakeWxComplete.
                takeVipWxReq.postRequest("2", id, "1", TakeVipActivity.this);
            }
        }
    }

    /**
     * Expects at least two plans in the list, with the month plan at index 0 and the year plan at
     * index 1. It shows the unit price per month and the struck-through original amount. For
     * example, a unit price of 12 shows "￥12/月".
     */
    @Override
    public void onGetVipReqComplete(GetVipDataResult bean) {

        if (bean != null) {
            configLists1 = bean.getData().getConfigList().get(0);
            configLists2 = bean.getData().getConfigList().get(1);

            ((TakeVipLayoutBinding) binding()).tvMonthVip1.setText(bean.getData().getConfigList().get(0).getTitle());
            ((TakeVipLayoutBinding) binding()).tvMonthVip1Price.setText("￥" + bean.getData().getConfigList().get(0).getUnitPrice() + "/月");
            ((TakeVipLayoutBinding) binding()).tvMonthVip4.setText("原价" + bean.getData().getConfigList().get(0).getAmount() + "元");
            ((TakeVipLayoutBinding) binding()).tvMonthVip4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            ((TakeVipLayoutBinding) binding()).tvForeverVip1.setText(bean.getData().getConfigList().get(1).getTitle());

            ((TakeVipLayoutBinding) binding()).tvForeverVip2.setText("￥" + bean.getData().getConfigList().get(1).getUnitPrice() + "/月");
            ((TakeVipLayoutBinding) binding()).tvForeverVip4.setText("原价" + bean.getData().getConfigList().get(1).getAmount() + "元");
            ((TakeVipLayoutBinding) binding()).tvForeverVip4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            ((TakeVipLayoutBinding) binding()).tvForeverVip3.setText(bean.getData().getConfigList().get(1).getActualAmount() + "/两年");

            // Whether the coupon row and the original-price labels appear depends only on the
            // first plan's coupon amount.
            if (bean.getData().getConfigList().get(0).getCouponsAmount() == null) {
                ((TakeVipLayoutBinding) binding()).couponHintLayoutAccept.setVisibility(View.GONE);
                ((TakeVipLayoutBinding) binding()).tvMonthVip4.setVisibility(View.GONE);
                ((TakeVipLayoutBinding) binding()).tvForeverVip4.setVisibility(View.GONE);
            } else {
                ((TakeVipLayoutBinding) binding()).couponHintLayoutAccept.setVisibility(View.VISIBLE);
                ((TakeVipLayoutBinding) binding()).tvMonthVip4.setVisibility(View.VISIBLE);
                ((TakeVipLayoutBinding) binding()).tvForeverVip4.setVisibility(View.VISIBLE);
                ((TakeVipLayoutBinding) binding()).tvForeverVip3.setText(bean.getData().getConfigList().get(1).getActualAmount() + "/两年");
            }

            // Caches the plan list under "vip_config" so that onGetVipDataReqFail can show the
            // last known prices.
            Profile.get(getActivity()).setDataList(getActivity(), "vip_config", bean.getData().getConfigList());
        }
    }

    /**
     * Fills the same views from the cached plan list, with the same index-0 and index-1 layout as
     * the server list. When the cache is empty, it shows fixed labels instead.
     */
    @Override
    public void onGetVipDataReqFail() {
        List<ConfigList> configLists = null;
        configLists = Profile.get(getActivity()).getDataList(getActivity(), "vip_config", ConfigList.class);
        if (configLists.size() > 0) {
            configLists1 = configLists.get(0);
            configLists2 = configLists.get(1);

            ((TakeVipLayoutBinding) binding()).tvMonthVip1.setText(configLists.get(0).getTitle());
            ((TakeVipLayoutBinding) binding()).tvMonthVip1Price.setText("￥" + configLists.get(0).getUnitPrice() + "/月");
            ((TakeVipLayoutBinding) binding()).tvMonthVip4.setText("原价" + configLists.get(0).getAmount() + "元");
            ((TakeVipLayoutBinding) binding()).tvMonthVip4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            ((TakeVipLayoutBinding) binding()).tvForeverVip1.setText(configLists.get(1).getTitle());
            ((TakeVipLayoutBinding) binding()).tvForeverVip2.setText("￥" + configLists.get(1).getUnitPrice() + "/月");
            ((TakeVipLayoutBinding) binding()).tvForeverVip4.setText("原价" + configLists.get(1).getAmount() + "元");
            ((TakeVipLayoutBinding) binding()).tvForeverVip4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            ((TakeVipLayoutBinding) binding()).tvForeverVip3.setText(configLists.get(1).getActualAmount() + "/1年");

            if (configLists.get(0).getCouponsAmount() == null) {
                ((TakeVipLayoutBinding) binding()).couponHintLayoutAccept.setVisibility(View.GONE);
                ((TakeVipLayoutBinding) binding()).tvMonthVip4.setVisibility(View.GONE);
                ((TakeVipLayoutBinding) binding()).tvForeverVip4.setVisibility(View.GONE);
            } else {
                ((TakeVipLayoutBinding) binding()).couponHintLayoutAccept.setVisibility(View.VISIBLE);
                ((TakeVipLayoutBinding) binding()).tvMonthVip4.setVisibility(View.VISIBLE);
                ((TakeVipLayoutBinding) binding()).tvForeverVip4.setVisibility(View.VISIBLE);
                ((TakeVipLayoutBinding) binding()).tvForeverVip3.setText(configLists.get(1).getActualAmount() + "/两年");
            }
        } else {
            ((TakeVipLayoutBinding) binding()).tvMonthVip1.setText("购买1月");
            ((TakeVipLayoutBinding) binding()).tvMonthVip1Price.setText("￥ 35" + "/月");
            ((TakeVipLayoutBinding) binding()).tvMonthVip4.setVisibility(View.GONE);
            ((TakeVipLayoutBinding) binding()).tvForeverVip1.setText("购买2年");
            ((TakeVipLayoutBinding) binding()).tvForeverVip2.setText("￥ 3.95" + "/月");
            ((TakeVipLayoutBinding) binding()).tvForeverVip4.setVisibility(View.GONE);
            ((TakeVipLayoutBinding) binding()).tvForeverVip3.setText("95" + "/两年");
            ((TakeVipLayoutBinding) binding()).couponHintLayoutAccept.setVisibility(View.GONE);
        }
    }

    /**
     * Starts WeChat payment. On success it closes the page, sends five app messages so other
     * screens can reload, and sets the local VIP flag to 1 without waiting for the server.
     */
    public void payWxin(PayReq payReq) {
        WxpayUtil.weixinPay(payReq, new WxpayResultListener() {
            @Override
            public void payResult(PayResp payResp) {
                String result = payResp.prepayId;
                Toast.makeText(TakeVipActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                finish();
                BroadcastMessageMgr.getMgr(TakeVipActivity.this).sendAppMessage("UPDATE_MINE_FRAGMENT_USER_MSG");
                BroadcastMessageMgr.getMgr(TakeVipActivity.this).sendAppMessage("UPDATE_FILE_ITEM_DETAIL");
                BroadcastMessageMgr.getMgr(TakeVipActivity.this).sendAppMessage("UPDATE_RECHARGE_SUCCESS");
                BroadcastMessageMgr.getMgr(TakeVipActivity.this).sendAppMessage("UPDATE_TXT_VOICE_DATA");
                BroadcastMessageMgr.getMgr(TakeVipActivity.this).sendAppMessage("UPDATE_FILE_ITEM_DETAIL_DATA");
                ProfileApp.getInstance().setIsVip(1);
            }

            @Override
            public void onError(int errCode) {
                Toast.makeText(TakeVipActivity.this, "支付取消", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                Toast.makeText(TakeVipActivity.this, "支付失败,请重新支付", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void notSupport() {
                Toast.makeText(TakeVipActivity.this, "没有安装微信,或版本太低", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is
     * posted to mHandler so that the toasts and finish run on the main thread.
     */
    public void AliPay(final String tempStr) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask aliPay = new PayTask(TakeVipActivity.this);
                Map<String, String> result = aliPay.payV2(tempStr, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies the server's order fields into a WeChat PayReq. "Sign=WXPay" is the fixed package
     * value that the WeChat SDK expects for app payments.
     */
    @Override
    public void onTakeWxComplete(WxReq bean) {
        PayReq payReq = new PayReq();
        payReq.appId = bean.getAppid();
        payReq.partnerId = bean.getPartnerid();
        payReq.prepayId = bean.getPrepayid();
        payReq.nonceStr = bean.getNoncestr();
        payReq.timeStamp = bean.getTimestamp();
        payReq.packageValue = "Sign=WXPay";
        payReq.sign = bean.getSign();
        payWxin(payReq);
    }

    /**
     * When the WeChat order request fails, nothing is shown to the user.
     */
    @Override
    public void onTakeWxVipReqFail(String msg) {

    }

    /**
     * The body is the signed order string that AliPay passes to payV2.
     */
    @Override
    public void onTakeVipAliReqComplete(String body) {
        AliPay(body);
    }

    @Override
    public void onTakeAliVipReqFail(String msg) {

    }

    /**
     * A dialog is only shown while the activity is running, because showing a dialog on a
     * finishing activity throws a window token error.
     */
    @Override
    public void onCouponsReqComplete(CouponsResult bean) {
        if (ActivityUtil.isActivityRunning(getActivity())) {
            refreshShowData(bean);
        }
    }

    @Override
    public void onCouponsReqFail(String msg) {

    }

    /**
     * Builds a full-screen coupon dialog that cannot be dismissed by touching outside it. It
     * closes on cancel, when the countdown ends, or after a successful claim.
     */
    private void refreshShowData(CouponsResult bean) {
        View viewPop = getLayoutInflater().inflate(R.layout.dialog_new_coupon2, null);
        showCouponDialog = new AlertDialog.Builder(this, R.style.txcloud_normalDialog).create();
        // show() runs first so the dialog creates its default content; setContentView then
        // replaces that content with the coupon layout.
        showCouponDialog.show();
        showCouponDialog.setCanceledOnTouchOutside(false);
        Window window = showCouponDialog.getWindow();
        // Clearing this flag lets the dialog window take input method focus.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        if (window != null) {
            window.setContentView(viewPop);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.CENTER);
            window.setAttributes(params);
        }

        TextView tv_total_time_seconds = viewPop.findViewById(R.id.tv_total_time_seconds);
        ImageView okView = viewPop.findViewById(R.id.btn_ok);
        ImageView cancelView = viewPop.findViewById(R.id.btn_cancel);

        // The duration is read as seconds and the countdown ticks every 1000 ms. For example, "90"
        // gives 90000 ms; the first tick arrives just under that, so the text starts near "01:29".
        // The int cast applies to the milliseconds before the division.
        timer = new CountDownTimer(Integer.parseInt(bean.getData().getDuration()) * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                tv_total_time_seconds.setText(secToTime((int) millisUntilFinished / 1000));
            }

            // When the countdown expires, the dialog closes without claiming the coupon.
            public void onFinish() {
                showCouponDialog.dismiss();
            }
        }.start();

        // The claim request leaves the dialog open; onCouponsOkReqComplete dismisses it once the
        // server accepts.
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getCouponsOkReq == null) {
                    getCouponsOkReq = new GetCouponsOkReq();
                }
                getCouponsOkReq.postRequest(TakeVipActivity.this);

                DataReportReq dataReportReq = new DataReportReq();
                dataReportReq.postRequest("getCoupons", "", "");
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataReportReq dataReportReq = new DataReportReq();
                dataReportReq.postRequest("closeCouponsPage", "", "");
                showCouponDialog.dismiss();
                if (timer != null) {
                    timer.cancel();
                }
            }
        });
    }

    /**
     * Formats seconds as mm:ss under an hour and as hh:mm:ss from one hour up. For example, 75
     * gives "01:15", and 3725 gives minute 62, then hour 1, minute 2, second 5, so "01:02:05".
     * Zero or negative input gives "00:00", and more than 99 hours is capped at "99:59:59".
     */
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0) {
            return "00:00";
        } else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99) {
                    return "99:59:59";
                }
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * Pads 0–9 to two digits, so 5 becomes "05"; negative values and values of 10 or more are left
     * as plain digits.
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    /**
     * Cancels the timer and dismisses an open dialog so that neither outlives the activity, then
     * unregisters the refresh receiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if(showCouponDialog != null && showCouponDialog.isShowing()) showCouponDialog.dismiss();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
    }

    /**
     * Runs after a successful coupon claim. A logged-out user's coupon id is stored locally. The
     * dialog then closes and the plans are requested again so prices reflect the new coupon.
     */
    @Override
    public void onCouponsOkReqComplete(DefaultResultBean bean) {
        if (!ProfileApp.getInstance().isLogin()) {
            Profile.get(getActivity()).putCouponsData(bean.getData().getCouponsId());
        }
        ToastUtils.showSingleToast(this, "优惠券领取成功");
        showCouponDialog.dismiss();
        if (getVipDataCodeReq == null) {
            getVipDataCodeReq = new GetVipDataCodeReq();
        }
        getVipDataCodeReq.postRequest(this, this);
    }

    @Override
    public void onCouponsOkReqFail(String msg) {
    }

    @Override
    public void onNoshowDialog() {

    }

    /**
     * Tags Alipay result messages so mHandler can tell them apart from other messages.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created while the activity is constructed on the main thread, so it handles the payment
     * thread's result on the main looper.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为9000代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success follows the same steps as the WeChat path: five app messages,
                        // VIP flag set to 1, then the page closes.
                        ToastUtils.showSingleToast(TakeVipActivity.this, "支付成功");
                        BroadcastMessageMgr.getMgr(TakeVipActivity.this).sendAppMessage("UPDATE_MINE_FRAGMENT_USER_MSG");
                        BroadcastMessageMgr.getMgr(TakeVipActivity.this).sendAppMessage("UPDATE_FILE_ITEM_DETAIL");
                        BroadcastMessageMgr.getMgr(TakeVipActivity.this).sendAppMessage("UPDATE_RECHARGE_SUCCESS");
                        BroadcastMessageMgr.getMgr(TakeVipActivity.this).sendAppMessage("UPDATE_TXT_VOICE_DATA");
                        BroadcastMessageMgr.getMgr(TakeVipActivity.this).sendAppMessage("UPDATE_FILE_ITEM_DETAIL_DATA");
                        ProfileApp.getInstance().setIsVip(1);
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 8000: 支付结果确认中
                        ToastUtils.showSingleToast(TakeVipActivity.this, "支付结果确认中...");
                        // The page closes, but the VIP flag is not set and no refresh messages are
                        // sent.
                        finish();
                    } else {
                        // Any other status keeps the page open so the user can retry or switch
                        // channel.
                        ToastUtils.showSingleToast(TakeVipActivity.this, "支付失败，请重新支付或者选择其他支付方式");
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

}
