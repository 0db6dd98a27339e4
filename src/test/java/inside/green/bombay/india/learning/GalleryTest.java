/*
 * Drives the two image galleries, MainPhotos and ContainMusAj, under Robolectric: stepping through
 * images with their buttons, sharing the image on screen, going back and closing the notice
 * dialog. Each step compares the drawable's source resource and the caption against the same index
 * of my_image_ids and info_images, so the two arrays must stay aligned. Because one click may not
 * change the image, step keeps clicking until the drawable changes and only then checks.
 */
package inside.green.bombay.india.learning;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /** Clicks until the image is set anew, then checks that the entry at index is on screen. */
    private static void step(Activity gallery, int button, int index) {
        ImageView image = gallery.findViewById(R.id.layout);
        // Kept by reference: clicking stops when a different Drawable object is set, even if it
        // shows the same picture.
        Drawable shown = image.getDrawable();
        Clicks.until(gallery.findViewById(button), () -> image.getDrawable() != shown);
        TypedArray imgs = gallery.getResources().obtainTypedArray(R.array.my_image_ids);
        // The shadow records which resource the drawable was created from, so this compares
        // resource ids, not pixels.
        assertEquals(imgs.getResourceId(index, -1), shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(gallery.getResources().getStringArray(R.array.info_images)[index],
                ((TextView) gallery.findViewById(R.id.text3)).getText().toString());
    }

    @Test
    public void photosStepBothWaysAndWrap() {
        MainPhotos photos = Robolectric.buildActivity(MainPhotos.class).setup().get();
        // From index 0, before wraps to the last image and then goes one back; next returns to
        // last, wraps to 0 and reaches 1. With five images that is 4, 3, 4, 0, 1.
        int last = photos.imgs.length() - 1;
        step(photos, R.id.before, last);
        step(photos, R.id.before, last - 1);
        step(photos, R.id.next, last);
        step(photos, R.id.next, 0);
        step(photos, R.id.next, 1);
    }

    @Test
    public void photosShareTheImageOnScreenAsAJpeg() throws Exception {
        MainPhotos photos = Robolectric.buildActivity(MainPhotos.class).setup().get();
        int last = photos.imgs.length() - 1;
        step(photos, R.id.before, last);
        photos.findViewById(R.id.chat).performClick();
        Intent share = shadowOf(photos).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        // The stream extra is a Uri whose path is a file the test reads directly; it must lie in
        // the app's cache directory.
        File file = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals(photos.getCacheDir(), file.getParentFile());
        assertEquals(".jpg", file.getName().substring(file.getName().length() - 4));
        byte[] jpeg = Files.readAllBytes(file.toPath());
        // FF D8 is the JPEG start-of-image marker, so the content is checked to be JPEG and not
        // just the name.
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(jpeg, 2));
        int shared = BitmapFactory.decodeFile(file.getPath()).getPixel(0, 0);
        int shown = BitmapFactory.decodeResource(photos.getResources(), photos.imgs.getResourceId(last, -1)).getPixel(0, 0);
        // JPEG is lossy, so the blue, green and red bytes of the top-left pixel (shifts 0, 8 and
        // 16) may each differ from the resource by up to 4; alpha is not compared.
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals(shown >> shift & 0xFF, shared >> shift & 0xFF, 4);
        }
    }

    @Test
    public void photosBackReturnsToTheMenu() {
        MainPhotos photos = Robolectric.buildActivity(MainPhotos.class).setup().get();
        photos.onBackPressed();
        assertEquals(MainMusAj.class.getName(), shadowOf(photos).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondGalleryStepsAndShowsTheNotice() {
        // An explicit component intent starts the second gallery; one change of image through
        // R.id.button must land on index 1.
        Intent start = new Intent().setClassName("inside.green.bombay.india.learning", ContainMusAj.class.getName());
        ContainMusAj gallery = Robolectric.buildActivity(ContainMusAj.class, start).setup().get();
        step(gallery, R.id.button, 1);
        gallery.findViewById(R.id.button1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(gallery.getString(R.string.aviso), shadowOf(dialog).getMessage().toString());
        // The negative button closes the dialog; idling the main looper lets the dismissal run
        // before isShowing is checked.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
