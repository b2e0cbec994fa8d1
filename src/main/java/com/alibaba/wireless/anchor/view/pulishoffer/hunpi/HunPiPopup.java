/*
 * Shows a popup listing two fixed options and lets the user pick one, then reports the choice when
 * the confirm button is pressed. The adapter owns the current selection. It starts on the second
 * row unless a JSON value saved in LiveAnchorSp matches a row by both index and text, in which
 * case that row is preselected. Tapping a row moves the highlight, and landing on the first row
 * also opens a HunPiTipDialog. Confirming posts a PopFinishEvent that carries the chosen HunPiData
 * under HUN_PI and names this class, so the popup controller can tear this popup down and pass the
 * params to the popup beneath.
 */
package com.alibaba.wireless.anchor.view.pulishoffer.hunpi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.anchor.util.DialogUtil;
import com.alibaba.wireless.anchor.view.pulishoffer.LiveAnchorSp;
import com.alibaba.wireless.anchor.view.pulishoffer.popup.BasePopUp;
import com.alibaba.wireless.anchor.view.pulishoffer.popup.PopFinishEvent;
import com.alibaba.wireless.seller.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HunPiPopup extends BasePopUp {
    private TextView mOk;
    private ListView mListView;
    private View hunPiView;
    private HunPiAdapter hunPiAdapter;
    /**
     * Key for the chosen HunPiData in the finish event's params map; whoever handles those params
     * must read it with the same key.
     */
    public static String HUN_PI = "hunpi";

    public HunPiPopup(Activity activity) {
        super(activity);
        hunPiView = LayoutInflater.from(activity).inflate(R.layout.offerdata_hunpi_select,null);
        setContentView(hunPiView);
        mListView = hunPiView.findViewById(R.id.list);
        mOk = hunPiView.findViewById(R.id.ok);
        // Each option's index equals its list position, so a saved value built from a row matches
        // that same row again in the adapter.
        ArrayList<HunPiData> mDatas = new ArrayList<>();
        mDatas.add(new HunPiData(0,"是"));
        mDatas.add(new HunPiData(1,"否"));
        hunPiAdapter = new HunPiAdapter(activity,mDatas);

        mListView.setAdapter(hunPiAdapter);
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Despite its name this returns the HunPiData object at the current selection, not
                // a number.
                HunPiData index = hunPiAdapter.getSelectIndex();
                PopFinishEvent event = new PopFinishEvent();
                HashMap hash = new HashMap();
                hash.put(HUN_PI,index);
                event.setParams(hash);
                // The canonical class name equals getName() for this popup, which is the name the
                // controller keeps this popup under.
                event.setFinish(HunPiPopup.class.getCanonicalName());
                EventBus.getDefault().post(event);
            }
        });
    }

    static class HunPiAdapter extends BaseAdapter {
        private List<HunPiData> mDatas;
        /**
         * Position of the highlighted row in mDatas; 1 (the second option) unless the constructor
         * finds a saved match.
         */
        private int mSelectindex ;
        private LayoutInflater mInflater;


        class ViewHolder{
            TextView titleTv ;
            ImageView selectImg ;
        }

        public HunPiAdapter(Context context, List<HunPiData> datas) {
            mInflater = LayoutInflater.from(context);
            // A null list is replaced by an empty one, so getCount returns 0 instead of failing.
            if (datas == null) datas = new ArrayList<HunPiData>();

            String hunpi = LiveAnchorSp.getInstance().getHunPi();
            this.mDatas = datas;
            // Set before the early return, so with nothing saved the second option is highlighted.
            mSelectindex = 1;
            if (TextUtils.isEmpty(hunpi)){
                return;
            }
            // The saved JSON is parsed back into a HunPiData, and a row matches only if both index
            // and str agree. For example, a saved index 0 with the first row's text gives
            // mSelectindex 0, while index 0 with other text leaves it at 1.
            HunPiData hunPiData = JSON.parseObject(hunpi, HunPiData.class);
            for (int i=0;i<datas.size();i++){
                HunPiData data = datas.get(i);
                if (data.index == hunPiData.index && hunPiData.str.equals(data.str)){
                    mSelectindex = i;
                    break;
                }
            }
        }

        public HunPiData getSelectIndex(){
            return mDatas.get(mSelectindex);
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled; the ViewHolder stored as the view's tag avoids repeated
            // findViewById on reuse.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.offerdata_hunpi_item,parent,false);
                holder = new ViewHolder();
                holder.titleTv = convertView.findViewById(R.id.hunpi_tv);
                holder.selectImg = convertView.findViewById(R.id.select_icon);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.titleTv.setText(mDatas.get(position).str);
            // The selected row shows the icon and blue text. Other rows use INVISIBLE rather than
            // GONE, so the icon's space is kept and the text stays aligned.
            if (mSelectindex == position){
                holder.selectImg.setVisibility(View.VISIBLE);
                holder.titleTv.setTextColor(Color.parseColor("#2830ED"));
            }else {
                holder.selectImg.setVisibility(View.INVISIBLE);
                holder.titleTv.setTextColor(Color.parseColor("#666666"));
            }

            // The listener is rebound on every bind because it captures this call's position, and
            // a recycled view may now show a different row.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-tapping the selected row returns early, so the tip dialog is not shown
                    // again and no redraw happens.
                    if (mSelectindex == position) return;
                    mSelectindex = position;
                    // Only a move onto the first row opens the tip dialog; moving to the second
                    // row just redraws.
                    if (position == 0){
                        DialogUtil.show(new HunPiTipDialog(v.getContext()));
                    }
                    // Redraws all rows so the previously selected row loses its highlight.
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }
}
