/*
 * Shows a full-width dialog at the bottom of the screen for choosing one of six playback speeds
 * (0.5, 0.75, 1.0, 1.25, 1.5 and 2.0) and reports a new choice to a listener. Each speed has an
 * indicator icon and a separate tap area. The speed field holds the current choice, and
 * setSpeedView makes only the matching indicator visible. show takes the caller's current speed so
 * the marks match it on opening. onClick updates the field, refreshes the marks, notifies the
 * listener and closes the dialog.
 */
package com.xj.tool.trans.ui.activity.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.xj.tool.trans.R;

public class CutPlaySpeedSettingDialog implements View.OnClickListener {

    private Dialog mDialog;
    private Context mContext;
    private View content;
    private int width;

    /**
     * Indicator icons for the six speeds in ascending order; setSpeedView keeps exactly one of
     * them visible whenever speed is one of the six values.
     */
    private ImageView speed1;
    private ImageView speed2;
    private ImageView speed3;
    private ImageView speed4;
    private ImageView speed5;
    private ImageView speed6;

    /**
     * Tap targets for the speeds, in the same order as the indicators; onClick tells them apart by
     * view id.
     */
    private ImageView speed1Area;
    private ImageView speed2Area;
    private ImageView speed3Area;
    private ImageView speed4Area;
    private ImageView speed5Area;
    private ImageView speed6Area;

    private ImageView close_btn;
    private OnCutPlaySpeedChangedListener playSpeedChangedListener;

    /**
     * Current speed. It starts at 1.0, so the setSpeedView call in init marks the third option
     * before show is ever called.
     */
    float speed=1.0f;

    public CutPlaySpeedSettingDialog(Context Context) {
        mContext = Context;
        width = mContext.getResources().getDisplayMetrics().widthPixels;
        init();
    }
    private void setSpeedView(){
        // Exact float comparison works here because all six values are exactly representable in
        // binary floating point. A speed outside this set matches no branch, so the indicators
        // keep whatever state they last had; for instance, show(1.1f) after a 2.0 choice leaves
        // the sixth mark visible.
        if(speed==0.5f){
            speed1.setVisibility(View.VISIBLE);
            speed2.setVisibility(View.INVISIBLE);
            speed3.setVisibility(View.INVISIBLE);
            speed4.setVisibility(View.INVISIBLE);
            speed5.setVisibility(View.INVISIBLE);
            speed6.setVisibility(View.INVISIBLE);
        } else if(speed==0.75f){
            speed1.setVisibility(View.INVISIBLE);
            speed2.setVisibility(View.VISIBLE);
            speed3.setVisibility(View.INVISIBLE);
            speed4.setVisibility(View.INVISIBLE);
            speed5.setVisibility(View.INVISIBLE);
            speed6.setVisibility(View.INVISIBLE);
        }else if(speed==1.0f){
            speed1.setVisibility(View.INVISIBLE);
            speed2.setVisibility(View.INVISIBLE);
            speed3.setVisibility(View.VISIBLE);
            speed4.setVisibility(View.INVISIBLE);
            speed5.setVisibility(View.INVISIBLE);
            speed6.setVisibility(View.INVISIBLE);
        }else if(speed==1.25f){
            speed1.setVisibility(View.INVISIBLE);
            speed2.setVisibility(View.INVISIBLE);
            speed3.setVisibility(View.INVISIBLE);
            speed4.setVisibility(View.VISIBLE);
            speed5.setVisibility(View.INVISIBLE);
            speed6.setVisibility(View.INVISIBLE);
        }else if(speed==1.5f){
            speed1.setVisibility(View.INVISIBLE);
            speed2.setVisibility(View.INVISIBLE);
            speed3.setVisibility(View.INVISIBLE);
            speed4.setVisibility(View.INVISIBLE);
            speed5.setVisibility(View.VISIBLE);
            speed6.setVisibility(View.INVISIBLE);
        }else if(speed==2.0f){
            speed1.setVisibility(View.INVISIBLE);
            speed2.setVisibility(View.INVISIBLE);
            speed3.setVisibility(View.INVISIBLE);
            speed4.setVisibility(View.INVISIBLE);
            speed5.setVisibility(View.INVISIBLE);
            speed6.setVisibility(View.VISIBLE);
        }

    }


    public void init() {
        content = LayoutInflater.from(mContext).inflate(R.layout.dialog_cut_play_speed_setting, null);
        // Same bottom-sheet setup as CustomDialog: the bottom_dialog style and bottom gravity,
        // then a window width equal to the screen width and the bottom_dialog_ani animation.
        mDialog = new Dialog(mContext, R.style.bottom_dialog);
        mDialog.setContentView(content);

        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        speed1 = content.findViewById(R.id.icon_1);
        speed2 = content.findViewById(R.id.icon_2);
        speed3 = content.findViewById(R.id.icon_3);
        speed4 = content.findViewById(R.id.icon_4);
        speed5 = content.findViewById(R.id.icon_5);
        speed6 = content.findViewById(R.id.icon_6);
        close_btn = content.findViewById(R.id.close);

        speed1Area = content.findViewById(R.id.icon_1_area);
        speed2Area = content.findViewById(R.id.icon_2_area);
        speed3Area = content.findViewById(R.id.icon_3_area);
        speed4Area = content.findViewById(R.id.icon_4_area);
        speed5Area = content.findViewById(R.id.icon_5_area);
        speed6Area = content.findViewById(R.id.icon_6_area);

        // Only the six area views and the close button get listeners; the indicator icons get
        // none.
        speed1Area.setOnClickListener(this::onClick);
        speed2Area.setOnClickListener(this::onClick);
        speed3Area.setOnClickListener(this::onClick);
        speed4Area.setOnClickListener(this::onClick);
        speed5Area.setOnClickListener(this::onClick);
        speed6Area.setOnClickListener(this::onClick);
        close_btn.setOnClickListener(this::onClick);
        setSpeedView();
        //获得窗体对象
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        //设置窗口宽度为屏幕宽度
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
        //将属性设置给窗体
        mDialog.getWindow().setAttributes(lp);
        mDialog.getWindow().setWindowAnimations(R.style.bottom_dialog_ani);

    }

    public boolean isShowing() {
        if (mDialog != null) {
            return mDialog.isShowing();
        }
        return false;
    }

    public void cancel() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    public void show(float speed) {
        if (mDialog != null) {
            // The speed is stored before the dialog is shown, so the marks reflect the caller's
            // speed; opening never calls the listener.
            this.speed=speed;
            setSpeedView();
            mDialog.show();
        }
    }

    public void setPlaySpeedChangedListener(OnCutPlaySpeedChangedListener playSpeedChangedListener) {
        this.playSpeedChangedListener = playSpeedChangedListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                cancel();
                break;
            case R.id.icon_1_area:
                // Tapping the option that is already selected returns early, so the listener is
                // not called and the dialog stays open.
                if(speed==0.5f){
                    return;
                }
                // Each speed branch sets the value and refreshes the marks. If a listener is
                // registered, it reports the new speed and closes the dialog. With no listener,
                // the choice is only shown and the dialog stays open. For example, tapping the 1.5
                // area while at 1.0 calls onSpeedChanged(1.5f) and then cancel.
                speed=0.5f;
                setSpeedView();
                if(playSpeedChangedListener!=null){
                    playSpeedChangedListener.onSpeedChanged(speed);
                    cancel();
                }
                break;
            case R.id.icon_2_area:
                if(speed==0.75f){
                    return;
                }
                speed=0.75f;
                setSpeedView();
                if(playSpeedChangedListener!=null){
                    playSpeedChangedListener.onSpeedChanged(speed);
                    cancel();
                }
                break;
            case R.id.icon_3_area:
                if(speed==1.0f){
                    return;
                }
                speed=1.0f;
                setSpeedView();
                if(playSpeedChangedListener!=null){
                    playSpeedChangedListener.onSpeedChanged(speed);
                    cancel();
                }
                break;
            case R.id.icon_4_area:
                if(speed==1.25f){
                    return;
                }
                speed=1.25f;
                setSpeedView();
                if(playSpeedChangedListener!=null){
                    playSpeedChangedListener.onSpeedChanged(speed);
                    cancel();
                }
                break;
            case R.id.icon_5_area:
                if(speed==1.5f){
                    return;
                }
                speed=1.5f;
                setSpeedView();
                if(playSpeedChangedListener!=null){
                    playSpeedChangedListener.onSpeedChanged(speed);
                    cancel();
                }
                break;
            case R.id.icon_6_area:
                if(speed==2.0f){
                    return;
                }
                speed=2.0f;
                setSpeedView();
                if(playSpeedChangedListener!=null){
                    playSpeedChangedListener.onSpeedChanged(speed);
                    cancel();
                }
                break;
        }
    }/* 点击事件 */

    /**
     * Receives the newly chosen speed, which is always one of the six values and never the one
     * that was already selected.
     */
    public interface OnCutPlaySpeedChangedListener {
        void onSpeedChanged(float speed);
    }
}
