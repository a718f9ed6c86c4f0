package com.lannono.sdk.internal;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.j_2;
import androidx.fragment.app.p_2;

import com.lannono.cryptolib.MockCryptoNative;

/*
 * Stand-ins for the Callsign SDK parts (vendor code that can't be had) that the hub (buttonsToHide, the SDK's
 * service locator) makes and hands out under obfuscated names that no other file holds. Nothing outside the hub
 * calls them, so each holds what the hub gives it (types named only); where the hub's own use says what a part is,
 * it is joined to the built type (see each class).
 */

/**
 * The holder of the SDK's crypto module that the hub hands out (one per process, made with the app's context):
 * the module is the one Mechanism.getInstance() resolves.
 */
class onAttach {
    private static onAttach instance;

    @Nullable
    final Context context;
    final Mechanism cryptoModule;

    private onAttach(@Nullable Context context) {
        this.context = context;
        this.cryptoModule = Mechanism.getInstance();
    }

    /** The holder, made with the app's context on the first call. */
    static synchronized onAttach getDisplayValue(Context context) {
        if (instance == null) {
            instance = new onAttach(context.getApplicationContext());
        }
        return instance;
    }

    /** The holder, made without a context where none was made before. */
    static synchronized onAttach equals() {
        if (instance == null) {
            instance = new onAttach(null);
        }
        return instance;
    }
}

/** The crypto module type that the hub's crypto wrapper is built over: the SDK's Mechanism. */
interface addAuthMetadata extends Mechanism {
}

/** The crypto module the hub makes: the bundled MockCryptoNative (no native library is bundled). */
class image extends MockCryptoNative implements addAuthMetadata {
}

/** The decoder cursor of the hub's hidden strings; its decoding step hands back the characters it is given. */
class ExternalAuthFragment$Companion {
    int getDisplayName;
    int AuthenticatorChallengeData;

    static char[] getAuthenticatorChallengeData(long key, char[] chars, int mode) {
        return chars;
    }
}

/** The hub's screen-data builder (types named only). */
abstract class AuthUiData$Builder {
    /** The one builder the hub makes. */
    static class getDisplayName extends AuthUiData$Builder {
    }
}

/** A part the hub hands out as a single instance (types named only). */
final class setMechanism {
    private static final setMechanism INSTANCE = new setMechanism();

    private setMechanism() {
    }

    static setMechanism getDisplayValue() {
        return INSTANCE;
    }
}

/** A part the hub makes once (types named only). */
class getValue {
}

/** A part the hub makes once and hands out (types named only). */
class getUserName {
}

/** A part the hub makes over its getUserName and biometric settings (types named only). */
class initialize {
    final getUserName target;
    final addCallsignDataForBiometric biometric;

    initialize(getUserName target, addCallsignDataForBiometric biometric) {
        this.target = target;
        this.biometric = biometric;
    }
}

/** A part the hub makes over the app's context and its biometric settings (types named only). */
class registerExternalAuthenticator {
    final Context context;
    final addCallsignDataForBiometric biometric;

    registerExternalAuthenticator(Context context, addCallsignDataForBiometric biometric) {
        this.context = context;
        this.biometric = biometric;
    }
}

/** A part the hub makes over its registerExternalAuthenticator (types named only). */
class collectLocation {
    final registerExternalAuthenticator authenticator;

    collectLocation(registerExternalAuthenticator authenticator) {
        this.authenticator = authenticator;
    }
}

/** A part the hub makes over the app's context and the key maker (types named only). */
class getDiagnosticData {
    final getCustomAttributes keys;
    final Context context;

    getDiagnosticData(getCustomAttributes keys, Context context) {
        this.keys = keys;
        this.context = context;
    }
}

/** A part the hub makes over the app's context (types named only). */
class getButtonsToHide {
    final Context context;

    getButtonsToHide(Context context) {
        this.context = context;
    }
}

/** A part the hub makes over the screens' host activity (types named only). */
class addCallsignData {
    @Nullable
    final p_2 host;

    addCallsignData(@Nullable p_2 host) {
        this.host = host;
    }
}

/** A part the hub makes over a number and the app's context (types named only). */
class ActivityItemProvider {
    final int count;
    final Context context;

    ActivityItemProvider(int count, Context context) {
        this.count = count;
        this.context = context;
    }
}

/** A setting the hub makes over a number and the app's context (types named only). */
class ContextSetting {
    final int count;
    final Context context;

    ContextSetting(int count, Context context) {
        this.count = count;
        this.context = context;
    }
}

/** A part the hub makes (types named only). */
class deleteLastPinDigit {
}

/** A part the hub makes (types named only). */
class passcodeGetType {
}

/** A screen class and its arguments, as the hub hands them out. */
class NamedFeatureValueEntry {
    final Class<? extends j_2> screen;
    final Bundle arguments;

    NamedFeatureValueEntry(Class<? extends j_2> screen, Bundle arguments) {
        this.screen = screen;
        this.arguments = arguments;
    }
}

/** The hub's profile mapper: the built ProfileMapper. */
class DefaultProfileMapper extends ProfileMapper {
}

/** A result holder the header-hash part is made with (types named only). */
class getResult {
}

/** The source of a header hash (types named only). */
class HeaderHashSource {
    /** The source the hub names. */
    static final class getDisplayName {
        static final HeaderHashSource getAuthenticatorChallengeData = new HeaderHashSource();
    }
}

/**
 * A part the hub makes over the screen-info collector, the system values and a result holder; the hub hands it to
 * RequestSigner as the source of the challenge a request answers (ChallengeSource). No file says which challenge it
 * holds, so it answers none, as the signer that SdkComponents builds does.
 */
class getDataScienceConfigRequestHeaderHash implements ChallengeSource {
    final ScreenInfoCollector collector;
    final ValueLookup lookup;
    final getResult result;

    getDataScienceConfigRequestHeaderHash(ScreenInfoCollector collector, ValueLookup lookup, getResult result) {
        this.collector = collector;
        this.lookup = lookup;
        this.result = result;
    }

    @Nullable
    @Override
    public String getChallengeData() {
        return null;
    }
}

/** A part the hub's flow is made with (types named only). */
class getId {
}

/** A part the hub makes over its getId and initialize (types named only). */
class getDisplayValue {
    final getId id;
    final initialize initializer;

    getDisplayValue(getId id, initialize initializer) {
        this.id = id;
        this.initializer = initializer;
    }
}

/** A bind-response part the hub's component1 is made with (types named only). */
class authBindResponseProcess {
}
