// Stand-in for the chat vendor SDK's files table (outside code that can't be had): the load states a file's row
// keeps, by ordinal, in its "loadStatus" column.
package com.evdedex.infra.database.tables

class FilesTable {
    enum class LoadStatus { NOT_STARTED, IN_PROGRESS, COMPLETED, FAILED }
}
