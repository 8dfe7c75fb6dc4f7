/*
 * Runs the app once against the server URL given by the "sunucu" system property, then reports
 * what appeared. That is the latest toast, then either whether MainActivity finished or stayed, or
 * the name of the screen it started followed by Ekran1's numbered rows. UygulamaTest reuses ac and
 * satirlar after starting its own local server.
 */
package bulur.muzik.son.com.muzikprogrami;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** The start (see the README): Robolectric is the device; prints what a user would see. */
@RunWith(RobolectricTestRunner.class)
public class Baslat {

    /**
     * The device id and the server URL are stored before setup(). setup() runs MainActivity's
     * start-up, so the request it sends goes to sunucu and carries this id.
     */
    static MainActivity ac(String sunucu) throws InterruptedException {
        Context c = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(c.getContentResolver(), Settings.Secure.ANDROID_ID, "cihaz-1");
        c.getSharedPreferences("fff_mmm", 0).edit().putString("sunucu", sunucu).apply();
        MainActivity ana = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Volley hands the reply to the main looper; either callback dismisses the dialog.
        for (int i = 0; i < 100 && ana.pDialog.isShowing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ana;
    }

    @Test
    public void baslat() throws Exception {
        MainActivity ana = ac(System.getProperty("sunucu"));
        // A toast is printed only if the run showed one.
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        Intent istek = shadowOf(ana).getNextStartedActivity();
        // No started activity means the app either closed, for example on a flag other than 1, or
        // stayed open, for example after a server error.
        if (istek == null) {
            System.out.println(ana.isFinishing() ? "Uygulama kapandı, ekran açılmadı." : "MainActivity açık.");
            return;
        }
        System.out.println("Açılan ekran: " + istek.getComponent().getShortClassName());
        // Ekran1 is built from the very intent MainActivity started, so its extras carry over
        // unchanged.
        System.out.print(satirlar(Robolectric.buildActivity(Ekran1.class, istek).setup().get().findViewById(R.id.liste)));
    }

    /** Ekran1's rows as the user reads them, "1. line" each. */
    static String satirlar(RecyclerView liste) {
        String satirlar = "";
        // getChildCount counts only the row views laid out on screen, not the adapter's items, so
        // a long message may print fewer rows.
        for (int i = 0; i < liste.getChildCount(); i++) {
            TextView sira = liste.getChildAt(i).findViewById(R.id.sira), baslik = liste.getChildAt(i).findViewById(R.id.baslik);
            satirlar += sira.getText() + ". " + baslik.getText() + "\n";
        }
        return satirlar;
    }
}
