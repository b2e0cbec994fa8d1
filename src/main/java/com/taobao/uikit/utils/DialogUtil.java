/*
 * Shows a list of strings in a full-window popup over an Activity and reports the chosen row to
 * the caller's listener. Each string is wrapped in a one-entry map under "content" so
 * SimpleAdapter can bind it to the row's text view. A row tap forwards the event and then
 * dismisses the popup. A touch that reaches the popup's root view dismisses it with no choice
 * made.
 */
package com.taobao.uikit.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import com.alibaba.wireless.seller.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DialogUtil {

    public static void showPopUpDialog(Activity context, List<String> infos,final AdapterView.OnItemClickListener onClickListener){
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.wave_long_click_layout, null);
        ListView pop = (ListView) layout.findViewById(R.id.popup_list);
        // Rows keep the order of infos; an empty list shows a popup with no rows that still closes
        // on a touch.
        List<HashMap<String,String>> datas = new ArrayList<>();
        for (String str: infos){
            HashMap<String,String> map = new HashMap<>();
            map.put("content",str);
            datas.add(map);
        }
        SimpleAdapter adapter = new SimpleAdapter(context,datas,R.layout.wave_long_click_item,new String[]{"content"},new int[]{R.id.popup_content});
        pop.setAdapter(adapter);
        // Focusable and sized to match the window. The transparent background drawable, together
        // with setOutsideTouchable, lets touches close the popup.
        final PopupWindow popupWindow = new PopupWindow(layout, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootview = context.getWindow().getDecorView();
        // Anchored at the top-left of the activity's decor view with zero offsets, so it covers
        // the whole window.
        popupWindow.showAtLocation(rootview, Gravity.LEFT|Gravity.TOP, 0,
                0);
        pop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                // Passes the parent, view, position and id through unchanged before dismissing.
                onClickListener.onItemClick(parent, view, position, id);
                popupWindow.dismiss();
            }
        });
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                return true;
            }
        });
    }
}
