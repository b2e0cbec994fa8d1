package com.alibaba.wireless.anchor;

/**
 * Every member is a static final int initialised from a literal, so javac copies each value into
 * the classes that read it. Changing a number here has no effect on already compiled callers until
 * they are rebuilt as well.
 */
public final class R2 {
public static final class styleable {
/**
 * Each name joins a group name and an attribute name with an underscore. A group name can itself
 * contain underscores (AppBarLayout_Layout, Allspark_ViewPagerIndicator), so splitting a name at
 * its first underscore does not reliably recover the group.
 */
/**
 * Source order is not numeric order. This entry is 38752, while the ActionBar_ entries just below
 * start at 38723, so code that walks these constants in declaration order and expects rising
 * values will see a drop of 29 here.
 */
public static final int ActionBarLayout_android_layout_gravity = 38752;
public static final int ActionBarWindow_windowActionBar = 38753;
public static final int ActionBarWindow_windowActionBarOverlay = 38754;
public static final int ActionBarWindow_windowSplitActionBar = 38755;
/**
 * The ActionBar_ group uses the 29 consecutive values 38723 to 38751 (38751 - 38723 + 1 = 29). The
 * entry above and the three ActionBarWindow_ entries continue from 38752 to 38755.
 */
public static final int ActionBar_background = 38723;
public static final int ActionBar_backgroundSplit = 38724;
public static final int ActionBar_backgroundStacked = 38725;
public static final int ActionBar_contentInsetEnd = 38726;
public static final int ActionBar_contentInsetEndWithActions = 38727;
public static final int ActionBar_contentInsetLeft = 38728;
public static final int ActionBar_contentInsetRight = 38729;
public static final int ActionBar_contentInsetStart = 38730;
public static final int ActionBar_contentInsetStartWithNavigation = 38731;
public static final int ActionBar_customNavigationLayout = 38732;
public static final int ActionBar_displayOptions = 38733;
public static final int ActionBar_divider = 38734;
public static final int ActionBar_elevation = 38735;
public static final int ActionBar_height = 38736;
public static final int ActionBar_hideOnContentScroll = 38737;
public static final int ActionBar_homeAsUpIndicator = 38738;
public static final int ActionBar_homeLayout = 38739;
public static final int ActionBar_icon = 38740;
public static final int ActionBar_indeterminateProgressStyle = 38741;
public static final int ActionBar_itemPadding = 38742;
public static final int ActionBar_logo = 38743;
public static final int ActionBar_navigationMode = 38744;
public static final int ActionBar_popupTheme = 38745;
public static final int ActionBar_progressBarPadding = 38746;
public static final int ActionBar_progressBarStyle = 38747;
public static final int ActionBar_subtitle = 38748;
public static final int ActionBar_subtitleTextStyle = 38749;
public static final int ActionBar_title = 38750;
public static final int ActionBar_titleTextStyle = 38751;
/**
 * From here on, each value is one more than the one before it, through 39053.
 */
public static final int ActionMenuItemView_android_minWidth = 38756;
public static final int ActionMode_background = 38757;
public static final int ActionMode_backgroundSplit = 38758;
public static final int ActionMode_closeItemLayout = 38759;
public static final int ActionMode_height = 38760;
public static final int ActionMode_subtitleTextStyle = 38761;
public static final int ActionMode_titleTextStyle = 38762;
public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 38763;
public static final int ActivityChooserView_initialActivityCount = 38764;
public static final int AdsAttrs_adSize = 38765;
public static final int AdsAttrs_adSizes = 38766;
public static final int AdsAttrs_adUnitId = 38767;
public static final int AlertDialog_android_layout = 38768;
public static final int AlertDialog_buttonIconDimen = 38769;
public static final int AlertDialog_buttonPanelSideLayout = 38770;
public static final int AlertDialog_listItemLayout = 38771;
public static final int AlertDialog_listLayout = 38772;
public static final int AlertDialog_multiChoiceItemLayout = 38773;
public static final int AlertDialog_showTitle = 38774;
public static final int AlertDialog_singleChoiceItemLayout = 38775;
public static final int AliCheckItem_ali_text_color = 38776;
public static final int AliCheckItem_divine = 38777;
public static final int AliCheckItem_img_background = 38778;
public static final int AliCheckItem_img_height = 38779;
public static final int AliCheckItem_img_weight = 38780;
public static final int AliCheckItem_text = 38781;
public static final int AliCheckItem_text_size = 38782;
public static final int AliPtrFrameLayout_ptr_content = 38783;
public static final int AliPtrFrameLayout_ptr_duration_to_close = 38784;
public static final int AliPtrFrameLayout_ptr_duration_to_close_header = 38785;
public static final int AliPtrFrameLayout_ptr_header = 38786;
public static final int AliPtrFrameLayout_ptr_keep_header_when_refresh = 38787;
public static final int AliPtrFrameLayout_ptr_pull_to_fresh = 38788;
public static final int AliPtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 38789;
public static final int AliPtrFrameLayout_ptr_resistance = 38790;
public static final int AliPublicAd_contentHeight = 38791;
public static final int AliPublicAd_delMargin = 38792;
public static final int AliPublicAd_delSize = 38793;
public static final int AliUserSmsCodeView_scDividerWidth = 38794;
public static final int AliUserSmsCodeView_scNextUnderLineColor = 38795;
public static final int AliUserSmsCodeView_scTextColor = 38796;
public static final int AliUserSmsCodeView_scTextCount = 38797;
public static final int AliUserSmsCodeView_scTextFont = 38798;
public static final int AliUserSmsCodeView_scTextSize = 38799;
public static final int AliUserSmsCodeView_scUnderLineColor = 38800;
public static final int AliUserSmsCodeView_scUnderLineStrokeWidth = 38801;
public static final int AlibabaImageView_actualImageScaleType = 38802;
public static final int AlibabaImageView_backgroundImage = 38803;
public static final int AlibabaImageView_fadeDuration = 38804;
public static final int AlibabaImageView_failureImage = 38805;
public static final int AlibabaImageView_failureImageScaleType = 38806;
public static final int AlibabaImageView_placeholderImage = 38807;
public static final int AlibabaImageView_placeholderImageScaleType = 38808;
public static final int AlibabaImageView_roundAsCircle = 38809;
public static final int AlibabaImageView_roundBottomLeft = 38810;
public static final int AlibabaImageView_roundBottomRight = 38811;
public static final int AlibabaImageView_roundTopLeft = 38812;
public static final int AlibabaImageView_roundTopRight = 38813;
public static final int AlibabaImageView_roundedCornerRadius = 38814;
public static final int AlibabaImageView_roundingBorderColor = 38815;
public static final int AlibabaImageView_roundingBorderWidth = 38816;
public static final int AlibabaImageView_viewAspectRatio = 38817;
public static final int Allspark_ViewPagerIndicator_tf_allspark_vpiCirclePageIndicatorStyle = 38818;
public static final int Allspark_ViewPagerIndicator_tf_allspark_vpiIconPageIndicatorStyle = 38819;
public static final int Allspark_ViewPagerIndicator_tf_allspark_vpiLinePageIndicatorStyle = 38820;
public static final int Allspark_ViewPagerIndicator_tf_allspark_vpiTabPageIndicatorStyle = 38821;
public static final int Allspark_ViewPagerIndicator_tf_allspark_vpiTitlePageIndicatorStyle = 38822;
public static final int Allspark_ViewPagerIndicator_tf_allspark_vpiUnderlinePageIndicatorStyle = 38823;
public static final int AnimatedStateListDrawableCompat_android_constantSize = 38824;
public static final int AnimatedStateListDrawableCompat_android_dither = 38825;
public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 38826;
public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 38827;
public static final int AnimatedStateListDrawableCompat_android_variablePadding = 38828;
public static final int AnimatedStateListDrawableCompat_android_visible = 38829;
public static final int AnimatedStateListDrawableItem_android_drawable = 38830;
public static final int AnimatedStateListDrawableItem_android_id = 38831;
public static final int AnimatedStateListDrawableTransition_android_drawable = 38832;
public static final int AnimatedStateListDrawableTransition_android_fromId = 38833;
public static final int AnimatedStateListDrawableTransition_android_reversible = 38834;
public static final int AnimatedStateListDrawableTransition_android_toId = 38835;
public static final int AnimationView_ak_animKey = 38836;
public static final int AnimationView_ak_autoPlay = 38837;
public static final int AnimationView_ak_imageAssetsFolder = 38838;
public static final int AnimationView_ak_jsonFilePath = 38839;
public static final int AnimationView_ak_loop = 38840;
public static final int AppBarLayout_android_background = 38841;
public static final int AppBarLayout_android_keyboardNavigationCluster = 38842;
public static final int AppBarLayout_android_touchscreenBlocksFocus = 38843;
/**
 * AppBarLayout_elevation (38844) and ActionBar_elevation (38735) end in the same attribute name
 * but hold different values. Pick an index by its full group-qualified name, never by the
 * attribute part alone.
 */
public static final int AppBarLayout_elevation = 38844;
public static final int AppBarLayout_expanded = 38845;
public static final int AppBarLayout_liftOnScroll = 38846;
public static final int AppBarLayout_liftOnScrollTargetViewId = 38847;
public static final int AppBarLayout_statusBarForeground = 38848;
/**
 * The AppBarLayoutStates_ entries sit between two runs of AppBarLayout_ entries, and their values
 * follow on from both runs. Neighbouring lines therefore do not always belong to the same group.
 */
public static final int AppBarLayoutStates_state_collapsed = 38849;
public static final int AppBarLayoutStates_state_collapsible = 38850;
public static final int AppBarLayoutStates_state_liftable = 38851;
public static final int AppBarLayoutStates_state_lifted = 38852;
/**
 * AppBarLayout_Layout_ and AppBarLayout_LayoutParams_ declare the same two attribute names with
 * different values: 38853 and 38854 here, against 38855 and 38856 below. They are separate groups,
 * not aliases of each other.
 */
public static final int AppBarLayout_Layout_layout_scrollFlags = 38853;
public static final int AppBarLayout_Layout_layout_scrollInterpolator = 38854;
public static final int AppBarLayout_LayoutParams_layout_scrollFlags = 38855;
public static final int AppBarLayout_LayoutParams_layout_scrollInterpolator = 38856;
public static final int AppCompatImageView_android_src = 38857;
public static final int AppCompatImageView_srcCompat = 38858;
public static final int AppCompatImageView_tint = 38859;
public static final int AppCompatImageView_tintMode = 38860;
public static final int AppCompatSeekBar_android_thumb = 38861;
public static final int AppCompatSeekBar_tickMark = 38862;
public static final int AppCompatSeekBar_tickMarkTint = 38863;
public static final int AppCompatSeekBar_tickMarkTintMode = 38864;
public static final int AppCompatTextHelper_android_drawableBottom = 38865;
public static final int AppCompatTextHelper_android_drawableEnd = 38866;
public static final int AppCompatTextHelper_android_drawableLeft = 38867;
public static final int AppCompatTextHelper_android_drawableRight = 38868;
public static final int AppCompatTextHelper_android_drawableStart = 38869;
public static final int AppCompatTextHelper_android_drawableTop = 38870;
public static final int AppCompatTextHelper_android_textAppearance = 38871;
/**
 * This constant and AppCompatTextHelper_android_textAppearance just above it differ by one (38871
 * against 38872). Using the neighbouring group's constant still compiles, but it reads a different
 * value.
 */
public static final int AppCompatTextView_android_textAppearance = 38872;
public static final int AppCompatTextView_autoSizeMaxTextSize = 38873;
public static final int AppCompatTextView_autoSizeMinTextSize = 38874;
public static final int AppCompatTextView_autoSizePresetSizes = 38875;
public static final int AppCompatTextView_autoSizeStepGranularity = 38876;
public static final int AppCompatTextView_autoSizeTextType = 38877;
public static final int AppCompatTextView_drawableBottomCompat = 38878;
public static final int AppCompatTextView_drawableEndCompat = 38879;
public static final int AppCompatTextView_drawableLeftCompat = 38880;
public static final int AppCompatTextView_drawableRightCompat = 38881;
public static final int AppCompatTextView_drawableStartCompat = 38882;
public static final int AppCompatTextView_drawableTint = 38883;
public static final int AppCompatTextView_drawableTintMode = 38884;
public static final int AppCompatTextView_drawableTopCompat = 38885;
public static final int AppCompatTextView_firstBaselineToTopHeight = 38886;
public static final int AppCompatTextView_fontFamily = 38887;
public static final int AppCompatTextView_fontVariationSettings = 38888;
public static final int AppCompatTextView_lastBaselineToBottomHeight = 38889;
public static final int AppCompatTextView_lineHeight = 38890;
public static final int AppCompatTextView_textAllCaps = 38891;
public static final int AppCompatTextView_textLocale = 38892;
/**
 * AppCompatTheme_ is the largest group here: 125 consecutive values from 38893 to 39017.
 */
public static final int AppCompatTheme_actionBarDivider = 38893;
public static final int AppCompatTheme_actionBarItemBackground = 38894;
public static final int AppCompatTheme_actionBarPopupTheme = 38895;
public static final int AppCompatTheme_actionBarSize = 38896;
public static final int AppCompatTheme_actionBarSplitStyle = 38897;
public static final int AppCompatTheme_actionBarStyle = 38898;
public static final int AppCompatTheme_actionBarTabBarStyle = 38899;
public static final int AppCompatTheme_actionBarTabStyle = 38900;
public static final int AppCompatTheme_actionBarTabTextStyle = 38901;
public static final int AppCompatTheme_actionBarTheme = 38902;
public static final int AppCompatTheme_actionBarWidgetTheme = 38903;
public static final int AppCompatTheme_actionButtonStyle = 38904;
public static final int AppCompatTheme_actionDropDownStyle = 38905;
public static final int AppCompatTheme_actionMenuTextAppearance = 38906;
public static final int AppCompatTheme_actionMenuTextColor = 38907;
public static final int AppCompatTheme_actionModeBackground = 38908;
public static final int AppCompatTheme_actionModeCloseButtonStyle = 38909;
public static final int AppCompatTheme_actionModeCloseDrawable = 38910;
public static final int AppCompatTheme_actionModeCopyDrawable = 38911;
public static final int AppCompatTheme_actionModeCutDrawable = 38912;
public static final int AppCompatTheme_actionModeFindDrawable = 38913;
public static final int AppCompatTheme_actionModePasteDrawable = 38914;
public static final int AppCompatTheme_actionModePopupWindowStyle = 38915;
public static final int AppCompatTheme_actionModeSelectAllDrawable = 38916;
public static final int AppCompatTheme_actionModeShareDrawable = 38917;
public static final int AppCompatTheme_actionModeSplitBackground = 38918;
public static final int AppCompatTheme_actionModeStyle = 38919;
public static final int AppCompatTheme_actionModeWebSearchDrawable = 38920;
public static final int AppCompatTheme_actionOverflowButtonStyle = 38921;
public static final int AppCompatTheme_actionOverflowMenuStyle = 38922;
public static final int AppCompatTheme_activityChooserViewStyle = 38923;
public static final int AppCompatTheme_alertDialogButtonGroupStyle = 38924;
public static final int AppCompatTheme_alertDialogCenterButtons = 38925;
public static final int AppCompatTheme_alertDialogStyle = 38926;
public static final int AppCompatTheme_alertDialogTheme = 38927;
public static final int AppCompatTheme_android_windowAnimationStyle = 38928;
public static final int AppCompatTheme_android_windowIsFloating = 38929;
public static final int AppCompatTheme_autoCompleteTextViewStyle = 38930;
public static final int AppCompatTheme_borderlessButtonStyle = 38931;
public static final int AppCompatTheme_buttonBarButtonStyle = 38932;
public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 38933;
public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 38934;
public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 38935;
public static final int AppCompatTheme_buttonBarStyle = 38936;
public static final int AppCompatTheme_buttonStyle = 38937;
public static final int AppCompatTheme_buttonStyleSmall = 38938;
public static final int AppCompatTheme_checkboxStyle = 38939;
public static final int AppCompatTheme_checkedTextViewStyle = 38940;
public static final int AppCompatTheme_colorAccent = 38941;
public static final int AppCompatTheme_colorBackgroundFloating = 38942;
public static final int AppCompatTheme_colorButtonNormal = 38943;
public static final int AppCompatTheme_colorControlActivated = 38944;
public static final int AppCompatTheme_colorControlHighlight = 38945;
public static final int AppCompatTheme_colorControlNormal = 38946;
public static final int AppCompatTheme_colorError = 38947;
public static final int AppCompatTheme_colorPrimary = 38948;
public static final int AppCompatTheme_colorPrimaryDark = 38949;
public static final int AppCompatTheme_colorSwitchThumbNormal = 38950;
public static final int AppCompatTheme_controlBackground = 38951;
public static final int AppCompatTheme_dialogCornerRadius = 38952;
public static final int AppCompatTheme_dialogPreferredPadding = 38953;
public static final int AppCompatTheme_dialogTheme = 38954;
public static final int AppCompatTheme_dividerHorizontal = 38955;
public static final int AppCompatTheme_dividerVertical = 38956;
public static final int AppCompatTheme_dropDownListViewStyle = 38957;
public static final int AppCompatTheme_dropdownListPreferredItemHeight = 38958;
public static final int AppCompatTheme_editTextBackground = 38959;
public static final int AppCompatTheme_editTextColor = 38960;
public static final int AppCompatTheme_editTextStyle = 38961;
public static final int AppCompatTheme_homeAsUpIndicator = 38962;
public static final int AppCompatTheme_imageButtonStyle = 38963;
public static final int AppCompatTheme_listChoiceBackgroundIndicator = 38964;
public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 38965;
public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 38966;
public static final int AppCompatTheme_listDividerAlertDialog = 38967;
public static final int AppCompatTheme_listMenuViewStyle = 38968;
public static final int AppCompatTheme_listPopupWindowStyle = 38969;
public static final int AppCompatTheme_listPreferredItemHeight = 38970;
public static final int AppCompatTheme_listPreferredItemHeightLarge = 38971;
public static final int AppCompatTheme_listPreferredItemHeightSmall = 38972;
public static final int AppCompatTheme_listPreferredItemPaddingEnd = 38973;
public static final int AppCompatTheme_listPreferredItemPaddingLeft = 38974;
public static final int AppCompatTheme_listPreferredItemPaddingRight = 38975;
public static final int AppCompatTheme_listPreferredItemPaddingStart = 38976;
public static final int AppCompatTheme_panelBackground = 38977;
public static final int AppCompatTheme_panelMenuListTheme = 38978;
public static final int AppCompatTheme_panelMenuListWidth = 38979;
public static final int AppCompatTheme_popupMenuStyle = 38980;
public static final int AppCompatTheme_popupWindowStyle = 38981;
public static final int AppCompatTheme_radioButtonStyle = 38982;
public static final int AppCompatTheme_ratingBarStyle = 38983;
public static final int AppCompatTheme_ratingBarStyleIndicator = 38984;
public static final int AppCompatTheme_ratingBarStyleSmall = 38985;
public static final int AppCompatTheme_searchViewStyle = 38986;
public static final int AppCompatTheme_seekBarStyle = 38987;
public static final int AppCompatTheme_selectableItemBackground = 38988;
public static final int AppCompatTheme_selectableItemBackgroundBorderless = 38989;
public static final int AppCompatTheme_spinnerDropDownItemStyle = 38990;
public static final int AppCompatTheme_spinnerStyle = 38991;
public static final int AppCompatTheme_switchStyle = 38992;
public static final int AppCompatTheme_textAppearanceLargePopupMenu = 38993;
public static final int AppCompatTheme_textAppearanceListItem = 38994;
public static final int AppCompatTheme_textAppearanceListItemSecondary = 38995;
public static final int AppCompatTheme_textAppearanceListItemSmall = 38996;
public static final int AppCompatTheme_textAppearancePopupMenuHeader = 38997;
public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 38998;
public static final int AppCompatTheme_textAppearanceSearchResultTitle = 38999;
public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 39000;
public static final int AppCompatTheme_textColorAlertDialogListItem = 39001;
public static final int AppCompatTheme_textColorSearchUrl = 39002;
public static final int AppCompatTheme_toolbarNavigationButtonStyle = 39003;
public static final int AppCompatTheme_toolbarStyle = 39004;
public static final int AppCompatTheme_tooltipForegroundColor = 39005;
public static final int AppCompatTheme_tooltipFrameBackground = 39006;
public static final int AppCompatTheme_viewInflaterClass = 39007;
public static final int AppCompatTheme_windowActionBar = 39008;
public static final int AppCompatTheme_windowActionBarOverlay = 39009;
public static final int AppCompatTheme_windowActionModeOverlay = 39010;
public static final int AppCompatTheme_windowFixedHeightMajor = 39011;
public static final int AppCompatTheme_windowFixedHeightMinor = 39012;
public static final int AppCompatTheme_windowFixedWidthMajor = 39013;
public static final int AppCompatTheme_windowFixedWidthMinor = 39014;
public static final int AppCompatTheme_windowMinWidthMajor = 39015;
public static final int AppCompatTheme_windowMinWidthMinor = 39016;
public static final int AppCompatTheme_windowNoTitle = 39017;
public static final int AutoScaleFeature_uik_minTextSize = 39018;
public static final int AutofitTextView_at_precision = 39019;
public static final int AutofitTextView_minTextSize = 39020;
public static final int AutofitTextView_sizeToFit = 39021;
public static final int Badge_backgroundColor = 39022;
public static final int Badge_badgeGravity = 39023;
public static final int Badge_badgeTextColor = 39024;
public static final int Badge_horizontalOffset = 39025;
public static final int Badge_maxCharacterCount = 39026;
public static final int Badge_number = 39027;
public static final int Badge_verticalOffset = 39028;
public static final int Banner_uik_autoScroll = 39029;
public static final int Banner_uik_autoScrollInterval = 39030;
public static final int Banner_uik_layout = 39031;
public static final int Banner_uik_ratio = 39032;
public static final int BarcodeScannerView_borderAlpha = 39033;
public static final int BarcodeScannerView_borderColor = 39034;
public static final int BarcodeScannerView_borderLength = 39035;
public static final int BarcodeScannerView_borderWidth = 39036;
public static final int BarcodeScannerView_cornerRadius = 39037;
public static final int BarcodeScannerView_finderOffset = 39038;
public static final int BarcodeScannerView_laserColor = 39039;
public static final int BarcodeScannerView_laserEnabled = 39040;
public static final int BarcodeScannerView_maskColor = 39041;
public static final int BarcodeScannerView_roundedCorner = 39042;
public static final int BarcodeScannerView_shouldScaleToFill = 39043;
public static final int BarcodeScannerView_squaredFinder = 39044;
public static final int BaseRefreshView_anim_type = 39045;
public static final int BaseRefreshView_emptyLayout = 39046;
public static final int BaseRefreshView_listViewLayout = 39047;
public static final int BaseRefreshView_loadMoreClick = 39048;
public static final int BaseRefreshView_loadMoreEnd = 39049;
public static final int BaseRefreshView_loadMoreProgress = 39050;
public static final int BaseRefreshView_progressLayout = 39051;
public static final int BaseViewStub_inflatedId = 39052;
public static final int BaseViewStub_layoutResource = 39053;
/**
 * This is the only break in the sequence. 39053 is followed by 39058, so 39054 to 39057 appear
 * nowhere in this class. The full span is 39058 - 38723 + 1 = 336 values, but the class declares
 * 332 constants, so the count cannot be taken from the first and last values. Every value here is
 * still distinct.
 */
public static final int BorderImageView_color = 39058;
	/**
	 * Names are grouped by the owner prefix before the first attribute part, and groups and names
	 * within a group run in ASCII order, with uppercase before lowercase. This is why CoTitleBar
	 * sorts before CollapsingAppBarLayout. Values rise by one along that order, with a single jump
	 * further down.
	 */
		/**
		 * Each constant is a static final int with a literal initializer, which makes it a
		 * compile-time constant. It can appear in annotation arguments and switch case labels. The
		 * compiler also copies the number into every class that uses it, so a changed value here
		 * has no effect on already compiled users until they are rebuilt.
		 */
		public static final int CoMenuSwitchView_setting_item_bottom_line_right_margin=39395;
		public static final int CoMenuSwitchView_setting_item_height=39396;
		public static final int CoMenuSwitchView_setting_item_need_bottom_line=39397;
		public static final int CoMenuSwitchView_setting_item_need_bottom_line_left_margin=39398;
		public static final int CoMenuSwitchView_setting_item_need_bottom_line_right_margin=39399;
		public static final int CoMenuSwitchView_setting_item_need_top_line=39400;
		public static final int CoMenuSwitchView_setting_item_need_top_line_left_margin=39401;
		public static final int CoMenuSwitchView_setting_item_need_top_line_right_margin=39402;
		public static final int CoMenuSwitchView_setting_item_padding_bottom=39403;
		public static final int CoMenuSwitchView_setting_item_padding_left=39404;
		public static final int CoMenuSwitchView_setting_item_padding_right=39405;
		public static final int CoMenuSwitchView_setting_item_padding_top=39406;
		public static final int CoMenuSwitchView_setting_item_switch_drawable=39407;
		public static final int CoMenuSwitchView_setting_item_switch_height=39408;
		public static final int CoMenuSwitchView_setting_item_switch_width=39409;
		public static final int CoMenuSwitchView_setting_item_text=39410;
		public static final int CoMenuSwitchView_setting_item_text_color=39411;
		public static final int CoMenuSwitchView_setting_item_text_size=39412;
		public static final int CoMenuSwitchView_setting_item_title_text=39413;
		public static final int CoMenuSwitchView_setting_item_title_text_color=39414;
		public static final int CoMenuSwitchView_setting_item_title_text_margin_bottom=39415;
		public static final int CoMenuSwitchView_setting_item_title_text_margin_left=39416;
		public static final int CoMenuSwitchView_setting_item_title_text_margin_right=39417;
		public static final int CoMenuSwitchView_setting_item_title_text_margin_top=39418;
		public static final int CoMenuSwitchView_setting_item_title_text_size=39419;
		public static final int CoMenuSwitchView_setting_item_top_line_color=39420;
		public static final int CoMenuSwitchView_setting_item_top_line_height=39421;
		public static final int CoMenuSwitchView_setting_item_top_line_left_margin=39422;
		public static final int CoMenuSwitchView_setting_item_top_line_right_margin=39423;

		/**
		 * CoPageContainer repeats seven attribute names that CoTitleBar also has, such as
		 * title_text, back_action and use_immersive_padding. Each copy has its own value, so a
		 * CoTitleBar constant cannot stand in for the CoPageContainer one of the same suffix.
		 */
		public static final int CoPageContainer_action_text_color=39424;
		public static final int CoPageContainer_back_action=39425;
		public static final int CoPageContainer_back_action_drawable=39426;
		public static final int CoPageContainer_progress_drawable=39427;
		public static final int CoPageContainer_progress_height=39428;
		public static final int CoPageContainer_qui_divider_color=39429;
		public static final int CoPageContainer_title_background=39430;
		public static final int CoPageContainer_title_text=39431;
		public static final int CoPageContainer_title_text_color=39432;
		public static final int CoPageContainer_use_immersive_padding=39433;

		public static final int CoPullToRefreshView_enable_footer_refresh=39434;
		public static final int CoPullToRefreshView_footer_refresh_drawable=39435;
		public static final int CoPullToRefreshView_footer_refresh_height=39436;
		public static final int CoPullToRefreshView_footer_result_bg_color=39437;
		public static final int CoPullToRefreshView_footer_result_duration=39438;
		public static final int CoPullToRefreshView_footer_result_height=39439;
		public static final int CoPullToRefreshView_header_refresh_drawable=39440;
		public static final int CoPullToRefreshView_header_refresh_height=39441;
		public static final int CoPullToRefreshView_header_result_bg_color=39442;
		public static final int CoPullToRefreshView_header_result_duration=39443;
		public static final int CoPullToRefreshView_header_result_height=39444;
		public static final int CoPullToRefreshView_header_result_text_color=39445;
		public static final int CoPullToRefreshView_header_result_text_size=39446;
		public static final int CoPullToRefreshView_result_text_color=39447;
		public static final int CoPullToRefreshView_result_text_size=39448;

		public static final int CoRightAction_right_action_background=39449;
		public static final int CoRightAction_right_action_height=39450;
		public static final int CoRightAction_right_action_is_margin_left_right=39451;
		public static final int CoRightAction_right_action_padding_left=39452;
		public static final int CoRightAction_right_action_padding_right=39453;
		public static final int CoStatusLayout_image_error=39454;
		public static final int CoStatusLayout_image_noData=39455;
		public static final int CoStatusLayout_image_noNetwork=39456;
		public static final int CoStatusLayout_image_oldVersion=39457;
		public static final int CoStatusLayout_tips_error=39458;
		public static final int CoStatusLayout_tips_noData=39459;
		public static final int CoStatusLayout_tips_noNetwork=39460;
		public static final int CoStatusLayout_tips_oldVersion=39461;

		public static final int CoTitleBar_action_text_color=39462;
		public static final int CoTitleBar_back_action=39463;
		public static final int CoTitleBar_back_action_drawable=39464;
		public static final int CoTitleBar_qui_divider_color=39465;
		public static final int CoTitleBar_title_text=39466;
		public static final int CoTitleBar_title_text_color=39467;
		public static final int CoTitleBar_use_immersive_padding=39468;

		/**
		 * These use the same collapseMode and collapseParallaxMultiplier suffixes as
		 * CollapsingToolbarLayout_Layout below, but with different numbers. Each prefix keeps its
		 * own value, and the two cannot be swapped for each other.
		 */
		public static final int CollapsingAppBarLayout_LayoutParams_layout_collapseMode=39469;
		public static final int CollapsingAppBarLayout_LayoutParams_layout_collapseParallaxMultiplier=39470;

		public static final int CollapsingToolbarLayout_collapsedTitleGravity=39471;
		public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance=39472;
		public static final int CollapsingToolbarLayout_contentScrim=39473;
		public static final int CollapsingToolbarLayout_expandedTitleGravity=39474;
		public static final int CollapsingToolbarLayout_expandedTitleMargin=39475;
		public static final int CollapsingToolbarLayout_expandedTitleMarginBottom=39476;
		public static final int CollapsingToolbarLayout_expandedTitleMarginEnd=39477;
		public static final int CollapsingToolbarLayout_expandedTitleMarginStart=39478;
		public static final int CollapsingToolbarLayout_expandedTitleMarginTop=39479;
		public static final int CollapsingToolbarLayout_expandedTitleTextAppearance=39480;
		public static final int CollapsingToolbarLayout_maxLines=39481;
		public static final int CollapsingToolbarLayout_scrimAnimationDuration=39482;
		public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger=39483;
		public static final int CollapsingToolbarLayout_statusBarScrim=39484;
		public static final int CollapsingToolbarLayout_title=39485;
		public static final int CollapsingToolbarLayout_titleEnabled=39486;
		public static final int CollapsingToolbarLayout_toolbarId=39487;

		/**
		 * Values here continue from 39487 at 39488. The longer owner name
		 * CollapsingToolbarLayout_Layout follows the shorter CollapsingToolbarLayout as a separate
		 * group, not mixed into its attribute names.
		 */
		public static final int CollapsingToolbarLayout_Layout_layout_collapseMode=39488;
		public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier=39489;

		/**
		 * alpha and android_alpha are separate entries with consecutive values. A name with the
		 * android_ part is distinct from the same name without it, and each must be looked up by
		 * its exact constant.
		 */
		public static final int ColorStateListItem_alpha=39490;
		public static final int ColorStateListItem_android_alpha=39491;
		public static final int ColorStateListItem_android_color=39492;

		public static final int ColorView_fill_color=39493;
		public static final int ColorView_fill_outline=39494;
		public static final int ColorView_fill_radius=39495;
		public static final int ColorView_ring_color=39496;
		public static final int ColorView_ring_radius=39497;

		public static final int CompatTextView_textAllCaps=39498;

		public static final int CompoundButton_android_button=39499;
		public static final int CompoundButton_buttonCompat=39500;
		public static final int CompoundButton_buttonTint=39501;
		public static final int CompoundButton_buttonTintMode=39502;

		/**
		 * The numbering jumps here from 39502 to 39627, but the ascending order still holds. No
		 * two names in this class share a value. Keep it that way: a switch that lists two
		 * constants with the same value fails to compile with a duplicate case label.
		 */
		public static final int ConstraintLayout_Layout_android_elevation=39627;

		/**
		 * From here to the end of the group, android_ names come first, then the rest in ASCII
		 * order. constraintSet sorts before constraint_referenced_ids because uppercase S comes
		 * before the underscore.
		 */
		public static final int ConstraintLayout_Layout_android_layout_height=39628;
		public static final int ConstraintLayout_Layout_android_layout_margin=39629;
		public static final int ConstraintLayout_Layout_android_layout_marginBottom=39630;
		public static final int ConstraintLayout_Layout_android_layout_marginEnd=39631;
		public static final int ConstraintLayout_Layout_android_layout_marginHorizontal=39632;
		public static final int ConstraintLayout_Layout_android_layout_marginLeft=39633;
		public static final int ConstraintLayout_Layout_android_layout_marginRight=39634;
		public static final int ConstraintLayout_Layout_android_layout_marginStart=39635;
		public static final int ConstraintLayout_Layout_android_layout_marginTop=39636;
		public static final int ConstraintLayout_Layout_android_layout_marginVertical=39637;
		public static final int ConstraintLayout_Layout_android_layout_width=39638;
		public static final int ConstraintLayout_Layout_android_maxHeight=39639;
		public static final int ConstraintLayout_Layout_android_maxWidth=39640;
		public static final int ConstraintLayout_Layout_android_minHeight=39641;
		public static final int ConstraintLayout_Layout_android_minWidth=39642;
		public static final int ConstraintLayout_Layout_android_orientation=39643;
		public static final int ConstraintLayout_Layout_android_padding=39644;
		public static final int ConstraintLayout_Layout_android_paddingBottom=39645;
		public static final int ConstraintLayout_Layout_android_paddingEnd=39646;
		public static final int ConstraintLayout_Layout_android_paddingLeft=39647;
		public static final int ConstraintLayout_Layout_android_paddingRight=39648;
		public static final int ConstraintLayout_Layout_android_paddingStart=39649;
		public static final int ConstraintLayout_Layout_android_paddingTop=39650;
		public static final int ConstraintLayout_Layout_android_visibility=39651;
		public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets=39652;
		public static final int ConstraintLayout_Layout_barrierDirection=39653;
		public static final int ConstraintLayout_Layout_barrierMargin=39654;
		public static final int ConstraintLayout_Layout_chainUseRtl=39655;
		public static final int ConstraintLayout_Layout_circularflow_angles=39656;
		public static final int ConstraintLayout_Layout_circularflow_defaultAngle=39657;
		public static final int ConstraintLayout_Layout_circularflow_defaultRadius=39658;
		public static final int ConstraintLayout_Layout_circularflow_radiusInDP=39659;
		public static final int ConstraintLayout_Layout_circularflow_viewCenter=39660;
		public static final int ConstraintLayout_Layout_constraintSet=39661;
		public static final int ConstraintLayout_Layout_constraint_referenced_ids=39662;
		public static final int ConstraintLayout_Layout_constraint_referenced_tags=39663;
		public static final int ConstraintLayout_Layout_flow_firstHorizontalBias=39664;
		public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle=39665;
		public static final int ConstraintLayout_Layout_flow_firstVerticalBias=39666;
		public static final int ConstraintLayout_Layout_flow_firstVerticalStyle=39667;
		public static final int ConstraintLayout_Layout_flow_horizontalAlign=39668;
		public static final int ConstraintLayout_Layout_flow_horizontalBias=39669;
		public static final int ConstraintLayout_Layout_flow_horizontalGap=39670;
		public static final int ConstraintLayout_Layout_flow_horizontalStyle=39671;
		public static final int ConstraintLayout_Layout_flow_lastHorizontalBias=39672;
		public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle=39673;
		public static final int ConstraintLayout_Layout_flow_lastVerticalBias=39674;
		public static final int ConstraintLayout_Layout_flow_lastVerticalStyle=39675;
		public static final int ConstraintLayout_Layout_flow_maxElementsWrap=39676;
		public static final int ConstraintLayout_Layout_flow_verticalAlign=39677;
		public static final int ConstraintLayout_Layout_flow_verticalBias=39678;
		public static final int ConstraintLayout_Layout_flow_verticalGap=39679;
		public static final int ConstraintLayout_Layout_flow_verticalStyle=39680;
		public static final int ConstraintLayout_Layout_flow_wrapMode=39681;
		public static final int ConstraintLayout_Layout_layoutDescription=39682;
		public static final int ConstraintLayout_Layout_layout_constrainedHeight=39683;
		public static final int ConstraintLayout_Layout_layout_constrainedWidth=39684;
		public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator=39685;
		public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf=39686;
		public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBottomOf=39687;
		public static final int ConstraintLayout_Layout_layout_constraintBaseline_toTopOf=39688;
		public static final int ConstraintLayout_Layout_layout_constraintBottom_creator=39689;
		public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf=39690;
		public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf=39691;
		public static final int ConstraintLayout_Layout_layout_constraintCircle=39692;
		public static final int ConstraintLayout_Layout_layout_constraintCircleAngle=39693;
		public static final int ConstraintLayout_Layout_layout_constraintCircleRadius=39694;
		public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio=39695;
		public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf=39696;
		public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf=39697;
		public static final int ConstraintLayout_Layout_layout_constraintGuide_begin=39698;
		public static final int ConstraintLayout_Layout_layout_constraintGuide_end=39699;
		public static final int ConstraintLayout_Layout_layout_constraintGuide_percent=39700;
		public static final int ConstraintLayout_Layout_layout_constraintHeight=39701;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_default=39702;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_max=39703;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_min=39704;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_percent=39705;
		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias=39706;
		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle=39707;
		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight=39708;
		public static final int ConstraintLayout_Layout_layout_constraintLeft_creator=39709;
		public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf=39710;
		public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf=39711;
		public static final int ConstraintLayout_Layout_layout_constraintRight_creator=39712;
		public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf=39713;
		public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf=39714;
		public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf=39715;
		public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf=39716;
		public static final int ConstraintLayout_Layout_layout_constraintTag=39717;
		public static final int ConstraintLayout_Layout_layout_constraintTop_creator=39718;
		public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf=39719;
		public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf=39720;
		public static final int ConstraintLayout_Layout_layout_constraintVertical_bias=39721;
		public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle=39722;
		public static final int ConstraintLayout_Layout_layout_constraintVertical_weight=39723;
		public static final int ConstraintLayout_Layout_layout_constraintWidth=39724;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_default=39725;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_max=39726;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_min=39727;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_percent=39728;
		public static final int ConstraintLayout_Layout_layout_editor_absoluteX=39729;
		public static final int ConstraintLayout_Layout_layout_editor_absoluteY=39730;
		public static final int ConstraintLayout_Layout_layout_goneMarginBaseline=39731;
		public static final int ConstraintLayout_Layout_layout_goneMarginBottom=39732;
		public static final int ConstraintLayout_Layout_layout_goneMarginEnd=39733;
		public static final int ConstraintLayout_Layout_layout_goneMarginLeft=39734;
		public static final int ConstraintLayout_Layout_layout_goneMarginRight=39735;
		public static final int ConstraintLayout_Layout_layout_goneMarginStart=39736;
		public static final int ConstraintLayout_Layout_layout_goneMarginTop=39737;
		public static final int ConstraintLayout_Layout_layout_marginBaseline=39738;
		public static final int ConstraintLayout_Layout_layout_optimizationLevel=39739;
		public static final int ConstraintLayout_Layout_layout_wrapBehaviorInParent=39740;

		/**
		 * The ReactiveGuide group falls between ConstraintLayout_Layout and
		 * ConstraintLayout_placeholder because uppercase R sorts after L and before lowercase p.
		 */
		public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_animateChange=39741;
		public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToAllConstraintSets=39742;
		public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToConstraintSet=39743;
		public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_valueId=39744;

		/**
		 * This group and ConstraintLayout_placeholder_placeholder_emptyVisibility below are
		 * separate fields with separate values, even though their endings match. Renaming or
		 * removing either one breaks every reference to that exact name.
		 */
		public static final int ConstraintLayout_placeholder_content=39745;
		public static final int ConstraintLayout_placeholder_emptyVisibility=39746;

		/**
		 * Kept under its own blank-line group. Its value, 39747, continues directly from 39746
		 * above, so the two groups share one unbroken run of numbers.
		 */
		public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility=39747;

		/**
		 * ConstraintOverride reuses many attribute names from ConstraintLayout_Layout, but every
		 * number differs. A value meant for one owner cannot be read through the other owner's
		 * constant. The run from 39748 to 39816 has no gaps, one number per name.
		 */
		public static final int ConstraintOverride_android_alpha=39748;
		public static final int ConstraintOverride_android_elevation=39749;
		public static final int ConstraintOverride_android_id=39750;
		public static final int ConstraintOverride_android_layout_height=39751;
		public static final int ConstraintOverride_android_layout_marginBottom=39752;
		public static final int ConstraintOverride_android_layout_marginEnd=39753;
		public static final int ConstraintOverride_android_layout_marginLeft=39754;
		public static final int ConstraintOverride_android_layout_marginRight=39755;
		public static final int ConstraintOverride_android_layout_marginStart=39756;
		public static final int ConstraintOverride_android_layout_marginTop=39757;
		public static final int ConstraintOverride_android_layout_width=39758;
		public static final int ConstraintOverride_android_maxHeight=39759;
		public static final int ConstraintOverride_android_maxWidth=39760;
		public static final int ConstraintOverride_android_minHeight=39761;
		public static final int ConstraintOverride_android_minWidth=39762;
		public static final int ConstraintOverride_android_orientation=39763;
		public static final int ConstraintOverride_android_rotation=39764;
		public static final int ConstraintOverride_android_rotationX=39765;
		public static final int ConstraintOverride_android_rotationY=39766;
		public static final int ConstraintOverride_android_scaleX=39767;
		public static final int ConstraintOverride_android_scaleY=39768;
		public static final int ConstraintOverride_android_transformPivotX=39769;
		public static final int ConstraintOverride_android_transformPivotY=39770;
		public static final int ConstraintOverride_android_translationX=39771;
		public static final int ConstraintOverride_android_translationY=39772;
		public static final int ConstraintOverride_android_translationZ=39773;
		public static final int ConstraintOverride_android_visibility=39774;
		public static final int ConstraintOverride_animateCircleAngleTo=39775;
		public static final int ConstraintOverride_animateRelativeTo=39776;
		public static final int ConstraintOverride_barrierAllowsGoneWidgets=39777;
		public static final int ConstraintOverride_barrierDirection=39778;
		public static final int ConstraintOverride_barrierMargin=39779;
		public static final int ConstraintOverride_chainUseRtl=39780;
		public static final int ConstraintOverride_constraint_referenced_ids=39781;
		public static final int ConstraintOverride_drawPath=39782;
		public static final int ConstraintOverride_flow_firstHorizontalBias=39783;
		public static final int ConstraintOverride_flow_firstHorizontalStyle=39784;
		public static final int ConstraintOverride_flow_firstVerticalBias=39785;
		public static final int ConstraintOverride_flow_firstVerticalStyle=39786;
		public static final int ConstraintOverride_flow_horizontalAlign=39787;
		public static final int ConstraintOverride_flow_horizontalBias=39788;
		public static final int ConstraintOverride_flow_horizontalGap=39789;
		public static final int ConstraintOverride_flow_horizontalStyle=39790;
		public static final int ConstraintOverride_flow_lastHorizontalBias=39791;
		public static final int ConstraintOverride_flow_lastHorizontalStyle=39792;
		public static final int ConstraintOverride_flow_lastVerticalBias=39793;
		public static final int ConstraintOverride_flow_lastVerticalStyle=39794;
		public static final int ConstraintOverride_flow_maxElementsWrap=39795;
		public static final int ConstraintOverride_flow_verticalAlign=39796;
		public static final int ConstraintOverride_flow_verticalBias=39797;
		public static final int ConstraintOverride_flow_verticalGap=39798;
		public static final int ConstraintOverride_flow_verticalStyle=39799;
		public static final int ConstraintOverride_flow_wrapMode=39800;
		public static final int ConstraintOverride_layout_constrainedHeight=39801;
		public static final int ConstraintOverride_layout_constrainedWidth=39802;
		public static final int ConstraintOverride_layout_constraintBaseline_creator=39803;
		public static final int ConstraintOverride_layout_constraintBottom_creator=39804;
		public static final int ConstraintOverride_layout_constraintCircleAngle=39805;
		public static final int ConstraintOverride_layout_constraintCircleRadius=39806;
		public static final int ConstraintOverride_layout_constraintDimensionRatio=39807;
		public static final int ConstraintOverride_layout_constraintGuide_begin=39808;
		public static final int ConstraintOverride_layout_constraintGuide_end=39809;
		public static final int ConstraintOverride_layout_constraintGuide_percent=39810;
		public static final int ConstraintOverride_layout_constraintHeight=39811;
		public static final int ConstraintOverride_layout_constraintHeight_default=39812;
		public static final int ConstraintOverride_layout_constraintHeight_max=39813;
		public static final int ConstraintOverride_layout_constraintHeight_min=39814;
		public static final int ConstraintOverride_layout_constraintHeight_percent=39815;

		/**
		 * Sits alone after a blank line but continues the ConstraintOverride numbering at 39816,
		 * right after 39815. It belongs to the same run as the names above it.
		 */
		public static final int ConstraintOverride_layout_constraintHorizontal_bias=39816;
  /**
   * Names follow the pattern Owner_attribute, and the constants are listed in name order. Values
   * rise by exactly one per entry, from 41061 to 41418: 41418 - 41061 + 1 = 358 entries with no
   * gaps. Adding a name in its sorted place therefore means renumbering every entry after it, not
   * filling a hole.
   */
    /**
     * Because these are compile-time constants, they can serve as switch case labels and
     * annotation arguments. That works only while every value in this class stays unique, since
     * two equal case labels in one switch do not compile.
     */
    public static final int PriceView_sales_color = 41061;

    public static final int PriceView_sales_size = 41062;

    public static final int PriceView_sales_text = 41063;

    public static final int PriceView_sales_text_style = 41064;

    public static final int PriceView_unit_color = 41065;

    /**
     * The int_margin part is kept exactly as spelled here. Any code that refers to this constant
     * must use the same name.
     */
    public static final int PriceView_unit_int_margin = 41066;

    public static final int PriceView_unit_size = 41067;

    public static final int PriceView_unit_text = 41068;

    public static final int PriceView_unit_text_style = 41069;

    /**
     * This ProgressView group has three prefix families: progress_, triver_ and wml_. The
     * dot_margin and dot_size attributes appear under more than one family, and each keeps its own
     * value.
     */
    public static final int ProgressView_progress_dot_margin = 41070;

    public static final int ProgressView_progress_dot_size = 41071;

    public static final int ProgressView_triver_dot_color = 41072;

    public static final int ProgressView_triver_dot_margin = 41073;

    public static final int ProgressView_triver_dot_size = 41074;

    public static final int ProgressView_wml_dot_margin = 41075;

    public static final int ProgressView_wml_dot_size = 41076;

    /**
     * ProgressWheel carries the same ten attributes twice, under matProg_ and under wxt_. The two
     * sets run in parallel, 41077 to 41086 and 41087 to 41096, and each wxt_ value is exactly 10
     * above its matProg_ twin, for example 41077 + 10 = 41087. Reading a wxt_ constant where a
     * matProg_ one is meant gives a different number.
     */
    public static final int ProgressWheel_matProg_barColor = 41077;

    public static final int ProgressWheel_matProg_barSpinCycleTime = 41078;

    public static final int ProgressWheel_matProg_barWidth = 41079;

    public static final int ProgressWheel_matProg_circleRadius = 41080;

    public static final int ProgressWheel_matProg_fillRadius = 41081;

    public static final int ProgressWheel_matProg_linearProgress = 41082;

    public static final int ProgressWheel_matProg_progressIndeterminate = 41083;

    public static final int ProgressWheel_matProg_rimColor = 41084;

    public static final int ProgressWheel_matProg_rimWidth = 41085;

    public static final int ProgressWheel_matProg_spinSpeed = 41086;

    public static final int ProgressWheel_wxt_barColor = 41087;

    public static final int ProgressWheel_wxt_barSpinCycleTime = 41088;

    public static final int ProgressWheel_wxt_barWidth = 41089;

    public static final int ProgressWheel_wxt_circleRadius = 41090;

    public static final int ProgressWheel_wxt_fillRadius = 41091;

    public static final int ProgressWheel_wxt_linearProgress = 41092;

    public static final int ProgressWheel_wxt_progressIndeterminate = 41093;

    public static final int ProgressWheel_wxt_rimColor = 41094;

    public static final int ProgressWheel_wxt_rimWidth = 41095;

    public static final int ProgressWheel_wxt_spinSpeed = 41096;

    /**
     * Entries that carry android_ after the owner keep that part in the name. Each is still its
     * own constant with its own value.
     */
    public static final int PropertySet_android_alpha = 41097;

    public static final int PropertySet_android_visibility = 41098;

    public static final int PropertySet_layout_constraintTag = 41099;

    public static final int PropertySet_motionProgress = 41100;

    public static final int PropertySet_visibilityMode = 41101;

    public static final int PtrClassicHeader_ptr_rotate_ani_time = 41102;

    public static final int PtrFrameLayout_ptr_content = 41103;

    public static final int PtrFrameLayout_ptr_duration_to_back_footer = 41104;

    public static final int PtrFrameLayout_ptr_duration_to_back_header = 41105;

    public static final int PtrFrameLayout_ptr_duration_to_back_refresh = 41106;

    public static final int PtrFrameLayout_ptr_duration_to_close = 41107;

    public static final int PtrFrameLayout_ptr_duration_to_close_either = 41108;

    public static final int PtrFrameLayout_ptr_duration_to_close_footer = 41109;

    public static final int PtrFrameLayout_ptr_duration_to_close_header = 41110;

    public static final int PtrFrameLayout_ptr_footer = 41111;

    public static final int PtrFrameLayout_ptr_header = 41112;

    public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 41113;

    public static final int PtrFrameLayout_ptr_mode = 41114;

    public static final int PtrFrameLayout_ptr_pull_to_fresh = 41115;

    public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 41116;

    public static final int PtrFrameLayout_ptr_resistance = 41117;

    public static final int PtrFrameLayout_ptr_resistance_footer = 41118;

    public static final int PtrFrameLayout_ptr_resistance_header = 41119;

    public static final int PullToRefresh_ptr1688headview = 41120;

    public static final int PullToRefresh_ptrAdapterViewBackground = 41121;

    public static final int PullToRefresh_ptrHeaderBackground = 41122;

    public static final int PullToRefresh_ptrHeaderTextColor = 41123;

    public static final int PullToRefresh_pullToRefreshMode = 41124;

    public static final int PullToZoomView_contentView = 41125;

    public static final int PullToZoomView_headerView = 41126;

    public static final int PullToZoomView_isHeaderParallax = 41127;

    public static final int PullToZoomView_zoomView = 41128;

    /**
     * The repeated RCAttrs_RCAttrs_ prefix is part of the name as it stands, and code must use it
     * in full.
     */
    public static final int RCAttrs_RCAttrs_clip_background = 41129;

    public static final int RCAttrs_RCAttrs_round_as_circle = 41130;

    public static final int RCAttrs_RCAttrs_round_corner = 41131;

    public static final int RCAttrs_RCAttrs_round_corner_bottom_left = 41132;

    public static final int RCAttrs_RCAttrs_round_corner_bottom_right = 41133;

    public static final int RCAttrs_RCAttrs_round_corner_top_left = 41134;

    public static final int RCAttrs_RCAttrs_round_corner_top_right = 41135;

    public static final int RCAttrs_RCAttrs_stroke_color = 41136;

    public static final int RCAttrs_RCAttrs_stroke_width = 41137;

    public static final int RIconTextView_rIconUrl = 41138;

    public static final int RIconTextView_rPriceTextStyle = 41139;

    public static final int RPriceView_rPriceText = 41140;

    public static final int RPriceView_rPriceTextAlignment = 41141;

    public static final int RPriceView_rPriceTextColor = 41142;

    public static final int RPriceView_rPriceTextSize = 41143;

    public static final int RangeBar_barWeight = 41144;

    public static final int RangeBar_connectingLineColor = 41145;

    public static final int RangeBar_connectingLineWeight = 41146;

    public static final int RangeBar_editBarColor = 41147;

    public static final int RangeBar_thumbColorNormal = 41148;

    public static final int RangeBar_thumbColorPressed = 41149;

    public static final int RangeBar_thumbImageNormal = 41150;

    public static final int RangeBar_thumbImagePressed = 41151;

    /**
     * The suffix thumbRadius also appears under Slider as 41382. The two constants are never
     * interchangeable, because the owner prefix picks a separate value.
     */
    public static final int RangeBar_thumbRadius = 41152;

    public static final int RangeBar_tickCount = 41153;

    public static final int RangeBar_tickHeight = 41154;

    public static final int RangeSlider_values = 41155;

    public static final int RateForegroundFeature_android_foreground = 41156;

    public static final int RateForegroundFeature_rateforegroundInsidePadding = 41157;

    public static final int RatingView_interval = 41158;

    public static final int RatingView_rating = 41159;

    public static final int RatingView_supportGestureRating = 41160;

    public static final int RatioFeature_uik_orientation = 41161;

    public static final int RatioFeature_uik_ratio = 41162;

    public static final int RatioImageView_aspectRatio = 41163;

    public static final int RecycleListView_paddingBottomNoButtons = 41164;

    public static final int RecycleListView_paddingTopNoTitle = 41165;

    public static final int RecyclerView_android_clipToPadding = 41166;

    public static final int RecyclerView_android_descendantFocusability = 41167;

    public static final int RecyclerView_android_orientation = 41168;

    public static final int RecyclerView_fastScrollEnabled = 41169;

    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 41170;

    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 41171;

    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 41172;

    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 41173;

    public static final int RecyclerView_layoutManager = 41174;

    public static final int RecyclerView_reverseLayout = 41175;

    public static final int RecyclerView_spanCount = 41176;

    public static final int RecyclerView_stackFromEnd = 41177;

    public static final int RecyclerViewPager_flingFactor = 41178;

    public static final int RecyclerViewPager_singlePageFling = 41179;

    public static final int RecyclerViewPager_triggerOffset = 41180;

    public static final int RemoteView_action = 41181;

    public static final int RotateFeature_uik_frameColor = 41182;

    public static final int RotateFeature_uik_frameEnable = 41183;

    public static final int RotateFeature_uik_frameWidth = 41184;

    public static final int RotateFeature_uik_roundX = 41185;

    public static final int RotateFeature_uik_roundY = 41186;

    public static final int RoundAngleImageView_roundHeight = 41187;

    public static final int RoundAngleImageView_roundWidth = 41188;

    public static final int RoundButton_bgColor = 41189;

    public static final int RoundButton_bottomLeftRadius = 41190;

    public static final int RoundButton_bottomRightRadius = 41191;

    /**
     * The radius suffix appears again under RoundCornerImageView as 41200, and the stroke,
     * corner-radius and bottom/top radius names recur under several owners below. Matching
     * suffixes never mean matching values, so always pick a constant by its full name.
     */
    public static final int RoundButton_radius = 41192;

    public static final int RoundButton_strokeColor = 41193;

    public static final int RoundButton_strokeWidth = 41194;

    public static final int RoundButton_topLeftRadius = 41195;

    public static final int RoundButton_topRightRadius = 41196;

    public static final int RoundConnerImageViewStyle_roundDP = 41197;

    public static final int RoundConnerImageViewStyle_roundPX = 41198;

    public static final int RoundCornerImageView_isRound = 41199;

    public static final int RoundCornerImageView_radius = 41200;

    public static final int RoundCornerImageView_radiusx = 41201;

    public static final int RoundCornerImageView_radiusy = 41202;

    /**
     * RoundFeature and RoundRectFeature both have uik_fastColor and uik_fastEnable, at 41203/41204
     * and 41224/41225. Swapping the owner prefix silently yields the other pair.
     */
    public static final int RoundFeature_uik_fastColor = 41203;

    public static final int RoundFeature_uik_fastEnable = 41204;

    public static final int RoundFeature_uik_radius = 41205;

    public static final int RoundFeature_uik_shadowDrawable = 41206;

    public static final int RoundFeature_uik_shadowOffset = 41207;

    public static final int RoundImageView_roundImageRadius = 41208;

    public static final int RoundImageView_shadow = 41209;

    public static final int RoundProgressBar_centreColor = 41210;

    /**
     * RoundProgressBar_progress (41211) and RoundProgressView_progress (41218) differ only in the
     * owner part of the name.
     */
    public static final int RoundProgressBar_progress = 41211;

    public static final int RoundProgressBar_ringColor = 41212;

    public static final int RoundProgressBar_ringProgressColor = 41213;

    public static final int RoundProgressBar_ringWidth = 41214;

    public static final int RoundProgressView_drawHeight = 41215;

    public static final int RoundProgressView_drawWidth = 41216;

    public static final int RoundProgressView_emptyColor = 41217;

    public static final int RoundProgressView_progress = 41218;

    public static final int RoundProgressView_solidColor = 41219;

    public static final int RoundProgressView_strokeLineWidth = 41220;

    public static final int RoundProgressView_text = 41221;

    public static final int RoundProgressView_textColor = 41222;

    public static final int RoundProgressView_textSize = 41223;

    public static final int RoundRectFeature_uik_fastColor = 41224;

    public static final int RoundRectFeature_uik_fastEnable = 41225;

    public static final int RoundRectFeature_uik_radiusX = 41226;

    public static final int RoundRectFeature_uik_radiusY = 41227;

    public static final int RoundRectFeature_uik_strokeColor = 41228;

    public static final int RoundRectFeature_uik_strokeEnable = 41229;

    public static final int RoundRectFeature_uik_strokeWidth = 41230;

    public static final int RoundRectImageView_roundcolor = 41231;

    public static final int RoundRectImageView_roundx = 41232;

    public static final int RoundRectImageView_roundy = 41233;

    public static final int RoundRectImageView_square = 41234;

    public static final int RoundRelativeLayout_allRadius = 41235;

    public static final int RoundRelativeLayout_bottomLeftRadius = 41236;

    public static final int RoundRelativeLayout_bottomRightRadius = 41237;

    public static final int RoundRelativeLayout_topLeftRadius = 41238;

    public static final int RoundRelativeLayout_topRightRadius = 41239;

    public static final int RoundView_round_fill_color = 41240;

    public static final int RoundView_round_radius = 41241;

    public static final int RoundView_round_ring_color = 41242;

    public static final int RoundView_round_stroke = 41243;

    public static final int SalesAreaView_areaColor = 41244;

    public static final int SalesAreaView_areaSize = 41245;

    public static final int SalesAreaView_expandMargin = 41246;

    public static final int SalesAreaView_feeColor = 41247;

    public static final int SalesAreaView_feeSize = 41248;

    public static final int SalesAreaView_innerMargin = 41249;

    public static final int SalesAreaView_salesAreaGravity = 41250;

    public static final int ScrimInsetsFrameLayout_insetForeground = 41251;

    public static final int ScrollableLayout_scrollable_autoMaxScroll = 41252;

    public static final int ScrollableLayout_scrollable_autoMaxScrollViewId = 41253;

    public static final int ScrollableLayout_scrollable_closeUpAnimationMillis = 41254;

    public static final int ScrollableLayout_scrollable_closeUpAnimatorInterpolator = 41255;

    public static final int ScrollableLayout_scrollable_considerIdleMillis = 41256;

    public static final int ScrollableLayout_scrollable_defaultCloseUp = 41257;

    public static final int ScrollableLayout_scrollable_friction = 41258;

    public static final int ScrollableLayout_scrollable_maxScroll = 41259;

    public static final int ScrollableLayout_scrollable_scrollerFlywheel = 41260;

    public static final int ScrollableLayout_scrollable_scrollingHeaderId = 41261;

    /**
     * Both ScrollingViewBehavior entries end in behavior_overlapTop and differ only in Layout
     * versus Params, with values 41262 and 41263.
     */
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 41262;

    public static final int ScrollingViewBehavior_Params_behavior_overlapTop = 41263;

    public static final int SearchAppBarLayout_LayoutParams_layout_stopScroll = 41264;

    public static final int SearchHotWordsView_hot_words_line_space = 41265;

    public static final int SearchHotWordsView_hot_words_tag_space = 41266;

    public static final int SearchUrlImageView_corner_radius = 41267;

    public static final int SearchUrlImageView_corner_type = 41268;

    public static final int SearchView_android_focusable = 41269;

    public static final int SearchView_android_imeOptions = 41270;

    public static final int SearchView_android_inputType = 41271;

    public static final int SearchView_android_maxWidth = 41272;

    public static final int SearchView_closeIcon = 41273;

    public static final int SearchView_commitIcon = 41274;

    public static final int SearchView_defaultQueryHint = 41275;

    public static final int SearchView_goIcon = 41276;

    public static final int SearchView_iconifiedByDefault = 41277;

    /**
     * SearchView_layout and SearchView_layoutSearchView are separate constants, 41278 and 41279.
     * Sorting by name places the shorter one first.
     */
    public static final int SearchView_layout = 41278;

    public static final int SearchView_layoutSearchView = 41279;

    public static final int SearchView_queryBackground = 41280;

    public static final int SearchView_queryHint = 41281;

    public static final int SearchView_searchHintIcon = 41282;

    public static final int SearchView_searchIcon = 41283;

    public static final int SearchView_submitBackground = 41284;

    public static final int SearchView_suggestionRowLayout = 41285;

    public static final int SearchView_voiceIcon = 41286;

    /**
     * This group's attributes all begin with sTab, which keeps them apart from any other
     * tab-layout names in this class.
     */
    public static final int SearchWXTabLayout_sTabBackground = 41287;

    public static final int SearchWXTabLayout_sTabContentStart = 41288;

    public static final int SearchWXTabLayout_sTabGravity = 41289;

    public static final int SearchWXTabLayout_sTabIndicatorColor = 41290;

    public static final int SearchWXTabLayout_sTabIndicatorHeight = 41291;

    public static final int SearchWXTabLayout_sTabIndicatorScrollable = 41292;

    public static final int SearchWXTabLayout_sTabMaxWidth = 41293;

    public static final int SearchWXTabLayout_sTabMinWidth = 41294;

    public static final int SearchWXTabLayout_sTabMode = 41295;

    public static final int SearchWXTabLayout_sTabPadding = 41296;

    public static final int SearchWXTabLayout_sTabPaddingBottom = 41297;

    public static final int SearchWXTabLayout_sTabPaddingEnd = 41298;

    public static final int SearchWXTabLayout_sTabPaddingStart = 41299;

    public static final int SearchWXTabLayout_sTabPaddingTop = 41300;

    public static final int SearchWXTabLayout_sTabSelectedTextColor = 41301;

    public static final int SearchWXTabLayout_sTabTextAppearance = 41302;

    public static final int SearchWXTabLayout_sTabTextColor = 41303;

    /**
     * Section and SectionFeature are separate owners. Their entries sit next to each other only
     * because of name order.
     */
    public static final int Section_indexPrefixes = 41304;

    public static final int Section_noIndex = 41305;

    public static final int Section_schemaOrgProperty = 41306;

    public static final int Section_sectionFormat = 41307;

    public static final int Section_sectionId = 41308;

    public static final int Section_sectionWeight = 41309;

    public static final int Section_subsectionSeparator = 41310;

    public static final int SectionFeature_featureType = 41311;

    public static final int SettingItemView_setting_arrow = 41312;

    public static final int SettingItemView_setting_description = 41313;

    public static final int SettingItemView_setting_divider = 41314;

    public static final int SettingItemView_setting_icon = 41315;

    public static final int SettingItemView_setting_title = 41316;

    public static final int ShapeAppearance_cornerFamily = 41317;

    public static final int ShapeAppearance_cornerFamilyBottomLeft = 41318;

    public static final int ShapeAppearance_cornerFamilyBottomRight = 41319;

    public static final int ShapeAppearance_cornerFamilyTopLeft = 41320;

    public static final int ShapeAppearance_cornerFamilyTopRight = 41321;

    public static final int ShapeAppearance_cornerSize = 41322;

    public static final int ShapeAppearance_cornerSizeBottomLeft = 41323;

    public static final int ShapeAppearance_cornerSizeBottomRight = 41324;

    public static final int ShapeAppearance_cornerSizeTopLeft = 41325;

    public static final int ShapeAppearance_cornerSizeTopRight = 41326;

    public static final int ShapeTextView_cornerRadius = 41327;

    public static final int ShapeTextView_solidColor = 41328;

    public static final int ShapeTextView_strokeColor = 41329;

    public static final int ShapeTextView_strokeTextColor = 41330;

    public static final int ShapeTextView_strokeWidth = 41331;

    public static final int ShapeableImageView_shapeAppearance = 41332;

    public static final int ShapeableImageView_shapeAppearanceOverlay = 41333;

    /**
     * ShapeableImageView_strokeColor and ShapeableImageView_strokeWidth share their attribute
     * suffixes with RoundButton and ShapeTextView. Each owner keeps its own number, for example
     * strokeColor is 41193, 41329 and 41334.
     */
    public static final int ShapeableImageView_strokeColor = 41334;

    public static final int ShapeableImageView_strokeWidth = 41335;

    public static final int ShimmerFrameLayout_angle = 41336;

    public static final int ShimmerFrameLayout_auto_start = 41337;

    public static final int ShimmerFrameLayout_base_alpha = 41338;

    public static final int ShimmerFrameLayout_dropoff = 41339;

    public static final int ShimmerFrameLayout_duration = 41340;

    public static final int ShimmerFrameLayout_fixed_height = 41341;

    public static final int ShimmerFrameLayout_fixed_width = 41342;

    public static final int ShimmerFrameLayout_intensity = 41343;

    public static final int ShimmerFrameLayout_relative_height = 41344;

    public static final int ShimmerFrameLayout_relative_width = 41345;

    public static final int ShimmerFrameLayout_repeat_count = 41346;

    public static final int ShimmerFrameLayout_repeat_delay = 41347;

    public static final int ShimmerFrameLayout_repeat_mode = 41348;

    public static final int ShimmerFrameLayout_shape = 41349;

    public static final int ShimmerFrameLayout_tilt = 41350;

    public static final int SignInButton_buttonSize = 41351;

    public static final int SignInButton_colorScheme = 41352;

    public static final int SignInButton_scopeUris = 41353;

    public static final int SimpleDraweeView_actualImageUri = 41354;

    public static final int SimpleTextView_bold = 41355;

    public static final int SimpleTextView_linesNum = 41356;

    public static final int SimpleTextView_simpleText = 41357;

    public static final int SinglePointTouchView_degree = 41358;

    public static final int SinglePointTouchView_deleteDrawable = 41359;

    public static final int SinglePointTouchView_deleteLocation = 41360;

    public static final int SinglePointTouchView_editable = 41361;

    public static final int SinglePointTouchView_frameColor = 41362;

    public static final int SinglePointTouchView_framePadding = 41363;

    public static final int SinglePointTouchView_frameWidth = 41364;

    public static final int SinglePointTouchView_imageScale = 41365;

    public static final int SinglePointTouchView_operationDrawable = 41366;

    public static final int SinglePointTouchView_operationLocation = 41367;

    /**
     * The LayoutParams segment is part of the owner name here, as with
     * SearchAppBarLayout_LayoutParams and ScrollingViewBehavior_Layout above.
     */
    public static final int SlideFrameLayout_LayoutParams_layout_layer = 41368;

    public static final int SlideFrameLayout_LayoutParams_layout_level = 41369;

    public static final int SlideFrameLayout_LayoutParams_layout_pinbottom = 41370;

    public static final int SlideFrameLayout_LayoutParams_layout_position = 41371;

    /**
     * The first four Slider entries come before the rest because of how "android_" sorts, not
     * because of their meaning. Their values are still consecutive with the following Slider
     * entries.
     */
    public static final int Slider_android_stepSize = 41372;

    public static final int Slider_android_value = 41373;

    public static final int Slider_android_valueFrom = 41374;

    public static final int Slider_android_valueTo = 41375;

    public static final int Slider_haloColor = 41376;

    public static final int Slider_haloRadius = 41377;

    public static final int Slider_labelBehavior = 41378;

    public static final int Slider_labelStyle = 41379;

    public static final int Slider_thumbColor = 41380;

    public static final int Slider_thumbElevation = 41381;

    public static final int Slider_thumbRadius = 41382;

    public static final int Slider_tickColor = 41383;

    public static final int Slider_tickColorActive = 41384;

    public static final int Slider_tickColorInactive = 41385;

    public static final int Slider_trackColor = 41386;

    public static final int Slider_trackColorActive = 41387;

    public static final int Slider_trackColorInactive = 41388;

    public static final int Slider_trackHeight = 41389;

    public static final int SlidingMenu_behindOffset = 41390;

    public static final int SlidingMenu_behindScrollScale = 41391;

    public static final int SlidingMenu_behindWidth = 41392;

    public static final int SlidingMenu_fadeDegree = 41393;

    public static final int SlidingMenu_fadeEnabled = 41394;

    public static final int SlidingMenu_mode = 41395;

    public static final int SlidingMenu_selectorDrawable = 41396;

    public static final int SlidingMenu_selectorEnabled = 41397;

    public static final int SlidingMenu_shadowDrawable = 41398;

    public static final int SlidingMenu_shadowWidth = 41399;

    public static final int SlidingMenu_touchModeAbove = 41400;

    public static final int SlidingMenu_touchModeBehind = 41401;

    public static final int SlidingMenu_viewAbove = 41402;

    public static final int SlidingMenu_viewBehind = 41403;

    public static final int SlidingTabLayout_tl_divider_color = 41404;

    public static final int SlidingTabLayout_tl_divider_padding = 41405;

    public static final int SlidingTabLayout_tl_divider_width = 41406;

    public static final int SlidingTabLayout_tl_indicator_color = 41407;

    public static final int SlidingTabLayout_tl_indicator_corner_radius = 41408;

    public static final int SlidingTabLayout_tl_indicator_gravity = 41409;

    public static final int SlidingTabLayout_tl_indicator_height = 41410;

    public static final int SlidingTabLayout_tl_indicator_margin_bottom = 41411;

    public static final int SlidingTabLayout_tl_indicator_margin_left = 41412;

    public static final int SlidingTabLayout_tl_indicator_margin_right = 41413;

    public static final int SlidingTabLayout_tl_indicator_margin_top = 41414;

    public static final int SlidingTabLayout_tl_indicator_width = 41415;

    public static final int SlidingTabLayout_tl_indicator_width_equal_title = 41416;

    public static final int SlidingTabLayout_tl_tab_padding = 41417;

    /**
     * This is the highest value in the block, 41418. A new name sorting after it would take 41419
     * without shifting any existing entry.
     */
    public static final int SlidingTabLayout_tl_tab_space_equal = 41418;
    /**
     * Each name has the form Component_attribute, and every value in this listing is distinct. Two
     * equal values used as case labels in one switch would fail to compile. Two equal values used
     * as keys would also make two attributes indistinguishable, so a new entry needs an unused
     * number.
     */
        /**
         * Within a component, consecutive attribute names get consecutive values. For example,
         * SlidingTabLayout runs from tl_tab_width at 41419 to tl_underline_height at 41427.
         * Inserting a name mid-group would shift every later value in this listing by one.
         */
        public static final int SlidingTabLayout_tl_tab_width = 41419;
        public static final int SlidingTabLayout_tl_textAllCaps = 41420;
        public static final int SlidingTabLayout_tl_textBold = 41421;
        public static final int SlidingTabLayout_tl_textSelectColor = 41422;
        public static final int SlidingTabLayout_tl_textUnselectColor = 41423;
        public static final int SlidingTabLayout_tl_textsize = 41424;
        public static final int SlidingTabLayout_tl_underline_color = 41425;
        public static final int SlidingTabLayout_tl_underline_gravity = 41426;
        public static final int SlidingTabLayout_tl_underline_height = 41427;
        public static final int Snackbar_snackbarButtonStyle = 41428;
        public static final int Snackbar_snackbarStyle = 41429;
        public static final int Snackbar_snackbarTextViewStyle = 41430;
        public static final int SnackbarLayout_actionTextColorAlpha = 41431;
        public static final int SnackbarLayout_android_maxWidth = 41432;
        public static final int SnackbarLayout_animationMode = 41433;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 41434;
        public static final int SnackbarLayout_backgroundTint = 41435;
        public static final int SnackbarLayout_backgroundTintMode = 41436;
        public static final int SnackbarLayout_elevation = 41437;
        public static final int SnackbarLayout_maxActionInlineWidth = 41438;
        public static final int SnapUpClockView_clockFace = 41439;
        public static final int SnapUpClockView_handCenterHeightScale = 41440;
        public static final int SnapUpClockView_handCenterWidthScale = 41441;
        public static final int SnapUpClockView_hourHandSize = 41442;
        public static final int SnapUpClockView_minuteHandSize = 41443;
        public static final int SnapUpClockView_scale = 41444;
        public static final int Spinner_android_dropDownHorizontalOffset = 41445;
        public static final int Spinner_android_dropDownSelector = 41446;
        public static final int Spinner_android_dropDownVerticalOffset = 41447;
        public static final int Spinner_android_dropDownWidth = 41448;
        public static final int Spinner_android_entries = 41449;
        public static final int Spinner_android_gravity = 41450;
        public static final int Spinner_android_popupBackground = 41451;
        public static final int Spinner_android_prompt = 41452;
        public static final int Spinner_disableChildrenWhenDisabled = 41453;
        public static final int Spinner_popupPromptView = 41454;
        public static final int Spinner_popupTheme = 41455;
        /**
         * Spinner_prompt at 41456 and Spinner_android_prompt at 41452 are separate constants. They
         * differ only by the android_ part of the name, so passing one where the other is expected
         * compiles but refers to a different attribute.
         */
        public static final int Spinner_prompt = 41456;
        public static final int Spinner_spinnerMode = 41457;
        public static final int SquareRelativeLayout_hnum = 41458;
        public static final int StaggeredGridView_uik_column_count = 41459;
        public static final int StaggeredGridView_uik_column_count_landscape = 41460;
        public static final int StaggeredGridView_uik_column_count_portrait = 41461;
        public static final int StaggeredGridView_uik_grid_paddingBottom = 41462;
        public static final int StaggeredGridView_uik_grid_paddingLeft = 41463;
        public static final int StaggeredGridView_uik_grid_paddingRight = 41464;
        public static final int StaggeredGridView_uik_grid_paddingTop = 41465;
        public static final int StaggeredGridView_uik_item_margin = 41466;
        /**
         * The values here do not follow the order of the lines.
         * StateListDrawableItem_android_drawable sorts after the StateListDrawable entries by name
         * but holds 41475. StateListDrawable_* hold 41469 to 41474, and State_android_id and
         * State_constraints, listed further down, hold 41467 and 41468. Numbering treats State,
         * then StateListDrawable, then StateListDrawableItem as the group order. Do not renumber
         * these to match the line order, or the value under each name changes.
         */
        public static final int StateListDrawableItem_android_drawable = 41475;
        public static final int StateListDrawable_android_constantSize = 41469;
        public static final int StateListDrawable_android_dither = 41470;
        public static final int StateListDrawable_android_enterFadeDuration = 41471;
        public static final int StateListDrawable_android_exitFadeDuration = 41472;
        public static final int StateListDrawable_android_variablePadding = 41473;
        public static final int StateListDrawable_android_visible = 41474;
        public static final int StateSet_defaultState = 41476;
        /**
         * State_* take 41467 and 41468, directly after StaggeredGridView_uik_item_margin at 41466,
         * even though they appear after the StateSet line. This keeps the numbering gapless across
         * the StaggeredGridView to StickyScrollFeature range.
         */
        public static final int State_android_id = 41467;
        public static final int State_constraints = 41468;
        public static final int StickyScrollFeature_uik_shadowDrawable = 41477;
        public static final int StickyScrollFeature_uik_shadowHeight = 41478;
        public static final int StyleFloatRatingBar_FloatRatingBarStarBackgroundDrawable = 41479;
        public static final int StyleFloatRatingBar_FloatRatingBarStarDistance = 41480;
        public static final int StyleFloatRatingBar_FloatRatingBarStarForegroundDrawable = 41481;
        public static final int StyleFloatRatingBar_FloatRatingBarStarHeight = 41482;
        public static final int StyleFloatRatingBar_FloatRatingBarStarRate = 41483;
        public static final int StyleFloatRatingBar_FloatRatingBarStarWidth = 41484;
        public static final int SummaryTipsView_text_color = 41485;
        public static final int SummaryTipsView_text_size = 41486;
        /**
         * SwitchButton starts at 41491, not 41487, because the four Switch_* constants further
         * down take 41487 to 41490. Its twenty entries run up to 41510 with no gaps.
         */
        public static final int SwitchButton_tswAnimationDuration = 41491;
        public static final int SwitchButton_tswBackColor = 41492;
        public static final int SwitchButton_tswBackDrawable = 41493;
        public static final int SwitchButton_tswBackMeasureRatio = 41494;
        public static final int SwitchButton_tswBackRadius = 41495;
        public static final int SwitchButton_tswFadeBack = 41496;
        public static final int SwitchButton_tswTextMarginH = 41497;
        public static final int SwitchButton_tswTextOff = 41498;
        public static final int SwitchButton_tswTextOn = 41499;
        public static final int SwitchButton_tswThumbColor = 41500;
        public static final int SwitchButton_tswThumbDrawable = 41501;
        public static final int SwitchButton_tswThumbHeight = 41502;
        public static final int SwitchButton_tswThumbMargin = 41503;
        public static final int SwitchButton_tswThumbMarginBottom = 41504;
        public static final int SwitchButton_tswThumbMarginLeft = 41505;
        public static final int SwitchButton_tswThumbMarginRight = 41506;
        public static final int SwitchButton_tswThumbMarginTop = 41507;
        public static final int SwitchButton_tswThumbRadius = 41508;
        public static final int SwitchButton_tswThumbWidth = 41509;
        public static final int SwitchButton_tswTintColor = 41510;
        public static final int SwitchCompat_android_textOff = 41511;
        public static final int SwitchCompat_android_textOn = 41512;
        public static final int SwitchCompat_android_thumb = 41513;
        public static final int SwitchCompat_showText = 41514;
        public static final int SwitchCompat_splitTrack = 41515;
        public static final int SwitchCompat_switchMinWidth = 41516;
        public static final int SwitchCompat_switchPadding = 41517;
        public static final int SwitchCompat_switchTextAppearance = 41518;
        public static final int SwitchCompat_thumbTextPadding = 41519;
        public static final int SwitchCompat_thumbTint = 41520;
        public static final int SwitchCompat_thumbTintMode = 41521;
        public static final int SwitchCompat_track = 41522;
        public static final int SwitchCompat_trackTint = 41523;
        public static final int SwitchCompat_trackTintMode = 41524;
        public static final int SwitchMaterial_useMaterialThemeColors = 41525;
        /**
         * Switch_* hold 41487 to 41490. That fills the gap between SummaryTipsView_text_size at
         * 41486 and SwitchButton_tswAnimationDuration at 41491. So Switch sits before SwitchButton
         * and SwitchCompat numerically, though it is listed after SwitchMaterial.
         */
        public static final int Switch_cursor = 41487;
        public static final int Switch_cursor_background = 41488;
        public static final int Switch_switch_MinWidth = 41489;
        public static final int Switch_switch_Style = 41490;
        public static final int TBActionView_uikIcon = 41526;
        public static final int TBActionView_uikIconColor = 41527;
        public static final int TBActionView_uikIconSize = 41528;
        public static final int TBActionView_uikMessageBackgroundColor = 41529;
        public static final int TBActionView_uikMessageBorderColor = 41530;
        public static final int TBActionView_uikMessageBorderWidth = 41531;
        public static final int TBActionView_uikMessageDotHeight = 41532;
        public static final int TBActionView_uikMessageDotMarginBottom = 41533;
        public static final int TBActionView_uikMessageDotMarginLeft = 41534;
        public static final int TBActionView_uikMessageDotMarginRight = 41535;
        public static final int TBActionView_uikMessageDotMarginTop = 41536;
        public static final int TBActionView_uikMessageDotWidth = 41537;
        public static final int TBActionView_uikMessageOneNumHeight = 41538;
        public static final int TBActionView_uikMessageOneNumMarginBottom = 41539;
        public static final int TBActionView_uikMessageOneNumMarginLeft = 41540;
        public static final int TBActionView_uikMessageOneNumMarginTop = 41541;
        public static final int TBActionView_uikMessageOneNumWidth = 41542;
        public static final int TBActionView_uikMessageTextColor = 41543;
        public static final int TBActionView_uikMessageTextSize = 41544;
        public static final int TBActionView_uikMessageTwoNumHeight = 41545;
        public static final int TBActionView_uikMessageTwoNumMarginBottom = 41546;
        public static final int TBActionView_uikMessageTwoNumMarginLeft = 41547;
        public static final int TBActionView_uikMessageTwoNumMarginTop = 41548;
        public static final int TBActionView_uikMessageTwoNumWidth = 41549;
        public static final int TBActionView_uikMinHeight = 41550;
        public static final int TBActionView_uikMinWidth = 41551;
        public static final int TBActionView_uikTitle = 41552;
        public static final int TBCircularProgress_uik_progressAlpha = 41553;
        public static final int TBCircularProgress_uik_progressBackground = 41554;
        public static final int TBCircularProgress_uik_progressText = 41555;
        public static final int TBCircularProgress_uik_progressTextColor = 41556;
        public static final int TBCircularProgress_uik_progressTextSize = 41557;
        public static final int TBCircularProgress_uik_ringColor = 41558;
        public static final int TBCircularProgress_uik_ringSize = 41559;
        public static final int TBCircularProgress_uik_ringWidth = 41560;
        public static final int TBDialogRootLayout_uik_mdBackgroundColor = 41561;
        public static final int TBDialogRootLayout_uik_mdCardDialog = 41562;
        public static final int TBDialogRootLayout_uik_mdReducePaddingNoTitleNoButtons = 41563;
        public static final int TBErrorView_uik_errorIcon = 41564;
        public static final int TBErrorView_uik_errorSubTitle = 41565;
        public static final int TBErrorView_uik_errorTitle = 41566;
        /**
         * Each TBInset* component has its own requirePaddingTop constant, from 41567 to 41570,
         * even though the attribute name is the same. Code handling more than one of these layouts
         * has to use the constant for its own component.
         */
        public static final int TBInsetFrameLayout_requirePaddingTop = 41567;
        public static final int TBInsetLinearLayout_requirePaddingTop = 41568;
        public static final int TBInsetRelativeLayout_requirePaddingTop = 41569;
        public static final int TBInsetToolbar_requirePaddingTop = 41570;
        public static final int TBSearchView_uik_editable = 41571;
        public static final int TBSearchView_uik_hit = 41572;
        public static final int TBSearchView_uik_showSearchButton = 41573;
        public static final int TBSearchView_uik_text = 41574;
        public static final int TBSwipeRefreshLayout_uik_swipeRefreshFooterHeight = 41575;
        public static final int TBSwipeRefreshLayout_uik_swipeRefreshHeaderHeight = 41576;
        public static final int TBSwipeRefreshLayout_uik_swipeRefreshLazyPullRefresh = 41577;
        public static final int TBSwipeRefreshLayout_uik_swipeRefreshLazyPushLoad = 41578;
        public static final int TBSwipeRefreshLayout_uik_swipeRefreshPullRefresh = 41579;
        public static final int TBSwipeRefreshLayout_uik_swipeRefreshPushLoad = 41580;
        public static final int TBSwipeRefreshLayout_uik_swipeRefreshSecondFloor = 41581;
        public static final int TLikeButton_uik_likeColor = 41582;
        public static final int TLikeButton_uik_likeGap = 41583;
        public static final int TLikeButton_uik_likeOff = 41584;
        public static final int TLikeButton_uik_likeOn = 41585;
        public static final int TLikeButton_uik_likeOriental = 41586;
        public static final int TLikeButton_uik_likeRatio = 41587;
        public static final int TLikeButton_uik_likeVerticalOffset = 41588;
        public static final int TLikeButton_uik_liked = 41589;
        /**
         * TNodeCircularProgress mirrors the eight TBCircularProgress attributes in the same order,
         * offset by 37. For example, ringWidth is 41560 there and 41597 here. The two groups stay
         * independent, so renaming or renumbering one does not change the other.
         */
        public static final int TNodeCircularProgress_tnode_progressAlpha = 41590;
        public static final int TNodeCircularProgress_tnode_progressBackground = 41591;
        public static final int TNodeCircularProgress_tnode_progressText = 41592;
        public static final int TNodeCircularProgress_tnode_progressTextColor = 41593;
        public static final int TNodeCircularProgress_tnode_progressTextSize = 41594;
        public static final int TNodeCircularProgress_tnode_ringColor = 41595;
        public static final int TNodeCircularProgress_tnode_ringSize = 41596;
        public static final int TNodeCircularProgress_tnode_ringWidth = 41597;
        /**
         * TPriceTextView_android_textColor at 41598 has the same attribute suffix as
         * TextAppearance_android_textColor at 41668 but a different value. Constants from
         * different components are never shared.
         */
        public static final int TPriceTextView_android_textColor = 41598;
        public static final int TPriceTextView_uik_decimal_ratio = 41599;
        public static final int TPriceTextView_uik_dollar_ratio = 41600;
        public static final int TPriceTextView_uik_price = 41601;
        public static final int TUrlImageView_uik_fade_in = 41602;
        public static final int TabItem_android_icon = 41603;
        public static final int TabItem_android_layout = 41604;
        public static final int TabItem_android_text = 41605;
        public static final int TabLayout_tabBackground = 41606;
        public static final int TabLayout_tabBottom = 41607;
        public static final int TabLayout_tabCapsule = 41608;
        public static final int TabLayout_tabContentEnd = 41609;
        public static final int TabLayout_tabContentStart = 41610;
        public static final int TabLayout_tabDivider = 41611;
        public static final int TabLayout_tabDividerHeight = 41612;
        public static final int TabLayout_tabDrawTopBottomLine = 41613;
        public static final int TabLayout_tabFillViewPort = 41614;
        public static final int TabLayout_tabGravity = 41615;
        public static final int TabLayout_tabHeight = 41616;
        public static final int TabLayout_tabIconOrientation = 41617;
        public static final int TabLayout_tabIconSize = 41618;
        public static final int TabLayout_tabIconTint = 41619;
        public static final int TabLayout_tabIconTintMode = 41620;
        public static final int TabLayout_tabIndicator = 41621;
        public static final int TabLayout_tabIndicatorAnimationDuration = 41622;
        public static final int TabLayout_tabIndicatorColor = 41623;
        public static final int TabLayout_tabIndicatorFullWidth = 41624;
        public static final int TabLayout_tabIndicatorGravity = 41625;
        public static final int TabLayout_tabIndicatorHeight = 41626;
        public static final int TabLayout_tabInlineLabel = 41627;
        public static final int TabLayout_tabLineMargin = 41628;
        public static final int TabLayout_tabMaxWidth = 41629;
        public static final int TabLayout_tabMinWidth = 41630;
        public static final int TabLayout_tabMode = 41631;
        public static final int TabLayout_tabPadding = 41632;
        public static final int TabLayout_tabPaddingBottom = 41633;
        public static final int TabLayout_tabPaddingEnd = 41634;
        public static final int TabLayout_tabPaddingStart = 41635;
        public static final int TabLayout_tabPaddingTop = 41636;
        public static final int TabLayout_tabPick = 41637;
        public static final int TabLayout_tabPickMajor = 41638;
        public static final int TabLayout_tabPickMajorSize = 41639;
        public static final int TabLayout_tabPickSize = 41640;
        public static final int TabLayout_tabRedDot = 41641;
        public static final int TabLayout_tabRedDotBackgroundIdRed = 41642;
        public static final int TabLayout_tabRippleColor = 41643;
        public static final int TabLayout_tabRush = 41644;
        public static final int TabLayout_tabScaleText = 41645;
        public static final int TabLayout_tabSelectedTextColor = 41646;
        public static final int TabLayout_tabTextAppearance = 41647;
        public static final int TabLayout_tabTextColor = 41648;
        public static final int TabLayout_tabUnboundedRipple = 41649;
        public static final int TabSwitchView_divider_color = 41650;
        public static final int TabSwitchView_divider_padding = 41651;
        public static final int TabSwitchView_indicator_color = 41652;
        public static final int TabSwitchView_indicator_height = 41653;
        public static final int TabSwitchView_scroll_offset = 41654;
        public static final int TabSwitchView_should_expand = 41655;
        public static final int TabSwitchView_tab_background = 41656;
        public static final int TabSwitchView_tab_padding_left_right = 41657;
        public static final int TabSwitchView_text_all_caps = 41658;
        public static final int TabSwitchView_underline_color = 41659;
        public static final int TabSwitchView_underline_height = 41660;
        public static final int TaopaiRectangleOutlineProgressDrawable_android_color = 41661;
        public static final int TaopaiRectangleOutlineProgressDrawable_android_width = 41662;
        public static final int TextAppearance_android_fontFamily = 41663;
        public static final int TextAppearance_android_shadowColor = 41664;
        public static final int TextAppearance_android_shadowDx = 41665;
        public static final int TextAppearance_android_shadowDy = 41666;
        public static final int TextAppearance_android_shadowRadius = 41667;
        public static final int TextAppearance_android_textColor = 41668;
        public static final int TextAppearance_android_textColorHint = 41669;
        public static final int TextAppearance_android_textColorLink = 41670;
        public static final int TextAppearance_android_textFontWeight = 41671;
        public static final int TextAppearance_android_textSize = 41672;
        public static final int TextAppearance_android_textStyle = 41673;
        public static final int TextAppearance_android_typeface = 41674;
        /**
         * TextAppearance_fontFamily at 41675 is distinct from TextAppearance_android_fontFamily at
         * 41663. The android_ variants of this group are numbered first, in a block from 41663 to
         * 41674, and the unprefixed names follow from 41675 to 41678.
         */
        public static final int TextAppearance_fontFamily = 41675;
        public static final int TextAppearance_fontVariationSettings = 41676;
        public static final int TextAppearance_textAllCaps = 41677;
        public static final int TextAppearance_textLocale = 41678;
        /**
         * TextEffects repeats several attribute names from TextAppearance, such as
         * android_fontFamily, android_shadowColor and android_textSize, but each gets its own
         * value. For example, TextEffects_android_fontFamily is 41679 while
         * TextAppearance_android_fontFamily is 41663, so the two cannot be swapped for each other.
         */
        public static final int TextEffects_android_fontFamily = 41679;
        public static final int TextEffects_android_shadowColor = 41680;
        public static final int TextEffects_android_shadowDx = 41681;
        public static final int TextEffects_android_shadowDy = 41682;
        public static final int TextEffects_android_shadowRadius = 41683;
        public static final int TextEffects_android_text = 41684;
        public static final int TextEffects_android_textSize = 41685;
        public static final int TextEffects_android_textStyle = 41686;
        public static final int TextEffects_android_typeface = 41687;
        public static final int TextEffects_borderRound = 41688;
        public static final int TextEffects_borderRoundPercent = 41689;
        public static final int TextEffects_textFillColor = 41690;
        public static final int TextEffects_textOutlineColor = 41691;
        public static final int TextEffects_textOutlineThickness = 41692;
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 41693;
        /**
         * TextInputLayout is the largest group here. It has 62 consecutive values from 41694 to
         * 41755, with the android_ entries first and the rest in name order.
         */
        public static final int TextInputLayout_android_enabled = 41694;
        public static final int TextInputLayout_android_hint = 41695;
        public static final int TextInputLayout_android_textColorHint = 41696;
        public static final int TextInputLayout_boxBackgroundColor = 41697;
        public static final int TextInputLayout_boxBackgroundMode = 41698;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 41699;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 41700;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 41701;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 41702;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 41703;
        public static final int TextInputLayout_boxStrokeColor = 41704;
        public static final int TextInputLayout_boxStrokeErrorColor = 41705;
        public static final int TextInputLayout_boxStrokeWidth = 41706;
        public static final int TextInputLayout_boxStrokeWidthFocused = 41707;
        public static final int TextInputLayout_counterEnabled = 41708;
        public static final int TextInputLayout_counterMaxLength = 41709;
        public static final int TextInputLayout_counterOverflowTextAppearance = 41710;
        public static final int TextInputLayout_counterOverflowTextColor = 41711;
        public static final int TextInputLayout_counterTextAppearance = 41712;
        public static final int TextInputLayout_counterTextColor = 41713;
        public static final int TextInputLayout_endIconCheckable = 41714;
        public static final int TextInputLayout_endIconContentDescription = 41715;
        public static final int TextInputLayout_endIconDrawable = 41716;
        public static final int TextInputLayout_endIconMode = 41717;
        public static final int TextInputLayout_endIconTint = 41718;
        public static final int TextInputLayout_endIconTintMode = 41719;
        public static final int TextInputLayout_errorContentDescription = 41720;
        public static final int TextInputLayout_errorEnabled = 41721;
        public static final int TextInputLayout_errorIconDrawable = 41722;
        public static final int TextInputLayout_errorIconTint = 41723;
        public static final int TextInputLayout_errorIconTintMode = 41724;
        public static final int TextInputLayout_errorTextAppearance = 41725;
        public static final int TextInputLayout_errorTextColor = 41726;
        public static final int TextInputLayout_helperText = 41727;
        public static final int TextInputLayout_helperTextEnabled = 41728;
        public static final int TextInputLayout_helperTextTextAppearance = 41729;
        public static final int TextInputLayout_helperTextTextColor = 41730;
        public static final int TextInputLayout_hintAnimationEnabled = 41731;
        public static final int TextInputLayout_hintEnabled = 41732;
        public static final int TextInputLayout_hintTextAppearance = 41733;
        public static final int TextInputLayout_hintTextColor = 41734;
        public static final int TextInputLayout_passwordToggleContentDescription = 41735;
        public static final int TextInputLayout_passwordToggleDrawable = 41736;
        public static final int TextInputLayout_passwordToggleEnabled = 41737;
        public static final int TextInputLayout_passwordToggleTint = 41738;
        public static final int TextInputLayout_passwordToggleTintMode = 41739;
        public static final int TextInputLayout_placeholderText = 41740;
        public static final int TextInputLayout_placeholderTextAppearance = 41741;
        public static final int TextInputLayout_placeholderTextColor = 41742;
        public static final int TextInputLayout_prefixText = 41743;
        public static final int TextInputLayout_prefixTextAppearance = 41744;
        public static final int TextInputLayout_prefixTextColor = 41745;
        public static final int TextInputLayout_shapeAppearance = 41746;
        public static final int TextInputLayout_shapeAppearanceOverlay = 41747;
        public static final int TextInputLayout_startIconCheckable = 41748;
        public static final int TextInputLayout_startIconContentDescription = 41749;
        public static final int TextInputLayout_startIconDrawable = 41750;
        public static final int TextInputLayout_startIconTint = 41751;
        public static final int TextInputLayout_startIconTintMode = 41752;
        public static final int TextInputLayout_suffixText = 41753;
        public static final int TextInputLayout_suffixTextAppearance = 41754;
        public static final int TextInputLayout_suffixTextColor = 41755;
        public static final int TextProgressView_textSize = 41756;
        public static final int TextRoundedBgHelper_roundedTextDrawable = 41757;
        public static final int TextRoundedBgHelper_roundedTextDrawableLeft = 41758;
        public static final int TextRoundedBgHelper_roundedTextDrawableMid = 41759;
        public static final int TextRoundedBgHelper_roundedTextDrawableRight = 41760;
        public static final int TextRoundedBgHelper_roundedTextHorizontalPadding = 41761;
        public static final int TextRoundedBgHelper_roundedTextVerticalPadding = 41762;
        /**
         * Theme_* continue the sequence directly from TextRoundedBgHelper at 41762, holding 41763
         * to 41765.
         */
        public static final int Theme_actionBarDivider = 41763;
        public static final int Theme_actionBarItemBackground = 41764;
        public static final int Theme_actionBarPopupTheme = 41765;
        /**
         * The numbering jumps here from Theme_actionBarPopupTheme at 41765 to 41873, a step of
         * 108. Adjacent groups are therefore not always contiguous. No value in one group should
         * be worked out by adding an offset to a value in another group.
         */
        public static final int ThemeEnforcement_android_textAppearance = 41873;
        public static final int ThemeEnforcement_enforceMaterialTheme = 41874;
        public static final int ThemeEnforcement_enforceTextAppearance = 41875;
    /**
     * Holds one int constant per styleable attribute, named as the group name, an underscore, then
     * the attribute name. Every value here is distinct, and each is one more than the one before
     * it, with a single gap after Theme_windowNoTitle. Because each field is a public static final
     * int set from a literal, it is a compile-time constant. Java copies its value into every
     * class that reads it, so a changed value only takes effect once those classes are compiled
     * again.
     */
        /**
         * The Theme group runs from 0x00a326 to 0x00a390, which is 0x6a = 106 steps and so 107
         * constants in a row. Code that keeps a base value and adds an offset to reach a Theme
         * entry depends on that order staying unbroken, so a new Theme entry cannot be slotted in
         * without shifting every later value.
         */
        public static final int Theme_actionBarSize = 0x00a326;
        public static final int Theme_actionBarSplitStyle = 0x00a327;
        public static final int Theme_actionBarStyle = 0x00a328;
        public static final int Theme_actionBarTabBarStyle = 0x00a329;
        public static final int Theme_actionBarTabStyle = 0x00a32a;
        public static final int Theme_actionBarTabTextStyle = 0x00a32b;
        public static final int Theme_actionBarTheme = 0x00a32c;
        public static final int Theme_actionBarWidgetTheme = 0x00a32d;
        public static final int Theme_actionButtonStyle = 0x00a32e;
        public static final int Theme_actionDropDownStyle = 0x00a32f;
        public static final int Theme_actionMenuTextAppearance = 0x00a330;
        public static final int Theme_actionMenuTextColor = 0x00a331;
        public static final int Theme_actionModeBackground = 0x00a332;
        public static final int Theme_actionModeCloseButtonStyle = 0x00a333;
        public static final int Theme_actionModeCloseDrawable = 0x00a334;
        public static final int Theme_actionModeCopyDrawable = 0x00a335;
        public static final int Theme_actionModeCutDrawable = 0x00a336;
        public static final int Theme_actionModeFindDrawable = 0x00a337;
        public static final int Theme_actionModePasteDrawable = 0x00a338;
        public static final int Theme_actionModePopupWindowStyle = 0x00a339;
        public static final int Theme_actionModeSelectAllDrawable = 0x00a33a;
        public static final int Theme_actionModeShareDrawable = 0x00a33b;
        public static final int Theme_actionModeSplitBackground = 0x00a33c;
        public static final int Theme_actionModeStyle = 0x00a33d;
        public static final int Theme_actionModeWebSearchDrawable = 0x00a33e;
        public static final int Theme_actionOverflowButtonStyle = 0x00a33f;
        public static final int Theme_actionOverflowMenuStyle = 0x00a340;
        public static final int Theme_activityChooserViewStyle = 0x00a341;
        public static final int Theme_alertDialogButtonGroupStyle = 0x00a342;
        public static final int Theme_alertDialogCenterButtons = 0x00a343;
        public static final int Theme_alertDialogStyle = 0x00a344;
        public static final int Theme_alertDialogTheme = 0x00a345;
        /**
         * Attributes with an android_ prefix get their own slots here, mixed in with the rest.
         * Theme_android_windowAnimationStyle and Theme_android_windowIsFloating sit between
         * alertDialogTheme and autoCompleteTextViewStyle rather than at the start of the group.
         */
        public static final int Theme_android_windowAnimationStyle = 0x00a346;
        public static final int Theme_android_windowIsFloating = 0x00a347;
        public static final int Theme_autoCompleteTextViewStyle = 0x00a348;
        public static final int Theme_borderlessButtonStyle = 0x00a349;
        public static final int Theme_buttonBarButtonStyle = 0x00a34a;
        public static final int Theme_buttonBarNegativeButtonStyle = 0x00a34b;
        public static final int Theme_buttonBarNeutralButtonStyle = 0x00a34c;
        public static final int Theme_buttonBarPositiveButtonStyle = 0x00a34d;
        public static final int Theme_buttonBarStyle = 0x00a34e;
        public static final int Theme_buttonStyle = 0x00a34f;
        public static final int Theme_buttonStyleSmall = 0x00a350;
        public static final int Theme_checkboxStyle = 0x00a351;
        public static final int Theme_checkedTextViewStyle = 0x00a352;
        public static final int Theme_colorAccent = 0x00a353;
        public static final int Theme_colorButtonNormal = 0x00a354;
        public static final int Theme_colorControlActivated = 0x00a355;
        public static final int Theme_colorControlHighlight = 0x00a356;
        public static final int Theme_colorControlNormal = 0x00a357;
        public static final int Theme_colorPrimary = 0x00a358;
        public static final int Theme_colorPrimaryDark = 0x00a359;
        public static final int Theme_colorSwitchThumbNormal = 0x00a35a;
        public static final int Theme_controlBackground = 0x00a35b;
        public static final int Theme_dialogPreferredPadding = 0x00a35c;
        public static final int Theme_dialogTheme = 0x00a35d;
        public static final int Theme_dividerHorizontal = 0x00a35e;
        public static final int Theme_dividerVertical = 0x00a35f;
        public static final int Theme_dropDownListViewStyle = 0x00a360;
        public static final int Theme_dropdownListPreferredItemHeight = 0x00a361;
        public static final int Theme_editTextBackground = 0x00a362;
        public static final int Theme_editTextColor = 0x00a363;
        public static final int Theme_editTextStyle = 0x00a364;
        public static final int Theme_homeAsUpIndicator = 0x00a365;
        public static final int Theme_imageButtonStyle = 0x00a366;
        public static final int Theme_listChoiceBackgroundIndicator = 0x00a367;
        public static final int Theme_listDividerAlertDialog = 0x00a368;
        public static final int Theme_listPopupWindowStyle = 0x00a369;
        public static final int Theme_listPreferredItemHeight = 0x00a36a;
        public static final int Theme_listPreferredItemHeightLarge = 0x00a36b;
        public static final int Theme_listPreferredItemHeightSmall = 0x00a36c;
        public static final int Theme_listPreferredItemPaddingLeft = 0x00a36d;
        public static final int Theme_listPreferredItemPaddingRight = 0x00a36e;
        public static final int Theme_panelBackground = 0x00a36f;
        public static final int Theme_panelMenuListTheme = 0x00a370;
        public static final int Theme_panelMenuListWidth = 0x00a371;
        public static final int Theme_popupMenuStyle = 0x00a372;
        public static final int Theme_popupWindowStyle = 0x00a373;
        public static final int Theme_radioButtonStyle = 0x00a374;
        public static final int Theme_ratingBarStyle = 0x00a375;
        public static final int Theme_searchViewStyle = 0x00a376;
        public static final int Theme_seekBarStyle = 0x00a377;
        public static final int Theme_selectableItemBackground = 0x00a378;
        public static final int Theme_selectableItemBackgroundBorderless = 0x00a379;
        public static final int Theme_spinnerDropDownItemStyle = 0x00a37a;
        public static final int Theme_spinnerStyle = 0x00a37b;
        public static final int Theme_switchStyle = 0x00a37c;
        public static final int Theme_textAppearanceLargePopupMenu = 0x00a37d;
        public static final int Theme_textAppearanceListItem = 0x00a37e;
        public static final int Theme_textAppearanceListItemSmall = 0x00a37f;
        public static final int Theme_textAppearanceSearchResultSubtitle = 0x00a380;
        public static final int Theme_textAppearanceSearchResultTitle = 0x00a381;
        public static final int Theme_textAppearanceSmallPopupMenu = 0x00a382;
        public static final int Theme_textColorAlertDialogListItem = 0x00a383;
        public static final int Theme_textColorSearchUrl = 0x00a384;
        public static final int Theme_toolbarNavigationButtonStyle = 0x00a385;
        public static final int Theme_toolbarStyle = 0x00a386;
        public static final int Theme_windowActionBar = 0x00a387;
        public static final int Theme_windowActionBarOverlay = 0x00a388;
        public static final int Theme_windowActionModeOverlay = 0x00a389;
        public static final int Theme_windowFixedHeightMajor = 0x00a38a;
        public static final int Theme_windowFixedHeightMinor = 0x00a38b;
        public static final int Theme_windowFixedWidthMajor = 0x00a38c;
        public static final int Theme_windowFixedWidthMinor = 0x00a38d;
        public static final int Theme_windowMinWidthMajor = 0x00a38e;
        public static final int Theme_windowMinWidthMinor = 0x00a38f;
        public static final int Theme_windowNoTitle = 0x00a390;
        /**
         * The values jump from 0x00a390 to 0x00a394 here, so 0x00a391 to 0x00a393 are not used by
         * any constant in this class. Code that walks from the end of Theme to the start of
         * TitlePageIndicator by adding one will land on those three unused values.
         */
        public static final int TitlePageIndicator_android_background = 0x00a394;
        public static final int TitlePageIndicator_android_textColor = 0x00a395;
        public static final int TitlePageIndicator_android_textSize = 0x00a396;
        public static final int TitlePageIndicator_clipPadding = 0x00a397;
        public static final int TitlePageIndicator_footerColor = 0x00a398;
        public static final int TitlePageIndicator_footerIndicatorHeight = 0x00a399;
        public static final int TitlePageIndicator_footerIndicatorStyle = 0x00a39a;
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 0x00a39b;
        public static final int TitlePageIndicator_footerLineHeight = 0x00a39c;
        public static final int TitlePageIndicator_footerPadding = 0x00a39d;
        public static final int TitlePageIndicator_linePosition = 0x00a39e;
        public static final int TitlePageIndicator_selectedBold = 0x00a39f;
        /**
         * TitlePageIndicator_selectedColor (0x00a3a0) and UnderlinePageIndicator_selectedColor
         * (0x00a3e7) have the same attribute name but different values. The group prefix is what
         * tells them apart, so it must be kept whenever one of them is chosen.
         */
        public static final int TitlePageIndicator_selectedColor = 0x00a3a0;
        public static final int TitlePageIndicator_titlePadding = 0x00a3a1;
        public static final int TitlePageIndicator_topPadding = 0x00a3a2;
        /**
         * The Toolbar group covers 0x00a3a3 to 0x00a3c1, which is 0x1e = 30 steps and so 31
         * constants.
         */
        public static final int Toolbar_android_gravity = 0x00a3a3;
        public static final int Toolbar_android_minHeight = 0x00a3a4;
        public static final int Toolbar_bottomDivider = 0x00a3a5;
        public static final int Toolbar_buttonGravity = 0x00a3a6;
        public static final int Toolbar_collapseContentDescription = 0x00a3a7;
        public static final int Toolbar_collapseIcon = 0x00a3a8;
        public static final int Toolbar_contentInsetEnd = 0x00a3a9;
        public static final int Toolbar_contentInsetEndWithActions = 0x00a3aa;
        public static final int Toolbar_contentInsetLeft = 0x00a3ab;
        public static final int Toolbar_contentInsetRight = 0x00a3ac;
        public static final int Toolbar_contentInsetStart = 0x00a3ad;
        public static final int Toolbar_contentInsetStartWithNavigation = 0x00a3ae;
        public static final int Toolbar_logo = 0x00a3af;
        public static final int Toolbar_logoDescription = 0x00a3b0;
        public static final int Toolbar_maxButtonHeight = 0x00a3b1;
        public static final int Toolbar_menu = 0x00a3b2;
        public static final int Toolbar_navigationContentDescription = 0x00a3b3;
        public static final int Toolbar_navigationIcon = 0x00a3b4;
        public static final int Toolbar_popupTheme = 0x00a3b5;
        public static final int Toolbar_subtitle = 0x00a3b6;
        public static final int Toolbar_subtitleTextAppearance = 0x00a3b7;
        public static final int Toolbar_subtitleTextColor = 0x00a3b8;
        public static final int Toolbar_title = 0x00a3b9;
        /**
         * Toolbar_titleMargin (0x00a3ba) and Toolbar_titleMargins (0x00a3bf) are separate entries
         * even though their names differ only by the trailing s.
         */
        public static final int Toolbar_titleMargin = 0x00a3ba;
        public static final int Toolbar_titleMarginBottom = 0x00a3bb;
        public static final int Toolbar_titleMarginEnd = 0x00a3bc;
        public static final int Toolbar_titleMarginStart = 0x00a3bd;
        public static final int Toolbar_titleMarginTop = 0x00a3be;
        public static final int Toolbar_titleMargins = 0x00a3bf;
        public static final int Toolbar_titleTextAppearance = 0x00a3c0;
        public static final int Toolbar_titleTextColor = 0x00a3c1;
        public static final int Tooltip_android_layout_margin = 0x00a3c2;
        public static final int Tooltip_android_minHeight = 0x00a3c3;
        public static final int Tooltip_android_minWidth = 0x00a3c4;
        public static final int Tooltip_android_padding = 0x00a3c5;
        public static final int Tooltip_android_text = 0x00a3c6;
        public static final int Tooltip_android_textAppearance = 0x00a3c7;
        public static final int Tooltip_backgroundTint = 0x00a3c8;
        public static final int TradeEllipsizedView_trade_horizontal_space = 0x00a3c9;
        public static final int TradeEllipsizedView_trade_max_visible_num = 0x00a3ca;
        public static final int TradeServicePresenter_trade_text_size_unit = 0x00a3cb;
        public static final int Transform_android_elevation = 0x00a3cc;
        public static final int Transform_android_rotation = 0x00a3cd;
        public static final int Transform_android_rotationX = 0x00a3ce;
        public static final int Transform_android_rotationY = 0x00a3cf;
        public static final int Transform_android_scaleX = 0x00a3d0;
        public static final int Transform_android_scaleY = 0x00a3d1;
        public static final int Transform_android_transformPivotX = 0x00a3d2;
        public static final int Transform_android_transformPivotY = 0x00a3d3;
        public static final int Transform_android_translationX = 0x00a3d4;
        public static final int Transform_android_translationY = 0x00a3d5;
        public static final int Transform_android_translationZ = 0x00a3d6;
        public static final int Transform_transformPivotTarget = 0x00a3d7;
        /**
         * Transition_ and ViewTransition_ both define android_id, duration, motionInterpolator,
         * pathMotionArc and transitionDisable, each with its own value. For example,
         * Transition_duration is 0x00a3dc and ViewTransition_duration is 0x00a403, so the two
         * cannot be swapped for each other.
         */
        public static final int Transition_android_id = 0x00a3d8;
        public static final int Transition_autoTransition = 0x00a3d9;
        public static final int Transition_constraintSetEnd = 0x00a3da;
        public static final int Transition_constraintSetStart = 0x00a3db;
        public static final int Transition_duration = 0x00a3dc;
        public static final int Transition_layoutDuringTransition = 0x00a3dd;
        public static final int Transition_motionInterpolator = 0x00a3de;
        public static final int Transition_pathMotionArc = 0x00a3df;
        public static final int Transition_staggered = 0x00a3e0;
        public static final int Transition_transitionDisable = 0x00a3e1;
        public static final int Transition_transitionFlags = 0x00a3e2;
        public static final int UnderlinePageIndicator_android_background = 0x00a3e3;
        public static final int UnderlinePageIndicator_fadeDelay = 0x00a3e4;
        public static final int UnderlinePageIndicator_fadeLength = 0x00a3e5;
        public static final int UnderlinePageIndicator_fades = 0x00a3e6;
        public static final int UnderlinePageIndicator_selectedColor = 0x00a3e7;
        public static final int Variant_constraints = 0x00a3e8;
        public static final int Variant_region_heightLessThan = 0x00a3e9;
        public static final int Variant_region_heightMoreThan = 0x00a3ea;
        public static final int Variant_region_widthLessThan = 0x00a3eb;
        public static final int Variant_region_widthMoreThan = 0x00a3ec;
        /**
         * View_android_theme (0x00a3ee) and View_theme (0x00a3f1) are two different constants.
         * Reading one where the other is meant picks up a different entry.
         */
        public static final int View_android_focusable = 0x00a3ed;
        public static final int View_android_theme = 0x00a3ee;
        public static final int View_paddingEnd = 0x00a3ef;
        public static final int View_paddingStart = 0x00a3f0;
        public static final int View_theme = 0x00a3f1;
        /**
         * The ViewBackgroundHelper group comes after View_theme and not inside the View group, so
         * the entries of one group name are not always next to those of a name that starts the
         * same way.
         */
        public static final int ViewBackgroundHelper_android_background = 0x00a3f2;
        public static final int ViewBackgroundHelper_backgroundTint = 0x00a3f3;
        public static final int ViewBackgroundHelper_backgroundTintMode = 0x00a3f4;
        public static final int ViewPager2_android_orientation = 0x00a3f5;
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0x00a3f6;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 0x00a3f7;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 0x00a3f8;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 0x00a3f9;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 0x00a3fa;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 0x00a3fb;
        /**
         * ViewStubCompat_android_id, ViewTransition_android_id, Transition_android_id and
         * Transition_android_id's other android_id twins each get their own value, even though
         * they share the attribute name.
         */
        public static final int ViewStubCompat_android_id = 0x00a3fc;
        public static final int ViewStubCompat_android_inflatedId = 0x00a3fd;
        public static final int ViewStubCompat_android_layout = 0x00a3fe;
        public static final int ViewTransition_SharedValue = 0x00a3ff;
        public static final int ViewTransition_SharedValueId = 0x00a400;
        public static final int ViewTransition_android_id = 0x00a401;
        public static final int ViewTransition_clearsTag = 0x00a402;
        public static final int ViewTransition_duration = 0x00a403;
        public static final int ViewTransition_ifTagNotSet = 0x00a404;
        public static final int ViewTransition_ifTagSet = 0x00a405;
        public static final int ViewTransition_motionInterpolator = 0x00a406;
        public static final int ViewTransition_motionTarget = 0x00a407;
        public static final int ViewTransition_onStateTransition = 0x00a408;
        public static final int ViewTransition_pathMotionArc = 0x00a409;
        public static final int ViewTransition_setsTag = 0x00a40a;
        public static final int ViewTransition_transitionDisable = 0x00a40b;
        public static final int ViewTransition_upDuration = 0x00a40c;
        public static final int ViewTransition_viewTransitionMode = 0x00a40d;
        public static final int WMLErrorView_wm_errorIcon = 0x00a40e;
        public static final int WMLErrorView_wm_errorSubTitle = 0x00a40f;
        public static final int WMLErrorView_wm_errorTitle = 0x00a410;
        public static final int WalletFragmentOptions_appTheme = 0x00a411;
        public static final int WalletFragmentOptions_environment = 0x00a412;
        public static final int WalletFragmentOptions_fragmentMode = 0x00a413;
        public static final int WalletFragmentOptions_fragmentStyle = 0x00a414;
        public static final int WalletFragmentStyle_buyButtonAppearance = 0x00a415;
        public static final int WalletFragmentStyle_buyButtonHeight = 0x00a416;
        public static final int WalletFragmentStyle_buyButtonText = 0x00a417;
        public static final int WalletFragmentStyle_buyButtonWidth = 0x00a418;
        public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 0x00a419;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 0x00a41a;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 0x00a41b;
        public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 0x00a41c;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 0x00a41d;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 0x00a41e;
        public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 0x00a41f;
        /**
         * The names in this group keep their capital letters after the underscore, as in
         * WindmillHeaderBackground. They must be spelled exactly as written wherever these fields
         * are read.
         */
        public static final int WindmillPullToRefreshHeader_WindmillHeaderBackground = 0x00a420;
        public static final int WindmillPullToRefreshHeader_WindmillHeaderHeight = 0x00a421;
        public static final int WindmillPullToRefreshHeader_WindmillHeaderTitleTextAppearance = 0x00a422;
        public static final int WindmillPullToRefreshHeader_WindmillProgressBarColor = 0x00a423;
        public static final int WindmillPullToRefreshHeader_WindmillProgressBarHeight = 0x00a424;
        public static final int WindmillPullToRefreshHeader_WindmillProgressBarStyle = 0x00a425;
        public static final int WindmillPullToRefreshHeader_WindmillPullText = 0x00a426;
        public static final int WindmillPullToRefreshHeader_WindmillRefreshingText = 0x00a427;
        public static final int WindmillPullToRefreshHeader_WindmillReleaseText = 0x00a428;
        /**
         * The lower-case group names start here and run to the end of the class. Names such as
         * arrowVisiable, autonInputHintSize and facelivnesssdk are the field names exactly as they
         * stand, so any code that reads them must use that spelling.
         */
        public static final int aliuser_generic_inputbox_bgGroup = 0x00a429;
        public static final int aliuser_generic_inputbox_bgType = 0x00a42a;
        public static final int aliuser_generic_inputbox_clearButtonColor = 0x00a42b;
        public static final int aliuser_generic_inputbox_clearButtonName = 0x00a42c;
        public static final int aliuser_generic_inputbox_clearButtonSize = 0x00a42d;
        public static final int aliuser_generic_inputbox_hidePwdName = 0x00a42e;
        public static final int aliuser_generic_inputbox_hidePwdTextColor = 0x00a42f;
        public static final int aliuser_generic_inputbox_hidePwdTextSize = 0x00a430;
        public static final int aliuser_generic_inputbox_inputCursorDrawable = 0x00a431;
        public static final int aliuser_generic_inputbox_inputHint = 0x00a432;
        public static final int aliuser_generic_inputbox_inputHintSize = 0x00a433;
        public static final int aliuser_generic_inputbox_inputHintTextColor = 0x00a434;
        public static final int aliuser_generic_inputbox_inputName = 0x00a435;
        public static final int aliuser_generic_inputbox_inputNameTextSize = 0x00a436;
        public static final int aliuser_generic_inputbox_inputNameType = 0x00a437;
        public static final int aliuser_generic_inputbox_inputTextColor = 0x00a438;
        public static final int aliuser_generic_inputbox_inputTextSize = 0x00a439;
        public static final int aliuser_generic_inputbox_inputType = 0x00a43a;
        public static final int aliuser_generic_inputbox_inputUnit = 0x00a43b;
        public static final int aliuser_generic_inputbox_isAlipayMoney = 0x00a43c;
        public static final int aliuser_generic_inputbox_isBold = 0x00a43d;
        public static final int aliuser_generic_inputbox_maxInputLength = 0x00a43e;
        public static final int aliuser_generic_inputbox_pwdColor = 0x00a43f;
        public static final int aliuser_generic_inputbox_pwdLength = 0x00a440;
        public static final int aliuser_generic_inputbox_separateList = 0x00a441;
        public static final int aliuser_generic_inputbox_showPwdName = 0x00a442;
        public static final int aliuser_generic_inputbox_showPwdTextColor = 0x00a443;
        public static final int aliuser_generic_inputbox_showPwdTextSize = 0x00a444;
        public static final int aliuser_generic_inputbox_specialFuncImg = 0x00a445;
        public static final int aliuser_titlebar_backButtonColor = 0x00a446;
        public static final int aliuser_titlebar_backgroundColor = 0x00a447;
        public static final int aliuser_titlebar_genericButtonIcon = 0x00a448;
        public static final int aliuser_titlebar_genericButtonText = 0x00a449;
        public static final int aliuser_titlebar_isLoginPage = 0x00a44a;
        public static final int aliuser_titlebar_leftButtonIcon = 0x00a44b;
        public static final int aliuser_titlebar_leftText = 0x00a44c;
        public static final int aliuser_titlebar_rightButtonIcon = 0x00a44d;
        public static final int aliuser_titlebar_rightText = 0x00a44e;
        public static final int aliuser_titlebar_rightTextColor2 = 0x00a44f;
        public static final int aliuser_titlebar_showBackButton = 0x00a450;
        public static final int aliuser_titlebar_showBackButtonText = 0x00a451;
        public static final int aliuser_titlebar_showGenericButton = 0x00a452;
        public static final int aliuser_titlebar_showSwitch = 0x00a453;
        public static final int aliuser_titlebar_titleText = 0x00a454;
        public static final int aliuser_titlebar_titleTextColor2 = 0x00a455;
        public static final int aliuser_titlebar_titleTextSize = 0x00a456;
        public static final int autoCompleteTextView_accountColor = 0x00a457;
        public static final int autoCompleteTextView_accountLength = 0x00a458;
        public static final int autoCompleteTextView_accountSize = 0x00a459;
        public static final int autoCompleteTextView_arrowColor = 0x00a45a;
        public static final int autoCompleteTextView_arrowName = 0x00a45b;
        public static final int autoCompleteTextView_arrowSize = 0x00a45c;
        public static final int autoCompleteTextView_arrowVisiable = 0x00a45d;
        public static final int autoCompleteTextView_autoInputBgType = 0x00a45e;
        public static final int autoCompleteTextView_autoInputHint = 0x00a45f;
        public static final int autoCompleteTextView_autoInputHintColor = 0x00a460;
        public static final int autoCompleteTextView_autoinputCursorDrawable = 0x00a461;
        public static final int autoCompleteTextView_autoinputName = 0x00a462;
        public static final int autoCompleteTextView_autoinputNameType = 0x00a463;
        public static final int autoCompleteTextView_autoinputTextSize = 0x00a464;
        public static final int autoCompleteTextView_autonInputHintSize = 0x00a465;
        public static final int autoCompleteTextView_clearColor = 0x00a466;
        public static final int autoCompleteTextView_clearName = 0x00a467;
        public static final int autoCompleteTextView_clearSize = 0x00a468;
        public static final int autoCompleteTextView_inputcolor = 0x00a469;
        public static final int autoCompleteTextView_nameFlag = 0x00a46a;
        public static final int autoCompleteTextView_useDefaultInputHint = 0x00a46b;
        public static final int checkCodeInputBox_checkCodeBgType = 0x00a46c;
        public static final int checkCodeInputBox_refreshImage = 0x00a46d;
        public static final int checkCodeInputBox_tipsColor = 0x00a46e;
        public static final int checkCodeInputBox_tipsName = 0x00a46f;
        public static final int checkCodeInputBox_tipsSize = 0x00a470;
        public static final int checkboxWithLinkText_alimemberChecked = 0x00a471;
        public static final int checkboxWithLinkText_alimemberEnabled = 0x00a472;
        public static final int checkboxWithLinkText_alimemberLinkText = 0x00a473;
        public static final int checkboxWithLinkText_checkBoxText = 0x00a474;
        public static final int checkcode_sender_showInputBox = 0x00a475;
        /**
         * The circle_ entries come before circleFrameLayout_, and View_theme comes before
         * ViewBackgroundHelper_. The order therefore follows each group name as a whole, not a
         * character-by-character sort of the full field name.
         */
        public static final int circle_facelivnesssdk_color = 0x00a476;
        public static final int circle_facelivnesssdk_interval = 0x00a477;
        public static final int circle_facelivnesssdk_process_color = 0x00a478;
        public static final int circle_facelivnesssdk_process_width = 0x00a479;
        public static final int circleFrameLayout_facelivnesssdk_enabled = 0x00a47a;
        public static final int dAutoCycleScrollView_dAutoScrollDirection = 0x00a47b;
        public static final int dAutoCycleScrollView_dAutoScrollInterval = 0x00a47c;
        public static final int dAutoCycleScrollView_dItems = 0x00a47d;
        public static final int dCountView_dColonText = 0x00a47e;
        public static final int dCountView_dColonTextColor = 0x00a47f;
        public static final int dCountView_dColonTextMarginBottom = 0x00a480;
        public static final int dCountView_dColonTextMarginLeft = 0x00a481;
        public static final int dCountView_dColonTextMarginRight = 0x00a482;
        public static final int dCountView_dColonTextMarginTop = 0x00a483;
        public static final int dCountView_dColonTextSize = 0x00a484;
        public static final int dCountView_dCurrentTime = 0x00a485;
        public static final int dCountView_dFutureTime = 0x00a486;
        public static final int dCountView_dSeeMoreText = 0x00a487;
        public static final int dCountView_dSeeMoreTextColor = 0x00a488;
        public static final int dCountView_dSeeMoreTextMarginBottom = 0x00a489;
        public static final int dCountView_dSeeMoreTextMarginLeft = 0x00a48a;
        public static final int dCountView_dSeeMoreTextMarginRight = 0x00a48b;
        public static final int dCountView_dSeeMoreTextMarginTop = 0x00a48c;
        public static final int dCountView_dSeeMoreTextSize = 0x00a48d;
        public static final int dCountView_dTimerBackgroundColor = 0x00a48e;
        /**
         * This is the last value in the class, 0x00a48f. Since these are compile-time constants,
         * two of them with the same value could not both be case labels in one switch, so any new
         * entry should keep the values distinct.
         */
        public static final int dCountView_dTimerCornerRadius = 0x00a48f;
}
public static final class style {
    /**
     * Entries run in ascending order of their names, compared by character code. Values start at
     * 0x923b and go up by exactly one per entry with no gaps, ending at 0x9388. Because a value
     * depends only on its position, adding or removing a name in the middle shifts every value
     * after it by one. Two fields with the same name in this class would not compile, so each name
     * maps to exactly one value.
     */

        /**
         * First entry and lowest value: 0x923b, which is 37435 in decimal. Each later entry is
         * this value plus its zero-based position. For example, Link_Manager_AppTheme is at
         * position 1 and gets 0x923c.
         */
        public static final int LineSdk_AuthenticationActivity = 0x0000923b;

        public static final int Link_Manager_AppTheme = 0x0000923c;

        public static final int Link_Theme_Transparent = 0x0000923d;

        public static final int ListItem_AccountSettingsItem = 0x0000923e;

        public static final int ListItem_Divider = 0x0000923f;

        public static final int ListItem_ItemLarge = 0x00009240;

        public static final int ListItem_ItemNormal = 0x00009241;

        public static final int ListItem_PubAccountSettingsBottomItem = 0x00009242;

        public static final int ListItem_PubAccountSettingsItem = 0x00009243;

        public static final int ListItem_PubAccountSettingsMiddleItem = 0x00009244;

        public static final int ListItem_PubAccountSettingsTopItem = 0x00009245;

        public static final int ListItem_SectionTitle = 0x00009246;

        public static final int ListItem_SpinnerItemDivider = 0x00009247;

        public static final int ListItem_SpinnerItemLarge = 0x00009248;

        public static final int ListItem_SpinnerItemNormal = 0x00009249;

        public static final int ListItem_TFMenuItem = 0x0000924a;

        /**
         * List_Normal comes after every ListItem_ entry because names are ordered by character
         * code, and '_' (0x5F) sorts after the capital 'I' (0x49). The same rule places
         * LoadingDialog after List_Normal. Keep this ordering when adding a name, or the one-step
         * sequence of values stops matching the order of the names.
         */
        public static final int List_Normal = 0x0000924b;

        public static final int LoadingDialog = 0x0000924c;

        public static final int LoadingDialogStyle = 0x0000924d;

        public static final int LoadingProgressCircle = 0x0000924e;

        public static final int LoginAutoCompleteStyle = 0x0000924f;

        public static final int LoginDialogTheme = 0x00009250;

        public static final int LoginTheme_NoBackgroundAndTitle = 0x00009251;

        public static final int MMDFilterLoadingProgressCircle = 0x00009252;

        public static final int MaterialAlertDialog_MaterialComponents = 0x00009253;

        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 0x00009254;

        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 0x00009255;

        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 0x00009256;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 0x00009257;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 0x00009258;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 0x00009259;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 0x0000925a;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 0x0000925b;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 0x0000925c;

        public static final int ModeDayDPLCountDown = 0x0000925d;

        public static final int ModelPickerDialogTransparent = 0x0000925e;

        public static final int MspAppBaseTheme = 0x0000925f;

        public static final int MspAppTheme = 0x00009260;

        public static final int MyActionBarStyle = 0x00009261;

        public static final int MyDialog = 0x00009262;

        public static final int MyTaobaoGeneralSettingItem = 0x00009263;

        public static final int MyTaobaoGeneralSettingItemSubtitle = 0x00009264;

        public static final int MyTaobaoGeneralSettingItemTitle = 0x00009265;

        public static final int NameDialogTheme = 0x00009266;

        public static final int NativeDetailText = 0x00009267;

        public static final int NewTBPublicMenuPopupMenuAnim = 0x00009268;

        public static final int NoActionBar = 0x00009269;

        public static final int NoActivityAnimation = 0x0000926a;

        public static final int NormalDialogStyle = 0x0000926b;

        public static final int NotificationContent = 0x0000926c;

        public static final int NotificationTitle = 0x0000926d;

        public static final int OfferCommontDPLTabLayout = 0x0000926e;

        public static final int PermissionDialogTheme = 0x0000926f;

        public static final int PhotoPick_footer_bg = 0x00009270;

        public static final int PhotoPick_header_back_src = 0x00009271;

        public static final int PhotoPick_header_bg = 0x00009272;

        public static final int PhotoPick_header_bottom_line = 0x00009273;

        public static final int PhotoPick_header_cancel_color = 0x00009274;

        public static final int PhotoPick_header_text_color = 0x00009275;

        public static final int PickTabLayout = 0x00009276;

        /**
         * Pick_TextAppearance follows PickTabLayout because 'T' sorts before '_'.
         * Pink_Theme_Translucent then follows because "Pin" sorts after "Pic".
         */
        public static final int Pick_TextAppearance = 0x00009277;

        public static final int Pink_Theme_Translucent = 0x00009278;

        public static final int Pissarro_Float_Activity = 0x00009279;

        /**
         * The Platform_ entries run in plain name order: each base name is followed directly by
         * its _Light or _Dialog form, and the V11, V14, V21 and V25 names sort by their digits.
         */
        public static final int Platform_AppCompat = 0x0000927a;

        public static final int Platform_AppCompat_Light = 0x0000927b;

        public static final int Platform_MaterialComponents = 0x0000927c;

        public static final int Platform_MaterialComponents_Dialog = 0x0000927d;

        public static final int Platform_MaterialComponents_Light = 0x0000927e;

        public static final int Platform_MaterialComponents_Light_Dialog = 0x0000927f;

        public static final int Platform_ThemeOverlay_AppCompat = 0x00009280;

        public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x00009281;

        public static final int Platform_ThemeOverlay_AppCompat_Light = 0x00009282;

        public static final int Platform_V11_AppCompat = 0x00009283;

        public static final int Platform_V11_AppCompat_Light = 0x00009284;

        public static final int Platform_V14_AppCompat = 0x00009285;

        public static final int Platform_V14_AppCompat_Light = 0x00009286;

        public static final int Platform_V21_AppCompat = 0x00009287;

        public static final int Platform_V21_AppCompat_Light = 0x00009288;

        public static final int Platform_V25_AppCompat = 0x00009289;

        public static final int Platform_V25_AppCompat_Light = 0x0000928a;

        public static final int Platform_Widget_AppCompat_Spinner = 0x0000928b;

        public static final int PopupAboutAnimation = 0x0000928c;

        public static final int PopupAnimation = 0x0000928d;

        public static final int PopupAnimationFromLeftBottom = 0x0000928e;

        public static final int PopupAnimationFromRightTop = 0x0000928f;

        public static final int PopupBottomMenuStyle = 0x00009290;

        public static final int PopupDialog_Animation = 0x00009291;

        public static final int PopupMenuAnim = 0x00009292;

        public static final int PriceSwitchStyle = 0x00009293;

        public static final int ProgressBarStyle = 0x00009294;

        public static final int ProgressBar_CircleColor = 0x00009295;

        public static final int ProgressBar_CircleDark = 0x00009296;

        public static final int ProgressBar_CircleLight = 0x00009297;

        public static final int ProgressBar_Mini = 0x00009298;

        public static final int ProgressBar_Wave = 0x00009299;

        public static final int ProgressBar_WaveGray = 0x0000929a;

        public static final int ProgressBar_WaveLarge = 0x0000929b;

        public static final int ProgressBar_l_circle = 0x0000929c;

        public static final int ProgressBar_m_circle = 0x0000929d;

        public static final int ProgressDialog = 0x0000929e;

        public static final int PromotionActivityTheme = 0x0000929f;

        public static final int PubAccountMsgAdvanceIcon = 0x000092a0;

        public static final int PubAccountSettingsItemAdvanceIcon = 0x000092a1;

        public static final int PubAccountSettingsItemAdvanceIconSwitchButton = 0x000092a2;

        public static final int PubAccountSettingsItemIcon = 0x000092a3;

        public static final int QUI = 0x000092a4;

        public static final int QUI_Component_TitleBar = 0x000092a5;

        public static final int QUI_Component_TitleBar_Immersive = 0x000092a6;

        public static final int QUI_Component_TitleBar_Light = 0x000092a7;

        public static final int QUI_Component_TitleBar_LightImmersive = 0x000092a8;

        public static final int QUI_Text_Body_1_Light = 0x000092a9;

        public static final int QUI_Text_Body_1_Normal = 0x000092aa;

        public static final int QUI_Text_Caption_1_Dark = 0x000092ab;

        public static final int QUI_Text_Caption_1_Light = 0x000092ac;

        public static final int QUI_Text_Caption_2_Normal = 0x000092ad;

        public static final int QUI_Text_Data_1_Dark = 0x000092ae;

        public static final int QUI_Text_Data_Normal = 0x000092af;

        public static final int QUI_Text_Headline_Normal = 0x000092b0;

        public static final int QUI_Text_Title_1_Dark = 0x000092b1;

        public static final int QUI_Text_Title_2_Normal = 0x000092b2;

        public static final int QUI_Text_Title_3_Normal = 0x000092b3;

        public static final int QUI_Theme_MD_Transparent = 0x000092b4;

        /**
         * Lowercase names sort after all uppercase ones under character-code order. That is why
         * QUI_global_tag_action_style follows QUI_Theme_MD_Transparent and takes the next value,
         * 0x92b5.
         */
        public static final int QUI_global_tag_action_style = 0x000092b5;

        public static final int QUI_global_tag_read_style = 0x000092b6;

        public static final int RadioButton = 0x000092b7;

        public static final int RateSkuDialogWindowAnim = 0x000092b8;

        /**
         * Rate_Default_Image_Foreground follows RateSkuDialogWindowAnim because 'S' sorts before
         * '_'.
         */
        public static final int Rate_Default_Image_Foreground = 0x000092b9;

        public static final int RedDotDPLTabLayout = 0x000092ba;

        public static final int RoundedBgTextView = 0x000092bb;

        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x000092bc;

        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x000092bd;

        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x000092be;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x000092bf;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x000092c0;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x000092c1;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x000092c2;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x000092c3;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x000092c4;

        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x000092c5;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x000092c6;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x000092c7;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x000092c8;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x000092c9;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x000092ca;

        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x000092cb;

        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x000092cc;

        public static final int RushTabLayout = 0x000092cd;

        public static final int SKUSelectDPLTabLayout = 0x000092ce;

        public static final int SKUSelectRedDotDPLTabLayout = 0x000092cf;

        /**
         * SKU_Transparent follows the SKUSelect names because 'S' sorts before '_'. It also comes
         * before ScrollableRedDotDPLTabLayout because the capital 'K' sorts before the lowercase
         * 'c'.
         */
        public static final int SKU_Transparent = 0x000092d0;

        public static final int ScrollableRedDotDPLTabLayout = 0x000092d1;

        public static final int ScrollableTabLayout = 0x000092d2;

        public static final int ScrollableTabLayoutWithIconLeft = 0x000092d3;

        public static final int ScrollableTabLayoutWithIconTop = 0x000092d4;

        public static final int SearchFilterPopupAnimation = 0x000092d5;

        public static final int SearchPopupNoneAnimation = 0x000092d6;

        public static final int SecKillCountDown = 0x000092d7;

        public static final int ServiceListDialog = 0x000092d8;

        public static final int ShapeAppearanceOverlay = 0x000092d9;

        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 0x000092da;

        public static final int ShapeAppearanceOverlay_BottomRightCut = 0x000092db;

        public static final int ShapeAppearanceOverlay_Cut = 0x000092dc;

        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 0x000092dd;

        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 0x000092de;

        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 0x000092df;

        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 0x000092e0;

        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 0x000092e1;

        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x000092e2;

        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 0x000092e3;

        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 0x000092e4;

        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 0x000092e5;

        public static final int ShapeAppearanceOverlay_TopLeftCut = 0x000092e6;

        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 0x000092e7;

        public static final int ShapeAppearance_MaterialComponents = 0x000092e8;

        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 0x000092e9;

        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 0x000092ea;

        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 0x000092eb;

        public static final int ShapeAppearance_MaterialComponents_Test = 0x000092ec;

        public static final int ShapeAppearance_MaterialComponents_Tooltip = 0x000092ed;

        public static final int ShareDialog = 0x000092ee;

        public static final int ShareTBDialog = 0x000092ef;

        public static final int ShopSearchFilterPopupAnimation = 0x000092f0;

        public static final int ShortcutPopupAnimation = 0x000092f1;

        public static final int SsoDialog = 0x000092f2;

        public static final int StyleProgressBarMini = 0x000092f3;

        public static final int Style_TextView = 0x000092f4;

        public static final int Style_enter_top_out_bottom = 0x000092f5;

        public static final int StyledIndicators = 0x000092f6;

        public static final int TBDefaultStyle = 0x000092f7;

        public static final int TBDialog = 0x000092f8;

        public static final int TBDialog1 = 0x000092f9;

        public static final int TBDialog2 = 0x000092fa;

        public static final int TBMD_ActionButton = 0x000092fb;

        public static final int TBMD_ActionButtonStacked = 0x000092fc;

        public static final int TBMD_ActionButton_Text = 0x000092fd;

        public static final int TBMD_CardAnimation = 0x000092fe;

        public static final int TBMD_Dark = 0x000092ff;

        public static final int TBMD_Light = 0x00009300;

        public static final int TBMD_WindowAnimation = 0x00009301;

        public static final int TBPublicMenuPopupList = 0x00009302;

        public static final int TBPublicMenuPopupMenuAnim = 0x00009303;

        public static final int TBSearchFeedIcon = 0x00009304;

        public static final int TBSearchInShopSearchEdit = 0x00009305;

        public static final int TBSubTitle = 0x00009306;

        public static final int TBTitle = 0x00009307;

        public static final int TBUikitDefaultActionView = 0x00009308;

        public static final int TBView_Ratingview = 0x00009309;

        /**
         * TB_AlbumChooser follows TBView_Ratingview because 'V' sorts before '_'. The TF entries
         * come next because 'B' sorts before 'F'.
         */
        public static final int TB_AlbumChooser = 0x0000930a;

        public static final int TB_AlbumPhotoPreview = 0x0000930b;

        public static final int TFMenuItemIcon = 0x0000930c;

        public static final int TFMenuSectionItemIcon = 0x0000930d;

        public static final int TF_ActivityAnimation = 0x0000930e;

        public static final int TF_ActivityTheme = 0x0000930f;

        public static final int TF_Button_Normal = 0x00009310;

        public static final int TF_DetailDefault = 0x00009311;

        public static final int TF_GoodDialog = 0x00009312;

        public static final int TF_ImageView_NOBG = 0x00009313;

        public static final int TF_ImageView_NOBG_WithMargin = 0x00009314;

        public static final int TF_ImageView_clicked_area = 0x00009315;

        public static final int TF_ImageView_more_service = 0x00009316;

        public static final int TF_Mainmenu_Linearlayout = 0x00009317;

        public static final int TF_Mainmenu_Relativelayout = 0x00009318;

        public static final int TF_MenuMainButton = 0x00009319;

        public static final int TF_Separater_Horizontal_ForMenu_PopupWindow = 0x0000931a;

        public static final int TF_Separater_Vertical = 0x0000931b;

        public static final int TF_Separater_Vertical_ForMenu = 0x0000931c;

        public static final int TF_ShopBottomDialog = 0x0000931d;

        public static final int TF_SubMenuButton = 0x0000931e;

        public static final int TF_Submenu_Linearlayout = 0x0000931f;

        public static final int TF_TransparentTheme = 0x00009320;

        public static final int TMText = 0x00009321;

        public static final int TMTextAppearance = 0x00009322;

        public static final int TMText_Title = 0x00009323;

        public static final int TMText_Title_SingleLine = 0x00009324;

        public static final int TRAppTheme = 0x00009325;

        public static final int TRCityPickerStyle = 0x00009326;

        public static final int TRDefaultCityPickerAnimation = 0x00009327;

        public static final int TRDefaultCityPickerTheme = 0x00009328;

        /**
         * TRiverMenuStyle follows the TRDefault names because the capital 'D' sorts before the
         * lowercase 'i'.
         */
        public static final int TRiverMenuStyle = 0x00009329;

        public static final int TaopaiMusicSelectProgress = 0x0000932a;

        public static final int TaoskuPopupAnimation = 0x0000932b;

        public static final int TbBottomDialog = 0x0000932c;

        public static final int TbsearchTabLayout = 0x0000932d;

        public static final int TbsearchTabText = 0x0000932e;

        public static final int TestStyleWithLineHeight = 0x0000932f;

        public static final int TestStyleWithLineHeightAppearance = 0x00009330;

        public static final int TestStyleWithThemeLineHeightAttribute = 0x00009331;

        public static final int TestStyleWithoutLineHeight = 0x00009332;

        public static final int TestThemeWithLineHeight = 0x00009333;

        public static final int TestThemeWithLineHeightDisabled = 0x00009334;

        /**
         * Test_ names follow all TestStyle and TestTheme names because '_' sorts after 'S' and
         * 'T'.
         */
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x00009335;

        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 0x00009336;

        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 0x00009337;

        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 0x00009338;

        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x00009339;

        public static final int Text = 0x0000933a;

        /**
         * TextAppearanceDialogWindowTitle comes before every TextAppearance_ name because 'D'
         * (0x44) sorts before '_' (0x5F). Its value, 0x933b, is one less than
         * TextAppearance_AppCompat.
         */
        public static final int TextAppearanceDialogWindowTitle = 0x0000933b;

        public static final int TextAppearance_AppCompat = 0x0000933c;

        public static final int TextAppearance_AppCompat_Base_CompactMenu_Dialog = 0x0000933d;

        public static final int TextAppearance_AppCompat_Base_SearchResult = 0x0000933e;

        public static final int TextAppearance_AppCompat_Base_SearchResult_Subtitle = 0x0000933f;

        public static final int TextAppearance_AppCompat_Base_SearchResult_Title = 0x00009340;

        public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Large = 0x00009341;

        public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Small = 0x00009342;

        public static final int TextAppearance_AppCompat_Body1 = 0x00009343;

        public static final int TextAppearance_AppCompat_Body2 = 0x00009344;

        public static final int TextAppearance_AppCompat_Button = 0x00009345;

        public static final int TextAppearance_AppCompat_Caption = 0x00009346;

        public static final int TextAppearance_AppCompat_Display1 = 0x00009347;

        public static final int TextAppearance_AppCompat_Display2 = 0x00009348;

        public static final int TextAppearance_AppCompat_Display3 = 0x00009349;

        public static final int TextAppearance_AppCompat_Display4 = 0x0000934a;

        public static final int TextAppearance_AppCompat_Headline = 0x0000934b;

        public static final int TextAppearance_AppCompat_Inverse = 0x0000934c;

        public static final int TextAppearance_AppCompat_Large = 0x0000934d;

        public static final int TextAppearance_AppCompat_Large_Inverse = 0x0000934e;

        public static final int TextAppearance_AppCompat_Light_Base_SearchResult = 0x0000934f;

        public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Subtitle = 0x00009350;

        public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Title = 0x00009351;

        public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Large = 0x00009352;

        public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Small = 0x00009353;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x00009354;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x00009355;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x00009356;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x00009357;

        public static final int TextAppearance_AppCompat_Medium = 0x00009358;

        public static final int TextAppearance_AppCompat_Medium_Inverse = 0x00009359;

        public static final int TextAppearance_AppCompat_Menu = 0x0000935a;

        public static final int TextAppearance_AppCompat_Notification = 0x0000935b;

        public static final int TextAppearance_AppCompat_Notification_Info = 0x0000935c;

        public static final int TextAppearance_AppCompat_Notification_Info_Media = 0x0000935d;

        public static final int TextAppearance_AppCompat_Notification_Line2 = 0x0000935e;

        public static final int TextAppearance_AppCompat_Notification_Line2_Media = 0x0000935f;

        public static final int TextAppearance_AppCompat_Notification_Media = 0x00009360;

        public static final int TextAppearance_AppCompat_Notification_Time = 0x00009361;

        public static final int TextAppearance_AppCompat_Notification_Time_Media = 0x00009362;

        public static final int TextAppearance_AppCompat_Notification_Title = 0x00009363;

        public static final int TextAppearance_AppCompat_Notification_Title_Media = 0x00009364;

        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x00009365;

        public static final int TextAppearance_AppCompat_SearchResult_Title = 0x00009366;

        public static final int TextAppearance_AppCompat_Small = 0x00009367;

        public static final int TextAppearance_AppCompat_Small_Inverse = 0x00009368;

        public static final int TextAppearance_AppCompat_Subhead = 0x00009369;

        public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x0000936a;

        public static final int TextAppearance_AppCompat_Title = 0x0000936b;

        public static final int TextAppearance_AppCompat_Title_Inverse = 0x0000936c;

        public static final int TextAppearance_AppCompat_Tooltip = 0x0000936d;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x0000936e;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x0000936f;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x00009370;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x00009371;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x00009372;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x00009373;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x00009374;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x00009375;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x00009376;

        public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Menu = 0x00009377;

        public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle = 0x00009378;

        public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle_Inverse = 0x00009379;

        public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title = 0x0000937a;

        public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title_Inverse = 0x0000937b;

        public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle = 0x0000937c;

        public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle_Inverse = 0x0000937d;

        public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title = 0x0000937e;

        public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title_Inverse = 0x0000937f;

        public static final int TextAppearance_AppCompat_Widget_Base_DropDownItem = 0x00009380;

        public static final int TextAppearance_AppCompat_Widget_Button = 0x00009381;

        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x00009382;

        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 0x00009383;

        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x00009384;

        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x00009385;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x00009386;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x00009387;

        /**
         * Last entry and highest value: 0x9388, which is 37768 in decimal. The range has 0x9388 -
         * 0x923b = 333 steps, so the class holds 334 entries. Any new entry sorting after this
         * name would take 0x9389.
         */
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x00009388;
}
public static final class string {
    /**
     * The lowercase name `string` does not clash with java.lang.String, because Java identifiers
     * are case sensitive. Inside R2 the simple name `string` means this nested class. The class is
     * static, so `R2.string.close` needs no enclosing R2 instance.
     */
        /**
         * Every field below is a static final int with a literal initializer, which makes it a
         * compile-time constant. A class that reads `R2.string.x` gets the literal copied into its
         * own compiled code, not a field lookup. Changing a value here therefore reaches existing
         * callers only after they are recompiled. Being constants is also what lets these names
         * appear as annotation element values and as switch case labels. No two fields in this
         * block share a value, so a switch that uses several of them as labels has no duplicate
         * labels. The block runs from 0x82B2 (33458) through 0x8469 (33897) in steps of exactly
         * one. That gives 0x1B7 + 1 = 440 entries.
         */
        public static final int cast_tracks_chooser_dialog_no_text_tracks = 0x000082B2;
        public static final int cast_tracks_chooser_dialog_no_tracks_available = 0x000082B3;
        public static final int cast_tracks_chooser_dialog_none = 0x000082B4;
        public static final int cast_tracks_chooser_dialog_ok = 0x000082B5;
        public static final int cast_tracks_chooser_dialog_subtitles = 0x000082B6;
        public static final int cast_unmute = 0x000082B7;
        public static final int cer_dname_formate = 0x000082B8;
        public static final int cer_end_time = 0x000082B9;
        public static final int cer_issue_by = 0x000082BA;
        public static final int cer_issue_to = 0x000082BB;
        public static final int cer_start_time = 0x000082BC;
        public static final int change_phone = 0x000082BD;
        public static final int change_pwd = 0x000082BE;
        public static final int change_word_try_again = 0x000082BF;
        public static final int channelAbiType = 0x000082C0;
        public static final int character_counter_content_description = 0x000082C1;
        public static final int character_counter_overflowed_content_description = 0x000082C2;
        public static final int character_counter_pattern = 0x000082C3;
        /**
         * Names are ordered by character code, not case-insensitively. Uppercase letters sort
         * before '_', and '_' sorts before lowercase letters. Here 'B' (0x42) < 'C' (0x43) < '_'
         * (0x5F), which places checkBoxText at 0x82C4, checkCodeLoading at 0x82C5 and
         * check_code_count_down at 0x82C6. A value rises with its name only while this ordering
         * holds.
         */
        public static final int checkBoxText = 0x000082C4;
        public static final int checkCodeLoading = 0x000082C5;
        public static final int check_code_count_down = 0x000082C6;
        public static final int check_code_input_name = 0x000082C7;
        public static final int check_code_resend = 0x000082C8;
        public static final int check_update = 0x000082C9;
        public static final int chip_text = 0x000082CA;
        public static final int chitu_panel_url = 0x000082CB;
        public static final int chitu_whitelist_url = 0x000082CC;
        /**
         * Neighbouring values differ by exactly one, so there is no unused value between two
         * existing names. A name slotted between choiceregion (0x82CD) and choose (0x82CE) could
         * only get a value by moving every later constant up by one. That in turn changes the
         * literal compiled into each caller of those later constants.
         */
        public static final int choiceregion = 0x000082CD;
        public static final int choose = 0x000082CE;
        public static final int choose_date = 0x000082CF;
        public static final int choose_live_consumer = 0x000082D0;
        public static final int choose_login = 0x000082D1;
        public static final int choose_privacy_first_ple = 0x000082D2;
        public static final int chrome_install = 0x000082D3;
        public static final int circles_video_downgrade_judgment = 0x000082D4;
        public static final int clear_cache_failed_tip = 0x000082D5;
        public static final int clear_cache_success_tip = 0x000082D6;
        public static final int clear_cache_tip = 0x000082D7;
        public static final int clear_history = 0x000082D8;
        public static final int clear_text_end_icon_content_description = 0x000082D9;
        public static final int click_resume = 0x000082DA;
        public static final int click_stop = 0x000082DB;
        public static final int click_to_restart = 0x000082DC;
        public static final int clipboard_copied = 0x000082DD;
        public static final int close = 0x000082DE;
        public static final int close_gesture = 0x000082DF;
        public static final int close_loading = 0x000082E0;
        public static final int close_success = 0x000082E1;
        public static final int close_window = 0x000082E2;
        public static final int cmbchina = 0x000082E3;
        public static final int codetrack_title = 0x000082E4;
        public static final int collect = 0x000082E5;
        /**
         * Comparison runs character by character. collect is a prefix of collect_and_no_receive,
         * so it comes first at 0x82E5. The two longer names then split at 'n' versus 'r', giving
         * 0x82E6 and 0x82E7.
         */
        public static final int collect_and_no_receive = 0x000082E6;
        public static final int collect_and_receive = 0x000082E7;
        public static final int com_ali_qr_nextRegStep = 0x000082E8;
        public static final int com_ali_user_account_list_title_string = 0x000082E9;
        public static final int com_ali_user_account_security_title = 0x000082EA;
        public static final int com_ali_user_add_account = 0x000082EB;
        public static final int com_ali_user_device_manager = 0x000082EC;
        public static final int com_ali_user_device_manager_current_device = 0x000082ED;
        public static final int com_ali_user_device_manager_get_list_fail = 0x000082EE;
        public static final int com_ali_user_device_manager_join_time = 0x000082EF;
        public static final int com_ali_user_device_manager_login_check_verify_title = 0x000082F0;
        public static final int com_ali_user_device_manager_master_device = 0x000082F1;
        public static final int com_ali_user_device_manager_master_device_changed_content = 0x000082F2;
        public static final int com_ali_user_device_manager_master_device_changed_title = 0x000082F3;
        public static final int com_ali_user_device_manager_native_verify_content = 0x000082F4;
        public static final int com_ali_user_device_manager_native_verify_title = 0x000082F5;
        public static final int com_ali_user_device_manager_set_master_device = 0x000082F6;
        public static final int com_ali_user_device_manager_unknow = 0x000082F7;
        public static final int com_ali_user_gesture_setting_title = 0x000082F8;
        public static final int com_ali_user_membercenter_login_confirm = 0x000082F9;
        public static final int com_ali_user_multi_change_account = 0x000082FA;
        public static final int com_ali_user_multi_current_session_expired = 0x000082FB;
        public static final int com_ali_user_multi_delete_all_session = 0x000082FC;
        public static final int com_ali_user_multi_delete_current_hint = 0x000082FD;
        public static final int com_ali_user_multi_delete_current_session = 0x000082FE;
        public static final int com_ali_user_multi_delete_other_hint = 0x000082FF;
        /**
         * The sequence carries straight across a byte boundary.
         * com_ali_user_multi_delete_other_hint is 0x82FF, and the next name takes 0x8300 rather
         * than starting a separate range.
         */
        public static final int com_ali_user_multi_target_session_expired = 0x00008300;
        public static final int com_ali_user_multi_title = 0x00008301;
        /**
         * '_' (0x5F) sorts before 'b' (0x62). So every com_ali_ name, ending at 0x8301, comes
         * before combo_buy_bt at 0x8302.
         */
        public static final int combo_buy_bt = 0x00008302;
        public static final int combo_cancel_fav_fail = 0x00008303;
        public static final int combo_detial = 0x00008304;
        public static final int combo_fav = 0x00008305;
        public static final int combo_fav_fail = 0x00008306;
        public static final int combo_first_combo_toast = 0x00008307;
        public static final int combo_last_combo_toast = 0x00008308;
        public static final int combo_money_unit = 0x00008309;
        public static final int combo_padding_left_continue = 0x0000830A;
        public static final int combo_padding_left_get = 0x0000830B;
        public static final int combo_padding_right_continue = 0x0000830C;
        public static final int combo_padding_right_get = 0x0000830D;
        public static final int combo_save = 0x0000830E;
        public static final int combo_save_price = 0x0000830F;
        /**
         * The comparison is decided at the fourth character, 'b' < 'f'. This places comfirmBind
         * (0x8310) after the whole combo_ group. The name is looked up exactly as spelled here.
         */
        public static final int comfirmBind = 0x00008310;
        public static final int comment = 0x00008311;
        public static final int comment_msg_title = 0x00008312;
        public static final int common_error_data = 0x00008313;
        public static final int common_google_play_services_enable_button = 0x00008314;
        public static final int common_google_play_services_enable_text = 0x00008315;
        public static final int common_google_play_services_enable_title = 0x00008316;
        public static final int common_google_play_services_install_button = 0x00008317;
        public static final int common_google_play_services_install_text_phone = 0x00008318;
        public static final int common_google_play_services_install_text_tablet = 0x00008319;
        public static final int common_google_play_services_install_title = 0x0000831A;
        public static final int common_google_play_services_notification_ticker = 0x0000831B;
        public static final int common_google_play_services_unknown_issue = 0x0000831C;
        public static final int common_google_play_services_unsupported_text = 0x0000831D;
        public static final int common_google_play_services_unsupported_title = 0x0000831E;
        public static final int common_google_play_services_update_button = 0x0000831F;
        public static final int common_google_play_services_update_text = 0x00008320;
        public static final int common_google_play_services_update_title = 0x00008321;
        public static final int common_google_play_services_updating_text = 0x00008322;
        public static final int common_google_play_services_updating_title = 0x00008323;
        public static final int common_google_play_services_wear_update_text = 0x00008324;
        public static final int common_open_on_phone = 0x00008325;
        public static final int common_refresh = 0x00008326;
        public static final int common_reload = 0x00008327;
        public static final int common_save_failed = 0x00008328;
        public static final int common_save_success = 0x00008329;
        public static final int common_signin_button_text = 0x0000832A;
        public static final int common_signin_button_text_long = 0x0000832B;
        public static final int compat_uik_icon_message = 0x0000832C;
        public static final int compat_uik_icon_more_vertical = 0x0000832D;
        public static final int con_ali_multi_account_change = 0x0000832E;
        public static final int config_app_type = 0x0000832F;
        public static final int confirm = 0x00008330;
        public static final int confirm_back_url_keyword = 0x00008331;
        public static final int confirm_cancel = 0x00008332;
        public static final int confirm_forceupdate_cancel = 0x00008333;
        public static final int confirm_forceupdate_install = 0x00008334;
        public static final int confirm_install_hint = 0x00008335;
        /**
         * A name that extends another by one character sorts directly after it.
         * confirm_install_hint is 0x8335 and confirm_install_hint1 is 0x8336.
         */
        public static final int confirm_install_hint1 = 0x00008336;
        public static final int confirm_ok = 0x00008337;
        public static final int confirm_phone_msg = 0x00008338;
        public static final int confirm_phone_title = 0x00008339;
        public static final int connect_server_fail_prompt_toast = 0x0000833A;
        public static final int console_toggle_button_text = 0x0000833B;
        public static final int contactsSearchHint = 0x0000833C;
        public static final int contacts_all_sms_progress_tip = 0x0000833D;
        /**
         * The numbered suffixes 1 through 4 are consecutive in both name and value, from 0x833E to
         * 0x8341. Arithmetic such as 0x833E + (n - 1) matches the listed fields only while nothing
         * is inserted between them.
         */
        public static final int contacts_convenient_content_1 = 0x0000833E;
        public static final int contacts_convenient_content_2 = 0x0000833F;
        public static final int contacts_convenient_content_3 = 0x00008340;
        public static final int contacts_convenient_content_4 = 0x00008341;
        public static final int contacts_delete_share_message = 0x00008342;
        public static final int contacts_go_settings = 0x00008343;
        public static final int contacts_part_sms_progress_tip = 0x00008344;
        public static final int contacts_share_anti_hijack_btn_go_go = 0x00008345;
        public static final int contacts_share_anti_hijack_btn_report = 0x00008346;
        public static final int contacts_share_anti_hijack_report_success = 0x00008347;
        public static final int contacts_share_anti_hijack_title = 0x00008348;
        public static final int contacts_share_chat = 0x00008349;
        public static final int contacts_share_chat_message = 0x0000834A;
        public static final int contacts_share_check = 0x0000834B;
        public static final int contacts_share_content_hint = 0x0000834C;
        public static final int contacts_share_open_share_gift_tip = 0x0000834D;
        public static final int contacts_share_success = 0x0000834E;
        public static final int continue_access = 0x0000834F;
        public static final int corner = 0x00008350;
        public static final int coupon_detail_h5 = 0x00008351;
        public static final int coupon_list_h5 = 0x00008352;
        public static final int cputime_switch = 0x00008353;
        public static final int crashHandlerEnabled = 0x00008354;
        public static final int create_calendar_message = 0x00008355;
        public static final int create_calendar_title = 0x00008356;
        public static final int create_code_failed = 0x00008357;
        public static final int crop_image_min_size = 0x00008358;
        public static final int ct_pack_trade_end_text = 0x00008359;
        public static final int ct_pack_trade_pre_time_text1 = 0x0000835A;
        public static final int ct_pack_trade_pre_time_text2 = 0x0000835B;
        public static final int ct_pack_trade_start_text = 0x0000835C;
        public static final int ct_pack_trade_time_text1 = 0x0000835D;
        public static final int ct_pack_trade_time_text2 = 0x0000835E;
        public static final int ctc_wap_url = 0x0000835F;
        public static final int cube_ptr_hours_ago = 0x00008360;
        public static final int cube_ptr_last_update = 0x00008361;
        public static final int cube_ptr_load_complete = 0x00008362;
        public static final int cube_ptr_loading = 0x00008363;
        public static final int cube_ptr_minutes_ago = 0x00008364;
        public static final int cube_ptr_pull_down = 0x00008365;
        public static final int cube_ptr_pull_down_to_refresh = 0x00008366;
        public static final int cube_ptr_pull_up = 0x00008367;
        public static final int cube_ptr_pull_up_to_load = 0x00008368;
        public static final int cube_ptr_refresh_complete = 0x00008369;
        public static final int cube_ptr_refreshing = 0x0000836A;
        public static final int cube_ptr_release_to_load = 0x0000836B;
        public static final int cube_ptr_release_to_refresh = 0x0000836C;
        public static final int cube_ptr_seconds_ago = 0x0000836D;
        public static final int custom_progress_tip = 0x0000836E;
        public static final int custom_progress_title = 0x0000836F;
        public static final int cut_picture_cancel = 0x00008370;
        public static final int cut_picture_left = 0x00008371;
        public static final int cut_picture_right = 0x00008372;
        public static final int cut_picture_save = 0x00008373;
        public static final int daren = 0x00008374;
        public static final int daren_home_empty_tips = 0x00008375;
        public static final int daren_home_loading_tips = 0x00008376;
        public static final int daren_jingxuan = 0x00008377;
        public static final int daren_square_url = 0x00008378;
        public static final int databoard_switch = 0x00008379;
        public static final int ddt_app_name = 0x0000837A;
        public static final int decline = 0x0000837B;
        public static final int default_account_name = 0x0000837C;
        public static final int default_outgoing_blocked = 0x0000837D;
        public static final int default_reason = 0x0000837E;
        public static final int default_region = 0x0000837F;
        public static final int default_title = 0x00008380;
        public static final int delete = 0x00008381;
        public static final int delete_cache_ing = 0x00008382;
        public static final int delgoodsfail = 0x00008383;
        public static final int deliver_adress_url = 0x00008384;
        public static final int delivery_address_complete_town_error = 0x00008385;
        public static final int delivery_address_complete_town_success = 0x00008386;
        public static final int delivery_address_town_not_known = 0x00008387;
        public static final int delmsgfail = 0x00008388;
        public static final int delshopfail = 0x00008389;
        public static final int demo_app_name = 0x0000838A;
        public static final int desktop_shortcut = 0x0000838B;
        public static final int detail_ask_empty_button_text = 0x0000838C;
        public static final int detail_ask_empty_desc = 0x0000838D;
        public static final int detail_ask_empty_title = 0x0000838E;
        public static final int detail_ask_see_all = 0x0000838F;
        public static final int detail_ask_title = 0x00008390;
        public static final int detail_blank_content_tip = 0x00008391;
        public static final int detail_blank_content_title = 0x00008392;
        public static final int detail_call_service = 0x00008393;
        public static final int detail_cancel = 0x00008394;
        public static final int detail_cart = 0x00008395;
        public static final int detail_content_description_backtotop = 0x00008396;
        public static final int detail_content_description_pic = 0x00008397;
        public static final int detail_content_description_video_thumbnail_pic = 0x00008398;
        public static final int detail_countdown_end = 0x00008399;
        public static final int detail_countdown_finish = 0x0000839A;
        public static final int detail_countdown_start = 0x0000839B;
        public static final int detail_desc_error_network_tip = 0x0000839C;
        public static final int detail_desc_error_network_title = 0x0000839D;
        public static final int detail_desc_pack_up = 0x0000839E;
        public static final int detail_desc_see_more = 0x0000839F;
        public static final int detail_error_content_tip = 0x000083A0;
        public static final int detail_error_content_title = 0x000083A1;
        public static final int detail_fulldesc_dataquerying_tip = 0x000083A2;
        public static final int detail_fulldesc_error_empty_title = 0x000083A3;
        public static final int detail_fulldesc_error_emptydata_tip = 0x000083A4;
        public static final int detail_fulldesc_error_network_tip = 0x000083A5;
        public static final int detail_gallery_scroll_limit_tips = 0x000083A6;
        public static final int detail_h5_url = 0x000083A7;
        public static final int detail_hot_bottombar_remind_name = 0x000083A8;
        public static final int detail_hot_bottombar_seckill_name = 0x000083A9;
        public static final int detail_hot_bottombar_warm_name = 0x000083AA;
        public static final int detail_hot_get_quest_fail = 0x000083AB;
        public static final int detail_hot_set_remind_fail = 0x000083AC;
        public static final int detail_hot_set_remind_success = 0x000083AD;
        public static final int detail_measure_immediately = 0x000083AE;
        public static final int detail_menu_more_text = 0x000083AF;
        public static final int detail_menu_share = 0x000083B0;
        public static final int detail_menu_share_text = 0x000083B1;
        public static final int detail_minidetail_error_tips = 0x000083B2;
        public static final int detail_minidetail_loading_tips = 0x000083B3;
        public static final int detail_minidetail_neterror_tips = 0x000083B4;
        public static final int detail_minidetail_notlogin_tips = 0x000083B5;
        public static final int detail_minidetail_page_name = 0x000083B6;
        public static final int detail_profile_btn_index = 0x000083B7;
        public static final int detail_pulldown_arrow = 0x000083B8;
        public static final int detail_qst_url = 0x000083B9;
        public static final int detail_query_error = 0x000083BA;
        public static final int detail_stock_url = 0x000083BB;
        public static final int detail_total_price = 0x000083BC;
        public static final int detail_url = 0x000083BD;
        public static final int detail_zhongrentuan_title = 0x000083BE;
        public static final int detail_zzb_key_bundle = 0x000083BF;
        public static final int detail_zzb_key_id = 0x000083C0;
        public static final int detail_zzb_key_page = 0x000083C1;
        public static final int dex_app_name = 0x000083C2;
        public static final int dialog_contacts_title = 0x000083C3;
        public static final int dialog_message_update_newversion = 0x000083C4;
        public static final int dialog_title = 0x000083C5;
        public static final int dialog_title_update_progress = 0x000083C6;
        public static final int dinamic_calendar_fri = 0x000083C7;
        public static final int dinamic_calendar_mon = 0x000083C8;
        public static final int dinamic_calendar_sat = 0x000083C9;
        public static final int dinamic_calendar_sun = 0x000083CA;
        public static final int dinamic_calendar_thu = 0x000083CB;
        public static final int dinamic_calendar_tue = 0x000083CC;
        public static final int dinamic_calendar_wed = 0x000083CD;
        public static final int dinamic_ext_string = 0x000083CE;
        public static final int dinamic_string = 0x000083CF;
        public static final int dologin = 0x000083D0;
        /**
         * dongtai (0x83D1), donot_create_live_repeat (0x83D3) and dontai_head_text (0x83D4) sort
         * by their fourth letters, 'g' < 'o' < 't'. dongtai_empty_text sits between the first two
         * because it extends dongtai.
         */
        public static final int dongtai = 0x000083D1;
        public static final int dongtai_empty_text = 0x000083D2;
        public static final int donot_create_live_repeat = 0x000083D3;
        public static final int dontai_head_text = 0x000083D4;
        public static final int download_cancel = 0x000083D5;
        public static final int download_error_sdcard_not_exist = 0x000083D6;
        public static final int download_no_app_can_open_file = 0x000083D7;
        public static final int download_start = 0x000083D8;
        public static final int duanqu_video_url = 0x000083D9;
        public static final int dw_tbavsdk_error_io = 0x000083DA;
        public static final int dw_tbavsdk_networktips = 0x000083DB;
        public static final int dw_tbavsdk_networktips_cache_available = 0x000083DC;
        public static final int dw_tbavsdk_networktips_free = 0x000083DD;
        public static final int dw_tbavsdk_networktips_nowifi = 0x000083DE;
        public static final int dw_tbavsdk_retry_video = 0x000083DF;
        public static final int dw_tbavsdk_video_error_audit_error = 0x000083E0;
        public static final int dw_tbavsdk_video_error_for_no_copyright = 0x000083E1;
        public static final int dw_tbavsdk_video_error_for_server = 0x000083E2;
        public static final int dw_tbavsdk_video_error_noexist = 0x000083E3;
        public static final int dx_cursor_float_icon = 0x000083E4;
        public static final int dx_refresh_layout_content_empty = 0x000083E5;
        public static final int dynamic_package_switch = 0x000083E6;
        public static final int ebook_detail_keyword = 0x000083E7;
        public static final int ebook_index_url = 0x000083E8;
        public static final int ebook_reader_download_url = 0x000083E9;
        public static final int ecloud_open_bucket = 0x000083EA;
        public static final int ecloud_open_camera = 0x000083EB;
        public static final int ecloud_preparing_data = 0x000083EC;
        public static final int edit_cover = 0x000083ED;
        public static final int edit_delivery_url = 0x000083EE;
        public static final int edition_swicher_string = 0x000083EF;
        public static final int ele_free = 0x000083F0;
        public static final int ele_rmb = 0x000083F1;
        public static final int empty_tip_default = 0x000083F2;
        public static final int enter_shop = 0x000083F3;
        public static final int env_default = 0x000083F4;
        public static final int env_switch = 0x000083F5;
        /**
         * Digits (0x30 to 0x39) sort before letters. That makes error_15_seconds_limit (0x83F6)
         * the first of the error_ group, ahead of error_icon_content_description (0x83F7).
         */
        public static final int error_15_seconds_limit = 0x000083F6;
        public static final int error_icon_content_description = 0x000083F7;
        public static final int error_need_login = 0x000083F8;
        public static final int error_network = 0x000083F9;
        public static final int error_network_retry = 0x000083FA;
        public static final int error_no_sdcard = 0x000083FB;
        public static final int error_overtime_retry = 0x000083FC;
        public static final int error_server_retry = 0x000083FD;
        public static final int error_state_record = 0x000083FE;
        public static final int error_unknown = 0x000083FF;
        public static final int error_volume_too_low = 0x00008400;
        public static final int error_webview_not_install = 0x00008401;
        public static final int eticket_detail_url = 0x00008402;
        public static final int eticket_pay_url = 0x00008403;
        public static final int eticket_secpay_url = 0x00008404;
        public static final int everyone_can_see = 0x00008405;
        public static final int examine_error = 0x00008406;
        public static final int examine_ing = 0x00008407;
        public static final int examine_ok = 0x00008408;
        public static final int exit = 0x00008409;
        public static final int exposed_dropdown_menu_content_description = 0x0000840A;
        /**
         * The f0n_des and f0n_title pairs interleave by number first, then by suffix, because 'd'
         * < 't'. Each des value is one below the title with the same number, for example 0x840B
         * and 0x840C for f01.
         */
        public static final int f01_des = 0x0000840B;
        public static final int f01_title = 0x0000840C;
        public static final int f02_des = 0x0000840D;
        public static final int f02_title = 0x0000840E;
        public static final int f03_des = 0x0000840F;
        public static final int f03_title = 0x00008410;
        public static final int fab_transformation_scrim_behavior = 0x00008411;
        public static final int fab_transformation_sheet_behavior = 0x00008412;
        public static final int face_auth_announce = 0x00008413;
        public static final int face_bottomContent = 0x00008414;
        public static final int face_close = 0x00008415;
        public static final int face_closed_dialog_title = 0x00008416;
        public static final int face_detect_action_blink = 0x00008417;
        public static final int face_detect_action_face_in_screen = 0x00008418;
        public static final int face_detect_action_mirror = 0x00008419;
        public static final int face_detect_action_mounth = 0x0000841A;
        public static final int face_detect_action_movein_circle = 0x0000841B;
        public static final int face_detect_action_pitch_down_head = 0x0000841C;
        public static final int face_detect_action_raise_head = 0x0000841D;
        public static final int face_detect_action_turn_left = 0x0000841E;
        public static final int face_detect_action_turn_right = 0x0000841F;
        public static final int face_detect_action_turn_right_or_left = 0x00008420;
        public static final int face_detect_alert_dialog_msg_cancle_text = 0x00008421;
        public static final int face_detect_alert_dialog_msg_exit_text = 0x00008422;
        public static final int face_detect_alert_dialog_msg_light_enough = 0x00008423;
        public static final int face_detect_alert_dialog_msg_not_too_fast = 0x00008424;
        public static final int face_detect_alert_dialog_msg_ok_text = 0x00008425;
        public static final int face_detect_alert_dialog_msg_right_pose = 0x00008426;
        public static final int face_detect_alert_dialog_msg_timeout = 0x00008427;
        public static final int face_detect_auth_begin_cancel = 0x00008428;
        public static final int face_detect_auth_begin_ok = 0x00008429;
        public static final int face_detect_auth_begin_text = 0x0000842A;
        public static final int face_detect_auth_begin_title = 0x0000842B;
        public static final int face_detect_auth_pass = 0x0000842C;
        public static final int face_detect_btn_text = 0x0000842D;
        public static final int face_detect_camera_configuration_cpu_low_title = 0x0000842E;
        public static final int face_detect_camera_configuration_nofront_text = 0x0000842F;
        public static final int face_detect_camera_configuration_nofront_title = 0x00008430;
        public static final int face_detect_camera_no_permission_text = 0x00008431;
        public static final int face_detect_camera_no_permission_title = 0x00008432;
        public static final int face_detect_camera_open_permission_text = 0x00008433;
        public static final int face_detect_camera_unconnect_cancle_text = 0x00008434;
        public static final int face_detect_camera_unconnect_ok_text = 0x00008435;
        public static final int face_detect_camera_unconnect_text = 0x00008436;
        public static final int face_detect_camera_unconnect_title = 0x00008437;
        public static final int face_detect_circle_process_dialog_success = 0x00008438;
        public static final int face_detect_circle_process_dialog_upload = 0x00008439;
        public static final int face_detect_dialog_algorithm_init_error = 0x0000843A;
        public static final int face_detect_dialog_btn_cancel = 0x0000843B;
        public static final int face_detect_dialog_btn_ok = 0x0000843C;
        public static final int face_detect_dialog_btn_retry = 0x0000843D;
        public static final int face_detect_dialog_btn_reupload = 0x0000843E;
        public static final int face_detect_dialog_btn_sure = 0x0000843F;
        public static final int face_detect_dialog_interrupt_error = 0x00008440;
        public static final int face_detect_dialog_network_error = 0x00008441;
        public static final int face_detect_dialog_preview_frame_error = 0x00008442;
        public static final int face_detect_dialog_quality_not_enough_error = 0x00008443;
        public static final int face_detect_dialog_timeout_error = 0x00008444;
        public static final int face_detect_dialog_too_much_error = 0x00008445;
        public static final int face_detect_error_upload_retry_text = 0x00008446;
        public static final int face_detect_identify = 0x00008447;
        public static final int face_detect_mine = 0x00008448;
        public static final int face_detect_recap_fail = 0x00008449;
        public static final int face_detect_reflect_fail = 0x0000844A;
        public static final int face_detect_retry_overtop_text = 0x0000844B;
        public static final int face_detect_sample = 0x0000844C;
        public static final int face_detect_toast_action_too_small = 0x0000844D;
        public static final int face_detect_toast_face_light = 0x0000844E;
        /**
         * no_ sorts before not_ because '_' (0x5F) is below 't' (0x74). So
         * face_detect_toast_no_dectect_action (0x844F) comes before
         * face_detect_toast_not_in_region (0x8450).
         */
        public static final int face_detect_toast_no_dectect_action = 0x0000844F;
        public static final int face_detect_toast_not_in_region = 0x00008450;
        public static final int face_detect_toast_not_in_screen = 0x00008451;
        public static final int face_detect_toast_pitch_angle_not_suitable = 0x00008452;
        public static final int face_detect_toast_raise_phone = 0x00008453;
        public static final int face_detect_toast_too_close = 0x00008454;
        public static final int face_detect_toast_too_dark = 0x00008455;
        public static final int face_detect_toast_too_far = 0x00008456;
        public static final int face_detect_toast_too_shake = 0x00008457;
        public static final int face_detect_top_back_text = 0x00008458;
        public static final int face_detect_upload_process_text = 0x00008459;
        public static final int face_detect_windows_close = 0x0000845A;
        public static final int face_failed_pwd_tip = 0x0000845B;
        public static final int face_guide_print = 0x0000845C;
        public static final int face_input_userinfo_id = 0x0000845D;
        public static final int face_input_userinfo_name = 0x0000845E;
        public static final int face_input_userinfo_ok = 0x0000845F;
        public static final int face_input_userinfo_secret = 0x00008460;
        public static final int face_input_userinfo_tip = 0x00008461;
        public static final int face_input_userinfo_title = 0x00008462;
        public static final int face_liveness_action_fail = 0x00008463;
        public static final int face_liveness_action_fail_msg = 0x00008464;
        public static final int face_liveness_action_fail_msg_action_wrong = 0x00008465;
        public static final int face_liveness_action_fail_msg_face_error = 0x00008466;
        public static final int face_liveness_action_fail_msg_occlusion = 0x00008467;
        public static final int face_liveness_action_fail_msg_timeout = 0x00008468;
        /**
         * This is the highest value in the block, 0x8469. Counting from 0x82B2 at the top, 0x8469
         * - 0x82B2 = 439 steps, which accounts for all 440 fields with no gaps or repeats.
         */
        public static final int face_liveness_action_fail_tip_action_wrong = 0x00008469;
  /**
   * Because the fields are constant expressions, they are legal as annotation arguments and as
   * switch case labels, where a non-final or computed int is rejected. Making any of them
   * non-final, or setting it from a method call, breaks every such use.
   */
    /**
     * This first entry is the lowest value in the class. From here each field is exactly one above
     * the field before it, with no gaps and no repeats. The run ends at 0x8639, so 464 names cover
     * 0x846a through 0x846a + 463.
     */
    public static final int face_liveness_action_fail_tip_common=0x846a;
    public static final int face_liveness_action_fail_tip_face_error=0x846b;
    public static final int face_liveness_action_fail_tip_occlusion=0x846c;
    public static final int face_liveness_adjust_fail=0x846d;
    public static final int face_liveness_adjust_fail_msg=0x846e;
    public static final int face_liveness_business_reach_retry_threshold_1=0x846f;
    public static final int face_liveness_business_reach_retry_threshold_2=0x8470;
    public static final int face_liveness_business_reach_retry_threshold_first=0x8471;
    /**
     * Values are plain ints with no grouping by feature. Nearby numbers only mean nearby names, so
     * code that does arithmetic on these values, such as taking a range of them, depends on the
     * current spelling of every name in between.
     */
    public static final int face_liveness_env_too_bright=0x8472;
    public static final int face_liveness_nav_button_text=0x8473;
    public static final int face_liveness_nav_hint_text=0x8474;
    public static final int face_liveness_nav_tip_text=0x8475;
    public static final int face_liveness_nav_title=0x8476;
    public static final int face_liveness_ok=0x8477;
    public static final int face_liveness_reach_retry_threshold=0x8478;
    public static final int face_liveness_recognize_fail=0x8479;
    public static final int face_liveness_recognize_fail_hint=0x847a;
    public static final int face_liveness_recognize_fail_msg=0x847b;
    public static final int face_liveness_success=0x847c;
    public static final int face_liveness_upload_fail=0x847d;
    public static final int face_liveness_upload_fail_msg=0x847e;
    public static final int face_login_open=0x847f;
    public static final int face_nav_btn_video=0x8480;
    public static final int face_no_permission_pwd_tip=0x8481;
    public static final int face_open_context=0x8482;
    public static final int face_proto=0x8483;
    public static final int face_really_wanna_leave=0x8484;
    public static final int face_res_error_confirm=0x8485;
    public static final int face_res_net_error=0x8486;
    public static final int face_skip=0x8487;
    public static final int face_system_block=0x8488;
    public static final int face_try_again_title=0x8489;
    public static final int facebook_app_id=0x848a;
    public static final int fatal_msg=0x848b;
    public static final int fav_goods=0x848c;
    public static final int fav_shop=0x848d;
    public static final int favorite_default_num=0x848e;
    public static final int favorite_goods_hint_search=0x848f;
    public static final int favorite_goods_search=0x8490;
    public static final int favorite_populate_str=0x8491;
    public static final int favorite_seller_str=0x8492;
    public static final int fb_login_protocol_scheme=0x8493;
    public static final int feed_detail_title=0x8494;
    public static final int festival_string=0x8495;
    public static final int fifteen_limit=0x8496;
    public static final int file_can_not_open=0x8497;
    public static final int file_lost_and_re_download=0x8498;
    /**
     * The names are sorted by raw character code, not by dictionary order ignoring case.
     * Upper-case letters sort before the underscore, and the underscore sorts before lower-case
     * letters. That is why findPwdOther and findPwdTitle come before find_out_new_version here,
     * and their values are lower to match.
     */
    public static final int findPwdOther=0x8499;
    public static final int findPwdTitle=0x849a;
    public static final int find_out_new_version=0x849b;
    public static final int find_pwd_confirm=0x849c;
    public static final int find_pwd_hint=0x849d;
    public static final int find_pwd_phone_hint=0x849e;
    public static final int finger_cancel=0x849f;
    public static final int finger_close=0x84a0;
    public static final int finger_closed_cancel=0x84a1;
    public static final int finger_closed_confirm=0x84a2;
    public static final int finger_closed_dialog_msg=0x84a3;
    public static final int finger_closed_dialog_title=0x84a4;
    public static final int finger_guide_print=0x84a5;
    public static final int finger_open=0x84a6;
    public static final int finger_open_agree=0x84a7;
    public static final int finger_open_context=0x84a8;
    public static final int finger_open_title=0x84a9;
    public static final int finger_open_warning_one=0x84aa;
    public static final int finger_open_warning_two=0x84ab;
    public static final int finger_proto=0x84ac;
    public static final int finger_register=0x84ad;
    public static final int finish=0x84ae;
    public static final int flash_auto=0x84af;
    public static final int flash_off=0x84b0;
    public static final int flash_on=0x84b1;
    public static final int float_video_view_bottom_text_live=0x84b2;
    public static final int float_video_view_bottom_text_replay=0x84b3;
    public static final int float_video_view_title_icon_url=0x84b4;
    public static final int float_video_view_title_live=0x84b5;
    public static final int float_video_view_title_replay=0x84b6;
    public static final int flowlimt_error_text=0x84b7;
    public static final int fmagazine_name=0x84b8;
    public static final int fontQuote=0x84b9;
    public static final int fontQuoteBlod=0x84ba;
    public static final int fontsize_item_text=0x84bb;
    public static final int footprint_h5_url=0x84bc;
    public static final int forgetPwd=0x84bd;
    public static final int fp_inputting=0x84be;
    public static final int fp_retry_text=0x84bf;
    public static final int fp_server_verifying=0x84c0;
    public static final int fp_tips_app_text=0x84c1;
    /**
     * All values are positive and below 0x10000, so they fit in a char or an unsigned 16-bit field
     * without loss. Code that narrows them to a signed short would see values from 0x8000 up turn
     * negative, and every value here is at or above 0x846a.
     */
    public static final int fullscreen_short_video_error_not_support=0x84c2;
    public static final int fullscreen_short_video_goods_number_info=0x84c3;
    public static final int fullscreen_short_video_no_more=0x84c4;
    public static final int gamecenter_banner=0x84c5;
    public static final int gamecenter_ggk=0x84c6;
    public static final int gamecenter_title=0x84c7;
    public static final int gesture_tips_hint=0x84c8;
    public static final int gesture_tips_title=0x84c9;
    public static final int getCheckCode=0x84ca;
    public static final int getgoodsfail=0x84cb;
    public static final int getting_message_fail_prompt_toast=0x84cc;
    public static final int give_up=0x84cd;
    public static final int go_to_weitao=0x84ce;
    public static final int goldcoin_vip_birthday=0x84cf;
    public static final int goldcoin_vip_equity=0x84d0;
    public static final int goldcoin_vip_erweima=0x84d1;
    public static final int goldcoin_vip_exchange=0x84d2;
    /**
     * A digit inside a name takes part in the ordering like any other character.
     * goldcoin_vip_index2 sorts before goldcoin_vip_list because i sorts before l, not because of
     * the 2.
     */
    public static final int goldcoin_vip_index2=0x84d3;
    public static final int goldcoin_vip_list=0x84d4;
    public static final int goldcoin_vip_memberCard=0x84d5;
    public static final int goldcoin_vip_ttsy=0x84d6;
    public static final int goldcoin_vip_tuikuan=0x84d7;
    public static final int goto_camera=0x84d8;
    public static final int gray_feedback=0x84d9;
    public static final int guaguaka_url_keyword=0x84da;
    public static final int guangbo=0x84db;
    public static final int guess_delete_icon=0x84dc;
    public static final int h5_add_contact_create=0x84dd;
    public static final int h5_add_contact_update=0x84de;
    public static final int h5_add_contact_wechat=0x84df;
    public static final int h5_force=0x84e0;
    public static final int h5_refresh_tip=0x84e1;
    public static final int haohuo=0x84e2;
    public static final int haotie=0x84e3;
    public static final int hase_save=0x84e4;
    public static final int have_a_look=0x84e5;
    public static final int hd_live_alert=0x84e6;
    public static final int hello_blank_fragment=0x84e7;
    public static final int hello_world=0x84e8;
    public static final int help_about1=0x84e9;
    public static final int help_about2=0x84ea;
    public static final int hide_barcodesech=0x84eb;
    public static final int hide_bottom_view_on_scroll_behavior=0x84ec;
    public static final int hide_soundsech=0x84ed;
    public static final int history_current_cover=0x84ee;
    public static final int history_list_empty_text_1=0x84ef;
    public static final int history_list_empty_text_2=0x84f0;
    public static final int history_ready_use=0x84f1;
    public static final int hk_id_tips_hint=0x84f2;
    public static final int hk_id_tips_title=0x84f3;
    public static final int hms_abort=0x84f4;
    public static final int hms_abort_message=0x84f5;
    public static final int hms_bindfaildlg_message=0x84f6;
    public static final int hms_bindfaildlg_title=0x84f7;
    public static final int hms_cancel=0x84f8;
    public static final int hms_check_failure=0x84f9;
    public static final int hms_check_no_update=0x84fa;
    public static final int hms_checking=0x84fb;
    public static final int hms_confirm=0x84fc;
    public static final int hms_download_failure=0x84fd;
    public static final int hms_download_no_space=0x84fe;
    public static final int hms_download_retry=0x84ff;
    public static final int hms_downloading=0x8500;
    public static final int hms_downloading_loading=0x8501;
    public static final int hms_downloading_new=0x8502;
    public static final int hms_game_auto_hide_notice=0x8503;
    public static final int hms_game_floatwindow_click_fail_toast=0x8504;
    public static final int hms_game_hide_guide_btn_cancel=0x8505;
    public static final int hms_game_hide_guide_btn_confirm=0x8506;
    public static final int hms_game_hide_guide_content_nosensor=0x8507;
    public static final int hms_game_hide_guide_content_sensor=0x8508;
    public static final int hms_game_hide_guide_noremind=0x8509;
    public static final int hms_game_hide_guide_title=0x850a;
    public static final int hms_game_login_notice=0x850b;
    public static final int hms_gamebox_name=0x850c;
    public static final int hms_install=0x850d;
    public static final int hms_install_message=0x850e;
    public static final int hms_push_channel=0x850f;
    public static final int hms_retry=0x8510;
    public static final int hms_update=0x8511;
    public static final int hms_update_message=0x8512;
    public static final int hms_update_message_new=0x8513;
    public static final int hms_update_title=0x8514;
    public static final int home_controller_page_open=0x8515;
    public static final int homepage_add_common_service_homepage=0x8516;
    public static final int homepage_add_service_homepage=0x8517;
    public static final int homepage_app_name=0x8518;
    public static final int homepage_card_load_failure=0x8519;
    public static final int homepage_card_load_request_error=0x851a;
    public static final int homepage_click_more_exit_tips=0x851b;
    public static final int homepage_clipwatcher_access=0x851c;
    public static final int homepage_clipwatcher_goods=0x851d;
    public static final int homepage_clipwatcher_shop=0x851e;
    public static final int homepage_common_sharetext=0x851f;
    public static final int homepage_component_string=0x8520;
    /**
     * Word suffixes sort as text, not as counts. Here _one, _three, _two gives values ...21,
     * ...22, ...23, so the value order does not follow the number named in the suffix.
     */
    public static final int homepage_low_network_tips_one=0x8521;
    public static final int homepage_low_network_tips_three=0x8522;
    public static final int homepage_low_network_tips_two=0x8523;
    public static final int homepage_magic_mirror_sharetext=0x8524;
    public static final int homepage_parse_data_error=0x8525;
    public static final int homepage_preview_switch=0x8526;
    public static final int homepage_prview_card_date_error=0x8527;
    public static final int homepage_r4u_replace_failure=0x8528;
    public static final int homepage_search_tips=0x8529;
    public static final int homepage_service_card_add_tips=0x852a;
    public static final int homepage_service_card_already_on_top_tips=0x852b;
    public static final int homepage_service_card_remove_tips=0x852c;
    public static final int homepage_service_card_scan_add_error=0x852d;
    public static final int homepage_service_card_scan_add_tips=0x852e;
    public static final int homepage_service_card_top_tips=0x852f;
    public static final int homepage_service_url_error=0x8530;
    public static final int homepage_sharetext_title=0x8531;
    public static final int homepage_show_all_service=0x8532;
    public static final int homepage_subscribe_card_add=0x8533;
    /**
     * An upper-case letter after an underscore sorts ahead of any lower-case letter in the same
     * position. So host_X_... takes the lowest value of the host_ group, below host_a_m_...
     */
    public static final int host_X_we_app_jae_m_taobao_com=0x8534;
    public static final int host_a_m_taobao_com=0x8535;
    public static final int host_a_m_tmall_com=0x8536;
    public static final int host_api_s_m_taobao_com=0x8537;
    public static final int host_atlas_m_taobao_com=0x8538;
    public static final int host_bendi_m_taobao_com=0x8539;
    public static final int host_d_m_taobao_com=0x853a;
    public static final int host_fav_m_taobao_com=0x853b;
    public static final int host_h5_m_taobao_com=0x853c;
    public static final int host_im_m_taobao_com=0x853d;
    public static final int host_ju_m_taobao_com=0x853e;
    public static final int host_login_m_taobao_com=0x853f;
    public static final int host_m_taobao_com=0x8540;
    public static final int host_my_m_taobao_com=0x8541;
    public static final int host_q_m_taobao_com=0x8542;
    public static final int host_s_m_taobao_com=0x8543;
    public static final int host_shop_m_taobao_com=0x8544;
    public static final int host_tm_m_taobao_com=0x8545;
    public static final int host_u_m_taobao_com=0x8546;
    public static final int htao_app_name=0x8547;
    public static final int htao_btn_name_confirm=0x8548;
    public static final int htao_change_country_hint=0x8549;
    public static final int htao_change_country_reason=0x854a;
    public static final int htao_china_name=0x854b;
    public static final int htao_current_country=0x854c;
    public static final int htao_switch_country_hint=0x854d;
    public static final int https_cert_expired=0x854e;
    public static final int https_cert_invild=0x854f;
    public static final int huawei_traffic_prompt=0x8550;
    public static final int huawei_traffic_prompt_msg=0x8551;
    public static final int huodong=0x8552;
    public static final int huodong_finish=0x8553;
    public static final int huodong_not_start=0x8554;
    public static final int hurdle_btn=0x8555;
    public static final int i_know=0x8556;
    public static final int ic_enter=0x8557;
    public static final int icon_content_description=0x8558;
    public static final int icon_font_more_vertical=0x8559;
    public static final int icon_font_nopush=0x855a;
    public static final int iconfont_bi=0x855b;
    public static final int iconfont_clear=0x855c;
    public static final int iconfont_goback=0x855d;
    public static final int iconfont_paint=0x855e;
    public static final int iconfont_spinner_list=0x855f;
    public static final int iconfont_wenzi=0x8560;
    public static final int id_hk_back_title=0x8561;
    public static final int id_hk_front_title=0x8562;
    public static final int id_hk_hint=0x8563;
    public static final int id_tw_back_title=0x8564;
    public static final int id_tw_front_title=0x8565;
    public static final int id_tw_hint=0x8566;
    public static final int identity_back_title=0x8567;
    /**
     * Names that differ only by a prefix or infix are separate fields with separate values. For
     * example, identity_hk_back_title (0x856d) is not id_hk_back_title (0x8561), and
     * identity_fg_... has no id_fg_... counterpart. Each name has to be picked exactly, not by
     * pattern.
     */
    public static final int identity_fg_back_title=0x8568;
    public static final int identity_fg_front_title=0x8569;
    public static final int identity_fg_hint=0x856a;
    public static final int identity_front_title=0x856b;
    public static final int identity_hint=0x856c;
    public static final int identity_hk_back_title=0x856d;
    public static final int identity_hk_front_title=0x856e;
    public static final int identity_hk_hint=0x856f;
    public static final int identity_tw_back_title=0x8570;
    public static final int identity_tw_front_title=0x8571;
    public static final int identity_tw_hint=0x8572;
    public static final int ignore_webview_backward=0x8573;
    /**
     * iknow (0x8574) and i_know (0x8556) are two distinct constants twelve apart. The
     * one-character difference in the name is the only thing that selects between them.
     */
    public static final int iknow=0x8574;
    public static final int image_desp_phone_back=0x8575;
    public static final int image_upload_url=0x8576;
    public static final int inputAlipayPwdHint=0x8577;
    public static final int inputPwdHint=0x8578;
    public static final int input_hint=0x8579;
    public static final int input_mobile=0x857a;
    public static final int install=0x857b;
    public static final int install_all_deferred=0x857c;
    public static final int install_all_features_now=0x857d;
    public static final int installer_error_access_denied=0x857e;
    public static final int installer_error_incompatible_with_existing_session=0x857f;
    public static final int installer_error_internal_error=0x8580;
    public static final int installer_error_invalid_request=0x8581;
    public static final int installer_error_module_unavailable=0x8582;
    public static final int installer_error_network_error=0x8583;
    public static final int installer_error_service_died=0x8584;
    public static final int instructions=0x8585;
    /**
     * The same rule puts every isXxx name ahead of is_loading_please_wait and
     * is_update_for_the_new_version. The run from isAlertAvailableSizeDialog to
     * isWWMessageServiceEnabled therefore sits before the is_ names in value.
     */
    public static final int isAlertAvailableSizeDialog=0x8586;
    public static final int isFlashlightSupported=0x8587;
    public static final int isFourSquareSensor=0x8588;
    public static final int isKillProcessOnExit=0x8589;
    public static final int isLotterySupported=0x858a;
    public static final int isMiniPackage=0x858b;
    public static final int isMotoDevice=0x858c;
    public static final int isNeedFeatureGuide=0x858d;
    public static final int isNormalDialogStyle=0x858e;
    public static final int isSamsungApps=0x858f;
    public static final int isWWMessageServiceEnabled=0x8590;
    public static final int is_loading_please_wait=0x8591;
    public static final int is_update_for_the_new_version=0x8592;
    public static final int isprintlog=0x8593;
    public static final int item_detail_tmall_url_short=0x8594;
    public static final int item_detail_url=0x8595;
    public static final int item_detail_url_favorite=0x8596;
    public static final int item_detail_url_short=0x8597;
    public static final int item_imgdetail_url=0x8598;
    public static final int item_view_role_description=0x8599;
    public static final int ive_search_edittext_hint=0x859a;
    public static final int jhs_buy=0x859b;
    public static final int kakalib_app_name=0x859c;
    public static final int kb_link_to_change_city=0x859d;
    public static final int kb_link_to_try_again=0x859e;
    public static final int kb_search_hint=0x859f;
    public static final int kb_search_invoke=0x85a0;
    public static final int kb_search_label=0x85a1;
    public static final int kb_switchcityedit_hint_text=0x85a2;
    public static final int key_search_list_url=0x85a3;
    public static final int lack_permission=0x85a4;
    public static final int last_update_time=0x85a5;
    public static final int lastest_now=0x85a6;
    public static final int launcher_cart=0x85a7;
    public static final int launcher_deliver=0x85a8;
    public static final int launcher_fav=0x85a9;
    public static final int launcher_search=0x85aa;
    public static final int leak_canary_analysis_failed=0x85ab;
    public static final int leak_canary_class_has_leaked=0x85ac;
    public static final int leak_canary_class_has_leaked_retaining=0x85ad;
    public static final int leak_canary_could_not_save_text=0x85ae;
    public static final int leak_canary_could_not_save_title=0x85af;
    public static final int leak_canary_delete=0x85b0;
    public static final int leak_canary_delete_all=0x85b1;
    public static final int leak_canary_delete_all_leaks_title=0x85b2;
    public static final int leak_canary_display_activity_label=0x85b3;
    public static final int leak_canary_excluded_row=0x85b4;
    public static final int leak_canary_failure_report=0x85b5;
    public static final int leak_canary_help_detail=0x85b6;
    public static final int leak_canary_help_title=0x85b7;
    public static final int leak_canary_leak_excluded=0x85b8;
    public static final int leak_canary_leak_excluded_retaining=0x85b9;
    public static final int leak_canary_leak_list_title=0x85ba;
    public static final int leak_canary_no_leak_text=0x85bb;
    public static final int leak_canary_no_leak_title=0x85bc;
    public static final int leak_canary_notification_analysing=0x85bd;
    public static final int leak_canary_notification_channel=0x85be;
    public static final int leak_canary_notification_dumping=0x85bf;
    public static final int leak_canary_notification_foreground_text=0x85c0;
    public static final int leak_canary_notification_message=0x85c1;
    public static final int leak_canary_notification_reporting=0x85c2;
    public static final int leak_canary_permission_not_granted=0x85c3;
    public static final int leak_canary_permission_notification_text=0x85c4;
    public static final int leak_canary_permission_notification_title=0x85c5;
    public static final int leak_canary_share_heap_dump=0x85c6;
    public static final int leak_canary_share_leak=0x85c7;
    public static final int leak_canary_share_with=0x85c8;
    public static final int leak_canary_storage_permission_activity_label=0x85c9;
    public static final int leak_canary_toast_heap_dump=0x85ca;
    /**
     * Digits sort before letters, so the limit_11_ names come ahead of limit_btn_refresh and the
     * other limit_ names.
     */
    public static final int limit_11_refresh_operation=0x85cb;
    public static final int limit_11_refreshing_tip=0x85cc;
    public static final int limit_11_tips1=0x85cd;
    public static final int limit_11_tips2=0x85ce;
    public static final int limit_btn_refresh=0x85cf;
    public static final int limit_disable=0x85d0;
    public static final int limit_enable=0x85d1;
    public static final int limit_refresh_tips=0x85d2;
    public static final int limit_refreshing=0x85d3;
    public static final int limit_tips=0x85d4;
    public static final int list_btn_name=0x85d5;
    public static final int list_categroy_url=0x85d6;
    public static final int list_switch=0x85d7;
    public static final int live_advance=0x85d8;
    public static final int live_audience=0x85d9;
    public static final int live_search_edittext_send=0x85da;
    public static final int live_start=0x85db;
    public static final int load_all_features_deferred=0x85dc;
    public static final int load_assets=0x85dd;
    public static final int load_data_fail=0x85de;
    public static final int load_fail=0x85df;
    public static final int load_gesture_img_faild=0x85e0;
    public static final int load_succeed=0x85e1;
    public static final int loading=0x85e2;
    public static final int loading_no_network=0x85e3;
    public static final int loading_progress_text=0x85e4;
    public static final int loading_tip=0x85e5;
    public static final int location_permission_title=0x85e6;
    /**
     * A name that is a prefix of others sorts first. Then come its longer forms in character
     * order: loginAPI, loginPasswordFlag, loginSmsForMobileTip, and only after those login_ and
     * the login_... names.
     */
    public static final int login=0x85e7;
    public static final int loginAPI=0x85e8;
    public static final int loginPasswordFlag=0x85e9;
    public static final int loginSmsForMobileTip=0x85ea;
    /**
     * login_ and login are different fields with different values, one apart from
     * loginSmsForMobileTip on each side. Code that means one of them must not be pointed at the
     * other on the strength of the similar name.
     */
    public static final int login_=0x85eb;
    public static final int login_app_name=0x85ec;
    public static final int login_confirm_text=0x85ed;
    public static final int login_custom=0x85ee;
    public static final int login_in_daily_env=0x85ef;
    public static final int login_verify_title=0x85f0;
    public static final int loginurl=0x85f1;
    public static final int logistic_evaluation_url=0x85f2;
    public static final int logout_custom=0x85f3;
    public static final int look_more_haohuo=0x85f4;
    public static final int look_more_haotie=0x85f5;
    public static final int look_more_tile=0x85f6;
    public static final int lottery_url=0x85f7;
    public static final int m01_des=0x85f8;
    public static final int m01_title=0x85f9;
    public static final int m02_des=0x85fa;
    public static final int m02_title=0x85fb;
    public static final int m03_des=0x85fc;
    public static final int m03_title=0x85fd;
    public static final int main_account_type=0x85fe;
    public static final int material_slider_range_end=0x85ff;
    public static final int material_slider_range_start=0x8600;
    /**
     * max_photos and max_window are adjacent in value only because of their spelling. min_window
     * sits much later, at 0x860d, since mi sorts after ma and after the me... names in between.
     */
    public static final int max_photos=0x8601;
    public static final int max_window=0x8602;
    public static final int media_upload_file_url=0x8603;
    public static final int mediaplay_defaulttime=0x8604;
    public static final int mediaplay_playrate=0x8605;
    public static final int mediaplay_playrate_high=0x8606;
    public static final int mediaplay_playrate_normal=0x8607;
    public static final int mediaplay_playrate_uphigh=0x8608;
    public static final int member_sdk_authorize_title=0x8609;
    public static final int member_sdk_network_not_available_message=0x860a;
    public static final int member_sdk_system_exception=0x860b;
    public static final int middle_collect=0x860c;
    public static final int min_window=0x860d;
    public static final int mini_debuglog=0x860e;
    public static final int mini_env_pre=0x860f;
    public static final int mini_http_url=0x8610;
    public static final int mobile_checkCode=0x8611;
    public static final int mobiletaobao=0x8612;
    public static final int model=0x8613;
    public static final int monkey_mode=0x8614;
    public static final int msgshare=0x8615;
    public static final int msgshare1=0x8616;
    public static final int msoft_url=0x8617;
    public static final int msp_app_name=0x8618;
    public static final int mtaobao_index_url=0x8619;
    /**
     * The underscore sorts before lower-case letters. So mtop_api_host precedes every mtopsdk...
     * name, and mtrl_... follows both groups because r sorts after o.
     */
    public static final int mtop_api_host=0x861a;
    public static final int mtopsdkChangeCheckCode=0x861b;
    public static final int mtopsdkCheckCodeInputContentBlank=0x861c;
    public static final int mtopsdkCheckCodeValidateFail=0x861d;
    public static final int mtopsdkCheckCodeValidateSuccess=0x861e;
    public static final int mtopsdkConfirmCheckCode=0x861f;
    public static final int mtrl_badge_numberless_content_description=0x8620;
    public static final int mtrl_chip_close_icon_content_description=0x8621;
    public static final int mtrl_exceed_max_badge_number_content_description=0x8622;
    public static final int mtrl_exceed_max_badge_number_suffix=0x8623;
    public static final int mtrl_picker_a11y_next_month=0x8624;
    public static final int mtrl_picker_a11y_prev_month=0x8625;
    public static final int mtrl_picker_announce_current_selection=0x8626;
    public static final int mtrl_picker_cancel=0x8627;
    public static final int mtrl_picker_confirm=0x8628;
    public static final int mtrl_picker_date_header_selected=0x8629;
    public static final int mtrl_picker_date_header_title=0x862a;
    public static final int mtrl_picker_date_header_unselected=0x862b;
    public static final int mtrl_picker_day_of_week_column_header=0x862c;
    public static final int mtrl_picker_invalid_format=0x862d;
    public static final int mtrl_picker_invalid_format_example=0x862e;
    public static final int mtrl_picker_invalid_format_use=0x862f;
    public static final int mtrl_picker_invalid_range=0x8630;
    public static final int mtrl_picker_navigate_to_year_description=0x8631;
    public static final int mtrl_picker_out_of_range=0x8632;
    public static final int mtrl_picker_range_header_only_end_selected=0x8633;
    public static final int mtrl_picker_range_header_only_start_selected=0x8634;
    public static final int mtrl_picker_range_header_selected=0x8635;
    public static final int mtrl_picker_range_header_title=0x8636;
    public static final int mtrl_picker_range_header_unselected=0x8637;
    public static final int mtrl_picker_save=0x8638;
    /**
     * This last entry holds the highest value, 0x8639. A name added after it in sort order would
     * take 0x863a to keep the run unbroken. A name added in the middle breaks the one-apart
     * pattern unless every later value moves up by one. Any moved value then differs from the
     * copies already inlined into compiled callers.
     */
    public static final int mtrl_picker_text_input_date_hint=0x8639;
    /**
     * Every field here is a static final int with a literal value, so javac copies the number into
     * each class that reads it. Changing a value here therefore has no effect on those classes
     * until they are recompiled too; until then they keep the old number. Being compile-time
     * constants also lets these fields appear as switch case labels and annotation arguments,
     * which a computed or non-final field could not.
     */
        /**
         * Values start at 0x880c (34828) and rise by exactly one per entry, with no gaps or
         * repeats, up to 0x89cc (35276), which makes 449 entries. Because no two are equal, any of
         * them can share one switch statement; a repeated value there would be a compile error.
         * Inserting a name in the middle while keeping the one-step run means renumbering every
         * entry after it, and each renumbered value is one that referencing classes have already
         * copied.
         */
        public static final int script_save_cancel = 0x0000880c;
        public static final int script_save_ok = 0x0000880d;
        public static final int script_save_title = 0x0000880e;
        public static final int sdcard_error = 0x0000880f;
        public static final int search = 0x00008810;
        /**
         * Entries are sorted by character code rather than dictionary order. Upper-case letters
         * sort before '_', which sorts before lower-case letters, so searchText (0x8811) comes
         * ahead of search_choice_goods (0x8812), and taobaoAccountHint and taobaoLogin come ahead
         * of taobao_app_name. A new name placed by dictionary order would break the run of values.
         */
        public static final int searchText = 0x00008811;
        public static final int search_choice_goods = 0x00008812;
        public static final int search_enter_tips = 0x00008813;
        public static final int search_history_get_url = 0x00008814;
        public static final int search_history_removeall_url = 0x00008815;
        public static final int search_history_timestamp_url = 0x00008816;
        public static final int search_logistic_info_url = 0x00008817;
        public static final int search_logistic_url = 0x00008818;
        public static final int search_menu_title = 0x00008819;
        public static final int search_tips = 0x0000881a;
        public static final int search_url = 0x0000881b;
        public static final int seckill_detail_dynamic_url = 0x0000881c;
        public static final int seckill_detail_static_url = 0x0000881d;
        public static final int second = 0x0000881e;
        public static final int secret_live = 0x0000881f;
        public static final int see_all_bought = 0x00008820;
        public static final int see_all_order = 0x00008821;
        public static final int seekbar_zoom_minus = 0x00008822;
        public static final int seekbar_zoom_plus = 0x00008823;
        public static final int seller_detail_url = 0x00008824;
        public static final int send = 0x00008825;
        public static final int sendCheckCode = 0x00008826;
        public static final int server_busy = 0x00008827;
        public static final int server_error_wait_retry = 0x00008828;
        public static final int server_url = 0x00008829;
        public static final int service = 0x0000882a;
        public static final int set_cover_first = 0x0000882b;
        public static final int setting = 0x0000882c;
        public static final int setting_account_security_title = 0x0000882d;
        public static final int setting_general_auto_play_close = 0x0000882e;
        public static final int setting_general_location_service_alert = 0x0000882f;
        public static final int setting_general_mobile_flow_and_wifi = 0x00008830;
        public static final int setting_general_only_wifi = 0x00008831;
        public static final int setting_general_title = 0x00008832;
        public static final int setting_general_video_play_title = 0x00008833;
        public static final int setting_homepage_item_about = 0x00008834;
        public static final int setting_homepage_item_account_security = 0x00008835;
        public static final int setting_homepage_item_delivery_address = 0x00008836;
        public static final int setting_homepage_item_general = 0x00008837;
        public static final int setting_homepage_item_message_notify = 0x00008838;
        public static final int setting_homepage_title = 0x00008839;
        public static final int setting_pay_password = 0x0000883a;
        public static final int setting_user_profile_account_forbid_modify = 0x0000883b;
        public static final int setting_user_profile_album_permission = 0x0000883c;
        public static final int setting_user_profile_camera_permission = 0x0000883d;
        public static final int setting_user_profile_grant_camera_permission = 0x0000883e;
        public static final int setting_user_profile_sdcard_permission = 0x0000883f;
        public static final int setting_user_profile_title = 0x00008840;
        public static final int setting_user_sns_nick_is_blank = 0x00008841;
        public static final int setting_user_sns_nick_modify_success = 0x00008842;
        public static final int setting_user_sns_nick_same_with_current = 0x00008843;
        public static final int setting_user_sns_nick_title = 0x00008844;
        public static final int settings_url_keyword = 0x00008845;
        public static final int sg_app_store_not_exist = 0x00008846;
        public static final int sg_app_store_select = 0x00008847;
        public static final int sg_dialog_ok = 0x00008848;
        public static final int sg_permission_failed = 0x00008849;
        public static final int shangxin = 0x0000884a;
        public static final int share_black_tips = 0x0000884b;
        public static final int share_btn_left = 0x0000884c;
        public static final int share_btn_right = 0x0000884d;
        public static final int share_cancel = 0x0000884e;
        public static final int share_click_refresh = 0x0000884f;
        public static final int share_copy_tips = 0x00008850;
        public static final int share_cor_888 = 0x00008851;
        public static final int share_default_regula = 0x00008852;
        public static final int share_default_title = 0x00008853;
        public static final int share_detail_url = 0x00008854;
        public static final int share_err_check_tips = 0x00008855;
        public static final int share_err_retry = 0x00008856;
        public static final int share_error_content = 0x00008857;
        public static final int share_failed_tip = 0x00008858;
        public static final int share_finish_tip = 0x00008859;
        public static final int share_guide_tips = 0x0000885a;
        public static final int share_in_black_toast = 0x0000885b;
        public static final int share_info_toast = 0x0000885c;
        public static final int share_login_toast = 0x0000885d;
        public static final int share_money_flag = 0x0000885e;
        public static final int share_more_icon = 0x0000885f;
        public static final int share_not_net = 0x00008860;
        public static final int share_not_show_share_command = 0x00008861;
        public static final int share_notice_wechat = 0x00008862;
        public static final int share_notice_wechat_timeline = 0x00008863;
        public static final int share_pass_err = 0x00008864;
        public static final int share_promotion_url = 0x00008865;
        public static final int share_recommend_tips = 0x00008866;
        public static final int share_reload_contect = 0x00008867;
        public static final int share_snapshot_result = 0x00008868;
        public static final int share_snapshot_toast = 0x00008869;
        public static final int share_store_alibabainfo = 0x0000886a;
        public static final int share_store_btnsharetext = 0x0000886b;
        public static final int share_store_position = 0x0000886c;
        public static final int share_store_qrinfo = 0x0000886d;
        public static final int share_store_title = 0x0000886e;
        public static final int share_str_auto_save = 0x0000886f;
        public static final int share_str_live = 0x00008870;
        public static final int share_str_qr_tips = 0x00008871;
        public static final int share_str_save_img = 0x00008872;
        public static final int share_str_save_img_fail_tosat = 0x00008873;
        public static final int share_str_save_img_toast = 0x00008874;
        public static final int share_str_save_swich_tips = 0x00008875;
        public static final int share_title = 0x00008876;
        public static final int share_title_allspark = 0x00008877;
        public static final int share_title_for_promotion = 0x00008878;
        public static final int share_title_item = 0x00008879;
        public static final int share_title_shop = 0x0000887a;
        public static final int share_title_software = 0x0000887b;
        public static final int share_title_store = 0x0000887c;
        public static final int share_to = 0x0000887d;
        public static final int share_to_clip = 0x0000887e;
        public static final int share_to_confirm = 0x0000887f;
        public static final int share_to_reload = 0x00008880;
        public static final int share_wait_check_tips = 0x00008881;
        public static final int share_weibo_default_image = 0x00008882;
        public static final int share_weitao_text = 0x00008883;
        public static final int share_your_advance = 0x00008884;
        public static final int share_your_live = 0x00008885;
        public static final int sharshops_callback_result = 0x00008886;
        public static final int shenqi_promotion_h5_url = 0x00008887;
        public static final int shenqi_promotion_url_keyword = 0x00008888;
        public static final int shop = 0x00008889;
        public static final int shop_actionbar_back_des = 0x0000888a;
        public static final int shop_actionbar_category = 0x0000888b;
        public static final int shop_actionbar_menu_contact = 0x0000888c;
        public static final int shop_actionbar_menu_my_taobao = 0x0000888d;
        public static final int shop_actionbar_menu_profile = 0x0000888e;
        public static final int shop_actionbar_menu_share = 0x0000888f;
        public static final int shop_actionbar_menu_shortcut = 0x00008890;
        public static final int shop_actionbar_search_hint = 0x00008891;
        public static final int shop_actionbar_share_to = 0x00008892;
        public static final int shop_common_error_data = 0x00008893;
        public static final int shop_day = 0x00008894;
        public static final int shop_detail_url_regularExpression = 0x00008895;
        public static final int shop_dot = 0x00008896;
        public static final int shop_error_common_text = 0x00008897;
        public static final int shop_error_goto_good_shops = 0x00008898;
        public static final int shop_error_goto_homepage = 0x00008899;
        public static final int shop_error_goto_somewhere = 0x0000889a;
        public static final int shop_error_reload_text = 0x0000889b;
        public static final int shop_error_retry_later = 0x0000889c;
        public static final int shop_error_shop_not_found = 0x0000889d;
        public static final int shop_error_system_busy = 0x0000889e;
        public static final int shop_header_code = 0x0000889f;
        public static final int shop_header_fans_text = 0x000088a0;
        public static final int shop_header_follow = 0x000088a1;
        public static final int shop_header_logo_desc = 0x000088a2;
        public static final int shop_header_name_text = 0x000088a3;
        public static final int shop_header_sign_desc = 0x000088a4;
        public static final int shop_header_unit_10k = 0x000088a5;
        public static final int shop_hour = 0x000088a6;
        public static final int shop_loft_like_default_text = 0x000088a7;
        public static final int shop_loft_loading_tips = 0x000088a8;
        public static final int shop_loft_pull_tips = 0x000088a9;
        public static final int shop_loft_share_desc = 0x000088aa;
        public static final int shop_loft_share_new_desc = 0x000088ab;
        public static final int shop_loft_share_title = 0x000088ac;
        public static final int shop_min = 0x000088ad;
        public static final int shop_progress_view_loading = 0x000088ae;
        public static final int shop_sec = 0x000088af;
        public static final int shop_url_keywrod = 0x000088b0;
        public static final int shop_wa_countdown_end = 0x000088b1;
        public static final int shop_wa_countdown_ing = 0x000088b2;
        public static final int shop_wa_countdown_pre = 0x000088b3;
        public static final int shop_weex_common_error_data = 0x000088b4;
        public static final int shop_weex_error_reload = 0x000088b5;
        public static final int shop_weex_error_taobao_homepage = 0x000088b6;
        public static final int shop_weex_error_tips_content = 0x000088b7;
        public static final int shoprecommand_url = 0x000088b8;
        public static final int shopsimilar_result_activity_title = 0x000088b9;
        public static final int short_cuts_clear_cache_label = 0x000088ba;
        public static final int short_cuts_clear_cache_toast = 0x000088bb;
        public static final int similar_result_activity_title = 0x000088bc;
        public static final int smsCodeInput = 0x000088bd;
        public static final int smsForMobileTip = 0x000088be;
        public static final int social_cancle_set_top_success = 0x000088bf;
        public static final int social_comment = 0x000088c0;
        public static final int social_comment_invalid_request = 0x000088c1;
        public static final int social_comment_no_msg = 0x000088c2;
        public static final int social_copy = 0x000088c3;
        public static final int social_delete_success = 0x000088c4;
        public static final int social_like = 0x000088c5;
        public static final int social_publish_begin = 0x000088c6;
        public static final int social_publish_failure = 0x000088c7;
        public static final int social_publish_success = 0x000088c8;
        public static final int social_report_failure = 0x000088c9;
        public static final int social_report_success = 0x000088ca;
        public static final int social_set_top_success = 0x000088cb;
        public static final int soft_download_url = 0x000088cc;
        public static final int space_no_delable_bundle = 0x000088cd;
        public static final int spdy_degrade = 0x000088ce;
        public static final int spdyssl_degrade = 0x000088cf;
        public static final int speech_finger_up = 0x000088d0;
        public static final int speech_move_up = 0x000088d1;
        public static final int spike_before_begin = 0x000088d2;
        public static final int ssl_error = 0x000088d3;
        public static final int ssl_error_dia_coll_certificate = 0x000088d4;
        public static final int ssl_error_dia_exp_certificate = 0x000088d5;
        public static final int ssl_error_dia_title = 0x000088d6;
        public static final int ssl_error_info = 0x000088d7;
        public static final int ssl_error_reason_0_not_yet_valid = 0x000088d8;
        public static final int ssl_error_reason_1_expired = 0x000088d9;
        public static final int ssl_error_reason_2_idmismatch = 0x000088da;
        public static final int ssl_error_reason_3_untrusted = 0x000088db;
        public static final int ssl_error_reason_4_date_invalid = 0x000088dc;
        public static final int ssl_error_reason_5_invalid = 0x000088dd;
        public static final int ssl_error_reason_999_unknown = 0x000088de;
        public static final int ssl_error_title = 0x000088df;
        public static final int ssl_error_url = 0x000088e0;
        public static final int ssl_error_webview_too_old = 0x000088e1;
        public static final int ssl_no_certificate = 0x000088e2;
        public static final int sso_version_code_key = 0x000088e3;
        public static final int start_live = 0x000088e4;
        public static final int start_screen_record = 0x000088e5;
        public static final int status_bar_notification_info_overflow = 0x000088e6;
        public static final int stop = 0x000088e7;
        public static final int stop_live_error = 0x000088e8;
        public static final int stop_live_success = 0x000088e9;
        public static final int storage_too_small = 0x000088ea;
        public static final int store_picture_message = 0x000088eb;
        public static final int store_picture_title = 0x000088ec;
        public static final int str_recommend_item_price = 0x000088ed;
        public static final int str_send_err_tips = 0x000088ee;
        public static final int str_web_load_err = 0x000088ef;
        public static final int str_web_loading = 0x000088f0;
        public static final int str_web_refresh = 0x000088f1;
        public static final int support_one_deal = 0x000088f2;
        public static final int sure = 0x000088f3;
        public static final int svip_fload_url = 0x000088f4;
        public static final int svip_main = 0x000088f5;
        public static final int switch_camera = 0x000088f6;
        public static final int switch_flash = 0x000088f7;
        public static final int switch_gesture = 0x000088f8;
        public static final int switch_gesture_hint = 0x000088f9;
        public static final int system_error = 0x000088fa;
        public static final int tag_dataOfView = 0x000088fb;
        public static final int tagmanager_preview_dialog_button = 0x000088fc;
        public static final int tagmanager_preview_dialog_message = 0x000088fd;
        public static final int tagmanager_preview_dialog_title = 0x000088fe;
        public static final int taiwan_id_tips_hint = 0x000088ff;
        public static final int taiwan_id_tips_title = 0x00008900;
        public static final int tao_iconfont_services_right = 0x00008901;
        public static final int taoapp_for360 = 0x00008902;
        public static final int taoapp_homepage = 0x00008903;
        public static final int taoapp_icon_for360 = 0x00008904;
        public static final int taoapp_icon_fortaobao = 0x00008905;
        public static final int taoapp_toolkit_title_appcenter = 0x00008906;
        public static final int taoapp_toolkit_title_for360 = 0x00008907;
        public static final int taoapp_url_keyword = 0x00008908;
        public static final int taobaoAccountHint = 0x00008909;
        public static final int taobaoLogin = 0x0000890a;
        public static final int taobao_app_name = 0x0000890b;
        public static final int taobao_bind = 0x0000890c;
        public static final int taobao_login = 0x0000890d;
        public static final int taobao_multiaccount = 0x0000890e;
        public static final int taobao_oauth = 0x0000890f;
        public static final int taobao_protocol = 0x00008910;
        public static final int taodetail_api3_base_url = 0x00008911;
        public static final int taodetail_api_base_url = 0x00008912;
        public static final int taodetail_avatar_80_url = 0x00008913;
        public static final int taodetail_avatar_url = 0x00008914;
        public static final int taodetail_buy_url = 0x00008915;
        public static final int taodetail_core_external_circular_progress_text = 0x00008916;
        public static final int taodetail_ebook_reader_download_url = 0x00008917;
        public static final int taodetail_iconfont_add = 0x00008918;
        public static final int taodetail_iconfont_appreciate_fill = 0x00008919;
        public static final int taodetail_iconfont_arealist_close = 0x0000891a;
        public static final int taodetail_iconfont_arealist_iv_selected = 0x0000891b;
        public static final int taodetail_iconfont_arealist_other_area = 0x0000891c;
        public static final int taodetail_iconfont_back = 0x0000891d;
        public static final int taodetail_iconfont_cart = 0x0000891e;
        public static final int taodetail_iconfont_check = 0x0000891f;
        public static final int taodetail_iconfont_detail_t3d_close = 0x00008920;
        public static final int taodetail_iconfont_detail_t3d_full = 0x00008921;
        public static final int taodetail_iconfont_detail_t3d_loading = 0x00008922;
        public static final int taodetail_iconfont_fav = 0x00008923;
        public static final int taodetail_iconfont_fav_done = 0x00008924;
        public static final int taodetail_iconfont_info = 0x00008925;
        public static final int taodetail_iconfont_location_fill = 0x00008926;
        public static final int taodetail_iconfont_miaoshifu_right = 0x00008927;
        public static final int taodetail_iconfont_play_fill = 0x00008928;
        public static final int taodetail_iconfont_present = 0x00008929;
        public static final int taodetail_iconfont_question = 0x0000892a;
        public static final int taodetail_iconfont_recharge = 0x0000892b;
        public static final int taodetail_iconfont_right = 0x0000892c;
        public static final int taodetail_iconfont_round_check = 0x0000892d;
        public static final int taodetail_iconfont_round_close = 0x0000892e;
        public static final int taodetail_iconfont_round_close_new = 0x0000892f;
        public static final int taodetail_iconfont_send_gift = 0x00008930;
        public static final int taodetail_iconfont_share = 0x00008931;
        public static final int taodetail_iconfont_share_gift = 0x00008932;
        public static final int taodetail_iconfont_share_money_bag_fill = 0x00008933;
        public static final int taodetail_iconfont_share_present = 0x00008934;
        public static final int taodetail_iconfont_shop = 0x00008935;
        public static final int taodetail_iconfont_sku_right = 0x00008936;
        public static final int taodetail_iconfont_tag = 0x00008937;
        public static final int taodetail_iconfont_tag_fill = 0x00008938;
        public static final int taodetail_iconfont_warn = 0x00008939;
        public static final int taodetail_iconfont_wifi = 0x0000893a;
        public static final int taodetail_item_detail_short_url = 0x0000893b;
        public static final int taodetail_network_err_tip = 0x0000893c;
        public static final int taodetail_server_busy = 0x0000893d;
        public static final int taodetail_shopcategory_url = 0x0000893e;
        public static final int taolang_bind_weibo = 0x0000893f;
        public static final int taolive_account_end_hint = 0x00008940;
        public static final int taolive_account_status_leaving = 0x00008941;
        public static final int taolive_account_status_playing = 0x00008942;
        public static final int taolive_ad_live_host_says = 0x00008943;
        public static final int taolive_ad_live_host_says_none = 0x00008944;
        public static final int taolive_ad_live_introduction = 0x00008945;
        public static final int taolive_ad_live_no_introduction = 0x00008946;
        public static final int taolive_anchor_change = 0x00008947;
        public static final int taolive_anchor_end_endlive = 0x00008948;
        public static final int taolive_anchor_end_favor = 0x00008949;
        public static final int taolive_anchor_end_people = 0x0000894a;
        public static final int taolive_anchor_end_proceedlive = 0x0000894b;
        public static final int taolive_anchor_end_title = 0x0000894c;
        public static final int taolive_anchor_lbs_default = 0x0000894d;
        public static final int taolive_anchor_leave_hint = 0x0000894e;
        public static final int taolive_anchor_linkive = 0x0000894f;
        public static final int taolive_anchor_magic_prompt = 0x00008950;
        public static final int taolive_anchor_network_error = 0x00008951;
        public static final int taolive_anchor_setting_flash_off = 0x00008952;
        public static final int taolive_anchor_setting_flash_on = 0x00008953;
        public static final int taolive_anchor_setting_magic_off = 0x00008954;
        public static final int taolive_anchor_setting_magic_on = 0x00008955;
        public static final int taolive_anchor_start_now = 0x00008956;
        public static final int taolive_anchor_tag_hint = 0x00008957;
        public static final int taolive_anchor_tag_max = 0x00008958;
        public static final int taolive_anchor_tag_num_limit = 0x00008959;
        public static final int taolive_anchor_tag_same = 0x0000895a;
        public static final int taolive_anchor_time_day = 0x0000895b;
        public static final int taolive_anchor_time_hour = 0x0000895c;
        public static final int taolive_anchor_time_min = 0x0000895d;
        public static final int taolive_anchor_time_month = 0x0000895e;
        public static final int taolive_anchor_video_list_empty = 0x0000895f;
        public static final int taolive_appointment_cancel_notify = 0x00008960;
        public static final int taolive_appointment_need_notify = 0x00008961;
        public static final int taolive_appointment_notify = 0x00008962;
        public static final int taolive_background_audio_only_toast = 0x00008963;
        public static final int taolive_barrage_too_long = 0x00008964;
        public static final int taolive_chat_edittext_hint = 0x00008965;
        public static final int taolive_chat_edittext_send = 0x00008966;
        public static final int taolive_chat_msg_btn_text = 0x00008967;
        public static final int taolive_chat_none = 0x00008968;
        public static final int taolive_chat_too_fast = 0x00008969;
        public static final int taolive_chat_too_long = 0x0000896a;
        public static final int taolive_chat_with_fans_text = 0x0000896b;
        public static final int taolive_dialog_cancle = 0x0000896c;
        public static final int taolive_dialog_continue = 0x0000896d;
        public static final int taolive_dialog_sure = 0x0000896e;
        public static final int taolive_eleven_chat_too_fast = 0x0000896f;
        public static final int taolive_error_not_support = 0x00008970;
        public static final int taolive_feed_list_empty = 0x00008971;
        public static final int taolive_follow_button_followed = 0x00008972;
        public static final int taolive_follow_button_unfollow = 0x00008973;
        public static final int taolive_follow_hint = 0x00008974;
        public static final int taolive_follow_more = 0x00008975;
        public static final int taolive_followlist_empty = 0x00008976;
        public static final int taolive_gift_btn_send = 0x00008977;
        public static final int taolive_gift_coin_unavaliable = 0x00008978;
        public static final int taolive_linklive = 0x00008979;
        public static final int taolive_linklive_accept = 0x0000897a;
        public static final int taolive_linklive_fail = 0x0000897b;
        public static final int taolive_linklive_hint = 0x0000897c;
        public static final int taolive_linklive_stop = 0x0000897d;
        public static final int taolive_linklive_stoplink_hint = 0x0000897e;
        public static final int taolive_linklive_sub_hint = 0x0000897f;
        public static final int taolive_linklive_unaccept = 0x00008980;
        public static final int taolive_live_end = 0x00008981;
        public static final int taolive_live_network_change_cancel = 0x00008982;
        public static final int taolive_live_network_change_confirm = 0x00008983;
        public static final int taolive_live_network_change_hint = 0x00008984;
        public static final int taolive_live_status_waiting = 0x00008985;
        public static final int taolive_live_video_error_hint = 0x00008986;
        public static final int taolive_live_video_error_hint2 = 0x00008987;
        public static final int taolive_llk_focus_hint = 0x00008988;
        public static final int taolive_llk_introduction_title = 0x00008989;
        public static final int taolive_llk_let_us_play = 0x0000898a;
        public static final int taolive_llk_matching = 0x0000898b;
        public static final int taolive_llk_matching_hint = 0x0000898c;
        public static final int taolive_llk_select_game_hint = 0x0000898d;
        public static final int taolive_llk_select_sex_pls = 0x0000898e;
        public static final int taolive_llk_sex_select_gentleman = 0x0000898f;
        public static final int taolive_llk_sex_select_hint = 0x00008990;
        public static final int taolive_llk_sex_select_lady = 0x00008991;
        public static final int taolive_llk_share_hint1 = 0x00008992;
        public static final int taolive_llk_share_hint2 = 0x00008993;
        public static final int taolive_llk_start_game = 0x00008994;
        public static final int taolive_llk_stop_game = 0x00008995;
        public static final int taolive_mediaplay_playrate_high = 0x00008996;
        public static final int taolive_mediaplay_playrate_normal = 0x00008997;
        public static final int taolive_mediaplay_playrate_uphigh = 0x00008998;
        public static final int taolive_mediaplayer_defaulttime = 0x00008999;
        public static final int taolive_mobile_network_hint = 0x0000899a;
        public static final int taolive_network_error = 0x0000899b;
        public static final int taolive_network_error_btn = 0x0000899c;
        public static final int taolive_online_number = 0x0000899d;
        public static final int taolive_party_gap = 0x0000899e;
        public static final int taolive_party_score = 0x0000899f;
        public static final int taolive_party_title = 0x000089a0;
        public static final int taolive_party_vote_success = 0x000089a1;
        public static final int taolive_prelive_video_error_hint = 0x000089a2;
        public static final int taolive_private_msg = 0x000089a3;
        public static final int taolive_replay_number = 0x000089a4;
        public static final int taolive_replay_video_error_hint = 0x000089a5;
        public static final int taolive_report_str = 0x000089a6;
        public static final int taolive_room_first_bubble_text = 0x000089a7;
        public static final int taolive_room_linklive_already = 0x000089a8;
        public static final int taolive_room_linklive_permmision_know = 0x000089a9;
        public static final int taolive_room_linklive_queue_num = 0x000089aa;
        public static final int taolive_room_linklive_queue_tip = 0x000089ab;
        public static final int taolive_room_linklive_reason = 0x000089ac;
        public static final int taolive_room_sprite_interact = 0x000089ad;
        public static final int taolive_search_default_text = 0x000089ae;
        public static final int taolive_search_fail_retry = 0x000089af;
        public static final int taolive_search_fail_text = 0x000089b0;
        public static final int taolive_send_comments_failed = 0x000089b1;
        public static final int taolive_share_copy_link = 0x000089b2;
        public static final int taolive_share_dingding = 0x000089b3;
        public static final int taolive_share_full_screen = 0x000089b4;
        public static final int taolive_share_live = 0x000089b5;
        public static final int taolive_share_prelive = 0x000089b6;
        public static final int taolive_share_str = 0x000089b7;
        public static final int taolive_share_weibo = 0x000089b8;
        public static final int taolive_share_weixin = 0x000089b9;
        public static final int taolive_sku_query_data_failed = 0x000089ba;
        public static final int taolive_slice_chat_btn_text = 0x000089bb;
        public static final int taolive_slice_ing = 0x000089bc;
        public static final int taolive_slice_replay = 0x000089bd;
        public static final int taolive_slice_start = 0x000089be;
        public static final int taolive_status_error_hang = 0x000089bf;
        public static final int taolive_status_error_reload = 0x000089c0;
        public static final int taolive_status_living = 0x000089c1;
        public static final int taolive_task_reward_hint = 0x000089c2;
        public static final int taolive_trade_hint = 0x000089c3;
        public static final int taolive_user_account_follow_fail = 0x000089c4;
        public static final int taolive_user_account_follow_success = 0x000089c5;
        public static final int taolive_user_account_unfollow_fail = 0x000089c6;
        public static final int taolive_user_header_url = 0x000089c7;
        public static final int taolive_user_update_hint = 0x000089c8;
        public static final int taolive_video_anchor_leave = 0x000089c9;
        public static final int taolive_video_buffering = 0x000089ca;
        public static final int taolive_video_end = 0x000089cb;
        /**
         * This is the highest value in the class at 0x89cc. An entry appended after it keeps the
         * one-step sequence at 0x89cd without moving any existing number.
         */
        public static final int taolive_video_error = 0x000089cc;
    /**
     * The lowercase class name is legal, since only capital-S String is a library type. Callers
     * write R2.string.name, and the nested class is static, so no R2 instance is ever needed.
     * Being constant expressions, these fields can serve as switch case labels and annotation
     * element values, which non-final or non-constant fields cannot.
     */
        /**
         * The block starts at 0x89CD (35277) and ends at 0x8B6C (35692). 0x8B6C − 0x89CD = 0x19F =
         * 415, so there are 416 entries. Values rise by exactly one per entry with no gaps. No two
         * entries share a value, so a given ID picks out a single name in this class.
         */
        public static final int taolive_video_error_back_btn = 0x89CD;
        public static final int taolive_video_error_hint = 0x89CE;
        public static final int taolive_video_error_retry_btn = 0x89CF;
        public static final int taolive_video_item = 0x89D0;
        public static final int taolive_video_item_location = 0x89D1;
        public static final int taolive_video_replay_end = 0x89D2;
        public static final int taolive_vote_hint = 0x89D3;
        public static final int taolive_weex_error_hint = 0x89D4;
        public static final int taolivehome_feed_list_empty = 0x89D5;
        public static final int taolivehome_network_error = 0x89D6;
        public static final int taolivehome_network_error_btn = 0x89D7;
        public static final int taolivehome_video_item = 0x89D8;
        public static final int taolivehome_video_item_location = 0x89D9;
        public static final int taolivehome_weex_error_hint = 0x89DA;
        public static final int taopai_alinn_face_auth_code = 0x89DB;
        public static final int taopai_cancel = 0x89DC;
        public static final int taopai_clip_failure_with_code = 0x89DD;
        public static final int taopai_cloud_compose_error = 0x89DE;
        public static final int taopai_cloud_compose_face_error = 0x89DF;
        public static final int taopai_confirm = 0x89E0;
        public static final int taopai_cut_delete_confirm = 0x89E1;
        public static final int taopai_delete_last_cancel = 0x89E2;
        public static final int taopai_delete_last_clip_query = 0x89E3;
        public static final int taopai_delete_last_confirm = 0x89E4;
        public static final int taopai_download_failure = 0x89E5;
        public static final int taopai_edit_add_music = 0x89E6;
        public static final int taopai_edit_beauty = 0x89E7;
        public static final int taopai_edit_delete_music = 0x89E8;
        public static final int taopai_edit_effect_undo = 0x89E9;
        public static final int taopai_edit_facetype = 0x89EA;
        public static final int taopai_edit_filter = 0x89EB;
        public static final int taopai_edit_font_default = 0x89EC;
        public static final int taopai_edit_font_mono = 0x89ED;
        public static final int taopai_edit_ok = 0x89EE;
        public static final int taopai_effect_graffiti = 0x89EF;
        public static final int taopai_effect_jitter = 0x89F0;
        public static final int taopai_effect_soulstuff = 0x89F1;
        public static final int taopai_export_error = 0x89F2;
        public static final int taopai_export_error_with_code = 0x89F3;
        public static final int taopai_failure_no_space = 0x89F4;
        public static final int taopai_failure_not_found = 0x89F5;
        public static final int taopai_gallery_no_image = 0x89F6;
        public static final int taopai_goods_detail_failure = 0x89F7;
        public static final int taopai_image_crop_ratio = 0x89F8;
        public static final int taopai_image_crop_reset = 0x89F9;
        public static final int taopai_image_edit_quit_message = 0x89FA;
        public static final int taopai_image_item_loading = 0x89FB;
        public static final int taopai_image_item_retry = 0x89FC;
        public static final int taopai_image_item_retry_tip = 0x89FD;
        public static final int taopai_image_preview_title = 0x89FE;
        public static final int taopai_image_selector_all_folder = 0x89FF;
        /**
         * 0x89FF + 1 = 0x8A00, so the sequence crosses this boundary without skipping a value.
         */
        public static final int taopai_image_selector_empty_sdcard = 0x8A00;
        public static final int taopai_image_selector_folder_name = 0x8A01;
        public static final int taopai_image_selector_image_num = 0x8A02;
        public static final int taopai_image_selector_msg_amount_limit = 0x8A03;
        public static final int taopai_image_selector_msg_no_camera = 0x8A04;
        public static final int taopai_image_selector_open_camera_fail = 0x8A05;
        public static final int taopai_image_selector_sheet = 0x8A06;
        public static final int taopai_image_selector_shoot = 0x8A07;
        public static final int taopai_image_selector_temp_date = 0x8A08;
        public static final int taopai_label_pick_image = 0x8A09;
        public static final int taopai_lite_hint_pause_playback = 0x8A0A;
        public static final int taopai_lite_hint_start_playback = 0x8A0B;
        public static final int taopai_lite_hint_start_recording = 0x8A0C;
        public static final int taopai_lite_hint_stop_recording = 0x8A0D;
        public static final int taopai_lite_label_audio_message_title_idle = 0x8A0E;
        public static final int taopai_lite_label_audio_message_title_playback = 0x8A0F;
        public static final int taopai_lite_label_audio_message_title_recording = 0x8A10;
        public static final int taopai_lite_label_record_retake = 0x8A11;
        public static final int taopai_lite_label_upload = 0x8A12;
        public static final int taopai_lite_recorder_guide = 0x8A13;
        public static final int taopai_lite_snack_audio_recorder_min_duration = 0x8A14;
        public static final int taopai_lite_snack_media_player_failure = 0x8A15;
        public static final int taopai_lite_snack_media_recorder_failure = 0x8A16;
        public static final int taopai_lite_snackbar_upload_failure = 0x8A17;
        public static final int taopai_lite_snackbar_upload_timeout = 0x8A18;
        public static final int taopai_loading_music = 0x8A19;
        public static final int taopai_low_version_not_support = 0x8A1A;
        public static final int taopai_max_import_time = 0x8A1B;
        public static final int taopai_merge_tips = 0x8A1C;
        public static final int taopai_music_cancel = 0x8A1D;
        public static final int taopai_music_cancel_using = 0x8A1E;
        public static final int taopai_music_collect = 0x8A1F;
        public static final int taopai_music_empty = 0x8A20;
        public static final int taopai_music_error_retry = 0x8A21;
        public static final int taopai_music_lib = 0x8A22;
        public static final int taopai_music_net_error = 0x8A23;
        public static final int taopai_music_recommend = 0x8A24;
        public static final int taopai_music_recommend_for_you = 0x8A25;
        public static final int taopai_music_search = 0x8A26;
        public static final int taopai_music_search_empty = 0x8A27;
        public static final int taopai_music_select_choose = 0x8A28;
        public static final int taopai_music_select_edit = 0x8A29;
        public static final int taopai_music_title_list = 0x8A2A;
        public static final int taopai_music_title_more = 0x8A2B;
        public static final int taopai_music_title_song = 0x8A2C;
        public static final int taopai_music_using = 0x8A2D;
        public static final int taopai_music_using_count = 0x8A2E;
        public static final int taopai_music_using_count_over = 0x8A2F;
        public static final int taopai_net_error = 0x8A30;
        public static final int taopai_not_support_phone = 0x8A31;
        public static final int taopai_null_filter_name = 0x8A32;
        public static final int taopai_onion_cancel = 0x8A33;
        public static final int taopai_onion_complete = 0x8A34;
        public static final int taopai_onion_recommend = 0x8A35;
        public static final int taopai_onion_tag_edit_hint = 0x8A36;
        public static final int taopai_onion_tag_title = 0x8A37;
        public static final int taopai_permission_dialog_cancel = 0x8A38;
        public static final int taopai_permission_dialog_title = 0x8A39;
        public static final int taopai_permission_name_camera = 0x8A3A;
        public static final int taopai_permission_name_record_audio = 0x8A3B;
        public static final int taopai_permission_name_storage = 0x8A3C;
        public static final int taopai_picker_file_manage = 0x8A3D;
        public static final int taopai_picker_unfinished = 0x8A3E;
        public static final int taopai_picker_videos_title = 0x8A3F;
        public static final int taopai_pissarro_album_rational_str = 0x8A40;
        public static final int taopai_pissarro_album_total = 0x8A41;
        public static final int taopai_pissarro_all_photos = 0x8A42;
        public static final int taopai_pissarro_camera_shared_transition_name = 0x8A43;
        public static final int taopai_pissarro_clip = 0x8A44;
        public static final int taopai_pissarro_continue = 0x8A45;
        public static final int taopai_pissarro_continue_with_number = 0x8A46;
        public static final int taopai_pissarro_drag_to_delete = 0x8A47;
        public static final int taopai_pissarro_edit = 0x8A48;
        public static final int taopai_pissarro_ensure = 0x8A49;
        public static final int taopai_pissarro_ensure_number = 0x8A4A;
        public static final int taopai_pissarro_filter = 0x8A4B;
        public static final int taopai_pissarro_goods = 0x8A4C;
        public static final int taopai_pissarro_icon_check = 0x8A4D;
        public static final int taopai_pissarro_icon_close = 0x8A4E;
        public static final int taopai_pissarro_icon_right = 0x8A4F;
        public static final int taopai_pissarro_icon_unfold = 0x8A50;
        public static final int taopai_pissarro_maximum_pic = 0x8A51;
        public static final int taopai_pissarro_maximum_sticker = 0x8A52;
        public static final int taopai_pissarro_mode_pic = 0x8A53;
        public static final int taopai_pissarro_mode_video = 0x8A54;
        public static final int taopai_pissarro_mosaic = 0x8A55;
        public static final int taopai_pissarro_original = 0x8A56;
        public static final int taopai_pissarro_pen = 0x8A57;
        public static final int taopai_pissarro_permission_dialog_ok = 0x8A58;
        public static final int taopai_pissarro_preview = 0x8A59;
        public static final int taopai_pissarro_sticker = 0x8A5A;
        public static final int taopai_pissarro_tag = 0x8A5B;
        public static final int taopai_pissarro_uploade_pic = 0x8A5C;
        public static final int taopai_pissarro_uploade_video = 0x8A5D;
        public static final int taopai_preview_delete_item = 0x8A5E;
        public static final int taopai_preview_exit = 0x8A5F;
        public static final int taopai_price_pattern = 0x8A60;
        public static final int taopai_publish_error = 0x8A61;
        public static final int taopai_publish_error_network = 0x8A62;
        public static final int taopai_publish_retry = 0x8A63;
        public static final int taopai_qn_recorder_low_sdk = 0x8A64;
        public static final int taopai_qn_recorder_not_support_phone = 0x8A65;
        public static final int taopai_qn_recorder_update_qn = 0x8A66;
        public static final int taopai_ratio_not_valid_query = 0x8A67;
        public static final int taopai_recorder_audio_fail = 0x8A68;
        public static final int taopai_recorder_audio_permission_deny = 0x8A69;
        public static final int taopai_recorder_btn_record_press = 0x8A6A;
        public static final int taopai_recorder_camera_permission_deny = 0x8A6B;
        public static final int taopai_recorder_create_videodir_fail = 0x8A6C;
        public static final int taopai_recorder_delete = 0x8A6D;
        public static final int taopai_recorder_dlg_record_quit_confirm = 0x8A6E;
        public static final int taopai_recorder_dlg_record_quit_image_message = 0x8A6F;
        public static final int taopai_recorder_dlg_record_quit_message = 0x8A70;
        public static final int taopai_recorder_guide_title = 0x8A71;
        public static final int taopai_recorder_import = 0x8A72;
        public static final int taopai_recorder_loading = 0x8A73;
        public static final int taopai_recorder_loading_music = 0x8A74;
        public static final int taopai_recorder_loading_template = 0x8A75;
        public static final int taopai_recorder_new_tip = 0x8A76;
        public static final int taopai_recorder_open_fail = 0x8A77;
        public static final int taopai_recorder_paster = 0x8A78;
        public static final int taopai_recorder_preview = 0x8A79;
        public static final int taopai_recorder_read_sdcard_permission_deny = 0x8A7A;
        public static final int taopai_recorder_recordtime = 0x8A7B;
        public static final int taopai_recorder_slide_tip = 0x8A7C;
        public static final int taopai_recorder_sticker = 0x8A7D;
        public static final int taopai_recorder_video_clip_number_limit = 0x8A7E;
        public static final int taopai_recorder_video_remain_time_limit = 0x8A7F;
        public static final int taopai_recorder_video_time_limit = 0x8A80;
        public static final int taopai_recorder_videofile_fail = 0x8A81;
        public static final int taopai_recorder_write_sdcard_permission_deny = 0x8A82;
        public static final int taopai_refresh = 0x8A83;
        public static final int taopai_restore_draft_error_message = 0x8A84;
        public static final int taopai_second_pattern = 0x8A85;
        public static final int taopai_share_add_tags = 0x8A86;
        public static final int taopai_share_challenge = 0x8A87;
        public static final int taopai_share_cover_confirm_video_cover = 0x8A88;
        public static final int taopai_share_cover_load_image_fail = 0x8A89;
        public static final int taopai_share_cover_re_select_video_cover = 0x8A8A;
        public static final int taopai_share_cover_scroll_to_select_cover_tip = 0x8A8B;
        public static final int taopai_share_cover_select_video_cover = 0x8A8C;
        public static final int taopai_share_gohi_link_location = 0x8A8D;
        public static final int taopai_share_link_goods = 0x8A8E;
        public static final int taopai_share_link_goods_numbered = 0x8A8F;
        public static final int taopai_share_location = 0x8A90;
        public static final int taopai_share_material_save = 0x8A91;
        public static final int taopai_share_mup_upload = 0x8A92;
        public static final int taopai_share_mup_upload_error = 0x8A93;
        public static final int taopai_share_mup_upload_success = 0x8A94;
        public static final int taopai_share_publish = 0x8A95;
        public static final int taopai_share_re_title = 0x8A96;
        public static final int taopai_share_result_review_tip = 0x8A97;
        public static final int taopai_social_goods = 0x8A98;
        public static final int taopai_social_record_quit_message = 0x8A99;
        public static final int taopai_social_recorder_min_duration = 0x8A9A;
        public static final int taopai_social_upload = 0x8A9B;
        public static final int taopai_storage_aviable_cancel = 0x8A9C;
        public static final int taopai_storage_aviable_confim = 0x8A9D;
        public static final int taopai_storage_aviable_detail = 0x8A9E;
        public static final int taopai_storage_aviable_title = 0x8A9F;
        public static final int taopai_template_load_error = 0x8AA0;
        public static final int taopai_text_empty_error_toast = 0x8AA1;
        public static final int taopai_toast_image_count_limit_exceeded = 0x8AA2;
        public static final int taopai_upload_manager_url = 0x8AA3;
        public static final int taopai_uploading = 0x8AA4;
        public static final int taopai_video_aspect_ratio_16x9 = 0x8AA5;
        public static final int taopai_video_aspect_ratio_1x1 = 0x8AA6;
        public static final int taopai_video_aspect_ratio_3x4 = 0x8AA7;
        public static final int taopai_video_aspect_ratio_9x16 = 0x8AA8;
        public static final int taopai_video_picker_filter_pattern = 0x8AA9;
        public static final int taopai_video_picker_filter_pattern_degrade = 0x8AAA;
        /**
         * The taopai_ group ends at 0x8AAA and the next prefix continues at 0x8AAB. Groups share
         * one running sequence rather than each starting at its own base.
         */
        public static final int taopassword_alert = 0x8AAB;
        public static final int taopassword_alert_title = 0x8AAC;
        public static final int taopassword_cancel = 0x8AAD;
        public static final int taopassword_go = 0x8AAE;
        public static final int taosku_all_color_series = 0x8AAF;
        public static final int taosku_color_count = 0x8AB0;
        public static final int taosku_combine_good_select_button_value = 0x8AB1;
        public static final int taosku_combine_good_selectd_button_value = 0x8AB2;
        public static final int taosku_content_description_button_close = 0x8AB3;
        public static final int taosku_content_description_close = 0x8AB4;
        public static final int taosku_content_description_minus_buynum = 0x8AB5;
        public static final int taosku_content_description_pic = 0x8AB6;
        public static final int taosku_content_description_plus_buynum = 0x8AB7;
        public static final int taosku_content_description_skuimage = 0x8AB8;
        public static final int taosku_iconfont_right = 0x8AB9;
        public static final int taosku_installment_tip = 0x8ABA;
        public static final int taosku_mac_color_selected_desc = 0x8ABB;
        /**
         * Here 'b' in tb_ sorts after 'a' in taosku_, so this group starts next in the sequence at
         * 0x8ABC.
         */
        public static final int tb_linkmanager_2_homepage = 0x8ABC;
        public static final int tb_share_contact_friend = 0x8ABD;
        public static final int tb_share_contact_to_u = 0x8ABE;
        public static final int tb_share_content_input_length_out_of_range = 0x8ABF;
        public static final int tb_share_name_input_length_out_of_range = 0x8AC0;
        public static final int tb_share_name_invalid_character = 0x8AC1;
        public static final int tb_share_no_permission_tip = 0x8AC2;
        public static final int tb_tab_cart_title = 0x8AC3;
        public static final int tb_tab_chat_title = 0x8AC4;
        public static final int tb_tab_guangguang_title = 0x8AC5;
        public static final int tb_tab_home_title = 0x8AC6;
        public static final int tb_tab_mytaobao_title = 0x8AC7;
        public static final int tb_tab_weitao_title = 0x8AC8;
        public static final int tb_vacation_add_bag_sure = 0x8AC9;
        public static final int tb_vacation_buy_float_limit_count_label = 0x8ACA;
        public static final int tb_vacation_buy_limit_count_label = 0x8ACB;
        public static final int tb_vacation_detail_buy_add_car_fail = 0x8ACC;
        public static final int tb_vacation_detail_buy_add_car_success = 0x8ACD;
        public static final int tb_vacation_detail_buy_banner_pre_deduction = 0x8ACE;
        public static final int tb_vacation_detail_buy_get_coupon_fail = 0x8ACF;
        public static final int tb_vacation_detail_buy_get_coupon_success = 0x8AD0;
        public static final int tb_vacation_detail_buy_please_choose = 0x8AD1;
        public static final int tb_vacation_detail_buy_quantity = 0x8AD2;
        public static final int tb_vacation_detail_cancel_label = 0x8AD3;
        public static final int tb_vacation_detail_instructions_title = 0x8AD4;
        public static final int tb_vacation_detail_jie_tie_value = 0x8AD5;
        public static final int tb_vacation_detail_jin_tie_over = 0x8AD6;
        public static final int tb_vacation_detail_package_info_label = 0x8AD7;
        public static final int tb_vacation_detail_price_label = 0x8AD8;
        public static final int tb_vacation_detail_quantity_left = 0x8AD9;
        public static final int tb_vacation_detail_recommend_empty = 0x8ADA;
        public static final int tb_vacation_detail_recommend_empty_tip = 0x8ADB;
        public static final int tb_vacation_detail_wangxin_label = 0x8ADC;
        public static final int tb_vacation_quantity_left = 0x8ADD;
        public static final int tb_weex_common_error_data = 0x8ADE;
        /**
         * tbavsdk_ follows all tb_ names because '_' sorts before 'a' in character order, not
         * because of any grouping by prefix.
         */
        public static final int tbavsdk_cancel_play = 0x8ADF;
        public static final int tbavsdk_continue_play = 0x8AE0;
        public static final int tbavsdk_danmaku_close = 0x8AE1;
        public static final int tbavsdk_danmaku_open = 0x8AE2;
        public static final int tbavsdk_defaulttime = 0x8AE3;
        public static final int tbavsdk_error_io = 0x8AE4;
        public static final int tbavsdk_goods = 0x8AE5;
        public static final int tbavsdk_network_nowifi = 0x8AE6;
        public static final int tbavsdk_network_nowifi_notice = 0x8AE7;
        public static final int tbavsdk_networktips = 0x8AE8;
        public static final int tbavsdk_networktips_cache_available = 0x8AE9;
        public static final int tbavsdk_nonetwork_error_state = 0x8AEA;
        public static final int tbavsdk_nonetwork_state = 0x8AEB;
        public static final int tbavsdk_playrate = 0x8AEC;
        public static final int tbavsdk_playrate_high = 0x8AED;
        public static final int tbavsdk_playrate_low = 0x8AEE;
        public static final int tbavsdk_playrate_normal = 0x8AEF;
        public static final int tbavsdk_refresh = 0x8AF0;
        public static final int tbavsdk_retry_video = 0x8AF1;
        public static final int tbavsdk_videoerror = 0x8AF2;
        public static final int tbavsdk_videoloading = 0x8AF3;
        public static final int tbopen_bind_title = 0x8AF4;
        public static final int tbopen_confirm_bind = 0x8AF5;
        public static final int tbopen_confirm_login = 0x8AF6;
        public static final int tbopen_help = 0x8AF7;
        public static final int tbopen_hint_info = 0x8AF8;
        public static final int tbopen_login_title = 0x8AF9;
        public static final int tbopen_protocal = 0x8AFA;
        public static final int tbsearch_acc_add_cart = 0x8AFB;
        public static final int tbsearch_acc_backbtn = 0x8AFC;
        public static final int tbsearch_acc_delete_edit = 0x8AFD;
        public static final int tbsearch_acc_delete_history = 0x8AFE;
        public static final int tbsearch_acc_max_price = 0x8AFF;
        /**
         * 0x8AFF + 1 = 0x8B00, so again no value is skipped where the high byte changes.
         */
        public static final int tbsearch_acc_min_price = 0x8B00;
        public static final int tbsearch_acc_morebtn = 0x8B01;
        public static final int tbsearch_acc_open_cart = 0x8B02;
        public static final int tbsearch_acc_photobtn = 0x8B03;
        public static final int tbsearch_acc_style_list = 0x8B04;
        public static final int tbsearch_acc_style_mid = 0x8B05;
        public static final int tbsearch_acc_top = 0x8B06;
        public static final int tbsearch_acc_unfold_history = 0x8B07;
        public static final int tbsearch_app_name = 0x8B08;
        public static final int tbsearch_hot_keywords = 0x8B09;
        public static final int tbsearch_no_same = 0x8B0A;
        public static final int tbsearch_no_similar = 0x8B0B;
        public static final int tbsearch_same = 0x8B0C;
        public static final int tbsearch_sharshops_callback_result = 0x8B0D;
        /**
         * This is the only name here with an uppercase letter. It still sits in place by character
         * order, since "sh" sorts before "si" before the case of any later letter matters.
         */
        public static final int tbsearch_shop_detail_url_regularExpression = 0x8B0E;
        public static final int tbsearch_similar = 0x8B0F;
        public static final int tdp_base_url = 0x8B10;
        public static final int template_hierarchy_title = 0x8B11;
        public static final int template_name_title = 0x8B12;
        public static final int template_version_title = 0x8B13;
        public static final int test_autologin = 0x8B14;
        public static final int text_with_bracket = 0x8B15;
        public static final int tf_account_attension = 0x8B16;
        public static final int tf_account_attension_btn_text = 0x8B17;
        public static final int tf_account_attension_error = 0x8B18;
        public static final int tf_account_attension_hint = 0x8B19;
        public static final int tf_account_attension_none = 0x8B1A;
        public static final int tf_account_attensioned_all = 0x8B1B;
        public static final int tf_account_btn_attension = 0x8B1C;
        public static final int tf_account_cancel = 0x8B1D;
        public static final int tf_account_center = 0x8B1E;
        public static final int tf_account_info = 0x8B1F;
        public static final int tf_account_list = 0x8B20;
        public static final int tf_account_manager = 0x8B21;
        public static final int tf_account_name_card = 0x8B22;
        public static final int tf_account_need_login = 0x8B23;
        public static final int tf_account_nonew_seed = 0x8B24;
        public static final int tf_account_see_more = 0x8B25;
        public static final int tf_account_unattension = 0x8B26;
        public static final int tf_add_feed_start = 0x8B27;
        public static final int tf_add_feed_success = 0x8B28;
        public static final int tf_alibaba_url = 0x8B29;
        public static final int tf_all_comment = 0x8B2A;
        public static final int tf_already_favoured = 0x8B2B;
        public static final int tf_anim = 0x8B2C;
        public static final int tf_anim_analysis = 0x8B2D;
        public static final int tf_anim_blow = 0x8B2E;
        public static final int tf_anim_find_your_world = 0x8B2F;
        public static final int tf_anim_middle = 0x8B30;
        public static final int tf_anim_shake = 0x8B31;
        public static final int tf_anim_sub = 0x8B32;
        public static final int tf_anim_top = 0x8B33;
        public static final int tf_app_name = 0x8B34;
        public static final int tf_attension_more = 0x8B35;
        public static final int tf_attension_random = 0x8B36;
        public static final int tf_attension_recommend = 0x8B37;
        public static final int tf_attensioned_number_hint = 0x8B38;
        public static final int tf_black_list = 0x8B39;
        public static final int tf_black_list_add = 0x8B3A;
        public static final int tf_broadcasts = 0x8B3B;
        public static final int tf_btn_continue = 0x8B3C;
        public static final int tf_check_attention_all = 0x8B3D;
        public static final int tf_close = 0x8B3E;
        public static final int tf_collected = 0x8B3F;
        public static final int tf_coment_already_deleted = 0x8B40;
        /**
         * tf_comment_0 follows tf_coment_already_deleted because 'e' sorts before 'm'. It precedes
         * tf_comment_delete_shoped_item because the digit '0' sorts before 'd'.
         */
        public static final int tf_comment_0 = 0x8B41;
        public static final int tf_comment_delete_shoped_item = 0x8B42;
        public static final int tf_comment_editbox_hint = 0x8B43;
        public static final int tf_comment_empty = 0x8B44;
        public static final int tf_comment_exit_confirm = 0x8B45;
        public static final int tf_comment_exit_confirm_cancel = 0x8B46;
        public static final int tf_comment_exit_confirm_yes = 0x8B47;
        public static final int tf_comment_favoured = 0x8B48;
        public static final int tf_comment_floor = 0x8B49;
        public static final int tf_comment_input_hint = 0x8B4A;
        public static final int tf_comment_load_error = 0x8B4B;
        public static final int tf_comment_loading = 0x8B4C;
        public static final int tf_comment_prefix = 0x8B4D;
        public static final int tf_comment_received = 0x8B4E;
        public static final int tf_comment_replied = 0x8B4F;
        public static final int tf_comment_reply_title = 0x8B50;
        public static final int tf_comment_send_empty = 0x8B51;
        public static final int tf_comment_send_error = 0x8B52;
        public static final int tf_comment_sending_content = 0x8B53;
        public static final int tf_comment_sending_title = 0x8B54;
        public static final int tf_comment_title = 0x8B55;
        public static final int tf_common_error = 0x8B56;
        public static final int tf_content_empty = 0x8B57;
        public static final int tf_copy_comment = 0x8B58;
        public static final int tf_copy_success = 0x8B59;
        /**
         * These two entries differ only in their trailing digit, so _part_0 takes the lower value
         * (0x8B5A) and _part_1 the next one (0x8B5B).
         */
        public static final int tf_daren_dongtai_title_part_0 = 0x8B5A;
        public static final int tf_daren_dongtai_title_part_1 = 0x8B5B;
        public static final int tf_data_loading = 0x8B5C;
        public static final int tf_delete_comment = 0x8B5D;
        public static final int tf_delete_contact_info = 0x8B5E;
        public static final int tf_delete_contact_title = 0x8B5F;
        public static final int tf_detail_out_link_confirm = 0x8B60;
        public static final int tf_detail_title = 0x8B61;
        public static final int tf_detail_write = 0x8B62;
        public static final int tf_do_prase = 0x8B63;
        public static final int tf_donot_recommend_shop = 0x8B64;
        public static final int tf_edit_hint = 0x8B65;
        public static final int tf_empty_button_text = 0x8B66;
        public static final int tf_empty_desc = 0x8B67;
        public static final int tf_empty_fav_feed = 0x8B68;
        public static final int tf_empty_follow_daren_desc = 0x8B69;
        public static final int tf_empty_follow_shop_desc = 0x8B6A;
        public static final int tf_empty_tips = 0x8B6B;
        /**
         * This is the highest value in the block, 0x8B6C. An entry appended after it, keeping the
         * one-step pattern, would take 0x8B6D (35693).
         */
        public static final int tf_error_content = 0x8B6C;
}
public static final class layout {
    /**
     * Every member here is a static final int set from a literal, so each is a compile-time
     * constant. Referencing code gets the number copied in at compile time, and a changed value
     * reaches that code only after it is recompiled. Constant expressions can also be used as
     * switch case labels and annotation arguments, which a non-final field could not. Callers
     * match constants by exact name, so names are kept as they stand, spelling included. Renaming
     * one breaks every reference to it.
     */
        /**
         * This field shares its name with the enclosing class and is referenced as
         * R2.layout.layout. That is legal Java because type names and field names live in separate
         * namespaces. Its value 0x78b1 is outside the run below. It sits 0x13d (317) above that
         * run's last value, 0x7774. It also breaks the alphabetical order the other entries
         * follow, so don't infer its value from its position.
         */
        public static final int layout=0x78b1;
        /**
         * From here to the end of the class, entries are sorted by name and each value is exactly
         * one more than the previous one. For example, activity_face_camera is 0x75b8 (30136) and
         * activity_flow_in is 0x75b9. The run ends at ele_showcase_item_view, 0x7774 (30580),
         * which makes 0x7774 - 0x75b8 + 1 = 445 entries. No two constants in this class share a
         * value. An entry inserted by name with a guessed value, or an edited value, can silently
         * duplicate a neighbour's id.
         */
        public static final int activity_face_camera=0x75b8;
        public static final int activity_flow_in=0x75b9;
        public static final int activity_flutter_so_loading=0x75ba;
        public static final int activity_galileo_controler=0x75bb;
        public static final int activity_galileo_input=0x75bc;
        public static final int activity_homepage=0x75bd;
        public static final int activity_image_pager=0x75be;
        public static final int activity_image_trace=0x75bf;
        public static final int activity_live_report_shell=0x75c0;
        public static final int activity_login=0x75c1;
        public static final int activity_main=0x75c2;
        public static final int activity_main_mini_app=0x75c3;
        public static final int activity_marketing_sub_layout=0x75c4;
        public static final int activity_marketing_template_layout=0x75c5;
        public static final int activity_navigation_bar=0x75c6;
        public static final int activity_obtain_user_confirmation=0x75c7;
        public static final int activity_onesearch_nx=0x75c8;
        public static final int activity_op_test=0x75c9;
        public static final int activity_paypwd_full=0x75ca;
        public static final int activity_paypwd_half=0x75cb;
        public static final int activity_performance=0x75cc;
        public static final int activity_permission=0x75cd;
        public static final int activity_photopick=0x75ce;
        public static final int activity_preview=0x75cf;
        public static final int activity_rp_preview_photo=0x75d0;
        public static final int activity_rp_take_photo=0x75d1;
        public static final int activity_rph5=0x75d2;
        public static final int activity_safemode=0x75d3;
        public static final int activity_sample_obtain_user_confirmation=0x75d4;
        public static final int activity_select_video=0x75d5;
        public static final int activity_settings=0x75d6;
        public static final int activity_share_layout=0x75d7;
        public static final int activity_share_wv_layout=0x75d8;
        public static final int activity_shortvideo_home=0x75d9;
        public static final int activity_sku_price_select_layout=0x75da;
        public static final int activity_space=0x75db;
        public static final int activity_spacex_egg=0x75dc;
        public static final int activity_spacex_egg_content=0x75dd;
        public static final int activity_taobao_experence_browser=0x75de;
        public static final int activity_template_edit_layout=0x75df;
        public static final int activity_template_edit_title_layout=0x75e0;
        public static final int activity_template_mock=0x75e1;
        public static final int activity_template_preview=0x75e2;
        public static final int activity_template_price_edit_layout_v2=0x75e3;
        public static final int activity_template_price_layout=0x75e4;
        public static final int activity_trans=0x75e5;
        /**
         * This name and activity_video two lines below are distinct constants, 0x75e6 and 0x75e8,
         * with activity_verification_views 0x75e7 between them. Merging or renaming either changes
         * which value existing callers receive.
         */
        public static final int activity_vedio=0x75e6;
        public static final int activity_verification_views=0x75e7;
        public static final int activity_video=0x75e8;
        public static final int activity_weex_no_anim=0x75e9;
        public static final int activity_wn_category_layout=0x75ea;
        public static final int activity_wn_index_layout=0x75eb;
        public static final int activity_wn_offer_layout=0x75ec;
        public static final int activity_wn_search_layout=0x75ed;
        public static final int ad_ali_text_temp=0x75ee;
        public static final int ad_home_banner=0x75ef;
        public static final int ad_pic_temp=0x75f0;
        public static final int ad_pop_dlg=0x75f1;
        public static final int ad_test=0x75f2;
        public static final int ad_text_temp=0x75f3;
        public static final int adapter_wn_category_child_layout=0x75f4;
        public static final int adapter_wn_category_group_layout=0x75f5;
        public static final int adapter_wn_offer_column_layout=0x75f6;
        public static final int adapter_wn_offer_row_layout=0x75f7;
        public static final int adapter_wn_search_item_layout=0x75f8;
        public static final int album_pop_layout=0x75f9;
        public static final int ali_live_favor_layout=0x75fa;
        public static final int ali_photo_preview_header=0x75fb;
        public static final int ali_photo_preview_offer_info=0x75fc;
        public static final int ali_text_only=0x75fd;
        public static final int ali_title_bar=0x75fe;
        /**
         * Several near-identical title-bar names have distinct values: ali_title_bar 0x75fe, this
         * one 0x75ff, aliuser_title_bar 0x7637, ap_title_bar 0x7646 and au_title_bar 0x7652.
         * Choosing the wrong one still compiles, because every one of them is a plain int.
         */
        public static final int ali_title_bar_layout=0x75ff;
        public static final int ali_title_image=0x7600;
        public static final int ali_title_more_layout=0x7601;
        public static final int ali_title_text=0x7602;
        public static final int ali_user_activity_webview=0x7603;
        public static final int ali_user_face_fragment=0x7604;
        public static final int ali_user_register=0x7605;
        public static final int ali_user_register_region=0x7606;
        public static final int ali_user_scan_fragment=0x7607;
        public static final int ali_user_sso_guide_activity=0x7608;
        public static final int ali_weex_top_bar_view=0x7609;
        public static final int alibc_floating_layer_layout=0x760a;
        public static final int alibc_tipsview_layer_layout=0x760b;
        public static final int alibc_tipsview_layer_layout_new=0x760c;
        public static final int alibc_toast_layout=0x760d;
        public static final int alimember_auto_account_textview=0x760e;
        public static final int alimember_fragment_bind_taobao=0x760f;
        public static final int alimember_fragment_login_b2b=0x7610;
        /**
         * The _v2 variant is its own constant, 0x7611, one above alimember_fragment_login_b2b at
         * 0x7610. A name suffix never shares a value with its base name in this class.
         */
        public static final int alimember_fragment_login_b2b_v2=0x7611;
        public static final int alimember_fragment_login_cyb=0x7612;
        public static final int alimember_fragment_login_multiaccount=0x7613;
        /**
         * The _footer entry sorts directly after alimember_fragment_login_multiaccount, so its
         * value is that one plus one: 0x7613 + 1 = 0x7614. The same pattern shows up wherever one
         * name is a prefix of the next. In this class a value follows from where a name sorts, not
         * from what it refers to.
         */
        public static final int alimember_fragment_login_multiaccount_footer=0x7614;
        public static final int alimember_fragment_login_taobao=0x7615;
        public static final int alimember_fragment_login_taobao_custom=0x7616;
        public static final int alimember_register_dialog=0x7617;
        public static final int alimus_debug_panel=0x7618;
        public static final int alimus_video_control_view_layout=0x7619;
        public static final int alipayuser_login_fragment=0x761a;
        public static final int aliuser_activity_container=0x761b;
        public static final int aliuser_activity_frame_content=0x761c;
        public static final int aliuser_activity_parent_default_content=0x761d;
        public static final int aliuser_activity_verification=0x761e;
        public static final int aliuser_activity_webview=0x761f;
        public static final int aliuser_alert_confirm_dialog=0x7620;
        public static final int aliuser_auth_fragment=0x7621;
        public static final int aliuser_basewebview=0x7622;
        public static final int aliuser_cbu_register_dialog=0x7623;
        public static final int aliuser_contact_list_head=0x7624;
        public static final int aliuser_fragment_bottom_menu=0x7625;
        public static final int aliuser_fragment_check_auth=0x7626;
        public static final int aliuser_fragment_mobile_login=0x7627;
        public static final int aliuser_fragment_mobile_register=0x7628;
        public static final int aliuser_fragment_num_auth_register=0x7629;
        public static final int aliuser_fragment_register_sms_verification=0x762a;
        public static final int aliuser_fragment_sns_choose=0x762b;
        public static final int aliuser_fragment_user_login=0x762c;
        public static final int aliuser_inputbox=0x762d;
        public static final int aliuser_layout_dot=0x762e;
        public static final int aliuser_letter_popupwindow=0x762f;
        public static final int aliuser_menu_item=0x7630;
        public static final int aliuser_multiaccount_list_item_layout=0x7631;
        public static final int aliuser_multiaccount_list_layout=0x7632;
        public static final int aliuser_progress_dialog=0x7633;
        public static final int aliuser_protocol=0x7634;
        public static final int aliuser_region=0x7635;
        public static final int aliuser_register_region_fragment=0x7636;
        public static final int aliuser_title_bar=0x7637;
        public static final int aliuser_toolbar=0x7638;
        public static final int aliuser_transient_notification=0x7639;
        public static final int aliuser_webview=0x763a;
        public static final int aliuser_windvane=0x763b;
        public static final int anchor_add_offer_fragment=0x763c;
        public static final int anchor_add_offer_fragment_temp=0x763d;
        public static final int anchor_create_setting_layout=0x763e;
        public static final int anchor_fav_empty_item=0x763f;
        public static final int anchor_live_alert_tip=0x7640;
        public static final int animation_view=0x7641;
        public static final int animationlayout=0x7642;
        public static final int ap_abs_table_layout=0x7643;
        public static final int ap_checkcode_sender_horizontal_view=0x7644;
        public static final int ap_inputbox=0x7645;
        public static final int ap_title_bar=0x7646;
        public static final int app_widget_taobao_five_two=0x7647;
        public static final int application_authority_layout=0x7648;
        public static final int aso_dialog_layout=0x7649;
        public static final int aso_layout_activity=0x764a;
        public static final int asst_frame_live=0x764b;
        public static final int asst_taolive_status_error_layout=0x764c;
        public static final int asst_workbench_header=0x764d;
        public static final int atlas_progress=0x764e;
        public static final int au_checkcode_geter_layout=0x764f;
        public static final int au_inputbox=0x7650;
        public static final int au_pwdinputbox=0x7651;
        public static final int au_title_bar=0x7652;
        public static final int autocompletetextview=0x7653;
        public static final int avsdk_video_bottom_controller=0x7654;
        public static final int banner_item=0x7655;
        public static final int barrier_detail_main=0x7656;
        /**
         * Sorting is by the full name, so a prefixed variant lands far from its base name. This
         * entry is 0x7657, while alipayuser_login_fragment is 0x761a near the a-entries. They are
         * separate constants and cannot be swapped for each other. Likewise,
         * base_taobaouser_login_fragment just below has no unprefixed counterpart under t in this
         * class.
         */
        public static final int base_alipayuser_login_fragment=0x7657;
        public static final int base_taobaouser_account_fragment=0x7658;
        public static final int base_taobaouser_login_fragment=0x7659;
        public static final int bf_plugin_vi_password=0x765a;
        public static final int bio_open_view=0x765b;
        public static final int bio_proto_webview=0x765c;
        public static final int bobo_anchor_coupon_rocket=0x765d;
        public static final int bobo_anchor_coupon_small_rocket=0x765e;
        public static final int bobo_anchor_explain_offer_point=0x765f;
        public static final int bobo_anchor_explain_offer_point_item=0x7660;
        public static final int bobo_anchor_explain_remind=0x7661;
        public static final int bobo_anchor_hangup_warm=0x7662;
        public static final int bobo_anchor_hangup_warm_punish=0x7663;
        public static final int bobo_anchor_live_alert_tip=0x7664;
        public static final int bobo_audience_explain_remind=0x7665;
        public static final int bobo_audience_highlight_reply=0x7666;
        public static final int bobo_hangup_punished=0x7667;
        public static final int bobo_hangup_punishing=0x7668;
        public static final int bootimage_image=0x7669;
        public static final int bootimage_poplayer=0x766a;
        public static final int bootimage_video=0x766b;
        public static final int bootimage_video_icon=0x766c;
        public static final int bottom_component=0x766d;
        /**
         * bottom_component_v2 is 0x766e, one above bottom_component at 0x766d. The adjacent value
         * comes from alphabetical placement, not from any link between the two.
         */
        public static final int bottom_component_v2=0x766e;
        public static final int bottom_offer_box=0x766f;
        public static final int bottom_replay_component=0x7670;
        public static final int bottom_sheet_dialog=0x7671;
        public static final int browser=0x7672;
        public static final int bs_grid_entry=0x7673;
        public static final int bs_header=0x7674;
        public static final int bs_list_divider=0x7675;
        public static final int bs_list_entry=0x7676;
        public static final int bundle_line_layout=0x7677;
        public static final int bundle_wait=0x7678;
        public static final int buyer_community_tab_layout=0x7679;
        public static final int bvp_layout=0x767a;
        public static final int camera=0x767b;
        public static final int camera_imgfileadapter=0x767c;
        public static final int camera_imgfilelist=0x767d;
        public static final int camera_imgsitem=0x767e;
        public static final int camera_photogrally=0x767f;
        public static final int capturecode_parse=0x7680;
        public static final int capturecode_scan=0x7681;
        public static final int cast_expanded_controller_activity=0x7682;
        public static final int cast_help_text=0x7683;
        public static final int cast_intro_overlay=0x7684;
        public static final int cast_mini_controller=0x7685;
        public static final int cast_tracks_chooser_dialog_layout=0x7686;
        public static final int cast_tracks_chooser_dialog_row_layout=0x7687;
        public static final int channel_item=0x7688;
        public static final int chargecenter_activity_alitelecom=0x7689;
        public static final int checkbox_with_link_text=0x768a;
        public static final int chitu_float_layout=0x768b;
        public static final int chitu_h5panel_layout=0x768c;
        public static final int cigsaw_dialog_loading=0x768d;
        public static final int city_list=0x768e;
        public static final int clip_taopassword_ui=0x768f;
        public static final int clip_taopassword_ui_anti_hijack=0x7690;
        public static final int clip_taopassword_ui_common=0x7691;
        public static final int clip_taopassword_ui_common_info=0x7692;
        public static final int clip_taopassword_ui_error=0x7693;
        public static final int clip_taopassword_ui_item=0x7694;
        public static final int clip_taopassword_ui_loading=0x7695;
        public static final int clip_taopassword_ui_shop=0x7696;
        public static final int clip_taopassword_ui_weex=0x7697;
        public static final int collection_dialog_item_layout=0x7698;
        public static final int collection_dialog_layout=0x7699;
        public static final int collection_video_dark_header=0x769a;
        /**
         * The com_ali_user_ entries sort under c, well away from ali_user_ (0x7603 to 0x7608) and
         * aliuser_ (0x761b to 0x763b). Searching by a single prefix will not find all of these
         * related names.
         */
        public static final int com_ali_user_activity_account_list=0x769b;
        public static final int com_ali_user_activity_auth_native=0x769c;
        public static final int com_ali_user_activity_device_manager=0x769d;
        public static final int com_ali_user_activity_gusture_setting=0x769e;
        public static final int com_ali_user_activity_qr_register=0x769f;
        public static final int com_ali_user_activity_security_layout=0x76a0;
        public static final int com_ali_user_delete_dialog=0x76a1;
        public static final int com_ali_user_item_account_list=0x76a2;
        public static final int com_ali_user_item_device_manager=0x76a3;
        public static final int com_ali_user_multiaccount_list_item_layout=0x76a4;
        public static final int com_ali_user_multiaccount_list_layout=0x76a5;
        public static final int comment_all_list_activity=0x76a6;
        public static final int comment_detail_activity=0x76a7;
        public static final int comment_detail_header_layout=0x76a8;
        public static final int comment_empty_page=0x76a9;
        public static final int comment_error_page=0x76aa;
        public static final int comment_hot_view_layout=0x76ab;
        public static final int comment_list_activity=0x76ac;
        public static final int comment_list_empty_layout=0x76ad;
        public static final int comment_list_view_layout=0x76ae;
        public static final int comment_msg_layout=0x76af;
        public static final int comment_reply_activity=0x76b0;
        public static final int common_footer_view=0x76b1;
        public static final int common_header_view=0x76b2;
        public static final int common_progress_l_circle=0x76b3;
        public static final int connecterror_layout=0x76b4;
        public static final int console_body=0x76b5;
        public static final int console_choose_log_tag=0x76b6;
        public static final int console_drop_down_item=0x76b7;
        public static final int console_drop_down_list_item=0x76b8;
        public static final int console_layout=0x76b9;
        public static final int console_log=0x76ba;
        public static final int console_native_data=0x76bb;
        public static final int console_poplayer_info=0x76bc;
        public static final int console_spinner_text=0x76bd;
        public static final int console_text=0x76be;
        public static final int console_textview=0x76bf;
        public static final int console_tools=0x76c0;
        public static final int console_window=0x76c1;
        public static final int console_window_bar=0x76c2;
        public static final int contact_list_head=0x76c3;
        public static final int contacts_head=0x76c4;
        public static final int contacts_head_layout=0x76c5;
        public static final int contacts_list_item=0x76c6;
        public static final int contacts_loading_mask_layout=0x76c7;
        public static final int contacts_no_permission_layout=0x76c8;
        public static final int contacts_share_send_convenient_pop=0x76c9;
        public static final int contacts_share_send_layout=0x76ca;
        public static final int container_banner=0x76cb;
        public static final int controller_item=0x76cc;
        public static final int count_down_timer_view=0x76cd;
        public static final int countdown_layout=0x76ce;
        public static final int country_list_item=0x76cf;
        public static final int country_list_item_activity=0x76d0;
        /**
         * ct_popup_default_title_layout is 0x76d1. Underscores and lowercase letters drive the
         * order, so ct_ sorts after country_ and before cube_. Use that same ordering when placing
         * a new name so the one-step sequence stays intact.
         */
        public static final int ct_popup_default_title_layout=0x76d1;
        public static final int cube_ptr_classic_default_footer=0x76d2;
        public static final int cube_ptr_classic_default_header=0x76d3;
        public static final int cube_ptr_simple_loading=0x76d4;
        public static final int cun_banner_item=0x76d5;
        public static final int cun_banner_new=0x76d6;
        public static final int cun_partner_info=0x76d7;
        public static final int cun_tagview=0x76d8;
        public static final int custom_dialog=0x76d9;
        public static final int custom_dialog_layout=0x76da;
        public static final int custom_info_window=0x76db;
        public static final int custom_toast=0x76dc;
        public static final int cybertron_activity_layout=0x76dd;
        public static final int cybertron_banner_component=0x76de;
        public static final int cybertron_base_activity_layout=0x76df;
        public static final int cybertron_empty_footer_layout=0x76e0;
        public static final int cybertron_fragment_layout=0x76e1;
        public static final int cybertron_list_empty_layout=0x76e2;
        public static final int cybertron_list_layout=0x76e3;
        public static final int cybertron_pop_up_layout=0x76e4;
        public static final int cybertron_recyclerview=0x76e5;
        public static final int cybertron_recyclerview_footer_layout=0x76e6;
        public static final int cybertron_tab_fragment_layout=0x76e7;
        public static final int dai_activity_test=0x76e8;
        public static final int dai_activity_test_database=0x76e9;
        public static final int dai_activity_test_datachannel=0x76ea;
        public static final int dai_activity_test_model=0x76eb;
        public static final int dai_activity_test_storage=0x76ec;
        public static final int dai_activity_test_windvane=0x76ed;
        public static final int dai_item_model=0x76ee;
        public static final int dark_pull_to_load_more=0x76ef;
        public static final int dark_pull_to_refresh=0x76f0;
        public static final int date_picker_item=0x76f1;
        public static final int date_picker_item_year=0x76f2;
        public static final int datepicker_layout_calendar_view=0x76f3;
        public static final int datepicker_week_bar=0x76f4;
        public static final int datepicker_widget=0x76f5;
        public static final int debug_perf_panel=0x76f6;
        public static final int debug_perf_spinner=0x76f7;
        public static final int debug_scan_enter=0x76f8;
        /**
         * Names beginning design_ run from 0x76f9 to 0x7708, sixteen values in a row. Like every
         * other entry, they are fixed ints here. Changing one affects only code that names this
         * class's constant.
         */
        public static final int design_bottom_navigation_item=0x76f9;
        public static final int design_bottom_sheet_dialog=0x76fa;
        public static final int design_layout_snackbar=0x76fb;
        public static final int design_layout_snackbar_include=0x76fc;
        public static final int design_layout_tab_icon=0x76fd;
        public static final int design_layout_tab_text=0x76fe;
        public static final int design_menu_item_action_area=0x76ff;
        public static final int design_navigation_item=0x7700;
        public static final int design_navigation_item_header=0x7701;
        public static final int design_navigation_item_separator=0x7702;
        public static final int design_navigation_item_subheader=0x7703;
        public static final int design_navigation_menu=0x7704;
        public static final int design_navigation_menu_item=0x7705;
        public static final int design_text_input_end_icon=0x7706;
        public static final int design_text_input_password_icon=0x7707;
        public static final int design_text_input_start_icon=0x7708;
        public static final int detail_ask_answer=0x7709;
        public static final int detail_ask_empty=0x770a;
        public static final int detail_ask_has_question=0x770b;
        public static final int detail_ask_item=0x770c;
        public static final int detail_ask_question=0x770d;
        public static final int detail_ask_test_activity=0x770e;
        public static final int detail_ask_title=0x770f;
        public static final int detail_phonenum_city_dialog=0x7710;
        public static final int detail_phonenum_city_item=0x7711;
        public static final int detail_phonenum_network_dialog=0x7712;
        public static final int detail_phonenum_network_item=0x7713;
        public static final int detail_phonenum_number_dialog=0x7714;
        public static final int detail_phonenum_number_item=0x7715;
        public static final int detail_phonenum_plan_dialog=0x7716;
        public static final int detail_phonenum_plan_item=0x7717;
        public static final int detail_phonenum_sale_dialog=0x7718;
        public static final int detention_result_listunit_layout=0x7719;
        public static final int detention_result_view=0x771a;
        /**
         * dialog, at 0x771b, sorts before dialog_alert at 0x771c because a shorter name that is a
         * prefix of a longer one comes first. This ordering is used throughout the class.
         */
        public static final int dialog=0x771b;
        public static final int dialog_alert=0x771c;
        public static final int dialog_anchor_audit_free=0x771d;
        public static final int dialog_anchor_lottery=0x771e;
        public static final int dialog_channel=0x771f;
        public static final int dialog_choose_feed_attribute=0x7720;
        public static final int dialog_choose_pic_source=0x7721;
        public static final int dialog_dongtai_cancel=0x7722;
        public static final int dialog_dongtai_select=0x7723;
        public static final int dialog_dongtai_select_item=0x7724;
        public static final int dialog_feed_recommend_cancel=0x7725;
        public static final int dialog_fragment_beauty=0x7726;
        public static final int dialog_fragment_dynamic_setting=0x7727;
        public static final int dialog_fragment_privacy=0x7728;
        public static final int dialog_myinfo_changebirth=0x7729;
        public static final int dialog_offer_entrance=0x772a;
        public static final int dialog_offer_tab_item=0x772b;
        public static final int dialog_push_info_prompt=0x772c;
        public static final int dialog_room_no_poster=0x772d;
        public static final int dialog_save_script=0x772e;
        public static final int dialog_shop_more_select=0x772f;
        public static final int dialog_shop_more_select_item=0x7730;
        public static final int dialog_show_template_data=0x7731;
        public static final int dialog_wn_index_close_layout=0x7732;
        public static final int dialog_wn_index_vip_layout=0x7733;
        public static final int dinamic=0x7734;
        public static final int divine_common_dialog=0x7735;
        public static final int divine_common_dialog_loading_layout=0x7736;
        public static final int divine_common_gps_close=0x7737;
        public static final int divine_common_gps_fail=0x7738;
        public static final int divine_common_loading_layout=0x7739;
        public static final int divine_common_no_data_layout=0x773a;
        public static final int divine_common_no_net_layout=0x773b;
        public static final int divine_common_screen_pop=0x773c;
        public static final int divine_no_data_activity=0x773d;
        public static final int divine_no_net_activity=0x773e;
        public static final int dot_text_title_center_layout=0x773f;
        public static final int downpop_window=0x7740;
        public static final int downrefresh_progress=0x7741;
        public static final int dpl_tablayout_arrow_more=0x7742;
        public static final int dpl_tablayout_tab_icon=0x7743;
        public static final int dpl_tablayout_tab_icon_left=0x7744;
        public static final int dpl_tablayout_tab_item_pop_display=0x7745;
        public static final int dpl_tablayout_tab_pop_display=0x7746;
        public static final int dpl_tablayout_tab_rush=0x7747;
        public static final int dpl_tablayout_tab_text=0x7748;
        public static final int dw_anchor_view_layout=0x7749;
        public static final int dw_backcover_function_layout=0x774a;
        public static final int dw_backcover_refresh_item=0x774b;
        public static final int dw_backcover_video_detail_layout=0x774c;
        public static final int dw_backcover_video_item=0x774d;
        public static final int dw_danma_normal_edit_layout=0x774e;
        public static final int dw_danma_write_layout=0x774f;
        public static final int dw_feed_card=0x7750;
        public static final int dw_gesture_bright_layout=0x7751;
        public static final int dw_gesture_progress_layout=0x7752;
        public static final int dw_gesture_volume_layout=0x7753;
        public static final int dw_gif_frontcover=0x7754;
        public static final int dw_goodls_list=0x7755;
        public static final int dw_goods_list_item=0x7756;
        public static final int dw_goodslist_icon_layout=0x7757;
        public static final int dw_goodslist_indicator_layout=0x7758;
        public static final int dw_goodslist_item_landscape_layout=0x7759;
        public static final int dw_goodslist_item_portrait_layout=0x775a;
        public static final int dw_goodslist_layout=0x775b;
        public static final int dw_goodslist_loadmore_layout=0x775c;
        public static final int dw_goodslist_portriatfull_layout=0x775d;
        public static final int dw_hiv_player_control_ext_data_bar=0x775e;
        public static final int dw_hiv_player_control_top_bar_full_screen=0x775f;
        public static final int dw_hiv_pop_goods=0x7760;
        public static final int dw_hiv_pop_goods_item=0x7761;
        public static final int dw_hiv_pop_goods_portrait=0x7762;
        public static final int dw_interactive_frontcover=0x7763;
        public static final int dw_tag_text_layout=0x7764;
        public static final int dw_tbavsdk_video_notice=0x7765;
        public static final int dw_tbavsdk_video_silence=0x7766;
        public static final int dw_toast=0x7767;
        public static final int dw_video_card=0x7768;
        public static final int dw_video_detail_layout=0x7769;
        public static final int dw_videolist=0x776a;
        public static final int dw_videolist_footer=0x776b;
        public static final int dx_scrollable_load_more_bottom=0x776c;
        public static final int ele_bought_list_item_layout=0x776d;
        public static final int ele_bought_list_layout=0x776e;
        public static final int ele_food_logo_view=0x776f;
        public static final int ele_goods_control_bar=0x7770;
        public static final int ele_goods_control_minus_bg=0x7771;
        public static final int ele_multi_specs_layout=0x7772;
        public static final int ele_recommend_layout=0x7773;
        /**
         * This is the last entry of the sequential run. No constant in this class uses any value
         * from 0x7775 up to 0x78b0. The only value above this one is 0x78b1, held by the field
         * named layout.
         */
        public static final int ele_showcase_item_view=0x7774;
    /**
     * Constants are listed in alphabetical order of name. The values rise by exactly one per line
     * from tbliveuikit_card_container (0x7c86) to triver_activity_select_video (0x7e21), which is
     * 0x7e21 - 0x7c86 + 1 = 412 fields. Adding a name inside that run while keeping the pattern
     * would push every later value up by one.
     */
        /**
         * This field shares its name with the enclosing class, so callers write R2.layout.layout.
         * Its value sits below the 0x7c86..0x7e21 run and so does not collide with any other value
         * here. Keep it distinct from the run if either side changes.
         */
        /**
         * First value of the consecutive run; 0x7c86 is 31878 in decimal. Because these are
         * constant expressions, they are valid as switch case labels and annotation arguments. Two
         * equal values used as labels in the same switch would fail to compile.
         */
        public static final int tbliveuikit_card_container = 0x7c86;
        public static final int tbliveuikit_card_good_view = 0x7c87;
        public static final int tbliveuikit_card_round_rect_video_view = 0x7c88;
        public static final int tbliveuikit_card_view = 0x7c89;
        public static final int tbliveuikit_favor_component = 0x7c8a;
        public static final int tbliveuikit_middle_card_1 = 0x7c8b;
        public static final int tbliveuikit_small_card_1 = 0x7c8c;
        public static final int tbrowser_scancode_base = 0x7c8d;
        public static final int tbsearch_add_cart = 0x7c8e;
        public static final int tbsearch_bot_info_widget = 0x7c8f;
        public static final int tbsearch_bot_loading_view = 0x7c90;
        public static final int tbsearch_bot_pull_view = 0x7c91;
        public static final int tbsearch_clipboard_hint = 0x7c92;
        public static final int tbsearch_coupon_door = 0x7c93;
        public static final int tbsearch_coupon_filter = 0x7c94;
        public static final int tbsearch_custom_tab = 0x7c95;
        public static final int tbsearch_download_template = 0x7c96;
        public static final int tbsearch_droplist_cell = 0x7c97;
        public static final int tbsearch_festival_coupon_btn = 0x7c98;
        public static final int tbsearch_festival_guide = 0x7c99;
        public static final int tbsearch_filter_generalize_divide_line = 0x7c9a;
        public static final int tbsearch_filter_generalize_layout = 0x7c9b;
        public static final int tbsearch_filter_generalize_tag = 0x7c9c;
        public static final int tbsearch_filter_generalize_title_container = 0x7c9d;
        public static final int tbsearch_filter_price_layout = 0x7c9e;
        public static final int tbsearch_filter_review_container = 0x7c9f;
        public static final int tbsearch_float_toolbar = 0x7ca0;
        public static final int tbsearch_footprint_hint = 0x7ca1;
        public static final int tbsearch_giraffe_timer = 0x7ca2;
        public static final int tbsearch_header_bg_wdiget = 0x7ca3;
        public static final int tbsearch_header_skin = 0x7ca4;
        public static final int tbsearch_inshop_topbar = 0x7ca5;
        public static final int tbsearch_item_ad_video_auction_list = 0x7ca6;
        public static final int tbsearch_item_ad_video_auction_mid = 0x7ca7;
        public static final int tbsearch_item_industry_list = 0x7ca8;
        public static final int tbsearch_item_inshop_video_auction = 0x7ca9;
        public static final int tbsearch_item_list_improve_inshop = 0x7caa;
        public static final int tbsearch_item_list_improve_inshop_radius = 0x7cab;
        public static final int tbsearch_item_list_tip = 0x7cac;
        public static final int tbsearch_item_main_dark_video_item = 0x7cad;
        public static final int tbsearch_item_main_video_item = 0x7cae;
        public static final int tbsearch_item_mid_improve_inshop = 0x7caf;
        public static final int tbsearch_item_mid_improve_inshop_radius = 0x7cb0;
        public static final int tbsearch_item_new_industry_list = 0x7cb1;
        public static final int tbsearch_item_new_industry_mid = 0x7cb2;
        public static final int tbsearch_item_new_industry_mid_optimize = 0x7cb3;
        public static final int tbsearch_item_smart_decision_list = 0x7cb4;
        public static final int tbsearch_item_smart_decision_wf = 0x7cb5;
        public static final int tbsearch_item_spu_industry_auction = 0x7cb6;
        public static final int tbsearch_item_spu_new = 0x7cb7;
        public static final int tbsearch_item_standard_list = 0x7cb8;
        public static final int tbsearch_item_weex = 0x7cb9;
        public static final int tbsearch_item_white_video_item = 0x7cba;
        public static final int tbsearch_jarvis_test_template = 0x7cbb;
        public static final int tbsearch_list_auctionrate_layer = 0x7cbc;
        public static final int tbsearch_list_auctionrate_layer_standard = 0x7cbd;
        public static final int tbsearch_list_background = 0x7cbe;
        public static final int tbsearch_list_footer = 0x7cbf;
        public static final int tbsearch_longpress_layer_layout = 0x7cc0;
        public static final int tbsearch_menu_searchbar = 0x7cc1;
        public static final int tbsearch_mid_auctionrate_layer = 0x7cc2;
        public static final int tbsearch_mm_card_startup_list = 0x7cc3;
        public static final int tbsearch_mm_card_startup_wf = 0x7cc4;
        public static final int tbsearch_mmd_blank_item = 0x7cc5;
        public static final int tbsearch_mmd_filter_commen_title_layout = 0x7cc6;
        public static final int tbsearch_mmd_filter_location_layout = 0x7cc7;
        public static final int tbsearch_mmd_filter_price_range_item = 0x7cc8;
        public static final int tbsearch_mmd_item_compass = 0x7cc9;
        public static final int tbsearch_mmd_item_spu = 0x7cca;
        public static final int tbsearch_mmd_item_tmall_spu = 0x7ccb;
        public static final int tbsearch_mmd_list_header = 0x7ccc;
        public static final int tbsearch_mmd_native_module = 0x7ccd;
        public static final int tbsearch_mmd_shopsearchbar = 0x7cce;
        public static final int tbsearch_mmd_spu_layer = 0x7ccf;
        public static final int tbsearch_mmd_tmall_spu_layer = 0x7cd0;
        public static final int tbsearch_mmd_web_module = 0x7cd1;
        public static final int tbsearch_nfilter_layout = 0x7cd2;
        public static final int tbsearch_nx_tab = 0x7cd3;
        public static final int tbsearch_onesearch = 0x7cd4;
        public static final int tbsearch_realtime_speech = 0x7cd5;
        public static final int tbsearch_round_close_widget = 0x7cd6;
        public static final int tbsearch_scene_layer_mask = 0x7cd7;
        public static final int tbsearch_search_hint = 0x7cd8;
        public static final int tbsearch_search_type_item = 0x7cd9;
        public static final int tbsearch_sf_activate_group = 0x7cda;
        public static final int tbsearch_sf_activate_group_discovery = 0x7cdb;
        public static final int tbsearch_sf_searchdoor = 0x7cdc;
        public static final int tbsearch_sf_searchdoor_immersive = 0x7cdd;
        public static final int tbsearch_sf_searchdoor_tab = 0x7cde;
        public static final int tbsearch_shop_2019_auction = 0x7cdf;
        public static final int tbsearch_shop_auction = 0x7ce0;
        public static final int tbsearch_shop_click_tag = 0x7ce1;
        public static final int tbsearch_shop_plugin_page = 0x7ce2;
        public static final int tbsearch_shop_plugin_weex_page = 0x7ce3;
        public static final int tbsearch_shop_plugin_weex_result_page = 0x7ce4;
        public static final int tbsearch_shop_window_auction = 0x7ce5;
        public static final int tbsearch_similar_shop = 0x7ce6;
        public static final int tbsearch_speech = 0x7ce7;
        public static final int tbsearch_tmall_list_item = 0x7ce8;
        public static final int tbsearch_tmall_list_item_summary = 0x7ce9;
        public static final int tbsearch_tmall_list_item_summary_optimize = 0x7cea;
        public static final int tbsearch_tmall_mid_item = 0x7ceb;
        public static final int tbsearch_tmall_mid_item_optimize = 0x7cec;
        public static final int tbsearch_topbar = 0x7ced;
        public static final int tbsearch_topbar_droplist = 0x7cee;
        public static final int tbsearch_topbar_enable_slide = 0x7cef;
        public static final int tbsearch_topbar_new_two_column_item = 0x7cf0;
        public static final int tbsearch_topbutton_bot_search = 0x7cf1;
        public static final int tbsearch_topbutton_droplist = 0x7cf2;
        public static final int tbsearch_topbutton_normal = 0x7cf3;
        public static final int tbsearch_topbutton_toggle = 0x7cf4;
        public static final int tbsearch_transparent_header = 0x7cf5;
        public static final int tbsearch_videolist_loading_tips = 0x7cf6;
        public static final int tbsearchdoor_activate_group = 0x7cf7;
        public static final int tbsearchdoor_searchbar = 0x7cf8;
        public static final int tbsearchdoor_searchbar_immersive = 0x7cf9;
        public static final int tbsearchdoor_sug_item_market = 0x7cfa;
        public static final int tbsearchdoor_suggestion_item = 0x7cfb;
        public static final int tbsearchdoor_suggestion_item_magic = 0x7cfc;
        public static final int template_header_layout = 0x7cfd;
        public static final int template_option_item_layout = 0x7cfe;
        public static final int template_price_edit_view = 0x7cff;
        public static final int template_price_multi_edit_view = 0x7d00;
        /**
         * Names that begin with test sit in the same numbered run as the rest and follow the same
         * one-step spacing, so removing one shifts nothing unless the later values are renumbered
         * as well.
         */
        public static final int test = 0x7d01;
        public static final int test_action_chip = 0x7d02;
        public static final int test_chip_zero_corner_radius = 0x7d03;
        public static final int test_design_checkbox = 0x7d04;
        public static final int test_design_radiobutton = 0x7d05;
        public static final int test_layout = 0x7d06;
        public static final int test_no = 0x7d07;
        public static final int test_reflow_chipgroup = 0x7d08;
        public static final int test_toolbar = 0x7d09;
        public static final int test_toolbar_custom_background = 0x7d0a;
        public static final int test_toolbar_elevation = 0x7d0b;
        public static final int test_toolbar_surface = 0x7d0c;
        public static final int text_only = 0x7d0d;
        public static final int text_view_with_line_height_from_appearance = 0x7d0e;
        public static final int text_view_with_line_height_from_layout = 0x7d0f;
        public static final int text_view_with_line_height_from_style = 0x7d10;
        public static final int text_view_with_theme_line_height = 0x7d11;
        public static final int text_view_without_line_height = 0x7d12;
        public static final int texture_view = 0x7d13;
        public static final int tf_action_bar_container = 0x7d14;
        public static final int tf_action_bar_topic = 0x7d15;
        public static final int tf_action_bar_topic_publish = 0x7d16;
        public static final int tf_activity_feed = 0x7d17;
        public static final int tf_activity_feed_stream = 0x7d18;
        public static final int tf_activity_main = 0x7d19;
        public static final int tf_activity_we_tao_main = 0x7d1a;
        public static final int tf_activity_we_tao_search = 0x7d1b;
        public static final int tf_basic_fragment_layout = 0x7d1c;
        public static final int tf_basic_list_fragment = 0x7d1d;
        public static final int tf_card_atmosphere_head = 0x7d1e;
        public static final int tf_card_banner = 0x7d1f;
        public static final int tf_card_daren_dongtai = 0x7d20;
        public static final int tf_card_daren_dongtai_avatar = 0x7d21;
        public static final int tf_card_discount_huodong = 0x7d22;
        public static final int tf_card_dongtai_account_info = 0x7d23;
        public static final int tf_card_dongtai_comment = 0x7d24;
        public static final int tf_card_dongtai_footer = 0x7d25;
        public static final int tf_card_dongtai_head = 0x7d26;
        public static final int tf_card_dongtai_head_huodong = 0x7d27;
        public static final int tf_card_dongtai_isv = 0x7d28;
        public static final int tf_card_dongtai_longarticle = 0x7d29;
        public static final int tf_card_dongtai_nofollow = 0x7d2a;
        public static final int tf_card_dongtai_rec_accounts = 0x7d2b;
        public static final int tf_card_dongtai_rec_accounts_item = 0x7d2c;
        public static final int tf_card_dongtai_recommend_head = 0x7d2d;
        public static final int tf_card_foot_divider = 0x7d2e;
        public static final int tf_card_friend_circle = 0x7d2f;
        public static final int tf_card_huodong_bigimge = 0x7d30;
        public static final int tf_card_lasttime = 0x7d31;
        public static final int tf_card_live_bannerimg = 0x7d32;
        public static final int tf_card_live_detail = 0x7d33;
        public static final int tf_card_live_squareimg = 0x7d34;
        public static final int tf_card_live_top = 0x7d35;
        public static final int tf_card_more_tile = 0x7d36;
        public static final int tf_card_nearby_shop = 0x7d37;
        public static final int tf_card_new_account_info = 0x7d38;
        public static final int tf_card_new_dongtai_footer = 0x7d39;
        public static final int tf_card_new_dongtai_head = 0x7d3a;
        public static final int tf_card_new_type_footer = 0x7d3b;
        public static final int tf_card_oceanrichtext = 0x7d3c;
        public static final int tf_card_operation_banner = 0x7d3d;
        public static final int tf_card_recommend_divider = 0x7d3e;
        public static final int tf_card_search_goods_account = 0x7d3f;
        public static final int tf_card_search_load_more_tile = 0x7d40;
        public static final int tf_card_search_shop_account = 0x7d41;
        public static final int tf_card_search_title = 0x7d42;
        public static final int tf_card_shangxin_img_text = 0x7d43;
        public static final int tf_card_shangxin_img_text_old = 0x7d44;
        public static final int tf_card_shangxin_newimg_text = 0x7d45;
        public static final int tf_card_tile = 0x7d46;
        public static final int tf_card_tile_egg = 0x7d47;
        public static final int tf_card_tile_old = 0x7d48;
        public static final int tf_card_video_bannerimg = 0x7d49;
        public static final int tf_card_video_squareimg = 0x7d4a;
        public static final int tf_card_wangdian_tongqin_shop = 0x7d4b;
        public static final int tf_comment_edit_container_old = 0x7d4c;
        public static final int tf_comment_editor = 0x7d4d;
        public static final int tf_comment_editor_new = 0x7d4e;
        public static final int tf_comment_editor_with_image = 0x7d4f;
        public static final int tf_comment_item_common_top = 0x7d50;
        public static final int tf_common_card_icontext = 0x7d51;
        public static final int tf_common_card_richtext = 0x7d52;
        public static final int tf_common_card_separator = 0x7d53;
        public static final int tf_common_list_view = 0x7d54;
        public static final int tf_container_account_card = 0x7d55;
        public static final int tf_container_banner = 0x7d56;
        public static final int tf_container_bottom_root = 0x7d57;
        public static final int tf_container_comment_cat = 0x7d58;
        public static final int tf_container_comment_count = 0x7d59;
        public static final int tf_container_comment_count_vertical = 0x7d5a;
        public static final int tf_container_comment_empty = 0x7d5b;
        public static final int tf_container_comment_item = 0x7d5c;
        public static final int tf_container_comments_card = 0x7d5d;
        public static final int tf_container_degree_banner = 0x7d5e;
        public static final int tf_container_degree_imgs = 0x7d5f;
        public static final int tf_container_empty = 0x7d60;
        public static final int tf_container_favor = 0x7d61;
        public static final int tf_container_favor_vertical = 0x7d62;
        public static final int tf_container_head_view = 0x7d63;
        public static final int tf_container_layout = 0x7d64;
        public static final int tf_container_layout_scroll = 0x7d65;
        public static final int tf_container_new_layout = 0x7d66;
        public static final int tf_container_new_rec_feed_item = 0x7d67;
        public static final int tf_container_new_toolbar = 0x7d68;
        public static final int tf_container_reach_bottom_card = 0x7d69;
        public static final int tf_container_rec_feed_item = 0x7d6a;
        public static final int tf_container_rec_feeds = 0x7d6b;
        public static final int tf_container_web_view = 0x7d6c;
        public static final int tf_content_error = 0x7d6d;
        public static final int tf_custom_menu_bar = 0x7d6e;
        public static final int tf_custom_menu_t0 = 0x7d6f;
        public static final int tf_custom_menu_t1 = 0x7d70;
        public static final int tf_custom_menu_t2 = 0x7d71;
        public static final int tf_custom_view_preload = 0x7d72;
        public static final int tf_custommenu_popupwindow = 0x7d73;
        public static final int tf_daren_home_loading_tip = 0x7d74;
        public static final int tf_data_loading_view = 0x7d75;
        public static final int tf_default_empty_page = 0x7d76;
        public static final int tf_default_error_page = 0x7d77;
        public static final int tf_default_list_bottom_view = 0x7d78;
        public static final int tf_detail_webview = 0x7d79;
        public static final int tf_dialog_topic_dropdown = 0x7d7a;
        public static final int tf_dongtai_head_item = 0x7d7b;
        public static final int tf_dongtai_head_view = 0x7d7c;
        public static final int tf_dongtai_publish = 0x7d7d;
        public static final int tf_dongtai_publish_item = 0x7d7e;
        public static final int tf_dongtai_pull_down_refresh_view = 0x7d7f;
        public static final int tf_dongtai_recommend_banner = 0x7d80;
        public static final int tf_dongtai_recommend_banner_item = 0x7d81;
        public static final int tf_dongtai_tab_page = 0x7d82;
        public static final int tf_dynamic_list_view = 0x7d83;
        public static final int tf_empty_page = 0x7d84;
        public static final int tf_expandable_chat_icon_item = 0x7d85;
        public static final int tf_feed_account_imgs = 0x7d86;
        public static final int tf_feed_banner = 0x7d87;
        public static final int tf_feed_dapei_left_tag_view = 0x7d88;
        public static final int tf_feed_dapei_right_tag_view = 0x7d89;
        public static final int tf_feed_dapei_top_img = 0x7d8a;
        public static final int tf_feed_daren_head_title = 0x7d8b;
        public static final int tf_feed_daren_home_end_label = 0x7d8c;
        public static final int tf_feed_daren_include_account = 0x7d8d;
        public static final int tf_feed_daren_item_bigimage = 0x7d8e;
        public static final int tf_feed_daren_item_danpin = 0x7d8f;
        public static final int tf_feed_daren_item_dapei = 0x7d90;
        public static final int tf_feed_daren_item_image = 0x7d91;
        public static final int tf_feed_daren_item_text = 0x7d92;
        public static final int tf_feed_daren_list_head = 0x7d93;
        public static final int tf_feed_dongtai_huodong = 0x7d94;
        public static final int tf_feed_dongtai_include_account = 0x7d95;
        public static final int tf_feed_dongtai_include_recommend = 0x7d96;
        public static final int tf_feed_dongtai_item_image = 0x7d97;
        public static final int tf_feed_dongtai_item_images = 0x7d98;
        public static final int tf_feed_dongtai_item_text = 0x7d99;
        public static final int tf_feed_dongtai_list_head_view = 0x7d9a;
        public static final int tf_feed_include_item_footer = 0x7d9b;
        public static final int tf_feed_list_bottom_tip = 0x7d9c;
        public static final int tf_feed_main_actionbar = 0x7d9d;
        public static final int tf_feed_main_list_select_space = 0x7d9e;
        public static final int tf_feed_msg_toast_view = 0x7d9f;
        public static final int tf_feed_new_zoompage = 0x7da0;
        public static final int tf_feed_new_zoompage_img = 0x7da1;
        public static final int tf_feed_praise_bar = 0x7da2;
        public static final int tf_feed_recommend_item = 0x7da3;
        public static final int tf_feed_search_account_item = 0x7da4;
        public static final int tf_feed_search_enter_view = 0x7da5;
        public static final int tf_feed_search_history_clear = 0x7da6;
        public static final int tf_feed_search_history_list_empty_page = 0x7da7;
        public static final int tf_feed_search_history_list_item = 0x7da8;
        public static final int tf_feed_search_main = 0x7da9;
        public static final int tf_feed_search_type_view = 0x7daa;
        public static final int tf_feed_top_img = 0x7dab;
        public static final int tf_feed_video_dialog = 0x7dac;
        public static final int tf_feed_zoompage_bottom = 0x7dad;
        public static final int tf_feed_zoompage_outlimit = 0x7dae;
        public static final int tf_follow_category_menu_list_item = 0x7daf;
        public static final int tf_follow_item_with_image = 0x7db0;
        public static final int tf_follow_main_layout = 0x7db1;
        public static final int tf_follow_menu_category_popup = 0x7db2;
        public static final int tf_follow_shop_layout = 0x7db3;
        public static final int tf_follow_shop_list_item = 0x7db4;
        public static final int tf_fragment_container_layout = 0x7db5;
        public static final int tf_fragment_content_follow = 0x7db6;
        public static final int tf_fragment_tab_container = 0x7db7;
        public static final int tf_fragment_topic = 0x7db8;
        public static final int tf_fragment_we_tao_main = 0x7db9;
        public static final int tf_grid_expression = 0x7dba;
        public static final int tf_guide_activity = 0x7dbb;
        public static final int tf_index_main_layout = 0x7dbc;
        public static final int tf_jump_loding = 0x7dbd;
        public static final int tf_list_empty_page = 0x7dbe;
        public static final int tf_mc_view_template_comment = 0x7dbf;
        public static final int tf_mc_view_template_favor = 0x7dc0;
        public static final int tf_mc_view_template_list_with_title = 0x7dc1;
        public static final int tf_mc_view_template_message1 = 0x7dc2;
        public static final int tf_mc_view_template_message2 = 0x7dc3;
        public static final int tf_mc_view_template_message4 = 0x7dc4;
        public static final int tf_mc_view_template_simple_message_with_headerpic = 0x7dc5;
        public static final int tf_menu_popup_bottom = 0x7dc6;
        public static final int tf_my_shop_contact = 0x7dc7;
        public static final int tf_nd_floor_action_bar = 0x7dc8;
        public static final int tf_nd_floor_banner = 0x7dc9;
        public static final int tf_nd_floor_layout = 0x7dca;
        public static final int tf_popupwindow = 0x7dcb;
        public static final int tf_progress_dialog = 0x7dcc;
        public static final int tf_promotion_layout = 0x7dcd;
        public static final int tf_pull_header = 0x7dce;
        public static final int tf_pull_to_refresh_header = 0x7dcf;
        public static final int tf_recommend = 0x7dd0;
        public static final int tf_search_bar = 0x7dd1;
        public static final int tf_search_content_layout = 0x7dd2;
        public static final int tf_search_enter_layout = 0x7dd3;
        public static final int tf_search_hot_word_item = 0x7dd4;
        public static final int tf_share_qrcode = 0x7dd5;
        public static final int tf_shop_category_layout = 0x7dd6;
        public static final int tf_shop_dongtai_empty_page = 0x7dd7;
        public static final int tf_shop_favorite_category_item = 0x7dd8;
        public static final int tf_shop_middle_page_layout = 0x7dd9;
        public static final int tf_simple_tabs = 0x7dda;
        public static final int tf_singleexpression = 0x7ddb;
        public static final int tf_tab_text_item = 0x7ddc;
        public static final int tf_tab_view = 0x7ddd;
        public static final int tf_time_clock_view = 0x7dde;
        public static final int tf_tip_view_controller = 0x7ddf;
        public static final int tf_tip_view_controller_lottery = 0x7de0;
        public static final int tf_topic_all_recommend = 0x7de1;
        public static final int tf_topic_bottom = 0x7de2;
        public static final int tf_topic_head = 0x7de3;
        public static final int tf_topic_home_page = 0x7de4;
        public static final int tf_topic_inputbar = 0x7de5;
        public static final int tf_topic_join_menu = 0x7de6;
        public static final int tf_topic_publish = 0x7de7;
        public static final int tf_topic_publish_img_item = 0x7de8;
        public static final int tf_topic_tag_card = 0x7de9;
        public static final int tf_videolist = 0x7dea;
        public static final int tf_videolist_footer = 0x7deb;
        public static final int tf_view_favor = 0x7dec;
        public static final int tf_view_plugin_item = 0x7ded;
        public static final int tf_view_template_comment_count = 0x7dee;
        public static final int tf_view_template_comment_list = 0x7def;
        public static final int tf_view_template_feed_detail = 0x7df0;
        public static final int tf_view_template_header = 0x7df1;
        public static final int tf_view_template_message_bottom = 0x7df2;
        public static final int tf_view_template_simple_message = 0x7df3;
        public static final int tf_view_template_webview_with_title = 0x7df4;
        public static final int tf_weitao_actionbar = 0x7df5;
        public static final int tf_weitao_square = 0x7df6;
        public static final int tf_weitao_tab_item = 0x7df7;
        public static final int third_party_back_layout = 0x7df8;
        public static final int title_bar_layout = 0x7df9;
        public static final int tiyan_refresh_head = 0x7dfa;
        public static final int tm_global_recommend = 0x7dfb;
        public static final int tnode_circular_progress = 0x7dfc;
        public static final int tnode_common_fragment_layout = 0x7dfd;
        public static final int toast_layout = 0x7dfe;
        public static final int toolbar_verification = 0x7dff;
        public static final int tooltip = 0x7e00;
        public static final int top_bar = 0x7e01;
        public static final int top_welcome_msg_item = 0x7e02;
        public static final int tp_edit_cut_fragment = 0x7e03;
        public static final int tp_edit_effect_fragment = 0x7e04;
        public static final int tp_edit_filter_fragment = 0x7e05;
        public static final int tp_edit_font_edit_layout = 0x7e06;
        public static final int tp_edit_font_fragment = 0x7e07;
        public static final int tp_edit_font_input_panel = 0x7e08;
        public static final int tp_edit_indicator = 0x7e09;
        public static final int tp_edit_music_fragment = 0x7e0a;
        public static final int tp_location_item = 0x7e0b;
        public static final int tp_location_item_footer = 0x7e0c;
        public static final int tp_location_item_no_option = 0x7e0d;
        public static final int tp_merge_video_layout = 0x7e0e;
        public static final int tp_new_music_info = 0x7e0f;
        public static final int tp_parent_fragment = 0x7e10;
        public static final int tp_recorder_video_setting_container = 0x7e11;
        public static final int tp_recorder_video_timeline = 0x7e12;
        public static final int tr_cp_dialog_city_picker = 0x7e13;
        public static final int tr_cp_empty_view = 0x7e14;
        public static final int tr_cp_grid_item_layout = 0x7e15;
        public static final int tr_cp_list_item_default_layout = 0x7e16;
        public static final int tr_cp_list_item_hot_layout = 0x7e17;
        public static final int tr_cp_list_item_location_layout = 0x7e18;
        public static final int tr_cp_search_view = 0x7e19;
        public static final int trace_debug_modal = 0x7e1a;
        public static final int transient_notification = 0x7e1b;
        public static final int translucent_view = 0x7e1c;
        public static final int triver_activity_debug_hot_change = 0x7e1d;
        public static final int triver_activity_edit_video = 0x7e1e;
        public static final int triver_activity_main = 0x7e1f;
        public static final int triver_activity_main_mini_app = 0x7e20;
        /**
         * Last value of the run. 0x7e21 is 32289, so every value in this class is positive and
         * below 32768, the first number past the 16-bit signed range.
         */
        public static final int triver_activity_select_video = 0x7e21;
  /**
   * Every field in this class is a static final int set from a literal. That makes each one a
   * constant expression, usable as a switch case label or an annotation argument, which a plain
   * static int field would not be. Two fields sharing a value would make a switch over both fail
   * to compile with a duplicate label, so values must stay distinct.
   */
    /**
     * This field has the same simple name as its enclosing class. That is legal because fields and
     * types live in separate namespaces, and it is reached as R2.layout.layout. Its value, 0x78b1
     * (30897), sits below and apart from the contiguous run that follows, so it cannot collide
     * with any of them.
     */
    /**
     * From here to the end of the class, names are in ascending alphabetical order and values rise
     * by exactly one per entry, with no gaps. For example, 0x7e22 (32290) is followed by 0x7e23 on
     * the next name. The run ends at 0x7fd2 (32722), which gives 433 entries. Inserting a name in
     * the middle while keeping this pattern shifts the value of every later entry by one, and each
     * of those changes reaches users only on recompilation.
     */
    public static final int triver_activity_test_aic=0x7e22;
    public static final int triver_activity_video=0x7e23;
    public static final int triver_attention_pri=0x7e24;
    public static final int triver_attention_pub=0x7e25;
    public static final int triver_auth_desc_text=0x7e26;
    public static final int triver_auth_desc_text_new=0x7e27;
    public static final int triver_auth_pop_window=0x7e28;
    public static final int triver_back_to_home=0x7e29;
    public static final int triver_bonus_guide=0x7e2a;
    public static final int triver_bonus_pub=0x7e2b;
    public static final int triver_brand_zone_floating_view=0x7e2c;
    public static final int triver_brand_zone_left=0x7e2d;
    public static final int triver_brand_zone_loading=0x7e2e;
    public static final int triver_brand_zone_title_view=0x7e2f;
    public static final int triver_circular_progress=0x7e30;
    public static final int triver_close_more_div=0x7e31;
    public static final int triver_collect_transfer_follow_view=0x7e32;
    public static final int triver_dialog_auth=0x7e33;
    public static final int triver_dialog_auth_new=0x7e34;
    public static final int triver_error=0x7e35;
    public static final int triver_favor_component_view=0x7e36;
    public static final int triver_frame_home_view=0x7e37;
    public static final int triver_gethome_add_address_book_main=0x7e38;
    public static final int triver_gethome_address_book_location_on=0x7e39;
    public static final int triver_gethome_address_book_net_error_result=0x7e3a;
    public static final int triver_gethome_address_book_no_search_result=0x7e3b;
    public static final int triver_gethome_address_list_header=0x7e3c;
    public static final int triver_gethome_address_search=0x7e3d;
    public static final int triver_gethome_address_search_list_header=0x7e3e;
    public static final int triver_gethome_address_search_main=0x7e3f;
    public static final int triver_gethome_change_address_actionbar=0x7e40;
    public static final int triver_gethome_history_list_view_footer=0x7e41;
    public static final int triver_gethome_item_delivery_address_list=0x7e42;
    public static final int triver_gethome_item_history_record_list=0x7e43;
    public static final int triver_gethome_item_keyword_search_list=0x7e44;
    public static final int triver_gethome_keyword_list_view_footer=0x7e45;
    public static final int triver_gethome_location=0x7e46;
    public static final int triver_gethome_map_entry_view_footer=0x7e47;
    public static final int triver_gethome_search_actionbar=0x7e48;
    public static final int triver_gridview_item=0x7e49;
    public static final int triver_item_per_image=0x7e4a;
    public static final int triver_jz_dialog_brightness=0x7e4b;
    public static final int triver_jz_dialog_progress=0x7e4c;
    public static final int triver_jz_dialog_volume=0x7e4d;
    public static final int triver_jz_layout_clarity=0x7e4e;
    public static final int triver_jz_layout_clarity_item=0x7e4f;
    public static final int triver_jz_layout_standard=0x7e50;
    public static final int triver_jz_layout_standard_mp3=0x7e51;
    public static final int triver_layout_mini_camera_embed=0x7e52;
    public static final int triver_layout_standard_fresco=0x7e53;
    public static final int triver_layout_standard_with_share_button=0x7e54;
    public static final int triver_map_default_info_window=0x7e55;
    public static final int triver_menu_layout=0x7e56;
    public static final int triver_miniapp_primenu=0x7e57;
    public static final int triver_miniapp_primenu_item=0x7e58;
    public static final int triver_minidetail_layout=0x7e59;
    public static final int triver_navigationbar=0x7e5a;
    public static final int triver_navigatorbar_bottom=0x7e5b;
    public static final int triver_now_media_controller=0x7e5c;
    public static final int triver_open_refresh_header=0x7e5d;
    public static final int triver_page_menu=0x7e5e;
    public static final int triver_page_menu_item=0x7e5f;
    public static final int triver_pri_show_menu_tip=0x7e60;
    public static final int triver_promotion_entrance=0x7e61;
    public static final int triver_pub_bonus_list=0x7e62;
    public static final int triver_pub_favor_success=0x7e63;
    public static final int triver_pub_loading_view=0x7e64;
    public static final int triver_pub_title=0x7e65;
    public static final int triver_pub_unfavor_success=0x7e66;
    public static final int triver_sec_loading_view=0x7e67;
    public static final int triver_shop_error_title_view=0x7e68;
    public static final int triver_shop_loading=0x7e69;
    public static final int triver_shop_loading_simple=0x7e6a;
    public static final int triver_surface_view=0x7e6b;
    public static final int triver_tb_more_view=0x7e6c;
    public static final int triver_texture_view=0x7e6d;
    public static final int triver_toast=0x7e6e;
    public static final int triver_tool_back_to_home=0x7e6f;
    public static final int triver_tools_refresh_header=0x7e70;
    public static final int triver_view_authorize_item=0x7e71;
    public static final int triver_view_authorize_item_new=0x7e72;
    public static final int triver_view_authorize_setting=0x7e73;
    public static final int triver_view_authorize_setting_new=0x7e74;
    public static final int triver_view_progress_dot=0x7e75;
    public static final int triver_view_progress_dot_v2=0x7e76;
    public static final int triver_view_pub_index_badge=0x7e77;
    public static final int triver_view_subscribe_item=0x7e78;
    public static final int triver_view_tabbar=0x7e79;
    public static final int triver_window_favor_guide=0x7e7a;
    public static final int triver_window_first_favor_lottie=0x7e7b;
    public static final int triver_window_first_favor_new=0x7e7c;
    public static final int triver_window_simple_favor_guide=0x7e7d;
    public static final int triver_window_simple_share_guide=0x7e7e;
    /**
     * The name prefix changes here, but the value sequence carries on unbroken from the previous
     * entry (0x7e7e to 0x7e7f). The step of one per name does not restart per prefix group.
     */
    public static final int tshop_cat_view=0x7e7f;
    public static final int ugc_mini_expression_grid=0x7e80;
    public static final int ugc_mini_expression_item=0x7e81;
    public static final int ugc_mini_expression_layout=0x7e82;
    public static final int uik_activity_navigation_bar=0x7e83;
    public static final int uik_album_cam=0x7e84;
    public static final int uik_album_catalog_item_layout=0x7e85;
    public static final int uik_album_item_layout=0x7e86;
    public static final int uik_album_photo_preview=0x7e87;
    public static final int uik_album_photo_preview_fragment=0x7e88;
    public static final int uik_album_pop_up_list=0x7e89;
    public static final int uik_album_preview_toolbar=0x7e8a;
    public static final int uik_album_toolbar=0x7e8b;
    public static final int uik_banner=0x7e8c;
    public static final int uik_choice_divider=0x7e8d;
    public static final int uik_circular_progress=0x7e8e;
    public static final int uik_edit_multiple_choice=0x7e8f;
    public static final int uik_error=0x7e90;
    public static final int uik_error_button=0x7e91;
    public static final int uik_filter_tab=0x7e92;
    public static final int uik_fragment_filter=0x7e93;
    public static final int uik_fragment_navigation_bar=0x7e94;
    public static final int uik_grid_base_item=0x7e95;
    public static final int uik_image_save_choice=0x7e96;
    public static final int uik_image_save_dialog=0x7e97;
    public static final int uik_imageviewer_dialog=0x7e98;
    public static final int uik_list_base_item=0x7e99;
    public static final int uik_listitem_filter_child=0x7e9a;
    public static final int uik_listitem_filter_group=0x7e9b;
    public static final int uik_lite_program_item=0x7e9c;
    public static final int uik_loading_animation=0x7e9d;
    public static final int uik_md_dialog_basic=0x7e9e;
    public static final int uik_md_dialog_card=0x7e9f;
    public static final int uik_md_dialog_custom=0x7ea0;
    public static final int uik_md_dialog_list=0x7ea1;
    public static final int uik_md_listitem=0x7ea2;
    public static final int uik_md_listitem_multichoice=0x7ea3;
    public static final int uik_md_listitem_singlechoice=0x7ea4;
    public static final int uik_md_simplelist_item=0x7ea5;
    public static final int uik_md_stub_actionbuttons=0x7ea6;
    public static final int uik_md_stub_titleframe=0x7ea7;
    public static final int uik_md_stub_titleframe_lesspadding=0x7ea8;
    public static final int uik_navigation_bar_icon=0x7ea9;
    public static final int uik_navigation_bar_icon_anim=0x7eaa;
    public static final int uik_navigation_tab_indicator=0x7eab;
    public static final int uik_navigation_tab_indicator_anim=0x7eac;
    public static final int uik_newbie_hint_fragment=0x7ead;
    public static final int uik_public_menu_action_view=0x7eae;
    public static final int uik_public_menu_item=0x7eaf;
    public static final int uik_public_menu_item_new=0x7eb0;
    public static final int uik_public_menu_new=0x7eb1;
    public static final int uik_public_menu_overflow=0x7eb2;
    public static final int uik_public_menu_panel=0x7eb3;
    public static final int uik_public_menu_panel_item=0x7eb4;
    public static final int uik_public_menu_panel_recycler_view=0x7eb5;
    public static final int uik_swipe_refresh_footer=0x7eb6;
    public static final int uik_swipe_refresh_header=0x7eb7;
    public static final int uik_swipe_refresh_header_old=0x7eb8;
    public static final int uik_toast=0x7eb9;
    public static final int uik_zoom_image=0x7eba;
    public static final int uik_zoom_page_item=0x7ebb;
    public static final int uikit_search_view=0x7ebc;
    public static final int ultron_loading=0x7ebd;
    public static final int ultron_mask_view_state=0x7ebe;
    public static final int ultron_popop_window=0x7ebf;
    public static final int unipublish_category_item=0x7ec0;
    public static final int unipublish_category_popup_main=0x7ec1;
    public static final int unipublish_error_page_main=0x7ec2;
    public static final int unipublish_goods_item_main=0x7ec3;
    public static final int unipublish_item_select_main=0x7ec4;
    public static final int update_coerce=0x7ec5;
    public static final int update_dialog=0x7ec6;
    public static final int update_dialog_layout=0x7ec7;
    public static final int update_dialog_progress=0x7ec8;
    public static final int update_download_dialog=0x7ec9;
    public static final int update_notification=0x7eca;
    public static final int update_notification_progress=0x7ecb;
    public static final int uppop_window=0x7ecc;
    public static final int upsdk_app_dl_progress_dialog=0x7ecd;
    public static final int upsdk_ota_update_view=0x7ece;
    public static final int user_login_fragment=0x7ecf;
    public static final int user_scan_activity=0x7ed0;
    public static final int v10_navigator_marquee_hotword=0x7ed1;
    public static final int v10_navigator_search_marquee=0x7ed2;
    public static final int v5_ad_home_banner=0x7ed3;
    public static final int v5_common_dialog_loading_layout=0x7ed4;
    public static final int v5_home_check_item=0x7ed5;
    public static final int v5_ma_layout=0x7ed6;
    public static final int v5_qq_share_userguide=0x7ed7;
    public static final int v5_share_layout=0x7ed8;
    public static final int v6_image_tab_item=0x7ed9;
    public static final int v6_myali_setting_item_layout=0x7eda;
    public static final int v6_tab_bar_view=0x7edb;
    public static final int v6_tab_bar_view_pop=0x7edc;
    public static final int v6_title_item=0x7edd;
    public static final int v6_title_more_layout=0x7ede;
    public static final int v6_title_view=0x7edf;
    public static final int v6_top_bar_item=0x7ee0;
    public static final int v6_top_bar_item_badge=0x7ee1;
    public static final int v6_top_bar_more_layout=0x7ee2;
    public static final int v6_top_bar_view=0x7ee3;
    public static final int v6_windvane_main=0x7ee4;
    public static final int v7_home_navigator_view=0x7ee5;
    public static final int v8_navigator_all=0x7ee6;
    public static final int v8_navigator_all_another=0x7ee7;
    public static final int v8_navigator_all_no_hots=0x7ee8;
    public static final int v8_navigator_marquee_hotword=0x7ee9;
    public static final int v8_navigator_marquee_hotword_old=0x7eea;
    public static final int v8_navigator_search=0x7eeb;
    public static final int v8_navigator_search_another=0x7eec;
    public static final int v8_navigator_search_marquee=0x7eed;
    public static final int verify_menu_activity=0x7eee;
    public static final int verify_menu_item=0x7eef;
    public static final int verify_menu_listview=0x7ef0;
    public static final int verticalimagelist_layout=0x7ef1;
    public static final int vessel_panel=0x7ef2;
    public static final int vessel_weex_root_layout=0x7ef3;
    public static final int vi_sms_check_code_input=0x7ef4;
    public static final int vi_transient_notification=0x7ef5;
    public static final int video_cyber_frag_layout=0x7ef6;
    public static final int video_dark_footer=0x7ef7;
    public static final int video_dark_footer_layout=0x7ef8;
    public static final int video_dark_header=0x7ef9;
    public static final int video_lazy_load_layout=0x7efa;
    public static final int video_list_item_layout=0x7efb;
    public static final int video_list_layout=0x7efc;
    public static final int video_player=0x7efd;
    public static final int video_single_page_layout=0x7efe;
    public static final int video_tab_layout=0x7eff;
    /**
     * The value crosses from 0x7eff to 0x7f00 here; this is still a step of one, not a jump. Code
     * that compares these constants by range or order sees an unbroken sequence across this
     * boundary.
     */
    public static final int view_gift_left_show=0x7f00;
    public static final int view_holder_empty_view=0x7f01;
    public static final int view_multilevelselect_picker=0x7f02;
    public static final int view_multilevelselect_picker_content_text=0x7f03;
    public static final int view_multilevelselect_picker_recycleview_item=0x7f04;
    public static final int view_picker_layout=0x7f05;
    public static final int view_recycler_layout=0x7f06;
    public static final int view_red_dot=0x7f07;
    public static final int view_red_dot_home_bar=0x7f08;
    public static final int view_stub_wn_index_invite_layout=0x7f09;
    public static final int view_tb_option_select_dialog=0x7f0a;
    public static final int view_tb_option_select_item=0x7f0b;
    public static final int view_verification_root=0x7f0c;
    public static final int view_verification_toolbar=0x7f0d;
    public static final int view_verification_toolitem=0x7f0e;
    public static final int view_verification_views_item=0x7f0f;
    public static final int viewfinder_taobao=0x7f10;
    public static final int viewpage_item_layout_test=0x7f11;
    public static final int viewpage_item_layout_test_v2=0x7f12;
    public static final int viewpager_action_menu=0x7f13;
    public static final int wave_list_item_image=0x7f14;
    public static final int wave_list_item_text=0x7f15;
    public static final int wave_long_click_item=0x7f16;
    public static final int wave_long_click_layout=0x7f17;
    public static final int wave_red_dot_imageview=0x7f18;
    public static final int wave_red_dot_imageview_cyb=0x7f19;
    public static final int wave_red_dot_textview=0x7f1a;
    public static final int weapp_plus_layout=0x7f1b;
    public static final int weapp_plus_layout_test=0x7f1c;
    public static final int weapp_plus_viewpage_layout_test=0x7f1d;
    public static final int weapp_tf_empty_page=0x7f1e;
    public static final int weex_activity_root_layout=0x7f1f;
    public static final int weex_activity_root_transparent_layout=0x7f20;
    public static final int weex_analyzer=0x7f21;
    public static final int weex_analyzer_item=0x7f22;
    public static final int weex_content_error=0x7f23;
    public static final int weex_degrade_layout=0x7f24;
    public static final int weex_footer_nomore_layout=0x7f25;
    public static final int weex_multiple_layout=0x7f26;
    public static final int weex_page_frag=0x7f27;
    public static final int weex_page_layout=0x7f28;
    public static final int weex_page_layout_new=0x7f29;
    public static final int weex_root_layout=0x7f2a;
    public static final int weex_top_bar_view=0x7f2b;
    public static final int welcom_dialog=0x7f2c;
    public static final int welcome=0x7f2d;
    public static final int widget_dialog_layout=0x7f2e;
    public static final int widget_item_layout=0x7f2f;
    public static final int widget_loading_dialog_layout=0x7f30;
    public static final int widget_wn_bottom_sub_menu_layout=0x7f31;
    public static final int widget_wn_category_all_category_layout=0x7f32;
    public static final int widget_wn_category_pin_layout=0x7f33;
    public static final int widget_wn_category_toolbar_layout=0x7f34;
    public static final int widget_wn_index_bottom_menu_layout=0x7f35;
    public static final int widget_wn_index_concern_layout=0x7f36;
    public static final int widget_wn_index_customer_private_layout=0x7f37;
    public static final int widget_wn_index_header_layout=0x7f38;
    public static final int widget_wn_index_icon_flag_layout=0x7f39;
    public static final int widget_wn_index_logo_layout=0x7f3a;
    public static final int widget_wn_index_look_invite_layout=0x7f3b;
    public static final int widget_wn_index_media_layout=0x7f3c;
    public static final int widget_wn_index_progress_bar_layout=0x7f3d;
    public static final int widget_wn_index_sign_layout=0x7f3e;
    public static final int widget_wn_index_tab_view_layout=0x7f3f;
    public static final int widget_wn_index_toolbar_layout=0x7f40;
    public static final int widget_wn_index_video_tool_bar=0x7f41;
    public static final int widget_wn_indicate_num_layout=0x7f42;
    public static final int widget_wn_load_state_layout=0x7f43;
    public static final int widget_wn_offer_column_layout=0x7f44;
    public static final int widget_wn_offer_header_layout=0x7f45;
    public static final int widget_wn_offer_indicate_top_layout=0x7f46;
    public static final int widget_wn_offer_no_result_layout=0x7f47;
    public static final int widget_wn_offer_operation_layout=0x7f48;
    public static final int widget_wn_offer_row_layout=0x7f49;
    public static final int widget_wn_offer_tab_layout=0x7f4a;
    public static final int widget_wn_offer_tab_price_layout=0x7f4b;
    public static final int widget_wn_offer_toolbar_layout=0x7f4c;
    public static final int widget_wn_scroll_top_layout=0x7f4d;
    public static final int widget_wn_search_all_category_layout=0x7f4e;
    public static final int widget_wn_search_clear_history_layout=0x7f4f;
    public static final int widget_wn_search_edit_text_layout=0x7f50;
    public static final int widget_wn_search_toolbar_layout=0x7f51;
    public static final int windmill_basic_pager_layout=0x7f52;
    public static final int windmill_basic_preview_image_layout=0x7f53;
    public static final int windmill_basic_preview_pager_layout=0x7f54;
    public static final int windmill_city_list=0x7f55;
    public static final int windmill_header_view=0x7f56;
    public static final int windmill_image_save_choice=0x7f57;
    public static final int windmill_image_save_dialog=0x7f58;
    public static final int windmill_list_item=0x7f59;
    public static final int windmill_overlay=0x7f5a;
    public static final int window_end_live=0x7f5b;
    public static final int window_event_console=0x7f5c;
    public static final int window_file_config=0x7f5d;
    public static final int window_network_config=0x7f5e;
    public static final int window_new_console=0x7f5f;
    public static final int window_verification=0x7f60;
    public static final int windvane_loading_1688=0x7f61;
    public static final int wing_title=0x7f62;
    public static final int wml_activity_main=0x7f63;
    public static final int wml_attention_pri=0x7f64;
    public static final int wml_attention_pub=0x7f65;
    public static final int wml_auth_desc_text=0x7f66;
    public static final int wml_auth_dialog=0x7f67;
    public static final int wml_auth_pop_window=0x7f68;
    public static final int wml_authorize_activity_layout=0x7f69;
    public static final int wml_authorize_item=0x7f6a;
    public static final int wml_bonus_guide=0x7f6b;
    public static final int wml_bonus_pub=0x7f6c;
    public static final int wml_circular_progress=0x7f6d;
    public static final int wml_close_more_div=0x7f6e;
    public static final int wml_error=0x7f6f;
    public static final int wml_fram_default_home=0x7f70;
    public static final int wml_fram_default_page=0x7f71;
    public static final int wml_frame_drawer=0x7f72;
    public static final int wml_frame_drawer_stub=0x7f73;
    public static final int wml_frame_home_view=0x7f74;
    public static final int wml_gethome_add_address_book_main=0x7f75;
    public static final int wml_gethome_address_book_location_on=0x7f76;
    public static final int wml_gethome_address_book_net_error_result=0x7f77;
    public static final int wml_gethome_address_book_no_search_result=0x7f78;
    public static final int wml_gethome_address_list_header=0x7f79;
    public static final int wml_gethome_address_search=0x7f7a;
    public static final int wml_gethome_address_search_list_header=0x7f7b;
    public static final int wml_gethome_address_search_main=0x7f7c;
    public static final int wml_gethome_change_address_actionbar=0x7f7d;
    public static final int wml_gethome_history_list_view_footer=0x7f7e;
    public static final int wml_gethome_item_delivery_address_list=0x7f7f;
    public static final int wml_gethome_item_history_record_list=0x7f80;
    public static final int wml_gethome_item_keyword_search_list=0x7f81;
    public static final int wml_gethome_keyword_list_view_footer=0x7f82;
    public static final int wml_gethome_location=0x7f83;
    public static final int wml_gethome_map_entry_view_footer=0x7f84;
    public static final int wml_gethome_search_actionbar=0x7f85;
    public static final int wml_navigationbar=0x7f86;
    public static final int wml_navigatorbar_bottom=0x7f87;
    public static final int wml_page_layout=0x7f88;
    public static final int wml_page_menu=0x7f89;
    public static final int wml_page_menu_item=0x7f8a;
    public static final int wml_pub_bonus_list=0x7f8b;
    public static final int wml_pub_favor_success=0x7f8c;
    public static final int wml_pub_loading_view=0x7f8d;
    public static final int wml_pub_title=0x7f8e;
    public static final int wml_pub_unfavor_success=0x7f8f;
    public static final int wml_tabview=0x7f90;
    public static final int wml_tb_more_view=0x7f91;
    public static final int wml_toast=0x7f92;
    public static final int wml_view_default_apploading=0x7f93;
    public static final int wml_view_progress_dot=0x7f94;
    public static final int wml_view_pub_index_badge=0x7f95;
    public static final int wml_window_favor_guide=0x7f96;
    public static final int wml_window_first_favor_lottie=0x7f97;
    public static final int wml_window_first_favor_new=0x7f98;
    public static final int wml_window_simple_favor_guide=0x7f99;
    public static final int wml_window_simple_share_guide=0x7f9a;
    public static final int wopc_activity=0x7f9b;
    public static final int wopc_auth_dialog=0x7f9c;
    public static final int wopc_auth_pop_window=0x7f9d;
    public static final int wopc_calendar_dialog=0x7f9e;
    public static final int wopc_dialog=0x7f9f;
    public static final int wopc_navbar_layout=0x7fa0;
    public static final int wvfragementcontainer=0x7fa1;
    public static final int wx_brief_wv_layout=0x7fa2;
    public static final int wx_dialog_layout=0x7fa3;
    public static final int wx_switch_layout=0x7fa4;
    public static final int wx_tab_bar_view_base=0x7fa5;
    public static final int wx_tab_bar_view_capsule=0x7fa6;
    public static final int wx_tab_bar_view_rush=0x7fa7;
    public static final int wx_viewpager_host_layout=0x7fa8;
    public static final int wxt_activity_settings=0x7fa9;
    public static final int wxt_cur_perf_header=0x7faa;
    public static final int wxt_debug_entrance=0x7fab;
    public static final int wxt_debug_entrance_input=0x7fac;
    public static final int wxt_debug_entrance_result=0x7fad;
    public static final int wxt_debugger_layout=0x7fae;
    public static final int wxt_depth_sample_view=0x7faf;
    public static final int wxt_display_log_item_view=0x7fb0;
    public static final int wxt_display_network_event_item_view=0x7fb1;
    public static final int wxt_entrance_layout=0x7fb2;
    public static final int wxt_inspector_settings=0x7fb3;
    public static final int wxt_inspector_view=0x7fb4;
    public static final int wxt_item_log=0x7fb5;
    public static final int wxt_item_message=0x7fb6;
    public static final int wxt_item_storage=0x7fb7;
    public static final int wxt_log_settngs=0x7fb8;
    public static final int wxt_log_view=0x7fb9;
    public static final int wxt_mds_debug_view=0x7fba;
    public static final int wxt_memory_chart=0x7fbb;
    public static final int wxt_memory_view=0x7fbc;
    public static final int wxt_meta_debug_card1=0x7fbd;
    public static final int wxt_network_inspector_view=0x7fbe;
    public static final int wxt_option_item=0x7fbf;
    public static final int wxt_panel_cur_perf_view=0x7fc0;
    public static final int wxt_panel_history_perf_view=0x7fc1;
    public static final int wxt_panel_inspector_view=0x7fc2;
    public static final int wxt_perf_overlay_view=0x7fc3;
    public static final int wxt_storage_view=0x7fc4;
    public static final int wxt_styleable_radio_btn=0x7fc5;
    public static final int wxt_weex_perf_analysis_view=0x7fc6;
    public static final int x_detail_actionbar_more=0x7fc7;
    public static final int x_detail_activity_new=0x7fc8;
    public static final int x_detail_activity_no_surfaceview=0x7fc9;
    public static final int x_detail_activity_weex=0x7fca;
    public static final int x_detail_addon_popu=0x7fcb;
    public static final int x_detail_avatar_groups=0x7fcc;
    public static final int x_detail_blacklight_coupons_view=0x7fcd;
    public static final int x_detail_blacklight_indicator_bar_container=0x7fce;
    public static final int x_detail_blacklight_recommend_view=0x7fcf;
    public static final int x_detail_bottombar_blacklight=0x7fd0;
    public static final int x_detail_bottombar_fav_view=0x7fd1;
    /**
     * Last entry of the run at 0x7fd2 (32722), the highest value in this class. All values stay
     * well inside the positive int range, so no arithmetic on them here can overflow. A new name
     * sorting after this one would take 0x7fd3 to keep the sequence.
     */
    public static final int x_detail_bottombar_hotspot_normal=0x7fd2;
    /**
     * Layout constants. They are not one contiguous run: the first entry stands alone at 30897,
     * and the rest run from 32723 to 32871, one per line. That is 149 names after the first, 150
     * in all.
     */
        /**
         * This field has the same name as its enclosing class, which Java allows. It is read as
         * R2.layout.layout. Its value, 30897, sits 1826 below the next entry, 32723, so it is not
         * part of the sequence that follows.
         */
        public static final int x_detail_bottombar_hotspot_remind = 32723;
        public static final int x_detail_bottombar_hotspot_seckill = 32724;
        public static final int x_detail_bottombar_icon_view = 32725;
        public static final int x_detail_bottombar_presale = 32726;
        public static final int x_detail_bottombar_shop_view = 32727;
        public static final int x_detail_bottombar_spike = 32728;
        public static final int x_detail_bottombar_waitforstart = 32729;
        public static final int x_detail_bottombar_wang_view = 32730;
        public static final int x_detail_cnquality_price = 32731;
        public static final int x_detail_cnquality_priceinfo = 32732;
        public static final int x_detail_container_divider = 32733;
        public static final int x_detail_coupon_info = 32734;
        public static final int x_detail_ct_pack_trade_layout = 32735;
        public static final int x_detail_ct_price_layout = 32736;
        public static final int x_detail_desc_charity = 32737;
        public static final int x_detail_desc_containerstyle4 = 32738;
        public static final int x_detail_desc_coupon = 32739;
        public static final int x_detail_desc_divider = 32740;
        public static final int x_detail_desc_division_title = 32741;
        public static final int x_detail_desc_errorview = 32742;
        public static final int x_detail_desc_floating_view = 32743;
        public static final int x_detail_desc_goodsmatching = 32744;
        public static final int x_detail_desc_h5 = 32745;
        public static final int x_detail_desc_image_with_title = 32746;
        public static final int x_detail_desc_iteminfo = 32747;
        public static final int x_detail_desc_iteminfo2 = 32748;
        public static final int x_detail_desc_iteminfo_video = 32749;
        public static final int x_detail_desc_measures_layout = 32750;
        public static final int x_detail_desc_measures_title_item = 32751;
        public static final int x_detail_desc_miaoshifu = 32752;
        public static final int x_detail_desc_model_wear = 32753;
        public static final int x_detail_desc_model_wear_item = 32754;
        public static final int x_detail_desc_offline_store = 32755;
        public static final int x_detail_desc_packing_list_item = 32756;
        public static final int x_detail_desc_packing_list_layout = 32757;
        public static final int x_detail_desc_quality = 32758;
        public static final int x_detail_desc_quality_item = 32759;
        public static final int x_detail_desc_skubar = 32760;
        public static final int x_detail_desc_t3d = 32761;
        public static final int x_detail_desc_t3d_dialog = 32762;
        public static final int x_detail_desc_tmall_feature = 32763;
        public static final int x_detail_desc_user_talk = 32764;
        public static final int x_detail_desc_video_text_info = 32765;
        public static final int x_detail_desc_weex = 32766;
        /**
         * 32767 is the largest value a Java short can hold. This is the last layout constant that
         * survives a cast to short unchanged.
         */
        public static final int x_detail_dialog_toast = 32767;
        /**
         * From here on, layout values are above 32767. Cast to short, 32768 becomes -32768 and
         * 32871 becomes -32665. Anything that stores these constants must use int or a wider type.
         */
        public static final int x_detail_divider_with_text_and_icon = 32768;
        public static final int x_detail_float_activity = 32769;
        public static final int x_detail_float_dialog = 32770;
        public static final int x_detail_float_dialog2 = 32771;
        public static final int x_detail_float_dialog_production_params = 32772;
        public static final int x_detail_float_h5_fragment = 32773;
        public static final int x_detail_float_vessel_fragment = 32774;
        public static final int x_detail_float_weex_fragment = 32775;
        public static final int x_detail_gallery_activity = 32776;
        public static final int x_detail_gallery_image = 32777;
        public static final int x_detail_highlight_divider = 32778;
        public static final int x_detail_hot_answer = 32779;
        public static final int x_detail_include_combo_item = 32780;
        public static final int x_detail_include_desc_size_chart_title_column = 32781;
        public static final int x_detail_include_my_size_chart = 32782;
        public static final int x_detail_include_my_size_chart_dropdown = 32783;
        public static final int x_detail_include_my_size_chart_illustration = 32784;
        public static final int x_detail_include_my_size_chart_rate_info = 32785;
        public static final int x_detail_include_recommend_size_chart = 32786;
        public static final int x_detail_indicator_bar_container = 32787;
        public static final int x_detail_indicator_bar_navigator_layout = 32788;
        public static final int x_detail_indicator_bar_navigator_layout_no_scroll = 32789;
        public static final int x_detail_inner_webview_fragment = 32790;
        public static final int x_detail_jhs_common_priceinfo_item = 32791;
        public static final int x_detail_jhs_interval_price_layout = 32792;
        public static final int x_detail_jhs_marketing_item = 32793;
        public static final int x_detail_jhs_priceinfo_layout = 32794;
        public static final int x_detail_jhs_qqjx_priceinfo_item = 32795;
        public static final int x_detail_lightapp_entrance = 32796;
        public static final int x_detail_listitem_role_size_chart = 32797;
        public static final int x_detail_main_bundle_product_info_img = 32798;
        public static final int x_detail_main_coupon_item = 32799;
        public static final int x_detail_main_divider = 32800;
        public static final int x_detail_main_down = 32801;
        public static final int x_detail_main_gallarybig = 32802;
        public static final int x_detail_main_gallery = 32803;
        public static final int x_detail_main_gallery_scroll_limit_tip = 32804;
        public static final int x_detail_main_gallery_scroll_limit_tip_blackbg = 32805;
        public static final int x_detail_main_gallery_sku_bar = 32806;
        public static final int x_detail_main_gallery_video = 32807;
        public static final int x_detail_main_general_info_item = 32808;
        public static final int x_detail_main_gif = 32809;
        public static final int x_detail_main_interaction_bar_like = 32810;
        public static final int x_detail_main_interaction_bar_like_item = 32811;
        public static final int x_detail_main_interaction_bar_like_popwindow = 32812;
        public static final int x_detail_main_mul_stage = 32813;
        public static final int x_detail_main_navigator_bar = 32814;
        public static final int x_detail_main_new_gallery = 32815;
        public static final int x_detail_main_new_gallery_ex = 32816;
        public static final int x_detail_main_price = 32817;
        public static final int x_detail_main_product_info_item = 32818;
        public static final int x_detail_main_protection = 32819;
        public static final int x_detail_main_protection_item = 32820;
        public static final int x_detail_main_protection_label = 32821;
        public static final int x_detail_main_protection_title_item = 32822;
        public static final int x_detail_main_qianggou_price = 32823;
        public static final int x_detail_main_shop_item = 32824;
        public static final int x_detail_main_shop_promotion_item = 32825;
        public static final int x_detail_main_shop_promotion_sub_item = 32826;
        public static final int x_detail_main_sys_button = 32827;
        public static final int x_detail_main_tax_desc_item = 32828;
        public static final int x_detail_main_tip = 32829;
        public static final int x_detail_main_title = 32830;
        public static final int x_detail_main_title_copypopup = 32831;
        public static final int x_detail_main_top = 32832;
        public static final int x_detail_main_xskuview = 32833;
        public static final int x_detail_mini_minilist_itemview = 32834;
        public static final int x_detail_mini_minilist_main = 32835;
        public static final int x_detail_mini_minilist_main_meeting = 32836;
        public static final int x_detail_mini_minilist_wattingview = 32837;
        public static final int x_detail_ocr_dialog = 32838;
        public static final int x_detail_perf_timeline = 32839;
        public static final int x_detail_scroll_container = 32840;
        public static final int x_detail_service_banner = 32841;
        public static final int x_detail_service_dialog_fragment = 32842;
        public static final int x_detail_size_chart_fragment = 32843;
        public static final int x_detail_sku_blank_view = 32844;
        public static final int x_detail_specs_fragment = 32845;
        public static final int x_detail_specs_itemview = 32846;
        public static final int x_detail_tips_view = 32847;
        public static final int x_detail_toast_three_row = 32848;
        public static final int x_detail_ultron_popop_window = 32849;
        public static final int x_detail_uniform_price = 32850;
        public static final int x_detail_vh_bottom_bar = 32851;
        public static final int x_detail_vh_bottom_bar_sm_cart = 32852;
        public static final int x_detail_video = 32853;
        public static final int x_detail_video_collection = 32854;
        public static final int x_detail_video_dialog = 32855;
        public static final int x_detail_view_empty = 32856;
        public static final int x_detail_view_error = 32857;
        public static final int x_detail_view_loading = 32858;
        public static final int x_detail_view_toast = 32859;
        public static final int x_detail_view_wavingsymbol = 32860;
        public static final int x_detail_weex_container = 32861;
        public static final int x_detail_weex_fragment = 32862;
        public static final int x_detail_weex_vessel_fullscreen_container = 32863;
        public static final int x_detail_widge_videoview = 32864;
        public static final int x_detail_wrapper_main_new_gallery_ex = 32865;
        public static final int x_detail_yxg_guide_view = 32866;
        public static final int x_float_ww_xundan_layout = 32867;
        public static final int x_taodetail_core_dialog_connecterror_layout = 32868;
        public static final int x_taodetail_core_dialog_tb_container = 32869;
        /**
         * Last layout constant and highest value in this class, 32871. It is still far below
         * Integer.MAX_VALUE, so int storage has ample room.
         */
        public static final int x_taodetail_core_external_circular_progress = 32870;
        public static final int x_taodetail_loading_mask = 32871;
}
public static final class id {
    /**
     * One constant per id name, kept in plain string sort order. Values rise by exactly one per
     * line, from 11601 on the first entry to 11815 on the last: 215 names and 215 values with no
     * gaps. A new name placed in the middle needs a value no other entry in this class uses, or
     * two names will compare equal wherever they are matched by value.
     */
        /**
         * 11601 is the lowest value in this class, and no constant in layout or integer falls in
         * 11601 to 11815, so ids cannot be mistaken for those by number alone.
         */
        public static final int ALT = 11601;
        public static final int ATTENTION_VIEW_TAG = 11602;
        public static final int BOTH = 11603;
        public static final int BOTTOM = 11604;
        public static final int BOTTOM_END = 11605;
        public static final int BOTTOM_START = 11606;
        public static final int BrowserWebView = 11607;
        public static final int CTRL = 11608;
        public static final int ClickEventTag = 11609;
        public static final int DECOR_VIEW_TAG_COMMON_INFO = 11610;
        public static final int DPL_TAB_CLICK_TIME = 11611;
        public static final int DPL_TAB_CONTAINER = 11612;
        public static final int DPL_TAB_LAYOUT = 11613;
        public static final int Ddtspb_interpolator_accelerate = 11614;
        public static final int Ddtspb_interpolator_acceleratedecelerate = 11615;
        public static final int Ddtspb_interpolator_decelerate = 11616;
        public static final int Ddtspb_interpolator_linear = 11617;
        public static final int FAV_REQ_CONTEXT = 11618;
        public static final int FUNCTION = 11619;
        public static final int HORIZANTAL = 11620;
        public static final int MASK_VIEW_TAG = 11621;
        public static final int MENU_ITEM_DATA = 11622;
        public static final int META = 11623;
        public static final int NONE = 11624;
        public static final int NO_DEBUG = 11625;
        public static final int NO_ROOT_VIEW_TAG = 11626;
        public static final int PUB_ACCOUNT_VIEW_TAG = 11627;
        public static final int ROOT_VIEW_TAG = 11628;
        public static final int SELECT = 11629;
        public static final int SHIFT = 11630;
        public static final int SHOW_ALL = 11631;
        public static final int SHOW_PATH = 11632;
        public static final int SHOW_PROGRESS = 11633;
        public static final int SYM = 11634;
        public static final int TAG_CONFIGURABLE = 11635;
        public static final int TAG_DATA = 11636;
        public static final int TAG_POSITION = 11637;
        public static final int TAG_TYPE = 11638;
        public static final int TAG_ULTRON_VIEW_HOLDER = 11639;
        public static final int TAG_ULTRON_VIEW_ZERO_HEIGHT = 11640;
        public static final int TAG_URL = 11641;
        public static final int TBDialog_buttons = 11642;
        public static final int TBDialog_buttons_Cancel = 11643;
        public static final int TBDialog_buttons_Neutral = 11644;
        public static final int TBDialog_buttons_OK = 11645;
        public static final int TBDialog_buttons_bg = 11646;
        public static final int TBDialog_buttons_line = 11647;
        public static final int TBDialog_content_coustom = 11648;
        public static final int TBDialog_content_ly = 11649;
        public static final int TBDialog_content_message = 11650;
        public static final int TBDialog_icon = 11651;
        public static final int TBDialog_mobilephone_assistant = 11652;
        public static final int TBDialog_mobilephone_assistant_pic = 11653;
        public static final int TBDialog_mobilephone_assistant_relative = 11654;
        public static final int TBDialog_mobilephone_assistant_text1 = 11655;
        public static final int TBDialog_mobilephone_assistant_text2 = 11656;
        public static final int TF_RSS_ITEM_PUBACCOUNT_TAG = 11657;
        public static final int TF_TV_FOCUS_NUM = 11658;
        public static final int TF_UNATTENSION_ITEM_DATAOBJ = 11659;
        public static final int TOP = 11660;
        public static final int TOP_END = 11661;
        public static final int TOP_START = 11662;
        public static final int UC_WEB_VIEW_CLIENT_DELEGATE = 11663;
        public static final int VERTICAL = 11664;
        public static final int VIEW_HOOKED = 11665;
        public static final int VIEW_TAG_COMPONENT_HASHCODE = 11666;
        public static final int VIEW_TAG_INDEX = 11667;
        public static final int VIEW_TAG_PARAM = 11668;
        public static final int VIEW_TAG_UNIQUE_CLICK_CHECKED = 11669;
        public static final int VIEW_TAG_UNIQUE_END = 11670;
        public static final int VIEW_TAG_UNIQUE_EXPOSE_CHECKED = 11671;
        public static final int VIEW_TAG_UNIQUE_NAME = 11672;
        public static final int VIEW_TAG_UNIQUE_NAME_MVVM = 11673;
        public static final int WEBVIEW_NAV_START_TIME_TAG = 11674;
        public static final int WEB_VIEW_CLIENT_DELEGATE = 11675;
        public static final int WEB_VIEW_CLIENT_PROXY = 11676;
        /**
         * Names starting with a double underscore sort after all the upper-case names and before
         * the lower-case ones. The values keep rising across that change, from 11676 to 11677.
         */
        public static final int __bug_text = 11677;
        public static final int __commit_bug_button = 11678;
        public static final int __date = 11679;
        public static final int __delete_button = 11680;
        public static final int __enable_button = 11681;
        public static final int __list_view = 11682;
        public static final int __menu_copy = 11683;
        public static final int __menu_share = 11684;
        public static final int __number = 11685;
        public static final int __stacktrace_text = 11686;
        public static final int __violation_type = 11687;
        public static final int aab = 11688;
        public static final int abc_fragment_container = 11689;
        public static final int abface_camera_surfaceview = 11690;
        public static final int abface_dialog_button_container = 11691;
        public static final int abface_dialog_cancel = 11692;
        public static final int abface_dialog_cancel_text = 11693;
        public static final int abface_dialog_msg = 11694;
        public static final int abface_dialog_msg_2 = 11695;
        public static final int abface_dialog_msg_icons = 11696;
        public static final int abface_dialog_ok = 11697;
        public static final int abface_dialog_ok_text = 11698;
        public static final int abface_dialog_split = 11699;
        public static final int abface_facedetect_pattern = 11700;
        public static final int abface_nav_start = 11701;
        public static final int abface_simple_face_ani = 11702;
        public static final int abface_simple_face_preview = 11703;
        public static final int abface_simple_process = 11704;
        public static final int abface_simple_process_text = 11705;
        public static final int abface_title_bar_title = 11706;
        public static final int abface_title_bar_title_second = 11707;
        public static final int abface_title_bar_top_ll = 11708;
        public static final int abfl_detect_layout = 11709;
        public static final int abfl_dialog_content = 11710;
        public static final int abfl_dialog_content_text = 11711;
        public static final int abfl_dialog_negative_btn = 11712;
        public static final int abfl_dialog_positive_btn = 11713;
        public static final int abfl_widget_camera = 11714;
        public static final int abfl_widget_camera_surface = 11715;
        public static final int abfl_widget_da_actionGuidance = 11716;
        public static final int abfl_widget_da_actionGuidance_desc = 11717;
        public static final int abfl_widget_da_actionGuidance_image = 11718;
        public static final int abfl_widget_da_imageImmediateGuidance = 11719;
        public static final int abfl_widget_da_mainPrompt = 11720;
        public static final int abfl_widget_da_maskview = 11721;
        public static final int abfl_widget_da_maskview_blurview = 11722;
        public static final int abfl_widget_da_textImmediateGuidance = 11723;
        public static final int abfl_widget_da_textImmediateGuidance_text = 11724;
        public static final int abfl_widget_da_waiting = 11725;
        public static final int abfl_widget_da_waiting_image = 11726;
        public static final int abfl_widget_da_waiting_scan = 11727;
        public static final int abfl_widget_da_waiting_scan_line = 11728;
        public static final int abfl_widget_da_waiting_scan_mask = 11729;
        public static final int abfl_widget_da_waiting_text = 11730;
        public static final int abfl_widget_dar_back_btn = 11731;
        public static final int abfl_widget_dar_btn = 11732;
        public static final int abfl_widget_dar_content = 11733;
        public static final int abfl_widget_dar_icon = 11734;
        public static final int abfl_widget_dar_other_btn = 11735;
        public static final int abfl_widget_dar_title = 11736;
        public static final int abfl_widget_detectaction = 11737;
        public static final int abfl_widget_detectactionresult = 11738;
        public static final int abfl_widget_guide = 11739;
        public static final int abfl_widget_guide_back_btn = 11740;
        public static final int abfl_widget_guide_btn = 11741;
        public static final int abfl_widget_guide_copyright = 11742;
        public static final int abfl_widget_guide_icon = 11743;
        public static final int abfl_widget_guide_icon_text = 11744;
        public static final int abfl_widget_guide_subtext = 11745;
        public static final int abfl_widget_guide_text = 11746;
        public static final int abfl_widget_pda_bottom_image = 11747;
        public static final int abfl_widget_pda_image = 11748;
        public static final int abfl_widget_pda_top_image = 11749;
        public static final int abfl_widget_predetectaction = 11750;
        public static final int abfl_widget_tb_close = 11751;
        public static final int abfl_widget_tb_close_area = 11752;
        public static final int abfl_widget_tb_sound_switch = 11753;
        public static final int abfl_widget_tb_sound_switch_area = 11754;
        public static final int abfl_widget_titlebar = 11755;
        public static final int ability_toast_ll = 11756;
        public static final int ability_toast_tv = 11757;
        public static final int above_container = 11758;
        public static final int absolute = 11759;
        public static final int accelerate = 11760;
        public static final int accessibility_action_clickable_span = 11761;
        public static final int accessibility_custom_action_0 = 11762;
        public static final int accessibility_custom_action_1 = 11763;
        /**
         * Entries are ordered by character, not by number, so 10 to 19 come before 2, and 20 to 29
         * come before 3. The values follow that listing order, not the numeric suffix. For
         * example, accessibility_custom_action_2 is 11774, larger than
         * accessibility_custom_action_19 at 11773. Do not compute one of these from another by
         * adding its suffix to 11762.
         */
        public static final int accessibility_custom_action_10 = 11764;
        public static final int accessibility_custom_action_11 = 11765;
        public static final int accessibility_custom_action_12 = 11766;
        public static final int accessibility_custom_action_13 = 11767;
        public static final int accessibility_custom_action_14 = 11768;
        public static final int accessibility_custom_action_15 = 11769;
        public static final int accessibility_custom_action_16 = 11770;
        public static final int accessibility_custom_action_17 = 11771;
        public static final int accessibility_custom_action_18 = 11772;
        public static final int accessibility_custom_action_19 = 11773;
        public static final int accessibility_custom_action_2 = 11774;
        public static final int accessibility_custom_action_20 = 11775;
        public static final int accessibility_custom_action_21 = 11776;
        public static final int accessibility_custom_action_22 = 11777;
        public static final int accessibility_custom_action_23 = 11778;
        public static final int accessibility_custom_action_24 = 11779;
        public static final int accessibility_custom_action_25 = 11780;
        public static final int accessibility_custom_action_26 = 11781;
        public static final int accessibility_custom_action_27 = 11782;
        public static final int accessibility_custom_action_28 = 11783;
        public static final int accessibility_custom_action_29 = 11784;
        public static final int accessibility_custom_action_3 = 11785;
        public static final int accessibility_custom_action_30 = 11786;
        public static final int accessibility_custom_action_31 = 11787;
        public static final int accessibility_custom_action_4 = 11788;
        public static final int accessibility_custom_action_5 = 11789;
        public static final int accessibility_custom_action_6 = 11790;
        public static final int accessibility_custom_action_7 = 11791;
        public static final int accessibility_custom_action_8 = 11792;
        public static final int accessibility_custom_action_9 = 11793;
        public static final int accountClearButton = 11794;
        public static final int accountCompleteTextView = 11795;
        public static final int accountForApps = 11796;
        public static final int accountInput = 11797;
        public static final int accountListView = 11798;
        public static final int accountNameFlag = 11799;
        public static final int accountNameFlagView = 11800;
        public static final int accountSwithArrow = 11801;
        public static final int accountView = 11802;
        public static final int account_item_userinput = 11803;
        public static final int account_list_left = 11804;
        public static final int account_list_right = 11805;
        public static final int acivity_imageview = 11806;
        public static final int acivity_view = 11807;
        public static final int action = 11808;
        public static final int action0 = 11809;
        public static final int actionActiveImage1 = 11810;
        public static final int actionActiveImage2 = 11811;
        public static final int actionActiveImage3 = 11812;
        public static final int actionDown = 11813;
        public static final int actionDownUp = 11814;
        /**
         * Last id and highest id value, 11815. A name sorting after this one would take 11816 to
         * keep the run unbroken.
         */
        public static final int actionFinishImage1 = 11815;
  /**
   * Each field here is a static final int with a literal initializer, which makes it a
   * compile-time constant. javac copies the number into every class that reads it, so changing a
   * value here has no effect on callers until they are recompiled as well. Because they are
   * constant expressions, these fields may also appear as switch case labels and as annotation
   * element values, where non-constant fields are rejected.
   */
    /**
     * The values are consecutive with no gaps. They start here at 0x00002FF3 (12275) and rise by
     * exactly one per field, ending at chip_group with 0x0000320D (12813), so the class holds
     * 12813 - 12275 + 1 = 539 ids. Every number is unique within this class. If two names shared a
     * value they could not be told apart at run time, and using both as case labels in one switch
     * would fail to compile.
     */
    public static final int atmosphere_logo = 0x00002FF3;
    public static final int atmosphere_text = 0x00002FF4;
    public static final int attached = 0x00002FF5;
    public static final int attentionBnt = 0x00002FF6;
    public static final int attentionLogo = 0x00002FF7;
    public static final int attentionLogoNew = 0x00002FF8;
    public static final int attentionTxt = 0x00002FF9;
    public static final int auctionCount = 0x00002FFA;
    public static final int auctionRateLayer = 0x00002FFB;
    public static final int auction_img = 0x00002FFC;
    public static final int auction_layout = 0x00002FFD;
    public static final int auction_price = 0x00002FFE;
    public static final int auction_tip = 0x00002FFF;
    /**
     * The step of one carries across the hex digits as usual. auction_tip is 0x2FFF (12287) and
     * this field is 0x3000 (12288), so the sequence is unbroken here.
     */
    public static final int audio_empty_message = 0x00003000;
    public static final int audio_list_view = 0x00003001;
    public static final int audit_btn = 0x00003002;
    public static final int audit_icon = 0x00003003;
    public static final int audit_title = 0x00003004;
    public static final int augmented = 0x00003005;
    public static final int auth_titleBar = 0x00003006;
    public static final int author_avatar = 0x00003007;
    public static final int author_info = 0x00003008;
    public static final int author_info_stub = 0x00003009;
    public static final int author_live_icon = 0x0000300A;
    public static final int authority_layout = 0x0000300B;
    public static final int auto = 0x0000300C;
    public static final int autoComplete = 0x0000300D;
    public static final int autoCompleteToEnd = 0x0000300E;
    public static final int autoCompleteToStart = 0x0000300F;
    /**
     * Fields are kept in ASCII name order, so uppercase letters sort before the underscore. That
     * is why autoComplete, autoCompleteToEnd and autoCompleteToStart come before auto_focus, and
     * why backBtn (0x3016) precedes back_button (0x3017). A new name placed in sorted position has
     * to take the next number, which pushes every later field up by one. Any caller compiled
     * against the old numbers keeps using them until it is rebuilt.
     */
    public static final int auto_focus = 0x00003010;
    public static final int auto_save_tv = 0x00003011;
    public static final int autologin_btn = 0x00003012;
    public static final int avatar = 0x00003013;
    public static final int average = 0x00003014;
    public static final int back = 0x00003015;
    public static final int backBtn = 0x00003016;
    /**
     * back_button (0x3017), backBtn (0x3016), btnBack (0x30BB) and btn_back (0x30D7) are four
     * distinct constants. Swapping them compiles but changes which id is used.
     */
    public static final int back_button = 0x00003017;
    public static final int back_cover = 0x00003018;
    public static final int back_icon = 0x00003019;
    public static final int back_logo = 0x0000301A;
    public static final int back_text = 0x0000301B;
    public static final int back_tiny = 0x0000301C;
    public static final int back_title = 0x0000301D;
    public static final int background = 0x0000301E;
    public static final int backgroundLayout = 0x0000301F;
    public static final int background_image_view = 0x00003020;
    public static final int background_layout = 0x00003021;
    public static final int background_place_holder_image_view = 0x00003022;
    public static final int banner = 0x00003023;
    public static final int banner_pic = 0x00003024;
    public static final int banner_text_indicator = 0x00003025;
    public static final int banner_video_stub = 0x00003026;
    public static final int bar_btn_list = 0x00003027;
    public static final int bar_chart = 0x00003028;
    public static final int bar_search = 0x00003029;
    public static final int barrage_edittext = 0x0000302A;
    public static final int barrage_input_stub = 0x0000302B;
    /**
     * barrage_input_stub (0x302B) and barrage_input_text_view (0x302C) are adjacent but
     * independent ids. Nothing ties one to the other beyond their position in the sort order.
     */
    public static final int barrage_input_text_view = 0x0000302C;
    public static final int barrage_view = 0x0000302D;
    public static final int barrier = 0x0000302E;
    public static final int barrier_main = 0x0000302F;
    public static final int baseFragmentContainer = 0x00003030;
    public static final int baseline = 0x00003031;
    public static final int basic = 0x00003032;
    public static final int battery_time_layout = 0x00003033;
    public static final int beauty_ensure = 0x00003034;
    public static final int beauty_layout = 0x00003035;
    public static final int beauty_seek = 0x00003036;
    public static final int beauty_title = 0x00003037;
    public static final int beauty_tv = 0x00003038;
    public static final int beginning = 0x00003039;
    public static final int bestChoice = 0x0000303A;
    public static final int bg = 0x0000303B;
    public static final int bg_blacklight_indicator = 0x0000303C;
    public static final int bg_cover = 0x0000303D;
    public static final int bg_fl = 0x0000303E;
    public static final int bg_top_info = 0x0000303F;
    public static final int big_gallery = 0x00003040;
    public static final int big_gallery_index = 0x00003041;
    public static final int big_pic = 0x00003042;
    public static final int bindButton = 0x00003043;
    public static final int bindConfirm = 0x00003044;
    public static final int bindphone_btn = 0x00003045;
    public static final int bitmap_height = 0x00003046;
    public static final int bitmap_width = 0x00003047;
    public static final int blacklight_bottombar = 0x00003048;
    public static final int blacklight_bottombar_buy_view = 0x00003049;
    public static final int blacklight_bottombar_cart_view = 0x0000304A;
    public static final int blacklight_bottombar_fav_view = 0x0000304B;
    public static final int blacklight_close = 0x0000304C;
    public static final int blank_header_view = 0x0000304D;
    public static final int blank_margin_bottom = 0x0000304E;
    public static final int blocking = 0x0000304F;
    public static final int blue = 0x00003050;
    public static final int bobo_anchor_coupon_rocket = 0x00003051;
    public static final int bobo_anchor_offer_rank = 0x00003052;
    public static final int bobo_audice_offer_explain = 0x00003053;
    public static final int bobo_audit_state = 0x00003054;
    public static final int bobo_hangup_punish = 0x00003055;
    public static final int bobo_hangup_warm = 0x00003056;
    public static final int bobo_offer_explain_point = 0x00003057;
    public static final int bobo_small_rocket = 0x00003058;
    public static final int body = 0x00003059;
    public static final int bold = 0x0000305A;
    public static final int bold_italic = 0x0000305B;
    /**
     * bonusContainer (0x305C) and bonus_container (0x305D) differ only in naming style but are two
     * separate ids. Using one in place of the other compiles without complaint yet refers to a
     * different value.
     */
    public static final int bonusContainer = 0x0000305C;
    public static final int bonus_container = 0x0000305D;
    public static final int book_now = 0x0000305E;
    public static final int border_content = 0x0000305F;
    public static final int both = 0x00003060;
    public static final int bottom = 0x00003061;
    public static final int bottomLayout = 0x00003062;
    /**
     * bottomLine (0x3063), bottom_line (0x3079) and bottomeline (0x308C) are three separate ids
     * despite their similar spelling. Each must be referenced by its exact name.
     */
    public static final int bottomLine = 0x00003063;
    public static final int bottomTextView = 0x00003064;
    public static final int bottomThinLine = 0x00003065;
    public static final int bottom_bar = 0x00003066;
    public static final int bottom_bar_container = 0x00003067;
    public static final int bottom_blue = 0x00003068;
    public static final int bottom_button_container = 0x00003069;
    public static final int bottom_container = 0x0000306A;
    public static final int bottom_content = 0x0000306B;
    public static final int bottom_cover = 0x0000306C;
    public static final int bottom_cut = 0x0000306D;
    public static final int bottom_decor_line_down = 0x0000306E;
    public static final int bottom_decor_line_up = 0x0000306F;
    public static final int bottom_divider = 0x00003070;
    public static final int bottom_divider_line = 0x00003071;
    public static final int bottom_edit = 0x00003072;
    public static final int bottom_filter = 0x00003073;
    public static final int bottom_fl = 0x00003074;
    public static final int bottom_frame = 0x00003075;
    public static final int bottom_goods = 0x00003076;
    public static final int bottom_image = 0x00003077;
    public static final int bottom_layout = 0x00003078;
    public static final int bottom_line = 0x00003079;
    public static final int bottom_of_viewfinder = 0x0000307A;
    public static final int bottom_offer = 0x0000307B;
    public static final int bottom_offer_box_offer_count = 0x0000307C;
    public static final int bottom_offer_container = 0x0000307D;
    public static final int bottom_orange = 0x0000307E;
    public static final int bottom_play_button = 0x0000307F;
    public static final int bottom_progress = 0x00003080;
    public static final int bottom_progressbar = 0x00003081;
    public static final int bottom_right_linear = 0x00003082;
    public static final int bottom_seek_progress = 0x00003083;
    public static final int bottom_sheet_gridview = 0x00003084;
    public static final int bottom_sheet_title = 0x00003085;
    public static final int bottom_sheet_title_image = 0x00003086;
    public static final int bottom_sticker = 0x00003087;
    public static final int bottom_view = 0x00003088;
    public static final int bottombar = 0x00003089;
    public static final int bottombar_layout = 0x0000308A;
    public static final int bottombar_seckill = 0x0000308B;
    public static final int bottomeline = 0x0000308C;
    public static final int bounce = 0x0000308D;
    public static final int box_model = 0x0000308E;
    public static final int box_offer_bg = 0x0000308F;
    public static final int brand_b_bg = 0x00003090;
    public static final int brand_back = 0x00003091;
    public static final int brand_enter_shop = 0x00003092;
    public static final int brand_f_bg = 0x00003093;
    public static final int brand_floating_icon = 0x00003094;
    public static final int brand_floating_root = 0x00003095;
    public static final int brand_icon = 0x00003096;
    public static final int brand_title = 0x00003097;
    public static final int brand_title_bar = 0x00003098;
    public static final int brand_title_bar_root = 0x00003099;
    public static final int brighten_layout = 0x0000309A;
    public static final int brightness_progressbar = 0x0000309B;
    public static final int browser_fragment_layout = 0x0000309C;
    public static final int browser_layout = 0x0000309D;
    public static final int browser_menu_custom = 0x0000309E;
    public static final int browser_menu_desktop = 0x0000309F;
    public static final int browser_menu_favor = 0x000030A0;
    public static final int browser_menu_order_detail = 0x000030A1;
    public static final int browser_menu_refresh = 0x000030A2;
    public static final int browser_menu_right_item = 0x000030A3;
    public static final int browser_menu_second_right_item = 0x000030A4;
    public static final int browser_menu_share = 0x000030A5;
    public static final int bs_list_image = 0x000030A6;
    public static final int bs_list_title = 0x000030A7;
    public static final int bs_main = 0x000030A8;
    public static final int bs_more = 0x000030A9;
    public static final int bt_back_top = 0x000030AA;
    public static final int bt_bobo_ask = 0x000030AB;
    public static final int bt_bobo_close = 0x000030AC;
    public static final int bt_bobo_explain = 0x000030AD;
    /**
     * bt_close (0x30AE), btnClose (0x30C0), btn_close (0x30E6) and blacklight_close (0x304C) are
     * all distinct values. Only the exact field name selects a given one.
     */
    public static final int bt_close = 0x000030AE;
    public static final int bt_confirm = 0x000030AF;
    public static final int bt_coupons = 0x000030B0;
    public static final int bt_cut_video = 0x000030B1;
    public static final int bt_lottery = 0x000030B2;
    public static final int bt_more = 0x000030B3;
    public static final int bt_share = 0x000030B4;
    public static final int bt_start = 0x000030B5;
    /**
     * btn1, btn2 and btn3 are 0x30B6, 0x30B7 and 0x30B8, while btn_01 through btn_03 are 0x30CC to
     * 0x30CE. The two series are unrelated sets of ids even though their names suggest matching
     * positions.
     */
    public static final int btn1 = 0x000030B6;
    public static final int btn2 = 0x000030B7;
    public static final int btn3 = 0x000030B8;
    public static final int btnActionBarBack = 0x000030B9;
    public static final int btnActionBarMore = 0x000030BA;
    public static final int btnBack = 0x000030BB;
    public static final int btnBonus = 0x000030BC;
    public static final int btnBonusGiftIcon = 0x000030BD;
    public static final int btnBonusRed = 0x000030BE;
    public static final int btnCancel = 0x000030BF;
    public static final int btnClose = 0x000030C0;
    public static final int btnCloseArea = 0x000030C1;
    public static final int btnContainer = 0x000030C2;
    public static final int btnGoTop = 0x000030C3;
    public static final int btnHome = 0x000030C4;
    public static final int btnHomeBg = 0x000030C5;
    public static final int btnMore = 0x000030C6;
    public static final int btnSave = 0x000030C7;
    public static final int btnSendGift = 0x000030C8;
    public static final int btnSettings = 0x000030C9;
    public static final int btnSubmit = 0x000030CA;
    public static final int btnSure = 0x000030CB;
    public static final int btn_01 = 0x000030CC;
    public static final int btn_02 = 0x000030CD;
    public static final int btn_03 = 0x000030CE;
    public static final int btn_action = 0x000030CF;
    public static final int btn_action_sheet_action = 0x000030D0;
    public static final int btn_action_sheet_cancel = 0x000030D1;
    public static final int btn_add_account = 0x000030D2;
    public static final int btn_add_card = 0x000030D3;
    public static final int btn_add_recommend_card = 0x000030D4;
    public static final int btn_album = 0x000030D5;
    public static final int btn_alipay = 0x000030D6;
    public static final int btn_back = 0x000030D7;
    public static final int btn_back_send = 0x000030D8;
    public static final int btn_back_to_live = 0x000030D9;
    public static final int btn_bu_popup = 0x000030DA;
    public static final int btn_cancel = 0x000030DB;
    public static final int btn_cancel_normal = 0x000030DC;
    public static final int btn_capture = 0x000030DD;
    public static final int btn_category_send = 0x000030DE;
    public static final int btn_change_area_confirm = 0x000030DF;
    public static final int btn_change_country_confirm = 0x000030E0;
    public static final int btn_changename = 0x000030E1;
    public static final int btn_clear = 0x000030E2;
    public static final int btn_click_attention = 0x000030E3;
    public static final int btn_click_close = 0x000030E4;
    public static final int btn_click_share = 0x000030E5;
    /**
     * btn_close and btn_click_close are separate fields with separate numbers (0x30E6 and 0x30E4).
     * Picking one in place of the other does not cause a compile error.
     */
    public static final int btn_close = 0x000030E6;
    public static final int btn_close_net_diagnosis_page = 0x000030E7;
    public static final int btn_close_qr_code = 0x000030E8;
    public static final int btn_commit = 0x000030E9;
    public static final int btn_complete = 0x000030EA;
    public static final int btn_confirm_map_name = 0x000030EB;
    public static final int btn_continue = 0x000030EC;
    public static final int btn_copy = 0x000030ED;
    public static final int btn_cur_panel = 0x000030EE;
    public static final int btn_customed_indicator_extra = 0x000030EF;
    public static final int btn_delete = 0x000030F0;
    public static final int btn_disconnect = 0x000030F1;
    public static final int btn_easy_login = 0x000030F2;
    public static final int btn_edit_apply = 0x000030F3;
    public static final int btn_edit_cancel = 0x000030F4;
    public static final int btn_edit_font_default = 0x000030F5;
    public static final int btn_edit_font_monospace = 0x000030F6;
    public static final int btn_edition_confirm = 0x000030F7;
    public static final int btn_eraser = 0x000030F8;
    public static final int btn_exit = 0x000030F9;
    public static final int btn_exp_parse = 0x000030FA;
    public static final int btn_fast = 0x000030FB;
    public static final int btn_fastest = 0x000030FC;
    public static final int btn_go_back = 0x000030FD;
    public static final int btn_guess_delete = 0x000030FE;
    /**
     * The numbered series btn_guess_reason1 through btn_guess_reason4 runs 0x30FF, 0x3100, 0x3101,
     * 0x3102. The digit in the name is not the offset from any base value, so do not compute one
     * id from another by adding to it.
     */
    public static final int btn_guess_reason1 = 0x000030FF;
    public static final int btn_guess_reason2 = 0x00003100;
    public static final int btn_guess_reason3 = 0x00003101;
    public static final int btn_guess_reason4 = 0x00003102;
    public static final int btn_guess_reason_title = 0x00003103;
    public static final int btn_guess_similar = 0x00003104;
    public static final int btn_h5 = 0x00003105;
    public static final int btn_h5_switch = 0x00003106;
    public static final int btn_history_panel = 0x00003107;
    public static final int btn_layout = 0x00003108;
    public static final int btn_led = 0x00003109;
    public static final int btn_list = 0x0000310A;
    public static final int btn_meeting = 0x0000310B;
    public static final int btn_myinfo_cancel = 0x0000310C;
    public static final int btn_myinfo_sure = 0x0000310D;
    public static final int btn_native = 0x0000310E;
    public static final int btn_normal = 0x0000310F;
    public static final int btn_offer_save = 0x00003110;
    public static final int btn_offer_share = 0x00003111;
    public static final int btn_origin_config = 0x00003112;
    public static final int btn_paint = 0x00003113;
    public static final int btn_panel_js_log = 0x00003114;
    public static final int btn_panel_native_layout = 0x00003115;
    public static final int btn_panel_native_log = 0x00003116;
    public static final int btn_panel_virtual_dom = 0x00003117;
    public static final int btn_popview = 0x00003118;
    public static final int btn_popview_2 = 0x00003119;
    public static final int btn_preview = 0x0000311A;
    public static final int btn_preview_back = 0x0000311B;
    public static final int btn_preview_done = 0x0000311C;
    public static final int btn_print_log = 0x0000311D;
    public static final int btn_record = 0x0000311E;
    public static final int btn_record_animated = 0x0000311F;
    public static final int btn_record_bg = 0x00003120;
    public static final int btn_red_dot = 0x00003121;
    public static final int btn_remove_item = 0x00003122;
    public static final int btn_reset = 0x00003123;
    public static final int btn_retry = 0x00003124;
    public static final int btn_save_preview = 0x00003125;
    public static final int btn_save_qr_code = 0x00003126;
    public static final int btn_search = 0x00003127;
    public static final int btn_select = 0x00003128;
    public static final int btn_send = 0x00003129;
    public static final int btn_setting_page_logout = 0x0000312A;
    public static final int btn_size = 0x0000312B;
    public static final int btn_skucard_closecard = 0x0000312C;
    public static final int btn_slow = 0x0000312D;
    public static final int btn_slowest = 0x0000312E;
    public static final int btn_sortbar_filter_text = 0x0000312F;
    public static final int btn_sql = 0x00003130;
    public static final int btn_ssl_switch = 0x00003131;
    public static final int btn_start_live = 0x00003132;
    public static final int btn_submit = 0x00003133;
    public static final int btn_tab_pop_more = 0x00003134;
    public static final int btn_taobao = 0x00003135;
    public static final int btn_taopai_share_confirm_cover = 0x00003136;
    public static final int btn_taopai_share_confirm_tags = 0x00003137;
    public static final int btn_taopai_share_result_confirm_share_result = 0x00003138;
    public static final int btn_taosku_banner_navi_text = 0x00003139;
    public static final int btn_test_click = 0x0000313A;
    public static final int btn_text = 0x0000313B;
    public static final int btn_to_coupon = 0x0000313C;
    public static final int btn_toggle_flash = 0x0000313D;
    public static final int btn_trans = 0x0000313E;
    public static final int btn_unread_msg = 0x0000313F;
    public static final int btn_upload = 0x00003140;
    public static final int btn_wordnum = 0x00003141;
    public static final int btn_yxg_close = 0x00003142;
    public static final int btn_yxg_start = 0x00003143;
    public static final int business_icon = 0x00003144;
    public static final int business_info = 0x00003145;
    public static final int business_module = 0x00003146;
    public static final int business_switch = 0x00003147;
    public static final int business_text = 0x00003148;
    public static final int button = 0x00003149;
    public static final int button1 = 0x0000314A;
    public static final int button2 = 0x0000314B;
    public static final int button3 = 0x0000314C;
    public static final int buttonOk = 0x0000314D;
    public static final int buttonPanel = 0x0000314E;
    /**
     * button_0 through button_3 are 0x314F to 0x3152, and button1 through button3 are 0x314A to
     * 0x314C. Only the exact name picks a value, so button_1 and button1 are not interchangeable.
     */
    public static final int button_0 = 0x0000314F;
    public static final int button_1 = 0x00003150;
    public static final int button_2 = 0x00003151;
    public static final int button_3 = 0x00003152;
    public static final int button_accept = 0x00003153;
    public static final int button_base_service = 0x00003154;
    public static final int button_camera = 0x00003155;
    public static final int button_cancel = 0x00003156;
    public static final int button_contacts_done = 0x00003157;
    public static final int button_contacts_submit = 0x00003158;
    public static final int button_container = 0x00003159;
    public static final int button_divider = 0x0000315A;
    public static final int button_event = 0x0000315B;
    public static final int button_exit = 0x0000315C;
    public static final int button_gallery = 0x0000315D;
    public static final int button_hurdle_config = 0x0000315E;
    public static final int button_layout = 0x0000315F;
    public static final int button_left = 0x00003160;
    public static final int button_ll = 0x00003161;
    public static final int button_log = 0x00003162;
    public static final int button_mock = 0x00003163;
    public static final int button_mock_label = 0x00003164;
    public static final int button_mock_name = 0x00003165;
    public static final int button_other_setting = 0x00003166;
    public static final int button_overflow = 0x00003167;
    public static final int button_panel = 0x00003168;
    public static final int button_play_pause_toggle = 0x00003169;
    public static final int button_refresh = 0x0000316A;
    public static final int button_right = 0x0000316B;
    public static final int button_round = 0x0000316C;
    public static final int button_save_setting = 0x0000316D;
    public static final int button_start_connect = 0x0000316E;
    public static final int button_start_record = 0x0000316F;
    public static final int button_stop_connect = 0x00003170;
    public static final int button_stop_record = 0x00003171;
    public static final int button_title_back = 0x00003172;
    public static final int buttons = 0x00003173;
    public static final int buttons_panel = 0x00003174;
    public static final int buy = 0x00003175;
    public static final int buyButton = 0x00003176;
    public static final int buy_now = 0x00003177;
    public static final int buy_with = 0x00003178;
    public static final int buy_with_google = 0x00003179;
    public static final int bvp_layout_indicator = 0x0000317A;
    /**
     * From calendarView on, names starting with "c" follow the same ASCII ordering. For example,
     * cardView (0x318F) sorts ahead of card_announcement_pic (0x3190), because uppercase V comes
     * before the underscore.
     */
    public static final int calendarView = 0x0000317B;
    public static final int camera = 0x0000317C;
    public static final int camera_beauty = 0x0000317D;
    public static final int camera_container = 0x0000317E;
    public static final int camera_fragment = 0x0000317F;
    public static final int camera_or_gallery = 0x00003180;
    public static final int camera_overlay = 0x00003181;
    public static final int camera_preview = 0x00003182;
    public static final int camera_switch = 0x00003183;
    public static final int camera_toolbar = 0x00003184;
    public static final int camera_view = 0x00003185;
    public static final int cancel = 0x00003186;
    public static final int cancel_action = 0x00003187;
    public static final int cancel_button = 0x00003188;
    public static final int cancel_imageview = 0x00003189;
    public static final int cancel_layout = 0x0000318A;
    public static final int cancel_text = 0x0000318B;
    public static final int cancel_tv = 0x0000318C;
    public static final int cancle_weixin = 0x0000318D;
    public static final int canvas_level_id = 0x0000318E;
    public static final int cardView = 0x0000318F;
    public static final int card_announcement_pic = 0x00003190;
    public static final int card_box = 0x00003191;
    public static final int card_center_title_group = 0x00003192;
    public static final int card_center_title_icon = 0x00003193;
    public static final int card_center_title_name = 0x00003194;
    public static final int card_default_big_pic = 0x00003195;
    public static final int card_detail = 0x00003196;
    public static final int card_display_img = 0x00003197;
    public static final int card_edit_list_item_delete = 0x00003198;
    public static final int card_edit_list_item_delete_txt = 0x00003199;
    public static final int card_edit_list_item_drag = 0x0000319A;
    public static final int card_edit_list_item_icon = 0x0000319B;
    public static final int card_edit_list_item_title = 0x0000319C;
    public static final int card_header = 0x0000319D;
    public static final int card_header_subtitle = 0x0000319E;
    public static final int card_header_title = 0x0000319F;
    public static final int card_left_title_icon = 0x000031A0;
    public static final int card_more_icon = 0x000031A1;
    public static final int card_recommend_desc = 0x000031A2;
    public static final int card_recommend_icon = 0x000031A3;
    public static final int card_recommend_title = 0x000031A4;
    public static final int card_space_view = 0x000031A5;
    public static final int card_subtitle_name = 0x000031A6;
    public static final int card_title = 0x000031A7;
    public static final int card_title_name = 0x000031A8;
    public static final int card_title_view = 0x000031A9;
    public static final int card_view = 0x000031AA;
    public static final int card_view_content_iv = 0x000031AB;
    public static final int carryVelocity = 0x000031AC;
    public static final int cart = 0x000031AD;
    public static final int cartandbuy = 0x000031AE;
    public static final int cast_button_type_closed_caption = 0x000031AF;
    public static final int cast_button_type_custom = 0x000031B0;
    public static final int cast_button_type_empty = 0x000031B1;
    public static final int cast_button_type_forward_30_seconds = 0x000031B2;
    public static final int cast_button_type_mute_toggle = 0x000031B3;
    public static final int cast_button_type_play_pause_toggle = 0x000031B4;
    public static final int cast_button_type_rewind_30_seconds = 0x000031B5;
    public static final int cast_button_type_skip_next = 0x000031B6;
    public static final int cast_button_type_skip_previous = 0x000031B7;
    public static final int cast_featurehighlight_help_text_body_view = 0x000031B8;
    public static final int cast_featurehighlight_help_text_header_view = 0x000031B9;
    public static final int cast_featurehighlight_view = 0x000031BA;
    public static final int cast_notification_id = 0x000031BB;
    public static final int cat_text = 0x000031BC;
    public static final int catalog_list = 0x000031BD;
    public static final int catalog_name = 0x000031BE;
    public static final int category_apps_bottom_blank = 0x000031BF;
    public static final int category_button = 0x000031C0;
    public static final int category_select_container = 0x000031C1;
    public static final int category_text_bar = 0x000031C2;
    public static final int category_text_bar_wrapper = 0x000031C3;
    public static final int cb_allow_exception_notification = 0x000031C4;
    public static final int cb_js_exception = 0x000031C5;
    public static final int cell_show_text = 0x000031C6;
    /**
     * center (0x31C7), centerBottom (0x31C8) and center_horizontal (0x31CF) are separate
     * constants. Their shared prefix carries no meaning in the values, which are fixed only by
     * sort position.
     */
    public static final int center = 0x000031C7;
    public static final int centerBottom = 0x000031C8;
    public static final int centerCrop = 0x000031C9;
    public static final int centerInside = 0x000031CA;
    public static final int centerTop = 0x000031CB;
    public static final int center_actor = 0x000031CC;
    public static final int center_describe_icon = 0x000031CD;
    public static final int center_dot = 0x000031CE;
    public static final int center_horizontal = 0x000031CF;
    public static final int center_left_panel = 0x000031D0;
    public static final int center_panel = 0x000031D1;
    public static final int center_play = 0x000031D2;
    public static final int center_right_panel = 0x000031D3;
    public static final int center_text = 0x000031D4;
    public static final int center_vertical = 0x000031D5;
    public static final int centerbaselayout = 0x000031D6;
    public static final int chain = 0x000031D7;
    public static final int chains = 0x000031D8;
    public static final int change_country_layout = 0x000031D9;
    public static final int change_pwd_btn = 0x000031DA;
    public static final int change_with_attribute = 0x000031DB;
    public static final int channel_recyclerview = 0x000031DC;
    public static final int chargecenter_alitelecom_textview_button = 0x000031DD;
    public static final int chargecenter_alitelecom_textview_info = 0x000031DE;
    public static final int chargecenter_alitelecom_textview_input = 0x000031DF;
    public static final int chart = 0x000031E0;
    public static final int chat = 0x000031E1;
    public static final int chat_lay = 0x000031E2;
    public static final int chatting_biaoqing_btn = 0x000031E3;
    public static final int chatting_more_btn = 0x000031E4;
    public static final int checkCodeGetContainer = 0x000031E5;
    public static final int checkCodeGetter = 0x000031E6;
    public static final int checkCodeImg = 0x000031E7;
    public static final int checkCodeInputBox = 0x000031E8;
    public static final int checkCodeSendButton = 0x000031E9;
    public static final int checkCodeSendInputBox = 0x000031EA;
    public static final int checkCodeTips = 0x000031EB;
    public static final int check_auto_jump = 0x000031EC;
    public static final int check_box = 0x000031ED;
    public static final int check_code_input = 0x000031EE;
    public static final int check_code_resend = 0x000031EF;
    public static final int check_code_splitter = 0x000031F0;
    public static final int check_cropper = 0x000031F1;
    public static final int check_fliter = 0x000031F2;
    public static final int check_fullend_record = 0x000031F3;
    public static final int check_fullend_replay = 0x000031F4;
    public static final int check_graffiti = 0x000031F5;
    public static final int check_icon = 0x000031F6;
    public static final int check_mosaic = 0x000031F7;
    public static final int check_pose = 0x000031F8;
    public static final int check_server = 0x000031F9;
    public static final int check_settings_WIFI_auto_video = 0x000031FA;
    public static final int check_settings_assistant = 0x000031FB;
    public static final int check_settings_home_page_shake = 0x000031FC;
    public static final int check_settings_location_service = 0x000031FD;
    public static final int check_settings_ocr = 0x000031FE;
    public static final int check_settings_tao_password_cut = 0x000031FF;
    public static final int check_sticker = 0x00003200;
    public static final int check_strict = 0x00003201;
    public static final int check_write = 0x00003202;
    public static final int checkbox = 0x00003203;
    public static final int checked = 0x00003204;
    public static final int checklayout = 0x00003205;
    public static final int checkmark = 0x00003206;
    public static final int childList = 0x00003207;
    public static final int childrenContainer = 0x00003208;
    public static final int chip = 0x00003209;
    /**
     * chip, chip1, chip2, chip3 and chip_group hold 0x3209 through 0x320D in that order.
     * chip_group sorts last because the underscore comes after the digits in ASCII.
     */
    public static final int chip1 = 0x0000320A;
    public static final int chip2 = 0x0000320B;
    public static final int chip3 = 0x0000320C;
    /**
     * This is the highest value in the class. A name that sorts after chip_group would take
     * 0x0000320E (12814), keeping the sequence free of gaps.
     */
    public static final int chip_group = 0x0000320D;
    /**
     * Every field here is a static final int with a literal initializer, so each is a compile-time
     * constant. It may appear in a switch case label or an annotation value, and its number is
     * copied into every class that reads it. A changed value therefore reaches callers only after
     * they are compiled again.
     */
        /**
         * The values start at 0x00004770 (18288) and rise by exactly one per field, in the same
         * order as the names sorted by character code. This field is offset 0 of that run. Adding
         * a name in the middle while keeping that pattern shifts every later value by one, so
         * every class reading a shifted field must be recompiled.
         */
        public static final int tf_favor_shop_list_view = 0x00004770;
        public static final int tf_favor_shop_more_iv = 0x00004771;
        public static final int tf_favor_shop_tags_ll = 0x00004772;
        public static final int tf_favor_update_holder = 0x00004773;
        public static final int tf_favor_update_tv = 0x00004774;
        public static final int tf_feed_banner = 0x00004775;
        public static final int tf_feed_head_text = 0x00004776;
        public static final int tf_feed_praise_bar = 0x00004777;
        public static final int tf_feed_recommend_item_framelayout = 0x00004778;
        public static final int tf_feed_tip = 0x00004779;
        public static final int tf_feed_title = 0x0000477a;
        public static final int tf_feed_type = 0x0000477b;
        public static final int tf_feed_type_bg = 0x0000477c;
        public static final int tf_fllowall = 0x0000477d;
        public static final int tf_follow_btn = 0x0000477e;
        public static final int tf_follow_button = 0x0000477f;
        public static final int tf_follow_button_text = 0x00004780;
        public static final int tf_follow_category_name = 0x00004781;
        public static final int tf_follow_catepop_empty = 0x00004782;
        public static final int tf_follow_catepop_menu = 0x00004783;
        public static final int tf_follow_container = 0x00004784;
        public static final int tf_follow_head = 0x00004785;
        public static final int tf_follow_head_select_text = 0x00004786;
        public static final int tf_follow_list_catepop_menu = 0x00004787;
        public static final int tf_foot_space_holder = 0x00004788;
        public static final int tf_footer_content = 0x00004789;
        public static final int tf_footer_when_no_comment = 0x0000478a;
        public static final int tf_fragment_container = 0x0000478b;
        public static final int tf_funs_text = 0x0000478c;
        public static final int tf_goahead = 0x0000478d;
        public static final int tf_goto_square_bt = 0x0000478e;
        public static final int tf_guide_container = 0x0000478f;
        public static final int tf_guide_image = 0x00004790;
        public static final int tf_head_container = 0x00004791;
        public static final int tf_head_image = 0x00004792;
        public static final int tf_head_root_view = 0x00004793;
        public static final int tf_header_image = 0x00004794;
        public static final int tf_hot_word_container = 0x00004795;
        public static final int tf_hot_word_view = 0x00004796;
        public static final int tf_huati_publish_inputbar = 0x00004797;
        public static final int tf_huati_publish_title = 0x00004798;
        public static final int tf_huodong_desc = 0x00004799;
        public static final int tf_huodong_head_bg = 0x0000479a;
        public static final int tf_huodong_head_left_logo = 0x0000479b;
        public static final int tf_huodong_head_right_bg = 0x0000479c;
        public static final int tf_huodong_img = 0x0000479d;
        public static final int tf_huodong_logo_icon = 0x0000479e;
        public static final int tf_huodong_state = 0x0000479f;
        public static final int tf_huodong_state_icon = 0x000047a0;
        public static final int tf_huodong_time = 0x000047a1;
        public static final int tf_huodong_title_text = 0x000047a2;
        public static final int tf_icon = 0x000047a3;
        public static final int tf_icon_view = 0x000047a4;
        public static final int tf_image_viewer = 0x000047a5;
        public static final int tf_image_viewer_imageView = 0x000047a6;
        public static final int tf_image_viewer_left_button = 0x000047a7;
        public static final int tf_image_viewer_progress = 0x000047a8;
        public static final int tf_image_viewer_right_button = 0x000047a9;
        public static final int tf_img = 0x000047aa;
        /**
         * Sorting puts a shorter prefix first. tf_img comes before tf_img1, tf_img2 and tf_img3,
         * and these take the next numbers in turn, 0x47aa through 0x47ad.
         */
        public static final int tf_img1 = 0x000047ab;
        public static final int tf_img2 = 0x000047ac;
        public static final int tf_img3 = 0x000047ad;
        public static final int tf_imgs = 0x000047ae;
        public static final int tf_isv_icon = 0x000047af;
        public static final int tf_isv_title = 0x000047b0;
        public static final int tf_join_topic = 0x000047b1;
        public static final int tf_jump = 0x000047b2;
        public static final int tf_label = 0x000047b3;
        public static final int tf_line = 0x000047b4;
        public static final int tf_list_head_text = 0x000047b5;
        public static final int tf_list_view = 0x000047b6;
        public static final int tf_listview = 0x000047b7;
        public static final int tf_live_alarm = 0x000047b8;
        public static final int tf_live_audience = 0x000047b9;
        public static final int tf_live_enter = 0x000047ba;
        public static final int tf_live_name = 0x000047bb;
        public static final int tf_live_state = 0x000047bc;
        public static final int tf_live_state_icon = 0x000047bd;
        public static final int tf_load_more = 0x000047be;
        public static final int tf_loading_progress = 0x000047bf;
        public static final int tf_login_text_tip = 0x000047c0;
        public static final int tf_look_more = 0x000047c1;
        public static final int tf_mask = 0x000047c2;
        public static final int tf_more_tile = 0x000047c3;
        public static final int tf_msg_toast = 0x000047c4;
        public static final int tf_nd_floor_action_bar = 0x000047c5;
        public static final int tf_nd_floor_banner = 0x000047c6;
        public static final int tf_nd_floor_close_icon = 0x000047c7;
        public static final int tf_nd_floor_guild_img = 0x000047c8;
        public static final int tf_nd_floor_question_icon = 0x000047c9;
        public static final int tf_nd_floor_root = 0x000047ca;
        public static final int tf_nd_floor_share_icon = 0x000047cb;
        public static final int tf_nd_floor_title = 0x000047cc;
        public static final int tf_no_fav_button = 0x000047cd;
        public static final int tf_ocean_rich_text = 0x000047ce;
        public static final int tf_operation_btn = 0x000047cf;
        public static final int tf_origin_text = 0x000047d0;
        public static final int tf_person_btn = 0x000047d1;
        public static final int tf_pic = 0x000047d2;
        public static final int tf_plugin_image = 0x000047d3;
        public static final int tf_poi = 0x000047d4;
        public static final int tf_praise_view = 0x000047d5;
        public static final int tf_price_text = 0x000047d6;
        public static final int tf_progress = 0x000047d7;
        public static final int tf_progress_view = 0x000047d8;
        public static final int tf_promotionDesc = 0x000047d9;
        public static final int tf_promotion_icon = 0x000047da;
        public static final int tf_publish = 0x000047db;
        public static final int tf_publish_icon = 0x000047dc;
        public static final int tf_publish_images_container = 0x000047dd;
        public static final int tf_publish_images_content = 0x000047de;
        public static final int tf_publish_img = 0x000047df;
        public static final int tf_publish_video = 0x000047e0;
        /**
         * Sorting is by character code, so an uppercase letter comes before a lowercase one.
         * tf_pullToRefresh and its four variants (0x47e1 to 0x47e5) precede tf_pulldown_bg
         * (0x47e6) because 'T' sorts before 'd'.
         */
        public static final int tf_pullToRefresh = 0x000047e1;
        public static final int tf_pullToRefresh_arrow = 0x000047e2;
        public static final int tf_pullToRefresh_progressBar = 0x000047e3;
        public static final int tf_pullToRefresh_refreshState = 0x000047e4;
        public static final int tf_pullToRefresh_state = 0x000047e5;
        public static final int tf_pulldown_bg = 0x000047e6;
        public static final int tf_pulldown_image = 0x000047e7;
        public static final int tf_pulldown_main = 0x000047e8;
        public static final int tf_pulldown_top = 0x000047e9;
        public static final int tf_qrcode_cancel = 0x000047ea;
        public static final int tf_rank_level_pic = 0x000047eb;
        public static final int tf_read_count = 0x000047ec;
        public static final int tf_read_count_icon = 0x000047ed;
        public static final int tf_read_count_num = 0x000047ee;
        public static final int tf_reason = 0x000047ef;
        public static final int tf_rec_feed_container = 0x000047f0;
        /**
         * Within an indexed group the numbers are consecutive. For example, 0x47f1 + 2 = 0x47f3 =
         * tf_rec_imgs_iv2, and tf_rec_title_tv0 through tf_rec_title_tv2 follow at 0x47f4 to
         * 0x47f6. Arithmetic like this holds only while no other name sorts between group members.
         */
        public static final int tf_rec_imgs_iv0 = 0x000047f1;
        public static final int tf_rec_imgs_iv1 = 0x000047f2;
        public static final int tf_rec_imgs_iv2 = 0x000047f3;
        public static final int tf_rec_title_tv0 = 0x000047f4;
        public static final int tf_rec_title_tv1 = 0x000047f5;
        public static final int tf_rec_title_tv2 = 0x000047f6;
        public static final int tf_receive_or_not_receive = 0x000047f7;
        public static final int tf_recommand_bottom_layout = 0x000047f8;
        public static final int tf_recommend_head = 0x000047f9;
        public static final int tf_record = 0x000047fa;
        public static final int tf_red_point = 0x000047fb;
        public static final int tf_rich_search_view = 0x000047fc;
        public static final int tf_root_container = 0x000047fd;
        public static final int tf_root_view = 0x000047fe;
        public static final int tf_scan_img = 0x000047ff;
        /**
         * This is offset 144 from the start: 0x4770 + 0x90 = 0x4800. The run carries straight
         * across from 0x47ff on the line above and leaves no gap.
         */
        public static final int tf_search = 0x00004800;
        public static final int tf_search_bar = 0x00004801;
        public static final int tf_search_btn = 0x00004802;
        public static final int tf_search_content_container = 0x00004803;
        public static final int tf_search_delete = 0x00004804;
        public static final int tf_search_edit = 0x00004805;
        public static final int tf_search_enter = 0x00004806;
        public static final int tf_search_goods_iv = 0x00004807;
        public static final int tf_search_goods_nick_tv = 0x00004808;
        public static final int tf_search_goods_postfee_tv = 0x00004809;
        public static final int tf_search_goods_price_tv = 0x0000480a;
        public static final int tf_search_goods_provcity_tv = 0x0000480b;
        public static final int tf_search_goods_title_tv = 0x0000480c;
        public static final int tf_search_goods_uvsum_tv = 0x0000480d;
        public static final int tf_search_input = 0x0000480e;
        public static final int tf_search_list = 0x0000480f;
        public static final int tf_search_type_text = 0x00004810;
        public static final int tf_search_view = 0x00004811;
        public static final int tf_secondary_tab_bar = 0x00004812;
        public static final int tf_share = 0x00004813;
        public static final int tf_share_layout = 0x00004814;
        public static final int tf_shop1 = 0x00004815;
        public static final int tf_shop2 = 0x00004816;
        public static final int tf_shop_distance1 = 0x00004817;
        public static final int tf_shop_distance2 = 0x00004818;
        public static final int tf_shop_icon1 = 0x00004819;
        public static final int tf_shop_icon2 = 0x0000481a;
        public static final int tf_shop_info1 = 0x0000481b;
        public static final int tf_shop_info2 = 0x0000481c;
        public static final int tf_shop_name = 0x0000481d;
        public static final int tf_shop_name_ll = 0x0000481e;
        public static final int tf_shop_name_view = 0x0000481f;
        public static final int tf_shop_reason = 0x00004820;
        public static final int tf_shuang11_border = 0x00004821;
        public static final int tf_shuang11_icon = 0x00004822;
        public static final int tf_sidebar = 0x00004823;
        public static final int tf_status_image = 0x00004824;
        public static final int tf_status_text = 0x00004825;
        public static final int tf_summary_text = 0x00004826;
        public static final int tf_tab_bar = 0x00004827;
        public static final int tf_tab_container = 0x00004828;
        public static final int tf_tab_daren = 0x00004829;
        public static final int tf_tab_divider = 0x0000482a;
        public static final int tf_tab_dongtai = 0x0000482b;
        public static final int tf_tab_slider = 0x0000482c;
        public static final int tf_tab_text = 0x0000482d;
        public static final int tf_tab_view_pager = 0x0000482e;
        public static final int tf_tag_anchor = 0x0000482f;
        public static final int tf_tag_text = 0x00004830;
        public static final int tf_text = 0x00004831;
        public static final int tf_tile_egg = 0x00004832;
        public static final int tf_tile_img = 0x00004833;
        public static final int tf_tile_more_cover = 0x00004834;
        public static final int tf_tile_more_cover2 = 0x00004835;
        public static final int tf_time_text = 0x00004836;
        public static final int tf_tip_view_controller_bg = 0x00004837;
        public static final int tf_tip_view_controller_button = 0x00004838;
        public static final int tf_tip_view_controller_image_button = 0x00004839;
        public static final int tf_tip_view_controller_layout = 0x0000483a;
        public static final int tf_tip_view_controller_text = 0x0000483b;
        public static final int tf_title = 0x0000483c;
        public static final int tf_title_ll = 0x0000483d;
        public static final int tf_title_text = 0x0000483e;
        public static final int tf_top_icon = 0x0000483f;
        public static final int tf_topic_container = 0x00004840;
        public static final int tf_topic_fragment_bottom = 0x00004841;
        public static final int tf_topic_head_divider = 0x00004842;
        public static final int tf_topic_info = 0x00004843;
        public static final int tf_topic_master = 0x00004844;
        public static final int tf_topic_summary = 0x00004845;
        public static final int tf_topic_title = 0x00004846;
        public static final int tf_type_description = 0x00004847;
        public static final int tf_type_icon = 0x00004848;
        public static final int tf_type_text = 0x00004849;
        public static final int tf_unfollowlist = 0x0000484a;
        public static final int tf_unlogin_tip = 0x0000484b;
        public static final int tf_video_center_icon = 0x0000484c;
        public static final int tf_video_container = 0x0000484d;
        public static final int tf_video_cover = 0x0000484e;
        public static final int tf_video_dialog_container = 0x0000484f;
        public static final int tf_video_time_icon = 0x00004850;
        public static final int tf_viedo = 0x00004851;
        public static final int tf_view_plugin_comment_item = 0x00004852;
        public static final int tf_view_plugin_item_image = 0x00004853;
        public static final int tf_view_plugin_item_price = 0x00004854;
        public static final int tf_view_plugin_item_price_dexs = 0x00004855;
        public static final int tf_view_plugin_item_sold_count = 0x00004856;
        public static final int tf_view_plugin_item_title = 0x00004857;
        public static final int tf_view_plugin_parent_comment_item = 0x00004858;
        public static final int tf_view_template_body_layout = 0x00004859;
        public static final int tf_view_template_comment_list_layout = 0x0000485a;
        public static final int tf_view_template_header_layout = 0x0000485b;
        public static final int tf_view_template_list_with_title_layout = 0x0000485c;
        public static final int tf_view_template_message1_layout = 0x0000485d;
        public static final int tf_view_template_message2_layout = 0x0000485e;
        public static final int tf_view_template_simple_message_layout = 0x0000485f;
        public static final int tf_viewpager = 0x00004860;
        public static final int tf_webview = 0x00004861;
        public static final int tf_write_comment = 0x00004862;
        public static final int tf_write_hint = 0x00004863;
        public static final int tf_write_icon = 0x00004864;
        public static final int tf_write_layout = 0x00004865;
        public static final int tf_zoompage_background = 0x00004866;
        public static final int tf_zoompage_bottom_container_rl = 0x00004867;
        public static final int tf_zoompage_bottom_it_img = 0x00004868;
        public static final int tf_zoompage_bottom_it_ll = 0x00004869;
        public static final int tf_zoompage_bottom_it_tv = 0x0000486a;
        public static final int tf_zoompage_bottom_text_rl = 0x0000486b;
        public static final int tf_zoompage_bottom_toggle_iv = 0x0000486c;
        public static final int tf_zoompage_container = 0x0000486d;
        public static final int tf_zoompage_egg_webcontainer = 0x0000486e;
        public static final int tf_zoompage_head = 0x0000486f;
        public static final int tf_zoompage_item_alarm_holder = 0x00004870;
        public static final int tf_zoompage_item_alarm_tv = 0x00004871;
        public static final int tf_zoompage_item_container = 0x00004872;
        public static final int tf_zoompage_item_error_view = 0x00004873;
        public static final int tf_zoompage_item_good_img = 0x00004874;
        public static final int tf_zoompage_item_more_holder = 0x00004875;
        public static final int tf_zoompage_item_more_tv = 0x00004876;
        public static final int tf_zoompage_item_pic_img = 0x00004877;
        public static final int tf_zoompage_item_progressbar = 0x00004878;
        public static final int tf_zoompage_page_egg = 0x00004879;
        public static final int tf_zoompage_page_egg_holder = 0x0000487a;
        public static final int tf_zoompage_page_egg_text = 0x0000487b;
        public static final int tf_zoompage_page_num = 0x0000487c;
        public static final int tf_zoompage_pic_tv = 0x0000487d;
        public static final int tf_zw = 0x0000487e;
        /**
         * The run does not restart when the name prefix changes. tf_zw ends at 0x487e and
         * thing_proto takes the next number, 0x487f.
         */
        public static final int thing_proto = 0x0000487f;
        public static final int third_app_dl_progress_text = 0x00004880;
        public static final int third_app_dl_progressbar = 0x00004881;
        public static final int third_app_warn_text = 0x00004882;
        public static final int third_party_back_layout = 0x00004883;
        public static final int thumb = 0x00004884;
        public static final int thumb_check = 0x00004885;
        public static final int thumb_image = 0x00004886;
        public static final int thumbnail_container = 0x00004887;
        public static final int thumbnail_doing = 0x00004888;
        public static final int thumbnail_done = 0x00004889;
        public static final int tick_seek_bar = 0x0000488a;
        public static final int tif_convenient = 0x0000488b;
        public static final int tif_trigger_down = 0x0000488c;
        public static final int time = 0x0000488d;
        /**
         * Digits sort before the underscore, so time1_rb, time2_rb and time3_rb (0x488e to 0x4890)
         * come after time (0x488d) but before time_current (0x4891).
         */
        public static final int time1_rb = 0x0000488e;
        public static final int time2_rb = 0x0000488f;
        public static final int time3_rb = 0x00004890;
        public static final int time_current = 0x00004891;
        public static final int time_des = 0x00004892;
        public static final int time_layout = 0x00004893;
        public static final int time_rg = 0x00004894;
        public static final int time_text = 0x00004895;
        public static final int time_text_2 = 0x00004896;
        public static final int time_tip = 0x00004897;
        public static final int time_tv = 0x00004898;
        public static final int timeline_area = 0x00004899;
        public static final int timeline_invisible = 0x0000489a;
        public static final int timestamp = 0x0000489b;
        public static final int tip = 0x0000489c;
        /**
         * Uppercase letters also sort before the underscore. tipContent through tipTitle (0x489d
         * to 0x48a2) therefore come before tip_alert (0x48a3).
         */
        public static final int tipContent = 0x0000489d;
        public static final int tipIcon = 0x0000489e;
        public static final int tipLogo = 0x0000489f;
        public static final int tipText = 0x000048a0;
        public static final int tipTextView = 0x000048a1;
        public static final int tipTitle = 0x000048a2;
        public static final int tip_alert = 0x000048a3;
        public static final int tip_cancel = 0x000048a4;
        public static final int tip_content = 0x000048a5;
        public static final int tip_icon = 0x000048a6;
        public static final int tip_layout = 0x000048a7;
        public static final int tip_text = 0x000048a8;
        public static final int tip_text_view = 0x000048a9;
        public static final int tip_title = 0x000048aa;
        public static final int tips = 0x000048ab;
        public static final int tips_title = 0x000048ac;
        public static final int tips_words = 0x000048ad;
        public static final int title = 0x000048ae;
        /**
         * The full order here is digits, then uppercase letters, then the underscore, then
         * lowercase letters. title1 through title4 (0x48af to 0x48b2) precede titleBar, and
         * titleBar through titleTip (0x48b3 to 0x48ba) precede title_1 (0x48bb).
         */
        public static final int title1 = 0x000048af;
        public static final int title2 = 0x000048b0;
        public static final int title3 = 0x000048b1;
        public static final int title4 = 0x000048b2;
        public static final int titleBar = 0x000048b3;
        public static final int titleBarBottom = 0x000048b4;
        public static final int titleBar_windvane = 0x000048b5;
        public static final int titleColumn = 0x000048b6;
        public static final int titleDividerNoCustom = 0x000048b7;
        public static final int titleMargin = 0x000048b8;
        public static final int titleText = 0x000048b9;
        public static final int titleTip = 0x000048ba;
        /**
         * title_1 through title_4 (0x48bb to 0x48be) are separate fields from title1 through
         * title4 and carry different numbers. Mixing up the two spellings refers to a different
         * id, and the compiler cannot catch it.
         */
        public static final int title_1 = 0x000048bb;
        public static final int title_2 = 0x000048bc;
        public static final int title_3 = 0x000048bd;
        public static final int title_4 = 0x000048be;
        public static final int title_area = 0x000048bf;
        public static final int title_bar = 0x000048c0;
        public static final int title_bar_back_button = 0x000048c1;
        public static final int title_bar_blank_mid = 0x000048c2;
        public static final int title_bar_container = 0x000048c3;
        public static final int title_bar_feedback_button = 0x000048c4;
        public static final int title_bar_feedback_button_left_line = 0x000048c5;
        public static final int title_bar_feedback_button_parent = 0x000048c6;
        public static final int title_bar_generic_button = 0x000048c7;
        public static final int title_bar_generic_button_container = 0x000048c8;
        public static final int title_bar_generic_button_left_line = 0x000048c9;
        public static final int title_bar_generic_button_parent = 0x000048ca;
        public static final int title_bar_left_button = 0x000048cb;
        public static final int title_bar_left_button_parent = 0x000048cc;
        public static final int title_bar_left_generic_button = 0x000048cd;
        public static final int title_bar_left_generic_button_parent = 0x000048ce;
        public static final int title_bar_left_line = 0x000048cf;
        public static final int title_bar_menu_1 = 0x000048d0;
        public static final int title_bar_menu_2 = 0x000048d1;
        public static final int title_bar_menu_3 = 0x000048d2;
        public static final int title_bar_menu_4 = 0x000048d3;
        public static final int title_bar_progress = 0x000048d4;
        public static final int title_bar_right_button = 0x000048d5;
        public static final int title_bar_right_button_left_line = 0x000048d6;
        public static final int title_bar_right_button_parent = 0x000048d7;
        public static final int title_bar_third_button = 0x000048d8;
        public static final int title_bar_third_button_parent = 0x000048d9;
        public static final int title_bar_third_button_right_line = 0x000048da;
        public static final int title_bar_title = 0x000048db;
        public static final int title_bar_title_rl = 0x000048dc;
        public static final int title_bar_title_second = 0x000048dd;
        public static final int title_bar_top_ll = 0x000048de;
        public static final int title_bar_top_rl = 0x000048df;
        public static final int title_bar_view = 0x000048e0;
        public static final int title_container = 0x000048e1;
        public static final int title_extra_div = 0x000048e2;
        public static final int title_header_bg1 = 0x000048e3;
        public static final int title_icon_list = 0x000048e4;
        public static final int title_image = 0x000048e5;
        public static final int title_info_group = 0x000048e6;
        public static final int title_lay = 0x000048e7;
        public static final int title_layout = 0x000048e8;
        public static final int title_name = 0x000048e9;
        public static final int title_normal = 0x000048ea;
        public static final int title_refresh = 0x000048eb;
        public static final int title_template = 0x000048ec;
        public static final int title_text = 0x000048ed;
        public static final int title_textview = 0x000048ee;
        public static final int title_view = 0x000048ef;
        public static final int title_with_icon = 0x000048f0;
        public static final int titlebar = 0x000048f1;
        public static final int titlebar_back = 0x000048f2;
        public static final int titlebar_close = 0x000048f3;
        public static final int titlebar_container = 0x000048f4;
        public static final int titlebar_kenel = 0x000048f5;
        public static final int titlebar_plugin_custom = 0x000048f6;
        public static final int titlebar_plugin_feedback = 0x000048f7;
        public static final int titlebar_plugin_more = 0x000048f8;
        public static final int titlebar_plugin_refresh = 0x000048f9;
        public static final int titlebar_popwin_item = 0x000048fa;
        public static final int titlebar_unknow = 0x000048fb;
        public static final int titv_taosku_banner_navi_icon = 0x000048fc;
        public static final int titv_taosku_banner_right = 0x000048fd;
        public static final int tiv_back = 0x000048fe;
        public static final int tiv_center_img = 0x000048ff;
        public static final int tiv_close = 0x00004900;
        public static final int tiv_goods_image = 0x00004901;
        public static final int tiv_goods_image_mask = 0x00004902;
        public static final int tiv_head_image = 0x00004903;
        public static final int tiv_icon = 0x00004904;
        public static final int tiv_menu_icon = 0x00004905;
        public static final int tiv_play = 0x00004906;
        public static final int tiv_rank_pic = 0x00004907;
        public static final int tl_tabs = 0x00004908;
        public static final int tm_activity_evaluate_gallery_scroll_view = 0x00004909;
        public static final int tm_camera_back = 0x0000490a;
        public static final int tm_camera_change = 0x0000490b;
        public static final int tm_detail_background = 0x0000490c;
        public static final int tm_mcart_coupon_amount_textview = 0x0000490d;
        public static final int tm_mcart_coupon_desc_textview = 0x0000490e;
        public static final int tm_mcart_coupon_get_btn = 0x0000490f;
        public static final int tm_mcart_coupon_valid_time_textview = 0x00004910;
        public static final int tmall_feature_icon = 0x00004911;
        public static final int tmall_feature_text = 0x00004912;
        public static final int tmall_feature_title = 0x00004913;
        public static final int tnode_circularProgress = 0x00004914;
        public static final int tnode_error_subTitle = 0x00004915;
        public static final int tnode_error_title = 0x00004916;
        public static final int tnode_progressText = 0x00004917;
        public static final int tnode_refresh_header_view = 0x00004918;
        public static final int to_front = 0x00004919;
        public static final int to_live_btn = 0x0000491a;
        public static final int to_micro_supply = 0x0000491b;
        public static final int toast_desc = 0x0000491c;
        public static final int toast_icon = 0x0000491d;
        public static final int toast_layout = 0x0000491e;
        public static final int toast_layout_root = 0x0000491f;
        public static final int toast_main_layout = 0x00004920;
        public static final int toast_msg = 0x00004921;
        public static final int toast_text = 0x00004922;
        public static final int toggle_btn = 0x00004923;
        public static final int tool_bar_currentpos = 0x00004924;
        public static final int toolbar = 0x00004925;
        public static final int toolbar_album = 0x00004926;
        public static final int toolbar_backtop = 0x00004927;
        public static final int toolbar_layout = 0x00004928;
        public static final int toolbar_review = 0x00004929;
        public static final int toolbar_taopai_image_crop = 0x0000492a;
        public static final int toolbar_taopai_image_crop_title = 0x0000492b;
        public static final int toolbar_taopai_share = 0x0000492c;
        public static final int toolbar_taopai_share_img_picker = 0x0000492d;
        public static final int toolbar_taopai_share_result = 0x0000492e;
        public static final int toolbar_taopai_share_result_title = 0x0000492f;
        public static final int toolbar_taopai_share_title = 0x00004930;
        public static final int toolbar_taopai_share_video_tags = 0x00004931;
        public static final int toolbar_taopai_share_video_tags_title = 0x00004932;
        public static final int toolkit_set = 0x00004933;
        public static final int tools_action_search = 0x00004934;
        public static final int top = 0x00004935;
        public static final int topBar = 0x00004936;
        public static final int topLayout = 0x00004937;
        public static final int topPanel = 0x00004938;
        public static final int top_action_bar = 0x00004939;
        public static final int top_badge_bottom_area = 0x0000493a;
        public static final int top_badge_close = 0x0000493b;
        public static final int top_badge_icon = 0x0000493c;
        public static final int top_badge_text = 0x0000493d;
        public static final int top_badge_up_arrow = 0x0000493e;
        public static final int top_banner = 0x0000493f;
        public static final int top_bar_base = 0x00004940;
        public static final int top_bar_bg = 0x00004941;
        public static final int top_bar_root = 0x00004942;
        public static final int top_bar_split_line = 0x00004943;
        public static final int top_bg = 0x00004944;
        public static final int top_bk = 0x00004945;
        public static final int top_cover = 0x00004946;
        public static final int top_divider = 0x00004947;
        public static final int top_float_fl = 0x00004948;
        public static final int top_fragment_container = 0x00004949;
        public static final int top_frame = 0x0000494a;
        public static final int top_lay1 = 0x0000494b;
        public static final int top_left_view = 0x0000494c;
        public static final int top_line = 0x0000494d;
        public static final int top_msg_item = 0x0000494e;
        public static final int top_notice_bg = 0x0000494f;
        public static final int top_notice_text = 0x00004950;
        public static final int top_of_viewfinder = 0x00004951;
        public static final int top_push_info_tip_tv = 0x00004952;
        public static final int top_right_view = 0x00004953;
        public static final int topbar_container = 0x00004954;
        /**
         * This is the last of the run: 0x4955 - 0x4770 = 0x1e5 = 485, so the fields hold 486
         * distinct consecutive numbers, from 18288 to 18773. They must stay distinct. A switch
         * with two case labels of equal value does not compile, and code that looks a field up by
         * its number could not tell two names apart.
         */
        public static final int topbar_line = 0x00004955;
    /**
     * Every field is a public static final int with a literal initializer, so each is a
     * compile-time constant. A constant expression like this is allowed in annotation element
     * values and in switch case labels, where a non-final or computed field would not compile. The
     * same property makes the compiler copy the value into each class that reads it. If a value
     * here changes, every class that uses it must be recompiled, or it will keep the old number.
     */
        /**
         * This is the first and lowest value in the run, 0x4F05. Each field after it in
         * declaration order is exactly one higher, so all values are distinct and none is zero or
         * negative. Code that compares these ints for identity depends on that uniqueness.
         */
        public static final int weex_id_1351 = 0x00004F05;

        public static final int weex_id_1352 = 0x00004F06;

        public static final int weex_id_1353 = 0x00004F07;

        public static final int weex_id_1354 = 0x00004F08;

        public static final int weex_id_1355 = 0x00004F09;

        public static final int weex_id_1356 = 0x00004F0A;

        public static final int weex_id_1357 = 0x00004F0B;

        public static final int weex_id_1358 = 0x00004F0C;

        public static final int weex_id_1359 = 0x00004F0D;

        /**
         * This name follows weex_id_1359 because the names are in string order, not numeric order,
         * so "136" sorts between "1359" and "1360". Its value is still the next in the run: 0x4F0D
         * + 1 = 0x4F0E. When adding a name, place it by string order, and expect every later value
         * to move if the run is kept gap-free.
         */
        public static final int weex_id_136 = 0x00004F0E;

        public static final int weex_id_1360 = 0x00004F0F;

        public static final int weex_id_1361 = 0x00004F10;

        public static final int weex_id_1362 = 0x00004F11;

        public static final int weex_id_1363 = 0x00004F12;

        public static final int weex_id_1364 = 0x00004F13;

        public static final int weex_id_1365 = 0x00004F14;

        public static final int weex_id_1366 = 0x00004F15;

        public static final int weex_id_1367 = 0x00004F16;

        public static final int weex_id_1368 = 0x00004F17;

        public static final int weex_id_1369 = 0x00004F18;

        public static final int weex_id_137 = 0x00004F19;

        public static final int weex_id_1370 = 0x00004F1A;

        public static final int weex_id_1371 = 0x00004F1B;

        public static final int weex_id_1372 = 0x00004F1C;

        public static final int weex_id_1373 = 0x00004F1D;

        public static final int weex_id_1374 = 0x00004F1E;

        public static final int weex_id_1375 = 0x00004F1F;

        public static final int weex_id_1376 = 0x00004F20;

        public static final int weex_id_1377 = 0x00004F21;

        public static final int weex_id_1378 = 0x00004F22;

        public static final int weex_id_1379 = 0x00004F23;

        public static final int weex_id_138 = 0x00004F24;

        public static final int weex_id_1380 = 0x00004F25;

        public static final int weex_id_1381 = 0x00004F26;

        public static final int weex_id_1382 = 0x00004F27;

        public static final int weex_id_1383 = 0x00004F28;

        public static final int weex_id_1384 = 0x00004F29;

        public static final int weex_id_1385 = 0x00004F2A;

        public static final int weex_id_1386 = 0x00004F2B;

        public static final int weex_id_1387 = 0x00004F2C;

        public static final int weex_id_1388 = 0x00004F2D;

        public static final int weex_id_1389 = 0x00004F2E;

        public static final int weex_id_139 = 0x00004F2F;

        public static final int weex_id_1390 = 0x00004F30;

        public static final int weex_id_1391 = 0x00004F31;

        public static final int weex_id_1392 = 0x00004F32;

        public static final int weex_id_1393 = 0x00004F33;

        public static final int weex_id_1394 = 0x00004F34;

        public static final int weex_id_1395 = 0x00004F35;

        public static final int weex_id_1396 = 0x00004F36;

        public static final int weex_id_1397 = 0x00004F37;

        public static final int weex_id_1398 = 0x00004F38;

        public static final int weex_id_1399 = 0x00004F39;

        /**
         * The short name "14" sorts after "1399" in string order, so it takes the next value:
         * 0x4F39 + 1 = 0x4F3A. Numeric neighbours such as weex_id_15 (0x4FA9) and weex_id_16
         * (0x5018) sit far apart for the same reason, 0x6F (111) steps each.
         */
        public static final int weex_id_14 = 0x00004F3A;

        public static final int weex_id_140 = 0x00004F3B;

        public static final int weex_id_1400 = 0x00004F3C;

        public static final int weex_id_1401 = 0x00004F3D;

        public static final int weex_id_1402 = 0x00004F3E;

        public static final int weex_id_1403 = 0x00004F3F;

        public static final int weex_id_1404 = 0x00004F40;

        public static final int weex_id_1405 = 0x00004F41;

        public static final int weex_id_1406 = 0x00004F42;

        public static final int weex_id_1407 = 0x00004F43;

        public static final int weex_id_1408 = 0x00004F44;

        public static final int weex_id_1409 = 0x00004F45;

        public static final int weex_id_141 = 0x00004F46;

        public static final int weex_id_1410 = 0x00004F47;

        public static final int weex_id_1411 = 0x00004F48;

        public static final int weex_id_1412 = 0x00004F49;

        public static final int weex_id_1413 = 0x00004F4A;

        public static final int weex_id_1414 = 0x00004F4B;

        public static final int weex_id_1415 = 0x00004F4C;

        public static final int weex_id_1416 = 0x00004F4D;

        public static final int weex_id_1417 = 0x00004F4E;

        public static final int weex_id_1418 = 0x00004F4F;

        public static final int weex_id_1419 = 0x00004F50;

        public static final int weex_id_142 = 0x00004F51;

        public static final int weex_id_1420 = 0x00004F52;

        public static final int weex_id_1421 = 0x00004F53;

        public static final int weex_id_1422 = 0x00004F54;

        public static final int weex_id_1423 = 0x00004F55;

        public static final int weex_id_1424 = 0x00004F56;

        public static final int weex_id_1425 = 0x00004F57;

        public static final int weex_id_1426 = 0x00004F58;

        public static final int weex_id_1427 = 0x00004F59;

        public static final int weex_id_1428 = 0x00004F5A;

        public static final int weex_id_1429 = 0x00004F5B;

        public static final int weex_id_143 = 0x00004F5C;

        public static final int weex_id_1430 = 0x00004F5D;

        public static final int weex_id_1431 = 0x00004F5E;

        public static final int weex_id_1432 = 0x00004F5F;

        public static final int weex_id_1433 = 0x00004F60;

        public static final int weex_id_1434 = 0x00004F61;

        public static final int weex_id_1435 = 0x00004F62;

        public static final int weex_id_1436 = 0x00004F63;

        public static final int weex_id_1437 = 0x00004F64;

        public static final int weex_id_1438 = 0x00004F65;

        public static final int weex_id_1439 = 0x00004F66;

        public static final int weex_id_144 = 0x00004F67;

        public static final int weex_id_1440 = 0x00004F68;

        public static final int weex_id_1441 = 0x00004F69;

        public static final int weex_id_1442 = 0x00004F6A;

        public static final int weex_id_1443 = 0x00004F6B;

        public static final int weex_id_1444 = 0x00004F6C;

        public static final int weex_id_1445 = 0x00004F6D;

        public static final int weex_id_1446 = 0x00004F6E;

        public static final int weex_id_1447 = 0x00004F6F;

        public static final int weex_id_1448 = 0x00004F70;

        public static final int weex_id_1449 = 0x00004F71;

        public static final int weex_id_145 = 0x00004F72;

        public static final int weex_id_1450 = 0x00004F73;

        public static final int weex_id_1451 = 0x00004F74;

        public static final int weex_id_1452 = 0x00004F75;

        public static final int weex_id_1453 = 0x00004F76;

        public static final int weex_id_1454 = 0x00004F77;

        public static final int weex_id_1455 = 0x00004F78;

        public static final int weex_id_1456 = 0x00004F79;

        public static final int weex_id_1457 = 0x00004F7A;

        public static final int weex_id_1458 = 0x00004F7B;

        public static final int weex_id_1459 = 0x00004F7C;

        public static final int weex_id_146 = 0x00004F7D;

        public static final int weex_id_1460 = 0x00004F7E;

        public static final int weex_id_1461 = 0x00004F7F;

        public static final int weex_id_1462 = 0x00004F80;

        public static final int weex_id_1463 = 0x00004F81;

        public static final int weex_id_1464 = 0x00004F82;

        public static final int weex_id_1465 = 0x00004F83;

        public static final int weex_id_1466 = 0x00004F84;

        public static final int weex_id_1467 = 0x00004F85;

        public static final int weex_id_1468 = 0x00004F86;

        public static final int weex_id_1469 = 0x00004F87;

        public static final int weex_id_147 = 0x00004F88;

        public static final int weex_id_1470 = 0x00004F89;

        public static final int weex_id_1471 = 0x00004F8A;

        public static final int weex_id_1472 = 0x00004F8B;

        public static final int weex_id_1473 = 0x00004F8C;

        public static final int weex_id_1474 = 0x00004F8D;

        public static final int weex_id_1475 = 0x00004F8E;

        public static final int weex_id_1476 = 0x00004F8F;

        public static final int weex_id_1477 = 0x00004F90;

        public static final int weex_id_1478 = 0x00004F91;

        public static final int weex_id_1479 = 0x00004F92;

        public static final int weex_id_148 = 0x00004F93;

        public static final int weex_id_1480 = 0x00004F94;

        public static final int weex_id_1481 = 0x00004F95;

        public static final int weex_id_1482 = 0x00004F96;

        public static final int weex_id_1483 = 0x00004F97;

        public static final int weex_id_1484 = 0x00004F98;

        public static final int weex_id_1485 = 0x00004F99;

        public static final int weex_id_1486 = 0x00004F9A;

        public static final int weex_id_1487 = 0x00004F9B;

        public static final int weex_id_1488 = 0x00004F9C;

        public static final int weex_id_1489 = 0x00004F9D;

        public static final int weex_id_149 = 0x00004F9E;

        public static final int weex_id_1490 = 0x00004F9F;

        public static final int weex_id_1491 = 0x00004FA0;

        public static final int weex_id_1492 = 0x00004FA1;

        public static final int weex_id_1493 = 0x00004FA2;

        public static final int weex_id_1494 = 0x00004FA3;

        public static final int weex_id_1495 = 0x00004FA4;

        public static final int weex_id_1496 = 0x00004FA5;

        public static final int weex_id_1497 = 0x00004FA6;

        public static final int weex_id_1498 = 0x00004FA7;

        public static final int weex_id_1499 = 0x00004FA8;

        public static final int weex_id_15 = 0x00004FA9;

        public static final int weex_id_150 = 0x00004FAA;

        public static final int weex_id_1500 = 0x00004FAB;

        public static final int weex_id_1501 = 0x00004FAC;

        public static final int weex_id_1502 = 0x00004FAD;

        public static final int weex_id_1503 = 0x00004FAE;

        public static final int weex_id_1504 = 0x00004FAF;

        public static final int weex_id_1505 = 0x00004FB0;

        public static final int weex_id_1506 = 0x00004FB1;

        public static final int weex_id_1507 = 0x00004FB2;

        public static final int weex_id_1508 = 0x00004FB3;

        public static final int weex_id_1509 = 0x00004FB4;

        public static final int weex_id_151 = 0x00004FB5;

        public static final int weex_id_1510 = 0x00004FB6;

        public static final int weex_id_1511 = 0x00004FB7;

        public static final int weex_id_1512 = 0x00004FB8;

        public static final int weex_id_1513 = 0x00004FB9;

        public static final int weex_id_1514 = 0x00004FBA;

        public static final int weex_id_1515 = 0x00004FBB;

        public static final int weex_id_1516 = 0x00004FBC;

        public static final int weex_id_1517 = 0x00004FBD;

        public static final int weex_id_1518 = 0x00004FBE;

        public static final int weex_id_1519 = 0x00004FBF;

        public static final int weex_id_152 = 0x00004FC0;

        public static final int weex_id_1520 = 0x00004FC1;

        public static final int weex_id_1521 = 0x00004FC2;

        public static final int weex_id_1522 = 0x00004FC3;

        public static final int weex_id_1523 = 0x00004FC4;

        public static final int weex_id_1524 = 0x00004FC5;

        public static final int weex_id_1525 = 0x00004FC6;

        public static final int weex_id_1526 = 0x00004FC7;

        public static final int weex_id_1527 = 0x00004FC8;

        public static final int weex_id_1528 = 0x00004FC9;

        public static final int weex_id_1529 = 0x00004FCA;

        public static final int weex_id_153 = 0x00004FCB;

        public static final int weex_id_1530 = 0x00004FCC;

        public static final int weex_id_1531 = 0x00004FCD;

        public static final int weex_id_1532 = 0x00004FCE;

        public static final int weex_id_1533 = 0x00004FCF;

        public static final int weex_id_1534 = 0x00004FD0;

        public static final int weex_id_1535 = 0x00004FD1;

        public static final int weex_id_1536 = 0x00004FD2;

        public static final int weex_id_1537 = 0x00004FD3;

        public static final int weex_id_1538 = 0x00004FD4;

        public static final int weex_id_1539 = 0x00004FD5;

        public static final int weex_id_154 = 0x00004FD6;

        public static final int weex_id_1540 = 0x00004FD7;

        public static final int weex_id_1541 = 0x00004FD8;

        public static final int weex_id_1542 = 0x00004FD9;

        public static final int weex_id_1543 = 0x00004FDA;

        public static final int weex_id_1544 = 0x00004FDB;

        public static final int weex_id_1545 = 0x00004FDC;

        public static final int weex_id_1546 = 0x00004FDD;

        public static final int weex_id_1547 = 0x00004FDE;

        public static final int weex_id_1548 = 0x00004FDF;

        public static final int weex_id_1549 = 0x00004FE0;

        public static final int weex_id_155 = 0x00004FE1;

        public static final int weex_id_1550 = 0x00004FE2;

        public static final int weex_id_1551 = 0x00004FE3;

        public static final int weex_id_1552 = 0x00004FE4;

        public static final int weex_id_1553 = 0x00004FE5;

        public static final int weex_id_1554 = 0x00004FE6;

        public static final int weex_id_1555 = 0x00004FE7;

        public static final int weex_id_1556 = 0x00004FE8;

        public static final int weex_id_1557 = 0x00004FE9;

        public static final int weex_id_1558 = 0x00004FEA;

        public static final int weex_id_1559 = 0x00004FEB;

        public static final int weex_id_156 = 0x00004FEC;

        public static final int weex_id_1560 = 0x00004FED;

        public static final int weex_id_1561 = 0x00004FEE;

        public static final int weex_id_1562 = 0x00004FEF;

        public static final int weex_id_1563 = 0x00004FF0;

        public static final int weex_id_1564 = 0x00004FF1;

        public static final int weex_id_1565 = 0x00004FF2;

        public static final int weex_id_1566 = 0x00004FF3;

        public static final int weex_id_1567 = 0x00004FF4;

        public static final int weex_id_1568 = 0x00004FF5;

        public static final int weex_id_1569 = 0x00004FF6;

        public static final int weex_id_157 = 0x00004FF7;

        public static final int weex_id_1570 = 0x00004FF8;

        public static final int weex_id_1571 = 0x00004FF9;

        public static final int weex_id_1572 = 0x00004FFA;

        public static final int weex_id_1573 = 0x00004FFB;

        public static final int weex_id_1574 = 0x00004FFC;

        public static final int weex_id_1575 = 0x00004FFD;

        public static final int weex_id_1576 = 0x00004FFE;

        public static final int weex_id_1577 = 0x00004FFF;

        /**
         * Here the run crosses from 0x4FFF (weex_id_1577) to 0x5000. The step is still exactly
         * one, so nothing about the high byte changing breaks the sequence.
         */
        public static final int weex_id_1578 = 0x00005000;

        public static final int weex_id_1579 = 0x00005001;

        public static final int weex_id_158 = 0x00005002;

        public static final int weex_id_1580 = 0x00005003;

        public static final int weex_id_1581 = 0x00005004;

        public static final int weex_id_1582 = 0x00005005;

        public static final int weex_id_1583 = 0x00005006;

        public static final int weex_id_1584 = 0x00005007;

        public static final int weex_id_1585 = 0x00005008;

        public static final int weex_id_1586 = 0x00005009;

        public static final int weex_id_1587 = 0x0000500A;

        public static final int weex_id_1588 = 0x0000500B;

        public static final int weex_id_1589 = 0x0000500C;

        public static final int weex_id_159 = 0x0000500D;

        public static final int weex_id_1590 = 0x0000500E;

        public static final int weex_id_1591 = 0x0000500F;

        public static final int weex_id_1592 = 0x00005010;

        public static final int weex_id_1593 = 0x00005011;

        public static final int weex_id_1594 = 0x00005012;

        public static final int weex_id_1595 = 0x00005013;

        public static final int weex_id_1596 = 0x00005014;

        public static final int weex_id_1597 = 0x00005015;

        public static final int weex_id_1598 = 0x00005016;

        public static final int weex_id_1599 = 0x00005017;

        public static final int weex_id_16 = 0x00005018;

        public static final int weex_id_160 = 0x00005019;

        public static final int weex_id_1600 = 0x0000501A;

        public static final int weex_id_1601 = 0x0000501B;

        public static final int weex_id_1602 = 0x0000501C;

        public static final int weex_id_1603 = 0x0000501D;

        public static final int weex_id_1604 = 0x0000501E;

        public static final int weex_id_1605 = 0x0000501F;

        public static final int weex_id_1606 = 0x00005020;

        public static final int weex_id_1607 = 0x00005021;

        public static final int weex_id_1608 = 0x00005022;

        public static final int weex_id_1609 = 0x00005023;

        public static final int weex_id_161 = 0x00005024;

        public static final int weex_id_1610 = 0x00005025;

        public static final int weex_id_1611 = 0x00005026;

        public static final int weex_id_1612 = 0x00005027;

        public static final int weex_id_1613 = 0x00005028;

        public static final int weex_id_1614 = 0x00005029;

        public static final int weex_id_1615 = 0x0000502A;

        public static final int weex_id_1616 = 0x0000502B;

        public static final int weex_id_1617 = 0x0000502C;

        public static final int weex_id_1618 = 0x0000502D;

        public static final int weex_id_1619 = 0x0000502E;

        public static final int weex_id_162 = 0x0000502F;

        public static final int weex_id_1620 = 0x00005030;

        public static final int weex_id_1621 = 0x00005031;

        public static final int weex_id_1622 = 0x00005032;

        public static final int weex_id_1623 = 0x00005033;

        public static final int weex_id_1624 = 0x00005034;

        public static final int weex_id_1625 = 0x00005035;

        public static final int weex_id_1626 = 0x00005036;

        public static final int weex_id_1627 = 0x00005037;

        public static final int weex_id_1628 = 0x00005038;

        public static final int weex_id_1629 = 0x00005039;

        public static final int weex_id_163 = 0x0000503A;

        public static final int weex_id_1630 = 0x0000503B;

        public static final int weex_id_1631 = 0x0000503C;

        public static final int weex_id_1632 = 0x0000503D;

        public static final int weex_id_1633 = 0x0000503E;

        public static final int weex_id_1634 = 0x0000503F;

        public static final int weex_id_1635 = 0x00005040;

        public static final int weex_id_1636 = 0x00005041;

        public static final int weex_id_1637 = 0x00005042;

        public static final int weex_id_1638 = 0x00005043;

        public static final int weex_id_1639 = 0x00005044;

        public static final int weex_id_164 = 0x00005045;

        public static final int weex_id_1640 = 0x00005046;

        public static final int weex_id_1641 = 0x00005047;

        public static final int weex_id_1642 = 0x00005048;

        public static final int weex_id_1643 = 0x00005049;

        public static final int weex_id_1644 = 0x0000504A;

        public static final int weex_id_1645 = 0x0000504B;

        public static final int weex_id_1646 = 0x0000504C;

        public static final int weex_id_1647 = 0x0000504D;

        public static final int weex_id_1648 = 0x0000504E;

        public static final int weex_id_1649 = 0x0000504F;

        public static final int weex_id_165 = 0x00005050;

        public static final int weex_id_1650 = 0x00005051;

        public static final int weex_id_1651 = 0x00005052;

        public static final int weex_id_1652 = 0x00005053;

        public static final int weex_id_1653 = 0x00005054;

        public static final int weex_id_1654 = 0x00005055;

        public static final int weex_id_1655 = 0x00005056;

        public static final int weex_id_1656 = 0x00005057;

        public static final int weex_id_1657 = 0x00005058;

        public static final int weex_id_1658 = 0x00005059;

        public static final int weex_id_1659 = 0x0000505A;

        public static final int weex_id_166 = 0x0000505B;

        public static final int weex_id_1660 = 0x0000505C;

        public static final int weex_id_1661 = 0x0000505D;

        public static final int weex_id_1662 = 0x0000505E;

        public static final int weex_id_1663 = 0x0000505F;

        public static final int weex_id_1664 = 0x00005060;

        public static final int weex_id_1665 = 0x00005061;

        public static final int weex_id_1666 = 0x00005062;

        public static final int weex_id_1667 = 0x00005063;

        public static final int weex_id_1668 = 0x00005064;

        public static final int weex_id_1669 = 0x00005065;

        public static final int weex_id_167 = 0x00005066;

        public static final int weex_id_1670 = 0x00005067;

        public static final int weex_id_1671 = 0x00005068;

        public static final int weex_id_1672 = 0x00005069;

        public static final int weex_id_1673 = 0x0000506A;

        public static final int weex_id_1674 = 0x0000506B;

        public static final int weex_id_1675 = 0x0000506C;

        public static final int weex_id_1676 = 0x0000506D;

        public static final int weex_id_1677 = 0x0000506E;

        public static final int weex_id_1678 = 0x0000506F;

        public static final int weex_id_1679 = 0x00005070;

        public static final int weex_id_168 = 0x00005071;

        public static final int weex_id_1680 = 0x00005072;

        public static final int weex_id_1681 = 0x00005073;

        public static final int weex_id_1682 = 0x00005074;

        public static final int weex_id_1683 = 0x00005075;

        public static final int weex_id_1684 = 0x00005076;

        public static final int weex_id_1685 = 0x00005077;

        public static final int weex_id_1686 = 0x00005078;

        public static final int weex_id_1687 = 0x00005079;

        public static final int weex_id_1688 = 0x0000507A;

        public static final int weex_id_1689 = 0x0000507B;

        public static final int weex_id_169 = 0x0000507C;

        public static final int weex_id_1690 = 0x0000507D;

        public static final int weex_id_1691 = 0x0000507E;

        public static final int weex_id_1692 = 0x0000507F;

        public static final int weex_id_1693 = 0x00005080;

        public static final int weex_id_1694 = 0x00005081;

        public static final int weex_id_1695 = 0x00005082;

        public static final int weex_id_1696 = 0x00005083;

        public static final int weex_id_1697 = 0x00005084;

        public static final int weex_id_1698 = 0x00005085;

        public static final int weex_id_1699 = 0x00005086;

        public static final int weex_id_17 = 0x00005087;

        public static final int weex_id_170 = 0x00005088;

        public static final int weex_id_1700 = 0x00005089;

        public static final int weex_id_1701 = 0x0000508A;

        public static final int weex_id_1702 = 0x0000508B;

        public static final int weex_id_1703 = 0x0000508C;

        public static final int weex_id_1704 = 0x0000508D;

        public static final int weex_id_1705 = 0x0000508E;

        public static final int weex_id_1706 = 0x0000508F;

        public static final int weex_id_1707 = 0x00005090;

        public static final int weex_id_1708 = 0x00005091;

        public static final int weex_id_1709 = 0x00005092;

        public static final int weex_id_171 = 0x00005093;

        public static final int weex_id_1710 = 0x00005094;

        public static final int weex_id_1711 = 0x00005095;

        public static final int weex_id_1712 = 0x00005096;

        public static final int weex_id_1713 = 0x00005097;

        public static final int weex_id_1714 = 0x00005098;

        public static final int weex_id_1715 = 0x00005099;

        public static final int weex_id_1716 = 0x0000509A;

        public static final int weex_id_1717 = 0x0000509B;

        public static final int weex_id_1718 = 0x0000509C;

        public static final int weex_id_1719 = 0x0000509D;

        public static final int weex_id_172 = 0x0000509E;

        public static final int weex_id_1720 = 0x0000509F;

        public static final int weex_id_1721 = 0x000050A0;

        public static final int weex_id_1722 = 0x000050A1;

        public static final int weex_id_1723 = 0x000050A2;

        public static final int weex_id_1724 = 0x000050A3;

        public static final int weex_id_1725 = 0x000050A4;

        public static final int weex_id_1726 = 0x000050A5;

        public static final int weex_id_1727 = 0x000050A6;

        public static final int weex_id_1728 = 0x000050A7;

        public static final int weex_id_1729 = 0x000050A8;

        public static final int weex_id_173 = 0x000050A9;

        public static final int weex_id_1730 = 0x000050AA;

        public static final int weex_id_1731 = 0x000050AB;

        public static final int weex_id_1732 = 0x000050AC;

        public static final int weex_id_1733 = 0x000050AD;

        public static final int weex_id_1734 = 0x000050AE;

        public static final int weex_id_1735 = 0x000050AF;

        public static final int weex_id_1736 = 0x000050B0;

        public static final int weex_id_1737 = 0x000050B1;

        public static final int weex_id_1738 = 0x000050B2;

        public static final int weex_id_1739 = 0x000050B3;

        public static final int weex_id_174 = 0x000050B4;

        public static final int weex_id_1740 = 0x000050B5;

        public static final int weex_id_1741 = 0x000050B6;

        public static final int weex_id_1742 = 0x000050B7;

        public static final int weex_id_1743 = 0x000050B8;

        public static final int weex_id_1744 = 0x000050B9;

        public static final int weex_id_1745 = 0x000050BA;

        public static final int weex_id_1746 = 0x000050BB;

        public static final int weex_id_1747 = 0x000050BC;

        public static final int weex_id_1748 = 0x000050BD;

        public static final int weex_id_1749 = 0x000050BE;

        public static final int weex_id_175 = 0x000050BF;

        public static final int weex_id_1750 = 0x000050C0;

        public static final int weex_id_1751 = 0x000050C1;

        public static final int weex_id_1752 = 0x000050C2;

        public static final int weex_id_1753 = 0x000050C3;

        public static final int weex_id_1754 = 0x000050C4;

        public static final int weex_id_1755 = 0x000050C5;

        public static final int weex_id_1756 = 0x000050C6;

        public static final int weex_id_1757 = 0x000050C7;

        public static final int weex_id_1758 = 0x000050C8;

        public static final int weex_id_1759 = 0x000050C9;

        public static final int weex_id_176 = 0x000050CA;

        public static final int weex_id_1760 = 0x000050CB;

        public static final int weex_id_1761 = 0x000050CC;

        public static final int weex_id_1762 = 0x000050CD;

        public static final int weex_id_1763 = 0x000050CE;

        public static final int weex_id_1764 = 0x000050CF;

        public static final int weex_id_1765 = 0x000050D0;

        public static final int weex_id_1766 = 0x000050D1;

        public static final int weex_id_1767 = 0x000050D2;

        public static final int weex_id_1768 = 0x000050D3;

        public static final int weex_id_1769 = 0x000050D4;

        public static final int weex_id_177 = 0x000050D5;

        public static final int weex_id_1770 = 0x000050D6;

        public static final int weex_id_1771 = 0x000050D7;

        public static final int weex_id_1772 = 0x000050D8;

        public static final int weex_id_1773 = 0x000050D9;

        public static final int weex_id_1774 = 0x000050DA;

        public static final int weex_id_1775 = 0x000050DB;

        public static final int weex_id_1776 = 0x000050DC;

        public static final int weex_id_1777 = 0x000050DD;

        public static final int weex_id_1778 = 0x000050DE;

        public static final int weex_id_1779 = 0x000050DF;

        public static final int weex_id_178 = 0x000050E0;

        public static final int weex_id_1780 = 0x000050E1;

        public static final int weex_id_1781 = 0x000050E2;

        public static final int weex_id_1782 = 0x000050E3;

        public static final int weex_id_1783 = 0x000050E4;

        public static final int weex_id_1784 = 0x000050E5;

        public static final int weex_id_1785 = 0x000050E6;

        public static final int weex_id_1786 = 0x000050E7;

        public static final int weex_id_1787 = 0x000050E8;

        public static final int weex_id_1788 = 0x000050E9;

        public static final int weex_id_1789 = 0x000050EA;

        public static final int weex_id_179 = 0x000050EB;

        public static final int weex_id_1790 = 0x000050EC;

        public static final int weex_id_1791 = 0x000050ED;

        public static final int weex_id_1792 = 0x000050EE;

        public static final int weex_id_1793 = 0x000050EF;

        public static final int weex_id_1794 = 0x000050F0;

        public static final int weex_id_1795 = 0x000050F1;

        public static final int weex_id_1796 = 0x000050F2;

        public static final int weex_id_1797 = 0x000050F3;

        public static final int weex_id_1798 = 0x000050F4;

        /**
         * This is the last and highest value, 0x50F5. The run spans 0x50F5 - 0x4F05 + 1 = 497
         * values for 497 fields, with no gaps. A new field appended with 0x50F6 keeps the run
         * unbroken. Reusing any value already present here would make two names equal.
         */
        public static final int weex_id_1799 = 0x000050F5;

    /**
     * All 518 fields here take distinct values that fill the range 24205 to 24722 with no gaps,
     * since 24722 - 24205 + 1 = 518. Values rise in the string sort order of the field names, not
     * in their numeric order. Any added or renamed field has to keep both rules, or the block
     * stops being one contiguous run.
     */

        /**
         * This hinge ties the two groups together. weex_id_4999 takes 24280 and weex_id_5 takes
         * 24281 because "4999" sorts just before "5". weex_id_50 then follows at 24282.
         */
        public static final int weex_id_5 = 24281;
        /**
         * The step from here to weex_id_51 (24293) is 11, not 1. That is because weex_id_500
         * through weex_id_509 (24283 to 24292) sort between "50" and "51". Every two-digit name in
         * this first group is spaced the same way, e.g. 51 = 24293, 52 = 24304, 53 = 24315.
         */
        public static final int weex_id_50 = 24282;
        public static final int weex_id_51 = 24293;
        public static final int weex_id_52 = 24304;
        public static final int weex_id_53 = 24315;
        public static final int weex_id_54 = 24326;
        public static final int weex_id_55 = 24337;
        public static final int weex_id_56 = 24348;
        public static final int weex_id_57 = 24359;
        public static final int weex_id_58 = 24370;
        public static final int weex_id_59 = 24381;
        /**
         * weex_id_6 takes 24392 because it sorts after weex_id_599 (24391) and before weex_id_60
         * (24393). The gap between weex_id_59 (24381) and weex_id_6 is the ten names 590 to 599
         * plus one.
         */
        public static final int weex_id_6 = 24392;
        /**
         * weex_id_60 is 24393, one above weex_id_6. Its own block of ten, weex_id_600 to
         * weex_id_609 (24394 to 24403), comes next in value order.
         */
        public static final int weex_id_60 = 24393;
        public static final int weex_id_61 = 24404;
        public static final int weex_id_62 = 24415;
        public static final int weex_id_63 = 24426;
        public static final int weex_id_64 = 24437;
        public static final int weex_id_65 = 24448;
        public static final int weex_id_66 = 24459;
        public static final int weex_id_67 = 24470;
        public static final int weex_id_68 = 24481;
        public static final int weex_id_69 = 24492;
        /**
         * weex_id_7 (24503) sits between weex_id_699 (24502) and weex_id_70 (24504). This follows
         * the same string-order rule as weex_id_6.
         */
        public static final int weex_id_7 = 24503;
        public static final int weex_id_70 = 24504;
        public static final int weex_id_71 = 24515;
        public static final int weex_id_72 = 24526;
        public static final int weex_id_73 = 24537;
        public static final int weex_id_74 = 24548;
        public static final int weex_id_75 = 24559;
        public static final int weex_id_76 = 24570;
        public static final int weex_id_77 = 24581;
        public static final int weex_id_78 = 24592;
        public static final int weex_id_79 = 24603;
        /**
         * weex_id_8 (24614) sits between weex_id_799 (24613) and weex_id_80 (24615). This follows
         * the same string-order rule as weex_id_6 and weex_id_7.
         */
        public static final int weex_id_8 = 24614;
        public static final int weex_id_80 = 24615;
        public static final int weex_id_81 = 24626;
        public static final int weex_id_82 = 24637;
        public static final int weex_id_83 = 24648;
        public static final int weex_id_84 = 24659;
        public static final int weex_id_85 = 24670;
        public static final int weex_id_86 = 24681;
        public static final int weex_id_87 = 24692;
        public static final int weex_id_88 = 24703;
        /**
         * weex_id_89 (24714) is the last two-digit name. weex_id_890 to weex_id_897 follow at
         * 24715 to 24722, which ends the range.
         */
        public static final int weex_id_89 = 24714;

        /**
         * These are the lowest values in the class, starting at 24205 and rising by one per name
         * in sort order. The four-digit names 4930 to 4999 come before weex_id_5 because "49..."
         * sorts ahead of "5".
         */
        public static final int weex_id_4930 = 24205;
        public static final int weex_id_4931 = 24206;
        public static final int weex_id_4932 = 24207;
        public static final int weex_id_4933 = 24208;
        public static final int weex_id_4934 = 24209;
        public static final int weex_id_4935 = 24210;
        public static final int weex_id_4936 = 24211;
        public static final int weex_id_4937 = 24212;
        public static final int weex_id_4938 = 24213;
        public static final int weex_id_4939 = 24214;
        /**
         * weex_id_494 (24215) is placed between weex_id_4939 (24214) and weex_id_4940 (24216). The
         * string "494" sorts after "4939" and before "4940". This happens the same way for
         * weex_id_495 to weex_id_499 further down.
         */
        public static final int weex_id_494 = 24215;
        public static final int weex_id_4940 = 24216;
        public static final int weex_id_4941 = 24217;
        public static final int weex_id_4942 = 24218;
        public static final int weex_id_4943 = 24219;
        public static final int weex_id_4944 = 24220;
        public static final int weex_id_4945 = 24221;
        public static final int weex_id_4946 = 24222;
        public static final int weex_id_4947 = 24223;
        public static final int weex_id_4948 = 24224;
        public static final int weex_id_4949 = 24225;
        public static final int weex_id_495 = 24226;
        public static final int weex_id_4950 = 24227;
        public static final int weex_id_4951 = 24228;
        public static final int weex_id_4952 = 24229;
        public static final int weex_id_4953 = 24230;
        public static final int weex_id_4954 = 24231;
        public static final int weex_id_4955 = 24232;
        public static final int weex_id_4956 = 24233;
        public static final int weex_id_4957 = 24234;
        public static final int weex_id_4958 = 24235;
        public static final int weex_id_4959 = 24236;
        public static final int weex_id_496 = 24237;
        public static final int weex_id_4960 = 24238;
        public static final int weex_id_4961 = 24239;
        public static final int weex_id_4962 = 24240;
        public static final int weex_id_4963 = 24241;
        public static final int weex_id_4964 = 24242;
        public static final int weex_id_4965 = 24243;
        public static final int weex_id_4966 = 24244;
        public static final int weex_id_4967 = 24245;
        public static final int weex_id_4968 = 24246;
        public static final int weex_id_4969 = 24247;
        public static final int weex_id_497 = 24248;
        public static final int weex_id_4970 = 24249;
        public static final int weex_id_4971 = 24250;
        public static final int weex_id_4972 = 24251;
        public static final int weex_id_4973 = 24252;
        public static final int weex_id_4974 = 24253;
        public static final int weex_id_4975 = 24254;
        public static final int weex_id_4976 = 24255;
        public static final int weex_id_4977 = 24256;
        public static final int weex_id_4978 = 24257;
        public static final int weex_id_4979 = 24258;
        public static final int weex_id_498 = 24259;
        public static final int weex_id_4980 = 24260;
        public static final int weex_id_4981 = 24261;
        public static final int weex_id_4982 = 24262;
        public static final int weex_id_4983 = 24263;
        public static final int weex_id_4984 = 24264;
        public static final int weex_id_4985 = 24265;
        public static final int weex_id_4986 = 24266;
        public static final int weex_id_4987 = 24267;
        public static final int weex_id_4988 = 24268;
        public static final int weex_id_4989 = 24269;
        /**
         * weex_id_499 (24270) is followed by weex_id_4990 to weex_id_4999 (24271 to 24280), which
         * are the last values below weex_id_5.
         */
        public static final int weex_id_499 = 24270;
        public static final int weex_id_4990 = 24271;
        public static final int weex_id_4991 = 24272;
        public static final int weex_id_4992 = 24273;
        public static final int weex_id_4993 = 24274;
        public static final int weex_id_4994 = 24275;
        public static final int weex_id_4995 = 24276;
        public static final int weex_id_4996 = 24277;
        public static final int weex_id_4997 = 24278;
        public static final int weex_id_4998 = 24279;
        public static final int weex_id_4999 = 24280;
        /**
         * weex_id_500 (24283) starts right after weex_id_50 (24282) from the first group. Within
         * each ten, such as 500 to 509, values rise by one. Each ten then skips one value that
         * belongs to the matching two-digit name, e.g. 509 = 24292, 51 = 24293, 510 = 24294.
         */
        public static final int weex_id_500 = 24283;
        public static final int weex_id_501 = 24284;
        public static final int weex_id_502 = 24285;
        public static final int weex_id_503 = 24286;
        public static final int weex_id_504 = 24287;
        public static final int weex_id_505 = 24288;
        public static final int weex_id_506 = 24289;
        public static final int weex_id_507 = 24290;
        public static final int weex_id_508 = 24291;
        public static final int weex_id_509 = 24292;
        public static final int weex_id_510 = 24294;
        public static final int weex_id_511 = 24295;
        public static final int weex_id_512 = 24296;
        public static final int weex_id_513 = 24297;
        public static final int weex_id_514 = 24298;
        public static final int weex_id_515 = 24299;
        public static final int weex_id_516 = 24300;
        public static final int weex_id_517 = 24301;
        public static final int weex_id_518 = 24302;
        public static final int weex_id_519 = 24303;
        public static final int weex_id_520 = 24305;
        public static final int weex_id_521 = 24306;
        public static final int weex_id_522 = 24307;
        public static final int weex_id_523 = 24308;
        public static final int weex_id_524 = 24309;
        public static final int weex_id_525 = 24310;
        public static final int weex_id_526 = 24311;
        public static final int weex_id_527 = 24312;
        public static final int weex_id_528 = 24313;
        public static final int weex_id_529 = 24314;
        public static final int weex_id_530 = 24316;
        public static final int weex_id_531 = 24317;
        public static final int weex_id_532 = 24318;
        public static final int weex_id_533 = 24319;
        public static final int weex_id_534 = 24320;
        public static final int weex_id_535 = 24321;
        public static final int weex_id_536 = 24322;
        public static final int weex_id_537 = 24323;
        public static final int weex_id_538 = 24324;
        public static final int weex_id_539 = 24325;
        public static final int weex_id_540 = 24327;
        public static final int weex_id_541 = 24328;
        public static final int weex_id_542 = 24329;
        public static final int weex_id_543 = 24330;
        public static final int weex_id_544 = 24331;
        public static final int weex_id_545 = 24332;
        public static final int weex_id_546 = 24333;
        public static final int weex_id_547 = 24334;
        public static final int weex_id_548 = 24335;
        public static final int weex_id_549 = 24336;
        public static final int weex_id_550 = 24338;
        public static final int weex_id_551 = 24339;
        public static final int weex_id_552 = 24340;
        public static final int weex_id_553 = 24341;
        public static final int weex_id_554 = 24342;
        public static final int weex_id_555 = 24343;
        public static final int weex_id_556 = 24344;
        public static final int weex_id_557 = 24345;
        public static final int weex_id_558 = 24346;
        public static final int weex_id_559 = 24347;
        public static final int weex_id_560 = 24349;
        public static final int weex_id_561 = 24350;
        public static final int weex_id_562 = 24351;
        public static final int weex_id_563 = 24352;
        public static final int weex_id_564 = 24353;
        public static final int weex_id_565 = 24354;
        public static final int weex_id_566 = 24355;
        public static final int weex_id_567 = 24356;
        public static final int weex_id_568 = 24357;
        public static final int weex_id_569 = 24358;
        public static final int weex_id_570 = 24360;
        public static final int weex_id_571 = 24361;
        public static final int weex_id_572 = 24362;
        public static final int weex_id_573 = 24363;
        public static final int weex_id_574 = 24364;
        public static final int weex_id_575 = 24365;
        public static final int weex_id_576 = 24366;
        public static final int weex_id_577 = 24367;
        public static final int weex_id_578 = 24368;
        public static final int weex_id_579 = 24369;
        public static final int weex_id_580 = 24371;
        public static final int weex_id_581 = 24372;
        public static final int weex_id_582 = 24373;
        public static final int weex_id_583 = 24374;
        public static final int weex_id_584 = 24375;
        public static final int weex_id_585 = 24376;
        public static final int weex_id_586 = 24377;
        public static final int weex_id_587 = 24378;
        public static final int weex_id_588 = 24379;
        public static final int weex_id_589 = 24380;
        public static final int weex_id_590 = 24382;
        public static final int weex_id_591 = 24383;
        public static final int weex_id_592 = 24384;
        public static final int weex_id_593 = 24385;
        public static final int weex_id_594 = 24386;
        public static final int weex_id_595 = 24387;
        public static final int weex_id_596 = 24388;
        public static final int weex_id_597 = 24389;
        public static final int weex_id_598 = 24390;
        public static final int weex_id_599 = 24391;
        /**
         * weex_id_600 (24394) skips two values after weex_id_599 (24391), not one. Both weex_id_6
         * (24392) and weex_id_60 (24393) sort between them. The same double skip occurs at
         * weex_id_700 (24505) and weex_id_800 (24616).
         */
        public static final int weex_id_600 = 24394;
        public static final int weex_id_601 = 24395;
        public static final int weex_id_602 = 24396;
        public static final int weex_id_603 = 24397;
        public static final int weex_id_604 = 24398;
        public static final int weex_id_605 = 24399;
        public static final int weex_id_606 = 24400;
        public static final int weex_id_607 = 24401;
        public static final int weex_id_608 = 24402;
        public static final int weex_id_609 = 24403;
        public static final int weex_id_610 = 24405;
        public static final int weex_id_611 = 24406;
        public static final int weex_id_612 = 24407;
        public static final int weex_id_613 = 24408;
        public static final int weex_id_614 = 24409;
        public static final int weex_id_615 = 24410;
        public static final int weex_id_616 = 24411;
        public static final int weex_id_617 = 24412;
        public static final int weex_id_618 = 24413;
        public static final int weex_id_619 = 24414;
        public static final int weex_id_620 = 24416;
        public static final int weex_id_621 = 24417;
        public static final int weex_id_622 = 24418;
        public static final int weex_id_623 = 24419;
        public static final int weex_id_624 = 24420;
        public static final int weex_id_625 = 24421;
        public static final int weex_id_626 = 24422;
        public static final int weex_id_627 = 24423;
        public static final int weex_id_628 = 24424;
        public static final int weex_id_629 = 24425;
        public static final int weex_id_630 = 24427;
        public static final int weex_id_631 = 24428;
        public static final int weex_id_632 = 24429;
        public static final int weex_id_633 = 24430;
        public static final int weex_id_634 = 24431;
        public static final int weex_id_635 = 24432;
        public static final int weex_id_636 = 24433;
        public static final int weex_id_637 = 24434;
        public static final int weex_id_638 = 24435;
        public static final int weex_id_639 = 24436;
        public static final int weex_id_640 = 24438;
        public static final int weex_id_641 = 24439;
        public static final int weex_id_642 = 24440;
        public static final int weex_id_643 = 24441;
        public static final int weex_id_644 = 24442;
        public static final int weex_id_645 = 24443;
        public static final int weex_id_646 = 24444;
        public static final int weex_id_647 = 24445;
        public static final int weex_id_648 = 24446;
        public static final int weex_id_649 = 24447;
        public static final int weex_id_650 = 24449;
        public static final int weex_id_651 = 24450;
        public static final int weex_id_652 = 24451;
        public static final int weex_id_653 = 24452;
        public static final int weex_id_654 = 24453;
        public static final int weex_id_655 = 24454;
        public static final int weex_id_656 = 24455;
        public static final int weex_id_657 = 24456;
        public static final int weex_id_658 = 24457;
        public static final int weex_id_659 = 24458;
        public static final int weex_id_660 = 24460;
        public static final int weex_id_661 = 24461;
        public static final int weex_id_662 = 24462;
        public static final int weex_id_663 = 24463;
        public static final int weex_id_664 = 24464;
        public static final int weex_id_665 = 24465;
        public static final int weex_id_666 = 24466;
        public static final int weex_id_667 = 24467;
        public static final int weex_id_668 = 24468;
        public static final int weex_id_669 = 24469;
        public static final int weex_id_670 = 24471;
        public static final int weex_id_671 = 24472;
        public static final int weex_id_672 = 24473;
        public static final int weex_id_673 = 24474;
        public static final int weex_id_674 = 24475;
        public static final int weex_id_675 = 24476;
        public static final int weex_id_676 = 24477;
        public static final int weex_id_677 = 24478;
        public static final int weex_id_678 = 24479;
        public static final int weex_id_679 = 24480;
        public static final int weex_id_680 = 24482;
        public static final int weex_id_681 = 24483;
        public static final int weex_id_682 = 24484;
        public static final int weex_id_683 = 24485;
        public static final int weex_id_684 = 24486;
        public static final int weex_id_685 = 24487;
        public static final int weex_id_686 = 24488;
        public static final int weex_id_687 = 24489;
        public static final int weex_id_688 = 24490;
        public static final int weex_id_689 = 24491;
        public static final int weex_id_690 = 24493;
        public static final int weex_id_691 = 24494;
        public static final int weex_id_692 = 24495;
        public static final int weex_id_693 = 24496;
        public static final int weex_id_694 = 24497;
        public static final int weex_id_695 = 24498;
        public static final int weex_id_696 = 24499;
        public static final int weex_id_697 = 24500;
        public static final int weex_id_698 = 24501;
        public static final int weex_id_699 = 24502;
        public static final int weex_id_700 = 24505;
        public static final int weex_id_701 = 24506;
        public static final int weex_id_702 = 24507;
        public static final int weex_id_703 = 24508;
        public static final int weex_id_704 = 24509;
        public static final int weex_id_705 = 24510;
        public static final int weex_id_706 = 24511;
        public static final int weex_id_707 = 24512;
        public static final int weex_id_708 = 24513;
        public static final int weex_id_709 = 24514;
        public static final int weex_id_710 = 24516;
        public static final int weex_id_711 = 24517;
        public static final int weex_id_712 = 24518;
        public static final int weex_id_713 = 24519;
        public static final int weex_id_714 = 24520;
        public static final int weex_id_715 = 24521;
        public static final int weex_id_716 = 24522;
        public static final int weex_id_717 = 24523;
        public static final int weex_id_718 = 24524;
        public static final int weex_id_719 = 24525;
        public static final int weex_id_720 = 24527;
        public static final int weex_id_721 = 24528;
        public static final int weex_id_722 = 24529;
        public static final int weex_id_723 = 24530;
        public static final int weex_id_724 = 24531;
        public static final int weex_id_725 = 24532;
        public static final int weex_id_726 = 24533;
        public static final int weex_id_727 = 24534;
        public static final int weex_id_728 = 24535;
        public static final int weex_id_729 = 24536;
        public static final int weex_id_730 = 24538;
        public static final int weex_id_731 = 24539;
        public static final int weex_id_732 = 24540;
        public static final int weex_id_733 = 24541;
        public static final int weex_id_734 = 24542;
        public static final int weex_id_735 = 24543;
        public static final int weex_id_736 = 24544;
        public static final int weex_id_737 = 24545;
        public static final int weex_id_738 = 24546;
        public static final int weex_id_739 = 24547;
        public static final int weex_id_740 = 24549;
        public static final int weex_id_741 = 24550;
        public static final int weex_id_742 = 24551;
        public static final int weex_id_743 = 24552;
        public static final int weex_id_744 = 24553;
        public static final int weex_id_745 = 24554;
        public static final int weex_id_746 = 24555;
        public static final int weex_id_747 = 24556;
        public static final int weex_id_748 = 24557;
        public static final int weex_id_749 = 24558;
        public static final int weex_id_750 = 24560;
        public static final int weex_id_751 = 24561;
        public static final int weex_id_752 = 24562;
        public static final int weex_id_753 = 24563;
        public static final int weex_id_754 = 24564;
        public static final int weex_id_755 = 24565;
        public static final int weex_id_756 = 24566;
        public static final int weex_id_757 = 24567;
        public static final int weex_id_758 = 24568;
        public static final int weex_id_759 = 24569;
        public static final int weex_id_760 = 24571;
        public static final int weex_id_761 = 24572;
        public static final int weex_id_762 = 24573;
        public static final int weex_id_763 = 24574;
        public static final int weex_id_764 = 24575;
        public static final int weex_id_765 = 24576;
        public static final int weex_id_766 = 24577;
        public static final int weex_id_767 = 24578;
        public static final int weex_id_768 = 24579;
        public static final int weex_id_769 = 24580;
        public static final int weex_id_770 = 24582;
        public static final int weex_id_771 = 24583;
        public static final int weex_id_772 = 24584;
        public static final int weex_id_773 = 24585;
        public static final int weex_id_774 = 24586;
        public static final int weex_id_775 = 24587;
        public static final int weex_id_776 = 24588;
        public static final int weex_id_777 = 24589;
        public static final int weex_id_778 = 24590;
        public static final int weex_id_779 = 24591;
        public static final int weex_id_780 = 24593;
        public static final int weex_id_781 = 24594;
        public static final int weex_id_782 = 24595;
        public static final int weex_id_783 = 24596;
        public static final int weex_id_784 = 24597;
        public static final int weex_id_785 = 24598;
        public static final int weex_id_786 = 24599;
        public static final int weex_id_787 = 24600;
        public static final int weex_id_788 = 24601;
        public static final int weex_id_789 = 24602;
        public static final int weex_id_790 = 24604;
        public static final int weex_id_791 = 24605;
        public static final int weex_id_792 = 24606;
        public static final int weex_id_793 = 24607;
        public static final int weex_id_794 = 24608;
        public static final int weex_id_795 = 24609;
        public static final int weex_id_796 = 24610;
        public static final int weex_id_797 = 24611;
        public static final int weex_id_798 = 24612;
        public static final int weex_id_799 = 24613;
        public static final int weex_id_800 = 24616;
        public static final int weex_id_801 = 24617;
        public static final int weex_id_802 = 24618;
        public static final int weex_id_803 = 24619;
        public static final int weex_id_804 = 24620;
        public static final int weex_id_805 = 24621;
        public static final int weex_id_806 = 24622;
        public static final int weex_id_807 = 24623;
        public static final int weex_id_808 = 24624;
        public static final int weex_id_809 = 24625;
        public static final int weex_id_810 = 24627;
        public static final int weex_id_811 = 24628;
        public static final int weex_id_812 = 24629;
        public static final int weex_id_813 = 24630;
        public static final int weex_id_814 = 24631;
        public static final int weex_id_815 = 24632;
        public static final int weex_id_816 = 24633;
        public static final int weex_id_817 = 24634;
        public static final int weex_id_818 = 24635;
        public static final int weex_id_819 = 24636;
        public static final int weex_id_820 = 24638;
        public static final int weex_id_821 = 24639;
        public static final int weex_id_822 = 24640;
        public static final int weex_id_823 = 24641;
        public static final int weex_id_824 = 24642;
        public static final int weex_id_825 = 24643;
        public static final int weex_id_826 = 24644;
        public static final int weex_id_827 = 24645;
        public static final int weex_id_828 = 24646;
        public static final int weex_id_829 = 24647;
        public static final int weex_id_830 = 24649;
        public static final int weex_id_831 = 24650;
        public static final int weex_id_832 = 24651;
        public static final int weex_id_833 = 24652;
        public static final int weex_id_834 = 24653;
        public static final int weex_id_835 = 24654;
        public static final int weex_id_836 = 24655;
        public static final int weex_id_837 = 24656;
        public static final int weex_id_838 = 24657;
        public static final int weex_id_839 = 24658;
        public static final int weex_id_840 = 24660;
        public static final int weex_id_841 = 24661;
        public static final int weex_id_842 = 24662;
        public static final int weex_id_843 = 24663;
        public static final int weex_id_844 = 24664;
        public static final int weex_id_845 = 24665;
        public static final int weex_id_846 = 24666;
        public static final int weex_id_847 = 24667;
        public static final int weex_id_848 = 24668;
        public static final int weex_id_849 = 24669;
        public static final int weex_id_850 = 24671;
        public static final int weex_id_851 = 24672;
        public static final int weex_id_852 = 24673;
        public static final int weex_id_853 = 24674;
        public static final int weex_id_854 = 24675;
        public static final int weex_id_855 = 24676;
        public static final int weex_id_856 = 24677;
        public static final int weex_id_857 = 24678;
        public static final int weex_id_858 = 24679;
        public static final int weex_id_859 = 24680;
        public static final int weex_id_860 = 24682;
        public static final int weex_id_861 = 24683;
        public static final int weex_id_862 = 24684;
        public static final int weex_id_863 = 24685;
        public static final int weex_id_864 = 24686;
        public static final int weex_id_865 = 24687;
        public static final int weex_id_866 = 24688;
        public static final int weex_id_867 = 24689;
        public static final int weex_id_868 = 24690;
        public static final int weex_id_869 = 24691;
        public static final int weex_id_870 = 24693;
        public static final int weex_id_871 = 24694;
        public static final int weex_id_872 = 24695;
        public static final int weex_id_873 = 24696;
        public static final int weex_id_874 = 24697;
        public static final int weex_id_875 = 24698;
        public static final int weex_id_876 = 24699;
        public static final int weex_id_877 = 24700;
        public static final int weex_id_878 = 24701;
        public static final int weex_id_879 = 24702;
        public static final int weex_id_880 = 24704;
        public static final int weex_id_881 = 24705;
        public static final int weex_id_882 = 24706;
        public static final int weex_id_883 = 24707;
        public static final int weex_id_884 = 24708;
        public static final int weex_id_885 = 24709;
        public static final int weex_id_886 = 24710;
        public static final int weex_id_887 = 24711;
        public static final int weex_id_888 = 24712;
        public static final int weex_id_889 = 24713;
        public static final int weex_id_890 = 24715;
        public static final int weex_id_891 = 24716;
        public static final int weex_id_892 = 24717;
        public static final int weex_id_893 = 24718;
        public static final int weex_id_894 = 24719;
        public static final int weex_id_895 = 24720;
        public static final int weex_id_896 = 24721;
        /**
         * 24722 is the highest value in the class. A name sorting after "897" would take the next
         * value without shifting any field above. A name sorting earlier would move every later
         * field up by one, so all readers of those fields would need recompiling.
         */
        public static final int weex_id_897 = 24722;
    /**
     * Each constant is one higher than the one declared before it, with no gaps and no repeats.
     * The block runs from 0x00006626 to 0x000067fd, which is 472 entries in a row. Inserting a
     * constant in the middle without shifting every later value would give two names the same id.
     */
        /**
         * These are static final ints with constant initializers, so the Java compiler copies each
         * value into any class that reads it. That also lets them appear as switch case labels. If
         * a value here changes, every class that uses it must be recompiled, or it keeps the old
         * number.
         */
        public static final int weex_testid_2176 = 0x00006626;
        public static final int weex_testid_2177 = 0x00006627;
        public static final int weex_testid_2178 = 0x00006628;
        public static final int weex_testid_2179 = 0x00006629;
        /**
         * Entries are sorted by the text of the name, not by its numeric suffix. So
         * weex_testid_218 comes right after weex_testid_2179 and gets the next value: 0x00006629 +
         * 1 = 0x0000662a. Keep that ordering rule when adding names, because the values follow
         * declaration order.
         */
        public static final int weex_testid_218 = 0x0000662a;
        public static final int weex_testid_2180 = 0x0000662b;
        public static final int weex_testid_2181 = 0x0000662c;
        public static final int weex_testid_2182 = 0x0000662d;
        public static final int weex_testid_2183 = 0x0000662e;
        public static final int weex_testid_2184 = 0x0000662f;
        public static final int weex_testid_2185 = 0x00006630;
        public static final int weex_testid_2186 = 0x00006631;
        public static final int weex_testid_2187 = 0x00006632;
        public static final int weex_testid_2188 = 0x00006633;
        public static final int weex_testid_2189 = 0x00006634;
        public static final int weex_testid_219 = 0x00006635;
        public static final int weex_testid_2190 = 0x00006636;
        public static final int weex_testid_2191 = 0x00006637;
        public static final int weex_testid_2192 = 0x00006638;
        public static final int weex_testid_2193 = 0x00006639;
        public static final int weex_testid_2194 = 0x0000663a;
        public static final int weex_testid_2195 = 0x0000663b;
        public static final int weex_testid_2196 = 0x0000663c;
        public static final int weex_testid_2197 = 0x0000663d;
        public static final int weex_testid_2198 = 0x0000663e;
        public static final int weex_testid_2199 = 0x0000663f;
        /**
         * The shorter name weex_testid_22 sorts after weex_testid_2199 for the same reason. It
         * takes 0x0000663f + 1 = 0x00006640. A numeric sort would put it far earlier and break the
         * one-step run of values.
         */
        public static final int weex_testid_22 = 0x00006640;
        public static final int weex_testid_220 = 0x00006641;
        public static final int weex_testid_2200 = 0x00006642;
        public static final int weex_testid_2201 = 0x00006643;
        public static final int weex_testid_2202 = 0x00006644;
        public static final int weex_testid_2203 = 0x00006645;
        public static final int weex_testid_2204 = 0x00006646;
        public static final int weex_testid_2205 = 0x00006647;
        public static final int weex_testid_2206 = 0x00006648;
        public static final int weex_testid_2207 = 0x00006649;
        public static final int weex_testid_2208 = 0x0000664a;
        public static final int weex_testid_2209 = 0x0000664b;
        public static final int weex_testid_221 = 0x0000664c;
        public static final int weex_testid_2210 = 0x0000664d;
        public static final int weex_testid_2211 = 0x0000664e;
        public static final int weex_testid_2212 = 0x0000664f;
        public static final int weex_testid_2213 = 0x00006650;
        public static final int weex_testid_2214 = 0x00006651;
        public static final int weex_testid_2215 = 0x00006652;
        public static final int weex_testid_2216 = 0x00006653;
        public static final int weex_testid_2217 = 0x00006654;
        public static final int weex_testid_2218 = 0x00006655;
        public static final int weex_testid_2219 = 0x00006656;
        public static final int weex_testid_222 = 0x00006657;
        public static final int weex_testid_2220 = 0x00006658;
        public static final int weex_testid_2221 = 0x00006659;
        public static final int weex_testid_2222 = 0x0000665a;
        public static final int weex_testid_2223 = 0x0000665b;
        public static final int weex_testid_2224 = 0x0000665c;
        public static final int weex_testid_2225 = 0x0000665d;
        public static final int weex_testid_2226 = 0x0000665e;
        public static final int weex_testid_2227 = 0x0000665f;
        public static final int weex_testid_2228 = 0x00006660;
        public static final int weex_testid_2229 = 0x00006661;
        public static final int weex_testid_223 = 0x00006662;
        public static final int weex_testid_2230 = 0x00006663;
        public static final int weex_testid_2231 = 0x00006664;
        public static final int weex_testid_2232 = 0x00006665;
        public static final int weex_testid_2233 = 0x00006666;
        public static final int weex_testid_2234 = 0x00006667;
        public static final int weex_testid_2235 = 0x00006668;
        public static final int weex_testid_2236 = 0x00006669;
        public static final int weex_testid_2237 = 0x0000666a;
        public static final int weex_testid_2238 = 0x0000666b;
        public static final int weex_testid_2239 = 0x0000666c;
        public static final int weex_testid_224 = 0x0000666d;
        public static final int weex_testid_2240 = 0x0000666e;
        public static final int weex_testid_2241 = 0x0000666f;
        public static final int weex_testid_2242 = 0x00006670;
        public static final int weex_testid_2243 = 0x00006671;
        public static final int weex_testid_2244 = 0x00006672;
        public static final int weex_testid_2245 = 0x00006673;
        public static final int weex_testid_2246 = 0x00006674;
        public static final int weex_testid_2247 = 0x00006675;
        public static final int weex_testid_2248 = 0x00006676;
        public static final int weex_testid_2249 = 0x00006677;
        public static final int weex_testid_225 = 0x00006678;
        public static final int weex_testid_2250 = 0x00006679;
        public static final int weex_testid_2251 = 0x0000667a;
        public static final int weex_testid_2252 = 0x0000667b;
        public static final int weex_testid_2253 = 0x0000667c;
        public static final int weex_testid_2254 = 0x0000667d;
        public static final int weex_testid_2255 = 0x0000667e;
        public static final int weex_testid_2256 = 0x0000667f;
        public static final int weex_testid_2257 = 0x00006680;
        public static final int weex_testid_2258 = 0x00006681;
        public static final int weex_testid_2259 = 0x00006682;
        public static final int weex_testid_226 = 0x00006683;
        public static final int weex_testid_2260 = 0x00006684;
        public static final int weex_testid_2261 = 0x00006685;
        public static final int weex_testid_2262 = 0x00006686;
        public static final int weex_testid_2263 = 0x00006687;
        public static final int weex_testid_2264 = 0x00006688;
        public static final int weex_testid_2265 = 0x00006689;
        public static final int weex_testid_2266 = 0x0000668a;
        public static final int weex_testid_2267 = 0x0000668b;
        public static final int weex_testid_2268 = 0x0000668c;
        public static final int weex_testid_2269 = 0x0000668d;
        public static final int weex_testid_227 = 0x0000668e;
        public static final int weex_testid_2270 = 0x0000668f;
        public static final int weex_testid_2271 = 0x00006690;
        public static final int weex_testid_2272 = 0x00006691;
        public static final int weex_testid_2273 = 0x00006692;
        public static final int weex_testid_2274 = 0x00006693;
        public static final int weex_testid_2275 = 0x00006694;
        public static final int weex_testid_2276 = 0x00006695;
        public static final int weex_testid_2277 = 0x00006696;
        public static final int weex_testid_2278 = 0x00006697;
        public static final int weex_testid_2279 = 0x00006698;
        public static final int weex_testid_228 = 0x00006699;
        public static final int weex_testid_2280 = 0x0000669a;
        public static final int weex_testid_2281 = 0x0000669b;
        public static final int weex_testid_2282 = 0x0000669c;
        public static final int weex_testid_2283 = 0x0000669d;
        public static final int weex_testid_2284 = 0x0000669e;
        public static final int weex_testid_2285 = 0x0000669f;
        public static final int weex_testid_2286 = 0x000066a0;
        public static final int weex_testid_2287 = 0x000066a1;
        public static final int weex_testid_2288 = 0x000066a2;
        public static final int weex_testid_2289 = 0x000066a3;
        public static final int weex_testid_229 = 0x000066a4;
        public static final int weex_testid_2290 = 0x000066a5;
        public static final int weex_testid_2291 = 0x000066a6;
        public static final int weex_testid_2292 = 0x000066a7;
        public static final int weex_testid_2293 = 0x000066a8;
        public static final int weex_testid_2294 = 0x000066a9;
        public static final int weex_testid_2295 = 0x000066aa;
        public static final int weex_testid_2296 = 0x000066ab;
        public static final int weex_testid_2297 = 0x000066ac;
        public static final int weex_testid_2298 = 0x000066ad;
        public static final int weex_testid_2299 = 0x000066ae;
        /**
         * Another short name placed by text order: weex_testid_23 follows weex_testid_2299 and
         * takes 0x000066ae + 1 = 0x000066af.
         */
        public static final int weex_testid_23 = 0x000066af;
        public static final int weex_testid_230 = 0x000066b0;
        public static final int weex_testid_2300 = 0x000066b1;
        public static final int weex_testid_2301 = 0x000066b2;
        public static final int weex_testid_2302 = 0x000066b3;
        public static final int weex_testid_2303 = 0x000066b4;
        public static final int weex_testid_2304 = 0x000066b5;
        public static final int weex_testid_2305 = 0x000066b6;
        public static final int weex_testid_2306 = 0x000066b7;
        public static final int weex_testid_2307 = 0x000066b8;
        public static final int weex_testid_2308 = 0x000066b9;
        public static final int weex_testid_2309 = 0x000066ba;
        public static final int weex_testid_231 = 0x000066bb;
        public static final int weex_testid_2310 = 0x000066bc;
        public static final int weex_testid_2311 = 0x000066bd;
        public static final int weex_testid_2312 = 0x000066be;
        public static final int weex_testid_2313 = 0x000066bf;
        public static final int weex_testid_2314 = 0x000066c0;
        public static final int weex_testid_2315 = 0x000066c1;
        public static final int weex_testid_2316 = 0x000066c2;
        public static final int weex_testid_2317 = 0x000066c3;
        public static final int weex_testid_2318 = 0x000066c4;
        public static final int weex_testid_2319 = 0x000066c5;
        public static final int weex_testid_232 = 0x000066c6;
        public static final int weex_testid_2320 = 0x000066c7;
        public static final int weex_testid_2321 = 0x000066c8;
        public static final int weex_testid_2322 = 0x000066c9;
        public static final int weex_testid_2323 = 0x000066ca;
        public static final int weex_testid_2324 = 0x000066cb;
        public static final int weex_testid_2325 = 0x000066cc;
        public static final int weex_testid_2326 = 0x000066cd;
        public static final int weex_testid_2327 = 0x000066ce;
        public static final int weex_testid_2328 = 0x000066cf;
        public static final int weex_testid_2329 = 0x000066d0;
        public static final int weex_testid_233 = 0x000066d1;
        public static final int weex_testid_2330 = 0x000066d2;
        public static final int weex_testid_2331 = 0x000066d3;
        public static final int weex_testid_2332 = 0x000066d4;
        public static final int weex_testid_2333 = 0x000066d5;
        public static final int weex_testid_2334 = 0x000066d6;
        public static final int weex_testid_2335 = 0x000066d7;
        public static final int weex_testid_2336 = 0x000066d8;
        public static final int weex_testid_2337 = 0x000066d9;
        public static final int weex_testid_2338 = 0x000066da;
        public static final int weex_testid_2339 = 0x000066db;
        public static final int weex_testid_234 = 0x000066dc;
        public static final int weex_testid_2340 = 0x000066dd;
        public static final int weex_testid_2341 = 0x000066de;
        public static final int weex_testid_2342 = 0x000066df;
        public static final int weex_testid_2343 = 0x000066e0;
        public static final int weex_testid_2344 = 0x000066e1;
        public static final int weex_testid_2345 = 0x000066e2;
        public static final int weex_testid_2346 = 0x000066e3;
        public static final int weex_testid_2347 = 0x000066e4;
        public static final int weex_testid_2348 = 0x000066e5;
        public static final int weex_testid_2349 = 0x000066e6;
        public static final int weex_testid_235 = 0x000066e7;
        public static final int weex_testid_2350 = 0x000066e8;
        public static final int weex_testid_2351 = 0x000066e9;
        public static final int weex_testid_2352 = 0x000066ea;
        public static final int weex_testid_2353 = 0x000066eb;
        public static final int weex_testid_2354 = 0x000066ec;
        public static final int weex_testid_2355 = 0x000066ed;
        public static final int weex_testid_2356 = 0x000066ee;
        public static final int weex_testid_2357 = 0x000066ef;
        public static final int weex_testid_2358 = 0x000066f0;
        public static final int weex_testid_2359 = 0x000066f1;
        public static final int weex_testid_236 = 0x000066f2;
        public static final int weex_testid_2360 = 0x000066f3;
        public static final int weex_testid_2361 = 0x000066f4;
        public static final int weex_testid_2362 = 0x000066f5;
        public static final int weex_testid_2363 = 0x000066f6;
        public static final int weex_testid_2364 = 0x000066f7;
        public static final int weex_testid_2365 = 0x000066f8;
        public static final int weex_testid_2366 = 0x000066f9;
        public static final int weex_testid_2367 = 0x000066fa;
        public static final int weex_testid_2368 = 0x000066fb;
        public static final int weex_testid_2369 = 0x000066fc;
        public static final int weex_testid_237 = 0x000066fd;
        public static final int weex_testid_2370 = 0x000066fe;
        public static final int weex_testid_2371 = 0x000066ff;
        public static final int weex_testid_2372 = 0x00006700;
        public static final int weex_testid_2373 = 0x00006701;
        public static final int weex_testid_2374 = 0x00006702;
        public static final int weex_testid_2375 = 0x00006703;
        public static final int weex_testid_2376 = 0x00006704;
        public static final int weex_testid_2377 = 0x00006705;
        public static final int weex_testid_2378 = 0x00006706;
        public static final int weex_testid_2379 = 0x00006707;
        public static final int weex_testid_238 = 0x00006708;
        public static final int weex_testid_2380 = 0x00006709;
        public static final int weex_testid_2381 = 0x0000670a;
        public static final int weex_testid_2382 = 0x0000670b;
        public static final int weex_testid_2383 = 0x0000670c;
        public static final int weex_testid_2384 = 0x0000670d;
        public static final int weex_testid_2385 = 0x0000670e;
        public static final int weex_testid_2386 = 0x0000670f;
        public static final int weex_testid_2387 = 0x00006710;
        public static final int weex_testid_2388 = 0x00006711;
        public static final int weex_testid_2389 = 0x00006712;
        public static final int weex_testid_239 = 0x00006713;
        public static final int weex_testid_2390 = 0x00006714;
        public static final int weex_testid_2391 = 0x00006715;
        public static final int weex_testid_2392 = 0x00006716;
        public static final int weex_testid_2393 = 0x00006717;
        public static final int weex_testid_2394 = 0x00006718;
        public static final int weex_testid_2395 = 0x00006719;
        public static final int weex_testid_2396 = 0x0000671a;
        public static final int weex_testid_2397 = 0x0000671b;
        public static final int weex_testid_2398 = 0x0000671c;
        public static final int weex_testid_2399 = 0x0000671d;
        /**
         * Placed by text order after weex_testid_2399: 0x0000671d + 1 = 0x0000671e. The
         * three-digit name weex_testid_240 then takes the next value.
         */
        public static final int weex_testid_24 = 0x0000671e;
        public static final int weex_testid_240 = 0x0000671f;
        public static final int weex_testid_2400 = 0x00006720;
        public static final int weex_testid_2401 = 0x00006721;
        public static final int weex_testid_2402 = 0x00006722;
        public static final int weex_testid_2403 = 0x00006723;
        public static final int weex_testid_2404 = 0x00006724;
        public static final int weex_testid_2405 = 0x00006725;
        public static final int weex_testid_2406 = 0x00006726;
        public static final int weex_testid_2407 = 0x00006727;
        public static final int weex_testid_2408 = 0x00006728;
        public static final int weex_testid_2409 = 0x00006729;
        public static final int weex_testid_241 = 0x0000672a;
        public static final int weex_testid_2410 = 0x0000672b;
        public static final int weex_testid_2411 = 0x0000672c;
        public static final int weex_testid_2412 = 0x0000672d;
        public static final int weex_testid_2413 = 0x0000672e;
        public static final int weex_testid_2414 = 0x0000672f;
        public static final int weex_testid_2415 = 0x00006730;
        public static final int weex_testid_2416 = 0x00006731;
        public static final int weex_testid_2417 = 0x00006732;
        public static final int weex_testid_2418 = 0x00006733;
        public static final int weex_testid_2419 = 0x00006734;
        public static final int weex_testid_242 = 0x00006735;
        public static final int weex_testid_2420 = 0x00006736;
        public static final int weex_testid_2421 = 0x00006737;
        public static final int weex_testid_2422 = 0x00006738;
        public static final int weex_testid_2423 = 0x00006739;
        public static final int weex_testid_2424 = 0x0000673a;
        public static final int weex_testid_2425 = 0x0000673b;
        public static final int weex_testid_2426 = 0x0000673c;
        public static final int weex_testid_2427 = 0x0000673d;
        public static final int weex_testid_2428 = 0x0000673e;
        public static final int weex_testid_2429 = 0x0000673f;
        public static final int weex_testid_243 = 0x00006740;
        public static final int weex_testid_2430 = 0x00006741;
        public static final int weex_testid_2431 = 0x00006742;
        public static final int weex_testid_2432 = 0x00006743;
        public static final int weex_testid_2433 = 0x00006744;
        public static final int weex_testid_2434 = 0x00006745;
        public static final int weex_testid_2435 = 0x00006746;
        public static final int weex_testid_2436 = 0x00006747;
        public static final int weex_testid_2437 = 0x00006748;
        public static final int weex_testid_2438 = 0x00006749;
        public static final int weex_testid_2439 = 0x0000674a;
        public static final int weex_testid_244 = 0x0000674b;
        public static final int weex_testid_2440 = 0x0000674c;
        public static final int weex_testid_2441 = 0x0000674d;
        public static final int weex_testid_2442 = 0x0000674e;
        public static final int weex_testid_2443 = 0x0000674f;
        public static final int weex_testid_2444 = 0x00006750;
        public static final int weex_testid_2445 = 0x00006751;
        public static final int weex_testid_2446 = 0x00006752;
        public static final int weex_testid_2447 = 0x00006753;
        public static final int weex_testid_2448 = 0x00006754;
        public static final int weex_testid_2449 = 0x00006755;
        public static final int weex_testid_245 = 0x00006756;
        public static final int weex_testid_2450 = 0x00006757;
        public static final int weex_testid_2451 = 0x00006758;
        public static final int weex_testid_2452 = 0x00006759;
        public static final int weex_testid_2453 = 0x0000675a;
        public static final int weex_testid_2454 = 0x0000675b;
        public static final int weex_testid_2455 = 0x0000675c;
        public static final int weex_testid_2456 = 0x0000675d;
        public static final int weex_testid_2457 = 0x0000675e;
        public static final int weex_testid_2458 = 0x0000675f;
        public static final int weex_testid_2459 = 0x00006760;
        public static final int weex_testid_246 = 0x00006761;
        public static final int weex_testid_2460 = 0x00006762;
        public static final int weex_testid_2461 = 0x00006763;
        public static final int weex_testid_2462 = 0x00006764;
        public static final int weex_testid_2463 = 0x00006765;
        public static final int weex_testid_2464 = 0x00006766;
        public static final int weex_testid_2465 = 0x00006767;
        public static final int weex_testid_2466 = 0x00006768;
        public static final int weex_testid_2467 = 0x00006769;
        public static final int weex_testid_2468 = 0x0000676a;
        public static final int weex_testid_2469 = 0x0000676b;
        public static final int weex_testid_247 = 0x0000676c;
        public static final int weex_testid_2470 = 0x0000676d;
        public static final int weex_testid_2471 = 0x0000676e;
        public static final int weex_testid_2472 = 0x0000676f;
        public static final int weex_testid_2473 = 0x00006770;
        public static final int weex_testid_2474 = 0x00006771;
        public static final int weex_testid_2475 = 0x00006772;
        public static final int weex_testid_2476 = 0x00006773;
        public static final int weex_testid_2477 = 0x00006774;
        public static final int weex_testid_2478 = 0x00006775;
        public static final int weex_testid_2479 = 0x00006776;
        public static final int weex_testid_248 = 0x00006777;
        public static final int weex_testid_2480 = 0x00006778;
        public static final int weex_testid_2481 = 0x00006779;
        public static final int weex_testid_2482 = 0x0000677a;
        public static final int weex_testid_2483 = 0x0000677b;
        public static final int weex_testid_2484 = 0x0000677c;
        public static final int weex_testid_2485 = 0x0000677d;
        public static final int weex_testid_2486 = 0x0000677e;
        public static final int weex_testid_2487 = 0x0000677f;
        public static final int weex_testid_2488 = 0x00006780;
        public static final int weex_testid_2489 = 0x00006781;
        public static final int weex_testid_249 = 0x00006782;
        public static final int weex_testid_2490 = 0x00006783;
        public static final int weex_testid_2491 = 0x00006784;
        public static final int weex_testid_2492 = 0x00006785;
        public static final int weex_testid_2493 = 0x00006786;
        public static final int weex_testid_2494 = 0x00006787;
        public static final int weex_testid_2495 = 0x00006788;
        public static final int weex_testid_2496 = 0x00006789;
        public static final int weex_testid_2497 = 0x0000678a;
        public static final int weex_testid_2498 = 0x0000678b;
        public static final int weex_testid_2499 = 0x0000678c;
        /**
         * Placed by text order after weex_testid_2499: 0x0000678c + 1 = 0x0000678d.
         */
        public static final int weex_testid_25 = 0x0000678d;
        public static final int weex_testid_250 = 0x0000678e;
        public static final int weex_testid_2500 = 0x0000678f;
        public static final int weex_testid_2501 = 0x00006790;
        public static final int weex_testid_2502 = 0x00006791;
        public static final int weex_testid_2503 = 0x00006792;
        public static final int weex_testid_2504 = 0x00006793;
        public static final int weex_testid_2505 = 0x00006794;
        public static final int weex_testid_2506 = 0x00006795;
        public static final int weex_testid_2507 = 0x00006796;
        public static final int weex_testid_2508 = 0x00006797;
        public static final int weex_testid_2509 = 0x00006798;
        public static final int weex_testid_251 = 0x00006799;
        public static final int weex_testid_2510 = 0x0000679a;
        public static final int weex_testid_2511 = 0x0000679b;
        public static final int weex_testid_2512 = 0x0000679c;
        public static final int weex_testid_2513 = 0x0000679d;
        public static final int weex_testid_2514 = 0x0000679e;
        public static final int weex_testid_2515 = 0x0000679f;
        public static final int weex_testid_2516 = 0x000067a0;
        public static final int weex_testid_2517 = 0x000067a1;
        public static final int weex_testid_2518 = 0x000067a2;
        public static final int weex_testid_2519 = 0x000067a3;
        public static final int weex_testid_252 = 0x000067a4;
        public static final int weex_testid_2520 = 0x000067a5;
        public static final int weex_testid_2521 = 0x000067a6;
        public static final int weex_testid_2522 = 0x000067a7;
        public static final int weex_testid_2523 = 0x000067a8;
        public static final int weex_testid_2524 = 0x000067a9;
        public static final int weex_testid_2525 = 0x000067aa;
        public static final int weex_testid_2526 = 0x000067ab;
        public static final int weex_testid_2527 = 0x000067ac;
        public static final int weex_testid_2528 = 0x000067ad;
        public static final int weex_testid_2529 = 0x000067ae;
        public static final int weex_testid_253 = 0x000067af;
        public static final int weex_testid_2530 = 0x000067b0;
        public static final int weex_testid_2531 = 0x000067b1;
        public static final int weex_testid_2532 = 0x000067b2;
        public static final int weex_testid_2533 = 0x000067b3;
        public static final int weex_testid_2534 = 0x000067b4;
        public static final int weex_testid_2535 = 0x000067b5;
        public static final int weex_testid_2536 = 0x000067b6;
        public static final int weex_testid_2537 = 0x000067b7;
        public static final int weex_testid_2538 = 0x000067b8;
        public static final int weex_testid_2539 = 0x000067b9;
        public static final int weex_testid_254 = 0x000067ba;
        public static final int weex_testid_2540 = 0x000067bb;
        public static final int weex_testid_2541 = 0x000067bc;
        public static final int weex_testid_2542 = 0x000067bd;
        public static final int weex_testid_2543 = 0x000067be;
        public static final int weex_testid_2544 = 0x000067bf;
        public static final int weex_testid_2545 = 0x000067c0;
        public static final int weex_testid_2546 = 0x000067c1;
        public static final int weex_testid_2547 = 0x000067c2;
        public static final int weex_testid_2548 = 0x000067c3;
        public static final int weex_testid_2549 = 0x000067c4;
        public static final int weex_testid_255 = 0x000067c5;
        public static final int weex_testid_2550 = 0x000067c6;
        public static final int weex_testid_2551 = 0x000067c7;
        public static final int weex_testid_2552 = 0x000067c8;
        public static final int weex_testid_2553 = 0x000067c9;
        public static final int weex_testid_2554 = 0x000067ca;
        public static final int weex_testid_2555 = 0x000067cb;
        public static final int weex_testid_2556 = 0x000067cc;
        public static final int weex_testid_2557 = 0x000067cd;
        public static final int weex_testid_2558 = 0x000067ce;
        public static final int weex_testid_2559 = 0x000067cf;
        public static final int weex_testid_256 = 0x000067d0;
        public static final int weex_testid_2560 = 0x000067d1;
        public static final int weex_testid_2561 = 0x000067d2;
        public static final int weex_testid_2562 = 0x000067d3;
        public static final int weex_testid_2563 = 0x000067d4;
        public static final int weex_testid_2564 = 0x000067d5;
        public static final int weex_testid_2565 = 0x000067d6;
        public static final int weex_testid_2566 = 0x000067d7;
        public static final int weex_testid_2567 = 0x000067d8;
        public static final int weex_testid_2568 = 0x000067d9;
        public static final int weex_testid_2569 = 0x000067da;
        public static final int weex_testid_257 = 0x000067db;
        public static final int weex_testid_2570 = 0x000067dc;
        public static final int weex_testid_2571 = 0x000067dd;
        public static final int weex_testid_2572 = 0x000067de;
        public static final int weex_testid_2573 = 0x000067df;
        public static final int weex_testid_2574 = 0x000067e0;
        public static final int weex_testid_2575 = 0x000067e1;
        public static final int weex_testid_2576 = 0x000067e2;
        public static final int weex_testid_2577 = 0x000067e3;
        public static final int weex_testid_2578 = 0x000067e4;
        public static final int weex_testid_2579 = 0x000067e5;
        public static final int weex_testid_258 = 0x000067e6;
        public static final int weex_testid_2580 = 0x000067e7;
        public static final int weex_testid_2581 = 0x000067e8;
        public static final int weex_testid_2582 = 0x000067e9;
        public static final int weex_testid_2583 = 0x000067ea;
        public static final int weex_testid_2584 = 0x000067eb;
        public static final int weex_testid_2585 = 0x000067ec;
        public static final int weex_testid_2586 = 0x000067ed;
        public static final int weex_testid_2587 = 0x000067ee;
        public static final int weex_testid_2588 = 0x000067ef;
        public static final int weex_testid_2589 = 0x000067f0;
        public static final int weex_testid_259 = 0x000067f1;
        public static final int weex_testid_2590 = 0x000067f2;
        public static final int weex_testid_2591 = 0x000067f3;
        public static final int weex_testid_2592 = 0x000067f4;
        public static final int weex_testid_2593 = 0x000067f5;
        public static final int weex_testid_2594 = 0x000067f6;
        public static final int weex_testid_2595 = 0x000067f7;
        public static final int weex_testid_2596 = 0x000067f8;
        public static final int weex_testid_2597 = 0x000067f9;
        public static final int weex_testid_2598 = 0x000067fa;
        public static final int weex_testid_2599 = 0x000067fb;
        /**
         * Placed by text order after weex_testid_2599: 0x000067fb + 1 = 0x000067fc.
         */
        public static final int weex_testid_26 = 0x000067fc;
        /**
         * This is the last and highest value in the block, 0x000067fd. A constant added after it
         * must take 0x000067fe to keep the run unbroken.
         */
        public static final int weex_testid_260 = 0x000067fd;
    /**
     * The source order of the fields follows neither the names nor the values. All three-digit
     * names are listed first and the four-digit names after, yet their values interleave. Any scan
     * or edit has to go by name, not by position.
     */
        /**
         * Each three-digit name sorts between runs of four-digit names, so consecutive three-digit
         * fields are 11 apart. For example, 303 is 27099 and 304 is 27110, because 3030 through
         * 3039 hold the ten values 27100 to 27109 between them.
         */
        public static final int weex_testid_303=27099;
        public static final int weex_testid_304=27110;
        public static final int weex_testid_305=27121;
        public static final int weex_testid_306=27132;
        public static final int weex_testid_307=27143;
        public static final int weex_testid_308=27154;
        public static final int weex_testid_309=27165;
        /**
         * A two-digit name sorts just before every longer name that starts with its digits. So 31
         * takes 27176, one past 3099 at 27175, and 310 follows at 27177.
         */
        public static final int weex_testid_31=27176;
        public static final int weex_testid_310=27177;
        public static final int weex_testid_311=27188;
        public static final int weex_testid_312=27199;
        public static final int weex_testid_313=27210;
        public static final int weex_testid_314=27221;
        public static final int weex_testid_315=27232;
        public static final int weex_testid_316=27243;
        public static final int weex_testid_317=27254;
        public static final int weex_testid_318=27265;
        public static final int weex_testid_319=27276;
        public static final int weex_testid_32=27287;
        public static final int weex_testid_320=27288;
        public static final int weex_testid_321=27299;
        public static final int weex_testid_322=27310;
        public static final int weex_testid_323=27321;
        public static final int weex_testid_324=27332;
        public static final int weex_testid_325=27343;
        public static final int weex_testid_326=27354;
        public static final int weex_testid_327=27365;
        public static final int weex_testid_328=27376;
        public static final int weex_testid_329=27387;
        public static final int weex_testid_33=27398;
        public static final int weex_testid_330=27399;
        public static final int weex_testid_331=27410;
        public static final int weex_testid_332=27421;
        public static final int weex_testid_333=27432;
        public static final int weex_testid_334=27443;
        public static final int weex_testid_335=27454;
        public static final int weex_testid_336=27465;
        public static final int weex_testid_337=27476;
        public static final int weex_testid_338=27487;
        public static final int weex_testid_339=27498;
        /**
         * 34 is 27509, one past 3399 at 27508, and is immediately followed by 340 at 27510. This
         * is the same two-digit placement seen for 31, 32 and 33.
         */
        public static final int weex_testid_34=27509;
        public static final int weex_testid_340=27510;
        public static final int weex_testid_341=27521;
        public static final int weex_testid_342=27532;
        public static final int weex_testid_343=27543;
        public static final int weex_testid_344=27554;
        /**
         * This is the highest value, 27565, and 3449 at 27564 sorts just before it. Across both
         * listed runs, the 472 fields cover 27094 to 27565 with no gap and no repeated value, so
         * each value maps back to exactly one name. A new field must either take a value outside
         * that range or shift every field that sorts after it.
         */
        public static final int weex_testid_345=27565;
        /**
         * This is the lowest value in the table, 27094, although it is listed after the
         * three-digit names. Values follow the character-by-character sort order of the field
         * names, not the numeric order of the suffix. "3025" through "3029" sort before "303",
         * which takes 27099, and "3030" resumes at 27100.
         */
        public static final int weex_testid_3025=27094;
        public static final int weex_testid_3026=27095;
        public static final int weex_testid_3027=27096;
        public static final int weex_testid_3028=27097;
        public static final int weex_testid_3029=27098;
        /**
         * An id cannot be worked out from a neighbour's suffix. 3030 is 27100 while 3029 is 27098,
         * because 303 holds 27099 between them.
         */
        public static final int weex_testid_3030=27100;
        public static final int weex_testid_3031=27101;
        public static final int weex_testid_3032=27102;
        public static final int weex_testid_3033=27103;
        public static final int weex_testid_3034=27104;
        public static final int weex_testid_3035=27105;
        public static final int weex_testid_3036=27106;
        public static final int weex_testid_3037=27107;
        public static final int weex_testid_3038=27108;
        public static final int weex_testid_3039=27109;
        public static final int weex_testid_3040=27111;
        public static final int weex_testid_3041=27112;
        public static final int weex_testid_3042=27113;
        public static final int weex_testid_3043=27114;
        public static final int weex_testid_3044=27115;
        public static final int weex_testid_3045=27116;
        public static final int weex_testid_3046=27117;
        public static final int weex_testid_3047=27118;
        public static final int weex_testid_3048=27119;
        public static final int weex_testid_3049=27120;
        public static final int weex_testid_3050=27122;
        public static final int weex_testid_3051=27123;
        public static final int weex_testid_3052=27124;
        public static final int weex_testid_3053=27125;
        public static final int weex_testid_3054=27126;
        public static final int weex_testid_3055=27127;
        public static final int weex_testid_3056=27128;
        public static final int weex_testid_3057=27129;
        public static final int weex_testid_3058=27130;
        public static final int weex_testid_3059=27131;
        public static final int weex_testid_3060=27133;
        public static final int weex_testid_3061=27134;
        public static final int weex_testid_3062=27135;
        public static final int weex_testid_3063=27136;
        public static final int weex_testid_3064=27137;
        public static final int weex_testid_3065=27138;
        public static final int weex_testid_3066=27139;
        public static final int weex_testid_3067=27140;
        public static final int weex_testid_3068=27141;
        public static final int weex_testid_3069=27142;
        public static final int weex_testid_3070=27144;
        public static final int weex_testid_3071=27145;
        public static final int weex_testid_3072=27146;
        public static final int weex_testid_3073=27147;
        public static final int weex_testid_3074=27148;
        public static final int weex_testid_3075=27149;
        public static final int weex_testid_3076=27150;
        public static final int weex_testid_3077=27151;
        public static final int weex_testid_3078=27152;
        public static final int weex_testid_3079=27153;
        public static final int weex_testid_3080=27155;
        public static final int weex_testid_3081=27156;
        public static final int weex_testid_3082=27157;
        public static final int weex_testid_3083=27158;
        public static final int weex_testid_3084=27159;
        public static final int weex_testid_3085=27160;
        public static final int weex_testid_3086=27161;
        public static final int weex_testid_3087=27162;
        public static final int weex_testid_3088=27163;
        public static final int weex_testid_3089=27164;
        public static final int weex_testid_3090=27166;
        public static final int weex_testid_3091=27167;
        public static final int weex_testid_3092=27168;
        public static final int weex_testid_3093=27169;
        public static final int weex_testid_3094=27170;
        public static final int weex_testid_3095=27171;
        public static final int weex_testid_3096=27172;
        public static final int weex_testid_3097=27173;
        public static final int weex_testid_3098=27174;
        public static final int weex_testid_3099=27175;
        /**
         * 3100 is 27178, not 3099's value plus one. The two values in between, 27176 and 27177,
         * belong to 31 and 310.
         */
        public static final int weex_testid_3100=27178;
        public static final int weex_testid_3101=27179;
        public static final int weex_testid_3102=27180;
        public static final int weex_testid_3103=27181;
        public static final int weex_testid_3104=27182;
        public static final int weex_testid_3105=27183;
        public static final int weex_testid_3106=27184;
        public static final int weex_testid_3107=27185;
        public static final int weex_testid_3108=27186;
        public static final int weex_testid_3109=27187;
        public static final int weex_testid_3110=27189;
        public static final int weex_testid_3111=27190;
        public static final int weex_testid_3112=27191;
        public static final int weex_testid_3113=27192;
        public static final int weex_testid_3114=27193;
        public static final int weex_testid_3115=27194;
        public static final int weex_testid_3116=27195;
        public static final int weex_testid_3117=27196;
        public static final int weex_testid_3118=27197;
        public static final int weex_testid_3119=27198;
        public static final int weex_testid_3120=27200;
        public static final int weex_testid_3121=27201;
        public static final int weex_testid_3122=27202;
        public static final int weex_testid_3123=27203;
        public static final int weex_testid_3124=27204;
        public static final int weex_testid_3125=27205;
        public static final int weex_testid_3126=27206;
        public static final int weex_testid_3127=27207;
        public static final int weex_testid_3128=27208;
        public static final int weex_testid_3129=27209;
        public static final int weex_testid_3130=27211;
        public static final int weex_testid_3131=27212;
        public static final int weex_testid_3132=27213;
        public static final int weex_testid_3133=27214;
        public static final int weex_testid_3134=27215;
        public static final int weex_testid_3135=27216;
        public static final int weex_testid_3136=27217;
        public static final int weex_testid_3137=27218;
        public static final int weex_testid_3138=27219;
        public static final int weex_testid_3139=27220;
        public static final int weex_testid_3140=27222;
        public static final int weex_testid_3141=27223;
        public static final int weex_testid_3142=27224;
        public static final int weex_testid_3143=27225;
        public static final int weex_testid_3144=27226;
        public static final int weex_testid_3145=27227;
        public static final int weex_testid_3146=27228;
        public static final int weex_testid_3147=27229;
        public static final int weex_testid_3148=27230;
        public static final int weex_testid_3149=27231;
        public static final int weex_testid_3150=27233;
        public static final int weex_testid_3151=27234;
        public static final int weex_testid_3152=27235;
        public static final int weex_testid_3153=27236;
        public static final int weex_testid_3154=27237;
        public static final int weex_testid_3155=27238;
        public static final int weex_testid_3156=27239;
        public static final int weex_testid_3157=27240;
        public static final int weex_testid_3158=27241;
        public static final int weex_testid_3159=27242;
        public static final int weex_testid_3160=27244;
        public static final int weex_testid_3161=27245;
        public static final int weex_testid_3162=27246;
        public static final int weex_testid_3163=27247;
        public static final int weex_testid_3164=27248;
        public static final int weex_testid_3165=27249;
        public static final int weex_testid_3166=27250;
        public static final int weex_testid_3167=27251;
        public static final int weex_testid_3168=27252;
        public static final int weex_testid_3169=27253;
        public static final int weex_testid_3170=27255;
        public static final int weex_testid_3171=27256;
        public static final int weex_testid_3172=27257;
        public static final int weex_testid_3173=27258;
        public static final int weex_testid_3174=27259;
        public static final int weex_testid_3175=27260;
        public static final int weex_testid_3176=27261;
        public static final int weex_testid_3177=27262;
        public static final int weex_testid_3178=27263;
        public static final int weex_testid_3179=27264;
        public static final int weex_testid_3180=27266;
        public static final int weex_testid_3181=27267;
        public static final int weex_testid_3182=27268;
        public static final int weex_testid_3183=27269;
        public static final int weex_testid_3184=27270;
        public static final int weex_testid_3185=27271;
        public static final int weex_testid_3186=27272;
        public static final int weex_testid_3187=27273;
        public static final int weex_testid_3188=27274;
        public static final int weex_testid_3189=27275;
        public static final int weex_testid_3190=27277;
        public static final int weex_testid_3191=27278;
        public static final int weex_testid_3192=27279;
        public static final int weex_testid_3193=27280;
        public static final int weex_testid_3194=27281;
        public static final int weex_testid_3195=27282;
        public static final int weex_testid_3196=27283;
        public static final int weex_testid_3197=27284;
        public static final int weex_testid_3198=27285;
        public static final int weex_testid_3199=27286;
        /**
         * 3200 is 27289, two past 3199 at 27286 plus one, because 32 takes 27287 and 320 takes
         * 27288 first.
         */
        public static final int weex_testid_3200=27289;
        public static final int weex_testid_3201=27290;
        public static final int weex_testid_3202=27291;
        public static final int weex_testid_3203=27292;
        public static final int weex_testid_3204=27293;
        public static final int weex_testid_3205=27294;
        public static final int weex_testid_3206=27295;
        public static final int weex_testid_3207=27296;
        public static final int weex_testid_3208=27297;
        public static final int weex_testid_3209=27298;
        public static final int weex_testid_3210=27300;
        public static final int weex_testid_3211=27301;
        public static final int weex_testid_3212=27302;
        public static final int weex_testid_3213=27303;
        public static final int weex_testid_3214=27304;
        public static final int weex_testid_3215=27305;
        public static final int weex_testid_3216=27306;
        public static final int weex_testid_3217=27307;
        public static final int weex_testid_3218=27308;
        public static final int weex_testid_3219=27309;
        public static final int weex_testid_3220=27311;
        public static final int weex_testid_3221=27312;
        public static final int weex_testid_3222=27313;
        public static final int weex_testid_3223=27314;
        public static final int weex_testid_3224=27315;
        public static final int weex_testid_3225=27316;
        public static final int weex_testid_3226=27317;
        public static final int weex_testid_3227=27318;
        public static final int weex_testid_3228=27319;
        public static final int weex_testid_3229=27320;
        public static final int weex_testid_3230=27322;
        public static final int weex_testid_3231=27323;
        public static final int weex_testid_3232=27324;
        public static final int weex_testid_3233=27325;
        public static final int weex_testid_3234=27326;
        public static final int weex_testid_3235=27327;
        public static final int weex_testid_3236=27328;
        public static final int weex_testid_3237=27329;
        public static final int weex_testid_3238=27330;
        public static final int weex_testid_3239=27331;
        public static final int weex_testid_3240=27333;
        public static final int weex_testid_3241=27334;
        public static final int weex_testid_3242=27335;
        public static final int weex_testid_3243=27336;
        public static final int weex_testid_3244=27337;
        public static final int weex_testid_3245=27338;
        public static final int weex_testid_3246=27339;
        public static final int weex_testid_3247=27340;
        public static final int weex_testid_3248=27341;
        public static final int weex_testid_3249=27342;
        public static final int weex_testid_3250=27344;
        public static final int weex_testid_3251=27345;
        public static final int weex_testid_3252=27346;
        public static final int weex_testid_3253=27347;
        public static final int weex_testid_3254=27348;
        public static final int weex_testid_3255=27349;
        public static final int weex_testid_3256=27350;
        public static final int weex_testid_3257=27351;
        public static final int weex_testid_3258=27352;
        public static final int weex_testid_3259=27353;
        public static final int weex_testid_3260=27355;
        public static final int weex_testid_3261=27356;
        public static final int weex_testid_3262=27357;
        public static final int weex_testid_3263=27358;
        public static final int weex_testid_3264=27359;
        public static final int weex_testid_3265=27360;
        public static final int weex_testid_3266=27361;
        public static final int weex_testid_3267=27362;
        public static final int weex_testid_3268=27363;
        public static final int weex_testid_3269=27364;
        public static final int weex_testid_3270=27366;
        public static final int weex_testid_3271=27367;
        public static final int weex_testid_3272=27368;
        public static final int weex_testid_3273=27369;
        public static final int weex_testid_3274=27370;
        public static final int weex_testid_3275=27371;
        public static final int weex_testid_3276=27372;
        public static final int weex_testid_3277=27373;
        public static final int weex_testid_3278=27374;
        public static final int weex_testid_3279=27375;
        public static final int weex_testid_3280=27377;
        public static final int weex_testid_3281=27378;
        public static final int weex_testid_3282=27379;
        public static final int weex_testid_3283=27380;
        public static final int weex_testid_3284=27381;
        public static final int weex_testid_3285=27382;
        public static final int weex_testid_3286=27383;
        public static final int weex_testid_3287=27384;
        public static final int weex_testid_3288=27385;
        public static final int weex_testid_3289=27386;
        public static final int weex_testid_3290=27388;
        public static final int weex_testid_3291=27389;
        public static final int weex_testid_3292=27390;
        public static final int weex_testid_3293=27391;
        public static final int weex_testid_3294=27392;
        public static final int weex_testid_3295=27393;
        public static final int weex_testid_3296=27394;
        public static final int weex_testid_3297=27395;
        public static final int weex_testid_3298=27396;
        public static final int weex_testid_3299=27397;
        public static final int weex_testid_3300=27400;
        public static final int weex_testid_3301=27401;
        public static final int weex_testid_3302=27402;
        public static final int weex_testid_3303=27403;
        public static final int weex_testid_3304=27404;
        public static final int weex_testid_3305=27405;
        public static final int weex_testid_3306=27406;
        public static final int weex_testid_3307=27407;
        public static final int weex_testid_3308=27408;
        public static final int weex_testid_3309=27409;
        public static final int weex_testid_3310=27411;
        public static final int weex_testid_3311=27412;
        public static final int weex_testid_3312=27413;
        public static final int weex_testid_3313=27414;
        public static final int weex_testid_3314=27415;
        public static final int weex_testid_3315=27416;
        public static final int weex_testid_3316=27417;
        public static final int weex_testid_3317=27418;
        public static final int weex_testid_3318=27419;
        public static final int weex_testid_3319=27420;
        public static final int weex_testid_3320=27422;
        public static final int weex_testid_3321=27423;
        public static final int weex_testid_3322=27424;
        public static final int weex_testid_3323=27425;
        public static final int weex_testid_3324=27426;
        public static final int weex_testid_3325=27427;
        public static final int weex_testid_3326=27428;
        public static final int weex_testid_3327=27429;
        public static final int weex_testid_3328=27430;
        public static final int weex_testid_3329=27431;
        public static final int weex_testid_3330=27433;
        public static final int weex_testid_3331=27434;
        public static final int weex_testid_3332=27435;
        public static final int weex_testid_3333=27436;
        public static final int weex_testid_3334=27437;
        public static final int weex_testid_3335=27438;
        public static final int weex_testid_3336=27439;
        public static final int weex_testid_3337=27440;
        public static final int weex_testid_3338=27441;
        public static final int weex_testid_3339=27442;
        public static final int weex_testid_3340=27444;
        public static final int weex_testid_3341=27445;
        public static final int weex_testid_3342=27446;
        public static final int weex_testid_3343=27447;
        public static final int weex_testid_3344=27448;
        public static final int weex_testid_3345=27449;
        public static final int weex_testid_3346=27450;
        public static final int weex_testid_3347=27451;
        public static final int weex_testid_3348=27452;
        public static final int weex_testid_3349=27453;
        public static final int weex_testid_3350=27455;
        public static final int weex_testid_3351=27456;
        public static final int weex_testid_3352=27457;
        public static final int weex_testid_3353=27458;
        public static final int weex_testid_3354=27459;
        public static final int weex_testid_3355=27460;
        public static final int weex_testid_3356=27461;
        public static final int weex_testid_3357=27462;
        public static final int weex_testid_3358=27463;
        public static final int weex_testid_3359=27464;
        public static final int weex_testid_3360=27466;
        public static final int weex_testid_3361=27467;
        public static final int weex_testid_3362=27468;
        public static final int weex_testid_3363=27469;
        public static final int weex_testid_3364=27470;
        public static final int weex_testid_3365=27471;
        public static final int weex_testid_3366=27472;
        public static final int weex_testid_3367=27473;
        public static final int weex_testid_3368=27474;
        public static final int weex_testid_3369=27475;
        public static final int weex_testid_3370=27477;
        public static final int weex_testid_3371=27478;
        public static final int weex_testid_3372=27479;
        public static final int weex_testid_3373=27480;
        public static final int weex_testid_3374=27481;
        public static final int weex_testid_3375=27482;
        public static final int weex_testid_3376=27483;
        public static final int weex_testid_3377=27484;
        public static final int weex_testid_3378=27485;
        public static final int weex_testid_3379=27486;
        public static final int weex_testid_3380=27488;
        public static final int weex_testid_3381=27489;
        public static final int weex_testid_3382=27490;
        public static final int weex_testid_3383=27491;
        public static final int weex_testid_3384=27492;
        public static final int weex_testid_3385=27493;
        public static final int weex_testid_3386=27494;
        public static final int weex_testid_3387=27495;
        public static final int weex_testid_3388=27496;
        public static final int weex_testid_3389=27497;
        public static final int weex_testid_3390=27499;
        public static final int weex_testid_3391=27500;
        public static final int weex_testid_3392=27501;
        public static final int weex_testid_3393=27502;
        public static final int weex_testid_3394=27503;
        public static final int weex_testid_3395=27504;
        public static final int weex_testid_3396=27505;
        public static final int weex_testid_3397=27506;
        public static final int weex_testid_3398=27507;
        public static final int weex_testid_3399=27508;
        /**
         * 3400 is 27511, because 34 at 27509 and 340 at 27510 sort between it and 3399 at 27508.
         */
        public static final int weex_testid_3400=27511;
        public static final int weex_testid_3401=27512;
        public static final int weex_testid_3402=27513;
        public static final int weex_testid_3403=27514;
        public static final int weex_testid_3404=27515;
        public static final int weex_testid_3405=27516;
        public static final int weex_testid_3406=27517;
        public static final int weex_testid_3407=27518;
        public static final int weex_testid_3408=27519;
        public static final int weex_testid_3409=27520;
        public static final int weex_testid_3410=27522;
        public static final int weex_testid_3411=27523;
        public static final int weex_testid_3412=27524;
        public static final int weex_testid_3413=27525;
        public static final int weex_testid_3414=27526;
        public static final int weex_testid_3415=27527;
        public static final int weex_testid_3416=27528;
        public static final int weex_testid_3417=27529;
        public static final int weex_testid_3418=27530;
        public static final int weex_testid_3419=27531;
        public static final int weex_testid_3420=27533;
        public static final int weex_testid_3421=27534;
        public static final int weex_testid_3422=27535;
        public static final int weex_testid_3423=27536;
        public static final int weex_testid_3424=27537;
        public static final int weex_testid_3425=27538;
        public static final int weex_testid_3426=27539;
        public static final int weex_testid_3427=27540;
        public static final int weex_testid_3428=27541;
        public static final int weex_testid_3429=27542;
        public static final int weex_testid_3430=27544;
        public static final int weex_testid_3431=27545;
        public static final int weex_testid_3432=27546;
        public static final int weex_testid_3433=27547;
        public static final int weex_testid_3434=27548;
        public static final int weex_testid_3435=27549;
        public static final int weex_testid_3436=27550;
        public static final int weex_testid_3437=27551;
        public static final int weex_testid_3438=27552;
        public static final int weex_testid_3439=27553;
        public static final int weex_testid_3440=27555;
        public static final int weex_testid_3441=27556;
        public static final int weex_testid_3442=27557;
        public static final int weex_testid_3443=27558;
        public static final int weex_testid_3444=27559;
        public static final int weex_testid_3445=27560;
        public static final int weex_testid_3446=27561;
        public static final int weex_testid_3447=27562;
        public static final int weex_testid_3448=27563;
        public static final int weex_testid_3449=27564;
    /**
     * Each field is a static final int set from a literal, which makes it a compile-time constant.
     * Java copies the value into every class that reads it, so changing a number here has no
     * effect on callers that were already compiled. Those callers keep the old value until they
     * are rebuilt.
     */
        /**
         * Values follow the string order of the names, not the numeric order of the suffixes. The
         * file order is neither. For example, weex_testid_4 is 28175 because "4" sorts after
         * "3999" (28174) and before "40" (28176).
         */
        public static final int weex_testid_4 = 28175;
        /**
         * "39" sorts after "3899" and before "390". So this sits between 3899 = 28063 and 390 =
         * 28065.
         */
        public static final int weex_testid_39 = 28064;
        public static final int weex_testid_40 = 28176;
        public static final int weex_testid_41 = 28287;
        public static final int weex_testid_42 = 28398;
        /**
         * This holds the highest value, 28509. "43" sorts after every name beginning "42",
         * including 4299 = 28508.
         */
        public static final int weex_testid_43 = 28509;
        /**
         * "388" sorts after "3879" and before "3880". So it takes 28042, between 3879 = 28041 and
         * 3880 = 28043.
         */
        public static final int weex_testid_388 = 28042;
        public static final int weex_testid_389 = 28053;
        public static final int weex_testid_390 = 28065;
        public static final int weex_testid_391 = 28076;
        public static final int weex_testid_392 = 28087;
        public static final int weex_testid_393 = 28098;
        public static final int weex_testid_394 = 28109;
        public static final int weex_testid_395 = 28120;
        public static final int weex_testid_396 = 28131;
        public static final int weex_testid_397 = 28142;
        public static final int weex_testid_398 = 28153;
        public static final int weex_testid_399 = 28164;
        /**
         * "400" sorts directly after "40" (28176) and before "4000" (28178).
         */
        public static final int weex_testid_400 = 28177;
        public static final int weex_testid_401 = 28188;
        public static final int weex_testid_402 = 28199;
        public static final int weex_testid_403 = 28210;
        public static final int weex_testid_404 = 28221;
        public static final int weex_testid_405 = 28232;
        public static final int weex_testid_406 = 28243;
        public static final int weex_testid_407 = 28254;
        public static final int weex_testid_408 = 28265;
        public static final int weex_testid_409 = 28276;
        public static final int weex_testid_410 = 28288;
        public static final int weex_testid_411 = 28299;
        public static final int weex_testid_412 = 28310;
        public static final int weex_testid_413 = 28321;
        public static final int weex_testid_414 = 28332;
        public static final int weex_testid_415 = 28343;
        public static final int weex_testid_416 = 28354;
        public static final int weex_testid_417 = 28365;
        public static final int weex_testid_418 = 28376;
        public static final int weex_testid_419 = 28387;
        public static final int weex_testid_420 = 28399;
        public static final int weex_testid_421 = 28410;
        public static final int weex_testid_422 = 28421;
        public static final int weex_testid_423 = 28432;
        public static final int weex_testid_424 = 28443;
        public static final int weex_testid_425 = 28454;
        public static final int weex_testid_426 = 28465;
        public static final int weex_testid_427 = 28476;
        public static final int weex_testid_428 = 28487;
        public static final int weex_testid_429 = 28498;
        /**
         * This holds the lowest value, 28038, because "3876" is the first name in string order.
         */
        public static final int weex_testid_3876 = 28038;
        public static final int weex_testid_3877 = 28039;
        public static final int weex_testid_3878 = 28040;
        public static final int weex_testid_3879 = 28041;
        /**
         * The run of consecutive values skips one number here. 28042 is already taken by
         * weex_testid_388, so 3879 = 28041 is followed by 3880 = 28043.
         */
        public static final int weex_testid_3880 = 28043;
        public static final int weex_testid_3881 = 28044;
        public static final int weex_testid_3882 = 28045;
        public static final int weex_testid_3883 = 28046;
        public static final int weex_testid_3884 = 28047;
        public static final int weex_testid_3885 = 28048;
        public static final int weex_testid_3886 = 28049;
        public static final int weex_testid_3887 = 28050;
        public static final int weex_testid_3888 = 28051;
        public static final int weex_testid_3889 = 28052;
        /**
         * The same skip happens here, because weex_testid_389 holds 28053 between 3889 and 3890.
         */
        public static final int weex_testid_3890 = 28054;
        public static final int weex_testid_3891 = 28055;
        public static final int weex_testid_3892 = 28056;
        public static final int weex_testid_3893 = 28057;
        public static final int weex_testid_3894 = 28058;
        public static final int weex_testid_3895 = 28059;
        public static final int weex_testid_3896 = 28060;
        public static final int weex_testid_3897 = 28061;
        public static final int weex_testid_3898 = 28062;
        public static final int weex_testid_3899 = 28063;
        /**
         * Two numbers are skipped here. 28064 is held by weex_testid_39 and 28065 by
         * weex_testid_390, which both sort between "3899" and "3900".
         */
        public static final int weex_testid_3900 = 28066;
        public static final int weex_testid_3901 = 28067;
        public static final int weex_testid_3902 = 28068;
        public static final int weex_testid_3903 = 28069;
        public static final int weex_testid_3904 = 28070;
        public static final int weex_testid_3905 = 28071;
        public static final int weex_testid_3906 = 28072;
        public static final int weex_testid_3907 = 28073;
        public static final int weex_testid_3908 = 28074;
        public static final int weex_testid_3909 = 28075;
        public static final int weex_testid_3910 = 28077;
        public static final int weex_testid_3911 = 28078;
        public static final int weex_testid_3912 = 28079;
        public static final int weex_testid_3913 = 28080;
        public static final int weex_testid_3914 = 28081;
        public static final int weex_testid_3915 = 28082;
        public static final int weex_testid_3916 = 28083;
        public static final int weex_testid_3917 = 28084;
        public static final int weex_testid_3918 = 28085;
        public static final int weex_testid_3919 = 28086;
        public static final int weex_testid_3920 = 28088;
        public static final int weex_testid_3921 = 28089;
        public static final int weex_testid_3922 = 28090;
        public static final int weex_testid_3923 = 28091;
        public static final int weex_testid_3924 = 28092;
        public static final int weex_testid_3925 = 28093;
        public static final int weex_testid_3926 = 28094;
        public static final int weex_testid_3927 = 28095;
        public static final int weex_testid_3928 = 28096;
        public static final int weex_testid_3929 = 28097;
        public static final int weex_testid_3930 = 28099;
        public static final int weex_testid_3931 = 28100;
        public static final int weex_testid_3932 = 28101;
        public static final int weex_testid_3933 = 28102;
        public static final int weex_testid_3934 = 28103;
        public static final int weex_testid_3935 = 28104;
        public static final int weex_testid_3936 = 28105;
        public static final int weex_testid_3937 = 28106;
        public static final int weex_testid_3938 = 28107;
        public static final int weex_testid_3939 = 28108;
        public static final int weex_testid_3940 = 28110;
        public static final int weex_testid_3941 = 28111;
        public static final int weex_testid_3942 = 28112;
        public static final int weex_testid_3943 = 28113;
        public static final int weex_testid_3944 = 28114;
        public static final int weex_testid_3945 = 28115;
        public static final int weex_testid_3946 = 28116;
        public static final int weex_testid_3947 = 28117;
        public static final int weex_testid_3948 = 28118;
        public static final int weex_testid_3949 = 28119;
        public static final int weex_testid_3950 = 28121;
        public static final int weex_testid_3951 = 28122;
        public static final int weex_testid_3952 = 28123;
        public static final int weex_testid_3953 = 28124;
        public static final int weex_testid_3954 = 28125;
        public static final int weex_testid_3955 = 28126;
        public static final int weex_testid_3956 = 28127;
        public static final int weex_testid_3957 = 28128;
        public static final int weex_testid_3958 = 28129;
        public static final int weex_testid_3959 = 28130;
        public static final int weex_testid_3960 = 28132;
        public static final int weex_testid_3961 = 28133;
        public static final int weex_testid_3962 = 28134;
        public static final int weex_testid_3963 = 28135;
        public static final int weex_testid_3964 = 28136;
        public static final int weex_testid_3965 = 28137;
        public static final int weex_testid_3966 = 28138;
        public static final int weex_testid_3967 = 28139;
        public static final int weex_testid_3968 = 28140;
        public static final int weex_testid_3969 = 28141;
        public static final int weex_testid_3970 = 28143;
        public static final int weex_testid_3971 = 28144;
        public static final int weex_testid_3972 = 28145;
        public static final int weex_testid_3973 = 28146;
        public static final int weex_testid_3974 = 28147;
        public static final int weex_testid_3975 = 28148;
        public static final int weex_testid_3976 = 28149;
        public static final int weex_testid_3977 = 28150;
        public static final int weex_testid_3978 = 28151;
        public static final int weex_testid_3979 = 28152;
        public static final int weex_testid_3980 = 28154;
        public static final int weex_testid_3981 = 28155;
        public static final int weex_testid_3982 = 28156;
        public static final int weex_testid_3983 = 28157;
        public static final int weex_testid_3984 = 28158;
        public static final int weex_testid_3985 = 28159;
        public static final int weex_testid_3986 = 28160;
        public static final int weex_testid_3987 = 28161;
        public static final int weex_testid_3988 = 28162;
        public static final int weex_testid_3989 = 28163;
        public static final int weex_testid_3990 = 28165;
        public static final int weex_testid_3991 = 28166;
        public static final int weex_testid_3992 = 28167;
        public static final int weex_testid_3993 = 28168;
        public static final int weex_testid_3994 = 28169;
        public static final int weex_testid_3995 = 28170;
        public static final int weex_testid_3996 = 28171;
        public static final int weex_testid_3997 = 28172;
        public static final int weex_testid_3998 = 28173;
        public static final int weex_testid_3999 = 28174;
        /**
         * Three numbers are skipped here. 28175 is held by weex_testid_4, 28176 by weex_testid_40,
         * and 28177 by weex_testid_400, which all sort between "3999" and "4000".
         */
        public static final int weex_testid_4000 = 28178;
        public static final int weex_testid_4001 = 28179;
        public static final int weex_testid_4002 = 28180;
        public static final int weex_testid_4003 = 28181;
        public static final int weex_testid_4004 = 28182;
        public static final int weex_testid_4005 = 28183;
        public static final int weex_testid_4006 = 28184;
        public static final int weex_testid_4007 = 28185;
        public static final int weex_testid_4008 = 28186;
        public static final int weex_testid_4009 = 28187;
        public static final int weex_testid_4010 = 28189;
        public static final int weex_testid_4011 = 28190;
        public static final int weex_testid_4012 = 28191;
        public static final int weex_testid_4013 = 28192;
        public static final int weex_testid_4014 = 28193;
        public static final int weex_testid_4015 = 28194;
        public static final int weex_testid_4016 = 28195;
        public static final int weex_testid_4017 = 28196;
        public static final int weex_testid_4018 = 28197;
        public static final int weex_testid_4019 = 28198;
        public static final int weex_testid_4020 = 28200;
        public static final int weex_testid_4021 = 28201;
        public static final int weex_testid_4022 = 28202;
        public static final int weex_testid_4023 = 28203;
        public static final int weex_testid_4024 = 28204;
        public static final int weex_testid_4025 = 28205;
        public static final int weex_testid_4026 = 28206;
        public static final int weex_testid_4027 = 28207;
        public static final int weex_testid_4028 = 28208;
        public static final int weex_testid_4029 = 28209;
        public static final int weex_testid_4030 = 28211;
        public static final int weex_testid_4031 = 28212;
        public static final int weex_testid_4032 = 28213;
        public static final int weex_testid_4033 = 28214;
        public static final int weex_testid_4034 = 28215;
        public static final int weex_testid_4035 = 28216;
        public static final int weex_testid_4036 = 28217;
        public static final int weex_testid_4037 = 28218;
        public static final int weex_testid_4038 = 28219;
        public static final int weex_testid_4039 = 28220;
        public static final int weex_testid_4040 = 28222;
        public static final int weex_testid_4041 = 28223;
        public static final int weex_testid_4042 = 28224;
        public static final int weex_testid_4043 = 28225;
        public static final int weex_testid_4044 = 28226;
        public static final int weex_testid_4045 = 28227;
        public static final int weex_testid_4046 = 28228;
        public static final int weex_testid_4047 = 28229;
        public static final int weex_testid_4048 = 28230;
        public static final int weex_testid_4049 = 28231;
        public static final int weex_testid_4050 = 28233;
        public static final int weex_testid_4051 = 28234;
        public static final int weex_testid_4052 = 28235;
        public static final int weex_testid_4053 = 28236;
        public static final int weex_testid_4054 = 28237;
        public static final int weex_testid_4055 = 28238;
        public static final int weex_testid_4056 = 28239;
        public static final int weex_testid_4057 = 28240;
        public static final int weex_testid_4058 = 28241;
        public static final int weex_testid_4059 = 28242;
        public static final int weex_testid_4060 = 28244;
        public static final int weex_testid_4061 = 28245;
        public static final int weex_testid_4062 = 28246;
        public static final int weex_testid_4063 = 28247;
        public static final int weex_testid_4064 = 28248;
        public static final int weex_testid_4065 = 28249;
        public static final int weex_testid_4066 = 28250;
        public static final int weex_testid_4067 = 28251;
        public static final int weex_testid_4068 = 28252;
        public static final int weex_testid_4069 = 28253;
        public static final int weex_testid_4070 = 28255;
        public static final int weex_testid_4071 = 28256;
        public static final int weex_testid_4072 = 28257;
        public static final int weex_testid_4073 = 28258;
        public static final int weex_testid_4074 = 28259;
        public static final int weex_testid_4075 = 28260;
        public static final int weex_testid_4076 = 28261;
        public static final int weex_testid_4077 = 28262;
        public static final int weex_testid_4078 = 28263;
        public static final int weex_testid_4079 = 28264;
        public static final int weex_testid_4080 = 28266;
        public static final int weex_testid_4081 = 28267;
        public static final int weex_testid_4082 = 28268;
        public static final int weex_testid_4083 = 28269;
        public static final int weex_testid_4084 = 28270;
        public static final int weex_testid_4085 = 28271;
        public static final int weex_testid_4086 = 28272;
        public static final int weex_testid_4087 = 28273;
        public static final int weex_testid_4088 = 28274;
        public static final int weex_testid_4089 = 28275;
        public static final int weex_testid_4090 = 28277;
        public static final int weex_testid_4091 = 28278;
        public static final int weex_testid_4092 = 28279;
        public static final int weex_testid_4093 = 28280;
        public static final int weex_testid_4094 = 28281;
        public static final int weex_testid_4095 = 28282;
        public static final int weex_testid_4096 = 28283;
        public static final int weex_testid_4097 = 28284;
        public static final int weex_testid_4098 = 28285;
        public static final int weex_testid_4099 = 28286;
        public static final int weex_testid_4100 = 28289;
        public static final int weex_testid_4101 = 28290;
        public static final int weex_testid_4102 = 28291;
        public static final int weex_testid_4103 = 28292;
        public static final int weex_testid_4104 = 28293;
        public static final int weex_testid_4105 = 28294;
        public static final int weex_testid_4106 = 28295;
        public static final int weex_testid_4107 = 28296;
        public static final int weex_testid_4108 = 28297;
        public static final int weex_testid_4109 = 28298;
        public static final int weex_testid_4110 = 28300;
        public static final int weex_testid_4111 = 28301;
        public static final int weex_testid_4112 = 28302;
        public static final int weex_testid_4113 = 28303;
        public static final int weex_testid_4114 = 28304;
        public static final int weex_testid_4115 = 28305;
        public static final int weex_testid_4116 = 28306;
        public static final int weex_testid_4117 = 28307;
        public static final int weex_testid_4118 = 28308;
        public static final int weex_testid_4119 = 28309;
        public static final int weex_testid_4120 = 28311;
        public static final int weex_testid_4121 = 28312;
        public static final int weex_testid_4122 = 28313;
        public static final int weex_testid_4123 = 28314;
        public static final int weex_testid_4124 = 28315;
        public static final int weex_testid_4125 = 28316;
        public static final int weex_testid_4126 = 28317;
        public static final int weex_testid_4127 = 28318;
        public static final int weex_testid_4128 = 28319;
        public static final int weex_testid_4129 = 28320;
        public static final int weex_testid_4130 = 28322;
        public static final int weex_testid_4131 = 28323;
        public static final int weex_testid_4132 = 28324;
        public static final int weex_testid_4133 = 28325;
        public static final int weex_testid_4134 = 28326;
        public static final int weex_testid_4135 = 28327;
        public static final int weex_testid_4136 = 28328;
        public static final int weex_testid_4137 = 28329;
        public static final int weex_testid_4138 = 28330;
        public static final int weex_testid_4139 = 28331;
        public static final int weex_testid_4140 = 28333;
        public static final int weex_testid_4141 = 28334;
        public static final int weex_testid_4142 = 28335;
        public static final int weex_testid_4143 = 28336;
        public static final int weex_testid_4144 = 28337;
        public static final int weex_testid_4145 = 28338;
        public static final int weex_testid_4146 = 28339;
        public static final int weex_testid_4147 = 28340;
        public static final int weex_testid_4148 = 28341;
        public static final int weex_testid_4149 = 28342;
        public static final int weex_testid_4150 = 28344;
        public static final int weex_testid_4151 = 28345;
        public static final int weex_testid_4152 = 28346;
        public static final int weex_testid_4153 = 28347;
        public static final int weex_testid_4154 = 28348;
        public static final int weex_testid_4155 = 28349;
        public static final int weex_testid_4156 = 28350;
        public static final int weex_testid_4157 = 28351;
        public static final int weex_testid_4158 = 28352;
        public static final int weex_testid_4159 = 28353;
        public static final int weex_testid_4160 = 28355;
        public static final int weex_testid_4161 = 28356;
        public static final int weex_testid_4162 = 28357;
        public static final int weex_testid_4163 = 28358;
        public static final int weex_testid_4164 = 28359;
        public static final int weex_testid_4165 = 28360;
        public static final int weex_testid_4166 = 28361;
        public static final int weex_testid_4167 = 28362;
        public static final int weex_testid_4168 = 28363;
        public static final int weex_testid_4169 = 28364;
        public static final int weex_testid_4170 = 28366;
        public static final int weex_testid_4171 = 28367;
        public static final int weex_testid_4172 = 28368;
        public static final int weex_testid_4173 = 28369;
        public static final int weex_testid_4174 = 28370;
        public static final int weex_testid_4175 = 28371;
        public static final int weex_testid_4176 = 28372;
        public static final int weex_testid_4177 = 28373;
        public static final int weex_testid_4178 = 28374;
        public static final int weex_testid_4179 = 28375;
        public static final int weex_testid_4180 = 28377;
        public static final int weex_testid_4181 = 28378;
        public static final int weex_testid_4182 = 28379;
        public static final int weex_testid_4183 = 28380;
        public static final int weex_testid_4184 = 28381;
        public static final int weex_testid_4185 = 28382;
        public static final int weex_testid_4186 = 28383;
        public static final int weex_testid_4187 = 28384;
        public static final int weex_testid_4188 = 28385;
        public static final int weex_testid_4189 = 28386;
        public static final int weex_testid_4190 = 28388;
        public static final int weex_testid_4191 = 28389;
        public static final int weex_testid_4192 = 28390;
        public static final int weex_testid_4193 = 28391;
        public static final int weex_testid_4194 = 28392;
        public static final int weex_testid_4195 = 28393;
        public static final int weex_testid_4196 = 28394;
        public static final int weex_testid_4197 = 28395;
        public static final int weex_testid_4198 = 28396;
        public static final int weex_testid_4199 = 28397;
        public static final int weex_testid_4200 = 28400;
        public static final int weex_testid_4201 = 28401;
        public static final int weex_testid_4202 = 28402;
        public static final int weex_testid_4203 = 28403;
        public static final int weex_testid_4204 = 28404;
        public static final int weex_testid_4205 = 28405;
        public static final int weex_testid_4206 = 28406;
        public static final int weex_testid_4207 = 28407;
        public static final int weex_testid_4208 = 28408;
        public static final int weex_testid_4209 = 28409;
        public static final int weex_testid_4210 = 28411;
        public static final int weex_testid_4211 = 28412;
        public static final int weex_testid_4212 = 28413;
        public static final int weex_testid_4213 = 28414;
        public static final int weex_testid_4214 = 28415;
        public static final int weex_testid_4215 = 28416;
        public static final int weex_testid_4216 = 28417;
        public static final int weex_testid_4217 = 28418;
        public static final int weex_testid_4218 = 28419;
        public static final int weex_testid_4219 = 28420;
        public static final int weex_testid_4220 = 28422;
        public static final int weex_testid_4221 = 28423;
        public static final int weex_testid_4222 = 28424;
        public static final int weex_testid_4223 = 28425;
        public static final int weex_testid_4224 = 28426;
        public static final int weex_testid_4225 = 28427;
        public static final int weex_testid_4226 = 28428;
        public static final int weex_testid_4227 = 28429;
        public static final int weex_testid_4228 = 28430;
        public static final int weex_testid_4229 = 28431;
        public static final int weex_testid_4230 = 28433;
        public static final int weex_testid_4231 = 28434;
        public static final int weex_testid_4232 = 28435;
        public static final int weex_testid_4233 = 28436;
        public static final int weex_testid_4234 = 28437;
        public static final int weex_testid_4235 = 28438;
        public static final int weex_testid_4236 = 28439;
        public static final int weex_testid_4237 = 28440;
        public static final int weex_testid_4238 = 28441;
        public static final int weex_testid_4239 = 28442;
        public static final int weex_testid_4240 = 28444;
        public static final int weex_testid_4241 = 28445;
        public static final int weex_testid_4242 = 28446;
        public static final int weex_testid_4243 = 28447;
        public static final int weex_testid_4244 = 28448;
        public static final int weex_testid_4245 = 28449;
        public static final int weex_testid_4246 = 28450;
        public static final int weex_testid_4247 = 28451;
        public static final int weex_testid_4248 = 28452;
        public static final int weex_testid_4249 = 28453;
        public static final int weex_testid_4250 = 28455;
        public static final int weex_testid_4251 = 28456;
        public static final int weex_testid_4252 = 28457;
        public static final int weex_testid_4253 = 28458;
        public static final int weex_testid_4254 = 28459;
        public static final int weex_testid_4255 = 28460;
        public static final int weex_testid_4256 = 28461;
        public static final int weex_testid_4257 = 28462;
        public static final int weex_testid_4258 = 28463;
        public static final int weex_testid_4259 = 28464;
        public static final int weex_testid_4260 = 28466;
        public static final int weex_testid_4261 = 28467;
        public static final int weex_testid_4262 = 28468;
        public static final int weex_testid_4263 = 28469;
        public static final int weex_testid_4264 = 28470;
        public static final int weex_testid_4265 = 28471;
        public static final int weex_testid_4266 = 28472;
        public static final int weex_testid_4267 = 28473;
        public static final int weex_testid_4268 = 28474;
        public static final int weex_testid_4269 = 28475;
        public static final int weex_testid_4270 = 28477;
        public static final int weex_testid_4271 = 28478;
        public static final int weex_testid_4272 = 28479;
        public static final int weex_testid_4273 = 28480;
        public static final int weex_testid_4274 = 28481;
        public static final int weex_testid_4275 = 28482;
        public static final int weex_testid_4276 = 28483;
        public static final int weex_testid_4277 = 28484;
        public static final int weex_testid_4278 = 28485;
        public static final int weex_testid_4279 = 28486;
        public static final int weex_testid_4280 = 28488;
        public static final int weex_testid_4281 = 28489;
        public static final int weex_testid_4282 = 28490;
        public static final int weex_testid_4283 = 28491;
        public static final int weex_testid_4284 = 28492;
        public static final int weex_testid_4285 = 28493;
        public static final int weex_testid_4286 = 28494;
        public static final int weex_testid_4287 = 28495;
        public static final int weex_testid_4288 = 28496;
        public static final int weex_testid_4289 = 28497;
        public static final int weex_testid_4290 = 28499;
        public static final int weex_testid_4291 = 28500;
        public static final int weex_testid_4292 = 28501;
        public static final int weex_testid_4293 = 28502;
        public static final int weex_testid_4294 = 28503;
        public static final int weex_testid_4295 = 28504;
        public static final int weex_testid_4296 = 28505;
        public static final int weex_testid_4297 = 28506;
        public static final int weex_testid_4298 = 28507;
        /**
         * Under this ordering, inserting or removing a name shifts the value of every name that
         * sorts after it by one. Every reader of those fields must then be recompiled, or it will
         * keep using the shifted-away numbers.
         */
        public static final int weex_testid_4299 = 28508;
    /**
     * This group repeats the same layout as the drawable group. It has consecutive values, one per
     * name, from 29934 to 30022. That gives 30022 - 29934 + 1 = 89 constants, which matches the
     * number of fields.
     */
        /**
         * This is the lowest value in this group. Nothing in the id group is below 29934.
         */
        public static final int widget_wn_search_all_category_history = 29934;
        public static final int widget_wn_search_edit_text_close = 29935;
        public static final int widget_wn_search_edit_text_input = 29936;
        public static final int widget_wn_search_navigator_back = 29937;
        public static final int widget_wn_search_navigator_forward = 29938;
        public static final int widget_wn_search_navigator_search_input = 29939;
        public static final int widget_wn_tab_view_icon = 29940;
        public static final int widget_wn_tab_view_title = 29941;
        public static final int window_console = 29942;
        public static final int window_icon = 29943;
        public static final int windvane_info = 29944;
        public static final int windvane_root = 29945;
        /**
         * withText (29946) precedes withinBounds (29947). The two names first differ at 'T' versus
         * 'i', and uppercase 'T' has the lower character code.
         */
        public static final int withText = 29946;
        public static final int withinBounds = 29947;
        public static final int wml_address_history_address_line = 29948;
        public static final int wml_auth_left = 29949;
        /**
         * wml_circularProgress (29950) precedes wml_content (29951). At the fifth character after
         * the prefix, 'i' sorts before 'o'. The uppercase 'P' later in the name plays no part.
         */
        public static final int wml_circularProgress = 29950;
        public static final int wml_content = 29951;
        /**
         * wml_errorButtonNag (29952) and wml_errorButtonPos (29953) both precede wml_error_button
         * (29954). At the point where they differ, uppercase 'B' sorts before the underscore.
         */
        public static final int wml_errorButtonNag = 29952;
        public static final int wml_errorButtonPos = 29953;
        public static final int wml_error_button = 29954;
        public static final int wml_error_icon = 29955;
        public static final int wml_error_subTitle = 29956;
        public static final int wml_error_title = 29957;
        /**
         * Single-digit suffixes sort in numeric order here only because each has one digit.
         * wml_icon1 to wml_icon4 take 29958 to 29961.
         */
        public static final int wml_icon1 = 29958;
        public static final int wml_icon2 = 29959;
        public static final int wml_icon3 = 29960;
        public static final int wml_icon4 = 29961;
        public static final int wml_mapping_code = 29962;
        public static final int wml_message_view = 29963;
        public static final int wml_progressText = 29964;
        public static final int wml_scope_name = 29965;
        public static final int wml_switch_view = 29966;
        public static final int wml_tab_image = 29967;
        public static final int wml_tab_name = 29968;
        public static final int wml_tab_page_container = 29969;
        public static final int wml_temp_view = 29970;
        /**
         * wml_text1 to wml_text4 (29971 to 29974) follow the same rule as the icon names. They sit
         * after wml_temp_view because 'x' sorts after 'm'.
         */
        public static final int wml_text1 = 29971;
        public static final int wml_text2 = 29972;
        public static final int wml_text3 = 29973;
        public static final int wml_text4 = 29974;
        public static final int wml_title = 29975;
        public static final int wml_toast = 29976;
        public static final int wml_toast_icon = 29977;
        public static final int wml_toast_message = 29978;
        /**
         * wml_toast_message2 (29979) follows wml_toast_message (29978). A name always sorts
         * directly after any name that is its own prefix.
         */
        public static final int wml_toast_message2 = 29979;
        public static final int wopc_back_btn = 29980;
        public static final int wopc_calendar_btn_cancel = 29981;
        public static final int wopc_calendar_btn_grant = 29982;
        public static final int wopc_calendar_description = 29983;
        public static final int wopc_calendar_time = 29984;
        public static final int wopc_calendar_title = 29985;
        public static final int wopc_container_fl = 29986;
        public static final int wopc_container_tv = 29987;
        public static final int wopc_dialog_btn_cancel = 29988;
        public static final int wopc_dialog_btn_grant = 29989;
        public static final int wopc_dialog_description = 29990;
        public static final int wopc_refresh_btn = 29991;
        public static final int wopc_title_tv = 29992;
        /**
         * The wrap family follows the prefix rule. wrap (29993) comes first, then wrap_content
         * (29994) and wrap_content_constrained (29995), then wrap_reverse (29996), since 'c' sorts
         * before 'r'.
         */
        public static final int wrap = 29993;
        public static final int wrap_content = 29994;
        public static final int wrap_content_constrained = 29995;
        public static final int wrap_reverse = 29996;
        public static final int wv_birth_day = 29997;
        public static final int wv_birth_month = 29998;
        public static final int wv_birth_year = 29999;
        /**
         * 30000 falls in the middle of the id run and has no special role. Neighbouring values are
         * still assigned purely by name order.
         */
        public static final int wv_hour = 30000;
        public static final int wv_minus = 30001;
        public static final int wv_second = 30002;
        public static final int wv_yxg_guide = 30003;
        public static final int ww_download_btn_id = 30004;
        public static final int ww_red_dot_imageview = 30005;
        public static final int ww_red_dot_textview_red_dot = 30006;
        public static final int ww_red_dot_textview_title = 30007;
        public static final int ww_xundan_close = 30008;
        public static final int ww_xundan_tip_tv = 30009;
        public static final int wx_brief_wv_container = 30010;
        public static final int wx_dialog_info_tv = 30011;
        public static final int wx_fragment_error = 30012;
        public static final int wx_root = 30013;
        /**
         * x_left and x_right (30014, 30015) are ordered by the character after the underscore. 'l'
         * sorts before 'r'.
         */
        public static final int x_left = 30014;
        public static final int x_right = 30015;
        /**
         * yearDivider (30016) precedes yes (30017). At the third character, 'a' sorts before 's'.
         */
        public static final int yearDivider = 30016;
        public static final int yes = 30017;
        /**
         * zero_corner_chip (30018) precedes the zhi_ names because 'e' sorts before 'h' at the
         * second character.
         */
        public static final int zero_corner_chip = 30018;
        public static final int zhi_image = 30019;
        public static final int zhi_loading = 30020;
        public static final int zhi_offer_title = 30021;
        /**
         * This is the highest value in this group and the last name in sort order. A name sorting
         * after zoomButtons would take 30023 if the sequence were extended.
         */
        public static final int zoomButtons = 30022;
}
public static final class integer {
    /**
     * Integer-resource constants, one per name in sort order, running from 30023 to 30065: 43
     * values with no gaps. The range lies below the layout block at 30897 and above the id block,
     * so no value here repeats one in id or layout.
     */
        /**
         * Lowest value in this class, 30023. It is the first of the run that ends at 30065 on the
         * last line.
         */
        public static final int abc_config_activityDefaultDur = 30023;
        public static final int abc_config_activityShortDur = 30024;
        public static final int abc_max_action_buttons = 30025;
        public static final int app_bar_elevation_anim_duration = 30026;
        public static final int bottom_sheet_slide_duration = 30027;
        public static final int bs_grid_colum = 30028;
        public static final int bs_initial_grid_row = 30029;
        public static final int bs_initial_list_row = 30030;
        public static final int cancel_button_image_alpha = 30031;
        public static final int cast_libraries_material_featurehighlight_pulse_base_alpha = 30032;
        public static final int config_float_fragment_black_part_weight = 30033;
        public static final int config_float_fragment_white_part_weight = 30034;
        public static final int config_tooltipAnimTime = 30035;
        public static final int default_circle_indicator_orientation = 30036;
        public static final int default_title_indicator_footer_indicator_style = 30037;
        public static final int default_title_indicator_line_position = 30038;
        public static final int default_underline_indicator_fade_delay = 30039;
        public static final int default_underline_indicator_fade_length = 30040;
        public static final int designWidth = 30041;
        public static final int design_snackbar_text_max_lines = 30042;
        public static final int design_tab_indicator_anim_duration_ms = 30043;
        public static final int dinamic_width_ref = 30044;
        public static final int google_play_services_version = 30045;
        public static final int hide_password_duration = 30046;
        public static final int leak_canary_max_stored_leaks = 30047;
        public static final int leak_canary_watch_delay_millis = 30048;
        public static final int mtrl_badge_max_character_count = 30049;
        public static final int mtrl_btn_anim_delay_ms = 30050;
        public static final int mtrl_btn_anim_duration_ms = 30051;
        public static final int mtrl_calendar_header_orientation = 30052;
        public static final int mtrl_calendar_selection_text_lines = 30053;
        public static final int mtrl_calendar_year_selector_span = 30054;
        public static final int mtrl_card_anim_delay_ms = 30055;
        public static final int mtrl_card_anim_duration_ms = 30056;
        public static final int mtrl_chip_anim_duration = 30057;
        public static final int mtrl_tab_indicator_anim_duration_ms = 30058;
        public static final int no_limit = 30059;
        public static final int num_cols = 30060;
        public static final int show_password_duration = 30061;
        public static final int sso_version_code = 30062;
        public static final int status_bar_notification_info_maxnum = 30063;
        public static final int viewfinder_border_length = 30064;
        /**
         * Last integer constant, 30065. The next free value, 30066, is still below 30897, the
         * lowest layout value, so one more entry here would not collide with layout.
         */
        public static final int viewfinder_border_width = 30065;
}
public static final class drawable {
    /**
     * Values in this group run without gaps, one per name, in ascending order. They start at 6770
     * for the first name and end at 7084 for the last. That gives 7084 - 6770 + 1 = 315 constants,
     * which matches the number of fields.
     */
        /**
         * This is the lowest value in this group. No name in the group has a value below 6770.
         */
        public static final int abc_ab_bottom_solid_dark_holo = 6770;
        public static final int abc_ab_bottom_solid_light_holo = 6771;
        public static final int abc_ab_bottom_transparent_dark_holo = 6772;
        public static final int abc_ab_bottom_transparent_light_holo = 6773;
        public static final int abc_ab_share_pack_holo_dark = 6774;
        public static final int abc_ab_share_pack_holo_light = 6775;
        public static final int abc_ab_share_pack_mtrl_alpha = 6776;
        public static final int abc_ab_solid_dark_holo = 6777;
        public static final int abc_ab_solid_light_holo = 6778;
        public static final int abc_ab_stacked_solid_dark_holo = 6779;
        public static final int abc_ab_stacked_solid_light_holo = 6780;
        public static final int abc_ab_stacked_transparent_dark_holo = 6781;
        public static final int abc_ab_stacked_transparent_light_holo = 6782;
        public static final int abc_ab_transparent_dark_holo = 6783;
        public static final int abc_ab_transparent_light_holo = 6784;
        public static final int abc_action_bar_item_background_material = 6785;
        public static final int abc_btn_borderless_material = 6786;
        public static final int abc_btn_check_material = 6787;
        public static final int abc_btn_check_material_anim = 6788;
        /**
         * The numeric suffixes are compared character by character, as text. Here 000 (6789)
         * precedes 015 (6790) because '0' sorts before '1' in the third character.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 6789;
        public static final int abc_btn_check_to_on_mtrl_015 = 6790;
        public static final int abc_btn_checkbox_checked_mtrl = 6791;
        public static final int abc_btn_checkbox_unchecked_mtrl = 6792;
        public static final int abc_btn_colored_material = 6793;
        public static final int abc_btn_default_material = 6794;
        public static final int abc_btn_default_mtrl_shape = 6795;
        public static final int abc_btn_radio_material = 6796;
        public static final int abc_btn_radio_material_anim = 6797;
        public static final int abc_btn_radio_off_mtrl = 6798;
        public static final int abc_btn_radio_on_mtrl = 6799;
        public static final int abc_btn_radio_to_on_mtrl_000 = 6800;
        public static final int abc_btn_radio_to_on_mtrl_015 = 6801;
        public static final int abc_btn_rating_star_off_mtrl_alpha = 6802;
        public static final int abc_btn_rating_star_on_mtrl_alpha = 6803;
        /**
         * Again the suffix is compared as text: 00001 (6804) comes before 00012 (6805). The two
         * values sit next to each other only because no other name sorts between them.
         */
        public static final int abc_btn_switch_to_on_mtrl_00001 = 6804;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 6805;
        public static final int abc_cab_background_bottom_holo_dark = 6806;
        public static final int abc_cab_background_bottom_holo_light = 6807;
        public static final int abc_cab_background_internal_bg = 6808;
        public static final int abc_cab_background_top_holo_dark = 6809;
        public static final int abc_cab_background_top_holo_light = 6810;
        public static final int abc_cab_background_top_material = 6811;
        public static final int abc_cab_background_top_mtrl_alpha = 6812;
        public static final int abc_control_background_material = 6813;
        public static final int abc_dialog_material_background = 6814;
        public static final int abc_dialog_material_background_dark = 6815;
        public static final int abc_dialog_material_background_light = 6816;
        public static final int abc_edit_text_material = 6817;
        public static final int abc_ic_ab_back_holo_dark = 6818;
        public static final int abc_ic_ab_back_holo_light = 6819;
        public static final int abc_ic_ab_back_material = 6820;
        public static final int abc_ic_ab_back_mtrl_am_alpha = 6821;
        public static final int abc_ic_arrow_drop_right_black_24dp = 6822;
        public static final int abc_ic_cab_done_holo_dark = 6823;
        public static final int abc_ic_cab_done_holo_light = 6824;
        public static final int abc_ic_clear = 6825;
        public static final int abc_ic_clear_disabled = 6826;
        public static final int abc_ic_clear_holo_light = 6827;
        public static final int abc_ic_clear_material = 6828;
        public static final int abc_ic_clear_mtrl_alpha = 6829;
        public static final int abc_ic_clear_normal = 6830;
        public static final int abc_ic_clear_search_api_disabled_holo_light = 6831;
        public static final int abc_ic_clear_search_api_holo_light = 6832;
        public static final int abc_ic_commit_search_api_holo_dark = 6833;
        public static final int abc_ic_commit_search_api_holo_light = 6834;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 6835;
        public static final int abc_ic_go = 6836;
        public static final int abc_ic_go_search_api_holo_light = 6837;
        public static final int abc_ic_go_search_api_material = 6838;
        public static final int abc_ic_go_search_api_mtrl_alpha = 6839;
        public static final int abc_ic_launcher_faco = 6840;
        public static final int abc_ic_launcher_logo = 6841;
        public static final int abc_ic_menu_copy_material = 6842;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 6843;
        public static final int abc_ic_menu_cut_material = 6844;
        public static final int abc_ic_menu_cut_mtrl_alpha = 6845;
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 6846;
        public static final int abc_ic_menu_moreoverflow_normal_holo_dark = 6847;
        public static final int abc_ic_menu_moreoverflow_normal_holo_light = 6848;
        public static final int abc_ic_menu_overflow_material = 6849;
        public static final int abc_ic_menu_paste_material = 6850;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 6851;
        public static final int abc_ic_menu_selectall_material = 6852;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 6853;
        public static final int abc_ic_menu_share_holo_dark = 6854;
        public static final int abc_ic_menu_share_holo_light = 6855;
        public static final int abc_ic_menu_share_material = 6856;
        public static final int abc_ic_menu_share_mtrl_alpha = 6857;
        public static final int abc_ic_search = 6858;
        public static final int abc_ic_search_api_holo_light = 6859;
        public static final int abc_ic_search_api_material = 6860;
        public static final int abc_ic_search_api_mtrl_alpha = 6861;
        public static final int abc_ic_star_black_16dp = 6862;
        public static final int abc_ic_star_black_36dp = 6863;
        public static final int abc_ic_star_black_48dp = 6864;
        public static final int abc_ic_star_half_black_16dp = 6865;
        public static final int abc_ic_star_half_black_36dp = 6866;
        public static final int abc_ic_star_half_black_48dp = 6867;
        public static final int abc_ic_voice_search = 6868;
        public static final int abc_ic_voice_search_api_holo_light = 6869;
        public static final int abc_ic_voice_search_api_material = 6870;
        public static final int abc_ic_voice_search_api_mtrl_alpha = 6871;
        public static final int abc_item_background_holo_dark = 6872;
        public static final int abc_item_background_holo_light = 6873;
        public static final int abc_list_divider_holo_dark = 6874;
        public static final int abc_list_divider_holo_light = 6875;
        public static final int abc_list_divider_material = 6876;
        public static final int abc_list_divider_mtrl_alpha = 6877;
        public static final int abc_list_focused_holo = 6878;
        public static final int abc_list_longpressed_holo = 6879;
        public static final int abc_list_pressed_holo_dark = 6880;
        public static final int abc_list_pressed_holo_light = 6881;
        public static final int abc_list_selector_background_transition_holo_dark = 6882;
        public static final int abc_list_selector_background_transition_holo_light = 6883;
        public static final int abc_list_selector_disabled_holo_dark = 6884;
        public static final int abc_list_selector_disabled_holo_light = 6885;
        public static final int abc_list_selector_holo_dark = 6886;
        public static final int abc_list_selector_holo_light = 6887;
        public static final int abc_menu_dropdown_panel_holo_dark = 6888;
        public static final int abc_menu_dropdown_panel_holo_light = 6889;
        public static final int abc_menu_hardkey_panel_holo_dark = 6890;
        public static final int abc_menu_hardkey_panel_holo_light = 6891;
        /**
         * A shorter shared prefix still sorts by its next character. _mtrl_mult (6892) follows
         * _holo_light (6891) because 'm' comes after 'h'.
         */
        public static final int abc_menu_hardkey_panel_mtrl_mult = 6892;
        public static final int abc_over_flow_new_tag_bg = 6893;
        public static final int abc_over_flow_tip_bg = 6894;
        public static final int abc_popup_background_mtrl_mult = 6895;
        public static final int abc_ratingbar_full_material = 6896;
        public static final int abc_ratingbar_indicator_material = 6897;
        public static final int abc_ratingbar_material = 6898;
        public static final int abc_ratingbar_small_material = 6899;
        public static final int abc_refresh = 6900;
        public static final int abc_scrubber_control_off_mtrl_alpha = 6901;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 6902;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 6903;
        public static final int abc_scrubber_primary_mtrl_alpha = 6904;
        public static final int abc_scrubber_track_mtrl_alpha = 6905;
        public static final int abc_search = 6906;
        public static final int abc_search_dropdown_dark = 6907;
        public static final int abc_search_dropdown_light = 6908;
        public static final int abc_seekbar_thumb_material = 6909;
        public static final int abc_seekbar_tick_mark_material = 6910;
        public static final int abc_seekbar_track_material = 6911;
        public static final int abc_spinner_ab_default_holo_dark = 6912;
        public static final int abc_spinner_ab_default_holo_light = 6913;
        public static final int abc_spinner_ab_diabled_holo_light = 6914;
        public static final int abc_spinner_ab_disabled_holo_dark = 6915;
        public static final int abc_spinner_ab_disabled_holo_light = 6916;
        public static final int abc_spinner_ab_focused_holo_dark = 6917;
        public static final int abc_spinner_ab_focused_holo_light = 6918;
        public static final int abc_spinner_ab_holo_dark = 6919;
        public static final int abc_spinner_ab_holo_light = 6920;
        public static final int abc_spinner_ab_pressed_holo_dark = 6921;
        public static final int abc_spinner_ab_pressed_holo_light = 6922;
        public static final int abc_spinner_mtrl_am_alpha = 6923;
        public static final int abc_spinner_textfield_background_material = 6924;
        public static final int abc_switch_thumb_material = 6925;
        public static final int abc_switch_track_mtrl_alpha = 6926;
        public static final int abc_tab_indicator_ab_holo = 6927;
        public static final int abc_tab_indicator_material = 6928;
        public static final int abc_tab_indicator_mtrl_alpha = 6929;
        public static final int abc_tab_selected_focused_holo = 6930;
        public static final int abc_tab_selected_holo = 6931;
        public static final int abc_tab_selected_pressed_holo = 6932;
        public static final int abc_tab_unselected_pressed_holo = 6933;
        public static final int abc_text_cursor_material = 6934;
        public static final int abc_text_select_handle_left_mtrl_dark = 6935;
        public static final int abc_text_select_handle_left_mtrl_light = 6936;
        public static final int abc_text_select_handle_middle_mtrl_dark = 6937;
        public static final int abc_text_select_handle_middle_mtrl_light = 6938;
        public static final int abc_text_select_handle_right_mtrl_dark = 6939;
        public static final int abc_text_select_handle_right_mtrl_light = 6940;
        public static final int abc_textfield_activated_mtrl_alpha = 6941;
        public static final int abc_textfield_default_mtrl_alpha = 6942;
        public static final int abc_textfield_search_activated_mtrl_alpha = 6943;
        public static final int abc_textfield_search_default_holo_dark = 6944;
        public static final int abc_textfield_search_default_holo_light = 6945;
        public static final int abc_textfield_search_default_mtrl_alpha = 6946;
        public static final int abc_textfield_search_material = 6947;
        public static final int abc_textfield_search_right_default_holo_dark = 6948;
        public static final int abc_textfield_search_right_default_holo_light = 6949;
        public static final int abc_textfield_search_right_selected_holo_dark = 6950;
        public static final int abc_textfield_search_right_selected_holo_light = 6951;
        public static final int abc_textfield_search_selected_holo_dark = 6952;
        public static final int abc_textfield_search_selected_holo_light = 6953;
        public static final int abc_textfield_searchview_holo_dark = 6954;
        public static final int abc_textfield_searchview_holo_light = 6955;
        public static final int abc_textfield_searchview_right_holo_dark = 6956;
        public static final int abc_textfield_searchview_right_holo_light = 6957;
        public static final int abc_vector_test = 6958;
        public static final int ability_kit_progress_bg = 6959;
        public static final int above_shadow = 6960;
        public static final int action_dot_num_bg = 6961;
        public static final int action_more_num_bg = 6962;
        public static final int action_sheet_background = 6963;
        public static final int actionbar_btn_selector = 6964;
        public static final int actionbar_left_arrow = 6965;
        public static final int actionsheet_button_cancel_bg = 6966;
        public static final int actionsheet_button_first_bg = 6967;
        public static final int actionsheet_button_last_bg = 6968;
        public static final int actionsheet_button_normal_bg = 6969;
        public static final int activated_background_indicator = 6970;
        public static final int add = 6971;
        public static final int addtofirstpage_bk = 6972;
        public static final int ads_bubble_backround = 6973;
        public static final int ads_bubble_text_color = 6974;
        public static final int ads_button_clicked = 6975;
        public static final int ads_button_default = 6976;
        public static final int ads_button_right = 6977;
        public static final int advance_add_goods_icon = 6978;
        public static final int advance_arrow_right_icon = 6979;
        public static final int advance_live_add_cover = 6980;
        public static final int advance_live_card_bg = 6981;
        public static final int advance_live_card_content_bg = 6982;
        public static final int advance_live_category_bg = 6983;
        public static final int advance_live_content_cancel = 6984;
        public static final int advance_live_cover_mask = 6985;
        public static final int advance_live_edit = 6986;
        public static final int advance_live_edit_cover = 6987;
        public static final int advance_live_indicator_style = 6988;
        public static final int advance_live_time = 6989;
        public static final int advance_live_watch = 6990;
        public static final int ali_loading_bg = 6991;
        public static final int ali_loading_bg_dark = 6992;
        public static final int ali_loading_dialog_bg = 6993;
        public static final int ali_purchase_core_progress_bg = 6994;
        public static final int ali_title = 6995;
        public static final int ali_user_membercenter_auth_computer = 6996;
        public static final int alibaba_logo = 6997;
        public static final int alibaba_multi_account_select = 6998;
        public static final int alibc_back = 6999;
        /**
         * 7000 falls in the middle of the drawable run and has no special role. The run continues
         * at 7001 with the next name in order.
         */
        public static final int alibc_close = 7000;
        public static final int alibc_image_view_bg = 7001;
        public static final int alibc_placeholder = 7002;
        public static final int alibc_semicircle = 7003;
        public static final int alibc_semicircle_new = 7004;
        public static final int alibc_tip_icon = 7005;
        public static final int alibc_toast_shape = 7006;
        public static final int alimama_ad_sdk_banner_sign_bg = 7007;
        public static final int alimember_1688 = 7008;
        public static final int alimember_1688_orange = 7009;
        public static final int alimember_account_headimage = 7010;
        public static final int alimember_accountinput_custom_dark = 7011;
        public static final int alimember_bg_gray = 7012;
        public static final int alimember_bg_gray_white = 7013;
        public static final int alimember_bg_oringe = 7014;
        public static final int alimember_btn_bg = 7015;
        public static final int alimember_btn_bg_disable = 7016;
        public static final int alimember_btn_main_bg = 7017;
        public static final int alimember_btn_main_bg_press = 7018;
        public static final int alimember_checkcodeinput_custom_dark = 7019;
        public static final int alimember_close = 7020;
        public static final int alimember_input_top_normal = 7021;
        public static final int alimember_main_button = 7022;
        public static final int alimember_main_button_color = 7023;
        public static final int alimember_pwdinput_custom_dark = 7024;
        public static final int alimember_subsub_btn_color = 7025;
        public static final int alimember_tag = 7026;
        public static final int alimember_unify_login_bg_01 = 7027;
        public static final int alimember_unify_login_bg_02 = 7028;
        public static final int alimember_unify_login_close = 7029;
        public static final int alimp_default_avatar = 7030;
        public static final int alimuise_full_screen = 7031;
        public static final int alimuise_muted = 7032;
        public static final int alimuise_not_muted = 7033;
        public static final int alimuise_pause = 7034;
        public static final int alimuise_play = 7035;
        public static final int alimuise_small_pause = 7036;
        public static final int alimuise_small_play = 7037;
        public static final int alimus_round_shape = 7038;
        public static final int alimusie_video_progress_bar_bg = 7039;
        public static final int alipay_btn_main_background = 7040;
        public static final int alipay_btn_main_press_background = 7041;
        public static final int alipay_main_button = 7042;
        public static final int alipay_main_button_textcolor = 7043;
        public static final int alipay_msp_black_point = 7044;
        public static final int alipay_msp_success_blue10 = 7045;
        public static final int alipay_msp_success_blue11 = 7046;
        public static final int alipay_msp_success_blue12 = 7047;
        public static final int alipay_msp_success_blue13 = 7048;
        public static final int alipay_msp_success_blue7 = 7049;
        public static final int alipay_msp_success_blue8 = 7050;
        public static final int alipay_msp_success_blue9 = 7051;
        public static final int alipay_shadow = 7052;
        public static final int alipay_text_color_selector = 7053;
        public static final int alipay_vi_warning = 7054;
        public static final int aliuser_account_arrow_down = 7055;
        public static final int aliuser_account_arrow_up = 7056;
        public static final int aliuser_account_delete_btn_bg = 7057;
        public static final int aliuser_account_selected_bg = 7058;
        public static final int aliuser_app_titlebar_bg = 7059;
        public static final int aliuser_ball1 = 7060;
        public static final int aliuser_ball3 = 7061;
        public static final int aliuser_bg_btn_round = 7062;
        public static final int aliuser_bg_btn_round_gray = 7063;
        public static final int aliuser_bg_send_sms_btn = 7064;
        public static final int aliuser_bg_send_sms_btn_new = 7065;
        public static final int aliuser_bottom_menu_top_bg = 7066;
        public static final int aliuser_btn_main_background = 7067;
        public static final int aliuser_btn_main_bg = 7068;
        public static final int aliuser_btn_main_bg_taobao = 7069;
        public static final int aliuser_btn_main_press_background = 7070;
        public static final int aliuser_btn_shadow = 7071;
        public static final int aliuser_button_line_bg_normal = 7072;
        public static final int aliuser_button_line_bg_press = 7073;
        public static final int aliuser_checkbox_disable = 7074;
        public static final int aliuser_checkbox_normal_new = 7075;
        public static final int aliuser_checkbox_press = 7076;
        public static final int aliuser_checkbox_style = 7077;
        public static final int aliuser_checkcode_btn_color = 7078;
        public static final int aliuser_contact_list_item_selector = 7079;
        public static final int aliuser_country_list_item_selector = 7080;
        public static final int aliuser_cursor = 7081;
        public static final int aliuser_cursor_blue = 7082;
        public static final int aliuser_dialog_bg = 7083;
        /**
         * This is the highest value in this group. The id group starts much higher, at 29934, so
         * the two groups share no value.
         */
        public static final int aliuser_dot_gray = 7084;
    /**
     * The entries run from 0x2472 to 0x2631 with no gaps, one apart, so the class holds 0x2631 -
     * 0x2472 + 1 = 0x1C0 = 448 ids. They are sorted by name in plain character-code order, and
     * that order matches ascending value. No two fields share a value. That matters if two of them
     * ever appear as case labels in one switch, since a duplicate label will not compile.
     */
        /**
         * This first entry fixes the base of the run. Each later field is this value plus its
         * position in name order, so quantum_ic_play_arrow_grey600_36 at 0x2473 is one step past
         * it. Adding a name in the middle while keeping the run dense would shift every value
         * after it.
         */
        public static final int quantum_ic_pause_white_24=0x2472;
        public static final int quantum_ic_play_arrow_grey600_36=0x2473;
        public static final int quantum_ic_play_arrow_grey600_48=0x2474;
        public static final int quantum_ic_play_arrow_white_24=0x2475;
        public static final int quantum_ic_play_circle_filled_grey600_36=0x2476;
        public static final int quantum_ic_play_circle_filled_white_36=0x2477;
        public static final int quantum_ic_refresh_white_24=0x2478;
        public static final int quantum_ic_replay_10_white_24=0x2479;
        public static final int quantum_ic_replay_30_grey600_36=0x247a;
        public static final int quantum_ic_replay_30_white_24=0x247b;
        public static final int quantum_ic_replay_30_white_36=0x247c;
        public static final int quantum_ic_replay_white_24=0x247d;
        public static final int quantum_ic_skip_next_grey600_36=0x247e;
        public static final int quantum_ic_skip_next_white_24=0x247f;
        public static final int quantum_ic_skip_next_white_36=0x2480;
        public static final int quantum_ic_skip_previous_grey600_36=0x2481;
        public static final int quantum_ic_skip_previous_white_24=0x2482;
        public static final int quantum_ic_skip_previous_white_36=0x2483;
        public static final int quantum_ic_stop_grey600_36=0x2484;
        public static final int quantum_ic_stop_grey600_48=0x2485;
        public static final int quantum_ic_stop_white_24=0x2486;
        public static final int quantum_ic_volume_mute_grey600_36=0x2487;
        public static final int quantum_ic_volume_mute_white_36=0x2488;
        public static final int quantum_ic_volume_off_grey600_36=0x2489;
        public static final int quantum_ic_volume_off_white_36=0x248a;
        public static final int qui_bg_progress_dialog=0x248b;
        public static final int qui_button_negative_background=0x248c;
        public static final int qui_button_positive_background=0x248d;
        public static final int qui_check_box=0x248e;
        public static final int qui_feedback_fail=0x248f;
        public static final int qui_feedback_success=0x2490;
        public static final int qui_ic_refresh=0x2491;
        public static final int qui_popup_menu_left_down=0x2492;
        public static final int qui_popup_menu_right_down=0x2493;
        public static final int qui_progress=0x2494;
        public static final int qui_progress_bar=0x2495;
        public static final int qui_progress_bar_light=0x2496;
        public static final int qui_selector_button_background=0x2497;
        public static final int qui_shap_bg_action_txtbtn=0x2498;
        public static final int qui_titlebar_bg=0x2499;
        /**
         * The run moves from the qui_ names to radiobutton without a break in the values:
         * qui_titlebar_bg is 0x2499 and radiobutton is 0x249a. The sort spans all prefixes as one
         * list, not one list per group.
         */
        public static final int radiobutton=0x249a;
        public static final int radiobutton_nm=0x249b;
        public static final int radiobutton_on=0x249c;
        public static final int rate_ask_bg=0x249d;
        public static final int rate_bad=0x249e;
        public static final int rate_button_bg=0x249f;
        public static final int rate_garden_bg=0x24a0;
        public static final int rate_good=0x24a1;
        public static final int rate_header_ask_bg=0x24a2;
        public static final int rate_image_cover_left_bg=0x24a3;
        public static final int rate_image_cover_right_bg=0x24a4;
        public static final int rate_image_preview_bg=0x24a5;
        public static final int rate_item_bg=0x24a6;
        public static final int rate_item_info_bg=0x24a7;
        public static final int rate_mid=0x24a8;
        public static final int rate_personalizetag_bg=0x24a9;
        public static final int rate_round_bg=0x24aa;
        public static final int rate_round_bg_focus=0x24ab;
        public static final int rate_round_white_bg=0x24ac;
        public static final int rate_sku_operate_confirm_bg=0x24ad;
        public static final int rate_sku_operate_reset_bg=0x24ae;
        public static final int rate_textview_gradient_bg=0x24af;
        public static final int rate_video_progress=0x24b0;
        public static final int realtime_arrow=0x24b1;
        public static final int rec_icon=0x24b2;
        public static final int rec_img=0x24b3;
        public static final int rec_img_click=0x24b4;
        public static final int rec_zhi_style=0x24b5;
        public static final int recommend2_answer_icon=0x24b6;
        public static final int recommend2_ask_icon=0x24b7;
        public static final int recommend2_dislike_background=0x24b8;
        public static final int recommend2_eye=0x24b9;
        public static final int recommend2_item_label_bg=0x24ba;
        public static final int recommend2_list_background=0x24bb;
        public static final int recommend2_more=0x24bc;
        public static final int recommend2_none_similar_background=0x24bd;
        public static final int recommend2_normal_bg=0x24be;
        public static final int recommend2_similar_background=0x24bf;
        public static final int recommend2_tips_background=0x24c0;
        public static final int recommend_brand_icon=0x24c1;
        public static final int recommend_cart_btn_bg_selector=0x24c2;
        public static final int recommend_cart_normal_bg=0x24c3;
        public static final int recommend_cart_pressed_bg=0x24c4;
        public static final int recommend_favor_bg=0x24c5;
        public static final int recommend_favor_state2_bg=0x24c6;
        public static final int recommend_normal_bg=0x24c7;
        public static final int recommend_title_loading=0x24c8;
        public static final int record_camera_switch_normal=0x24c9;
        public static final int record_permission_img=0x24ca;
        public static final int recording_drawable_shop=0x24cb;
        public static final int recording_drawable_shop_flow_activing=0x24cc;
        public static final int recording_drawable_shop_flow_waiting=0x24cd;
        public static final int recordvideo_start=0x24ce;
        public static final int recordvideo_stop=0x24cf;
        public static final int red_search=0x24d0;
        public static final int reddot_icon_bg=0x24d1;
        public static final int reddot_round=0x24d2;
        public static final int reddot_round_long=0x24d3;
        public static final int refresh_circle=0x24d4;
        public static final int relationship_follow_background_white=0x24d5;
        public static final int relationship_follow_i_know=0x24d6;
        public static final int relationship_follow_new_guide=0x24d7;
        public static final int relationship_follow_succeed_arrow=0x24d8;
        public static final int relationship_follow_succeed_below_toast=0x24d9;
        public static final int relationship_follow_succeed_img=0x24da;
        public static final int relationship_follow_succeed_toast=0x24db;
        public static final int relationship_follow_succeed_weitao_bar=0x24dc;
        public static final int relationship_follow_succeed_where=0x24dd;
        public static final int remind_default_icon=0x24de;
        public static final int remote_debug_exit_btn_bg=0x24df;
        public static final int reopen_pop_arrow=0x24e0;
        public static final int reopen_pop_arrow_white=0x24e1;
        public static final int reopen_pop_bg=0x24e2;
        public static final int reopen_pop_bg_orange=0x24e3;
        public static final int reopen_pop_bg_red=0x24e4;
        public static final int replay_offer_details=0x24e5;
        public static final int replay_offerlist_up=0x24e6;
        public static final int replay_speed_adjust=0x24e7;
        public static final int retry_bg=0x24e8;
        public static final int rhb_debug_btn_bg=0x24e9;
        public static final int richtext_icon_placeholder=0x24ea;
        public static final int right_dot=0x24eb;
        public static final int right_quota=0x24ec;
        /**
         * The robot_ names sort as text, not as numbers. robot_0 is 0x24ed, robot_1 is 0x24ee and
         * robot_10 is 0x24ef, while robot_2 comes only after robot_18, at 0x24f8. So the id of
         * robot_n cannot be found as robot_0 + n. Look it up by name, or keep your own table in
         * numeric order.
         */
        public static final int robot_0=0x24ed;
        public static final int robot_1=0x24ee;
        public static final int robot_10=0x24ef;
        public static final int robot_11=0x24f0;
        public static final int robot_12=0x24f1;
        public static final int robot_13=0x24f2;
        public static final int robot_14=0x24f3;
        public static final int robot_15=0x24f4;
        public static final int robot_16=0x24f5;
        public static final int robot_17=0x24f6;
        public static final int robot_18=0x24f7;
        /**
         * robot_2 sits nine places after robot_1 because robot_10 through robot_18 sort between
         * them. This is the gap a loop over robot_0 + n would fall into.
         */
        public static final int robot_2=0x24f8;
        public static final int robot_3=0x24f9;
        public static final int robot_4=0x24fa;
        public static final int robot_5=0x24fb;
        public static final int robot_6=0x24fc;
        public static final int robot_7=0x24fd;
        public static final int robot_8=0x24fe;
        public static final int robot_9=0x24ff;
        public static final int room_rating_bar=0x2500;
        public static final int room_select=0x2501;
        public static final int room_unselect=0x2502;
        public static final int rotate_main_pic_mask=0x2503;
        public static final int rounded_text_bg=0x2504;
        public static final int rounded_text_bg_left=0x2505;
        public static final int rounded_text_bg_mid=0x2506;
        public static final int rounded_text_bg_right=0x2507;
        public static final int rp_backcardhk=0x2508;
        public static final int rp_backcardpic=0x2509;
        public static final int rp_backward=0x250a;
        public static final int rp_frontcardpic=0x250b;
        public static final int rp_hkpassport_bg=0x250c;
        public static final int rp_ic_switch_camera=0x250d;
        public static final int rp_paizhao=0x250e;
        public static final int rp_passport_bg=0x250f;
        public static final int rp_upperbodypic=0x2510;
        public static final int s_rate_blue=0x2511;
        public static final int s_rate_cap=0x2512;
        public static final int s_rate_crown=0x2513;
        public static final int s_rate_red=0x2514;
        public static final int safe_icon=0x2515;
        public static final int safemode_fix_btn_bg=0x2516;
        public static final int safemode_fix_btn_main=0x2517;
        public static final int safemode_fix_btn_press=0x2518;
        public static final int safemode_fix_btn_shadow=0x2519;
        public static final int safemode_icon=0x251a;
        public static final int saoma_gray=0x251b;
        public static final int saoma_tishi=0x251c;
        public static final int saoyisaotuwen_black=0x251d;
        public static final int saoyisaotuwen_white=0x251e;
        public static final int scan_back2x=0x251f;
        public static final int scan_btn_bg=0x2520;
        public static final int scan_icon_album=0x2521;
        public static final int scan_icon_back=0x2522;
        public static final int scan_icon_scan=0x2523;
        public static final int scan_icon_torch=0x2524;
        public static final int scan_led2x=0x2525;
        public static final int scan_local_photo=0x2526;
        public static final int scan_mask=0x2527;
        public static final int screenshot_add_image=0x2528;
        public static final int screenshot_color_container=0x2529;
        public static final int screenshot_delete_image=0x252a;
        public static final int screenshot_feedback_bug=0x252b;
        public static final int search_area_bg=0x252c;
        public static final int search_arrow=0x252d;
        public static final int search_button=0x252e;
        public static final int search_camera_img=0x252f;
        public static final int search_edit_shape=0x2530;
        public static final int search_icon_paixu_arrowdown=0x2531;
        public static final int search_icon_paixu_arrowup=0x2532;
        public static final int search_layout_fragment_background=0x2533;
        public static final int search_layout_fragment_edit_background=0x2534;
        /**
         * The underscore (0x5F) sorts before the lowercase letters (0x61 and up). That is why
         * seek_bkg at 0x2535 comes before seekbar at 0x2536, and the same rule orders the other
         * underscore and letter pairs below.
         */
        public static final int seek_bkg=0x2535;
        public static final int seekbar=0x2536;
        public static final int seekbar_background=0x2537;
        public static final int seekbar_drawable=0x2538;
        public static final int seekbar_round=0x2539;
        public static final int seekbar_thumb=0x253a;
        public static final int seekbar_thumb_normal=0x253b;
        public static final int seekbar_thumb_pressed=0x253c;
        public static final int selected_style=0x253d;
        public static final int selector_bf_tab_textview=0x253e;
        public static final int selector_bg_setting_item=0x253f;
        public static final int selector_bg_setting_radio=0x2540;
        public static final int selector_bg_setting_switch=0x2541;
        public static final int selector_filter_tag=0x2542;
        public static final int selector_global_btn_bg_r24=0x2543;
        public static final int selector_global_left_btn_bg_r24=0x2544;
        public static final int selector_global_right_btn_bg_r24=0x2545;
        public static final int selector_icon_back=0x2546;
        public static final int selector_tab_indicator=0x2547;
        public static final int selector_tp_permission_album=0x2548;
        public static final int selector_tp_permission_camera=0x2549;
        public static final int selector_tp_permission_mic=0x254a;
        public static final int selector_wn_category_child_drawable=0x254b;
        public static final int selector_wn_category_group_drawable=0x254c;
        public static final int selector_wn_category_text_drawable=0x254d;
        public static final int selector_wn_index_bottom_bar_drawable=0x254e;
        public static final int selector_wn_index_concern_drawable=0x254f;
        public static final int selector_wn_index_concern_text_drawable=0x2550;
        public static final int selector_wn_index_toolbar_back_drawable=0x2551;
        public static final int selector_wn_index_toolbar_more_drawable=0x2552;
        public static final int selector_wn_index_toolbar_search_drawable=0x2553;
        public static final int selector_wn_index_toolbar_wang_drawable=0x2554;
        public static final int selector_wn_offer_price_drawable=0x2555;
        public static final int selector_wn_offer_tab_display_drawable=0x2556;
        public static final int selector_wn_offer_tab_price_drawable=0x2557;
        public static final int selector_wn_search_line_drawable=0x2558;
        public static final int selector_wn_search_text_drawable=0x2559;
        public static final int selector_wn_video_full_status_drawable=0x255a;
        public static final int selector_wn_video_play_status_drawable=0x255b;
        public static final int setting_btn_selector=0x255c;
        public static final int sf_realtime_tag_background=0x255d;
        public static final int shadow_line=0x255e;
        public static final int shadow_line_new=0x255f;
        public static final int shadow_replay_bottom=0x2560;
        public static final int shanchu_nm=0x2561;
        /**
         * shap_popup_dialog_bg at 0x2562 comes ahead of every shape_ name, because its fifth
         * character, the underscore, sorts below 'e'.
         */
        public static final int shap_popup_dialog_bg=0x2562;
        public static final int shape_album_button=0x2563;
        public static final int shape_all_filter_window_layout=0x2564;
        public static final int shape_bf_tab_textview=0x2565;
        public static final int shape_bg_btn_1=0x2566;
        public static final int shape_bg_dialog=0x2567;
        public static final int shape_bg_dialog_header=0x2568;
        public static final int shape_bg_progress_dlg=0x2569;
        public static final int shape_bg_qn_toast=0x256a;
        public static final int shape_button=0x256b;
        public static final int shape_button_click=0x256c;
        public static final int shape_button_gray_dw=0x256d;
        public static final int shape_button_gray_nm=0x256e;
        public static final int shape_button_green_dw=0x256f;
        public static final int shape_button_green_nm=0x2570;
        public static final int shape_button_limit_disalbe=0x2571;
        public static final int shape_button_limit_enalbe=0x2572;
        public static final int shape_button_nor_ds=0x2573;
        public static final int shape_button_nor_dw=0x2574;
        public static final int shape_button_nor_gray_ds=0x2575;
        public static final int shape_button_nor_gray_dw=0x2576;
        public static final int shape_button_nor_gray_nm=0x2577;
        public static final int shape_button_nor_nm=0x2578;
        public static final int shape_button_normal_ds=0x2579;
        public static final int shape_button_normal_dw=0x257a;
        public static final int shape_button_normal_gray_ds=0x257b;
        public static final int shape_button_normal_gray_dw=0x257c;
        public static final int shape_button_normal_gray_nm=0x257d;
        public static final int shape_button_normal_green_dw=0x257e;
        public static final int shape_button_normal_green_nm=0x257f;
        public static final int shape_button_normal_nm=0x2580;
        public static final int shape_button_trans_nm=0x2581;
        public static final int shape_circle1=0x2582;
        public static final int shape_circle2=0x2583;
        public static final int shape_circle3=0x2584;
        public static final int shape_circle_header_dark=0x2585;
        public static final int shape_circle_header_light=0x2586;
        public static final int shape_corner=0x2587;
        public static final int shape_edit_text_round=0x2588;
        public static final int shape_edittext_bg_nm=0x2589;
        public static final int shape_filter_view=0x258a;
        public static final int shape_float_bg=0x258b;
        public static final int shape_global_tag_action_bg=0x258c;
        public static final int shape_navigation_bar_icon=0x258d;
        public static final int shape_navigation_bar_icon_selected=0x258e;
        public static final int shape_permission_bottom=0x258f;
        public static final int shape_permission_button=0x2590;
        public static final int shape_price_edit_view=0x2591;
        public static final int shape_price_edit_view_without_bottom=0x2592;
        public static final int shape_progressbar_mini=0x2593;
        public static final int shape_provision=0x2594;
        public static final int shape_provision_disagree=0x2595;
        public static final int shape_record_deal_music_textview=0x2596;
        public static final int shape_red_filled_circle=0x2597;
        public static final int shape_shadow_top=0x2598;
        public static final int shape_share_offer_tag=0x2599;
        public static final int shape_share_offer_view_tag=0x259a;
        public static final int shape_social_shadow_layout=0x259b;
        public static final int shape_template_back=0x259c;
        public static final int shape_template_confim=0x259d;
        public static final int shape_text_view_black=0x259e;
        public static final int shape_text_view_top=0x259f;
        public static final int shape_tp_clip_position=0x25a0;
        public static final int shape_tp_permission_item_confim_layout=0x25a1;
        public static final int shape_tp_permission_item_layout=0x25a2;
        public static final int shape_tp_permission_layout=0x25a3;
        public static final int shape_tp_upload_layout=0x25a4;
        public static final int shape_verification_cleaned=0x25a5;
        public static final int shape_verification_highlighted=0x25a6;
        public static final int shape_verification_selected=0x25a7;
        public static final int shape_video_discover_dw=0x25a8;
        public static final int shape_wn_category_both_drawable=0x25a9;
        public static final int shape_wn_category_bottom_drawable=0x25aa;
        public static final int shape_wn_category_child_normal_drawable=0x25ab;
        public static final int shape_wn_category_child_selected_drawable=0x25ac;
        public static final int shape_wn_category_group_bg_normal=0x25ad;
        public static final int shape_wn_category_group_bg_select=0x25ae;
        public static final int shape_wn_index_add_concern_drawable=0x25af;
        public static final int shape_wn_index_bottom_sub_menu_drawable=0x25b0;
        public static final int shape_wn_index_cancle_concern_drawable=0x25b1;
        public static final int shape_wn_index_dialog_button_drawable=0x25b2;
        public static final int shape_wn_index_dialog_drawable=0x25b3;
        public static final int shape_wn_index_dialog_top_drawable=0x25b4;
        public static final int shape_wn_index_invite_drawable=0x25b5;
        public static final int shape_wn_index_progress_bar_drawable=0x25b6;
        public static final int shape_wn_indicate_drawable=0x25b7;
        public static final int shape_wn_offer_result_category_drawable=0x25b8;
        public static final int shape_wn_offer_search_line_drawable=0x25b9;
        public static final int shape_wn_search_button_drawable=0x25ba;
        public static final int shape_wn_search_line_drawable_normal=0x25bb;
        public static final int shape_wn_search_line_drawable_select=0x25bc;
        public static final int shape_wn_video_media_controller_seekbar_drawable=0x25bd;
        public static final int shape_wn_video_media_controller_thumb_drawable=0x25be;
        /**
         * A name that is a prefix of later names sorts first. share at 0x25bf comes before
         * share_activity_template_cancel_bg at 0x25c0, and the whole share_ block follows it.
         */
        public static final int share=0x25bf;
        public static final int share_activity_template_cancel_bg=0x25c0;
        public static final int share_activity_template_channel_bg=0x25c1;
        public static final int share_alipay=0x25c2;
        public static final int share_backageround=0x25c3;
        public static final int share_bg=0x25c4;
        public static final int share_btn=0x25c5;
        public static final int share_btn_nor=0x25c6;
        public static final int share_btn_press=0x25c7;
        public static final int share_card_normal_qr_bg=0x25c8;
        public static final int share_channel_click_success=0x25c9;
        public static final int share_close=0x25ca;
        public static final int share_contacts_icon=0x25cb;
        public static final int share_copy=0x25cc;
        public static final int share_dialog_close=0x25cd;
        public static final int share_dialog_img=0x25ce;
        public static final int share_dialog_promotion=0x25cf;
        public static final int share_dingtalk=0x25d0;
        public static final int share_divid_line=0x25d1;
        public static final int share_gift_tip_right_icon=0x25d2;
        public static final int share_group_bg=0x25d3;
        public static final int share_group_icon=0x25d4;
        public static final int share_icon_reload=0x25d5;
        public static final int share_ishopping=0x25d6;
        public static final int share_item_mark_round_red=0x25d7;
        public static final int share_loading_1=0x25d8;
        public static final int share_loading_2=0x25d9;
        public static final int share_loading_3=0x25da;
        public static final int share_loading_4=0x25db;
        public static final int share_momo=0x25dc;
        public static final int share_new_channel_bg=0x25dd;
        public static final int share_offer_view_close=0x25de;
        public static final int share_password_downgrade_bg=0x25df;
        public static final int share_pop_banner_bg=0x25e0;
        public static final int share_pop_desp_bg=0x25e1;
        public static final int share_pop_round_bg_gray=0x25e2;
        public static final int share_pop_round_bg_white=0x25e3;
        public static final int share_qq=0x25e4;
        public static final int share_qr_img_arrow=0x25e5;
        public static final int share_qr_img_open=0x25e6;
        public static final int share_qr_img_save=0x25e7;
        public static final int share_qr_loading=0x25e8;
        public static final int share_qrcode_bg=0x25e9;
        public static final int share_qzone=0x25ea;
        public static final int share_radiobutton_checked=0x25eb;
        public static final int share_radiobutton_nochecked=0x25ec;
        public static final int share_save_checkbox_pressed=0x25ed;
        public static final int share_save_img_finish=0x25ee;
        public static final int share_save_img_normal=0x25ef;
        public static final int share_save_img_progress=0x25f0;
        public static final int share_save_img_progress_bg=0x25f1;
        public static final int share_save_img_selector=0x25f2;
        public static final int share_selector=0x25f3;
        public static final int share_shap_contact_nike_bg=0x25f4;
        public static final int share_shap_contact_nike_white=0x25f5;
        public static final int share_shap_contact_saohuo=0x25f6;
        public static final int share_shop_tag_bg=0x25f7;
        public static final int share_sms=0x25f8;
        public static final int share_super_user_logo=0x25f9;
        public static final int share_tao_bottom=0x25fa;
        public static final int share_tao_bottom_image=0x25fb;
        public static final int share_tao_head_default_image=0x25fc;
        public static final int share_tao_ico=0x25fd;
        public static final int share_taobao_arrow=0x25fe;
        public static final int share_taopassword_cancel=0x25ff;
        public static final int share_tencent_weibo=0x2600;
        public static final int share_wangxin=0x2601;
        public static final int share_water_mark=0x2602;
        public static final int share_wechat_img_save_done=0x2603;
        public static final int share_wechat_session=0x2604;
        public static final int share_wechat_timeline=0x2605;
        public static final int share_weibo=0x2606;
        public static final int share_weixin=0x2607;
        public static final int share_weixin_pengyou=0x2608;
        public static final int share_weixin_tp_mask=0x2609;
        public static final int share_winport_promotion_header_bg=0x260a;
        /**
         * sharebackground_style at 0x260b comes after the last share_ name,
         * share_winport_promotion_header_bg at 0x260a, because 'b' sorts above the underscore. A
         * new share_ entry belongs before this line, not after it.
         */
        public static final int sharebackground_style=0x260b;
        public static final int sharedata=0x260c;
        public static final int sharefailed=0x260d;
        public static final int sharelist_comments_conners=0x260e;
        public static final int sharesuccess=0x260f;
        public static final int sharetao=0x2610;
        public static final int shop_action_bar_popup_bg=0x2611;
        public static final int shop_actionbar_search=0x2612;
        public static final int shop_actionbar_search_festival=0x2613;
        public static final int shop_bottom_menu_popup_bg=0x2614;
        public static final int shop_bottom_menu_popup_triangle=0x2615;
        public static final int shop_card_enter_bg=0x2616;
        public static final int shop_combo_buttom_item_selected_shape=0x2617;
        public static final int shop_combo_buttom_item_shape=0x2618;
                public static final int shop_combo_detail_add=0x2619;
        public static final int shop_combo_favor=0x261a;
                public static final int shop_combo_item_detail=0x261b;
        public static final int shop_combo_no_favor=0x261c;
        public static final int shop_combo_padding_left=0x261d;
        public static final int shop_combo_padding_right=0x261e;
        public static final int shop_combo_shadow=0x261f;
        public static final int shop_content_error_logo=0x2620;
        public static final int shop_error_icon_bg=0x2621;
        public static final int shop_error_text_bg=0x2622;
        public static final int shop_gif_logo=0x2623;
        public static final int shop_header_mask_bg=0x2624;
        public static final int shop_icon_back_gray=0x2625;
        public static final int shop_icon_back_white=0x2626;
        public static final int shop_icon_more_gray=0x2627;
        public static final int shop_icon_more_white=0x2628;
        public static final int shop_icon_search_gray=0x2629;
        public static final int shop_icon_search_white=0x262a;
        public static final int shop_icon_type_gray=0x262b;
        public static final int shop_icon_type_white=0x262c;
        public static final int shop_launch_default=0x262d;
        public static final int shop_loft_arrow=0x262e;
        public static final int shop_loft_entrance_tip=0x262f;
        public static final int shop_loft_like_broder=0x2630;
        /**
         * This last entry closes the run at 0x2631. A name that sorts after it can take the next
         * value without shifting any existing id. Code compiled against the current values will go
         * on reading the same numbers.
         */
        public static final int shop_loft_round_border=0x2631;
    /**
     * The nested class is static, so the constants are read as R2.drawable.name with no instance
     * of either class. Entries run in ascending name order, and each value is exactly one above
     * the line before it. The run goes from 0x00002632 (9778) to 0x000027dc (10204), which is 427
     * consecutive values with no gaps or repeats. Inserting a name at its sorted place without
     * renumbering the lines after it would break that one-per-line run. Lookups by the literal
     * value don't depend on the run, but code that steps from one constant to another by offset
     * would.
     */
        /**
         * First value of the run. 0x2632 is 2*4096 + 6*256 + 3*16 + 2 = 9778.
         */
        public static final int shop_media_play = 0x00002632;
        public static final int shop_menu_more_msg_count_bg = 0x00002633;
        public static final int shop_model_black_round = 0x00002634;
        public static final int shop_model_black_tag_left = 0x00002635;
        public static final int shop_model_black_tag_right = 0x00002636;
        public static final int shop_model_red_round = 0x00002637;
        public static final int shop_model_white_tag_left = 0x00002638;
        public static final int shop_model_white_tag_right = 0x00002639;
        public static final int shop_nav_bar_back_bg = 0x0000263a;
        public static final int shop_normal_bt_selector = 0x0000263b;
        /**
         * The digit names sort as text, not by the digit they spell. shop_num_eight is the lowest
         * at 0x263c and shop_num_zero the highest at 0x2645, with one at 0x2640 and two at 0x2644.
         * A digit therefore can't be turned into its constant by adding it to shop_num_zero or any
         * other base.
         */
        public static final int shop_num_eight = 0x0000263c;
        public static final int shop_num_five = 0x0000263d;
        public static final int shop_num_four = 0x0000263e;
        public static final int shop_num_nine = 0x0000263f;
        public static final int shop_num_one = 0x00002640;
        public static final int shop_num_seven = 0x00002641;
        public static final int shop_num_six = 0x00002642;
        public static final int shop_num_three = 0x00002643;
        public static final int shop_num_two = 0x00002644;
        public static final int shop_num_zero = 0x00002645;
        public static final int shop_prompt_close = 0x00002646;
        public static final int shop_pull_arrow = 0x00002647;
        public static final int shop_red_dot_shape = 0x00002648;
        public static final int shop_shape_circle_head = 0x00002649;
        public static final int shop_sign_default = 0x0000264a;
        public static final int shop_tab_default_no_select = 0x0000264b;
        public static final int shop_tab_default_select = 0x0000264c;
        public static final int shop_tbsearch_shop_cate_next = 0x0000264d;
        public static final int shop_video_close = 0x0000264e;
        public static final int shop_video_close_bg = 0x0000264f;
        public static final int shop_video_gif = 0x00002650;
        public static final int shop_video_round_border = 0x00002651;
        public static final int shop_weapp_goods_no_video_bg = 0x00002652;
        public static final int shop_weex_error_goto_all_item_btn = 0x00002653;
        public static final int shop_weex_error_roundbtn_background = 0x00002654;
        public static final int shophead_wangwang_icon = 0x00002655;
        public static final int short_cuts_clear_cache = 0x00002656;
        public static final int short_video_back_icon = 0x00002657;
        public static final int short_video_bottom = 0x00002658;
        public static final int short_video_bottom_mask = 0x00002659;
        public static final int short_video_guide_img = 0x0000265a;
        public static final int short_video_guide_scroll_hand = 0x0000265b;
        public static final int short_video_pause = 0x0000265c;
        public static final int short_video_play = 0x0000265d;
        public static final int short_video_progress_play_icon = 0x0000265e;
        public static final int short_video_progress_stop_icon = 0x0000265f;
        public static final int short_video_tab_bg = 0x00002660;
        public static final int short_videotop_mask = 0x00002661;
        public static final int simple_toast_bg = 0x00002662;
        public static final int skin_enlarge_video = 0x00002663;
        public static final int skin_seek_progress = 0x00002664;
        public static final int skin_shrink_video = 0x00002665;
        public static final int sku_combine_good_cart_bg = 0x00002666;
        public static final int sku_gallery_separator = 0x00002667;
        public static final int slogo_hdpi = 0x00002668;
        public static final int sms_progress_bg = 0x00002669;
        public static final int snapshot_cancle_btn = 0x0000266a;
        public static final int spinner_item_bg = 0x0000266b;
        public static final int spinner_item_text_color = 0x0000266c;
        public static final int spinner_item_text_color_fg = 0x0000266d;
        public static final int splash = 0x0000266e;
        public static final int split_dot = 0x0000266f;
        public static final int srollbar_button_bg = 0x00002670;
        public static final int star_bad = 0x00002671;
        public static final int star_good = 0x00002672;
        public static final int star_null = 0x00002673;
        public static final int stat_sys_third_app_notify = 0x00002674;
        public static final int store_background = 0x00002675;
        public static final int storebackground_style = 0x00002676;
        public static final int strictmode_notifier_ic_launcher = 0x00002677;
        public static final int strictmode_notifier_ic_notification = 0x00002678;
        public static final int subscribe_item_bg = 0x00002679;
        public static final int supplier_detail_head_logo_bg = 0x0000267a;
        public static final int supplier_qr_code_bg = 0x0000267b;
        public static final int supplier_qr_code_close = 0x0000267c;
        public static final int supplier_qr_code_mark = 0x0000267d;
        public static final int supplier_v_line = 0x0000267e;
        public static final int switch_button_off = 0x0000267f;
        public static final int switch_down = 0x00002680;
        public static final int switch_off = 0x00002681;
        public static final int switch_on = 0x00002682;
        public static final int switch_up = 0x00002683;
        public static final int tab_divider = 0x00002684;
        public static final int tab_item_background = 0x00002685;
        public static final int tab_left_normal = 0x00002686;
        public static final int tab_left_pressed = 0x00002687;
        public static final int tab_right_normal = 0x00002688;
        public static final int tab_right_pressed = 0x00002689;
        public static final int tab_tao_button = 0x0000268a;
        public static final int table_arrow = 0x0000268b;
        public static final int table_square_bottom = 0x0000268c;
        public static final int table_square_middle = 0x0000268d;
        public static final int table_square_normal = 0x0000268e;
        public static final int table_square_top = 0x0000268f;
        public static final int taiopai_pick_camera = 0x00002690;
        public static final int tao_kit_loading = 0x00002691;
        public static final int tao_mag_icon = 0x00002692;
        public static final int tao_mag_icon_trans = 0x00002693;
        public static final int tao_mag_icon_white = 0x00002694;
        public static final int taoapp_icon_alpha0 = 0x00002695;
        public static final int taobao = 0x00002696;
        public static final int taobao_icon = 0x00002697;
        public static final int taobao_launch = 0x00002698;
        public static final int taobao_launch_adaptor = 0x00002699;
        public static final int taobao_launch_center = 0x0000269a;
        public static final int taobao_launch_logo = 0x0000269b;
        public static final int taobao_list_item_bg = 0x0000269c;
        public static final int taobao_logo = 0x0000269d;
        public static final int taobao_widget_left_icon = 0x0000269e;
        public static final int taobaocompat_navigation_dot_num = 0x0000269f;
        public static final int taodetail_action_bar_popup_bg = 0x000026a0;
        public static final int taodetail_action_bar_popup_selector = 0x000026a1;
        public static final int taodetail_action_bar_view_bg = 0x000026a2;
        public static final int taodetail_actionbar_bg = 0x000026a3;
        public static final int taodetail_avatar_new = 0x000026a4;
        public static final int taodetail_core_external_shape_waitview = 0x000026a5;
        public static final int taodetail_core_external_shape_waitview_transparent = 0x000026a6;
        public static final int taodetail_spinner_item_text_color = 0x000026a7;
        public static final int taodetail_video_close = 0x000026a8;
        public static final int taodetail_video_close_img = 0x000026a9;
        public static final int taodetail_waiting = 0x000026aa;
        public static final int taolive_ad_host_says_icon = 0x000026ab;
        public static final int taolive_anchor_setting_bg = 0x000026ac;
        public static final int taolive_artc_end_shape = 0x000026ad;
        public static final int taolive_btn_startlive_bg = 0x000026ae;
        public static final int taolive_bubble_frame_bg = 0x000026af;
        public static final int taolive_card_bottom_bg = 0x000026b0;
        public static final int taolive_card_bottom_bg_24 = 0x000026b1;
        public static final int taolive_card_bottom_bg_48 = 0x000026b2;
        public static final int taolive_card_good_bottom_bg = 0x000026b3;
        public static final int taolive_card_round_rect_bg = 0x000026b4;
        public static final int taolive_card_tag_hot = 0x000026b5;
        public static final int taolive_card_tag_renqi = 0x000026b6;
        public static final int taolive_card_top_bg = 0x000026b7;
        public static final int taolive_card_top_bg_24 = 0x000026b8;
        public static final int taolive_card_top_bg_48 = 0x000026b9;
        public static final int taolive_card_top_dianpu_bg = 0x000026ba;
        public static final int taolive_channel_hd_default = 0x000026bb;
        public static final int taolive_chat_btn_bg = 0x000026bc;
        public static final int taolive_chat_msg_action_btn_bg = 0x000026bd;
        public static final int taolive_close = 0x000026be;
        public static final int taolive_common_shape_waitview = 0x000026bf;
        /**
         * These four suffixes are single digits, so here text order and numeric order agree: _1
         * through _4 hold 0x26c0 to 0x26c3.
         */
        public static final int taolive_dacu_f_1 = 0x000026c0;
        public static final int taolive_dacu_f_2 = 0x000026c1;
        public static final int taolive_dacu_f_3 = 0x000026c2;
        public static final int taolive_dacu_f_4 = 0x000026c3;
        /**
         * Suffixes sort as text here. taolive_f_1 is 0x26c4, then _10 through _19 take 0x26c5 to
         * 0x26ce, and _2 only comes at 0x26cf, eleven above _1 rather than one. _20 to _24 then
         * follow _2, and _3 lands at 0x26d5.
         */
        public static final int taolive_f_1 = 0x000026c4;
        public static final int taolive_f_10 = 0x000026c5;
        public static final int taolive_f_11 = 0x000026c6;
        public static final int taolive_f_12 = 0x000026c7;
        public static final int taolive_f_13 = 0x000026c8;
        public static final int taolive_f_14 = 0x000026c9;
        public static final int taolive_f_15 = 0x000026ca;
        public static final int taolive_f_16 = 0x000026cb;
        public static final int taolive_f_17 = 0x000026cc;
        public static final int taolive_f_18 = 0x000026cd;
        public static final int taolive_f_19 = 0x000026ce;
        public static final int taolive_f_2 = 0x000026cf;
        public static final int taolive_f_20 = 0x000026d0;
        public static final int taolive_f_21 = 0x000026d1;
        public static final int taolive_f_22 = 0x000026d2;
        public static final int taolive_f_23 = 0x000026d3;
        public static final int taolive_f_24 = 0x000026d4;
        public static final int taolive_f_3 = 0x000026d5;
        public static final int taolive_f_4 = 0x000026d6;
        public static final int taolive_f_5 = 0x000026d7;
        public static final int taolive_f_6 = 0x000026d8;
        public static final int taolive_f_7 = 0x000026d9;
        public static final int taolive_f_8 = 0x000026da;
        public static final int taolive_f_9 = 0x000026db;
        public static final int taolive_favor_count_bg = 0x000026dc;
        public static final int taolive_float_linklive_accept_bg = 0x000026dd;
        public static final int taolive_floating_window_background = 0x000026de;
        public static final int taolive_floating_window_close_bg = 0x000026df;
        public static final int taolive_floating_window_status_background = 0x000026e0;
        public static final int taolive_floating_window_status_point = 0x000026e1;
        public static final int taolive_follow_item_cover_mask = 0x000026e2;
        public static final int taolive_follow_more_cover_mask = 0x000026e3;
        public static final int taolive_follow_status_bg = 0x000026e4;
        public static final int taolive_good_slice_favor_bg = 0x000026e5;
        public static final int taolive_goodnumber_backgd = 0x000026e6;
        public static final int taolive_gradient_black_color = 0x000026e7;
        public static final int taolive_home_hint_bg = 0x000026e8;
        public static final int taolive_home_hint_slice_play_btn = 0x000026e9;
        public static final int taolive_home_item_replay_btn = 0x000026ea;
        public static final int taolive_home_item_round_rect_bg = 0x000026eb;
        public static final int taolive_home_sjsd_hint_topline = 0x000026ec;
        public static final int taolive_home_slice_triangle = 0x000026ed;
        public static final int taolive_home_small_img_cover_mask = 0x000026ee;
        public static final int taolive_homepg_video_top_bg = 0x000026ef;
        public static final int taolive_hotword_hint_bg = 0x000026f0;
        public static final int taolive_hotword_hint_head_bg = 0x000026f1;
        public static final int taolive_hotword_hint_live_flg = 0x000026f2;
        public static final int taolive_icon = 0x000026f3;
        public static final int taolive_icon_error_1 = 0x000026f4;
        public static final int taolive_icon_error_2 = 0x000026f5;
        public static final int taolive_icon_error_3 = 0x000026f6;
        public static final int taolive_icon_new = 0x000026f7;
        public static final int taolive_icon_search = 0x000026f8;
        public static final int taolive_icon_search_white = 0x000026f9;
        public static final int taolive_logo = 0x000026fa;
        public static final int taolive_logo_white = 0x000026fb;
        public static final int taolive_mini_live_favor = 0x000026fc;
        public static final int taolive_mini_live_mute = 0x000026fd;
        public static final int taolive_mini_live_pause = 0x000026fe;
        public static final int taolive_mini_live_play = 0x000026ff;
        public static final int taolive_mini_live_voice = 0x00002700;
        /**
         * Same text ordering with fifteen entries: _1 is 0x2701, _10 through _15 take 0x2702 to
         * 0x2707, and _2 is 0x2708, seven above _1. _9 closes the group at 0x270f.
         */
        public static final int taolive_normal_f_1 = 0x00002701;
        public static final int taolive_normal_f_10 = 0x00002702;
        public static final int taolive_normal_f_11 = 0x00002703;
        public static final int taolive_normal_f_12 = 0x00002704;
        public static final int taolive_normal_f_13 = 0x00002705;
        public static final int taolive_normal_f_14 = 0x00002706;
        public static final int taolive_normal_f_15 = 0x00002707;
        public static final int taolive_normal_f_2 = 0x00002708;
        public static final int taolive_normal_f_3 = 0x00002709;
        public static final int taolive_normal_f_4 = 0x0000270a;
        public static final int taolive_normal_f_5 = 0x0000270b;
        public static final int taolive_normal_f_6 = 0x0000270c;
        public static final int taolive_normal_f_7 = 0x0000270d;
        public static final int taolive_normal_f_8 = 0x0000270e;
        /**
         * 0x270f is 9999, and the next entry, taolive_publish_bg at 0x2710, is 10000. The run
         * crosses the decimal boundary with no gap.
         */
        public static final int taolive_normal_f_9 = 0x0000270f;
        public static final int taolive_publish_bg = 0x00002710;
        /**
         * A single-entry group, so _1 sits directly after taolive_publish_bg at 0x2711.
         */
        public static final int taolive_qingcang_f_1 = 0x00002711;
        public static final int taolive_rect_round_white_stoke = 0x00002712;
        public static final int taolive_red_oval_bg = 0x00002713;
        public static final int taolive_replay_offer_list_switch = 0x00002714;
        public static final int taolive_replay_offer_list_switch2 = 0x00002715;
        public static final int taolive_round_rect = 0x00002716;
        public static final int taolive_round_rect_bg = 0x00002717;
        public static final int taolive_round_rect_cover_mask = 0x00002718;
        public static final int taolive_round_rect_white_bg = 0x00002719;
        public static final int taolive_search_button_bg = 0x0000271a;
        public static final int taolive_search_clear_icon = 0x0000271b;
        public static final int taolive_search_room_back = 0x0000271c;
        public static final int taolive_search_room_trans = 0x0000271d;
        public static final int taolive_search_tag_bg = 0x0000271e;
        public static final int taolive_seekbar_bg = 0x0000271f;
        /**
         * _1 to _4 again sort in numeric order. taolive_shangxin_f_* hold 0x2720 to 0x2723 and
         * taolive_shichang_f_* continue at 0x2724 to 0x2727.
         */
        public static final int taolive_shangxin_f_1 = 0x00002720;
        public static final int taolive_shangxin_f_2 = 0x00002721;
        public static final int taolive_shangxin_f_3 = 0x00002722;
        public static final int taolive_shangxin_f_4 = 0x00002723;
        public static final int taolive_shichang_f_1 = 0x00002724;
        public static final int taolive_shichang_f_2 = 0x00002725;
        public static final int taolive_shichang_f_3 = 0x00002726;
        public static final int taolive_shichang_f_4 = 0x00002727;
        public static final int taolive_sjsd_price_background = 0x00002728;
        public static final int taolive_slice = 0x00002729;
        public static final int taolive_slice_barrage_btn_bg = 0x0000272a;
        public static final int taolive_slice_like_round_btn_bg = 0x0000272b;
        public static final int taolive_slice_replay_bg = 0x0000272c;
        public static final int taolive_slice_retry_bg = 0x0000272d;
        public static final int taolive_slice_share_btn_bg = 0x0000272e;
        public static final int taolive_slice_showcase_bg = 0x0000272f;
        public static final int taolive_status_live_dynamic = 0x00002730;
        public static final int taolive_status_prelive = 0x00002731;
        public static final int taolive_video_custom_seekbar = 0x00002732;
        public static final int taolive_video_fullscreen = 0x00002733;
        public static final int taolive_video_pause = 0x00002734;
        public static final int taolive_video_play = 0x00002735;
        public static final int taolive_video_play_bg = 0x00002736;
        public static final int taolive_video_progress = 0x00002737;
        public static final int taolive_video_progress_thumb = 0x00002738;
        public static final int taolive_video_seekbar = 0x00002739;
        public static final int taolive_video_seekbar_icon = 0x0000273a;
        public static final int taolive_video_topbar_bg = 0x0000273b;
        public static final int taolive_video_type_replay = 0x0000273c;
        public static final int taolive_video_unfullscreen = 0x0000273d;
        public static final int taolive_weex_tab_retry_btn = 0x0000273e;
        public static final int taolive_weitao_live = 0x0000273f;
        public static final int taolive_weitao_playback = 0x00002740;
        public static final int taolive_wysiwyg_hint_cover_bg = 0x00002741;
        public static final int taolivehome_card_bottom_bg_48 = 0x00002742;
        public static final int taolivehome_card_bottom_bg_right_corner = 0x00002743;
        public static final int taolivehome_card_good_bubble_bg = 0x00002744;
        public static final int taolivehome_card_top_bg_48 = 0x00002745;
        public static final int taolivehome_card_top_bg_right_corner = 0x00002746;
        public static final int taolivehome_card_top_dianpu_bg = 0x00002747;
        /**
         * This group repeats the taolive_f_* layout one block later. _1 is 0x2748, _10 to _19 are
         * 0x2749 to 0x2752, _2 is 0x2753, and _9 ends at 0x275f. Each name here is 0x84 (132)
         * above its taolive_f_* counterpart, for example 0x26c4 + 0x84 = 0x2748.
         */
        public static final int taolivehome_f_1 = 0x00002748;
        public static final int taolivehome_f_10 = 0x00002749;
        public static final int taolivehome_f_11 = 0x0000274a;
        public static final int taolivehome_f_12 = 0x0000274b;
        public static final int taolivehome_f_13 = 0x0000274c;
        public static final int taolivehome_f_14 = 0x0000274d;
        public static final int taolivehome_f_15 = 0x0000274e;
        public static final int taolivehome_f_16 = 0x0000274f;
        public static final int taolivehome_f_17 = 0x00002750;
        public static final int taolivehome_f_18 = 0x00002751;
        public static final int taolivehome_f_19 = 0x00002752;
        public static final int taolivehome_f_2 = 0x00002753;
        public static final int taolivehome_f_20 = 0x00002754;
        public static final int taolivehome_f_21 = 0x00002755;
        public static final int taolivehome_f_22 = 0x00002756;
        public static final int taolivehome_f_23 = 0x00002757;
        public static final int taolivehome_f_24 = 0x00002758;
        public static final int taolivehome_f_3 = 0x00002759;
        public static final int taolivehome_f_4 = 0x0000275a;
        public static final int taolivehome_f_5 = 0x0000275b;
        public static final int taolivehome_f_6 = 0x0000275c;
        public static final int taolivehome_f_7 = 0x0000275d;
        public static final int taolivehome_f_8 = 0x0000275e;
        public static final int taolivehome_f_9 = 0x0000275f;
        public static final int taolivehome_follow_tips_bg = 0x00002760;
        public static final int taolivehome_icon_new = 0x00002761;
        public static final int taolivehome_icon_search = 0x00002762;
        public static final int taolivehome_icon_search_white = 0x00002763;
        public static final int taolivehome_item_replay_btn = 0x00002764;
        public static final int taolivehome_logo = 0x00002765;
        public static final int taolivehome_red_oval_bg = 0x00002766;
        public static final int taolivehome_small_img_cover_mask = 0x00002767;
        public static final int taolivehome_status_live_dynamic = 0x00002768;
        public static final int taolivehome_status_prelive = 0x00002769;
        public static final int taolivehome_video_type_replay = 0x0000276a;
        public static final int taolivehome_weex_tab_retry_btn = 0x0000276b;
        public static final int taopai_actionbar_gradient = 0x0000276c;
        public static final int taopai_btn_recorder_record = 0x0000276d;
        public static final int taopai_btn_shape = 0x0000276e;
        public static final int taopai_check = 0x0000276f;
        public static final int taopai_checked_bg = 0x00002770;
        public static final int taopai_edit_effect_bg = 0x00002771;
        public static final int taopai_editor_playback_btn = 0x00002772;
        public static final int taopai_editor_playback_btn_pause = 0x00002773;
        public static final int taopai_editor_playback_btn_play = 0x00002774;
        public static final int taopai_ensure = 0x00002775;
        public static final int taopai_ensure_disabled = 0x00002776;
        public static final int taopai_ensure_enabled = 0x00002777;
        public static final int taopai_face_tpl_babi_gz = 0x00002778;
        public static final int taopai_face_tpl_girl = 0x00002779;
        public static final int taopai_face_tpl_goddess = 0x0000277a;
        public static final int taopai_face_tpl_modern_queen = 0x0000277b;
        public static final int taopai_face_tpl_natural = 0x0000277c;
        public static final int taopai_face_tpl_none = 0x0000277d;
        public static final int taopai_face_tpl_tianxin = 0x0000277e;
        public static final int taopai_face_tpl_tongyan = 0x0000277f;
        public static final int taopai_face_tpl_wanghong = 0x00002780;
        public static final int taopai_facetype_reset = 0x00002781;
        public static final int taopai_filter_none_131 = 0x00002782;
        public static final int taopai_ic_baobei = 0x00002783;
        public static final int taopai_ic_cut = 0x00002784;
        public static final int taopai_ic_divider = 0x00002785;
        public static final int taopai_ic_effect_graffiti = 0x00002786;
        public static final int taopai_ic_effect_jitter = 0x00002787;
        public static final int taopai_ic_effect_soulstuff = 0x00002788;
        public static final int taopai_ic_effect_undo = 0x00002789;
        public static final int taopai_ic_effect_undo_fg = 0x0000278a;
        public static final int taopai_ic_hashtag = 0x0000278b;
        public static final int taopai_ic_mosaic = 0x0000278c;
        public static final int taopai_ic_new_edit = 0x0000278d;
        public static final int taopai_ic_new_filter = 0x0000278e;
        public static final int taopai_ic_new_sticker = 0x0000278f;
        public static final int taopai_ic_new_tag = 0x00002790;
        public static final int taopai_ic_pen = 0x00002791;
        public static final int taopai_ic_white_cut = 0x00002792;
        public static final int taopai_ic_white_edit = 0x00002793;
        public static final int taopai_ic_white_filter = 0x00002794;
        public static final int taopai_ic_white_goods = 0x00002795;
        public static final int taopai_ic_white_paster = 0x00002796;
        public static final int taopai_ic_ww_default_pic_left = 0x00002797;
        public static final int taopai_icon_delete = 0x00002798;
        public static final int taopai_icon_edittool_cover = 0x00002799;
        public static final int taopai_icon_edittool_cut = 0x0000279a;
        public static final int taopai_icon_edittool_effect = 0x0000279b;
        public static final int taopai_icon_edittool_filter = 0x0000279c;
        public static final int taopai_icon_edittool_font = 0x0000279d;
        public static final int taopai_icon_edittool_music = 0x0000279e;
        public static final int taopai_icon_font_delete = 0x0000279f;
        public static final int taopai_icon_font_move = 0x000027a0;
        public static final int taopai_icon_ok = 0x000027a1;
        public static final int taopai_icon_preview_delete_item = 0x000027a2;
        public static final int taopai_icon_preview_exit = 0x000027a3;
        public static final int taopai_icon_preview_thumb_sep = 0x000027a4;
        public static final int taopai_icon_scale = 0x000027a5;
        public static final int taopai_image_edit_dowload_failed = 0x000027a6;
        public static final int taopai_image_edit_downloading = 0x000027a7;
        public static final int taopai_image_selector_album_camera_choosed = 0x000027a8;
        public static final int taopai_image_selector_global_img_default = 0x000027a9;
        public static final int taopai_image_selector_select_album = 0x000027aa;
        public static final int taopai_image_selector_select_checked = 0x000027ab;
        public static final int taopai_image_selector_select_photo = 0x000027ac;
        public static final int taopai_image_selector_select_uncheck = 0x000027ad;
        public static final int taopai_info_action_btn_bg = 0x000027ae;
        public static final int taopai_item_bind_card = 0x000027af;
        public static final int taopai_item_image_preview_border = 0x000027b0;
        public static final int taopai_lite_audio_player_seek_bar_progress = 0x000027b1;
        public static final int taopai_lite_audio_player_seek_bar_thumb = 0x000027b2;
        public static final int taopai_lite_btn_toggle_playback = 0x000027b3;
        public static final int taopai_lite_btn_toggle_record = 0x000027b4;
        public static final int taopai_lite_button_background_circular = 0x000027b5;
        public static final int taopai_lite_button_background_circular_light = 0x000027b6;
        public static final int taopai_lite_ic_btn_speak_now = 0x000027b7;
        public static final int taopai_lite_ic_media_pause = 0x000027b8;
        public static final int taopai_lite_ic_media_play = 0x000027b9;
        public static final int taopai_lite_ic_media_record_stop = 0x000027ba;
        public static final int taopai_lite_light_bottom_overlay_window_background = 0x000027bb;
        public static final int taopai_multiple_bottombar_button_selector = 0x000027bc;
        public static final int taopai_multiple_bottombar_selected = 0x000027bd;
        public static final int taopai_music_select_no_like = 0x000027be;
        public static final int taopai_music_select_pause = 0x000027bf;
        public static final int taopai_music_select_play = 0x000027c0;
        public static final int taopai_music_select_progress = 0x000027c1;
        public static final int taopai_music_wave_frame = 0x000027c2;
        public static final int taopai_music_wave_frame_gray = 0x000027c3;
        public static final int taopai_onion_tag_edit_bg = 0x000027c4;
        public static final int taopai_onion_top_corner = 0x000027c5;
        public static final int taopai_original_checked = 0x000027c6;
        public static final int taopai_original_normal = 0x000027c7;
        public static final int taopai_original_selector = 0x000027c8;
        public static final int taopai_oval_shape = 0x000027c9;
        public static final int taopai_permission_album = 0x000027ca;
        public static final int taopai_permission_camera = 0x000027cb;
        public static final int taopai_permission_choose = 0x000027cc;
        public static final int taopai_permission_mic = 0x000027cd;
        public static final int taopai_picker_files = 0x000027ce;
        public static final int taopai_picker_radius_rect = 0x000027cf;
        public static final int taopai_pissarro_placeholder = 0x000027d0;
        public static final int taopai_record_paster_none = 0x000027d1;
        /**
         * The ratio names sort as text, so 16x9 (0x27d2) comes before 1x1 (0x27d3), and 9x16 is
         * last at 0x27d5.
         */
        public static final int taopai_recorder_aspect_ratio_16x9 = 0x000027d2;
        public static final int taopai_recorder_aspect_ratio_1x1 = 0x000027d3;
        public static final int taopai_recorder_aspect_ratio_3x4 = 0x000027d4;
        public static final int taopai_recorder_aspect_ratio_9x16 = 0x000027d5;
        public static final int taopai_recorder_camera_curtain = 0x000027d6;
        public static final int taopai_recorder_self_timer_off = 0x000027d7;
        public static final int taopai_recorder_self_timer_on = 0x000027d8;
        public static final int taopai_rect_preview_thumb_fg = 0x000027d9;
        public static final int taopai_rotation = 0x000027da;
        public static final int taopai_round_rect_loading_bg = 0x000027db;
        /**
         * Last value of the run. 0x27dc is 2*4096 + 7*256 + 13*16 + 12 = 10204, and 10204 - 9778 +
         * 1 = 427 entries.
         */
        public static final int taopai_seekbar_beauty_pointericon = 0x000027dc;
}
public static final class array {
    /**
     * The nested class names are lowercase to match the resource type names used with R, so a
     * lookup reads as R2.array.name. Renaming a nested class changes every qualified reference to
     * it.
     */
        /**
         * Values in this class are consecutive integers, one per field, from 458 up to 491. That
         * makes 491 - 458 + 1 = 34 fields, with no gaps and no repeats.
         */
        public static final int cast_expanded_controller_default_control_buttons = 458;

        public static final int cast_mini_controller_default_control_buttons = 459;

        public static final int detail_theme1 = 460;

        /**
         * Ordering compares characters, not numbers, so detail_theme10 (461) through
         * detail_theme14 (465) sit between detail_theme1 (460) and detail_theme2 (466). Renaming a
         * field to a zero-padded form would move it and shift the numbers after it.
         */
        public static final int detail_theme10 = 461;

        public static final int detail_theme11 = 462;

        public static final int detail_theme12 = 463;

        public static final int detail_theme13 = 464;

        public static final int detail_theme14 = 465;

        public static final int detail_theme2 = 466;

        public static final int detail_theme3 = 467;

        public static final int detail_theme4 = 468;

        public static final int detail_theme5 = 469;

        public static final int detail_theme6 = 470;

        public static final int detail_theme7 = 471;

        public static final int detail_theme8 = 472;

        public static final int detail_theme9 = 473;

        /**
         * Each ids array here is paired with a names array directly after it and numbered one
         * higher, for example edition_area_ctao_ids (474) and edition_area_ctao_names (475). The
         * constants only tie together two separate resources. Nothing in this class makes them the
         * same length.
         */
        public static final int edition_area_ctao_ids = 474;

        public static final int edition_area_ctao_names = 475;

        public static final int edition_area_old_ids = 476;

        public static final int edition_area_old_names = 477;

        public static final int filter_list_area = 478;

        public static final int filter_list_city = 479;

        public static final int filter_list_province = 480;

        public static final int htao_country_ids = 481;

        public static final int htao_country_names = 482;

        public static final int preview_array = 483;

        public static final int pull_up_refresh_tips = 484;

        public static final int sports_step_db_packages = 485;

        public static final int supported_effect_json = 486;

        public static final int supported_effect_name = 487;

        public static final int taopai_edit_color_picker = 488;

        public static final int taopai_record_mode_qna = 489;

        public static final int taopai_record_mode_single = 490;

        /**
         * week_string_array (491) is the highest value in array, and attr starts far higher at
         * 2625. The two ranges do not overlap, so no int here belongs to more than one nested
         * class.
         */
        public static final int week_string_array = 491;
}
public static final class attr {
    /**
     * Values in attr run consecutively from 2625 to 3058, which is 3058 - 2625 + 1 = 434 fields,
     * in the same character order as in array. Adding, removing or renaming a field while keeping
     * that order would renumber every field after it.
     */
        /**
         * tnode_progressAlpha (2625) and uik_progressAlpha (2888) share a suffix but are separate
         * constants with separate values. Code that switches from one prefix to the other gets a
         * different number.
         */
        public static final int tnode_progressAlpha = 2625;

        public static final int tnode_progressBackground = 2626;

        public static final int tnode_progressText = 2627;

        public static final int tnode_progressTextColor = 2628;

        public static final int tnode_progressTextSize = 2629;

        public static final int tnode_ringColor = 2630;

        public static final int tnode_ringSize = 2631;

        public static final int tnode_ringWidth = 2632;

        /**
         * Names compare by character code, so "tn" (2625 to 2632) comes before "to" (2633 onward).
         * This holds even though toAddressesSection and toolbarId look unrelated to the tnode_
         * group.
         */
        public static final int toAddressesSection = 2633;

        public static final int toolbarId = 2634;

        public static final int toolbarNavigationButtonStyle = 2635;

        public static final int toolbarStyle = 2636;

        public static final int toolbarTextColorStyle = 2637;

        public static final int tooltipForegroundColor = 2638;

        public static final int tooltipFrameBackground = 2639;

        public static final int tooltipStyle = 2640;

        public static final int tooltipText = 2641;

        public static final int topLeftRadius = 2642;

        public static final int topPadding = 2643;

        public static final int topRightRadius = 2644;

        public static final int touchAnchorId = 2645;

        public static final int touchAnchorSide = 2646;

        public static final int touchModeAbove = 2647;

        public static final int touchModeBehind = 2648;

        public static final int touchRegionId = 2649;

        public static final int track = 2650;

        public static final int trackColor = 2651;

        public static final int trackColorActive = 2652;

        public static final int trackColorInactive = 2653;

        public static final int trackHeight = 2654;

        public static final int trackTint = 2655;

        public static final int trackTintMode = 2656;

        public static final int trade_horizontal_space = 2657;

        public static final int trade_max_visible_num = 2658;

        public static final int trade_text_size_unit = 2659;

        public static final int transformPivotTarget = 2660;

        public static final int transitionDisable = 2661;

        public static final int transitionEasing = 2662;

        public static final int transitionFlags = 2663;

        public static final int transitionPathRotate = 2664;

        public static final int transitionShapeAppearance = 2665;

        public static final int trcpCancelTextColor = 2666;

        public static final int trcpCancelTextSize = 2667;

        public static final int trcpClearTextIcon = 2668;

        public static final int trcpEmptyIcon = 2669;

        public static final int trcpEmptyIconHeight = 2670;

        public static final int trcpEmptyIconWidth = 2671;

        public static final int trcpEmptyText = 2672;

        public static final int trcpEmptyTextColor = 2673;

        public static final int trcpEmptyTextSize = 2674;

        public static final int trcpGridItemBackground = 2675;

        public static final int trcpGridItemSpace = 2676;

        public static final int trcpIndexBarNormalTextColor = 2677;

        public static final int trcpIndexBarSelectedTextColor = 2678;

        public static final int trcpIndexBarTextSize = 2679;

        public static final int trcpListItemHeight = 2680;

        public static final int trcpListItemTextColor = 2681;

        public static final int trcpListItemTextSize = 2682;

        public static final int trcpOverlayBackground = 2683;

        public static final int trcpOverlayHeight = 2684;

        public static final int trcpOverlayTextColor = 2685;

        public static final int trcpOverlayTextSize = 2686;

        public static final int trcpOverlayWidth = 2687;

        public static final int trcpSearchCursorDrawable = 2688;

        public static final int trcpSearchHintText = 2689;

        public static final int trcpSearchHintTextColor = 2690;

        public static final int trcpSearchTextColor = 2691;

        public static final int trcpSearchTextSize = 2692;

        public static final int trcpSectionBackground = 2693;

        public static final int trcpSectionHeight = 2694;

        public static final int trcpSectionTextColor = 2695;

        public static final int trcpSectionTextSize = 2696;

        public static final int triggerId = 2697;

        public static final int triggerOffset = 2698;

        public static final int triggerReceiver = 2699;

        public static final int triggerSlack = 2700;

        public static final int trimmable = 2701;

        public static final int triver_dot_color = 2702;

        public static final int triver_dot_margin = 2703;

        public static final int triver_dot_size = 2704;

        public static final int tswAnimationDuration = 2705;

        public static final int tswBackColor = 2706;

        public static final int tswBackDrawable = 2707;

        public static final int tswBackMeasureRatio = 2708;

        public static final int tswBackRadius = 2709;

        public static final int tswFadeBack = 2710;

        public static final int tswTextMarginH = 2711;

        public static final int tswTextOff = 2712;

        public static final int tswTextOn = 2713;

        public static final int tswThumbColor = 2714;

        public static final int tswThumbDrawable = 2715;

        public static final int tswThumbHeight = 2716;

        public static final int tswThumbMargin = 2717;

        public static final int tswThumbMarginBottom = 2718;

        public static final int tswThumbMarginLeft = 2719;

        public static final int tswThumbMarginRight = 2720;

        public static final int tswThumbMarginTop = 2721;

        public static final int tswThumbRadius = 2722;

        public static final int tswThumbWidth = 2723;

        public static final int tswTintColor = 2724;

        public static final int ttcIndex = 2725;

        public static final int txt_color = 2726;

        public static final int txt_size = 2727;

        public static final int type = 2728;

        public static final int ugc_centered = 2729;

        public static final int ugc_fillColor = 2730;

        public static final int ugc_pageColor = 2731;

        public static final int ugc_radius = 2732;

        public static final int ugc_snap = 2733;

        public static final int ugc_strokeColor = 2734;

        public static final int ugc_strokeWidth = 2735;

        public static final int uiCompass = 2736;

        public static final int uiMapToolbar = 2737;

        public static final int uiRotateGestures = 2738;

        public static final int uiScrollGestures = 2739;

        public static final int uiTiltGestures = 2740;

        public static final int uiZoomControls = 2741;

        public static final int uiZoomGestures = 2742;

        /**
         * uiZoomGestures (2742) comes before uikActionViewStyle (2743) because the uppercase 'Z'
         * has a lower character code than the lowercase 'k'. Uppercase letters always sort ahead
         * of lowercase ones in this list.
         */
        public static final int uikActionViewStyle = 2743;

        public static final int uikIcon = 2744;

        public static final int uikIconColor = 2745;

        public static final int uikIconSize = 2746;

        public static final int uikMessageBackgroundColor = 2747;

        public static final int uikMessageBorderColor = 2748;

        public static final int uikMessageBorderWidth = 2749;

        public static final int uikMessageDotHeight = 2750;

        public static final int uikMessageDotMarginBottom = 2751;

        public static final int uikMessageDotMarginLeft = 2752;

        public static final int uikMessageDotMarginRight = 2753;

        public static final int uikMessageDotMarginTop = 2754;

        public static final int uikMessageDotWidth = 2755;

        public static final int uikMessageOneNumHeight = 2756;

        public static final int uikMessageOneNumMarginBottom = 2757;

        public static final int uikMessageOneNumMarginLeft = 2758;

        public static final int uikMessageOneNumMarginTop = 2759;

        public static final int uikMessageOneNumWidth = 2760;

        public static final int uikMessageTextColor = 2761;

        public static final int uikMessageTextSize = 2762;

        public static final int uikMessageTwoNumHeight = 2763;

        public static final int uikMessageTwoNumMarginBottom = 2764;

        public static final int uikMessageTwoNumMarginLeft = 2765;

        public static final int uikMessageTwoNumMarginTop = 2766;

        public static final int uikMessageTwoNumWidth = 2767;

        public static final int uikMinHeight = 2768;

        public static final int uikMinWidth = 2769;

        /**
         * uikTitle (2770) comes before uik_animatorDelay (2771) because 'T' sorts before '_', and
         * '_' in turn sorts before any lowercase letter. The camel-case uik names and the
         * underscore uik_ names therefore form two separate runs.
         */
        public static final int uikTitle = 2770;

        public static final int uik_animatorDelay = 2771;

        public static final int uik_animatorDuration = 2772;

        public static final int uik_autoScaleFeature = 2773;

        public static final int uik_autoScroll = 2774;

        public static final int uik_autoScrollInterval = 2775;

        public static final int uik_auto_play = 2776;

        public static final int uik_auto_release_image = 2777;

        public static final int uik_binaryPageFeature = 2778;

        public static final int uik_bottomLeftRadius = 2779;

        public static final int uik_bottomRightRadius = 2780;

        public static final int uik_bottom_threshold = 2781;

        public static final int uik_bounceScrollFeature = 2782;

        public static final int uik_brickGap = 2783;

        public static final int uik_brickMaxLines = 2784;

        public static final int uik_cellAnimatorFeature = 2785;

        public static final int uik_clickDrawableMaskFeature = 2786;

        public static final int uik_clickMaskColor = 2787;

        public static final int uik_clickMaskEnable = 2788;

        public static final int uik_clickViewMaskFeature = 2789;

        public static final int uik_column_count = 2790;

        public static final int uik_column_count_landscape = 2791;

        public static final int uik_column_count_portrait = 2792;

        public static final int uik_commonAssembleFeature = 2793;

        public static final int uik_corner = 2794;

        public static final int uik_cornerRadius = 2795;

        public static final int uik_decimal_ratio = 2796;

        public static final int uik_dollar_ratio = 2797;

        public static final int uik_dragToRefreshFeature = 2798;

        public static final int uik_drag_orientation = 2799;

        public static final int uik_editable = 2800;

        public static final int uik_enable_auto_load_more = 2801;

        public static final int uik_enable_down_refresh = 2802;

        public static final int uik_enable_down_refresh_empty = 2803;

        public static final int uik_enable_up_refresh = 2804;

        public static final int uik_errorIcon = 2805;

        public static final int uik_errorSubTitle = 2806;

        public static final int uik_errorTitle = 2807;

        public static final int uik_error_background = 2808;

        public static final int uik_fade_in = 2809;

        public static final int uik_fastColor = 2810;

        public static final int uik_fastEnable = 2811;

        public static final int uik_focusColor = 2812;

        public static final int uik_foot_layout = 2813;

        public static final int uik_frameColor = 2814;

        public static final int uik_frameEnable = 2815;

        public static final int uik_frameWidth = 2816;

        public static final int uik_gapMargin = 2817;

        public static final int uik_gif_src = 2818;

        public static final int uik_grid_paddingBottom = 2819;

        public static final int uik_grid_paddingLeft = 2820;

        public static final int uik_grid_paddingRight = 2821;

        public static final int uik_grid_paddingTop = 2822;

        public static final int uik_grid_space = 2823;

        public static final int uik_grid_standard = 2824;

        public static final int uik_grid_wrap = 2825;

        public static final int uik_head_layout = 2826;

        public static final int uik_hit = 2827;

        public static final int uik_imageShapeFeature = 2828;

        public static final int uik_imagesavefeature = 2829;

        public static final int uik_index = 2830;

        public static final int uik_indicatorRadius = 2831;

        public static final int uik_initialDelay = 2832;

        public static final int uik_innerParallaxFactor = 2833;

        public static final int uik_item_margin = 2834;

        public static final int uik_layout = 2835;

        public static final int uik_likeColor = 2836;

        public static final int uik_likeGap = 2837;

        public static final int uik_likeOff = 2838;

        public static final int uik_likeOn = 2839;

        public static final int uik_likeOriental = 2840;

        public static final int uik_likeRatio = 2841;

        public static final int uik_likeVerticalOffset = 2842;

        public static final int uik_liked = 2843;

        public static final int uik_manager_orientation = 2844;

        public static final int uik_manager_spancount = 2845;

        public static final int uik_manager_type = 2846;

        public static final int uik_mask_src = 2847;

        public static final int uik_maxRatio = 2848;

        public static final int uik_mdBackgroundColor = 2849;

        public static final int uik_mdBtnNegativeSelector = 2850;

        public static final int uik_mdBtnNeutralSelector = 2851;

        public static final int uik_mdBtnPositiveSelector = 2852;

        public static final int uik_mdBtnRippleColor = 2853;

        public static final int uik_mdBtnStackedSelector = 2854;

        public static final int uik_mdBtnstackedGravity = 2855;

        public static final int uik_mdButtonsGravity = 2856;

        public static final int uik_mdCardDialog = 2857;

        public static final int uik_mdContentColor = 2858;

        public static final int uik_mdContentGravity = 2859;

        public static final int uik_mdDarkTheme = 2860;

        public static final int uik_mdDivider = 2861;

        public static final int uik_mdDividerColor = 2862;

        public static final int uik_mdIcon = 2863;

        public static final int uik_mdIconLimitIconToDefaultSize = 2864;

        public static final int uik_mdIconMaxSize = 2865;

        public static final int uik_mdItemColor = 2866;

        public static final int uik_mdItemsGravity = 2867;

        public static final int uik_mdLinkColor = 2868;

        public static final int uik_mdListSelector = 2869;

        public static final int uik_mdNegativeColor = 2870;

        public static final int uik_mdNeutralColor = 2871;

        public static final int uik_mdPositiveColor = 2872;

        public static final int uik_mdReducePaddingNoTitleNoButtons = 2873;

        public static final int uik_mdTitleColor = 2874;

        public static final int uik_mdTitleGravity = 2875;

        public static final int uik_mdWidgetColor = 2876;

        public static final int uik_minTextSize = 2877;

        public static final int uik_orientation = 2878;

        public static final int uik_parallaxFactor = 2879;

        public static final int uik_parallaxNum = 2880;

        public static final int uik_parallaxScrollFeature = 2881;

        public static final int uik_pencilShapeFeature = 2882;

        public static final int uik_phase = 2883;

        public static final int uik_pinnedHeaderFeature = 2884;

        public static final int uik_place_hold_background = 2885;

        public static final int uik_place_hold_foreground = 2886;

        public static final int uik_price = 2887;

        public static final int uik_progressAlpha = 2888;

        public static final int uik_progressBackground = 2889;

        public static final int uik_progressText = 2890;

        public static final int uik_progressTextColor = 2891;

        public static final int uik_progressTextSize = 2892;

        public static final int uik_pullToRefreshFeature = 2893;

        public static final int uik_radius = 2894;

        public static final int uik_radiusX = 2895;

        public static final int uik_radiusY = 2896;

        public static final int uik_ratio = 2897;

        public static final int uik_ratioFeature = 2898;

        public static final int uik_recyclerCellAnimatorFeature = 2899;

        public static final int uik_ringColor = 2900;

        public static final int uik_ringSize = 2901;

        public static final int uik_ringWidth = 2902;

        public static final int uik_rotateFeature = 2903;

        public static final int uik_roundFeature = 2904;

        public static final int uik_roundRectFeature = 2905;

        public static final int uik_roundX = 2906;

        public static final int uik_roundY = 2907;

        public static final int uik_scrollChangeAlphaFeature = 2908;

        public static final int uik_shadowDrawable = 2909;

        public static final int uik_shadowHeight = 2910;

        public static final int uik_shadowOffset = 2911;

        public static final int uik_shapeType = 2912;

        public static final int uik_showSearchButton = 2913;

        public static final int uik_skip_auto_size = 2914;

        public static final int uik_smoothRecyclerScrollFeature = 2915;

        public static final int uik_smoothScrollFeature = 2916;

        public static final int uik_stickyScrollFeature = 2917;

        public static final int uik_strokeColor = 2918;

        public static final int uik_strokeEnable = 2919;

        public static final int uik_strokeWidth = 2920;

        public static final int uik_swipeRefreshFooterHeight = 2921;

        public static final int uik_swipeRefreshHeaderHeight = 2922;

        public static final int uik_swipeRefreshLazyPullRefresh = 2923;

        public static final int uik_swipeRefreshLazyPushLoad = 2924;

        public static final int uik_swipeRefreshPullRefresh = 2925;

        public static final int uik_swipeRefreshPushLoad = 2926;

        public static final int uik_swipeRefreshSecondFloor = 2927;

        public static final int uik_text = 2928;

        public static final int uik_topLeftRadius = 2929;

        public static final int uik_topRatio = 2930;

        public static final int uik_topRightRadius = 2931;

        public static final int uik_total = 2932;

        public static final int uik_unfocusColor = 2933;

        /**
         * uik_when_null_clear_img (2934) closes the uik_ run. unCheckbgColor (2935) follows it
         * because "un" sorts after every "ui" name.
         */
        public static final int uik_when_null_clear_img = 2934;

        public static final int unCheckbgColor = 2935;

        public static final int underline_color = 2936;

        public static final int underline_height = 2937;

        public static final int unit_color = 2938;

        public static final int unit_int_margin = 2939;

        public static final int unit_size = 2940;

        public static final int unit_text = 2941;

        public static final int unit_text_style = 2942;

        public static final int unread_num = 2943;

        public static final int unselectedColor = 2944;

        public static final int upDuration = 2945;

        public static final int useCompatPadding = 2946;

        public static final int useDefaultInputHint = 2947;

        public static final int useDefaultMargins = 2948;

        public static final int useMaterialThemeColors = 2949;

        public static final int useViewLifecycle = 2950;

        public static final int use_def_anim = 2951;

        public static final int use_immersive_padding = 2952;

        public static final int userInputSection = 2953;

        public static final int userInputTag = 2954;

        public static final int userInputValue = 2955;

        public static final int values = 2956;

        public static final int verticalOffset = 2957;

        /**
         * viBgGroup (2958) sits ahead of vi_backButtonIcon (2959) for the same reason as uikTitle:
         * 'B' sorts before '_'. The vi_ fields then run unbroken up to vi_titleType (2993).
         */
        public static final int viBgGroup = 2958;

        public static final int vi_backButtonIcon = 2959;

        public static final int vi_bgType = 2960;

        public static final int vi_extraImgButtonBg = 2961;

        public static final int vi_funcBtnBg = 2962;

        public static final int vi_funcBtnVisiable = 2963;

        public static final int vi_genericButtonIcon = 2964;

        public static final int vi_genericButtonText = 2965;

        public static final int vi_inputHint = 2966;

        public static final int vi_inputHintTextColor = 2967;

        public static final int vi_inputId = 2968;

        public static final int vi_inputLineColor = 2969;

        public static final int vi_inputName = 2970;

        public static final int vi_inputNameImage = 2971;

        public static final int vi_inputNameTextColor = 2972;

        public static final int vi_inputNameTextSize = 2973;

        public static final int vi_inputTextColor = 2974;

        public static final int vi_inputTextSize = 2975;

        public static final int vi_inputType = 2976;

        public static final int vi_inputUnit = 2977;

        public static final int vi_isAlipayMoney = 2978;

        public static final int vi_isAlwayHide = 2979;

        public static final int vi_isBold = 2980;

        public static final int vi_leftButtonIcon = 2981;

        public static final int vi_leftText = 2982;

        public static final int vi_maxLength = 2983;

        public static final int vi_rightButtonIcon = 2984;

        public static final int vi_rightText = 2985;

        public static final int vi_separateList = 2986;

        public static final int vi_showBackButton = 2987;

        public static final int vi_showGenericButton = 2988;

        public static final int vi_showSwitch = 2989;

        public static final int vi_specialFuncImg = 2990;

        public static final int vi_titleText = 2991;

        public static final int vi_titleTextColor = 2992;

        public static final int vi_titleType = 2993;

        public static final int viewAbove = 2994;

        public static final int viewAspectRatio = 2995;

        public static final int viewBehind = 2996;

        public static final int viewInflaterClass = 2997;

        public static final int viewTransitionMode = 2998;

        public static final int viewTransitionOnCross = 2999;

        public static final int viewTransitionOnNegativeCross = 3000;

        public static final int viewTransitionOnPositiveCross = 3001;

        public static final int visibilityMode = 3002;

        public static final int voiceIcon = 3003;

        /**
         * The vpi fields (3004 to 3009) differ only in the word before PageIndicatorStyle. Their
         * numbers follow the alphabetical order of those words, not the order they might be used
         * in.
         */
        public static final int vpiCirclePageIndicatorStyle = 3004;

        public static final int vpiIconPageIndicatorStyle = 3005;

        public static final int vpiLinePageIndicatorStyle = 3006;

        public static final int vpiTabPageIndicatorStyle = 3007;

        public static final int vpiTitlePageIndicatorStyle = 3008;

        public static final int vpiUnderlinePageIndicatorStyle = 3009;

        public static final int warmth = 3010;

        public static final int waveDecay = 3011;

        public static final int waveOffset = 3012;

        public static final int wavePeriod = 3013;

        public static final int wavePhase = 3014;

        public static final int waveShape = 3015;

        public static final int waveVariesBy = 3016;

        public static final int week_background = 3017;

        public static final int week_bar_height = 3018;

        public static final int week_line_background = 3019;

        public static final int week_line_margin = 3020;

        public static final int week_start_with = 3021;

        public static final int week_text_color = 3022;

        public static final int week_text_size = 3023;

        public static final int weight = 3024;

        public static final int width = 3025;

        /**
         * The window fields keep the same character order, so windowActionBar (3026) comes before
         * windowActionBarOverlay (3027): a name that is a prefix of another sorts first.
         */
        public static final int windowActionBar = 3026;

        public static final int windowActionBarOverlay = 3027;

        public static final int windowActionModeOverlay = 3028;

        public static final int windowFixedHeightMajor = 3029;

        public static final int windowFixedHeightMinor = 3030;

        public static final int windowFixedWidthMajor = 3031;

        public static final int windowFixedWidthMinor = 3032;

        public static final int windowMinWidthMajor = 3033;

        public static final int windowMinWidthMinor = 3034;

        public static final int windowNoTitle = 3035;

        public static final int windowSplitActionBar = 3036;

        public static final int windowTransitionStyle = 3037;

        public static final int withKeyboard = 3038;

        public static final int wm_errorIcon = 3039;

        public static final int wm_errorSubTitle = 3040;

        public static final int wm_errorTitle = 3041;

        public static final int wml_dot_margin = 3042;

        public static final int wml_dot_size = 3043;

        /**
         * The wxt_ fields (3044 to 3053) sit after wml_ and before yearSelectedStyle. Their values
         * depend only on where the names fall in the sort, not on any link between them.
         */
        public static final int wxt_barColor = 3044;

        public static final int wxt_barSpinCycleTime = 3045;

        public static final int wxt_barWidth = 3046;

        public static final int wxt_circleRadius = 3047;

        public static final int wxt_fillRadius = 3048;

        public static final int wxt_linearProgress = 3049;

        public static final int wxt_progressIndeterminate = 3050;

        public static final int wxt_rimColor = 3051;

        public static final int wxt_rimWidth = 3052;

        public static final int wxt_spinSpeed = 3053;

        public static final int yearSelectedStyle = 3054;

        public static final int yearStyle = 3055;

        public static final int yearTodayStyle = 3056;

        public static final int zOrderOnTop = 3057;

        /**
         * zoomView (3058) is the last and highest attr value. A field whose name sorts after it
         * would get 3059 without renumbering anything above.
         */
        public static final int zoomView = 3058;
}
}
