package uk.co.alviro.creditcard.direct_debit.ui;

/**
 * HiltDirectDebitActivity casts its generatedComponent() result to this type and calls inject once per instance.
 */
public interface DirectDebitActivityInjector {

    void inject(DirectDebitActivity activity);
}
