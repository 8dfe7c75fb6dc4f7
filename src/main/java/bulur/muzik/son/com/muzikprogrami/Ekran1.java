/*
 * Turns the "mesaj" intent extra into a RecyclerView list: the text is split at each "\n", every
 * line becomes a DataList with its 1-based position, and AdapterListe binds these in order. The
 * list's CoordinatorLayout behaviour is set after the adapter.
 */
package bulur.muzik.son.com.muzikprogrami;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists each line of the "mesaj" extra as a row numbered from 1, through AdapterListe.
 */
public class Ekran1 extends AppCompatActivity {

    /**
     * MainActivity writes this from the server reply, as UygulamaTest checks. Nothing in this
     * class reads it.
     */
    static String ip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ekran1);

        List<DataList> data = new ArrayList<DataList>();
        // The extra must be present. split drops trailing empty strings, so "bir\niki\n" gives two
        // rows.
        String[] satirlar = getIntent().getStringExtra("mesaj").split("\n");
        for (int i = 0; i < satirlar.length; i++) {
            DataList satir = new DataList();
            // Numbering starts at 1: index 0 becomes "1".
            satir.sira = (i + 1) + "";
            satir.baslik = satirlar[i];
            data.add(satir);
        }

        RecyclerView liste = findViewById(R.id.liste);
        liste.setLayoutManager(new LinearLayoutManager(this));
        liste.setAdapter(new AdapterListe(this, data));
        // A Snackbar shown in this screen lifts the list.
        ((CoordinatorLayout.LayoutParams) liste.getLayoutParams()).setBehavior(new MoveUpwardBehavior());
    }
}
