package inside.green.bombay.india.learning;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ConsejosMusAj extends AppCompatActivity {
    TextView text1;
    TextView text2;
    handler hand = new handler();
    InterstitialAd interstitial;
    Timer t;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consejos);
        int p = getIntent().getExtras().getInt("pos");
        Log.i("OKH"," posicion "+p);
        String[] contain=getResources().getStringArray(R.array.consejos_contain);

        text1 = findViewById(R.id.text_part1);
        text2=findViewById(R.id.text_part2);

       // First 70 characters go to the preview, the rest to the scrollable part
       if(p<contain.length){
           text1.setText(contain[p].substring(0,70)+" ...");
           text2.setText(contain[p].substring(70));
       }else{
           text1.setText(contain[0].substring(0,70)+" ...");
           text2.setText(contain[0].substring(70));
       }

        text2.setMovementMethod(new ScrollingMovementMethod());
        admobIntr();

    }

    public void admobIntr(){

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.intertitial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitial.loadAd(adRequest);
        t = new Timer();
        t.schedule(new TimerC(), 200,5000);

    }
    protected void onResume() {
        super.onResume();
        Analytics.getInstance().trackScreen(getClass().getSimpleName());
        NativeExpressAdView adView=findViewById(R.id.adView);


        AdRequest adR = new AdRequest.Builder()
                .build();
        adView.loadAd(adR);

    }
    protected void onDestroy() {
        super.onDestroy();
        t.cancel();
    }

    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
    public class TimerC extends TimerTask {

        public void run() {
            Random rn = new Random();
            int randomNum = rn.nextInt(1001);
            if (randomNum < 1000)
            {
                hand.sendEmptyMessage(0);

            }
        }}
    public class handler extends Handler {
        public void handleMessage(Message msg) {
            displayInterstitial();
            super.handleMessage(msg);
        }
    }
}
