package com.taobao.taolive.sdk.model.common;

import java.io.Serializable;

/**
 * One stream quality a viewer can pick: its name and its FLV, HLS and H.265 addresses.
 */
public class QualitySelectItem implements Serializable {
    public String name;
    public String flvUrl;
    public String hlsUrl;
    public String h265Url;
}
