/*
 * Shows text templates in tabs, one per category, and returns the chosen text to the caller.
 * Categories come from TempDataCache when present; otherwise requestTextTemplates fetches them,
 * and the result is cached and turned into tabs. Each tab's TextTemplateFragment receives the
 * category id and this activity's ViewModel. When tempLateText changes, the text becomes the
 * "text" extra of a RESULT_OK result and the activity finishes.
 */
package com.xj.tool.trans.ui.activity.txt2voice;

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
import com.xj.tool.trans.databinding.ActivityVoiceTextTemplateBinding;
import com.xj.tool.trans.network.req.data.TemplateCategory;

import java.util.ArrayList;
import java.util.List;

public class VoiceTextTemplateActivity extends BaseActivity<ActivityVoiceTextTemplateBinding, VoiceTextTemplateModel> {

    FragmentAdapter mViewPagerAdapter;

    private List<BaseFragment> mFragmentList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_text_template;
    }


    @Override
    public void initData() {
        // The handler is set before any request so the ViewModel can post results.
        getViewModel().setSafeHandler(getHandler());
        getViewModel().templateCategoriesData.observe(this, new Observer<List<TemplateCategory>>() {
            @Override
            public void onChanged(List<TemplateCategory> textTemplateCategories) {
                // Cached so that a later opening of this screen builds its tabs without a request.
                TempDataCache.get().setTemplateCategories(textTemplateCategories);
                initTabs(textTemplateCategories);
            }
        });


        binding().exitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _exit();
            }
        });

        // Any new template text ends the screen and returns that text as the "text" extra with
        // RESULT_OK.
        getViewModel().tempLateText.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Intent intent = new Intent();
                intent.putExtra("text", s);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Non-empty cached categories skip the request; a null or empty cache triggers it.
        if (TempDataCache.get().getTemplateCategories() != null && TempDataCache.get().getTemplateCategories().size() > 0) {
            initTabs(TempDataCache.get().getTemplateCategories());
        } else {
            getViewModel().requestTextTemplates();
        }


    }

    /**
     * Adds one tab and one fragment per category, in list order, so tab positions match pager
     * pages.
     */
    private void initTabs(List<TemplateCategory> textTemplateCategories) {
        mFragmentList = new ArrayList<>();
        for (TemplateCategory category : textTemplateCategories) {
            binding().tabLayout.addTab(binding().tabLayout.newTab().setText(category.getTitle()));
            TextTemplateFragment templateFragment = new TextTemplateFragment();
            Bundle bundle = new Bundle();
            bundle.putString("template_id", category.getId());
            templateFragment.setArguments(bundle);
            // Each fragment gets this ViewModel, so it shares the LiveData the activity observes.
            templateFragment.setHomeModel(getViewModel());
            mFragmentList.add(
                    templateFragment);

            // The pager adapter is rebuilt after each fragment is added; after the loop it covers
            // every category.
            initViewPager(binding().viewPager);
        }
    }

    private void initViewPager(ViewPager viewPager) {
        mViewPagerAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(mViewPagerAdapter);
        // A limit equal to the page count keeps every category's fragment alive, e.g. 5 categories
        // keep all 5.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        // Listeners run in both directions, so swiping the pager and tapping a tab keep the same
        // position.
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
     * Messages arriving on this activity's handler are ignored.
     */
    @Override
    public void safeHandleMessage(Message message) {

    }


}
