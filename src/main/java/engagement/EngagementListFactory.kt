package engagement

import accounts.model.AccountSummary
import engagement2.ConsumerDetails

/**
 * Factory class for creating consumer details lists.
 */
class EngagementListFactory{

    /**
     * Creates a list with a single ConsumerDetails object whose values are both null.
     *
     * @return A new instance of ArrayList<ConsumerDetails>, containing one empty ConsumerDetails object.
     */
    fun createEmptyEngagementList(): ArrayList<ConsumerDetails> {
        // The list always has one element and is never empty, so callers always have an entry to
        // read.
        return arrayListOf(ConsumerDetails(null,null))
    }


    /**
     * Creates a list with a single ConsumerDetails object based on the customer number
     * from the provided account details.
     *
     * @param accountDetails The account details of the customer.
     * @return A new instance of ArrayList<ConsumerDetails>, containing one ConsumerDetails object.
     */
    fun createEngagementList(accountDetails: AccountSummary): ArrayList<ConsumerDetails> {
        // Only the customer number is filled in; the second field stays null, as in the empty
        // variant.
        return arrayListOf(ConsumerDetails(accountDetails.customerNumber2,null))
    }
}
