package uk.co.alviro.creditcard.feature_authentication_compose.usecase;

import auth.AuthResult;
import authstate.AuthenticationUiState;

public abstract class AuthStateMapperKt {
    /**
     * Nothing is checked first, so a null result, card state or session throws
     * NullPointerException instead of producing a partial state.
     */
    public static final AuthenticationUiState toAuthState(AuthResult authResult) {
        return buildAuthState(authResult);
    }

    // Copies the card state, session and legacy state of the result into the UI state.
    private static final AuthenticationUiState buildAuthState(AuthResult authResult) {
        return new AuthenticationUiState(authResult.getCardState().hasCards(), authResult.getSession().getId(), authResult.getSession().getAuthToken(), authResult.getLegacyAuthState());
    }
}
