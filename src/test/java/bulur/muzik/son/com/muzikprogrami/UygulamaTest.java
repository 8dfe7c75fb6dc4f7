/*
 * Tests the start-up exchange and Ekran1 under Robolectric. Each server case starts an HttpServer
 * on a free local port that records every posted body in gelenler and answers a fixed status and
 * text, then opens MainActivity through Baslat.ac pointed at it. These cases cover flag 1 opening
 * Ekran1, another flag closing the app, no network giving a toast without any post, and a 500
 * leaving the screen open. The rest check Ekran1's numbering, its Snackbar lift and that MesajVar
 * opens.
 */
package bulur.muzik.son.com.muzikprogrami;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UygulamaTest {

    private final Context c = RuntimeEnvironment.getApplication();
    /**
     * The server thread appends here, and tests read it only after ac has returned.
     */
    private final List<String> gelenler = new ArrayList<>();
    private HttpServer sunucu;

    // Starts MainActivity against a server that records each post and answers kod and cevap.
    private MainActivity ac(int kod, String cevap) throws Exception {
        // Port 0 lets the system pick a free port, which is read back when building the URL.
        sunucu = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        sunucu.createContext("/f.php", istek -> {
            gelenler.add(new String(istek.getRequestBody().readAllBytes(), UTF_8));
            byte[] b = cevap.getBytes(UTF_8);
            // For the empty reply, a length of 0 selects chunked encoding, which close() ends with
            // no body.
            istek.sendResponseHeaders(kod, b.length);
            istek.getResponseBody().write(b);
            istek.close();
        });
        sunucu.start();
        // A preset of 5 shows that the stored value is posted and later replaced by the reply's
        // count.
        c.getSharedPreferences("fff_mmm", 0).edit().putInt("duyuru", 5).apply();
        return Baslat.ac("http://127.0.0.1:" + sunucu.getAddress().getPort() + "/f.php");
    }

    @After
    public void tearDown() {
        // sunucu is null in tests that never called ac. stop(0) frees the port at once.
        if (sunucu != null) sunucu.stop(0);
    }

    @Test
    public void bayrakBirEkran1Acar() throws Exception {
        // The reply's fields, in order, are the flag 1, the count 7, the two-line message and an
        // IP, each checked below.
        MainActivity ana = ac(200, ":fmd:1:fmd:7:fmd:bir\niki:fmd:127.0.0.9");
        String cihaz = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The fields are compared as sets, so their order in the body doesn't matter. There must
        // be exactly these four.
        assertEquals(Set.of("ilk_giris=1", "v=1", "duyuru=5", "cihaz=" + cihaz), Set.of(gelenler.get(0).split("&")));
        assertEquals(7, c.getSharedPreferences("fff_mmm", 0).getInt("duyuru", 0));
        Intent istek = shadowOf(ana).getNextStartedActivity();
        assertEquals(Ekran1.class.getName(), istek.getComponent().getClassName());
        assertEquals("bir\niki", istek.getStringExtra("mesaj"));
        assertEquals("999", istek.getStringExtra("kes"));
        assertEquals("127.0.0.9", Ekran1.ip);
        assertTrue(ana.isFinishing());
        // The progress dialog is the last dialog shown and has been dismissed by the reply.
        assertSame(ana.pDialog, ShadowDialog.getLatestDialog());
        assertFalse(ana.pDialog.isShowing());
    }

    @Test
    public void baskaBayrakKapatir() throws Exception {
        // With flag 0 the app finishes without starting any screen.
        MainActivity ana = ac(200, ":fmd:0:fmd:7:fmd:mesaj:fmd:127.0.0.9");
        assertTrue(ana.isFinishing());
        assertNull(shadowOf(ana).getNextStartedActivity());
    }

    @Test
    public void agYoksaToastGosterir() throws Exception {
        // A null active network makes MainActivity show the toast and skip the request, so nothing
        // is posted.
        shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ac(200, "");
        assertEquals("İnternet erişiminiz olmadan devam edemezsiniz:", ShadowToast.getTextOfLatestToast());
        assertTrue(gelenler.isEmpty());
    }

    @Test
    public void sunucuHatasindaEkranKalir() throws Exception {
        // The error still counts as one post. The dialog closes, but the activity stays open.
        MainActivity ana = ac(500, "hata");
        assertEquals(1, gelenler.size());
        assertFalse(ana.pDialog.isShowing());
        assertFalse(ana.isFinishing());
    }

    private RecyclerView ekran1(String mesaj) {
        // Ekran1 is opened directly with only the "mesaj" extra, without MainActivity.
        return Robolectric.buildActivity(Ekran1.class, new Intent().putExtra("mesaj", mesaj)).setup().get().findViewById(R.id.liste);
    }

    @Test
    public void ekran1SatirlariNumaralar() {
        assertEquals("1. bir\n2. iki\n3. üç\n", Baslat.satirlar(ekran1("bir\niki\nüç")));
    }

    @Test
    public void snackbarListeyiKaldirir() {
        RecyclerView liste = ekran1("bir");
        Snackbar snackbar = Snackbar.make(liste, "Duyuru", Snackbar.LENGTH_INDEFINITE);
        snackbar.show();
        // Two seconds let the Snackbar's show animation finish, so its height is measured and the
        // behaviour has moved the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(snackbar.getView().getHeight() > 0);
        // The list is lifted by exactly the Snackbar's height, within 0.01 px.
        assertEquals(-snackbar.getView().getHeight(), liste.getTranslationY(), 0.01f);

        CoordinatorLayout.Behavior davranis = ((CoordinatorLayout.LayoutParams) liste.getLayoutParams()).getBehavior();
        // The behaviour reacts to Snackbar views only, so a plain TextView is not a dependency.
        assertFalse(davranis.layoutDependsOn((CoordinatorLayout) liste.getParent(), liste, new TextView(c)));
    }

    @Test
    public void mesajVarAcilir() {
        ViewGroup icerik = Robolectric.buildActivity(MesajVar.class).setup().get().findViewById(android.R.id.content);
        // MesajVar's content root holds a FrameLayout as its first child.
        assertEquals(FrameLayout.class, icerik.getChildAt(0).getClass());
    }
}
