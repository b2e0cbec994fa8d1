/*
 * Hosts a page container inside an activity. It inflates a shared layout, lets the subclass create
 * the container, passes the intent extras to it as a map, and forwards resume, pause and destroy
 * to it. Every activity result is passed to each registered async ability that extends
 * BaseAsyncAbility.
 */
package com.alibaba.wireless.cbumessage.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.wireless.cbumessage.ability.BaseAsyncAbility;
import com.alibaba.wireless.cbumessage.ability.GlobalAbilityFactory;
import com.alibaba.wireless.cbumessage.ability.IBaseAsyncAbility;
import com.alibaba.wireless.cbumessage.container.IPageContainer;
import com.alibaba.wireless.seller.R;

import java.util.HashMap;

public abstract class BaseSGUActivity extends FragmentActivity {
    /**
     * The subclass assigns this in initContainer; if it stays null, every lifecycle call below is
     * skipped.
     */
    public IPageContainer pageContainer;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_activity_common);
        //使用一个ViewGroup承载页面容器的View
        ViewGroup contentView = findViewById(R.id.container);

        Bundle bundle = getIntent().getExtras();
        // initContainer must assign pageContainer before the params and view are handed over
        // below.
        initContainer();
        HashMap<String, Object> params = bundleToMap(bundle);

        if (pageContainer != null) {
            // The container gets its params first, then onCreate, then the view group it draws
            // into.
            pageContainer.initParams(params);
            pageContainer.onCreate();
            pageContainer.initView(contentView);
        }
    }

    /**
     * Copies every extra into a new map, and a null bundle yields an empty map, so initParams
     * never gets null.
     */
    public HashMap<String, Object> bundleToMap(Bundle extras) {
        HashMap<String, Object> params = new HashMap<>();
        if (extras == null) {
            return params;
        }

        for (String key : extras.keySet()) {
            params.put(key, extras.get(key));
        }
        return params;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pageContainer != null) {
            pageContainer.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pageContainer != null) {
            pageContainer.onAppear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pageContainer != null) {
            pageContainer.onDisAppear();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are not routed by request code, so every async ability gets every result and has
        // to check the code itself.
        for (IBaseAsyncAbility ability : GlobalAbilityFactory.getInstance().getAllAsyncAbilities().values()) {
            if (ability instanceof BaseAsyncAbility) {
                ((BaseAsyncAbility) ability).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Must set pageContainer; onCreate calls it after the layout is set and before the container
     * receives its params.
     */
    public abstract void initContainer();

    public abstract String getPageName();
}
