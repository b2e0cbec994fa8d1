package com.alibaba.wireless.anchor;

/**
 * Holds only the nested dimen class. Nothing here is computed at run time, so every value below is
 * fixed when this file is compiled.
 */
final public class R2 {
    /**
     * Each field is a static final int set from a literal, which makes it a compile-time constant.
     * Callers can use these in switch case labels and annotation arguments. The compiler copies
     * the number into each caller's class file, so changing a value here has no effect on code
     * already compiled against the old one. Everything that refers to these fields has to be
     * rebuilt together with this class. The class holds no state, and each constant appears once.
     */
    public final static class dimen {
        /**
         * Values start at 6340 and go up by exactly one per entry, with no gaps and no repeats.
         * Any entry's value is therefore 6340 plus its zero-based position in this list. For
         * example, taopai_ratio_16_9 is the 57th entry, which gives 6340 + 56 = 6396. Inserting or
         * removing an entry while keeping the run unbroken changes the value of every entry after
         * it.
         */
        public static final int taodetail_core_external_circular_progress_marginbottom = 6340;
        public static final int taodetail_core_external_circular_progress_margintop = 6341;
        public static final int taodetail_core_external_circular_progress_ringsize = 6342;
        public static final int taodetail_core_external_circular_progress_ringwidth = 6343;
        public static final int taodetail_core_external_circular_progress_textsize = 6344;
        public static final int taodetail_core_external_loading_mask_size = 6345;
        public static final int taodetail_external_circular_progress_marginbottom = 6346;
        public static final int taodetail_external_circular_progress_margintop = 6347;
        public static final int taodetail_external_circular_progress_ringsize = 6348;
        public static final int taodetail_external_circular_progress_ringwidth = 6349;
        public static final int taodetail_external_circular_progress_textsize = 6350;
        public static final int taodetail_loading_mask_size = 6351;
        public static final int taodetail_main_view_horizontal_margin = 6352;
        public static final int taodetail_main_view_vertical_margin = 6353;
        public static final int taodetail_progress_font_size = 6354;
        public static final int taodetail_sku_view_horizontal_margin = 6355;
        public static final int taolive_progressbar_heigh = 6356;
        public static final int taolive_ripple_radius = 6357;
        public static final int taolive_ripple_stroke_width = 6358;
        public static final int taolive_single_goods_item_height = 6359;
        public static final int taolive_slice_heigh = 6360;
        public static final int taolive_slice_width = 6361;
        public static final int taolive_video_top_margin = 6362;
        public static final int taolivehome_main_background_height = 6363;
        public static final int taolivehome_main_tab_height = 6364;
        public static final int taopai_editor_effect_preview_image_width = 6365;
        public static final int taopai_editor_preview_image_width = 6366;
        public static final int taopai_face_detail_corner_radius = 6367;
        public static final int taopai_filter_choose_corner_radius = 6368;
        public static final int taopai_filter_choose_stroke_width = 6369;
        public static final int taopai_goods_detail_dialog_padding = 6370;
        public static final int taopai_goods_detail_item_divider_height = 6371;
        public static final int taopai_goods_detail_item_height = 6372;
        public static final int taopai_image_selector_album_image_size = 6373;
        public static final int taopai_image_selector_album_space_size = 6374;
        public static final int taopai_item_filter_corner_radius = 6375;
        public static final int taopai_lite_audio_message_button_margin = 6376;
        public static final int taopai_lite_btn_circle_diameter_large = 6377;
        public static final int taopai_lite_btn_circle_diameter_small = 6378;
        public static final int taopai_mosaic_default_grid_width = 6379;
        public static final int taopai_mosaic_default_touch_stroke_width = 6380;
        public static final int taopai_music_dialog_height = 6381;
        public static final int taopai_music_recommend_right_padding = 6382;
        public static final int taopai_paster_height_normal = 6383;
        public static final int taopai_paster_height_onion = 6384;
        public static final int taopai_pissarro_frame_stoke_width = 6385;
        public static final int taopai_pissarro_grid_spacing = 6386;
        public static final int taopai_pissarro_grid_stoke_width = 6387;
        public static final int taopai_pissarro_horizontal_spacing = 6388;
        public static final int taopai_pissarro_paster_grid_horizontal_spacing = 6389;
        public static final int taopai_pissarro_paster_grid_vertical_spacing = 6390;
        public static final int taopai_pissarro_rect_corner_touch_area_line_length = 6391;
        public static final int taopai_pissarro_rect_min_size = 6392;
        public static final int taopai_pissarro_rect_touch_threshold = 6393;
        public static final int taopai_pissarro_vertical_spacing = 6394;
        public static final int taopai_poster_image_size = 6395;
        /**
         * Entries are sorted by comparing names character by character, not by reading digit
         * groups as numbers. "16_9" comes before "1_1" because '6' sorts below '_'. "1_1" comes
         * before "3_4" because '1' sorts below '3'. So 16_9 is 6396, 1_1 is 6397 and 3_4 is 6398.
         */
        public static final int taopai_ratio_16_9 = 6396;
        public static final int taopai_ratio_1_1 = 6397;
        public static final int taopai_ratio_3_4 = 6398;
        public static final int taopai_record_mode_width = 6399;
        public static final int taopai_recorder_import_thumb_size = 6400;
        public static final int taopai_rectangle_outline_progress_stroke_width = 6401;
        public static final int taopai_share_video_16_9_margin_top = 6402;
        public static final int taopai_share_video_1_1_margin_top = 6403;
        public static final int taopai_share_video_margin_top = 6404;
        public static final int taopai_template_context_menu_offset_y = 6405;
        public static final int taopai_text_timeline_image_size = 6406;
        public static final int taopai_video_picker_decor_size = 6407;
        public static final int taopai_video_picker_gap = 6408;
        public static final int taopwd_margin = 6409;
        public static final int taosku_area_list_head_bottom = 6410;
        public static final int taosku_area_list_head_height = 6411;
        public static final int taosku_circular_imageview_borderWidth = 6412;
        public static final int taosku_hot_cart_font_size = 6413;
        public static final int taosku_loading_mask_size = 6414;
        public static final int taosku_mac_color_border_width = 6415;
        public static final int taosku_mac_color_cornor_diameter_length = 6416;
        public static final int taosku_mac_color_emboss_radius_length = 6417;
        public static final int taosku_mac_color_emboss_rectangle_height = 6418;
        public static final int taosku_mac_color_emboss_rectangle_length = 6419;
        public static final int taosku_mac_color_item_image_view_height = 6420;
        public static final int taosku_mac_color_item_view_height = 6421;
        public static final int taosku_normal_cart_font_size = 6422;
        public static final int taosku_progress_font_size = 6423;
        public static final int taosku_property_select_titlebar_height = 6424;
        public static final int taosku_sku_view_horizontal_margin = 6425;
        public static final int taosku_sku_view_horizontal_margin_old = 6426;
        public static final int taosku_title_photo_width = 6427;
        public static final int taosku_title_photo_width_new = 6428;
        public static final int tbsearch_corner_height = 6429;
        public static final int tbsearch_corner_width = 6430;
        public static final int tbsearch_facetime_camera_height = 6431;
        public static final int tbsearch_facetime_camera_width = 6432;
        public static final int tbsearch_facetime_camera_x = 6433;
        public static final int tbsearch_facetime_camera_y = 6434;
        public static final int tbsearch_feeds_height = 6435;
        public static final int tbsearch_feeds_margin_bottom = 6436;
        public static final int tbsearch_feeds_margin_horizontal = 6437;
        public static final int tbsearch_float_toolbar = 6438;
        public static final int tbsearch_list_theme_height = 6439;
        public static final int tbsearch_list_theme_width = 6440;
        public static final int tbsearch_magic_marginleft = 6441;
        public static final int tbsearch_recommend_tag_margin_horizontal = 6442;
        public static final int tbsearch_recommend_tag_margin_vertical = 6443;
        public static final int tbsearch_recommend_tag_padding_horizontal = 6444;
        public static final int tbsearch_water_theme_height = 6445;
        public static final int tbsearch_water_theme_width = 6446;
        /**
         * "test_mtrl..." comes before "testtesttest" because '_' sorts below 't', so they get 6447
         * and 6448.
         */
        public static final int test_mtrl_calendar_day_cornerSize = 6447;
        public static final int testtesttest = 6448;
        public static final int textview_height = 6449;
        public static final int textview_padding_left = 6450;
        public static final int textview_padding_right = 6451;
        public static final int textview_padding_top = 6452;
        public static final int tf_abc_action_bar_default_height = 6453;
        public static final int tf_card_padding_left_right = 6454;
        public static final int tf_card_video_icon_height = 6455;
        public static final int tf_card_video_icon_width = 6456;
        public static final int tf_comment_floor_size = 6457;
        public static final int tf_comment_goods_size = 6458;
        public static final int tf_comment_header_margin_bottom = 6459;
        public static final int tf_comment_header_margin_left = 6460;
        public static final int tf_comment_header_margin_right = 6461;
        public static final int tf_comment_header_margin_top = 6462;
        public static final int tf_comment_header_size = 6463;
        public static final int tf_comment_large_padding = 6464;
        public static final int tf_comment_low_padding = 6465;
        public static final int tf_comment_medium_padding = 6466;
        public static final int tf_comment_name_size = 6467;
        public static final int tf_comment_parent_comment_time_size = 6468;
        public static final int tf_comment_time_size = 6469;
        public static final int tf_emoji_size = 6470;
        public static final int tf_feed_daren_head_height = 6471;
        public static final int tf_feed_image_gallery_item_width = 6472;
        public static final int tf_feed_image_gallery_space = 6473;
        public static final int tf_feed_msg_toast_height = 6474;
        public static final int tf_feed_search_type_select_window_width = 6475;
        public static final int tf_feed_stream_dongtai_select_height = 6476;
        public static final int tf_feed_zhuanji_height = 6477;
        public static final int tf_middle_category_height = 6478;
        public static final int tf_middle_shop_head_height = 6479;
        public static final int tf_popupwindow_button_height = 6480;
        public static final int tf_popupwindow_height = 6481;
        public static final int tf_spec_font_1 = 6482;
        public static final int tf_spec_font_2 = 6483;
        public static final int tf_spec_font_3 = 6484;
        public static final int tf_spec_font_4 = 6485;
        public static final int tf_spec_font_5 = 6486;
        public static final int tf_spec_font_6 = 6487;
        public static final int tf_ts_15 = 6488;
        public static final int title_bar_icon_height = 6489;
        public static final int title_bar_icon_margin_left_generic = 6490;
        public static final int title_bar_icon_margin_right = 6491;
        public static final int title_bar_icon_margin_right_generic = 6492;
        public static final int title_bar_icon_margin_seperator = 6493;
        public static final int title_bar_icon_separate = 6494;
        public static final int title_bar_icon_touch_height = 6495;
        public static final int title_bar_icon_touch_width = 6496;
        public static final int title_bar_icon_width = 6497;
        public static final int title_bar_ll_padding_orginial = 6498;
        public static final int title_bar_ll_padding_top = 6499;
        public static final int title_bar_no_back_left_padding = 6500;
        public static final int title_bar_no_back_right_padding = 6501;
        public static final int title_bar_show_back_left_padding = 6502;
        public static final int title_bar_show_back_right_padding = 6503;
        public static final int tm_detail_margin_one = 6504;
        public static final int tnode_progressTextSize = 6505;
        public static final int tnode_ringSize = 6506;
        public static final int tnode_ringWidth = 6507;
        public static final int tooltip_corner_radius = 6508;
        public static final int tooltip_horizontal_padding = 6509;
        public static final int tooltip_margin = 6510;
        public static final int tooltip_precise_anchor_extra_offset = 6511;
        public static final int tooltip_precise_anchor_threshold = 6512;
        public static final int tooltip_vertical_padding = 6513;
        public static final int tooltip_y_offset_non_touch = 6514;
        public static final int tooltip_y_offset_touch = 6515;
        public static final int tr_cp_cancel_text_size = 6516;
        public static final int tr_cp_default_padding = 6517;
        public static final int tr_cp_empty_icon_height = 6518;
        public static final int tr_cp_empty_icon_width = 6519;
        public static final int tr_cp_empty_text_size = 6520;
        public static final int tr_cp_grid_item_padding = 6521;
        public static final int tr_cp_grid_item_space = 6522;
        public static final int tr_cp_index_bar_text_size = 6523;
        public static final int tr_cp_index_bar_width = 6524;
        public static final int tr_cp_list_item_height = 6525;
        public static final int tr_cp_list_item_text_size = 6526;
        public static final int tr_cp_overlay_height = 6527;
        public static final int tr_cp_overlay_text_size = 6528;
        public static final int tr_cp_overlay_width = 6529;
        public static final int tr_cp_search_text_size = 6530;
        public static final int tr_cp_section_height = 6531;
        public static final int tr_cp_section_text_size = 6532;
        public static final int trans_status_padding_top = 6533;
        public static final int triver_action_bar_height = 6534;
        public static final int triver_action_bar_height_pri = 6535;
        public static final int triver_errorButtonHeight = 6536;
        public static final int triver_errorButtonMargin = 6537;
        public static final int triver_errorButtonRadius = 6538;
        public static final int triver_errorButtonStroke = 6539;
        public static final int triver_errorButtonTextSize = 6540;
        public static final int triver_errorButtonWidth = 6541;
        public static final int triver_errorIconFontSize = 6542;
        public static final int triver_errorIconMarginBottom = 6543;
        public static final int triver_errorIconMarginTop = 6544;
        public static final int triver_errorIconSize = 6545;
        public static final int triver_errorSubTitleHeight = 6546;
        public static final int triver_errorSubTitleSzie = 6547;
        public static final int triver_errorTextMarginBottom = 6548;
        public static final int triver_errorTitleHeight = 6549;
        public static final int triver_errorTitleSize = 6550;
        public static final int triver_progressBarMarginBottom = 6551;
        public static final int triver_progressBarMarginTop = 6552;
        public static final int triver_progressTextSize = 6553;
        public static final int triver_public_menu_new_bg_radius = 6554;
        public static final int triver_ringSize = 6555;
        public static final int triver_ringWidth = 6556;
        public static final int triver_tabbar_height = 6557;
        public static final int triver_title_height = 6558;
        public static final int triver_title_nav_button_text = 6559;
        public static final int triver_title_nav_menu_font = 6560;
        public static final int triver_title_nav_menu_icon = 6561;
        public static final int triver_title_nav_subtitle_text = 6562;
        public static final int triver_title_nav_title_text = 6563;
        public static final int triver_toastPadding = 6564;
        /**
         * Uppercase letters sort below lowercase ones. That puts uik_AlbumBottomBarHeight (6565)
         * and uik_AlbumBottomBarPaddingHorizontal (6566) ahead of uik_action_bar_height (6567),
         * even though "a" and "A" name the same letter.
         */
        public static final int uik_AlbumBottomBarHeight = 6565;
        public static final int uik_AlbumBottomBarPaddingHorizontal = 6566;
        public static final int uik_action_bar_height = 6567;
        public static final int uik_action_icon_height = 6568;
        public static final int uik_action_icon_width = 6569;
        public static final int uik_action_message_border_width = 6570;
        public static final int uik_action_message_dot_height = 6571;
        /**
         * "marginRight" and "marginTop" sort ahead of "margin_bottom" because 'R' and 'T' sort
         * below '_'. Mixed naming styles therefore split related margins apart in the numbering:
         * 6572 and 6573 come before 6574 and 6575.
         */
        public static final int uik_action_message_dot_marginRight = 6572;
        public static final int uik_action_message_dot_marginTop = 6573;
        public static final int uik_action_message_dot_margin_bottom = 6574;
        public static final int uik_action_message_dot_margin_left = 6575;
        public static final int uik_action_message_dot_width = 6576;
        public static final int uik_action_message_num_size = 6577;
        public static final int uik_action_message_one_num_height = 6578;
        public static final int uik_action_message_one_num_marginLeft = 6579;
        public static final int uik_action_message_one_num_marginTop = 6580;
        public static final int uik_action_message_one_num_margin_bottom = 6581;
        public static final int uik_action_message_one_num_margin_left = 6582;
        public static final int uik_action_message_one_num_width = 6583;
        public static final int uik_action_message_text_size_10 = 6584;
        public static final int uik_action_message_two_num_height = 6585;
        public static final int uik_action_message_two_num_marginLeft = 6586;
        public static final int uik_action_message_two_num_marginTop = 6587;
        public static final int uik_action_message_two_num_margin_bottom = 6588;
        public static final int uik_action_message_two_num_margin_left = 6589;
        public static final int uik_action_message_two_num_width = 6590;
        public static final int uik_action_view_height = 6591;
        public static final int uik_action_view_width = 6592;
        public static final int uik_choice_height = 6593;
        public static final int uik_choice_padding = 6594;
        public static final int uik_choice_text_size = 6595;
        public static final int uik_choice_width = 6596;
        public static final int uik_divider_height = 6597;
        public static final int uik_errorButtonHeight = 6598;
        public static final int uik_errorButtonMargin = 6599;
        public static final int uik_errorButtonRadius = 6600;
        public static final int uik_errorButtonStroke = 6601;
        public static final int uik_errorButtonTextSize = 6602;
        public static final int uik_errorButtonWidth = 6603;
        public static final int uik_errorIconFontSize = 6604;
        public static final int uik_errorIconMarginBottom = 6605;
        public static final int uik_errorIconMarginTop = 6606;
        public static final int uik_errorIconSize = 6607;
        public static final int uik_errorSubTitleHeight = 6608;
        public static final int uik_errorSubTitleSzie = 6609;
        public static final int uik_errorTextMarginBottom = 6610;
        public static final int uik_errorTitleHeight = 6611;
        public static final int uik_errorTitleSize = 6612;
        public static final int uik_immersive_action_bar_height = 6613;
        public static final int uik_mdActionCornerRadius = 6614;
        public static final int uik_mdBgCornerRadius = 6615;
        public static final int uik_mdBttonFrameVerticalPadding = 6616;
        public static final int uik_mdButtonHeight = 6617;
        public static final int uik_mdButtonInsetHorizontal = 6618;
        public static final int uik_mdButtonInsetVertical = 6619;
        public static final int uik_mdButtonMinWidth = 6620;
        public static final int uik_mdButtonPaddingFrameSide = 6621;
        public static final int uik_mdButtonPaddingHorizontal = 6622;
        public static final int uik_mdButtonPaddingHorizontalInternalexternal = 6623;
        public static final int uik_mdButtonPaddingVertical = 6624;
        public static final int uik_mdButtonTextPaddingHorizontal = 6625;
        public static final int uik_mdButtonTextSize = 6626;
        public static final int uik_mdCardMarginBottom = 6627;
        public static final int uik_mdCloseBtnSize = 6628;
        public static final int uik_mdContentPaddingBottom = 6629;
        public static final int uik_mdContentPaddingTop = 6630;
        public static final int uik_mdContentTextSize = 6631;
        public static final int uik_mdDialogFrameMargin = 6632;
        public static final int uik_mdDividerHeight = 6633;
        public static final int uik_mdDttonFrameVerticalPadding = 6634;
        public static final int uik_mdIconMargin = 6635;
        public static final int uik_mdIconMaxSize = 6636;
        public static final int uik_mdListItemControlMargin = 6637;
        public static final int uik_mdListItemHeight = 6638;
        public static final int uik_mdListItemMarginLeft = 6639;
        public static final int uik_mdListItemTextSize = 6640;
        public static final int uik_mdListItemVerticalMargin = 6641;
        public static final int uik_mdListItemVerticalMarginChoice = 6642;
        public static final int uik_mdMaxBoundedHeight = 6643;
        public static final int uik_mdMaxCardHeight = 6644;
        public static final int uik_mdMaxCardWidth = 6645;
        public static final int uik_mdNeutralButtonMargin = 6646;
        public static final int uik_mdSimpleItemHeight = 6647;
        public static final int uik_mdSimpleListIcon = 6648;
        public static final int uik_mdSimpleListIconMargin = 6649;
        public static final int uik_mdSimpleListTextSize = 6650;
        public static final int uik_mdTitleFrameMarginBottom = 6651;
        public static final int uik_mdTitleFrameMarginBottomLess = 6652;
        public static final int uik_mdTitleTextSize = 6653;
        public static final int uik_mdTitleVerticalPadding = 6654;
        public static final int uik_navigation_bar_bg_height = 6655;
        public static final int uik_navigation_bar_height = 6656;
        /**
         * Character ordering puts size_12 (6657) before size_8 (6658), because '1' sorts below
         * '8'. The numbers in these names do not predict their order or their values.
         */
        public static final int uik_navigation_message_text_size_12 = 6657;
        public static final int uik_navigation_message_text_size_8 = 6658;
        public static final int uik_navigation_tab_bg_height = 6659;
        public static final int uik_navigation_tab_divider = 6660;
        public static final int uik_progressBarMarginBottom = 6661;
        public static final int uik_progressBarMarginTop = 6662;
        public static final int uik_progressSize = 6663;
        public static final int uik_progressTextSize = 6664;
        public static final int uik_progress_light_height = 6665;
        public static final int uik_progress_light_width = 6666;
        public static final int uik_public_menu_item_height = 6667;
        public static final int uik_public_menu_item_message_dot_marginRight = 6668;
        public static final int uik_public_menu_item_message_one_marginRight = 6669;
        public static final int uik_public_menu_item_message_two_marginRight = 6670;
        public static final int uik_public_menu_item_new_space = 6671;
        public static final int uik_public_menu_item_width = 6672;
        public static final int uik_public_menu_lite_right = 6673;
        public static final int uik_public_menu_max_height = 6674;
        public static final int uik_public_menu_message_dot_height = 6675;
        public static final int uik_public_menu_message_dot_width = 6676;
        public static final int uik_public_menu_message_margin_left = 6677;
        public static final int uik_public_menu_message_one_height = 6678;
        public static final int uik_public_menu_message_one_width = 6679;
        public static final int uik_public_menu_message_text_margin_left = 6680;
        public static final int uik_public_menu_message_text_width = 6681;
        public static final int uik_public_menu_message_two_width = 6682;
        public static final int uik_public_menu_new_bg_radius = 6683;
        public static final int uik_public_menu_padding_vertical = 6684;
        public static final int uik_refresh_default_header_height = 6685;
        public static final int uik_refresh_footer_height = 6686;
        public static final int uik_refresh_footer_max_height = 6687;
        public static final int uik_refresh_header_height = 6688;
        public static final int uik_refresh_second_floor_gap = 6689;
        /**
         * uik_ringSize follows the uik_refresh_ group because 'i' sorts above 'e'. It is 6690,
         * right after uik_refresh_second_floor_gap at 6689.
         */
        public static final int uik_ringSize = 6690;
        public static final int uik_ringWidth = 6691;
        public static final int uik_spacing_1 = 6692;
        public static final int uik_spacing_2 = 6693;
        public static final int uik_spacing_3 = 6694;
        public static final int uik_spacing_4 = 6695;
        public static final int uik_spacing_5 = 6696;
        public static final int uik_tbSnackbarActionMinHeight = 6697;
        public static final int uik_tbSnackbarActionMinWidth = 6698;
        public static final int uik_tbSnackbarMargin = 6699;
        public static final int uik_tbSnackbarPaddingHorizontal = 6700;
        public static final int uik_tbSnackbarPaddingVertical = 6701;
        public static final int uik_tbSnackbarPaddingVertical2lines = 6702;
        public static final int uik_tbSnackbarRadius = 6703;
        public static final int uik_tbSnackbarTextSize = 6704;
        public static final int uik_toastHeight = 6705;
        public static final int uik_toastPadding = 6706;
        public static final int uik_toastRadius = 6707;
        public static final int uik_toastWidth = 6708;
        /**
         * Every uik_ name sorts ahead of every uikit_ name, because '_' sorts below 'i' after the
         * shared "uik" prefix. That is why uikit_TS_0 starts at 6709, after the last uik_ entry at
         * 6708.
         */
        public static final int uikit_TS_0 = 6709;
        public static final int uikit_TS_1 = 6710;
        public static final int uikit_TS_2 = 6711;
        public static final int uikit_TS_3 = 6712;
        public static final int uikit_TS_4 = 6713;
        public static final int uikit_TS_5 = 6714;
        public static final int uikit_TS_6 = 6715;
        public static final int uikit_TS_7 = 6716;
        public static final int upsdk_dialog_content_size = 6717;
        public static final int upsdk_dialog_subtitle_size = 6718;
        /**
         * view_height (6719) sorts ahead of viewfinder_height (6720) because '_' sorts below 'f'.
         */
        public static final int view_height = 6719;
        public static final int viewfinder_height = 6720;
        public static final int viewfinder_margin = 6721;
        public static final int wml_action_bar_height = 6722;
        public static final int wml_action_bar_menu_width = 6723;
        public static final int wml_errorButtonHeight = 6724;
        public static final int wml_errorButtonMargin = 6725;
        public static final int wml_errorButtonRadius = 6726;
        public static final int wml_errorButtonStroke = 6727;
        public static final int wml_errorButtonTextSize = 6728;
        public static final int wml_errorButtonWidth = 6729;
        public static final int wml_errorIconFontSize = 6730;
        public static final int wml_errorIconMarginBottom = 6731;
        public static final int wml_errorIconMarginTop = 6732;
        public static final int wml_errorIconSize = 6733;
        public static final int wml_errorSubTitleHeight = 6734;
        public static final int wml_errorSubTitleSzie = 6735;
        /**
         * This is the last entry at 6736. The list therefore spans 6736 - 6340 + 1 = 397
         * constants, one value each. An entry added after this one while keeping the one-step run
         * would take 6737.
         */
        public static final int wml_errorTextMarginBottom = 6736;
    }
}
