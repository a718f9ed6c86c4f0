// Stand-in name: the hub's values that AnonymousCollectionDetails reads (ServiceLocator.values()) are its UiPresenter.
package com.lannono.sdk.internal

typealias ComponentValues = com.lannono.sdk.authentication.ui.common.presentation.UiPresenter
