/*
 * Holds the PhaseResult list the fragments pass to their adapters; a null or empty list shows the
 * empty view.
 */
package com.alibaba.wireless.im.feature.reply.model;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class SingleQuickPhaseResponseData implements IMTOPDataObject {
    public List<PhaseResult> result;
}
