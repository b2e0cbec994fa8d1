package com.alibaba.wireless.anchor;

/**
 * Holds integer constants keyed by name. Every field is static final with a literal initializer,
 * so each one is a compile-time constant. It can appear in annotation arguments and switch case
 * labels, and javac copies its value into every class that refers to it. Changing a value here has
 * no effect on an already-compiled class that uses it until that class is compiled again.
 */
public final class R2 {

    /**
     * The nested class name is lower case, so callers write R2.string.name. It does not clash with
     * java.lang.String, whose name differs in case. Being final, it cannot be extended.
     */
    public final static class string {
        /**
         * Values start at 33029 here and end at 33457 on the last field. They rise by exactly one
         * per field with no gaps, giving 429 distinct values. Because no two are equal, any of
         * them can share one switch without the compiler rejecting duplicate case labels. Reusing
         * a number would make two names indistinguishable at run time and break such a switch at
         * compile time.
         */
        public final static int alipay_activity_url = 33029;
        public final static int alipay_app = 33030;
        public final static int alipay_batch_pay_url = 33031;
        public final static int alipay_pay_url = 33032;
        public final static int alipay_protocol = 33033;
        public final static int alipay_to_myhome_url = 33034;
        public final static int alipay_to_order_detail = 33035;
        public final static int alipay_to_pay = 33036;
        public final static int alipay_to_rate = 33037;
        public final static int alipay_to_taobao = 33038;
        public final static int alipay_url = 33039;
        public final static int alipay_url_key = 33040;
        public final static int alipay_user_url = 33041;
        /**
         * Names are ordered by character code, not word by word, and the numbers follow that
         * order. An underscore (0x5F) sorts before lower-case letters, so alipay_user_url (33041)
         * comes before alipayback_order_url (33042), and that before alipayuserloginTitle (33043).
         */
        public final static int alipayback_order_url = 33042;
        public final static int alipayuserloginTitle = 33043;
        /**
         * Each numbered message takes four consecutive values, with the suffixes action, message,
         * name and type in that order. Here that is 33044 to 33047.
         */
        public final static int alisdk_message_17_action = 33044;
        public final static int alisdk_message_17_message = 33045;
        public final static int alisdk_message_17_name = 33046;
        public final static int alisdk_message_17_type = 33047;
        public final static int aliuser_account_login = 33048;
        public final static int aliuser_account_remove_cancel = 33049;
        public final static int aliuser_account_remove_delete = 33050;
        public final static int aliuser_account_remove_info = 33051;
        public final static int aliuser_account_remove_title = 33052;
        public final static int aliuser_agree = 33053;
        public final static int aliuser_agree_and_reg = 33054;
        public final static int aliuser_alert_findpwd = 33055;
        public final static int aliuser_alibaba_protocol = 33056;
        public final static int aliuser_alipay_findpwd = 33057;
        public final static int aliuser_alipay_protocal = 33058;
        public final static int aliuser_alipay_protocal_url = 33059;
        public final static int aliuser_alipay_protocol = 33060;
        public final static int aliuser_allow = 33061;
        public final static int aliuser_assist_clear = 33062;
        public final static int aliuser_assist_password_hide = 33063;
        public final static int aliuser_assist_password_show = 33064;
        public final static int aliuser_auth_upgrade_hint = 33065;
        public final static int aliuser_avatar_hint = 33066;
        public final static int aliuser_back = 33067;
        public final static int aliuser_cancel = 33068;
        public final static int aliuser_change_mogile = 33069;
        public final static int aliuser_choose_region = 33070;
        public final static int aliuser_close = 33071;
        public final static int aliuser_common_ok = 33072;
        public final static int aliuser_common_region = 33073;
        public final static int aliuser_confirm = 33074;
        public final static int aliuser_confirm_cancel = 33075;
        public final static int aliuser_confirm_to_delete = 33076;
        public final static int aliuser_damai_policy_protocol_url = 33077;
        public final static int aliuser_damai_protocol_url = 33078;
        public final static int aliuser_disallow = 33079;
        public final static int aliuser_error_scan_site = 33080;
        public final static int aliuser_exit = 33081;
        public final static int aliuser_exit_smscode_hint = 33082;
        public final static int aliuser_find_pwd_phone_hint = 33083;
        public final static int aliuser_gesture_draw_again = 33084;
        public final static int aliuser_gesture_draw_error_different = 33085;
        public final static int aliuser_gesture_draw_error_five = 33086;
        public final static int aliuser_gesture_first_draw = 33087;
        public final static int aliuser_gesture_set_success = 33088;
        public final static int aliuser_help = 33089;
        public final static int aliuser_help_hint = 33090;
        public final static int aliuser_hot_region_list = 33091;
        public final static int aliuser_i_know = 33092;
        public final static int aliuser_input_mobile = 33093;
        public final static int aliuser_law_protocal = 33094;
        public final static int aliuser_law_protocal_url = 33095;
        public final static int aliuser_left_hint = 33096;
        public final static int aliuser_login2reg_protocol = 33097;
        public final static int aliuser_login_exception = 33098;
        public final static int aliuser_login_ing = 33099;
        public final static int aliuser_login_mobile_verify_hint = 33100;
        public final static int aliuser_login_more_login = 33101;
        public final static int aliuser_login_pwd_login = 33102;
        public final static int aliuser_login_sms_code_hint = 33103;
        public final static int aliuser_login_sms_login = 33104;
        public final static int aliuser_mobile = 33105;
        public final static int aliuser_mobile_hint = 33106;
        public final static int aliuser_mobile_register = 33107;
        public final static int aliuser_mobile_register_tips = 33108;
        public final static int aliuser_more = 33109;
        public final static int aliuser_multi_account_add = 33110;
        public final static int aliuser_multi_account_choose_logout = 33111;
        public final static int aliuser_multi_account_current_user = 33112;
        public final static int aliuser_multi_account_delete_account_title = 33113;
        public final static int aliuser_multi_account_delete_account_title_secondary = 33114;
        public final static int aliuser_multi_account_delete_confirm = 33115;
        public final static int aliuser_multi_account_delete_confirm_title = 33116;
        public final static int aliuser_multi_account_delete_manager = 33117;
        public final static int aliuser_multi_account_logout_all = 33118;
        public final static int aliuser_multi_account_logout_current_user = 33119;
        public final static int aliuser_multi_change_account = 33120;
        public final static int aliuser_multi_change_account_secondary_tip = 33121;
        public final static int aliuser_network_error = 33122;
        public final static int aliuser_other_account_login = 33123;
        public final static int aliuser_phone_number_invalidate = 33124;
        public final static int aliuser_policy_protocal = 33125;
        public final static int aliuser_policy_protocal_url = 33126;
        public final static int aliuser_privacy_protocol = 33127;
        public final static int aliuser_protocal_text = 33128;
        public final static int aliuser_protocol_agree = 33129;
        public final static int aliuser_protocol_disagree = 33130;
        public final static int aliuser_protocol_qinqing = 33131;
        public final static int aliuser_protocol_title = 33132;
        public final static int aliuser_protocol_welcome = 33133;
        public final static int aliuser_qrcode_login_fail = 33134;
        public final static int aliuser_radio_button = 33135;
        public final static int aliuser_radion_button_selected = 33136;
        public final static int aliuser_reg = 33137;
        public final static int aliuser_reg_confirm = 33138;
        public final static int aliuser_reg_continue = 33139;
        public final static int aliuser_reg_retain_title = 33140;
        public final static int aliuser_region = 33141;
        public final static int aliuser_region_select = 33142;
        public final static int aliuser_register_enterprise = 33143;
        public final static int aliuser_register_password_hint = 33144;
        public final static int aliuser_register_person = 33145;
        public final static int aliuser_right_arrow = 33146;
        public final static int aliuser_right_hint = 33147;
        public final static int aliuser_scan_alibaba_hint_info = 33148;
        public final static int aliuser_scan_confirm = 33149;
        public final static int aliuser_scan_hint_string = 33150;
        public final static int aliuser_scan_login_fail = 33151;
        public final static int aliuser_scan_login_text = 33152;
        public final static int aliuser_scan_login_title = 33153;
        public final static int aliuser_scan_title = 33154;
        public final static int aliuser_send_sms_first = 33155;
        public final static int aliuser_sever_error = 33156;
        public final static int aliuser_sign_in_account_hint = 33157;
        public final static int aliuser_sign_in_forget_password = 33158;
        public final static int aliuser_sign_in_input_password = 33159;
        public final static int aliuser_sign_in_please_enter_password = 33160;
        public final static int aliuser_sign_in_title = 33161;
        public final static int aliuser_signup_error_verification_code_invalidate = 33162;
        public final static int aliuser_signup_page_title = 33163;
        public final static int aliuser_signup_verification_getCode = 33164;
        public final static int aliuser_signup_verification_reGetCode = 33165;
        public final static int aliuser_signup_verification_reGetCode2 = 33166;
        public final static int aliuser_sms_code_hint = 33167;
        public final static int aliuser_sms_code_secondary_title = 33168;
        public final static int aliuser_sms_code_success_hint = 33169;
        public final static int aliuser_sms_code_success_hint2 = 33170;
        public final static int aliuser_sms_code_title = 33171;
        public final static int aliuser_sns_add_email = 33172;
        public final static int aliuser_sns_add_email_hint = 33173;
        public final static int aliuser_sns_add_email_title = 33174;
        public final static int aliuser_sns_already = 33175;
        public final static int aliuser_sns_email_already_reg = 33176;
        public final static int aliuser_sns_email_invalid = 33177;
        public final static int aliuser_sns_input_email = 33178;
        public final static int aliuser_sns_login_with_tb = 33179;
        public final static int aliuser_sns_reg_hint = 33180;
        public final static int aliuser_sns_welcome_title = 33181;
        public final static int aliuser_ssl_error_info = 33182;
        public final static int aliuser_ssl_error_title = 33183;
        /**
         * The double underscore sorts before "a", so this name takes 33184, ahead of
         * aliuser_sso_v2_auto_confirm_login at 33185.
         */
        public final static int aliuser_sso_v2__confirm_login = 33184;
        public final static int aliuser_sso_v2_auto_confirm_login = 33185;
        public final static int aliuser_sso_v2_oauth_title = 33186;
        public final static int aliuser_sso_v2_or = 33187;
        public final static int aliuser_sso_v2_taobao_login = 33188;
        public final static int aliuser_sso_v2_yunos_login = 33189;
        public final static int aliuser_system_error = 33190;
        public final static int aliuser_tag1 = 33191;
        public final static int aliuser_taobao_law_protocol = 33192;
        public final static int aliuser_taobao_pro = 33193;
        public final static int aliuser_taobao_protocol = 33194;
        public final static int aliuser_tb_account_remove_cancel = 33195;
        public final static int aliuser_tb_account_remove_delete = 33196;
        public final static int aliuser_tb_account_remove_info = 33197;
        public final static int aliuser_tb_account_remove_title = 33198;
        public final static int aliuser_tb_login_exception = 33199;
        public final static int aliuser_tb_protocal = 33200;
        public final static int aliuser_tb_protocal_url = 33201;
        public final static int aliuser_text_back = 33202;
        public final static int aliuser_title_back = 33203;
        public final static int aliuser_verification = 33204;
        public final static int aliuser_verification_code = 33205;
        public final static int aliuser_verify_tips = 33206;
        public final static int aliuser_verify_tips2 = 33207;
        public final static int aliuser_voice_code_hint = 33208;
        public final static int aliuser_voice_code_success_hint = 33209;
        public final static int aliuser_voice_text = 33210;
        public final static int aliuser_wait_a_moment = 33211;
        public final static int aliuser_yunyingshang = 33212;
        public final static int aliuser_yuyingshang = 33213;
        public final static int aliusersdk_close = 33214;
        public final static int aliusersdk_help = 33215;
        public final static int aliusersdk_help_center = 33216;
        public final static int aliusersdk_mtop_error = 33217;
        public final static int aliusersdk_network_error = 33218;
        public final static int aliusersdk_session_error = 33219;
        public final static int aliusersdk_taobaouserloginTitle = 33220;
        public final static int aliusersdk_title_back = 33221;
        public final static int all_dynamic = 33222;
        public final static int all_order = 33223;
        public final static int all_order_dec = 33224;
        public final static int all_photos = 33225;
        public final static int allspark_banner_url = 33226;
        public final static int allspark_comment_header_url = 33227;
        public final static int allspark_feed_url = 33228;
        public final static int allspark_h5_header_url = 33229;
        public final static int allspark_h5_url = 33230;
        public final static int allspark_qucode_url = 33231;
        public final static int allspark_title = 33232;
        public final static int allspark_wapp_detail_url = 33233;
        public final static int allspark_widget_loading = 33234;
        public final static int allspark_widget_weitao_name = 33235;
        public final static int allspark_widget_weitao_title = 33236;
        public final static int anchor_add_offer = 33237;
        public final static int anchor_choose_offer_max_tip = 33238;
        public final static int anchor_downgrade = 33239;
        public final static int anchor_grade1 = 33240;
        public final static int anchor_grade2 = 33241;
        public final static int anchor_grade3 = 33242;
        public final static int anchor_upgrade = 33243;
        public final static int anchor_workbrench_center_progress = 33244;
        public final static int anchor_workbrench_left_progress = 33245;
        public final static int api3_base_secure_url = 33246;
        public final static int api3_base_url = 33247;
        public final static int api_base_url = 33248;
        public final static int api_error_no_storage_permission = 33249;
        /**
         * Upper-case letters sort before the underscore, so appCenter_url (33250) precedes
         * app_exit (33251). The underscore in turn precedes "b", so app_exit comes before
         * appbar_back_name (33255).
         */
        public final static int appCenter_url = 33250;
        public final static int app_exit = 33251;
        public final static int app_name = 33252;
        public final static int app_name_pop = 33253;
        public final static int app_start_download = 33254;
        public final static int appbar_back_name = 33255;
        public final static int appbar_background_color = 33256;
        public final static int appbar_color = 33257;
        public final static int appbar_scrolling_view_behavior = 33258;
        public final static int appcompat_feedback_url = 33259;
        public final static int appcompat_feedback_url_old = 33260;
        public final static int appkey = 33261;
        public final static int appsecret = 33262;
        public final static int arcticcircle_label_detail = 33263;
        public final static int arcticcircle_label_interestsmgr = 33264;
        public final static int arcticcircle_label_recommendbyauthor = 33265;
        public final static int arcticcircle_label_recommendbyinterest = 33266;
        public final static int area_switch_btn_name_confirm_change = 33267;
        public final static int area_switch_btn_name_confirm_choose = 33268;
        public final static int area_switch_btn_name_enter_choose = 33269;
        public final static int area_switch_change_country_hint = 33270;
        public final static int area_switch_china_name = 33271;
        public final static int area_switch_ctao_hint = 33272;
        public final static int area_switch_ctao_reason = 33273;
        public final static int area_switch_current_country = 33274;
        public final static int area_switch_htao_change_hint = 33275;
        public final static int area_switch_htao_hint = 33276;
        public final static int area_switch_htao_reason = 33277;
        public final static int area_switch_mainland_reason = 33278;
        public final static int area_switch_old_hint = 33279;
        public final static int ariver_engine_api_authorization_error = 33280;
        public final static int ariver_engine_api_forbidden_error = 33281;
        public final static int ariver_engine_api_unauthorized_user_info = 33282;
        public final static int ariver_engine_api_user_not_grant = 33283;
        public final static int ariver_jsapi_cancel = 33284;
        public final static int ariver_jsapi_choosedate = 33285;
        public final static int ariver_jsapi_choosetime = 33286;
        public final static int ariver_jsapi_date_longterm = 33287;
        public final static int ariver_jsapi_datecancel = 33288;
        public final static int ariver_jsapi_datevalid = 33289;
        public final static int ariver_jsapi_download_fail = 33290;
        public final static int ariver_jsapi_install_fail = 33291;
        public final static int ariver_jsapi_invalid_api_params = 33292;
        public final static int ariver_jsapi_ok = 33293;
        public final static int ariver_jsapi_page_exited = 33294;
        public final static int ariver_jsapi_page_exited_render_is_empty = 33295;
        public final static int ariver_jsapi_push_window_in_trans_window = 33296;
        public final static int ariver_jsapi_websocket_already_exist = 33297;
        public final static int ariver_resource_download_error = 33298;
        public final static int ariver_resource_network_is_dismatch = 33299;
        public final static int ariver_resource_none_subpackage_mode = 33300;
        public final static int ariver_resource_parse_error = 33301;
        public final static int ariver_websocket_already_connected = 33302;
        public final static int ariver_websocket_cannot_send_until_connection_is_open = 33303;
        public final static int ariver_websocket_connection_timeout = 33304;
        public final static int ariver_websocket_error_writing_to_stream = 33305;
        public final static int ariver_websocket_invalid_sec_ws_accept_resp = 33306;
        public final static int ariver_websocket_not_wss = 33307;
        public final static int ariver_websocket_placeholder = 33308;
        public final static int ariver_websocket_server_spec_sec_ws_proto_not_req = 33309;
        public final static int ariver_websocket_ssl_handshake_error = 33310;
        public final static int ariver_websocket_unable_alloc_mem_to_read = 33311;
        public final static int ariver_websocket_unknow_error = 33312;
        public final static int ariver_websocket_url_empty = 33313;
        public final static int ariver_websocket_url_invalid = 33314;
        public final static int aserver_degrade = 33315;
        public final static int asoBind = 33316;
        public final static int aspect_ratio = 33317;
        public final static int at_least_4_product = 33318;
        public final static int at_most_add_word = 33319;
        public final static int atlasdd_deploy_sucess_tip = 33320;
        public final static int attachment_detail_save_img = 33321;
        public final static int attachment_get_prepare_file_data_failed = 33322;
        public final static int attachment_sdcard_not_exist = 33323;
        public final static int attachment_upload_file_is_uploading = 33324;
        public final static int attachment_view_data_is_download_error = 33325;
        public final static int attachment_view_data_is_null = 33326;
        public final static int attachment_view_file_is_downloading = 33327;
        public final static int attachment_view_file_param_is_null = 33328;
        public final static int attachment_view_get_download_url_failed = 33329;
        public final static int attention = 33330;
        public final static int auction1_auction_url = 33331;
        public final static int audio_permission_tips = 33332;
        /**
         * The auth_sdk_message groups keep the same four-suffix pattern: 10003 spans 33333 to
         * 33336, and each later group starts four values on.
         */
        public final static int auth_sdk_message_10003_action = 33333;
        public final static int auth_sdk_message_10003_message = 33334;
        public final static int auth_sdk_message_10003_name = 33335;
        public final static int auth_sdk_message_10003_type = 33336;
        public final static int auth_sdk_message_10004_action = 33337;
        public final static int auth_sdk_message_10004_message = 33338;
        public final static int auth_sdk_message_10004_name = 33339;
        public final static int auth_sdk_message_10004_type = 33340;
        public final static int auth_sdk_message_10005_action = 33341;
        public final static int auth_sdk_message_10005_message = 33342;
        public final static int auth_sdk_message_10005_name = 33343;
        public final static int auth_sdk_message_10005_type = 33344;
        public final static int auth_sdk_message_10010_action = 33345;
        public final static int auth_sdk_message_10010_message = 33346;
        public final static int auth_sdk_message_10010_name = 33347;
        public final static int auth_sdk_message_10010_type = 33348;
        public final static int auth_sdk_message_10015_action = 33349;
        public final static int auth_sdk_message_10015_message = 33350;
        public final static int auth_sdk_message_10015_name = 33351;
        public final static int auth_sdk_message_10015_type = 33352;
        public final static int auth_sdk_message_10101_action = 33353;
        public final static int auth_sdk_message_10101_message = 33354;
        public final static int auth_sdk_message_10101_name = 33355;
        public final static int auth_sdk_message_10101_type = 33356;
        /**
         * Numeric parts of names compare as text, not as numbers. "15" sorts after "10101" because
         * '5' follows '0' at the second character, so this group takes 33357 to 33360, after the
         * 10101 group at 33353 to 33356.
         */
        public final static int auth_sdk_message_15_action = 33357;
        public final static int auth_sdk_message_15_message = 33358;
        public final static int auth_sdk_message_15_name = 33359;
        public final static int auth_sdk_message_15_type = 33360;
        public final static int authority_text = 33361;
        public final static int autologin = 33362;
        public final static int available_size_msg = 33363;
        public final static int available_size_title = 33364;
        public final static int avsdk_defaulttime = 33365;
        public final static int avsdk_mobile_network_hint = 33366;
        public final static int avsdk_status_error_hang = 33367;
        public final static int awb_debug = 33368;
        /**
         * backQuote precedes backgroud_service_on because 'Q' (0x51) is lower than 'g' (0x67).
         * backQuoteBlod follows backQuote because a name sorts after any name that is its prefix.
         */
        public final static int backQuote = 33369;
        public final static int backQuoteBlod = 33370;
        public final static int backgroud_service_on = 33371;
        public final static int barrier_switch = 33372;
        public final static int baseLaybtn = 33373;
        public final static int bendi_h5_url = 33374;
        public final static int biaoge_sms_register = 33375;
        public final static int bigpipe_base_url = 33376;
        public final static int bind_alipay_tip = 33377;
        public final static int bind_alipayaccount = 33378;
        public final static int bind_hint = 33379;
        public final static int bind_taobao_tip = 33380;
        public final static int bind_taobaoaccount = 33381;
        public final static int bind_weibo_title = 33382;
        public final static int bottom_sheet_behavior = 33383;
        public final static int boughtlist_to_order_detail_keyword = 33384;
        public final static int boughtlist_url_keyword = 33385;
        public final static int broadcast = 33386;
        public final static int browser_alimm_ad_callback_error_msg = 33387;
        public final static int browser_app_name = 33388;
        public final static int browser_camera_back = 33389;
        public final static int browser_camera_change = 33390;
        public final static int browser_cancel = 33391;
        public final static int browser_gamecenter_callback_error_msg = 33392;
        public final static int browser_network_err_tip = 33393;
        public final static int browser_notice_externbrowser = 33394;
        public final static int browser_notice_goodssubject = 33395;
        public final static int browser_open_url = 33396;
        public final static int browser_prompt_title = 33397;
        public final static int browser_tips = 33398;
        public final static int browser_video_play_description = 33399;
        public final static int browser_warning = 33400;
        public final static int browser_webview_file_chooser_title = 33401;
        public final static int bs_more = 33402;
        public final static int btn_cancel = 33403;
        public final static int btn_click_icon = 33404;
        public final static int btn_name = 33405;
        public final static int btn_ok = 33406;
        public final static int button_name_clickall = 33407;
        public final static int button_title_toFavorite = 33408;
        public final static int button_title_toGoShopping = 33409;
        public final static int buy = 33410;
        public final static int camera_permission_confirmation = 33411;
        public final static int camera_permission_not_granted = 33412;
        public final static int camera_permission_title = 33413;
        public final static int cancel = 33414;
        public final static int cancel_all_recommend = 33415;
        public final static int cancel_collect = 33416;
        public final static int cancel_record = 33417;
        public final static int capturecode_hinttext = 33418;
        public final static int capturecode_hinttext2 = 33419;
        public final static int capturecode_hinttext3 = 33420;
        public final static int capturecode_save = 33421;
        public final static int capturecode_share = 33422;
        public final static int cardImageTag = 33423;
        public final static int cardLabelTag = 33424;
        public final static int card_edit_remind = 33425;
        public final static int card_edit_remind_message = 33426;
        public final static int cart_delete = 33427;
        public final static int cast_casting_to_device = 33428;
        public final static int cast_closed_captions = 33429;
        public final static int cast_closed_captions_unavailable = 33430;
        public final static int cast_disconnect = 33431;
        public final static int cast_expanded_controller_background_image = 33432;
        public final static int cast_expanded_controller_loading = 33433;
        /**
         * For the same reason, cast_forward (33434) comes before cast_forward_10 (33435), and
         * cast_forward_10 before cast_forward_30 (33436). The digits compare character by
         * character, so "10" precedes "30".
         */
        public final static int cast_forward = 33434;
        public final static int cast_forward_10 = 33435;
        public final static int cast_forward_30 = 33436;
        public final static int cast_intro_overlay_button_text = 33437;
        public final static int cast_invalid_stream_duration_text = 33438;
        public final static int cast_invalid_stream_position_text = 33439;
        public final static int cast_mute = 33440;
        public final static int cast_notification_connected_message = 33441;
        public final static int cast_notification_connecting_message = 33442;
        public final static int cast_notification_disconnect = 33443;
        public final static int cast_pause = 33444;
        public final static int cast_play = 33445;
        public final static int cast_rewind = 33446;
        public final static int cast_rewind_10 = 33447;
        public final static int cast_rewind_30 = 33448;
        public final static int cast_seek_bar = 33449;
        public final static int cast_skip_next = 33450;
        public final static int cast_skip_prev = 33451;
        public final static int cast_stop = 33452;
        public final static int cast_stop_live_stream = 33453;
        public final static int cast_tracks_chooser_dialog_audio = 33454;
        public final static int cast_tracks_chooser_dialog_cancel = 33455;
        public final static int cast_tracks_chooser_dialog_default_track_name = 33456;
        /**
         * This is the highest value, 33457, and the name sorts last by character code. A field
         * that keeps both the ordering and the one-step rise would need a name sorting after this
         * one and the value 33458.
         */
        public final static int cast_tracks_chooser_dialog_no_audio_tracks = 33457;
    }
}
