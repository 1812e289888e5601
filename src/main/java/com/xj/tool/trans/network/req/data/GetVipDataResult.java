/*
 * Response with an integer code and VipData whose configList carries the ConfigList price plans;
 * either level stays null unless filled in.
 */
package com.xj.tool.trans.network.req.data;

import java.util.List;

public class GetVipDataResult {
    private int code;
    private VipData data;

    public int getCode() {
        return code;
    }

    public VipData getData() {
        return data;
    }

    public static class VipData {
        private List<ConfigList> configList;

        public List<ConfigList> getConfigList() {
            return configList;
        }
    }
}
