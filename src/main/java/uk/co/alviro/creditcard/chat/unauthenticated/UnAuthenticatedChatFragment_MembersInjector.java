package uk.co.alviro.creditcard.chat.unauthenticated;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that sets the fields that UnAuthenticatedChatFragment has injected.
public final class UnAuthenticatedChatFragment_MembersInjector {
    private UnAuthenticatedChatFragment_MembersInjector() {
    }

    public static void injectBuildConfigInfoProvider(uk.co.alviro.creditcard.chat.unauthenticated.UnAuthenticatedChatFragment instance, app.config.BuildConfigInfoProvider value) {
        instance.buildConfigInfoProvider = value;
    }

    public static void injectChatEngine(uk.co.alviro.creditcard.chat.unauthenticated.UnAuthenticatedChatFragment instance, uk.co.alviro.creditcard.chat.ChatEngine value) {
        instance.chatEngine = value;
    }
}
