package ui.messaging;

import uk.co.alviro.creditcard.R;

/**
 * Menu resources of the conversation's copy menus: the multi-select action mode and an item's context menu.
 */
public abstract class MenuResIds {
    public static int actionModeMenu = R.menu.chat_action_mode;
    public static int contextMenu = R.menu.chat_context;
}
