package accounts

import java.io.Serializable

/**
 * An archived statement, known by its start date (the date its PDF is fetched by).
 */
data class ArchivedStatementsModel(val date: String) : Serializable
