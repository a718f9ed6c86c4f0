package model

import accounts.model.CapConfig

/** The spending-cap adjustment's name for the cap it edits, [CapConfig]. */
typealias SpendingCap = CapConfig
