package com.alibaba.wireless.anchor;

/**
 * R2 only holds constant ints, grouped by nested class. It declares no constructor, so the
 * compiler supplies a public no-argument one. An instance carries no state, though, and every
 * member is reached statically.
 */
public final class R2 {

    /**
     * The lowercase name `string` does not clash with java.lang.String, because Java identifiers
     * are case sensitive. Inside R2 the simple name `string` means this nested class. The class is
     * static, so `R2.string.close` needs no enclosing R2 instance.
     */
    public static final class string {
        /**
         * Every field below is a static final int with a literal initializer, which makes it a
         * compile-time constant. A class that reads `R2.string.x` gets the literal copied into its
         * own compiled code, not a field lookup. Changing a value here therefore reaches existing
         * callers only after they are recompiled. Being constants is also what lets these names
         * appear as annotation element values and as switch case labels. No two fields in this
         * block share a value, so a switch that uses several of them as labels has no duplicate
         * labels. The block runs from 0x82B2 (33458) through 0x8469 (33897) in steps of exactly
         * one. That gives 0x1B7 + 1 = 440 entries.
         */
        public static final int cast_tracks_chooser_dialog_no_text_tracks = 0x000082B2;
        public static final int cast_tracks_chooser_dialog_no_tracks_available = 0x000082B3;
        public static final int cast_tracks_chooser_dialog_none = 0x000082B4;
        public static final int cast_tracks_chooser_dialog_ok = 0x000082B5;
        public static final int cast_tracks_chooser_dialog_subtitles = 0x000082B6;
        public static final int cast_unmute = 0x000082B7;
        public static final int cer_dname_formate = 0x000082B8;
        public static final int cer_end_time = 0x000082B9;
        public static final int cer_issue_by = 0x000082BA;
        public static final int cer_issue_to = 0x000082BB;
        public static final int cer_start_time = 0x000082BC;
        public static final int change_phone = 0x000082BD;
        public static final int change_pwd = 0x000082BE;
        public static final int change_word_try_again = 0x000082BF;
        public static final int channelAbiType = 0x000082C0;
        public static final int character_counter_content_description = 0x000082C1;
        public static final int character_counter_overflowed_content_description = 0x000082C2;
        public static final int character_counter_pattern = 0x000082C3;
        /**
         * Names are ordered by character code, not case-insensitively. Uppercase letters sort
         * before '_', and '_' sorts before lowercase letters. Here 'B' (0x42) < 'C' (0x43) < '_'
         * (0x5F), which places checkBoxText at 0x82C4, checkCodeLoading at 0x82C5 and
         * check_code_count_down at 0x82C6. A value rises with its name only while this ordering
         * holds.
         */
        public static final int checkBoxText = 0x000082C4;
        public static final int checkCodeLoading = 0x000082C5;
        public static final int check_code_count_down = 0x000082C6;
        public static final int check_code_input_name = 0x000082C7;
        public static final int check_code_resend = 0x000082C8;
        public static final int check_update = 0x000082C9;
        public static final int chip_text = 0x000082CA;
        public static final int chitu_panel_url = 0x000082CB;
        public static final int chitu_whitelist_url = 0x000082CC;
        /**
         * Neighbouring values differ by exactly one, so there is no unused value between two
         * existing names. A name slotted between choiceregion (0x82CD) and choose (0x82CE) could
         * only get a value by moving every later constant up by one. That in turn changes the
         * literal compiled into each caller of those later constants.
         */
        public static final int choiceregion = 0x000082CD;
        public static final int choose = 0x000082CE;
        public static final int choose_date = 0x000082CF;
        public static final int choose_live_consumer = 0x000082D0;
        public static final int choose_login = 0x000082D1;
        public static final int choose_privacy_first_ple = 0x000082D2;
        public static final int chrome_install = 0x000082D3;
        public static final int circles_video_downgrade_judgment = 0x000082D4;
        public static final int clear_cache_failed_tip = 0x000082D5;
        public static final int clear_cache_success_tip = 0x000082D6;
        public static final int clear_cache_tip = 0x000082D7;
        public static final int clear_history = 0x000082D8;
        public static final int clear_text_end_icon_content_description = 0x000082D9;
        public static final int click_resume = 0x000082DA;
        public static final int click_stop = 0x000082DB;
        public static final int click_to_restart = 0x000082DC;
        public static final int clipboard_copied = 0x000082DD;
        public static final int close = 0x000082DE;
        public static final int close_gesture = 0x000082DF;
        public static final int close_loading = 0x000082E0;
        public static final int close_success = 0x000082E1;
        public static final int close_window = 0x000082E2;
        public static final int cmbchina = 0x000082E3;
        public static final int codetrack_title = 0x000082E4;
        public static final int collect = 0x000082E5;
        /**
         * Comparison runs character by character. collect is a prefix of collect_and_no_receive,
         * so it comes first at 0x82E5. The two longer names then split at 'n' versus 'r', giving
         * 0x82E6 and 0x82E7.
         */
        public static final int collect_and_no_receive = 0x000082E6;
        public static final int collect_and_receive = 0x000082E7;
        public static final int com_ali_qr_nextRegStep = 0x000082E8;
        public static final int com_ali_user_account_list_title_string = 0x000082E9;
        public static final int com_ali_user_account_security_title = 0x000082EA;
        public static final int com_ali_user_add_account = 0x000082EB;
        public static final int com_ali_user_device_manager = 0x000082EC;
        public static final int com_ali_user_device_manager_current_device = 0x000082ED;
        public static final int com_ali_user_device_manager_get_list_fail = 0x000082EE;
        public static final int com_ali_user_device_manager_join_time = 0x000082EF;
        public static final int com_ali_user_device_manager_login_check_verify_title = 0x000082F0;
        public static final int com_ali_user_device_manager_master_device = 0x000082F1;
        public static final int com_ali_user_device_manager_master_device_changed_content = 0x000082F2;
        public static final int com_ali_user_device_manager_master_device_changed_title = 0x000082F3;
        public static final int com_ali_user_device_manager_native_verify_content = 0x000082F4;
        public static final int com_ali_user_device_manager_native_verify_title = 0x000082F5;
        public static final int com_ali_user_device_manager_set_master_device = 0x000082F6;
        public static final int com_ali_user_device_manager_unknow = 0x000082F7;
        public static final int com_ali_user_gesture_setting_title = 0x000082F8;
        public static final int com_ali_user_membercenter_login_confirm = 0x000082F9;
        public static final int com_ali_user_multi_change_account = 0x000082FA;
        public static final int com_ali_user_multi_current_session_expired = 0x000082FB;
        public static final int com_ali_user_multi_delete_all_session = 0x000082FC;
        public static final int com_ali_user_multi_delete_current_hint = 0x000082FD;
        public static final int com_ali_user_multi_delete_current_session = 0x000082FE;
        public static final int com_ali_user_multi_delete_other_hint = 0x000082FF;
        /**
         * The sequence carries straight across a byte boundary.
         * com_ali_user_multi_delete_other_hint is 0x82FF, and the next name takes 0x8300 rather
         * than starting a separate range.
         */
        public static final int com_ali_user_multi_target_session_expired = 0x00008300;
        public static final int com_ali_user_multi_title = 0x00008301;
        /**
         * '_' (0x5F) sorts before 'b' (0x62). So every com_ali_ name, ending at 0x8301, comes
         * before combo_buy_bt at 0x8302.
         */
        public static final int combo_buy_bt = 0x00008302;
        public static final int combo_cancel_fav_fail = 0x00008303;
        public static final int combo_detial = 0x00008304;
        public static final int combo_fav = 0x00008305;
        public static final int combo_fav_fail = 0x00008306;
        public static final int combo_first_combo_toast = 0x00008307;
        public static final int combo_last_combo_toast = 0x00008308;
        public static final int combo_money_unit = 0x00008309;
        public static final int combo_padding_left_continue = 0x0000830A;
        public static final int combo_padding_left_get = 0x0000830B;
        public static final int combo_padding_right_continue = 0x0000830C;
        public static final int combo_padding_right_get = 0x0000830D;
        public static final int combo_save = 0x0000830E;
        public static final int combo_save_price = 0x0000830F;
        /**
         * The comparison is decided at the fourth character, 'b' < 'f'. This places comfirmBind
         * (0x8310) after the whole combo_ group. The name is looked up exactly as spelled here.
         */
        public static final int comfirmBind = 0x00008310;
        public static final int comment = 0x00008311;
        public static final int comment_msg_title = 0x00008312;
        public static final int common_error_data = 0x00008313;
        public static final int common_google_play_services_enable_button = 0x00008314;
        public static final int common_google_play_services_enable_text = 0x00008315;
        public static final int common_google_play_services_enable_title = 0x00008316;
        public static final int common_google_play_services_install_button = 0x00008317;
        public static final int common_google_play_services_install_text_phone = 0x00008318;
        public static final int common_google_play_services_install_text_tablet = 0x00008319;
        public static final int common_google_play_services_install_title = 0x0000831A;
        public static final int common_google_play_services_notification_ticker = 0x0000831B;
        public static final int common_google_play_services_unknown_issue = 0x0000831C;
        public static final int common_google_play_services_unsupported_text = 0x0000831D;
        public static final int common_google_play_services_unsupported_title = 0x0000831E;
        public static final int common_google_play_services_update_button = 0x0000831F;
        public static final int common_google_play_services_update_text = 0x00008320;
        public static final int common_google_play_services_update_title = 0x00008321;
        public static final int common_google_play_services_updating_text = 0x00008322;
        public static final int common_google_play_services_updating_title = 0x00008323;
        public static final int common_google_play_services_wear_update_text = 0x00008324;
        public static final int common_open_on_phone = 0x00008325;
        public static final int common_refresh = 0x00008326;
        public static final int common_reload = 0x00008327;
        public static final int common_save_failed = 0x00008328;
        public static final int common_save_success = 0x00008329;
        public static final int common_signin_button_text = 0x0000832A;
        public static final int common_signin_button_text_long = 0x0000832B;
        public static final int compat_uik_icon_message = 0x0000832C;
        public static final int compat_uik_icon_more_vertical = 0x0000832D;
        public static final int con_ali_multi_account_change = 0x0000832E;
        public static final int config_app_type = 0x0000832F;
        public static final int confirm = 0x00008330;
        public static final int confirm_back_url_keyword = 0x00008331;
        public static final int confirm_cancel = 0x00008332;
        public static final int confirm_forceupdate_cancel = 0x00008333;
        public static final int confirm_forceupdate_install = 0x00008334;
        public static final int confirm_install_hint = 0x00008335;
        /**
         * A name that extends another by one character sorts directly after it.
         * confirm_install_hint is 0x8335 and confirm_install_hint1 is 0x8336.
         */
        public static final int confirm_install_hint1 = 0x00008336;
        public static final int confirm_ok = 0x00008337;
        public static final int confirm_phone_msg = 0x00008338;
        public static final int confirm_phone_title = 0x00008339;
        public static final int connect_server_fail_prompt_toast = 0x0000833A;
        public static final int console_toggle_button_text = 0x0000833B;
        public static final int contactsSearchHint = 0x0000833C;
        public static final int contacts_all_sms_progress_tip = 0x0000833D;
        /**
         * The numbered suffixes 1 through 4 are consecutive in both name and value, from 0x833E to
         * 0x8341. Arithmetic such as 0x833E + (n - 1) matches the listed fields only while nothing
         * is inserted between them.
         */
        public static final int contacts_convenient_content_1 = 0x0000833E;
        public static final int contacts_convenient_content_2 = 0x0000833F;
        public static final int contacts_convenient_content_3 = 0x00008340;
        public static final int contacts_convenient_content_4 = 0x00008341;
        public static final int contacts_delete_share_message = 0x00008342;
        public static final int contacts_go_settings = 0x00008343;
        public static final int contacts_part_sms_progress_tip = 0x00008344;
        public static final int contacts_share_anti_hijack_btn_go_go = 0x00008345;
        public static final int contacts_share_anti_hijack_btn_report = 0x00008346;
        public static final int contacts_share_anti_hijack_report_success = 0x00008347;
        public static final int contacts_share_anti_hijack_title = 0x00008348;
        public static final int contacts_share_chat = 0x00008349;
        public static final int contacts_share_chat_message = 0x0000834A;
        public static final int contacts_share_check = 0x0000834B;
        public static final int contacts_share_content_hint = 0x0000834C;
        public static final int contacts_share_open_share_gift_tip = 0x0000834D;
        public static final int contacts_share_success = 0x0000834E;
        public static final int continue_access = 0x0000834F;
        public static final int corner = 0x00008350;
        public static final int coupon_detail_h5 = 0x00008351;
        public static final int coupon_list_h5 = 0x00008352;
        public static final int cputime_switch = 0x00008353;
        public static final int crashHandlerEnabled = 0x00008354;
        public static final int create_calendar_message = 0x00008355;
        public static final int create_calendar_title = 0x00008356;
        public static final int create_code_failed = 0x00008357;
        public static final int crop_image_min_size = 0x00008358;
        public static final int ct_pack_trade_end_text = 0x00008359;
        public static final int ct_pack_trade_pre_time_text1 = 0x0000835A;
        public static final int ct_pack_trade_pre_time_text2 = 0x0000835B;
        public static final int ct_pack_trade_start_text = 0x0000835C;
        public static final int ct_pack_trade_time_text1 = 0x0000835D;
        public static final int ct_pack_trade_time_text2 = 0x0000835E;
        public static final int ctc_wap_url = 0x0000835F;
        public static final int cube_ptr_hours_ago = 0x00008360;
        public static final int cube_ptr_last_update = 0x00008361;
        public static final int cube_ptr_load_complete = 0x00008362;
        public static final int cube_ptr_loading = 0x00008363;
        public static final int cube_ptr_minutes_ago = 0x00008364;
        public static final int cube_ptr_pull_down = 0x00008365;
        public static final int cube_ptr_pull_down_to_refresh = 0x00008366;
        public static final int cube_ptr_pull_up = 0x00008367;
        public static final int cube_ptr_pull_up_to_load = 0x00008368;
        public static final int cube_ptr_refresh_complete = 0x00008369;
        public static final int cube_ptr_refreshing = 0x0000836A;
        public static final int cube_ptr_release_to_load = 0x0000836B;
        public static final int cube_ptr_release_to_refresh = 0x0000836C;
        public static final int cube_ptr_seconds_ago = 0x0000836D;
        public static final int custom_progress_tip = 0x0000836E;
        public static final int custom_progress_title = 0x0000836F;
        public static final int cut_picture_cancel = 0x00008370;
        public static final int cut_picture_left = 0x00008371;
        public static final int cut_picture_right = 0x00008372;
        public static final int cut_picture_save = 0x00008373;
        public static final int daren = 0x00008374;
        public static final int daren_home_empty_tips = 0x00008375;
        public static final int daren_home_loading_tips = 0x00008376;
        public static final int daren_jingxuan = 0x00008377;
        public static final int daren_square_url = 0x00008378;
        public static final int databoard_switch = 0x00008379;
        public static final int ddt_app_name = 0x0000837A;
        public static final int decline = 0x0000837B;
        public static final int default_account_name = 0x0000837C;
        public static final int default_outgoing_blocked = 0x0000837D;
        public static final int default_reason = 0x0000837E;
        public static final int default_region = 0x0000837F;
        public static final int default_title = 0x00008380;
        public static final int delete = 0x00008381;
        public static final int delete_cache_ing = 0x00008382;
        public static final int delgoodsfail = 0x00008383;
        public static final int deliver_adress_url = 0x00008384;
        public static final int delivery_address_complete_town_error = 0x00008385;
        public static final int delivery_address_complete_town_success = 0x00008386;
        public static final int delivery_address_town_not_known = 0x00008387;
        public static final int delmsgfail = 0x00008388;
        public static final int delshopfail = 0x00008389;
        public static final int demo_app_name = 0x0000838A;
        public static final int desktop_shortcut = 0x0000838B;
        public static final int detail_ask_empty_button_text = 0x0000838C;
        public static final int detail_ask_empty_desc = 0x0000838D;
        public static final int detail_ask_empty_title = 0x0000838E;
        public static final int detail_ask_see_all = 0x0000838F;
        public static final int detail_ask_title = 0x00008390;
        public static final int detail_blank_content_tip = 0x00008391;
        public static final int detail_blank_content_title = 0x00008392;
        public static final int detail_call_service = 0x00008393;
        public static final int detail_cancel = 0x00008394;
        public static final int detail_cart = 0x00008395;
        public static final int detail_content_description_backtotop = 0x00008396;
        public static final int detail_content_description_pic = 0x00008397;
        public static final int detail_content_description_video_thumbnail_pic = 0x00008398;
        public static final int detail_countdown_end = 0x00008399;
        public static final int detail_countdown_finish = 0x0000839A;
        public static final int detail_countdown_start = 0x0000839B;
        public static final int detail_desc_error_network_tip = 0x0000839C;
        public static final int detail_desc_error_network_title = 0x0000839D;
        public static final int detail_desc_pack_up = 0x0000839E;
        public static final int detail_desc_see_more = 0x0000839F;
        public static final int detail_error_content_tip = 0x000083A0;
        public static final int detail_error_content_title = 0x000083A1;
        public static final int detail_fulldesc_dataquerying_tip = 0x000083A2;
        public static final int detail_fulldesc_error_empty_title = 0x000083A3;
        public static final int detail_fulldesc_error_emptydata_tip = 0x000083A4;
        public static final int detail_fulldesc_error_network_tip = 0x000083A5;
        public static final int detail_gallery_scroll_limit_tips = 0x000083A6;
        public static final int detail_h5_url = 0x000083A7;
        public static final int detail_hot_bottombar_remind_name = 0x000083A8;
        public static final int detail_hot_bottombar_seckill_name = 0x000083A9;
        public static final int detail_hot_bottombar_warm_name = 0x000083AA;
        public static final int detail_hot_get_quest_fail = 0x000083AB;
        public static final int detail_hot_set_remind_fail = 0x000083AC;
        public static final int detail_hot_set_remind_success = 0x000083AD;
        public static final int detail_measure_immediately = 0x000083AE;
        public static final int detail_menu_more_text = 0x000083AF;
        public static final int detail_menu_share = 0x000083B0;
        public static final int detail_menu_share_text = 0x000083B1;
        public static final int detail_minidetail_error_tips = 0x000083B2;
        public static final int detail_minidetail_loading_tips = 0x000083B3;
        public static final int detail_minidetail_neterror_tips = 0x000083B4;
        public static final int detail_minidetail_notlogin_tips = 0x000083B5;
        public static final int detail_minidetail_page_name = 0x000083B6;
        public static final int detail_profile_btn_index = 0x000083B7;
        public static final int detail_pulldown_arrow = 0x000083B8;
        public static final int detail_qst_url = 0x000083B9;
        public static final int detail_query_error = 0x000083BA;
        public static final int detail_stock_url = 0x000083BB;
        public static final int detail_total_price = 0x000083BC;
        public static final int detail_url = 0x000083BD;
        public static final int detail_zhongrentuan_title = 0x000083BE;
        public static final int detail_zzb_key_bundle = 0x000083BF;
        public static final int detail_zzb_key_id = 0x000083C0;
        public static final int detail_zzb_key_page = 0x000083C1;
        public static final int dex_app_name = 0x000083C2;
        public static final int dialog_contacts_title = 0x000083C3;
        public static final int dialog_message_update_newversion = 0x000083C4;
        public static final int dialog_title = 0x000083C5;
        public static final int dialog_title_update_progress = 0x000083C6;
        public static final int dinamic_calendar_fri = 0x000083C7;
        public static final int dinamic_calendar_mon = 0x000083C8;
        public static final int dinamic_calendar_sat = 0x000083C9;
        public static final int dinamic_calendar_sun = 0x000083CA;
        public static final int dinamic_calendar_thu = 0x000083CB;
        public static final int dinamic_calendar_tue = 0x000083CC;
        public static final int dinamic_calendar_wed = 0x000083CD;
        public static final int dinamic_ext_string = 0x000083CE;
        public static final int dinamic_string = 0x000083CF;
        public static final int dologin = 0x000083D0;
        /**
         * dongtai (0x83D1), donot_create_live_repeat (0x83D3) and dontai_head_text (0x83D4) sort
         * by their fourth letters, 'g' < 'o' < 't'. dongtai_empty_text sits between the first two
         * because it extends dongtai.
         */
        public static final int dongtai = 0x000083D1;
        public static final int dongtai_empty_text = 0x000083D2;
        public static final int donot_create_live_repeat = 0x000083D3;
        public static final int dontai_head_text = 0x000083D4;
        public static final int download_cancel = 0x000083D5;
        public static final int download_error_sdcard_not_exist = 0x000083D6;
        public static final int download_no_app_can_open_file = 0x000083D7;
        public static final int download_start = 0x000083D8;
        public static final int duanqu_video_url = 0x000083D9;
        public static final int dw_tbavsdk_error_io = 0x000083DA;
        public static final int dw_tbavsdk_networktips = 0x000083DB;
        public static final int dw_tbavsdk_networktips_cache_available = 0x000083DC;
        public static final int dw_tbavsdk_networktips_free = 0x000083DD;
        public static final int dw_tbavsdk_networktips_nowifi = 0x000083DE;
        public static final int dw_tbavsdk_retry_video = 0x000083DF;
        public static final int dw_tbavsdk_video_error_audit_error = 0x000083E0;
        public static final int dw_tbavsdk_video_error_for_no_copyright = 0x000083E1;
        public static final int dw_tbavsdk_video_error_for_server = 0x000083E2;
        public static final int dw_tbavsdk_video_error_noexist = 0x000083E3;
        public static final int dx_cursor_float_icon = 0x000083E4;
        public static final int dx_refresh_layout_content_empty = 0x000083E5;
        public static final int dynamic_package_switch = 0x000083E6;
        public static final int ebook_detail_keyword = 0x000083E7;
        public static final int ebook_index_url = 0x000083E8;
        public static final int ebook_reader_download_url = 0x000083E9;
        public static final int ecloud_open_bucket = 0x000083EA;
        public static final int ecloud_open_camera = 0x000083EB;
        public static final int ecloud_preparing_data = 0x000083EC;
        public static final int edit_cover = 0x000083ED;
        public static final int edit_delivery_url = 0x000083EE;
        public static final int edition_swicher_string = 0x000083EF;
        public static final int ele_free = 0x000083F0;
        public static final int ele_rmb = 0x000083F1;
        public static final int empty_tip_default = 0x000083F2;
        public static final int enter_shop = 0x000083F3;
        public static final int env_default = 0x000083F4;
        public static final int env_switch = 0x000083F5;
        /**
         * Digits (0x30 to 0x39) sort before letters. That makes error_15_seconds_limit (0x83F6)
         * the first of the error_ group, ahead of error_icon_content_description (0x83F7).
         */
        public static final int error_15_seconds_limit = 0x000083F6;
        public static final int error_icon_content_description = 0x000083F7;
        public static final int error_need_login = 0x000083F8;
        public static final int error_network = 0x000083F9;
        public static final int error_network_retry = 0x000083FA;
        public static final int error_no_sdcard = 0x000083FB;
        public static final int error_overtime_retry = 0x000083FC;
        public static final int error_server_retry = 0x000083FD;
        public static final int error_state_record = 0x000083FE;
        public static final int error_unknown = 0x000083FF;
        public static final int error_volume_too_low = 0x00008400;
        public static final int error_webview_not_install = 0x00008401;
        public static final int eticket_detail_url = 0x00008402;
        public static final int eticket_pay_url = 0x00008403;
        public static final int eticket_secpay_url = 0x00008404;
        public static final int everyone_can_see = 0x00008405;
        public static final int examine_error = 0x00008406;
        public static final int examine_ing = 0x00008407;
        public static final int examine_ok = 0x00008408;
        public static final int exit = 0x00008409;
        public static final int exposed_dropdown_menu_content_description = 0x0000840A;
        /**
         * The f0n_des and f0n_title pairs interleave by number first, then by suffix, because 'd'
         * < 't'. Each des value is one below the title with the same number, for example 0x840B
         * and 0x840C for f01.
         */
        public static final int f01_des = 0x0000840B;
        public static final int f01_title = 0x0000840C;
        public static final int f02_des = 0x0000840D;
        public static final int f02_title = 0x0000840E;
        public static final int f03_des = 0x0000840F;
        public static final int f03_title = 0x00008410;
        public static final int fab_transformation_scrim_behavior = 0x00008411;
        public static final int fab_transformation_sheet_behavior = 0x00008412;
        public static final int face_auth_announce = 0x00008413;
        public static final int face_bottomContent = 0x00008414;
        public static final int face_close = 0x00008415;
        public static final int face_closed_dialog_title = 0x00008416;
        public static final int face_detect_action_blink = 0x00008417;
        public static final int face_detect_action_face_in_screen = 0x00008418;
        public static final int face_detect_action_mirror = 0x00008419;
        public static final int face_detect_action_mounth = 0x0000841A;
        public static final int face_detect_action_movein_circle = 0x0000841B;
        public static final int face_detect_action_pitch_down_head = 0x0000841C;
        public static final int face_detect_action_raise_head = 0x0000841D;
        public static final int face_detect_action_turn_left = 0x0000841E;
        public static final int face_detect_action_turn_right = 0x0000841F;
        public static final int face_detect_action_turn_right_or_left = 0x00008420;
        public static final int face_detect_alert_dialog_msg_cancle_text = 0x00008421;
        public static final int face_detect_alert_dialog_msg_exit_text = 0x00008422;
        public static final int face_detect_alert_dialog_msg_light_enough = 0x00008423;
        public static final int face_detect_alert_dialog_msg_not_too_fast = 0x00008424;
        public static final int face_detect_alert_dialog_msg_ok_text = 0x00008425;
        public static final int face_detect_alert_dialog_msg_right_pose = 0x00008426;
        public static final int face_detect_alert_dialog_msg_timeout = 0x00008427;
        public static final int face_detect_auth_begin_cancel = 0x00008428;
        public static final int face_detect_auth_begin_ok = 0x00008429;
        public static final int face_detect_auth_begin_text = 0x0000842A;
        public static final int face_detect_auth_begin_title = 0x0000842B;
        public static final int face_detect_auth_pass = 0x0000842C;
        public static final int face_detect_btn_text = 0x0000842D;
        public static final int face_detect_camera_configuration_cpu_low_title = 0x0000842E;
        public static final int face_detect_camera_configuration_nofront_text = 0x0000842F;
        public static final int face_detect_camera_configuration_nofront_title = 0x00008430;
        public static final int face_detect_camera_no_permission_text = 0x00008431;
        public static final int face_detect_camera_no_permission_title = 0x00008432;
        public static final int face_detect_camera_open_permission_text = 0x00008433;
        public static final int face_detect_camera_unconnect_cancle_text = 0x00008434;
        public static final int face_detect_camera_unconnect_ok_text = 0x00008435;
        public static final int face_detect_camera_unconnect_text = 0x00008436;
        public static final int face_detect_camera_unconnect_title = 0x00008437;
        public static final int face_detect_circle_process_dialog_success = 0x00008438;
        public static final int face_detect_circle_process_dialog_upload = 0x00008439;
        public static final int face_detect_dialog_algorithm_init_error = 0x0000843A;
        public static final int face_detect_dialog_btn_cancel = 0x0000843B;
        public static final int face_detect_dialog_btn_ok = 0x0000843C;
        public static final int face_detect_dialog_btn_retry = 0x0000843D;
        public static final int face_detect_dialog_btn_reupload = 0x0000843E;
        public static final int face_detect_dialog_btn_sure = 0x0000843F;
        public static final int face_detect_dialog_interrupt_error = 0x00008440;
        public static final int face_detect_dialog_network_error = 0x00008441;
        public static final int face_detect_dialog_preview_frame_error = 0x00008442;
        public static final int face_detect_dialog_quality_not_enough_error = 0x00008443;
        public static final int face_detect_dialog_timeout_error = 0x00008444;
        public static final int face_detect_dialog_too_much_error = 0x00008445;
        public static final int face_detect_error_upload_retry_text = 0x00008446;
        public static final int face_detect_identify = 0x00008447;
        public static final int face_detect_mine = 0x00008448;
        public static final int face_detect_recap_fail = 0x00008449;
        public static final int face_detect_reflect_fail = 0x0000844A;
        public static final int face_detect_retry_overtop_text = 0x0000844B;
        public static final int face_detect_sample = 0x0000844C;
        public static final int face_detect_toast_action_too_small = 0x0000844D;
        public static final int face_detect_toast_face_light = 0x0000844E;
        /**
         * no_ sorts before not_ because '_' (0x5F) is below 't' (0x74). So
         * face_detect_toast_no_dectect_action (0x844F) comes before
         * face_detect_toast_not_in_region (0x8450).
         */
        public static final int face_detect_toast_no_dectect_action = 0x0000844F;
        public static final int face_detect_toast_not_in_region = 0x00008450;
        public static final int face_detect_toast_not_in_screen = 0x00008451;
        public static final int face_detect_toast_pitch_angle_not_suitable = 0x00008452;
        public static final int face_detect_toast_raise_phone = 0x00008453;
        public static final int face_detect_toast_too_close = 0x00008454;
        public static final int face_detect_toast_too_dark = 0x00008455;
        public static final int face_detect_toast_too_far = 0x00008456;
        public static final int face_detect_toast_too_shake = 0x00008457;
        public static final int face_detect_top_back_text = 0x00008458;
        public static final int face_detect_upload_process_text = 0x00008459;
        public static final int face_detect_windows_close = 0x0000845A;
        public static final int face_failed_pwd_tip = 0x0000845B;
        public static final int face_guide_print = 0x0000845C;
        public static final int face_input_userinfo_id = 0x0000845D;
        public static final int face_input_userinfo_name = 0x0000845E;
        public static final int face_input_userinfo_ok = 0x0000845F;
        public static final int face_input_userinfo_secret = 0x00008460;
        public static final int face_input_userinfo_tip = 0x00008461;
        public static final int face_input_userinfo_title = 0x00008462;
        public static final int face_liveness_action_fail = 0x00008463;
        public static final int face_liveness_action_fail_msg = 0x00008464;
        public static final int face_liveness_action_fail_msg_action_wrong = 0x00008465;
        public static final int face_liveness_action_fail_msg_face_error = 0x00008466;
        public static final int face_liveness_action_fail_msg_occlusion = 0x00008467;
        public static final int face_liveness_action_fail_msg_timeout = 0x00008468;
        /**
         * This is the highest value in the block, 0x8469. Counting from 0x82B2 at the top, 0x8469
         * - 0x82B2 = 439 steps, which accounts for all 440 fields with no gaps or repeats.
         */
        public static final int face_liveness_action_fail_tip_action_wrong = 0x00008469;
    }
}
