package com.alibaba.wireless.anchor;

/**
 * Every int from 28038 to 28509 is used exactly once across the 472 names here: one
 * four-digit-suffix name (4), one two-digit (39), 40 to 43, 388 to 429, and 3876 to 4299. That
 * gives 1 + 1 + 4 + 42 + 424 = 472, and 28509 - 28038 + 1 = 472, so the range has no gaps and no
 * duplicates.
 */
public final class R2 {
    /**
     * Each field is a static final int set from a literal, which makes it a compile-time constant.
     * Java copies the value into every class that reads it, so changing a number here has no
     * effect on callers that were already compiled. Those callers keep the old value until they
     * are rebuilt.
     */
    public static final class id {
        /**
         * Values follow the string order of the names, not the numeric order of the suffixes. The
         * file order is neither. For example, weex_testid_4 is 28175 because "4" sorts after
         * "3999" (28174) and before "40" (28176).
         */
        public static final int weex_testid_4 = 28175;
        /**
         * "39" sorts after "3899" and before "390". So this sits between 3899 = 28063 and 390 =
         * 28065.
         */
        public static final int weex_testid_39 = 28064;
        public static final int weex_testid_40 = 28176;
        public static final int weex_testid_41 = 28287;
        public static final int weex_testid_42 = 28398;
        /**
         * This holds the highest value, 28509. "43" sorts after every name beginning "42",
         * including 4299 = 28508.
         */
        public static final int weex_testid_43 = 28509;
        /**
         * "388" sorts after "3879" and before "3880". So it takes 28042, between 3879 = 28041 and
         * 3880 = 28043.
         */
        public static final int weex_testid_388 = 28042;
        public static final int weex_testid_389 = 28053;
        public static final int weex_testid_390 = 28065;
        public static final int weex_testid_391 = 28076;
        public static final int weex_testid_392 = 28087;
        public static final int weex_testid_393 = 28098;
        public static final int weex_testid_394 = 28109;
        public static final int weex_testid_395 = 28120;
        public static final int weex_testid_396 = 28131;
        public static final int weex_testid_397 = 28142;
        public static final int weex_testid_398 = 28153;
        public static final int weex_testid_399 = 28164;
        /**
         * "400" sorts directly after "40" (28176) and before "4000" (28178).
         */
        public static final int weex_testid_400 = 28177;
        public static final int weex_testid_401 = 28188;
        public static final int weex_testid_402 = 28199;
        public static final int weex_testid_403 = 28210;
        public static final int weex_testid_404 = 28221;
        public static final int weex_testid_405 = 28232;
        public static final int weex_testid_406 = 28243;
        public static final int weex_testid_407 = 28254;
        public static final int weex_testid_408 = 28265;
        public static final int weex_testid_409 = 28276;
        public static final int weex_testid_410 = 28288;
        public static final int weex_testid_411 = 28299;
        public static final int weex_testid_412 = 28310;
        public static final int weex_testid_413 = 28321;
        public static final int weex_testid_414 = 28332;
        public static final int weex_testid_415 = 28343;
        public static final int weex_testid_416 = 28354;
        public static final int weex_testid_417 = 28365;
        public static final int weex_testid_418 = 28376;
        public static final int weex_testid_419 = 28387;
        public static final int weex_testid_420 = 28399;
        public static final int weex_testid_421 = 28410;
        public static final int weex_testid_422 = 28421;
        public static final int weex_testid_423 = 28432;
        public static final int weex_testid_424 = 28443;
        public static final int weex_testid_425 = 28454;
        public static final int weex_testid_426 = 28465;
        public static final int weex_testid_427 = 28476;
        public static final int weex_testid_428 = 28487;
        public static final int weex_testid_429 = 28498;
        /**
         * This holds the lowest value, 28038, because "3876" is the first name in string order.
         */
        public static final int weex_testid_3876 = 28038;
        public static final int weex_testid_3877 = 28039;
        public static final int weex_testid_3878 = 28040;
        public static final int weex_testid_3879 = 28041;
        /**
         * The run of consecutive values skips one number here. 28042 is already taken by
         * weex_testid_388, so 3879 = 28041 is followed by 3880 = 28043.
         */
        public static final int weex_testid_3880 = 28043;
        public static final int weex_testid_3881 = 28044;
        public static final int weex_testid_3882 = 28045;
        public static final int weex_testid_3883 = 28046;
        public static final int weex_testid_3884 = 28047;
        public static final int weex_testid_3885 = 28048;
        public static final int weex_testid_3886 = 28049;
        public static final int weex_testid_3887 = 28050;
        public static final int weex_testid_3888 = 28051;
        public static final int weex_testid_3889 = 28052;
        /**
         * The same skip happens here, because weex_testid_389 holds 28053 between 3889 and 3890.
         */
        public static final int weex_testid_3890 = 28054;
        public static final int weex_testid_3891 = 28055;
        public static final int weex_testid_3892 = 28056;
        public static final int weex_testid_3893 = 28057;
        public static final int weex_testid_3894 = 28058;
        public static final int weex_testid_3895 = 28059;
        public static final int weex_testid_3896 = 28060;
        public static final int weex_testid_3897 = 28061;
        public static final int weex_testid_3898 = 28062;
        public static final int weex_testid_3899 = 28063;
        /**
         * Two numbers are skipped here. 28064 is held by weex_testid_39 and 28065 by
         * weex_testid_390, which both sort between "3899" and "3900".
         */
        public static final int weex_testid_3900 = 28066;
        public static final int weex_testid_3901 = 28067;
        public static final int weex_testid_3902 = 28068;
        public static final int weex_testid_3903 = 28069;
        public static final int weex_testid_3904 = 28070;
        public static final int weex_testid_3905 = 28071;
        public static final int weex_testid_3906 = 28072;
        public static final int weex_testid_3907 = 28073;
        public static final int weex_testid_3908 = 28074;
        public static final int weex_testid_3909 = 28075;
        public static final int weex_testid_3910 = 28077;
        public static final int weex_testid_3911 = 28078;
        public static final int weex_testid_3912 = 28079;
        public static final int weex_testid_3913 = 28080;
        public static final int weex_testid_3914 = 28081;
        public static final int weex_testid_3915 = 28082;
        public static final int weex_testid_3916 = 28083;
        public static final int weex_testid_3917 = 28084;
        public static final int weex_testid_3918 = 28085;
        public static final int weex_testid_3919 = 28086;
        public static final int weex_testid_3920 = 28088;
        public static final int weex_testid_3921 = 28089;
        public static final int weex_testid_3922 = 28090;
        public static final int weex_testid_3923 = 28091;
        public static final int weex_testid_3924 = 28092;
        public static final int weex_testid_3925 = 28093;
        public static final int weex_testid_3926 = 28094;
        public static final int weex_testid_3927 = 28095;
        public static final int weex_testid_3928 = 28096;
        public static final int weex_testid_3929 = 28097;
        public static final int weex_testid_3930 = 28099;
        public static final int weex_testid_3931 = 28100;
        public static final int weex_testid_3932 = 28101;
        public static final int weex_testid_3933 = 28102;
        public static final int weex_testid_3934 = 28103;
        public static final int weex_testid_3935 = 28104;
        public static final int weex_testid_3936 = 28105;
        public static final int weex_testid_3937 = 28106;
        public static final int weex_testid_3938 = 28107;
        public static final int weex_testid_3939 = 28108;
        public static final int weex_testid_3940 = 28110;
        public static final int weex_testid_3941 = 28111;
        public static final int weex_testid_3942 = 28112;
        public static final int weex_testid_3943 = 28113;
        public static final int weex_testid_3944 = 28114;
        public static final int weex_testid_3945 = 28115;
        public static final int weex_testid_3946 = 28116;
        public static final int weex_testid_3947 = 28117;
        public static final int weex_testid_3948 = 28118;
        public static final int weex_testid_3949 = 28119;
        public static final int weex_testid_3950 = 28121;
        public static final int weex_testid_3951 = 28122;
        public static final int weex_testid_3952 = 28123;
        public static final int weex_testid_3953 = 28124;
        public static final int weex_testid_3954 = 28125;
        public static final int weex_testid_3955 = 28126;
        public static final int weex_testid_3956 = 28127;
        public static final int weex_testid_3957 = 28128;
        public static final int weex_testid_3958 = 28129;
        public static final int weex_testid_3959 = 28130;
        public static final int weex_testid_3960 = 28132;
        public static final int weex_testid_3961 = 28133;
        public static final int weex_testid_3962 = 28134;
        public static final int weex_testid_3963 = 28135;
        public static final int weex_testid_3964 = 28136;
        public static final int weex_testid_3965 = 28137;
        public static final int weex_testid_3966 = 28138;
        public static final int weex_testid_3967 = 28139;
        public static final int weex_testid_3968 = 28140;
        public static final int weex_testid_3969 = 28141;
        public static final int weex_testid_3970 = 28143;
        public static final int weex_testid_3971 = 28144;
        public static final int weex_testid_3972 = 28145;
        public static final int weex_testid_3973 = 28146;
        public static final int weex_testid_3974 = 28147;
        public static final int weex_testid_3975 = 28148;
        public static final int weex_testid_3976 = 28149;
        public static final int weex_testid_3977 = 28150;
        public static final int weex_testid_3978 = 28151;
        public static final int weex_testid_3979 = 28152;
        public static final int weex_testid_3980 = 28154;
        public static final int weex_testid_3981 = 28155;
        public static final int weex_testid_3982 = 28156;
        public static final int weex_testid_3983 = 28157;
        public static final int weex_testid_3984 = 28158;
        public static final int weex_testid_3985 = 28159;
        public static final int weex_testid_3986 = 28160;
        public static final int weex_testid_3987 = 28161;
        public static final int weex_testid_3988 = 28162;
        public static final int weex_testid_3989 = 28163;
        public static final int weex_testid_3990 = 28165;
        public static final int weex_testid_3991 = 28166;
        public static final int weex_testid_3992 = 28167;
        public static final int weex_testid_3993 = 28168;
        public static final int weex_testid_3994 = 28169;
        public static final int weex_testid_3995 = 28170;
        public static final int weex_testid_3996 = 28171;
        public static final int weex_testid_3997 = 28172;
        public static final int weex_testid_3998 = 28173;
        public static final int weex_testid_3999 = 28174;
        /**
         * Three numbers are skipped here. 28175 is held by weex_testid_4, 28176 by weex_testid_40,
         * and 28177 by weex_testid_400, which all sort between "3999" and "4000".
         */
        public static final int weex_testid_4000 = 28178;
        public static final int weex_testid_4001 = 28179;
        public static final int weex_testid_4002 = 28180;
        public static final int weex_testid_4003 = 28181;
        public static final int weex_testid_4004 = 28182;
        public static final int weex_testid_4005 = 28183;
        public static final int weex_testid_4006 = 28184;
        public static final int weex_testid_4007 = 28185;
        public static final int weex_testid_4008 = 28186;
        public static final int weex_testid_4009 = 28187;
        public static final int weex_testid_4010 = 28189;
        public static final int weex_testid_4011 = 28190;
        public static final int weex_testid_4012 = 28191;
        public static final int weex_testid_4013 = 28192;
        public static final int weex_testid_4014 = 28193;
        public static final int weex_testid_4015 = 28194;
        public static final int weex_testid_4016 = 28195;
        public static final int weex_testid_4017 = 28196;
        public static final int weex_testid_4018 = 28197;
        public static final int weex_testid_4019 = 28198;
        public static final int weex_testid_4020 = 28200;
        public static final int weex_testid_4021 = 28201;
        public static final int weex_testid_4022 = 28202;
        public static final int weex_testid_4023 = 28203;
        public static final int weex_testid_4024 = 28204;
        public static final int weex_testid_4025 = 28205;
        public static final int weex_testid_4026 = 28206;
        public static final int weex_testid_4027 = 28207;
        public static final int weex_testid_4028 = 28208;
        public static final int weex_testid_4029 = 28209;
        public static final int weex_testid_4030 = 28211;
        public static final int weex_testid_4031 = 28212;
        public static final int weex_testid_4032 = 28213;
        public static final int weex_testid_4033 = 28214;
        public static final int weex_testid_4034 = 28215;
        public static final int weex_testid_4035 = 28216;
        public static final int weex_testid_4036 = 28217;
        public static final int weex_testid_4037 = 28218;
        public static final int weex_testid_4038 = 28219;
        public static final int weex_testid_4039 = 28220;
        public static final int weex_testid_4040 = 28222;
        public static final int weex_testid_4041 = 28223;
        public static final int weex_testid_4042 = 28224;
        public static final int weex_testid_4043 = 28225;
        public static final int weex_testid_4044 = 28226;
        public static final int weex_testid_4045 = 28227;
        public static final int weex_testid_4046 = 28228;
        public static final int weex_testid_4047 = 28229;
        public static final int weex_testid_4048 = 28230;
        public static final int weex_testid_4049 = 28231;
        public static final int weex_testid_4050 = 28233;
        public static final int weex_testid_4051 = 28234;
        public static final int weex_testid_4052 = 28235;
        public static final int weex_testid_4053 = 28236;
        public static final int weex_testid_4054 = 28237;
        public static final int weex_testid_4055 = 28238;
        public static final int weex_testid_4056 = 28239;
        public static final int weex_testid_4057 = 28240;
        public static final int weex_testid_4058 = 28241;
        public static final int weex_testid_4059 = 28242;
        public static final int weex_testid_4060 = 28244;
        public static final int weex_testid_4061 = 28245;
        public static final int weex_testid_4062 = 28246;
        public static final int weex_testid_4063 = 28247;
        public static final int weex_testid_4064 = 28248;
        public static final int weex_testid_4065 = 28249;
        public static final int weex_testid_4066 = 28250;
        public static final int weex_testid_4067 = 28251;
        public static final int weex_testid_4068 = 28252;
        public static final int weex_testid_4069 = 28253;
        public static final int weex_testid_4070 = 28255;
        public static final int weex_testid_4071 = 28256;
        public static final int weex_testid_4072 = 28257;
        public static final int weex_testid_4073 = 28258;
        public static final int weex_testid_4074 = 28259;
        public static final int weex_testid_4075 = 28260;
        public static final int weex_testid_4076 = 28261;
        public static final int weex_testid_4077 = 28262;
        public static final int weex_testid_4078 = 28263;
        public static final int weex_testid_4079 = 28264;
        public static final int weex_testid_4080 = 28266;
        public static final int weex_testid_4081 = 28267;
        public static final int weex_testid_4082 = 28268;
        public static final int weex_testid_4083 = 28269;
        public static final int weex_testid_4084 = 28270;
        public static final int weex_testid_4085 = 28271;
        public static final int weex_testid_4086 = 28272;
        public static final int weex_testid_4087 = 28273;
        public static final int weex_testid_4088 = 28274;
        public static final int weex_testid_4089 = 28275;
        public static final int weex_testid_4090 = 28277;
        public static final int weex_testid_4091 = 28278;
        public static final int weex_testid_4092 = 28279;
        public static final int weex_testid_4093 = 28280;
        public static final int weex_testid_4094 = 28281;
        public static final int weex_testid_4095 = 28282;
        public static final int weex_testid_4096 = 28283;
        public static final int weex_testid_4097 = 28284;
        public static final int weex_testid_4098 = 28285;
        public static final int weex_testid_4099 = 28286;
        public static final int weex_testid_4100 = 28289;
        public static final int weex_testid_4101 = 28290;
        public static final int weex_testid_4102 = 28291;
        public static final int weex_testid_4103 = 28292;
        public static final int weex_testid_4104 = 28293;
        public static final int weex_testid_4105 = 28294;
        public static final int weex_testid_4106 = 28295;
        public static final int weex_testid_4107 = 28296;
        public static final int weex_testid_4108 = 28297;
        public static final int weex_testid_4109 = 28298;
        public static final int weex_testid_4110 = 28300;
        public static final int weex_testid_4111 = 28301;
        public static final int weex_testid_4112 = 28302;
        public static final int weex_testid_4113 = 28303;
        public static final int weex_testid_4114 = 28304;
        public static final int weex_testid_4115 = 28305;
        public static final int weex_testid_4116 = 28306;
        public static final int weex_testid_4117 = 28307;
        public static final int weex_testid_4118 = 28308;
        public static final int weex_testid_4119 = 28309;
        public static final int weex_testid_4120 = 28311;
        public static final int weex_testid_4121 = 28312;
        public static final int weex_testid_4122 = 28313;
        public static final int weex_testid_4123 = 28314;
        public static final int weex_testid_4124 = 28315;
        public static final int weex_testid_4125 = 28316;
        public static final int weex_testid_4126 = 28317;
        public static final int weex_testid_4127 = 28318;
        public static final int weex_testid_4128 = 28319;
        public static final int weex_testid_4129 = 28320;
        public static final int weex_testid_4130 = 28322;
        public static final int weex_testid_4131 = 28323;
        public static final int weex_testid_4132 = 28324;
        public static final int weex_testid_4133 = 28325;
        public static final int weex_testid_4134 = 28326;
        public static final int weex_testid_4135 = 28327;
        public static final int weex_testid_4136 = 28328;
        public static final int weex_testid_4137 = 28329;
        public static final int weex_testid_4138 = 28330;
        public static final int weex_testid_4139 = 28331;
        public static final int weex_testid_4140 = 28333;
        public static final int weex_testid_4141 = 28334;
        public static final int weex_testid_4142 = 28335;
        public static final int weex_testid_4143 = 28336;
        public static final int weex_testid_4144 = 28337;
        public static final int weex_testid_4145 = 28338;
        public static final int weex_testid_4146 = 28339;
        public static final int weex_testid_4147 = 28340;
        public static final int weex_testid_4148 = 28341;
        public static final int weex_testid_4149 = 28342;
        public static final int weex_testid_4150 = 28344;
        public static final int weex_testid_4151 = 28345;
        public static final int weex_testid_4152 = 28346;
        public static final int weex_testid_4153 = 28347;
        public static final int weex_testid_4154 = 28348;
        public static final int weex_testid_4155 = 28349;
        public static final int weex_testid_4156 = 28350;
        public static final int weex_testid_4157 = 28351;
        public static final int weex_testid_4158 = 28352;
        public static final int weex_testid_4159 = 28353;
        public static final int weex_testid_4160 = 28355;
        public static final int weex_testid_4161 = 28356;
        public static final int weex_testid_4162 = 28357;
        public static final int weex_testid_4163 = 28358;
        public static final int weex_testid_4164 = 28359;
        public static final int weex_testid_4165 = 28360;
        public static final int weex_testid_4166 = 28361;
        public static final int weex_testid_4167 = 28362;
        public static final int weex_testid_4168 = 28363;
        public static final int weex_testid_4169 = 28364;
        public static final int weex_testid_4170 = 28366;
        public static final int weex_testid_4171 = 28367;
        public static final int weex_testid_4172 = 28368;
        public static final int weex_testid_4173 = 28369;
        public static final int weex_testid_4174 = 28370;
        public static final int weex_testid_4175 = 28371;
        public static final int weex_testid_4176 = 28372;
        public static final int weex_testid_4177 = 28373;
        public static final int weex_testid_4178 = 28374;
        public static final int weex_testid_4179 = 28375;
        public static final int weex_testid_4180 = 28377;
        public static final int weex_testid_4181 = 28378;
        public static final int weex_testid_4182 = 28379;
        public static final int weex_testid_4183 = 28380;
        public static final int weex_testid_4184 = 28381;
        public static final int weex_testid_4185 = 28382;
        public static final int weex_testid_4186 = 28383;
        public static final int weex_testid_4187 = 28384;
        public static final int weex_testid_4188 = 28385;
        public static final int weex_testid_4189 = 28386;
        public static final int weex_testid_4190 = 28388;
        public static final int weex_testid_4191 = 28389;
        public static final int weex_testid_4192 = 28390;
        public static final int weex_testid_4193 = 28391;
        public static final int weex_testid_4194 = 28392;
        public static final int weex_testid_4195 = 28393;
        public static final int weex_testid_4196 = 28394;
        public static final int weex_testid_4197 = 28395;
        public static final int weex_testid_4198 = 28396;
        public static final int weex_testid_4199 = 28397;
        public static final int weex_testid_4200 = 28400;
        public static final int weex_testid_4201 = 28401;
        public static final int weex_testid_4202 = 28402;
        public static final int weex_testid_4203 = 28403;
        public static final int weex_testid_4204 = 28404;
        public static final int weex_testid_4205 = 28405;
        public static final int weex_testid_4206 = 28406;
        public static final int weex_testid_4207 = 28407;
        public static final int weex_testid_4208 = 28408;
        public static final int weex_testid_4209 = 28409;
        public static final int weex_testid_4210 = 28411;
        public static final int weex_testid_4211 = 28412;
        public static final int weex_testid_4212 = 28413;
        public static final int weex_testid_4213 = 28414;
        public static final int weex_testid_4214 = 28415;
        public static final int weex_testid_4215 = 28416;
        public static final int weex_testid_4216 = 28417;
        public static final int weex_testid_4217 = 28418;
        public static final int weex_testid_4218 = 28419;
        public static final int weex_testid_4219 = 28420;
        public static final int weex_testid_4220 = 28422;
        public static final int weex_testid_4221 = 28423;
        public static final int weex_testid_4222 = 28424;
        public static final int weex_testid_4223 = 28425;
        public static final int weex_testid_4224 = 28426;
        public static final int weex_testid_4225 = 28427;
        public static final int weex_testid_4226 = 28428;
        public static final int weex_testid_4227 = 28429;
        public static final int weex_testid_4228 = 28430;
        public static final int weex_testid_4229 = 28431;
        public static final int weex_testid_4230 = 28433;
        public static final int weex_testid_4231 = 28434;
        public static final int weex_testid_4232 = 28435;
        public static final int weex_testid_4233 = 28436;
        public static final int weex_testid_4234 = 28437;
        public static final int weex_testid_4235 = 28438;
        public static final int weex_testid_4236 = 28439;
        public static final int weex_testid_4237 = 28440;
        public static final int weex_testid_4238 = 28441;
        public static final int weex_testid_4239 = 28442;
        public static final int weex_testid_4240 = 28444;
        public static final int weex_testid_4241 = 28445;
        public static final int weex_testid_4242 = 28446;
        public static final int weex_testid_4243 = 28447;
        public static final int weex_testid_4244 = 28448;
        public static final int weex_testid_4245 = 28449;
        public static final int weex_testid_4246 = 28450;
        public static final int weex_testid_4247 = 28451;
        public static final int weex_testid_4248 = 28452;
        public static final int weex_testid_4249 = 28453;
        public static final int weex_testid_4250 = 28455;
        public static final int weex_testid_4251 = 28456;
        public static final int weex_testid_4252 = 28457;
        public static final int weex_testid_4253 = 28458;
        public static final int weex_testid_4254 = 28459;
        public static final int weex_testid_4255 = 28460;
        public static final int weex_testid_4256 = 28461;
        public static final int weex_testid_4257 = 28462;
        public static final int weex_testid_4258 = 28463;
        public static final int weex_testid_4259 = 28464;
        public static final int weex_testid_4260 = 28466;
        public static final int weex_testid_4261 = 28467;
        public static final int weex_testid_4262 = 28468;
        public static final int weex_testid_4263 = 28469;
        public static final int weex_testid_4264 = 28470;
        public static final int weex_testid_4265 = 28471;
        public static final int weex_testid_4266 = 28472;
        public static final int weex_testid_4267 = 28473;
        public static final int weex_testid_4268 = 28474;
        public static final int weex_testid_4269 = 28475;
        public static final int weex_testid_4270 = 28477;
        public static final int weex_testid_4271 = 28478;
        public static final int weex_testid_4272 = 28479;
        public static final int weex_testid_4273 = 28480;
        public static final int weex_testid_4274 = 28481;
        public static final int weex_testid_4275 = 28482;
        public static final int weex_testid_4276 = 28483;
        public static final int weex_testid_4277 = 28484;
        public static final int weex_testid_4278 = 28485;
        public static final int weex_testid_4279 = 28486;
        public static final int weex_testid_4280 = 28488;
        public static final int weex_testid_4281 = 28489;
        public static final int weex_testid_4282 = 28490;
        public static final int weex_testid_4283 = 28491;
        public static final int weex_testid_4284 = 28492;
        public static final int weex_testid_4285 = 28493;
        public static final int weex_testid_4286 = 28494;
        public static final int weex_testid_4287 = 28495;
        public static final int weex_testid_4288 = 28496;
        public static final int weex_testid_4289 = 28497;
        public static final int weex_testid_4290 = 28499;
        public static final int weex_testid_4291 = 28500;
        public static final int weex_testid_4292 = 28501;
        public static final int weex_testid_4293 = 28502;
        public static final int weex_testid_4294 = 28503;
        public static final int weex_testid_4295 = 28504;
        public static final int weex_testid_4296 = 28505;
        public static final int weex_testid_4297 = 28506;
        public static final int weex_testid_4298 = 28507;
        /**
         * Under this ordering, inserting or removing a name shifts the value of every name that
         * sorts after it by one. Every reader of those fields must then be recompiled, or it will
         * keep using the shifted-away numbers.
         */
        public static final int weex_testid_4299 = 28508;
    }
}
