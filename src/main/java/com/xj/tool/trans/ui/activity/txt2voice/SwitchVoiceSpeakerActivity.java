/*
 * Lets the user pick a voice speaker from tabbed categories and returns that choice to the calling
 * screen. initData reads the optional "current_speaker" extra. It then builds the tabs from the
 * category list cached in TempDataCache, or, when that cache is empty, asks the shared
 * VoiceTextTemplateModel to load it. The templateCategoriesData observer caches the loaded list
 * and builds the tabs. Each tab is a TextSpeakersFragment that reports picks to this activity's
 * view model, and the voiceSpeaker observer returns each pick in the "voice_speaker" extra with
 * RESULT_OK and closes the screen.
 */
package com.xj.tool.trans.ui.activity.txt2voice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.xj.tool.trans.R;
import com.xj.tool.trans.base.BaseActivity;
import com.xj.tool.trans.base.BaseFragment;
import com.xj.tool.trans.base.adapter.FragmentAdapter;
import com.xj.tool.trans.data.TempDataCache;
import com.xj.tool.trans.databinding.ActivitySwitchVoiceSpeakerBinding;
import com.xj.tool.trans.network.req.data.TemplateCategory;
import com.xj.tool.trans.network.req.data.VoiceSpeaker;

import java.util.ArrayList;
import java.util.List;

public class SwitchVoiceSpeakerActivity extends BaseActivity<ActivitySwitchVoiceSpeakerBinding, VoiceTextTemplateModel> {

    /**
     * Fragments in tab order, recreated on each initTabs call; the pager adapter is built over
     * this list, so page i belongs to tab i.
     */
    private List<BaseFragment> mFragmentList;
    TextSpeakersFragment speakersFragment;
    FragmentAdapter mViewPagerAdapter;
    /**
     * Speaker the caller had chosen, copied into every tab's arguments so the matching row can be
     * ticked; stays null when the extra is absent.
     */
    VoiceSpeaker voiceSpeaker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_voice_speaker;
    }

    @Override
    public void initData() {
        if (getIntent().hasExtra("current_speaker")) {
            voiceSpeaker = (VoiceSpeaker) getIntent().getSerializableExtra("current_speaker");
        }
        // Gives the model this activity's handler before any request is started below.
        getViewModel().setSafeHandler(getHandler());
        getViewModel().templateCategoriesData.observe(this, new Observer<List<TemplateCategory>>() {
            @Override
            public void onChanged(List<TemplateCategory> textTemplateCategories) {
                // Caching the categories lets a later opening of this screen build its tabs
                // without another request.
                TempDataCache.get().setSpeakerCategories(textTemplateCategories);
                initTabs(textTemplateCategories);
            }
        });

        getViewModel().voiceSpeaker.observe(this, new Observer<VoiceSpeaker>() {
            @Override
            public void onChanged(VoiceSpeaker voiceSpeaker) {
                // The picked speaker goes back in a fresh Intent, so the caller must read the
                // "voice_speaker" extra in its result handling.
                Intent intent = new Intent();
                intent.putExtra("voice_speaker", voiceSpeaker);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        binding().exitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _exit();
            }
        });
        //获取所有的话术场景
        if (TempDataCache.get().getSpeakerCategories() != null && TempDataCache.get().getSpeakerCategories().size() > 0) {
            initTabs(TempDataCache.get().getSpeakerCategories());
        } else {
            // Cache is null or empty, so the tabs appear later, when the request fills
            // templateCategoriesData and its observer calls initTabs.
            getViewModel().requestVoiceSpeakerColumns();
        }
    }


    /**
     * Adds one tab and one TextSpeakersFragment per category, in list order. Each fragment gets
     * "scene_id" set to the category id, and "current_speaker" when one was passed in. The model
     * is handed over directly because it cannot travel in a Bundle, and it is the path by which a
     * pick gets back here.
     */
    private void initTabs(List<TemplateCategory> textTemplateCategories) {
        mFragmentList = new ArrayList<>();
        for (TemplateCategory category : textTemplateCategories) {
            binding().tabLayout.addTab(binding().tabLayout.newTab().setText(category.getTitle()));
            speakersFragment = new TextSpeakersFragment();
            speakersFragment.setVoiceModel(getViewModel());
            Bundle bundle = new Bundle();
            bundle.putString("scene_id", category.getId());
            if (voiceSpeaker != null) {
                bundle.putSerializable("current_speaker", voiceSpeaker);
            }
            speakersFragment.setArguments(bundle);
            mFragmentList.add(speakersFragment);
            // Runs on every pass, so after the last category the adapter covers all fragments in
            // the list.
            initViewPager(binding().viewPager);
        }
    }

    private void initViewPager(ViewPager viewPager) {
        mViewPagerAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(mViewPagerAdapter);
        // A limit equal to the page count keeps every page alive, so each tab's speaker list,
        // loaded once in its init, is not rebuilt when the user swipes away.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        // Pager swipes move the tab indicator here, and the tab listener below moves the pager,
        // which keeps the two in step both ways.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding().tabLayout));
        binding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding().viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * No handler messages are used by this screen.
     */
    @Override
    public void safeHandleMessage(Message msg) {
    }
}
