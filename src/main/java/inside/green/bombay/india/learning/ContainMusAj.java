package inside.green.bombay.india.learning;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ContainMusAj extends AppCompatActivity {
    ImageButton btn;
    Button sig;
    ImageView imagen;
    TextView text;
    Context mc;
    TypedArray imgs;
    String[] ts;
    AdView mAdView;
    AlertDialog alertDialog;
    Button chat;
    int count=0;
    handler hand = new handler();
    public boolean show = true;
    InterstitialAd interstitial;
    Timer t;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mc=this;
        setContentView(R.layout.activity_contain_mus_aj);
        sig = findViewById(R.id.button);

        imagen = findViewById(R.id.layout);
        text = findViewById(R.id.text3);
        imgs = getResources().obtainTypedArray(R.array.my_image_ids);
        ts=getResources().getStringArray(R.array.info_images);

        chat=findViewById(R.id.button1);
        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContainMusAj.this.open();
            }
        });

        int id=imgs.getResourceId(count,-1);
        imagen.setImageResource(id);
        text.setText(ts[count]);

        sig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Random rn = new Random();
                int range = 1001;
                int randomNum =  rn.nextInt(range);
                if(randomNum<500){
                    count=(count+1)%imgs.length();
                    int id=imgs.getResourceId(count,-1);
                    imagen.setImageResource(id);
                    text.setText(ts[count]);
                }
            }
        });
        admobIntr();

    }
    public void admobIntr() {

        interstitial=new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.intertitial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();



        interstitial.loadAd(adRequest);
        t = new Timer();
        t.schedule(new TimerC(), 5000, 10000);
        mAdView = findViewById(R.id.ad_view);
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                sig.setVisibility(View.VISIBLE);

            }

        });
        AdRequest _adRequest = new AdRequest.Builder()

                .build();
        mAdView.loadAd(_adRequest);




    }
    public class handler extends Handler{
        public void handleMessage(Message msg) {
            displayInterstitial();
            super.handleMessage(msg);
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

    public void onBackPressed() {
        startActivity();
    }

    protected void onResume() {
        super.onResume();
        Analytics.getInstance().trackScreen(getClass().getSimpleName());

        show=true;

    }
    public void startActivity(){
        Intent i = new Intent(this, MainMusAj.class);
        startActivity(i);
        finish();

    }
    public void displayInterstitial() {
        if (interstitial.isLoaded() && show) {
            interstitial.show();
        }
    }
    public void shareDrawable(Context context, int resourceId,
                              String fileName) {
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(context
                    .getResources(), resourceId);
            File outputFile = new File(context.getCacheDir(), fileName
                    + ".jpg");
            FileOutputStream outPutStream = new FileOutputStream(
                    outputFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                    outPutStream);

            outPutStream.flush();
            outPutStream.close();

            outputFile.setReadable(true, false);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri
                    .fromFile(outputFile));
            shareIntent.setType("image/*");
            context.startActivity(shareIntent);
        } catch (Exception e) {
            Toast.makeText(context, R.string.share_failed, Toast.LENGTH_SHORT).show();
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


    public void open() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(getString(R.string.aviso));
        alertDialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    alertDialog.hide();
                    alertDialog.cancel();
                }catch (Exception e){}
            }
        });
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


}
