/*
 * Extends the framework's update request with extra string arguments. The constructor copies every
 * listed field from an existing request, and setUserId fills arg2 and arg3 from a numeric user id.
 */
package com.alibaba.wireless.update.adapter;

import android.text.TextUtils;
import android.util.Log;

import com.taobao.update.datasource.mtop.UpdateRequest;

import java.util.ArrayList;

class UpdateRequest1688 extends UpdateRequest {
    /**
     * 需要补充的参数
     * {@link #setUserId(String)}
     */
    public String arg2;
    public String arg3;
    public String arg4;
    public String arg5;
    public String arg7;
    public String arg8;
    public String arg9;


    public UpdateRequest1688(UpdateRequest updateRequest) {
        super(true);
        this.API_NAME = updateRequest.API_NAME;
        this.VERSION = updateRequest.VERSION;
        this.NEED_ECODE = updateRequest.NEED_ECODE;
        this.NEED_SESSION = updateRequest.NEED_SESSION;
        this.cpuArch = updateRequest.cpuArch;
        this.model = updateRequest.model;
        this.locale = updateRequest.locale;
        this.md5Sum = updateRequest.md5Sum;
        this.city = updateRequest.city;
        this.patchVersion = updateRequest.patchVersion;
        this.dexpatchVersion = updateRequest.dexpatchVersion;
        this.apiLevel = updateRequest.apiLevel;
        this.appVersion = updateRequest.appVersion;
        this.brand = updateRequest.brand;
        this.identifier = updateRequest.identifier;
        this.dexcode = updateRequest.dexcode;
        this.isYunos = updateRequest.isYunos;
        this.betaSource = updateRequest.betaSource;
        this.innerUser = updateRequest.innerUser;
        this.lastPopTime = updateRequest.lastPopTime;
        // The type list is copied, so later changes to the source list do not reach this request;
        // an empty list is stored as null.
        if (updateRequest.updateTypes != null && !updateRequest.updateTypes.isEmpty()) {
            this.updateTypes = new ArrayList<>(updateRequest.updateTypes);
        } else {
            this.updateTypes = null;
        }
    }

    /**
     * 根据 userId 计算A/B桶的值:
     * arg2 = uid % 10  (0-9)
     * arg3 = uid % 4   (0-3)
     */
    public void setUserId(String userId) {
        // Ids that are not all digits are ignored. A digit string too long for a long throws in
        // parseLong and is only logged, which leaves both fields unchanged. For id 123457, arg2 is
        // 7 and arg3 is 1.
        if (userId != null && TextUtils.isDigitsOnly(userId)) {
            try {
                long id = Long.parseLong(userId);
                arg2 = String.valueOf(id % 10);
                arg3 = String.valueOf(id % 4);
            } catch (NumberFormatException e) {
                Log.e("UpdateRequest1688",
                    String.format("setUserId(%s) error, %s", userId, e.getMessage()));
            }
        }
    }
}
