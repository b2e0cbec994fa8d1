/*
 * Wraps an Android Dialog inflated from msg_setting_dialog_layout, with a title, content text,
 * positive and negative buttons and a close icon. The constructor builds the views and wires close
 * and negative to dismiss; setters then fill text and replace listeners. A replacement listener
 * overrides the default, so callers that set one must dismiss the dialog themselves.
 */
package com.alibaba.wireless.msg.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;

public class SettingDialog {

	private Context context;
	private Dialog dialog;
	private TextView positiveBtn;
	private TextView nagBtn;
	private ImageView closeBtn;
	private TextView titleView;
	private FrameLayout firstLayout;
	private FrameLayout secondLayout;

	public SettingDialog(Context context) {
		this.context = context;
		// initViews must run before initDataAndListeners, which uses the dialog and buttons it
		// looks up.
		initViews();
		initDataAndListeners();
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setContent(String content) {
		TextView textView = dialog.findViewById(R.id.wave_resend_content);
		textView.setText(content);
	}

	public void initViews() {
		dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(R.layout.msg_setting_dialog_layout);
		positiveBtn = dialog.findViewById(R.id.positive_btn);
		nagBtn = dialog.findViewById(R.id.nag_btn);
		closeBtn = dialog.findViewById(R.id.wave_resend_close);
		titleView = dialog.findViewById(R.id.tv_title);
		firstLayout = dialog.findViewById(R.id.layout_first);
		secondLayout = dialog.findViewById(R.id.layout_second);
		// Touches outside the dialog do not close it; the back key still cancels it, which is
		// reported through setOnCancelListener.
		dialog.setCanceledOnTouchOutside(false);
	}

	public void initDataAndListeners() {
		dialog.setCanceledOnTouchOutside(false);
		closeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		nagBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}

	public void setPositiveButton(String text) {
		positiveBtn.setText(text);
	}

	public void setNagButton(String text) {
		nagBtn.setText(text);
	}

	/**
	 * The positive button has no default listener, so without this call tapping it does nothing.
	 */
	public void setOnPositiveClickListener(View.OnClickListener listener) {
		positiveBtn.setOnClickListener(listener);
	}

	public void setOnNagClickListener(View.OnClickListener listener) {
		nagBtn.setOnClickListener(listener);
	}

	public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
		dialog.setOnCancelListener(listener);
	}

	public void setOnCloseClickListener(View.OnClickListener listener) {
		closeBtn.setOnClickListener(listener);
	}


}
