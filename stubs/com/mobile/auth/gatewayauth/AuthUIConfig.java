// Stand-in for the carrier one-key login SDK's auth-page style (never shown here).
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {

    public static class Builder {

        /**
         * Every setter here ignores its arguments and only returns the builder, so create gives a
         * config that carries no page styling, privacy text or logo settings; the SDK's builder
         * keeps each of these values for its auth page.
         */
        public Builder setPrivacyBefore(String value) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setVendorPrivacyPrefix(String value) { return this; }
        public Builder setVendorPrivacySuffix(String value) { return this; }
        public Builder setPrivacyEnd(String value) { return this; }
        public Builder setWebNavReturnImgPath(String value) { return this; }
        public Builder setWebNavColor(int value) { return this; }
        public Builder setWebNavTextColor(int value) { return this; }
        public Builder setWebNavTextSize(int value) { return this; }
        public Builder setPrivacyTextSize(int value) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int color) { return this; }
        public Builder setPrivacyState(boolean value) { return this; }
        public Builder setNavReturnImgPath(String value) { return this; }
        public Builder setCheckboxHidden(boolean value) { return this; }
        public Builder setCheckedImgPath(String value) { return this; }
        public Builder setCheckBoxHeight(int value) { return this; }
        public Builder setCheckBoxWidth(int value) { return this; }
        public Builder setPageBackgroundPath(String value) { return this; }
        public Builder setStatusBarUIFlag(int value) { return this; }
        public Builder setStatusBarColor(int value) { return this; }
        public Builder setNavText(String value) { return this; }
        public Builder setLightColor(boolean value) { return this; }
        public Builder setNavHidden(boolean value) { return this; }
        public Builder setNavReturnHidden(boolean value) { return this; }
        public Builder setSloganHidden(boolean value) { return this; }
        public Builder setAuthPageActIn(String enterAnim, String exitAnim) { return this; }
        public Builder setAuthPageActOut(String enterAnim, String exitAnim) { return this; }
        public Builder setNumberSize(int value) { return this; }
        public Builder setNumberColor(int value) { return this; }
        public Builder setLogoImgPath(String value) { return this; }
        public Builder setLogoWidth(int value) { return this; }
        public Builder setLogoHeight(int value) { return this; }
        public Builder setLogBtnText(String value) { return this; }
        public Builder setLogBtnBackgroundPath(String value) { return this; }
        public Builder setLogBtnWidth(int value) { return this; }
        public Builder setLogBtnHeight(int value) { return this; }
        public Builder setSwitchAccText(String value) { return this; }
        public Builder setSwitchAccTextSize(int value) { return this; }
        public Builder setSwitchAccTextColor(int value) { return this; }

        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
