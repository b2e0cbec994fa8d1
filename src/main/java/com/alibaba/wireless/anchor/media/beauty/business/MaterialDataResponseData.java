/*
 * Payload of the material-list reply: a list of MaterialData, null until set.
 */
package com.alibaba.wireless.anchor.media.beauty.business;

import com.alibaba.wireless.anchor.media.beauty.model.MaterialData;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MaterialDataResponseData implements IMTOPDataObject {
    public List<MaterialData> model;

}
