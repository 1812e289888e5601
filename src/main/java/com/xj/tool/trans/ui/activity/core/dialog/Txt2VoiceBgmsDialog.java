/*
 * Wraps a Dialog holding a RecyclerView of VoiceBgm rows and owns at most one MediaPlayer for
 * previews. show stores the selected track and fills the adapter, and bind marks each row against
 * currentBgm and playingBgm. That is why every change to playingBgm is followed by
 * notifyDataSetChanged, which redraws the check and play icons. A row tap goes through onItemClick
 * to the listener and cancels the dialog, and the dismiss listener then calls stopPreview, so the
 * player is released however the sheet closes.
 */
package com.xj.tool.trans.ui.activity.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xj.tool.trans.R;
import com.xj.tool.trans.base.BaseBindingAdapter;
import com.xj.tool.trans.databinding.ItemVoiceBgBinding;
import com.xj.tool.trans.network.req.data.VoiceBgm;

import java.io.IOException;
import java.util.List;

/**
 * Bottom sheet listing the background music. A row's play button previews it from its address;
 * tapping a row reports it as the choice and closes the sheet, which stops the preview.
 */
public class Txt2VoiceBgmsDialog implements BaseBindingAdapter.OnItemClickListener<VoiceBgm> {

    private Dialog mDialog;
    private Adapter adapter;
    private VoiceBgm currentBgm;
    /**
     * Track being previewed, or null; bind compares it with equals to choose the playing icon.
     */
    private VoiceBgm playingBgm;
    private MediaPlayer mediaPlayer;
    private OnBgmSelectedListener onBgmSelectedListener;

    public Txt2VoiceBgmsDialog(Context context) {
        View content = LayoutInflater.from(context).inflate(R.layout.dialog_txt2voice_bgms, null);
        mDialog = new Dialog(context, R.style.bottom_dialog);
        mDialog.setContentView(content);
        RecyclerView list = content.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new Adapter();
        adapter.setOnItemClickListener(this);
        list.setAdapter(adapter);
        content.findViewById(R.id.cancel).setOnClickListener(v -> cancel());
        // This runs on cancel as well as on dismiss, so choosing a row and pressing cancel both
        // release the player.
        mDialog.setOnDismissListener(dialog -> stopPreview());
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        mDialog.getWindow().setAttributes(lp);
        mDialog.getWindow().setWindowAnimations(R.style.bottom_dialog_ani);
    }

    public void setOnBgmSelectedListener(OnBgmSelectedListener onBgmSelectedListener) {
        this.onBgmSelectedListener = onBgmSelectedListener;
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void cancel() {
        mDialog.cancel();
    }

    public void show(List<VoiceBgm> voiceBgms, VoiceBgm current) {
        currentBgm = current;
        adapter.addAll(voiceBgms);
        mDialog.show();
    }

    @Override
    public void onItemClick(int position, VoiceBgm data, View view) {
        if (onBgmSelectedListener != null) {
            onBgmSelectedListener.onBgmSelected(data);
        }
        cancel();
    }

    private void preview(VoiceBgm bgm) {
        // Acts as a toggle: tapping the playing row's button stops it, and tapping another row
        // stops the old preview and starts this one. The flag is read before stopPreview clears
        // playingBgm.
        boolean wasPlaying = bgm.equals(playingBgm);
        stopPreview();
        if (!wasPlaying) {
            playingBgm = bgm;
            mediaPlayer = new MediaPlayer();
            // prepareAsync returns at once, so playback starts from the prepared callback;
            // completion releases the player and resets the icon.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.setOnCompletionListener(mp -> stopPreview());
            try {
                mediaPlayer.setDataSource(bgm.getContent());
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                // If the address cannot be set, the half-built player is released and playingBgm
                // cleared, so no row is drawn as playing.
                stopPreview();
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void stopPreview() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playingBgm = null;
        adapter.notifyDataSetChanged();
    }

    class Adapter extends BaseBindingAdapter<VoiceBgm, ItemVoiceBgBinding> {

        @Override
        public void bind(ItemVoiceBgBinding binding, VoiceBgm data, int position) {
            binding.title.setText(data.getTitle());
            // When there is no current track, the row whose type is -1 is the one marked.
            boolean checked = currentBgm == null ? data.getType() == -1 : data.equals(currentBgm);
            binding.imgCheck.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
            // Rows with no address get an invisible play button, so a preview can only start for
            // tracks that have content.
            binding.btnPlay.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.INVISIBLE : View.VISIBLE);
            binding.btnPlay.setImageResource(data.equals(playingBgm) ? R.drawable.ic_player_playing : R.drawable.ic_player_pause);
            binding.btnPlay.setOnClickListener(v -> preview(data));
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_voice_bg;
        }
    }

    public interface OnBgmSelectedListener {
        void onBgmSelected(VoiceBgm voiceBgm);
    }
}
