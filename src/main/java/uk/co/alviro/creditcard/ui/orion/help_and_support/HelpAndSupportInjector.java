package uk.co.alviro.creditcard.ui.orion.help_and_support;

/**
 * Hilt_HelpAndSupportFragment casts the result of generatedComponent() to this type before injecting.
 */
public interface HelpAndSupportInjector {
  void injectHelpAndSupport(HelpAndSupportFragment helpAndSupportFragment);
}
