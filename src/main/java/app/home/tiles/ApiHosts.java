/*
 * Holds a fixed list of two host deeplinks, both sent to the open-banking destination with no tab
 * or section. The static block builds both entries, then combines them, and getHosts returns that
 * one shared list.
 */
package app.home.tiles;

import java.util.List;

import kotlin.collections.CollectionsKt;

import uk.co.alviro.creditcard.navigation.AppNavigator;
import app.navigation.destination.Deeplink;

public final class ApiHosts {
    public static final ApiHosts instance = new ApiHosts();
    private static final Deeplink apiHost;
    private static final Deeplink openBankingHost;
    private static final List<Deeplink> hosts;
    public static final int count;

    private ApiHosts() {
    }

    public final List<Deeplink> getHosts() {
        return hosts;
    }

    static {
        apiHost = new Deeplink("api.bank.example", AppNavigator.Destination.OPEN_BANKING, null, null, CollectionsKt.emptyList());
        openBankingHost = new Deeplink("ob-api.bank.example", AppNavigator.Destination.OPEN_BANKING, null, null, CollectionsKt.emptyList());
        // The api host comes first and the open-banking host second.
        hosts = CollectionsKt.listOf(new Deeplink[]{apiHost, openBankingHost});
        count = 8;
    }
}
