/*
 * Supplies the GlobalFailureHandler from RepositoryModule; GraphqlAuthProvider needs it to build
 * GraphQLClientProvider, and a null handler throws.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.graphql.GlobalFailureHandler;

public abstract class GraphqlClientProvider implements Factory<GlobalFailureHandler> {
  public static GlobalFailureHandler provideGraphqlClient(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createGraphQLErrorHandler());
  }
}
