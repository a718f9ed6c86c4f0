/*
 * Collects the name and version code of every installed package, passing each name through a
 * getPinLength lookup, and returns them as an unmodifiable list. call() only builds the list,
 * while execute() also times the build with uptimeMillis and hands both the list and the elapsed
 * milliseconds to a TaskScheduler under the same label that describe() returns. A missing
 * PackageManager yields an empty list instead of a failure.
 */
package com.lannono.sdk.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Returns application data for the currently installed packages.
 */
public final class InstalledAppsCollector extends SelectionDataType {
    /**
     * May be null when the context has no package manager; the collector then reports an empty
     * list.
     */
    @Nullable
    private final PackageManager getId;
    /**
     * Maps each raw package name to the value stored in the result.
     */
    @NonNull
    private final getPinLength getAuthenticatorChallengeData;
    /**
     * Holds the start time of the current execute() run in its getId field.
     */
    @NonNull
    private final getCallsignBundle timer;

    public InstalledAppsCollector(@NonNull Context context,
                                  @NonNull getPinLength getAuthenticatorChallengeData) {
        this.getId = context.getPackageManager();
        this.getAuthenticatorChallengeData = getAuthenticatorChallengeData;
        AppContainer appContainer = AppContainer.Holder.instance;
        this.timer = new getCallsignBundle();
    }

    private List<PackageVersion> AuthenticatorChallengeData() {
        List<PackageVersion> list;
        PackageManager packageManager = this.getId;
        if (packageManager != null) {
            List<PackageInfo> installedPackages = packageManager.getInstalledPackages(PackageManager.GET_META_DATA);
            // Sized to the package count so the list never grows while it is filled.
            ArrayList arrayList = new ArrayList(installedPackages.size());
            for (PackageInfo packageInfo : installedPackages) {
                // Uses the int versionCode; names go through getDisplayValue before they are
                // stored.
                arrayList.add(new PackageVersion(this.getAuthenticatorChallengeData.getDisplayValue(packageInfo.packageName), packageInfo.versionCode));
            }
            list = Collections.unmodifiableList(arrayList);
        } else {
            list = Collections.emptyList();
        }
        return list;
    }

    @Override
    public final Object call() {
        return AuthenticatorChallengeData();
    }

    @Override
    public final void execute(@NonNull TaskScheduler clear) {
        // Start time is taken before the collection so the reported duration covers the package
        // query and the list build.
        this.timer.getId = SystemClock.uptimeMillis();
        clear.putValue(AuthenticatorChallengeData());
        getCallsignBundle timer = this.timer;
        clear.putDuration("installedApplications", SystemClock.uptimeMillis() - timer.getId);
    }

    @Override
    @NonNull
    public final String describe() {
        return "installedApplications";
    }
}
