package app.di;

import app.config2.BrandConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.graphql.GraphQLClientProvider;
import permission.PermissionsProvider;
import uk.co.alviro.auth.TokenContainer;
import uk.co.alviro.auth.TokenRefreshHandler;
import uk.co.alviro.graphql.GlobalFailureHandler;

public abstract class GraphqlAuthProvider implements Factory<GraphQLClientProvider> {
  /**
   * Builds the GraphQLClientProvider from BrandConfig, token container, refresh handler, failure
   * handler and permissions. GraphqlClientProvider can supply the GlobalFailureHandler, so both
   * must resolve. Null results throw.
   */
  public static GraphQLClientProvider provideGraphqlAuth(RepositoryModule instance, BrandConfig brandConfig,
      TokenContainer tokenContainer, TokenRefreshHandler tokenRefreshHandler,
      GlobalFailureHandler globalFailureHandler, PermissionsProvider permissionsProvider) {
    return Preconditions.checkNotNullFromProvides(instance.createGraphQLClientProvider(brandConfig, tokenContainer, tokenRefreshHandler, globalFailureHandler, permissionsProvider));
  }
}
