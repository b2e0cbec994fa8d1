/*
 * One material category as an MTOP data object: id, name, template id and material type.
 */
package com.alibaba.wireless.anchor.media.beauty.model;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MaterialCategory implements IMTOPDataObject{
    public long categoryId;
    public String name;
    public long templateId;
    public int materialType;
}
