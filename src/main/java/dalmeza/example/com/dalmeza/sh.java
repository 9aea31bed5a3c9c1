/*
 * Ad-supported variant of the row detail screen. It takes a row index and language code from the
 * intent and steps a getAll2 cursor to that row. It fills name, two advice fields and a source
 * field from that language's columns, and picks an icon from column 2. After show() it loads a
 * banner into adView, and the back button finishes the activity.
 */
package dalmeza.example.com.dalmeza;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class sh extends AppCompatActivity {

    private Button back;
    final DBopenHelper dbhelper = new DBopenHelper(this);
    /**
     * Filled from the intent keys position1, the zero-based row, and tempLanguage, 1 or 2; any
     * other language code leaves all strings empty.
     */
    int position,Language;
    String sname="",syesno="",sadv="",sdav="",swho="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sh);

        final Bundle bunBundle = this.getIntent().getExtras();
        if (bunBundle!=null)
        {
            position = bunBundle.getInt("position1");
            Language = bunBundle.getInt("tempLanguage");
        }
        else
        {
            // The method keeps going after finish, so with no extras it shows row 0 with empty
            // text.
            finish();
        }

        findViews();
        setListeners();
        show();

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is requested even when show() has already called finish, since nothing here
        // checks isFinishing.
        adView.loadAd(adRequest);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_show, menu);
        return true;
    }

    private void findViews(){
        back = findViewById(R.id.button1);
        // Language 2 swaps in an English label; language 1 keeps the layout's text.
        if (Language==2)
            back.setText("Back");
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

    private Button.OnClickListener back2 = new Button.OnClickListener(){
        @Override
        public void onClick(View v){
            finish();
        }
    };

    // Moves to the selected row and fills the views in the chosen language
    private void show()
    {
        // Closed alongside the cursor on both the early exit and the normal end of show().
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
        // Steps position rows past the first: for example, position 0 stays on row 0 and position 2
        // reaches row 2.
        for (int i=0;i<position;i++)
        {
            c2.moveToNext();
        }

        // Language 1 maps columns 1, 4, 3 and 5 to name, adv2, dadv3 and sour. Language 2 maps 7,
        // 9, 8 and 10 the same way, while column 2 supplies the icon for both.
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
        // Compared exactly; for example "Yes" matches none of the three branches, and the icon
        // stays as laid out.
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

        // Both are closed only after every getString call, since reading from a closed cursor
        // fails.
        c2.close();
        db.close();

    }

}
