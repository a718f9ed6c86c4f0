// Stand-in for the chat vendor SDK's message database (outside code that can't be had): one SQLite file holding the
// conversations, dialogs, messages and files tables, and the table-scoped access (TableDatabase) its tables use.
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import settings.Configuration;

public class MessagingDatabase extends SQLiteOpenHelper {

    private static MessagingDatabase instance;

    private MessagingDatabase(Context context) {
        super(context, "chat_messaging.db", null, 1);
    }

    public static synchronized SQLiteDatabase get() {
        if (instance == null) {
            instance = new MessagingDatabase(Configuration.getContext());
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE conversations (_id INTEGER PRIMARY KEY AUTOINCREMENT, conversation_id TEXT, brand_id TEXT,"
                + " target_id TEXT, state INTEGER, ttr_type INTEGER DEFAULT -1, request_id INTEGER, close_reason INTEGER DEFAULT -1,"
                + " unread_msg_count INTEGER DEFAULT -1, start_timestamp INTEGER, end_timestamp INTEGER)");
        db.execSQL("CREATE TABLE dialogs (_id INTEGER PRIMARY KEY AUTOINCREMENT, dialog_id TEXT, conversation_id TEXT, brand_id TEXT,"
                + " target_id TEXT, dialog_type TEXT, channel_type TEXT, state INTEGER, request_id INTEGER,"
                + " last_server_sequence INTEGER DEFAULT -1, assigned_agent_id TEXT, ttr_type INTEGER DEFAULT -1,"
                + " csat_status INTEGER DEFAULT 0, end_timestamp INTEGER DEFAULT 0, close_reason INTEGER DEFAULT -1,"
                + " unread_msg_count INTEGER DEFAULT -1, start_timestamp INTEGER, concurrent_requests_counter INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE messages (_id INTEGER PRIMARY KEY AUTOINCREMENT, eventId TEXT, dialogId TEXT, brandId TEXT,"
                + " text TEXT, type INTEGER, status INTEGER, timeStamp INTEGER, serverSequence INTEGER DEFAULT -1)");
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, preview TEXT, localUrl TEXT DEFAULT '',"
                + " localUrlTimestamp INTEGER, fileType TEXT, loadStatus INTEGER, swiftPath TEXT, relatedMessageRowID INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
