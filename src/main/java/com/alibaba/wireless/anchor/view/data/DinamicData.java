package com.alibaba.wireless.anchor.view.data;

import com.taobao.android.dinamic.tempate.DinamicTemplate;

/**
 * The value of the "refreshUI" attribute that ActivityContainerSync hands to ActivityContainer:
 * the template to render and the data to bind to it.
 */
public class DinamicData {

    public DinamicTemplate dinamicTemplate;

    public Object data;
}
