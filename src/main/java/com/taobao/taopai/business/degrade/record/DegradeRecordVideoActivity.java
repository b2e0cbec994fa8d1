/*
 * Hosts the fallback video recording screen. Before the base setup it builds TaopaiParams from the
 * launching intent and marks them as degraded, then stores them back in the intent and adds a
 * DegradeRecordVideoFragment over the content area with the intent extras as its arguments.
 * Activity results and the back key go to that fragment, and audio service lookups are served by
 * the application context.
 */
package com.taobao.taopai.business.degrade.record;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.bizrouter.BaseControllerActivity;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.util.KitKatCompat;

public class DegradeRecordVideoActivity extends BaseControllerActivity {
    private DegradeRecordVideoFragment mFragment;
    private TaopaiParams mTaopaiParams;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        final Intent intent = getIntent();
        initTaopaiParams(intent);
        if (null != savedInstanceState) {
            // Emptying the saved state before super.onCreate means nothing, such as fragments, is
            // restored from it, so only the fragment added below is shown.
            savedInstanceState.clear();
        }
        super.onCreate(savedInstanceState);
        // The params must be in the extras before getExtras is called, so the fragment receives
        // them in its arguments.
        intent.putExtra("pissaro_taopai_param", mTaopaiParams);
        mFragment = new DegradeRecordVideoFragment();
        mFragment.setArguments(intent.getExtras());
        final FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .add(android.R.id.content, mFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void attachBaseContext(final Context newBase) {
        Context newContext = newBase;
        // The wrapper only redirects AUDIO_SERVICE to the application context; every other service
        // name falls through to the wrapped base context.
        super.attachBaseContext(new ContextWrapper(newContext) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Results go to the fragment by hand, before the base class handles them.
        if (mFragment != null) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initTaopaiParams(Intent intent) {
        // A data URI is parsed only when no serialized "taopai_enter_param" extra exists;
        // otherwise the extra is used, and in both cases the params are passed to
        // KitKatCompat.downgrading and flagged as degraded.
        if (intent.getSerializableExtra("taopai_enter_param") == null && intent.getData() != null) {
            mTaopaiParams = TaopaiParams.from(intent.getData());
            KitKatCompat.downgrading(mTaopaiParams);
            mTaopaiParams.isDegradeTaopai = true;
        } else {
            mTaopaiParams = (TaopaiParams) intent.getSerializableExtra("taopai_enter_param");
            KitKatCompat.downgrading(mTaopaiParams);
            mTaopaiParams.isDegradeTaopai = true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and left to the fragment's processBack, so the default back
        // handling of the base class does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mFragment.processBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
