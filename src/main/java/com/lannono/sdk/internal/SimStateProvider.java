/*
 * Reports the device's SIM state as a readable name wrapped in a StringResultValue. The
 * constructor builds a table that maps TelephonyManager SIM_STATE constants to names. It adds four
 * more entries when the stored API level is at least Android O (26). readSimState looks the
 * current state up in that table. call returns the result directly, and execute passes it to a
 * TaskScheduler together with the time the read took, recorded under simState.
 */
package com.lannono.sdk.internal;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

public final class SimStateProvider extends SelectionDataType
{
    @Nullable
    private final TelephonyManager telephonyManager;

    @NonNull
    private final SparseArrayCompat<String> simStateNames;

    @NonNull
    private final Stopwatch timer;

    public SimStateProvider(@NonNull final Context deviceContext)
    {
        simStateNames = new SparseArrayCompat<>();
        // getSystemService can return null; readSimState then returns an error result instead of
        // reading the state.
        telephonyManager = (TelephonyManager)deviceContext.getSystemService(Context.TELEPHONY_SERVICE);

        DeviceApiLevel sdkVersion = AppContainer.Holder.instance.requirementData;
        simStateNames.put(TelephonyManager.SIM_STATE_ABSENT, "SIM_STATE_ABSENT");
        simStateNames.put(TelephonyManager.SIM_STATE_PIN_REQUIRED, "SIM_STATE_PIN_REQUIRED");
        simStateNames.put(TelephonyManager.SIM_STATE_PUK_REQUIRED, "SIM_STATE_PUK_REQUIRED");
        simStateNames.put(TelephonyManager.SIM_STATE_NETWORK_LOCKED, "SIM_STATE_NETWORK_LOCKED");
        simStateNames.put(TelephonyManager.SIM_STATE_READY, "SIM_STATE_READY");
        simStateNames.put(TelephonyManager.SIM_STATE_UNKNOWN, "SIM_STATE_UNKNOWN");
        // The API level comes from AppContainer rather than from Build.VERSION; the four constants
        // below exist only from API 26.
        if(sdkVersion.value >= Build.VERSION_CODES.O)
        {
            simStateNames.put(TelephonyManager.SIM_STATE_NOT_READY, "SIM_STATE_NOT_READY");
            simStateNames.put(TelephonyManager.SIM_STATE_PERM_DISABLED, "SIM_STATE_PERM_DISABLED");
            // This state is reported as SIM_STATE_IO_ERROR, which differs from the constant's own
            // name.
            simStateNames.put(TelephonyManager.SIM_STATE_CARD_IO_ERROR, "SIM_STATE_IO_ERROR");
            simStateNames.put(TelephonyManager.SIM_STATE_CARD_RESTRICTED, "SIM_STATE_CARD_RESTRICTED");
        }

        AppContainer vendorDataVersion = AppContainer.Holder.instance;
        timer = new Stopwatch();
    }

    private StringResultValue readSimState()
    {
        if(telephonyManager == null)
        {
            return StringResultValue.errorResult("TelephonyManager not available");
        }

        final int simState = telephonyManager.getSimState();
        String simStateName = simStateNames.get(simState);
        // Any state missing from the table comes back as an error that holds the raw number after
        // "Unexpected value: ".
        return simStateName != null ? StringResultValue.valueResult(simStateName) : StringResultValue.errorResult("Unexpected value: " + simState);
    }

    @Override
    public final Object call()
    {
        return readSimState();
    }

    // Records the SIM state and how long reading it took.
    @Override
    public final void execute(
        @NonNull final TaskScheduler report)
    {
        // The measured span covers only readSimState and uses uptimeMillis, a monotonic clock that
        // wall-clock changes do not affect.
        timer.startMillis = SystemClock.uptimeMillis();
        final StringResultValue simState = readSimState();
        report.putValue(simState);
        report.putDuration("simState", SystemClock.uptimeMillis() - timer.startMillis);
    }

    @NonNull
    @Override
    public final String describe()
    {
        // Returns the same key that execute uses for the duration.
        return "simState";
    }
}
