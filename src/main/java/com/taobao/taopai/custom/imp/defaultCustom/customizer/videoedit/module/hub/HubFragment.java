/*
 * Builds the video editor's hub screen: a bottom toolset of edit modules, a preview top bar, and
 * an edit top bar that replaces it while a module panel is open. On view creation the fragment
 * reads session objects from its module, loads group descriptors from a customizer's config or the
 * built-in config, and turns the "bottomToolSet" groups into toolset buttons. Tapping a panel
 * button asks the session to show that module and may slide and shrink the preview; cancel, apply
 * or back then sends rollback or commit plus close commands and restores the layout. Session
 * play-state events keep the play button's activated state in step with the player.
 */
package com.taobao.taopai.custom.imp.defaultCustom.customizer.videoedit.module.hub;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.util.ScreenUtils;
import com.taobao.taopai.business.util.TPSupportDisplayCutout;
import com.taobao.taopai.business.util.TPUTUtil;
import com.taobao.taopai.container.edit.IObserver;
import com.taobao.taopai.container.edit.MediaEditorSession;
import com.taobao.taopai.container.edit.base.Size;
import com.taobao.taopai.container.edit.control.PlayerController;
import com.taobao.taopai.container.edit.mediaeditor.VideoEditor;
import com.taobao.taopai.container.edit.module.ModuleConfig;
import com.taobao.taopai.container.edit.module.descriptor.ModuleGroupDescriptor;
import com.taobao.taopai.container.module.fragment.CustomFragment;
import com.taobao.taopai.container.plugin.PluginCompat;
import com.taobao.taopai.custom.CustomManager;
import com.taobao.taopai.custom.api.TaopaiCustomizer;
import com.taobao.taopai.custom.api.edit.EditorVideoCustomizer;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HubFragment extends CustomFragment<HubModule> {

    private static final String PROPERTY_OPEN_PAGE_NAME = "openPageName";
    public static final String DEFAULT_ICON_NAME = "icon_default";

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * Runs the delayed UI steps after a panel opens or closes, so they line up with the 300 ms
     * squeeze animations.
     */
    private final Handler mHandler = new Handler();
    /**
     * Recreated on each resume and cleared on pause, so a focus request left over from a resume
     * never runs after the fragment pauses.
     */
    private Handler mFocusHandler;
    private MediaEditorSession mEditorSession;
    private TaopaiParams mTaopaoParameters;
    private PlayerController mPlayerController;
    private VideoEditor mVideoEditor;

    private HashMap<String, Integer> mResourceMap;
    private List<ModuleGroupDescriptor> mToolsetModuleGroups;
    /**
     * Group descriptors by their "category" property, each list in config order; groups with no
     * category go under "default".
     */
    private HashMap<String, List<ModuleGroupDescriptor>> mModuleGroupItems;
    /**
     * Filled by addToolsetItem, keyed by groupName, only for Popup and PopupSqueeze items; the
     * panel click and editDone look descriptors up here.
     */
    private HashMap<String, ModuleGroupDescriptor> mModuleGroupIndexMap;
    /**
     * groupName of the panel now open, or null when none is; the back key and editDone depend on
     * it.
     */
    private String mCurrentEditModule;
    private EditorVideoCustomizer mCustomizerTool;

    private LinearLayout mToolsetLayout;
    private TextView mModuleNameTextv;
    private FrameLayout mTopbarLayout;
    private View mBtnPlay;
    private View mView;
    private View mTheItalianJobView;
    private View mPreviewTopBar;
    /**
     * Found by the same id as mTopbarLayout, so both fields refer to the same edit top bar.
     */
    private View mEditTopBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lay_default_video_editor_hub, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = view;
        // These fields must be set before initData and initView, which read the params, session,
        // player and editor.
        mTaopaoParameters = getModule().getTaopaiParams();
        mEditorSession = getModule().getEditorSession();
        mPlayerController = getModule().getEditorSession().getPlayController();
        mVideoEditor = getModule().getEditorSession().getVideoEditor();
        // Registered before the play button exists; onPlayStateChanged touches mBtnPlay, so a
        // play-state event before initView finishes would reach a null field.
        mEditorSession.addObserver(observer);

        initData();
        initView(view);
        // The key listener only receives the back key while the root view has focus, which
        // onResume requests.
        initKeyEvent(view);
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mFocusHandler!=null){
            // Drops a pending focus request from onResume so it cannot run after the pause.
            mFocusHandler.removeCallbacksAndMessages(null);
        }
        if(mView!=null){
            mView.setFocusableInTouchMode(false);
            mView.clearFocus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // regain focus so the back key is handled again after returning to the editor
        if(mView!=null){
            mFocusHandler = new Handler();
            // The 200 ms delay defers the focus request instead of making it straight away during
            // onResume.
            mFocusHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.setFocusableInTouchMode(true);
                    mView.requestFocus();
                }
            }, 200);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private IObserver observer = new IObserver() {
        @Override
        public void onEditorDataChanged(String data) {

        }

        @Override
        public void onPlayStateChanged(String state, Object val) {
            // Only the two player states listed change the button; any other state string leaves
            // it as it is.
            switch (state) {
                case "state_player_play":
                    mBtnPlay.setActivated(true);
                    break;
                case "state_player_pause":
                    mBtnPlay.setActivated(false);
                    break;
            }
        }

        @Override
        public void onCommandResponse(String command, Object obj) {

        }
    };

    private void initData() {
        mResourceMap = new HashMap<>();
        mModuleGroupItems = new HashMap<>();
        mModuleGroupIndexMap = new HashMap<>();

        // EDITOR_MODULE_VIDEO_CUSTOMIZER is the customizer slot this hub reads. Any other
        // customizer type is ignored, and the built-in config is used.
        TaopaiCustomizer taopaiCustomizer = CustomManager.getInstance().getCustomizer(TaopaiCustomizer.EDITOR_MODULE_VIDEO_CUSTOMIZER);
        if(taopaiCustomizer instanceof EditorVideoCustomizer){
            mCustomizerTool = (EditorVideoCustomizer) taopaiCustomizer;
        }

        //mapping resource
        mapInnerResource();

        try{
            JSONObject topJson = null;
            if(mCustomizerTool!= null) {
                topJson = mCustomizerTool.getEditModuleConfig();
            }

            if(topJson ==null) {
                topJson = new JSONObject(ModuleConfig.getVideoEditorConfig(mTaopaoParameters));
            }

            JSONArray configs = topJson.optJSONArray("groups");
            // A missing "groups" array ends the loop at once, leaving every category empty and the
            // toolset without buttons.
            for (int i = 0; configs != null && i < configs.length(); i++) {
                JSONObject conf = configs.optJSONObject(i);
                ModuleGroupDescriptor descriptor = ModuleGroupDescriptor.createFromJson(conf);
                // A descriptor that cannot be built stops parsing, so the groups after it in the
                // array are not loaded either.
                if (descriptor == null) {
                    break;
                }

                String category = descriptor.getProperty("category", "default");
                List<ModuleGroupDescriptor> items = mModuleGroupItems.containsKey(category) ? mModuleGroupItems.get(category) : null;
                if (items == null) {
                    items = new LinkedList<>();
                    mModuleGroupItems.put(category, items);
                }
                items.add(descriptor);
            }


        }catch (JSONException ignore){
            // unreadable config: no toolset groups
        }

        // Null when no group has category "bottomToolSet"; initView checks for this before adding
        // buttons.
        mToolsetModuleGroups = mModuleGroupItems.get("bottomToolSet");
    }

    /**
     * 内部资源ID与名称的映射
     */
    private void mapInnerResource() {
        // Keys must match the config's "icon" value exactly, prefix included, for getResId to find
        // them here.
        mResourceMap.put("@resid:icon_edittool_cover", R.drawable.taopai_icon_edittool_cover);
        mResourceMap.put("@resid:icon_edittool_effect", R.drawable.taopai_icon_edittool_effect);
        mResourceMap.put("@resid:icon_edittool_filter", R.drawable.taopai_icon_edittool_filter);
        mResourceMap.put("@resid:icon_edittool_music", R.drawable.taopai_icon_edittool_music);
        mResourceMap.put("@resid:icon_edittool_cut", R.drawable.taopai_icon_edittool_cut);
        mResourceMap.put("@resid:icon_edittool_font", R.drawable.taopai_icon_edittool_font);
    }

    private void initView(View view) {

        mTopbarLayout = view.findViewById(R.id.ly_edit_topbar);
        mModuleNameTextv = view.findViewById(R.id.txtv_edit_module_name);
        // On API 23 and later the root window insets are read. If no activity is attached,
        // initView returns here, before any button listener or toolset item is set up.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

           Activity activity = getActivity();
           if(activity == null){
               return;
           }

            WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();

            if (TPSupportDisplayCutout.isCutoutScreen(activity,windowInsets)){
                // The cutout height becomes the top margin of the edit top bar.
                int cutoutHeight = TPSupportDisplayCutout.getCutoutHeight(activity, windowInsets);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mTopbarLayout.getLayoutParams();

                lp.topMargin = cutoutHeight;
            }


        }

        mToolsetLayout = view.findViewById(R.id.ly_taopai_toolset);
        mPreviewTopBar = view.findViewById(R.id.ly_preview_topbar);
        mEditTopBar = view.findViewById(R.id.ly_edit_topbar);

        view.findViewById(R.id.btn_preview_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> json = new ArrayMap<>();
                // The "class" value picks which activity the plugin_video_callactivity command
                // opens; the cover page button uses the same command.
                json.put("class", "activity_mearge");
                mEditorSession.runCommand("plugin_video_callactivity", json);
            }
        });

        view.findViewById(R.id.btn_preview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        view.findViewById(R.id.btn_edit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消
                editDone(true);
            }
        });

        view.findViewById(R.id.btn_edit_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 应用编辑
                editDone(false);
            }
        });

        mBtnPlay = view.findViewById(R.id.taopai_editor_playback_btn);
        mBtnPlay.setActivated(false);
        // Starts playback from "state_pause" and pauses from "state_play"; in any other player
        // state the click does nothing.
        mBtnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayerController != null) {
                    if ("state_pause" == mPlayerController.getState()) {
                        mPlayerController.start();
                    } else if ("state_play" == mPlayerController.getState()) {
                        mPlayerController.pause();
                    }

                }
            }
        });

        mTheItalianJobView = view.findViewById(R.id.ly_taopai_preview_overlay_container);
        // Keeps the overlay in step with the preview container: each layout change copies the
        // container's top and bottom margins onto the overlay's layout params.
        getPreviewContainerView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                final ViewGroup.MarginLayoutParams srcLayoutPrarm = (ViewGroup.MarginLayoutParams) getPreviewContainerView().getLayoutParams();
                ViewGroup.MarginLayoutParams dstLayoutPrarm = (ViewGroup.MarginLayoutParams) mTheItalianJobView.getLayoutParams();
                dstLayoutPrarm.setMargins(0, srcLayoutPrarm.topMargin, 0, srcLayoutPrarm.bottomMargin);
                float ratio = (float) mVideoEditor.getVideoWidth() / mVideoEditor.getVideoHeight();
                // A 9:16 video (for example 720x1280, ratio exactly 0.5625f) keeps the overlay's
                // own width and height. For any other ratio the overlay spans the screen width and
                // its height follows the video's aspect, e.g. a 1080-pixel screen with 1280x720
                // video gives 1080*720/1280 = 607 by integer division.
                if (ratio != 0.5625f) {
                    dstLayoutPrarm.width = ScreenUtils.getScreenWidth(getContext());
                    dstLayoutPrarm.height = ScreenUtils.getScreenWidth(getContext()) * mVideoEditor.getVideoHeight() / mVideoEditor.getVideoWidth();
                }
                mTheItalianJobView.setLayoutParams(dstLayoutPrarm);
            }
        });

        // Buttons are added in the order the bottomToolSet groups appeared in the config.
        if (mToolsetModuleGroups != null && mToolsetModuleGroups.size() > 0) {
            for (ModuleGroupDescriptor descriptor : mToolsetModuleGroups) {
                addToolsetItem(descriptor);
            }
        }
    }

    private void initKeyEvent(View view) {
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Reacts only on key release, and only while a module panel is open; it then
                // cancels that module like the cancel button. Returning false otherwise leaves the
                // back key to the activity.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (mCurrentEditModule != null) {
                        editDone(true);
                        return true;
                    }
                }

                return false;
            }
        });
    }

    /**
     * Records a tracking event for the tapped group: the five built-in group names each have their
     * own call, and any other name goes to customTab with the name passed along.
     */
    private void buriedPoint(ModuleGroupDescriptor descriptor) {
        if (descriptor == null || descriptor.groupName == null) {
            return;
        }

        switch (descriptor.groupName) {
            case "Filter": // 滤镜
                TPUTUtil.VideoPreview.filterTab(mTaopaoParameters);
                break;
            case "Effect": // 特效
                TPUTUtil.VideoPreview.effectTab(mTaopaoParameters);
                break;
            case "Label": // 字幕
                TPUTUtil.VideoPreview.fontTab(mTaopaoParameters);
                break;
            case "Music": // 音乐
                TPUTUtil.VideoPreview.musicTab(mTaopaoParameters);
                break;
            case "Cut": // 剪切
                TPUTUtil.VideoPreview.cutTab(mTaopaoParameters);
                break;
            default:
                TPUTUtil.VideoPreview.customTab(mTaopaoParameters, descriptor.groupName);
                break;
        }
    }

    private final View.OnClickListener mOpenPanelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the groupName set by addToolsetItem, which also put the descriptor into
            // mModuleGroupIndexMap.
            ModuleGroupDescriptor descriptor = mModuleGroupIndexMap.get(v.getTag());

            buriedPoint(descriptor);

            // 弹出模块对应的面板
            PluginCompat plugin = new PluginCompat(mEditorSession);
            // Asks the session, through the plugin wrapper, to show the module panel with this
            // groupName.
            plugin.showVideoModule((String) v.getTag());

            // 工具栏隐藏
            mPreviewTopBar.setVisibility(View.GONE);
            mEditTopBar.setVisibility(View.VISIBLE);

            mModuleNameTextv.setText(descriptor.getProperty("name", ""));

            mToolsetLayout.setVisibility(View.GONE);
            // From here on, back, cancel and apply act on this module until editDone sets it to
            // null.
            mCurrentEditModule = (String) v.getTag();

            // A missing showType property counts as "Popup"; only "PopupSqueeze" slides and
            // shrinks the preview out of the panel's way.
            if ("PopupSqueeze".equals(descriptor.getProperty("showType", "Popup"))) {
                //往上推
                popupSqueeze(300);
            }

            // The play button appears after the same 300 ms that the squeeze animation runs.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBtnPlay.setVisibility(View.VISIBLE);
                }
            }, 300);


        }
    };

    private final View.OnClickListener mOpenPageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String pageName = (String) v.getTag();
            // Only the "SelectCover" page name opens anything; other page names set as tags are
            // ignored.
            if ("SelectCover".equals(pageName)) {
                Map<String, Object> args = new ArrayMap<>();
                args.put("class", "activity_selectcover");
                mEditorSession.runCommand("plugin_video_callactivity", args);
            }
        }
    };

    /**
     * Closes the open panel: sends rollback when cancel is true and commit otherwise, then
     * closeCustomModule, each with the module name. With no open panel (mCurrentEditModule null or
     * unknown) nothing happens.
     */
    private void editDone(boolean cancel) {
        ModuleGroupDescriptor descriptor = mModuleGroupIndexMap.get(mCurrentEditModule);
        if (descriptor == null) {
            return;
        }

        if (cancel) {
            HashMap arg = new HashMap();
            arg.put("action", "rollback");
            arg.put("module_name", mCurrentEditModule);
            mEditorSession.runCommand("plugin_video_editor_module", arg);
        } else {
            HashMap arg = new HashMap();
            arg.put("action", "commit");
            arg.put("module_name", mCurrentEditModule);
            mEditorSession.runCommand("plugin_video_editor_module", arg);
        }

        HashMap arg = new HashMap();
        arg.put("action", "closeCustomModule");
        arg.put("module_name", mCurrentEditModule);
        mEditorSession.runCommand("plugin_video_editor_module", arg);

        // Cleared before the restore steps, so a back key press after this point goes to the
        // activity again.
        mCurrentEditModule = null;

        // Undoes popupSqueeze under the same showType test used when the panel opened.
        if ("PopupSqueeze".equals(descriptor.getProperty("showType", "Popup"))) {
            //恢复
            depopupSqueeze();
        }

        mBtnPlay.setVisibility(View.GONE);

        // Playback starts again after every close. The preview top bar and toolset come back after
        // 300 ms, when the restore animation has run.
        mPlayerController.start();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPreviewTopBar.setVisibility(View.VISIBLE);
                mEditTopBar.setVisibility(View.GONE);
                mToolsetLayout.setVisibility(View.VISIBLE);
            }
        }, 300);
    }

    /**
     * Makes one toolset button: a white label with its icon above, wired to open either a module
     * panel or a page depending on the descriptor's showType.
     */
    private void addToolsetItem(ModuleGroupDescriptor descriptor) {
        TextView itemTextView = new TextView(getActivity());
        itemTextView.setTextColor(Color.WHITE);
        itemTextView.setCompoundDrawablePadding(topx(5));
        itemTextView.setText(descriptor.getProperty("name", "模块"));

        // Panel items are tagged with groupName and indexed for later lookup. Every other showType
        // is tagged with its openPageName property, "" if absent, and is not indexed.
        if ("PopupSqueeze".equals(descriptor.showType) || "Popup".equals(descriptor.showType)) {
            itemTextView.setOnClickListener(mOpenPanelClickListener);
            itemTextView.setTag(descriptor.groupName);
            mModuleGroupIndexMap.put(descriptor.groupName, descriptor);
        } else {
            itemTextView.setOnClickListener(mOpenPageClickListener);
            itemTextView.setTag(descriptor.getProperty(PROPERTY_OPEN_PAGE_NAME, ""));
        }
        itemTextView.setGravity(Gravity.CENTER);

        Drawable drawable = null;
        // With no "icon" property the name is "icon_default". It has no "@resid" prefix, so it
        // counts as URL and gets the effect drawable below.
        String icon = descriptor.getProperty("icon", DEFAULT_ICON_NAME);


        // Only "@resid" names are resolved to resources; URL and UNKNOWN icons both fall back to
        // the effect drawable.
        if (ContentType.RESOURCE == getContentType(icon)) {
            drawable = getActivity().getResources().getDrawable(getResId(icon));
        } else {
            drawable = getActivity().getResources().getDrawable(R.drawable.taopai_icon_edittool_effect);
        }

        int width_pixel = drawable.getIntrinsicWidth();
        int height_pixel = drawable.getIntrinsicHeight();
        // The icon is 32 dp wide and its height keeps the drawable's aspect, e.g. a 96x144
        // intrinsic icon gives 144*32/96 = 48, so 48 dp tall.
        drawable.setBounds(0, 0, topx(32), topx(height_pixel *  32 / width_pixel));
        itemTextView.setCompoundDrawables(null, drawable, null, null);

        LinearLayout.LayoutParams photo_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, not converted from dp like the icon size and padding.
        photo_params.leftMargin = 40;
        photo_params.rightMargin = 40;

        mToolsetLayout.addView(itemTextView, photo_params);
    }

    public enum ContentType {RESOURCE, URL, UNKNOWN}

    public static ContentType getContentType(String url) {
        if (TextUtils.isEmpty(url)) {
            return ContentType.UNKNOWN;
        }

        if (url.startsWith("@resid")) {
            return ContentType.RESOURCE;
        }

        if (url.startsWith("@url")) {
            return ContentType.URL;
        }

        return ContentType.URL;
    }

    /**
     * 资源映射
     *
     * @param name
     * @return
     */
    public final int getResId(String name) {
        // The built-in map takes priority; names not in it are looked up in CustomManager, where
        // Integer.MIN_VALUE means not found and yields the effect drawable.
        if (mResourceMap.containsKey(name)) {
            return mResourceMap.get(name);
        }

        int resId = CustomManager.getInstance().getResourceId(name);
        if (resId == Integer.MIN_VALUE) {
            return R.drawable.taopai_icon_edittool_effect;
        }

        return resId;
    }

    /**
     * Converts dp to pixels rounded to nearest, e.g. 5 dp at density 2.75 gives 13.75 + 0.5 =
     * 14.25, so 14 px.
     */
    private int topx(int dp) {
        return (int) (getActivity().getResources().getDisplayMetrics().density * dp + 0.5f);
    }


    /**
     * Looks up the same id as the overlay, but through the activity's whole view hierarchy instead
     * of this fragment's view.
     */
    protected final View getPreviewContainerView() {
        return getActivity().findViewById(R.id.ly_taopai_preview_overlay_container);
    }

    /**
     * Squeezes the preview upward to make room for a panel, but only for two aspect ratios. The
     * width/height ratio is cut to one decimal and matched against 0.75 and 0.5625 cut the same
     * way, i.e. 0.7 and 0.5. A 720x1280 video gives 0.5625 to 0.5 and squeezes, while 1280x720
     * gives 1.7 and does not.
     */
    protected void popupSqueeze(final long duration) {
        BigDecimal b = new BigDecimal((float)mVideoEditor.getVideoWidth()/mVideoEditor.getVideoHeight());
        float ratio = b.setScale(1, BigDecimal.ROUND_DOWN).floatValue();

        BigDecimal b1 = new BigDecimal(0.75);
        float ratio1 = b1.setScale(1, BigDecimal.ROUND_DOWN).floatValue();

        BigDecimal b2 = new BigDecimal(0.5625);
        float ratio2 = b2.setScale(1, BigDecimal.ROUND_DOWN).floatValue();

        if (ratio == ratio1 || ratio == ratio2) {
            final View previewContainerView = this.getPreviewContainerView();
            ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
            va.setDuration(duration);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Portrait video also shrinks from scale 1 to 0.567 (1 - 0.433). Every
                    // matching video moves up by as much as 88 dp, the container and the overlay
                    // together.
                    if (getVideoSize().width < getVideoSize().height) {
                        previewContainerView.setScaleX(1f - (0.433f * animation.getAnimatedFraction()));
                        mTheItalianJobView.setScaleX(1f - (0.433f * animation.getAnimatedFraction()));

                        previewContainerView.setScaleY(1f - (0.433f * animation.getAnimatedFraction()));
                        mTheItalianJobView.setScaleY(1f - (0.433f * animation.getAnimatedFraction()));
                    }
                    previewContainerView.setTranslationY(-(animation.getAnimatedFraction() * ScreenUtils.dpToPx(getActivity().getApplicationContext(), 88)));

                    mTheItalianJobView.setTranslationY(-(animation.getAnimatedFraction() * ScreenUtils.dpToPx(getActivity().getApplicationContext(), 88)));
                }
            });
            va.start();
            previewContainerView.setOnTouchListener(null);
        }
    }

    /**
     * Reverses popupSqueeze over a fixed 300 ms with the same ratio test, taking the scale from
     * 0.567 back to 1 and the Y offset from -88 dp back to 0.
     */
    protected void depopupSqueeze() {
        BigDecimal b = new BigDecimal((float)mVideoEditor.getVideoWidth()/mVideoEditor.getVideoHeight());
        float ratio = b.setScale(1, BigDecimal.ROUND_DOWN).floatValue();

        BigDecimal b1 = new BigDecimal(0.75);
        float ratio1 = b1.setScale(1, BigDecimal.ROUND_DOWN).floatValue();

        BigDecimal b2 = new BigDecimal(0.5625);
        float ratio2 = b2.setScale(1, BigDecimal.ROUND_DOWN).floatValue();

        if (ratio == ratio1 || ratio == ratio2) {
            final View previewContainerView = this.getPreviewContainerView();
            ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
            va.setDuration(300);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (getVideoSize().width < getVideoSize().height) {
                        previewContainerView.setScaleX(0.567f + 0.433f * animation.getAnimatedFraction());
                        mTheItalianJobView.setScaleX(0.567f + 0.433f * animation.getAnimatedFraction());

                        previewContainerView.setScaleY(0.567f + 0.433f * animation.getAnimatedFraction());
                        mTheItalianJobView.setScaleY(0.567f + 0.433f * animation.getAnimatedFraction());
                    }
                    previewContainerView.setTranslationY((animation.getAnimatedFraction() - 1) * ScreenUtils.dpToPx(getActivity().getApplicationContext(), 88));
                    mTheItalianJobView.setTranslationY((animation.getAnimatedFraction() - 1) * ScreenUtils.dpToPx(getActivity().getApplicationContext(), 88));
                }
            });
            va.start();
            previewContainerView.setOnTouchListener(null);
        }
    }

    /**
     * Builds a new Size from the editor's current width and height on each call; the squeeze
     * animations call it on every frame.
     */
    protected final Size getVideoSize() {
        return new Size(mVideoEditor.getVideoWidth(), mVideoEditor.getVideoHeight());
    }
}
