/*
 * Runs a search screen that looks up names in db1 and lists the hits, using db2 as the result
 * store. A tap on the search button clears db2 down to its first row and reads the search box.
 * nSearch copies the first exact name match into db2; if there is none, hSearch copies every db1
 * row whose name shares a character with the input. showdb2 then lists the db2 rows after the
 * first one. The Language extra picks whether the name column or the name1 column is searched and
 * shown. A tap on a list item opens sh with that item's position and the language.
 */
package dalmeza.example.com.dalmeza;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class DB extends AppCompatActivity {
    /**
     * Set to true before the exact-match scan and set to false once a row is copied into db2. If
     * it is still true afterwards, the character search runs.
     */
    private Boolean noExactMatch;
    /**
     * Lets hSearch stop comparing characters once the current db1 row has been copied, so each row
     * is added at most once. It is reset before the next row.
     */
    private Boolean findcompleted;
    private MyCustomAdapter mAdapter;
    private ArrayList<String> arrayList;
    private Button Button_Search;

    /**
     * db1 in this database holds the rows that are searched, and db2 holds the result rows that
     * are shown in the list.
     */
    final DBopenHelper dbhelper = new DBopenHelper(this);// *******SQLite init
    /**
     * 1 searches and shows column 1 (name); 2 uses column 7 (name1) and changes the button label.
     * Any other value matches neither branch, so nothing is searched or listed.
     */
    int tempLanguage = 1;
    private ListView mList;

    /**
     * Text from the search box, set by getuserinput before each search. String.equals makes every
     * comparison case-sensitive.
     */
    public String userinput = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -------------- title hidden-----------
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_db);

        // Without extras the language stays at its default of 1.
        Bundle bundle = this.getIntent().getExtras();
        if(bundle!=null){
        tempLanguage = bundle.getInt("Language");
        }
        // Must run after setContentView and after tempLanguage is read, because it finds the
        // button and picks its label from the language.
        findViews();
        setListeners();
        arrayList = new ArrayList<>();
        mList = findViewById(R.id.listView1);
        // The adapter is built around arrayList, which showdb2 clears and refills on each search.
        mAdapter = new MyCustomAdapter(DB.this, arrayList);
        mList.setAdapter(mAdapter);

        /************ get mList item click **********/
        mlistonclick();

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();    
        mAdView.loadAd(adRequest);   
        AdView mAdView2 = findViewById(R.id.adView2);
        AdRequest adRequest2 = new AdRequest.Builder().build();    
        mAdView2.loadAd(adRequest2);   
    }

    private void findViews() {
        Button_Search = findViewById(R.id.Search1);
        if (tempLanguage==2) {
        	Button_Search.setText("搜寻");
        }

    }

    private void setListeners() {
        Button_Search.setOnClickListener(Search);
    }

    // *****changes-------------the start of methods-------------------------

    private View.OnClickListener Search = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Order matters: db2 must be cut back to its first row before the searches append to
            // it, and showdb2 must run last because it lists whatever db2 then holds.
            cleardb2();
            getuserinput();
            nSearch();// 讀資料出來
            showdb2();// 丟到listview
        }
    };

    public void getuserinput() {
        EditText shtext = findViewById(R.id.shtext);
        userinput = (shtext.getText().toString());

    }

    public void nSearch() {
        SQLiteDatabase normaldb = dbhelper.getReadableDatabase();
        Cursor c = dbhelper.getAll();
        c.moveToLast();
        // count is the _id value of the last db1 row, not the number of rows. With ids 1..50 the
        // loop runs i = 1..50, so it checks all 50 rows in cursor order.
        int count = c.getInt(0);
        c.moveToFirst();// 從第一筆開始
        noExactMatch = true;
         if(tempLanguage==1){
        for (int i = 1; i <= count && noExactMatch; i++) {
            // Exact comparison of column 1 with the input. Only the first matching row is copied,
            // because clearing noExactMatch ends the loop.
            if (c.getString(1).equals(userinput)) {
                SQLiteDatabase mydb = dbhelper.getWritableDatabase();
                Cursor d = dbhelper.getAll2();
                d.moveToLast();
                // The new _ID is one more than the _ID of the last db2 row. After cleardb2 leaves
                // only row 1, the first copy gets 2.
                int c2 = d.getInt(0);
                c2++;
                ContentValues insertValues = new ContentValues();
                insertValues.put("_ID", c2);
                insertValues.put("name", c.getString(1));
                insertValues.put("yesno", c.getString(2));
                insertValues.put("disadvantage", c.getString(3));
                insertValues.put("advantage", c.getString(4));
                insertValues.put("who", c.getString(5));
                insertValues.put("type", c.getString(6));
                mydb.insert(DBopenHelper.TABLE_db2, null, insertValues);
                noExactMatch = false;
                d.close();
                mydb.close();
            }
            c.moveToNext();
        }
		}
         if(tempLanguage==2){
        for (int i = 1; i <= count && noExactMatch; i++) {
            // Language 2 compares column 7 instead, and also copies name1, disadvantage1,
            // advantage1 and who1 into db2.
            if (c.getString(7).equals(userinput)) {
                SQLiteDatabase mydb = dbhelper.getWritableDatabase();
                Cursor d = dbhelper.getAll2();
                d.moveToLast();
                int c2 = d.getInt(0);
                c2++;
                ContentValues insertValues = new ContentValues();
                insertValues.put("_ID", c2);
                insertValues.put("name", c.getString(1));
                insertValues.put("yesno", c.getString(2));
                insertValues.put("disadvantage", c.getString(3));
                insertValues.put("advantage", c.getString(4));
                insertValues.put("who", c.getString(5));
                insertValues.put("type", c.getString(6));
                insertValues.put("name1", c.getString(7));
                insertValues.put("disadvantage1", c.getString(8));
                insertValues.put("advantage1", c.getString(9));
                insertValues.put("who1", c.getString(10));
                mydb.insert(DBopenHelper.TABLE_db2, null, insertValues);
                noExactMatch = false;
                d.close();
                mydb.close();
            }

            c.moveToNext();
        }
         }
        c.close();
        normaldb.close();// 關閉資料庫，釋放資源
        // noExactMatch stays true only when no exact match was inserted. Only then does the
        // character-overlap search run.
        if (noExactMatch) {
            hSearch();
        }

    }

    /**
     * Example: with input "ab" and name "cat", 'c' matches no input character but 'a' does, so the
     * row is copied once and the scan moves on to the next row. An empty input or an empty name
     * adds nothing.
     */
    public void hSearch() {
        SQLiteDatabase normaldb = dbhelper.getReadableDatabase();
        Cursor c = dbhelper.getAll();

        SQLiteDatabase mydb = dbhelper.getWritableDatabase();
        Cursor d = dbhelper.getAll2();

        // This loop runs over getCount rows, whereas nSearch uses the last _id value as its bound.
        int count = c.getCount();
        c.moveToFirst();// 從第一筆開始

        findcompleted = false;
        d.moveToLast();
        // c2 is read once from the last db2 row and then incremented for each insert, so the
        // copies get consecutive ids. With only row 1 left, three matches get 2, 3 and 4.
        int c2 = d.getInt(0);

         if(tempLanguage==1){
        // loop over the rows of db1
        for (int i = 0; i < count; i++) {
            String name = c.getString(1);
            int s1 = name.length();
            // loop over the letters of the name
            for (int ii = 0; ii < s1 && !findcompleted; ii++) {

                String l = Character.toString(name.charAt(ii));
                int s2 = userinput.length();
                // loop over the letters of the user input
                for (int iii = 0; iii < s2 && !findcompleted; iii++) {
                    // compare

                    if (Character.toString(userinput.charAt(iii)).equals(l)) {

                        c2++;
                        ContentValues insertValues = new ContentValues();

                        insertValues.put("_ID", c2);
                        insertValues.put("name", c.getString(1));
                        insertValues.put("yesno", c.getString(2));
                        insertValues.put("disadvantage",
                                c.getString(3));
                        insertValues.put("advantage", c.getString(4));
                        insertValues.put("who", c.getString(5));
                        insertValues.put("type", c.getString(6));
                        insertValues.put("name1", c.getString(7));
                        insertValues.put("disadvantage1",
                                c.getString(8));
                        insertValues.put("advantage1", c.getString(9));
                        insertValues.put("who1", c.getString(10));
                        mydb.insert(DBopenHelper.TABLE_db2,
                                null, insertValues);
                        // get back out of loops without checking again
                        findcompleted = true;
                        d.moveToNext();

                    }

                }

            }
            // Clears the flag so that the next db1 row can be matched and copied as well.
            findcompleted = false;
            c.moveToNext();
        }}
         if(tempLanguage==2){
        // loop over the rows of db1
        for (int i = 0; i < count; i++) {
            // Language 2 compares characters from column 7 instead of column 1, but it copies the
            // same eleven columns.
            String name = c.getString(7);
            int s1 = name.length();
            // loop over the letters of the name
            for (int ii = 0; ii < s1 && !findcompleted; ii++) {

                String l = Character.toString(name.charAt(ii));
                int s2 = userinput.length();
                // loop over the letters of the user input
                for (int iii = 0; iii < s2 && !findcompleted; iii++) {
                    // compare

                    if (Character.toString(userinput.charAt(iii)).equals(l)) {

                        c2++;
                        ContentValues insertValues = new ContentValues();

                        insertValues.put("_ID", c2);
                        insertValues.put("name", c.getString(1));
                        insertValues.put("yesno", c.getString(2));
                        insertValues.put("disadvantage",
                                c.getString(3));
                        insertValues.put("advantage", c.getString(4));
                        insertValues.put("who", c.getString(5));
                        insertValues.put("type", c.getString(6));
                        insertValues.put("name1", c.getString(7));
                        insertValues.put("disadvantage1",
                                c.getString(8));
                        insertValues.put("advantage1", c.getString(9));
                        insertValues.put("who1", c.getString(10));
                        mydb.insert(DBopenHelper.TABLE_db2,
                                null, insertValues);
                        // get back out of loops without checking again
                        findcompleted = true;
                        d.moveToNext();

                    }

                }

            }
            findcompleted = false;
            c.moveToNext();
        }
        }
        c.close();
        d.close();
        normaldb.close();// 關閉資料庫，釋放資源
        mydb.close();
    }

    /**
     * Rebuilds the list from db2 and then notifies the adapter, so the screen shows the result of
     * the searches that just ran.
     */
    public void showdb2() {
        SQLiteDatabase normaldb = dbhelper.getReadableDatabase();
        Cursor c = dbhelper.getAll2();
        int count = c.getCount();
        arrayList.clear();

        c.moveToFirst();// 從第一筆開始
        // Steps past the first db2 row, the placeholder that cleardb2 keeps. The loop therefore
        // reads count - 1 rows: with count 4 it lists rows 2 to 4.
        c.moveToNext();
         if(tempLanguage==1){
        for (int i = 1; i < count; i++) {

            String name = c.getString(1);

            arrayList.add(name);
            c.moveToNext();
        }
         // A count of 1 means only the placeholder is left, so neither search found anything, and
         // a long toast tells the user that no data was found.
         if(count==1){
        	 
        	 Toast.makeText(DB.this, "沒有資料, 請搜尋製造食物之原材料。如有該食物之資料,請向我們提供,謝謝。", Toast.LENGTH_LONG).show();
         }
         }
         if(tempLanguage==2){
        for (int i = 1; i < count; i++) {

            String name = c.getString(7);

            arrayList.add(name);
            c.moveToNext();
        }
        if(count==1){
       	 Toast.makeText(DB.this, "没有资料，请搜寻制造食物之原材料。 如有该食物之资料，请向我们提供，谢谢。", Toast.LENGTH_LONG).show();
        }
         }
        c.close();
        normaldb.close();// 關閉資料庫，釋放資源
        
        // Must come after arrayList is refilled, or the list keeps showing the previous results.
        mAdapter.notifyDataSetChanged();
    }
    /* add db2 listener */
    public void mlistonclick(){

        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                Intent i = new Intent(DB.this, sh.class);
                // The list starts at db2's second row, so position+1 is that row's index in a db2
                // cursor: the first item (position 0) sends 1.
                i.putExtra("position1", position+1);
                i.putExtra("tempLanguage", tempLanguage);
                startActivity(i);
            }

        });
        
    }
    /* clear table2, except "1st row" */
    public void cleardb2() {

        // Reads the _ID of the last db2 row and deletes every _id from that value down to 2, which
        // keeps row 1. Example: a last _ID of 5 deletes 5, 4, 3 and 2; a last _ID of 1 deletes
        // nothing.
        SQLiteDatabase mydb = dbhelper.getWritableDatabase();
        Cursor d = dbhelper.getAll2();
        d.moveToLast();
        int c2 = d.getInt(0);

        for (int i = c2; i > 1; i--) {
            String where = "_id=" + i;
            mydb.delete(DBopenHelper.TABLE_db2, where, null);
        }

        d.close();
        mydb.close();

    }

    // ----------------------clear one row of db2 ------------------------------//
    public boolean cleardb2(long rowId) {
        // Deletes the db2 row or rows whose _id equals rowId.
        SQLiteDatabase mydb = dbhelper.getWritableDatabase();
        String where = "_id=" + rowId;
        // delete returns the number of rows removed, so the result is true only when at least one
        // row had that _id.
        boolean deleted = mydb.delete(DBopenHelper.TABLE_db2, where, null) > 0;
        mydb.close();
        return deleted;
    }
}
