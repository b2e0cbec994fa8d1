/*
 * Holds the state of a member-grid overview: title, observable summary, grid shape, item spacing,
 * add and remove button visibility, and the three item lists that GridOverviewWidgetPresenter
 * keeps in step.
 */
package com.taobao.message.groupchat.component.groupjoin.grid;

import androidx.databinding.ObservableField;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.container.common.custom.appfrm.ObservableExArrayList;

import java.util.ArrayList;
import java.util.List;

public class OverviewDataObject {
    public String overviewTitle = "群成员";
    public ObservableField<String> overviewSummary = new ObservableField<>("");
    /**
     * The grid has spanCount × maxRowCount cells (15 by default), shared by the operation buttons
     * and the visible members.
     */
    public int spanCount = 5;
    public int maxRowCount = 3;
    public int itemSpaceInPixel = -1;
    /**
     * Read only when the presenter's reset builds the buttons; changing it later does not add or
     * remove a button by itself.
     */
    public ObservableField<Boolean> plusButtonVisible = new ObservableField<>(true);
    public ObservableField<Boolean> minusButtonVisible = new ObservableField<>(false);
    /**
     * Every member, including those that do not fit; listItems is the slice of this list that is
     * shown.
     */
    public List<OverviewListItemDataObject> fullListItems = new ArrayList<>();
    public ObservableExArrayList<OverviewListItemDataObject> listItems = new ObservableExArrayList<>();
    public ObservableExArrayList<OverviewListItemDataObject> operationItems = new ObservableExArrayList<>();

    /**
     * individual item is round rectangle or oval
     */
    public boolean isItemRoundRect = false;

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }
}
