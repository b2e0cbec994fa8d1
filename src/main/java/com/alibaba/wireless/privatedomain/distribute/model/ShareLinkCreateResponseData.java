/*
 * MTOP data object whose only field is a String result.
 */
package com.alibaba.wireless.privatedomain.distribute.model;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ShareLinkCreateResponseData implements IMTOPDataObject {
    public String result;
}
