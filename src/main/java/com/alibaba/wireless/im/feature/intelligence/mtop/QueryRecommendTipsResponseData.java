/*
 * Recommend-tips payload; the code shown reads only rdFqaModel, using its answer, picAnswer and
 * tipsType to fill the reply view.
 */
package com.alibaba.wireless.im.feature.intelligence.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class QueryRecommendTipsResponseData implements IMTOPDataObject {
    public boolean success;
    public String message;
    public String msgId;
    public Model rdFqaModel;

    public static class Model {
        public String answer;
        public String picAnswer;
        public String tipsType;
    }
}
