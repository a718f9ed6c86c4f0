package app.home.tiles

/*
 * Stand-in for a constant of the Callsign SDK (vendor code that can't be had) under the name `customAttributes`
 * gives it: the PIN argument handed to the crypto module for a challenge response that takes no PIN. Its value is in
 * no bundled file; the empty string stands for "no PIN".
 */
const val AuthenticatorChallengeData: String = ""
