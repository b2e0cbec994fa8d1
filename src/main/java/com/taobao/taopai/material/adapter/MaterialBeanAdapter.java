/*
 * Converts material beans into the FilterRes1 and PasterItemBean types by copying fields one to
 * one. The logo URL becomes logo or coverUrl, the resource URL becomes zipUrl, and the name
 * carries over unchanged. Numeric fields such as tid and material type become strings through
 * String.valueOf.
 */
package com.taobao.taopai.material.adapter;

import com.taobao.taopai.business.beautysticker.json.FilterRes1;
import com.taobao.taopai.business.request.paster.PasterItemBean;
import com.taobao.taopai.material.bean.MaterialDetail;
import com.taobao.taopai.material.bean.MaterialResource;

import java.io.File;

public class MaterialBeanAdapter {
    public static FilterRes1 convertFilter(MaterialDetail materialDetail) {
        FilterRes1 filterRes = new FilterRes1();
        filterRes.tid = String.valueOf(materialDetail.getTid());
        filterRes.logo = materialDetail.getLogoUrl();
        filterRes.zipUrl = materialDetail.getResourceUrl();
        filterRes.name = materialDetail.getName();

        return filterRes;
    }

    /**
     * Unlike the detail overload, this one also fills dirPath and dir from the resource's
     * directory path. new File throws NullPointerException if that path is null.
     */
    public static FilterRes1 convertFilter(MaterialResource materialResource) {
        FilterRes1 filterRes = new FilterRes1();
        filterRes.tid = String.valueOf(materialResource.getTid());
        filterRes.logo = materialResource.getLogoUrl();
        filterRes.zipUrl = materialResource.getResourceUrl();
        filterRes.name = materialResource.getName();
        filterRes.dirPath = materialResource.getDirPath();
        filterRes.dir = new File(materialResource.getDirPath());
        return filterRes;
    }

    /**
     * Only pasters carry the material type: a detail whose material type is 3 yields materialType
     * "3".
     */
    public static PasterItemBean convertPater(MaterialDetail materialDetail) {
        PasterItemBean pasterItemBean = new PasterItemBean();
        pasterItemBean.coverUrl = materialDetail.getLogoUrl();
        pasterItemBean.zipUrl = materialDetail.getResourceUrl();
        pasterItemBean.tid = String.valueOf(materialDetail.getTid());
        pasterItemBean.name = materialDetail.getName();
        pasterItemBean.materialType = String.valueOf(materialDetail.getMaterialType());
        return pasterItemBean;
    }
}
