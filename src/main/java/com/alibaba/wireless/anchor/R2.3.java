package com.alibaba.wireless.anchor;

/**
 * Holds only int constants, so nothing here runs at startup. Each field is a static final int set
 * from a literal, which makes it a compile-time constant. javac copies the number into every class
 * that reads it, so changing a value here leaves other compiled classes holding the old number
 * until they are rebuilt too.
 */
public final class R2 {
  /**
   * Names follow the pattern Owner_attribute, and the constants are listed in name order. Values
   * rise by exactly one per entry, from 41061 to 41418: 41418 - 41061 + 1 = 358 entries with no
   * gaps. Adding a name in its sorted place therefore means renumbering every entry after it, not
   * filling a hole.
   */
  public static final class styleable {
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
  }
}
