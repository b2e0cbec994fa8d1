// Stand-in for the sign-in SDK's account list answer: the accounts of the account centre.
package com.taobao.login4android.membercenter.account.model;

import com.ali.user.mobile.rpc.RpcResponse;

import java.util.List;

public class MtopAccountCenterListResponseData extends RpcResponse<List<Object>> {
}
