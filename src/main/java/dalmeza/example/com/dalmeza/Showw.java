/*
 * Detail screen for one database row. It reads a row index and a language code from the starting
 * intent, then walks the cursor from getAll2 to that row. It copies that language's columns into
 * four text views and picks an icon from a column both languages share. It closes itself when the
 * index has no row, and the back button just finishes it.
 */
package dalmeza.example.com.dalmeza;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class Showw extends Activity {
    private Button back;
    final DBopenHelper dbhelper = new DBopenHelper(this);
    /**
     * position is the zero-based row index; Language 1 or 2 picks the column set, and any other
     * value leaves every string empty.
     */
    int position,Language;
    /**
     * Start empty so the views get "" rather than null when no language branch matches.
     */
    String sname="",syesno="",sadv="",sdav="",swho="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_show);

        final Bundle bunBundle = this.getIntent().getExtras();
        if (bunBundle!=null)
        {
            position = bunBundle.getInt("position1");
            Language = bunBundle.getInt("tempLanguage");
        }
        else
        {
            // finish does not return from onCreate, so the rest still runs with position 0 and
            // Language 0. All strings stay empty and the image keeps its layout default.
            finish();
        }

        findViews();
        setListeners();
        show();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_show, menu);
        return true;
    }

    private void findViews(){
        back = findViewById(R.id.button1);
        // Only language 2 changes the label; otherwise the layout's text is kept.
        if (Language==2)
            back.setText("\uFFFD\uFFFD^");
    }

    private void setListeners(){
        back.setOnClickListener(back1);
    }

    private Button.OnClickListener back1 = new Button.OnClickListener(){
        @Override
        public void onClick(View v){
            finish();
        }
    };

    // Moves to the selected row and fills the views in the chosen language
    private void show()
    {
        // Opened here and closed together with the cursor on both exit paths.
        SQLiteDatabase db= dbhelper.getReadableDatabase();

        Cursor c2 =   dbhelper.getAll2();

        // A position at or past getCount has no row to show, so the screen closes without reading
        // one.
        if(position>=c2.getCount())
        {
            c2.close();
            db.close();
            finish();
            return;
        }

        c2.moveToFirst();
        // Counts forward from the first row, so position 3 lands on the fourth row (index 3).
        for (int i=0;i<position;i++)
        {
            c2.moveToNext();
        }

        // Language 1 reads columns 1, 2, 4, 3 and 5, and language 2 reads 7, 2, 9, 8 and 10, so
        // column 2 is the only shared field. Column 4 feeds adv2 and column 3 feeds dadv3, the
        // reverse of column order.
        if (Language ==1)
        {
            sname = c2.getString(1);
            syesno = c2.getString(2);
            sadv = c2.getString(4);
            sdav = c2.getString(3);
            swho = c2.getString(5);
        }
        if (Language ==2)
        {
            sname = c2.getString(7);
            syesno = c2.getString(2);
            sadv = c2.getString(9);
            sdav = c2.getString(8);
            swho = c2.getString(10);
        }

        TextView name = findViewById(R.id.name1);
        name.setText(sname);

        TextView adv = findViewById(R.id.adv2);
        adv.setText(sadv);

        TextView dadv = findViewById(R.id.dadv3);
        dadv.setText(sdav);

        TextView who = findViewById(R.id.sour);
        who.setText(swho);

        ImageView imageView= findViewById(R.id.imageView1);
        // Matching is exact and case-sensitive; any value other than yes, no or balance leaves the
        // layout's image unchanged.
        if (syesno.equals("yes"))
        {
            imageView.setImageResource(R.drawable.yes11);
        }
        else if (syesno.equals("no"))
        {
            imageView.setImageResource(R.drawable.no);
        }
        else if (syesno.equals("balance"))
        {
            imageView.setImageResource(R.drawable.blance);
        }

        c2.close();
        db.close();

    }
}
