/*
 * Service contract for requesting, updating and reading the unread RFQ count.
 */
package com.alibaba.wireless.seller.rfq;

import com.alibaba.wireless.core.Service;

public interface RFQService extends Service{

	public void requestForRFQUnReadCount();

	public void updateRFQUnReadCount(int count);

	public int getAllRFQUnReadCount();
}
