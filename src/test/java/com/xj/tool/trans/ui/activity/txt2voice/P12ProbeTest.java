package com.xj.tool.trans.ui.activity.txt2voice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.xj.tool.trans.AppTestSupport;
import com.xj.tool.trans.R;
import com.xj.tool.trans.base.BaseBindingAdapter;
import com.xj.tool.trans.data.sp.Profile;
import com.xj.tool.trans.databinding.ActivityTxtToVoiceBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

import backend.Synthesis;

@RunWith(RobolectricTestRunner.class)
public class P12ProbeTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        AppTestSupport.grantPermissions();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend();
    }

    static void log(Object o) {
        System.out.println("P12PROBE " + o);
    }

    static RecyclerView list(View root) {
        RecyclerView l = root.findViewById(R.id.list);
        l.measure(0, 0);
        l.layout(0, 0, 1000, 2000);
        return l;
    }

    @Test
    public void probe() throws Exception {
        AppTestSupport.setUser(false, false);
        TxtToVoiceActivity act = Robolectric.buildActivity(TxtToVoiceActivity.class).setup().get();
        ActivityTxtToVoiceBinding b = DataBindingUtil.findBinding(act.findViewById(R.id.edit_text));
        // template
        b.btnTextSet.performClick();
        Intent t = shadowOf(act).getNextStartedActivityForResult().intent;
        log("template intent " + t.getComponent());
        VoiceTextTemplateActivity tpl = Robolectric.buildActivity(VoiceTextTemplateActivity.class, t).setup().get();
        AppTestSupport.await("templates", 10000, () -> tpl.getSupportFragmentManager().getFragments().size() == 2
                && ((BaseBindingAdapter<?, ?>) list(tpl.getSupportFragmentManager().getFragments().get(0).getView()).getAdapter()).getData().size() > 0);
        RecyclerView tl = list(tpl.getSupportFragmentManager().getFragments().get(0).getView());
        tl.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select).performClick();
        AppTestSupport.await("tpl finish", 5000, tpl::isFinishing);
        shadowOf(act).receiveResult(t, Activity.RESULT_OK, shadowOf(tpl).getResultIntent());
        log("text now: " + b.editText.getText());
        // speaker
        b.btnSwitchAnchor.performClick();
        Intent s = shadowOf(act).getNextStartedActivityForResult().intent;
        SwitchVoiceSpeakerActivity sp = Robolectric.buildActivity(SwitchVoiceSpeakerActivity.class, s).setup().get();
        AppTestSupport.await("speakers", 20000, () -> sp.getSupportFragmentManager().getFragments().size() == 2
                && ((BaseBindingAdapter<?, ?>) list(sp.getSupportFragmentManager().getFragments().get(1).getView()).getAdapter()).getData().size() > 0);
        Fragment en = sp.getSupportFragmentManager().getFragments().get(1);
        RecyclerView sl = list(en.getView());
        sl.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        log("preview playing? " + ((com.xj.tool.trans.network.req.data.VoiceSpeaker) ((BaseBindingAdapter<?, ?>) sl.getAdapter()).getData().get(0)).isPlaying());
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        log("preview after end? " + ((com.xj.tool.trans.network.req.data.VoiceSpeaker) ((BaseBindingAdapter<?, ?>) sl.getAdapter()).getData().get(0)).isPlaying());
        sl = list(en.getView());
        sl.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppTestSupport.await("sp finish", 5000, sp::isFinishing);
        shadowOf(act).receiveResult(s, Activity.RESULT_OK, shadowOf(sp).getResultIntent());
        log("speaker label: " + b.switchAnchorSongs.getText() + " profile " + Profile.get(act).getVoiceSpeaker().getCode());
        // bgm
        b.btnBackgroundMusic.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        log("bgm dialog " + d + " showing " + (d != null && d.isShowing()));
        RecyclerView bl = list(d.findViewById(android.R.id.content));
        bl.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_play).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        bl.findViewHolderForAdapterPosition(1).itemView.performClick();
        log("bgm label: " + b.bgmTextSongs.getText() + " showing " + d.isShowing());
        // settings
        b.btnVoiceSet.performClick();
        Dialog sd = ShadowDialog.getLatestDialog();
        sd.findViewById(R.id.img_bgm_add_time).performClick();
        sd.findViewById(R.id.img_add_voice_delay_time).performClick();
        sd.findViewById(R.id.ok).performClick();
        // trial
        b.btnPlay.performClick();
        AppTestSupport.await("trial", 30000, () -> b.imgPause.getVisibility() == View.VISIBLE);
        log("trial audio " + Synthesis.lastAudio() + " ms " + AppTestSupport.durationMs(Synthesis.lastAudio()));
        // rename
        b.fileNameText.getRootView();
        b.getRoot().findViewWithTag("binding_2");
        act.renameFile();
        Dialog rd = ShadowDialog.getLatestDialog();
        ((EditText) rd.findViewById(R.id.edit_name)).setText("my speech");
        rd.findViewById(R.id.ok).performClick();
        log("name: " + b.fileNameText.getText());
        act.clearText();
        Dialog cd = ShadowDialog.getLatestDialog();
        cd.findViewById(R.id.ok).performClick();
        log("text after clear: '" + b.editText.getText() + "'");
        b.tvTextMaterial.performClick();
        Intent h5 = shadowOf(act).getNextStartedActivity();
        log("study: " + h5 + " " + h5.getExtras());
    }
}
