package com.alibaba.wireless.anchor;

// Attribute indices of the styleable resources.
public final class R2 {

    /**
     * Holds one int constant per styleable attribute, named as the group name, an underscore, then
     * the attribute name. Every value here is distinct, and each is one more than the one before
     * it, with a single gap after Theme_windowNoTitle. Because each field is a public static final
     * int set from a literal, it is a compile-time constant. Java copies its value into every
     * class that reads it, so a changed value only takes effect once those classes are compiled
     * again.
     */
    public static final class styleable {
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
}
