// Stand-in for the DinamicX renderer's layout attributes of a node, from which its parent makes the
// native layout params.
package com.taobao.android.dinamicx.model;

public class DXLayoutParamAttribute {

    public int widthAttr;
    public int heightAttr;
    public float weightAttr;
    public int layoutGravityAttr;
    public int oldGravity;
}
