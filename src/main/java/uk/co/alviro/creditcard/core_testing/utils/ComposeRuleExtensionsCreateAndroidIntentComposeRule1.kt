/*
 * A function object that maps a scenario rule to its activity by delegating to
 * ActivityScenarioExtensions.getActivity, for use where such a lambda is expected.
 */
package uk.co.alviro.creditcard.core_testing.utils

import androidx.activity.ComponentActivity
import androidx.test.ext.junit.rules.ActivityScenarioRule

object ComposeRuleExtensionsCreateAndroidIntentComposeRule1 : (ActivityScenarioRule<ComponentActivity>) -> ComponentActivity {
    override fun invoke(scenarioRule: ActivityScenarioRule<ComponentActivity>): ComponentActivity {
        return ActivityScenarioExtensions.getActivity(scenarioRule)
    }
}
