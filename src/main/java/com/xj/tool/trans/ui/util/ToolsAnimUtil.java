package com.xj.tool.trans.ui.util;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Plays a tab icon's Lottie animation once from the start.
 */
public class ToolsAnimUtil {

    public static void initLottieView(LottieAnimationView view, int rawRes) {
        view.setAnimation(rawRes);
        view.setRepeatCount(0);
        view.playAnimation();
    }
}
