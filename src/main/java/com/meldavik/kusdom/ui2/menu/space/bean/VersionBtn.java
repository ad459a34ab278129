/*
 * Holds the label text of a version row, fixed at construction and read back through getTitle.
 */
package com.meldavik.kusdom.ui2.menu.space.bean;

public class VersionBtn {
    private String title;

    public VersionBtn(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
