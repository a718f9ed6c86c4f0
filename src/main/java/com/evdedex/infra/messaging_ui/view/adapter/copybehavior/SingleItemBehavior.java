/*
 * Gives items a long-press context menu instead of a selection mode. Each bind installs a menu
 * builder: a copyable file record gets Share and Save, a text item gets Copy, and the choice goes
 * to the action listener. There is never a selection, so the selection queries return false or
 * null and no click listener is created.
 */
package com.evdedex.infra.messaging_ui.view.adapter.copybehavior;

import ui.messaging.MenuItemIds;
import ui.messaging.MenuResIds;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.infra.ui.view.adapter.viewholder.BaseViewHolder;

import messaging.callbacks.FileRecord;

import java.util.ArrayList;

public class SingleItemBehavior extends ContextualBehavior {

    public SingleItemBehavior(ArrayList selectedItems, boolean multiSelect) {
        super(selectedItems, multiSelect);
    }

    private void attachContextMenu(BaseViewHolder holder, FileRecord fileRecord) {
        holder.itemView.setOnCreateContextMenuListener((menu, v, menuInfo) ->
                populateContextMenu(holder, fileRecord, menu, v, menuInfo));
    }

    /**
     * Passes the record's local URL string as the path to share.
     */
    private boolean shareItem(FileRecord fileRecord, MenuItem menuItem) {
        actionListener.onItemAction(fileRecord.getLocalUrl(), ContextualItemAction.Action.SHARE);
        return true;
    }

    private boolean saveItem(FileRecord fileRecord, MenuItem item) {
        actionListener.onSaveFile(fileRecord.getLocalUrl());
        return true;
    }

    private boolean copyText(String text, MenuItem item) {
        actionListener.onCopy(text);
        return true;
    }

    /**
     * Adds nothing while no activity provider is set. The copy text is read before inflating and
     * captured by the Copy handler. A record that exists but isn't copyable keeps the menu as
     * inflated, with no listeners attached here.
     */
    private void populateContextMenu(BaseViewHolder holder, FileRecord fileRecord, ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        if (activityProvider == null) return;
        String text = holder.getTextToCopy();
        activityProvider.getActivity().getMenuInflater().inflate(MenuResIds.contextMenu, menu);
        if (fileRecord != null) {
            if (isCopyable(fileRecord)) {
                menu.findItem(MenuItemIds.contextShare).setVisible(true);
                menu.findItem(MenuItemIds.contextShare).setOnMenuItemClickListener(menuItem -> shareItem(fileRecord, menuItem));
                menu.findItem(MenuItemIds.contextSave).setVisible(true);
                menu.findItem(MenuItemIds.contextSave).setOnMenuItemClickListener(item -> saveItem(fileRecord, item));
                menu.findItem(MenuItemIds.contextCopy).setVisible(false);
            }
        } else {
            menu.findItem(MenuItemIds.contextCopy).setOnMenuItemClickListener(menuItem -> copyText(text, menuItem));
            menu.findItem(MenuItemIds.contextCopy).setVisible(true);
            menu.findItem(MenuItemIds.contextShare).setVisible(false);
            menu.findItem(MenuItemIds.contextSave).setVisible(false);
        }
    }

    private static boolean denyLongClick(View view) {
        return false;
    }

    @Override
    public void bind(int position, BaseViewHolder holder, FileRecord fileRecord) {
        attachContextMenu(holder, fileRecord);
    }

    /**
     * Always false, so this behavior never enters selection.
     */
    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public void setupViewHolder(RecyclerView.ViewHolder holder) {
        //do nothing
    }

    @Override
    public void restoreActionMode() {
        //do nothing
    }

    @Override
    public boolean hasFileSelected() {
        return false; //not in use here - action mode don't exist
    }

    @Override
    public ArrayList getSelectedPositions() {
        // Returns null rather than the stored list, because nothing is ever selected here.
        return null;
    }

    @Override
    public View.OnClickListener createClickListener(int position, BaseViewHolder holder, FileRecord fileRecord) {
        return null;
    }

    @Override
    public View.OnLongClickListener createLongClickListener(int position, BaseViewHolder holder, FileRecord fileRecord) {
        // Attaches the context menu again and returns a listener that returns false. The long
        // click is then not consumed, so the view goes on to show its context menu.
        attachContextMenu(holder, fileRecord);
        return (view -> denyLongClick(view));
    }
}
