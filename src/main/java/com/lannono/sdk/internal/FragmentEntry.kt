/*
 * Pairs a fragment class with an optional arguments bundle; both properties are internal and
 * read-only.
 */
package com.lannono.sdk.internal

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentEntry(
    internal val fragmentClass: Class<out Fragment>,
    internal val arguments: Bundle?
)
