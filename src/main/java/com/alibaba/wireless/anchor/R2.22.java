package com.alibaba.wireless.anchor;

/**
 * Every field here is a static final int set from a literal, so each is a compile-time constant.
 * Java copies such values into every class file that reads them, so a changed number here only
 * reaches callers once they are recompiled too. The same property lets these fields serve as
 * switch case labels and annotation arguments.
 */
public final class R2 {

    /**
     * The source order of the fields follows neither the names nor the values. All three-digit
     * names are listed first and the four-digit names after, yet their values interleave. Any scan
     * or edit has to go by name, not by position.
     */
    public static final class id {
        /**
         * Each three-digit name sorts between runs of four-digit names, so consecutive three-digit
         * fields are 11 apart. For example, 303 is 27099 and 304 is 27110, because 3030 through
         * 3039 hold the ten values 27100 to 27109 between them.
         */
        public static final int weex_testid_303=27099;
        public static final int weex_testid_304=27110;
        public static final int weex_testid_305=27121;
        public static final int weex_testid_306=27132;
        public static final int weex_testid_307=27143;
        public static final int weex_testid_308=27154;
        public static final int weex_testid_309=27165;
        /**
         * A two-digit name sorts just before every longer name that starts with its digits. So 31
         * takes 27176, one past 3099 at 27175, and 310 follows at 27177.
         */
        public static final int weex_testid_31=27176;
        public static final int weex_testid_310=27177;
        public static final int weex_testid_311=27188;
        public static final int weex_testid_312=27199;
        public static final int weex_testid_313=27210;
        public static final int weex_testid_314=27221;
        public static final int weex_testid_315=27232;
        public static final int weex_testid_316=27243;
        public static final int weex_testid_317=27254;
        public static final int weex_testid_318=27265;
        public static final int weex_testid_319=27276;
        public static final int weex_testid_32=27287;
        public static final int weex_testid_320=27288;
        public static final int weex_testid_321=27299;
        public static final int weex_testid_322=27310;
        public static final int weex_testid_323=27321;
        public static final int weex_testid_324=27332;
        public static final int weex_testid_325=27343;
        public static final int weex_testid_326=27354;
        public static final int weex_testid_327=27365;
        public static final int weex_testid_328=27376;
        public static final int weex_testid_329=27387;
        public static final int weex_testid_33=27398;
        public static final int weex_testid_330=27399;
        public static final int weex_testid_331=27410;
        public static final int weex_testid_332=27421;
        public static final int weex_testid_333=27432;
        public static final int weex_testid_334=27443;
        public static final int weex_testid_335=27454;
        public static final int weex_testid_336=27465;
        public static final int weex_testid_337=27476;
        public static final int weex_testid_338=27487;
        public static final int weex_testid_339=27498;
        /**
         * 34 is 27509, one past 3399 at 27508, and is immediately followed by 340 at 27510. This
         * is the same two-digit placement seen for 31, 32 and 33.
         */
        public static final int weex_testid_34=27509;
        public static final int weex_testid_340=27510;
        public static final int weex_testid_341=27521;
        public static final int weex_testid_342=27532;
        public static final int weex_testid_343=27543;
        public static final int weex_testid_344=27554;
        /**
         * This is the highest value, 27565, and 3449 at 27564 sorts just before it. Across both
         * listed runs, the 472 fields cover 27094 to 27565 with no gap and no repeated value, so
         * each value maps back to exactly one name. A new field must either take a value outside
         * that range or shift every field that sorts after it.
         */
        public static final int weex_testid_345=27565;
        /**
         * This is the lowest value in the table, 27094, although it is listed after the
         * three-digit names. Values follow the character-by-character sort order of the field
         * names, not the numeric order of the suffix. "3025" through "3029" sort before "303",
         * which takes 27099, and "3030" resumes at 27100.
         */
        public static final int weex_testid_3025=27094;
        public static final int weex_testid_3026=27095;
        public static final int weex_testid_3027=27096;
        public static final int weex_testid_3028=27097;
        public static final int weex_testid_3029=27098;
        /**
         * An id cannot be worked out from a neighbour's suffix. 3030 is 27100 while 3029 is 27098,
         * because 303 holds 27099 between them.
         */
        public static final int weex_testid_3030=27100;
        public static final int weex_testid_3031=27101;
        public static final int weex_testid_3032=27102;
        public static final int weex_testid_3033=27103;
        public static final int weex_testid_3034=27104;
        public static final int weex_testid_3035=27105;
        public static final int weex_testid_3036=27106;
        public static final int weex_testid_3037=27107;
        public static final int weex_testid_3038=27108;
        public static final int weex_testid_3039=27109;
        public static final int weex_testid_3040=27111;
        public static final int weex_testid_3041=27112;
        public static final int weex_testid_3042=27113;
        public static final int weex_testid_3043=27114;
        public static final int weex_testid_3044=27115;
        public static final int weex_testid_3045=27116;
        public static final int weex_testid_3046=27117;
        public static final int weex_testid_3047=27118;
        public static final int weex_testid_3048=27119;
        public static final int weex_testid_3049=27120;
        public static final int weex_testid_3050=27122;
        public static final int weex_testid_3051=27123;
        public static final int weex_testid_3052=27124;
        public static final int weex_testid_3053=27125;
        public static final int weex_testid_3054=27126;
        public static final int weex_testid_3055=27127;
        public static final int weex_testid_3056=27128;
        public static final int weex_testid_3057=27129;
        public static final int weex_testid_3058=27130;
        public static final int weex_testid_3059=27131;
        public static final int weex_testid_3060=27133;
        public static final int weex_testid_3061=27134;
        public static final int weex_testid_3062=27135;
        public static final int weex_testid_3063=27136;
        public static final int weex_testid_3064=27137;
        public static final int weex_testid_3065=27138;
        public static final int weex_testid_3066=27139;
        public static final int weex_testid_3067=27140;
        public static final int weex_testid_3068=27141;
        public static final int weex_testid_3069=27142;
        public static final int weex_testid_3070=27144;
        public static final int weex_testid_3071=27145;
        public static final int weex_testid_3072=27146;
        public static final int weex_testid_3073=27147;
        public static final int weex_testid_3074=27148;
        public static final int weex_testid_3075=27149;
        public static final int weex_testid_3076=27150;
        public static final int weex_testid_3077=27151;
        public static final int weex_testid_3078=27152;
        public static final int weex_testid_3079=27153;
        public static final int weex_testid_3080=27155;
        public static final int weex_testid_3081=27156;
        public static final int weex_testid_3082=27157;
        public static final int weex_testid_3083=27158;
        public static final int weex_testid_3084=27159;
        public static final int weex_testid_3085=27160;
        public static final int weex_testid_3086=27161;
        public static final int weex_testid_3087=27162;
        public static final int weex_testid_3088=27163;
        public static final int weex_testid_3089=27164;
        public static final int weex_testid_3090=27166;
        public static final int weex_testid_3091=27167;
        public static final int weex_testid_3092=27168;
        public static final int weex_testid_3093=27169;
        public static final int weex_testid_3094=27170;
        public static final int weex_testid_3095=27171;
        public static final int weex_testid_3096=27172;
        public static final int weex_testid_3097=27173;
        public static final int weex_testid_3098=27174;
        public static final int weex_testid_3099=27175;
        /**
         * 3100 is 27178, not 3099's value plus one. The two values in between, 27176 and 27177,
         * belong to 31 and 310.
         */
        public static final int weex_testid_3100=27178;
        public static final int weex_testid_3101=27179;
        public static final int weex_testid_3102=27180;
        public static final int weex_testid_3103=27181;
        public static final int weex_testid_3104=27182;
        public static final int weex_testid_3105=27183;
        public static final int weex_testid_3106=27184;
        public static final int weex_testid_3107=27185;
        public static final int weex_testid_3108=27186;
        public static final int weex_testid_3109=27187;
        public static final int weex_testid_3110=27189;
        public static final int weex_testid_3111=27190;
        public static final int weex_testid_3112=27191;
        public static final int weex_testid_3113=27192;
        public static final int weex_testid_3114=27193;
        public static final int weex_testid_3115=27194;
        public static final int weex_testid_3116=27195;
        public static final int weex_testid_3117=27196;
        public static final int weex_testid_3118=27197;
        public static final int weex_testid_3119=27198;
        public static final int weex_testid_3120=27200;
        public static final int weex_testid_3121=27201;
        public static final int weex_testid_3122=27202;
        public static final int weex_testid_3123=27203;
        public static final int weex_testid_3124=27204;
        public static final int weex_testid_3125=27205;
        public static final int weex_testid_3126=27206;
        public static final int weex_testid_3127=27207;
        public static final int weex_testid_3128=27208;
        public static final int weex_testid_3129=27209;
        public static final int weex_testid_3130=27211;
        public static final int weex_testid_3131=27212;
        public static final int weex_testid_3132=27213;
        public static final int weex_testid_3133=27214;
        public static final int weex_testid_3134=27215;
        public static final int weex_testid_3135=27216;
        public static final int weex_testid_3136=27217;
        public static final int weex_testid_3137=27218;
        public static final int weex_testid_3138=27219;
        public static final int weex_testid_3139=27220;
        public static final int weex_testid_3140=27222;
        public static final int weex_testid_3141=27223;
        public static final int weex_testid_3142=27224;
        public static final int weex_testid_3143=27225;
        public static final int weex_testid_3144=27226;
        public static final int weex_testid_3145=27227;
        public static final int weex_testid_3146=27228;
        public static final int weex_testid_3147=27229;
        public static final int weex_testid_3148=27230;
        public static final int weex_testid_3149=27231;
        public static final int weex_testid_3150=27233;
        public static final int weex_testid_3151=27234;
        public static final int weex_testid_3152=27235;
        public static final int weex_testid_3153=27236;
        public static final int weex_testid_3154=27237;
        public static final int weex_testid_3155=27238;
        public static final int weex_testid_3156=27239;
        public static final int weex_testid_3157=27240;
        public static final int weex_testid_3158=27241;
        public static final int weex_testid_3159=27242;
        public static final int weex_testid_3160=27244;
        public static final int weex_testid_3161=27245;
        public static final int weex_testid_3162=27246;
        public static final int weex_testid_3163=27247;
        public static final int weex_testid_3164=27248;
        public static final int weex_testid_3165=27249;
        public static final int weex_testid_3166=27250;
        public static final int weex_testid_3167=27251;
        public static final int weex_testid_3168=27252;
        public static final int weex_testid_3169=27253;
        public static final int weex_testid_3170=27255;
        public static final int weex_testid_3171=27256;
        public static final int weex_testid_3172=27257;
        public static final int weex_testid_3173=27258;
        public static final int weex_testid_3174=27259;
        public static final int weex_testid_3175=27260;
        public static final int weex_testid_3176=27261;
        public static final int weex_testid_3177=27262;
        public static final int weex_testid_3178=27263;
        public static final int weex_testid_3179=27264;
        public static final int weex_testid_3180=27266;
        public static final int weex_testid_3181=27267;
        public static final int weex_testid_3182=27268;
        public static final int weex_testid_3183=27269;
        public static final int weex_testid_3184=27270;
        public static final int weex_testid_3185=27271;
        public static final int weex_testid_3186=27272;
        public static final int weex_testid_3187=27273;
        public static final int weex_testid_3188=27274;
        public static final int weex_testid_3189=27275;
        public static final int weex_testid_3190=27277;
        public static final int weex_testid_3191=27278;
        public static final int weex_testid_3192=27279;
        public static final int weex_testid_3193=27280;
        public static final int weex_testid_3194=27281;
        public static final int weex_testid_3195=27282;
        public static final int weex_testid_3196=27283;
        public static final int weex_testid_3197=27284;
        public static final int weex_testid_3198=27285;
        public static final int weex_testid_3199=27286;
        /**
         * 3200 is 27289, two past 3199 at 27286 plus one, because 32 takes 27287 and 320 takes
         * 27288 first.
         */
        public static final int weex_testid_3200=27289;
        public static final int weex_testid_3201=27290;
        public static final int weex_testid_3202=27291;
        public static final int weex_testid_3203=27292;
        public static final int weex_testid_3204=27293;
        public static final int weex_testid_3205=27294;
        public static final int weex_testid_3206=27295;
        public static final int weex_testid_3207=27296;
        public static final int weex_testid_3208=27297;
        public static final int weex_testid_3209=27298;
        public static final int weex_testid_3210=27300;
        public static final int weex_testid_3211=27301;
        public static final int weex_testid_3212=27302;
        public static final int weex_testid_3213=27303;
        public static final int weex_testid_3214=27304;
        public static final int weex_testid_3215=27305;
        public static final int weex_testid_3216=27306;
        public static final int weex_testid_3217=27307;
        public static final int weex_testid_3218=27308;
        public static final int weex_testid_3219=27309;
        public static final int weex_testid_3220=27311;
        public static final int weex_testid_3221=27312;
        public static final int weex_testid_3222=27313;
        public static final int weex_testid_3223=27314;
        public static final int weex_testid_3224=27315;
        public static final int weex_testid_3225=27316;
        public static final int weex_testid_3226=27317;
        public static final int weex_testid_3227=27318;
        public static final int weex_testid_3228=27319;
        public static final int weex_testid_3229=27320;
        public static final int weex_testid_3230=27322;
        public static final int weex_testid_3231=27323;
        public static final int weex_testid_3232=27324;
        public static final int weex_testid_3233=27325;
        public static final int weex_testid_3234=27326;
        public static final int weex_testid_3235=27327;
        public static final int weex_testid_3236=27328;
        public static final int weex_testid_3237=27329;
        public static final int weex_testid_3238=27330;
        public static final int weex_testid_3239=27331;
        public static final int weex_testid_3240=27333;
        public static final int weex_testid_3241=27334;
        public static final int weex_testid_3242=27335;
        public static final int weex_testid_3243=27336;
        public static final int weex_testid_3244=27337;
        public static final int weex_testid_3245=27338;
        public static final int weex_testid_3246=27339;
        public static final int weex_testid_3247=27340;
        public static final int weex_testid_3248=27341;
        public static final int weex_testid_3249=27342;
        public static final int weex_testid_3250=27344;
        public static final int weex_testid_3251=27345;
        public static final int weex_testid_3252=27346;
        public static final int weex_testid_3253=27347;
        public static final int weex_testid_3254=27348;
        public static final int weex_testid_3255=27349;
        public static final int weex_testid_3256=27350;
        public static final int weex_testid_3257=27351;
        public static final int weex_testid_3258=27352;
        public static final int weex_testid_3259=27353;
        public static final int weex_testid_3260=27355;
        public static final int weex_testid_3261=27356;
        public static final int weex_testid_3262=27357;
        public static final int weex_testid_3263=27358;
        public static final int weex_testid_3264=27359;
        public static final int weex_testid_3265=27360;
        public static final int weex_testid_3266=27361;
        public static final int weex_testid_3267=27362;
        public static final int weex_testid_3268=27363;
        public static final int weex_testid_3269=27364;
        public static final int weex_testid_3270=27366;
        public static final int weex_testid_3271=27367;
        public static final int weex_testid_3272=27368;
        public static final int weex_testid_3273=27369;
        public static final int weex_testid_3274=27370;
        public static final int weex_testid_3275=27371;
        public static final int weex_testid_3276=27372;
        public static final int weex_testid_3277=27373;
        public static final int weex_testid_3278=27374;
        public static final int weex_testid_3279=27375;
        public static final int weex_testid_3280=27377;
        public static final int weex_testid_3281=27378;
        public static final int weex_testid_3282=27379;
        public static final int weex_testid_3283=27380;
        public static final int weex_testid_3284=27381;
        public static final int weex_testid_3285=27382;
        public static final int weex_testid_3286=27383;
        public static final int weex_testid_3287=27384;
        public static final int weex_testid_3288=27385;
        public static final int weex_testid_3289=27386;
        public static final int weex_testid_3290=27388;
        public static final int weex_testid_3291=27389;
        public static final int weex_testid_3292=27390;
        public static final int weex_testid_3293=27391;
        public static final int weex_testid_3294=27392;
        public static final int weex_testid_3295=27393;
        public static final int weex_testid_3296=27394;
        public static final int weex_testid_3297=27395;
        public static final int weex_testid_3298=27396;
        public static final int weex_testid_3299=27397;
        public static final int weex_testid_3300=27400;
        public static final int weex_testid_3301=27401;
        public static final int weex_testid_3302=27402;
        public static final int weex_testid_3303=27403;
        public static final int weex_testid_3304=27404;
        public static final int weex_testid_3305=27405;
        public static final int weex_testid_3306=27406;
        public static final int weex_testid_3307=27407;
        public static final int weex_testid_3308=27408;
        public static final int weex_testid_3309=27409;
        public static final int weex_testid_3310=27411;
        public static final int weex_testid_3311=27412;
        public static final int weex_testid_3312=27413;
        public static final int weex_testid_3313=27414;
        public static final int weex_testid_3314=27415;
        public static final int weex_testid_3315=27416;
        public static final int weex_testid_3316=27417;
        public static final int weex_testid_3317=27418;
        public static final int weex_testid_3318=27419;
        public static final int weex_testid_3319=27420;
        public static final int weex_testid_3320=27422;
        public static final int weex_testid_3321=27423;
        public static final int weex_testid_3322=27424;
        public static final int weex_testid_3323=27425;
        public static final int weex_testid_3324=27426;
        public static final int weex_testid_3325=27427;
        public static final int weex_testid_3326=27428;
        public static final int weex_testid_3327=27429;
        public static final int weex_testid_3328=27430;
        public static final int weex_testid_3329=27431;
        public static final int weex_testid_3330=27433;
        public static final int weex_testid_3331=27434;
        public static final int weex_testid_3332=27435;
        public static final int weex_testid_3333=27436;
        public static final int weex_testid_3334=27437;
        public static final int weex_testid_3335=27438;
        public static final int weex_testid_3336=27439;
        public static final int weex_testid_3337=27440;
        public static final int weex_testid_3338=27441;
        public static final int weex_testid_3339=27442;
        public static final int weex_testid_3340=27444;
        public static final int weex_testid_3341=27445;
        public static final int weex_testid_3342=27446;
        public static final int weex_testid_3343=27447;
        public static final int weex_testid_3344=27448;
        public static final int weex_testid_3345=27449;
        public static final int weex_testid_3346=27450;
        public static final int weex_testid_3347=27451;
        public static final int weex_testid_3348=27452;
        public static final int weex_testid_3349=27453;
        public static final int weex_testid_3350=27455;
        public static final int weex_testid_3351=27456;
        public static final int weex_testid_3352=27457;
        public static final int weex_testid_3353=27458;
        public static final int weex_testid_3354=27459;
        public static final int weex_testid_3355=27460;
        public static final int weex_testid_3356=27461;
        public static final int weex_testid_3357=27462;
        public static final int weex_testid_3358=27463;
        public static final int weex_testid_3359=27464;
        public static final int weex_testid_3360=27466;
        public static final int weex_testid_3361=27467;
        public static final int weex_testid_3362=27468;
        public static final int weex_testid_3363=27469;
        public static final int weex_testid_3364=27470;
        public static final int weex_testid_3365=27471;
        public static final int weex_testid_3366=27472;
        public static final int weex_testid_3367=27473;
        public static final int weex_testid_3368=27474;
        public static final int weex_testid_3369=27475;
        public static final int weex_testid_3370=27477;
        public static final int weex_testid_3371=27478;
        public static final int weex_testid_3372=27479;
        public static final int weex_testid_3373=27480;
        public static final int weex_testid_3374=27481;
        public static final int weex_testid_3375=27482;
        public static final int weex_testid_3376=27483;
        public static final int weex_testid_3377=27484;
        public static final int weex_testid_3378=27485;
        public static final int weex_testid_3379=27486;
        public static final int weex_testid_3380=27488;
        public static final int weex_testid_3381=27489;
        public static final int weex_testid_3382=27490;
        public static final int weex_testid_3383=27491;
        public static final int weex_testid_3384=27492;
        public static final int weex_testid_3385=27493;
        public static final int weex_testid_3386=27494;
        public static final int weex_testid_3387=27495;
        public static final int weex_testid_3388=27496;
        public static final int weex_testid_3389=27497;
        public static final int weex_testid_3390=27499;
        public static final int weex_testid_3391=27500;
        public static final int weex_testid_3392=27501;
        public static final int weex_testid_3393=27502;
        public static final int weex_testid_3394=27503;
        public static final int weex_testid_3395=27504;
        public static final int weex_testid_3396=27505;
        public static final int weex_testid_3397=27506;
        public static final int weex_testid_3398=27507;
        public static final int weex_testid_3399=27508;
        /**
         * 3400 is 27511, because 34 at 27509 and 340 at 27510 sort between it and 3399 at 27508.
         */
        public static final int weex_testid_3400=27511;
        public static final int weex_testid_3401=27512;
        public static final int weex_testid_3402=27513;
        public static final int weex_testid_3403=27514;
        public static final int weex_testid_3404=27515;
        public static final int weex_testid_3405=27516;
        public static final int weex_testid_3406=27517;
        public static final int weex_testid_3407=27518;
        public static final int weex_testid_3408=27519;
        public static final int weex_testid_3409=27520;
        public static final int weex_testid_3410=27522;
        public static final int weex_testid_3411=27523;
        public static final int weex_testid_3412=27524;
        public static final int weex_testid_3413=27525;
        public static final int weex_testid_3414=27526;
        public static final int weex_testid_3415=27527;
        public static final int weex_testid_3416=27528;
        public static final int weex_testid_3417=27529;
        public static final int weex_testid_3418=27530;
        public static final int weex_testid_3419=27531;
        public static final int weex_testid_3420=27533;
        public static final int weex_testid_3421=27534;
        public static final int weex_testid_3422=27535;
        public static final int weex_testid_3423=27536;
        public static final int weex_testid_3424=27537;
        public static final int weex_testid_3425=27538;
        public static final int weex_testid_3426=27539;
        public static final int weex_testid_3427=27540;
        public static final int weex_testid_3428=27541;
        public static final int weex_testid_3429=27542;
        public static final int weex_testid_3430=27544;
        public static final int weex_testid_3431=27545;
        public static final int weex_testid_3432=27546;
        public static final int weex_testid_3433=27547;
        public static final int weex_testid_3434=27548;
        public static final int weex_testid_3435=27549;
        public static final int weex_testid_3436=27550;
        public static final int weex_testid_3437=27551;
        public static final int weex_testid_3438=27552;
        public static final int weex_testid_3439=27553;
        public static final int weex_testid_3440=27555;
        public static final int weex_testid_3441=27556;
        public static final int weex_testid_3442=27557;
        public static final int weex_testid_3443=27558;
        public static final int weex_testid_3444=27559;
        public static final int weex_testid_3445=27560;
        public static final int weex_testid_3446=27561;
        public static final int weex_testid_3447=27562;
        public static final int weex_testid_3448=27563;
        public static final int weex_testid_3449=27564;
    }
}
