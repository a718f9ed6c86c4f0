package uk.co.alviro.creditcard.bip

import contracts.BipConfig

/** The card-servicing set-up the app module provides; nothing reads a member of it yet. */
class BipConfigImpl : BipConfig
