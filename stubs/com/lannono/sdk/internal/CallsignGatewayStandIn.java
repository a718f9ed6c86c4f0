package com.lannono.sdk.internal;

import com.lannono.sdk.CallsignError;
import com.lannono.sdk.CallsignException;
import com.lannono.sdk.common.data.network.model.DecisionType;
import com.lannono.sdk.common.data.network.model.TransactionResult;
import com.lannono.sdk.common.domain.error.CallsignErrorDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Plain stand-in for the Callsign gateway, a sign-in service that can't be had. It runs in this
 * process and keeps, per username, the devices bound to it; it registers, binds and unbinds devices,
 * decides requests (a request is allowed only from a device bound to the username) and keeps the
 * keystroke data sent to it.
 */
public final class CallsignGatewayStandIn {
    private static final CallsignGatewayStandIn INSTANCE = new CallsignGatewayStandIn();

    private final Map<String, Set<String>> devicesByUser = new HashMap<>();
    private final List<String> keystrokeRecords = new ArrayList<>();

    public static CallsignGatewayStandIn getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isRegistered(String username) {
        return devicesByUser.containsKey(username);
    }

    public synchronized boolean isBound(String username, String deviceId) {
        Set<String> devices = devicesByUser.get(username);
        return devices != null && devices.contains(deviceId);
    }

    /** Registers a new username with this device bound to it; a taken username is refused. */
    public synchronized TransactionResult register(String username, String deviceId) {
        if (isRegistered(username)) {
            throw refusal(CallsignError.USERNAME_UNAVAILABLE, "Username is already registered");
        }
        devicesByUser.put(username, new HashSet<>());
        devicesByUser.get(username).add(deviceId);
        return allow();
    }

    /** Binds this device to a registered username; an unknown username is refused. */
    public synchronized TransactionResult bind(String username, String deviceId) {
        if (!isRegistered(username)) {
            throw refusal(CallsignError.SUBSCRIBER_NOT_FOUND, "Username is not registered");
        }
        devicesByUser.get(username).add(deviceId);
        return allow();
    }

    public synchronized void unbind(String username, String deviceId) {
        Set<String> devices = devicesByUser.get(username);
        if (devices != null) {
            devices.remove(deviceId);
        }
    }

    /** Decides a request for a journey: allowed only from a device bound to the username. */
    public synchronized TransactionResult decide(String username, String deviceId, String journeyId) {
        if (username == null || !isBound(username, deviceId)) {
            throw refusal(CallsignError.DEVICE_KEY_NOT_FOUND, "Device is not bound for " + journeyId);
        }
        return allow();
    }

    public synchronized void storeKeystrokes(String record) {
        keystrokeRecords.add(record);
    }

    public synchronized List<String> getKeystrokeRecords() {
        return new ArrayList<>(keystrokeRecords);
    }

    private static TransactionResult allow() {
        return new TransactionResult(UUID.randomUUID().toString(), null, null, null, null, null, null,
                System.currentTimeMillis(), DecisionType.ALLOW, null, null, null);
    }

    private static CallsignException refusal(CallsignError error, String message) {
        return new CallsignException(new CallsignErrorDetails(error, message, null));
    }
}
