/*
 * Activity that only shows the activity_mesaj_var layout, with no logic of its own.
 */
package bulur.muzik.son.com.muzikprogrami;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MesajVar extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mesaj_var);

    }
}
