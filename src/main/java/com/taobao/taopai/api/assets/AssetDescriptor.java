/*
 * Serializable description of an asset: its type, name, archive file and content id. The fields
 * are public but restricted to the library, and each has a getter and setter. The getters for name
 * and content id turn null into an empty string, while the getters for type and path can return
 * null.
 */
package com.taobao.taopai.api.assets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.alibaba.wireless.depdog.Dog;

import java.io.File;
import java.io.Serializable;

public class AssetDescriptor implements Serializable
{
    /**
     * @hide
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public String materialType;

    /**
     * @hide
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public String name;

    /**
     * @hide
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public File zipPath;

    /**
     * @hide
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public String tid;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    /**
     * The parameter is not checked, so a null stored here is read back by getContentId as an empty
     * string.
     */
    @SuppressWarnings("ConstantConditions")
    public void setContentId(@NonNull String tid) {
        this.tid = tid;
    }

    /**
     * A descriptor whose tid was never set returns an empty string here rather than null.
     */
    public @NonNull String getContentId() {
        return tid != null ? tid : "";
    }

    @SuppressWarnings("ConstantConditions")
    public void setType(@NonNull String materialType) {
        this.materialType = materialType;
    }

    /**
     * Unlike getName, this returns null when no type has been set.
     */
    @Nullable
    public String getType() {
        return materialType;
    }

    @SuppressWarnings("ConstantConditions")
    public void setName(@NonNull String name) {
        this.name = name;
    }

    public @NonNull String getName() {
        return name != null ? name : "";
    }

    @SuppressWarnings("ConstantConditions")
    public void setPath(@NonNull File zipPath) {
        this.zipPath = zipPath;
    }

    /**
     * Returns null when no path has been set.
     */
    @Nullable
    public File getPath() {
        return zipPath;
    }
}
