/*
 * Turns an already built AcquisitionConnectionClient into an AcquisitionConnectionClient2 through
 * AppModule, so the first client must resolve before this one.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.library_api_acquisitions.AcquisitionConnectionClient;
import uk.co.alviro.creditcard.library_api_acquisitions.AcquisitionConnectionClient2;

public abstract class AcquisitionApiProvider implements Factory<AcquisitionConnectionClient2> {
  public static AcquisitionConnectionClient2 provideAcquisitionApi(
      AppModule instance,
      AcquisitionConnectionClient acquisitionConnectionClient) {
    // checkNotNullFromProvides returns a non-null result unchanged and throws NullPointerException
    // on null, so a null never reaches consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideAcquisitionClientInterface(acquisitionConnectionClient));
  }
}
