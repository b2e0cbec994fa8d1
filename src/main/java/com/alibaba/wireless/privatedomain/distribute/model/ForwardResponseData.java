/*
 * MTOP data object holding one int, which stays 0 when never assigned.
 */
package com.alibaba.wireless.privatedomain.distribute.model;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ForwardResponseData implements IMTOPDataObject {
    public int chanceCount; // 可转发次数
}
