/*
 * Edit response payload, carrying only the string field result.
 */
package com.alibaba.wireless.im.feature.reply.model;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class EditQuickPhaseResponseData implements IMTOPDataObject {
    public String result;
}
