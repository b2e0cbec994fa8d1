/*
 * Static bitmap transforms used before white-screen analysis: matrix scaling, splitting into top
 * and bottom halves, and two ways of reducing a picture to black and white. binarization converts
 * pixels to gray, then tries every gray level between the mean of the darker and brighter groups
 * and keeps the one giving the largest between-class variance, an Otsu-style choice.
 * convertToBlackWhite uses a fixed brightness cut instead. None of these methods recycles its
 * input.
 */
package com.alibaba.wireless.whitepage.preprocess;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;

import com.alibaba.wireless.core.util.Log;

/**
 * 快照预处理类
 */
public class SnapshotPreprocessor {

    private final static String TAG = "SnapshotPreprocessor";

    /**
     * 缩放截图
     * @param originScreenshot 原截图
     * @param newScaleRatioWidth 宽度缩放比例
     * @param newScaleRatioHeight 高度缩放比例
     * @return 缩放后的截图
     */
    public static Bitmap scale(Bitmap originScreenshot, float newScaleRatioWidth, float newScaleRatioHeight) {
        Log.d(TAG, "scale start");
        Matrix matrix = new Matrix();
        matrix.setScale(newScaleRatioWidth, newScaleRatioHeight);
        // filter=true smooths while resampling; a ratio of 0.5 on a 400x800 bitmap yields 200x400.
        Bitmap bitmap = Bitmap.createBitmap(originScreenshot, 0, 0, originScreenshot.getWidth(), originScreenshot.getHeight(), matrix, true);
        Log.d(TAG, "scale finished");
        return bitmap;
    }

    /**
     * 二值化底图
     * 注意如果不提高采样率，二值化算法本身不能降低图片数量级，因此需要传入缩小后的图片
     * @param originBitmap 原图
     * @return 二值化图
     */
    public static Bitmap binarization(Bitmap originBitmap) {
        Log.d(TAG, "binarization start");
        int width =originBitmap.getWidth();
        int height=originBitmap.getHeight();
        // b is indexed [x][y] while pixels is row-major, which is why pixels are read and written
        // at j * width + i.
        int b[][]=new int [width][height];//定义二维灰度数组
        int s=width*height;
        int[] pixels = new int[s];
        originBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                int pixel = pixels[j * width + i];
                int red   = ( pixel >> 16) & 0xFF;
                int green = ( pixel >> 8 ) & 0xFF;
                int blue  = ( pixel ) & 0xFF;
                // Luma weights over red, green and blue; alpha is ignored. Gray is packed into all
                // three channels, but every later read masks with 0xFF, so only the 0-255 gray
                // level matters.
                int gray = (int)(0.3 * red + 0.59 * green + 0.11 * blue);
                int newPiexl =   (gray << 16) + (gray << 8) + gray;
                b[i][j] =  newPiexl;
            }
        }

        //计算整幅图像的平均灰度
        int sumGray = 0;//灰度和
        int averGray = 0;//灰度平均值
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                sumGray=sumGray+(b[i][j]&0xFF);
            }
        }
        // Integer division floors the mean, so at least one pixel is at or above averGray, and the
        // bright group below is never empty.
        averGray=sumGray/s;//求灰度平均值
        // 将目标分为两组,b[i][j]<t;绘制为黑色
        // b[i][j]>t;绘制为白色
        sumGray = 0;
        int countGray = 0;//t的一组的和和灰度值个数
        int sumGrayT = 0;
        int countGrayT = 0;
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                if( (b[i][j]&0xFF)<averGray){
                    sumGray=sumGray+(b[i][j]&0xFF);
                    countGray++;
                }else{
                    sumGrayT=sumGrayT+(b[i][j]&0xFF);
                    countGrayT++;
                }
            }
        }
        // The dark group is empty only when every pixel shares one gray level; minGray then falls
        // back to the mean.
        int minGray=countGray == 0 ? averGray : sumGray/countGray;//小于t灰度值的平均值
        int maxGray=sumGrayT/countGrayT;//大于t灰度值的平均值
        float measure = 0f;//定义度量；
        float measureT = 0f;//度量临时变量
        // One slot per candidate level; for example minGray 40 and maxGray 200 give 161
        // candidates.
        float measureM[] = new float[maxGray-minGray+1];//度量数组，灰度的跨度；
        int num = 0;
        // Each candidate rescans every pixel, so the cost is (maxGray - minGray + 1) * width *
        // height, which is why the input should already be scaled down.
        for (int k = minGray; k < (maxGray+1); k++) {

            //因为k必须在背景和目标平均灰度之间;
            sumGray = 0;
            countGray = 0;
            sumGrayT=0;
            countGrayT=0;
            for (int i = 0; i < width; i++) {
                for (int j = 0; j < height; j++) {
                    if( (b[i][j]&0xFF)<(k+1)){
                        sumGray = sumGray + (b[i][j] & 0xFF);
                        countGray = countGray + 1;
                    }else{
                        sumGrayT = sumGrayT + (b[i][j] & 0xFF);
                        countGrayT = countGrayT + 1;
                    }
                }
            }
            // Never divides by zero: the darkest pixel is at or below minGray, and k starts at
            // minGray, so the "<= k" group always holds at least one pixel.
            sumGray = sumGray / countGray;//背景
            // The bright group can be empty, for example at k = maxGray when nothing is brighter;
            // it then contributes zero to the measure.
            sumGrayT = countGrayT == 0 ? averGray : sumGrayT / countGrayT;//目标部分
            // Between-class variance. Example: half the pixels at 50 and half at 200 give averGray
            // 125, and at k = 50 the measure is 0.5 * 75 * 75 + 0.5 * 75 * 75 = 5625.
            measure = (((countGray * 1.0f / s) * (sumGray - averGray) * (sumGray - averGray)) + ((countGrayT * 1.0f / s) * (sumGrayT - averGray) * (sumGrayT - averGray)));
            measureM[num] = measure;
            num++;
        }
        measure = measureM[0];
        num=0;
        for(int i=0;i<measureM.length;i++){
            measureT = measureM[i];
            // Strict comparison keeps the lowest candidate when several tie for the maximum.
            if(measure<measureT){
                measure=measureT;
                num=i;
            }
        }
        // Turns the array index back into a gray level; pixels below it become black and all
        // others white.
        num=num+minGray;
        for (int i = 0; i < width; i++) {

            for (int j = 0; j < height; j++) {
                int index = j * width + i;
                if ((b[i][j] & 0xFF) < num) {
                    pixels[index] = Color.rgb(0, 0, 0);
                } else {
                    pixels[index] = Color.rgb(255, 255, 255);
                }
            }
        }
        // RGB_565 has no alpha, but pure black and pure white are stored exactly.
        Bitmap bw = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bw.setPixels(pixels, 0 , width, 0 , 0 , width, height);
        Log.d(TAG, "binarization finish");
        return bw;
    }

    /**
     * 根据颜色，将纯色背景设置为白色，图片设置为黑色
     * @param originScreenshot 原截图
     * @return 黑白图，原图为空或已回收时返回null
     */
    public static Bitmap convertToBlackWhite(Bitmap originScreenshot) {
        Log.d(TAG, "convertToBlackWhite start");
        if (originScreenshot == null || originScreenshot.isRecycled()) {
            Log.e(TAG, "originScreenshot is null or recycled");
            return null;
        }
        int width = originScreenshot.getWidth();
        int height = originScreenshot.getHeight();
        int totalPixelCount = width * height;
        int[] resultPixels = new int[totalPixelCount];
        originScreenshot.getPixels(resultPixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < totalPixelCount; i++) {
            int px = resultPixels[i];
            int r = (px >> 16) & 0xff;
            int g = (px >> 8) & 0xff;
            int b = px & 0xff;
            int mean = (r + g + b) / 3;
            // 255 * 0.8 is 204, so a mean of 205 or more becomes white: (210, 205, 200) averages
            // 205 and turns white, while (204, 204, 204) turns black. Alpha is kept from the
            // source.
            int colorResult = mean <= (255 * 0.8) ? 0 : 255;
            int pixel = (px & 0xff000000)
                    | (colorResult << 16)
                    | (colorResult << 8)
                    | colorResult;
            resultPixels[i] = pixel;
        }

        // 新建图片
        Bitmap bmBw = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // 设置图片数据
        bmBw.setPixels(resultPixels, 0, width, 0, 0, width, height);
        Log.d(TAG, "convertToBlackWhite finish, size: " + bmBw.getWidth() + "x" + bmBw.getHeight());
        return bmBw;
    }

    /**
     * 将图片从中间竖直切分成两份
     * @param originScreenshot 原图
     * @return Bitmap数组
     */
    public static Bitmap[] splitVertically(Bitmap originScreenshot) {
        Log.d(TAG, "splitVertically start");
        if (originScreenshot == null || originScreenshot.isRecycled()) {
            Log.e(TAG, "originScreenshot is null or recycled");
            return new Bitmap[] { };
        }
        int width = originScreenshot.getWidth();
        int height = originScreenshot.getHeight();
        // Integer halving gives the odd row to the bottom part: a height of 467 splits into 233
        // and 234 rows.
        int y = height / 2;
        try {
            Bitmap bitmapUp = Bitmap.createBitmap(originScreenshot, 0, 0, width, y);
            Bitmap bitmapDown = Bitmap.createBitmap(originScreenshot, 0, y, width, height - y);
            Log.d(TAG, "splitVertically finish, top size: " + bitmapUp.getWidth() + "x" + bitmapUp.getHeight() + ", bottom size: " + bitmapDown.getWidth() + "x" + bitmapDown.getHeight());
            return new Bitmap[] { bitmapUp, bitmapDown };
        } catch (Exception e) {
            Log.e(TAG, "splitVertically failed: " + e.getMessage());
            return new Bitmap[] { };
        }
    }
}
