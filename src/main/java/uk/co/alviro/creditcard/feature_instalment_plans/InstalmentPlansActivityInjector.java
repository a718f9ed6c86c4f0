package uk.co.alviro.creditcard.feature_instalment_plans;

/**
 * The component activity casts generatedComponent() to this type to inject members.
 */
public interface InstalmentPlansActivityInjector {
  void injectActivity(InstalmentPlansActivity activity);
}
