/*
 * Callback through which the behaviors hand the user's choice to the host: share or open a path,
 * follow a link, copy text, or save a file.
 */
package com.evdedex.infra.messaging_ui.view.adapter.copybehavior;

import com.evdedex.infra.ui.view.adapter.viewholder.BaseViewHolder;

public interface ContextualItemAction {
    enum Action {SHARE, OPEN}

    void onItemAction(String path, Action action);

    void onLinkClicked(String link, boolean sameDomain, BaseViewHolder.LinkType type);

    void onCopy(String text);

    void onSaveFile(String path);
}
