/*
 * Resource ids of the items in the conversation's two copy menus, grouped by menu: the
 * multi-select action mode has copy, more, share and save, while an item's context menu has no
 * more.
 */
package ui.messaging;

import uk.co.alviro.creditcard.R;

/**
 * Menu item ids of the conversation's copy menus.
 */
public abstract class MenuItemIds {
    public static int actionCopy = R.id.chat_action_copy;
    public static int actionMore = R.id.chat_action_more;
    public static int actionShare = R.id.chat_action_share;
    public static int actionSave = R.id.chat_action_save;

    public static int contextCopy = R.id.chat_context_copy;
    public static int contextShare = R.id.chat_context_share;
    public static int contextSave = R.id.chat_context_save;
}
