/*
 * Holds one page of FollowModel entries with page, pageSize and total; no code here assigns them,
 * so the ints default to 0 and the list to null.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.model;

import java.util.List;

public class FollowDataModel {
    private List<FollowModel> follows;
    private int page;
    private int pageSize;
    private int total;

    public List<FollowModel> getFollows() {
        return follows;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }
}
