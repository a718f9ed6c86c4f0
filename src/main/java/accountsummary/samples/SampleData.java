/*
 * Holds one fixed set of sample account data, built once when the class is initialised and
 * returned unchanged by its static getters. The banners and the account summary come from field
 * initialisers, which run before the static block. The block then builds five labelled groups of
 * transaction items and stores them as an ordered map. Callers such as the scenario provider share
 * these instances rather than receiving copies.
 */
package accountsummary.samples;

import accounts.model.BannerNotification;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import uk.co.alviro.android.dataclasses.Transaction;
import uk.co.alviro.android.dataclasses.TransactionCategory;
import uk.co.alviro.creditcard.core.model.data.StatementTransaction;
import uk.co.alviro.creditcard.accountsummary.composables.AccountDetailsData2;
import uk.co.alviro.creditcard.feature_transactions.model.TransactionItemInfo;

/**
 * Abstract and made only of static members, so it cannot be instantiated directly and acts purely
 * as a data holder.
 */
public abstract class SampleData {
    /**
     * Keyed by section label, and assigned exactly once, at the end of the static block.
     */
    private static final Map<String, List<TransactionItemInfo>> transactionGroups;
    /**
     * Three banners: one with plain content, one with an embedded line break and one with null
     * content. Only the first has its flag set to true.
     */
    private static final List<BannerNotification> banners = CollectionsKt.listOf(new BannerNotification("123", "Start building better credit", "Banner content 1", true, 1, null), new BannerNotification("234", "Start building better credit", "Banner content 2 \nExtra line 1", false, 2, null), new BannerNotification("234", "Start building better credit", null, false, 2, null));
    private static final AccountDetailsData2 summary = new AccountDetailsData2("£200.00", "£200.00", "£400.00", false, 0.5f, false, 40, null);

    static {
        // Five label/items pairs, filled in display order so the map iterates Pending, Today,
        // Yesterday, then the two dated days.
        Pair[] pairArr = new Pair[5];
        TransactionCategory transactionCategory = TransactionCategory.PENDING;
        Transaction transaction = new Transaction(transactionCategory, "Coffee purchase", 2.99d, "2023-07-12", null, null, null, false, null, null, 512, null);
        pairArr[0] = TuplesKt.to("Pending", CollectionsKt.listOf(new TransactionItemInfo(new StatementTransaction(transaction))));
        TransactionCategory transactionCategory2 = TransactionCategory.CREDIT;
        Transaction transaction2 = new Transaction(transactionCategory2, "Credit", 100.0d, "2023-07-12", null, null, null, false, null, null, 512, null);
        pairArr[1] = TuplesKt.to("Today", CollectionsKt.listOf(new TransactionItemInfo(new StatementTransaction(transaction2))));
        Transaction transaction3 = new Transaction(transactionCategory2, "Credit", 100.0d, "2023-07-12", null, null, null, false, null, null, 512, null);
        pairArr[2] = TuplesKt.to("Yesterday", CollectionsKt.listOf(new TransactionItemInfo(new StatementTransaction(transaction3))));
        TransactionCategory transactionCategory3 = TransactionCategory.TRANSACTION;
        // The Wed, 12 Jul group holds three items. Its first item reuses the CREDIT category from
        // above, not the TRANSACTION category declared just before.
        TransactionItemInfo[] objArr = new TransactionItemInfo[3];
        Transaction transaction4 = new Transaction(transactionCategory2, "Credit", 100.0d, "2023-07-12", null, null, null, false, null, null, 512, null);
        objArr[0] = new TransactionItemInfo(new StatementTransaction(transaction4));
        Transaction transaction5 = new Transaction(transactionCategory3, "Coffee purchase", 2.99d, "2023-07-12", null, null, null, false, null, null, 512, null);
        objArr[1] = new TransactionItemInfo(new StatementTransaction(transaction5));
        Transaction transaction6 = new Transaction(transactionCategory3, "Food purchase", 6.99d, "2023-07-12", null, null, null, false, null, null, 512, null);
        objArr[2] = new TransactionItemInfo(new StatementTransaction(transaction6));
        pairArr[3] = TuplesKt.to("Wed, 12 Jul", CollectionsKt.listOf(objArr));
        // Four items for the Tue, 11 Jul group, including the only FEE entry. This gives ten items
        // across all groups (1 + 1 + 1 + 3 + 4).
        TransactionItemInfo[] objArr2 = new TransactionItemInfo[4];
        Transaction transaction7 = new Transaction(transactionCategory3, "Book purchase", 10.99d, "2023-07-11", null, null, null, false, null, null, 512, null);
        objArr2[0] = new TransactionItemInfo(new StatementTransaction(transaction7));
        Transaction transaction8 = new Transaction(TransactionCategory.FEE, "Fee", 12.0d, "2023-07-11", null, null, null, false, null, null, 512, null);
        objArr2[1] = new TransactionItemInfo(new StatementTransaction(transaction8));
        Transaction transaction9 = new Transaction(transactionCategory3, "Coffee purchase", 2.99d, "2023-07-12", null, null, null, false, null, null, 512, null);
        objArr2[2] = new TransactionItemInfo(new StatementTransaction(transaction9));
        Transaction transaction10 = new Transaction(transactionCategory3, "Food purchase", 6.99d, "2023-07-12", null, null, null, false, null, null, 512, null);
        objArr2[3] = new TransactionItemInfo(new StatementTransaction(transaction10));
        pairArr[4] = TuplesKt.to("Tue, 11 Jul", CollectionsKt.listOf(objArr2));
        // Kotlin's mapOf keeps the pairs' insertion order, so iteration follows the array order; a
        // repeated key would keep only its last value.
        transactionGroups = MapsKt.mapOf(pairArr);
    }

    public static final AccountDetailsData2 getSummary() {
        return summary;
    }

    /**
     * Returns the shared list itself, and a subList taken from it is a view backed by this same
     * list.
     */
    public static final List getBanners() {
        return banners;
    }

    /**
     * Uses a raw return type; each entry maps a section label to its list of TransactionItemInfo.
     */
    public static final Map getTransactionGroups() {
        return transactionGroups;
    }
}
