package com.xj.tool.trans.binding.adapter;

import android.os.SystemClock;
import android.view.View;

import androidx.databinding.BindingAdapter;

import com.xj.tool.trans.binding.command.BindingCommand;

/**
 * Click binding shared by every layout: a click runs the command with the view's code.
 */
public class ViewAdapter {
    public static final int CLICK_INTERVAL = 1;

    /**
     * With isThrottleFirst, clicks within clickInterval seconds (CLICK_INTERVAL when 0) after the
     * last accepted one are dropped.
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst", "clickInterval", "clickedCommand"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst, final int clickInterval, final int clickedCommand) {
        final long interval = (clickInterval > 0 ? clickInterval : CLICK_INTERVAL) * 1000L;
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (isThrottleFirst && lastClickTime != 0 && now - lastClickTime < interval) {
                    return;
                }
                lastClickTime = now;
                if (clickCommand != null) {
                    clickCommand.execute(clickedCommand);
                }
            }
        });
    }
}
