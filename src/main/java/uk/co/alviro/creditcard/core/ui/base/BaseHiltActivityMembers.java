/*
 * Sets the injected fields of a BaseHiltActivity one at a time through static methods, each taking
 * the target activity and the value for one field. Each method only assigns: it returns nothing
 * and checks nothing, so a null argument is kept and a repeated call overwrites the earlier value.
 * The order of calls does not matter, because no method reads any field.
 */
package uk.co.alviro.creditcard.core.ui.base;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that BaseHiltActivity has injected.
public final class BaseHiltActivityMembers {
    /**
     * Private, so the class is reached only through its static methods.
     */
    private BaseHiltActivityMembers() {
    }

    public static void injectAnalytics(uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity instance, analytics.Analytics value) {
        instance.analytics = value;
    }

    public static void injectAppState(uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity instance, app.viewmodel.AppState2 value) {
        instance.appState = value;
    }

    public static void injectBuildConfigInfoProvider(uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity instance, app.config.BuildConfigInfoProvider value) {
        instance.buildConfigInfoProvider = value;
    }

    /**
     * Chat, extra dependency, wallet and permissions are set here in addition to the fields that
     * BaseActivity_MembersInjector covers.
     */
    public static void injectChatProvider(uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity instance, chat.ChatProvider value) {
        instance.chatProvider = value;
    }

    public static void injectExtraDependency(uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity instance, uk.co.alviro.creditcard.core.ui.base.AppInfoProvider value) {
        instance.extraDependency = value;
    }

    /**
     * The field is named googlePayManager but its type is WalletCardHandler, and any
     * WalletCardHandler instance may be passed.
     */
    public static void injectGooglePayManager(uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity instance, uk.co.alviro.creditcard.core.repo.WalletCardHandler value) {
        instance.googlePayManager = value;
    }

    public static void injectLogger(uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity instance, logging.Logger value) {
        instance.logger = value;
    }

    public static void injectNavigator(uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity instance, uk.co.alviro.creditcard.navigation.AppNavigator value) {
        instance.navigator = value;
    }

    public static void injectSessionRepository(uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity instance, uk.co.alviro.creditcard.core.repo.SessionRepository value) {
        instance.sessionRepository = value;
    }

    /**
     * The field named userPermissions is typed as permission.PermissionsProvider.
     */
    public static void injectUserPermissions(uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity instance, permission.PermissionsProvider value) {
        instance.userPermissions = value;
    }
}
