/*
 * Static setters that write an AppNavigator and a RemoteConfig straight into fields of a
 * PayBreakdownInterstitialFragment, with no checks.
 */
package uk.co.alviro.creditcard.accountsummary.pay_breakdown;

import permission.RemoteConfig;

import uk.co.alviro.creditcard.navigation.AppNavigator;

public abstract class PayBreakdownInterstitialMembersInjector {

    public static void injectNavigator(PayBreakdownInterstitialFragment instance, AppNavigator appNavigator) {
        instance.navigator = appNavigator;
    }

    /**
     * Despite its name, this stores the given RemoteConfig in remoteConfig.
     */
    public static void injectViewModelFactory(PayBreakdownInterstitialFragment instance, RemoteConfig remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }
}
