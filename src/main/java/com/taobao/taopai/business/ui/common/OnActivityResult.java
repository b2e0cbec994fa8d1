/*
 * Callback taking two ints and an intent, returning an Object.
 */
package com.taobao.taopai.business.ui.common;

import android.content.Intent;

public interface OnActivityResult {
    Object onActivityResult(int arg0, int arg1, Intent arg2);
}
