package com.cydadex.library.entity;

/**
 * A cell of a menu grid: title, icon, an optional hint and an unread count (shown when > 0).
 */
public class GridMenu {
    private String title;
    private int resId;
    private String hint;
    private boolean showHint;
    private int unreadNum;

    public GridMenu(String title, int resId) {
        this.title = title;
        this.resId = resId;
    }

    public String getTitle() {
        return title;
    }

    public int getResId() {
        return resId;
    }

    public String getHint() {
        return hint;
    }

    /**
     * Sets the hint text; a non-empty hint is shown.
     */
    public void setHint(String hint) {
        this.hint = hint;
        this.showHint = hint != null && hint.length() > 0;
    }

    public boolean isShowHint() {
        return showHint;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }
}
