package uk.co.alviro.creditcard.feature_pay_online.ui;

/**
 * generatedComponent() is cast to this so the component activity can inject members.
 */
public interface PayOnlineActivityInjector {
  void injectActivity(PayOnlineActivity activity);
}
