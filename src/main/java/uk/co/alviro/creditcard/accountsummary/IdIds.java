/*
 * View id constants for the account summary. Each is a public static int whose name is its own
 * value with an id prefix, so the name carries no further meaning.
 */
package uk.co.alviro.creditcard.accountsummary;

public abstract class IdIds {
    /**
     * The fields are not final, so they are not compile-time constants. Readers get the current
     * value, and switch case labels cannot use them.
     */
    public static int id2131427403 = 2131427403;
    public static int id2131427493 = 2131427493;
    public static int id2131427495 = 2131427495;
    public static int id2131427496 = 2131427496;
    public static int id2131427497 = 2131427497;
    public static int id2131427498 = 2131427498;
    public static int id2131427499 = 2131427499;
    public static int id2131427500 = 2131427500;
    public static int id2131427613 = 2131427613;
    public static int id2131427633 = 2131427633;
    public static int id2131427634 = 2131427634;
    public static int id2131427635 = 2131427635;
    public static int id2131427636 = 2131427636;
    public static int id2131427679 = 2131427679;
    public static int id2131427680 = 2131427680;
    public static int id2131427686 = 2131427686;
    public static int id2131427693 = 2131427693;
    public static int id2131427703 = 2131427703;
    public static int id2131427779 = 2131427779;
    public static int id2131427826 = 2131427826;
    public static int id2131427829 = 2131427829;
    public static int id2131427835 = 2131427835;
    public static int id2131427849 = 2131427849;
    public static int id2131428081 = 2131428081;
    public static int id2131428082 = 2131428082;
    public static int id2131428083 = 2131428083;
    public static int id2131428084 = 2131428084;
    public static int id2131428085 = 2131428085;
    public static int id2131428086 = 2131428086;
    public static int id2131428103 = 2131428103;
    public static int id2131428169 = 2131428169;
    public static int id2131428170 = 2131428170;
    public static int id2131428171 = 2131428171;
    public static int id2131428474 = 2131428474;
    public static int id2131428584 = 2131428584;
    public static int id2131428588 = 2131428588;
    public static int id2131428771 = 2131428771;
    public static int id2131428892 = 2131428892;
    public static int id2131428901 = 2131428901;
    public static int id2131428904 = 2131428904;
    public static int id2131428907 = 2131428907;
    public static int id2131428941 = 2131428941;
    public static int id2131428964 = 2131428964;
    /**
     * These five come after the others out of numeric order; the order of declaration has no
     * effect on any value.
     */
    public static int id2131427830 = 2131427830;
    public static int id2131427831 = 2131427831;
    public static int id2131427832 = 2131427832;
    public static int id2131427833 = 2131427833;
    public static int id2131427834 = 2131427834;
}
