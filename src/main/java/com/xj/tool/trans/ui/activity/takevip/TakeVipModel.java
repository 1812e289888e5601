/*
 * Routes integer click codes from data binding to a TakeVipCommands listener that the view sets
 * with setCommands; code 1 calls backBtn and code 6 calls mustBuy.
 */
package com.xj.tool.trans.ui.activity.takevip;

import android.os.Handler;

import com.xj.tool.trans.base.BaseViewModel;
import com.xj.tool.trans.binding.command.BindingCommand;
import com.xj.tool.trans.binding.command.BindingConsumer;

public class TakeVipModel extends BaseViewModel {

    private Handler safeHandler;

    public static final int BACK_BTN = 1;//返回按钮
    public static final int MUST_BUY = 6;//确定购买

    private TakeVipCommands takeVipCommands;

    public void setCommands(TakeVipCommands commands) {
        this.takeVipCommands = commands;
    }

    public void setSafeHandler(Handler safeHandler) {
        this.safeHandler = safeHandler;
    }

    //页面点击的命令
    public BindingCommand clickedManager = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer clickedCommand) {
            // Switching on the Integer unboxes it, so a null command would throw
            // NullPointerException.
            switch (clickedCommand) {
                case BACK_BTN:
                    if (takeVipCommands != null) {
                        takeVipCommands.backBtn();
                    }
                    break;
                case MUST_BUY:
                    if (takeVipCommands != null) {
                        takeVipCommands.mustBuy();
                    }
                    break;
                // Codes other than BACK_BTN and MUST_BUY are ignored, as are clicks that arrive
                // before setCommands has been called.
                default:

                    break;
            }
        }
    });
}
