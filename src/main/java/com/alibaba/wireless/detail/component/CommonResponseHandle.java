/*
 * Shows a server-supplied AlertModel as a toast or as a dialog with one or two buttons, then acts
 * on the tapped button. handleResponse stores the activity in mContext, which showToast and
 * showDialog read, so direct callers of those must set mContext first. An alert requested off the
 * main thread is posted through Handler_. Types other than toast and alert are ignored.
 */
package com.alibaba.wireless.detail.component;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.wireless.detail.model.AlertModel;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.widget.dialog.CustomDialog;

import java.util.List;

public class CommonResponseHandle implements IResponseHandle {

	protected Activity mContext;

	public void showToast(String content) {
		if (TextUtils.isEmpty(content)) {
			return;
		}
		ToastUtil.show(mContext, content);
	}

	@Override
	public void handleResponse(Activity activity, final AlertModel alertModel) {
		if (alertModel == null) {
			return;
		}
		mContext = activity;
		if ("toast".equals(alertModel.getType())) {
			showToast(alertModel.getContent());
		} else if ("alert".equals(alertModel.getType())) {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				showDialog(alertModel.getContent(), alertModel.getButtonList());
			} else {
				Handler_.getInstance().post(new Runnable() {

					@Override
					public void run() {
						showDialog(alertModel.getContent(), alertModel.getButtonList());
					}
				});
			}
		}
	}

	public void showDialog(String content, List<AlertModel.AlertButtonModel> buttonList) {
		// Empty content or an empty button list shows nothing, and a list of three or more buttons
		// also shows nothing.
		if (TextUtils.isEmpty(content) || buttonList == null || buttonList.size() == 0) {
			return;
		}
		if (buttonList.size() == 1) {
			final AlertModel.AlertButtonModel button = buttonList.get(0);
			CustomDialog.showSingleButtonDialogWithTitle(mContext, "温馨提示", content, button.getName(), new CustomDialog.DialogCallback() {
				@Override
				public void onPositive() {
					super.onPositive();
					handleDialogButtonClick(button);
				}

				@Override
				public void onNegative() {
					super.onNegative();
				}
			});
		} else if (buttonList.size() == 2) {
			// With two buttons, index 0 becomes the negative button and index 1 the positive one,
			// and each tap passes its own model to handleDialogButtonClick.
			final AlertModel.AlertButtonModel positive = buttonList.get(1);
			final AlertModel.AlertButtonModel negative = buttonList.get(0);
			CustomDialog.showDialog(mContext, content, negative.getName(), positive.getName(), new CustomDialog.DialogCallback() {
				@Override
				public void onPositive() {
					super.onPositive();
					handleDialogButtonClick(positive);
				}

				@Override
				public void onNegative() {
					super.onNegative();
					handleDialogButtonClick(negative);
				}
			});
		}
	}

	/**
	 * Only linkUrl with a non-empty url navigates; close and unknown types do nothing here, and
	 * subclasses extend this by overriding.
	 */
	public void handleDialogButtonClick(AlertModel.AlertButtonModel button) {
		if ("close".equals(button.getType())) {
			//nothing
		} else if ("linkUrl".equals(button.getType())) {
			if (!TextUtils.isEmpty(button.getUrl())) {
				Nav.from(null).to(Uri.parse(button.getUrl()));
			}
		}
	}

}
