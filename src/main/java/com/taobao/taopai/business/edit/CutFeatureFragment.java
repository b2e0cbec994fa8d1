/*
 * The cut feature tab; it adds nothing to the base fragment's empty hooks.
 */
package com.taobao.taopai.business.edit;

public class CutFeatureFragment extends TPEditFeatureBaseFragment {
}
