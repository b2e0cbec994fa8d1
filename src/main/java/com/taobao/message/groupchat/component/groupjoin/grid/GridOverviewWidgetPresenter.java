/*
 * Keeps a grid of members plus add and remove operation buttons within spanCount × maxRowCount
 * cells. It works on three lists in OverviewDataObject: the full member list, the visible slice
 * shown in the grid, and the operation buttons. Buttons claim cells first, so every change to the
 * buttons or members recomputes the visible slice from the full list afterwards. Subclasses supply
 * getOperationContent, whose string both renders a button and identifies it when buttons are
 * searched. Mutators are synchronized on the presenter, but the getters are not.
 */
package com.taobao.message.groupchat.component.groupjoin.grid;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.container.common.custom.appfrm.ObservableExArrayList;

import java.util.ArrayList;
import java.util.List;

public abstract class GridOverviewWidgetPresenter {
    /**
     * Never reassigned here; every method mutates the lists inside this object.
     */
    protected OverviewDataObject data = new OverviewDataObject();
    protected RecyclerView.Adapter listAdapter;

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    public OverviewDataObject getData() {
        return this.data;
    }

    public ObservableExArrayList<OverviewListItemDataObject> getListData() {
        return this.data.listItems;
    }

    public RecyclerView.Adapter getListAdapter() {
        return this.listAdapter;
    }

    /**
     * Stores the caller's list itself as the full list, so later add and remove calls change that
     * list too. It then rebuilds the buttons from the two visibility flags, add button first. The
     * visible slice is trimmed only after that, because the number of free cells depends on how
     * many buttons exist.
     */
    public synchronized void reset(List<OverviewListItemDataObject> fullListData) {
        this.data.fullListItems = fullListData;
        List<OverviewListItemDataObject> newOperationButtons = new ArrayList<>();
        if (this.data.plusButtonVisible.get().booleanValue()) {
            // Anonymous subclass whose instance block fills the fields; type 1 marks an operation
            // item.
            newOperationButtons.add(new OverviewListItemDataObject() {
                {
                    this.type = 1;
                    this.content = GridOverviewWidgetPresenter.this.getOperationContent(1);
                    this.description = "添加";
                }
            });
        }
        if (this.data.minusButtonVisible.get().booleanValue()) {
            newOperationButtons.add(new OverviewListItemDataObject() {
                {
                    this.type = 1;
                    this.content = GridOverviewWidgetPresenter.this.getOperationContent(2);
                    this.description = "删除";
                }
            });
        }
        this.data.operationItems.reset(newOperationButtons);
        resetDataItems(fullListData);
    }

    public synchronized void resetDataItems(List<OverviewListItemDataObject> newData) {
        // Cells left for members after the buttons. With the defaults 5 × 3 = 15 and both buttons
        // present, 13 cells remain, so a 20-member list shows only its first 13.
        int remainingSlots = (this.data.spanCount * this.data.maxRowCount) - this.data.operationItems.size();
        int newDataSize = newData.size();
        if (remainingSlots < newDataSize) {
            newDataSize = remainingSlots;
        }
        this.data.listItems.reset(newData.subList(0, newDataSize));
    }

    /**
     * Appends to the full list even when the grid is full, so hidden members stay available for a
     * later removal to reveal. Returns false for null input or no free cell, and true otherwise,
     * even when addData is empty.
     */
    public synchronized boolean addDataItems(List<OverviewListItemDataObject> addData) {
        if (addData == null) {
            return false;
        }
        this.data.fullListItems.addAll(addData);
        int remainingSlots = (this.data.spanCount * this.data.maxRowCount) - this.data.operationItems.size();
        int visibleSize = this.data.listItems.size();
        if (remainingSlots <= visibleSize) {
            return false;
        }
        // Example: with 13 cells and 10 shown, adding 5 makes only the first 3 visible.
        if (addData.size() > (remainingSlots + 0) - visibleSize) {
            addData = addData.subList(0, remainingSlots - visibleSize);
        }
        this.data.listItems.addAll(addData);
        return true;
    }

    /**
     * Each non-null id removes at most one full-list entry: the last one whose id string equals
     * the decimal form of the number. Repeating an id removes a further match. Returns true
     * whenever the list is non-null, whether or not anything matched.
     */
    public synchronized boolean removeDataItems(List<Long> removeData) {
        if (removeData == null) {
            return false;
        }
        for (Long id : removeData) {
            if (id != null) {
                int sublistSize = this.data.fullListItems.size();
                for (int i = sublistSize - 1; i >= 0; i--) {
                    if (this.data.fullListItems.get(i).id.equals(String.valueOf(id.longValue()))) {
                        this.data.fullListItems.remove(i);
                        break;
                    }
                }
            }
        }
        // Refilling from the full list lets hidden members move into the freed cells.
        resetDataItems(this.data.fullListItems);

        ObservableExArrayList<OverviewListItemDataObject> newOperationItems = new ObservableExArrayList<>();
        newOperationItems.addAll(this.data.operationItems);

        // 触发观察者刷新ui
        this.data.operationItems.reset(newOperationItems);
        return true;
    }

    /**
     * 删除操作按钮
     *
     * @param operationType 操作类型(1为添加，2为删除)
     * @return 删除成功与否
     */
    public synchronized boolean removeOperationButton(int operationType) {
        // Scans from the end and removes only the last match. The resetDataItems call then gives
        // the freed cell back to the members.
        for (int i = this.data.operationItems.size() - 1; i >= 0; i--) {
            OverviewListItemDataObject item = this.data.operationItems.get(i);
            if (item.type == 1 && item.content.equals(getOperationContent(operationType))) {
                this.data.operationItems.remove(i);
                resetDataItems(this.data.fullListItems);
                return true;
            }
        }
        return false;
    }

    /**
     * 添加操作按钮
     *
     * @param operationType 操作类型(1为添加，2为删除)
     * @param desc 操作描述
     * @return 添加成功与否
     */
    public synchronized boolean addOperationButton(final int operationType, final String desc) {
        // A button whose content already matches is not added a second time.
        for (OverviewListItemDataObject item : this.data.operationItems) {
            if (item.type == 1 && item.content.equals(getOperationContent(operationType))) {
                return false;
            }
        }
        ObservableExArrayList<OverviewListItemDataObject> newOperationItems = new ObservableExArrayList<>();
        newOperationItems.addAll(this.data.operationItems);
        int index;
        // The add type (1) always goes to index 0 and any other type goes to the end, so the add
        // button keeps the leading cell.
        if (operationType != 1) {
            index = this.data.operationItems.size();
        } else {
            index = 0;
        }
        newOperationItems.add(index, new OverviewListItemDataObject() {
            {
                this.type = 1;
                this.content = GridOverviewWidgetPresenter.this.getOperationContent(operationType);
                this.description = desc;
            }
        });

        // 触发观察者刷新ui
        this.data.operationItems.reset(newOperationItems);
        // Runs after the button list changes, so the visible members shrink by the new button's
        // cell.
        resetDataItems(this.data.fullListItems);
        return true;
    }

    /**
     * Updates every matching button, not just the first; nothing changes when none matches.
     */
    public synchronized void changeOperationButtonStatus(int operationType, boolean valid) {
        for (int i = 0; i < this.data.operationItems.size(); i++) {
            OverviewListItemDataObject item = this.data.operationItems.get(i);
            if (item.type == 1 && item.content.equals(getOperationContent(operationType))) {
                item.isValid = valid;
                // Writes the mutated item back at the same index; the list's contents are
                // otherwise unchanged.
                this.data.operationItems.set(i, item);
            }
        }
    }

    /**
     * Must return the same string for the same type, because buttons are found by equals on this
     * value.
     */
    public abstract String getOperationContent(int i);
}
