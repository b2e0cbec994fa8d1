/*
 * Static helpers that fill and combine 3x3 float matrices held row-major in a caller-supplied
 * array of at least nine entries (index = row*3 + column, as the constants show). The set methods
 * overwrite all nine entries with an identity, rotation or translation. The post methods
 * left-multiply an existing matrix by a rotation or translation and write the product to dst. No
 * method allocates or keeps state.
 */
package com.taobao.taopai.graphics;

import com.alibaba.wireless.depdog.Dog;

public class Matrix3 {
    //[ m[SX]   m[KX]   m[TX] ]
    //[ m[KY]   m[SY]   m[TY] ]
    //[ m[P0]   m[P1]   m[P2] ]
    private static final int SX = 0;
    private static final int KX = 1;
    private static final int TX = 2;

    private static final int KY = 3;
    private static final int SY = 4;
    private static final int TY = 5;

    private static final int P0 = 6;
    private static final int P1 = 7;
    private static final int P2 = 8;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public static void setIdentity(float [] m){
        m[SX] = 1;
        m[KX] = 0;
        m[TX] = 0;

        m[KY] = 0;
        m[SY] = 1;
        m[TY] = 0;

        m[P0] = 0;
        m[P1] = 0;
        m[P2] = 1;
    }

//    [ cos   -sin    px*(1-cos) + py * sin ]
//    [ sin   cos     py*(1-cos) - px * sin ]
//    [ 0      0      1 ]
    public static void setRotateZ(float px, float py, float rad, float [] m){
        // sin and cos are computed in double, and each entry is narrowed to float only when it is
        // stored.
        double c = Math.cos(rad);
        double s = Math.sin(rad);
        m[SX] = (float) c;
        m[KX] = (float) (-s);
        m[KY] = (float) (s);
        m[SY] = (float) c;

        // The translation column keeps the pivot fixed; e.g. px=1, py=0, rad=π/2 gives c=0, s=1,
        // tx=1, ty=-1, so (1,0) maps to (0-0+1, 1+0-1) = (1,0).
        double tx = px * (1 - c) + py * s;
        double ty = py * (1 - c) - px * s;

        m[TX] = (float) tx;
        m[TY] = (float) ty;

        m[P0] = 0;
        m[P1] = 0;
        m[P2] = 1;
    }

    /**
     * Computes dst = R * left, where R is the pivot rotation that setRotateZ builds; every entry
     * of left is copied to a local first, so dst may be the same array as left.
     */
    public static void postRotateZ(float [] left, float px, float py, float rad, float [] dst){
        double c = Math.cos(rad);
        double s = Math.sin(rad);

        double sx = c;
        double kx = -s;
        double bx = px * (1 - c) + py * s;

        double ky = s;
        double sy = c;
        double by = py * (1 - c) - px * s;

        //[ m[SX]   m[KX]   m[TX] ]
        //[ m[KY]   m[SY]   m[TY] ]
        //[ m[P0]   m[P1]   m[P2] ]

        float l00 = left[SX];
        float l01 = left[KX];
        float l02 = left[TX];

        float l10 = left[KY];
        float l11 = left[SY];
        float l12 = left[TY];

        float l20 = left[P0];
        float l21 = left[P1];
        float l22 = left[P2];

        //[ sx    kx      bx]
        //[ ky    sy      by]
        //[ 0      0      1]
        //
        // dst = rotation * left; the last row of left is kept

       dst[SX] = (float)dot(sx, kx, bx,l00,l10,l20);
       dst[KX] = (float)dot(sx, kx, bx,l01,l11,l21);
       dst[TX] = (float)dot(sx, kx, bx,l02,l12,l22);

       dst[KY] = (float)dot(ky, sy, by,l00,l10,l20);
       dst[SY] = (float)dot(ky, sy, by,l01,l11,l21);
       dst[TY] = (float)dot(ky, sy, by,l02,l12,l22);

       dst[P0] = left[P0];
       dst[P1] = left[P1];
       dst[P2] = left[P2];
    }

    public static void setTranslate(float tx, float ty, float [] m) {
//        [ 1      0      tx ]
//        [ 0      1      ty ]
//        [ 0      0       1 ]

        m[SX] = 1;
        m[KX] = 0;
        m[TX] = tx;

        m[KY] = 0;
        m[SY] = 1;
        m[TY] = ty;

        m[P0] = 0;
        m[P1] = 0;
        m[P2] = 1;
    }

    //[1  0  tx][a b c]   [a+tx*g          b+tx*h          c+tx*i     ]
    //[0  1  ty][d e f] = [d+ty*g          e+ty*h          f+ty*i     ]
    //[0  0  1 ][g h i]   [g               h               i          ]
    public static void postTranslate(float[] src, float tx, float ty, float [] dst){
        //[ a      b      c ]
        //[ d      e      f ]
        //[ g      h      i ]
        float g = src[P0];
        float h = src[P1];

        // Each write reads only its own src slot plus the third row, which is written last, so dst
        // may be src.
        dst[SX] = src[SX] + tx * g;
        dst[KX] = src[KX] + tx * h;
        dst[TX] = src[TX] + tx * src[P2];

        dst[KY] = src[KY] + ty * g;
        dst[SY] = src[SY] + ty * h;
        dst[TY] = src[TY] + ty * src[P2];

        dst[P0] = src[P0];
        dst[P1] = src[P1];
        dst[P2] = src[P2];
    }

    /**
     * Builds the same matrix as setTranslate(tx, ty, m); only the parameter order differs.
     */
    public static void setTranslate(float [] m, float tx, float ty){
//        [ 1      0      tx ]
//        [ 0      1      ty ]
//        [ 0      0       1 ]

        m[SX] = 1;
        m[KX] = 0;
        m[TX] = tx;

        m[KY] = 0;
        m[SY] = 1;
        m[TY] = ty;

        m[P0] = 0;
        m[P1] = 0;
        m[P2] = 1;
    }

    /**
     * postRotateZ passes a row of the rotation as a and a column of left as b.
     */
    static private double dot(double a0, double a1, double a2, double b0, double b1, double b2){
        return a0 * b0 + a1 * b1 + a2 *b2;
    }
}
