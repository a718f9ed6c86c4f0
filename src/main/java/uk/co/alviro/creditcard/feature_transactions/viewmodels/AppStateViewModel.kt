/*
 * Holds an AppState2 reference that it never uses, and declares no members of its own.
 */
package uk.co.alviro.creditcard.feature_transactions.viewmodels

import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import app.viewmodel.AppState2

class AppStateViewModel(
    @Suppress("UnusedPrivateMember")
    private val appStateProvider: AppState2
) : BaseViewModel()
