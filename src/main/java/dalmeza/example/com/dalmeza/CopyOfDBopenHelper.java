/*
 * Creates and reads a local SQLite file, dalmeza3.db, that holds three tables. db1 and db2 have
 * the same seven text columns, and tempdb has 23 text columns, three BLOB columns and three
 * integer columns after _ID. onCreate builds each table and seeds it with one row whose _ID is
 * '1'. Each read method opens the database through getReadableDatabase and queries either the
 * whole table or the row with a given _ID. It returns the cursor already moved to its first row,
 * and closing that cursor is left to the caller.
 */
package dalmeza.example.com.dalmeza;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CopyOfDBopenHelper extends SQLiteOpenHelper {
    /**
     * Table names used by onUpgrade and by every query. The create statements spell the same names
     * literally, so a rename must change both places.
     */
    public static final String TABLE_db2 = "db2";
    public static final String TABLE_db = "db1";
    public static final String TABLE_temp = "tempdb";
    /**
     * File name inside the app's databases directory; SQLiteOpenHelper opens this file, or creates
     * it, on the first getReadableDatabase call.
     */
    private static final String DB_NAME = "dalmeza3.db";
    private static final int DB_VERSION = 2;
    private SQLiteDatabase db;

    public CopyOfDBopenHelper(Context context) {
        // SQLiteOpenHelper compares the version passed here, 1, with the one stored in the file: a
        // new file runs onCreate, a lower stored version runs onUpgrade and a higher one runs
        // onDowngrade.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every db1 column is TEXT, _ID included, so ids are stored as strings. No primary key or
        // unique rule is declared, so duplicate _ID values are accepted.
        db.execSQL("create table db1("
                + "_ID TEXT,"
                + "name TEXT,"
                + "yesno TEXT,"
                + "disadvantage TEXT,"
                + "advantage TEXT,"
                + "who TEXT,"
                + "type TEXT);");
        // Seeds the placeholder row with _ID '1'. It targets the table created just above, so the
        // create and insert statements must stay in this order.
        db.execSQL("INSERT INTO "
                + TABLE_db
                + " (_ID, name, yesno, disadvantage, advantage, who, type) "
                + "VALUES('1','','','','','','')");

        // db2 repeats the db1 layout column for column, so a row read from one table can be
        // written to the other under the same names.
        db.execSQL("create table db2("
                + "_ID TEXT,"
                + "name TEXT,"
                + "yesno TEXT,"
                + "disadvantage TEXT,"
                + "advantage TEXT,"
                + "who TEXT,"
                + "type TEXT);");
        db.execSQL("INSERT INTO "
                + TABLE_db2
                + " (_ID, name, yesno, disadvantage, advantage, who, type) "
                + "VALUES('1','','','','','','')");

        // The read methods below list tempdb's 30 columns in create order, so cursor index 0 is
        // _ID, 1 to 23 are tempA to tempW, 24 to 26 are the BLOB columns and 27 to 29 are the
        // integers.
        db.execSQL("create table tempdb("
                + "_ID TEXT,"
                + "tempA TEXT,"
                + "tempB TEXT,"
                + "tempC TEXT,"
                + "tempD TEXT,"
                + "tempE TEXT,"
                + "tempF TEXT,"
                + "tempG TEXT,"
                + "tempH TEXT,"
                + "tempI TEXT,"
                + "tempJ TEXT,"
                + "tempK TEXT,"
                + "tempL TEXT,"
                + "tempM TEXT,"
                + "tempN TEXT,"
                + "tempO TEXT,"
                + "tempP TEXT,"
                + "tempQ TEXT,"
                + "tempR TEXT,"
                + "tempS TEXT,"
                + "tempT TEXT,"
                + "tempU TEXT,"
                + "tempV TEXT,"
                + "tempW TEXT,"
                + "tempX BLOB,"
                + "tempY BLOB,"
                + "tempZ BLOB,"
                + "tempNumA INTEGER,"
                + "tempNumB INTEGER,"
                + "tempNumC INTEGER);");
        // Inserts tempdb's placeholder row with _ID '1'; each later column is given in the same
        // order as the column list.
        db.execSQL("INSERT INTO "
                + TABLE_temp
                + " (_ID , "
                + "tempA, "
                + "tempB, "
                + "tempC, "
                + "tempD, "
                + "tempE, "
                + "tempF, "
                + "tempG, "
                + "tempH, "
                + "tempI, "
                + "tempJ, "
                + "tempK, "
                + "tempL, "
                + "tempM, "
                + "tempN, "
                + "tempO, "
                + "tempP, "
                + "tempQ, "
                + "tempR, "
                + "tempS, "
                + "tempT, "
                + "tempU, "
                + "tempV, "
                + "tempW, "
                + "tempX, "
                + "tempY, "
                + "tempZ,"
                        + "tempNumA,"
                        + "tempNumB,"
                        + "tempNumC)"
                + " VALUES('1',"
                + "'',"
                + "'',"
                + "'',"
                + "'',"
                + "'',"
                + "'',"
                + "'',"
                + "'',"
                + "'',"
                + "'',"
                + "'',"
                + "'',"
                + "'',"
                + "'',"
                + "'',"
                + "'',"
                + "'',"
                + "'',"
                + "'',"
                + "'',"
                + "'',"
                + "'',"
                + "'',"
                + "'',"
                + "'',"
                + "'',"
                + "'',"
                + "'',"
                + "'')");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops db1 and tempdb, which loses their rows, and then hands the same database to
        // onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_db);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_temp);
        onCreate(db);
    }

    /**
     * Overriding with an empty body stops the base class from throwing when the stored version is
     * higher than the requested one; the schema is left as it is.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns every db1 row with the seven columns in create order, so index 0 is _ID and 6 is
     * type. With only the seed row present, getCount is 1.
     */
    public Cursor getAll() {
        SQLiteDatabase db = getReadableDatabase();
        
        String[] columns = new String[] {
                "_ID",
                "name",                                               
                "yesno",
                "disadvantage",
                "advantage",
                "who",                
                "type"
                };
        
        // Null selection, grouping and ordering arguments select every row, in whatever order
        // SQLite returns them.
        Cursor c = db.query(TABLE_db, columns, null, null, null, null, null);
        if(c!=null){
        	// On an empty table moveToFirst returns false and leaves the cursor before the first
        	// row, so callers should check getCount before reading.
        	c.moveToFirst();
        }
        return c;
        
    }

    /**
     * Returns the db1 row or rows whose _ID equals rowID; an SQL error surfaces as SQLException.
     */
    public Cursor get(long rowID) throws SQLException {
        SQLiteDatabase db = getReadableDatabase();
        String[] columns = new String[] {
                "_ID",
                "name",                                               
                "yesno",
                "disadvantage",
                "advantage",
                "who",                
                "type",
                };
        // rowID is put into the where clause as a numeric literal. Because the column has TEXT
        // affinity, SQLite compares the literal as text, so the stored '1' matches rowID 1.
        Cursor c = db.query(TABLE_db, columns, "_ID="
                + rowID, null, null, null, null);
        if(c!=null){
        	c.moveToFirst();
        }
        return c;
    }
    
    /**
     * Same query as getAll but on db2, with the same seven columns in the same order.
     */
    public Cursor getAll2() {
        SQLiteDatabase db = getReadableDatabase();
        String[] columns = new String[] {
                "_ID",
                "name",
                "yesno",
                "disadvantage",
                "advantage",
                "who",
                "type"
                };
        Cursor c = db.query(TABLE_db2, columns, null, null, null, null, null);
        if(c!=null){
        	c.moveToFirst();
        }
        return c;
    }

    /**
     * Single-row lookup on db2, matched on _ID in the same way as get.
     */
    public Cursor get2(long rowID) throws SQLException {
        SQLiteDatabase db = getReadableDatabase();
        String[] columns = new String[] {
                "_ID",
                "name",
                "yesno",
                "disadvantage",
                "advantage",
                "who",
                "type"
                };
        Cursor c = db.query(TABLE_db2, columns, "_ID="
                + rowID, null, null,
                null, null);
        if(c!=null){
        	c.moveToFirst();
        }
        
        return c;
        
    }

/**
 * Returns every tempdb row; read index 27 to 29 with getInt and 24 to 26 with getBlob.
 */
public Cursor TempgetAll() {
    SQLiteDatabase db = getReadableDatabase();
    String[] columns = new String[] {
            "_ID",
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
            "tempNumC"
            };
    Cursor c = db.query(TABLE_temp, columns, null, null, null, null, null);
    if(c!=null){
    	c.moveToFirst();
    }
    return c;
}

/**
 * Returns the tempdb row or rows whose _ID equals rowID, with the cursor positioned on the first
 * match.
 */
public Cursor Tempget(long rowID) throws SQLException {
    SQLiteDatabase db = getReadableDatabase();
    String[] columns = new String[] {
            "_ID",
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
            "tempNumC"
            };
    // If no row has this _ID, the cursor is empty and moveToFirst leaves it before the first row.
    Cursor c = db.query(TABLE_temp, columns, "_ID="
            + rowID, null, null,
            null, null);
    if(c!=null){
    	c.moveToFirst();
    }
    
    return c;
    
}
}
