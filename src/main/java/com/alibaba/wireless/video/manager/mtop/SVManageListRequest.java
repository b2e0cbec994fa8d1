/*
 * Describes a paged request for the short-video manage list. Besides the API name, the version and
 * the ecode and session flags, it carries a page number and a page size, each with a getter and
 * setter. Values are stored exactly as given, so a caller that pages through results changes
 * pageNo before each request.
 */
package com.alibaba.wireless.video.manager.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class SVManageListRequest implements IMTOPDataObject {
    private String API_NAME = "mtop.alibaba.wireless.origin.shortvideo.manage.list";
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;
    /**
     * The defaults are page 0 with 10 entries per page, and neither setter rejects zero or
     * negative values.
     */
    private long pageNo = 0;
    private long pageSize = 10;
    private String VERSION = "1.0";

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
    }

    public String getAPI_NAME() {
        return this.API_NAME;
    }

    public void setAPI_NAME(String apiName) {
        this.API_NAME = apiName;
    }

    public String getVERSION() {
        return this.VERSION;
    }

    public void setVERSION(String version) {
        this.VERSION = version;
    }

    public boolean isNEED_ECODE() {
        return this.NEED_ECODE;
    }

    public void setNEED_ECODE(boolean needEcode) {
        this.NEED_ECODE = needEcode;
    }

    public boolean isNEED_SESSION() {
        return this.NEED_SESSION;
    }

    public void setNEED_SESSION(boolean needSession) {
        this.NEED_SESSION = needSession;
    }

    public long getPageNo() {
        return this.pageNo;
    }

    public void setPageNo(long pageNo) {
        this.pageNo = pageNo;
    }

    public long getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }
}
