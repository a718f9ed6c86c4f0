/*
 * Holds a name and a value map and passes both to collectData on the collectors only when the
 * action is invoked.
 */
package com.lannono.sdk.authentication

import com.lannono.sdk.internal.Collectors

internal class CollectDataAction(
    private val collectors: Collectors,
    private val name: String,
    private val values: Map<String, String>
) :
    () -> Unit {
    fun collect(): Unit = collectors.run {

        collectData(name, values)
    }

    override fun invoke() = collect()
}
