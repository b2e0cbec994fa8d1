// Replacement for the code-generation SDK: draws the QR code with ZXing (black modules on white).
package com.taobao.ma.encode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class MaGenerator {

    public static Bitmap facade(InputParameters param) throws WriterException {
        // Size follows ZXing's matrix, which can exceed width when the code needs more modules.
        BitMatrix matrix = new QRCodeWriter().encode(param.content, BarcodeFormat.QR_CODE, param.width, param.width);
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
