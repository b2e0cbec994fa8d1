// Stand-in for the DinamicX renderer's template reference: name, version and download URL.
package com.taobao.android.dinamicx.template.download;

public class DXTemplateItem {

    public String name;
    public long version;
    public String templateUrl;
}
