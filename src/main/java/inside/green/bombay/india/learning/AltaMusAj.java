package inside.green.bombay.india.learning;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class AltaMusAj extends AppCompatActivity {
    AdView mAdView;
    handler hand = new handler();
    public boolean show = true;
    InterstitialAd interstitial;
    Timer t;

    Button b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alta_mus_aj);
        admobIntr();

        mAdView = findViewById(R.id.ad_view);

        b=findViewById(R.id.boton2);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MainMusAj.class);
            }
        });



        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

            }
        });




    }




    public void startActivity(Class c){
        Intent i = new Intent(this, c);
        startActivity(i);

    }


    @Override
    protected void onResume() {
        super.onResume();

        show = true;


    }


    public void admobIntr(){
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.intertitial));
        Analytics.getInstance().trackScreen(getClass().getSimpleName());
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).tagForChildDirectedTreatment(true).build();




        interstitial.loadAd(adRequest);
        t = new Timer();
        t.schedule(new TimerC(), 1000, 5000);

    }
    public void displayInterstitial() {
        if (interstitial.isLoaded() && show) {
            interstitial.show();
        }
    }

    public class handler extends Handler {
        public void handleMessage(Message msg) {
            displayInterstitial();
            super.handleMessage(msg);
        }
    }

    // Runs every 5 seconds and randomly triggers the interstitial
    public class TimerC extends TimerTask {

        public void run() {
            Random rn = new Random();
            int randomNum = rn.nextInt(1001);

            if (randomNum < 700)
            {
                hand.sendEmptyMessage(0);

            }

        }
    }
    @Override
    public void onBackPressed() {
        finish();
        startActivity(MainMusAj.class);
    }

    protected void onPause() {
        super.onPause();

        show = false;


    }

    protected void onDestroy() {
        super.onDestroy();
        t.cancel();
    }
}
