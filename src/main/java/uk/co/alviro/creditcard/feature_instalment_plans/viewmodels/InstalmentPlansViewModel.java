/*
 * An androidx ViewModel that declares no fields or methods of its own.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.viewmodels;

import androidx.lifecycle.ViewModel;

public final class InstalmentPlansViewModel extends ViewModel {
	
}
