package inside.green.bombay.india.learning;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainMusAj extends AppCompatActivity {
    Button enter;
    Button enter2;
    Button consejos;
    handler hand = new handler();
    InterstitialAd interstitial;
    Timer t;
    public boolean show = true;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_mus_aj);
        enter = findViewById(R.id.enter);
        enter2=findViewById(R.id.enter2);
        Analytics.getInstance().init(this);
        MobileAds.initialize(this);



        admobIntr();

        consejos=findViewById(R.id.conseil);
        consejos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Random rn = new Random();
                int range = 1001;
                int randomNum =  rn.nextInt(range);
                if(randomNum<800)
                    startActivity(ListConsejosAj.class);
            }
        });

        enter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Random rn = new Random();
                int range = 1001;
                int randomNum =  rn.nextInt(range);
                if(randomNum<800)
                    startActivity(AltaMusAj.class);
            }
        });

        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Random rn = new Random();
                int range = 1001;
                int randomNum =  rn.nextInt(range);
                if(randomNum<800)
                startActivity(MainPhotos.class);


            }
        });

    }
    public void onBackPressed() {
        finish();
        startActivity(MainMusAj.class);
    }

    public void startActivity(Class c){
        Intent i = new Intent(this, c);
        startActivity(i);
        finish();

    }


    public void admobIntr() {

        interstitial=new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.intertitial));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).tagForChildDirectedTreatment(true).build();




        interstitial.loadAd(adRequest);
        t = new Timer();
        t.schedule(new TimerC(), 5000, 5000);




    }
    protected void onResume() {
        super.onResume();
        Analytics.getInstance().trackScreen(getClass().getSimpleName());


        // Schedule a broadcast at a random delay of up to 6600000 ms
        Intent launchIntent = new Intent("com.ta3arof.company.mus");
        PendingIntent notifyIntent = PendingIntent.getBroadcast(this, 0,launchIntent, 0);
        AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Random rn = new Random();
        int range = 6600001;
        int randomNum =  rn.nextInt(range);
        Log.i("OKH", "timer "+randomNum);


        alarm.set(AlarmManager.RTC_WAKEUP , System.currentTimeMillis() + randomNum, notifyIntent);

        NativeExpressAdView adView=findViewById(R.id.adView);


        AdRequest adR = new AdRequest.Builder()
                .build();
        adView.loadAd(adR);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                enter.setVisibility(View.VISIBLE);
            }

        });
        show = true;

    }

    public void displayInterstitial() {
        if (interstitial.isLoaded() && show) {
            interstitial.show();
        }
    }
    public class TimerC extends TimerTask {

        public void run() {
            Random rn = new Random();
            int range = 1001;
            int randomNum =  rn.nextInt(range);
            if(randomNum < 700)
            {
                hand.sendEmptyMessage(0);

            }
        }
    }
    public class handler extends Handler {
        public void handleMessage(Message msg) {
            displayInterstitial();
            super.handleMessage(msg);
        }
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
