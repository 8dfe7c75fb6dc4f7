/*
 * Startup screen that, when a network is up, posts a first-launch request carrying a saved counter
 * and the device's ANDROID_ID, then acts on the reply. onCreate builds the progress dialog and
 * starts OneSignal push notifications before calling ilkGiris. ilkGiris shows the dialog and
 * queues the request, and the response or error callback dismisses it. The reply's third field
 * replaces the counter in the fff_mmm preferences, so the next launch sends that value back.
 */
package bulur.muzik.son.com.muzikprogrami;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.onesignal.OneSignal;

import java.util.HashMap;
import java.util.Map;


public class MainActivity extends AppCompatActivity {

    ProgressDialog pDialog;

    /**
     * Parts of the last reply, split on ":fmd:"; set in onResponse.
     */
    String[] son;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Created here before ilkGiris, so both the show call and the callbacks' dismiss find it.
        pDialog = new ProgressDialog(this);


        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();


        ilkGiris();

    }

    @Override
    protected void onResume() {
        super.onResume();


    }


    public void ilkGiris(){


        // Without a connection the activity stays open showing only the toast, and no request is
        // made.
        if (!isNetworkAvailable()) {
            Toast.makeText(this, "İnternet erişiminiz olmadan devam edemezsiniz:", Toast.LENGTH_LONG).show();

            return;
        }


        // The endpoint comes from the "sunucu" preference, falling back to the built-in address
        // when unset.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getSharedPreferences("fff_mmm",MODE_PRIVATE).getString("sunucu","https://server.example/f.php"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                // Expects at least five parts, with parts 1 and 2 numeric; fewer parts or a
                // non-number throws from the indexing or parseInt.
                son = response.split(":fmd:");
                dismissProgressDialog();

                SharedPreferences settings_f = getSharedPreferences("fff_mmm",MODE_PRIVATE);
                SharedPreferences.Editor shareEdit_f = settings_f.edit();
                shareEdit_f.putInt("duyuru",Integer.parseInt(son[2]));
                shareEdit_f.apply();


                // A flag of 1 passes part 3 as the message and part 4 as Ekran1's static ip, with
                // kes set to 999, then closes this screen; any other value just closes it.
                if(Integer.parseInt(son[1])==1){
                    String mesaj_f=son[3];
                    Ekran1.ip=son[4];
                    Intent myIntent_f = new Intent(MainActivity.this,Ekran1.class);
                    myIntent_f.putExtra("mesaj",mesaj_f);
                    myIntent_f.putExtra("kes","999");
                    MainActivity.this.startActivity(myIntent_f);
                    MainActivity.this.finish();
                }else{
                    String mesaj_f=son[3];
                    MainActivity.this.finish();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the dialog closes, but the activity stays on screen with no retry.
                dismissProgressDialog();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                SharedPreferences settings_f = getSharedPreferences("fff_mmm",MODE_PRIVATE);
                // Zero on first launch, before any reply has saved a value.
                int duyuruCount =settings_f.getInt("duyuru",0);


                Map<String, String> params = new HashMap<String, String>();

                params.put("ilk_giris","1");
                params.put("v","1");
                params.put("duyuru",duyuruCount+"");
                params.put("cihaz", android.provider.Settings.Secure.getString(MainActivity.this.getBaseContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));


                return params;
            }
        };

        showProgressDialog("Lütfen bekleyin...");
        Volley.newRequestQueue(this).add(stringRequest);

    }


    public void showProgressDialog(String m){
        pDialog.setMessage(m);
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);// (kullanici bu dialogdan cikip beklemeyebilir)
        pDialog.show();

    }

    public void dismissProgressDialog(){
        pDialog.dismiss();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        // if no network is available networkInfo will be null, otherwise check if we are connected
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }

}
