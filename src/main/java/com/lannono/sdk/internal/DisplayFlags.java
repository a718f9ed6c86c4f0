/*
 * RecyclerView adapter showing one row per SessionInfo. The title joins user id and transaction
 * id, and the subtitle joins external session id and additional metadata, both through the same
 * pairFormat string. A third text view shows the transaction type. ItemHolder finds the three text
 * views once per created row, so binding only sets text.
 */
package com.lannono.sdk.internal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import res.IdResources;
import res.LayoutIds;
import res.PatternStringIds;

public final class DisplayFlags extends RecyclerView.Adapter<DisplayFlags.ItemHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    private final List<SessionInfo> items;

    /**
     * The caller's list is kept by reference; after changing it, the caller must notify the
     * adapter so RecyclerView rebinds rows.
     */
    DisplayFlags(Context context2, List<SessionInfo> list) {
        this.context = context2;
        this.inflater = LayoutInflater.from(context2);
        this.items = list;
    }

    @Override
    @NonNull
    public final ItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot false lets RecyclerView attach the row itself while the parent's layout
        // params still apply.
        return new ItemHolder(this.inflater.inflate(LayoutIds.item, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull ItemHolder itemHolder, int i) {
        // Argument order is fixed: userId "u1" and transactionId "t9" are formatted into
        // pairFormat as ("u1", "t9").
        Object[] objArr = new Object[2];
        Object[] objArr2 = new Object[2];
        SessionInfo sessionInfo = this.items.get(i);
        objArr2[0] = sessionInfo.userId;
        objArr2[1] = sessionInfo.transactionId;
        // String.format uses the default locale, and the pattern comes from resources, so it can
        // differ by language.
        itemHolder.titleView.setText(String.format(this.context.getString(PatternStringIds.pairFormat), objArr2));
        objArr[0] = sessionInfo.externalSessionId;
        objArr[1] = sessionInfo.additionalMetadata;
        itemHolder.subtitleView.setText(String.format(this.context.getString(PatternStringIds.pairFormat), objArr));
        itemHolder.valueView.setText(sessionInfo.transactionType);
    }

    @Override
    public final int getItemCount() {
        // Row count follows the list's current size on every call.
        return this.items.size();
    }

    /**
     * Holds the three text views of one inflated row; if an id is missing from the layout the
     * field is null and binding throws on setText.
     */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView subtitleView;
        private final TextView valueView;

        ItemHolder(@NonNull View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(IdResources.title);
            this.subtitleView = (TextView) view.findViewById(IdResources.subtitle);
            this.valueView = (TextView) view.findViewById(IdResources.value);
        }
    }
}
