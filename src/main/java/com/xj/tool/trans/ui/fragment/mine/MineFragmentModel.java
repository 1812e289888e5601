/*
 * Turns click codes sent by data binding into calls on a MineFragmentCommands callback. The layout
 * binds a click to clickedManager, passing one of the GO_TO_ constants. dispatchClick then maps
 * that code to exactly one navigation method. The callback must be registered through
 * setMineFragmentCommands; until then every click is silently dropped.
 */
package com.xj.tool.trans.ui.fragment.mine;

import com.xj.tool.trans.base.BaseViewModel;
import com.xj.tool.trans.binding.command.BindingCommand;
import com.xj.tool.trans.binding.command.BindingConsumer;

public class MineFragmentModel extends BaseViewModel {

    /**
     * Codes 1 to 8 each have one case in dispatchClick; any other value falls to the default
     * branch and does nothing.
     */
    public static final int GO_TO_LOGIN =1;
    public static final int GO_TO_HELP =2;
    public static final int GO_TO_FEED_BACK =3;
    public static final int GO_TO_KEFU =4;
    public static final int GO_TO_SETTING =5;
    public static final int GO_TO_VIP =6;
    public static final int GO_TO_QQ_GROUP =7;
    public static final int GO_TO_ABOUT_US =8;

    /**
     * Optional and replaceable at any time; every case checks it for null, so a click before
     * registration has no effect.
     */
    private MineFragmentCommands mineFragmentCommands;

    public void setMineFragmentCommands(MineFragmentCommands mineFragmentCommands) {
        this.mineFragmentCommands = mineFragmentCommands;
    }

    /**
     * The Integer parameter is unboxed when passed to dispatchClick(int), so a null value bound in
     * the layout throws NullPointerException here.
     */
    public BindingCommand clickedManager = new BindingCommand(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer clickedCommand) {
            dispatchClick(clickedCommand);
        }
    });

    /**
     * Each case calls only one callback method and then breaks, so one click never triggers two
     * navigations.
     */
    private void dispatchClick(int clickedCommand) {
        switch (clickedCommand) {
            case GO_TO_LOGIN: {
                if (mineFragmentCommands!=null) {
                    mineFragmentCommands.toIntentLogin();
                }
                break;
            }
            case GO_TO_HELP: {
                if (mineFragmentCommands!=null) {
                    mineFragmentCommands.toIntentHelp();
                }
                break;
            }
            case GO_TO_FEED_BACK: {
                if (mineFragmentCommands!=null) {
                    mineFragmentCommands.toIntentFeedBack();
                }
                break;
            }
            case GO_TO_KEFU: {
                if (mineFragmentCommands!=null) {
                    mineFragmentCommands.toIntentKeFu();
                }
                break;
            }
            case GO_TO_SETTING: {
                if (mineFragmentCommands!=null) {
                    mineFragmentCommands.toIntentSetting();
                }
                break;
            }
            case GO_TO_VIP: {
                if (mineFragmentCommands!=null) {
                    mineFragmentCommands.toIntentVip();
                }
                break;
            }
            case GO_TO_QQ_GROUP: {
                if (mineFragmentCommands!=null) {
                    mineFragmentCommands.toIntentQQgroup();
                }
                break;
            }
            case GO_TO_ABOUT_US: {
                if (mineFragmentCommands!=null) {
                    mineFragmentCommands.toIntentAbout();
                }
                break;
            }
            default: {
                break;
            }

        }
    }
}
