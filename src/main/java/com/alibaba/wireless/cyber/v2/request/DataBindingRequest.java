package com.alibaba.wireless.cyber.v2.request;

import java.util.HashMap;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Request for a component's data binding: the API named by the binding, its parameters as the
 * map's entries.
 */
public class DataBindingRequest extends HashMap<String, String> implements IMTOPDataObject {
    public String API_NAME;
    public String VERSION;
    public boolean NEED_ECODE;
    public boolean NEED_SESSION;
    public boolean isGray;
    public String methodType;
}
