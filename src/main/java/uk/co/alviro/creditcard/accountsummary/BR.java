/*
 * Holds one int id per bound property name, 1 to 35 in alphabetical order of the names, with 0
 * kept for _all. Binding code refers to these ids rather than to the names, so adding a property
 * alphabetically before others shifts the ids that follow it.
 */
package uk.co.alviro.creditcard.accountsummary;

/**
 * Data-binding ids of the account summary's bound model properties, as the data-binding compiler
 * numbers them (0 is "all properties").
 */
public class BR {
    /**
     * Notifying 0 re-evaluates every binding expression rather than one property's.
     */
    public static final int _all = 0;
    public static final int availableToSpend = 1;
    public static final int balancePercentage = 2;
    public static final int carriedOver = 3;
    public static final int contractualMinPayment = 4;
    public static final int creditLimit = 5;
    public static final int currentBalance = 6;
    public static final int dDSetUP = 7;
    public static final int dueDate = 8;
    public static final int earnedSinceLastStatement = 9;
    public static final int emptyTextId = 10;
    public static final int errorTextColor = 11;
    public static final int errorTextId = 12;
    public static final int hasErrorCarousel = 13;
    public static final int hasLastPayment = 14;
    public static final int hasNoBalanceDue = 15;
    public static final int hideCarousel = 16;
    public static final int hideMarketingImage = 17;
    public static final int hideTransactions = 18;
    public static final int instalmentsVisible = 19;
    public static final int lastPaymentReceivedInfo = 20;
    public static final int loading = 21;
    public static final int mostRecentStatementBalance = 22;
    public static final int pageLoaded = 23;
    public static final int pageLoading = 24;
    public static final int pageLoadingHasError = 25;
    public static final int paymentRequested = 26;
    public static final int pendingPayments = 27;
    public static final int pendingTransactions = 28;
    public static final int recommendedExtraPayment = 29;
    public static final int refreshing = 30;
    public static final int showEmptyText = 31;
    public static final int showError = 32;
    public static final int showMoreLink = 33;
    public static final int totalBalance = 34;
    /**
     * Last and highest because totalCashback sorts last among the names.
     */
    public static final int totalCashback = 35;
}
