/*
 * Shows a no-data error view for a page that failed to load. Tapping retry returns the activity's
 * own launch intent with RESULT_OK and closes the screen, so the caller gets back the extras it
 * sent, including the failing URL to reload.
 */
package com.alibaba.wireless.workbench.myali;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.widget.view.AlibabaNoDataView;
import com.alibaba.wireless.widget.view.AlibabaNoView;

public class MyAliLocalWebViewErrorActivity extends V5ErrorBaseActivity {
	private static final int URLLOAD_ERROR = 10033;
	private AlibabaNoDataView mNodataView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.v5_myaliwebview_nodata);
		mNodataView = (AlibabaNoDataView)findViewById(R.id.v5_no_data_error);
		mNodataView.setVisibility(View.VISIBLE);
		mNodataView.setOnNoViewCallBack(new AlibabaNoView.OnNoViewCallBack() {
			@Override
			public void tryAgainHandler() {
		    	Intent intent = getIntent();
		        setResult(RESULT_OK, intent);
		        finish();
			}
		});
    }

}
