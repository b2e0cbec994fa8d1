package com.alibaba.wireless.share.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * What a parsed share token points to.
 */
public class MtopAlibabaChinaActivitySharetokenParseResponseData implements IMTOPDataObject {
    private String source;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
