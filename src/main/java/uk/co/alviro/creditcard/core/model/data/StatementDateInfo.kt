package uk.co.alviro.creditcard.core.model.data

import uk.co.alviro.android.dataclasses.StatementDate
import uk.co.alviro.creditcard.core.utils.DateFormatter
import java.io.Serializable

/**
 * Nothing is copied. Every property reads statementDate when accessed, and the formatted ones call
 * DateFormatter each time, so results follow the wrapped object.
 */
class StatementDateInfo(private val statementDate: StatementDate): Serializable {

    // StatementId of statement
    val statementId: String
        get() = statementDate.statementId

    // Statement Date of statement
    val date: String
        get() = statementDate.statementDate

    // Statement Date (to Date In MMMM)
    val dateInMonth: String
        get() = DateFormatter.format(statementDate.statementDate, "MMMM")

    // Start Date of statement
    val startDate: String
        get() = statementDate.startDate

    // Statement Date (to Statement Start Date) in dd MMM (startDate)
    val startDateDayMonth: String
        get() = DateFormatter.format(statementDate.startDate, "dd MMM")

    // Statement Date in dd MMM (statementDate)
    val statementDateDayMonth: String
        get() = DateFormatter.format(statementDate.statementDate, "dd MMM")

}
