package uk.co.alviro.ico_consent

import androidx.lifecycle.ViewModel
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase

/**
 * The ICO consent sheet's view model, which the graph builds over the app's database.
 */
class IcoConsentViewModel(private val database: AppDatabase) : ViewModel()
