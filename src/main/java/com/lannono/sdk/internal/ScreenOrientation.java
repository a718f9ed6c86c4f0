/*
 * Shows a bottom sheet with accept and reject buttons and reports the user's choice to the hosting
 * activity through Callback. The host is captured in onAttach, and the buttons are wired in
 * onViewCreated. Each click calls the matching callback, sets confirmed and dismisses the sheet.
 * onDismiss then tells the host whether the sheet closed through a button or in some other way.
 */
package com.lannono.sdk.internal;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import resources.IdResources;
import resources.LayoutIds;

public class ScreenOrientation extends BottomSheetDialogFragment {

    private static final String TAG = ScreenOrientation.class.getName();
    private Callback listener;
    private boolean confirmed = false;

    public static ScreenOrientation newInstance() {
        ScreenOrientation fragment = new ScreenOrientation();
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails at attach time rather than on the first click, because every later step calls
        // listener without a null check.
        if (!(context instanceof Callback)) {
            throw new IllegalStateException(TAG + " must be attached to an activity implementing CancelTransactionActivityCallback");
        }

        this.listener = (Callback) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(LayoutIds.cancelTransactionSheet, viewGroup, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        View btnAccept = view.findViewById(IdResources.acceptButton);
        View btnReject = view.findViewById(IdResources.rejectButton);

        // Both handlers share one order: notify the host, set confirmed, then dismiss.
        btnAccept.setOnClickListener(v -> onAcceptClicked(v));

        btnReject.setOnClickListener(v -> onRejectClicked(v));

        super.onViewCreated(view, bundle);
    }

    private void onAcceptClicked(View view) {
        listener.onAccept();
        // Set before dismiss so that onDismiss reports true after a button press. Any other kind
        // of dismissal leaves the flag false.
        this.confirmed = true;
        dismiss();
    }

    private void onRejectClicked(View view) {
        listener.onReject();
        this.confirmed = true;
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Runs on every dismissal, including those that did not come from a button.
        listener.onDismissed(confirmed);
    }

    public interface Callback {
        void onAccept();

        void onReject();

        void onDismissed(boolean confirmed);
    }
}
