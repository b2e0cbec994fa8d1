package com.taobao.taolive.sdk.business.detail;

/**
 * The floating video window's extra data, which may come after its video: the bottom bar's text
 * and the atmosphere animation's address.
 */
public class AliFloatExtraVideoData {

    public String highlights;
    public String coverMaterials;
}
