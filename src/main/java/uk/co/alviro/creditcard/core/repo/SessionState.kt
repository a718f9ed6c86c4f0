package uk.co.alviro.creditcard.core.repo

/** The state SessionRepository keeps for its session; nothing reads into it. */
class SessionState
