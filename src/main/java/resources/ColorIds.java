package resources;

/**
 * Each field name repeats its value, so keep the two matching when editing. Fields stay
 * reassignable.
 */
public abstract class ColorIds {
    public static int COLOR_2131099712 = 2131099712;
    public static int COLOR_2131099789 = 2131099789;
    public static int COLOR_2131099792 = 2131099792;
    public static int COLOR_2131099968 = 2131099968;
    public static int COLOR_2131100064 = 2131100064;
    public static int COLOR_2131100883 = 2131100883;
    public static int COLOR_2131100886 = 2131100886;
    public static int COLOR_2131101003 = 2131101003;
}
