/*
 * Response payload made of two public boolean flags, success and data, both false until populated.
 */
package com.alibaba.wireless.request;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class SubAccountLoginResponseData implements IMTOPDataObject {

	public boolean success;
	public boolean data;

}
