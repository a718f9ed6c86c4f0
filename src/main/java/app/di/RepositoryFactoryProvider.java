/*
 * A plain module class that builds the acquisition implementations directly with new, so each call
 * returns a fresh instance and nothing is cached or shared between calls.
 */
package app.di;

import acquisition.AcquisitionActivityProvider;
import acquisition.AcquisitionActivityProviderImpl;
import acquisitionstate.AcquisitionStateProvider;
import acquisitionstate.AcquisitionStateProviderImpl;

public final class RepositoryFactoryProvider {

    public final AcquisitionActivityProvider provideAcquisitionActivityProvider() {
        return new AcquisitionActivityProviderImpl();
    }

    public final AcquisitionStateProvider provideAcquisitionStateProvider() {
        return new AcquisitionStateProviderImpl();
    }
}
