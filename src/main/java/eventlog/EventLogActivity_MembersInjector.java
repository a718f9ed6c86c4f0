package eventlog;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that EventLogActivity has injected.
public final class EventLogActivity_MembersInjector {
    private EventLogActivity_MembersInjector() {
    }

    public static void injectEventLogger(uk.co.alviro.creditcard.ui.event_logs.EventLogActivity instance, events.EventLogger value) {
        instance.eventLogger = value;
    }

    public static void injectFeatureToggles(uk.co.alviro.creditcard.ui.event_logs.EventLogActivity instance, app.config2.FeatureToggles value) {
        instance.featureToggles = value;
    }
}
