// Stand-in for the sign-in SDK's account centre: the account list page, and the account list from the account
// server, which is not reachable here (the callback gets a system error).
package com.taobao.login4android.membercenter.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ali.user.mobile.callback.RpcRequestCallback;
import com.ali.user.mobile.rpc.RpcResponse;

public class AccountListComponent {

    public interface OnAccountChangedListener {
        void OnAccountChanged();
    }

    private static OnAccountChangedListener onAccountChangedListener;

    public static OnAccountChangedListener getOnAccountChangedListener() {
        return onAccountChangedListener;
    }

    public static void openMultiAccountPage(Activity activity) {
        activity.startActivity(new Intent(activity, AccountListActivity.class));
    }

    public static void getAccountCenterList(final RpcRequestCallback callback) {
        final RpcResponse<Object> response = new RpcResponse<>();
        response.code = -1;
        response.message = "account server not reachable";
        new Handler(Looper.getMainLooper()).post(() -> callback.onSystemError(response));
    }
}
