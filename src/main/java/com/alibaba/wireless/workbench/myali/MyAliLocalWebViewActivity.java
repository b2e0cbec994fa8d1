/*
 * Hosts a WebView that loads the URL passed in the launch intent and steers its navigation. The
 * client intercepts three URL prefixes: the member-back page, the login page and the feedback
 * site. For each, it closes this screen and routes through Nav instead. Local asset pages get
 * values pushed into them by JavaScript once loaded. A load failure on the register or
 * reset-password pages opens the error activity, and on a retry result the failed URL is loaded
 * again.
 */
package com.alibaba.wireless.workbench.myali;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

public class MyAliLocalWebViewActivity extends V6BaseTitleActivity{
	/**
	 * Intent extra holding the account text that is pushed into the local bound-account page.
	 */
	public static final String STR_ALIPAY_KEY = "MY_ALIPAY_ACCOUNT_KEY";
	/**
	 * Intent extra holding the URL to load; read once in onCreate.
	 */
	public static final String STR_URL_KEY = "MYALILOCALWEBVIEWACTIVITY_STR_URL_KEY";
	public static final int URLLOAD_ERROR = 10033;
	public static String FAILURL = "FAIL_URL";
	private static final String STR_MYALI_URL = "http://home.m.market.example/index.htm?tag_skip=tag_skip_my_ali";
	/**
	 * Request code for the error activity; onActivityResult checks only the result code, not this
	 * value.
	 */
	private static final int URLLOAD_REQUEST = 10044;
	/**
	 * Result code sent back to the caller when the member-back page is reached.
	 */
	private static final int REGISTER_RESPONSE = 10022;
	private WebView webView = null;
    public void onCreate(Bundle savedInstanceStateBundle) {
        super.onCreate(savedInstanceStateBundle);
		String url = getIntent().getStringExtra(STR_URL_KEY);
		LinearLayout webViewLayout = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.v5_myali_webview_layout,null);
		webView = (WebView)webViewLayout.findViewById(R.id.v5_myali_web);
		webView.getSettings().setSavePassword(false);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            // Returning true stops the WebView from loading the URL itself; any URL not matched
            // falls through to the default handling.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
            	if ((url != null && (url.startsWith("http://m.market.example/touch/member/back") || url.startsWith("https://m.market.example/touch/member/back"))))
            	{
            		// The result is set before finish so that the caller receives it.
            		setResult(REGISTER_RESPONSE);
            		finish();
                	Nav.from(null).to(Uri.parse(STR_MYALI_URL));
                	return true;
            	} else if ((url != null && url.startsWith("http://m.market.example/page/login.htm")) || url.startsWith("https://m.market.example/page/login.htm"))
            	{
            		finish();
            		Nav.from(null).to(Uri.parse(STR_MYALI_URL));
            		return true;
            	} else if ((url != null && url.startsWith("http://feedback.m.market.example")) || url.startsWith("https://feedback.m.market.example"))
            	{
            		finish();
                    String newUrl = url;
                    if(url.startsWith("http://"))  {
                        newUrl = url.replaceFirst("http://", "https://");
                    }
                    Nav.from(null).to(Uri.parse(newUrl));
            		
            		return true;
            	}
            	else
					return super.shouldOverrideUrlLoading(view,url);
            }
            
            public void onReceivedError(WebView view, int errorCode,
                    String description, String failingUrl) {
				// A local about page that fails while carrying a query is reloaded without it:
				// "aboutus.html?a=1" becomes "aboutus.html".
				if(failingUrl.contains("?")&&failingUrl.startsWith("file:///android_asset/about/page/aboutus.html"))
					view.loadUrl(failingUrl.substring(0, failingUrl.indexOf("?")));
                // Only failures on the register and reset-password pages open the error screen;
                // any other failure leaves the WebView's own error page showing.
                if (failingUrl != null && (failingUrl.startsWith("http://m.market.example/touch/member/register/") || failingUrl.startsWith("http://m.market.example/touch/member/resetPassword"))) 
                {
                	Intent intent = new Intent();
                	intent.putExtra(FAILURL, failingUrl);
                	intent.setClass(MyAliLocalWebViewActivity.this, MyAliLocalWebViewErrorActivity.class);
                	startActivityForResult(intent, URLLOAD_REQUEST);
                }
            }
      
            public void onPageFinished(WebView view, String url) 
            {
            	String currentUrl = url;
				// The version is pushed only into the bare about page, so the query-stripped
				// reload above also receives it.
				if(!currentUrl.contains("?")&&currentUrl.equals("file:///android_asset/about/page/aboutus.html"))
					view.loadUrl("javascript:setVersion('"+AppUtil.getVersionName()+"')");
            	if (currentUrl != null && currentUrl.equals("file:///android_asset/alipay/page/alipay_binded.html"))
            	{
            		String myalipay = getIntent().getStringExtra(STR_ALIPAY_KEY);
            		// escape for use inside a single-quoted JavaScript string
            		if (myalipay != null) {
            			// Backslashes are doubled first; if quotes were escaped first, their added
            			// backslashes would be doubled too. For example, a'b becomes a\'b.
            			myalipay = myalipay.replace("\\", "\\\\").replace("'", "\\'");
            		}
            		// If the extra is absent, Java string concatenation inserts the text "null".
            		view.loadUrl("javascript:setAccount('" + myalipay + "')");
            	}
            }
        });
    	webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				// Downloads are never started here; the user only sees a toast.
				if(url!=null)
					Toast.makeText(MyAliLocalWebViewActivity.this.getBaseContext(), "1688客户端不支持APK下载，如有需要，请用手机浏览器打开相关页面进行操作。", Toast.LENGTH_SHORT).show();
			}
		});
        // Going through the View overload lets the base class build the title bar from
        // getCommonTitle.
        this.setContentView(webViewLayout);
    }
	
	@Override
	protected void onResume() {
		super.onResume();
		if (webView != null) {
			// WebView.resumeTimers resumes JavaScript timers for all WebViews in the process, not
			// only this one.
			webView.resumeTimers();
		}
	} 

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			webView.destroy();
		}
	}
	
	public boolean onKeyDown(int keyCoder, KeyEvent keyEvent) {
		// Back moves through the page history first; the activity closes only when no history
		// remains.
		if (keyCoder == KeyEvent.KEYCODE_BACK && webView.canGoBack()){		
			webView.goBack();
			return true;
		}
		else { 
			return super.onKeyDown(keyCoder, keyEvent);
		}
	}
	
	protected void onActivityResult(int requestCode,int resultCode, Intent intent)
    {
    	// RESULT_OK comes from the error screen's retry, which returns its own launch intent, so
    	// FAILURL still holds the failed URL. Any other result is ignored.
    	if (resultCode == RESULT_OK)
    	{
			String url1 = intent.getStringExtra(FAILURL);
			webView.loadUrl(url1);
    	}
    }

	@Override
	protected String getCommonTitle() {
		String title = getIntent().getStringExtra("title");
		// Falls back to the default title when the extra is missing or empty.
		return TextUtils.isEmpty(title) ? "关于我们" : title;
	}
}
