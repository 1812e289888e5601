package com.xj.tool.trans.ui;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xj.tool.trans.R;
import com.xj.tool.trans.data.bean.Scene;
import com.xj.tool.trans.data.bean.SceneChild;
import com.xj.tool.trans.data.bean.XScene;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.network.req.data.VoiceBgm;
import com.xj.tool.trans.tool.ffmpeg.AudioFormat;
import com.xj.tool.trans.tool.scan.bean.ScanFile;
import com.xj.tool.trans.ui.activity.core.dialog.*;
import com.xj.tool.trans.ui.dialog.*;
import com.xj.tool.trans.ui.share.ShareUtil;
import com.xj.tool.trans.ui.util.*;
import com.xj.tool.trans.ui.view.VerticalSeekBar;
import com.xj.tool.trans.ui.view.progressbar.ProgressDialogB;
import com.xj.tool.trans.ui.view.volume.VoiceLineWaveView;
import com.xj.tool.trans.ui.wheelview.OptionsPickerBuilder;
import com.xj.tool.trans.ui.wheelview.OptionsPickerView;
import com.xj.tool.trans.ui.wheelview.listener.OnOptionsSelectListener;
import com.xj.tool.trans.viewpager.IndexViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class H6ProbeTest {
    Activity a = Robolectric.setupActivity(AppCompatActivity.class);
    List<String> ev = new ArrayList<>();

    @Test
    public void all() throws Exception {
        FileItem item = new FileItem();
        FileShareDialog sd = new FileShareDialog(a);
        sd.setCallback(new FileShareDialog.ShareSelectDialogCallback() {
            public void onShareSelectDialogWeChat(FileItem f) { ev.add("wx"); }
            public void onShareSelectDialogQQ(FileItem f) { ev.add("qq"); }
            public void onShareSelectDialogMore(FileItem f) { ev.add("more"); }
            public void onShareSelectDialogShareFile(FileItem f) { ev.add("file"); }
            public void onShareSelectDialogRecognizeText(FileItem f) { ev.add("txt"); }
            public void onShareSelectDialogRecognizeWord(FileItem f) { ev.add("word"); }
            public void onShareSelectDialogRecognizePdf(FileItem f) { ev.add("pdf" + (f == item)); }
        });
        sd.show(item);
        sd.findViewById(R.id.export_pdf).performClick();
        assertFalse(sd.isShowing());
        FileOperationsDialog od = new FileOperationsDialog(a, item);
        od.setOperationsSelectedListener(new FileOperationsDialog.FileOperationsSelectedListener() {
            public void transcriberFile(FileItem f) { ev.add("tr"); }
            public void cutFile(FileItem f) { ev.add("cut"); }
            public void renameFile(FileItem f) { ev.add("ren"); }
            public void deleteFile(FileItem f) { ev.add("del"); }
        });
        od.show(item);
        od.findViewById(R.id.btn_cut).performClick();
        FileScanFileDialog fd = new FileScanFileDialog(a);
        fd.setCallback(new FileScanFileDialog.AudioFormatSelectDialogCallback() { public void onAudioFormatSelectDialogSelect(AudioFormat fmt, ScanFile sf) { ev.add("fmt " + fmt + " " + sf.getFileName()); } });
        fd.show(new ScanFile(new File("/tmp/x.mp3")));
        android.widget.LinearLayout list = fd.findViewById(R.id.format_list);
        assertEquals(AudioFormat.values().length, list.getChildCount());
        list.getChildAt(1).performClick();
        PermissionDescribeDialog pd = new PermissionDescribeDialog(a);
        pd.setIsVisible("1");
        pd.setSingleBtn(false).setRightBtnText("Go").setCallback(new PermissionDescribeDialog.PermissionDescribeDialogCallback() {
            public void onPermissionDescribeDialogOk() { ev.add("permok"); }
            public void onPermissionDescribeDialogCancel() { ev.add("permcancel"); }
        }).show();
        assertEquals(View.VISIBLE, pd.findViewById(R.id.tv_mic).getVisibility());
        pd.findViewById(R.id.btn_right).performClick();
        TipDialog td = new TipDialog(a);
        td.setPromptTitle("Sure?");
        td.setButton1((b, d) -> { ev.add("b1"); d.dismiss(); });
        td.show();
        td.findViewById(R.id.button1).performClick();
        SizeSettingDialog ss = new SizeSettingDialog(a);
        ss.setFontSizeChangedListener(n -> ev.add("size" + n));
        ss.show(2);
        ((View) ShadowDialog.getLatestDialog().findViewById(R.id.size_3)).performClick();
        PlaySpeedSettingDialog ps = new PlaySpeedSettingDialog(a);
        PlaySpeedSettingDialog.OnPlaySpeedChangedListener l = s -> ev.add("speed" + s);
        ps.setPlaySpeedChangedListener(l);
        ps.show(1f);
        List<VoiceBgm> bgms = new Gson().fromJson("[{\"title\":\"None\",\"type\":-1},{\"title\":\"Rain\",\"content\":\"http://127.0.0.1:9/x.mp3\",\"type\":1}]", new TypeToken<List<VoiceBgm>>(){}.getType());
        Txt2VoiceBgmsDialog bd = new Txt2VoiceBgmsDialog(a);
        bd.setOnBgmSelectedListener(b -> ev.add("bgm " + b.getTitle()));
        bd.show(bgms, null);
        androidx.recyclerview.widget.RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        rv.measure(1000, 1000); rv.layout(0, 0, 1000, 1000);
        assertEquals(2, rv.getChildCount());
        rv.getChildAt(1).performClick();
        NoTxtDialog nd = new NoTxtDialog(a);
        nd.setDeleteListener(() -> ev.add("notxt"));
        nd.show(); nd.setTitleStr("t"); nd.setPositiveButton("OK");
        nd.findViewById(R.id.ok).performClick();
        NoTxtShareDialog ns = new NoTxtShareDialog(a);
        ns.setDeleteListener(f -> ev.add("notxtshare" + (f == item)));
        ns.show(item); ns.setTitleStr("t"); ns.setPositiveButton("go");
        ns.findViewById(R.id.ok).performClick();
        NetTextDialog nt = new NetTextDialog(a);
        nt.setDeleteListener(new NetTextDialog.OnDeleteListener() {
            public void onDelete() { ev.add("netok"); }
            public void onCancel() { ev.add("netcancel"); }
        });
        nt.show(); nt.findViewById(R.id.cancel).performClick();
        ProgressDialogB pb = new ProgressDialogB(a);
        pb.setProgressVisible(false); pb.setContent(R.string.ok); pb.show();
        DialogUtil.safeDismissDialog(pb);
        DialogUtil.showTipsDialog(a, "too big", "OK");
        List<XScene> scenes = new Gson().fromJson("[{\"title\":\"A\",\"childList\":[{\"title\":\"A1\",\"childList\":[{\"title\":\"a\",\"appKey\":\"k1\"}]}]},{\"title\":\"B\",\"childList\":[{\"title\":\"B1\",\"childList\":[{\"title\":\"b\",\"appKey\":\"k2\"},{\"title\":\"c\",\"appKey\":\"k3\"}]}]}]", new TypeToken<List<XScene>>(){}.getType());
        List<List<Scene>> o2 = new ArrayList<>(); List<List<List<SceneChild>>> o3 = new ArrayList<>();
        for (XScene x : scenes) { o2.add(x.getChildList()); List<List<SceneChild>> l3 = new ArrayList<>(); for (Scene s : x.getChildList()) l3.add(s.getChildList()); o3.add(l3); }
        OptionsPickerView pv = new OptionsPickerBuilder(a, new OnOptionsSelectListener() {
            public void onOptionCancle() { ev.add("pickcancel"); }
            public void onOptionsSelect(int o1, int o2x, int o3x, View v) { ev.add("pick " + o1 + o2x + o3x); }
        }).setItemVisibleCount(13).setSelectOptions(1, 0, 1).setDividerColor(0).setTextColorCenter(0xFF007AFF).setContentTextSize(14).setLineSpacingMultiplier(2.5f).build();
        pv.setPicker(scenes, o2, o3);
        pv.show();
        android.app.Dialog pdlg = ShadowDialog.getLatestDialog();
        NumberPicker p3 = pdlg.findViewById(R.id.options3);
        assertEquals(1, p3.getValue());
        pdlg.findViewById(R.id.ok).performClick();
        VerticalSeekBar sb = new VerticalSeekBar(a);
        sb.setMax(100); sb.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        sb.layout(0, 0, 40, 400); sb.setProgress(30); sb.draw(new Canvas(Bitmap.createBitmap(40, 400, Bitmap.Config.ARGB_8888)));
        sb.setOnVerticalProgressChanged(p -> ev.add("seek" + p));
        long t = 0;
        sb.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 20, 100, 0));
        sb.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 20, 200, 0));
        VoiceLineWaveView wv = new VoiceLineWaveView(a);
        wv.layout(0, 0, 300, 48); wv.setVoiceType(VoiceLineWaveView.EnVoiceType.RECORD_AND_TRANSLATE); wv.start(); wv.setMoveOffset(0);
        wv.setAudioAllTime(5); wv.onVolumeChange(50); wv.draw(new Canvas(Bitmap.createBitmap(300, 48, Bitmap.Config.ARGB_8888)));
        RippleView rp = new RippleView(a); RoundImageView ri = new RoundImageView(a); ri.layout(0,0,50,50); ri.draw(new Canvas(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)));
        IndexViewPager vp = new IndexViewPager(a); vp.setScanScroll(false);
        File f = new File(FileConfigManager.getPdfCacheFilePath(a), FileConfigManager.createNewFileName() + ".pdf");
        Files.write(f.toPath(), new byte[]{1, 2});
        ShareUtil.sharePdf(a, f, "share");
        Intent chooser = Shadows.shadowOf(a).getNextStartedActivity();
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        ev.add(inner.getType() + " " + inner.getParcelableExtra(Intent.EXTRA_STREAM));
        ShareUtil.shareTextAction(a, "name", "link");
        ShareUtil.shareVoiceAction(a, "x", f.getPath());
        Uri cu = Uri.parse("content://some.provider/doc/42");
        Shadows.shadowOf(a.getContentResolver()).registerInputStream(cu, new ByteArrayInputStream(new byte[]{5, 6, 7}));
        String path = FileSelectUtil.getFilePath(a, cu);
        ev.add("sel " + new File(path).length());
        System.out.println("H6EV " + ev);
    }
}
