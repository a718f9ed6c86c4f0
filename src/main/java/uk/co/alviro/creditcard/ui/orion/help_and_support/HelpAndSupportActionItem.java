/*
 * Empty abstract base that implements Preference and adds no members.
 */
package uk.co.alviro.creditcard.ui.orion.help_and_support;

import uk.co.alviro.creditcard.ui.orion.preferences.Preference;

public abstract class HelpAndSupportActionItem implements Preference {
}
