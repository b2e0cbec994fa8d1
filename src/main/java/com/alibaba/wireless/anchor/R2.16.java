package com.alibaba.wireless.anchor;

/**
 * This outer class is final and declares no fields or methods of its own. Every value sits in the
 * nested id class below, so code reaches each one as R2.id.<name>.
 */
public final class R2 {
  /**
   * Each field here is a static final int with a literal initializer, which makes it a
   * compile-time constant. javac copies the number into every class that reads it, so changing a
   * value here has no effect on callers until they are recompiled as well. Because they are
   * constant expressions, these fields may also appear as switch case labels and as annotation
   * element values, where non-constant fields are rejected.
   */
  public static final class id {
    /**
     * The values are consecutive with no gaps. They start here at 0x00002FF3 (12275) and rise by
     * exactly one per field, ending at chip_group with 0x0000320D (12813), so the class holds
     * 12813 - 12275 + 1 = 539 ids. Every number is unique within this class. If two names shared a
     * value they could not be told apart at run time, and using both as case labels in one switch
     * would fail to compile.
     */
    public static final int atmosphere_logo = 0x00002FF3;
    public static final int atmosphere_text = 0x00002FF4;
    public static final int attached = 0x00002FF5;
    public static final int attentionBnt = 0x00002FF6;
    public static final int attentionLogo = 0x00002FF7;
    public static final int attentionLogoNew = 0x00002FF8;
    public static final int attentionTxt = 0x00002FF9;
    public static final int auctionCount = 0x00002FFA;
    public static final int auctionRateLayer = 0x00002FFB;
    public static final int auction_img = 0x00002FFC;
    public static final int auction_layout = 0x00002FFD;
    public static final int auction_price = 0x00002FFE;
    public static final int auction_tip = 0x00002FFF;
    /**
     * The step of one carries across the hex digits as usual. auction_tip is 0x2FFF (12287) and
     * this field is 0x3000 (12288), so the sequence is unbroken here.
     */
    public static final int audio_empty_message = 0x00003000;
    public static final int audio_list_view = 0x00003001;
    public static final int audit_btn = 0x00003002;
    public static final int audit_icon = 0x00003003;
    public static final int audit_title = 0x00003004;
    public static final int augmented = 0x00003005;
    public static final int auth_titleBar = 0x00003006;
    public static final int author_avatar = 0x00003007;
    public static final int author_info = 0x00003008;
    public static final int author_info_stub = 0x00003009;
    public static final int author_live_icon = 0x0000300A;
    public static final int authority_layout = 0x0000300B;
    public static final int auto = 0x0000300C;
    public static final int autoComplete = 0x0000300D;
    public static final int autoCompleteToEnd = 0x0000300E;
    public static final int autoCompleteToStart = 0x0000300F;
    /**
     * Fields are kept in ASCII name order, so uppercase letters sort before the underscore. That
     * is why autoComplete, autoCompleteToEnd and autoCompleteToStart come before auto_focus, and
     * why backBtn (0x3016) precedes back_button (0x3017). A new name placed in sorted position has
     * to take the next number, which pushes every later field up by one. Any caller compiled
     * against the old numbers keeps using them until it is rebuilt.
     */
    public static final int auto_focus = 0x00003010;
    public static final int auto_save_tv = 0x00003011;
    public static final int autologin_btn = 0x00003012;
    public static final int avatar = 0x00003013;
    public static final int average = 0x00003014;
    public static final int back = 0x00003015;
    public static final int backBtn = 0x00003016;
    /**
     * back_button (0x3017), backBtn (0x3016), btnBack (0x30BB) and btn_back (0x30D7) are four
     * distinct constants. Swapping them compiles but changes which id is used.
     */
    public static final int back_button = 0x00003017;
    public static final int back_cover = 0x00003018;
    public static final int back_icon = 0x00003019;
    public static final int back_logo = 0x0000301A;
    public static final int back_text = 0x0000301B;
    public static final int back_tiny = 0x0000301C;
    public static final int back_title = 0x0000301D;
    public static final int background = 0x0000301E;
    public static final int backgroundLayout = 0x0000301F;
    public static final int background_image_view = 0x00003020;
    public static final int background_layout = 0x00003021;
    public static final int background_place_holder_image_view = 0x00003022;
    public static final int banner = 0x00003023;
    public static final int banner_pic = 0x00003024;
    public static final int banner_text_indicator = 0x00003025;
    public static final int banner_video_stub = 0x00003026;
    public static final int bar_btn_list = 0x00003027;
    public static final int bar_chart = 0x00003028;
    public static final int bar_search = 0x00003029;
    public static final int barrage_edittext = 0x0000302A;
    public static final int barrage_input_stub = 0x0000302B;
    /**
     * barrage_input_stub (0x302B) and barrage_input_text_view (0x302C) are adjacent but
     * independent ids. Nothing ties one to the other beyond their position in the sort order.
     */
    public static final int barrage_input_text_view = 0x0000302C;
    public static final int barrage_view = 0x0000302D;
    public static final int barrier = 0x0000302E;
    public static final int barrier_main = 0x0000302F;
    public static final int baseFragmentContainer = 0x00003030;
    public static final int baseline = 0x00003031;
    public static final int basic = 0x00003032;
    public static final int battery_time_layout = 0x00003033;
    public static final int beauty_ensure = 0x00003034;
    public static final int beauty_layout = 0x00003035;
    public static final int beauty_seek = 0x00003036;
    public static final int beauty_title = 0x00003037;
    public static final int beauty_tv = 0x00003038;
    public static final int beginning = 0x00003039;
    public static final int bestChoice = 0x0000303A;
    public static final int bg = 0x0000303B;
    public static final int bg_blacklight_indicator = 0x0000303C;
    public static final int bg_cover = 0x0000303D;
    public static final int bg_fl = 0x0000303E;
    public static final int bg_top_info = 0x0000303F;
    public static final int big_gallery = 0x00003040;
    public static final int big_gallery_index = 0x00003041;
    public static final int big_pic = 0x00003042;
    public static final int bindButton = 0x00003043;
    public static final int bindConfirm = 0x00003044;
    public static final int bindphone_btn = 0x00003045;
    public static final int bitmap_height = 0x00003046;
    public static final int bitmap_width = 0x00003047;
    public static final int blacklight_bottombar = 0x00003048;
    public static final int blacklight_bottombar_buy_view = 0x00003049;
    public static final int blacklight_bottombar_cart_view = 0x0000304A;
    public static final int blacklight_bottombar_fav_view = 0x0000304B;
    public static final int blacklight_close = 0x0000304C;
    public static final int blank_header_view = 0x0000304D;
    public static final int blank_margin_bottom = 0x0000304E;
    public static final int blocking = 0x0000304F;
    public static final int blue = 0x00003050;
    public static final int bobo_anchor_coupon_rocket = 0x00003051;
    public static final int bobo_anchor_offer_rank = 0x00003052;
    public static final int bobo_audice_offer_explain = 0x00003053;
    public static final int bobo_audit_state = 0x00003054;
    public static final int bobo_hangup_punish = 0x00003055;
    public static final int bobo_hangup_warm = 0x00003056;
    public static final int bobo_offer_explain_point = 0x00003057;
    public static final int bobo_small_rocket = 0x00003058;
    public static final int body = 0x00003059;
    public static final int bold = 0x0000305A;
    public static final int bold_italic = 0x0000305B;
    /**
     * bonusContainer (0x305C) and bonus_container (0x305D) differ only in naming style but are two
     * separate ids. Using one in place of the other compiles without complaint yet refers to a
     * different value.
     */
    public static final int bonusContainer = 0x0000305C;
    public static final int bonus_container = 0x0000305D;
    public static final int book_now = 0x0000305E;
    public static final int border_content = 0x0000305F;
    public static final int both = 0x00003060;
    public static final int bottom = 0x00003061;
    public static final int bottomLayout = 0x00003062;
    /**
     * bottomLine (0x3063), bottom_line (0x3079) and bottomeline (0x308C) are three separate ids
     * despite their similar spelling. Each must be referenced by its exact name.
     */
    public static final int bottomLine = 0x00003063;
    public static final int bottomTextView = 0x00003064;
    public static final int bottomThinLine = 0x00003065;
    public static final int bottom_bar = 0x00003066;
    public static final int bottom_bar_container = 0x00003067;
    public static final int bottom_blue = 0x00003068;
    public static final int bottom_button_container = 0x00003069;
    public static final int bottom_container = 0x0000306A;
    public static final int bottom_content = 0x0000306B;
    public static final int bottom_cover = 0x0000306C;
    public static final int bottom_cut = 0x0000306D;
    public static final int bottom_decor_line_down = 0x0000306E;
    public static final int bottom_decor_line_up = 0x0000306F;
    public static final int bottom_divider = 0x00003070;
    public static final int bottom_divider_line = 0x00003071;
    public static final int bottom_edit = 0x00003072;
    public static final int bottom_filter = 0x00003073;
    public static final int bottom_fl = 0x00003074;
    public static final int bottom_frame = 0x00003075;
    public static final int bottom_goods = 0x00003076;
    public static final int bottom_image = 0x00003077;
    public static final int bottom_layout = 0x00003078;
    public static final int bottom_line = 0x00003079;
    public static final int bottom_of_viewfinder = 0x0000307A;
    public static final int bottom_offer = 0x0000307B;
    public static final int bottom_offer_box_offer_count = 0x0000307C;
    public static final int bottom_offer_container = 0x0000307D;
    public static final int bottom_orange = 0x0000307E;
    public static final int bottom_play_button = 0x0000307F;
    public static final int bottom_progress = 0x00003080;
    public static final int bottom_progressbar = 0x00003081;
    public static final int bottom_right_linear = 0x00003082;
    public static final int bottom_seek_progress = 0x00003083;
    public static final int bottom_sheet_gridview = 0x00003084;
    public static final int bottom_sheet_title = 0x00003085;
    public static final int bottom_sheet_title_image = 0x00003086;
    public static final int bottom_sticker = 0x00003087;
    public static final int bottom_view = 0x00003088;
    public static final int bottombar = 0x00003089;
    public static final int bottombar_layout = 0x0000308A;
    public static final int bottombar_seckill = 0x0000308B;
    public static final int bottomeline = 0x0000308C;
    public static final int bounce = 0x0000308D;
    public static final int box_model = 0x0000308E;
    public static final int box_offer_bg = 0x0000308F;
    public static final int brand_b_bg = 0x00003090;
    public static final int brand_back = 0x00003091;
    public static final int brand_enter_shop = 0x00003092;
    public static final int brand_f_bg = 0x00003093;
    public static final int brand_floating_icon = 0x00003094;
    public static final int brand_floating_root = 0x00003095;
    public static final int brand_icon = 0x00003096;
    public static final int brand_title = 0x00003097;
    public static final int brand_title_bar = 0x00003098;
    public static final int brand_title_bar_root = 0x00003099;
    public static final int brighten_layout = 0x0000309A;
    public static final int brightness_progressbar = 0x0000309B;
    public static final int browser_fragment_layout = 0x0000309C;
    public static final int browser_layout = 0x0000309D;
    public static final int browser_menu_custom = 0x0000309E;
    public static final int browser_menu_desktop = 0x0000309F;
    public static final int browser_menu_favor = 0x000030A0;
    public static final int browser_menu_order_detail = 0x000030A1;
    public static final int browser_menu_refresh = 0x000030A2;
    public static final int browser_menu_right_item = 0x000030A3;
    public static final int browser_menu_second_right_item = 0x000030A4;
    public static final int browser_menu_share = 0x000030A5;
    public static final int bs_list_image = 0x000030A6;
    public static final int bs_list_title = 0x000030A7;
    public static final int bs_main = 0x000030A8;
    public static final int bs_more = 0x000030A9;
    public static final int bt_back_top = 0x000030AA;
    public static final int bt_bobo_ask = 0x000030AB;
    public static final int bt_bobo_close = 0x000030AC;
    public static final int bt_bobo_explain = 0x000030AD;
    /**
     * bt_close (0x30AE), btnClose (0x30C0), btn_close (0x30E6) and blacklight_close (0x304C) are
     * all distinct values. Only the exact field name selects a given one.
     */
    public static final int bt_close = 0x000030AE;
    public static final int bt_confirm = 0x000030AF;
    public static final int bt_coupons = 0x000030B0;
    public static final int bt_cut_video = 0x000030B1;
    public static final int bt_lottery = 0x000030B2;
    public static final int bt_more = 0x000030B3;
    public static final int bt_share = 0x000030B4;
    public static final int bt_start = 0x000030B5;
    /**
     * btn1, btn2 and btn3 are 0x30B6, 0x30B7 and 0x30B8, while btn_01 through btn_03 are 0x30CC to
     * 0x30CE. The two series are unrelated sets of ids even though their names suggest matching
     * positions.
     */
    public static final int btn1 = 0x000030B6;
    public static final int btn2 = 0x000030B7;
    public static final int btn3 = 0x000030B8;
    public static final int btnActionBarBack = 0x000030B9;
    public static final int btnActionBarMore = 0x000030BA;
    public static final int btnBack = 0x000030BB;
    public static final int btnBonus = 0x000030BC;
    public static final int btnBonusGiftIcon = 0x000030BD;
    public static final int btnBonusRed = 0x000030BE;
    public static final int btnCancel = 0x000030BF;
    public static final int btnClose = 0x000030C0;
    public static final int btnCloseArea = 0x000030C1;
    public static final int btnContainer = 0x000030C2;
    public static final int btnGoTop = 0x000030C3;
    public static final int btnHome = 0x000030C4;
    public static final int btnHomeBg = 0x000030C5;
    public static final int btnMore = 0x000030C6;
    public static final int btnSave = 0x000030C7;
    public static final int btnSendGift = 0x000030C8;
    public static final int btnSettings = 0x000030C9;
    public static final int btnSubmit = 0x000030CA;
    public static final int btnSure = 0x000030CB;
    public static final int btn_01 = 0x000030CC;
    public static final int btn_02 = 0x000030CD;
    public static final int btn_03 = 0x000030CE;
    public static final int btn_action = 0x000030CF;
    public static final int btn_action_sheet_action = 0x000030D0;
    public static final int btn_action_sheet_cancel = 0x000030D1;
    public static final int btn_add_account = 0x000030D2;
    public static final int btn_add_card = 0x000030D3;
    public static final int btn_add_recommend_card = 0x000030D4;
    public static final int btn_album = 0x000030D5;
    public static final int btn_alipay = 0x000030D6;
    public static final int btn_back = 0x000030D7;
    public static final int btn_back_send = 0x000030D8;
    public static final int btn_back_to_live = 0x000030D9;
    public static final int btn_bu_popup = 0x000030DA;
    public static final int btn_cancel = 0x000030DB;
    public static final int btn_cancel_normal = 0x000030DC;
    public static final int btn_capture = 0x000030DD;
    public static final int btn_category_send = 0x000030DE;
    public static final int btn_change_area_confirm = 0x000030DF;
    public static final int btn_change_country_confirm = 0x000030E0;
    public static final int btn_changename = 0x000030E1;
    public static final int btn_clear = 0x000030E2;
    public static final int btn_click_attention = 0x000030E3;
    public static final int btn_click_close = 0x000030E4;
    public static final int btn_click_share = 0x000030E5;
    /**
     * btn_close and btn_click_close are separate fields with separate numbers (0x30E6 and 0x30E4).
     * Picking one in place of the other does not cause a compile error.
     */
    public static final int btn_close = 0x000030E6;
    public static final int btn_close_net_diagnosis_page = 0x000030E7;
    public static final int btn_close_qr_code = 0x000030E8;
    public static final int btn_commit = 0x000030E9;
    public static final int btn_complete = 0x000030EA;
    public static final int btn_confirm_map_name = 0x000030EB;
    public static final int btn_continue = 0x000030EC;
    public static final int btn_copy = 0x000030ED;
    public static final int btn_cur_panel = 0x000030EE;
    public static final int btn_customed_indicator_extra = 0x000030EF;
    public static final int btn_delete = 0x000030F0;
    public static final int btn_disconnect = 0x000030F1;
    public static final int btn_easy_login = 0x000030F2;
    public static final int btn_edit_apply = 0x000030F3;
    public static final int btn_edit_cancel = 0x000030F4;
    public static final int btn_edit_font_default = 0x000030F5;
    public static final int btn_edit_font_monospace = 0x000030F6;
    public static final int btn_edition_confirm = 0x000030F7;
    public static final int btn_eraser = 0x000030F8;
    public static final int btn_exit = 0x000030F9;
    public static final int btn_exp_parse = 0x000030FA;
    public static final int btn_fast = 0x000030FB;
    public static final int btn_fastest = 0x000030FC;
    public static final int btn_go_back = 0x000030FD;
    public static final int btn_guess_delete = 0x000030FE;
    /**
     * The numbered series btn_guess_reason1 through btn_guess_reason4 runs 0x30FF, 0x3100, 0x3101,
     * 0x3102. The digit in the name is not the offset from any base value, so do not compute one
     * id from another by adding to it.
     */
    public static final int btn_guess_reason1 = 0x000030FF;
    public static final int btn_guess_reason2 = 0x00003100;
    public static final int btn_guess_reason3 = 0x00003101;
    public static final int btn_guess_reason4 = 0x00003102;
    public static final int btn_guess_reason_title = 0x00003103;
    public static final int btn_guess_similar = 0x00003104;
    public static final int btn_h5 = 0x00003105;
    public static final int btn_h5_switch = 0x00003106;
    public static final int btn_history_panel = 0x00003107;
    public static final int btn_layout = 0x00003108;
    public static final int btn_led = 0x00003109;
    public static final int btn_list = 0x0000310A;
    public static final int btn_meeting = 0x0000310B;
    public static final int btn_myinfo_cancel = 0x0000310C;
    public static final int btn_myinfo_sure = 0x0000310D;
    public static final int btn_native = 0x0000310E;
    public static final int btn_normal = 0x0000310F;
    public static final int btn_offer_save = 0x00003110;
    public static final int btn_offer_share = 0x00003111;
    public static final int btn_origin_config = 0x00003112;
    public static final int btn_paint = 0x00003113;
    public static final int btn_panel_js_log = 0x00003114;
    public static final int btn_panel_native_layout = 0x00003115;
    public static final int btn_panel_native_log = 0x00003116;
    public static final int btn_panel_virtual_dom = 0x00003117;
    public static final int btn_popview = 0x00003118;
    public static final int btn_popview_2 = 0x00003119;
    public static final int btn_preview = 0x0000311A;
    public static final int btn_preview_back = 0x0000311B;
    public static final int btn_preview_done = 0x0000311C;
    public static final int btn_print_log = 0x0000311D;
    public static final int btn_record = 0x0000311E;
    public static final int btn_record_animated = 0x0000311F;
    public static final int btn_record_bg = 0x00003120;
    public static final int btn_red_dot = 0x00003121;
    public static final int btn_remove_item = 0x00003122;
    public static final int btn_reset = 0x00003123;
    public static final int btn_retry = 0x00003124;
    public static final int btn_save_preview = 0x00003125;
    public static final int btn_save_qr_code = 0x00003126;
    public static final int btn_search = 0x00003127;
    public static final int btn_select = 0x00003128;
    public static final int btn_send = 0x00003129;
    public static final int btn_setting_page_logout = 0x0000312A;
    public static final int btn_size = 0x0000312B;
    public static final int btn_skucard_closecard = 0x0000312C;
    public static final int btn_slow = 0x0000312D;
    public static final int btn_slowest = 0x0000312E;
    public static final int btn_sortbar_filter_text = 0x0000312F;
    public static final int btn_sql = 0x00003130;
    public static final int btn_ssl_switch = 0x00003131;
    public static final int btn_start_live = 0x00003132;
    public static final int btn_submit = 0x00003133;
    public static final int btn_tab_pop_more = 0x00003134;
    public static final int btn_taobao = 0x00003135;
    public static final int btn_taopai_share_confirm_cover = 0x00003136;
    public static final int btn_taopai_share_confirm_tags = 0x00003137;
    public static final int btn_taopai_share_result_confirm_share_result = 0x00003138;
    public static final int btn_taosku_banner_navi_text = 0x00003139;
    public static final int btn_test_click = 0x0000313A;
    public static final int btn_text = 0x0000313B;
    public static final int btn_to_coupon = 0x0000313C;
    public static final int btn_toggle_flash = 0x0000313D;
    public static final int btn_trans = 0x0000313E;
    public static final int btn_unread_msg = 0x0000313F;
    public static final int btn_upload = 0x00003140;
    public static final int btn_wordnum = 0x00003141;
    public static final int btn_yxg_close = 0x00003142;
    public static final int btn_yxg_start = 0x00003143;
    public static final int business_icon = 0x00003144;
    public static final int business_info = 0x00003145;
    public static final int business_module = 0x00003146;
    public static final int business_switch = 0x00003147;
    public static final int business_text = 0x00003148;
    public static final int button = 0x00003149;
    public static final int button1 = 0x0000314A;
    public static final int button2 = 0x0000314B;
    public static final int button3 = 0x0000314C;
    public static final int buttonOk = 0x0000314D;
    public static final int buttonPanel = 0x0000314E;
    /**
     * button_0 through button_3 are 0x314F to 0x3152, and button1 through button3 are 0x314A to
     * 0x314C. Only the exact name picks a value, so button_1 and button1 are not interchangeable.
     */
    public static final int button_0 = 0x0000314F;
    public static final int button_1 = 0x00003150;
    public static final int button_2 = 0x00003151;
    public static final int button_3 = 0x00003152;
    public static final int button_accept = 0x00003153;
    public static final int button_base_service = 0x00003154;
    public static final int button_camera = 0x00003155;
    public static final int button_cancel = 0x00003156;
    public static final int button_contacts_done = 0x00003157;
    public static final int button_contacts_submit = 0x00003158;
    public static final int button_container = 0x00003159;
    public static final int button_divider = 0x0000315A;
    public static final int button_event = 0x0000315B;
    public static final int button_exit = 0x0000315C;
    public static final int button_gallery = 0x0000315D;
    public static final int button_hurdle_config = 0x0000315E;
    public static final int button_layout = 0x0000315F;
    public static final int button_left = 0x00003160;
    public static final int button_ll = 0x00003161;
    public static final int button_log = 0x00003162;
    public static final int button_mock = 0x00003163;
    public static final int button_mock_label = 0x00003164;
    public static final int button_mock_name = 0x00003165;
    public static final int button_other_setting = 0x00003166;
    public static final int button_overflow = 0x00003167;
    public static final int button_panel = 0x00003168;
    public static final int button_play_pause_toggle = 0x00003169;
    public static final int button_refresh = 0x0000316A;
    public static final int button_right = 0x0000316B;
    public static final int button_round = 0x0000316C;
    public static final int button_save_setting = 0x0000316D;
    public static final int button_start_connect = 0x0000316E;
    public static final int button_start_record = 0x0000316F;
    public static final int button_stop_connect = 0x00003170;
    public static final int button_stop_record = 0x00003171;
    public static final int button_title_back = 0x00003172;
    public static final int buttons = 0x00003173;
    public static final int buttons_panel = 0x00003174;
    public static final int buy = 0x00003175;
    public static final int buyButton = 0x00003176;
    public static final int buy_now = 0x00003177;
    public static final int buy_with = 0x00003178;
    public static final int buy_with_google = 0x00003179;
    public static final int bvp_layout_indicator = 0x0000317A;
    /**
     * From calendarView on, names starting with "c" follow the same ASCII ordering. For example,
     * cardView (0x318F) sorts ahead of card_announcement_pic (0x3190), because uppercase V comes
     * before the underscore.
     */
    public static final int calendarView = 0x0000317B;
    public static final int camera = 0x0000317C;
    public static final int camera_beauty = 0x0000317D;
    public static final int camera_container = 0x0000317E;
    public static final int camera_fragment = 0x0000317F;
    public static final int camera_or_gallery = 0x00003180;
    public static final int camera_overlay = 0x00003181;
    public static final int camera_preview = 0x00003182;
    public static final int camera_switch = 0x00003183;
    public static final int camera_toolbar = 0x00003184;
    public static final int camera_view = 0x00003185;
    public static final int cancel = 0x00003186;
    public static final int cancel_action = 0x00003187;
    public static final int cancel_button = 0x00003188;
    public static final int cancel_imageview = 0x00003189;
    public static final int cancel_layout = 0x0000318A;
    public static final int cancel_text = 0x0000318B;
    public static final int cancel_tv = 0x0000318C;
    public static final int cancle_weixin = 0x0000318D;
    public static final int canvas_level_id = 0x0000318E;
    public static final int cardView = 0x0000318F;
    public static final int card_announcement_pic = 0x00003190;
    public static final int card_box = 0x00003191;
    public static final int card_center_title_group = 0x00003192;
    public static final int card_center_title_icon = 0x00003193;
    public static final int card_center_title_name = 0x00003194;
    public static final int card_default_big_pic = 0x00003195;
    public static final int card_detail = 0x00003196;
    public static final int card_display_img = 0x00003197;
    public static final int card_edit_list_item_delete = 0x00003198;
    public static final int card_edit_list_item_delete_txt = 0x00003199;
    public static final int card_edit_list_item_drag = 0x0000319A;
    public static final int card_edit_list_item_icon = 0x0000319B;
    public static final int card_edit_list_item_title = 0x0000319C;
    public static final int card_header = 0x0000319D;
    public static final int card_header_subtitle = 0x0000319E;
    public static final int card_header_title = 0x0000319F;
    public static final int card_left_title_icon = 0x000031A0;
    public static final int card_more_icon = 0x000031A1;
    public static final int card_recommend_desc = 0x000031A2;
    public static final int card_recommend_icon = 0x000031A3;
    public static final int card_recommend_title = 0x000031A4;
    public static final int card_space_view = 0x000031A5;
    public static final int card_subtitle_name = 0x000031A6;
    public static final int card_title = 0x000031A7;
    public static final int card_title_name = 0x000031A8;
    public static final int card_title_view = 0x000031A9;
    public static final int card_view = 0x000031AA;
    public static final int card_view_content_iv = 0x000031AB;
    public static final int carryVelocity = 0x000031AC;
    public static final int cart = 0x000031AD;
    public static final int cartandbuy = 0x000031AE;
    public static final int cast_button_type_closed_caption = 0x000031AF;
    public static final int cast_button_type_custom = 0x000031B0;
    public static final int cast_button_type_empty = 0x000031B1;
    public static final int cast_button_type_forward_30_seconds = 0x000031B2;
    public static final int cast_button_type_mute_toggle = 0x000031B3;
    public static final int cast_button_type_play_pause_toggle = 0x000031B4;
    public static final int cast_button_type_rewind_30_seconds = 0x000031B5;
    public static final int cast_button_type_skip_next = 0x000031B6;
    public static final int cast_button_type_skip_previous = 0x000031B7;
    public static final int cast_featurehighlight_help_text_body_view = 0x000031B8;
    public static final int cast_featurehighlight_help_text_header_view = 0x000031B9;
    public static final int cast_featurehighlight_view = 0x000031BA;
    public static final int cast_notification_id = 0x000031BB;
    public static final int cat_text = 0x000031BC;
    public static final int catalog_list = 0x000031BD;
    public static final int catalog_name = 0x000031BE;
    public static final int category_apps_bottom_blank = 0x000031BF;
    public static final int category_button = 0x000031C0;
    public static final int category_select_container = 0x000031C1;
    public static final int category_text_bar = 0x000031C2;
    public static final int category_text_bar_wrapper = 0x000031C3;
    public static final int cb_allow_exception_notification = 0x000031C4;
    public static final int cb_js_exception = 0x000031C5;
    public static final int cell_show_text = 0x000031C6;
    /**
     * center (0x31C7), centerBottom (0x31C8) and center_horizontal (0x31CF) are separate
     * constants. Their shared prefix carries no meaning in the values, which are fixed only by
     * sort position.
     */
    public static final int center = 0x000031C7;
    public static final int centerBottom = 0x000031C8;
    public static final int centerCrop = 0x000031C9;
    public static final int centerInside = 0x000031CA;
    public static final int centerTop = 0x000031CB;
    public static final int center_actor = 0x000031CC;
    public static final int center_describe_icon = 0x000031CD;
    public static final int center_dot = 0x000031CE;
    public static final int center_horizontal = 0x000031CF;
    public static final int center_left_panel = 0x000031D0;
    public static final int center_panel = 0x000031D1;
    public static final int center_play = 0x000031D2;
    public static final int center_right_panel = 0x000031D3;
    public static final int center_text = 0x000031D4;
    public static final int center_vertical = 0x000031D5;
    public static final int centerbaselayout = 0x000031D6;
    public static final int chain = 0x000031D7;
    public static final int chains = 0x000031D8;
    public static final int change_country_layout = 0x000031D9;
    public static final int change_pwd_btn = 0x000031DA;
    public static final int change_with_attribute = 0x000031DB;
    public static final int channel_recyclerview = 0x000031DC;
    public static final int chargecenter_alitelecom_textview_button = 0x000031DD;
    public static final int chargecenter_alitelecom_textview_info = 0x000031DE;
    public static final int chargecenter_alitelecom_textview_input = 0x000031DF;
    public static final int chart = 0x000031E0;
    public static final int chat = 0x000031E1;
    public static final int chat_lay = 0x000031E2;
    public static final int chatting_biaoqing_btn = 0x000031E3;
    public static final int chatting_more_btn = 0x000031E4;
    public static final int checkCodeGetContainer = 0x000031E5;
    public static final int checkCodeGetter = 0x000031E6;
    public static final int checkCodeImg = 0x000031E7;
    public static final int checkCodeInputBox = 0x000031E8;
    public static final int checkCodeSendButton = 0x000031E9;
    public static final int checkCodeSendInputBox = 0x000031EA;
    public static final int checkCodeTips = 0x000031EB;
    public static final int check_auto_jump = 0x000031EC;
    public static final int check_box = 0x000031ED;
    public static final int check_code_input = 0x000031EE;
    public static final int check_code_resend = 0x000031EF;
    public static final int check_code_splitter = 0x000031F0;
    public static final int check_cropper = 0x000031F1;
    public static final int check_fliter = 0x000031F2;
    public static final int check_fullend_record = 0x000031F3;
    public static final int check_fullend_replay = 0x000031F4;
    public static final int check_graffiti = 0x000031F5;
    public static final int check_icon = 0x000031F6;
    public static final int check_mosaic = 0x000031F7;
    public static final int check_pose = 0x000031F8;
    public static final int check_server = 0x000031F9;
    public static final int check_settings_WIFI_auto_video = 0x000031FA;
    public static final int check_settings_assistant = 0x000031FB;
    public static final int check_settings_home_page_shake = 0x000031FC;
    public static final int check_settings_location_service = 0x000031FD;
    public static final int check_settings_ocr = 0x000031FE;
    public static final int check_settings_tao_password_cut = 0x000031FF;
    public static final int check_sticker = 0x00003200;
    public static final int check_strict = 0x00003201;
    public static final int check_write = 0x00003202;
    public static final int checkbox = 0x00003203;
    public static final int checked = 0x00003204;
    public static final int checklayout = 0x00003205;
    public static final int checkmark = 0x00003206;
    public static final int childList = 0x00003207;
    public static final int childrenContainer = 0x00003208;
    public static final int chip = 0x00003209;
    /**
     * chip, chip1, chip2, chip3 and chip_group hold 0x3209 through 0x320D in that order.
     * chip_group sorts last because the underscore comes after the digits in ASCII.
     */
    public static final int chip1 = 0x0000320A;
    public static final int chip2 = 0x0000320B;
    public static final int chip3 = 0x0000320C;
    /**
     * This is the highest value in the class. A name that sorts after chip_group would take
     * 0x0000320E (12814), keeping the sequence free of gaps.
     */
    public static final int chip_group = 0x0000320D;
  }
}
