/*
 * Fragment screen that turns commands from its view model into feature launches: realtime
 * transcription, text to speech, the audio tools, the VIP purchase screen, and video or audio
 * imports. The fragment registers itself as the view model's ToolFragmentCommands target, and the
 * view model is bound to the layout. Most commands post a usage report first. Storage-dependent
 * commands check the read/write pair; when it is missing, a shared describe dialog explains before
 * a PermissionOperate singleton requests it. Its outcome returns through a PermissionGrant
 * callback, which runs the action or, on a final denial, offers system settings. A local broadcast
 * refreshes the VIP banner.
 */
package com.xj.tool.trans.ui.fragment.tool;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.idst.nui.CommonUtils;
import com.xj.tool.trans.R;
import com.xj.tool.trans.app.ProfileApp;
import com.xj.tool.trans.base.BaseFragment;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.databinding.FragmentTool2Binding;
import com.xj.tool.trans.network.req.datareport.DataReportReq;
import com.xj.tool.trans.permission.PermissionUtil;
import com.xj.tool.trans.tool.FileUtils;
import com.xj.tool.trans.ui.activity.FileItemDetailActivity;
import com.xj.tool.trans.ui.activity.core.AudioRealTimeTranscriberActivity;
import com.xj.tool.trans.ui.activity.importfile.ImportAudioActivity;
import com.xj.tool.trans.ui.activity.takevip.TakeVipActivity;
import com.xj.tool.trans.ui.activity.txt2voice.TxtToVoiceActivity;
import com.xj.tool.trans.ui.activity.voicetool.AudioToolActivity;
import com.xj.tool.trans.ui.dialog.PermissionDescribeDialog;
import com.xj.tool.trans.ui.toast.ToastUtils;
import com.xj.tool.trans.ui.util.ActivityUtil;
import com.xj.tool.trans.ui.util.PermissionGrantCallToOther;
import com.xj.tool.trans.ui.util.PermissionGrantCallVideoToAudio;
import com.xj.tool.trans.ui.util.PermissionGrantCallVideoback;
import com.xj.tool.trans.ui.util.PermissionGrantCallback;
import com.xj.tool.trans.ui.util.PermissionGrantCut;
import com.xj.tool.trans.ui.util.PermissionOperateCut;
import com.xj.tool.trans.ui.util.PermissionOperateManager;
import com.xj.tool.trans.ui.util.PermissionOperateToOther;
import com.xj.tool.trans.ui.util.PermissionOperateVideoToAudio;
import com.xj.tool.trans.ui.util.PermissionOperateVideoToText;

public class ToolsFragment extends BaseFragment<FragmentTool2Binding, ToolFragmentModel> implements ToolFragmentCommands,
        PermissionGrantCallVideoback, PermissionGrantCallVideoToAudio, PermissionGrantCallToOther, PermissionGrantCallback, PermissionGrantCut{

    /**
     * The storage read and write pair; every permission check, request and grant result in this
     * class uses this same array, so changing it changes all of the permission flows at once.
     */
    private String[] PERMISSION_REALTIME_AUDIO_TRANSCRIBER = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Created lazily by videoText and videoAudio, separate from the instance returned by
     * getViewModel(); onActivityResult uses its non-null state as the gate for both video
     * branches.
     */
    private ToolFragmentModel toolFragmentModel;
    /**
     * Request code for the realtime transcriber, matched in onActivityResult to open the saved
     * item.
     */
    public static final int REQUEST_REALTIME_TRANSCRIBER = 0x0001;

    /**
     * Shared by showPermissionDialog and showSetPermissionDialog; each call replaces the button
     * text and callback, so the last caller decides what OK does.
     */
    private PermissionDescribeDialog mPermissionDescribeDialog;

    /**
     * Arguments are an empty Bundle; nothing in this class reads them.
     */
    public static ToolsFragment newInstance(){
        Bundle args = new Bundle();
        ToolsFragment fragment = new ToolsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tool2;
    }

    @Override
    public void init() {
        boolean ret = CommonUtils.copyAssetsData(getActivity());
        // If the asset copy fails, init returns before any wiring: the view model gets no command
        // target or handler, the binding gets no model, no receiver is registered and the banner
        // image is not set.
        if (!ret) {
            return;
        }
        // Makes this fragment the target of the command methods below, such as audioToText and
        // videoToText.
        getViewModel().setToolFragmentCommands(this);
        getViewModel().setSafeHandler(getHandler());
        binding().setModel(getViewModel());
        // Refreshes the banner whenever the UPDATE_MINE_FRAGMENT_USER_MSG local broadcast arrives;
        // unregistered in onDestroy.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(
                refreshReceiver, new IntentFilter("UPDATE_MINE_FRAGMENT_USER_MSG"));

        getViewModel().importSuccess.observe(this, new Observer<FileItem>() {
            @Override
            public void onChanged(final FileItem fileItem) {
                // Closes the progress dialog opened by startImport, then opens the detail screen
                // for the imported item.
                hideProgress();
                FileItemDetailActivity.start(getActivity(), fileItem, true);
            }
        });
        getViewModel().importFailed.observe(this, new Observer<Integer>() {
            // Failures are observed but cause no UI change here.
            @Override
            public void onChanged(Integer integer) {
            }
        });
        // Sets the banner once at start-up; later changes arrive through refreshReceiver.
        updateUserMsg();
    }

    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateUserMsg();
        }
    };

    private void updateUserMsg(){
        // VIP users get the recharge image and others the banner button image; ProfileApp is read
        // at call time, so each broadcast picks up the current status.
        if (ProfileApp.getInstance().isVip()){
            binding().vipIv.setImageResource(R.mipmap.is_vip_recharge);
        }else{
            binding().vipIv.setImageResource(R.mipmap.mine_big_banner_button);
        }
    }

    @Override
    public void safeHandleMessage(Message message) {
    }

    @Override
    public void audioToText() {
        // Started for a result so that onActivityResult can open the saved item once the
        // transcriber finishes.
        new DataReportReq().postRequest("transcriber","","");
        Intent intent = new Intent(getActivity(), AudioRealTimeTranscriberActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent,REQUEST_REALTIME_TRANSCRIBER);
    }

    @Override
    public void videoToSpeech() {
        new DataReportReq().postRequest("videoToVoice","","");
        // With both storage permissions already granted, the video-to-audio request runs at once;
        // otherwise the describe dialog opens with type "2", and its OK runs the same request
        // through startTwoPermission.
        int readsd = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int writesd = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(readsd == PackageManager.PERMISSION_GRANTED && writesd == PackageManager.PERMISSION_GRANTED){
            PermissionOperateVideoToAudio.getInstance().requestPermission(getActivity(),this,PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
        }else {
            showPermissionDialog("2");
        }
    }

    @Override
    public void videoToText() {
        new DataReportReq().postRequest("videoToText","","");
        // Same check as videoToSpeech; when a permission is missing, the dialog type "1" leads OK
        // to startPermission, the video-to-text request.
        int readsd = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int writesd = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(readsd == PackageManager.PERMISSION_GRANTED && writesd == PackageManager.PERMISSION_GRANTED){
            PermissionOperateVideoToText.getInstance().requestPermission(getActivity(),this,PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
        }else {
            showPermissionDialog("1");
        }
    }

    @Override
    public void textToSpeech() {
        // No usage report is posted here, unlike most other launches.
        Intent intent = new Intent(getActivity(), TxtToVoiceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void audioImport() {
        new DataReportReq().postRequest("importAudio","","");
        // Same check again; dialog type "5" leads OK to the import request, whose grant path ends
        // in toImportAudioActivity.
        int readsd = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int writesd = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(readsd == PackageManager.PERMISSION_GRANTED && writesd == PackageManager.PERMISSION_GRANTED){
            PermissionOperateManager.getInstance().requestPermission(getActivity(),this,PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
        }else {
            showPermissionDialog("5");
        }
    }

    @Override
    public void audioSegmentation() {
        new DataReportReq().postRequest("audioSegment","","");
        // The audio tools share AudioToolActivity and differ only in the isCutAudio extra: "3"
        // here, "2" for cropping and "1" for format conversion.
        Intent intentVideo = new Intent(getActivity(), AudioToolActivity.class);
        intentVideo.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentVideo.putExtra("isCutAudio","3");
        startActivity(intentVideo);
    }

    @Override
    public void audioCropping() {
        new DataReportReq().postRequest("audioCut","","");
        Intent intentVideo = new Intent(getActivity(), AudioToolActivity.class);
        intentVideo.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentVideo.putExtra("isCutAudio","2");
        startActivity(intentVideo);
    }

    @Override
    public void audioMerging() {
        // Only shows a toast; nothing is reported or started. manyLanguageTrans behaves the same
        // way.
        ToastUtils.showSingleToast(getActivity(),"研发中，敬请期待");
    }

    @Override
    public void formatConversion() {
        new DataReportReq().postRequest("audioFormat","","");
        Intent intentVideo = new Intent(getActivity(), AudioToolActivity.class);
        intentVideo.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentVideo.putExtra("isCutAudio","1");
        startActivity(intentVideo);
    }

    @Override
    public void manyLanguageTrans() {
        ToastUtils.showSingleToast(getActivity(),"研发中，敬请期待");
    }

    /**
     * One dialog instance is reused, and the callback is replaced on every call, so OK acts on the
     * latest type. Types "1" to "4" map to the four start*Permission methods, "5" to the import
     * request. Any other value makes OK do nothing.
     */
    private void showPermissionDialog(String type) {
        // Created on first use with the current activity and kept for later calls.
        if (mPermissionDescribeDialog == null) {
            mPermissionDescribeDialog = new PermissionDescribeDialog(getActivity());
        }
        mPermissionDescribeDialog.setIsVisible("2");
        mPermissionDescribeDialog.setSingleBtn(false)
                .setRightBtnText(getString(R.string.ok))
                .setCallback(new PermissionDescribeDialog.PermissionDescribeDialogCallback() {
                    @Override
                    public void onPermissionDescribeDialogOk() {
                        if(type.equals("1")){
                            startPermission();
                        }else if(type.equals("2")){
                            startTwoPermission();
                        }else if(type.equals("3")){
                            startThreePermission();
                        }else if (type.equals("4")){
                            startFourPermission();
                        }else if (type.equals("5")){
                            PermissionOperateManager.getInstance().requestPermission(getActivity(),ToolsFragment.this,PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
                        }
                    }

                    @Override
                    public void onPermissionDescribeDialogCancel() {

                    }
                })
                .show();

    }
    /**
     * Each helper passes this fragment, which implements every PermissionGrant callback, so the
     * operator can report back through whichever callback it uses.
     */
    private void startPermission(){
        PermissionOperateVideoToText.getInstance().requestPermission(getActivity(),this,PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
    }
    private void startTwoPermission(){
        PermissionOperateVideoToAudio.getInstance().requestPermission(getActivity(),this,PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
    }
    private void startThreePermission(){
        PermissionOperateToOther.getInstance().requestPermission(getActivity(),this,PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
    }
    private void startFourPermission(){
        PermissionOperateCut.getInstance().requestPermission(getActivity(),this,PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
    }

    private void videoText(){
        // Ensures the app root directory exists, then has the lazily created local model start
        // video selection for transcription, with this fragment as host.
        FileUtils.createRootDir(getActivity());
        if (toolFragmentModel == null){
            toolFragmentModel = new ToolFragmentModel();
        }
        toolFragmentModel.selectVideoToText(this);
    }
    private void videoAudio(){
        // Same as videoText, but asks the local model to select a video for audio extraction.
        FileUtils.createRootDir(getActivity());
        if (toolFragmentModel == null){
            toolFragmentModel = new ToolFragmentModel();
        }
        toolFragmentModel.selectVideoToAudio(this);
    }
    private void voiceToOtherData(){
        // Same report and launch as formatConversion, reached here after a permission grant.
        new DataReportReq().postRequest("audioFormat","","");
        Intent intentVideo = new Intent(getActivity(), AudioToolActivity.class);
        intentVideo.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentVideo.putExtra("isCutAudio","1");
        startActivity(intentVideo);
    }
    private void voicecutdata(){
        // Same report and launch as audioCropping, reached here after a permission grant.
        new DataReportReq().postRequest("audioCut","","");
        Intent intentVideo = new Intent(getActivity(), AudioToolActivity.class);
        intentVideo.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentVideo.putExtra("isCutAudio","2");
        startActivity(intentVideo);
    }

    @Override
    public void startImport() {
        // Closed again by stopShow or by the importSuccess observer in init.
        showProgressDialog("视频导入中");
    }

    @Override
    public void stopShow() {
        hideProgress();
    }

    @Override
    public void openVip() {
        // Reports the VIP tap before opening the purchase screen.
        new DataReportReq().postRequest("utilActiveVip","","");
        Intent intent = new Intent(getActivity(), TakeVipActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled; results with any other code are ignored for every request
        // code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_REALTIME_TRANSCRIBER) {
                // The transcriber returns its saved item under file_item; a null item opens
                // nothing, otherwise the detail screen gets the same item plus translator_save set
                // to true.
                FileItem fileItem = (FileItem) data.getSerializableExtra("file_item");
                if (fileItem != null) {
                    Intent intent = new Intent(getActivity(), FileItemDetailActivity.class);
                    intent.putExtra("file_item",fileItem);
                    intent.putExtra("translator_save",true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
            // video chosen for audio extraction
            else if (requestCode == 10111){
                // Handled only if videoAudio created the local model in this fragment's life; the
                // returned data goes to the bound view model tagged videoToAudio.
                if(toolFragmentModel != null){
                    getViewModel().onActivityResult(getContext(),data,"videoToAudio");
                }
            // video chosen for transcription
            }else if (requestCode == 10112){
                // Same gate on the local model; the data goes to the bound view model tagged
                // videoToText.
                if(toolFragmentModel != null){
                    getViewModel().onActivityResult(getContext(),data,"videoToText");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so the receiver stops getting broadcasts once the
        // fragment is destroyed.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onPermissionGrantVideo(boolean success) {
        // The success flag is not read; PermissionUtil checks the storage pair again instead.
        // Nothing runs unless the activity is still running, and a denial opens the settings
        // dialog only when isFinalResult is true, so a denial that is not final shows nothing.
        final FragmentActivity activity = getActivity();
        if (ActivityUtil.isActivityRunning(activity)){
            PermissionUtil.getNecessaryPermissionsGrantResult(activity, (requestCode, granted, isFinalResult) -> {
                if (granted){
                    videoText();
                } else {
                    if (isFinalResult){
                        showSetPermissionDialog();
                    }
                }
            }, PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
        }
    }

    /**
     * Reuses the describe dialog but swaps in the settings button label and an OK that opens the
     * system permission settings, replacing any callback set by showPermissionDialog.
     */
    private void showSetPermissionDialog() {
        if (mPermissionDescribeDialog == null) {
            mPermissionDescribeDialog = new PermissionDescribeDialog(getActivity());
        }
        mPermissionDescribeDialog.setIsVisible("2");
        mPermissionDescribeDialog.setSingleBtn(false)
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

    @Override
    public void onPermissionGrantVideoToAudio(boolean success) {
        // Same flow as onPermissionGrantVideo, running videoAudio once granted.
        final FragmentActivity activity = getActivity();
        if (ActivityUtil.isActivityRunning(activity)){
            PermissionUtil.getNecessaryPermissionsGrantResult(activity, (requestCode, granted, isFinalResult) -> {
                if (granted){
                    videoAudio();
                } else {
                    if (isFinalResult){
                        showSetPermissionDialog();
                    }
                }
            }, PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
        }
    }

    @Override
    public void onPermissionGrantToOther(boolean success) {
        // Same flow, running voiceToOtherData, the format conversion launch, once granted.
        final FragmentActivity activity = getActivity();
        if (ActivityUtil.isActivityRunning(activity)){
            PermissionUtil.getNecessaryPermissionsGrantResult(activity, (requestCode, granted, isFinalResult) -> {
                if (granted){
                    voiceToOtherData();
                } else {
                    if (isFinalResult){
                        showSetPermissionDialog();
                    }
                }
            }, PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
        }
    }

    @Override
    public void onPermissionGrantCut(boolean success) {
        // Same flow, running voicecutdata, the cropping launch, once granted.
        final FragmentActivity activity = getActivity();
        if (ActivityUtil.isActivityRunning(activity)){
            PermissionUtil.getNecessaryPermissionsGrantResult(activity, (requestCode, granted, isFinalResult) -> {
                if (granted){
                    voicecutdata();
                } else {
                    if (isFinalResult){
                        showSetPermissionDialog();
                    }
                }
            }, PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
        }
    }

    @Override
    public void onPermissionGrant(boolean success) {
        // Same flow, opening the import screen through toImportAudioActivity once granted.
        final FragmentActivity activity = getActivity();
        if (ActivityUtil.isActivityRunning(activity)){
            PermissionUtil.getNecessaryPermissionsGrantResult(activity, (requestCode, allGranted, isFinalResult) -> {
                if (allGranted) {
                    toImportAudioActivity();
                } else {
                    if (isFinalResult) {
                        showSetPermissionDialog();
                    }
                }
            }, PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
        }
    }

    private void toImportAudioActivity(){
        // Creates the root directory before the import screen opens, and passes
        // home_or_file_import as true.
        FileUtils.createRootDir(getActivity());
        Intent intent = new Intent(getActivity(), ImportAudioActivity.class);
        intent.putExtra("home_or_file_import",true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
