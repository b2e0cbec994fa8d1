package com.alibaba.wireless.anchor;

/**
 * Holds int constants grouped by nested class name. Every field is public static final and set
 * from a literal, so each one is a compile-time constant. A class that reads one gets the number
 * copied into its own compiled code when it is built. Changing a value here does not affect that
 * class until it is recompiled. Being constant expressions, these fields can appear in annotation
 * arguments and switch case labels, where a non-constant field would not compile.
 */
public final class R2 {

    /**
     * Entries run in ascending order of their names, compared by character code. Values start at
     * 0x923b and go up by exactly one per entry with no gaps, ending at 0x9388. Because a value
     * depends only on its position, adding or removing a name in the middle shifts every value
     * after it by one. Two fields with the same name in this class would not compile, so each name
     * maps to exactly one value.
     */
    public static final class style {

        /**
         * First entry and lowest value: 0x923b, which is 37435 in decimal. Each later entry is
         * this value plus its zero-based position. For example, Link_Manager_AppTheme is at
         * position 1 and gets 0x923c.
         */
        public static final int LineSdk_AuthenticationActivity = 0x0000923b;

        public static final int Link_Manager_AppTheme = 0x0000923c;

        public static final int Link_Theme_Transparent = 0x0000923d;

        public static final int ListItem_AccountSettingsItem = 0x0000923e;

        public static final int ListItem_Divider = 0x0000923f;

        public static final int ListItem_ItemLarge = 0x00009240;

        public static final int ListItem_ItemNormal = 0x00009241;

        public static final int ListItem_PubAccountSettingsBottomItem = 0x00009242;

        public static final int ListItem_PubAccountSettingsItem = 0x00009243;

        public static final int ListItem_PubAccountSettingsMiddleItem = 0x00009244;

        public static final int ListItem_PubAccountSettingsTopItem = 0x00009245;

        public static final int ListItem_SectionTitle = 0x00009246;

        public static final int ListItem_SpinnerItemDivider = 0x00009247;

        public static final int ListItem_SpinnerItemLarge = 0x00009248;

        public static final int ListItem_SpinnerItemNormal = 0x00009249;

        public static final int ListItem_TFMenuItem = 0x0000924a;

        /**
         * List_Normal comes after every ListItem_ entry because names are ordered by character
         * code, and '_' (0x5F) sorts after the capital 'I' (0x49). The same rule places
         * LoadingDialog after List_Normal. Keep this ordering when adding a name, or the one-step
         * sequence of values stops matching the order of the names.
         */
        public static final int List_Normal = 0x0000924b;

        public static final int LoadingDialog = 0x0000924c;

        public static final int LoadingDialogStyle = 0x0000924d;

        public static final int LoadingProgressCircle = 0x0000924e;

        public static final int LoginAutoCompleteStyle = 0x0000924f;

        public static final int LoginDialogTheme = 0x00009250;

        public static final int LoginTheme_NoBackgroundAndTitle = 0x00009251;

        public static final int MMDFilterLoadingProgressCircle = 0x00009252;

        public static final int MaterialAlertDialog_MaterialComponents = 0x00009253;

        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 0x00009254;

        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 0x00009255;

        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 0x00009256;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 0x00009257;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 0x00009258;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 0x00009259;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 0x0000925a;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 0x0000925b;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 0x0000925c;

        public static final int ModeDayDPLCountDown = 0x0000925d;

        public static final int ModelPickerDialogTransparent = 0x0000925e;

        public static final int MspAppBaseTheme = 0x0000925f;

        public static final int MspAppTheme = 0x00009260;

        public static final int MyActionBarStyle = 0x00009261;

        public static final int MyDialog = 0x00009262;

        public static final int MyTaobaoGeneralSettingItem = 0x00009263;

        public static final int MyTaobaoGeneralSettingItemSubtitle = 0x00009264;

        public static final int MyTaobaoGeneralSettingItemTitle = 0x00009265;

        public static final int NameDialogTheme = 0x00009266;

        public static final int NativeDetailText = 0x00009267;

        public static final int NewTBPublicMenuPopupMenuAnim = 0x00009268;

        public static final int NoActionBar = 0x00009269;

        public static final int NoActivityAnimation = 0x0000926a;

        public static final int NormalDialogStyle = 0x0000926b;

        public static final int NotificationContent = 0x0000926c;

        public static final int NotificationTitle = 0x0000926d;

        public static final int OfferCommontDPLTabLayout = 0x0000926e;

        public static final int PermissionDialogTheme = 0x0000926f;

        public static final int PhotoPick_footer_bg = 0x00009270;

        public static final int PhotoPick_header_back_src = 0x00009271;

        public static final int PhotoPick_header_bg = 0x00009272;

        public static final int PhotoPick_header_bottom_line = 0x00009273;

        public static final int PhotoPick_header_cancel_color = 0x00009274;

        public static final int PhotoPick_header_text_color = 0x00009275;

        public static final int PickTabLayout = 0x00009276;

        /**
         * Pick_TextAppearance follows PickTabLayout because 'T' sorts before '_'.
         * Pink_Theme_Translucent then follows because "Pin" sorts after "Pic".
         */
        public static final int Pick_TextAppearance = 0x00009277;

        public static final int Pink_Theme_Translucent = 0x00009278;

        public static final int Pissarro_Float_Activity = 0x00009279;

        /**
         * The Platform_ entries run in plain name order: each base name is followed directly by
         * its _Light or _Dialog form, and the V11, V14, V21 and V25 names sort by their digits.
         */
        public static final int Platform_AppCompat = 0x0000927a;

        public static final int Platform_AppCompat_Light = 0x0000927b;

        public static final int Platform_MaterialComponents = 0x0000927c;

        public static final int Platform_MaterialComponents_Dialog = 0x0000927d;

        public static final int Platform_MaterialComponents_Light = 0x0000927e;

        public static final int Platform_MaterialComponents_Light_Dialog = 0x0000927f;

        public static final int Platform_ThemeOverlay_AppCompat = 0x00009280;

        public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x00009281;

        public static final int Platform_ThemeOverlay_AppCompat_Light = 0x00009282;

        public static final int Platform_V11_AppCompat = 0x00009283;

        public static final int Platform_V11_AppCompat_Light = 0x00009284;

        public static final int Platform_V14_AppCompat = 0x00009285;

        public static final int Platform_V14_AppCompat_Light = 0x00009286;

        public static final int Platform_V21_AppCompat = 0x00009287;

        public static final int Platform_V21_AppCompat_Light = 0x00009288;

        public static final int Platform_V25_AppCompat = 0x00009289;

        public static final int Platform_V25_AppCompat_Light = 0x0000928a;

        public static final int Platform_Widget_AppCompat_Spinner = 0x0000928b;

        public static final int PopupAboutAnimation = 0x0000928c;

        public static final int PopupAnimation = 0x0000928d;

        public static final int PopupAnimationFromLeftBottom = 0x0000928e;

        public static final int PopupAnimationFromRightTop = 0x0000928f;

        public static final int PopupBottomMenuStyle = 0x00009290;

        public static final int PopupDialog_Animation = 0x00009291;

        public static final int PopupMenuAnim = 0x00009292;

        public static final int PriceSwitchStyle = 0x00009293;

        public static final int ProgressBarStyle = 0x00009294;

        public static final int ProgressBar_CircleColor = 0x00009295;

        public static final int ProgressBar_CircleDark = 0x00009296;

        public static final int ProgressBar_CircleLight = 0x00009297;

        public static final int ProgressBar_Mini = 0x00009298;

        public static final int ProgressBar_Wave = 0x00009299;

        public static final int ProgressBar_WaveGray = 0x0000929a;

        public static final int ProgressBar_WaveLarge = 0x0000929b;

        public static final int ProgressBar_l_circle = 0x0000929c;

        public static final int ProgressBar_m_circle = 0x0000929d;

        public static final int ProgressDialog = 0x0000929e;

        public static final int PromotionActivityTheme = 0x0000929f;

        public static final int PubAccountMsgAdvanceIcon = 0x000092a0;

        public static final int PubAccountSettingsItemAdvanceIcon = 0x000092a1;

        public static final int PubAccountSettingsItemAdvanceIconSwitchButton = 0x000092a2;

        public static final int PubAccountSettingsItemIcon = 0x000092a3;

        public static final int QUI = 0x000092a4;

        public static final int QUI_Component_TitleBar = 0x000092a5;

        public static final int QUI_Component_TitleBar_Immersive = 0x000092a6;

        public static final int QUI_Component_TitleBar_Light = 0x000092a7;

        public static final int QUI_Component_TitleBar_LightImmersive = 0x000092a8;

        public static final int QUI_Text_Body_1_Light = 0x000092a9;

        public static final int QUI_Text_Body_1_Normal = 0x000092aa;

        public static final int QUI_Text_Caption_1_Dark = 0x000092ab;

        public static final int QUI_Text_Caption_1_Light = 0x000092ac;

        public static final int QUI_Text_Caption_2_Normal = 0x000092ad;

        public static final int QUI_Text_Data_1_Dark = 0x000092ae;

        public static final int QUI_Text_Data_Normal = 0x000092af;

        public static final int QUI_Text_Headline_Normal = 0x000092b0;

        public static final int QUI_Text_Title_1_Dark = 0x000092b1;

        public static final int QUI_Text_Title_2_Normal = 0x000092b2;

        public static final int QUI_Text_Title_3_Normal = 0x000092b3;

        public static final int QUI_Theme_MD_Transparent = 0x000092b4;

        /**
         * Lowercase names sort after all uppercase ones under character-code order. That is why
         * QUI_global_tag_action_style follows QUI_Theme_MD_Transparent and takes the next value,
         * 0x92b5.
         */
        public static final int QUI_global_tag_action_style = 0x000092b5;

        public static final int QUI_global_tag_read_style = 0x000092b6;

        public static final int RadioButton = 0x000092b7;

        public static final int RateSkuDialogWindowAnim = 0x000092b8;

        /**
         * Rate_Default_Image_Foreground follows RateSkuDialogWindowAnim because 'S' sorts before
         * '_'.
         */
        public static final int Rate_Default_Image_Foreground = 0x000092b9;

        public static final int RedDotDPLTabLayout = 0x000092ba;

        public static final int RoundedBgTextView = 0x000092bb;

        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x000092bc;

        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x000092bd;

        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x000092be;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x000092bf;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x000092c0;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x000092c1;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x000092c2;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x000092c3;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x000092c4;

        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x000092c5;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x000092c6;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x000092c7;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x000092c8;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x000092c9;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x000092ca;

        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x000092cb;

        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x000092cc;

        public static final int RushTabLayout = 0x000092cd;

        public static final int SKUSelectDPLTabLayout = 0x000092ce;

        public static final int SKUSelectRedDotDPLTabLayout = 0x000092cf;

        /**
         * SKU_Transparent follows the SKUSelect names because 'S' sorts before '_'. It also comes
         * before ScrollableRedDotDPLTabLayout because the capital 'K' sorts before the lowercase
         * 'c'.
         */
        public static final int SKU_Transparent = 0x000092d0;

        public static final int ScrollableRedDotDPLTabLayout = 0x000092d1;

        public static final int ScrollableTabLayout = 0x000092d2;

        public static final int ScrollableTabLayoutWithIconLeft = 0x000092d3;

        public static final int ScrollableTabLayoutWithIconTop = 0x000092d4;

        public static final int SearchFilterPopupAnimation = 0x000092d5;

        public static final int SearchPopupNoneAnimation = 0x000092d6;

        public static final int SecKillCountDown = 0x000092d7;

        public static final int ServiceListDialog = 0x000092d8;

        public static final int ShapeAppearanceOverlay = 0x000092d9;

        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 0x000092da;

        public static final int ShapeAppearanceOverlay_BottomRightCut = 0x000092db;

        public static final int ShapeAppearanceOverlay_Cut = 0x000092dc;

        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 0x000092dd;

        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 0x000092de;

        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 0x000092df;

        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 0x000092e0;

        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 0x000092e1;

        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x000092e2;

        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 0x000092e3;

        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 0x000092e4;

        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 0x000092e5;

        public static final int ShapeAppearanceOverlay_TopLeftCut = 0x000092e6;

        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 0x000092e7;

        public static final int ShapeAppearance_MaterialComponents = 0x000092e8;

        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 0x000092e9;

        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 0x000092ea;

        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 0x000092eb;

        public static final int ShapeAppearance_MaterialComponents_Test = 0x000092ec;

        public static final int ShapeAppearance_MaterialComponents_Tooltip = 0x000092ed;

        public static final int ShareDialog = 0x000092ee;

        public static final int ShareTBDialog = 0x000092ef;

        public static final int ShopSearchFilterPopupAnimation = 0x000092f0;

        public static final int ShortcutPopupAnimation = 0x000092f1;

        public static final int SsoDialog = 0x000092f2;

        public static final int StyleProgressBarMini = 0x000092f3;

        public static final int Style_TextView = 0x000092f4;

        public static final int Style_enter_top_out_bottom = 0x000092f5;

        public static final int StyledIndicators = 0x000092f6;

        public static final int TBDefaultStyle = 0x000092f7;

        public static final int TBDialog = 0x000092f8;

        public static final int TBDialog1 = 0x000092f9;

        public static final int TBDialog2 = 0x000092fa;

        public static final int TBMD_ActionButton = 0x000092fb;

        public static final int TBMD_ActionButtonStacked = 0x000092fc;

        public static final int TBMD_ActionButton_Text = 0x000092fd;

        public static final int TBMD_CardAnimation = 0x000092fe;

        public static final int TBMD_Dark = 0x000092ff;

        public static final int TBMD_Light = 0x00009300;

        public static final int TBMD_WindowAnimation = 0x00009301;

        public static final int TBPublicMenuPopupList = 0x00009302;

        public static final int TBPublicMenuPopupMenuAnim = 0x00009303;

        public static final int TBSearchFeedIcon = 0x00009304;

        public static final int TBSearchInShopSearchEdit = 0x00009305;

        public static final int TBSubTitle = 0x00009306;

        public static final int TBTitle = 0x00009307;

        public static final int TBUikitDefaultActionView = 0x00009308;

        public static final int TBView_Ratingview = 0x00009309;

        /**
         * TB_AlbumChooser follows TBView_Ratingview because 'V' sorts before '_'. The TF entries
         * come next because 'B' sorts before 'F'.
         */
        public static final int TB_AlbumChooser = 0x0000930a;

        public static final int TB_AlbumPhotoPreview = 0x0000930b;

        public static final int TFMenuItemIcon = 0x0000930c;

        public static final int TFMenuSectionItemIcon = 0x0000930d;

        public static final int TF_ActivityAnimation = 0x0000930e;

        public static final int TF_ActivityTheme = 0x0000930f;

        public static final int TF_Button_Normal = 0x00009310;

        public static final int TF_DetailDefault = 0x00009311;

        public static final int TF_GoodDialog = 0x00009312;

        public static final int TF_ImageView_NOBG = 0x00009313;

        public static final int TF_ImageView_NOBG_WithMargin = 0x00009314;

        public static final int TF_ImageView_clicked_area = 0x00009315;

        public static final int TF_ImageView_more_service = 0x00009316;

        public static final int TF_Mainmenu_Linearlayout = 0x00009317;

        public static final int TF_Mainmenu_Relativelayout = 0x00009318;

        public static final int TF_MenuMainButton = 0x00009319;

        public static final int TF_Separater_Horizontal_ForMenu_PopupWindow = 0x0000931a;

        public static final int TF_Separater_Vertical = 0x0000931b;

        public static final int TF_Separater_Vertical_ForMenu = 0x0000931c;

        public static final int TF_ShopBottomDialog = 0x0000931d;

        public static final int TF_SubMenuButton = 0x0000931e;

        public static final int TF_Submenu_Linearlayout = 0x0000931f;

        public static final int TF_TransparentTheme = 0x00009320;

        public static final int TMText = 0x00009321;

        public static final int TMTextAppearance = 0x00009322;

        public static final int TMText_Title = 0x00009323;

        public static final int TMText_Title_SingleLine = 0x00009324;

        public static final int TRAppTheme = 0x00009325;

        public static final int TRCityPickerStyle = 0x00009326;

        public static final int TRDefaultCityPickerAnimation = 0x00009327;

        public static final int TRDefaultCityPickerTheme = 0x00009328;

        /**
         * TRiverMenuStyle follows the TRDefault names because the capital 'D' sorts before the
         * lowercase 'i'.
         */
        public static final int TRiverMenuStyle = 0x00009329;

        public static final int TaopaiMusicSelectProgress = 0x0000932a;

        public static final int TaoskuPopupAnimation = 0x0000932b;

        public static final int TbBottomDialog = 0x0000932c;

        public static final int TbsearchTabLayout = 0x0000932d;

        public static final int TbsearchTabText = 0x0000932e;

        public static final int TestStyleWithLineHeight = 0x0000932f;

        public static final int TestStyleWithLineHeightAppearance = 0x00009330;

        public static final int TestStyleWithThemeLineHeightAttribute = 0x00009331;

        public static final int TestStyleWithoutLineHeight = 0x00009332;

        public static final int TestThemeWithLineHeight = 0x00009333;

        public static final int TestThemeWithLineHeightDisabled = 0x00009334;

        /**
         * Test_ names follow all TestStyle and TestTheme names because '_' sorts after 'S' and
         * 'T'.
         */
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x00009335;

        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 0x00009336;

        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 0x00009337;

        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 0x00009338;

        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x00009339;

        public static final int Text = 0x0000933a;

        /**
         * TextAppearanceDialogWindowTitle comes before every TextAppearance_ name because 'D'
         * (0x44) sorts before '_' (0x5F). Its value, 0x933b, is one less than
         * TextAppearance_AppCompat.
         */
        public static final int TextAppearanceDialogWindowTitle = 0x0000933b;

        public static final int TextAppearance_AppCompat = 0x0000933c;

        public static final int TextAppearance_AppCompat_Base_CompactMenu_Dialog = 0x0000933d;

        public static final int TextAppearance_AppCompat_Base_SearchResult = 0x0000933e;

        public static final int TextAppearance_AppCompat_Base_SearchResult_Subtitle = 0x0000933f;

        public static final int TextAppearance_AppCompat_Base_SearchResult_Title = 0x00009340;

        public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Large = 0x00009341;

        public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Small = 0x00009342;

        public static final int TextAppearance_AppCompat_Body1 = 0x00009343;

        public static final int TextAppearance_AppCompat_Body2 = 0x00009344;

        public static final int TextAppearance_AppCompat_Button = 0x00009345;

        public static final int TextAppearance_AppCompat_Caption = 0x00009346;

        public static final int TextAppearance_AppCompat_Display1 = 0x00009347;

        public static final int TextAppearance_AppCompat_Display2 = 0x00009348;

        public static final int TextAppearance_AppCompat_Display3 = 0x00009349;

        public static final int TextAppearance_AppCompat_Display4 = 0x0000934a;

        public static final int TextAppearance_AppCompat_Headline = 0x0000934b;

        public static final int TextAppearance_AppCompat_Inverse = 0x0000934c;

        public static final int TextAppearance_AppCompat_Large = 0x0000934d;

        public static final int TextAppearance_AppCompat_Large_Inverse = 0x0000934e;

        public static final int TextAppearance_AppCompat_Light_Base_SearchResult = 0x0000934f;

        public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Subtitle = 0x00009350;

        public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Title = 0x00009351;

        public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Large = 0x00009352;

        public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Small = 0x00009353;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x00009354;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x00009355;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x00009356;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x00009357;

        public static final int TextAppearance_AppCompat_Medium = 0x00009358;

        public static final int TextAppearance_AppCompat_Medium_Inverse = 0x00009359;

        public static final int TextAppearance_AppCompat_Menu = 0x0000935a;

        public static final int TextAppearance_AppCompat_Notification = 0x0000935b;

        public static final int TextAppearance_AppCompat_Notification_Info = 0x0000935c;

        public static final int TextAppearance_AppCompat_Notification_Info_Media = 0x0000935d;

        public static final int TextAppearance_AppCompat_Notification_Line2 = 0x0000935e;

        public static final int TextAppearance_AppCompat_Notification_Line2_Media = 0x0000935f;

        public static final int TextAppearance_AppCompat_Notification_Media = 0x00009360;

        public static final int TextAppearance_AppCompat_Notification_Time = 0x00009361;

        public static final int TextAppearance_AppCompat_Notification_Time_Media = 0x00009362;

        public static final int TextAppearance_AppCompat_Notification_Title = 0x00009363;

        public static final int TextAppearance_AppCompat_Notification_Title_Media = 0x00009364;

        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x00009365;

        public static final int TextAppearance_AppCompat_SearchResult_Title = 0x00009366;

        public static final int TextAppearance_AppCompat_Small = 0x00009367;

        public static final int TextAppearance_AppCompat_Small_Inverse = 0x00009368;

        public static final int TextAppearance_AppCompat_Subhead = 0x00009369;

        public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x0000936a;

        public static final int TextAppearance_AppCompat_Title = 0x0000936b;

        public static final int TextAppearance_AppCompat_Title_Inverse = 0x0000936c;

        public static final int TextAppearance_AppCompat_Tooltip = 0x0000936d;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x0000936e;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x0000936f;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x00009370;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x00009371;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x00009372;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x00009373;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x00009374;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x00009375;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x00009376;

        public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Menu = 0x00009377;

        public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle = 0x00009378;

        public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle_Inverse = 0x00009379;

        public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title = 0x0000937a;

        public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title_Inverse = 0x0000937b;

        public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle = 0x0000937c;

        public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle_Inverse = 0x0000937d;

        public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title = 0x0000937e;

        public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title_Inverse = 0x0000937f;

        public static final int TextAppearance_AppCompat_Widget_Base_DropDownItem = 0x00009380;

        public static final int TextAppearance_AppCompat_Widget_Button = 0x00009381;

        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x00009382;

        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 0x00009383;

        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x00009384;

        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x00009385;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x00009386;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x00009387;

        /**
         * Last entry and highest value: 0x9388, which is 37768 in decimal. The range has 0x9388 -
         * 0x923b = 333 steps, so the class holds 334 entries. Any new entry sorting after this
         * name would take 0x9389.
         */
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x00009388;
    }
}
