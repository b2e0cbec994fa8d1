// Stand-in for the account SDK: a register request's extra parameters and the tracing facts of where it came from.
package com.ali.user.mobile.register.model;

import java.util.Map;

public class OceanRegisterParam {
    public Map<String, String> externParams;
    public String loginSourcePage;
    public String loginSourceSpm;
    public String loginSourceType;
    public String traceId;
}
