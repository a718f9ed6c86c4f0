/*
 * Lists the device's network interfaces and records, for each, its name, colon-separated hex
 * hardware address and first non-loopback IP address, skipping any interface whose raw addresses
 * both pass AddressFilter.matches. The result is an unmodifiable list, or an empty one when
 * enumeration throws SocketException. call returns it directly; execute stores it in a
 * TaskScheduler together with the elapsed uptime, reported under the name from describe.
 */
package com.lannono.sdk.internal;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public final class NetworkInterfaceCollector extends SelectionDataType {
    @NonNull
    private AddressFormatter addressFormatter;
    @NonNull
    private AddressFilter addressFilter;
    /**
     * execute writes its start time here and reads it back to compute the duration.
     */
    @NonNull
    private final Stopwatch timer;


    public NetworkInterfaceCollector(@NonNull AddressFormatter addressFormatter) {
        this.addressFormatter = addressFormatter;
        this.addressFilter = new AddressFilter();
        // Reads the shared default instance; the value itself is not used here.
        AppContainer defaultInstance = AppContainer.Holder.instance;
        timer = new Stopwatch();
    }

    private List<NetworkInterfaceInfo> getNetworkInterfaces() {
        try {
            List<NetworkInterface> networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            List<NetworkInterfaceInfo> filteredNetworkInterfaces = new ArrayList<>(networkInterfaces.size());

            for (NetworkInterface networkInterface : networkInterfaces) {
                String name = networkInterface.getName();
                String macAddress = null;
                String ipAddress = null;

                // A null result means there is no hardware address, which leaves macAddress null.
                byte[] hardwareAddressBytes = networkInterface.getHardwareAddress();
                if (hardwareAddressBytes != null) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : hardwareAddressBytes) {
                        // Negative bytes print as unsigned, so -1 gives FF; the trailing colon is
                        // removed below, giving for example 0A:FF.
                        sb.append(String.format("%02X:", b));
                    }
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    macAddress = sb.toString();
                }

                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                // ipAddress stays null when there are no addresses or all of them are loopback.
                if (addresses != null && addresses.hasMoreElements()) {
                    List<InetAddress> inetAddresses = Collections.list(addresses);
                    for (InetAddress inetAddress : inetAddresses) {
                        if (inetAddress.isLoopbackAddress()) {
                            // Skip loopback addresses.
                            continue;
                        }
                        ipAddress = inetAddress.getHostAddress();
                        // A colon marks IPv6; the scope suffix is cut and the hex is upper-cased,
                        // so fe80::1%wlan0 becomes FE80::1.
                        if (ipAddress.indexOf(':') >= 0) {
                            // Indicates that this address is an IPv6 address.
                            int percentIndex = ipAddress.indexOf('%');
                            if (percentIndex >= 0) {
                                // Remove scoped suffix
                                ipAddress = ipAddress.substring(0, percentIndex);
                            }
                            ipAddress = ipAddress.toUpperCase();
                        }
                        // Only the first non-loopback address is used.
                        break;
                    }
                }

                if (AddressFilter.matches(macAddress)
                        && AddressFilter.matches(ipAddress)) {
                    // If mac address and ip address are both matched the filtering
                    // checks we can skip this one entirely.
                    continue;
                }

                // The filter saw the raw MAC, but the formatted one is what gets stored.
                filteredNetworkInterfaces.add(
                        new NetworkInterfaceInfo(
                                name,
                                addressFormatter.format(macAddress),
                                ipAddress
                        )
                );
            }

            return Collections.unmodifiableList(filteredNetworkInterfaces);
        } catch (SocketException e) {
            return Collections.emptyList();
        }
    }


    /**
     * Runs the same collection without any timing.
     */
    @Override
    public final Object call() {
        return getNetworkInterfaces();
    }

    /**
     * The start time is taken just before collecting, so the duration covers only
     * getNetworkInterfaces; uptimeMillis does not advance during deep sleep.
     */
    @Override
    public final void execute(@NonNull TaskScheduler androidSdkPayload) {
        timer.startMillis = SystemClock.uptimeMillis();
        androidSdkPayload.putValue(getNetworkInterfaces());
        androidSdkPayload.putDuration(
                describe(),
                SystemClock.uptimeMillis() - timer.startMillis
        );
    }

    /**
     * Also serves as the key for the duration recorded in execute.
     */
    @NonNull
    @Override
    public final String describe() {
        return "networkInterfaces";
    }
}
