package com.alibaba.wireless.anchor;

/**
 * Every field below is a static final int set from a literal, so it is a compile-time constant.
 * Classes that read it copy the number into their own bytecode, so changing a value here has no
 * effect on them until they are recompiled too.
 */
public final class R2 {
    /**
     * The nested class names are lowercase to match the resource type names used with R, so a
     * lookup reads as R2.array.name. Renaming a nested class changes every qualified reference to
     * it.
     */
    public static final class array {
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

    /**
     * Values in attr run consecutively from 2625 to 3058, which is 3058 - 2625 + 1 = 434 fields,
     * in the same character order as in array. Adding, removing or renaming a field while keeping
     * that order would renumber every field after it.
     */
    public static final class attr {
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
