package uk.co.alviro.creditcard.feature_instalment_plans;

/**
 * Non-final fields, read at run time rather than inlined. resourceId1 through resourceId14 hold
 * consecutive values, for example 2132082738 then 2132082739. From resourceId15 on the values
 * jump, for example 2132082751 to 2132082861. Index arithmetic across the whole list would pick
 * the wrong id, so each entry must be referenced by its own field.
 */
public abstract class InstalmentPlansStringResourceIds {
  public static int confirm_button_label = uk.co.alviro.creditcard.R.string.instalment_plan_confirm_button_label;

  public static int cancel_plan_cta = uk.co.alviro.creditcard.R.string.instalment_plan_cancel_plan_cta;

  public static int resourceId1 = 2132082738;

  public static int resourceId2 = 2132082739;

  public static int resourceId3 = 2132082740;

  public static int resourceId4 = 2132082741;

  public static int resourceId5 = 2132082742;

  public static int resourceId6 = 2132082743;

  public static int resourceId7 = 2132082744;

  public static int resourceId8 = 2132082745;

  public static int resourceId9 = 2132082746;

  public static int resourceId10 = 2132082747;

  public static int resourceId11 = 2132082748;

  public static int resourceId12 = 2132082749;

  public static int resourceId13 = 2132082750;

  public static int resourceId14 = 2132082751;

  public static int resourceId15 = 2132082861;

  public static int resourceId16 = 2132082893;

  public static int resourceId17 = 2132082894;

  public static int resourceId18 = 2132082895;

  public static int resourceId19 = 2132082896;

  public static int resourceId20 = 2132082897;

  public static int resourceId21 = 2132082898;

  public static int resourceId22 = 2132082899;

  public static int resourceId23 = 2132082900;

  public static int resourceId24 = 2132082901;

  public static int resourceId25 = 2132082902;

  public static int resourceId26 = 2132082903;

  public static int resourceId27 = 2132082904;

  public static int resourceId28 = 2132082989;

  public static int resourceId29 = 2132083644;

  public static int resourceId30 = 2132083645;

  public static int resourceId31 = 2132083769;

  public static int resourceId32 = 2132083816;

  public static int resourceId33 = 2132083849;

  public static int resourceId34 = 2132083866;

  public static int resourceId35 = 2132083867;

  public static int resourceId36 = 2132083868;

  public static int resourceId37 = 2132083877;

  public static int resourceId38 = 2132083925;

  public static int resourceId39 = 2132083941;

  public static int resourceId40 = 2132083973;

  public static int resourceId41 = 2132083979;

  public static int resourceId42 = 2132083988;

  public static int resourceId43 = 2132084006;

  public static int resourceId44 = 2132084019;

  public static int resourceId45 = 2132084034;

  public static int resourceId46 = 2132084335;

  public static int resourceId47 = 2132084447;

  public static int resourceId48 = 2132084697;

  public static int resourceId49 = 2132084712;

  public static int resourceId50 = 2132084713;

  public static int resourceId51 = 2132084714;

  public static int resourceId52 = 2132084954;

  public static int resourceId53 = 2132084963;

  public static int resourceId54 = 2132084971;
}
