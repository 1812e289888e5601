/*
 * Turns an inflated Android layout into the binding object written for it. A layout resource id is
 * first mapped to a small internal number. That number picks a switch case, which checks the root
 * view's tag before building that layout's binding class. Two reverse tables answer the other
 * questions the DataBinderMapper contract asks: one maps a tag string back to a layout resource
 * id, the other maps a binding-variable id to its name. All three tables are static and filled
 * once when their class is first loaded, so later calls only read them; unknown layouts, tags and
 * ids yield null or 0 rather than an error.
 */
package com.xj.tool.trans;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.databinding.ActivityAboutBindingImpl;
import com.xj.tool.trans.databinding.ActivityAccountSafeBindingImpl;
import com.xj.tool.trans.databinding.ActivityAudioCutBindingImpl;
import com.xj.tool.trans.databinding.ActivityAudioRealtimeTranscriberBindingImpl;
import com.xj.tool.trans.databinding.ActivityAudioSplitBindingImpl;
import com.xj.tool.trans.databinding.ActivityAudioToolBindingImpl;
import com.xj.tool.trans.databinding.ActivityBatchFilesHandleBindingImpl;
import com.xj.tool.trans.databinding.ActivityCancelH5BindingImpl;
import com.xj.tool.trans.databinding.ActivityFastLoginBindingImpl;
import com.xj.tool.trans.databinding.ActivityFileItemDetailBindingImpl;
import com.xj.tool.trans.databinding.ActivityFileManagerBindingImpl;
import com.xj.tool.trans.databinding.ActivityImportAudioOtherBindingImpl;
import com.xj.tool.trans.databinding.ActivityMainBindingImpl;
import com.xj.tool.trans.databinding.ActivitySetBindingImpl;
import com.xj.tool.trans.databinding.ActivitySwitchVoiceSpeakerBindingImpl;
import com.xj.tool.trans.databinding.ActivityTqListBindingImpl;
import com.xj.tool.trans.databinding.ActivityTxtToVoiceBindingImpl;
import com.xj.tool.trans.databinding.ActivityVoiceTextTemplateBindingImpl;
import com.xj.tool.trans.databinding.ActivityWebBindingImpl;
import com.xj.tool.trans.databinding.ActivityWelcomeBindingImpl;
import com.xj.tool.trans.databinding.AudioItemImportBindingImpl;
import com.xj.tool.trans.databinding.FileItemBindingImpl;
import com.xj.tool.trans.databinding.FileItemSelectBindingImpl;
import com.xj.tool.trans.databinding.FileShareItemBindingImpl;
import com.xj.tool.trans.databinding.FileWjItemBindingImpl;
import com.xj.tool.trans.databinding.FragmentFile2BindingImpl;
import com.xj.tool.trans.databinding.FragmentHomeBindingImpl;
import com.xj.tool.trans.databinding.FragmentImportFileListBindingImpl;
import com.xj.tool.trans.databinding.FragmentMineBindingImpl;
import com.xj.tool.trans.databinding.FragmentTextTemplateBindingImpl;
import com.xj.tool.trans.databinding.FragmentTool2BindingImpl;
import com.xj.tool.trans.databinding.FragmentWjFileListBindingImpl;
import com.xj.tool.trans.databinding.ItemMainHeadLayoutBindingImpl;
import com.xj.tool.trans.databinding.ItemTextSpeakerBindingImpl;
import com.xj.tool.trans.databinding.ItemTextTemplateBindingImpl;
import com.xj.tool.trans.databinding.ItemTranslateBindingImpl;
import com.xj.tool.trans.databinding.ItemUsercenterBindingImpl;
import com.xj.tool.trans.databinding.ItemVoiceBgBindingImpl;
import com.xj.tool.trans.databinding.TakeVipLayoutBindingImpl;
import com.xj.tool.trans.databinding.ToolsAudioBindingImpl;
import com.xj.tool.trans.databinding.ToolsHotRecommendOtherBindingImpl;
import com.xj.tool.trans.databinding.UserIconsBindingImpl;
import com.xj.tool.trans.databinding.ViewSearchFakeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 43 layouts appears in three places that must stay in step: a LAYOUT_ constant with
 * its INTERNAL_LAYOUT_ID_LOOKUP entry, a case in getDataBinder holding the expected tag and
 * binding class, and a tag entry in InnerLayoutIdLookup. Adding a layout to only some of these
 * either makes getDataBinder return null for it or makes getLayoutId return 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 43 with no gaps, and none may be 0. SparseIntArray.get returns 0
   * for a missing key, and getDataBinder treats only values above 0 as known layouts.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSAFE = 2;

  private static final int LAYOUT_ACTIVITYAUDIOCUT = 3;

  private static final int LAYOUT_ACTIVITYAUDIOREALTIMETRANSCRIBER = 4;

  private static final int LAYOUT_ACTIVITYAUDIOSPLIT = 5;

  private static final int LAYOUT_ACTIVITYAUDIOTOOL = 6;

  private static final int LAYOUT_ACTIVITYBATCHFILESHANDLE = 7;

  private static final int LAYOUT_ACTIVITYCANCELH5 = 8;

  private static final int LAYOUT_ACTIVITYFASTLOGIN = 9;

  private static final int LAYOUT_ACTIVITYFILEITEMDETAIL = 10;

  private static final int LAYOUT_ACTIVITYFILEMANAGER = 11;

  private static final int LAYOUT_ACTIVITYIMPORTAUDIOOTHER = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYSET = 14;

  private static final int LAYOUT_ACTIVITYSWITCHVOICESPEAKER = 15;

  private static final int LAYOUT_ACTIVITYTQLIST = 16;

  private static final int LAYOUT_ACTIVITYTXTTOVOICE = 17;

  private static final int LAYOUT_ACTIVITYVOICETEXTTEMPLATE = 18;

  private static final int LAYOUT_ACTIVITYWEB = 19;

  private static final int LAYOUT_ACTIVITYWELCOME = 20;

  private static final int LAYOUT_AUDIOITEMIMPORT = 21;

  private static final int LAYOUT_FILEITEM = 22;

  private static final int LAYOUT_FILEITEMSELECT = 23;

  private static final int LAYOUT_FILESHAREITEM = 24;

  private static final int LAYOUT_FILEWJITEM = 25;

  private static final int LAYOUT_FRAGMENTFILE2 = 26;

  private static final int LAYOUT_FRAGMENTHOME = 27;

  private static final int LAYOUT_FRAGMENTIMPORTFILELIST = 28;

  private static final int LAYOUT_FRAGMENTMINE = 29;

  private static final int LAYOUT_FRAGMENTTEXTTEMPLATE = 30;

  private static final int LAYOUT_FRAGMENTTOOL2 = 31;

  private static final int LAYOUT_FRAGMENTWJFILELIST = 32;

  private static final int LAYOUT_ITEMMAINHEADLAYOUT = 33;

  private static final int LAYOUT_ITEMTEXTSPEAKER = 34;

  private static final int LAYOUT_ITEMTEXTTEMPLATE = 35;

  private static final int LAYOUT_ITEMTRANSLATE = 36;

  private static final int LAYOUT_ITEMUSERCENTER = 37;

  private static final int LAYOUT_ITEMVOICEBG = 38;

  private static final int LAYOUT_TAKEVIPLAYOUT = 39;

  private static final int LAYOUT_TOOLSAUDIO = 40;

  private static final int LAYOUT_TOOLSHOTRECOMMENDOTHER = 41;

  private static final int LAYOUT_USERICONS = 42;

  /**
   * 43 is the highest internal id and also the number of layouts. It is the initial capacity given
   * to both layout tables in this class.
   */
  private static final int LAYOUT_VIEWSEARCHFAKE = 43;

  /**
   * Maps an R.layout resource id to its LAYOUT_ constant. It is sized to 43 so the static block
   * below fills it without growing its backing arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // The order of these puts does not matter, because SparseIntArray keeps its keys sorted for
    // binary search. What matters is that each resource id is paired with its own constant, since
    // the switch in getDataBinder trusts that pairing to choose the binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.activity_account_safe, LAYOUT_ACTIVITYACCOUNTSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.activity_audio_cut, LAYOUT_ACTIVITYAUDIOCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.activity_audio_realtime_transcriber, LAYOUT_ACTIVITYAUDIOREALTIMETRANSCRIBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.activity_audio_split, LAYOUT_ACTIVITYAUDIOSPLIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.activity_audio_tool, LAYOUT_ACTIVITYAUDIOTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.activity_batch_files_handle, LAYOUT_ACTIVITYBATCHFILESHANDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.activity_cancel_h5, LAYOUT_ACTIVITYCANCELH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.activity_fast_login, LAYOUT_ACTIVITYFASTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.activity_file_item_detail, LAYOUT_ACTIVITYFILEITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.activity_file_manager, LAYOUT_ACTIVITYFILEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.activity_import_audio_other, LAYOUT_ACTIVITYIMPORTAUDIOOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.activity_set, LAYOUT_ACTIVITYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.activity_switch_voice_speaker, LAYOUT_ACTIVITYSWITCHVOICESPEAKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.activity_tq_list, LAYOUT_ACTIVITYTQLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.activity_txt_to_voice, LAYOUT_ACTIVITYTXTTOVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.activity_voice_text_template, LAYOUT_ACTIVITYVOICETEXTTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.audio_item_import, LAYOUT_AUDIOITEMIMPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.file_item, LAYOUT_FILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.file_item_select, LAYOUT_FILEITEMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.file_share_item, LAYOUT_FILESHAREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.file_wj_item, LAYOUT_FILEWJITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.fragment_file2, LAYOUT_FRAGMENTFILE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.fragment_import_file_list, LAYOUT_FRAGMENTIMPORTFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.fragment_text_template, LAYOUT_FRAGMENTTEXTTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.fragment_tool2, LAYOUT_FRAGMENTTOOL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.fragment_wj_file_list, LAYOUT_FRAGMENTWJFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.item_main_head_layout, LAYOUT_ITEMMAINHEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.item_text_speaker, LAYOUT_ITEMTEXTSPEAKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.item_text_template, LAYOUT_ITEMTEXTTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.item_translate, LAYOUT_ITEMTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.item_usercenter, LAYOUT_ITEMUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.item_voice_bg, LAYOUT_ITEMVOICEBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.take_vip_layout, LAYOUT_TAKEVIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.tools_audio, LAYOUT_TOOLSAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.tools_hot_recommend_other, LAYOUT_TOOLSHOTRECOMMENDOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.user_icons, LAYOUT_USERICONS);
    // After this block the table holds 43 entries, and nothing in this class writes to it again,
    // so every later call only reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xj.tool.trans.R.layout.view_search_fake, LAYOUT_VIEWSEARCHFAKE);
  }

  /**
   * Returns the binding for a layout with a single root view, or null when layoutId is not one of
   * the 43 layouts above. For a known layout, the view must carry a tag equal to the one string
   * expected for that layout. A missing tag throws RuntimeException and a different tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId absent from the table comes back as 0, so the test below sends unknown layouts
    // straight to the final return null without reading the view's tag at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag throws instead of returning null. A null result from
      // this method therefore only ever means the layout id was unknown.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.file_item looks up 22, which selects case LAYOUT_FILEITEM. A
      // tag of "layout/file_item_0" returns a new FileItemBindingImpl, while a view tagged
      // "layout/file_item_select_0" passed with that id throws IllegalArgumentException naming
      // file_item.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // equals is called on the string literal, not on the tag. A tag that is not a String,
          // such as an Integer, compares false and reaches the throw below instead of failing with
          // a cast error.
          if ("layout/activity_about_0".equals(tag)) {
            // The component and view go straight to the binding constructor, and this method keeps
            // no reference to the result, so each call builds a new binding object.
            return new ActivityAboutBindingImpl(component, view);
          }
          // Each case ends in either a return or a throw, so no case falls through into the next
          // one even though none uses break.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSAFE: {
          if ("layout/activity_account_safe_0".equals(tag)) {
            return new ActivityAccountSafeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOCUT: {
          if ("layout/activity_audio_cut_0".equals(tag)) {
            return new ActivityAudioCutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_cut is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOREALTIMETRANSCRIBER: {
          if ("layout/activity_audio_realtime_transcriber_0".equals(tag)) {
            return new ActivityAudioRealtimeTranscriberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_realtime_transcriber is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOSPLIT: {
          if ("layout/activity_audio_split_0".equals(tag)) {
            return new ActivityAudioSplitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_split is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOTOOL: {
          if ("layout/activity_audio_tool_0".equals(tag)) {
            return new ActivityAudioToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBATCHFILESHANDLE: {
          if ("layout/activity_batch_files_handle_0".equals(tag)) {
            return new ActivityBatchFilesHandleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_batch_files_handle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANCELH5: {
          if ("layout/activity_cancel_h5_0".equals(tag)) {
            return new ActivityCancelH5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancel_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFASTLOGIN: {
          if ("layout/activity_fast_login_0".equals(tag)) {
            return new ActivityFastLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fast_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILEITEMDETAIL: {
          if ("layout/activity_file_item_detail_0".equals(tag)) {
            return new ActivityFileItemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_item_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILEMANAGER: {
          if ("layout/activity_file_manager_0".equals(tag)) {
            return new ActivityFileManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMPORTAUDIOOTHER: {
          if ("layout/activity_import_audio_other_0".equals(tag)) {
            return new ActivityImportAudioOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_import_audio_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSET: {
          if ("layout/activity_set_0".equals(tag)) {
            return new ActivitySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSWITCHVOICESPEAKER: {
          if ("layout/activity_switch_voice_speaker_0".equals(tag)) {
            return new ActivitySwitchVoiceSpeakerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_switch_voice_speaker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTQLIST: {
          if ("layout/activity_tq_list_0".equals(tag)) {
            return new ActivityTqListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tq_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTXTTOVOICE: {
          if ("layout/activity_txt_to_voice_0".equals(tag)) {
            return new ActivityTxtToVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_txt_to_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICETEXTTEMPLATE: {
          if ("layout/activity_voice_text_template_0".equals(tag)) {
            return new ActivityVoiceTextTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_text_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIOITEMIMPORT: {
          if ("layout/audio_item_import_0".equals(tag)) {
            return new AudioItemImportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_item_import is invalid. Received: " + tag);
        }
        case  LAYOUT_FILEITEM: {
          if ("layout/file_item_0".equals(tag)) {
            return new FileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FILEITEMSELECT: {
          if ("layout/file_item_select_0".equals(tag)) {
            return new FileItemSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_item_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FILESHAREITEM: {
          if ("layout/file_share_item_0".equals(tag)) {
            return new FileShareItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_share_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FILEWJITEM: {
          if ("layout/file_wj_item_0".equals(tag)) {
            return new FileWjItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_wj_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILE2: {
          if ("layout/fragment_file2_0".equals(tag)) {
            return new FragmentFile2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMPORTFILELIST: {
          if ("layout/fragment_import_file_list_0".equals(tag)) {
            return new FragmentImportFileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_import_file_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTTEMPLATE: {
          if ("layout/fragment_text_template_0".equals(tag)) {
            return new FragmentTextTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_template is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOL2: {
          if ("layout/fragment_tool2_0".equals(tag)) {
            return new FragmentTool2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWJFILELIST: {
          if ("layout/fragment_wj_file_list_0".equals(tag)) {
            return new FragmentWjFileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wj_file_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINHEADLAYOUT: {
          if ("layout/item_main_head_layout_0".equals(tag)) {
            return new ItemMainHeadLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_head_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTSPEAKER: {
          if ("layout/item_text_speaker_0".equals(tag)) {
            return new ItemTextSpeakerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_speaker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTTEMPLATE: {
          if ("layout/item_text_template_0".equals(tag)) {
            return new ItemTextTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSLATE: {
          if ("layout/item_translate_0".equals(tag)) {
            return new ItemTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERCENTER: {
          if ("layout/item_usercenter_0".equals(tag)) {
            return new ItemUsercenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_usercenter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOICEBG: {
          if ("layout/item_voice_bg_0".equals(tag)) {
            return new ItemVoiceBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voice_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_TAKEVIPLAYOUT: {
          if ("layout/take_vip_layout_0".equals(tag)) {
            return new TakeVipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for take_vip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLSAUDIO: {
          if ("layout/tools_audio_0".equals(tag)) {
            return new ToolsAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tools_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLSHOTRECOMMENDOTHER: {
          if ("layout/tools_hot_recommend_other_0".equals(tag)) {
            return new ToolsHotRecommendOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tools_hot_recommend_other is invalid. Received: " + tag);
        }
        case  LAYOUT_USERICONS: {
          if ("layout/user_icons_0".equals(tag)) {
            return new UserIconsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_icons is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEARCHFAKE: {
          if ("layout/view_search_fake_0".equals(tag)) {
            return new ViewSearchFakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_search_fake is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, because each of the 43 internal ids has
    // a case that either returns a binding or throws.
    return null;
  }

  /**
   * Variant for layouts passed as several root views. The tag is read from the first of them, and
   * a null or empty array returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same filter for unknown layouts as the single-view method: a missing key yields 0
    // and skips to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of any other roots in the array are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. A known layout whose first view is tagged still ends at return
      // null, while a missing tag on that view throws before the switch is reached.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder, mapping a tag string such as "layout/activity_main_0"
   * to R.layout.activity_main. Null and unknown tags both give 0, the same value the layout tables
   * use to mean no match.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here first loads that class and runs its static block, so
    // the tag table is built only when a tag lookup is first needed. A Map lookup yields null for
    // an unknown tag, which the next line turns into 0 rather than letting unboxing fail.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding-variable id, or null for any id other than 0, 1 and 2, because
   * SparseArray.get yields null for a missing key. Like the tag lookup, its table lives in a
   * holder class that loads on the first call.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names one further mapper, from the data binding library's baseAdapters package, as this
   * mapper's dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and a new mapper instance are built on every call. The list's capacity of 1
    // matches its single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the table that maps binding-variable ids to names, read only by
   * convertBrIdToString. The table is not built until that method first runs.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 matches the three ids filled in below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Ids must stay unique. A second put with an id already present would replace its name
      // rather than add a new entry.
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "viewModelChild");
    }
  }

  /**
   * Holder for the table that maps tag strings to resource ids, read only by getLayoutId. Each key
   * is the exact string that the matching case in getDataBinder compares against, so a tag changed
   * in one place must be changed in the other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Given an initial capacity of 43, HashMap rounds up to 64 buckets. At the default 0.75 load
     * factor that sets a resize threshold of 48, so all 43 entries go in without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      // HashMap.put overwrites on a repeated key, so a duplicated tag would silently drop the
      // earlier layout. Every tag below is distinct and ends in the same suffix used by the checks
      // in getDataBinder.
      sKeys.put("layout/activity_about_0", com.xj.tool.trans.R.layout.activity_about);
      sKeys.put("layout/activity_account_safe_0", com.xj.tool.trans.R.layout.activity_account_safe);
      sKeys.put("layout/activity_audio_cut_0", com.xj.tool.trans.R.layout.activity_audio_cut);
      sKeys.put("layout/activity_audio_realtime_transcriber_0", com.xj.tool.trans.R.layout.activity_audio_realtime_transcriber);
      sKeys.put("layout/activity_audio_split_0", com.xj.tool.trans.R.layout.activity_audio_split);
      sKeys.put("layout/activity_audio_tool_0", com.xj.tool.trans.R.layout.activity_audio_tool);
      sKeys.put("layout/activity_batch_files_handle_0", com.xj.tool.trans.R.layout.activity_batch_files_handle);
      sKeys.put("layout/activity_cancel_h5_0", com.xj.tool.trans.R.layout.activity_cancel_h5);
      sKeys.put("layout/activity_fast_login_0", com.xj.tool.trans.R.layout.activity_fast_login);
      sKeys.put("layout/activity_file_item_detail_0", com.xj.tool.trans.R.layout.activity_file_item_detail);
      sKeys.put("layout/activity_file_manager_0", com.xj.tool.trans.R.layout.activity_file_manager);
      sKeys.put("layout/activity_import_audio_other_0", com.xj.tool.trans.R.layout.activity_import_audio_other);
      sKeys.put("layout/activity_main_0", com.xj.tool.trans.R.layout.activity_main);
      sKeys.put("layout/activity_set_0", com.xj.tool.trans.R.layout.activity_set);
      sKeys.put("layout/activity_switch_voice_speaker_0", com.xj.tool.trans.R.layout.activity_switch_voice_speaker);
      sKeys.put("layout/activity_tq_list_0", com.xj.tool.trans.R.layout.activity_tq_list);
      sKeys.put("layout/activity_txt_to_voice_0", com.xj.tool.trans.R.layout.activity_txt_to_voice);
      sKeys.put("layout/activity_voice_text_template_0", com.xj.tool.trans.R.layout.activity_voice_text_template);
      sKeys.put("layout/activity_web_0", com.xj.tool.trans.R.layout.activity_web);
      sKeys.put("layout/activity_welcome_0", com.xj.tool.trans.R.layout.activity_welcome);
      sKeys.put("layout/audio_item_import_0", com.xj.tool.trans.R.layout.audio_item_import);
      sKeys.put("layout/file_item_0", com.xj.tool.trans.R.layout.file_item);
      sKeys.put("layout/file_item_select_0", com.xj.tool.trans.R.layout.file_item_select);
      sKeys.put("layout/file_share_item_0", com.xj.tool.trans.R.layout.file_share_item);
      sKeys.put("layout/file_wj_item_0", com.xj.tool.trans.R.layout.file_wj_item);
      sKeys.put("layout/fragment_file2_0", com.xj.tool.trans.R.layout.fragment_file2);
      sKeys.put("layout/fragment_home_0", com.xj.tool.trans.R.layout.fragment_home);
      sKeys.put("layout/fragment_import_file_list_0", com.xj.tool.trans.R.layout.fragment_import_file_list);
      sKeys.put("layout/fragment_mine_0", com.xj.tool.trans.R.layout.fragment_mine);
      sKeys.put("layout/fragment_text_template_0", com.xj.tool.trans.R.layout.fragment_text_template);
      sKeys.put("layout/fragment_tool2_0", com.xj.tool.trans.R.layout.fragment_tool2);
      sKeys.put("layout/fragment_wj_file_list_0", com.xj.tool.trans.R.layout.fragment_wj_file_list);
      sKeys.put("layout/item_main_head_layout_0", com.xj.tool.trans.R.layout.item_main_head_layout);
      sKeys.put("layout/item_text_speaker_0", com.xj.tool.trans.R.layout.item_text_speaker);
      sKeys.put("layout/item_text_template_0", com.xj.tool.trans.R.layout.item_text_template);
      sKeys.put("layout/item_translate_0", com.xj.tool.trans.R.layout.item_translate);
      sKeys.put("layout/item_usercenter_0", com.xj.tool.trans.R.layout.item_usercenter);
      sKeys.put("layout/item_voice_bg_0", com.xj.tool.trans.R.layout.item_voice_bg);
      sKeys.put("layout/take_vip_layout_0", com.xj.tool.trans.R.layout.take_vip_layout);
      sKeys.put("layout/tools_audio_0", com.xj.tool.trans.R.layout.tools_audio);
      sKeys.put("layout/tools_hot_recommend_other_0", com.xj.tool.trans.R.layout.tools_hot_recommend_other);
      sKeys.put("layout/user_icons_0", com.xj.tool.trans.R.layout.user_icons);
      // This is the last of the 43 entries. The count matches the LAYOUT_ constants and the cases
      // in getDataBinder one for one.
      sKeys.put("layout/view_search_fake_0", com.xj.tool.trans.R.layout.view_search_fake);
    }
  }
}
