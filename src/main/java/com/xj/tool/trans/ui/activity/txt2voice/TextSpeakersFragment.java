/*
 * Shows the speakers of one scene as a list where the user can preview each voice and pick one.
 * init reads "scene_id" and an optional "current_speaker" from the arguments, builds the list, and
 * asks its own VoiceSpeakerModel for that scene's speakers, which arrive through voiceSpeakersData
 * and are appended to the adapter. Previews run through a single FileItemVoicePlayerMgr created on
 * first use. Its start and stop callbacks flip the item's playing flag and redraw that row. A pick
 * goes to the host's VoiceTextTemplateModel, and playback stops when the page is hidden or the
 * fragment is destroyed.
 */
package com.xj.tool.trans.ui.activity.txt2voice;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xj.tool.trans.R;
import com.xj.tool.trans.base.BaseBindingAdapter;
import com.xj.tool.trans.base.BaseFragment;
import com.xj.tool.trans.core.player.FileItemVoicePlayerMgr;
import com.xj.tool.trans.databinding.FragmentTextTemplateBinding;
import com.xj.tool.trans.databinding.ItemTextSpeakerBinding;
import com.xj.tool.trans.network.req.data.VoiceSpeaker;

import java.util.List;

public class TextSpeakersFragment extends BaseFragment<FragmentTextTemplateBinding, VoiceSpeakerModel> implements BaseBindingAdapter.OnItemClickListener<VoiceSpeaker>, FileItemVoicePlayerMgr.FilePlayModelCallback {
    /**
     * Created on the first play tap and null until then, so every use below checks it first.
     */
    private FileItemVoicePlayerMgr fileItemVoicePlayerMgr;
    private Adapter mAdapter;
    /**
     * Host activity's model, set before the fragment is shown; if it is never set, picks are not
     * passed on.
     */
    VoiceTextTemplateModel voiceModel;
    /**
     * Speaker to mark as chosen; bind compares each row against it with equals.
     */
    VoiceSpeaker currentSpeaker;

    public void setVoiceModel(VoiceTextTemplateModel voiceModel) {
        this.voiceModel = voiceModel;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_text_template;
    }

    @Override
    public void init() {
        getViewModel().setSafeHandler(getHandler());
        getViewModel().voiceSpeakersData.observe(this, new Observer<List<VoiceSpeaker>>() {
            @Override
            public void onChanged(List<VoiceSpeaker> specificTemplates) {
                // Data that arrives before initRecyclerView has made the adapter is dropped by
                // this check.
                if (mAdapter != null) {
                    mAdapter.addAll(specificTemplates);
                }
            }
        });

        // Arguments must be set before init runs, as SwitchVoiceSpeakerActivity.initTabs does;
        // otherwise getArguments() returns null here.
        String sceneId = getArguments().getString("scene_id");
        if (getArguments().getSerializable("current_speaker") != null) {
            currentSpeaker = (VoiceSpeaker) getArguments().getSerializable("current_speaker");
        }
        initRecyclerView(binding().list);
        getViewModel().requestVoiceSpeakers(sceneId);
    }

    @Override
    public void safeHandleMessage(Message msg) {

    }

    @Override
    public void onItemClick(int position, VoiceSpeaker data, View view) {
        // Tapping the row already marked selected does nothing.
        if (data.isSelected()) {
            return;
        }
        // Stops any preview before the pick is reported, because the host closes right after.
        if (fileItemVoicePlayerMgr != null) {
            if (fileItemVoicePlayerMgr.isPlaying()) {
                fileItemVoicePlayerMgr.onStop();
            }
        }
        data.setSelected(true);
        mAdapter.notifyDataSetChanged();
        if (voiceModel != null) {
            // Fires the activity's voiceSpeaker observer, which returns this speaker and finishes.
            voiceModel.selectedVoiceSpeaker(data);
        }
    }

    /**
     * Gets the item and its adapter position from the player, so only that row is rebound.
     */
    @Override
    public void onFilePlayStop(VoiceSpeaker voiceSpeaker, int index) {
        voiceSpeaker.setPlaying(false);
        mAdapter.notifyItemChanged(index);
    }

    @Override
    public void onFilePlayStart(VoiceSpeaker voiceSpeaker, int index) {
        voiceSpeaker.setPlaying(true);
        mAdapter.notifyItemChanged(index);
    }

    /**
     * Toggles the preview for one row. If this row is playing it stops. Otherwise any other
     * preview is stopped first, then this one starts. For example, with row 2 playing, tapping row
     * 5 stops the player and then starts row 5 at position 5.
     */
    private void playOrStop(VoiceSpeaker data, int position) {
        Activity activity = getActivity();
        if (activity != null && fileItemVoicePlayerMgr == null) {
            fileItemVoicePlayerMgr = new FileItemVoicePlayerMgr(activity.getApplicationContext(), this);
        }
        // While detached there is no activity to create the player from, so the tap is ignored.
        if (fileItemVoicePlayerMgr == null) return;
        if (data.isPlaying()) {
            //停止
            fileItemVoicePlayerMgr.onStop();
        } else {
            if (fileItemVoicePlayerMgr.isPlaying()) {
                fileItemVoicePlayerMgr.onStop();
            }
            fileItemVoicePlayerMgr.onStart(data, position);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the ViewPager hides this page, its preview stops, so audio does not carry over to
        // another tab.
        if (!isVisibleToUser) {
            if (fileItemVoicePlayerMgr != null) {
                fileItemVoicePlayerMgr.onStop();
            }
        }
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.divider_file_manager);
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable);
        }
        recyclerView.addItemDecoration(dividerItemDecoration);

        if (mAdapter == null) {
            mAdapter = new Adapter();
        }
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }


    /**
     * Binds one speaker row: name, type, a check mark for the current speaker and a play or pause
     * icon.
     */
    class Adapter extends BaseBindingAdapter<VoiceSpeaker, ItemTextSpeakerBinding> {

        @Override
        public void bind(ItemTextSpeakerBinding viewDataBinding, VoiceSpeaker data, int position) {
            viewDataBinding.name.setText(data.getTitle());
            viewDataBinding.type.setText(data.getType());
            // The selected flag is worked out again from currentSpeaker on every bind, replacing
            // any value set on the item elsewhere.
            if (currentSpeaker != null && currentSpeaker.equals(data)) {
                data.setSelected(true);
            } else {
                data.setSelected(false);
            }
            if (data.isSelected()) {
                viewDataBinding.imgCheck.setVisibility(View.VISIBLE);
            } else {
                viewDataBinding.imgCheck.setVisibility(View.GONE);
            }
            if (data.isPlaying()) {
                viewDataBinding.icon.setImageResource(R.drawable.ic_player_playing);
            } else {
                viewDataBinding.icon.setImageResource(R.drawable.ic_player_pause);
            }

            // The position captured here is the one passed to the player and later used to redraw
            // this row.
            viewDataBinding.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playOrStop(data, position);
                }
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_text_speaker;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running preview so it does not outlive the fragment.
        if (fileItemVoicePlayerMgr != null) {
            if (fileItemVoicePlayerMgr.isPlaying()) {
                fileItemVoicePlayerMgr.onStop();
            }
        }
    }
}
