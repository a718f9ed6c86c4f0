/*
 * Injection contract that NewDayApplicationBase casts its application component to.
 */
package uk.co.alviro.creditcard.app;

public interface NewDayAppInjector {
    void injectNewDayApp(NewDayApp app);
}
