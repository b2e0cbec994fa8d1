package com.alibaba.wireless.anchor;

/**
 * Holds only constants. It is final, its one member is the nested class, and every field is
 * static, so there is nothing to extend and no reason to create an instance.
 */
public final class R2 {

	/**
	 * Names are grouped by the owner prefix before the first attribute part, and groups and names
	 * within a group run in ASCII order, with uppercase before lowercase. This is why CoTitleBar
	 * sorts before CollapsingAppBarLayout. Values rise by one along that order, with a single jump
	 * further down.
	 */
	public static final class styleable {
		/**
		 * Each constant is a static final int with a literal initializer, which makes it a
		 * compile-time constant. It can appear in annotation arguments and switch case labels. The
		 * compiler also copies the number into every class that uses it, so a changed value here
		 * has no effect on already compiled users until they are rebuilt.
		 */
		public static final int CoMenuSwitchView_setting_item_bottom_line_right_margin=39395;
		public static final int CoMenuSwitchView_setting_item_height=39396;
		public static final int CoMenuSwitchView_setting_item_need_bottom_line=39397;
		public static final int CoMenuSwitchView_setting_item_need_bottom_line_left_margin=39398;
		public static final int CoMenuSwitchView_setting_item_need_bottom_line_right_margin=39399;
		public static final int CoMenuSwitchView_setting_item_need_top_line=39400;
		public static final int CoMenuSwitchView_setting_item_need_top_line_left_margin=39401;
		public static final int CoMenuSwitchView_setting_item_need_top_line_right_margin=39402;
		public static final int CoMenuSwitchView_setting_item_padding_bottom=39403;
		public static final int CoMenuSwitchView_setting_item_padding_left=39404;
		public static final int CoMenuSwitchView_setting_item_padding_right=39405;
		public static final int CoMenuSwitchView_setting_item_padding_top=39406;
		public static final int CoMenuSwitchView_setting_item_switch_drawable=39407;
		public static final int CoMenuSwitchView_setting_item_switch_height=39408;
		public static final int CoMenuSwitchView_setting_item_switch_width=39409;
		public static final int CoMenuSwitchView_setting_item_text=39410;
		public static final int CoMenuSwitchView_setting_item_text_color=39411;
		public static final int CoMenuSwitchView_setting_item_text_size=39412;
		public static final int CoMenuSwitchView_setting_item_title_text=39413;
		public static final int CoMenuSwitchView_setting_item_title_text_color=39414;
		public static final int CoMenuSwitchView_setting_item_title_text_margin_bottom=39415;
		public static final int CoMenuSwitchView_setting_item_title_text_margin_left=39416;
		public static final int CoMenuSwitchView_setting_item_title_text_margin_right=39417;
		public static final int CoMenuSwitchView_setting_item_title_text_margin_top=39418;
		public static final int CoMenuSwitchView_setting_item_title_text_size=39419;
		public static final int CoMenuSwitchView_setting_item_top_line_color=39420;
		public static final int CoMenuSwitchView_setting_item_top_line_height=39421;
		public static final int CoMenuSwitchView_setting_item_top_line_left_margin=39422;
		public static final int CoMenuSwitchView_setting_item_top_line_right_margin=39423;

		/**
		 * CoPageContainer repeats seven attribute names that CoTitleBar also has, such as
		 * title_text, back_action and use_immersive_padding. Each copy has its own value, so a
		 * CoTitleBar constant cannot stand in for the CoPageContainer one of the same suffix.
		 */
		public static final int CoPageContainer_action_text_color=39424;
		public static final int CoPageContainer_back_action=39425;
		public static final int CoPageContainer_back_action_drawable=39426;
		public static final int CoPageContainer_progress_drawable=39427;
		public static final int CoPageContainer_progress_height=39428;
		public static final int CoPageContainer_qui_divider_color=39429;
		public static final int CoPageContainer_title_background=39430;
		public static final int CoPageContainer_title_text=39431;
		public static final int CoPageContainer_title_text_color=39432;
		public static final int CoPageContainer_use_immersive_padding=39433;

		public static final int CoPullToRefreshView_enable_footer_refresh=39434;
		public static final int CoPullToRefreshView_footer_refresh_drawable=39435;
		public static final int CoPullToRefreshView_footer_refresh_height=39436;
		public static final int CoPullToRefreshView_footer_result_bg_color=39437;
		public static final int CoPullToRefreshView_footer_result_duration=39438;
		public static final int CoPullToRefreshView_footer_result_height=39439;
		public static final int CoPullToRefreshView_header_refresh_drawable=39440;
		public static final int CoPullToRefreshView_header_refresh_height=39441;
		public static final int CoPullToRefreshView_header_result_bg_color=39442;
		public static final int CoPullToRefreshView_header_result_duration=39443;
		public static final int CoPullToRefreshView_header_result_height=39444;
		public static final int CoPullToRefreshView_header_result_text_color=39445;
		public static final int CoPullToRefreshView_header_result_text_size=39446;
		public static final int CoPullToRefreshView_result_text_color=39447;
		public static final int CoPullToRefreshView_result_text_size=39448;

		public static final int CoRightAction_right_action_background=39449;
		public static final int CoRightAction_right_action_height=39450;
		public static final int CoRightAction_right_action_is_margin_left_right=39451;
		public static final int CoRightAction_right_action_padding_left=39452;
		public static final int CoRightAction_right_action_padding_right=39453;
		public static final int CoStatusLayout_image_error=39454;
		public static final int CoStatusLayout_image_noData=39455;
		public static final int CoStatusLayout_image_noNetwork=39456;
		public static final int CoStatusLayout_image_oldVersion=39457;
		public static final int CoStatusLayout_tips_error=39458;
		public static final int CoStatusLayout_tips_noData=39459;
		public static final int CoStatusLayout_tips_noNetwork=39460;
		public static final int CoStatusLayout_tips_oldVersion=39461;

		public static final int CoTitleBar_action_text_color=39462;
		public static final int CoTitleBar_back_action=39463;
		public static final int CoTitleBar_back_action_drawable=39464;
		public static final int CoTitleBar_qui_divider_color=39465;
		public static final int CoTitleBar_title_text=39466;
		public static final int CoTitleBar_title_text_color=39467;
		public static final int CoTitleBar_use_immersive_padding=39468;

		/**
		 * These use the same collapseMode and collapseParallaxMultiplier suffixes as
		 * CollapsingToolbarLayout_Layout below, but with different numbers. Each prefix keeps its
		 * own value, and the two cannot be swapped for each other.
		 */
		public static final int CollapsingAppBarLayout_LayoutParams_layout_collapseMode=39469;
		public static final int CollapsingAppBarLayout_LayoutParams_layout_collapseParallaxMultiplier=39470;

		public static final int CollapsingToolbarLayout_collapsedTitleGravity=39471;
		public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance=39472;
		public static final int CollapsingToolbarLayout_contentScrim=39473;
		public static final int CollapsingToolbarLayout_expandedTitleGravity=39474;
		public static final int CollapsingToolbarLayout_expandedTitleMargin=39475;
		public static final int CollapsingToolbarLayout_expandedTitleMarginBottom=39476;
		public static final int CollapsingToolbarLayout_expandedTitleMarginEnd=39477;
		public static final int CollapsingToolbarLayout_expandedTitleMarginStart=39478;
		public static final int CollapsingToolbarLayout_expandedTitleMarginTop=39479;
		public static final int CollapsingToolbarLayout_expandedTitleTextAppearance=39480;
		public static final int CollapsingToolbarLayout_maxLines=39481;
		public static final int CollapsingToolbarLayout_scrimAnimationDuration=39482;
		public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger=39483;
		public static final int CollapsingToolbarLayout_statusBarScrim=39484;
		public static final int CollapsingToolbarLayout_title=39485;
		public static final int CollapsingToolbarLayout_titleEnabled=39486;
		public static final int CollapsingToolbarLayout_toolbarId=39487;

		/**
		 * Values here continue from 39487 at 39488. The longer owner name
		 * CollapsingToolbarLayout_Layout follows the shorter CollapsingToolbarLayout as a separate
		 * group, not mixed into its attribute names.
		 */
		public static final int CollapsingToolbarLayout_Layout_layout_collapseMode=39488;
		public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier=39489;

		/**
		 * alpha and android_alpha are separate entries with consecutive values. A name with the
		 * android_ part is distinct from the same name without it, and each must be looked up by
		 * its exact constant.
		 */
		public static final int ColorStateListItem_alpha=39490;
		public static final int ColorStateListItem_android_alpha=39491;
		public static final int ColorStateListItem_android_color=39492;

		public static final int ColorView_fill_color=39493;
		public static final int ColorView_fill_outline=39494;
		public static final int ColorView_fill_radius=39495;
		public static final int ColorView_ring_color=39496;
		public static final int ColorView_ring_radius=39497;

		public static final int CompatTextView_textAllCaps=39498;

		public static final int CompoundButton_android_button=39499;
		public static final int CompoundButton_buttonCompat=39500;
		public static final int CompoundButton_buttonTint=39501;
		public static final int CompoundButton_buttonTintMode=39502;

		/**
		 * The numbering jumps here from 39502 to 39627, but the ascending order still holds. No
		 * two names in this class share a value. Keep it that way: a switch that lists two
		 * constants with the same value fails to compile with a duplicate case label.
		 */
		public static final int ConstraintLayout_Layout_android_elevation=39627;

		/**
		 * From here to the end of the group, android_ names come first, then the rest in ASCII
		 * order. constraintSet sorts before constraint_referenced_ids because uppercase S comes
		 * before the underscore.
		 */
		public static final int ConstraintLayout_Layout_android_layout_height=39628;
		public static final int ConstraintLayout_Layout_android_layout_margin=39629;
		public static final int ConstraintLayout_Layout_android_layout_marginBottom=39630;
		public static final int ConstraintLayout_Layout_android_layout_marginEnd=39631;
		public static final int ConstraintLayout_Layout_android_layout_marginHorizontal=39632;
		public static final int ConstraintLayout_Layout_android_layout_marginLeft=39633;
		public static final int ConstraintLayout_Layout_android_layout_marginRight=39634;
		public static final int ConstraintLayout_Layout_android_layout_marginStart=39635;
		public static final int ConstraintLayout_Layout_android_layout_marginTop=39636;
		public static final int ConstraintLayout_Layout_android_layout_marginVertical=39637;
		public static final int ConstraintLayout_Layout_android_layout_width=39638;
		public static final int ConstraintLayout_Layout_android_maxHeight=39639;
		public static final int ConstraintLayout_Layout_android_maxWidth=39640;
		public static final int ConstraintLayout_Layout_android_minHeight=39641;
		public static final int ConstraintLayout_Layout_android_minWidth=39642;
		public static final int ConstraintLayout_Layout_android_orientation=39643;
		public static final int ConstraintLayout_Layout_android_padding=39644;
		public static final int ConstraintLayout_Layout_android_paddingBottom=39645;
		public static final int ConstraintLayout_Layout_android_paddingEnd=39646;
		public static final int ConstraintLayout_Layout_android_paddingLeft=39647;
		public static final int ConstraintLayout_Layout_android_paddingRight=39648;
		public static final int ConstraintLayout_Layout_android_paddingStart=39649;
		public static final int ConstraintLayout_Layout_android_paddingTop=39650;
		public static final int ConstraintLayout_Layout_android_visibility=39651;
		public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets=39652;
		public static final int ConstraintLayout_Layout_barrierDirection=39653;
		public static final int ConstraintLayout_Layout_barrierMargin=39654;
		public static final int ConstraintLayout_Layout_chainUseRtl=39655;
		public static final int ConstraintLayout_Layout_circularflow_angles=39656;
		public static final int ConstraintLayout_Layout_circularflow_defaultAngle=39657;
		public static final int ConstraintLayout_Layout_circularflow_defaultRadius=39658;
		public static final int ConstraintLayout_Layout_circularflow_radiusInDP=39659;
		public static final int ConstraintLayout_Layout_circularflow_viewCenter=39660;
		public static final int ConstraintLayout_Layout_constraintSet=39661;
		public static final int ConstraintLayout_Layout_constraint_referenced_ids=39662;
		public static final int ConstraintLayout_Layout_constraint_referenced_tags=39663;
		public static final int ConstraintLayout_Layout_flow_firstHorizontalBias=39664;
		public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle=39665;
		public static final int ConstraintLayout_Layout_flow_firstVerticalBias=39666;
		public static final int ConstraintLayout_Layout_flow_firstVerticalStyle=39667;
		public static final int ConstraintLayout_Layout_flow_horizontalAlign=39668;
		public static final int ConstraintLayout_Layout_flow_horizontalBias=39669;
		public static final int ConstraintLayout_Layout_flow_horizontalGap=39670;
		public static final int ConstraintLayout_Layout_flow_horizontalStyle=39671;
		public static final int ConstraintLayout_Layout_flow_lastHorizontalBias=39672;
		public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle=39673;
		public static final int ConstraintLayout_Layout_flow_lastVerticalBias=39674;
		public static final int ConstraintLayout_Layout_flow_lastVerticalStyle=39675;
		public static final int ConstraintLayout_Layout_flow_maxElementsWrap=39676;
		public static final int ConstraintLayout_Layout_flow_verticalAlign=39677;
		public static final int ConstraintLayout_Layout_flow_verticalBias=39678;
		public static final int ConstraintLayout_Layout_flow_verticalGap=39679;
		public static final int ConstraintLayout_Layout_flow_verticalStyle=39680;
		public static final int ConstraintLayout_Layout_flow_wrapMode=39681;
		public static final int ConstraintLayout_Layout_layoutDescription=39682;
		public static final int ConstraintLayout_Layout_layout_constrainedHeight=39683;
		public static final int ConstraintLayout_Layout_layout_constrainedWidth=39684;
		public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator=39685;
		public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf=39686;
		public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBottomOf=39687;
		public static final int ConstraintLayout_Layout_layout_constraintBaseline_toTopOf=39688;
		public static final int ConstraintLayout_Layout_layout_constraintBottom_creator=39689;
		public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf=39690;
		public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf=39691;
		public static final int ConstraintLayout_Layout_layout_constraintCircle=39692;
		public static final int ConstraintLayout_Layout_layout_constraintCircleAngle=39693;
		public static final int ConstraintLayout_Layout_layout_constraintCircleRadius=39694;
		public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio=39695;
		public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf=39696;
		public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf=39697;
		public static final int ConstraintLayout_Layout_layout_constraintGuide_begin=39698;
		public static final int ConstraintLayout_Layout_layout_constraintGuide_end=39699;
		public static final int ConstraintLayout_Layout_layout_constraintGuide_percent=39700;
		public static final int ConstraintLayout_Layout_layout_constraintHeight=39701;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_default=39702;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_max=39703;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_min=39704;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_percent=39705;
		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias=39706;
		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle=39707;
		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight=39708;
		public static final int ConstraintLayout_Layout_layout_constraintLeft_creator=39709;
		public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf=39710;
		public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf=39711;
		public static final int ConstraintLayout_Layout_layout_constraintRight_creator=39712;
		public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf=39713;
		public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf=39714;
		public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf=39715;
		public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf=39716;
		public static final int ConstraintLayout_Layout_layout_constraintTag=39717;
		public static final int ConstraintLayout_Layout_layout_constraintTop_creator=39718;
		public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf=39719;
		public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf=39720;
		public static final int ConstraintLayout_Layout_layout_constraintVertical_bias=39721;
		public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle=39722;
		public static final int ConstraintLayout_Layout_layout_constraintVertical_weight=39723;
		public static final int ConstraintLayout_Layout_layout_constraintWidth=39724;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_default=39725;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_max=39726;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_min=39727;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_percent=39728;
		public static final int ConstraintLayout_Layout_layout_editor_absoluteX=39729;
		public static final int ConstraintLayout_Layout_layout_editor_absoluteY=39730;
		public static final int ConstraintLayout_Layout_layout_goneMarginBaseline=39731;
		public static final int ConstraintLayout_Layout_layout_goneMarginBottom=39732;
		public static final int ConstraintLayout_Layout_layout_goneMarginEnd=39733;
		public static final int ConstraintLayout_Layout_layout_goneMarginLeft=39734;
		public static final int ConstraintLayout_Layout_layout_goneMarginRight=39735;
		public static final int ConstraintLayout_Layout_layout_goneMarginStart=39736;
		public static final int ConstraintLayout_Layout_layout_goneMarginTop=39737;
		public static final int ConstraintLayout_Layout_layout_marginBaseline=39738;
		public static final int ConstraintLayout_Layout_layout_optimizationLevel=39739;
		public static final int ConstraintLayout_Layout_layout_wrapBehaviorInParent=39740;

		/**
		 * The ReactiveGuide group falls between ConstraintLayout_Layout and
		 * ConstraintLayout_placeholder because uppercase R sorts after L and before lowercase p.
		 */
		public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_animateChange=39741;
		public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToAllConstraintSets=39742;
		public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToConstraintSet=39743;
		public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_valueId=39744;

		/**
		 * This group and ConstraintLayout_placeholder_placeholder_emptyVisibility below are
		 * separate fields with separate values, even though their endings match. Renaming or
		 * removing either one breaks every reference to that exact name.
		 */
		public static final int ConstraintLayout_placeholder_content=39745;
		public static final int ConstraintLayout_placeholder_emptyVisibility=39746;

		/**
		 * Kept under its own blank-line group. Its value, 39747, continues directly from 39746
		 * above, so the two groups share one unbroken run of numbers.
		 */
		public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility=39747;

		/**
		 * ConstraintOverride reuses many attribute names from ConstraintLayout_Layout, but every
		 * number differs. A value meant for one owner cannot be read through the other owner's
		 * constant. The run from 39748 to 39816 has no gaps, one number per name.
		 */
		public static final int ConstraintOverride_android_alpha=39748;
		public static final int ConstraintOverride_android_elevation=39749;
		public static final int ConstraintOverride_android_id=39750;
		public static final int ConstraintOverride_android_layout_height=39751;
		public static final int ConstraintOverride_android_layout_marginBottom=39752;
		public static final int ConstraintOverride_android_layout_marginEnd=39753;
		public static final int ConstraintOverride_android_layout_marginLeft=39754;
		public static final int ConstraintOverride_android_layout_marginRight=39755;
		public static final int ConstraintOverride_android_layout_marginStart=39756;
		public static final int ConstraintOverride_android_layout_marginTop=39757;
		public static final int ConstraintOverride_android_layout_width=39758;
		public static final int ConstraintOverride_android_maxHeight=39759;
		public static final int ConstraintOverride_android_maxWidth=39760;
		public static final int ConstraintOverride_android_minHeight=39761;
		public static final int ConstraintOverride_android_minWidth=39762;
		public static final int ConstraintOverride_android_orientation=39763;
		public static final int ConstraintOverride_android_rotation=39764;
		public static final int ConstraintOverride_android_rotationX=39765;
		public static final int ConstraintOverride_android_rotationY=39766;
		public static final int ConstraintOverride_android_scaleX=39767;
		public static final int ConstraintOverride_android_scaleY=39768;
		public static final int ConstraintOverride_android_transformPivotX=39769;
		public static final int ConstraintOverride_android_transformPivotY=39770;
		public static final int ConstraintOverride_android_translationX=39771;
		public static final int ConstraintOverride_android_translationY=39772;
		public static final int ConstraintOverride_android_translationZ=39773;
		public static final int ConstraintOverride_android_visibility=39774;
		public static final int ConstraintOverride_animateCircleAngleTo=39775;
		public static final int ConstraintOverride_animateRelativeTo=39776;
		public static final int ConstraintOverride_barrierAllowsGoneWidgets=39777;
		public static final int ConstraintOverride_barrierDirection=39778;
		public static final int ConstraintOverride_barrierMargin=39779;
		public static final int ConstraintOverride_chainUseRtl=39780;
		public static final int ConstraintOverride_constraint_referenced_ids=39781;
		public static final int ConstraintOverride_drawPath=39782;
		public static final int ConstraintOverride_flow_firstHorizontalBias=39783;
		public static final int ConstraintOverride_flow_firstHorizontalStyle=39784;
		public static final int ConstraintOverride_flow_firstVerticalBias=39785;
		public static final int ConstraintOverride_flow_firstVerticalStyle=39786;
		public static final int ConstraintOverride_flow_horizontalAlign=39787;
		public static final int ConstraintOverride_flow_horizontalBias=39788;
		public static final int ConstraintOverride_flow_horizontalGap=39789;
		public static final int ConstraintOverride_flow_horizontalStyle=39790;
		public static final int ConstraintOverride_flow_lastHorizontalBias=39791;
		public static final int ConstraintOverride_flow_lastHorizontalStyle=39792;
		public static final int ConstraintOverride_flow_lastVerticalBias=39793;
		public static final int ConstraintOverride_flow_lastVerticalStyle=39794;
		public static final int ConstraintOverride_flow_maxElementsWrap=39795;
		public static final int ConstraintOverride_flow_verticalAlign=39796;
		public static final int ConstraintOverride_flow_verticalBias=39797;
		public static final int ConstraintOverride_flow_verticalGap=39798;
		public static final int ConstraintOverride_flow_verticalStyle=39799;
		public static final int ConstraintOverride_flow_wrapMode=39800;
		public static final int ConstraintOverride_layout_constrainedHeight=39801;
		public static final int ConstraintOverride_layout_constrainedWidth=39802;
		public static final int ConstraintOverride_layout_constraintBaseline_creator=39803;
		public static final int ConstraintOverride_layout_constraintBottom_creator=39804;
		public static final int ConstraintOverride_layout_constraintCircleAngle=39805;
		public static final int ConstraintOverride_layout_constraintCircleRadius=39806;
		public static final int ConstraintOverride_layout_constraintDimensionRatio=39807;
		public static final int ConstraintOverride_layout_constraintGuide_begin=39808;
		public static final int ConstraintOverride_layout_constraintGuide_end=39809;
		public static final int ConstraintOverride_layout_constraintGuide_percent=39810;
		public static final int ConstraintOverride_layout_constraintHeight=39811;
		public static final int ConstraintOverride_layout_constraintHeight_default=39812;
		public static final int ConstraintOverride_layout_constraintHeight_max=39813;
		public static final int ConstraintOverride_layout_constraintHeight_min=39814;
		public static final int ConstraintOverride_layout_constraintHeight_percent=39815;

		/**
		 * Sits alone after a blank line but continues the ConstraintOverride numbering at 39816,
		 * right after 39815. It belongs to the same run as the names above it.
		 */
		public static final int ConstraintOverride_layout_constraintHorizontal_bias=39816;
	}
}
