/*
 * Audio tool screen with two tabs, external audio and file-library audio. Each tab shows a
 * file-list fragment configured with the "isCutAudio" intent extra, which also picks the title.
 * The tabs, fragment list and view pager share index order: 0 is external and 1 is library.
 * Selecting a tab restyles it, tells both fragments the current page and moves the pager. Swiping
 * the pager selects the matching tab through TabLayoutOnPageChangeListener. onPause is forwarded
 * to both fragments.
 */
package com.xj.tool.trans.ui.activity.voicetool;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.idst.nui.CommonUtils;
import com.google.android.material.tabs.TabLayout;
import com.xj.tool.trans.R;
import com.xj.tool.trans.base.BaseActivity;
import com.xj.tool.trans.base.BaseFragment;
import com.xj.tool.trans.base.adapter.FragmentAdapter;
import com.xj.tool.trans.databinding.ActivityAudioToolBinding;
import com.xj.tool.trans.ui.WindowUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class AudioToolActivity extends BaseActivity<ActivityAudioToolBinding, AudioModel>
        implements TabLayout.OnTabSelectedListener, AudioCommands {

    private List<TextView> mTabTexts;
    private List<View> mLines;
    private TabLayout.Tab mTabExternal;
    private TabLayout.Tab mTabLibrary;
    /**
     * Records the current page: NULL until a tab is selected, and reset to NULL on destroy.
     */
    private @EnMainFragment
    int mDirectPage = EnMainFragment.NULL;
    private ArrayList<BaseFragment> mFragmentList;

    private TextView mTabTvExternal;
    private TextView mTabTvLibrary;

    private OutFileListFragment wbFragment;
    private FileListFragment wjFragment;
    private String isCutAudio;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Keeps the screen on while this activity's window is shown.
        WindowUtil.setWindowKeepScreenOn(this.getWindow());
        // The assets are copied before super.onCreate (and with it the layout and initData) runs.
        // When the copy fails, the screen is closed.
        if (!CommonUtils.copyAssetsData(this)) {
            // super.onCreate must still run before finish, because an Activity that returns from
            // onCreate without calling it throws.
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_tool;
    }

    @Override
    public void initData() {
        // Order matters: the fragments built in initTabLayout must exist before initViewPager
        // hands mFragmentList to the adapter.
        bindData();
        initTabLayout();
        initViewPager();
    }

    private void bindData() {
        Intent audFormatIntent = getIntent();
        // The extra is a string code: "1" sets the format-conversion title, "2" the cut title and
        // "3" the split title. Any other value keeps the layout's title. The same code is passed
        // to both fragments.
        isCutAudio = audFormatIntent.getStringExtra("isCutAudio");

        if (isCutAudio.equals("1")) {
            binding().audioToolTitle.setText("音频格式转换");
        } else if (isCutAudio.equals("2")) {
            binding().audioToolTitle.setText("音频裁剪");
        } else if (isCutAudio.equals("3")) {
            binding().audioToolTitle.setText("音频分割");
        }

        // Commands are set before the model is bound, so an exit click from the layout reaches
        // this activity.
        getViewModel().setCommands(this);
        binding().setModel(getViewModel());
    }

    /**
     * 初始化tablayout
     */
    private void initTabLayout() {
        // Fragment order must match tab order, because a tab's position is used directly as the
        // pager index.
        mFragmentList = new ArrayList<>(2);
        wbFragment = new OutFileListFragment();
        wbFragment.setCutAudio(isCutAudio);
        mFragmentList.add(wbFragment);

        wjFragment = new FileListFragment();
        wjFragment.setCutAudio(isCutAudio);
        mFragmentList.add(wjFragment);


        mTabTexts = new ArrayList<>();
        mLines = new ArrayList<>();
        mTabExternal = binding().tabLayout.newTab();

        // Adding the first tab to an empty TabLayout selects it before the listener is attached,
        // so onTabSelected does not fire for it and its selected colour and indicator are set here
        // by hand.
        View view = View.inflate(this, R.layout.tab_audio_mark, null);
        mTabTvExternal = view.findViewById(R.id.tab_text_view);
        View vLine = view.findViewById(R.id.select_indicator);
        mTabTvExternal.setText("外部音频");
        mTabExternal.setCustomView(view);
        binding().tabLayout.addTab(mTabExternal);
        mTabTvExternal.setTextColor(ContextCompat.getColor(this,R.color.audio_tab_txt));
        vLine.setVisibility(View.VISIBLE);
        mTabTexts.add(mTabTvExternal);
        mLines.add(vLine);

        //2. 设置第二个tab
        mTabLibrary = binding().tabLayout.newTab();

        View view1 = View.inflate(this, R.layout.tab_audio_mark, null);
        mTabTvLibrary = view1.findViewById(R.id.tab_text_view);
        View vLine1 = view1.findViewById(R.id.select_indicator);
        mTabTvLibrary.setText("文件库音频");
        mTabLibrary.setCustomView(view1);
        binding().tabLayout.addTab(mTabLibrary);
        mTabTexts.add(mTabTvLibrary);
        mLines.add(vLine1);

        //3. 设置事件监听
        binding().tabLayout.addOnTabSelectedListener(this);


    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Position 0 maps to FRAGMENT_1 and any other position to FRAGMENT_2. For example, tapping
        // tab 1 sets FRAGMENT_2 and moves the pager to item 1.
        switch (position) {
            case 0:
                mDirectPage = EnMainFragment.FRAGMENT_1;
                notifyCurFragmentChange(EnMainFragment.FRAGMENT_1);
                break;
            default:
                mDirectPage = EnMainFragment.FRAGMENT_2;
                notifyCurFragmentChange(EnMainFragment.FRAGMENT_2);
                break;
        }
        // Size checks keep a position with no custom view from indexing past the lists.
        if (mTabTexts != null && mTabTexts.size() > position) {
            mTabTexts.get(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTabTexts.get(position).setTextColor(getResources().getColor(R.color.audio_tab_txt));
        }
        if (mLines != null && mLines.size() > position) {
            mLines.get(position).setVisibility(View.VISIBLE);

        }
        //切换ViewPager显示的页面
        binding().viewPager.setCurrentItem(position);
    }

    /**
     * Both fragments get the same page value, and each one decides for itself whether it is the
     * current page.
     */
    private void notifyCurFragmentChange(@EnMainFragment int curPage) {
        if (wjFragment != null) {
            wjFragment.notifyCurFragmentChange(curPage);
        }
        if (wbFragment != null) {
            wbFragment.notifyCurFragmentChange(curPage);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Reverses the selected styling: normal typeface, unselected colour and a hidden
        // indicator.
        int position = tab.getPosition();
        if (mTabTexts != null && mTabTexts.size() > position) {
            mTabTexts.get(position).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTabTexts.get(position).setTextColor(getResources().getColor(R.color.audio_un_tab_txt));
        }
        if (mLines != null && mLines.size() > position) {
            mLines.get(position).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
    /**
     * 切换fragment
     */
    private void initViewPager() {
        FragmentAdapter fragmentAdapter = new FragmentAdapter<>(getSupportFragmentManager(), mFragmentList);
        // Setting the limit to the fragment count (2) keeps both fragments alive while the user
        // switches tabs.
        binding().viewPager.setOffscreenPageLimit(mFragmentList.size());
        binding().viewPager.setAdapter(fragmentAdapter);
        //设置滑动事件 并且要区别 位置监听 的不同方式
        binding().viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding().tabLayout));

    }
    @Override
    public void safeHandleMessage(Message msg) {

    }

    @Override
    public void exit() {
        _exit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each fragment is told the activity paused; null checks cover a pause before initData has
        // built them.
        if (wbFragment != null) {
            wbFragment.onActivityPause();
        }
        if (wjFragment != null) {
            wjFragment.onActivityPause();
        }
    }
    @IntDef({EnMainFragment.NULL, EnMainFragment.FRAGMENT_1, EnMainFragment.FRAGMENT_2})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnMainFragment {
        int NULL = 0; //没有
        int FRAGMENT_1 = 1;
        int FRAGMENT_2 = 2;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the page marker and empties the fragment list once the base class has finished
        // destroying the activity.
        mDirectPage = EnMainFragment.NULL;
        mFragmentList.clear();
    }
}
