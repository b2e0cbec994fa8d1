package com.alibaba.wireless.anchor;

/**
 * Holds int constants only, with no methods or state. Because every field is a compile-time
 * constant, Java copies its value into each class that reads it. Changing a number here therefore
 * only reaches callers after they are recompiled as well.
 */
public final class R2 {

    /**
     * All 518 fields here take distinct values that fill the range 24205 to 24722 with no gaps,
     * since 24722 - 24205 + 1 = 518. Values rise in the string sort order of the field names, not
     * in their numeric order. Any added or renamed field has to keep both rules, or the block
     * stops being one contiguous run.
     */
    public static final class id {

        /**
         * This hinge ties the two groups together. weex_id_4999 takes 24280 and weex_id_5 takes
         * 24281 because "4999" sorts just before "5". weex_id_50 then follows at 24282.
         */
        public static final int weex_id_5 = 24281;
        /**
         * The step from here to weex_id_51 (24293) is 11, not 1. That is because weex_id_500
         * through weex_id_509 (24283 to 24292) sort between "50" and "51". Every two-digit name in
         * this first group is spaced the same way, e.g. 51 = 24293, 52 = 24304, 53 = 24315.
         */
        public static final int weex_id_50 = 24282;
        public static final int weex_id_51 = 24293;
        public static final int weex_id_52 = 24304;
        public static final int weex_id_53 = 24315;
        public static final int weex_id_54 = 24326;
        public static final int weex_id_55 = 24337;
        public static final int weex_id_56 = 24348;
        public static final int weex_id_57 = 24359;
        public static final int weex_id_58 = 24370;
        public static final int weex_id_59 = 24381;
        /**
         * weex_id_6 takes 24392 because it sorts after weex_id_599 (24391) and before weex_id_60
         * (24393). The gap between weex_id_59 (24381) and weex_id_6 is the ten names 590 to 599
         * plus one.
         */
        public static final int weex_id_6 = 24392;
        /**
         * weex_id_60 is 24393, one above weex_id_6. Its own block of ten, weex_id_600 to
         * weex_id_609 (24394 to 24403), comes next in value order.
         */
        public static final int weex_id_60 = 24393;
        public static final int weex_id_61 = 24404;
        public static final int weex_id_62 = 24415;
        public static final int weex_id_63 = 24426;
        public static final int weex_id_64 = 24437;
        public static final int weex_id_65 = 24448;
        public static final int weex_id_66 = 24459;
        public static final int weex_id_67 = 24470;
        public static final int weex_id_68 = 24481;
        public static final int weex_id_69 = 24492;
        /**
         * weex_id_7 (24503) sits between weex_id_699 (24502) and weex_id_70 (24504). This follows
         * the same string-order rule as weex_id_6.
         */
        public static final int weex_id_7 = 24503;
        public static final int weex_id_70 = 24504;
        public static final int weex_id_71 = 24515;
        public static final int weex_id_72 = 24526;
        public static final int weex_id_73 = 24537;
        public static final int weex_id_74 = 24548;
        public static final int weex_id_75 = 24559;
        public static final int weex_id_76 = 24570;
        public static final int weex_id_77 = 24581;
        public static final int weex_id_78 = 24592;
        public static final int weex_id_79 = 24603;
        /**
         * weex_id_8 (24614) sits between weex_id_799 (24613) and weex_id_80 (24615). This follows
         * the same string-order rule as weex_id_6 and weex_id_7.
         */
        public static final int weex_id_8 = 24614;
        public static final int weex_id_80 = 24615;
        public static final int weex_id_81 = 24626;
        public static final int weex_id_82 = 24637;
        public static final int weex_id_83 = 24648;
        public static final int weex_id_84 = 24659;
        public static final int weex_id_85 = 24670;
        public static final int weex_id_86 = 24681;
        public static final int weex_id_87 = 24692;
        public static final int weex_id_88 = 24703;
        /**
         * weex_id_89 (24714) is the last two-digit name. weex_id_890 to weex_id_897 follow at
         * 24715 to 24722, which ends the range.
         */
        public static final int weex_id_89 = 24714;

        /**
         * These are the lowest values in the class, starting at 24205 and rising by one per name
         * in sort order. The four-digit names 4930 to 4999 come before weex_id_5 because "49..."
         * sorts ahead of "5".
         */
        public static final int weex_id_4930 = 24205;
        public static final int weex_id_4931 = 24206;
        public static final int weex_id_4932 = 24207;
        public static final int weex_id_4933 = 24208;
        public static final int weex_id_4934 = 24209;
        public static final int weex_id_4935 = 24210;
        public static final int weex_id_4936 = 24211;
        public static final int weex_id_4937 = 24212;
        public static final int weex_id_4938 = 24213;
        public static final int weex_id_4939 = 24214;
        /**
         * weex_id_494 (24215) is placed between weex_id_4939 (24214) and weex_id_4940 (24216). The
         * string "494" sorts after "4939" and before "4940". This happens the same way for
         * weex_id_495 to weex_id_499 further down.
         */
        public static final int weex_id_494 = 24215;
        public static final int weex_id_4940 = 24216;
        public static final int weex_id_4941 = 24217;
        public static final int weex_id_4942 = 24218;
        public static final int weex_id_4943 = 24219;
        public static final int weex_id_4944 = 24220;
        public static final int weex_id_4945 = 24221;
        public static final int weex_id_4946 = 24222;
        public static final int weex_id_4947 = 24223;
        public static final int weex_id_4948 = 24224;
        public static final int weex_id_4949 = 24225;
        public static final int weex_id_495 = 24226;
        public static final int weex_id_4950 = 24227;
        public static final int weex_id_4951 = 24228;
        public static final int weex_id_4952 = 24229;
        public static final int weex_id_4953 = 24230;
        public static final int weex_id_4954 = 24231;
        public static final int weex_id_4955 = 24232;
        public static final int weex_id_4956 = 24233;
        public static final int weex_id_4957 = 24234;
        public static final int weex_id_4958 = 24235;
        public static final int weex_id_4959 = 24236;
        public static final int weex_id_496 = 24237;
        public static final int weex_id_4960 = 24238;
        public static final int weex_id_4961 = 24239;
        public static final int weex_id_4962 = 24240;
        public static final int weex_id_4963 = 24241;
        public static final int weex_id_4964 = 24242;
        public static final int weex_id_4965 = 24243;
        public static final int weex_id_4966 = 24244;
        public static final int weex_id_4967 = 24245;
        public static final int weex_id_4968 = 24246;
        public static final int weex_id_4969 = 24247;
        public static final int weex_id_497 = 24248;
        public static final int weex_id_4970 = 24249;
        public static final int weex_id_4971 = 24250;
        public static final int weex_id_4972 = 24251;
        public static final int weex_id_4973 = 24252;
        public static final int weex_id_4974 = 24253;
        public static final int weex_id_4975 = 24254;
        public static final int weex_id_4976 = 24255;
        public static final int weex_id_4977 = 24256;
        public static final int weex_id_4978 = 24257;
        public static final int weex_id_4979 = 24258;
        public static final int weex_id_498 = 24259;
        public static final int weex_id_4980 = 24260;
        public static final int weex_id_4981 = 24261;
        public static final int weex_id_4982 = 24262;
        public static final int weex_id_4983 = 24263;
        public static final int weex_id_4984 = 24264;
        public static final int weex_id_4985 = 24265;
        public static final int weex_id_4986 = 24266;
        public static final int weex_id_4987 = 24267;
        public static final int weex_id_4988 = 24268;
        public static final int weex_id_4989 = 24269;
        /**
         * weex_id_499 (24270) is followed by weex_id_4990 to weex_id_4999 (24271 to 24280), which
         * are the last values below weex_id_5.
         */
        public static final int weex_id_499 = 24270;
        public static final int weex_id_4990 = 24271;
        public static final int weex_id_4991 = 24272;
        public static final int weex_id_4992 = 24273;
        public static final int weex_id_4993 = 24274;
        public static final int weex_id_4994 = 24275;
        public static final int weex_id_4995 = 24276;
        public static final int weex_id_4996 = 24277;
        public static final int weex_id_4997 = 24278;
        public static final int weex_id_4998 = 24279;
        public static final int weex_id_4999 = 24280;
        /**
         * weex_id_500 (24283) starts right after weex_id_50 (24282) from the first group. Within
         * each ten, such as 500 to 509, values rise by one. Each ten then skips one value that
         * belongs to the matching two-digit name, e.g. 509 = 24292, 51 = 24293, 510 = 24294.
         */
        public static final int weex_id_500 = 24283;
        public static final int weex_id_501 = 24284;
        public static final int weex_id_502 = 24285;
        public static final int weex_id_503 = 24286;
        public static final int weex_id_504 = 24287;
        public static final int weex_id_505 = 24288;
        public static final int weex_id_506 = 24289;
        public static final int weex_id_507 = 24290;
        public static final int weex_id_508 = 24291;
        public static final int weex_id_509 = 24292;
        public static final int weex_id_510 = 24294;
        public static final int weex_id_511 = 24295;
        public static final int weex_id_512 = 24296;
        public static final int weex_id_513 = 24297;
        public static final int weex_id_514 = 24298;
        public static final int weex_id_515 = 24299;
        public static final int weex_id_516 = 24300;
        public static final int weex_id_517 = 24301;
        public static final int weex_id_518 = 24302;
        public static final int weex_id_519 = 24303;
        public static final int weex_id_520 = 24305;
        public static final int weex_id_521 = 24306;
        public static final int weex_id_522 = 24307;
        public static final int weex_id_523 = 24308;
        public static final int weex_id_524 = 24309;
        public static final int weex_id_525 = 24310;
        public static final int weex_id_526 = 24311;
        public static final int weex_id_527 = 24312;
        public static final int weex_id_528 = 24313;
        public static final int weex_id_529 = 24314;
        public static final int weex_id_530 = 24316;
        public static final int weex_id_531 = 24317;
        public static final int weex_id_532 = 24318;
        public static final int weex_id_533 = 24319;
        public static final int weex_id_534 = 24320;
        public static final int weex_id_535 = 24321;
        public static final int weex_id_536 = 24322;
        public static final int weex_id_537 = 24323;
        public static final int weex_id_538 = 24324;
        public static final int weex_id_539 = 24325;
        public static final int weex_id_540 = 24327;
        public static final int weex_id_541 = 24328;
        public static final int weex_id_542 = 24329;
        public static final int weex_id_543 = 24330;
        public static final int weex_id_544 = 24331;
        public static final int weex_id_545 = 24332;
        public static final int weex_id_546 = 24333;
        public static final int weex_id_547 = 24334;
        public static final int weex_id_548 = 24335;
        public static final int weex_id_549 = 24336;
        public static final int weex_id_550 = 24338;
        public static final int weex_id_551 = 24339;
        public static final int weex_id_552 = 24340;
        public static final int weex_id_553 = 24341;
        public static final int weex_id_554 = 24342;
        public static final int weex_id_555 = 24343;
        public static final int weex_id_556 = 24344;
        public static final int weex_id_557 = 24345;
        public static final int weex_id_558 = 24346;
        public static final int weex_id_559 = 24347;
        public static final int weex_id_560 = 24349;
        public static final int weex_id_561 = 24350;
        public static final int weex_id_562 = 24351;
        public static final int weex_id_563 = 24352;
        public static final int weex_id_564 = 24353;
        public static final int weex_id_565 = 24354;
        public static final int weex_id_566 = 24355;
        public static final int weex_id_567 = 24356;
        public static final int weex_id_568 = 24357;
        public static final int weex_id_569 = 24358;
        public static final int weex_id_570 = 24360;
        public static final int weex_id_571 = 24361;
        public static final int weex_id_572 = 24362;
        public static final int weex_id_573 = 24363;
        public static final int weex_id_574 = 24364;
        public static final int weex_id_575 = 24365;
        public static final int weex_id_576 = 24366;
        public static final int weex_id_577 = 24367;
        public static final int weex_id_578 = 24368;
        public static final int weex_id_579 = 24369;
        public static final int weex_id_580 = 24371;
        public static final int weex_id_581 = 24372;
        public static final int weex_id_582 = 24373;
        public static final int weex_id_583 = 24374;
        public static final int weex_id_584 = 24375;
        public static final int weex_id_585 = 24376;
        public static final int weex_id_586 = 24377;
        public static final int weex_id_587 = 24378;
        public static final int weex_id_588 = 24379;
        public static final int weex_id_589 = 24380;
        public static final int weex_id_590 = 24382;
        public static final int weex_id_591 = 24383;
        public static final int weex_id_592 = 24384;
        public static final int weex_id_593 = 24385;
        public static final int weex_id_594 = 24386;
        public static final int weex_id_595 = 24387;
        public static final int weex_id_596 = 24388;
        public static final int weex_id_597 = 24389;
        public static final int weex_id_598 = 24390;
        public static final int weex_id_599 = 24391;
        /**
         * weex_id_600 (24394) skips two values after weex_id_599 (24391), not one. Both weex_id_6
         * (24392) and weex_id_60 (24393) sort between them. The same double skip occurs at
         * weex_id_700 (24505) and weex_id_800 (24616).
         */
        public static final int weex_id_600 = 24394;
        public static final int weex_id_601 = 24395;
        public static final int weex_id_602 = 24396;
        public static final int weex_id_603 = 24397;
        public static final int weex_id_604 = 24398;
        public static final int weex_id_605 = 24399;
        public static final int weex_id_606 = 24400;
        public static final int weex_id_607 = 24401;
        public static final int weex_id_608 = 24402;
        public static final int weex_id_609 = 24403;
        public static final int weex_id_610 = 24405;
        public static final int weex_id_611 = 24406;
        public static final int weex_id_612 = 24407;
        public static final int weex_id_613 = 24408;
        public static final int weex_id_614 = 24409;
        public static final int weex_id_615 = 24410;
        public static final int weex_id_616 = 24411;
        public static final int weex_id_617 = 24412;
        public static final int weex_id_618 = 24413;
        public static final int weex_id_619 = 24414;
        public static final int weex_id_620 = 24416;
        public static final int weex_id_621 = 24417;
        public static final int weex_id_622 = 24418;
        public static final int weex_id_623 = 24419;
        public static final int weex_id_624 = 24420;
        public static final int weex_id_625 = 24421;
        public static final int weex_id_626 = 24422;
        public static final int weex_id_627 = 24423;
        public static final int weex_id_628 = 24424;
        public static final int weex_id_629 = 24425;
        public static final int weex_id_630 = 24427;
        public static final int weex_id_631 = 24428;
        public static final int weex_id_632 = 24429;
        public static final int weex_id_633 = 24430;
        public static final int weex_id_634 = 24431;
        public static final int weex_id_635 = 24432;
        public static final int weex_id_636 = 24433;
        public static final int weex_id_637 = 24434;
        public static final int weex_id_638 = 24435;
        public static final int weex_id_639 = 24436;
        public static final int weex_id_640 = 24438;
        public static final int weex_id_641 = 24439;
        public static final int weex_id_642 = 24440;
        public static final int weex_id_643 = 24441;
        public static final int weex_id_644 = 24442;
        public static final int weex_id_645 = 24443;
        public static final int weex_id_646 = 24444;
        public static final int weex_id_647 = 24445;
        public static final int weex_id_648 = 24446;
        public static final int weex_id_649 = 24447;
        public static final int weex_id_650 = 24449;
        public static final int weex_id_651 = 24450;
        public static final int weex_id_652 = 24451;
        public static final int weex_id_653 = 24452;
        public static final int weex_id_654 = 24453;
        public static final int weex_id_655 = 24454;
        public static final int weex_id_656 = 24455;
        public static final int weex_id_657 = 24456;
        public static final int weex_id_658 = 24457;
        public static final int weex_id_659 = 24458;
        public static final int weex_id_660 = 24460;
        public static final int weex_id_661 = 24461;
        public static final int weex_id_662 = 24462;
        public static final int weex_id_663 = 24463;
        public static final int weex_id_664 = 24464;
        public static final int weex_id_665 = 24465;
        public static final int weex_id_666 = 24466;
        public static final int weex_id_667 = 24467;
        public static final int weex_id_668 = 24468;
        public static final int weex_id_669 = 24469;
        public static final int weex_id_670 = 24471;
        public static final int weex_id_671 = 24472;
        public static final int weex_id_672 = 24473;
        public static final int weex_id_673 = 24474;
        public static final int weex_id_674 = 24475;
        public static final int weex_id_675 = 24476;
        public static final int weex_id_676 = 24477;
        public static final int weex_id_677 = 24478;
        public static final int weex_id_678 = 24479;
        public static final int weex_id_679 = 24480;
        public static final int weex_id_680 = 24482;
        public static final int weex_id_681 = 24483;
        public static final int weex_id_682 = 24484;
        public static final int weex_id_683 = 24485;
        public static final int weex_id_684 = 24486;
        public static final int weex_id_685 = 24487;
        public static final int weex_id_686 = 24488;
        public static final int weex_id_687 = 24489;
        public static final int weex_id_688 = 24490;
        public static final int weex_id_689 = 24491;
        public static final int weex_id_690 = 24493;
        public static final int weex_id_691 = 24494;
        public static final int weex_id_692 = 24495;
        public static final int weex_id_693 = 24496;
        public static final int weex_id_694 = 24497;
        public static final int weex_id_695 = 24498;
        public static final int weex_id_696 = 24499;
        public static final int weex_id_697 = 24500;
        public static final int weex_id_698 = 24501;
        public static final int weex_id_699 = 24502;
        public static final int weex_id_700 = 24505;
        public static final int weex_id_701 = 24506;
        public static final int weex_id_702 = 24507;
        public static final int weex_id_703 = 24508;
        public static final int weex_id_704 = 24509;
        public static final int weex_id_705 = 24510;
        public static final int weex_id_706 = 24511;
        public static final int weex_id_707 = 24512;
        public static final int weex_id_708 = 24513;
        public static final int weex_id_709 = 24514;
        public static final int weex_id_710 = 24516;
        public static final int weex_id_711 = 24517;
        public static final int weex_id_712 = 24518;
        public static final int weex_id_713 = 24519;
        public static final int weex_id_714 = 24520;
        public static final int weex_id_715 = 24521;
        public static final int weex_id_716 = 24522;
        public static final int weex_id_717 = 24523;
        public static final int weex_id_718 = 24524;
        public static final int weex_id_719 = 24525;
        public static final int weex_id_720 = 24527;
        public static final int weex_id_721 = 24528;
        public static final int weex_id_722 = 24529;
        public static final int weex_id_723 = 24530;
        public static final int weex_id_724 = 24531;
        public static final int weex_id_725 = 24532;
        public static final int weex_id_726 = 24533;
        public static final int weex_id_727 = 24534;
        public static final int weex_id_728 = 24535;
        public static final int weex_id_729 = 24536;
        public static final int weex_id_730 = 24538;
        public static final int weex_id_731 = 24539;
        public static final int weex_id_732 = 24540;
        public static final int weex_id_733 = 24541;
        public static final int weex_id_734 = 24542;
        public static final int weex_id_735 = 24543;
        public static final int weex_id_736 = 24544;
        public static final int weex_id_737 = 24545;
        public static final int weex_id_738 = 24546;
        public static final int weex_id_739 = 24547;
        public static final int weex_id_740 = 24549;
        public static final int weex_id_741 = 24550;
        public static final int weex_id_742 = 24551;
        public static final int weex_id_743 = 24552;
        public static final int weex_id_744 = 24553;
        public static final int weex_id_745 = 24554;
        public static final int weex_id_746 = 24555;
        public static final int weex_id_747 = 24556;
        public static final int weex_id_748 = 24557;
        public static final int weex_id_749 = 24558;
        public static final int weex_id_750 = 24560;
        public static final int weex_id_751 = 24561;
        public static final int weex_id_752 = 24562;
        public static final int weex_id_753 = 24563;
        public static final int weex_id_754 = 24564;
        public static final int weex_id_755 = 24565;
        public static final int weex_id_756 = 24566;
        public static final int weex_id_757 = 24567;
        public static final int weex_id_758 = 24568;
        public static final int weex_id_759 = 24569;
        public static final int weex_id_760 = 24571;
        public static final int weex_id_761 = 24572;
        public static final int weex_id_762 = 24573;
        public static final int weex_id_763 = 24574;
        public static final int weex_id_764 = 24575;
        public static final int weex_id_765 = 24576;
        public static final int weex_id_766 = 24577;
        public static final int weex_id_767 = 24578;
        public static final int weex_id_768 = 24579;
        public static final int weex_id_769 = 24580;
        public static final int weex_id_770 = 24582;
        public static final int weex_id_771 = 24583;
        public static final int weex_id_772 = 24584;
        public static final int weex_id_773 = 24585;
        public static final int weex_id_774 = 24586;
        public static final int weex_id_775 = 24587;
        public static final int weex_id_776 = 24588;
        public static final int weex_id_777 = 24589;
        public static final int weex_id_778 = 24590;
        public static final int weex_id_779 = 24591;
        public static final int weex_id_780 = 24593;
        public static final int weex_id_781 = 24594;
        public static final int weex_id_782 = 24595;
        public static final int weex_id_783 = 24596;
        public static final int weex_id_784 = 24597;
        public static final int weex_id_785 = 24598;
        public static final int weex_id_786 = 24599;
        public static final int weex_id_787 = 24600;
        public static final int weex_id_788 = 24601;
        public static final int weex_id_789 = 24602;
        public static final int weex_id_790 = 24604;
        public static final int weex_id_791 = 24605;
        public static final int weex_id_792 = 24606;
        public static final int weex_id_793 = 24607;
        public static final int weex_id_794 = 24608;
        public static final int weex_id_795 = 24609;
        public static final int weex_id_796 = 24610;
        public static final int weex_id_797 = 24611;
        public static final int weex_id_798 = 24612;
        public static final int weex_id_799 = 24613;
        public static final int weex_id_800 = 24616;
        public static final int weex_id_801 = 24617;
        public static final int weex_id_802 = 24618;
        public static final int weex_id_803 = 24619;
        public static final int weex_id_804 = 24620;
        public static final int weex_id_805 = 24621;
        public static final int weex_id_806 = 24622;
        public static final int weex_id_807 = 24623;
        public static final int weex_id_808 = 24624;
        public static final int weex_id_809 = 24625;
        public static final int weex_id_810 = 24627;
        public static final int weex_id_811 = 24628;
        public static final int weex_id_812 = 24629;
        public static final int weex_id_813 = 24630;
        public static final int weex_id_814 = 24631;
        public static final int weex_id_815 = 24632;
        public static final int weex_id_816 = 24633;
        public static final int weex_id_817 = 24634;
        public static final int weex_id_818 = 24635;
        public static final int weex_id_819 = 24636;
        public static final int weex_id_820 = 24638;
        public static final int weex_id_821 = 24639;
        public static final int weex_id_822 = 24640;
        public static final int weex_id_823 = 24641;
        public static final int weex_id_824 = 24642;
        public static final int weex_id_825 = 24643;
        public static final int weex_id_826 = 24644;
        public static final int weex_id_827 = 24645;
        public static final int weex_id_828 = 24646;
        public static final int weex_id_829 = 24647;
        public static final int weex_id_830 = 24649;
        public static final int weex_id_831 = 24650;
        public static final int weex_id_832 = 24651;
        public static final int weex_id_833 = 24652;
        public static final int weex_id_834 = 24653;
        public static final int weex_id_835 = 24654;
        public static final int weex_id_836 = 24655;
        public static final int weex_id_837 = 24656;
        public static final int weex_id_838 = 24657;
        public static final int weex_id_839 = 24658;
        public static final int weex_id_840 = 24660;
        public static final int weex_id_841 = 24661;
        public static final int weex_id_842 = 24662;
        public static final int weex_id_843 = 24663;
        public static final int weex_id_844 = 24664;
        public static final int weex_id_845 = 24665;
        public static final int weex_id_846 = 24666;
        public static final int weex_id_847 = 24667;
        public static final int weex_id_848 = 24668;
        public static final int weex_id_849 = 24669;
        public static final int weex_id_850 = 24671;
        public static final int weex_id_851 = 24672;
        public static final int weex_id_852 = 24673;
        public static final int weex_id_853 = 24674;
        public static final int weex_id_854 = 24675;
        public static final int weex_id_855 = 24676;
        public static final int weex_id_856 = 24677;
        public static final int weex_id_857 = 24678;
        public static final int weex_id_858 = 24679;
        public static final int weex_id_859 = 24680;
        public static final int weex_id_860 = 24682;
        public static final int weex_id_861 = 24683;
        public static final int weex_id_862 = 24684;
        public static final int weex_id_863 = 24685;
        public static final int weex_id_864 = 24686;
        public static final int weex_id_865 = 24687;
        public static final int weex_id_866 = 24688;
        public static final int weex_id_867 = 24689;
        public static final int weex_id_868 = 24690;
        public static final int weex_id_869 = 24691;
        public static final int weex_id_870 = 24693;
        public static final int weex_id_871 = 24694;
        public static final int weex_id_872 = 24695;
        public static final int weex_id_873 = 24696;
        public static final int weex_id_874 = 24697;
        public static final int weex_id_875 = 24698;
        public static final int weex_id_876 = 24699;
        public static final int weex_id_877 = 24700;
        public static final int weex_id_878 = 24701;
        public static final int weex_id_879 = 24702;
        public static final int weex_id_880 = 24704;
        public static final int weex_id_881 = 24705;
        public static final int weex_id_882 = 24706;
        public static final int weex_id_883 = 24707;
        public static final int weex_id_884 = 24708;
        public static final int weex_id_885 = 24709;
        public static final int weex_id_886 = 24710;
        public static final int weex_id_887 = 24711;
        public static final int weex_id_888 = 24712;
        public static final int weex_id_889 = 24713;
        public static final int weex_id_890 = 24715;
        public static final int weex_id_891 = 24716;
        public static final int weex_id_892 = 24717;
        public static final int weex_id_893 = 24718;
        public static final int weex_id_894 = 24719;
        public static final int weex_id_895 = 24720;
        public static final int weex_id_896 = 24721;
        /**
         * 24722 is the highest value in the class. A name sorting after "897" would take the next
         * value without shifting any field above. A name sorting earlier would move every later
         * field up by one, so all readers of those fields would need recompiling.
         */
        public static final int weex_id_897 = 24722;
    }
}
