package com.taobao.taopai.business.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import com.taobao.taopai.business.common.model.TaopaiParams;

public interface BaseActivity {
    TaopaiParams mTaopaiParams = null;

    boolean onKeyDown(int arg0, KeyEvent arg1);

    void syncUpload();

    T locate(Activity arg0, Class<T> arg1);

    void onStart();

    void onStop();

    void onBackPressed();

    void onCreate(Bundle arg0);

    void onPause();

    void onResume();

    void onDestroy();

    public class T {
    }
}
