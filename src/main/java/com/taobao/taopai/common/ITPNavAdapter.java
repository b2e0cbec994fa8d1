/*
 * Declares page navigation: opening pages and web pages by string, optionally for a result with a
 * request code. Builder-style methods return the adapter, so a Fragment, intent flags, extras and
 * a result code can be chained before start launches the page.
 */
package com.taobao.taopai.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

public interface ITPNavAdapter {
    void openPage(Context arg0, String arg1);

    ITPNavAdapter navigation(Context arg0);

    void openPageForResult(Activity arg0, String arg1, int arg2);

    void openH5Page(Context arg0, String arg1);

    ITPNavAdapter withFragment(Fragment arg0);

    ITPNavAdapter addFlags(int arg0);

    ITPNavAdapter putExtra(Bundle arg0);

    void start(String arg0);

    ITPNavAdapter forResult(int arg0);

    Intent getIntent();

    void start(Context arg0, Intent arg1, int arg2);

    void openPageForResult(Activity arg0, String arg1, Bundle arg2, int arg3);

    void openPageForResult(Activity arg0, Fragment arg1, String arg2, int arg3);
}
