/*
 * List adapter that shows category rows by short name and finishes the category popup when a row
 * is tapped. A tap hides the soft keyboard, then posts a PopFinishEvent on the default EventBus
 * that names CateorySelectPopUp and carries the tapped item under the cateory key.
 */
package com.alibaba.wireless.anchor.view.pulishoffer.cateory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.wireless.anchor.view.pulishoffer.popup.PopFinishEvent;
import com.alibaba.wireless.seller.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CateoryAdapter extends BaseAdapter {

    /**
     * Kept so the click handler can look up the input method service.
     */
    private Context mContext;


    private LayoutInflater mInflater;

    private List<CateoryResponse.DataBean.CateoryItemData> mDatas;


    private int mSelectindex;

    public CateoryAdapter(Context context, List<CateoryResponse.DataBean.CateoryItemData> datas) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        if (datas == null) {
            datas = new ArrayList<>();
        }
        this.mDatas = datas;
        mSelectindex = 0;
    }

    /**
     * datas must not be null, because getCount calls size() and, unlike the constructor, this
     * method puts no empty list in its place.
     */
    public void setData(List<CateoryResponse.DataBean.CateoryItemData> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {

        return mSelectindex;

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

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.offerdata_input_cateory_item, parent, false);
            holder = new ViewHolder();


            holder.titleTv = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.titleTv.setText(mDatas.get(position).getShortName());

        // Set on each bind so that a recycled view reports the row it currently shows, not the row
        // it was created for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CateoryResponse.DataBean.CateoryItemData data = mDatas.get(position);

                // Hides the keyboard opened for the search box, using the tapped view's window
                // token.
                InputMethodManager ims = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                ims.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                PopFinishEvent event = new PopFinishEvent();
                event.setFinish(CateorySelectPopUp.class.getCanonicalName());
                HashMap<String,Object> params = new HashMap<>();
                // This key has the same value as CateorySelectPopUp.CATEORY, so either constant
                // reads the item back from the event's params.
                params.put("cateory",data);
                event.setParams(params);
                EventBus.getDefault().post(event);

            }
        });

        return convertView;
    }

    private class ViewHolder {
        TextView titleTv;
    }

}
