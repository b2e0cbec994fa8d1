package com.alibaba.wireless.anchor;

/**
 * Holds int IDs as public static final fields with constant initializers, which makes each one a
 * compile-time constant. The Java compiler copies such values into every class that reads them.
 * Changing a number here therefore has no effect on already-compiled callers until they are
 * rebuilt. Renaming a field breaks every reference, because callers match the identifier exactly
 * as spelled.
 */
public final class R2 {

    /**
     * The lowercase class name is legal, since only capital-S String is a library type. Callers
     * write R2.string.name, and the nested class is static, so no R2 instance is ever needed.
     * Being constant expressions, these fields can serve as switch case labels and annotation
     * element values, which non-final or non-constant fields cannot.
     */
    public static final class string {
        /**
         * The block starts at 0x89CD (35277) and ends at 0x8B6C (35692). 0x8B6C − 0x89CD = 0x19F =
         * 415, so there are 416 entries. Values rise by exactly one per entry with no gaps. No two
         * entries share a value, so a given ID picks out a single name in this class.
         */
        public static final int taolive_video_error_back_btn = 0x89CD;
        public static final int taolive_video_error_hint = 0x89CE;
        public static final int taolive_video_error_retry_btn = 0x89CF;
        public static final int taolive_video_item = 0x89D0;
        public static final int taolive_video_item_location = 0x89D1;
        public static final int taolive_video_replay_end = 0x89D2;
        public static final int taolive_vote_hint = 0x89D3;
        public static final int taolive_weex_error_hint = 0x89D4;
        public static final int taolivehome_feed_list_empty = 0x89D5;
        public static final int taolivehome_network_error = 0x89D6;
        public static final int taolivehome_network_error_btn = 0x89D7;
        public static final int taolivehome_video_item = 0x89D8;
        public static final int taolivehome_video_item_location = 0x89D9;
        public static final int taolivehome_weex_error_hint = 0x89DA;
        public static final int taopai_alinn_face_auth_code = 0x89DB;
        public static final int taopai_cancel = 0x89DC;
        public static final int taopai_clip_failure_with_code = 0x89DD;
        public static final int taopai_cloud_compose_error = 0x89DE;
        public static final int taopai_cloud_compose_face_error = 0x89DF;
        public static final int taopai_confirm = 0x89E0;
        public static final int taopai_cut_delete_confirm = 0x89E1;
        public static final int taopai_delete_last_cancel = 0x89E2;
        public static final int taopai_delete_last_clip_query = 0x89E3;
        public static final int taopai_delete_last_confirm = 0x89E4;
        public static final int taopai_download_failure = 0x89E5;
        public static final int taopai_edit_add_music = 0x89E6;
        public static final int taopai_edit_beauty = 0x89E7;
        public static final int taopai_edit_delete_music = 0x89E8;
        public static final int taopai_edit_effect_undo = 0x89E9;
        public static final int taopai_edit_facetype = 0x89EA;
        public static final int taopai_edit_filter = 0x89EB;
        public static final int taopai_edit_font_default = 0x89EC;
        public static final int taopai_edit_font_mono = 0x89ED;
        public static final int taopai_edit_ok = 0x89EE;
        public static final int taopai_effect_graffiti = 0x89EF;
        public static final int taopai_effect_jitter = 0x89F0;
        public static final int taopai_effect_soulstuff = 0x89F1;
        public static final int taopai_export_error = 0x89F2;
        public static final int taopai_export_error_with_code = 0x89F3;
        public static final int taopai_failure_no_space = 0x89F4;
        public static final int taopai_failure_not_found = 0x89F5;
        public static final int taopai_gallery_no_image = 0x89F6;
        public static final int taopai_goods_detail_failure = 0x89F7;
        public static final int taopai_image_crop_ratio = 0x89F8;
        public static final int taopai_image_crop_reset = 0x89F9;
        public static final int taopai_image_edit_quit_message = 0x89FA;
        public static final int taopai_image_item_loading = 0x89FB;
        public static final int taopai_image_item_retry = 0x89FC;
        public static final int taopai_image_item_retry_tip = 0x89FD;
        public static final int taopai_image_preview_title = 0x89FE;
        public static final int taopai_image_selector_all_folder = 0x89FF;
        /**
         * 0x89FF + 1 = 0x8A00, so the sequence crosses this boundary without skipping a value.
         */
        public static final int taopai_image_selector_empty_sdcard = 0x8A00;
        public static final int taopai_image_selector_folder_name = 0x8A01;
        public static final int taopai_image_selector_image_num = 0x8A02;
        public static final int taopai_image_selector_msg_amount_limit = 0x8A03;
        public static final int taopai_image_selector_msg_no_camera = 0x8A04;
        public static final int taopai_image_selector_open_camera_fail = 0x8A05;
        public static final int taopai_image_selector_sheet = 0x8A06;
        public static final int taopai_image_selector_shoot = 0x8A07;
        public static final int taopai_image_selector_temp_date = 0x8A08;
        public static final int taopai_label_pick_image = 0x8A09;
        public static final int taopai_lite_hint_pause_playback = 0x8A0A;
        public static final int taopai_lite_hint_start_playback = 0x8A0B;
        public static final int taopai_lite_hint_start_recording = 0x8A0C;
        public static final int taopai_lite_hint_stop_recording = 0x8A0D;
        public static final int taopai_lite_label_audio_message_title_idle = 0x8A0E;
        public static final int taopai_lite_label_audio_message_title_playback = 0x8A0F;
        public static final int taopai_lite_label_audio_message_title_recording = 0x8A10;
        public static final int taopai_lite_label_record_retake = 0x8A11;
        public static final int taopai_lite_label_upload = 0x8A12;
        public static final int taopai_lite_recorder_guide = 0x8A13;
        public static final int taopai_lite_snack_audio_recorder_min_duration = 0x8A14;
        public static final int taopai_lite_snack_media_player_failure = 0x8A15;
        public static final int taopai_lite_snack_media_recorder_failure = 0x8A16;
        public static final int taopai_lite_snackbar_upload_failure = 0x8A17;
        public static final int taopai_lite_snackbar_upload_timeout = 0x8A18;
        public static final int taopai_loading_music = 0x8A19;
        public static final int taopai_low_version_not_support = 0x8A1A;
        public static final int taopai_max_import_time = 0x8A1B;
        public static final int taopai_merge_tips = 0x8A1C;
        public static final int taopai_music_cancel = 0x8A1D;
        public static final int taopai_music_cancel_using = 0x8A1E;
        public static final int taopai_music_collect = 0x8A1F;
        public static final int taopai_music_empty = 0x8A20;
        public static final int taopai_music_error_retry = 0x8A21;
        public static final int taopai_music_lib = 0x8A22;
        public static final int taopai_music_net_error = 0x8A23;
        public static final int taopai_music_recommend = 0x8A24;
        public static final int taopai_music_recommend_for_you = 0x8A25;
        public static final int taopai_music_search = 0x8A26;
        public static final int taopai_music_search_empty = 0x8A27;
        public static final int taopai_music_select_choose = 0x8A28;
        public static final int taopai_music_select_edit = 0x8A29;
        public static final int taopai_music_title_list = 0x8A2A;
        public static final int taopai_music_title_more = 0x8A2B;
        public static final int taopai_music_title_song = 0x8A2C;
        public static final int taopai_music_using = 0x8A2D;
        public static final int taopai_music_using_count = 0x8A2E;
        public static final int taopai_music_using_count_over = 0x8A2F;
        public static final int taopai_net_error = 0x8A30;
        public static final int taopai_not_support_phone = 0x8A31;
        public static final int taopai_null_filter_name = 0x8A32;
        public static final int taopai_onion_cancel = 0x8A33;
        public static final int taopai_onion_complete = 0x8A34;
        public static final int taopai_onion_recommend = 0x8A35;
        public static final int taopai_onion_tag_edit_hint = 0x8A36;
        public static final int taopai_onion_tag_title = 0x8A37;
        public static final int taopai_permission_dialog_cancel = 0x8A38;
        public static final int taopai_permission_dialog_title = 0x8A39;
        public static final int taopai_permission_name_camera = 0x8A3A;
        public static final int taopai_permission_name_record_audio = 0x8A3B;
        public static final int taopai_permission_name_storage = 0x8A3C;
        public static final int taopai_picker_file_manage = 0x8A3D;
        public static final int taopai_picker_unfinished = 0x8A3E;
        public static final int taopai_picker_videos_title = 0x8A3F;
        public static final int taopai_pissarro_album_rational_str = 0x8A40;
        public static final int taopai_pissarro_album_total = 0x8A41;
        public static final int taopai_pissarro_all_photos = 0x8A42;
        public static final int taopai_pissarro_camera_shared_transition_name = 0x8A43;
        public static final int taopai_pissarro_clip = 0x8A44;
        public static final int taopai_pissarro_continue = 0x8A45;
        public static final int taopai_pissarro_continue_with_number = 0x8A46;
        public static final int taopai_pissarro_drag_to_delete = 0x8A47;
        public static final int taopai_pissarro_edit = 0x8A48;
        public static final int taopai_pissarro_ensure = 0x8A49;
        public static final int taopai_pissarro_ensure_number = 0x8A4A;
        public static final int taopai_pissarro_filter = 0x8A4B;
        public static final int taopai_pissarro_goods = 0x8A4C;
        public static final int taopai_pissarro_icon_check = 0x8A4D;
        public static final int taopai_pissarro_icon_close = 0x8A4E;
        public static final int taopai_pissarro_icon_right = 0x8A4F;
        public static final int taopai_pissarro_icon_unfold = 0x8A50;
        public static final int taopai_pissarro_maximum_pic = 0x8A51;
        public static final int taopai_pissarro_maximum_sticker = 0x8A52;
        public static final int taopai_pissarro_mode_pic = 0x8A53;
        public static final int taopai_pissarro_mode_video = 0x8A54;
        public static final int taopai_pissarro_mosaic = 0x8A55;
        public static final int taopai_pissarro_original = 0x8A56;
        public static final int taopai_pissarro_pen = 0x8A57;
        public static final int taopai_pissarro_permission_dialog_ok = 0x8A58;
        public static final int taopai_pissarro_preview = 0x8A59;
        public static final int taopai_pissarro_sticker = 0x8A5A;
        public static final int taopai_pissarro_tag = 0x8A5B;
        public static final int taopai_pissarro_uploade_pic = 0x8A5C;
        public static final int taopai_pissarro_uploade_video = 0x8A5D;
        public static final int taopai_preview_delete_item = 0x8A5E;
        public static final int taopai_preview_exit = 0x8A5F;
        public static final int taopai_price_pattern = 0x8A60;
        public static final int taopai_publish_error = 0x8A61;
        public static final int taopai_publish_error_network = 0x8A62;
        public static final int taopai_publish_retry = 0x8A63;
        public static final int taopai_qn_recorder_low_sdk = 0x8A64;
        public static final int taopai_qn_recorder_not_support_phone = 0x8A65;
        public static final int taopai_qn_recorder_update_qn = 0x8A66;
        public static final int taopai_ratio_not_valid_query = 0x8A67;
        public static final int taopai_recorder_audio_fail = 0x8A68;
        public static final int taopai_recorder_audio_permission_deny = 0x8A69;
        public static final int taopai_recorder_btn_record_press = 0x8A6A;
        public static final int taopai_recorder_camera_permission_deny = 0x8A6B;
        public static final int taopai_recorder_create_videodir_fail = 0x8A6C;
        public static final int taopai_recorder_delete = 0x8A6D;
        public static final int taopai_recorder_dlg_record_quit_confirm = 0x8A6E;
        public static final int taopai_recorder_dlg_record_quit_image_message = 0x8A6F;
        public static final int taopai_recorder_dlg_record_quit_message = 0x8A70;
        public static final int taopai_recorder_guide_title = 0x8A71;
        public static final int taopai_recorder_import = 0x8A72;
        public static final int taopai_recorder_loading = 0x8A73;
        public static final int taopai_recorder_loading_music = 0x8A74;
        public static final int taopai_recorder_loading_template = 0x8A75;
        public static final int taopai_recorder_new_tip = 0x8A76;
        public static final int taopai_recorder_open_fail = 0x8A77;
        public static final int taopai_recorder_paster = 0x8A78;
        public static final int taopai_recorder_preview = 0x8A79;
        public static final int taopai_recorder_read_sdcard_permission_deny = 0x8A7A;
        public static final int taopai_recorder_recordtime = 0x8A7B;
        public static final int taopai_recorder_slide_tip = 0x8A7C;
        public static final int taopai_recorder_sticker = 0x8A7D;
        public static final int taopai_recorder_video_clip_number_limit = 0x8A7E;
        public static final int taopai_recorder_video_remain_time_limit = 0x8A7F;
        public static final int taopai_recorder_video_time_limit = 0x8A80;
        public static final int taopai_recorder_videofile_fail = 0x8A81;
        public static final int taopai_recorder_write_sdcard_permission_deny = 0x8A82;
        public static final int taopai_refresh = 0x8A83;
        public static final int taopai_restore_draft_error_message = 0x8A84;
        public static final int taopai_second_pattern = 0x8A85;
        public static final int taopai_share_add_tags = 0x8A86;
        public static final int taopai_share_challenge = 0x8A87;
        public static final int taopai_share_cover_confirm_video_cover = 0x8A88;
        public static final int taopai_share_cover_load_image_fail = 0x8A89;
        public static final int taopai_share_cover_re_select_video_cover = 0x8A8A;
        public static final int taopai_share_cover_scroll_to_select_cover_tip = 0x8A8B;
        public static final int taopai_share_cover_select_video_cover = 0x8A8C;
        public static final int taopai_share_gohi_link_location = 0x8A8D;
        public static final int taopai_share_link_goods = 0x8A8E;
        public static final int taopai_share_link_goods_numbered = 0x8A8F;
        public static final int taopai_share_location = 0x8A90;
        public static final int taopai_share_material_save = 0x8A91;
        public static final int taopai_share_mup_upload = 0x8A92;
        public static final int taopai_share_mup_upload_error = 0x8A93;
        public static final int taopai_share_mup_upload_success = 0x8A94;
        public static final int taopai_share_publish = 0x8A95;
        public static final int taopai_share_re_title = 0x8A96;
        public static final int taopai_share_result_review_tip = 0x8A97;
        public static final int taopai_social_goods = 0x8A98;
        public static final int taopai_social_record_quit_message = 0x8A99;
        public static final int taopai_social_recorder_min_duration = 0x8A9A;
        public static final int taopai_social_upload = 0x8A9B;
        public static final int taopai_storage_aviable_cancel = 0x8A9C;
        public static final int taopai_storage_aviable_confim = 0x8A9D;
        public static final int taopai_storage_aviable_detail = 0x8A9E;
        public static final int taopai_storage_aviable_title = 0x8A9F;
        public static final int taopai_template_load_error = 0x8AA0;
        public static final int taopai_text_empty_error_toast = 0x8AA1;
        public static final int taopai_toast_image_count_limit_exceeded = 0x8AA2;
        public static final int taopai_upload_manager_url = 0x8AA3;
        public static final int taopai_uploading = 0x8AA4;
        public static final int taopai_video_aspect_ratio_16x9 = 0x8AA5;
        public static final int taopai_video_aspect_ratio_1x1 = 0x8AA6;
        public static final int taopai_video_aspect_ratio_3x4 = 0x8AA7;
        public static final int taopai_video_aspect_ratio_9x16 = 0x8AA8;
        public static final int taopai_video_picker_filter_pattern = 0x8AA9;
        public static final int taopai_video_picker_filter_pattern_degrade = 0x8AAA;
        /**
         * The taopai_ group ends at 0x8AAA and the next prefix continues at 0x8AAB. Groups share
         * one running sequence rather than each starting at its own base.
         */
        public static final int taopassword_alert = 0x8AAB;
        public static final int taopassword_alert_title = 0x8AAC;
        public static final int taopassword_cancel = 0x8AAD;
        public static final int taopassword_go = 0x8AAE;
        public static final int taosku_all_color_series = 0x8AAF;
        public static final int taosku_color_count = 0x8AB0;
        public static final int taosku_combine_good_select_button_value = 0x8AB1;
        public static final int taosku_combine_good_selectd_button_value = 0x8AB2;
        public static final int taosku_content_description_button_close = 0x8AB3;
        public static final int taosku_content_description_close = 0x8AB4;
        public static final int taosku_content_description_minus_buynum = 0x8AB5;
        public static final int taosku_content_description_pic = 0x8AB6;
        public static final int taosku_content_description_plus_buynum = 0x8AB7;
        public static final int taosku_content_description_skuimage = 0x8AB8;
        public static final int taosku_iconfont_right = 0x8AB9;
        public static final int taosku_installment_tip = 0x8ABA;
        public static final int taosku_mac_color_selected_desc = 0x8ABB;
        /**
         * Here 'b' in tb_ sorts after 'a' in taosku_, so this group starts next in the sequence at
         * 0x8ABC.
         */
        public static final int tb_linkmanager_2_homepage = 0x8ABC;
        public static final int tb_share_contact_friend = 0x8ABD;
        public static final int tb_share_contact_to_u = 0x8ABE;
        public static final int tb_share_content_input_length_out_of_range = 0x8ABF;
        public static final int tb_share_name_input_length_out_of_range = 0x8AC0;
        public static final int tb_share_name_invalid_character = 0x8AC1;
        public static final int tb_share_no_permission_tip = 0x8AC2;
        public static final int tb_tab_cart_title = 0x8AC3;
        public static final int tb_tab_chat_title = 0x8AC4;
        public static final int tb_tab_guangguang_title = 0x8AC5;
        public static final int tb_tab_home_title = 0x8AC6;
        public static final int tb_tab_mytaobao_title = 0x8AC7;
        public static final int tb_tab_weitao_title = 0x8AC8;
        public static final int tb_vacation_add_bag_sure = 0x8AC9;
        public static final int tb_vacation_buy_float_limit_count_label = 0x8ACA;
        public static final int tb_vacation_buy_limit_count_label = 0x8ACB;
        public static final int tb_vacation_detail_buy_add_car_fail = 0x8ACC;
        public static final int tb_vacation_detail_buy_add_car_success = 0x8ACD;
        public static final int tb_vacation_detail_buy_banner_pre_deduction = 0x8ACE;
        public static final int tb_vacation_detail_buy_get_coupon_fail = 0x8ACF;
        public static final int tb_vacation_detail_buy_get_coupon_success = 0x8AD0;
        public static final int tb_vacation_detail_buy_please_choose = 0x8AD1;
        public static final int tb_vacation_detail_buy_quantity = 0x8AD2;
        public static final int tb_vacation_detail_cancel_label = 0x8AD3;
        public static final int tb_vacation_detail_instructions_title = 0x8AD4;
        public static final int tb_vacation_detail_jie_tie_value = 0x8AD5;
        public static final int tb_vacation_detail_jin_tie_over = 0x8AD6;
        public static final int tb_vacation_detail_package_info_label = 0x8AD7;
        public static final int tb_vacation_detail_price_label = 0x8AD8;
        public static final int tb_vacation_detail_quantity_left = 0x8AD9;
        public static final int tb_vacation_detail_recommend_empty = 0x8ADA;
        public static final int tb_vacation_detail_recommend_empty_tip = 0x8ADB;
        public static final int tb_vacation_detail_wangxin_label = 0x8ADC;
        public static final int tb_vacation_quantity_left = 0x8ADD;
        public static final int tb_weex_common_error_data = 0x8ADE;
        /**
         * tbavsdk_ follows all tb_ names because '_' sorts before 'a' in character order, not
         * because of any grouping by prefix.
         */
        public static final int tbavsdk_cancel_play = 0x8ADF;
        public static final int tbavsdk_continue_play = 0x8AE0;
        public static final int tbavsdk_danmaku_close = 0x8AE1;
        public static final int tbavsdk_danmaku_open = 0x8AE2;
        public static final int tbavsdk_defaulttime = 0x8AE3;
        public static final int tbavsdk_error_io = 0x8AE4;
        public static final int tbavsdk_goods = 0x8AE5;
        public static final int tbavsdk_network_nowifi = 0x8AE6;
        public static final int tbavsdk_network_nowifi_notice = 0x8AE7;
        public static final int tbavsdk_networktips = 0x8AE8;
        public static final int tbavsdk_networktips_cache_available = 0x8AE9;
        public static final int tbavsdk_nonetwork_error_state = 0x8AEA;
        public static final int tbavsdk_nonetwork_state = 0x8AEB;
        public static final int tbavsdk_playrate = 0x8AEC;
        public static final int tbavsdk_playrate_high = 0x8AED;
        public static final int tbavsdk_playrate_low = 0x8AEE;
        public static final int tbavsdk_playrate_normal = 0x8AEF;
        public static final int tbavsdk_refresh = 0x8AF0;
        public static final int tbavsdk_retry_video = 0x8AF1;
        public static final int tbavsdk_videoerror = 0x8AF2;
        public static final int tbavsdk_videoloading = 0x8AF3;
        public static final int tbopen_bind_title = 0x8AF4;
        public static final int tbopen_confirm_bind = 0x8AF5;
        public static final int tbopen_confirm_login = 0x8AF6;
        public static final int tbopen_help = 0x8AF7;
        public static final int tbopen_hint_info = 0x8AF8;
        public static final int tbopen_login_title = 0x8AF9;
        public static final int tbopen_protocal = 0x8AFA;
        public static final int tbsearch_acc_add_cart = 0x8AFB;
        public static final int tbsearch_acc_backbtn = 0x8AFC;
        public static final int tbsearch_acc_delete_edit = 0x8AFD;
        public static final int tbsearch_acc_delete_history = 0x8AFE;
        public static final int tbsearch_acc_max_price = 0x8AFF;
        /**
         * 0x8AFF + 1 = 0x8B00, so again no value is skipped where the high byte changes.
         */
        public static final int tbsearch_acc_min_price = 0x8B00;
        public static final int tbsearch_acc_morebtn = 0x8B01;
        public static final int tbsearch_acc_open_cart = 0x8B02;
        public static final int tbsearch_acc_photobtn = 0x8B03;
        public static final int tbsearch_acc_style_list = 0x8B04;
        public static final int tbsearch_acc_style_mid = 0x8B05;
        public static final int tbsearch_acc_top = 0x8B06;
        public static final int tbsearch_acc_unfold_history = 0x8B07;
        public static final int tbsearch_app_name = 0x8B08;
        public static final int tbsearch_hot_keywords = 0x8B09;
        public static final int tbsearch_no_same = 0x8B0A;
        public static final int tbsearch_no_similar = 0x8B0B;
        public static final int tbsearch_same = 0x8B0C;
        public static final int tbsearch_sharshops_callback_result = 0x8B0D;
        /**
         * This is the only name here with an uppercase letter. It still sits in place by character
         * order, since "sh" sorts before "si" before the case of any later letter matters.
         */
        public static final int tbsearch_shop_detail_url_regularExpression = 0x8B0E;
        public static final int tbsearch_similar = 0x8B0F;
        public static final int tdp_base_url = 0x8B10;
        public static final int template_hierarchy_title = 0x8B11;
        public static final int template_name_title = 0x8B12;
        public static final int template_version_title = 0x8B13;
        public static final int test_autologin = 0x8B14;
        public static final int text_with_bracket = 0x8B15;
        public static final int tf_account_attension = 0x8B16;
        public static final int tf_account_attension_btn_text = 0x8B17;
        public static final int tf_account_attension_error = 0x8B18;
        public static final int tf_account_attension_hint = 0x8B19;
        public static final int tf_account_attension_none = 0x8B1A;
        public static final int tf_account_attensioned_all = 0x8B1B;
        public static final int tf_account_btn_attension = 0x8B1C;
        public static final int tf_account_cancel = 0x8B1D;
        public static final int tf_account_center = 0x8B1E;
        public static final int tf_account_info = 0x8B1F;
        public static final int tf_account_list = 0x8B20;
        public static final int tf_account_manager = 0x8B21;
        public static final int tf_account_name_card = 0x8B22;
        public static final int tf_account_need_login = 0x8B23;
        public static final int tf_account_nonew_seed = 0x8B24;
        public static final int tf_account_see_more = 0x8B25;
        public static final int tf_account_unattension = 0x8B26;
        public static final int tf_add_feed_start = 0x8B27;
        public static final int tf_add_feed_success = 0x8B28;
        public static final int tf_alibaba_url = 0x8B29;
        public static final int tf_all_comment = 0x8B2A;
        public static final int tf_already_favoured = 0x8B2B;
        public static final int tf_anim = 0x8B2C;
        public static final int tf_anim_analysis = 0x8B2D;
        public static final int tf_anim_blow = 0x8B2E;
        public static final int tf_anim_find_your_world = 0x8B2F;
        public static final int tf_anim_middle = 0x8B30;
        public static final int tf_anim_shake = 0x8B31;
        public static final int tf_anim_sub = 0x8B32;
        public static final int tf_anim_top = 0x8B33;
        public static final int tf_app_name = 0x8B34;
        public static final int tf_attension_more = 0x8B35;
        public static final int tf_attension_random = 0x8B36;
        public static final int tf_attension_recommend = 0x8B37;
        public static final int tf_attensioned_number_hint = 0x8B38;
        public static final int tf_black_list = 0x8B39;
        public static final int tf_black_list_add = 0x8B3A;
        public static final int tf_broadcasts = 0x8B3B;
        public static final int tf_btn_continue = 0x8B3C;
        public static final int tf_check_attention_all = 0x8B3D;
        public static final int tf_close = 0x8B3E;
        public static final int tf_collected = 0x8B3F;
        public static final int tf_coment_already_deleted = 0x8B40;
        /**
         * tf_comment_0 follows tf_coment_already_deleted because 'e' sorts before 'm'. It precedes
         * tf_comment_delete_shoped_item because the digit '0' sorts before 'd'.
         */
        public static final int tf_comment_0 = 0x8B41;
        public static final int tf_comment_delete_shoped_item = 0x8B42;
        public static final int tf_comment_editbox_hint = 0x8B43;
        public static final int tf_comment_empty = 0x8B44;
        public static final int tf_comment_exit_confirm = 0x8B45;
        public static final int tf_comment_exit_confirm_cancel = 0x8B46;
        public static final int tf_comment_exit_confirm_yes = 0x8B47;
        public static final int tf_comment_favoured = 0x8B48;
        public static final int tf_comment_floor = 0x8B49;
        public static final int tf_comment_input_hint = 0x8B4A;
        public static final int tf_comment_load_error = 0x8B4B;
        public static final int tf_comment_loading = 0x8B4C;
        public static final int tf_comment_prefix = 0x8B4D;
        public static final int tf_comment_received = 0x8B4E;
        public static final int tf_comment_replied = 0x8B4F;
        public static final int tf_comment_reply_title = 0x8B50;
        public static final int tf_comment_send_empty = 0x8B51;
        public static final int tf_comment_send_error = 0x8B52;
        public static final int tf_comment_sending_content = 0x8B53;
        public static final int tf_comment_sending_title = 0x8B54;
        public static final int tf_comment_title = 0x8B55;
        public static final int tf_common_error = 0x8B56;
        public static final int tf_content_empty = 0x8B57;
        public static final int tf_copy_comment = 0x8B58;
        public static final int tf_copy_success = 0x8B59;
        /**
         * These two entries differ only in their trailing digit, so _part_0 takes the lower value
         * (0x8B5A) and _part_1 the next one (0x8B5B).
         */
        public static final int tf_daren_dongtai_title_part_0 = 0x8B5A;
        public static final int tf_daren_dongtai_title_part_1 = 0x8B5B;
        public static final int tf_data_loading = 0x8B5C;
        public static final int tf_delete_comment = 0x8B5D;
        public static final int tf_delete_contact_info = 0x8B5E;
        public static final int tf_delete_contact_title = 0x8B5F;
        public static final int tf_detail_out_link_confirm = 0x8B60;
        public static final int tf_detail_title = 0x8B61;
        public static final int tf_detail_write = 0x8B62;
        public static final int tf_do_prase = 0x8B63;
        public static final int tf_donot_recommend_shop = 0x8B64;
        public static final int tf_edit_hint = 0x8B65;
        public static final int tf_empty_button_text = 0x8B66;
        public static final int tf_empty_desc = 0x8B67;
        public static final int tf_empty_fav_feed = 0x8B68;
        public static final int tf_empty_follow_daren_desc = 0x8B69;
        public static final int tf_empty_follow_shop_desc = 0x8B6A;
        public static final int tf_empty_tips = 0x8B6B;
        /**
         * This is the highest value in the block, 0x8B6C. An entry appended after it, keeping the
         * one-step pattern, would take 0x8B6D (35693).
         */
        public static final int tf_error_content = 0x8B6C;
    }
}
