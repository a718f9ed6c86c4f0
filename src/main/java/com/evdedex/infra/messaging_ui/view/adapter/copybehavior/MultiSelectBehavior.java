/*
 * Runs a multi-selection action mode over adapter items. A long press starts selection and opens
 * an ActionMode with this class as its callback; later taps toggle items. Each change updates both
 * the position list and a sparse map from position to the value to act on: a File for a copyable
 * record, otherwise the holder's copy text. The map decides what the action bar offers. The
 * selection flag must be set before the mode starts, because onCreateActionMode refuses the mode
 * otherwise. Ending the mode clears all selection state.
 */
package com.evdedex.infra.messaging_ui.view.adapter.copybehavior;

import ui.messaging.MenuItemIds;
import ui.messaging.MenuResIds;

import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.infra.ui.view.adapter.viewholder.BaseViewHolder;

import logging.AppLogger;

import messaging.callbacks.FileRecord;

import java.io.File;
import java.util.ArrayList;

public class MultiSelectBehavior extends ContextualBehavior implements ActionMode.Callback, MenuItem.OnMenuItemClickListener {

    private static final String TAG = "b";

    private MenuItem copyMenuItem, moreMenuItem;
    private ActionMode actionMode;
    /**
     * Maps each position to its File or text. It matches selectedItems when both are filled by
     * updateSelectedState. Positions passed in to the constructor have no entry here until their
     * rows are bound.
     */
    private SparseArray selectedValues = new SparseArray();
    /**
     * True from the long press that starts selection until the selection is emptied or the mode
     * ends.
     */
    private boolean selectionEnabled = false;

    public MultiSelectBehavior(ArrayList selectedItems, boolean multiSelect) {
        super(selectedItems, multiSelect);
    }

    private boolean onHolderLongClick(int position, BaseViewHolder holder, FileRecord fileRecord, View v) {
        return startSelection(position, holder, fileRecord);
    }

    /**
     * Does nothing outside selection mode. An existing record that isn't copyable is ignored, but
     * a null record (a text item) can always be toggled. The view's state is flipped first because
     * updateSelectedState reads it back.
     */
    private void toggleItem(int position, BaseViewHolder holder, FileRecord fileRecord) {
        if (isSelectable()) {
            if (fileRecord != null) {
                if (!isCopyable(fileRecord)) {
                    return;
                }
            }
            holder.itemView.setSelected(!holder.itemView.isSelected());
            updateSelectedState(position, holder, fileRecord);
        }
    }

    /**
     * Returns true only when it opens a new selection. While selection is already active it
     * returns false, so the long press isn't consumed. The flag is enabled before marking the
     * item, so the action mode accepts the start.
     */
    private boolean startSelection(int position, BaseViewHolder holder, FileRecord fileRecord) {
        if (!isSelectable()) {
            if (fileRecord != null) {
                if (!isCopyable(fileRecord)) {
                    return false;
                }
            }
            setSelectionEnabled(true);
            holder.itemView.setSelected(true);
            updateSelectedState(position, holder, fileRecord);
            return true;
        }
        return false;
    }

    private void attachLongClickListener(int position, BaseViewHolder holder, FileRecord fileRecord) {
        holder.setItemLongClickListener(v -> onHolderLongClick(position, holder, fileRecord, v));
    }

    /**
     * Does nothing when the value is unchanged, so repeated calls never open a second mode.
     * Disabling finishes the mode. That reaches onDestroyActionMode and clearSelection, whose own
     * call to disable returns early because the flag is already false.
     */
    private void setSelectionEnabled(boolean selectable) {
        if (selectionEnabled == selectable) {
            return;
        }
        selectionEnabled = selectable;
        if (selectable) {
            activityProvider.getActivity().startActionMode(this);
        } else {
            if (actionMode != null) {
                actionMode.finish();
            }
        }
        AppLogger.INSTANCE.debug(TAG, "set Selectable : " + selectable);
    }

    /**
     * A position in selectedItems, for example one from a list passed in, is marked again and its
     * value recorded, so selectedValues refills as rows are rebound. Any other row takes its state
     * from selectedValues, which stops a recycled holder from keeping a stale highlight.
     */
    private void bindSelection(int position, BaseViewHolder holder, FileRecord fileRecord) {
        if (selectedItems != null && selectedItems.size() != 0) { // restore the previous selection
            if (selectedItems.contains(position)) {
                holder.itemView.setSelected(true);
                updateSelectedState(position, holder, fileRecord);
                return;
            } else {
                updateActionMenu();
            }
        }
        holder.itemView.setSelected(isPositionSelected(position));
    }

    /**
     * remove(Integer.valueOf(position)) calls remove(Object), not remove(int index). With [3, 5],
     * removing position 3 leaves [5] instead of failing on index 3. The contains check keeps a
     * position from being added twice.
     */
    private void updateSelectedState(int position, BaseViewHolder holder, FileRecord fileRecord) {
        boolean isSelected = holder.itemView.isSelected();
        Object currValue = isCopyable(fileRecord) ? new File(fileRecord.getLocalUrl()) : holder.getTextToCopy();
        if (isSelected) {
            selectedValues.put(position, currValue);
            if (!selectedItems.contains(position)) {
                selectedItems.add(position);
            }
        } else {
            selectedValues.delete(position);
            selectedItems.remove(Integer.valueOf(position));
        }

        updateActionMenu();
    }

    private void clearSelection() {
        selectedValues.clear();
        selectedItems.clear();
        setSelectionEnabled(false);
    }

    /**
     * Empty selection ends the mode. One file shows only More (share and save). Several items that
     * include a file show no action. Only text shows Copy, so selecting "a" and "b" offers Copy,
     * while selecting "a" and a file offers nothing.
     */
    private void updateActionMenu() {
        // Update action-bar values
        if (actionMode != null) {
            if (selectedItems.size() == 0) {
                setSelectionEnabled(false);
            } else if (selectedItems.size() == 1 && containsFileSelection()) {
                copyMenuItem.setVisible(false);
                moreMenuItem.setVisible(true);
            } else if (selectedItems.size() > 1 && containsFileSelection()) {
                copyMenuItem.setVisible(false);
                moreMenuItem.setVisible(false);
            } else {
                copyMenuItem.setVisible(true);
                moreMenuItem.setVisible(false);
            }
        }
    }

    /**
     * SparseArray keys come back in ascending order, so the values are joined by position with a
     * newline between them and none at the end. Position 5 "b" and position 2 "a" give "a\nb".
     */
    private String getSelectedText() {
        StringBuilder selectedTextBuilder = new StringBuilder();
        for (int size = 0; size < selectedValues.size(); size++) {
            AppLogger.INSTANCE.debug(TAG, "mSelectedPositions.keyAt(i) = " + selectedValues.keyAt(size));
            selectedTextBuilder.append(selectedValues.get(selectedValues.keyAt(size)));

            if (size < selectedValues.size() - 1) {
                selectedTextBuilder.append('\n');
            }
        }
        return selectedTextBuilder.toString();
    }

    /**
     * When the two collections differ in size, some restored positions haven't been bound yet and
     * their values are unknown, so the multi-select flag is used instead. Otherwise the result is
     * true if any value is a File.
     */
    private boolean containsFileSelection() {
        if (selectedValues.size() != selectedItems.size()) {
            return multiSelect;
        }
        if (selectedValues != null) {
            for (int i = 0; i < selectedValues.size(); i++) {
                if (selectedValues.get(selectedValues.keyAt(i)) instanceof File) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses the value map rather than the position list.
     */
    private boolean isPositionSelected(int position) {
        return selectedValues.get(position) != null;
    }

    private void onItemClick(int position, BaseViewHolder holder, FileRecord fileRecord, View view) {
        toggleItem(position, holder, fileRecord);
    }

    private boolean onItemLongClick(int position, BaseViewHolder holder, FileRecord fileRecord, View view) {
        return startSelection(position, holder, fileRecord);
    }

    private void onHolderClick(int position, BaseViewHolder holder, FileRecord fileRecord, View v) {
        toggleItem(position, holder, fileRecord);
    }

    public void attachClickListener(int position, BaseViewHolder holder, FileRecord fileRecord) {
        holder.setItemClickListener(v -> onHolderClick(position, holder, fileRecord, v));
    }

    /**
     * The listeners capture this position, holder and record, so they are attached again on every
     * bind to match the row now shown.
     */
    @Override
    public void bind(int position, BaseViewHolder holder, FileRecord fileRecord) {
        attachLongClickListener(position, holder, fileRecord);
        attachClickListener(position, holder, fileRecord);
        bindSelection(position, holder, fileRecord);
    }


    @Override
    public boolean hasFileSelected() {
        return containsFileSelection();
    }

    @Override
    public ArrayList getSelectedPositions() {
        return selectedItems;
    }

    @Override
    public View.OnClickListener createClickListener(int position, BaseViewHolder holder, FileRecord fileRecord) {
        return (view -> onItemClick(position, holder, fileRecord, view));
    }

    @Override
    public View.OnLongClickListener createLongClickListener(int position, BaseViewHolder holder, FileRecord fileRecord) {
        return (view -> onItemLongClick(position, holder, fileRecord, view));
    }

    @Override
    public boolean isSelectable() {
        return selectionEnabled;
    }

    /**
     * Turns off long clicks on the item view itself.
     */
    @Override
    public void setupViewHolder(RecyclerView.ViewHolder holder) {
        holder.itemView.setLongClickable(false);
    }

    @Override
    public void restoreActionMode() {
        // Reopens the action mode whenever positions remain in the list, such as those passed to
        // the constructor.
        if (selectedItems.size() > 0) {
            setSelectionEnabled(true);
        }
    }

    /**
     * Copy sends the joined text and finishes the mode, which clears the selection through
     * onDestroyActionMode. More is reported as handled; its Share and Save entries are served by
     * onMenuItemClick. Any other item returns false.
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == MenuItemIds.actionCopy) {
            String selectedText = getSelectedText();
            actionListener.onCopy(selectedText);
            mode.finish();
            return true;
        } else {
            return item.getItemId() == MenuItemIds.actionMore;
        }
    }

    /**
     * Refuses unless the selection flag is set. On success it keeps the mode and the Copy and More
     * items for updateActionMenu, and makes this class the click listener for the submenu's Share
     * and Save.
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        if (isSelectable()) {
            actionMode = mode;
            selectionListener.onActionModeStarted();
            activityProvider.getActivity().getMenuInflater().inflate(MenuResIds.actionModeMenu, menu);
            copyMenuItem = menu.findItem(MenuItemIds.actionCopy);
            moreMenuItem = menu.findItem(MenuItemIds.actionMore);
            moreMenuItem.getSubMenu().findItem(MenuItemIds.actionShare).setOnMenuItemClickListener(this);
            moreMenuItem.getSubMenu().findItem(MenuItemIds.actionSave).setOnMenuItemClickListener(this);
            return true;
        }
        return false;
    }

    /**
     * Clears the values, positions and flag before notifying the listener and dropping the mode.
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        clearSelection();
        selectionListener.onActionModeFinished();
        actionMode = null;
    }

    /**
     * Returns false because menu visibility is changed directly in updateActionMenu, not here.
     */
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    /**
     * Acts on the value at the lowest selected position as a File. More is only visible when
     * exactly one file is selected, so that value is the selection. Share passes its path with
     * SHARE; Save passes the path to onSaveFile.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        File selectedValue = (File) selectedValues.get(selectedValues.keyAt(0));
        if (selectedValue != null) {
            if (item.getItemId() == MenuItemIds.actionShare) {
                actionListener.onItemAction(selectedValue.getPath(), ContextualItemAction.Action.SHARE);
                return true;
            } else if (item.getItemId() == MenuItemIds.actionSave) {
                actionListener.onSaveFile(selectedValue.getPath());
                return true;
            }
        }
        return false;
    }
}
