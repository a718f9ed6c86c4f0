package uk.co.alviro.creditcard.feature_statements;

/**
 * The number in a name does not follow declaration order: styleId27 to styleId38 come before
 * styleId01. styleId27 to styleId36 hold ten consecutive values, 2132084858 to 2132084867. All
 * fields are public and non-final, so any code may reassign them.
 */
public abstract class StatementsStyleIds {

    public static int styleId27 = 2132084858;
    public static int styleId28 = 2132084859;
    public static int styleId29 = 2132084860;
    public static int styleId30 = 2132084861;
    public static int styleId31 = 2132084862;
    public static int styleId32 = 2132084863;
    public static int styleId33 = 2132084864;
    public static int styleId34 = 2132084865;
    public static int styleId35 = 2132084866;
    public static int styleId36 = 2132084867;
    public static int styleId37 = 2132084943;
    public static int styleId38 = 2132084985;
    public static int styleId01 = 2132082792;
    public static int styleId02 = 2132083615;
    public static int styleId03 = 2132083616;
    public static int styleId04 = 2132083630;
    public static int styleId05 = 2132083631;
    public static int styleId06 = 2132083635;
    public static int styleId07 = 2132083646;
    public static int styleId08 = 2132083866;
    public static int styleId09 = 2132083924;
    public static int styleId10 = 2132083926;
    public static int styleId11 = 2132083929;
    public static int styleId12 = 2132083938;
    public static int styleId13 = 2132083965;
    public static int styleId14 = 2132083990;
    public static int styleId15 = 2132083997;
    public static int styleId16 = 2132084017;
    public static int styleId17 = 2132084019;
    public static int styleId18 = 2132084328;
    public static int styleId19 = 2132084329;
    public static int styleId20 = 2132084450;
    public static int styleId21 = 2132084695;
    public static int styleId22 = 2132084853;
    public static int styleId23 = 2132084854;
    public static int styleId24 = 2132084855;
    public static int styleId25 = 2132084856;
    public static int styleId26 = 2132084857;
}
