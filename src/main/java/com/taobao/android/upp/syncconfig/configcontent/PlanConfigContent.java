package com.taobao.android.upp.syncconfig.configcontent;

import java.io.Serializable;

/**
 * The plan configuration the UPP config request answers with.
 */
public class PlanConfigContent implements Serializable {
}
