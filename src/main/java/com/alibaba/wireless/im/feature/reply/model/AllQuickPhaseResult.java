/*
 * One group entry: a string in first and, in second, the PhaseResult list that QuickPhaseManager
 * walks.
 */
package com.alibaba.wireless.im.feature.reply.model;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class AllQuickPhaseResult implements IMTOPDataObject {
    public String first;
    public List<PhaseResult> second;
}
