package com.lannono.sdk.internal;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.j_2;
import androidx.fragment.app.p_2;

import com.lannono.cryptolib.MockCryptoNative;

/*
 * Stand-ins for the Callsign SDK parts (vendor code that can't be had) that the hub (buttonsToHide, the SDK's
 * service locator) makes and hands out under obfuscated names that no other file holds. Most are types the hub
 * names and hands on, whose parts nothing reads (a constructor takes what the hub gives and keeps none of it);
 * where the hub's own use says what a part is, it is joined to the built type (see each class).
 */

/**
 * The holder of the SDK's crypto module that the hub hands out (one per process, made with the app's context):
 * the module is the one Mechanism.getInstance() resolves; the instance-id source (onStop) reads it.
 */
class onAttach {
    private static onAttach instance;

    final Mechanism cryptoModule;

    private onAttach(@Nullable Context context) {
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

/**
 * A part the hub makes over its getUserName and biometric settings: a type the hub names and hands on; nothing
 * reads its parts.
 */
class initialize {
    initialize(getUserName target, addCallsignDataForBiometric biometric) {
    }
}

/**
 * A part the hub makes over the app's context and its biometric settings: a type the hub names and hands on;
 * nothing reads its parts.
 */
class registerExternalAuthenticator {
    registerExternalAuthenticator(Context context, addCallsignDataForBiometric biometric) {
    }
}

/**
 * A part the hub makes over its registerExternalAuthenticator: a type the hub names and hands on; nothing reads its
 * parts.
 */
class collectLocation {
    collectLocation(registerExternalAuthenticator authenticator) {
    }
}

/**
 * A part the hub makes over the app's context and the key maker: a type the hub names and hands on; nothing reads
 * its parts.
 */
class getDiagnosticData {
    getDiagnosticData(getCustomAttributes keys, Context context) {
    }
}

/** A part the hub makes over the app's context: a type the hub names and hands on; nothing reads its parts. */
class getButtonsToHide {
    getButtonsToHide(Context context) {
    }
}

/** A part the hub makes over the screens' host activity: a type the hub names and hands on; nothing reads its parts. */
class addCallsignData {
    addCallsignData(@Nullable p_2 host) {
    }
}

/**
 * A part the hub makes over a number and the app's context: a type the hub names and hands on; nothing reads its
 * parts.
 */
class ActivityItemProvider {
    ActivityItemProvider(int count, Context context) {
    }
}

/**
 * A setting the hub makes over a number and the app's context: a type the hub names and hands on; nothing reads its
 * parts.
 */
class ContextSetting {
    ContextSetting(int count, Context context) {
    }
}

/** A part the hub makes (types named only). */
class deleteLastPinDigit {
}

/** A part the hub makes (types named only). */
class passcodeGetType {
}

/**
 * The entry the hub makes over a screen class and its arguments: a type the hub names and hands on; nothing reads
 * its parts.
 */
class NamedFeatureValueEntry {
    NamedFeatureValueEntry(Class<? extends j_2> screen, Bundle arguments) {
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
    getDataScienceConfigRequestHeaderHash(ScreenInfoCollector collector, ValueLookup lookup, getResult result) {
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

/** A part the hub makes over its getId and initialize: a type the hub names and hands on; nothing reads its parts. */
class getDisplayValue {
    getDisplayValue(getId id, initialize initializer) {
    }
}

/** A bind-response part the hub's component1 is made with (types named only). */
class authBindResponseProcess {
}
