/*
 * Runs a tools screen whose buttons call back into this fragment. Each storage-using tool first
 * checks the read and write external storage permissions. It then either calls the matching
 * permission helper at once or shows an explanation dialog whose OK button makes the same call.
 * The fragment passes itself to those helpers as the grant callback, and each onPermissionGrant
 * method re-checks through PermissionUtil before starting the tool. Video imports come back
 * through onActivityResult and view-model LiveData, and a local broadcast keeps the VIP buy button
 * in step with the profile.
 */
package com.xj.tool.trans.ui.fragment.tool;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.idst.nui.CommonUtils;
import com.xj.tool.trans.R;
import com.xj.tool.trans.app.ProfileApp;
import com.xj.tool.trans.base.BaseFragment;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.databinding.FragmentToolsBinding;
import com.xj.tool.trans.network.req.datareport.DataReportReq;
import com.xj.tool.trans.permission.PermissionUtil;
import com.xj.tool.trans.tool.FileUtils;
import com.xj.tool.trans.ui.activity.FileItemDetailActivity;
import com.xj.tool.trans.ui.activity.takevip.TakeVipActivity;
import com.xj.tool.trans.ui.activity.txt2voice.TxtToVoiceActivity;
import com.xj.tool.trans.ui.activity.voicetool.AudioToolActivity;
import com.xj.tool.trans.ui.dialog.PermissionDescribeDialog;
import com.xj.tool.trans.ui.toast.ToastUtils;
import com.xj.tool.trans.ui.util.ActivityUtil;
import com.xj.tool.trans.ui.util.PermissionGrantCallToOther;
import com.xj.tool.trans.ui.util.PermissionGrantCallVideoToAudio;
import com.xj.tool.trans.ui.util.PermissionGrantCallVideoback;
import com.xj.tool.trans.ui.util.PermissionGrantCut;
import com.xj.tool.trans.ui.util.PermissionOperateCut;
import com.xj.tool.trans.ui.util.PermissionOperateToOther;
import com.xj.tool.trans.ui.util.PermissionOperateVideoToAudio;
import com.xj.tool.trans.ui.util.PermissionOperateVideoToText;

public class ToolFragment extends BaseFragment<FragmentToolsBinding, ToolFragmentModel>
        implements ToolFragmentCommands, PermissionGrantCallVideoback, PermissionGrantCallVideoToAudio, PermissionGrantCallToOther, PermissionGrantCut {
    /**
     * Created lazily and shared by the explanation prompt and the settings prompt. Each show call
     * replaces its button text and callback, so only the latest prompt's callback is active.
     */
    private PermissionDescribeDialog mPermissionDescribeDialog;

    /**
     * Every tool requests the same two storage permissions, whichever helper handles the request.
     */
    private String[] PERMISSION_REALTIME_AUDIO_TRANSCRIBER = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Gives the fragment an empty argument bundle, so getArguments() is non-null but carries no
     * keys.
     */
    public static ToolFragment newInstance() {

        Bundle args = new Bundle();

        ToolFragment fragment = new ToolFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tools;
    }

    @Override
    public void safeHandleMessage(Message msg) {

    }

    /**
     * If copying the asset data through CommonUtils fails, init stops before any wiring. The view
     * model then has no command target or handler, the binding gets no model and the receiver is
     * not registered. Otherwise the view model receives its command target and handler before the
     * layout binding receives the model.
     */
    @Override
    public void init() {
        boolean init = CommonUtils.copyAssetsData(getActivity());
        if (!init) {
            return;
        }
        getViewModel().setToolFragmentCommands(this);
        getViewModel().setSafeHandler(getHandler());
        binding().setModel(getViewModel());
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver, new IntentFilter("UPDATE_MINE_FRAGMENT_USER_MSG"));

        // A successful import closes the progress dialog that startImport opened, then opens the
        // detail screen for the imported item with true as the third argument.
        getViewModel().importSuccess.observe(this, new Observer<FileItem>() {
            @Override
            public void onChanged(FileItem fileItem) {
                hideProgress();
                FileItemDetailActivity.start(getActivity(), fileItem, true);
            }
        });
        getViewModel().importFailed.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer usesLimit) {

            }
        });
        // Sets the buy button once during init; later changes arrive through refreshReceiver.
        updateUserMsg();
    }

    /**
     * Registered in init for the UPDATE_MINE_FRAGMENT_USER_MSG local broadcast and unregistered in
     * onDestroy. Each such broadcast re-reads the VIP flag and nothing else.
     */
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateUserMsg();
        }
    };

    /**
     * VIP users get GONE, so the button is hidden and takes no layout space; all other users see
     * it.
     */
    private void updateUserMsg() {
        binding().btnBuy.setVisibility(ProfileApp.getInstance().isVip() ? View.GONE : View.VISIBLE);
    }

    /**
     * Kept apart from getViewModel(). It stays null until videoText or videoAudio creates it, and
     * onActivityResult uses that as its guard.
     */
    private ToolFragmentModel toolFragmentModel;

    /**
     * Reports the tap, then goes through the video-to-text helper. If both storage permissions are
     * already granted, the helper is called at once. Otherwise the explanation dialog opens with
     * type 1, and its OK button reaches the same call through startPermission.
     */
    @Override
    public void videoToText() {
        new DataReportReq().postRequest("videoToText", "", "");
        int permission1 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int permission2 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission1 == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED) {
           //已经授权过
            PermissionOperateVideoToText.getInstance().requestPermission(getActivity(), this,
                    PERMISSION_REALTIME_AUDIO_TRANSCRIBER);

        } else {
            showPermissionDialog("1");
        }
    }


    /**
     * The type string picks what OK calls: 1 for video to text, 2 for video to audio, 3 for
     * voiceToOther and 4 for voiceCut. Any other value makes OK do nothing, and cancel never does
     * anything.
     */
    private void showPermissionDialog(String type) {
        if (mPermissionDescribeDialog == null) {
            mPermissionDescribeDialog = new PermissionDescribeDialog(getActivity());
        }

        mPermissionDescribeDialog.setIsVisible("2");
        mPermissionDescribeDialog
                .setSingleBtn(false)
                .setRightBtnText(getString(R.string.ok))
                .setCallback(new PermissionDescribeDialog.PermissionDescribeDialogCallback() {
                    @Override
                    public void onPermissionDescribeDialogOk() {
                        if (type.equals("1")) {

                            startPermission();
                        } else if (type.equals("2")) {
                            startTwoPermission();
                        } else if (type.equals("3")) {
                            startThreePermission();
                        } else if (type.equals("4")) {
                            startFourPermission();
                        }
                    }

                    @Override
                    public void onPermissionDescribeDialogCancel() {
                        //没有任何操作
                    }
                })
                .show();
    }

    /**
     * The four starters differ only in the helper singleton. Each passes this fragment as the
     * grant callback, together with the shared permission array.
     */
    private void startPermission() {
        PermissionOperateVideoToText.getInstance().requestPermission(getActivity(), this,
                PERMISSION_REALTIME_AUDIO_TRANSCRIBER);

    }

    private void startTwoPermission() {
        PermissionOperateVideoToAudio.getInstance().requestPermission(getActivity(), this,
                PERMISSION_REALTIME_AUDIO_TRANSCRIBER);

    }

    private void startThreePermission() {
        PermissionOperateToOther.getInstance().requestPermission(getActivity(), this,
                PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
    }

    private void startFourPermission() {
        PermissionOperateCut.getInstance().requestPermission(getActivity(), this,
                PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
    }

    /**
     * Runs only after a grant is confirmed. It makes sure the root directory exists before handing
     * the video-to-text selection to toolFragmentModel, creating that model on first use.
     */
    private void videoText() {
        FileUtils.createRootDir(getActivity());
        if (toolFragmentModel == null) {
            toolFragmentModel = new ToolFragmentModel();
        }
        toolFragmentModel.selectVideoToText(this);
    }

    /**
     * Needs no storage check and posts no event; it opens TxtToVoiceActivity straight away.
     */
    @Override
    public void textToVoice() {
        Intent intent = new Intent(getActivity(), TxtToVoiceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Follows the same flow as videoToText, with its own event name and helper; dialog type 2
     * leads to startTwoPermission.
     */
    @Override
    public void videoToAudio() {
        new DataReportReq().postRequest("videoToVoice", "", "");
        int permission1 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int permission2 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission1 == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED) {

            PermissionOperateVideoToAudio.getInstance().requestPermission(getActivity(), this,
                    PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
        } else {
            showPermissionDialog("2");
        }
    }

    /**
     * Mirrors videoText for the audio path, so the same lazily created model serves both video
     * tools.
     */
    private void videoAudio() {
        FileUtils.createRootDir(getActivity());
        if (toolFragmentModel == null) {
            toolFragmentModel = new ToolFragmentModel();
        }
        toolFragmentModel.selectVideoToAudio(this);
    }

    /**
     * Unlike the video tools, this posts no event on the tap. The audioFormat event is sent only
     * after the grant, in voiceToOtherData.
     */
    @Override
    public void voiceToOther() {
        int permission1 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int permission2 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission1 == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED) {
            PermissionOperateToOther.getInstance().requestPermission(getActivity(), this,
                    PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
        } else {
            showPermissionDialog("3");
        }
    }

    /**
     * AudioToolActivity receives its mode in the string extra isCutAudio: 1 here, 2 from
     * voicecutdata and 3 from voiceCutDelete.
     */
    private void voiceToOtherData() {
        new DataReportReq().postRequest("audioFormat", "", "");
        Intent intent = new Intent(getActivity(), AudioToolActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isCutAudio", "1");
        startActivity(intent);
    }

    /**
     * Only reports the tap and shows a fixed notice; it opens no screen.
     */
    @Override
    public void voiceTotal() {
        new DataReportReq().postRequest("audioMerge", "", "");
        ToastUtils.showSingleToast(getActivity(), "研发中，敬请期待");
    }

    /**
     * As with voiceToOther, the event is posted only after the grant, in voicecutdata.
     */
    @Override
    public void voiceCut() {
        int permission1 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int permission2 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission1 == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED) {
            PermissionOperateCut.getInstance().requestPermission(getActivity(), this,
                    PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
        } else {
            showPermissionDialog("4");
        }
    }

    private void voicecutdata() {
        new DataReportReq().postRequest("audioCut", "", "");
        Intent intent = new Intent(getActivity(), AudioToolActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isCutAudio", "2");
        startActivity(intent);

    }

    /**
     * Opens the same activity in mode 3 without any storage check of its own.
     */
    @Override
    public void voiceCutDelete() {
        new DataReportReq().postRequest("audioSegment", "", "");
        Intent intent = new Intent(getActivity(), AudioToolActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isCutAudio", "3");
        startActivity(intent);
    }

    /**
     * startImport and stopShow let the view model show and hide the import progress dialog through
     * the command interface.
     */
    @Override
    public void startImport() {
        showProgressDialog("视频导入中");
    }

    @Override
    public void stopShow() {
        hideProgress();
    }

    /**
     * Reports the tap, then opens TakeVipActivity, the same target that voiceTrans uses.
     */
    @Override
    public void openVip() {
        new DataReportReq().postRequest("utilActiveVip", "", "");
        Intent intent = new Intent(getActivity(), TakeVipActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Shows the fixed notice and then still opens TakeVipActivity, without posting any event.
     */
    @Override
    public void voiceTrans() {
        ToastUtils.showSingleToast(getActivity(), "研发中，敬请期待");
        Intent intent = new Intent(getActivity(), TakeVipActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void voiceRecoard() {
        ToastUtils.showSingleToast(getActivity(), "研发中，敬请期待");
    }

    /**
     * Routes results by request code: 10112 goes to the videoToText path and 10111 to the
     * videoToAudio path, each tagged with that source string for the view model. Results pass only
     * once toolFragmentModel exists, that is, after videoText or videoAudio has run in this
     * instance. resultCode is not checked here, and any other code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 10112:
                if (toolFragmentModel != null) {
                    getViewModel().onActivityResult(getActivity(), data, "videoToText");
                }
                break;
            case 10111:
                if (toolFragmentModel != null) {
                    getViewModel().onActivityResult(getActivity(), data, "videoToAudio");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Pairs with the registration in init; the unregistration happens after super.onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
    }

    /**
     * grantAllOrNot is not read; PermissionUtil re-checks the shared array and makes the decision.
     * The method returns early if the activity is no longer running. If access is granted, it goes
     * on to videoText. If access is denied with never-ask-again, it offers the settings dialog. If
     * access is denied otherwise, nothing happens and the user can tap again.
     */
    @Override
    public void onPermissionGrantVideo(boolean grantAllOrNot) {
        FragmentActivity activity = getActivity();
        if (!ActivityUtil.isActivityRunning(activity)) {
            return;
        }
        PermissionUtil.getNecessaryPermissionsGrantResult(activity,
                (fromReqCode, isGrantNess, isNeverShowAgain) -> {
                    if (isGrantNess) {
                        videoText();
                    } else {
                        if (isNeverShowAgain) {
                            showSetPermissionDialog();
                        }
                    }
                }, PERMISSION_REALTIME_AUDIO_TRANSCRIBER);

    }

    /**
     * Reuses the shared dialog with a settings button label. Its OK calls
     * PermissionUtil.startPermissionSettingActivity, and its cancel does nothing.
     */
    private void showSetPermissionDialog() {
        if (mPermissionDescribeDialog == null) {
            mPermissionDescribeDialog = new PermissionDescribeDialog(getActivity());
        }
        mPermissionDescribeDialog.setIsVisible("2");
        mPermissionDescribeDialog
                .setSingleBtn(false)
                .setRightBtnText(getString(R.string.dialog_to_set))
                .setCallback(new PermissionDescribeDialog.PermissionDescribeDialogCallback() {
                    @Override
                    public void onPermissionDescribeDialogOk() {
                        PermissionUtil.startPermissionSettingActivity(getActivity());
                    }

                    @Override
                    public void onPermissionDescribeDialogCancel() {
                    }
                })
                .show();
    }

    /**
     * Makes the same decision as onPermissionGrantVideo, but a grant continues to videoAudio.
     */
    @Override
    public void onPermissionGrantVideoToAudio(boolean grantAllOrNot) {
        FragmentActivity activity = getActivity();
        if (!ActivityUtil.isActivityRunning(activity)) {
            return;
        }
        PermissionUtil.getNecessaryPermissionsGrantResult(activity,
                (fromReqCode, isGrantNess, isNeverShowAgain) -> {
                    if (isGrantNess) {
                        videoAudio();
                    } else {
                        if (isNeverShowAgain) {
                            showSetPermissionDialog();
                        }
                    }
                }, PERMISSION_REALTIME_AUDIO_TRANSCRIBER);

    }

    /**
     * Makes the same decision as onPermissionGrantVideo, but a grant continues to
     * voiceToOtherData, which opens the audio tool in mode 1.
     */
    @Override
    public void onPermissionGrantToOther(boolean grantAllOrNot) {
        FragmentActivity activity = getActivity();
        if (!ActivityUtil.isActivityRunning(activity)) {
            return;
        }
        PermissionUtil.getNecessaryPermissionsGrantResult(activity,
                (fromReqCode, isGrantNess, isNeverShowAgain) -> {
                    if (isGrantNess) {
                        voiceToOtherData();
                    } else {
                        if (isNeverShowAgain) {
                            showSetPermissionDialog();
                        }
                    }
                }, PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
    }

    /**
     * Makes the same decision as onPermissionGrantVideo, but a grant continues to voicecutdata,
     * which opens the audio tool in mode 2.
     */
    @Override
    public void onPermissionGrantCut(boolean grantAllOrNot) {
        FragmentActivity activity = getActivity();
        if (!ActivityUtil.isActivityRunning(activity)) {
            return;
        }
        PermissionUtil.getNecessaryPermissionsGrantResult(activity,
                (fromReqCode, isGrantNess, isNeverShowAgain) -> {
                    if (isGrantNess) {
                        voicecutdata();
                    } else {
                        if (isNeverShowAgain) {
                            showSetPermissionDialog();
                        }
                    }
                }, PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
    }
}
