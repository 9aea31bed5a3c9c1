/*
 * Entry screen that offers two language choices and a disclaimer. On creation it prepares the
 * bundled database, then shows a full-screen ad once one loads. onCreate wires the three buttons
 * and runs opendb before firststart. firststart reads a flag row through the field helper and
 * opens the disclaimer while that flag is 0. Both language buttons start the same DB activity and
 * differ only in the "Language" extra, 1 or 2.
 */
package dalmeza.example.com.dalmeza;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class Maternalmain extends AppCompatActivity {

    private Button Button_cht,Button_chn,Button_disc;
    /**
     * Helper used by firststart; opendb builds, uses and closes its own separate instance.
     */
    final DBopenHelper dbhelper = new DBopenHelper(this);
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maternalmain);
        findViews();
        setListeners();
        // Must run before firststart, because firststart queries the database that createDataBase
        // and openDataBase handle here.
        opendb();
        firststart();
        loadInterstitialAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so this activity contributes no menu entries.
        return true;
    }
    private void findViews(){
        Button_cht = findViewById(R.id.Cht);
        Button_chn = findViewById(R.id.chn);
        Button_disc = findViewById(R.id.disclaimer);
    }
    private void setListeners(){
        Button_cht.setOnClickListener(cht);
        Button_chn.setOnClickListener(chn);
        Button_disc.setOnClickListener(disc);
    }
    private Button.OnClickListener cht = new Button.OnClickListener()
    {
        @Override
        public void onClick(View v){
            Intent intent = new Intent(Maternalmain.this,DB.class);
            // This screen only ever sends 1 here and 2 in chn; the receiving activity has to read
            // the value under the key "Language".
            intent.putExtra("Language",1);
            startActivity(intent);
        }
    };
    private Button.OnClickListener chn = new Button.OnClickListener()
    {
        @Override
        public void onClick(View v){
            Intent intent = new Intent(Maternalmain.this, DB.class);
            intent.putExtra("Language",2);
            startActivity(intent);
        }
    };

    private Button.OnClickListener disc = new Button.OnClickListener()
    {
        @Override
        public void onClick(View v){
            Intent intent = new Intent();
            intent.setClass(Maternalmain.this, Disclaimer.class);
            startActivity(intent);
        }
    };

    private void opendb()
    {
        DBopenHelper dbhelper = new DBopenHelper(this);
        try {
            dbhelper.createDataBase();
        } catch (IOException ioe) {
            // An IOException aborts onCreate with an Error, so the screen never continues without
            // the database.
            throw new Error("Unable to create database");
        }

        try {
            dbhelper.openDataBase();
        } catch (SQLException sqle) {
            // A SQLException is rethrown unchanged, so it also propagates out of onCreate.
            throw sqle;
        }
        // Closes only this local helper; later queries go through the field helper.
        dbhelper.close();
    }

    // Shows the disclaimer when the stored flag is still 0
    private void firststart()
    {
        Cursor c3 =   dbhelper.getAll2();
        // The result of moveToFirst is not checked, so the query must return at least one row for
        // getInt to read. Column 1 of that first row holds the flag, and any nonzero value skips
        // the disclaimer.
        c3.moveToFirst();
        if (c3.getInt(1)==0)
        {
            Intent intent = new Intent();
            intent.setClass(Maternalmain.this, Disclaimer.class);
            startActivity(intent);
        }
        c3.close();
    }

    private void loadInterstitialAd(){
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The listener is attached before loadAd so the load callbacks reach it.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (mInterstitialAd.isLoaded()){
                    // Shows the ad as soon as it finishes loading, on top of whatever screen is in
                    // front.
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load only defers to the base class, so nothing is shown and no retry is
                // made.
                super.onAdFailedToLoad(i);
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
}
