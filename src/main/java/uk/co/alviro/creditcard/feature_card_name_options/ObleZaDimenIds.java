package uk.co.alviro.creditcard.feature_card_name_options;

/* Dimension resource ids of this module. */
public abstract class ObleZaDimenIds {
    /**
     * Raw resource ids; changing a number points the field at another resource, not another size.
     */
    public static int dimenId1 = 2131166386;

    public static int dimenId2 = 2131166387;

    public static int dimenId3 = 2131166389;

    public static int dimenId4 = 2131166390;

    public static int dimenId5 = 2131166391;

    public static int dimenId6 = 2131166392;
}
