/*
 * Creates CallsignRxSdk view models from a BehaviorTracker and an SdkConfig held in fields, and
 * declares a small ModeConfig hierarchy of display settings. The base ModeConfig returns 1 for
 * every id and false for every flag. The three nested modes override these with PatternStringIds
 * values. Only PrimaryMode reports enabled, only SecondaryMode reports secondary, and Primary and
 * Tertiary share one layout.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker;

import resources.PatternStringIds;

/**
 * Factory for creating {@link CallsignRxSdk}
 */
public final class SdkViewModelFactory implements ViewModelProvider.Factory {
    @NonNull
    private final BehaviorTracker behaviorTracker;
    @NonNull
    private final SdkConfig config;

    @NonNull
    @Override
    public final <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        // Passes when the requested class is CallsignRxSdk or a supertype of it, such as ViewModel
        // itself, so the unchecked cast is always valid. A subclass of CallsignRxSdk fails this
        // check.
        if (modelClass.isAssignableFrom(CallsignRxSdk.class)) {
            //noinspection unchecked
            return (T) new CallsignRxSdk(config, behaviorTracker);
        }
        throw new IllegalArgumentException(modelClass + " not supported by this Factory");
    }

    /**
     * Package-private. Each create() call builds a new CallsignRxSdk, and every one of them gets
     * these same two instances.
     */
    SdkViewModelFactory(@NonNull final BehaviorTracker behaviorTracker,
                        @NonNull final SdkConfig config) {
        this.behaviorTracker = behaviorTracker;
        this.config = config;
    }

    /**
     * Provides a PrimaryMode
     */
    public static final class PrimaryMode extends ModeConfig {
        /**
         * This is the only mode that overrides isEnabled to return true.
         */
        @Override
        protected final int getTitleResId() {
            return PatternStringIds.primaryTitle;
        }

        @Override
        protected final boolean isEnabled() {
            return true;
        }

        @Override
        protected final int getSummaryResId() {
            return PatternStringIds.primarySummary;
        }

        @Override
        protected final boolean isSecondary() {
            return false;
        }

        @Override
        final int getLayoutResId() {
            return PatternStringIds.sharedLayout;
        }
    }

    /**
     * Provides a SecondaryMode
     * */
    public static final class SecondaryMode extends ModeConfig {
        /**
         * Does not override isEnabled, so it inherits false from ModeConfig.
         */
        @Override
        protected final int getTitleResId() {
            return PatternStringIds.secondaryTitle;
        }

        @Override
        protected final int getSummaryResId() {
            return PatternStringIds.secondarySummary;
        }

        @Override
        protected final boolean isSecondary() {
            return true;
        }

        @Override
        final int getLayoutResId() {
            // Secondary is the only mode with its own layout; the other two return sharedLayout.
            return PatternStringIds.secondaryLayout;
        }
    }

    /**
     * Provides a TertiaryMode
     */
    public static final class TertiaryMode extends ModeConfig {
        @Override
        protected final int getTitleResId() {
            return PatternStringIds.tertiaryTitle;
        }

        @Override
        protected final int getSummaryResId() {
            return PatternStringIds.tertiarySummary;
        }

        @Override
        protected final boolean isSecondary() {
            return false;
        }

        @Override
        final int getLayoutResId() {
            return PatternStringIds.sharedLayout;
        }
    }

    /**
     * Provides Mode Configs
     */
    public static class ModeConfig {
        protected int getTitleResId() {
            return 1;
        }

        protected int getSummaryResId() {
            return 1;
        }

        protected boolean isSecondary() {
            return false;
        }

        protected boolean isEnabled() {
            return false;
        }

        /**
         * Package-private with no modifier, so only subclasses in this package can override it;
         * all three nested modes do.
         */
        int getLayoutResId() {
            return 1;
        }
    }
}
