package messaging;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that NewDayMessagingService has injected.
public final class NewDayMessagingServiceMembersInjector {
    private NewDayMessagingServiceMembersInjector() {
    }

    public static void injectChatProvider(uk.co.alviro.creditcard.notifications.service.NewDayMessagingService instance, chat.ChatProvider value) {
        instance.chatProvider = value;
    }

    public static void injectMarketingPushNotifications(uk.co.alviro.creditcard.notifications.service.NewDayMessagingService instance, support.MarketingPushNotifications value) {
        instance.marketingPushNotifications = value;
    }

    public static void injectNotificationManager(uk.co.alviro.creditcard.notifications.service.NewDayMessagingService instance, uk.co.alviro.creditcard.core.NotificationManagerProvider value) {
        instance.notificationManager = value;
    }
}
