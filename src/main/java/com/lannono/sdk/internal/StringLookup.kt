/*
 * Looks up FAQ items and observable strings for one resource id, passing every call to a provider
 * created once per instance.
 */
package com.lannono.sdk.internal

import j8.a_2
import io.reactivex.Single

class StringLookup (@JvmField val resId: Int) {
    @JvmField
    val provider = SdkComponents.getInstance().createProvider()

    fun getFaqItem(metadataConstant: String): a_2  = provider.fetchFaq(resId, metadataConstant)

    fun observeString(metadataConstant: String): Single<String> = provider.observeString(resId, metadataConstant)

    fun getFaqItemById(id: String): a_2 = provider.fetchCachedFaq(resId, id)
}
