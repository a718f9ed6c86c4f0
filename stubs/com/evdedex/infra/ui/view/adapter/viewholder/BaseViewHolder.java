// Stand-in for the chat vendor SDK's message view holder (outside code that can't be had): a message row whose
// text can be copied and whose clicks the copy behaviours take.
package com.evdedex.infra.ui.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public enum LinkType { URL, PHONE, EMAIL }

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** The row's text: the text of its view when it shows one. */
    public String getTextToCopy() {
        return itemView instanceof TextView ? ((TextView) itemView).getText().toString() : "";
    }

    public void setItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    public void setItemLongClickListener(View.OnLongClickListener listener) {
        itemView.setOnLongClickListener(listener);
    }
}
