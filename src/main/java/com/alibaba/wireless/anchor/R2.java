package com.alibaba.wireless.anchor;

/**
 * Every member is a static final int initialised from a literal, so javac copies each value into
 * the classes that read it. Changing a number here has no effect on already compiled callers until
 * they are rebuilt as well.
 */
public final class R2 {
/**
 * Each name joins a group name and an attribute name with an underscore. A group name can itself
 * contain underscores (AppBarLayout_Layout, Allspark_ViewPagerIndicator), so splitting a name at
 * its first underscore does not reliably recover the group.
 */
public static final class styleable {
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
}
}
