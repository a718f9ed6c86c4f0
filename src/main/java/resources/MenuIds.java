package resources;

/** Menu resource ids: the web view screen's menu. */
public abstract class MenuIds {
    public static int MENU_WEB_VIEW = uk.co.alviro.creditcard.R.menu.menu_web_view;
}
