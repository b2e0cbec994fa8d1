package com.alibaba.wireless.anchor;

/**
 * Every field below is a static final int with a constant initializer. Java copies such values
 * into each class that reads them at compile time. Changing a number here only reaches code that
 * is recompiled against this class. For the same reason, these fields can be used as annotation
 * arguments and switch case labels.
 */
public final class R2 {
    /**
     * Each name has the form Component_attribute, and every value in this listing is distinct. Two
     * equal values used as case labels in one switch would fail to compile. Two equal values used
     * as keys would also make two attributes indistinguishable, so a new entry needs an unused
     * number.
     */
    public static final class styleable {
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
    }
}
