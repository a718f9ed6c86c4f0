/*
 * Keeps the palette as private static longs, each produced by passing a numeric literal to s0_2.c,
 * or in one case s0_2.b. Public static getters return them by name, for example getColorOne
 * returns colorOne. Several fields share a literal, so equal colours can sit under different
 * names. Changing one field changes only its own getter; its twins keep the old value.
 */
package uk.co.alviro.library_compose_widgets.theme;

import androidx.compose.ui.graphics.s0_2;

/**
 * Fixed ARGB palette colours.
 */
public abstract class NewDayColorPalette {
    /**
     * Each field is computed once, in textual order, when the class initializes. A method call is
     * not a compile-time constant, so the value lives only in this class and outside code can read
     * it only through the getters.
     */
    private final static long colorOne = s0_2.c(4294309365L);
    /**
     * Same literal as colorEleven, colorSixteen, colorNineteen, colorTwentyOne and colorTwentyTwo,
     * so all six getters return equal values until one field is edited.
     */
    private final static long colorTwo = s0_2.c(4285887861L);

    public final static long getColorOne() {
        return colorOne;
    }

    private final static long colorThree = s0_2.c(4281112816L);
    private final static long colorFour = s0_2.c(4280391411L);

    /**
     * Getters may sit above the fields they read; this is legal because every field is assigned
     * during class initialization, before any getter can run.
     */
    public final static long getColorTwentySix() {
        return colorTwentySix;
    }

    public final static long getColorTwentySeven() {
        return colorTwentySeven;
    }

    public final static long getColorSix() {
        return colorSix;
    }

    public final static long getColorFour() {
        return colorFour;
    }

    public final static long getColorEight() {
        return colorEight;
    }

    public final static long getColorEleven() {
        return colorEleven;
    }

    public final static long getColorTwelve() {
        return colorTwelve;
    }

    public final static long getColorThirteen() {
        return colorThirteen;
    }

    public final static long getColorTwenty() {
        return colorTwenty;
    }

    public final static long getColorSixteen() {
        return colorSixteen;
    }

    public final static long getColorFifteen() {
        return colorFifteen;
    }

    public final static long getColorSeven() {
        return colorSeven;
    }

    public final static long getColorFive() {
        return colorFive;
    }

    public final static long getColorTwentyTwo() {
        return colorTwentyTwo;
    }

    public final static long getColorTwentyThree() {
        return colorTwentyThree;
    }

    public final static long getColorTwentyFour() {
        return colorTwentyFour;
    }

    public final static long getColorTwentyOne() {
        return colorTwentyOne;
    }

    public final static long getColorTen() {
        return colorTen;
    }

    public final static long getColorTwentyFive() {
        return colorTwentyFive;
    }

    public final static long getColorSeventeen() {
        return colorSeventeen;
    }

    public final static long getColorTwo() {
        return colorTwo;
    }

    public final static long getColorNineteen() {
        return colorNineteen;
    }

    public final static long getColorEighteen() {
        return colorEighteen;
    }

    public final static long getColorNine() {
        return colorNine;
    }

    private final static long colorFive = s0_2.c(4280361249L);
    /**
     * Shares its literal with colorTwelve and colorFifteen.
     */
    private final static long colorSix = s0_2.c(4288585374L);
    private final static long colorSeven = s0_2.c(4292072403L);
    /**
     * The only entry built through s0_2.b from an int instead of through s0_2.c from a long.
     */
    private final static long colorEight = s0_2.b(861625179);
    private final static long colorNine = s0_2.c(4283215696L);
    private final static long colorTen = s0_2.c(4294198070L);
    private final static long colorEleven = s0_2.c(4285887861L);

    private final static long colorTwelve = s0_2.c(4288585374L);
    private final static long colorThirteen = s0_2.c(4290624957L);
    private final static long colorFourteen = s0_2.c(4292927712L);
    private final static long colorFifteen = s0_2.c(4288585374L);

    private final static long colorSixteen= s0_2.c(4285887861L);
    private final static long colorSeventeen = s0_2.c(4284572001L);
    /**
     * colorEighteen and colorTwenty share a literal, so their getters return equal values.
     */
    private final static long colorEighteen= s0_2.c(4288256409L);

    private final static long colorNineteen = s0_2.c(4285887861L);

    private final static long colorTwenty = s0_2.c(4288256409L);

    private final static long colorTwentyOne = s0_2.c(4285887861L);

    private final static long colorTwentyTwo = s0_2.c(4285887861L);
    private final static long colorTwentyThree = s0_2.c(4292927712L);
    private final static long colorTwentyFour = s0_2.c(4284438899L);
    private final static long colorTwentyFive = s0_2.c(4293980400L);

    private final static long colorTwentySix = s0_2.c(4294833334L);

    /**
     * Last field. A new colour needs both a field and a public static getter, because the fields
     * are private.
     */
    private final static long colorTwentySeven = s0_2.c(4285558784L);

}
