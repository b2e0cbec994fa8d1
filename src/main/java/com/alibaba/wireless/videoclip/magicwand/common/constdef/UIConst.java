/*
 * Collects shared UI constants as interface fields, which Java makes implicitly public, static and
 * final: integer view-type keys, ARGB color ints, and pixel sizes converted from dp. Plain int
 * literals are compile-time constants and are copied into callers. Every field built from a method
 * call (DensityUtil.dip2px, DensityUtil.getScreenWidth and getScreenHeight, Color.parseColor) is
 * computed once, in declaration order, when the interface is first initialized. That
 * initialization calls AppUtil.getApplication(), so the first read of any computed field must come
 * after the application object is available. If any initializer throws, the JVM raises
 * ExceptionInInitializerError, and later reads of the interface fail with NoClassDefFoundError.
 */
package com.alibaba.wireless.videoclip.magicwand.common.constdef;

import android.graphics.Color;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.util.ui.DensityUtil;

/**
 * 界面常量
 */
public interface UIConst {

    /**
     * 通用的View类型
     */
    int VIEW_TYPE_NORMAL = 0;
    /**
     * These are row-type keys, so code that tells row kinds apart by them needs a different int
     * for each kind. A new key must not reuse 0, 1, 10000 or 10001. Because each is a plain int
     * literal, reading one copies the value into the caller. Doing so does not trigger the
     * interface's initialization or its calls into AppUtil and DensityUtil.
     */
    int VIEW_TYPE_EMPTY = 1;
    /**
     * MORE and HEADER sit far above NORMAL and EMPTY. New small keys counted upward from 0
     * therefore stay clear of them as long as fewer than 10000 are added.
     */
    int VIEW_TYPE_MORE = 10000;
    int VIEW_TYPE_HEADER = 10001;
    /**
     * This color is written as a signed int literal of its ARGB value instead of being parsed.
     * -16777216 is -(2^24), which in two's complement is 0xFF000000: alpha 0xFF (opaque), with
     * red, green and blue all 0. Unlike the parseColor fields below, this literal is a
     * compile-time constant and is inlined into callers.
     */
    int color_black = -16777216;
    /**
     * -1 has every bit set, 0xFFFFFFFF, so alpha, red, green and blue are all 0xFF, giving opaque
     * white. The fields from here on call DensityUtil, which turns a dp amount into pixels for the
     * device's display density, so a value such as dp44 can differ between devices. The screen
     * width and height are read only once, at interface initialization, and the final fields never
     * pick up a later value. common_title_height is computed by the same dip2px call with 44 as
     * dp44.
     */
    int color_white = -1;

    /**
     * 通用标题栏高度
     */
    int common_title_height = DensityUtil.dip2px(AppUtil.getApplication(), 44);

    /**
     * 屏幕宽度
     */
    int SCREEN_WIDTH = DensityUtil.getScreenWidth();

    /**
     * 屏幕高度
     */
    int SCREEN_HEIGHT = DensityUtil.getScreenHeight();

    // 以下为工具类计算的尺寸，是px

    /**
     * 0.5dp
     */
    int dphalf1 = DensityUtil.dip2px(AppUtil.getApplication(), 0.5f);

    /**
     * 1dp
     */
    int dp1 = DensityUtil.dip2px(AppUtil.getApplication(), 1);

    /**
     * 2dp
     */
    int dp2 = DensityUtil.dip2px(AppUtil.getApplication(), 2);

    /**
     * 3dp
     */
    int dp3 = DensityUtil.dip2px(AppUtil.getApplication(), 3);

    /**
     * 4dp
     */
    int dp4 = DensityUtil.dip2px(AppUtil.getApplication(), 4);

    /**
     * 5dp
     */
    int dp5 = DensityUtil.dip2px(AppUtil.getApplication(), 5);

    /**
     * 6dp
     */
    int dp6 = DensityUtil.dip2px(AppUtil.getApplication(), 6);

    /**
     * 7dp
     */
    int dp7 = DensityUtil.dip2px(AppUtil.getApplication(), 7);

    /**
     * 8dp
     */
    int dp8 = DensityUtil.dip2px(AppUtil.getApplication(), 8);

    /**
     * 9dp
     */
    int dp9 = DensityUtil.dip2px(AppUtil.getApplication(), 9);

    /**
     * 10dp
     */
    int dp10 = DensityUtil.dip2px(AppUtil.getApplication(), 10);

    /**
     * 11dp
     */
    int dp11 = DensityUtil.dip2px(AppUtil.getApplication(), 11);

    /**
     * 12dp
     */
    int dp12 = DensityUtil.dip2px(AppUtil.getApplication(), 12);

    /**
     * 13dp
     */
    int dp13 = DensityUtil.dip2px(AppUtil.getApplication(), 13);

    /**
     * 14dp
     */
    int dp14 = DensityUtil.dip2px(AppUtil.getApplication(), 14);

    /**
     * 15dp
     */
    int dp15 = DensityUtil.dip2px(AppUtil.getApplication(), 15);

    /**
     * 16dp
     */
    int dp16 = DensityUtil.dip2px(AppUtil.getApplication(), 16);

    /**
     * 17dp
     */
    int dp17 = DensityUtil.dip2px(AppUtil.getApplication(), 17);

    /**
     * 18dp
     */
    int dp18 = DensityUtil.dip2px(AppUtil.getApplication(), 18);

    /**
     * 20dp
     */
    int dp20 = DensityUtil.dip2px(AppUtil.getApplication(), 20);

    /**
     * 21dp
     */
    int dp21 = DensityUtil.dip2px(AppUtil.getApplication(), 21);

    /**
     * 22dp
     */
    int dp22 = DensityUtil.dip2px(AppUtil.getApplication(), 22);

    /**
     * 24dp
     */
    int dp24 = DensityUtil.dip2px(AppUtil.getApplication(), 24);

    /**
     * 25dp
     */
    int dp25 = DensityUtil.dip2px(AppUtil.getApplication(), 25);

    /**
     * 26dp
     */
    int dp26 = DensityUtil.dip2px(AppUtil.getApplication(), 26);

    /**
     * 27dp
     */
    int dp27 = DensityUtil.dip2px(AppUtil.getApplication(), 27);

    /**
     * 28dp
     */
    int dp28 = DensityUtil.dip2px(AppUtil.getApplication(), 28);

    /**
     * 29dp
     */
    int dp29 = DensityUtil.dip2px(AppUtil.getApplication(), 29);

    /**
     * 30dp
     */
    int dp30 = DensityUtil.dip2px(AppUtil.getApplication(), 30);

    /**
     * 32dp
     */
    int dp32 = DensityUtil.dip2px(AppUtil.getApplication(), 32);

    /**
     * 34dp
     */
    int dp34 = DensityUtil.dip2px(AppUtil.getApplication(), 34);

    /**
     * 35dp
     */
    int dp35 = DensityUtil.dip2px(AppUtil.getApplication(), 35);

    /**
     * 36dp
     */
    int dp36 = DensityUtil.dip2px(AppUtil.getApplication(), 36);

    /**
     * 37dp
     */
    int dp37 = DensityUtil.dip2px(AppUtil.getApplication(), 37);

    /**
     * 38dp
     */
    int dp38 = DensityUtil.dip2px(AppUtil.getApplication(), 38);

    /**
     * 40dp
     */
    int dp40 = DensityUtil.dip2px(AppUtil.getApplication(), 40);

    /**
     * 41dp
     */
    int dp41 = DensityUtil.dip2px(AppUtil.getApplication(), 41);

    /**
     * 42dp
     */
    int dp42 = DensityUtil.dip2px(AppUtil.getApplication(), 42);

    /**
     * 44dp
     */
    int dp44 = DensityUtil.dip2px(AppUtil.getApplication(), 44);

    /**
     * 45dp
     */
    int dp45 = DensityUtil.dip2px(AppUtil.getApplication(), 45);

    /**
     * 46dp
     */
    int dp46 = DensityUtil.dip2px(AppUtil.getApplication(), 46);

    /**
     * 48dp
     */
    int dp48 = DensityUtil.dip2px(AppUtil.getApplication(), 48);

    /**
     * 49dp
     */
    int dp49 = DensityUtil.dip2px(AppUtil.getApplication(), 49);

    /**
     * 50dp
     */
    int dp50 = DensityUtil.dip2px(AppUtil.getApplication(), 50);

    /**
     * 52dp
     */
    int dp52 = DensityUtil.dip2px(AppUtil.getApplication(), 52);

    /**
     * 54dp
     */
    int dp54 = DensityUtil.dip2px(AppUtil.getApplication(), 54);

    /**
     * 55dp
     */
    int dp55 = DensityUtil.dip2px(AppUtil.getApplication(), 55);

    /**
     * 56dp
     */
    int dp56 = DensityUtil.dip2px(AppUtil.getApplication(), 56);

    /**
     * 57dp
     */
    int dp57 = DensityUtil.dip2px(AppUtil.getApplication(), 57);

    /**
     * 60dp
     */
    int dp60 = DensityUtil.dip2px(AppUtil.getApplication(), 60);

    /**
     * 62dp
     */
    int dp62 = DensityUtil.dip2px(AppUtil.getApplication(), 62);

    /**
     * 64dp
     */
    int dp64 = DensityUtil.dip2px(AppUtil.getApplication(), 64);

    /**
     * 66dp
     */
    int dp66 = DensityUtil.dip2px(AppUtil.getApplication(), 66);

    /**
     * 68dp
     */
    int dp68 = DensityUtil.dip2px(AppUtil.getApplication(), 68);

    /**
     * 70dp
     */
    int dp70 = DensityUtil.dip2px(AppUtil.getApplication(), 70);

    /**
     * 72dp
     */
    int dp72 = DensityUtil.dip2px(AppUtil.getApplication(), 72);

    /**
     * 74dp
     */
    int dp74 = DensityUtil.dip2px(AppUtil.getApplication(), 74);

    /**
     * 75dp
     */
    int dp75 = DensityUtil.dip2px(AppUtil.getApplication(), 75);

    /**
     * 78dp
     */
    int dp78 = DensityUtil.dip2px(AppUtil.getApplication(), 78);

    /**
     * 80dp
     */
    int dp80 = DensityUtil.dip2px(AppUtil.getApplication(), 80);

    /**
     * 84dp
     */
    int dp84 = DensityUtil.dip2px(AppUtil.getApplication(), 84);

    /**
     * 90dp
     */
    int dp90 = DensityUtil.dip2px(AppUtil.getApplication(), 90);

    /**
     * 96dp
     */
    int dp96 = DensityUtil.dip2px(AppUtil.getApplication(), 96);

    /**
     * 100dp
     */
    int dp100 = DensityUtil.dip2px(AppUtil.getApplication(), 100);

    /**
     * 113dp
     */
    int dp113 = DensityUtil.dip2px(AppUtil.getApplication(), 113);

    /**
     * 105dp
     */
    int dp105 = DensityUtil.dip2px(AppUtil.getApplication(), 105);

    /**
     * 120dp
     */
    int dp120 = DensityUtil.dip2px(AppUtil.getApplication(), 120);

    /**
     * 122dp
     */
    int dp122 = DensityUtil.dip2px(AppUtil.getApplication(), 122);

    /**
     * 130dp
     */
    int dp130 = DensityUtil.dip2px(AppUtil.getApplication(), 130);

    /**
     * 132dp
     */
    int dp132 = DensityUtil.dip2px(AppUtil.getApplication(), 132);

    /**
     * 140dp
     */
    int dp140 = DensityUtil.dip2px(AppUtil.getApplication(), 140);

    /**
     * 144dp
     */
    int dp144 = DensityUtil.dip2px(AppUtil.getApplication(), 144);

    /**
     * 150dp
     */
    int dp150 = DensityUtil.dip2px(AppUtil.getApplication(), 150);

    /**
     * 160dp
     */
    int dp160 = DensityUtil.dip2px(AppUtil.getApplication(), 160);

    /**
     * 164dp
     */
    int dp164 = DensityUtil.dip2px(AppUtil.getApplication(), 164);

    /**
     * 167dp
     */
    int dp167 = DensityUtil.dip2px(AppUtil.getApplication(), 167);

    /**
     * 180dp
     */
    int dp180 = DensityUtil.dip2px(AppUtil.getApplication(), 180);

    /**
     * 195dp
     */
    int dp195 = DensityUtil.dip2px(AppUtil.getApplication(), 195);

    /**
     * 200dp
     */
    int dp200 = DensityUtil.dip2px(AppUtil.getApplication(), 200);

    /**
     * 214dp
     */
    int dp214 = DensityUtil.dip2px(AppUtil.getApplication(), 214);

    /**
     * 220dp
     */
    int dp220 = DensityUtil.dip2px(AppUtil.getApplication(), 220);

    /**
     * 240dp
     */
    int dp240 = DensityUtil.dip2px(AppUtil.getApplication(), 240);

    /**
     * 241dp
     */
    int dp241 = DensityUtil.dip2px(AppUtil.getApplication(), 241);

    /**
     * 250dp
     */
    int dp250 = DensityUtil.dip2px(AppUtil.getApplication(), 250);

    /**
     * 270dp
     */
    int dp270 = DensityUtil.dip2px(AppUtil.getApplication(), 270);

    /**
     * 300dp
     */
    int dp300 = DensityUtil.dip2px(AppUtil.getApplication(), 300);

    /**
     * 320dp
     */
    int dp320 = DensityUtil.dip2px(AppUtil.getApplication(), 320);

    /**
     * 348dp
     */
    int dp348 = DensityUtil.dip2px(AppUtil.getApplication(), 348);

    /**
     * 400dp
     */
    int dp400 = DensityUtil.dip2px(AppUtil.getApplication(), 400);

    /**
     * 420dp
     */
    int dp420 = DensityUtil.dip2px(AppUtil.getApplication(), 420);

    // color, 命名时冠以color_做前缀

    /**
     * 53667F
     */
    int color_53667F = Color.parseColor("#53667F");

    /**
     * F4F4F4
     */
    int color_F4F4F4 = Color.parseColor("#F4F4F4");

    /**
     * 232323
     */
    int color_232323 = Color.parseColor("#232323");

    /**
     * #B25DFF
     */
    int color_B25DFF = Color.parseColor("#B25DFF");

    /**
     * #1A1C20
     */
    int color_1A1C20 = Color.parseColor("#1A1C20");

    /**
     * #1F2025
     */
    int color_1F2025 = Color.parseColor("#1F2025");

    /**
     * #0088F3
     */
    int color_0088F3 = Color.parseColor("#0088F3");

    /**
     * #FF5D38
     */
    int color_FF5D38 = Color.parseColor("#FF5D38");

    /**
     * #FF9064
     */
    int color_FF9064 = Color.parseColor("#FF9064");

    /**
     * #FF2851
     */
    int color_FF2851 = Color.parseColor("#FF2851");

    /**
     * #FE8A00
     */
    int color_FE8A00 = Color.parseColor("#FE8A00");

    /**
     * #666666
     */
    int color_666666 = Color.parseColor("#666666");

    /**
     * #999999
     */
    int color_999999 = Color.parseColor("#999999");

    /**
     * #111112
     */
    int color_111112 = Color.parseColor("#111112");

    /**
     * #21242B
     */
    int color_21242B = Color.parseColor("#21242B");

    /**
     * #7A7F95
     */
    int color_7A7F95 = Color.parseColor("#7A7F95");

    /**
     * #5F5F5F
     */
    int color_5F5F5F = Color.parseColor("#5F5F5F");

    /**
     * #FF8A00
     */
    int color_FF8A00 = Color.parseColor("#FF8A00");

    /**
     * #848484
     */
    int color_848484 = Color.parseColor("#848484");

    /**
     * #FF5000
     */
    int color_FF5000 = Color.parseColor("#FF5000");

    /**
     * #424242
     */
    int color_424242 = Color.parseColor("#424242");

    /**
     * #9F9F9F	9f9f9f
     */
    int color_9F9F9F = Color.parseColor("#9F9F9F");

    /**
     * 676767
     */
    int color_676767 = Color.parseColor("#676767");

    /**
     * 272727
     */
    int color_272727 = Color.parseColor("#272727");

    /**
     * 0f0f0f
     */
    int color_0F0F0F = Color.parseColor("#0F0F0F");

    /**
     * #FB393F
     */
    int color_FB393F = Color.parseColor("#FB393F");

    /**
     * 575757
     */
    int color_575757 = Color.parseColor("#575757");

    /**
     * e69f35
     */
    int color_E69F35 = Color.parseColor("#E69F35");

    /**
     * 4a4a4a
     */
    int color_4A4A4A = Color.parseColor("#4A4A4A");

    /**
     * 595959
     */
    int color_595959 = Color.parseColor("#595959");

    /**
     * 2d92de
     */
    int color_2D92DE = Color.parseColor("#2D92DE");

    /**
     * fe3638
     */
    int color_FE3638 = Color.parseColor("#FE3638");

    /**
     * 15171d
     */
    int color_15171D = Color.parseColor("#15171D");

    /**
     * 7e839a
     */
    int color_7E839A = Color.parseColor("#7E839A");

    /**
     * 74798d
     */
    int color_74798D = Color.parseColor("#74798D");

    /**
     * db6049
     */
    int color_DB6049 = Color.parseColor("#DB6049");

    /**
     * aeaeae
     */
    int color_AEAEAE = Color.parseColor("#AEAEAE");

    /**
     * 6c6c6c
     */
    int color_6C6C6C = Color.parseColor("#6C6C6C");

    /**
     * 333333
     */
    int color_333333 = Color.parseColor("#333333");

    /**
     * cccccc
     */
    int color_CCCCCC = Color.parseColor("#CCCCCC");

    /**
     * 0091ff
     */
    int color_0091FF = Color.parseColor("#0091FF");

    /**
     * #4A4C59
     */
    int color_4A4C59 = Color.parseColor("#4A4C59");

    /**
     * #FA393F
     */
    int color_FA393F = Color.parseColor("#FA393F");

    /**
     * Like every six-digit string here, "#46AFFF" has no alpha pair, so Color.parseColor gives it
     * alpha 0xFF, fully opaque. The field name repeats the RGB hex digits, following the color_
     * prefix naming rule stated above.
     */
    int color_46AFFF = Color.parseColor("#46AFFF");

    /**
     * In the eight-digit strings further down, the leading pair is alpha, not red. The field names
     * place that pair inconsistently, so color_FB6A20_80 puts it last while color_99FB393F puts it
     * first; only the string decides the value. The percent_ fields express opacity as alpha over
     * 255. For example, #1A000000 has alpha 0x1A = 26, and 26/255 ≈ 10%, which is black at one
     * tenth opacity. A string that parseColor cannot read throws IllegalArgumentException while
     * the interface initializes, so each string must remain a valid #RRGGBB or #AARRGGBB value.
     */
    int color_ADADAD = Color.parseColor("#ADADAD");

    /**
     * #3D3D3D
     */
    int color_3D3D3D = Color.parseColor("#3D3D3D");

    /**
     * #191919
     */
    int color_191919 = Color.parseColor("#191919");

    /**
     * FECCC2
     */
    int color_FECCC2 = Color.parseColor("#FECCC2");

    /**
     * F5998B
     */
    int color_F5998B = Color.parseColor("#F5998B");

    /**
     * E5434E
     */
    int color_E5434E = Color.parseColor("#E5434E");

    /**
     * BC1D34
     */
    int color_BC1D34 = Color.parseColor("#BC1D34");

    /**
     * C00018
     */
    int color_C00018 = Color.parseColor("#C00018");

    /**
     * FFF4C7
     */
    int color_FFF4C7 = Color.parseColor("#FFF4C7");

    /**
     * 979797
     */
    int color_979797 = Color.parseColor("#979797");

    /**
     * #D8D8D8
     */
    int color_D8D8D8 = Color.parseColor("#D8D8D8");

    /**
     * #120206
     */
    int color_120206 = Color.parseColor("#120206");

    /**
     * #141415
     */
    int color_141415 = Color.parseColor("#141415");

    /**
     * #6660BF
     */
    int color_6660BF = Color.parseColor("#6660BF");

    /**
     * #FC484E
     */
    int color_FC484E = Color.parseColor("#FC484E");

    /**
     * 	#31343B
     */
    int color_31343B = Color.parseColor("#31343B");

    /**
     * #161921
     */
    int color_161921 = Color.parseColor("#161921");

    /**
     * #202229
     */
    int color_202229 = Color.parseColor("#202229");

    /**
     * #CFD3E4
     */
    int color_CFD3E4 = Color.parseColor("#CFD3E4");

    /**
     * #858AA0
     */
    int color_858AA0 = Color.parseColor("#858AA0");

    /**
     * #555555
     */
    int color_555555 = Color.parseColor("#555555");

    /**
     * #80FB6A20
     */
    int color_FB6A20_80 = Color.parseColor("#80FB6A20");

    /**
     * #99FB393F
     */
    int color_99FB393F = Color.parseColor("#99FB393F");

    /**
     * #737579
     */
    int color_737579 = Color.parseColor("#737579");

    /**
     * #F4998B
     */
    int color_F4998B = Color.parseColor("#F4998B");

    /**
     * #E4434E
     */
    int color_E4434E = Color.parseColor("#E4434E");

    /**
     * #C00219
     */
    int color_C00219 = Color.parseColor("#C00219");

    /**
     * #FEE768
     */
    int color_FEE768 = Color.parseColor("#FEE768");

    /**
     * #FAAD4C
     */
    int color_FAAD4C = Color.parseColor("#FAAD4C");

    /**
     * #FF7020
     */
    int color_FF7020 = Color.parseColor("#FF7020");

    /**
     * #FE0000
     */
    int color_FE0000 = Color.parseColor("#FE0000");

    /**
     * #8C8C8C
     */
    int color_8C8C8C = Color.parseColor("#8C8C8C");

    /**
     * #D3D3D3
     */
    int color_D3D3D3 = Color.parseColor("#D3D3D3");

    /**
     * #111319
     */
    int color_111319 = Color.parseColor("#111319");

    /**
     * #797E95
     */
    int color_797E95 = Color.parseColor("#797E95");

    /**
     * #aaaaaa
     */
    int color_aaaaaa = Color.parseColor("#aaaaaa");

    /**
     * #464853
     */
    int color_464853 = Color.parseColor("#464853");

    /**
     * #262836
     */
    int color_262836 = Color.parseColor("#262836");

    /**
     * #7FFB393F
     */
    int color_7FFB393F = Color.parseColor("#7FFB393F");

    /**
     * #0B0C10
     */
    int color_0B0C10 = Color.parseColor("#0B0C10");

    /**
     * #171824
     */
    int color_171824 = Color.parseColor("#171824");

    /**
     * #F662AE
     */
    int color_F662AE = Color.parseColor("#F662AE");

    /**
     * #FF3030
     */
    int color_FF3030 = Color.parseColor("#FF3030");

    /**
     * #FF4F64
     */
    int color_FF4F64 = Color.parseColor("#FF4F64");

    /**
     * #FFEFF1
     */
    int color_FFEFF1 = Color.parseColor("#FFEFF1");

    /**
     * #FEDEE3
     */
    int color_FEDEE3 = Color.parseColor("#FEDEE3");

    /**
     * #FE97B5
     */
    int color_FE97B5 = Color.parseColor("#FE97B5");

    /**
     * #FF3E9A
     */
    int color_FF3E9A = Color.parseColor("#FF3E9A");

    /**
     * #FF0070
     */
    int color_FF0070 = Color.parseColor("#FF0070");

    /**
     * #EAD1E6
     */
    int color_EAD1E6 = Color.parseColor("#EAD1E6");

    /**
     * #DD9BD8
     */
    int color_DD9BD8 = Color.parseColor("#DD9BD8");

    /**
     * #C750AE
     */
    int color_C750AE = Color.parseColor("#C750AE");

    /**
     * #B3028D
     */
    int color_B3028D = Color.parseColor("#B3028D");

    /**
     * #71018C
     */
    int color_71018C = Color.parseColor("#71018C");

    /**
     * #8ED2FB
     */
    int color_8ED2FB = Color.parseColor("#8ED2FB");

    /**
     * #7BA9EC
     */
    int color_7BA9EC = Color.parseColor("#7BA9EC");

    /**
     * #235BAC
     */
    int color_235BAC = Color.parseColor("#235BAC");

    /**
     * #1D1B8B
     */
    int color_1D1B8B = Color.parseColor("#1D1B8B");

    /**
     * #280083
     */
    int color_280083 = Color.parseColor("#280083");

    /**
     * #94E9F7
     */
    int color_94E9F7 = Color.parseColor("#94E9F7");

    /**
     * #5CE6FE
     */
    int color_5CE6FE = Color.parseColor("#5CE6FE");

    /**
     * #09B2D3
     */
    int color_09B2D3 = Color.parseColor("#09B2D3");

    /**
     * #008BC3
     */
    int color_008BC3 = Color.parseColor("#008BC3");

    /**
     * #003F7F
     */
    int color_003F7F = Color.parseColor("#003F7F");

    /**
     * #DAF0E9
     */
    int color_DAF0E9 = Color.parseColor("#DAF0E9");

    /**
     * #ABD2C5
     */
    int color_ABD2C5 = Color.parseColor("#ABD2C5");

    /**
     * #00B59E
     */
    int color_00B59E = Color.parseColor("#00B59E");

    /**
     * #008D7E
     */
    int color_008D7E = Color.parseColor("#008D7E");

    /**
     * #026B4F
     */
    int color_026B4F = Color.parseColor("#026B4F");

    /**
     * #CBEAA4
     */
    int color_CBEAA4 = Color.parseColor("#CBEAA4");

    /**
     * #9DD486
     */
    int color_9DD486 = Color.parseColor("#9DD486");

    /**
     * #9CB62E
     */
    int color_9CB62E = Color.parseColor("#9CB62E");

    /**
     * #638825
     */
    int color_638825 = Color.parseColor("#638825");

    /**
     * #226631
     */
    int color_226631 = Color.parseColor("#226631");

    /**
     * #222222
     */
    int color_222222 = Color.parseColor("#222222");

    /**
     * #E5DABE
     */
    int color_E5DABE = Color.parseColor("#E5DABE");

    /**
     * #D7C48F
     */
    int color_D7C48F = Color.parseColor("#D7C48F");

    /**
     * #A77F56
     */
    int color_A77F56 = Color.parseColor("#A77F56");

    /**
     * #77422A
     */
    int color_77422A = Color.parseColor("#77422A");

    /**
     * #3F3128
     */
    int color_3F3128 = Color.parseColor("#3F3128");

    /**
     * #181818
     */
    int color_181818 = Color.parseColor("#181818");

    /**
     * #4664E6
     */
    int color_4664E6 = Color.parseColor("#4664E6");

    /**
     * #1E222C
     */
    int color_1E222C = Color.parseColor("#1E222C");

    /**
     * #16181E
     */
    int color_16181E = Color.parseColor("#16181E");

    /**
     * #575960
     */
    int color_575960 = Color.parseColor("#575960");

    /**
     * #161616
     */
    int color_161616 = Color.parseColor("#161616");

    /**
     * #1F1F1F
     */
    int color_1F1F1F = Color.parseColor("#1F1F1F");

    /**
     * #2D2D2D
     */
    int color_2D2D2D = Color.parseColor("#2D2D2D");

    /**
     * #0C0D11
     */
    int color_0C0D11 = Color.parseColor("#0C0D11");

    /**
     * #15171F
     */
    int color_15171F = Color.parseColor("#15171F");

    /**
     * #7A7F96
     */
    int color_7A7F96 = Color.parseColor("#7A7F96");

    /**
     * #0276CF
     */
    int color_0276CF = Color.parseColor("#0276CF");

    /**
     * #6DA2FF
     */
    int color_6DA2FF = Color.parseColor("#6DA2FF");

    /**
     * #3F76E4
     */
    int color_3F76E4 = Color.parseColor("#3F76E4");

    /**
     * #4C4C4C
     */
    int color_4C4C4C = Color.parseColor("#4C4C4C");

    /**
     * #1E212C
     */
    int color_1E212C = Color.parseColor("#1E212C");

    /**
     * #556983
     */
    int color_556983 = Color.parseColor("#556983");

    /**
     * #1A1C26
     */
    int color_1A1C26 = Color.parseColor("#1A1C26");

    /**
     * #1A202D
     */
    int color_1A202D = Color.parseColor("#1A202D");

    /**
     * #008FFF
     */
    int color_008FFF = Color.parseColor("#008FFF");

    /**
     * #1C1E26
     */
    int color_1C1E26 = Color.parseColor("#1C1E26");

    /**
     * #0D63F0
     */
    int color_0D63F0 = Color.parseColor("#0D63F0");

    /**
     * #0F95FA
     */
    int color_0F95FA = Color.parseColor("#0F95FA");

    /**
     * #0479D2
     */
    int color_0479D2 = Color.parseColor("#0479D2");

    /**
     * #20232E
     */
    int color_20232E = Color.parseColor("#20232E");

    /**
     * #C2DCFF
     */
    int color_C2DCFF = Color.parseColor("#C2DCFF");

    /**
     * #343749
     */
    int color_343749 = Color.parseColor("#343749");

    /**
     * #1E202B
     */
    int color_1E202B = Color.parseColor("#1E202B");

    /**
     * #272938
     */
    int color_272938 = Color.parseColor("#272938");

    /**
     * #232532
     */
    int color_232532 = Color.parseColor("#232532");

    /**
     * #20212C
     */
    int color_20212C = Color.parseColor("#20212C");

    /**
     * #2B2E3D
     */
    int color_2B2E3D = Color.parseColor("#2B2E3D");

    /**
     * #2F3142
     */
    int color_2F3142 = Color.parseColor("#2F3142");

    /**
     * #A7B1E2
     */
    int color_A7B1E2 = Color.parseColor("#A7B1E2");

    // 百分比值

    /**
     * 百分之2	#05000000
     */
    int percent_2_black = Color.parseColor("#05000000");

    /**
     * 百分之3	#08000000
     */
    int percent_3_black = Color.parseColor("#08000000");

    /**
     * 百分之5	#0d000000
     */
    int percent_5_black = Color.parseColor("#0d000000");

    /**
     * 百分之10	#1A000000
     */
    int percent_10_black = Color.parseColor("#1A000000");

    /**
     * 百分之20	#33000000
     */
    int percent_20_black = Color.parseColor("#33000000");

    /**
     * 百分之25	#40000000
     */
    int percent_25_black = Color.parseColor("#40000000");

    /**
     * 百分之30	#4c000000
     */
    int percent_30_black = Color.parseColor("#4c000000");

    /**
     * 百分之35	#4F000000
     */
    int percent_35_black = Color.parseColor("#4F000000");

    /**
     * 百分之40	#66000000
     */
    int percent_40_black = Color.parseColor("#66000000");

    /**
     * 百分之50	#7F000000
     */
    int percent_50_black = Color.parseColor("#7F000000");

    /**
     * 百分之55	#8C000000
     */
    int percent_55_black = Color.parseColor("#8C000000");

    /**
     * 百分之70	#B3000000
     */
    int percent_70_black = Color.parseColor("#B3000000");

    /**
     * 百分之90 #E6FFFFFF
     */
    int percent_90_white = Color.parseColor("#E6FFFFFF");

    /**
     * 百分之70 #B3FFFFFF
     */
    int percent_70_white = Color.parseColor("#B3FFFFFF");

    /**
     * 百分之60  #99FFFFFF
     */
    int percent_60_white = Color.parseColor("#99FFFFFF");

    /**
     * 百分之 50  #7FFFFFFF
     */
    int percent_50_white = Color.parseColor("#7FFFFFFF");

    /**
     * 百分之30  #4CFFFFFF
     */
    int percent_30_white = Color.parseColor("#4CFFFFFF");

    /**
     * 百分之15  #26FFFFFF
     */
    int percent_15_white = Color.parseColor("#26FFFFFF");

}
