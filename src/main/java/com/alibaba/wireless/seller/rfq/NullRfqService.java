/*
 * RFQService that does nothing: every lifecycle and update call is empty and getAllRFQUnReadCount
 * always returns 0. Callers get a working service object that reports no unread RFQs.
 */
package com.alibaba.wireless.seller.rfq;

import android.content.Context;

import com.alibaba.wireless.core.ServiceConfig;

public class NullRfqService implements RFQService {
	@Override
	public void init(Context context, ServiceConfig config) {
	}

	@Override
	public void lazyInit() {
		
	}
	
	@Override
	public void resume(){
		
	}
	
	@Override
	public void stop(){
		
	}

	@Override
	public void destory() {
	}

	@Override
	public void requestForRFQUnReadCount() {
	}

	@Override
	public void updateRFQUnReadCount(int unReadCount) {
	
	}

	@Override
	public int getAllRFQUnReadCount() {
		return 0;
	}

}
