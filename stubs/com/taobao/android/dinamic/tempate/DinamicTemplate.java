// Stand-in for the Dinamic renderer's template reference: name, version and download URL.
package com.taobao.android.dinamic.tempate;

public class DinamicTemplate {

    public String name;
    public String version;
    public String templateUrl;
}
