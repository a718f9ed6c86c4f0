/*
 * Returns a SavePdfToFileUseCase that the UseCaseComponent builds from the PreferencesStore only;
 * the Preconditions check turns a null result into a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.PreferencesStore;
import uk.co.alviro.creditcard.shared_usecases.SavePdfToFileUseCase;

public abstract class SavePdfToFileProvider implements Factory {
    public static SavePdfToFileUseCase providePdfSaveUseCase(UseCaseComponent component, PreferencesStore specialPrefs) {
        return Preconditions.checkNotNullFromProvides(component.savePdfToFileUseCase(specialPrefs));
    }
}
