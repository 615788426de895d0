/*
 * Moves Realm database files between the app's files directory, its bundled assets and the public
 * Downloads folder. Export writes a copy of the Realm opened from a given configuration to
 * export.realm in Downloads, and can then offer that file through an ACTION_SEND chooser. Import
 * copies database/default.realm from the assets into the app's files directory. The two existence
 * checks let a caller decide whether an import is needed, and checkStoragePermissions requests the
 * external storage permissions.
 */
package com.quamelia.coreapp.repository;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;

import com.quamelia.coreapp.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class RealmDatabaseExporter {

    /**
     * Request code passed to requestPermissions; the activity's permission-result callback gets it
     * back so it can match the answer to this request.
     */
    public static final int REQUEST_EXTERNAL_STORAGE = 1;


    /**
     * Evaluated once, when the class loads.
     */
    public static final File EXPORT_REALM_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    public static final String EXPORT_REALM_FILE_NAME = "export.realm";

    /**
     * importDatabaseFileExists lists this folder, and IMPORT_FILE_PATH joins it with the file name
     * to give database/default.realm.
     */
    public static final String IMPORT_DATABASE_PATH = "database"; // within the app assets
    public static final String IMPORT_REALM_FILE_NAME = "default.realm";
    public static final String IMPORT_FILE_PATH = IMPORT_DATABASE_PATH + "/" + IMPORT_REALM_FILE_NAME;


    // Storage Permissions
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    private Context mContext;

    public RealmDatabaseExporter(Context context) {
        // Only the application context is kept, so holding this object does not keep an Activity
        // alive.
        mContext = context.getApplicationContext();
    }

    /**
     * Returns true when the assets folder lists any entry at all, not only default.realm; an
     * IOException is reported as false.
     */
    public boolean importDatabaseFileExists() {
        try {

            String[] dbFiles = mContext.getAssets().list(IMPORT_DATABASE_PATH);

            return dbFiles.length > 0;

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean realmDatabaseExists() {
        // getFileStreamPath resolves the name inside the app's files directory, which is the same
        // location importDatabaseFromExistingFile writes to.
        File realmDatabase = mContext.getFileStreamPath(IMPORT_REALM_FILE_NAME);
        return realmDatabase.exists();
    }




    /**
     * The old export is deleted first because Realm's writeCopyTo refuses to write to an existing
     * file. The finally block closes the instance even when copying throws, and the email intent
     * starts only after a successful copy.
     */
    public void exportDatabaseAndSendAsEmail(RealmConfiguration realmConfig, Context context) {
        Realm realm = Realm.getInstance(realmConfig);

        File exportFile = new File(EXPORT_REALM_PATH, EXPORT_REALM_FILE_NAME);
        exportFile.delete();


        // Copy the Realm to a new file
        try {
            realm.writeCopyTo(exportFile);
        } finally {
            realm.close();
        }

        sendEmailIntent(context, exportFile);
    }

    /**
     * Recipient, subject, body, MIME type and chooser title all come from string resources, and
     * the file is attached as a file URI; the chooser is started with the caller's context, not
     * the stored application context.
     */
    private void sendEmailIntent(Context context, File exportFile)
    {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType(mContext.getString(R.string.rde_email_text_type));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mContext.getString(R.string.rde_email_from)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.rde_email_subject));
        emailIntent.putExtra(Intent.EXTRA_TEXT, mContext.getString(R.string.rde_email_body));
        emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(exportFile));

        context.startActivity(Intent.createChooser(emailIntent, mContext.getString(R.string.rde_email_chooser_title)));
    }

    /**
     * Same copy as exportDatabaseAndSendAsEmail, without the email intent.
     */
    public void exportDatabase(RealmConfiguration realmConfig)
    {
        Realm realm = Realm.getInstance(realmConfig);

        File exportFile = new File(EXPORT_REALM_PATH, EXPORT_REALM_FILE_NAME);
        exportFile.delete();


        // Copy the Realm to a new file
        realm.writeCopyTo(exportFile);

        realm.close();

    }


    /**
     * Returns true after a complete copy; on any IOException the partly written file is deleted
     * and false is returned. FileOutputStream truncates an existing file, so a previous copy is
     * overwritten.
     */
    public boolean importDatabaseFromExistingFile()
    {
        // Copy the default realm from app/assets to the app's files directory
        File outFile = new File(mContext.getFilesDir(), IMPORT_REALM_FILE_NAME);
        try {
            FileOutputStream outputStream = new FileOutputStream(outFile);
            try {
                InputStream realmInputStream = mContext.getAssets().open(IMPORT_FILE_PATH);
                try {
                    byte[] realmByteArray = new byte[realmInputStream.available()];
                    // Writes exactly the n bytes of each read and stops once read reports no more
                    // bytes, so the asset is copied in buffer-sized chunks.
                    for (int n; (n = realmInputStream.read(realmByteArray)) > 0;) {
                        outputStream.write(realmByteArray, 0, n);
                    }
                } finally {
                    realmInputStream.close();
                }
            } finally {
                outputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            outFile.delete();
            return false;
        }

        return true;
    }



    /**
     * Only the write permission is checked, but when it is missing both read and write are
     * requested together; the answer arrives later, asynchronously, at the activity.
     */
    public void checkStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }

}
