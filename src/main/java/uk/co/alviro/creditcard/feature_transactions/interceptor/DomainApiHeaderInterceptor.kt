/*
 * Adds a header to each outgoing request that lists the domains the app treats as migrated, based
 * on a permission flag. When isTransactionsDomainApiEnabled() is true, the request gets
 * X-App-Migrated-Domains with the value TRANSACTIONS,STATEMENTS. When it is false, the joined
 * value is empty and the request goes out unchanged.
 */
package uk.co.alviro.creditcard.feature_transactions.interceptor

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import permission.PermissionsProvider

class DomainApiHeaderInterceptor(private val permissionsProvider: PermissionsProvider): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()

        // addHeader appends, so any same-named header already on the request stays alongside this
        // one.
        buildMigratedDomainsHeader()?.let { headers ->
            headers.forEach { header ->
                builder.addHeader(header.first, header.second)
            }
        }

        return chain.proceed(builder.build())
    }

    private fun buildMigratedDomainsHeader(): Headers? {
        val value = buildMigratedDomainsValue()
        return value.takeIf { it.isNotBlank() }?.let { Headers.headersOf(MIGRATED_DOMAINS_HEADER_NAME, it) }
    }

    private fun buildMigratedDomainsValue(): String {
        // The set keeps insertion order and drops duplicates, which fixes the order of the joined
        // value.
        val domains: MutableSet<String> = mutableSetOf()

        if (permissionsProvider.isTransactionsDomainApiEnabled()) {
            domains.add(MigratedDomain.TRANSACTIONS.value)
            domains.add(MigratedDomain.STATEMENTS.value)
        }

        return domains.joinToString(",")
    }


    companion object {
        private const val MIGRATED_DOMAINS_HEADER_NAME = "X-App-Migrated-Domains"
    }

    enum class MigratedDomain(val value: String) {
        TRANSACTIONS("TRANSACTIONS"), STATEMENTS("STATEMENTS")
    }
}
