/*
 * Gives tests the activity that a scenario rule currently holds.
 */
package uk.co.alviro.creditcard.core_testing.utils

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.rules.ActivityScenarioRule

object ActivityScenarioExtensions {
    fun getActivity(rule: ActivityScenarioRule<*>): ComponentActivity {
        // A one-slot array lets the onActivity lambda pass the activity back out; onActivity runs
        // the block before it returns.
        val activity = arrayOfNulls<Activity>(1)
        @Suppress("UNCHECKED_CAST")
        val scenario = rule.scenario as ActivityScenario<ComponentActivity>
        scenario.onActivity {
            activity[0] = it
        }
        // Throws NullPointerException if nothing was captured or the activity is not a
        // ComponentActivity.
        return activity[0] as? ComponentActivity ?: throw NullPointerException()
    }
}
