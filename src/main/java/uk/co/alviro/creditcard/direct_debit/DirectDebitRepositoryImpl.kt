/*
 * Validates, reads and sets up direct debits. Each call checks the permissions provider's GraphQL
 * flag and takes one of two paths. The legacy path goes through the connection client, wraps the
 * call in the inherited runAsync and casts the response payload. The GraphQL path builds a query
 * or mutation and converts the result with the mapper methods this class inherits. The class keeps
 * no state between calls apart from its injected dependencies.
 */
package uk.co.alviro.creditcard.direct_debit

import analytics.Analytics
import app.directdebit.DirectDebitAccountDetails
import app.directdebit.SetUpDirectDebitRequest
import helpers.Dispatchers
import events.EventLogger
import inputs.BankDetailsField
import inputs.DirectDebitInput
import logging.Logger
import app.directdebit.mapping.DirectDebitMapper
import uk.co.alviro.graphql.GraphQLClientProvider
import app.directdebit.graphql.AccountDirectDebitQuery
import app.directdebit.graphql.SetupDirectDebitMutation
import permission.PermissionsProvider
import support.ApiErrorMapper
import uk.co.alviro.android.ConnectionClient
import uk.co.alviro.android.dataclasses.DDSetUpResponseData
import uk.co.alviro.android.dataclasses.ValidateDirectDebitData
import uk.co.alviro.creditcard.core.GraphQLException
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.repo.UserAccountRepository
import uk.co.alviro.creditcard.graphql.directdebit.type.BankDetailsName

class DirectDebitRepositoryImpl(
    private val connectionClient: ConnectionClient,
    exceptionManager: ApiErrorMapper,
    analytics: Analytics,
    eventLogger: EventLogger,
    logger: Logger,
    dispatchers: Dispatchers,
    private val graphQLClientProvider: GraphQLClientProvider,
    private val userPermissions: PermissionsProvider,
    private val accountRepository: UserAccountRepository
) : Repository(exceptionManager, analytics, eventLogger, logger, dispatchers), DirectDebitRepository, DirectDebitMapper {

    companion object {}

    /**
     * With GraphQL enabled, no validation request is sent and the result is always true.
     */
    override suspend fun validateDirectDebit(data: ValidateDirectDebitData): Boolean {
        if (userPermissions.isGraphqlEnabled()) {
            return true
        }
        val response = runAsync(
            getData = { connectionClient.validateDirectDebit(data) },
            onSuccess = { it.data as Boolean }
        )
        // The non-null assertion throws if runAsync yields null, for example when the call fails.
        return response!!
    }

    override suspend fun getAccountDetails(): DirectDebitAccountDetails? {
        if (userPermissions.isGraphqlEnabled()) {
            val client = graphQLClientProvider.provideClient()
            // The response is kept only if it has no throwable, no errors and non-null data;
            // otherwise it becomes null.
            val response = client.query(AccountDirectDebitQuery())
                .takeIf { it.throwable == null && it.errors.isEmpty() }
                ?.takeIf { it.data != null }
            // A kept response whose account maps to null also falls through to the exception
            // below.
            response?.let {
                toAccountSummary((it.data as AccountDirectDebitQuery.Data?)?.account)
            }?.let {
                return it
            }
            throw GraphQLException(response?.throwable)
        } else {
            // On the legacy path, the account repository is called with false and its result is
            // converted to a summary.
            return accountRepository.setDirectDebitEnabled(false).toDirectDebitSummary()
        }
    }

    override suspend fun setUpDirectDebit(request: SetUpDirectDebitRequest): DDSetUpResponseData {
        if (!userPermissions.isGraphqlEnabled()) {
            // The request is converted with toSetUpData, and the payload is cast to
            // DDSetUpResponseData; the assertion throws on a null result.
            return runAsync(
                getData = {
                    connectionClient.setUpDirectDebit(request.toSetUpData())
                },
                onSuccess = { it.data as DDSetUpResponseData }
            )!!
        } else {
            val client = graphQLClientProvider.provideClient()
            // The sort code and account number are sent as a list of named bank-detail fields,
            // together with the option mapped from amountType and the mapped otherAmount.
            val mutation = SetupDirectDebitMutation(
                DirectDebitInput(
                    bankDetails = listOf(
                        BankDetailsField(
                            name = BankDetailsName.SORT_CODE,
                            value = request.sortCode,
                        ),
                        BankDetailsField(
                            name = BankDetailsName.ACCOUNT_NUMBER,
                            value = request.bankAccountNumber,
                        )
                    ),
                    option = request.amountType.toDirectDebitOption(),
                    otherAmount = request.otherAmount.mapAmount()
                )
            )
            val response = client.mutate(mutation)
            if (response.throwable == null && response.errors.isEmpty()) {
                // This counts as success even if data is null; in that case toSetUpResponse
                // receives null.
                return toSetUpResponse((response.data as SetupDirectDebitMutation.Data?)?.setupDirectDebit)
            }
            // On failure, any error with code VALIDATION_ERROR gives validationError; a response
            // that has only a throwable and an empty error list gives genericError.
            response.errors.any {
                it.code == "VALIDATION_ERROR"
            }.let {
                if (it) {
                    return DDSetUpResponseData.validationError
                }
            }
            return DDSetUpResponseData.genericError
        }
    }
}
