/*
 * Template configuration carried inside a VideoTemplateModel. It holds a proportion list of
 * strings and a style made of a default name plus a list of named, titled items. Every level
 * implements Parcelable and writes its parts in the order its Parcel constructor reads them, so
 * one writeParcelable call moves the whole tree between components. proportion and style may be
 * null, since Parcel writes and reads null Parcelables.
 */
package com.alibaba.wireless.video.publish.model.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.wireless.depdog.Dog;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class VideoTypeData implements Parcelable, IMTOPDataObject {

    public Proportion proportion;
    public Style style;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    public static class Proportion implements Parcelable {
        /**
         * Plain strings, written with writeStringList and rebuilt as an ArrayList.
         */
        public List<String> list;

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeStringList accepts a null list.
            dest.writeStringList(this.list);
        }

        public Proportion() {
        }

        protected Proportion(Parcel in) {
            // Always yields an ArrayList, whatever List type was written.
            this.list = in.createStringArrayList();
        }

        /**
         * readParcelable in the outer constructor relies on this CREATOR to rebuild a Proportion.
         */
        public static final Parcelable.Creator<Proportion> CREATOR = new Parcelable.Creator<Proportion>() {
            @Override
            public Proportion createFromParcel(Parcel source) {
                return new Proportion(source);
            }

            @Override
            public Proportion[] newArray(int size) {
                return new Proportion[size];
            }
        };
    }


    public static class Style implements Parcelable {
        public String defaultStyle;
        /**
         * Items are written with writeList and read back with StyleItem's class loader.
         */
        public List<StyleItem> list;

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // defaultStyle is written before the list, so it must also be read first.
            dest.writeString(this.defaultStyle);
            // writeList records each Parcelable element together with its class, so readList can
            // rebuild it.
            dest.writeList(this.list);
        }

        public Style() {
        }

        protected Style(Parcel in) {
            this.defaultStyle = in.readString();
            // Created up front because readList fills an existing list instead of returning a new
            // one.
            this.list = new ArrayList<StyleItem>();
            // StyleItem's class loader lets Parcel locate StyleItem.CREATOR for each element.
            in.readList(this.list, StyleItem.class.getClassLoader());
        }

        /**
         * Android uses CREATOR to rebuild a Style from a Parcel.
         */
        public static final Parcelable.Creator<Style> CREATOR = new Parcelable.Creator<Style>() {
            @Override
            public Style createFromParcel(Parcel source) {
                return new Style(source);
            }

            @Override
            public Style[] newArray(int size) {
                return new Style[size];
            }
        };
    }

    public static class StyleItem implements Parcelable {
        public String name;
        public String title;

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // name is written before title, the order the Parcel constructor reads them in.
            dest.writeString(this.name);
            dest.writeString(this.title);
        }

        public StyleItem() {
        }

        /**
         * Reads name, then title, matching writeToParcel.
         */
        protected StyleItem(Parcel in) {
            this.name = in.readString();
            this.title = in.readString();
        }

        /**
         * Android uses CREATOR to rebuild a StyleItem from a Parcel.
         */
        public static final Creator<StyleItem> CREATOR = new Creator<StyleItem>() {
            @Override
            public StyleItem createFromParcel(Parcel source) {
                return new StyleItem(source);
            }

            @Override
            public StyleItem[] newArray(int size) {
                return new StyleItem[size];
            }
        };
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // proportion is written before style, each with its class name so that readParcelable can
        // rebuild it.
        dest.writeParcelable(this.proportion, flags);
        dest.writeParcelable(this.style, flags);
    }

    public VideoTypeData() {
    }

    protected VideoTypeData(Parcel in) {
        // Reads in the write order, each with its own class loader so the nested CREATOR can be
        // found.
        this.proportion = in.readParcelable(Proportion.class.getClassLoader());
        this.style = in.readParcelable(Style.class.getClassLoader());
    }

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

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
}
