// Stand-in for the RTC engine (artc): a device the push engine drives; it keeps what it is told and reports its states.
package com.taobao.artc.api;

import java.util.ArrayList;

public class ArtcVideoLayout {
    public ArrayList<ArtcVideoRect> desc = new ArrayList<>();
    public int sub_width;
    public int sub_height;
    public int bg_color;
    public int bg_width;
    public int bg_height;

    public class ArtcVideoRect {
        public int x;
        public int y;
        public int z;
        public int width;
        public int height;
        public String uid;

        public ArtcVideoRect(int x, int y, int z, int width, int height, String uid) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.width = width;
            this.height = height;
            this.uid = uid;
        }
    }
}
