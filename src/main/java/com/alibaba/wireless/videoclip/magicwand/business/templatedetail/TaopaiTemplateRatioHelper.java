/*
 * Computes a video frame size that keeps a template's aspect ratio within the screen, and maps one
 * ratio code to another through covert.
 */
package com.alibaba.wireless.videoclip.magicwand.business.templatedetail;

import com.alibaba.wireless.depdog.Dog;

public class TaopaiTemplateRatioHelper {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    // ratio 1 is 3:4, ratio 0 is 9:16; the result is shrunk to fit the given width
    public static Size getCorrectSize(int screenHeight, int screenWidth, int ratio) {
        // The frame starts at full screen height. For example, with height 1920, width 1080 and
        // ratio 1, the width becomes 1440, which is too wide, so the width is set to 1080 and the
        // height to 1080*4/3 = 1440. Any ratio other than 0 or 1 leaves the width at 0 and the
        // height at screen height.
        Size size = new Size();
        size.mHeight = screenHeight;
        if (ratio == 1) {
            size.mWidth = screenHeight * 3 / 4;
        } else if (ratio == 0) {
            size.mWidth = screenHeight * 9 / 16;
        }

        if (size.mWidth > screenWidth) {
            size.mWidth = screenWidth;
            if (ratio == 1) {
                size.mHeight = screenWidth * 4 / 3;
            } else if (ratio == 0) {
                size.mHeight = screenWidth * 16 / 9;
            }
        }

        return size;
    }

    public static class Size {
        public int mWidth;
        public int mHeight;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }

    public static int covert(int mainRatio) {
        int result = 1;
        // Maps 1 to 3 and 0 to 0; any other input yields 1.
        if (mainRatio == 1) {
            result = 3;
        } else if (mainRatio == 0) {
            result = 0;
        }
        return result;
    }
}
