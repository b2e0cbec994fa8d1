package com.alibaba.wireless.mvvm.event;

/**
 * Posted on a view model's event bus when a row of a bound list is tapped: the list's binding path
 * (e.g. "$list") and the tapped row.
 */
public class ListItemClickEvent {

    private final String xPath;
    private final ListItem listAdapter;

    public ListItemClickEvent(String xPath, Object itemData) {
        this.xPath = xPath;
        this.listAdapter = new ListItem(itemData);
    }

    public String getXPath() {
        return xPath;
    }

    public ListItem getListAdapter() {
        return listAdapter;
    }

    /**
     * The tapped row and the data it shows.
     */
    public static class ListItem {
        private final Object itemData;

        ListItem(Object itemData) {
            this.itemData = itemData;
        }

        public Object getItemData() {
            return itemData;
        }
    }
}
