package uk.co.alviro.creditcard.feature_statements;

/**
 * These are public and non-final, so any code may reassign them.
 */
public abstract class StatementsDimenIds {

    public static int dimenId01 = 2131166042;
    public static int dimenId02 = 2131166049;
    public static int dimenId03 = 2131166386;
    public static int dimenId04 = 2131166434;
    public static int dimenId05 = 2131166437;
    public static int dimenId06 = 2131166438;
    public static int dimenId07 = 2131166439;
}
