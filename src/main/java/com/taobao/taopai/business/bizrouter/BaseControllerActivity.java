/*
 * Base activity that hands result and new-intent callbacks to the shared controller from
 * TPControllerInstance. When it is the flow's entrance, it also tears that controller down.
 * killByMemory is set when state is saved and cleared on each start, so a destroy that follows
 * onSaveInstanceState without a restart leaves the controller alive.
 */
package com.taobao.taopai.business.bizrouter;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.logging.Log;

/**
 * 使用此基类的Activity，会进入流程流程节点上，会由ITPControllerAdapter来统一控制混合堆栈生命周期
 */
public class BaseControllerActivity extends AppCompatActivity {

    private IControllerCallback ctrlCallback;

    /**
     * 是否被内存管理给杀掉
     */
    private boolean killByMemory;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        killByMemory = false;
    }

    /**
     * 转发结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getInstance creates the controller on first use and also calls update with this
        // activity. Forwarding therefore both reaches the controller and refreshes it.
        ITPControllerAdapter instance = TPControllerInstance.getInstance(this);
        if(instance != null){
            IControllerCallback callback = instance.getControllerCallback();
            if(callback!=null){
                callback.onOnActivityResult(requestCode, resultCode, data, this);
            }
        }
    }

    /**
     * 转发新的intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ITPControllerAdapter instance = TPControllerInstance.getInstance(this);
        if(instance != null){
            IControllerCallback callback = instance.getControllerCallback();
            if(callback!=null){
                callback.onOnNewIntent(intent,this);
            }
        }
    }

    /**
     * 保存状态
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks that the system may recreate this activity, so onDestroy must not release the
        // controller.
        killByMemory = true;
    }

    /**
     * 销毁 TPControllerInstance
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isDestroyed is checked first because getInstance would otherwise build a new controller
        // just to tear it down.
        if(!TPControllerInstance.isDestroyed()){
            ITPControllerAdapter instance = TPControllerInstance.getInstance(this);
            //自己是入口，并且没有进程死掉
            if (instance.isEntranceActivity(this)&&!killByMemory) {
                Log.e("Taopai", "is entrance activity, destroy: " + this.getClass().getName());
                // relase then clears the static field, so the next getInstance builds a fresh
                // controller from that activity's intent.
                instance.destroySelf();
                TPControllerInstance.relase();
            }
        }
    }
}
