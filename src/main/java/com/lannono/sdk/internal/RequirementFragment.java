/*
 * Shows a screen of five text labels for one requirement type and reports a tap on its close
 * button to the enclosing fragment. The type is passed in through the argument bundle by
 * newInstance. onCreate finds the callback in the parent fragment, and onViewCreated binds the
 * views and picks one of two sets of strings.
 */
package com.lannono.sdk.internal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lannono.arocontroller.model.policy.requirements.RequirementType;

import p2.IdResources;
import p2.LayoutIds;
import p2.PatternStringIds;

public class RequirementFragment extends Fragment {

    private TextView label1;

    private TextView label2;

    private TextView label3;

    private TextView label4;

    private TextView label5;

    @Nullable
    private RequirementCallback callback;

    /**
     * Use this factory rather than the constructor: onViewCreated reads the type back through
     * requireArguments, which throws if no arguments were set.
     */
    public static RequirementFragment newInstance(@NonNull RequirementType type) {
        final Bundle extras = new Bundle();
        final RequirementFragment fragment = new RequirementFragment();
        extras.putSerializable("ARG_REQUIREMENT_TYPE", type);
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a parent fragment is checked, not the hosting activity, so this fragment must be
        // nested inside one that implements RequirementCallback.
        final Fragment parent = getParentFragment();
        if (parent instanceof RequirementCallback) {
            callback = (RequirementCallback) parent;
        } else {
            // No callback is set on this path, so later taps on the close button do nothing.
            InternalLogger.getInstance().report();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(p2.LayoutIds.fragmentRequirement,
                container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ImageButton) view.findViewById(IdResources.closeButton)).setOnClickListener(rel -> onCloseClicked(rel));
        label1 = view.findViewById(IdResources.firstLabel);
        label2 = view.findViewById(IdResources.secondLabel);
        label3 = view.findViewById(IdResources.thirdLabel);
        label4 = view.findViewById(IdResources.fourthLabel);
        label5 = view.findViewById(IdResources.fifthLabel);
        // BIND gets its own strings. Every other value, and a null type, falls to the default set.
        final RequirementType type = (RequirementType) requireArguments().getSerializable("ARG_REQUIREMENT_TYPE");
        if (type == RequirementType.BIND) {
            label1.setText(getString(PatternStringIds.bindFirstLabel));
            label2.setText(getString(PatternStringIds.bindSecondLabel));
            label3.setText(getString(PatternStringIds.bindThirdLabel));
            label4.setText(getString(PatternStringIds.bindFourthLabel));
            label5.setText(getString(PatternStringIds.bindFifthLabel));
        } else {
            label1.setText(getString(PatternStringIds.defaultFirstLabel));
            label2.setText(getString(PatternStringIds.defaultSecondLabel));
            label3.setText(getString(PatternStringIds.defaultThirdLabel));
            label4.setText(getString(PatternStringIds.defaultFourthLabel));
            label5.setText(getString(PatternStringIds.defaultFifthLabel));
        }
    }

    /**
     * Ignores the tap when onCreate found no callback.
     */
    private void onCloseClicked(final View rel) {
        if (callback != null) {
            callback.onBack();
        }
    }

    /**
     * Package-private, so only parents in this package can receive the close event.
     */
    interface RequirementCallback {

        /**
         * Called when the close button is clicked.
         */
        void onBack();
    }

}
