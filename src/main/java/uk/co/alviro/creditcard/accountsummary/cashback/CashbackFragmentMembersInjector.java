/*
 * Static setters that write an AppNavigator and a RemoteConfig straight into fields of a
 * CashbackFragment.
 */
package uk.co.alviro.creditcard.accountsummary.cashback;

import permission.RemoteConfig;

import uk.co.alviro.creditcard.navigation.AppNavigator;

public abstract class CashbackFragmentMembersInjector {

    public static void injectNavigator(CashbackFragment instance, AppNavigator appNavigator) {
        instance.navigator = appNavigator;
    }

    /**
     * Despite its name, this stores the given RemoteConfig in remoteConfig.
     */
    public static void injectViewModelFactory(CashbackFragment instance, RemoteConfig remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }
}
