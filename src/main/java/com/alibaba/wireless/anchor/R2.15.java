package com.alibaba.wireless.anchor;

/**
 * Every field in this class and its nested classes is a static final int set to a literal, so it
 * is a compile-time constant. Such values can be used as switch case labels and annotation
 * arguments. Java also copies them into every class that reads them, so a class built against an
 * older value keeps that old number until it is recompiled. Change a value here only together with
 * a rebuild of everything that uses it.
 */
public final class R2 {
    /**
     * One constant per id name, kept in plain string sort order. Values rise by exactly one per
     * line, from 11601 on the first entry to 11815 on the last: 215 names and 215 values with no
     * gaps. A new name placed in the middle needs a value no other entry in this class uses, or
     * two names will compare equal wherever they are matched by value.
     */
    public static final class id {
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
    }
    /**
     * Layout constants. They are not one contiguous run: the first entry stands alone at 30897,
     * and the rest run from 32723 to 32871, one per line. That is 149 names after the first, 150
     * in all.
     */
    public static final class layout {
        /**
         * This field has the same name as its enclosing class, which Java allows. It is read as
         * R2.layout.layout. Its value, 30897, sits 1826 below the next entry, 32723, so it is not
         * part of the sequence that follows.
         */
        public static final int layout = 30897;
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
    /**
     * Integer-resource constants, one per name in sort order, running from 30023 to 30065: 43
     * values with no gaps. The range lies below the layout block at 30897 and above the id block,
     * so no value here repeats one in id or layout.
     */
    public static final class integer {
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
}
