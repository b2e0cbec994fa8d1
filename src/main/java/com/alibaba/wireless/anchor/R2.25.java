package com.alibaba.wireless.anchor;

/**
 * Every field below is a compile-time constant, because it is public static final int with a
 * literal initializer. Such values can serve as switch case labels and annotation element values,
 * and javac copies them into each class that reads them. If a value is changed here, callers
 * compiled earlier keep the old number until they are recompiled too.
 */
public final class R2 {

    /**
     * The entries run from 0x2472 to 0x2631 with no gaps, one apart, so the class holds 0x2631 -
     * 0x2472 + 1 = 0x1C0 = 448 ids. They are sorted by name in plain character-code order, and
     * that order matches ascending value. No two fields share a value. That matters if two of them
     * ever appear as case labels in one switch, since a duplicate label will not compile.
     */
    public static final class drawable {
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
    }
}
