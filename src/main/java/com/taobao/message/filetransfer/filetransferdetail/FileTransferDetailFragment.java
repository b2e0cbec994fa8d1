/*
 * Renders the detail page for one transferred file as the View half of FileTransferDetailContract,
 * with the Presenter doing the work. A presenter must be set through setPresenter before the view
 * is created, because onCreateView reads the file name from it and asks it to load the detail.
 * onCreate takes the UserContext from the host activity's intent and closes the activity when it
 * or its long nick is missing. The page has a title bar, a zoomable XBHybridWebView preview and
 * six mutually exclusive action bars; updateBtnVisibilityStatus picks one from a status code and
 * the extension-based fileType flag, and setBtnOnClickListener wires the action buttons to one
 * listener.
 */
package com.taobao.message.filetransfer.filetransferdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.seller.R;
import com.taobao.message.filetransfer.utils.ActivityUtils;
import com.taobao.message.filetransfer.utils.CustomWebChromeClient;
import com.taobao.message.filetransfer.utils.FileTransferUtils;
import com.taobao.message.filetransfer.utils.Utils;
import com.taobao.message.kit.network.NetworkUtil;
import com.taobao.message.kit.param.UserContext;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.TextUtils;
import com.taobao.wangxin.inflater.h5.view.XBHybridWebView;

import java.util.regex.Pattern;

/**
 * 文件消息详情页Fragment
 *
 */
public class FileTransferDetailFragment extends Fragment implements FileTransferDetailContract.View{
    //日志统一前缀定义
    private String TAG = "@ft";
    /**
     * Long nick of the current user, filled in onCreate; an empty value closes the page there, and
     * getAccount returns it.
     */
    private String account;

    private View mView;//Fragment所在View

    //titleBar
    private RelativeLayout coTitleBar;
    private TextView title;
    private ImageView back;

    //StateBar
    private LinearLayout aliwx_downloading_status;
    private LinearLayout aliwx_paused_status;
    private LinearLayout aliwx_downloaded_status;
    private LinearLayout aliwx_download_edit_status;
    private LinearLayout aliwx_other_open_edit_status;
    private LinearLayout aliwx_init_status;

    private TextView aliwx_download_file_text,aliwx_download_file_size,aliwx_file_size;

    private RelativeLayout aliwx_download_rela,aliwx_download_file;
    private TextView aliwx_forward,aliwx_forward2,aliwx_edit_file,
            aliwx_other_edit_file,aliwx_open_file,aliwx_other_open_file,aliwx_download;

    private TextView aliwx_hint_downloading;
    private TextView aliwx_progress;
    private FrameLayout aliwx_pause;
    private TextView aliwx_hint_paused;
    private TextView aliwx_progress2;
    private FrameLayout aliwx_resume;

    // webview和文件加载进度条
    private XBHybridWebView mPreView;
    /**
     * Built in initPreView around mProgressBar, so the bar must be looked up before the client is
     * made.
     */
    private CustomWebChromeClient mWebChromeClient;
    private ProgressBar mProgressBar;

    /**
     * Read from the host activity's intent under "user_context" in onCreate and returned by
     * getUserContext.
     */
    private UserContext mUserContext;
    private FileTransferDetailContract.Presenter mPresenter;

    /**
     * The returned fragment holds no presenter; setPresenter must be called before it is shown, or
     * onCreateView throws on the null presenter.
     */
    public static FileTransferDetailFragment newInstance() {
        return new FileTransferDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on a fresh instance, since nothing assigns the field before this; the activity is
        // closed when the extra is missing or carries an empty long nick.
        if(mUserContext == null){
            mUserContext = getActivity().getIntent().getParcelableExtra("user_context");
        }
        if(mUserContext == null){
            finish();
            return;
        }
        account = mUserContext.getLongNick();
        if(TextUtils.isEmpty(account)){
            finish();
            return;
        }
    }

    /**
     * Closes the whole host activity, not only this fragment.
     */
    private void finish(){
        getActivity().finish();
    }

    /**
     * 方法UI构建
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        //设置Fragment所在layout
        mView = inflater.inflate(R.layout.alimp_content_filetransfer_detail_layout, container, false);
        //初始化view
        initViews();
        //加载文件消息详情
        loadFileTransferDetail();

        return mView;
    }

    /**
     * 加载文件消息详情
     */
    public void loadFileTransferDetail(){
        // The page itself changes only through this class's View callbacks, such as loadPreview
        // and updateBtnVisibilityStatus.
        mPresenter.getFileTransferDetail();
    }

    /**
     * 页面停止时停止Presenter
     */
    @Override
    public void onStop() {
        super.onStop();
        // start runs on every resume and stop on every stop, so a pause followed by a resume
        // without a stop calls start twice with no stop between.
        mPresenter.stop();
    }

    /**
     * 页面回到前台时启动Presenter
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
    }

    /**
     * 设置Presenter
     *
     * @param presenter Presenter
     */
    @Override
    public void setPresenter(FileTransferDetailContract.Presenter presenter) {
        // Stored after ActivityUtils.checkNotNull; initTitleView and loadFileTransferDetail
        // dereference mPresenter, so this call must come before onCreateView.
        mPresenter = ActivityUtils.checkNotNull(presenter);
    }

    /**
     * 初始化页面控件
     */
    private void initViews(){
        //初始化标题栏
        initTitleView();
        // Order matters: initStyle runs last because it restyles views the three earlier calls
        // look up (coTitleBar, back, title, mProgressBar and the action buttons), and
        // initTitleView sets fileType, which updateBtnVisibilityStatus reads.
        initPreView();
        initOperView();
        initStyle();
    }

    private void initPreView()
    {
        //初始化WebView控件
        mPreView = (XBHybridWebView) mView.findViewById(R.id.aliwx_preview);
        //初始化webview加载进度条
        mProgressBar = (ProgressBar) mView.findViewById(R.id.aliwx_progressbar);;

        //设置WebView属性
        WebSettings mWebSettings = mPreView.getSettings();
        mWebSettings.setSupportZoom(true);            //设置预览页面可以被缩放
        mWebSettings.setBuiltInZoomControls(true);    //设置预览页面可以被缩放

        // Overview mode with a wide viewport opens the page zoomed out to the content width, and
        // the zoom settings above let the user zoom back in.
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);

        // The client receives the progress bar found above, so this line must follow that lookup.
        mWebChromeClient = new CustomWebChromeClient(getActivity(), mProgressBar);
        mPreView.setWebChromeClient(mWebChromeClient);
    }

    /**
     * 初始化标题栏控件
     */
    private void initTitleView(){
        coTitleBar = (RelativeLayout) mView.findViewById(R.id.cotitle);
        title = (TextView) coTitleBar.findViewById(R.id.title_text);
        back = (ImageView) coTitleBar.findViewById(R.id.title_back);
        // The title shows the raw node name, while the extension is taken from the text after the
        // last dot.
        String nodeName = mPresenter.getFileTransferMsg().getNodeName();
        title.setText(nodeName);
        if (!android.text.TextUtils.isEmpty(nodeName) && nodeName.contains(".")) {
            // Pattern.quote is needed because split takes a regular expression, where a bare dot
            // matches any character. Example: "q3.report.docx" splits into q3, report, docx, so
            // extension becomes "docx". Trailing empty parts are dropped, so "notes." gives
            // "notes", and "." alone gives no parts, which the length check covers.
            String[] strings = nodeName.split(Pattern.quote("."));
            if (strings.length > 0) {
                extension = strings[strings.length - 1];
            }
        }
        // True only for the six listed Office extensions, matched case-sensitively: "plan.xlsx"
        // gives true, while "plan.XLSX" or a name without a dot (extension stays empty) gives
        // false.
        this.fileType = extension.equals("doc") || extension.equals("docx") || extension.equals("xls") || extension.equals("xlsx") || extension.equals("ppt") || extension.equals("pptx");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole host activity, like the home item in onOptionsItemSelected.
                getActivity().finish();
            }
        });
    }
    /**
     * Set only by initTitleView and read by updateBtnVisibilityStatus to choose the edit-capable
     * bars for statuses 2 and 3.
     */
    boolean fileType;
    /**
     * Empty until initTitleView finds a dot in the node name, so names without one never count as
     * editable.
     */
    String extension = "";

    public String getAccount() {
        return account;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:      // 标题栏返回键监听
                getActivity().finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showNoNetWork() {
        Utils.showShort(Env.getApplication(), getString(R.string.aliyw_common_net_null_setting));
    }

    @Override
    public void showNotOnLine() {
        Utils.showShort(Env.getApplication(), getString(R.string.aliyw_common_please_again_login));
    }

    @Override
    public void loadPreview(String url) {
        // Returns quietly when the fragment is detached or no application is known, since
        // getString and the network check need them; when offline, a toast replaces the load and
        // the URL is dropped.
        if(Env.getApplication() == null || getActivity() == null){
            return;
        }
        if(!NetworkUtil.isNetworkAvailable(getActivity())){
            Utils.showShort(Env.getApplication(), getString(R.string.aliyw_common_net_null_setting));
            return;
        }
        if(mPreView != null){
            mPreView.loadUrl(url);
        }
    }

    /**
     * Only looks views up, with no null checks; every id must exist in the inflated layout, or the
     * later setTextColor and setOnClickListener calls throw.
     */
    private void initOperView(){
        aliwx_init_status = (LinearLayout) mView.findViewById(R.id.aliwx_init_status);
        aliwx_downloading_status = (LinearLayout) mView.findViewById(R.id.aliwx_downloading_status);
        aliwx_paused_status = (LinearLayout) mView.findViewById(R.id.aliwx_paused_status);
        aliwx_downloaded_status = (LinearLayout) mView.findViewById(R.id.aliwx_downloaded_status);
        aliwx_download_edit_status = (LinearLayout) mView.findViewById(R.id.aliwx_download_edit_status);
        aliwx_other_open_edit_status = (LinearLayout) mView.findViewById(R.id.aliwx_other_open_edit_status);

        aliwx_download_file_text = (TextView) mView.findViewById(R.id.aliwx_download_file_text);
        aliwx_download_file_size = (TextView) mView.findViewById(R.id.aliwx_download_file_size);
        aliwx_download_file = (RelativeLayout) mView.findViewById(R.id.aliwx_download_file);
        aliwx_forward = (TextView) mView.findViewById(R.id.aliwx_forward);
        aliwx_download = (TextView) mView.findViewById(R.id.aliwx_download);
        aliwx_edit_file = (TextView) mView.findViewById(R.id.aliwx_edit_file);
        aliwx_other_edit_file = (TextView) mView.findViewById(R.id.aliwx_other_edit_file);
        aliwx_file_size = (TextView) mView.findViewById(R.id.aliwx_file_size);

        aliwx_download_rela = (RelativeLayout) mView.findViewById(R.id.aliwx_download_rela);
        aliwx_hint_downloading = (TextView) mView.findViewById(R.id.aliwx_hint_downloading);
        aliwx_progress = (TextView) mView.findViewById(R.id.aliwx_progress);
        aliwx_pause = (FrameLayout) mView.findViewById(R.id.aliwx_pause);
        aliwx_hint_paused = (TextView) mView.findViewById(R.id.aliwx_hint_paused);
        aliwx_progress2 = (TextView) mView.findViewById(R.id.aliwx_progress2);
        aliwx_resume = (FrameLayout) mView.findViewById(R.id.aliwx_resume);
        aliwx_forward2 = (TextView) mView.findViewById(R.id.aliwx_forward2);
        aliwx_open_file = (TextView) mView.findViewById(R.id.aliwx_open_file);
        aliwx_other_open_file = (TextView) mView.findViewById(R.id.aliwx_other_open_file);
    }

    /**
     * Needs the views found by all three init methods, which is why initViews calls it last.
     */
    public void initStyle(){
        aliwx_forward.setTextColor(getResources().getColor(R.color.mp_chat_filetransfer_theme_color));
        aliwx_hint_paused.setTextColor(getResources().getColor(R.color.mp_chat_filetransfer_theme_color));
        aliwx_progress2.setTextColor(getResources().getColor(R.color.mp_chat_filetransfer_theme_color));
        aliwx_forward2.setTextColor(getResources().getColor(R.color.mp_chat_filetransfer_theme_color));

        coTitleBar.setBackgroundColor(getResources().getColor(R.color.aliwx_white));
        back.setImageDrawable(getResources().getDrawable(R.drawable.aliwx_common_back_btn_bg));
        title.setTextColor(getResources().getColor(R.color.L));

        // 进度条样式修改
        mProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.mp_chat_ft_webview_progress_bar));
    }

    /**
     * One listener goes to fourteen views, so it must tell them apart by the clicked view, for
     * example by its id.
     */
    @Override
    public void setBtnOnClickListener(View.OnClickListener onClickListener){
        aliwx_forward.setOnClickListener(onClickListener);
        aliwx_download_rela.setOnClickListener(onClickListener);
        aliwx_download_file.setOnClickListener(onClickListener);
        aliwx_edit_file.setOnClickListener(onClickListener);
        aliwx_other_edit_file.setOnClickListener(onClickListener);

        aliwx_hint_downloading.setOnClickListener(onClickListener);
        aliwx_progress.setOnClickListener(onClickListener);
        aliwx_pause.setOnClickListener(onClickListener);
        aliwx_hint_paused.setOnClickListener(onClickListener);
        aliwx_progress2.setOnClickListener(onClickListener);
        aliwx_resume.setOnClickListener(onClickListener);
        aliwx_forward2.setOnClickListener(onClickListener);
        aliwx_open_file.setOnClickListener(onClickListener);
        aliwx_other_open_file.setOnClickListener(onClickListener);
    }

    /**
     * 显示可编辑文件的下载操作栏
     */
    private void showDownloadEditStatus() {
        // Each show method leaves exactly one of the six bars visible and hides the other five, so
        // the bars act as one state display; a new bar would have to be hidden in every one of
        // these methods.
        aliwx_init_status.setVisibility(View.GONE);
        aliwx_download_edit_status.setVisibility(View.GONE);
        aliwx_paused_status.setVisibility(View.GONE);
        aliwx_downloaded_status.setVisibility(View.GONE);
        aliwx_download_edit_status.setVisibility(View.VISIBLE);
        aliwx_other_open_edit_status.setVisibility(View.GONE);
        aliwx_downloading_status.setVisibility(View.GONE);
    }

    private void showOtherOpenEditStatus() {
        aliwx_init_status.setVisibility(View.GONE);
        aliwx_download_edit_status.setVisibility(View.GONE);
        aliwx_paused_status.setVisibility(View.GONE);
        aliwx_downloaded_status.setVisibility(View.GONE);
        aliwx_other_open_edit_status.setVisibility(View.VISIBLE);
        aliwx_downloading_status.setVisibility(View.GONE);
    }

    private void showInitStatus(){
        aliwx_init_status.setVisibility(View.VISIBLE);
        aliwx_other_open_edit_status.setVisibility(View.GONE);
        aliwx_downloading_status.setVisibility(View.GONE);
        aliwx_paused_status.setVisibility(View.GONE);
        aliwx_downloaded_status.setVisibility(View.GONE);
        aliwx_download_edit_status.setVisibility(View.GONE);
    }

    private void showDownloadingStatus(){
        aliwx_init_status.setVisibility(View.GONE);
        aliwx_other_open_edit_status.setVisibility(View.GONE);
        aliwx_downloading_status.setVisibility(View.VISIBLE);
        aliwx_paused_status.setVisibility(View.GONE);
        aliwx_downloaded_status.setVisibility(View.GONE);
        aliwx_download_edit_status.setVisibility(View.GONE);
    }

    private void showPausedStatus(){
        aliwx_init_status.setVisibility(View.GONE);
        aliwx_other_open_edit_status.setVisibility(View.GONE);
        aliwx_downloading_status.setVisibility(View.GONE);
        aliwx_paused_status.setVisibility(View.VISIBLE);
        aliwx_downloaded_status.setVisibility(View.GONE);
        aliwx_download_edit_status.setVisibility(View.GONE);
    }

    private void showDownloadedStatus(){
        aliwx_init_status.setVisibility(View.GONE);
        aliwx_other_open_edit_status.setVisibility(View.GONE);
        aliwx_downloading_status.setVisibility(View.GONE);
        aliwx_paused_status.setVisibility(View.GONE);
        aliwx_downloaded_status.setVisibility(View.VISIBLE);
        aliwx_download_edit_status.setVisibility(View.GONE);
    }

    @Override
    public void updateBtnVisibilityStatus(final int status, final long currentSize, final long totalSize) {
        // Calls arriving after the activity is gone or closing are dropped, so late status updates
        // touch no views.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Codes outside 2 to 6 fall to default and leave the visible bar and labels unchanged.
        switch (status) {
            // Shows the initial bar and writes the total size to both size labels; currentSize is
            // not used for this code.
            case 6:
                showInitStatus();
                aliwx_file_size.setText(FileTransferUtils.bytes2KOrM(totalSize, 1, 1, 1));
                aliwx_download_file_size.setText(FileTransferUtils.bytes2KOrM(totalSize, 1, 1, 1));

                break;
            case 2:
                // Example: for "a.docx" fileType is true and the edit download bar appears; for
                // "a.pdf" the initial bar appears. Sizes are written in both cases.
                if (fileType) {
                    showDownloadEditStatus();
                } else {
                    showInitStatus();
                }
                aliwx_file_size.setText(FileTransferUtils.bytes2KOrM(totalSize, 1, 1, 1));
                aliwx_download_file_size.setText(FileTransferUtils.bytes2KOrM(totalSize, 1, 1, 1));
                break;
            case 4:

                showDownloadingStatus();
                // Shows progress as "(current/total)", each part formatted by
                // FileTransferUtils.bytes2KOrM with the same arguments as the size labels.
                aliwx_progress.setText(String.format("(%s/%s)",
                        FileTransferUtils.bytes2KOrM(currentSize, 1, 1, 1), FileTransferUtils.bytes2KOrM(totalSize, 1, 1, 1)));

                break;
            case 5:

                // Same progress text as the downloading bar, written to the paused bar's own label
                // aliwx_progress2.
                showPausedStatus();
                aliwx_progress2.setText(String.format("(%s/%s)",
                        FileTransferUtils.bytes2KOrM(currentSize, 1, 1, 1), FileTransferUtils.bytes2KOrM(totalSize, 1, 1, 1)));

                break;
            case 3:

                // Size labels are not touched for this code, so they keep the text of the last
                // status that wrote them.
                if (fileType) {
                    showOtherOpenEditStatus();
                } else {
                    showDownloadedStatus();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public UserContext getUserContext() {
        return mUserContext;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to the presenter unchanged, with no filtering by request code
        // here.
        mPresenter.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

}
