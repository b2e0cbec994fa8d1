/*
 * Sets up a video editing page: create() binds the session's project to a compositing player
 * drawing into the activity's TextureView, sizes the preview for the project's aspect ratio and
 * the screen, and builds a MediaEditorManager with modules and plugins attached. The owning
 * activity must call create() before the other lifecycle methods; start, pause, resume and stop
 * only forward to the player and do nothing if create() has not run. destroy() closes player,
 * editor manager and session, then tears down modules and the shared customizer. Actions the
 * activity must handle go back through ActivityCallback.
 */
package com.taobao.taopai.container.edit;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.edit.AspectRatioBinding;
import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.business.session.SessionBootstrap;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.business.session.SubMission;
import com.taobao.taopai.business.util.ScreenUtils;
import com.taobao.taopai.container.edit.comprovider.CompositorContext;
import com.taobao.taopai.container.edit.comprovider.DefaultVideoSupply;
import com.taobao.taopai.container.edit.module.EditorModuleManagerV2;
import com.taobao.taopai.container.plugin.imp.editPlugin.VECallActivityPlugin;
import com.taobao.taopai.container.plugin.imp.editPlugin.VEContainerColorPlugin;
import com.taobao.taopai.container.plugin.imp.editPlugin.VEModulePlugin;
import com.taobao.taopai.custom.CustomManager;
import com.taobao.taopai.graphics.TextureViewSurfaceHolder;

public class BaseEditorContainerV2 {

    private MediaEditorManager mMediaEditorManager;
    protected final TaopaiParams mTaopaoParameters;
    private final SessionBootstrap mSessionBootstrap;
    protected final SessionClient mSessionClient;
    private CompositingPlayerWrap mCompositingPlayer;
    private View mPreviewContainerView;
    private Activity mActivity;
    private FrameLayout mContainerLayout;
    private View mContainView;
    protected ActivityCallback mActivityCallback;
    /**
     * 1 is the default and gives the preview the full screen width; 2 narrows it to a 9:16 width,
     * see setAspectRatio.
     */
    protected int mOrientation = 1;
    protected AspectRatioBinding mBindingAspectRatio;
    private final FragmentManager mFragmentManager;
    protected final EditorModuleManagerV2 mModuleManager;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public BaseEditorContainerV2(Activity activity, FragmentManager fragmentManager,
                                 SessionClient sessionClient, TaopaiParams parameters,
                                 SessionBootstrap sessionBootstrap, ActivityCallback callback) {
        this.mActivityCallback = callback;
        this.mSessionClient = sessionClient;
        this.mTaopaoParameters = parameters;
        this.mSessionBootstrap = sessionBootstrap;
        this.mFragmentManager = fragmentManager;
        this.mActivity = activity;
        // The parameters go into the process-wide CustomManager before modules are built;
        // destroy() later calls destoryCustomizer on the same instance.
        CustomManager.getInstance().setTaopaiParameters(parameters);
        mModuleManager = new EditorModuleManagerV2(mFragmentManager, mActivity);
    }

    /**
     * 页面创建
     */
    public final void create() {
        // Must run first: it creates mCompositingPlayer, which DefaultVideoSupply wraps on the
        // next lines; reordering would hand the supply a null player.
        initSessison();
        mContainerLayout = (FrameLayout) mActivity.findViewById(R.id.edit_container);
        DefaultVideoSupply defaultVideoSupply = new DefaultVideoSupply(mCompositingPlayer);
        CompositorContext context = new CompositorContext();
        context.setSupply(defaultVideoSupply);
        mMediaEditorManager = new MediaEditorManager(mSessionClient, mSessionClient.getProject(), context);
        mModuleManager.setMediaEditManager(mMediaEditorManager, mTaopaoParameters);
        mModuleManager.initHub();

        // Plugins are registered only after the module hub is initialised; they receive the
        // container layout, the module manager and the activity callback respectively.
        VEContainerColorPlugin vEContainerColorPlugin = new VEContainerColorPlugin(mContainerLayout);
        mMediaEditorManager.registerPlugin(vEContainerColorPlugin);

        VEModulePlugin vEModulePlugin = new VEModulePlugin(mModuleManager);
        mMediaEditorManager.registerPlugin(vEModulePlugin);

        VECallActivityPlugin vECallActivityPlugin = new VECallActivityPlugin(mActivityCallback);
        mMediaEditorManager.registerPlugin(vECallActivityPlugin);
    }

    /**
     * 初始化Session及播放器相关对象
     */
    private void initSessison() {
        // The session is switched to the video-edit sub mission before the project is read and the
        // player is created.
        mSessionClient.setSubMission(SubMission.VIDEOEDIT);
        Project project = mSessionClient.getProject();
        mPreviewContainerView = mActivity.findViewById(R.id.ly_taopai_preview_overlay_container);
        mBindingAspectRatio = new AspectRatioBinding(mPreviewContainerView);
        TextureView textureView = mActivity.findViewById(R.id.taopai_share_surface);
        TextureViewSurfaceHolder textureViewSurfaceHolder = new TextureViewSurfaceHolder(textureView);
        textureViewSurfaceHolder.setFixedSize(project.getWidth(), project.getHeight());
        // The player is created from the session and surface holder, then the preview layout is
        // sized, and only then is the project set on the player.
        mCompositingPlayer = new CompositingPlayerWrap(
                mSessionBootstrap.createPlayer(mSessionClient, textureViewSurfaceHolder));

        // 设置画面比例
        setAspectRatio(ProjectCompat.getAspectRatio(project));

        //设置项目
        mCompositingPlayer.getPlayer().setProject(project);
    }

    /**
     * 设置画面比例
     *
     * @param aspectRatio 比例数值
     */
    private void setAspectRatio(final float aspectRatio) {
        // Width and left margin come from orientation and screen size, top margin and gravity from
        // the ratio, then everything is applied; any case not matched keeps the view's current
        // values.
        View targetView = this.mBindingAspectRatio.getView();
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) targetView.getLayoutParams();

        int screenWidth = ScreenUtils.getScreenWidth(mActivity);
        int screenHeight = ScreenUtils.getScreenHeight(mActivity);

        // 特定屏幕比例下的竖屏视频，按9:16宽度居中显示
        float screenRatio = ((float) screenWidth) / screenHeight;
        // Exact float comparison: only a screen width/height ratio equal to this constant,
        // together with a portrait video ratio below 1, takes the 9:16 branch.
        boolean isVideo169WhenLongScreen = screenRatio == 0.88709676f && aspectRatio < 1;

        if (mOrientation == 2 || isVideo169WhenLongScreen) {
            // Integer math, multiply before divide: a 1440x1920 screen gives width 1920*9/16 =
            // 1080 and leftMargin (1440-1080)/2 = 180, centring the preview.
            lp.width = screenHeight * 9 / 16;
            lp.leftMargin = (screenWidth - lp.width) / 2;
        } else if (mOrientation == 1) {
            lp.width = screenWidth;
            lp.leftMargin = 0;
        }

        // Wider than tall takes the 16:9 top margin and square the 1:1 margin; 3:4 (0.75) changes
        // only gravity; any other ratio keeps the existing top margin and gravity.
        if (aspectRatio > 1) {
            lp.topMargin = this.mActivity.getResources()
                    .getDimensionPixelOffset(R.dimen.taopai_share_video_16_9_margin_top);
            mBindingAspectRatio.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        } else if (aspectRatio == 1) {
            lp.topMargin = this.mActivity.getResources()
                    .getDimensionPixelOffset(R.dimen.taopai_share_video_1_1_margin_top);
            mBindingAspectRatio.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        } else if (aspectRatio == 0.75f) { // 3:4
            mBindingAspectRatio.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        }

        // The edits above only change the params object; setting it back on the view is what makes
        // them take effect.
        targetView.setLayoutParams(lp);
        this.mBindingAspectRatio.setAspectRatio(aspectRatio);
    }


    /**
     * 更新画面方向，设置比例
     *
     * @param orientation 方向
     */
    public void updateOrientation(int orientation) {
        // The orientation is stored first because setAspectRatio reads mOrientation; the ratio is
        // recomputed from the current project each time.
        this.mOrientation = orientation;
        setAspectRatio(ProjectCompat.getAspectRatio(mSessionClient.getProject()));
    }

    /**
     * 页面开始
     */
    public final void start() {
        // The null check makes this and the other lifecycle calls no-ops when create() has not
        // run.
        if (mCompositingPlayer != null) {
            mCompositingPlayer.getPlayer().onPageStart();
        }
    }

    /**
     * 页面暂停
     */
    public final void pause() {
        if (mCompositingPlayer != null) {
            mCompositingPlayer.getPlayer().onPagePause();
        }
    }

    /**
     * 页面恢复
     */
    public final void resume() {
        if (mCompositingPlayer != null) {
            mCompositingPlayer.getPlayer().onPageResume();
        }
    }

    /**
     * 页面停止
     */
    public final void stop() {
        if (mCompositingPlayer != null) {
            mCompositingPlayer.getPlayer().onPageStop();
        }
    }

    /**
     * 页面销毁
     */
    public final void destroy() {
        // Each resource is null-checked so destroy also works after a partial or absent create;
        // mModuleManager needs no check because the constructor always builds it.
        if (mCompositingPlayer != null) {
            mCompositingPlayer.getPlayer().close();
        }
        if (mMediaEditorManager != null) {
            mMediaEditorManager.destroy();
        }

        if (mSessionClient != null) {
            mSessionClient.close();
        }
        // Released so the container no longer references the activity callback after teardown.
        mActivityCallback = null;
        mModuleManager.destroy();
        CustomManager.getInstance().destoryCustomizer();
    }

    public final View getContainView() {
        if (mContainView == null) {
            // Inflated once without a parent and cached; later calls return the same view.
            mContainView = LayoutInflater.from(mActivity).inflate(R.layout.ly_edit_container,null);
        }
        return mContainView;
    }

    /**
     * Activity里处理的触发动作全部通过接口进行统一回调通知
     */
    public interface ActivityCallback {
        void finish();

        void gotoMergeActivity();

        void openSelectCover();
    }

}
