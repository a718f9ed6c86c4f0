package uk.co.alviro.creditcard.bip

/** The card-servicing session the app module provides to the graph; nothing reads a member of it yet. */
class BipSessionStore
