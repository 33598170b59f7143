/*
 * Shares files from the app's internal shared folder with other apps. _initialize creates the
 * folder, and _getfileuri builds a content URI with the file name encoded. openFile and query map
 * the URI's last path segment back to a file in that folder, read only. Insert, delete and update
 * change nothing.
 */
package dorriLin.it;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.FileNotFoundException;

/**
 * The app's own content provider (declared in the manifest) and the class of starter._provider:
 * files copied into _sharedfolder are handed to other apps as content://dorriLin.it.provider/name.
 */
public class fileprovider extends android.content.ContentProvider {
	public static final String AUTHORITY = "dorriLin.it.provider";
	public String _sharedfolder = "";

	public String _initialize(BA _ba) {
		// Must run before files are copied into the folder; mkdirs creates the folder when it is
		// missing.
		_sharedfolder = File.Combine(File.getDirInternal(), "shared");
		new java.io.File(_sharedfolder).mkdirs();
		return "";
	}

	public Object _getfileuri(String _filename) {
		// Encoding keeps spaces and slashes in the name inside a single path segment, which
		// shared() reads back.
		return Uri.parse("content://" + AUTHORITY + "/" + Uri.encode(_filename));
	}

	private java.io.File shared(Uri uri) {
		// Rebuilds the path from getFilesDir instead of reading _sharedfolder, which only
		// _initialize sets on its own instance.
		return new java.io.File(new java.io.File(getContext().getFilesDir(), "shared"), uri.getLastPathSegment());
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		// Only names ending in .xlsx get the spreadsheet MIME type; everything else is served as
		// generic binary.
		return uri.getPath().endsWith(".xlsx") ? "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" : "application/octet-stream";
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		// Always opened read only whatever mode is asked; a missing file raises
		// FileNotFoundException.
		return ParcelFileDescriptor.open(shared(uri), ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		java.io.File f = shared(uri);
		MatrixCursor c = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
		// A missing file yields an empty cursor rather than an error; projection, selection and
		// sort are ignored.
		if (f.exists())
			c.addRow(new Object[] {f.getName(), f.length()});
		return c;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
