/*
 * Holds the group list that QuickPhaseManager flattens into plain phrase texts.
 */
package com.alibaba.wireless.im.feature.reply.model;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class AllQuickPhaseResponseData implements IMTOPDataObject {
    public List<AllQuickPhaseResult> result;
}
