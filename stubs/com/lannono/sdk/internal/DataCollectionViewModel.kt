package com.lannono.sdk.internal

/** The view model that DataCollectionViewModelFactory makes: NotificationViewModel, under the factory's name. */
internal typealias DataCollectionViewModel = NotificationViewModel
