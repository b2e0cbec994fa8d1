/*
 * List adapter for choosing one brand, which marks the chosen row with a visible icon and a
 * different text color. The constructor preselects the row that matches the brand last saved in
 * LiveAnchorSp. A click moves the selection and redraws the list, and getSelectIndex hands the
 * chosen row to the hosting view.
 */
package com.alibaba.wireless.anchor.view.pulishoffer.brand;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.anchor.view.pulishoffer.LiveAnchorSp;
import com.alibaba.wireless.anchor.view.pulishoffer.skuselect.SkuInfoResponse;
import com.alibaba.wireless.seller.R;

import java.util.ArrayList;
import java.util.List;

public class BrandAdapter extends BaseAdapter {

    private List<SkuInfoResponse.DataBean.BrandInfoData> mDatas;

    private LayoutInflater mInflater;

    /**
     * Index of the selected row in mDatas; it starts at 0 and changes only through the saved-brand
     * match or a click.
     */
    private int mSelectindex;

    public BrandAdapter(Context context, List<SkuInfoResponse.DataBean.BrandInfoData> datas) {
        this.mInflater = LayoutInflater.from(context);
        if (datas == null) {
            datas = new ArrayList<>();
        }
        // Saved brand as a JSON string; when it is empty, nothing was saved and row 0 stays
        // selected.
        String brandId =  LiveAnchorSp.getInstance().getBrand();
        this.mDatas = datas;
        mSelectindex = 0;
        if (!TextUtils.isEmpty(brandId)){
            SkuInfoResponse.DataBean.BrandInfoData brand = JSON.parseObject(brandId, SkuInfoResponse.DataBean.BrandInfoData.class);

            // A row matches only if both its id and its name equal the saved brand's, and the
            // first match wins. Example: a saved brand with id 7 and name A, checked against rows
            // (7, B) and (7, A), selects index 1; with no match the index stays 0.
            for (int i =0;i < mDatas.size();i++){

                SkuInfoResponse.DataBean.BrandInfoData model = mDatas.get(i);

                if (!TextUtils.isEmpty(model.id) && model.id.equals(brand.id)){

                    if (!TextUtils.isEmpty(brand.name) && brand.name.equals(model.name)){
                        mSelectindex = i;
                        break;
                    }

                }

            }
        }
    }

    /**
     * Returns the selected row, which is row 0 unless the saved brand or a click changed it; with
     * an empty list it returns null.
     */
    public SkuInfoResponse.DataBean.BrandInfoData getSelectIndex() {

        if (mSelectindex < 0 || mSelectindex >= mDatas.size()) {
            return null;
        }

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

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.offerdata_input_yunfei_item, parent, false);
            holder = new ViewHolder();


            holder.titleTv = (TextView) convertView.findViewById(R.id.yunfei_tv);
            holder.selectImg = (ImageView)convertView.findViewById(R.id.select_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (TextUtils.isEmpty(mDatas.get(position).name)) {
            holder.titleTv.setText("");
        } else {
            holder.titleTv.setText(mDatas.get(position).name);
        }

        // Both branches set visibility and color because a recycled row may still show another
        // row's selection state.
        if (mSelectindex == position) {

            holder.selectImg.setVisibility(View.VISIBLE);

            holder.titleTv.setTextColor(Color.parseColor("#2830ED"));

        } else {
            holder.selectImg.setVisibility(View.INVISIBLE);
            holder.titleTv.setTextColor(Color.parseColor("#666666"));
        }

        // The listener is set again on every bind so that the captured position follows the row
        // this recycled view now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mSelectindex == position) {
                    return;
                } else {

                    // notifyDataSetChanged rebinds all rows, so the old row loses its mark and the
                    // new row gains it.
                    mSelectindex = position;

                    notifyDataSetChanged();

                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        TextView titleTv;
        ImageView selectImg;
    }

}
