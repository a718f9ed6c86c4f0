package contracts

/** The card-servicing (BIP) set-up that the app module provides to the graph. */
interface BipConfig
