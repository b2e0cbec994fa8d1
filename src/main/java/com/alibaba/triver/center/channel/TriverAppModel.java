/*
 * Extends the app model with the per-app outcome of an info request: a success flag that starts
 * false, an error code, message and extra JSON, plus string fields for error texts, a button and a
 * guide tip.
 */
package com.alibaba.triver.center.channel;

import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;

public class TriverAppModel extends AppModel {
    public String downgradeUrl;
    public String errorCode;
    public String errorMsg;
    public JSONObject extInfo;
    public boolean success = false;
    public String errorLogo;
    public String errorInfo;
    public String buttonText;
    public String buttonType;
    public String buttonUrl;
    public String errorSubInfo;
    public String guideTip;
    public String guideTipUrl;

    static {
        Dog.watch(74, "com.taobao.android:triver");
    }

}
