package com.alibaba.wireless.request;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * The sign-in page's resource result: the version and strategy it was chosen by, sent with the
 * page's click tracking.
 */
public class MtopLoginPageResourceResponseResultData implements IMTOPDataObject {

	public String versionId;
	public String strategyId;

}
