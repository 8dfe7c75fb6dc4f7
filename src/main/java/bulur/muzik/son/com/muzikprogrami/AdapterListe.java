/*
 * Shows a list of DataList items in a RecyclerView, one row per item. The constructor takes the
 * list by reference. onCreateViewHolder inflates each row from liste2 and wraps it in MyHolder.
 * onBindViewHolder then copies the item's sira and baslik strings into that holder's text views.
 */
package bulur.muzik.son.com.muzikprogrami;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class AdapterListe extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Empty until the constructor assigns the caller's list, which getItemCount and
     * onBindViewHolder then read directly.
     */
    List<DataList> data= Collections.emptyList();
    DataList current;
    int currentPos=0;
    String bas;
    String adr;
    String ozel_id="";
    private Context context;


    public AdapterListe(Context context, List<DataList> data){
        this.context=context;
        inflater= LayoutInflater.from(context);
        this.data=data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view=inflater.inflate(R.layout.liste2, parent,false);
        MyHolder holder=new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates MyHolder.
        MyHolder myHolder=(MyHolder)holder;

        DataList current=data.get(position);
        myHolder.sira.setText(current.sira);
        myHolder.baslik.setText(current.baslik);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{


        TextView sira;
        TextView baslik;
        TextView sure;
        ImageButton f1;
        ImageButton f2;

        /**
         * Finds the row's views once, so rebinding a recycled row skips the lookup.
         */
        public MyHolder(View itemView) {
            super(itemView);

            sira=itemView.findViewById(R.id.sira);
            baslik=itemView.findViewById(R.id.baslik);

        }

    }

}
