package dalmeza.example.com.dalmeza;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Creates no schema of its own (onCreate and onUpgrade are empty). The tables are expected to come
 * from the database file that createDataBase copies out of the assets.
 */
public class DBopenHelper extends SQLiteOpenHelper {
    public static final String TABLE_db2 = "db2";
    public static final String TABLE_db = "db1";
    public static final String TABLE_temp = "tempdb";

    // The Android's default system path of your application database.
    private static String DB_PATH = "/data/data/dalmeza.example.com.dalmeza/databases/";

    /**
     * Used both as the asset name and as the file name under DB_PATH, so the helper opens the
     * copied file.
     */
    private static final String DB_NAME = "dalmeza.db";
    private static final int DB_VERSION = 1;

    private SQLiteDatabase myDataBase;

    private final Context myContext;

    /**
     * Constructor Takes and keeps a reference of the passed context in order to
     * access to the application assets and resources.
     */
    public DBopenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.myContext = context;
    }

    /**
     * Creates a empty database on the system and rewrites it with your own
     * database.
     * */
    public void createDataBase() throws IOException {
        DB_PATH = myContext.getDatabasePath(DB_NAME).getParent() + "/";

        // The copy happens only when the file cannot be opened. An existing file is never
        // replaced, so a changed asset does not reach installs that already have a database.
        boolean dbExist = checkDataBase();

        if (dbExist) {
            // do nothing - database already exist
        } else {

            // By calling this method and empty database will be created into
            // the default system path
            // of your application so we are gonna be able to overwrite that
            // database with our database.
            this.getReadableDatabase();
            this.close();

            // The getReadableDatabase call just before this creates the databases directory and an
            // empty file, which gives FileOutputStream a place to write; its connection is closed
            // so that none holds the old file. An I/O failure is rethrown as an unchecked Error.
            try {

                copyDataBase();

            } catch (IOException e) {

                throw new Error("Error copying database");

            }
        }

    }

    /**
     * Check if the database already exist to avoid re-copying the file each
     * time you open the application.
     * 
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase() {

        SQLiteDatabase checkDB = null;

        try {
            String myPath = DB_PATH + DB_NAME;
            // Any SQLiteException, whether the file is missing or cannot be opened, counts as
            // "does not exist" and leads to a copy.
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READONLY);

        } catch (SQLiteException e) {

            // database does't exist yet.

        }

        if (checkDB != null) {

            checkDB.close();

        }

        return checkDB != null ? true : false;
    }

    /**
     * Copies your database from your local assets-folder to the just created
     * empty database in the system folder, from where it can be accessed and
     * handled. This is done by transfering bytestream.
     * */
    private void copyDataBase() throws IOException {

        // Open your local db as the input stream
        InputStream myInput = myContext.getAssets().open(DB_NAME);

        // Path to the just created empty db
        String outFileName = DB_PATH + DB_NAME;

        // Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

        // transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1024-byte chunks until read returns -1. Only length bytes are written, because
        // the last chunk may be short.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        // Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    public void openDataBase() throws SQLException {

        // Open the database
        String myPath = DB_PATH + DB_NAME;
        // get, get2 and Tempget query myDataBase, so this must be called before them. The
        // connection is read-only.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * Closes the separately opened myDataBase as well as the connection the helper manages.
     */
    @Override
    public synchronized void close() {

        if (myDataBase != null)
            myDataBase.close();

        super.close();

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Column indices that DB reads by position: 0 _id, 1 name, 2 yesno, 3 disadvantage, 4
     * advantage, 5 who, 6 type, 7 name1, 8 disadvantage1, 9 advantage1, 10 who1.
     */
    public Cursor getAll() {
        SQLiteDatabase mydatabase = getReadableDatabase();
        String[] columns = new String[] {
                "_id",
                "name",
                "yesno",
                "disadvantage",
                "advantage",
                "who",
                "type",
                "name1",
                "disadvantage1",
                "advantage1",
                "who1"
                };
        Cursor c = mydatabase.query(TABLE_db, columns, null, null, null, null,
                null);
        if (c != null) {
            c.moveToFirst();
        }
        return c;
    }

    public Cursor get(long rowID) throws SQLException {
        String[] columns = new String[] {
                "_id",
                "name",
                "yesno",
                "disadvantage",
                "advantage",
                "who",
                "type",
                "name1",
                "disadvantage1",
                "advantage1",
                "who1"
                };
        // Unlike getAll, this uses myDataBase rather than getReadableDatabase.
        Cursor c = myDataBase.query(TABLE_db, columns, "_id=" + rowID, null,
                null, null, null);
        if (c != null) {
            c.moveToFirst();

        }
        return c;
    }

    /* all rows of the 2nd table */
    public Cursor getAll2() {
        SQLiteDatabase mydatabase = getReadableDatabase();
        String[] columns = new String[] {
                "_ID",
                "name",
                "yesno",
                "disadvantage",
                "advantage",
                "who",
                "type",
                "name1",
                "disadvantage1",
                "advantage1",
                "who1"
                };
        Cursor c = mydatabase.query(TABLE_db2, columns, null, null, null, null,
                null);
        if (c != null) {
            c.moveToFirst();
        }
        return c;
    }

    public Cursor get2(long rowID) throws SQLException {
        String[] columns = new String[] {
                "_ID",
                "name",
                "yesno",
                "disadvantage",
                "advantage",
                "who",
                "type",
                "name1",
                "disadvantage1",
                "advantage1",
                "who1"
                };
        Cursor c = myDataBase.query(TABLE_db2, columns, "_ID=" + rowID, null,
                null, null, null);
        if (c != null) {
            c.moveToFirst();
        }

        return c;

    }

    public Cursor TempgetAll() {
        SQLiteDatabase mydatabase = getReadableDatabase();
        String[] columns = new String[] {"_ID",
                "tempA",
                "tempB",
                "tempC",
                "tempD",
                "tempE",
                "tempF",
                "tempG",
                "tempH",
                "tempI",
                "tempJ",
                "tempK",
                "tempL",
                "tempM",
                "tempN",
                "tempO",
                "tempP",
                "tempQ",
                "tempR",
                "tempS",
                "tempT",
                "tempU",
                "tempV",
                "tempW",
                "tempX",
                "tempY",
                "tempZ",
                "tempNumA",
                "tempNumB",
                "tempNumC"};
        Cursor c = mydatabase.query(TABLE_temp, columns, null, null, null, null, null);
        if (c != null) {
            c.moveToFirst();
        }
        return c;
    }

    public Cursor Tempget(long rowID) throws SQLException {
        String[] columns = new String[] {"_ID",
                "tempA",
                "tempB",
                "tempC",
                "tempD",
                "tempE",
                "tempF",
                "tempG",
                "tempH",
                "tempI",
                "tempJ",
                "tempK",
                "tempL",
                "tempM",
                "tempN",
                "tempO",
                "tempP",
                "tempQ",
                "tempR",
                "tempS",
                "tempT",
                "tempU",
                "tempV",
                "tempW",
                "tempX",
                "tempY",
                "tempZ",
                "tempNumA",
                "tempNumB",
                "tempNumC"};
        Cursor c = myDataBase.query(TABLE_temp, columns, "_ID=" + rowID, null,
                null, null, null);
        if (c != null) {
            c.moveToFirst();
        }

        return c;

    }
}
