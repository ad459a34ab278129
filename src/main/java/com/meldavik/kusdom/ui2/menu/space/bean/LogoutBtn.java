/*
 * Holds the label text of a logout row, fixed at construction and read back through getTitle.
 */
package com.meldavik.kusdom.ui2.menu.space.bean;

public class LogoutBtn {
    private String title;

    public LogoutBtn(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
