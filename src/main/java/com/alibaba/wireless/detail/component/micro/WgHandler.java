/*
 * Gets the signed-in user permission to distribute an offer. It makes sure the user is logged in
 * and checks whether a distribution relation with the supplier exists. If none exists, it asks the
 * user whether to apply, sends the application, and on success opens a messaging page to the
 * supplier. handle stores the activity, offer, user and listener in fields that every later
 * callback reads, so it must run first. Outcomes reach the HandlerListener as onSuccess, onCancel
 * or onFaile with a code: 1 for login failure, 2 for an empty or unreachable query, 5 for an API
 * error or a failed application.
 */
package com.alibaba.wireless.detail.component.micro;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.detail.netdata.DxConsignBO;
import com.alibaba.wireless.detail.netdata.HandlerListener;
import com.alibaba.wireless.detail.netdata.dx.QueryConsignRelationResponseData;
import com.alibaba.wireless.detail.netdata.microsupply.BuildMicrosupplyRelationsResponseData;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.user.LoginListener;
import com.alibaba.wireless.user.LoginStorage;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.util.V5RequestListener2;
import com.alibaba.wireless.widget.dialog.CustomDialog;

import mtopsdk.mtop.domain.BaseOutDo;

public class WgHandler implements LoginListener{
	private static final String TAG = "DxHandler";
	private Activity mActCtx ;
	private String mOfferId;
	private HandlerListener mListener;
	private String mUserId;
	
	public WgHandler(){
	}
	
	/**
	 * When no user id is stored, this object registers as a login listener and starts login. The
	 * query then runs from success() instead of here, and a failed or cancelled login reaches the
	 * listener through failured() or cancel().
	 */
	public void handle(Activity actx , String offerId, String userId, HandlerListener listener){
		mActCtx = actx;
		mOfferId = offerId;
		mUserId = userId;
		mListener = listener;
		if(TextUtils.isEmpty(LoginStorage.getInstance().getUserId())){
			AliMemberHelper.getService().addLoginListener(this);
			AliMemberHelper.getService().login(true);
		} else {
			queryConsignRelation();
		}
	}
	
	private void queryConsignRelation(){
		// The caller's mUserId is sent together with the id of the user actually logged in, and
		// both go to DxConsignBO.query.
		String boUserId = mUserId;
		String actualUserId = LoginStorage.getInstance().getUserId();
		DxConsignBO consignBO = new DxConsignBO();
		consignBO.query(actualUserId, boUserId , mOfferId, new V5RequestListener2<QueryConsignRelationResponseData>() {
			@Override
			public void onUIDataArrive(Object tag,
					QueryConsignRelationResponseData data) {
				// A null payload reports code 2. An existing relation ends the flow with
				// onSuccess, and a missing one leads to the apply dialog.
				if(data == null){
					if(mListener != null){
						mListener.onFaile(2, null);
					}
				} else {
					if(data.isHasDxRelation()){
						if(mListener != null){
							mListener.onSuccess();
						}
					} else {
						showCreateConsignConfirm();
					}
				}
			}

			@Override
			public void onDataArrive(NetResult result) {
				QueryConsignRelationResponseData data = null;
		        // A null result skips the checks, and null data is forwarded below.
		        if(result != null){
		            if(result.isApiSuccess() && result.getData() != null){
		            	BaseOutDo outData = (BaseOutDo)result.getData();
		            	if(outData != null && outData.getData() != null){
		            		data = (QueryConsignRelationResponseData)outData.getData();
		            	}
		            } else if(!result.isApiSuccess() || !result.isSuccess()){
		                if(mListener != null){
		                	mListener.onFaile(5, result.getErrDescription());
		                }
		                return;
		            }
		            
		        }
				// Forwarding goes through the thread and UI hooks inherited from the listener base
				// class rather than calling onUIDataArrive directly.
				onThreadDataArrive(null, data);
				refreshUI(null, data);
				
			}

			@Override
			public void onUIProgress(Object tag, String mediaId, int index,
					int progress) {
				
			}

			@Override
			public void onUINoData() {
				if(mListener != null){
                	mListener.onFaile(2 , null);
                }
			}

			@Override
			public void onUINoNet() {
				if(mListener != null){
                	mListener.onFaile(2 , null);
                }
			}
			
		});
	}

	
	
	/**
	 * The positive button sends the application, while the negative one ends the flow with
	 * onCancel.
	 */
	private void showCreateConsignConfirm(){
		CustomDialog.showDialogWithTitle(mActCtx,
                "温馨提示",
                "抱歉，供应商未授权，无法分销该产品，是否要向供应商申请分销权限？",
                "取消",
                "确定",
                new CustomDialog.DialogCallback() {

                    @Override
                    public void onPositive() {
                        super.onPositive();
                        createConsignRelation();
                    }



					@Override
					public void onNegative() {
						super.onNegative();
						if(mListener != null){
							mListener.onCancel();
						}
					}
                    
                });
	}
	
	
	private void createConsignRelation(){
		DxConsignBO consignBO = new DxConsignBO();
		// Only the offer id is sent here, unlike the query, which also carries both user ids.
		consignBO.buildMicrosupplyRelations(mOfferId, new V5RequestListener2<BuildMicrosupplyRelationsResponseData>() {

			@Override
			public void onDataArrive(NetResult result) {
				// The result is unwrapped the same way as in the query: an API failure reports
				// code 5 and stops, otherwise possibly null data is forwarded.
				BuildMicrosupplyRelationsResponseData data = null;
				if(result != null){
		            if(result.isApiSuccess() && result.getData() != null){
		            	BaseOutDo outData = (BaseOutDo)result.getData();
		            	if(outData != null && outData.getData() != null){
		            		data = (BuildMicrosupplyRelationsResponseData)outData.getData();
		            	}
		            } else if(!result.isApiSuccess() || !result.isSuccess()){
		                if(mListener != null){
		                	mListener.onFaile(5 , result.getErrDescription());
		                }
		                return;
		            }
		        }
				onThreadDataArrive(null, data);
				refreshUI(null, data);
				
			}

			@Override
			public void onUIProgress(Object tag, String mediaId, int index,
					int progress) {
					
			}

			@Override
			public void onUINoData() {
				if(mListener != null){
                	mListener.onFaile(5 , null);
                }
			}

			@Override
			public void onUINoNet() {
				if(mListener != null){
                	mListener.onFaile(5 , null);
                }
			}

			@Override
			public void onUIDataArrive(Object tag,
					BuildMicrosupplyRelationsResponseData data) {
				if(data != null){
					if(data.isSuccess()){
						//弹出toast
						ToastUtil.showToast("申请权限已成功");
						// onSuccess is reported before the message page opens, so a failure in
						// sendWWMessage does not change the outcome the listener sees.
						if(mListener != null){ 
							mListener.onSuccess();
						}
						//打开旺旺给供应商发消息
						try{
							sendWWMessage(data);
						} catch(Exception ex){
							if (Global.isDebug()) {
								ex.printStackTrace();
							}
						}
					} else {
						if(mListener != null){
                        	mListener.onFaile(5 , "申请失败");
                        }
					}
				} else {
					if(mListener != null){
                    	mListener.onFaile(5 , null);
                    }
				}
			}
			
		});
	}
	
	/**
	 * Does nothing unless the supplier login id, site and message are all non-empty. Each value is
	 * URI-encoded into the query string, and navigation starts from the stored activity.
	 */
	private void sendWWMessage(BuildMicrosupplyRelationsResponseData data) throws Exception {
		 if(TextUtils.isEmpty(data.getSupplierLoginId()) || TextUtils.isEmpty(data.getWangWangSite()) 
		 		|| TextUtils.isEmpty(data.getWwMessage())){
			 return  ;
		 }
		 String message = data.getWwMessage();
		 String siteId = data.getWangWangSite();
		 String receiverId = data.getSupplierLoginId();
		 String uriString =  "http://wangwang.m.1688.com/index.htm?businessID=sendMessage&message="+Uri.encode(message)+"&siteID="+Uri.encode(siteId)+"&clientID="+Uri.encode(receiverId);
		 
		 Nav.from(mActCtx).to(Uri.parse(uriString));
	}

	@Override
	public boolean isOnlyCallback() {
		return true;
	}

	@Override
	public void success() {
		// Login has finished, so the query reruns with the user id that is now stored.
		queryConsignRelation();
	}

	@Override
	public void failured() {
		if(mListener != null){
        	mListener.onFaile(1, null);
        }
	}

	@Override
	public void cancel() {
		if(mListener != null){
        	mListener.onCancel();
        }
		
	}

	@Override
	public void weedout() {

	}

}
