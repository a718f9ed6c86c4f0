/*
 * The component that ObleZaHiltBase casts to in order to inject an ObleZaActivity.
 */
package uk.co.alviro.creditcard.feature_card_name_options;

public interface ObleZaComponent {
    void inject(ObleZaActivity obleZaActivity);
}
