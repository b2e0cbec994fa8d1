package com.alibaba.wireless.share.micro.share.marketing.event;

/**
 * Posted when a SKU is picked for a share template.
 */
public class SKUSelectEvent {
}
