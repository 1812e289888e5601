/*
 * Builds four ImportFileListFragment tabs that share the screen's ImportFileModel, then starts a
 * FullAudioScanner whose query result fills them in a fixed order. Typing in the search box
 * re-runs the query with the trimmed keyword. The file-system action, routed from the model
 * through ImportAudioCommands, opens FileManagerActivity and turns the returned path into an
 * import request. The model reports the outcome through importSuccess and importFailed, which
 * close the progress dialog that startImport opened. The scanner is created in initData and
 * released in onDestroy.
 */
package com.xj.tool.trans.ui.activity.importfile;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.xj.tool.trans.R;
import com.xj.tool.trans.base.BaseActivity;
import com.xj.tool.trans.base.adapter.FragmentAdapter;
import com.xj.tool.trans.databinding.ActivityImportAudioOtherBinding;
import com.xj.tool.trans.tool.FileUtils;
import com.xj.tool.trans.tool.TimeTool;
import com.xj.tool.trans.tool.scan.bean.EnScanStatus;
import com.xj.tool.trans.tool.scan.bean.ScanFile;
import com.xj.tool.trans.tool.scan.callback.AudioScannerCallback;
import com.xj.tool.trans.tool.scan.filescan.FullAudioScanner;
import com.xj.tool.trans.ui.activity.main.MainActivity;
import com.xj.tool.trans.ui.toast.ToastUtils;
import com.yl.lib.privacy_replace.PrivacyFile;

import java.util.ArrayList;
import java.util.List;

/**
 * 导入音频: scanned audio in WeChat, QQ, recorder and other tabs, or a file picked in the file
 * system. A finished import goes back to MainActivity as "import_success".
 */
public class ImportAudioActivity extends BaseActivity<ActivityImportAudioOtherBinding, ImportFileModel>
        implements ImportAudioCommands, AudioScannerCallback, TextWatcher {

    private static final int REQUEST_FILE_SYSTEM = 1;

    private final List<ImportFileListFragment> mFragments = new ArrayList<>();
    private FullAudioScanner mScanner;
    /**
     * Read from the launch intent and passed back to MainActivity unchanged.
     */
    private boolean isHome;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_import_audio_other;
    }

    @Override
    public void initData() {
        isHome = getIntent().getBooleanExtra("home_or_file_import", false);
        // The model gets its commands and handler before the binding or any fragment can trigger
        // it.
        getViewModel().setCommands(this);
        getViewModel().setSafeHandler(getHandler());
        binding().setModel(getViewModel());

        // Tab order fixes the fragment indexes: 0 WeChat, 1 QQ, 2 recorder, 3 other, matching the
        // four lists handed over in onAudioScannerQueryAllResult.
        for (String title : new String[]{"微信", "QQ", "录音", "其他"}) {
            ImportFileListFragment fragment = new ImportFileListFragment();
            fragment.setModel(getViewModel());
            mFragments.add(fragment);
            binding().tabLayout.addTab(binding().tabLayout.newTab().setText(title));
        }
        // A limit equal to the page count keeps all four pages retained by the pager instead of
        // destroyed when they scroll off screen.
        binding().viewPager.setOffscreenPageLimit(mFragments.size());
        binding().viewPager.setAdapter(new FragmentAdapter<>(getSupportFragmentManager(), mFragments));
        // The two listeners keep tabs and pager in step in both directions.
        binding().viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding().tabLayout));
        binding().tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding().viewPager));
        binding().searchEdit.addTextChangedListener(this);

        getViewModel().importSuccess.observe(this, fileItem -> {
            hideProgress();
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("action", "import_success");
            intent.putExtra("file_item", fileItem);
            intent.putExtra("home_or_file_import", isHome);
            startActivity(intent);
            // Finishing takes the import screen off the back stack once MainActivity has been
            // started with the new item.
            finish();
        });
        getViewModel().importFailed.observe(this, i -> {
            hideProgress();
            ToastUtils.showToast(this, "导入失败");
        });

        mScanner = new FullAudioScanner(this);
        // The first query passes null as the keyword; later ones pass the search text.
        mScanner.queryListByType(null);
    }

    @Override
    public void onAudioScannerStatusChange(String scanType, EnScanStatus status) {

    }

    @Override
    public void onAudioScannerQueryAllResult(String scanType, String keyWord, List<ScanFile> listWeChat, List<ScanFile> listQQ, List<ScanFile> listRecorder, List<ScanFile> listOther) {
        // The result is posted to the activity's handler, so the fragments are updated on that
        // handler's thread rather than the scanner's.
        getHandler().post(() -> {
            mFragments.get(0).updateList(listWeChat, keyWord);
            mFragments.get(1).updateList(listQQ, keyWord);
            mFragments.get(2).updateList(listRecorder, keyWord);
            mFragments.get(3).updateList(listOther, keyWord);
        });
    }

    @Override
    public void onAudioScannerQueryFail(String scanType, String keyWord, String msg) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyWord = s.toString().trim();
        binding().imgClearEdit.setVisibility(TextUtils.isEmpty(keyWord) ? View.INVISIBLE : View.VISIBLE);
        // Each edit re-queries the scanner; an empty keyword also hides the clear button.
        mScanner.queryListByType(keyWord);
    }

    @Override
    public void toFileSystem() {
        startActivityForResult(new Intent(this, FileManagerActivity.class), REQUEST_FILE_SYSTEM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILE_SYSTEM && resultCode == RESULT_OK) {
            String path = data.getStringExtra("file_path");
            String name = new PrivacyFile(path).getName();
            // For a picked "rec.m4a", prefix is "rec": the copy goes under the import path as
            // "rec" plus the save-file name plus ".mp3", and the third argument is "rec.mp3".
            String prefix = name.substring(0, name.lastIndexOf("."));
            getViewModel().importFile(path, FileUtils.getImportFilePath(this, prefix + TimeTool.getSaveFileName() + ".mp3"), prefix + ".mp3");
        }
    }

    @Override
    public void exit() {
        _exit();
    }

    @Override
    public void clearSearch() {
        binding().searchEdit.setText("");
    }

    @Override
    public void startImport() {
        showProgressDialog("导入中");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pause is forwarded to every tab, visible or not.
        for (ImportFileListFragment fragment : mFragments) {
            fragment.onActivityPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mScanner.release();
    }

    @Override
    public void safeHandleMessage(Message msg) {

    }
}
