package com.lannono.sdk.internal

import android.os.Bundle
import androidx.fragment.app.j_2

/**
 * Pairs a fragment class with its optional arguments; null means no arguments are supplied.
 */
class FragmentEntry(
    internal val fragmentClass: Class<out j_2>,
    internal val arguments: Bundle?
)
