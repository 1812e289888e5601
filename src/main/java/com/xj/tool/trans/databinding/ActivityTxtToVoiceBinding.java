/*
 * Declares the binding for the activity_txt_to_voice layout. It holds final references to 31 views
 * covering the editor, playback controls, seek bar, title bar and save areas, a bindable
 * TxtToVoiceModel slot, and static factories that inflate the layout or bind an existing root. A
 * subclass passes every view through the constructor and implements setModel, which fills mModel
 * for getModel to return.
 */
package com.xj.tool.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;

public abstract class ActivityTxtToVoiceBinding extends ViewDataBinding {
    /**
     * Every view field is public and final, assigned once in the constructor, and none changes
     * after the binding is built.
     */
    @NonNull
    public final TextView auditionText;
    @NonNull
    public final TextView bgmText;
    @NonNull
    public final TextView bgmTextSongs;
    @NonNull
    public final LinearLayout btnBackgroundMusic;
    @NonNull
    public final LinearLayout btnLayout;
    @NonNull
    public final LinearLayout btnPlay;
    @NonNull
    public final LinearLayout btnSwitchAnchor;
    @NonNull
    public final LinearLayout btnTextSet;
    @NonNull
    public final LinearLayout btnVoiceSet;
    @NonNull
    public final LinearLayout buttomLayout;
    /**
     * coverView and topLine are typed as plain View, so only View methods are reachable without a
     * cast.
     */
    @NonNull
    public final View coverView;
    @NonNull
    public final TextView duration;
    @NonNull
    public final RelativeLayout editButtomLayout;
    @NonNull
    public final RelativeLayout editLayout;
    @NonNull
    public final EditText editText;
    @NonNull
    public final com.xj.tool.trans.ui.util.RippleView exitImage;
    @NonNull
    public final TextView fileNameText;
    @NonNull
    public final ImageView imgPause;
    @NonNull
    public final LinearLayout layoutSet;
    @NonNull
    public final TextView numRatioText;
    @NonNull
    public final TextView playTime;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout saveLayout;
    @NonNull
    public final FrameLayout saveLayoutVip;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final LinearLayout seekLayout;
    @NonNull
    public final TextView switchAnchor;
    @NonNull
    public final TextView switchAnchorSongs;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final View topLine;
    @NonNull
    public final TextView tvTextMaterial;
    /**
     * mModel is protected and never assigned here, so it is written only by a subclass's setModel.
     * It stays null until then, and getModel reads it without any lock.
     */
    @Bindable
    protected com.xj.tool.trans.ui.activity.txt2voice.TxtToVoiceModel mModel;

    /**
     * The 31 parameters are in alphabetical order, the same as the fields. Ten are TextView and
     * nine are LinearLayout, so swapping two of the same type compiles yet points fields at the
     * wrong views.
     */
    protected ActivityTxtToVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView auditionText
        , TextView bgmText
        , TextView bgmTextSongs
        , LinearLayout btnBackgroundMusic
        , LinearLayout btnLayout
        , LinearLayout btnPlay
        , LinearLayout btnSwitchAnchor
        , LinearLayout btnTextSet
        , LinearLayout btnVoiceSet
        , LinearLayout buttomLayout
        , View coverView
        , TextView duration
        , RelativeLayout editButtomLayout
        , RelativeLayout editLayout
        , EditText editText
        , com.xj.tool.trans.ui.util.RippleView exitImage
        , TextView fileNameText
        , ImageView imgPause
        , LinearLayout layoutSet
        , TextView numRatioText
        , TextView playTime
        , RelativeLayout rootLayout
        , RelativeLayout saveLayout
        , FrameLayout saveLayoutVip
        , SeekBar seekBar
        , LinearLayout seekLayout
        , TextView switchAnchor
        , TextView switchAnchorSongs
        , RelativeLayout titleLayout
        , View topLine
        , TextView tvTextMaterial
    ) {
        // Fields are assigned only after the superclass constructor returns, so they are still
        // unset while it runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.auditionText = auditionText;
        this.bgmText = bgmText;
        this.bgmTextSongs = bgmTextSongs;
        this.btnBackgroundMusic = btnBackgroundMusic;
        this.btnLayout = btnLayout;
        this.btnPlay = btnPlay;
        this.btnSwitchAnchor = btnSwitchAnchor;
        this.btnTextSet = btnTextSet;
        this.btnVoiceSet = btnVoiceSet;
        this.buttomLayout = buttomLayout;
        this.coverView = coverView;
        this.duration = duration;
        this.editButtomLayout = editButtomLayout;
        this.editLayout = editLayout;
        this.editText = editText;
        this.exitImage = exitImage;
        this.fileNameText = fileNameText;
        this.imgPause = imgPause;
        this.layoutSet = layoutSet;
        this.numRatioText = numRatioText;
        this.playTime = playTime;
        this.rootLayout = rootLayout;
        this.saveLayout = saveLayout;
        this.saveLayoutVip = saveLayoutVip;
        this.seekBar = seekBar;
        this.seekLayout = seekLayout;
        this.switchAnchor = switchAnchor;
        this.switchAnchorSongs = switchAnchorSongs;
        this.titleLayout = titleLayout;
        this.topLine = topLine;
        this.tvTextMaterial = tvTextMaterial;
    }

    /**
     * Accepts null, per its annotation. What a new model changes on screen depends on the
     * implementing subclass.
     */
    public abstract void setModel(@Nullable com.xj.tool.trans.ui.activity.txt2voice.TxtToVoiceModel Model);

    @Nullable
    public com.xj.tool.trans.ui.activity.txt2voice.TxtToVoiceModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityTxtToVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Routes through the four-argument form with the default component. With attachToRoot
        // false, root only supplies layout parameters to the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTxtToVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTxtToVoiceBinding>inflateInternal(inflater, R.layout.activity_txt_to_voice, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTxtToVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTxtToVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view comes back unattached and without parent layout
        // parameters.
        return ViewDataBinding.<ActivityTxtToVoiceBinding>inflateInternal(inflater, R.layout.activity_txt_to_voice, null, false, component);
    }
    @NonNull
    public static ActivityTxtToVoiceBinding bind(@NonNull View view) {
        // Binds an already inflated root using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTxtToVoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of an activity_txt_to_voice layout for the cast to hold.
        return (ActivityTxtToVoiceBinding)bind(component, view, R.layout.activity_txt_to_voice);
    }
}
