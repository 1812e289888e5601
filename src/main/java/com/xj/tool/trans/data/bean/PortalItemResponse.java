/*
 * Carries a list of home page items as a Serializable wrapper. Each item gives an id, a display
 * name, an icon name, a path and two display flags.
 */
package com.xj.tool.trans.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页 item 数据对应 Bean
 */

public class PortalItemResponse implements Serializable {

    private List<PortalItemBean> list;

    /**
     * Returns a fresh empty list when none was set, so callers never get null. Items added to that
     * fresh list are not kept in the response.
     */
    public List<PortalItemBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<PortalItemBean> list) {
        this.list = list;
    }

    /**
     * The output is labelled PCenterItemResult rather than with the class name.
     */
    @Override
    public String toString() {
        return "PCenterItemResult{" +
                "list=" + list +
                '}';
    }

    /**
     * Declared as an inner, non-static class, so each item holds a reference to an enclosing
     * response and needs one to be created. Serializing an item also serializes that response.
     */
    public class PortalItemBean implements Serializable {
        /**
         * 个人中心 item id
         */
        private int id;
        /**
         * 个人中心 item 名称
         */
        private String name;
        /**
         * 图标名称，R.drawable.name
         */
        private String iconName;
        /**
         * 是否显示数量
         */
        private boolean showCount;
        /**
         * 是否显示角标
         */
        private boolean cornerMark;
        /**
         * Left out of toString output, unlike the other fields.
         */
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIconName() {
            return iconName;
        }

        public void setIconName(String iconName) {
            this.iconName = iconName;
        }

        public boolean isShowCount() {
            return showCount;
        }

        public void setShowCount(boolean showCount) {
            this.showCount = showCount;
        }

        public boolean isCornerMark() {
            return cornerMark;
        }

        public void setCornerMark(boolean cornerMark) {
            this.cornerMark = cornerMark;
        }

        @Override
        public String toString() {
            return "PCenterItemBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", iconName='" + iconName + '\'' +
                    ", showCount=" + showCount +
                    ", cornerMark=" + cornerMark +
                    '}';
        }
    }
}
