/*
 * Builds the shared request values and joins a map into one query-like string.
 */
package com.xj.tool.trans.network.common;

import com.xj.tool.trans.app.AppContext;
import com.xj.tool.trans.data.sp.UserManage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonHttpRequestParams {

    /**
     * The session and client values the backend reads from signstr.
     */
    public static Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserManage.ins().getToken());
        params.put("userId", UserManage.ins().getUserId());
        params.put("channel", ChannelUtils.getChannel(AppContext.INSTANCE.getContext()));
        // Taken at each call, so two calls never promise the same map.
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        return params;
    }

    /**
     * Joins the entries as k=v&k=v, ordered by value.
     */
    public static String sortMapByValues(Map<String, String> map) {
        List<Map.Entry<String, String>> entries = new ArrayList<>(map.entrySet());
        Collections.sort(entries, (a, b) -> a.getValue().compareTo(b.getValue()));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : entries) {
            if (sb.length() > 0) sb.append('&');
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }
}
