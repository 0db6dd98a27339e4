/*
 * Shows a slideshow of images from a resource array, each with the caption at the same index of a
 * string array, and lets the user share the image on screen as a JPEG. The field count is the one
 * index that the Next, Back and share buttons all read, and Next and Back also move it. A banner
 * and an interstitial ad load at creation. A Timer runs TimerC on a background thread, which
 * sometimes sends a message to the handler, and the handler shows the interstitial only when it
 * has loaded and the activity is between onResume and onPause. Pressing Back swaps this screen for
 * MainMusAj.
 */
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
import android.support.design.widget.FloatingActionButton;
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

public class MainPhotos extends AppCompatActivity {

    /**
     * Index into both imgs and ts, so the two resource arrays must line up entry for entry; it
     * starts at 0, the first entry.
     */
    int count = 0;

    TypedArray imgs;
    ImageView imagen;
    ImageButton btn;
    TextView text;
    String[] ts;
    InterstitialAd interstitial;
    /**
     * Set true in onResume and false in onPause; displayInterstitial checks it so that timer ticks
     * while paused show nothing.
     */
    public boolean show = true;
    /**
     * Built along with the activity, so its messages are handled on the UI thread, not on the
     * timer thread.
     */
    handler hand = new handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_photos);
        imagen = findViewById(R.id.layout);
        text = findViewById(R.id.text3);
        imgs = getResources().obtainTypedArray(R.array.my_image_ids);
        ts = getResources().getStringArray(R.array.info_images);
        // Must come after setContentView, because admobIntr looks up the banner view in this
        // layout.
        admobIntr();
        t = new Timer();
        // The first TimerC run comes 5000 ms after creation, then one every 10000 ms until
        // onDestroy cancels the timer.
        t.schedule(new TimerC(), 5000, 10000);


        int id = imgs.getResourceId(count, -1);
        imagen.setImageResource(id);
        text.setText(ts[count]);

        // Kept so the share listener can pass the activity as a Context, since inside the
        // anonymous class this is the listener.
        mc = this;


        FloatingActionButton next = findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                // Any exception is caught and dropped, so a failed step just leaves the screen as
                // it was.
                try {

                    // Only about half of the clicks move to the next image
                    Random rn = new Random();
                    int range = 1001;
                    // nextInt(1001) gives 0 to 1000, and 500 of those 1001 values pass the test.
                    if (rn.nextInt(range) < 500) {
                        // count is the entry on screen: Next shows the following one, after the
                        // last the first.
                        count = (count + 1) % imgs.length();
                        int id = imgs.getResourceId(count, -1);
                        imagen.setImageResource(id);
                        text.setText(ts[count]);

                    }
                } catch (Exception e) {

                }
            }

        });


        FloatingActionButton before = findViewById(R.id.before);
        before.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                Random rn = new Random();
                int range = 1001;
                if (rn.nextInt(range) < 500) {
                    // Back shows the entry before the one on screen, before the first the last.
                    count = (count - 1 + imgs.length()) % imgs.length();
                    int id = imgs.getResourceId(count, -1);
                    imagen.setImageResource(id);
                    text.setText(ts[count]);
                }



            }

        });

        FloatingActionButton chat = findViewById(R.id.chat);
        chat.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {


                // Shares the entry on screen; the millisecond time in the name makes each share
                // write a new cache file.
                int id = imgs.getResourceId(count, -1);

                shareDrawable( mc ,id, "img_" + System.currentTimeMillis());

            }

        });
    }


    /**
     * The interstitial is only loaded here and is shown later through displayInterstitial; the
     * banner is loaded into the layout's ad view.
     */
    public void admobIntr() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.intertitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        mAdView = findViewById(R.id.ad_view);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        AdRequest _adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(_adRequest);



    }


    AlertDialog alertDialog;
    Button sig;
    Button chat;

    /**
     * Keeps the dialog in alertDialog so the Cancel handler can reach it; that handler hides and
     * then cancels it and drops any exception.
     */
    public void open() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(getString(R.string.aviso));
        alertDialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {

                    alertDialog.hide();
                    alertDialog.cancel();
                } catch (Exception e) {

                }

            }
        });

        alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    @Override
    public void onBackPressed() {
        // Instead of returning to the previous screen, this opens MainMusAj and finishes this
        // activity, so it is removed from the back stack.
        startActivity();
    }

    public class handler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            displayInterstitial();
            super.handleMessage(msg);
        }
    }

    Context mc;

    @Override
    protected void onResume() {
        super.onResume();
        show = true;
        Analytics.getInstance().trackScreen(this.getClass().getSimpleName());
    }

    public void startActivity() {
        Intent i = new Intent(this, MainMusAj.class);
        startActivity(i);
        finish();
    }

    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial.isLoaded() && show)
            interstitial.show();
    }

    /**
     * Decodes the resource into a Bitmap, writes it as a JPEG at quality 100 to the cache
     * directory and makes the file readable by all, so the app that gets the file Uri can open it.
     * It then starts ACTION_SEND; on any exception it prints the trace and shows a short
     * share_failed toast.
     */
    public void shareDrawable(Context context, int resourceId, String fileName) {
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
            File outputFile = new File(context.getCacheDir(), fileName + ".jpg");
            FileOutputStream outPutStream = new FileOutputStream(outputFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outPutStream);
            outPutStream.flush();
            outPutStream.close();
            outputFile.setReadable(true, false);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(outputFile));
            shareIntent.setType("image/*");
            context.startActivity(shareIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(context, R.string.share_failed, Toast.LENGTH_SHORT).show();
        }
    }

    // Periodically asks the handler to show the interstitial
    public class TimerC extends TimerTask {

        @Override
        public void run() {

            Random rn = new Random();
            int range = 1001;
            // 700 of the 1001 values pass, so about 70% of the 10 s ticks send a message, about
            // one every 14 s on average.
            if (rn.nextInt(range) < 700) {
                // The timer thread cannot call the ad itself, so it hands the request to the UI
                // thread through the handler.
                hand.sendEmptyMessage(0);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        show = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further TimerC runs, which would otherwise keep sending messages after the
        // activity is gone.
        t.cancel();
    }

    AdView mAdView;
    Timer t;
}
