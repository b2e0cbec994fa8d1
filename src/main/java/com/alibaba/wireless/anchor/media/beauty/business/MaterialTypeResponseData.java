/*
 * Payload of the category reply: a list of MaterialCategory, null until set.
 */
package com.alibaba.wireless.anchor.media.beauty.business;

import com.alibaba.wireless.anchor.media.beauty.model.MaterialCategory;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MaterialTypeResponseData implements IMTOPDataObject {
    public List<MaterialCategory> model;

}
