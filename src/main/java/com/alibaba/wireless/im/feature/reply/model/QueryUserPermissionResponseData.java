/*
 * Holds the hasPermission flag that QuickPhaseManager caches and that gates the type "2" edit
 * list.
 */
package com.alibaba.wireless.im.feature.reply.model;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class QueryUserPermissionResponseData implements IMTOPDataObject {

    public boolean hasPermission;

}
