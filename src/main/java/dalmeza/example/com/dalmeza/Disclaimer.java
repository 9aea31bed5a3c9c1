/*
 * Shows the disclaimer screen; a tap on its button records agreement in the first db2 row and then
 * closes the activity.
 */
package dalmeza.example.com.dalmeza;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Disclaimer extends Activity {
    private Button agree;

    final DBopenHelper dbhelper = new DBopenHelper(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_disclaimer);
        findViews();
        setListeners();

    }
    
    private void findViews() {
        agree = findViewById(R.id.button1);
    }

    private void setListeners() {
        agree.setOnClickListener(end);
    }

    private View.OnClickListener end = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        	SQLiteDatabase mydb = dbhelper.getWritableDatabase();
            Cursor d = dbhelper.getAll2();
            d.moveToFirst();
            // Column 1 of the first db2 row is read as an int. When it is 0, the row with _id 1
            // gets name "1", so later reads see 1 and skip the update.
            int agree = d.getInt(1);
            if(agree==0){
            ContentValues values = new ContentValues();
            values.put("_ID", "1");
            values.put("name", "1");
            String where = "_id=1";
            mydb.update(DBopenHelper.TABLE_db2, values, where, null);
            }
            mydb.close();
            d.close();
        	finish();
        }
    };

}
