/*
 * Holds one row of the files table: row id, preview, swiftPath, file type, local URL, owning
 * message row id and load status. Records are built from values (starting NOT_STARTED), copied
 * under a new row id, or read from a cursor through fromCursor, which checks the cursor first.
 * toBundle turns the state into Bundle extras for consumers. applyUpdate merges a newer record
 * into this one and returns extras describing the result.
 */
package messaging.callbacks;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import com.evdedex.infra.database.tables.FilesTable;

import java.util.Objects;

public class FileRecord {

    /**
     * Stays 0 after the value constructor; only the copy constructor, the cursor constructor and
     * applyUpdate set a real row id.
     */
    private long fileRowId;
    private String preview;
    private String swiftPath;
    private String fileType;
    private String localUrl;
    private long relatedMessageRowId;
    private FilesTable.LoadStatus loadStatus;

    public FileRecord(String preview,
                      String fileType,
                      String localUrl,
                      String swiftPath,
                      long relatedMessageRowId) {
        this.preview = preview;
        this.fileType = fileType;
        this.localUrl = localUrl;
        this.loadStatus = FilesTable.LoadStatus.NOT_STARTED;
        this.relatedMessageRowId = relatedMessageRowId;
        this.swiftPath = swiftPath;
    }

    /**
     * Chains to the value constructor, so loadStatus resets to NOT_STARTED rather than copying the
     * source's status.
     */
    public FileRecord(FileRecord file, long newRowID) {
        this(file.getPreview(),
                file.getFileType(),
                file.getLocalUrl(),
                file.getSwiftPath(),
                file.getRelatedMessageRowId());
        this.fileRowId = newRowID;
    }

    /**
     * Returns null for a null cursor or one lacking the relatedMessageRowID column. The caller
     * must already have moved the cursor to a row.
     */
    public static FileRecord fromCursor(final Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        if (cursor.getColumnIndex("relatedMessageRowID") == -1) {
            return null;
        }

        return new FileRecord(cursor);
    }

    private FileRecord(Cursor cursor) {

        // joined queries expose the file row id as "file_row_id", plain ones as "_id"
        int rowIdFieldIndex = cursor.getColumnIndex("file_row_id");
        if (rowIdFieldIndex != -1) {
            this.fileRowId = cursor.getLong(rowIdFieldIndex);
        } else {
            this.fileRowId = cursor.getLong(cursor.getColumnIndex("_id"));
        }

        this.relatedMessageRowId = cursor.getLong(cursor.getColumnIndex("relatedMessageRowID"));
        this.preview = cursor.getString(cursor.getColumnIndex("preview"));
        this.fileType = cursor.getString(cursor.getColumnIndex("fileType"));
        this.localUrl = cursor.getString(cursor.getColumnIndex("localUrl"));
        // The stored integer is a LoadStatus ordinal; a value outside the enum range throws
        // ArrayIndexOutOfBoundsException.
        this.loadStatus = FilesTable.LoadStatus.values()[cursor.getInt(cursor.getColumnIndex("loadStatus"))];
        this.swiftPath = cursor.getString(cursor.getColumnIndex("swiftPath"));
    }

    public Bundle toBundle() {

        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_PREVIEW", preview);
        bundle.putString("EXTRA_LOCAL_URL", localUrl);
        bundle.putLong("EXTRA_FILE_ROW_ID", fileRowId);

        // At most one image flag is set and the local URL wins; when both are empty, neither flag
        // is added.
        if (!TextUtils.isEmpty(localUrl)) {
            bundle.putBoolean("EXTRA_FULL_IMAGE_EXISTS", true);

        } else if (!TextUtils.isEmpty(preview)) {
            bundle.putBoolean("EXTRA_PREVIEW_IMAGE_EXISTS", true);

        }

        // Sent as an ordinal, so readers must map it back through LoadStatus.values().
        bundle.putInt("EXTRA_LOAD_STATUS", loadStatus.ordinal());

        return bundle;
    }

    public long getFileRowId() {
        return fileRowId;
    }

    public String getFileType() {
        return fileType;
    }

    public FilesTable.LoadStatus getLoadStatus() {
        return loadStatus;
    }

    /**
     * Compares all seven fields, matching hashCode below, so two records are equal only when every
     * column agrees.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FileRecord that = (FileRecord) o;
        return fileRowId == that.fileRowId &&
                relatedMessageRowId == that.relatedMessageRowId &&
                Objects.equals(preview, that.preview) &&
                Objects.equals(swiftPath, that.swiftPath) &&
                Objects.equals(fileType, that.fileType) &&
                Objects.equals(localUrl, that.localUrl) &&
                loadStatus == that.loadStatus;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getPreview() {
        return preview;
    }

    public long getRelatedMessageRowId() {
        return relatedMessageRowId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(fileRowId, preview, swiftPath, fileType, localUrl, relatedMessageRowId, loadStatus);
    }

    public String getSwiftPath() {
        return swiftPath;
    }

    /**
     * A null update returns an empty bundle and changes nothing. Otherwise each differing field is
     * copied from file into this record.
     */
    public Bundle applyUpdate(FileRecord file) {

        Bundle bundle = new Bundle();

        if (file == null) {
            return bundle;
        }

        if (fileRowId != file.getFileRowId()) {
            fileRowId = file.getFileRowId();
            bundle.putLong("EXTRA_FILE_ROW_ID", fileRowId);
        }

        boolean imagesChanged = false;
        if (!TextUtils.equals(preview, file.getPreview())) {
            preview = file.getPreview();
            imagesChanged = true;
        }

        // Preview and local URL are always added, even when unchanged, so the bundle is never
        // empty past the null check. The image flags below then depend on imagesChanged alone.
        bundle.putString("EXTRA_PREVIEW", preview);

        if (!TextUtils.equals(localUrl, file.getLocalUrl())) {
            localUrl = file.getLocalUrl();
            imagesChanged = true;
        }

        bundle.putString("EXTRA_LOCAL_URL", localUrl);

        if (loadStatus != file.getLoadStatus()) {
            loadStatus = file.getLoadStatus();
            bundle.putInt("EXTRA_LOAD_STATUS", loadStatus.ordinal());
        }

        // swiftPath is updated silently and never reported in the bundle.
        if (!TextUtils.equals(swiftPath, file.getSwiftPath())) {
            swiftPath = file.getSwiftPath();
        }

        // This is the record's own file type; the update's file type is never read.
        if (fileType != null) {
            bundle.putString("EXTRA_FILE_TYPE", fileType);
        }

        // Flags are added only when neither preview nor local URL changed. For example, if only
        // the load status changed and localUrl is "x", EXTRA_FULL_IMAGE_EXISTS is set; if the
        // preview changed, no flag is added.
        if (!bundle.isEmpty() && !imagesChanged) {
            if (!TextUtils.isEmpty(localUrl)) {
                bundle.putBoolean("EXTRA_FULL_IMAGE_EXISTS", true);

            } else if (!TextUtils.isEmpty(preview)) {
                bundle.putBoolean("EXTRA_PREVIEW_IMAGE_EXISTS", true);

            }
        }

        return bundle;
    }
}
