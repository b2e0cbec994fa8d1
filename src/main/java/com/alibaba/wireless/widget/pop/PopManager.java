package com.alibaba.wireless.widget.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;

import java.util.List;

/**
 * A small menu of PopItems in a popup over the activity: each row shows the item's icon and name;
 * a tap closes the menu and hands the item and its position to the item's listener.
 */
public class PopManager {

    private final Activity mActivity;
    private final List<PopItem> mItems;
    private PopupWindow mPopupWindow;

    public PopManager(Activity activity, List<PopItem> items) {
        mActivity = activity;
        mItems = items;
    }

    /**
     * Shows the menu under the anchor, or at the top right of the window when there is none.
     */
    public void showPopMenu(View anchor) {
        if (mActivity == null || mActivity.isFinishing() || mItems == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View content = inflater.inflate(R.layout.widget_pop_menu_layout, null);
        LinearLayout container = content.findViewById(R.id.widget_pop_menu_container);
        for (int i = 0; i < mItems.size(); i++) {
            final PopItem item = mItems.get(i);
            if (item == null) {
                continue;
            }
            final int position = i;
            View row = inflater.inflate(R.layout.widget_pop_menu_item, container, false);
            ((ImageView) row.findViewById(R.id.widget_pop_menu_item_icon)).setImageDrawable(item.getIconDrawable());
            ((TextView) row.findViewById(R.id.widget_pop_menu_item_name)).setText(item.getName());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    if (item.getOnClickListener() != null) {
                        item.getOnClickListener().onClick(item, position);
                    }
                }
            });
            container.addView(row);
        }
        mPopupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
        if (anchor != null) {
            mPopupWindow.showAsDropDown(anchor);
        } else {
            mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.TOP | Gravity.END, 0, 0);
        }
    }
}
