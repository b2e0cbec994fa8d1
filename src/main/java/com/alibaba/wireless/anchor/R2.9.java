package com.alibaba.wireless.anchor;

/**
 * Holds int constants only, one per name, in a single nested class. Every field is static final
 * with a literal initializer, so each is a compile-time constant. Java copies such values into the
 * classes that read them, so changing a value here does not reach already compiled callers until
 * they are rebuilt too.
 */
public final class R2 {
  /**
   * Because the fields are constant expressions, they are legal as annotation arguments and as
   * switch case labels, where a non-final or computed int is rejected. Making any of them
   * non-final, or setting it from a method call, breaks every such use.
   */
  public static final class string {
    /**
     * This first entry is the lowest value in the class. From here each field is exactly one above
     * the field before it, with no gaps and no repeats. The run ends at 0x8639, so 464 names cover
     * 0x846a through 0x846a + 463.
     */
    public static final int face_liveness_action_fail_tip_common=0x846a;
    public static final int face_liveness_action_fail_tip_face_error=0x846b;
    public static final int face_liveness_action_fail_tip_occlusion=0x846c;
    public static final int face_liveness_adjust_fail=0x846d;
    public static final int face_liveness_adjust_fail_msg=0x846e;
    public static final int face_liveness_business_reach_retry_threshold_1=0x846f;
    public static final int face_liveness_business_reach_retry_threshold_2=0x8470;
    public static final int face_liveness_business_reach_retry_threshold_first=0x8471;
    /**
     * Values are plain ints with no grouping by feature. Nearby numbers only mean nearby names, so
     * code that does arithmetic on these values, such as taking a range of them, depends on the
     * current spelling of every name in between.
     */
    public static final int face_liveness_env_too_bright=0x8472;
    public static final int face_liveness_nav_button_text=0x8473;
    public static final int face_liveness_nav_hint_text=0x8474;
    public static final int face_liveness_nav_tip_text=0x8475;
    public static final int face_liveness_nav_title=0x8476;
    public static final int face_liveness_ok=0x8477;
    public static final int face_liveness_reach_retry_threshold=0x8478;
    public static final int face_liveness_recognize_fail=0x8479;
    public static final int face_liveness_recognize_fail_hint=0x847a;
    public static final int face_liveness_recognize_fail_msg=0x847b;
    public static final int face_liveness_success=0x847c;
    public static final int face_liveness_upload_fail=0x847d;
    public static final int face_liveness_upload_fail_msg=0x847e;
    public static final int face_login_open=0x847f;
    public static final int face_nav_btn_video=0x8480;
    public static final int face_no_permission_pwd_tip=0x8481;
    public static final int face_open_context=0x8482;
    public static final int face_proto=0x8483;
    public static final int face_really_wanna_leave=0x8484;
    public static final int face_res_error_confirm=0x8485;
    public static final int face_res_net_error=0x8486;
    public static final int face_skip=0x8487;
    public static final int face_system_block=0x8488;
    public static final int face_try_again_title=0x8489;
    public static final int facebook_app_id=0x848a;
    public static final int fatal_msg=0x848b;
    public static final int fav_goods=0x848c;
    public static final int fav_shop=0x848d;
    public static final int favorite_default_num=0x848e;
    public static final int favorite_goods_hint_search=0x848f;
    public static final int favorite_goods_search=0x8490;
    public static final int favorite_populate_str=0x8491;
    public static final int favorite_seller_str=0x8492;
    public static final int fb_login_protocol_scheme=0x8493;
    public static final int feed_detail_title=0x8494;
    public static final int festival_string=0x8495;
    public static final int fifteen_limit=0x8496;
    public static final int file_can_not_open=0x8497;
    public static final int file_lost_and_re_download=0x8498;
    /**
     * The names are sorted by raw character code, not by dictionary order ignoring case.
     * Upper-case letters sort before the underscore, and the underscore sorts before lower-case
     * letters. That is why findPwdOther and findPwdTitle come before find_out_new_version here,
     * and their values are lower to match.
     */
    public static final int findPwdOther=0x8499;
    public static final int findPwdTitle=0x849a;
    public static final int find_out_new_version=0x849b;
    public static final int find_pwd_confirm=0x849c;
    public static final int find_pwd_hint=0x849d;
    public static final int find_pwd_phone_hint=0x849e;
    public static final int finger_cancel=0x849f;
    public static final int finger_close=0x84a0;
    public static final int finger_closed_cancel=0x84a1;
    public static final int finger_closed_confirm=0x84a2;
    public static final int finger_closed_dialog_msg=0x84a3;
    public static final int finger_closed_dialog_title=0x84a4;
    public static final int finger_guide_print=0x84a5;
    public static final int finger_open=0x84a6;
    public static final int finger_open_agree=0x84a7;
    public static final int finger_open_context=0x84a8;
    public static final int finger_open_title=0x84a9;
    public static final int finger_open_warning_one=0x84aa;
    public static final int finger_open_warning_two=0x84ab;
    public static final int finger_proto=0x84ac;
    public static final int finger_register=0x84ad;
    public static final int finish=0x84ae;
    public static final int flash_auto=0x84af;
    public static final int flash_off=0x84b0;
    public static final int flash_on=0x84b1;
    public static final int float_video_view_bottom_text_live=0x84b2;
    public static final int float_video_view_bottom_text_replay=0x84b3;
    public static final int float_video_view_title_icon_url=0x84b4;
    public static final int float_video_view_title_live=0x84b5;
    public static final int float_video_view_title_replay=0x84b6;
    public static final int flowlimt_error_text=0x84b7;
    public static final int fmagazine_name=0x84b8;
    public static final int fontQuote=0x84b9;
    public static final int fontQuoteBlod=0x84ba;
    public static final int fontsize_item_text=0x84bb;
    public static final int footprint_h5_url=0x84bc;
    public static final int forgetPwd=0x84bd;
    public static final int fp_inputting=0x84be;
    public static final int fp_retry_text=0x84bf;
    public static final int fp_server_verifying=0x84c0;
    public static final int fp_tips_app_text=0x84c1;
    /**
     * All values are positive and below 0x10000, so they fit in a char or an unsigned 16-bit field
     * without loss. Code that narrows them to a signed short would see values from 0x8000 up turn
     * negative, and every value here is at or above 0x846a.
     */
    public static final int fullscreen_short_video_error_not_support=0x84c2;
    public static final int fullscreen_short_video_goods_number_info=0x84c3;
    public static final int fullscreen_short_video_no_more=0x84c4;
    public static final int gamecenter_banner=0x84c5;
    public static final int gamecenter_ggk=0x84c6;
    public static final int gamecenter_title=0x84c7;
    public static final int gesture_tips_hint=0x84c8;
    public static final int gesture_tips_title=0x84c9;
    public static final int getCheckCode=0x84ca;
    public static final int getgoodsfail=0x84cb;
    public static final int getting_message_fail_prompt_toast=0x84cc;
    public static final int give_up=0x84cd;
    public static final int go_to_weitao=0x84ce;
    public static final int goldcoin_vip_birthday=0x84cf;
    public static final int goldcoin_vip_equity=0x84d0;
    public static final int goldcoin_vip_erweima=0x84d1;
    public static final int goldcoin_vip_exchange=0x84d2;
    /**
     * A digit inside a name takes part in the ordering like any other character.
     * goldcoin_vip_index2 sorts before goldcoin_vip_list because i sorts before l, not because of
     * the 2.
     */
    public static final int goldcoin_vip_index2=0x84d3;
    public static final int goldcoin_vip_list=0x84d4;
    public static final int goldcoin_vip_memberCard=0x84d5;
    public static final int goldcoin_vip_ttsy=0x84d6;
    public static final int goldcoin_vip_tuikuan=0x84d7;
    public static final int goto_camera=0x84d8;
    public static final int gray_feedback=0x84d9;
    public static final int guaguaka_url_keyword=0x84da;
    public static final int guangbo=0x84db;
    public static final int guess_delete_icon=0x84dc;
    public static final int h5_add_contact_create=0x84dd;
    public static final int h5_add_contact_update=0x84de;
    public static final int h5_add_contact_wechat=0x84df;
    public static final int h5_force=0x84e0;
    public static final int h5_refresh_tip=0x84e1;
    public static final int haohuo=0x84e2;
    public static final int haotie=0x84e3;
    public static final int hase_save=0x84e4;
    public static final int have_a_look=0x84e5;
    public static final int hd_live_alert=0x84e6;
    public static final int hello_blank_fragment=0x84e7;
    public static final int hello_world=0x84e8;
    public static final int help_about1=0x84e9;
    public static final int help_about2=0x84ea;
    public static final int hide_barcodesech=0x84eb;
    public static final int hide_bottom_view_on_scroll_behavior=0x84ec;
    public static final int hide_soundsech=0x84ed;
    public static final int history_current_cover=0x84ee;
    public static final int history_list_empty_text_1=0x84ef;
    public static final int history_list_empty_text_2=0x84f0;
    public static final int history_ready_use=0x84f1;
    public static final int hk_id_tips_hint=0x84f2;
    public static final int hk_id_tips_title=0x84f3;
    public static final int hms_abort=0x84f4;
    public static final int hms_abort_message=0x84f5;
    public static final int hms_bindfaildlg_message=0x84f6;
    public static final int hms_bindfaildlg_title=0x84f7;
    public static final int hms_cancel=0x84f8;
    public static final int hms_check_failure=0x84f9;
    public static final int hms_check_no_update=0x84fa;
    public static final int hms_checking=0x84fb;
    public static final int hms_confirm=0x84fc;
    public static final int hms_download_failure=0x84fd;
    public static final int hms_download_no_space=0x84fe;
    public static final int hms_download_retry=0x84ff;
    public static final int hms_downloading=0x8500;
    public static final int hms_downloading_loading=0x8501;
    public static final int hms_downloading_new=0x8502;
    public static final int hms_game_auto_hide_notice=0x8503;
    public static final int hms_game_floatwindow_click_fail_toast=0x8504;
    public static final int hms_game_hide_guide_btn_cancel=0x8505;
    public static final int hms_game_hide_guide_btn_confirm=0x8506;
    public static final int hms_game_hide_guide_content_nosensor=0x8507;
    public static final int hms_game_hide_guide_content_sensor=0x8508;
    public static final int hms_game_hide_guide_noremind=0x8509;
    public static final int hms_game_hide_guide_title=0x850a;
    public static final int hms_game_login_notice=0x850b;
    public static final int hms_gamebox_name=0x850c;
    public static final int hms_install=0x850d;
    public static final int hms_install_message=0x850e;
    public static final int hms_push_channel=0x850f;
    public static final int hms_retry=0x8510;
    public static final int hms_update=0x8511;
    public static final int hms_update_message=0x8512;
    public static final int hms_update_message_new=0x8513;
    public static final int hms_update_title=0x8514;
    public static final int home_controller_page_open=0x8515;
    public static final int homepage_add_common_service_homepage=0x8516;
    public static final int homepage_add_service_homepage=0x8517;
    public static final int homepage_app_name=0x8518;
    public static final int homepage_card_load_failure=0x8519;
    public static final int homepage_card_load_request_error=0x851a;
    public static final int homepage_click_more_exit_tips=0x851b;
    public static final int homepage_clipwatcher_access=0x851c;
    public static final int homepage_clipwatcher_goods=0x851d;
    public static final int homepage_clipwatcher_shop=0x851e;
    public static final int homepage_common_sharetext=0x851f;
    public static final int homepage_component_string=0x8520;
    /**
     * Word suffixes sort as text, not as counts. Here _one, _three, _two gives values ...21,
     * ...22, ...23, so the value order does not follow the number named in the suffix.
     */
    public static final int homepage_low_network_tips_one=0x8521;
    public static final int homepage_low_network_tips_three=0x8522;
    public static final int homepage_low_network_tips_two=0x8523;
    public static final int homepage_magic_mirror_sharetext=0x8524;
    public static final int homepage_parse_data_error=0x8525;
    public static final int homepage_preview_switch=0x8526;
    public static final int homepage_prview_card_date_error=0x8527;
    public static final int homepage_r4u_replace_failure=0x8528;
    public static final int homepage_search_tips=0x8529;
    public static final int homepage_service_card_add_tips=0x852a;
    public static final int homepage_service_card_already_on_top_tips=0x852b;
    public static final int homepage_service_card_remove_tips=0x852c;
    public static final int homepage_service_card_scan_add_error=0x852d;
    public static final int homepage_service_card_scan_add_tips=0x852e;
    public static final int homepage_service_card_top_tips=0x852f;
    public static final int homepage_service_url_error=0x8530;
    public static final int homepage_sharetext_title=0x8531;
    public static final int homepage_show_all_service=0x8532;
    public static final int homepage_subscribe_card_add=0x8533;
    /**
     * An upper-case letter after an underscore sorts ahead of any lower-case letter in the same
     * position. So host_X_... takes the lowest value of the host_ group, below host_a_m_...
     */
    public static final int host_X_we_app_jae_m_taobao_com=0x8534;
    public static final int host_a_m_taobao_com=0x8535;
    public static final int host_a_m_tmall_com=0x8536;
    public static final int host_api_s_m_taobao_com=0x8537;
    public static final int host_atlas_m_taobao_com=0x8538;
    public static final int host_bendi_m_taobao_com=0x8539;
    public static final int host_d_m_taobao_com=0x853a;
    public static final int host_fav_m_taobao_com=0x853b;
    public static final int host_h5_m_taobao_com=0x853c;
    public static final int host_im_m_taobao_com=0x853d;
    public static final int host_ju_m_taobao_com=0x853e;
    public static final int host_login_m_taobao_com=0x853f;
    public static final int host_m_taobao_com=0x8540;
    public static final int host_my_m_taobao_com=0x8541;
    public static final int host_q_m_taobao_com=0x8542;
    public static final int host_s_m_taobao_com=0x8543;
    public static final int host_shop_m_taobao_com=0x8544;
    public static final int host_tm_m_taobao_com=0x8545;
    public static final int host_u_m_taobao_com=0x8546;
    public static final int htao_app_name=0x8547;
    public static final int htao_btn_name_confirm=0x8548;
    public static final int htao_change_country_hint=0x8549;
    public static final int htao_change_country_reason=0x854a;
    public static final int htao_china_name=0x854b;
    public static final int htao_current_country=0x854c;
    public static final int htao_switch_country_hint=0x854d;
    public static final int https_cert_expired=0x854e;
    public static final int https_cert_invild=0x854f;
    public static final int huawei_traffic_prompt=0x8550;
    public static final int huawei_traffic_prompt_msg=0x8551;
    public static final int huodong=0x8552;
    public static final int huodong_finish=0x8553;
    public static final int huodong_not_start=0x8554;
    public static final int hurdle_btn=0x8555;
    public static final int i_know=0x8556;
    public static final int ic_enter=0x8557;
    public static final int icon_content_description=0x8558;
    public static final int icon_font_more_vertical=0x8559;
    public static final int icon_font_nopush=0x855a;
    public static final int iconfont_bi=0x855b;
    public static final int iconfont_clear=0x855c;
    public static final int iconfont_goback=0x855d;
    public static final int iconfont_paint=0x855e;
    public static final int iconfont_spinner_list=0x855f;
    public static final int iconfont_wenzi=0x8560;
    public static final int id_hk_back_title=0x8561;
    public static final int id_hk_front_title=0x8562;
    public static final int id_hk_hint=0x8563;
    public static final int id_tw_back_title=0x8564;
    public static final int id_tw_front_title=0x8565;
    public static final int id_tw_hint=0x8566;
    public static final int identity_back_title=0x8567;
    /**
     * Names that differ only by a prefix or infix are separate fields with separate values. For
     * example, identity_hk_back_title (0x856d) is not id_hk_back_title (0x8561), and
     * identity_fg_... has no id_fg_... counterpart. Each name has to be picked exactly, not by
     * pattern.
     */
    public static final int identity_fg_back_title=0x8568;
    public static final int identity_fg_front_title=0x8569;
    public static final int identity_fg_hint=0x856a;
    public static final int identity_front_title=0x856b;
    public static final int identity_hint=0x856c;
    public static final int identity_hk_back_title=0x856d;
    public static final int identity_hk_front_title=0x856e;
    public static final int identity_hk_hint=0x856f;
    public static final int identity_tw_back_title=0x8570;
    public static final int identity_tw_front_title=0x8571;
    public static final int identity_tw_hint=0x8572;
    public static final int ignore_webview_backward=0x8573;
    /**
     * iknow (0x8574) and i_know (0x8556) are two distinct constants twelve apart. The
     * one-character difference in the name is the only thing that selects between them.
     */
    public static final int iknow=0x8574;
    public static final int image_desp_phone_back=0x8575;
    public static final int image_upload_url=0x8576;
    public static final int inputAlipayPwdHint=0x8577;
    public static final int inputPwdHint=0x8578;
    public static final int input_hint=0x8579;
    public static final int input_mobile=0x857a;
    public static final int install=0x857b;
    public static final int install_all_deferred=0x857c;
    public static final int install_all_features_now=0x857d;
    public static final int installer_error_access_denied=0x857e;
    public static final int installer_error_incompatible_with_existing_session=0x857f;
    public static final int installer_error_internal_error=0x8580;
    public static final int installer_error_invalid_request=0x8581;
    public static final int installer_error_module_unavailable=0x8582;
    public static final int installer_error_network_error=0x8583;
    public static final int installer_error_service_died=0x8584;
    public static final int instructions=0x8585;
    /**
     * The same rule puts every isXxx name ahead of is_loading_please_wait and
     * is_update_for_the_new_version. The run from isAlertAvailableSizeDialog to
     * isWWMessageServiceEnabled therefore sits before the is_ names in value.
     */
    public static final int isAlertAvailableSizeDialog=0x8586;
    public static final int isFlashlightSupported=0x8587;
    public static final int isFourSquareSensor=0x8588;
    public static final int isKillProcessOnExit=0x8589;
    public static final int isLotterySupported=0x858a;
    public static final int isMiniPackage=0x858b;
    public static final int isMotoDevice=0x858c;
    public static final int isNeedFeatureGuide=0x858d;
    public static final int isNormalDialogStyle=0x858e;
    public static final int isSamsungApps=0x858f;
    public static final int isWWMessageServiceEnabled=0x8590;
    public static final int is_loading_please_wait=0x8591;
    public static final int is_update_for_the_new_version=0x8592;
    public static final int isprintlog=0x8593;
    public static final int item_detail_tmall_url_short=0x8594;
    public static final int item_detail_url=0x8595;
    public static final int item_detail_url_favorite=0x8596;
    public static final int item_detail_url_short=0x8597;
    public static final int item_imgdetail_url=0x8598;
    public static final int item_view_role_description=0x8599;
    public static final int ive_search_edittext_hint=0x859a;
    public static final int jhs_buy=0x859b;
    public static final int kakalib_app_name=0x859c;
    public static final int kb_link_to_change_city=0x859d;
    public static final int kb_link_to_try_again=0x859e;
    public static final int kb_search_hint=0x859f;
    public static final int kb_search_invoke=0x85a0;
    public static final int kb_search_label=0x85a1;
    public static final int kb_switchcityedit_hint_text=0x85a2;
    public static final int key_search_list_url=0x85a3;
    public static final int lack_permission=0x85a4;
    public static final int last_update_time=0x85a5;
    public static final int lastest_now=0x85a6;
    public static final int launcher_cart=0x85a7;
    public static final int launcher_deliver=0x85a8;
    public static final int launcher_fav=0x85a9;
    public static final int launcher_search=0x85aa;
    public static final int leak_canary_analysis_failed=0x85ab;
    public static final int leak_canary_class_has_leaked=0x85ac;
    public static final int leak_canary_class_has_leaked_retaining=0x85ad;
    public static final int leak_canary_could_not_save_text=0x85ae;
    public static final int leak_canary_could_not_save_title=0x85af;
    public static final int leak_canary_delete=0x85b0;
    public static final int leak_canary_delete_all=0x85b1;
    public static final int leak_canary_delete_all_leaks_title=0x85b2;
    public static final int leak_canary_display_activity_label=0x85b3;
    public static final int leak_canary_excluded_row=0x85b4;
    public static final int leak_canary_failure_report=0x85b5;
    public static final int leak_canary_help_detail=0x85b6;
    public static final int leak_canary_help_title=0x85b7;
    public static final int leak_canary_leak_excluded=0x85b8;
    public static final int leak_canary_leak_excluded_retaining=0x85b9;
    public static final int leak_canary_leak_list_title=0x85ba;
    public static final int leak_canary_no_leak_text=0x85bb;
    public static final int leak_canary_no_leak_title=0x85bc;
    public static final int leak_canary_notification_analysing=0x85bd;
    public static final int leak_canary_notification_channel=0x85be;
    public static final int leak_canary_notification_dumping=0x85bf;
    public static final int leak_canary_notification_foreground_text=0x85c0;
    public static final int leak_canary_notification_message=0x85c1;
    public static final int leak_canary_notification_reporting=0x85c2;
    public static final int leak_canary_permission_not_granted=0x85c3;
    public static final int leak_canary_permission_notification_text=0x85c4;
    public static final int leak_canary_permission_notification_title=0x85c5;
    public static final int leak_canary_share_heap_dump=0x85c6;
    public static final int leak_canary_share_leak=0x85c7;
    public static final int leak_canary_share_with=0x85c8;
    public static final int leak_canary_storage_permission_activity_label=0x85c9;
    public static final int leak_canary_toast_heap_dump=0x85ca;
    /**
     * Digits sort before letters, so the limit_11_ names come ahead of limit_btn_refresh and the
     * other limit_ names.
     */
    public static final int limit_11_refresh_operation=0x85cb;
    public static final int limit_11_refreshing_tip=0x85cc;
    public static final int limit_11_tips1=0x85cd;
    public static final int limit_11_tips2=0x85ce;
    public static final int limit_btn_refresh=0x85cf;
    public static final int limit_disable=0x85d0;
    public static final int limit_enable=0x85d1;
    public static final int limit_refresh_tips=0x85d2;
    public static final int limit_refreshing=0x85d3;
    public static final int limit_tips=0x85d4;
    public static final int list_btn_name=0x85d5;
    public static final int list_categroy_url=0x85d6;
    public static final int list_switch=0x85d7;
    public static final int live_advance=0x85d8;
    public static final int live_audience=0x85d9;
    public static final int live_search_edittext_send=0x85da;
    public static final int live_start=0x85db;
    public static final int load_all_features_deferred=0x85dc;
    public static final int load_assets=0x85dd;
    public static final int load_data_fail=0x85de;
    public static final int load_fail=0x85df;
    public static final int load_gesture_img_faild=0x85e0;
    public static final int load_succeed=0x85e1;
    public static final int loading=0x85e2;
    public static final int loading_no_network=0x85e3;
    public static final int loading_progress_text=0x85e4;
    public static final int loading_tip=0x85e5;
    public static final int location_permission_title=0x85e6;
    /**
     * A name that is a prefix of others sorts first. Then come its longer forms in character
     * order: loginAPI, loginPasswordFlag, loginSmsForMobileTip, and only after those login_ and
     * the login_... names.
     */
    public static final int login=0x85e7;
    public static final int loginAPI=0x85e8;
    public static final int loginPasswordFlag=0x85e9;
    public static final int loginSmsForMobileTip=0x85ea;
    /**
     * login_ and login are different fields with different values, one apart from
     * loginSmsForMobileTip on each side. Code that means one of them must not be pointed at the
     * other on the strength of the similar name.
     */
    public static final int login_=0x85eb;
    public static final int login_app_name=0x85ec;
    public static final int login_confirm_text=0x85ed;
    public static final int login_custom=0x85ee;
    public static final int login_in_daily_env=0x85ef;
    public static final int login_verify_title=0x85f0;
    public static final int loginurl=0x85f1;
    public static final int logistic_evaluation_url=0x85f2;
    public static final int logout_custom=0x85f3;
    public static final int look_more_haohuo=0x85f4;
    public static final int look_more_haotie=0x85f5;
    public static final int look_more_tile=0x85f6;
    public static final int lottery_url=0x85f7;
    public static final int m01_des=0x85f8;
    public static final int m01_title=0x85f9;
    public static final int m02_des=0x85fa;
    public static final int m02_title=0x85fb;
    public static final int m03_des=0x85fc;
    public static final int m03_title=0x85fd;
    public static final int main_account_type=0x85fe;
    public static final int material_slider_range_end=0x85ff;
    public static final int material_slider_range_start=0x8600;
    /**
     * max_photos and max_window are adjacent in value only because of their spelling. min_window
     * sits much later, at 0x860d, since mi sorts after ma and after the me... names in between.
     */
    public static final int max_photos=0x8601;
    public static final int max_window=0x8602;
    public static final int media_upload_file_url=0x8603;
    public static final int mediaplay_defaulttime=0x8604;
    public static final int mediaplay_playrate=0x8605;
    public static final int mediaplay_playrate_high=0x8606;
    public static final int mediaplay_playrate_normal=0x8607;
    public static final int mediaplay_playrate_uphigh=0x8608;
    public static final int member_sdk_authorize_title=0x8609;
    public static final int member_sdk_network_not_available_message=0x860a;
    public static final int member_sdk_system_exception=0x860b;
    public static final int middle_collect=0x860c;
    public static final int min_window=0x860d;
    public static final int mini_debuglog=0x860e;
    public static final int mini_env_pre=0x860f;
    public static final int mini_http_url=0x8610;
    public static final int mobile_checkCode=0x8611;
    public static final int mobiletaobao=0x8612;
    public static final int model=0x8613;
    public static final int monkey_mode=0x8614;
    public static final int msgshare=0x8615;
    public static final int msgshare1=0x8616;
    public static final int msoft_url=0x8617;
    public static final int msp_app_name=0x8618;
    public static final int mtaobao_index_url=0x8619;
    /**
     * The underscore sorts before lower-case letters. So mtop_api_host precedes every mtopsdk...
     * name, and mtrl_... follows both groups because r sorts after o.
     */
    public static final int mtop_api_host=0x861a;
    public static final int mtopsdkChangeCheckCode=0x861b;
    public static final int mtopsdkCheckCodeInputContentBlank=0x861c;
    public static final int mtopsdkCheckCodeValidateFail=0x861d;
    public static final int mtopsdkCheckCodeValidateSuccess=0x861e;
    public static final int mtopsdkConfirmCheckCode=0x861f;
    public static final int mtrl_badge_numberless_content_description=0x8620;
    public static final int mtrl_chip_close_icon_content_description=0x8621;
    public static final int mtrl_exceed_max_badge_number_content_description=0x8622;
    public static final int mtrl_exceed_max_badge_number_suffix=0x8623;
    public static final int mtrl_picker_a11y_next_month=0x8624;
    public static final int mtrl_picker_a11y_prev_month=0x8625;
    public static final int mtrl_picker_announce_current_selection=0x8626;
    public static final int mtrl_picker_cancel=0x8627;
    public static final int mtrl_picker_confirm=0x8628;
    public static final int mtrl_picker_date_header_selected=0x8629;
    public static final int mtrl_picker_date_header_title=0x862a;
    public static final int mtrl_picker_date_header_unselected=0x862b;
    public static final int mtrl_picker_day_of_week_column_header=0x862c;
    public static final int mtrl_picker_invalid_format=0x862d;
    public static final int mtrl_picker_invalid_format_example=0x862e;
    public static final int mtrl_picker_invalid_format_use=0x862f;
    public static final int mtrl_picker_invalid_range=0x8630;
    public static final int mtrl_picker_navigate_to_year_description=0x8631;
    public static final int mtrl_picker_out_of_range=0x8632;
    public static final int mtrl_picker_range_header_only_end_selected=0x8633;
    public static final int mtrl_picker_range_header_only_start_selected=0x8634;
    public static final int mtrl_picker_range_header_selected=0x8635;
    public static final int mtrl_picker_range_header_title=0x8636;
    public static final int mtrl_picker_range_header_unselected=0x8637;
    public static final int mtrl_picker_save=0x8638;
    /**
     * This last entry holds the highest value, 0x8639. A name added after it in sort order would
     * take 0x863a to keep the run unbroken. A name added in the middle breaks the one-apart
     * pattern unless every later value moves up by one. Any moved value then differs from the
     * copies already inlined into compiled callers.
     */
    public static final int mtrl_picker_text_input_date_hint=0x8639;
  }
}
