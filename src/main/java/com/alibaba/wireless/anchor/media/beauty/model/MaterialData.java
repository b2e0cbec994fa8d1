/*
 * One material item as an MTOP data object, linking a category id to its name, logo, resource URL,
 * tid and type.
 */
package com.alibaba.wireless.anchor.media.beauty.model;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MaterialData implements IMTOPDataObject{
    public long categoryId;
    public String name;
    public String logoUrl;
    public String resourceUrl;
    public String tid;
    public int materialType;
}
