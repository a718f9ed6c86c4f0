// Stand-in for the chat vendor SDK's table access (outside code that can't be had): the reads and writes of one
// table of the message database, values always passed as parameters.
package database;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

public class TableDatabase {

    private final String table;

    public TableDatabase(String table) {
        this.table = table;
    }

    public long insert(ContentValues values) {
        return MessagingDatabase.get().insert(table, null, values);
    }

    public int update(ContentValues values, String where, String[] args) {
        return MessagingDatabase.get().update(table, values, where, args);
    }

    public int delete(String where, String[] args) {
        return MessagingDatabase.get().delete(table, where, args);
    }

    public Cursor query(String[] columns, String selection, String[] args, String groupBy, String having, String orderBy) {
        return MessagingDatabase.get().query(table, columns, selection, args, groupBy, having, orderBy);
    }

    public Cursor query(String[] columns, String selection, String[] args, String groupBy, String having, String orderBy, String limit) {
        return MessagingDatabase.get().query(table, columns, selection, args, groupBy, having, orderBy, limit);
    }

    public Cursor rawQuery(String sql, String... args) {
        return MessagingDatabase.get().rawQuery(sql, args);
    }

    public Cursor rawQueryList(String sql, List<?> args) {
        String[] values = new String[args.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(args.get(i));
        }
        return rawQuery(sql, values);
    }
}
