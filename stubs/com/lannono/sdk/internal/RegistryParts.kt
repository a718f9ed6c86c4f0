package com.lannono.sdk.internal

import com.lannono.util.HexConverter

/*
 * Stand-ins for the Callsign SDK's registry parts (vendor code that can't be had) that ComponentRegistry makes and
 * holds: the PIN hasher over the crypto module and a hex writer, and the source and result providers. No file calls
 * a member of them, so they are types named only.
 */
class PinHasher(private val hashProvider: Mechanism, private val hexConverter: HexConverter)

class SourceProvider

class ResultProvider
