/*
 * MTOP data object with a boolean result, false when never assigned.
 */
package com.alibaba.wireless.privatedomain.distribute.model;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ShareLinkUpdateResponseData implements IMTOPDataObject {
    public boolean result;
}
