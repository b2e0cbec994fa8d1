package com.alibaba.wireless.anchor;

/**
 * Holds only int constants grouped by the nested classes below. Every field is a compile-time
 * constant, so Java copies its value into each class that references it. After changing a number
 * here, every such class must be recompiled, or it keeps using the old value.
 */
public final class R2 {

    /**
     * Values in this group run without gaps, one per name, in ascending order. They start at 6770
     * for the first name and end at 7084 for the last. That gives 7084 - 6770 + 1 = 315 constants,
     * which matches the number of fields.
     */
    public static final class drawable {
        /**
         * This is the lowest value in this group. No name in the group has a value below 6770.
         */
        public static final int abc_ab_bottom_solid_dark_holo = 6770;
        public static final int abc_ab_bottom_solid_light_holo = 6771;
        public static final int abc_ab_bottom_transparent_dark_holo = 6772;
        public static final int abc_ab_bottom_transparent_light_holo = 6773;
        public static final int abc_ab_share_pack_holo_dark = 6774;
        public static final int abc_ab_share_pack_holo_light = 6775;
        public static final int abc_ab_share_pack_mtrl_alpha = 6776;
        public static final int abc_ab_solid_dark_holo = 6777;
        public static final int abc_ab_solid_light_holo = 6778;
        public static final int abc_ab_stacked_solid_dark_holo = 6779;
        public static final int abc_ab_stacked_solid_light_holo = 6780;
        public static final int abc_ab_stacked_transparent_dark_holo = 6781;
        public static final int abc_ab_stacked_transparent_light_holo = 6782;
        public static final int abc_ab_transparent_dark_holo = 6783;
        public static final int abc_ab_transparent_light_holo = 6784;
        public static final int abc_action_bar_item_background_material = 6785;
        public static final int abc_btn_borderless_material = 6786;
        public static final int abc_btn_check_material = 6787;
        public static final int abc_btn_check_material_anim = 6788;
        /**
         * The numeric suffixes are compared character by character, as text. Here 000 (6789)
         * precedes 015 (6790) because '0' sorts before '1' in the third character.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 6789;
        public static final int abc_btn_check_to_on_mtrl_015 = 6790;
        public static final int abc_btn_checkbox_checked_mtrl = 6791;
        public static final int abc_btn_checkbox_unchecked_mtrl = 6792;
        public static final int abc_btn_colored_material = 6793;
        public static final int abc_btn_default_material = 6794;
        public static final int abc_btn_default_mtrl_shape = 6795;
        public static final int abc_btn_radio_material = 6796;
        public static final int abc_btn_radio_material_anim = 6797;
        public static final int abc_btn_radio_off_mtrl = 6798;
        public static final int abc_btn_radio_on_mtrl = 6799;
        public static final int abc_btn_radio_to_on_mtrl_000 = 6800;
        public static final int abc_btn_radio_to_on_mtrl_015 = 6801;
        public static final int abc_btn_rating_star_off_mtrl_alpha = 6802;
        public static final int abc_btn_rating_star_on_mtrl_alpha = 6803;
        /**
         * Again the suffix is compared as text: 00001 (6804) comes before 00012 (6805). The two
         * values sit next to each other only because no other name sorts between them.
         */
        public static final int abc_btn_switch_to_on_mtrl_00001 = 6804;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 6805;
        public static final int abc_cab_background_bottom_holo_dark = 6806;
        public static final int abc_cab_background_bottom_holo_light = 6807;
        public static final int abc_cab_background_internal_bg = 6808;
        public static final int abc_cab_background_top_holo_dark = 6809;
        public static final int abc_cab_background_top_holo_light = 6810;
        public static final int abc_cab_background_top_material = 6811;
        public static final int abc_cab_background_top_mtrl_alpha = 6812;
        public static final int abc_control_background_material = 6813;
        public static final int abc_dialog_material_background = 6814;
        public static final int abc_dialog_material_background_dark = 6815;
        public static final int abc_dialog_material_background_light = 6816;
        public static final int abc_edit_text_material = 6817;
        public static final int abc_ic_ab_back_holo_dark = 6818;
        public static final int abc_ic_ab_back_holo_light = 6819;
        public static final int abc_ic_ab_back_material = 6820;
        public static final int abc_ic_ab_back_mtrl_am_alpha = 6821;
        public static final int abc_ic_arrow_drop_right_black_24dp = 6822;
        public static final int abc_ic_cab_done_holo_dark = 6823;
        public static final int abc_ic_cab_done_holo_light = 6824;
        public static final int abc_ic_clear = 6825;
        public static final int abc_ic_clear_disabled = 6826;
        public static final int abc_ic_clear_holo_light = 6827;
        public static final int abc_ic_clear_material = 6828;
        public static final int abc_ic_clear_mtrl_alpha = 6829;
        public static final int abc_ic_clear_normal = 6830;
        public static final int abc_ic_clear_search_api_disabled_holo_light = 6831;
        public static final int abc_ic_clear_search_api_holo_light = 6832;
        public static final int abc_ic_commit_search_api_holo_dark = 6833;
        public static final int abc_ic_commit_search_api_holo_light = 6834;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 6835;
        public static final int abc_ic_go = 6836;
        public static final int abc_ic_go_search_api_holo_light = 6837;
        public static final int abc_ic_go_search_api_material = 6838;
        public static final int abc_ic_go_search_api_mtrl_alpha = 6839;
        public static final int abc_ic_launcher_faco = 6840;
        public static final int abc_ic_launcher_logo = 6841;
        public static final int abc_ic_menu_copy_material = 6842;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 6843;
        public static final int abc_ic_menu_cut_material = 6844;
        public static final int abc_ic_menu_cut_mtrl_alpha = 6845;
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 6846;
        public static final int abc_ic_menu_moreoverflow_normal_holo_dark = 6847;
        public static final int abc_ic_menu_moreoverflow_normal_holo_light = 6848;
        public static final int abc_ic_menu_overflow_material = 6849;
        public static final int abc_ic_menu_paste_material = 6850;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 6851;
        public static final int abc_ic_menu_selectall_material = 6852;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 6853;
        public static final int abc_ic_menu_share_holo_dark = 6854;
        public static final int abc_ic_menu_share_holo_light = 6855;
        public static final int abc_ic_menu_share_material = 6856;
        public static final int abc_ic_menu_share_mtrl_alpha = 6857;
        public static final int abc_ic_search = 6858;
        public static final int abc_ic_search_api_holo_light = 6859;
        public static final int abc_ic_search_api_material = 6860;
        public static final int abc_ic_search_api_mtrl_alpha = 6861;
        public static final int abc_ic_star_black_16dp = 6862;
        public static final int abc_ic_star_black_36dp = 6863;
        public static final int abc_ic_star_black_48dp = 6864;
        public static final int abc_ic_star_half_black_16dp = 6865;
        public static final int abc_ic_star_half_black_36dp = 6866;
        public static final int abc_ic_star_half_black_48dp = 6867;
        public static final int abc_ic_voice_search = 6868;
        public static final int abc_ic_voice_search_api_holo_light = 6869;
        public static final int abc_ic_voice_search_api_material = 6870;
        public static final int abc_ic_voice_search_api_mtrl_alpha = 6871;
        public static final int abc_item_background_holo_dark = 6872;
        public static final int abc_item_background_holo_light = 6873;
        public static final int abc_list_divider_holo_dark = 6874;
        public static final int abc_list_divider_holo_light = 6875;
        public static final int abc_list_divider_material = 6876;
        public static final int abc_list_divider_mtrl_alpha = 6877;
        public static final int abc_list_focused_holo = 6878;
        public static final int abc_list_longpressed_holo = 6879;
        public static final int abc_list_pressed_holo_dark = 6880;
        public static final int abc_list_pressed_holo_light = 6881;
        public static final int abc_list_selector_background_transition_holo_dark = 6882;
        public static final int abc_list_selector_background_transition_holo_light = 6883;
        public static final int abc_list_selector_disabled_holo_dark = 6884;
        public static final int abc_list_selector_disabled_holo_light = 6885;
        public static final int abc_list_selector_holo_dark = 6886;
        public static final int abc_list_selector_holo_light = 6887;
        public static final int abc_menu_dropdown_panel_holo_dark = 6888;
        public static final int abc_menu_dropdown_panel_holo_light = 6889;
        public static final int abc_menu_hardkey_panel_holo_dark = 6890;
        public static final int abc_menu_hardkey_panel_holo_light = 6891;
        /**
         * A shorter shared prefix still sorts by its next character. _mtrl_mult (6892) follows
         * _holo_light (6891) because 'm' comes after 'h'.
         */
        public static final int abc_menu_hardkey_panel_mtrl_mult = 6892;
        public static final int abc_over_flow_new_tag_bg = 6893;
        public static final int abc_over_flow_tip_bg = 6894;
        public static final int abc_popup_background_mtrl_mult = 6895;
        public static final int abc_ratingbar_full_material = 6896;
        public static final int abc_ratingbar_indicator_material = 6897;
        public static final int abc_ratingbar_material = 6898;
        public static final int abc_ratingbar_small_material = 6899;
        public static final int abc_refresh = 6900;
        public static final int abc_scrubber_control_off_mtrl_alpha = 6901;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 6902;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 6903;
        public static final int abc_scrubber_primary_mtrl_alpha = 6904;
        public static final int abc_scrubber_track_mtrl_alpha = 6905;
        public static final int abc_search = 6906;
        public static final int abc_search_dropdown_dark = 6907;
        public static final int abc_search_dropdown_light = 6908;
        public static final int abc_seekbar_thumb_material = 6909;
        public static final int abc_seekbar_tick_mark_material = 6910;
        public static final int abc_seekbar_track_material = 6911;
        public static final int abc_spinner_ab_default_holo_dark = 6912;
        public static final int abc_spinner_ab_default_holo_light = 6913;
        public static final int abc_spinner_ab_diabled_holo_light = 6914;
        public static final int abc_spinner_ab_disabled_holo_dark = 6915;
        public static final int abc_spinner_ab_disabled_holo_light = 6916;
        public static final int abc_spinner_ab_focused_holo_dark = 6917;
        public static final int abc_spinner_ab_focused_holo_light = 6918;
        public static final int abc_spinner_ab_holo_dark = 6919;
        public static final int abc_spinner_ab_holo_light = 6920;
        public static final int abc_spinner_ab_pressed_holo_dark = 6921;
        public static final int abc_spinner_ab_pressed_holo_light = 6922;
        public static final int abc_spinner_mtrl_am_alpha = 6923;
        public static final int abc_spinner_textfield_background_material = 6924;
        public static final int abc_switch_thumb_material = 6925;
        public static final int abc_switch_track_mtrl_alpha = 6926;
        public static final int abc_tab_indicator_ab_holo = 6927;
        public static final int abc_tab_indicator_material = 6928;
        public static final int abc_tab_indicator_mtrl_alpha = 6929;
        public static final int abc_tab_selected_focused_holo = 6930;
        public static final int abc_tab_selected_holo = 6931;
        public static final int abc_tab_selected_pressed_holo = 6932;
        public static final int abc_tab_unselected_pressed_holo = 6933;
        public static final int abc_text_cursor_material = 6934;
        public static final int abc_text_select_handle_left_mtrl_dark = 6935;
        public static final int abc_text_select_handle_left_mtrl_light = 6936;
        public static final int abc_text_select_handle_middle_mtrl_dark = 6937;
        public static final int abc_text_select_handle_middle_mtrl_light = 6938;
        public static final int abc_text_select_handle_right_mtrl_dark = 6939;
        public static final int abc_text_select_handle_right_mtrl_light = 6940;
        public static final int abc_textfield_activated_mtrl_alpha = 6941;
        public static final int abc_textfield_default_mtrl_alpha = 6942;
        public static final int abc_textfield_search_activated_mtrl_alpha = 6943;
        public static final int abc_textfield_search_default_holo_dark = 6944;
        public static final int abc_textfield_search_default_holo_light = 6945;
        public static final int abc_textfield_search_default_mtrl_alpha = 6946;
        public static final int abc_textfield_search_material = 6947;
        public static final int abc_textfield_search_right_default_holo_dark = 6948;
        public static final int abc_textfield_search_right_default_holo_light = 6949;
        public static final int abc_textfield_search_right_selected_holo_dark = 6950;
        public static final int abc_textfield_search_right_selected_holo_light = 6951;
        public static final int abc_textfield_search_selected_holo_dark = 6952;
        public static final int abc_textfield_search_selected_holo_light = 6953;
        public static final int abc_textfield_searchview_holo_dark = 6954;
        public static final int abc_textfield_searchview_holo_light = 6955;
        public static final int abc_textfield_searchview_right_holo_dark = 6956;
        public static final int abc_textfield_searchview_right_holo_light = 6957;
        public static final int abc_vector_test = 6958;
        public static final int ability_kit_progress_bg = 6959;
        public static final int above_shadow = 6960;
        public static final int action_dot_num_bg = 6961;
        public static final int action_more_num_bg = 6962;
        public static final int action_sheet_background = 6963;
        public static final int actionbar_btn_selector = 6964;
        public static final int actionbar_left_arrow = 6965;
        public static final int actionsheet_button_cancel_bg = 6966;
        public static final int actionsheet_button_first_bg = 6967;
        public static final int actionsheet_button_last_bg = 6968;
        public static final int actionsheet_button_normal_bg = 6969;
        public static final int activated_background_indicator = 6970;
        public static final int add = 6971;
        public static final int addtofirstpage_bk = 6972;
        public static final int ads_bubble_backround = 6973;
        public static final int ads_bubble_text_color = 6974;
        public static final int ads_button_clicked = 6975;
        public static final int ads_button_default = 6976;
        public static final int ads_button_right = 6977;
        public static final int advance_add_goods_icon = 6978;
        public static final int advance_arrow_right_icon = 6979;
        public static final int advance_live_add_cover = 6980;
        public static final int advance_live_card_bg = 6981;
        public static final int advance_live_card_content_bg = 6982;
        public static final int advance_live_category_bg = 6983;
        public static final int advance_live_content_cancel = 6984;
        public static final int advance_live_cover_mask = 6985;
        public static final int advance_live_edit = 6986;
        public static final int advance_live_edit_cover = 6987;
        public static final int advance_live_indicator_style = 6988;
        public static final int advance_live_time = 6989;
        public static final int advance_live_watch = 6990;
        public static final int ali_loading_bg = 6991;
        public static final int ali_loading_bg_dark = 6992;
        public static final int ali_loading_dialog_bg = 6993;
        public static final int ali_purchase_core_progress_bg = 6994;
        public static final int ali_title = 6995;
        public static final int ali_user_membercenter_auth_computer = 6996;
        public static final int alibaba_logo = 6997;
        public static final int alibaba_multi_account_select = 6998;
        public static final int alibc_back = 6999;
        /**
         * 7000 falls in the middle of the drawable run and has no special role. The run continues
         * at 7001 with the next name in order.
         */
        public static final int alibc_close = 7000;
        public static final int alibc_image_view_bg = 7001;
        public static final int alibc_placeholder = 7002;
        public static final int alibc_semicircle = 7003;
        public static final int alibc_semicircle_new = 7004;
        public static final int alibc_tip_icon = 7005;
        public static final int alibc_toast_shape = 7006;
        public static final int alimama_ad_sdk_banner_sign_bg = 7007;
        public static final int alimember_1688 = 7008;
        public static final int alimember_1688_orange = 7009;
        public static final int alimember_account_headimage = 7010;
        public static final int alimember_accountinput_custom_dark = 7011;
        public static final int alimember_bg_gray = 7012;
        public static final int alimember_bg_gray_white = 7013;
        public static final int alimember_bg_oringe = 7014;
        public static final int alimember_btn_bg = 7015;
        public static final int alimember_btn_bg_disable = 7016;
        public static final int alimember_btn_main_bg = 7017;
        public static final int alimember_btn_main_bg_press = 7018;
        public static final int alimember_checkcodeinput_custom_dark = 7019;
        public static final int alimember_close = 7020;
        public static final int alimember_input_top_normal = 7021;
        public static final int alimember_main_button = 7022;
        public static final int alimember_main_button_color = 7023;
        public static final int alimember_pwdinput_custom_dark = 7024;
        public static final int alimember_subsub_btn_color = 7025;
        public static final int alimember_tag = 7026;
        public static final int alimember_unify_login_bg_01 = 7027;
        public static final int alimember_unify_login_bg_02 = 7028;
        public static final int alimember_unify_login_close = 7029;
        public static final int alimp_default_avatar = 7030;
        public static final int alimuise_full_screen = 7031;
        public static final int alimuise_muted = 7032;
        public static final int alimuise_not_muted = 7033;
        public static final int alimuise_pause = 7034;
        public static final int alimuise_play = 7035;
        public static final int alimuise_small_pause = 7036;
        public static final int alimuise_small_play = 7037;
        public static final int alimus_round_shape = 7038;
        public static final int alimusie_video_progress_bar_bg = 7039;
        public static final int alipay_btn_main_background = 7040;
        public static final int alipay_btn_main_press_background = 7041;
        public static final int alipay_main_button = 7042;
        public static final int alipay_main_button_textcolor = 7043;
        public static final int alipay_msp_black_point = 7044;
        public static final int alipay_msp_success_blue10 = 7045;
        public static final int alipay_msp_success_blue11 = 7046;
        public static final int alipay_msp_success_blue12 = 7047;
        public static final int alipay_msp_success_blue13 = 7048;
        public static final int alipay_msp_success_blue7 = 7049;
        public static final int alipay_msp_success_blue8 = 7050;
        public static final int alipay_msp_success_blue9 = 7051;
        public static final int alipay_shadow = 7052;
        public static final int alipay_text_color_selector = 7053;
        public static final int alipay_vi_warning = 7054;
        public static final int aliuser_account_arrow_down = 7055;
        public static final int aliuser_account_arrow_up = 7056;
        public static final int aliuser_account_delete_btn_bg = 7057;
        public static final int aliuser_account_selected_bg = 7058;
        public static final int aliuser_app_titlebar_bg = 7059;
        public static final int aliuser_ball1 = 7060;
        public static final int aliuser_ball3 = 7061;
        public static final int aliuser_bg_btn_round = 7062;
        public static final int aliuser_bg_btn_round_gray = 7063;
        public static final int aliuser_bg_send_sms_btn = 7064;
        public static final int aliuser_bg_send_sms_btn_new = 7065;
        public static final int aliuser_bottom_menu_top_bg = 7066;
        public static final int aliuser_btn_main_background = 7067;
        public static final int aliuser_btn_main_bg = 7068;
        public static final int aliuser_btn_main_bg_taobao = 7069;
        public static final int aliuser_btn_main_press_background = 7070;
        public static final int aliuser_btn_shadow = 7071;
        public static final int aliuser_button_line_bg_normal = 7072;
        public static final int aliuser_button_line_bg_press = 7073;
        public static final int aliuser_checkbox_disable = 7074;
        public static final int aliuser_checkbox_normal_new = 7075;
        public static final int aliuser_checkbox_press = 7076;
        public static final int aliuser_checkbox_style = 7077;
        public static final int aliuser_checkcode_btn_color = 7078;
        public static final int aliuser_contact_list_item_selector = 7079;
        public static final int aliuser_country_list_item_selector = 7080;
        public static final int aliuser_cursor = 7081;
        public static final int aliuser_cursor_blue = 7082;
        public static final int aliuser_dialog_bg = 7083;
        /**
         * This is the highest value in this group. The id group starts much higher, at 29934, so
         * the two groups share no value.
         */
        public static final int aliuser_dot_gray = 7084;
    }

    /**
     * This group repeats the same layout as the drawable group. It has consecutive values, one per
     * name, from 29934 to 30022. That gives 30022 - 29934 + 1 = 89 constants, which matches the
     * number of fields.
     */
    public static final class id {
        /**
         * This is the lowest value in this group. Nothing in the id group is below 29934.
         */
        public static final int widget_wn_search_all_category_history = 29934;
        public static final int widget_wn_search_edit_text_close = 29935;
        public static final int widget_wn_search_edit_text_input = 29936;
        public static final int widget_wn_search_navigator_back = 29937;
        public static final int widget_wn_search_navigator_forward = 29938;
        public static final int widget_wn_search_navigator_search_input = 29939;
        public static final int widget_wn_tab_view_icon = 29940;
        public static final int widget_wn_tab_view_title = 29941;
        public static final int window_console = 29942;
        public static final int window_icon = 29943;
        public static final int windvane_info = 29944;
        public static final int windvane_root = 29945;
        /**
         * withText (29946) precedes withinBounds (29947). The two names first differ at 'T' versus
         * 'i', and uppercase 'T' has the lower character code.
         */
        public static final int withText = 29946;
        public static final int withinBounds = 29947;
        public static final int wml_address_history_address_line = 29948;
        public static final int wml_auth_left = 29949;
        /**
         * wml_circularProgress (29950) precedes wml_content (29951). At the fifth character after
         * the prefix, 'i' sorts before 'o'. The uppercase 'P' later in the name plays no part.
         */
        public static final int wml_circularProgress = 29950;
        public static final int wml_content = 29951;
        /**
         * wml_errorButtonNag (29952) and wml_errorButtonPos (29953) both precede wml_error_button
         * (29954). At the point where they differ, uppercase 'B' sorts before the underscore.
         */
        public static final int wml_errorButtonNag = 29952;
        public static final int wml_errorButtonPos = 29953;
        public static final int wml_error_button = 29954;
        public static final int wml_error_icon = 29955;
        public static final int wml_error_subTitle = 29956;
        public static final int wml_error_title = 29957;
        /**
         * Single-digit suffixes sort in numeric order here only because each has one digit.
         * wml_icon1 to wml_icon4 take 29958 to 29961.
         */
        public static final int wml_icon1 = 29958;
        public static final int wml_icon2 = 29959;
        public static final int wml_icon3 = 29960;
        public static final int wml_icon4 = 29961;
        public static final int wml_mapping_code = 29962;
        public static final int wml_message_view = 29963;
        public static final int wml_progressText = 29964;
        public static final int wml_scope_name = 29965;
        public static final int wml_switch_view = 29966;
        public static final int wml_tab_image = 29967;
        public static final int wml_tab_name = 29968;
        public static final int wml_tab_page_container = 29969;
        public static final int wml_temp_view = 29970;
        /**
         * wml_text1 to wml_text4 (29971 to 29974) follow the same rule as the icon names. They sit
         * after wml_temp_view because 'x' sorts after 'm'.
         */
        public static final int wml_text1 = 29971;
        public static final int wml_text2 = 29972;
        public static final int wml_text3 = 29973;
        public static final int wml_text4 = 29974;
        public static final int wml_title = 29975;
        public static final int wml_toast = 29976;
        public static final int wml_toast_icon = 29977;
        public static final int wml_toast_message = 29978;
        /**
         * wml_toast_message2 (29979) follows wml_toast_message (29978). A name always sorts
         * directly after any name that is its own prefix.
         */
        public static final int wml_toast_message2 = 29979;
        public static final int wopc_back_btn = 29980;
        public static final int wopc_calendar_btn_cancel = 29981;
        public static final int wopc_calendar_btn_grant = 29982;
        public static final int wopc_calendar_description = 29983;
        public static final int wopc_calendar_time = 29984;
        public static final int wopc_calendar_title = 29985;
        public static final int wopc_container_fl = 29986;
        public static final int wopc_container_tv = 29987;
        public static final int wopc_dialog_btn_cancel = 29988;
        public static final int wopc_dialog_btn_grant = 29989;
        public static final int wopc_dialog_description = 29990;
        public static final int wopc_refresh_btn = 29991;
        public static final int wopc_title_tv = 29992;
        /**
         * The wrap family follows the prefix rule. wrap (29993) comes first, then wrap_content
         * (29994) and wrap_content_constrained (29995), then wrap_reverse (29996), since 'c' sorts
         * before 'r'.
         */
        public static final int wrap = 29993;
        public static final int wrap_content = 29994;
        public static final int wrap_content_constrained = 29995;
        public static final int wrap_reverse = 29996;
        public static final int wv_birth_day = 29997;
        public static final int wv_birth_month = 29998;
        public static final int wv_birth_year = 29999;
        /**
         * 30000 falls in the middle of the id run and has no special role. Neighbouring values are
         * still assigned purely by name order.
         */
        public static final int wv_hour = 30000;
        public static final int wv_minus = 30001;
        public static final int wv_second = 30002;
        public static final int wv_yxg_guide = 30003;
        public static final int ww_download_btn_id = 30004;
        public static final int ww_red_dot_imageview = 30005;
        public static final int ww_red_dot_textview_red_dot = 30006;
        public static final int ww_red_dot_textview_title = 30007;
        public static final int ww_xundan_close = 30008;
        public static final int ww_xundan_tip_tv = 30009;
        public static final int wx_brief_wv_container = 30010;
        public static final int wx_dialog_info_tv = 30011;
        public static final int wx_fragment_error = 30012;
        public static final int wx_root = 30013;
        /**
         * x_left and x_right (30014, 30015) are ordered by the character after the underscore. 'l'
         * sorts before 'r'.
         */
        public static final int x_left = 30014;
        public static final int x_right = 30015;
        /**
         * yearDivider (30016) precedes yes (30017). At the third character, 'a' sorts before 's'.
         */
        public static final int yearDivider = 30016;
        public static final int yes = 30017;
        /**
         * zero_corner_chip (30018) precedes the zhi_ names because 'e' sorts before 'h' at the
         * second character.
         */
        public static final int zero_corner_chip = 30018;
        public static final int zhi_image = 30019;
        public static final int zhi_loading = 30020;
        public static final int zhi_offer_title = 30021;
        /**
         * This is the highest value in this group and the last name in sort order. A name sorting
         * after zoomButtons would take 30023 if the sequence were extended.
         */
        public static final int zoomButtons = 30022;
    }
}
