package com.xj.tool.trans.ui.activity.takevip;

/**
 * One row of the membership screen: picture, title and text resources; type 1 is a user comment.
 */
public class UserCommentBean {
    private int imgId;
    private int titleId;
    private int contentId;
    private int type;

    public UserCommentBean(int imgId, int titleId, int contentId, int type) {
        this.imgId = imgId;
        this.titleId = titleId;
        this.contentId = contentId;
        this.type = type;
    }

    public int getImgId() {
        return imgId;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getContentId() {
        return contentId;
    }

    public int getType() {
        return type;
    }
}
