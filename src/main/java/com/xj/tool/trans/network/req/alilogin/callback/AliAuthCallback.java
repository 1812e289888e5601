/*
 * Reports the outcome of a one-key auth flow, tagged as bind or login: a switch-button click, an
 * error code or a token result.
 */
package com.xj.tool.trans.network.req.alilogin.callback;

import com.mobile.auth.gatewayauth.model.TokenRet;
import com.xj.tool.trans.network.req.alilogin.config.EnAliAuthType;

public interface AliAuthCallback {
     void onAliAuthClickSwitchBtn(EnAliAuthType authType);
     void onAliAuthFail(EnAliAuthType authType, int errorCode);
     void onAliAuthSuccess(EnAliAuthType authType, TokenRet tokenRet);
}
