/*
 * Pairs a package name with an integer version for JSON, written under the keys package and
 * version. Both values are set only by the constructor, and the class has no setters.
 */
package com.lannono.sdk.internal;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageVersion implements JsonModel {

    @Expose
    @SerializedName("package")
    private String packageName;
    @Expose
    @SerializedName("version")
    private int version;

    public PackageVersion(String packageName, int version) {
        this.packageName = packageName;
        this.version = version;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getVersion() {
        return version;
    }
}
