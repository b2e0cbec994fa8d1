package com.alibaba.wireless.anchor;

/**
 * Every field below is a static final int set from a literal, so each is a compile-time constant.
 * javac copies the value into any class that reads it, which lets the values serve as switch case
 * labels and annotation arguments. It also means a changed value reaches other classes only when
 * those classes are recompiled.
 */
public final class R2 {

    /**
     * The nested class is static, so the constants are read as R2.drawable.name with no instance
     * of either class. Entries run in ascending name order, and each value is exactly one above
     * the line before it. The run goes from 0x00002632 (9778) to 0x000027dc (10204), which is 427
     * consecutive values with no gaps or repeats. Inserting a name at its sorted place without
     * renumbering the lines after it would break that one-per-line run. Lookups by the literal
     * value don't depend on the run, but code that steps from one constant to another by offset
     * would.
     */
    public static final class drawable {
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

}
