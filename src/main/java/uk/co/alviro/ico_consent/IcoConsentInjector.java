/*
 * IcoConsentBottomSheetBase casts its generated component to this type to inject itself.
 */
package uk.co.alviro.ico_consent;

public interface IcoConsentInjector {
    public abstract void injectIcoConsentBottomSheetFragment(IcoConsentBottomSheetFragment fragment);
}
