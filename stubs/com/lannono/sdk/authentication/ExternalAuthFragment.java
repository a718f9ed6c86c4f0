package com.lannono.sdk.authentication;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the Callsign SDK's base of an app-supplied authenticator screen (vendor code that
 * can't be had); the bundled factories hand it out.
 */
public abstract class ExternalAuthFragment extends Fragment {
}
