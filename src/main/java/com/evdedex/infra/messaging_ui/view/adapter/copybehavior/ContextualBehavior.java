/*
 * Base class for the ways an adapter item reacts to taps, long presses and menus. Subclasses
 * install listeners on view holders and report which positions are selected. This class holds the
 * shared state: the selected-position list, the multi-select flag and the three callbacks set
 * through the setters. MultiSelectBehavior calls the activity provider and both listeners without
 * null checks, so the setters need to run before items are bound and clicked.
 */
package com.evdedex.infra.messaging_ui.view.adapter.copybehavior;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.infra.ui.view.adapter.viewholder.BaseViewHolder;

import messaging.callbacks.FileRecord;

import java.util.ArrayList;

public abstract class ContextualBehavior {
    protected listeners.ActivityProvider activityProvider;
    protected ContextualItemAction actionListener;
    protected listeners.ActionModeListener selectionListener;
    /**
     * Positions of selected items, stored as boxed integers.
     */
    protected ArrayList selectedItems;
    protected boolean multiSelect;

    /**
     * A null list becomes a new empty one, so subclasses can call size and contains without
     * checks. A non-null list is kept by reference, so positions selected here are visible to the
     * caller that passed it.
     */
    ContextualBehavior(ArrayList selectedItems, boolean multiSelect) {
        this.multiSelect = multiSelect;
        if (selectedItems != null) {
            this.selectedItems = selectedItems;
        } else {
            this.selectedItems = new ArrayList();
        }
    }

    public abstract void bind(int position, BaseViewHolder holder, FileRecord fileRecord);

    public abstract boolean hasFileSelected();

    public abstract ArrayList getSelectedPositions();

    public abstract View.OnClickListener createClickListener(int position, BaseViewHolder holder, FileRecord fileRecord);

    public abstract View.OnLongClickListener createLongClickListener(int position, BaseViewHolder holder, FileRecord fileRecord);

    /**
     * Only a non-null record with a non-empty file type and a non-empty local URL counts. A record
     * whose URL contains "VOICE" is excluded, so a voice message can't be selected, shared or
     * saved even though it has a file.
     */
    protected boolean isCopyable(FileRecord fileRecord) {
        return fileRecord != null && !TextUtils.isEmpty(fileRecord.getFileType()) && !TextUtils.isEmpty(fileRecord.getLocalUrl()) && !fileRecord.getLocalUrl().contains("VOICE");
    }

    public ContextualItemAction getActionListener() {
        return actionListener;
    }

    public abstract boolean isSelectable();

    public abstract void setupViewHolder(RecyclerView.ViewHolder holder);

    public abstract void restoreActionMode();

    public void setActionListener(ContextualItemAction listener) {
        actionListener = listener;
    }

    public void setSelectionListener(listeners.ActionModeListener listener) {
        selectionListener = listener;
    }

    public void setActivityProvider(listeners.ActivityProvider activityLauncher) {
        this.activityProvider = activityLauncher;
    }
}
