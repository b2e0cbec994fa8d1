/*
 * Abstract base activity that hands its lifecycle to a PageProxy: onCreate builds a
 * DefaultPageProxy around the activity, and each later lifecycle callback runs the superclass
 * first, then the proxy. The proxy calls back into the activity for finish, onReady, the login and
 * load flags, and the intent's data URI and extras, so subclasses supply onReady and may override
 * the two flags. finish hides the soft keyboard before closing, and a back press in an official
 * user's chat first asks the server to send a robot card.
 */
package com.taobao.message.ui.container.precompile;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.taobao.message.chat.page.base.PageProxy;
import com.taobao.message.chat.request.RequestService;
import com.taobao.message.chat.request.SendRobotResponse;
import com.taobao.message.chat.util.AccountIdUtil;

import java.lang.ref.WeakReference;

/**
 * UI base activity,it's the base class
 *
 */
public abstract class MessageBaseActivity extends AlibabaBaseLibActivity {
    /**
     * Set in onCreate; the other lifecycle overrides use it without a null check, so they rely on
     * onCreate having run, while getIdentifier and the refresh accessors tolerate null.
     */
    private PageProxy mProxy;
    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        mProxy = new DefaultPageProxy(this);
        mProxy.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mProxy.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mProxy.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mProxy.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mProxy.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mProxy.onDestroy();
    }



    protected abstract void onReady();

    protected boolean isOnCreateOnLoad(){
        return false;
    }

    public boolean isLoginRequired(){
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up navigation closes the page and returns false instead of passing the item to the
        // superclass.
        if (id == android.R.id.home) {
            finish();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    public ActionBar getSupportActionBar() {
        return super.getSupportActionBar();
    }

    private static class DefaultPageProxy extends PageProxy {
        /**
         * Weak so the proxy does not keep the activity alive; once it is collected, every override
         * falls back to a neutral answer (no-op, false, empty Uri or empty Bundle).
         */
        private WeakReference<MessageBaseActivity> self;
        public DefaultPageProxy(MessageBaseActivity self){
            this.self = new WeakReference<>(self);
        }
        @Override
        public void finish() {
            if(self.get() != null){
                self.get().finish();
            }
        }

        @Override
        public boolean isFinishing() {
            return self.get() != null && self.get().isFinishing();
        }

        @Override
        public boolean isLoginRequired() {
            return self.get() != null && self.get().isLoginRequired();
        }

        @Override
        public boolean isOnCreateOnLoad() {
            return self.get() != null && self.get().isOnCreateOnLoad();
        }

        @Override
        public void onReady() {
            if(self.get() != null){
                self.get().onReady();
            }
        }

        @Override
        public Uri getUri() {
            if(self.get() != null && self.get().getIntent()!= null && self.get().getIntent().getData() != null){
                return self.get().getIntent().getData();
            }
            // Never returns null: with no activity, intent or data the caller gets an empty Uri,
            // just as getBundle gives an empty Bundle.
            return new Uri.Builder().build();
        }

        @Override
        public Bundle getBundle() {
            if(self.get() != null && self.get().getIntent()!= null && self.get().getIntent().getExtras() != null){
                return self.get().getIntent().getExtras();
            }
            return new Bundle();
        }
    }

    public String getIdentifier(){
        return mProxy != null ? mProxy.getIdentifier() : null;
    }

    public void setNeedRefresh(boolean needRefresh){
        if(mProxy != null){
            mProxy.setNeedRefresh(needRefresh);
        }
    }

    public boolean getNeedRefresh(){
        // False both when the proxy reports false and when onCreate has not created it yet.
        return mProxy != null && mProxy.getNeedRefresh();
    }



    public void finish(){
        // Hiding the keyboard is best effort; any Throwable is swallowed so super.finish still
        // runs.
        try {
            View view = getWindow().getDecorView();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }catch (Throwable throwable){
        }
        super.finish();
    }


    @Override
    public void onBackPressed() {
        // Only a chat whose targetId extra is an official user takes the robot path; there the
        // page is not closed at once but only from the reply handler below.
        if (AccountIdUtil.isOfficialUsers(getIntent().getStringExtra("targetId"))) {
            RequestService.sendRobotAgent(new NetDataListener() {
                @Override
                public void onProgress(String taskId, int i1, int i2) {

                }

                @Override
                public void onDataArrive(NetResult netResult) {
                    // A null result, missing data, a failed call or an unsent card closes the
                    // page; a card that was sent keeps it open.
                    if (netResult == null || netResult.getData() == null || !netResult.isSuccess() || !((SendRobotResponse) netResult.getData()).getData().isSendCardSuccess()) {
                        finish();
                    }

                }
            });
        } else {
            super.onBackPressed();
        }
    }


}
