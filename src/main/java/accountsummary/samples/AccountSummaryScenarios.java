/*
 * Supplies a fixed, ordered series of account summary states through the ScenarioProvider
 * interface. Each state is built positionally from AccountSummaryState's long constructor. Most of
 * them reuse the transaction groups, summary and banners held in SampleData, so every scenario
 * that asks for these gets the same shared objects. The states change one or two arguments at a
 * time: whether transactions and banners are present, the due-payment model, a few flags, and a
 * final pair of failure cases.
 */
package accountsummary.samples;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import scenarios.ScenarioProvider;

import uk.co.alviro.creditcard.accountsummary.composables.AccountDueUIModel;
import uk.co.alviro.creditcard.accountsummary.composables.AccountSummaryState;
import uk.co.alviro.creditcard.core.Connection;

/**
 * Holds no state of its own: each call to scenarios builds new state objects, but the SampleData
 * parts inside them are shared.
 */
public final class AccountSummaryScenarios implements ScenarioProvider {

    /**
     * Returns eleven states, and consumers of the sequence see them in the order they are listed
     * here.
     */
    @Override
    public Sequence scenarios() {
        // The first five keep the due model and flags the same and change only content: all
        // transactions and banners; no transactions; only the first banner, taken as a subList
        // view of the shared banner list; no banners; and transactions without banners. The int
        // argument near the end also differs among these content variants. The next three pass a
        // due model whose first flag is false and whose amount is null, with either the third or
        // the fifth leading flag set, and one of them passes an empty string in place of the date.
        // The ninth has no due model and sets the fourth flag. The last two drop the summary and
        // banners, set the second flag of the trailing group, and pass a Connection and an
        // Exception in the same slot.
        return SequencesKt.sequenceOf(
                new AccountSummaryState(
                        false, false, false, false, false,
                        new AccountDueUIModel(true, "\u00A325.00", "23 May 2023", false, 8, null),
                        null,
                        SampleData.getTransactionGroups(),
                        false, false, null, false, false,
                        SampleData.getSummary(),
                        SampleData.getBanners(),
                        false, false, null, false, false, false, false, 4169547, null
                ),
                new AccountSummaryState(
                        false, false, false, false, false,
                        new AccountDueUIModel(true, "\u00A325.00", "23 May 2023", false, 8, null),
                        null,
                        null,
                        false, false, null, false, false,
                        SampleData.getSummary(),
                        SampleData.getBanners(),
                        false, false, null, false, false, false, false, 4169675, null
                ),
                new AccountSummaryState(
                        false, false, false, false, false,
                        new AccountDueUIModel(true, "\u00A325.00", "23 May 2023", false, 8, null),
                        null,
                        null,
                        false, false, null, false, false,
                        SampleData.getSummary(),
                        SampleData.getBanners().subList(0, 1),
                        false, false, null, false, false, false, false, 4169675, null
                ),
                new AccountSummaryState(
                        false, false, false, false, false,
                        new AccountDueUIModel(true, "\u00A325.00", "23 May 2023", false, 8, null),
                        null,
                        null,
                        false, false, null, false, false,
                        SampleData.getSummary(),
                        null,
                        false, false, null, false, false, false, false, 4186059, null
                ),
                new AccountSummaryState(
                        false, false, false, false, false,
                        new AccountDueUIModel(true, "\u00A325.00", "23 May 2023", false, 8, null),
                        null,
                        SampleData.getTransactionGroups(),
                        false, false, null, false, false,
                        SampleData.getSummary(),
                        null,
                        false, false, null, false, false, false, false, 4185931, null
                ),
                new AccountSummaryState(
                        false, false, true, false, false,
                        new AccountDueUIModel(false, null, "23 May 2023", false, 11, null),
                        null,
                        null,
                        false, false, null, false, false,
                        SampleData.getSummary(),
                        SampleData.getBanners(),
                        false, false, null, false, false, false, false, 4169675, null
                ),
                new AccountSummaryState(
                        false, false, true, false, false,
                        new AccountDueUIModel(false, null, "", false, 11, null),
                        null,
                        null,
                        false, false, null, false, false,
                        SampleData.getSummary(),
                        SampleData.getBanners(),
                        false, false, null, false, false, false, false, 4169675, null
                ),
                new AccountSummaryState(
                        false, false, false, false, true,
                        new AccountDueUIModel(false, null, "23 May 2023", false, 11, null),
                        null,
                        null,
                        false, false, null, false, false,
                        SampleData.getSummary(),
                        SampleData.getBanners(),
                        false, false, null, false, false, false, false, 4169675, null
                ),
                new AccountSummaryState(
                        false, false, false, true, false,
                        null,
                        null,
                        null,
                        false, false, null, false, false,
                        SampleData.getSummary(),
                        SampleData.getBanners(),
                        false, false, null, false, false, false, false, 4169699, null
                ),
                new AccountSummaryState(
                        false, false, false, false, false,
                        null,
                        null,
                        null,
                        false, false, null, false, false,
                        null,
                        null,
                        false, true, new Connection(), false, false, false, false, 3997695, null
                ),
                new AccountSummaryState(
                        false, false, false, false, false,
                        null,
                        null,
                        null,
                        false, false, null, false, false,
                        null,
                        null,
                        false, true, new Exception(), false, false, false, false, 3997695, null
                )
        );
    }
}
