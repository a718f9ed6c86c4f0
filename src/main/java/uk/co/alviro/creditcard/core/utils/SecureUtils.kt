package uk.co.alviro.creditcard.core.utils

import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager

/** Security helpers over the secure storage, as the app module provides them; nothing calls one yet. */
class SecureUtils(private val secureStorage: SecureStorageManager)
