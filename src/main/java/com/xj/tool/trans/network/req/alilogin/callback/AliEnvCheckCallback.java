/*
 * Delivers a pass or fail result from an environment check for one auth type.
 */
package com.xj.tool.trans.network.req.alilogin.callback;

import com.xj.tool.trans.network.req.alilogin.config.EnAliAuthType;

public interface AliEnvCheckCallback {
    void onAliEnvCheckResult(final EnAliAuthType authType, boolean result);
}
