package menu;

import java.util.Collection;
import javax.inject.Inject;
import javax.inject.Singleton;

/** AppComponent's name for the More menu's item creator: it gathers the features' menu entries. */
@Singleton
public class MoreMenuRepository extends MoreMenuItemCreator {

    @Inject
    public MoreMenuRepository(Collection<MoreMenuItemsProvider> providers) {
        super(providers);
    }
}
