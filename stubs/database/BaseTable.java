// Stand-in for the chat vendor SDK's table base (outside code that can't be had): a table of the message database
// by name.
package database;

public abstract class BaseTable {

    private final TableDatabase database;

    protected BaseTable(String tableName) {
        database = new TableDatabase(tableName);
    }

    protected TableDatabase getDatabase() {
        return database;
    }
}
