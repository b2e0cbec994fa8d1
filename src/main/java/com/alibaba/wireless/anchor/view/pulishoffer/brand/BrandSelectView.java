/*
 * Layout holding the brand list, a dismissible tip, a close control and an OK button. setData
 * builds a fresh BrandAdapter for each list, and getSelectData reads that adapter's chosen row.
 * setOK lets the owning popup decide what the OK button does.
 */
package com.alibaba.wireless.anchor.view.pulishoffer.brand;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.wireless.anchor.view.pulishoffer.skuselect.SkuInfoResponse;
import com.alibaba.wireless.seller.R;

import java.util.List;

public class BrandSelectView extends LinearLayout {

    private ListView mListView;

    private View mClose;

    private View mTips;

    private TextView mOk;

    private BrandAdapter mBrandAdapter;

    public BrandSelectView(Context context) {
        super(context);
        init(context);
    }

    public BrandSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BrandSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext) {


        inflate(mContext, R.layout.offerdata_input_brand_select, this);

        mListView = (ListView) findViewById(R.id.list);

        mClose = findViewById(R.id.close);

        mTips = findViewById(R.id.tips);

        mOk = (TextView) findViewById(R.id.ok);

        // The close control only hides the tip; it does not close the popup.
        mClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mTips.setVisibility(INVISIBLE);
            }
        });

    }


    public void setData(List<SkuInfoResponse.DataBean.BrandInfoData> datas) {

        // A new adapter on each call resets the selection to the saved brand or to row 0, which
        // discards any earlier click.
        mBrandAdapter = new BrandAdapter(getContext(), datas);

        mListView.setAdapter(mBrandAdapter);

    }

    public SkuInfoResponse.DataBean.BrandInfoData getSelectData() {

        // Before the first setData there is no adapter, so the result is null.
        if (mBrandAdapter != null) {
            return mBrandAdapter.getSelectIndex();
        }

        return null;
    }

    public void setOK(OnClickListener listener) {
        mOk.setOnClickListener(listener);
    }

    private void sendData() {
    }

}
