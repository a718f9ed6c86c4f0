/*
 * Immutable JSON model that describes one network interface by its name, hardware address and IP
 * address. All three values are set once in the constructor and serialized under the keys
 * interfaceName, macAddress and ipAddress.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NetworkInterfaceInfo implements JsonModel {

    @Expose
    @SerializedName("interfaceName")
    private final String interfaceName;
    @Expose
    @SerializedName("macAddress")
    private final String macAddress;
    @Expose
    @SerializedName("ipAddress")
    private final String ipAddress;

    public NetworkInterfaceInfo(String interfaceName, String macAddress, String ipAddress) {

        this.interfaceName = interfaceName;
        this.macAddress = macAddress;
        this.ipAddress = ipAddress;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    @Override
    @NonNull
    public String toString() {
        // The labels mName, mMac and mIp differ from the JSON keys. The trailing newline puts each
        // instance on its own line when several are printed together.
        return "NetworkInterfaceInfo{" +
                "mName='" + interfaceName + '\'' +
                ", mMac='" + macAddress + '\'' +
                ", mIp='" + ipAddress + '\'' +
                '}' + '\n';
    }
}
