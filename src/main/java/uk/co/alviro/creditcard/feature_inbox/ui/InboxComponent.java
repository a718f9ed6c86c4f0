/*
 * The component that InboxHiltBase casts to in order to inject an InboxActivity.
 */
package uk.co.alviro.creditcard.feature_inbox.ui;

public interface InboxComponent {
    void inject(InboxActivity inboxActivity);
}
