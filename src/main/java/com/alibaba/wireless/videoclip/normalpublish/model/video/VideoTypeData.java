/*
 * Template configuration carried inside VideoTemplateModel: a list of proportion strings under
 * proportion, and a default style name plus named style choices under style. Each nested type is
 * Parcelable, with a constructor that reads fields back in the same order its writeToParcel writes
 * them. The outer type writes proportion and then style as nested parcelables, so either one may
 * be null on both sides.
 */
package com.alibaba.wireless.videoclip.normalpublish.model.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.wireless.depdog.Dog;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class VideoTypeData implements Parcelable, IMTOPDataObject {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public Proportion proportion;
    public Style style;

    public static class Proportion implements Parcelable {

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }

        /**
         * A null list is read back as null, because createStringArrayList returns null for the
         * negative count written for a null list.
         */
        public List<String> list;

        public Proportion() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(this.list);
        }

        protected Proportion(Parcel in) {
            list = in.createStringArrayList();
        }

        public static final Creator<Proportion> CREATOR = new Creator<Proportion>() {
            @Override
            public Proportion createFromParcel(Parcel in) {
                return new Proportion(in);
            }

            @Override
            public Proportion[] newArray(int size) {
                return new Proportion[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public static class Style implements Parcelable {

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }

        public String defaultStyle;
        public List<StyleItem> list;

        public Style() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.defaultStyle);
            // writeList writes each StyleItem as a typed value, so reading it back needs
            // StyleItem's class loader.
            dest.writeList(this.list);
        }

        protected Style(Parcel in) {
            this.defaultStyle = in.readString();
            // The list is always created before readList fills it, so a null list written out
            // comes back as an empty list, not null, unlike Proportion.
            this.list = new ArrayList<>();
            in.readList(this.list, StyleItem.class.getClassLoader());
        }

        public static final Creator<Style> CREATOR = new Creator<Style>() {
            @Override
            public Style createFromParcel(Parcel in) {
                return new Style(in);
            }

            @Override
            public Style[] newArray(int size) {
                return new Style[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * One style choice: name and title, parceled in that order.
     */
    public static class StyleItem implements Parcelable {

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }

        public String name;
        public String title;

        public StyleItem() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.title);
        }

        protected StyleItem(Parcel in) {
            this.name = in.readString();
            this.title = in.readString();
        }

        public static final Creator<StyleItem> CREATOR = new Creator<StyleItem>() {
            @Override
            public StyleItem createFromParcel(Parcel in) {
                return new StyleItem(in);
            }

            @Override
            public StyleItem[] newArray(int size) {
                return new StyleItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // proportion must be written before style because the constructor reads them in that
        // order. A null field is written as a null marker and read back as null.
        dest.writeParcelable(this.proportion, flags);
        dest.writeParcelable(this.style, flags);
    }

    public VideoTypeData() {
    }

    protected VideoTypeData(Parcel in) {
        // Each read passes the nested type's class loader so that type's CREATOR can be found.
        this.proportion = in.readParcelable(Proportion.class.getClassLoader());
        this.style = in.readParcelable(Style.class.getClassLoader());
    }

    /**
     * Parcel finds this CREATOR by name through reflection, so it must stay public, static, final
     * and named CREATOR.
     */
    public static final Creator<VideoTypeData> CREATOR = new Creator<VideoTypeData>() {
        @Override
        public VideoTypeData createFromParcel(Parcel source) {
            return new VideoTypeData(source);
        }

        @Override
        public VideoTypeData[] newArray(int size) {
            return new VideoTypeData[size];
        }
    };
}
