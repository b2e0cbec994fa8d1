// Stand-in for the DinamicX renderer's layout attributes of a node (size, weight, gravity), which a
// layout turns into view layout params.
package com.taobao.android.dinamicx.model;

public class DXLayoutParamAttribute {

    public int widthAttr;
    public int heightAttr;
    public int weightAttr;
    public int layoutGravityAttr;
    public int oldGravity = -1;
}
