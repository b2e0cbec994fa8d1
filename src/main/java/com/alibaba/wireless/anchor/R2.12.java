package com.alibaba.wireless.anchor;

// Layout resource id constants.
public final class R2 {

    /**
     * Every member here is a static final int set from a literal, so each is a compile-time
     * constant. Referencing code gets the number copied in at compile time, and a changed value
     * reaches that code only after it is recompiled. Constant expressions can also be used as
     * switch case labels and annotation arguments, which a non-final field could not. Callers
     * match constants by exact name, so names are kept as they stand, spelling included. Renaming
     * one breaks every reference to it.
     */
    public static final class layout {
        /**
         * This field shares its name with the enclosing class and is referenced as
         * R2.layout.layout. That is legal Java because type names and field names live in separate
         * namespaces. Its value 0x78b1 is outside the run below. It sits 0x13d (317) above that
         * run's last value, 0x7774. It also breaks the alphabetical order the other entries
         * follow, so don't infer its value from its position.
         */
        public static final int layout=0x78b1;
        /**
         * From here to the end of the class, entries are sorted by name and each value is exactly
         * one more than the previous one. For example, activity_face_camera is 0x75b8 (30136) and
         * activity_flow_in is 0x75b9. The run ends at ele_showcase_item_view, 0x7774 (30580),
         * which makes 0x7774 - 0x75b8 + 1 = 445 entries. No two constants in this class share a
         * value. An entry inserted by name with a guessed value, or an edited value, can silently
         * duplicate a neighbour's id.
         */
        public static final int activity_face_camera=0x75b8;
        public static final int activity_flow_in=0x75b9;
        public static final int activity_flutter_so_loading=0x75ba;
        public static final int activity_galileo_controler=0x75bb;
        public static final int activity_galileo_input=0x75bc;
        public static final int activity_homepage=0x75bd;
        public static final int activity_image_pager=0x75be;
        public static final int activity_image_trace=0x75bf;
        public static final int activity_live_report_shell=0x75c0;
        public static final int activity_login=0x75c1;
        public static final int activity_main=0x75c2;
        public static final int activity_main_mini_app=0x75c3;
        public static final int activity_marketing_sub_layout=0x75c4;
        public static final int activity_marketing_template_layout=0x75c5;
        public static final int activity_navigation_bar=0x75c6;
        public static final int activity_obtain_user_confirmation=0x75c7;
        public static final int activity_onesearch_nx=0x75c8;
        public static final int activity_op_test=0x75c9;
        public static final int activity_paypwd_full=0x75ca;
        public static final int activity_paypwd_half=0x75cb;
        public static final int activity_performance=0x75cc;
        public static final int activity_permission=0x75cd;
        public static final int activity_photopick=0x75ce;
        public static final int activity_preview=0x75cf;
        public static final int activity_rp_preview_photo=0x75d0;
        public static final int activity_rp_take_photo=0x75d1;
        public static final int activity_rph5=0x75d2;
        public static final int activity_safemode=0x75d3;
        public static final int activity_sample_obtain_user_confirmation=0x75d4;
        public static final int activity_select_video=0x75d5;
        public static final int activity_settings=0x75d6;
        public static final int activity_share_layout=0x75d7;
        public static final int activity_share_wv_layout=0x75d8;
        public static final int activity_shortvideo_home=0x75d9;
        public static final int activity_sku_price_select_layout=0x75da;
        public static final int activity_space=0x75db;
        public static final int activity_spacex_egg=0x75dc;
        public static final int activity_spacex_egg_content=0x75dd;
        public static final int activity_taobao_experence_browser=0x75de;
        public static final int activity_template_edit_layout=0x75df;
        public static final int activity_template_edit_title_layout=0x75e0;
        public static final int activity_template_mock=0x75e1;
        public static final int activity_template_preview=0x75e2;
        public static final int activity_template_price_edit_layout_v2=0x75e3;
        public static final int activity_template_price_layout=0x75e4;
        public static final int activity_trans=0x75e5;
        /**
         * This name and activity_video two lines below are distinct constants, 0x75e6 and 0x75e8,
         * with activity_verification_views 0x75e7 between them. Merging or renaming either changes
         * which value existing callers receive.
         */
        public static final int activity_vedio=0x75e6;
        public static final int activity_verification_views=0x75e7;
        public static final int activity_video=0x75e8;
        public static final int activity_weex_no_anim=0x75e9;
        public static final int activity_wn_category_layout=0x75ea;
        public static final int activity_wn_index_layout=0x75eb;
        public static final int activity_wn_offer_layout=0x75ec;
        public static final int activity_wn_search_layout=0x75ed;
        public static final int ad_ali_text_temp=0x75ee;
        public static final int ad_home_banner=0x75ef;
        public static final int ad_pic_temp=0x75f0;
        public static final int ad_pop_dlg=0x75f1;
        public static final int ad_test=0x75f2;
        public static final int ad_text_temp=0x75f3;
        public static final int adapter_wn_category_child_layout=0x75f4;
        public static final int adapter_wn_category_group_layout=0x75f5;
        public static final int adapter_wn_offer_column_layout=0x75f6;
        public static final int adapter_wn_offer_row_layout=0x75f7;
        public static final int adapter_wn_search_item_layout=0x75f8;
        public static final int album_pop_layout=0x75f9;
        public static final int ali_live_favor_layout=0x75fa;
        public static final int ali_photo_preview_header=0x75fb;
        public static final int ali_photo_preview_offer_info=0x75fc;
        public static final int ali_text_only=0x75fd;
        public static final int ali_title_bar=0x75fe;
        /**
         * Several near-identical title-bar names have distinct values: ali_title_bar 0x75fe, this
         * one 0x75ff, aliuser_title_bar 0x7637, ap_title_bar 0x7646 and au_title_bar 0x7652.
         * Choosing the wrong one still compiles, because every one of them is a plain int.
         */
        public static final int ali_title_bar_layout=0x75ff;
        public static final int ali_title_image=0x7600;
        public static final int ali_title_more_layout=0x7601;
        public static final int ali_title_text=0x7602;
        public static final int ali_user_activity_webview=0x7603;
        public static final int ali_user_face_fragment=0x7604;
        public static final int ali_user_register=0x7605;
        public static final int ali_user_register_region=0x7606;
        public static final int ali_user_scan_fragment=0x7607;
        public static final int ali_user_sso_guide_activity=0x7608;
        public static final int ali_weex_top_bar_view=0x7609;
        public static final int alibc_floating_layer_layout=0x760a;
        public static final int alibc_tipsview_layer_layout=0x760b;
        public static final int alibc_tipsview_layer_layout_new=0x760c;
        public static final int alibc_toast_layout=0x760d;
        public static final int alimember_auto_account_textview=0x760e;
        public static final int alimember_fragment_bind_taobao=0x760f;
        public static final int alimember_fragment_login_b2b=0x7610;
        /**
         * The _v2 variant is its own constant, 0x7611, one above alimember_fragment_login_b2b at
         * 0x7610. A name suffix never shares a value with its base name in this class.
         */
        public static final int alimember_fragment_login_b2b_v2=0x7611;
        public static final int alimember_fragment_login_cyb=0x7612;
        public static final int alimember_fragment_login_multiaccount=0x7613;
        /**
         * The _footer entry sorts directly after alimember_fragment_login_multiaccount, so its
         * value is that one plus one: 0x7613 + 1 = 0x7614. The same pattern shows up wherever one
         * name is a prefix of the next. In this class a value follows from where a name sorts, not
         * from what it refers to.
         */
        public static final int alimember_fragment_login_multiaccount_footer=0x7614;
        public static final int alimember_fragment_login_taobao=0x7615;
        public static final int alimember_fragment_login_taobao_custom=0x7616;
        public static final int alimember_register_dialog=0x7617;
        public static final int alimus_debug_panel=0x7618;
        public static final int alimus_video_control_view_layout=0x7619;
        public static final int alipayuser_login_fragment=0x761a;
        public static final int aliuser_activity_container=0x761b;
        public static final int aliuser_activity_frame_content=0x761c;
        public static final int aliuser_activity_parent_default_content=0x761d;
        public static final int aliuser_activity_verification=0x761e;
        public static final int aliuser_activity_webview=0x761f;
        public static final int aliuser_alert_confirm_dialog=0x7620;
        public static final int aliuser_auth_fragment=0x7621;
        public static final int aliuser_basewebview=0x7622;
        public static final int aliuser_cbu_register_dialog=0x7623;
        public static final int aliuser_contact_list_head=0x7624;
        public static final int aliuser_fragment_bottom_menu=0x7625;
        public static final int aliuser_fragment_check_auth=0x7626;
        public static final int aliuser_fragment_mobile_login=0x7627;
        public static final int aliuser_fragment_mobile_register=0x7628;
        public static final int aliuser_fragment_num_auth_register=0x7629;
        public static final int aliuser_fragment_register_sms_verification=0x762a;
        public static final int aliuser_fragment_sns_choose=0x762b;
        public static final int aliuser_fragment_user_login=0x762c;
        public static final int aliuser_inputbox=0x762d;
        public static final int aliuser_layout_dot=0x762e;
        public static final int aliuser_letter_popupwindow=0x762f;
        public static final int aliuser_menu_item=0x7630;
        public static final int aliuser_multiaccount_list_item_layout=0x7631;
        public static final int aliuser_multiaccount_list_layout=0x7632;
        public static final int aliuser_progress_dialog=0x7633;
        public static final int aliuser_protocol=0x7634;
        public static final int aliuser_region=0x7635;
        public static final int aliuser_register_region_fragment=0x7636;
        public static final int aliuser_title_bar=0x7637;
        public static final int aliuser_toolbar=0x7638;
        public static final int aliuser_transient_notification=0x7639;
        public static final int aliuser_webview=0x763a;
        public static final int aliuser_windvane=0x763b;
        public static final int anchor_add_offer_fragment=0x763c;
        public static final int anchor_add_offer_fragment_temp=0x763d;
        public static final int anchor_create_setting_layout=0x763e;
        public static final int anchor_fav_empty_item=0x763f;
        public static final int anchor_live_alert_tip=0x7640;
        public static final int animation_view=0x7641;
        public static final int animationlayout=0x7642;
        public static final int ap_abs_table_layout=0x7643;
        public static final int ap_checkcode_sender_horizontal_view=0x7644;
        public static final int ap_inputbox=0x7645;
        public static final int ap_title_bar=0x7646;
        public static final int app_widget_taobao_five_two=0x7647;
        public static final int application_authority_layout=0x7648;
        public static final int aso_dialog_layout=0x7649;
        public static final int aso_layout_activity=0x764a;
        public static final int asst_frame_live=0x764b;
        public static final int asst_taolive_status_error_layout=0x764c;
        public static final int asst_workbench_header=0x764d;
        public static final int atlas_progress=0x764e;
        public static final int au_checkcode_geter_layout=0x764f;
        public static final int au_inputbox=0x7650;
        public static final int au_pwdinputbox=0x7651;
        public static final int au_title_bar=0x7652;
        public static final int autocompletetextview=0x7653;
        public static final int avsdk_video_bottom_controller=0x7654;
        public static final int banner_item=0x7655;
        public static final int barrier_detail_main=0x7656;
        /**
         * Sorting is by the full name, so a prefixed variant lands far from its base name. This
         * entry is 0x7657, while alipayuser_login_fragment is 0x761a near the a-entries. They are
         * separate constants and cannot be swapped for each other. Likewise,
         * base_taobaouser_login_fragment just below has no unprefixed counterpart under t in this
         * class.
         */
        public static final int base_alipayuser_login_fragment=0x7657;
        public static final int base_taobaouser_account_fragment=0x7658;
        public static final int base_taobaouser_login_fragment=0x7659;
        public static final int bf_plugin_vi_password=0x765a;
        public static final int bio_open_view=0x765b;
        public static final int bio_proto_webview=0x765c;
        public static final int bobo_anchor_coupon_rocket=0x765d;
        public static final int bobo_anchor_coupon_small_rocket=0x765e;
        public static final int bobo_anchor_explain_offer_point=0x765f;
        public static final int bobo_anchor_explain_offer_point_item=0x7660;
        public static final int bobo_anchor_explain_remind=0x7661;
        public static final int bobo_anchor_hangup_warm=0x7662;
        public static final int bobo_anchor_hangup_warm_punish=0x7663;
        public static final int bobo_anchor_live_alert_tip=0x7664;
        public static final int bobo_audience_explain_remind=0x7665;
        public static final int bobo_audience_highlight_reply=0x7666;
        public static final int bobo_hangup_punished=0x7667;
        public static final int bobo_hangup_punishing=0x7668;
        public static final int bootimage_image=0x7669;
        public static final int bootimage_poplayer=0x766a;
        public static final int bootimage_video=0x766b;
        public static final int bootimage_video_icon=0x766c;
        public static final int bottom_component=0x766d;
        /**
         * bottom_component_v2 is 0x766e, one above bottom_component at 0x766d. The adjacent value
         * comes from alphabetical placement, not from any link between the two.
         */
        public static final int bottom_component_v2=0x766e;
        public static final int bottom_offer_box=0x766f;
        public static final int bottom_replay_component=0x7670;
        public static final int bottom_sheet_dialog=0x7671;
        public static final int browser=0x7672;
        public static final int bs_grid_entry=0x7673;
        public static final int bs_header=0x7674;
        public static final int bs_list_divider=0x7675;
        public static final int bs_list_entry=0x7676;
        public static final int bundle_line_layout=0x7677;
        public static final int bundle_wait=0x7678;
        public static final int buyer_community_tab_layout=0x7679;
        public static final int bvp_layout=0x767a;
        public static final int camera=0x767b;
        public static final int camera_imgfileadapter=0x767c;
        public static final int camera_imgfilelist=0x767d;
        public static final int camera_imgsitem=0x767e;
        public static final int camera_photogrally=0x767f;
        public static final int capturecode_parse=0x7680;
        public static final int capturecode_scan=0x7681;
        public static final int cast_expanded_controller_activity=0x7682;
        public static final int cast_help_text=0x7683;
        public static final int cast_intro_overlay=0x7684;
        public static final int cast_mini_controller=0x7685;
        public static final int cast_tracks_chooser_dialog_layout=0x7686;
        public static final int cast_tracks_chooser_dialog_row_layout=0x7687;
        public static final int channel_item=0x7688;
        public static final int chargecenter_activity_alitelecom=0x7689;
        public static final int checkbox_with_link_text=0x768a;
        public static final int chitu_float_layout=0x768b;
        public static final int chitu_h5panel_layout=0x768c;
        public static final int cigsaw_dialog_loading=0x768d;
        public static final int city_list=0x768e;
        public static final int clip_taopassword_ui=0x768f;
        public static final int clip_taopassword_ui_anti_hijack=0x7690;
        public static final int clip_taopassword_ui_common=0x7691;
        public static final int clip_taopassword_ui_common_info=0x7692;
        public static final int clip_taopassword_ui_error=0x7693;
        public static final int clip_taopassword_ui_item=0x7694;
        public static final int clip_taopassword_ui_loading=0x7695;
        public static final int clip_taopassword_ui_shop=0x7696;
        public static final int clip_taopassword_ui_weex=0x7697;
        public static final int collection_dialog_item_layout=0x7698;
        public static final int collection_dialog_layout=0x7699;
        public static final int collection_video_dark_header=0x769a;
        /**
         * The com_ali_user_ entries sort under c, well away from ali_user_ (0x7603 to 0x7608) and
         * aliuser_ (0x761b to 0x763b). Searching by a single prefix will not find all of these
         * related names.
         */
        public static final int com_ali_user_activity_account_list=0x769b;
        public static final int com_ali_user_activity_auth_native=0x769c;
        public static final int com_ali_user_activity_device_manager=0x769d;
        public static final int com_ali_user_activity_gusture_setting=0x769e;
        public static final int com_ali_user_activity_qr_register=0x769f;
        public static final int com_ali_user_activity_security_layout=0x76a0;
        public static final int com_ali_user_delete_dialog=0x76a1;
        public static final int com_ali_user_item_account_list=0x76a2;
        public static final int com_ali_user_item_device_manager=0x76a3;
        public static final int com_ali_user_multiaccount_list_item_layout=0x76a4;
        public static final int com_ali_user_multiaccount_list_layout=0x76a5;
        public static final int comment_all_list_activity=0x76a6;
        public static final int comment_detail_activity=0x76a7;
        public static final int comment_detail_header_layout=0x76a8;
        public static final int comment_empty_page=0x76a9;
        public static final int comment_error_page=0x76aa;
        public static final int comment_hot_view_layout=0x76ab;
        public static final int comment_list_activity=0x76ac;
        public static final int comment_list_empty_layout=0x76ad;
        public static final int comment_list_view_layout=0x76ae;
        public static final int comment_msg_layout=0x76af;
        public static final int comment_reply_activity=0x76b0;
        public static final int common_footer_view=0x76b1;
        public static final int common_header_view=0x76b2;
        public static final int common_progress_l_circle=0x76b3;
        public static final int connecterror_layout=0x76b4;
        public static final int console_body=0x76b5;
        public static final int console_choose_log_tag=0x76b6;
        public static final int console_drop_down_item=0x76b7;
        public static final int console_drop_down_list_item=0x76b8;
        public static final int console_layout=0x76b9;
        public static final int console_log=0x76ba;
        public static final int console_native_data=0x76bb;
        public static final int console_poplayer_info=0x76bc;
        public static final int console_spinner_text=0x76bd;
        public static final int console_text=0x76be;
        public static final int console_textview=0x76bf;
        public static final int console_tools=0x76c0;
        public static final int console_window=0x76c1;
        public static final int console_window_bar=0x76c2;
        public static final int contact_list_head=0x76c3;
        public static final int contacts_head=0x76c4;
        public static final int contacts_head_layout=0x76c5;
        public static final int contacts_list_item=0x76c6;
        public static final int contacts_loading_mask_layout=0x76c7;
        public static final int contacts_no_permission_layout=0x76c8;
        public static final int contacts_share_send_convenient_pop=0x76c9;
        public static final int contacts_share_send_layout=0x76ca;
        public static final int container_banner=0x76cb;
        public static final int controller_item=0x76cc;
        public static final int count_down_timer_view=0x76cd;
        public static final int countdown_layout=0x76ce;
        public static final int country_list_item=0x76cf;
        public static final int country_list_item_activity=0x76d0;
        /**
         * ct_popup_default_title_layout is 0x76d1. Underscores and lowercase letters drive the
         * order, so ct_ sorts after country_ and before cube_. Use that same ordering when placing
         * a new name so the one-step sequence stays intact.
         */
        public static final int ct_popup_default_title_layout=0x76d1;
        public static final int cube_ptr_classic_default_footer=0x76d2;
        public static final int cube_ptr_classic_default_header=0x76d3;
        public static final int cube_ptr_simple_loading=0x76d4;
        public static final int cun_banner_item=0x76d5;
        public static final int cun_banner_new=0x76d6;
        public static final int cun_partner_info=0x76d7;
        public static final int cun_tagview=0x76d8;
        public static final int custom_dialog=0x76d9;
        public static final int custom_dialog_layout=0x76da;
        public static final int custom_info_window=0x76db;
        public static final int custom_toast=0x76dc;
        public static final int cybertron_activity_layout=0x76dd;
        public static final int cybertron_banner_component=0x76de;
        public static final int cybertron_base_activity_layout=0x76df;
        public static final int cybertron_empty_footer_layout=0x76e0;
        public static final int cybertron_fragment_layout=0x76e1;
        public static final int cybertron_list_empty_layout=0x76e2;
        public static final int cybertron_list_layout=0x76e3;
        public static final int cybertron_pop_up_layout=0x76e4;
        public static final int cybertron_recyclerview=0x76e5;
        public static final int cybertron_recyclerview_footer_layout=0x76e6;
        public static final int cybertron_tab_fragment_layout=0x76e7;
        public static final int dai_activity_test=0x76e8;
        public static final int dai_activity_test_database=0x76e9;
        public static final int dai_activity_test_datachannel=0x76ea;
        public static final int dai_activity_test_model=0x76eb;
        public static final int dai_activity_test_storage=0x76ec;
        public static final int dai_activity_test_windvane=0x76ed;
        public static final int dai_item_model=0x76ee;
        public static final int dark_pull_to_load_more=0x76ef;
        public static final int dark_pull_to_refresh=0x76f0;
        public static final int date_picker_item=0x76f1;
        public static final int date_picker_item_year=0x76f2;
        public static final int datepicker_layout_calendar_view=0x76f3;
        public static final int datepicker_week_bar=0x76f4;
        public static final int datepicker_widget=0x76f5;
        public static final int debug_perf_panel=0x76f6;
        public static final int debug_perf_spinner=0x76f7;
        public static final int debug_scan_enter=0x76f8;
        /**
         * Names beginning design_ run from 0x76f9 to 0x7708, sixteen values in a row. Like every
         * other entry, they are fixed ints here. Changing one affects only code that names this
         * class's constant.
         */
        public static final int design_bottom_navigation_item=0x76f9;
        public static final int design_bottom_sheet_dialog=0x76fa;
        public static final int design_layout_snackbar=0x76fb;
        public static final int design_layout_snackbar_include=0x76fc;
        public static final int design_layout_tab_icon=0x76fd;
        public static final int design_layout_tab_text=0x76fe;
        public static final int design_menu_item_action_area=0x76ff;
        public static final int design_navigation_item=0x7700;
        public static final int design_navigation_item_header=0x7701;
        public static final int design_navigation_item_separator=0x7702;
        public static final int design_navigation_item_subheader=0x7703;
        public static final int design_navigation_menu=0x7704;
        public static final int design_navigation_menu_item=0x7705;
        public static final int design_text_input_end_icon=0x7706;
        public static final int design_text_input_password_icon=0x7707;
        public static final int design_text_input_start_icon=0x7708;
        public static final int detail_ask_answer=0x7709;
        public static final int detail_ask_empty=0x770a;
        public static final int detail_ask_has_question=0x770b;
        public static final int detail_ask_item=0x770c;
        public static final int detail_ask_question=0x770d;
        public static final int detail_ask_test_activity=0x770e;
        public static final int detail_ask_title=0x770f;
        public static final int detail_phonenum_city_dialog=0x7710;
        public static final int detail_phonenum_city_item=0x7711;
        public static final int detail_phonenum_network_dialog=0x7712;
        public static final int detail_phonenum_network_item=0x7713;
        public static final int detail_phonenum_number_dialog=0x7714;
        public static final int detail_phonenum_number_item=0x7715;
        public static final int detail_phonenum_plan_dialog=0x7716;
        public static final int detail_phonenum_plan_item=0x7717;
        public static final int detail_phonenum_sale_dialog=0x7718;
        public static final int detention_result_listunit_layout=0x7719;
        public static final int detention_result_view=0x771a;
        /**
         * dialog, at 0x771b, sorts before dialog_alert at 0x771c because a shorter name that is a
         * prefix of a longer one comes first. This ordering is used throughout the class.
         */
        public static final int dialog=0x771b;
        public static final int dialog_alert=0x771c;
        public static final int dialog_anchor_audit_free=0x771d;
        public static final int dialog_anchor_lottery=0x771e;
        public static final int dialog_channel=0x771f;
        public static final int dialog_choose_feed_attribute=0x7720;
        public static final int dialog_choose_pic_source=0x7721;
        public static final int dialog_dongtai_cancel=0x7722;
        public static final int dialog_dongtai_select=0x7723;
        public static final int dialog_dongtai_select_item=0x7724;
        public static final int dialog_feed_recommend_cancel=0x7725;
        public static final int dialog_fragment_beauty=0x7726;
        public static final int dialog_fragment_dynamic_setting=0x7727;
        public static final int dialog_fragment_privacy=0x7728;
        public static final int dialog_myinfo_changebirth=0x7729;
        public static final int dialog_offer_entrance=0x772a;
        public static final int dialog_offer_tab_item=0x772b;
        public static final int dialog_push_info_prompt=0x772c;
        public static final int dialog_room_no_poster=0x772d;
        public static final int dialog_save_script=0x772e;
        public static final int dialog_shop_more_select=0x772f;
        public static final int dialog_shop_more_select_item=0x7730;
        public static final int dialog_show_template_data=0x7731;
        public static final int dialog_wn_index_close_layout=0x7732;
        public static final int dialog_wn_index_vip_layout=0x7733;
        public static final int dinamic=0x7734;
        public static final int divine_common_dialog=0x7735;
        public static final int divine_common_dialog_loading_layout=0x7736;
        public static final int divine_common_gps_close=0x7737;
        public static final int divine_common_gps_fail=0x7738;
        public static final int divine_common_loading_layout=0x7739;
        public static final int divine_common_no_data_layout=0x773a;
        public static final int divine_common_no_net_layout=0x773b;
        public static final int divine_common_screen_pop=0x773c;
        public static final int divine_no_data_activity=0x773d;
        public static final int divine_no_net_activity=0x773e;
        public static final int dot_text_title_center_layout=0x773f;
        public static final int downpop_window=0x7740;
        public static final int downrefresh_progress=0x7741;
        public static final int dpl_tablayout_arrow_more=0x7742;
        public static final int dpl_tablayout_tab_icon=0x7743;
        public static final int dpl_tablayout_tab_icon_left=0x7744;
        public static final int dpl_tablayout_tab_item_pop_display=0x7745;
        public static final int dpl_tablayout_tab_pop_display=0x7746;
        public static final int dpl_tablayout_tab_rush=0x7747;
        public static final int dpl_tablayout_tab_text=0x7748;
        public static final int dw_anchor_view_layout=0x7749;
        public static final int dw_backcover_function_layout=0x774a;
        public static final int dw_backcover_refresh_item=0x774b;
        public static final int dw_backcover_video_detail_layout=0x774c;
        public static final int dw_backcover_video_item=0x774d;
        public static final int dw_danma_normal_edit_layout=0x774e;
        public static final int dw_danma_write_layout=0x774f;
        public static final int dw_feed_card=0x7750;
        public static final int dw_gesture_bright_layout=0x7751;
        public static final int dw_gesture_progress_layout=0x7752;
        public static final int dw_gesture_volume_layout=0x7753;
        public static final int dw_gif_frontcover=0x7754;
        public static final int dw_goodls_list=0x7755;
        public static final int dw_goods_list_item=0x7756;
        public static final int dw_goodslist_icon_layout=0x7757;
        public static final int dw_goodslist_indicator_layout=0x7758;
        public static final int dw_goodslist_item_landscape_layout=0x7759;
        public static final int dw_goodslist_item_portrait_layout=0x775a;
        public static final int dw_goodslist_layout=0x775b;
        public static final int dw_goodslist_loadmore_layout=0x775c;
        public static final int dw_goodslist_portriatfull_layout=0x775d;
        public static final int dw_hiv_player_control_ext_data_bar=0x775e;
        public static final int dw_hiv_player_control_top_bar_full_screen=0x775f;
        public static final int dw_hiv_pop_goods=0x7760;
        public static final int dw_hiv_pop_goods_item=0x7761;
        public static final int dw_hiv_pop_goods_portrait=0x7762;
        public static final int dw_interactive_frontcover=0x7763;
        public static final int dw_tag_text_layout=0x7764;
        public static final int dw_tbavsdk_video_notice=0x7765;
        public static final int dw_tbavsdk_video_silence=0x7766;
        public static final int dw_toast=0x7767;
        public static final int dw_video_card=0x7768;
        public static final int dw_video_detail_layout=0x7769;
        public static final int dw_videolist=0x776a;
        public static final int dw_videolist_footer=0x776b;
        public static final int dx_scrollable_load_more_bottom=0x776c;
        public static final int ele_bought_list_item_layout=0x776d;
        public static final int ele_bought_list_layout=0x776e;
        public static final int ele_food_logo_view=0x776f;
        public static final int ele_goods_control_bar=0x7770;
        public static final int ele_goods_control_minus_bg=0x7771;
        public static final int ele_multi_specs_layout=0x7772;
        public static final int ele_recommend_layout=0x7773;
        /**
         * This is the last entry of the sequential run. No constant in this class uses any value
         * from 0x7775 up to 0x78b0. The only value above this one is 0x78b1, held by the field
         * named layout.
         */
        public static final int ele_showcase_item_view=0x7774;
    }

}
