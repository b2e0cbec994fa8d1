package com.alibaba.wireless.anchor;

/**
 * Holds only the nested constant holder below. It declares no fields or methods of its own, and
 * because it is final it cannot be subclassed to add or shadow values.
 */
public final class R2 {

    /**
     * Every field here is a static final int with a literal initializer, so each is a compile-time
     * constant. It may appear in a switch case label or an annotation value, and its number is
     * copied into every class that reads it. A changed value therefore reaches callers only after
     * they are compiled again.
     */
    public static final class id {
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
    }
}
