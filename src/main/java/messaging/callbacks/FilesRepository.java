/*
 * Reads and writes rows of the "files" table through BaseTable. Public async methods wrap private
 * synchronous ones in DeferredResult, while load-status and swiftPath updates run through
 * TaskRunner.execute. Lookups turn the first matching cursor row into a FileRecord and always
 * close the cursor. The oldest-path and count queries join files, messages and dialogs for one
 * target id, optionally filtered by file type. Clearing a local URL resets that row's load status
 * and then asks the messaging layer to refresh the owning message.
 */
package messaging.callbacks;

import concurrency.DeferredResult;
import database.BaseTable;
import concurrency.TaskRunner;

import sdkcore.MessagingSdk;

import logging.AppLogger;

import android.content.ContentValues;
import android.database.Cursor;

import com.evdedex.infra.database.tables.FilesTable;

import java.util.ArrayList;
import java.util.List;

public class FilesRepository extends BaseTable {

    public FilesRepository() {
        super("files");
    }

    /**
     * Arguments are passed to insertFile in reverse order. The stored message row id is this
     * argument, not fileRecord's own relatedMessageRowId.
     */
    public DeferredResult insertFileAsync(final long relatedMessageRowID, final FileRecord fileRecord) {
        return new DeferredResult(() -> insertFile(fileRecord, relatedMessageRowID));
    }

    public DeferredResult getFileAsync(final long rowFileId) {
        return new DeferredResult(() -> getFileRecord(rowFileId));
    }

    /**
     * Returns null when no row matches or when fromCursor rejects the cursor; only the first row
     * is read.
     */
    public FileRecord findById(long rowFileId) {
        FileRecord fileRecord = null;
        Cursor cursor = getDatabase().rawQuery("SELECT * FROM files WHERE _id=? ", String.valueOf(rowFileId));


        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    fileRecord = FileRecord.fromCursor(cursor);
                }
            } finally {
                cursor.close();
            }
        }
        return fileRecord;
    }
    /**
     * If several files point at the same message row, only the first row the query returns is
     * used.
     */
    public FileRecord findByRelatedMessageRowId(long rowMessageId) {
        FileRecord fileRecord = null;

        Cursor cursor = getDatabase().rawQuery("SELECT * FROM files WHERE relatedMessageRowID=? ",
                String.valueOf(rowMessageId));

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()){
                    fileRecord = FileRecord.fromCursor(cursor);
                }
            } finally {
                cursor.close();
            }
        }
        return fileRecord;
    }

    /**
     * Collects up to numberOfPaths non-empty local URLs of files whose message belongs to a dialog
     * with this target id. Results are ordered by localUrlTimestamp ascending, so the oldest come
     * first.
     */
    private ArrayList getOldestLocalPaths(String accountId, List<String> mimeTypeList, int numberOfPaths) {

        ArrayList<String> tempArrayList = new ArrayList<>();


        StringBuilder query = new StringBuilder();
        ArrayList selectionArgs = new ArrayList<>();
        selectionArgs.add(accountId);
        // accountId is bound to dialogs.target_id as the first placeholder, and rows with an empty
        // localUrl are excluded.
        query.append("select ").append("localUrl").append(" from ").append("files").append(", ").append("messages").append(", ").append("dialogs").append(" where ").append("dialogs").append(".").append("target_id").append("= ?").append(" and ").append("localUrl").append(" <> '' ");


        // restrict the result to the given file types
        if (mimeTypeList != null && !mimeTypeList.isEmpty()) {

            // Starts with ") IN (" so that, appended after "LOWER(files.fileType", it closes the
            // LOWER call. For example, two types give " and LOWER(files.fileType) IN ( ? , ? ) ".
            StringBuilder mimeTypeBuilder = new StringBuilder(") IN (");

            for (int i = 0; i < mimeTypeList.size(); i++) {

                if (i == 0) {
                    mimeTypeBuilder.append(" ? ");
                } else {
                    mimeTypeBuilder.append(", ? ");
                }
            }

            // Arguments must line up with placeholders: accountId, then each type in list order,
            // then the limit. Because the column is lowercased, entries only match when given in
            // lowercase.
            selectionArgs.addAll(mimeTypeList);

            mimeTypeBuilder.append(") ");

            query.append(" and LOWER(").append("files").append(".").append("fileType").append(mimeTypeBuilder);
        }

        // Added last to fill the trailing "limit ?" placeholder.
        selectionArgs.add(Integer.valueOf(numberOfPaths));

        // Joins dialogs to messages by dialog id and files to messages by message row id, then
        // applies the ordering and the limit.
        query.append(" and ").append("dialogs").append(".").append("dialog_id").append("=").append("messages").append(".").append("dialogId").append(" and ").append("files").append(".").append("relatedMessageRowID").append("=").append("messages").append(".").append("_id").append(" order by ").append("localUrlTimestamp").append(" limit ? ;");

        AppLogger.instance.debug("AmsFiles","query: " + query.toString());

        Cursor cursor = getDatabase().rawQueryList(query.toString(), selectionArgs);

        if (cursor != null) {

            try {

                if (cursor.moveToFirst()) {
                    do {
                        // Column 0 is localUrl, the only column selected.
                        String localUrlValue = cursor.getString(0);
                        AppLogger.instance.debug("AmsFiles","getMultipleOldestLocalPathFromDB: Add to list old file with local url: " + localUrlValue);
                        tempArrayList.add(localUrlValue);

                    } while (cursor.moveToNext());

                }

            } finally {
                cursor.close();
            }
        }

        return tempArrayList;

    }

    public DeferredResult getOldestLocalPathsAsync(final String accountId, final int numberOfPaths, final List<String> mimeTypeList) {
        return new DeferredResult(() -> {
            return getOldestLocalPaths(accountId, mimeTypeList, numberOfPaths);
        });
    }

    /**
     * Uses the same target and type filter as getOldestLocalPaths, without ordering or limit.
     * Returns 0 when the cursor is null or empty.
     */
    private Integer countFilesWithLocalUrl(String accountId, List<String> mimeTypeList) {

        int result = 0;

        StringBuilder query = new StringBuilder();
        ArrayList<String> selectionArgs = new ArrayList<>();
        selectionArgs.add(accountId);
        query.append("select count(*) from ").append("files").append(", ").append("messages").append(", ").append("dialogs").append(" where ").append("dialogs").append(".").append("target_id").append("= ? ").append(" and ").append("localUrl").append(" <> '' ");


        // restrict the count to the given file types
        if (mimeTypeList != null && !mimeTypeList.isEmpty()) {

            StringBuilder mimeTypeBuilder = new StringBuilder(") IN (");

            for (int i = 0; i < mimeTypeList.size(); i++) {

                if (i == 0) {
                    mimeTypeBuilder.append(" ? ");
                } else {
                    mimeTypeBuilder.append(", ? ");
                }
            }

            selectionArgs.addAll(mimeTypeList);

            mimeTypeBuilder.append(") ");

            query.append(" and LOWER(").append("files").append(".").append("fileType").append(mimeTypeBuilder);
        }

        query.append(" and ").append("dialogs").append(".").append("dialog_id").append("=").append("messages").append(".").append("dialogId").append(" and ").append("files").append(".").append("relatedMessageRowID").append("=").append("messages").append(".").append("_id");

        // Unlike the list query, this one passes its arguments as a String array, so every
        // argument here is a string.
        String[] selectionArgsArray = new String[selectionArgs.size()];
        selectionArgs.toArray(selectionArgsArray);

        Cursor cursor = getDatabase().rawQuery(query.toString(), selectionArgsArray);

        if(cursor != null){
            try{
                if(cursor.moveToFirst()){
                    result = cursor.getInt(0);
                    AppLogger.instance.debug("AmsFiles","query: number of records with localUrl: " + result);
                }
            }finally {
                cursor.close();
            }
        }

        return result;
    }

    public DeferredResult countFilesWithLocalUrlAsync(String accountId, List<String> mimeTypeList){
        return new DeferredResult(() -> {
            return countFilesWithLocalUrl(accountId, mimeTypeList);
        });
    }

    /**
     * Every row holding this URL gets an empty localUrl and status NOT_STARTED. The matching
     * record is looked up before the update, because afterwards the URL is gone and the lookup
     * would find nothing.
     */
    private Integer clearLocalUrl(String localUrl){

        AppLogger.instance.debug("AmsFiles","query: searching and removing localUrl: " + localUrl);

        int removedRecords = 0;
        ContentValues contentValues = new ContentValues();

        contentValues.put("localUrl", "");
        contentValues.put("loadStatus", FilesTable.LoadStatus.NOT_STARTED.ordinal());

        FileRecord fileRecord = findByLocalUrl(localUrl);

        // -1 when no row matched; refreshMessage is still called with that value.
        long messageId = (fileRecord != null) ? fileRecord.getRelatedMessageRowId() : -1;

        // clear local url from the file table
        removedRecords = getDatabase().update(contentValues, "localUrl" + "=?", new String[] {localUrl});

        MessagingSdk.getInstance().getMessaging().messages.refreshMessage(messageId);

        AppLogger.instance.debug("AmsFiles","query: removed " + removedRecords + " records");

        return removedRecords;
    }

    public DeferredResult clearLocalUrlAsync(String localUrl) {
        return new DeferredResult(() -> {
            return clearLocalUrl(localUrl);
        });
    }

    private FileRecord findByLocalUrl(String localUrl){

        FileRecord fileRecord = null;

        Cursor cursor = getDatabase().query(null, "localUrl" + "=? ", new String[] {localUrl}, null, null, null);

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    fileRecord = FileRecord.fromCursor(cursor);
                }
            } finally {
                cursor.close();
            }
        }
        return fileRecord;
    }

    /**
     * Runs on TaskRunner and returns at once. A non-null callback is invoked after the update with
     * an empty Void array.
     */
    public void updateLoadStatusInBackground(final long rowFileId, final FilesTable.LoadStatus loadStatus, final FileCallback callback) {
        TaskRunner.execute(() -> updateLoadStatus(loadStatus, rowFileId, callback));
    }

    public DeferredResult setLocalUrlAsync(final long rowFileId, String localUrl){
        return new DeferredResult(() -> setLocalUrl(localUrl, rowFileId) );
    }


    public interface FileCallback{
        void onResult(Object... result);
    }

    /**
     * localUrl and its timestamp are written only when the URL is non-null, so such rows carry no
     * timestamp for getOldestLocalPaths to order by.
     */
    private Long insertFile(FileRecord fileRecord, long msgRowId) {
        AppLogger.instance.debug("AmsFiles", "Adding file: " + fileRecord.getLocalUrl() + " type: " + fileRecord.getFileType());
        ContentValues contentValues = new ContentValues();

        contentValues.put("preview", fileRecord.getPreview());
        if (fileRecord.getLocalUrl() != null) {
            contentValues.put("localUrl", fileRecord.getLocalUrl());
            contentValues.put("localUrlTimestamp", System.currentTimeMillis());
        }
        contentValues.put("fileType", fileRecord.getFileType());
        contentValues.put("loadStatus", fileRecord.getLoadStatus().ordinal());
        contentValues.put("swiftPath", fileRecord.getSwiftPath());
        contentValues.put("relatedMessageRowID", msgRowId);

        return  getDatabase().insert(contentValues);
    }

    private FileRecord getFileRecord (long rowFileId) {
        return findById(rowFileId);
    }

    /**
     * Also refreshes localUrlTimestamp, so a newly set URL sorts as the newest in
     * getOldestLocalPaths.
     */
    private Void setLocalUrl(String localUrl,long rowFileId){

        ContentValues contentValues = new ContentValues();
        contentValues.put("localUrl", localUrl);
        contentValues.put("localUrlTimestamp", System.currentTimeMillis() );
        getDatabase().update(contentValues,"_id" + " =? ", new String[]{String.valueOf(rowFileId)});
        return null;
    }


    public void setSwiftPathInBackground(final Long rowFileId, final String swiftPath){
        TaskRunner.execute(()->setSwiftPath(swiftPath,rowFileId));
    }

    private void setSwiftPath(String swiftPath, Long rowFileId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("swiftPath", swiftPath);
        getDatabase().update(contentValues, "_id" + " =? ", new String[]{String.valueOf(rowFileId)});
    }

    /**
     * The row is matched by _id and the status stored as its ordinal, consistent with how
     * FileRecord reads it back.
     */
    private void updateLoadStatus(FilesTable.LoadStatus loadStatus, long rowFileId, FileCallback callback) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("loadStatus", loadStatus.ordinal());

        getDatabase().update(contentValues, "_id" + " =? ", new String[]{String.valueOf(rowFileId)});

        AppLogger.instance.debug("AmsFiles","updateStatus :" + loadStatus + " file:" + rowFileId);
        if (callback != null) {
            callback.onResult(new Void[0]);
        }
    }

}
