package resources;

/** Animation resource ids of the home shell's tab changes. */
public abstract class AnimIds {
    public static int fragmentEnter = uk.co.alviro.creditcard.R.anim.fragment_enter;
    public static int fragmentExit = uk.co.alviro.creditcard.R.anim.fragment_exit;
}
