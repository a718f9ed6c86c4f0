/*
 * A dialog fragment that cannot be cancelled and shows a message passed in its arguments under
 * "DIALOG_TEXT". onCreate applies the dialog style and reads the text, and onCreateView inflates
 * the text layout. onViewCreated then binds the text to the dialog_text view, hiding that view
 * when CryptoUtils.getId returns true for it.
 */
package com.lannono.sdk.internal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import resources.AnimRes;
import resources.IdResources;
import resources.LayoutIds;

public final class KeystrokeCollectionCallback extends DialogFragment {
    @Nullable
    private String dialogText;
    @Nullable
    private TextView messageView;

    public KeystrokeCollectionCallback() {
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(0, AnimRes.dialog_style);
        // Null when the fragment was created without arguments or without that key.
        this.dialogText = this.getArguments() != null ? this.getArguments().getString("DIALOG_TEXT") : null;
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.text_dialog, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Back presses and outside touches cannot dismiss the dialog, so the code that shows it
        // must dismiss it.
        this.setCancelable(false);
        this.messageView = (TextView)view.findViewById(IdResources.dialog_text);
        String text = this.dialogText;
        if (this.messageView != null) {
            CryptoUtils.getDisplayValue();
            boolean empty = CryptoUtils.getId((CharSequence)text);
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden message still keeps its
            // layout space.
            if (!empty) {
                this.messageView.setText(text);
                this.messageView.setVisibility(0);
            } else {
                this.messageView.setVisibility(4);
            }
        } else {
            // Without the text view, the stored text is kept as it was.
            this.dialogText = text;
        }

    }
}
