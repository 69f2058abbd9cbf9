/*
 * Lists banks as rows labelled with the bank name, translated through the language service when
 * the session language is not English. Each bind reads the session again and sets the stored name
 * at once. For another language it also sends an asynchronous translation request, whose reply
 * updates the row only if the row still shows the same position. Tapping a row passes that bank's
 * Ifsc entry to DMROperations.getPaymentdetails.
 */
package com.beltabex.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyLog;
import com.beltabex.R;
import com.beltabex.bean.Constants;
import com.beltabex.bean.Ifsc;
import com.beltabex.bean.LanguageBean;
import com.beltabex.retrofit.DMROperations;
import com.beltabex.retrofit.RetrofitLanguageApiClient;
import com.beltabex.utils.ImpsSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankListRecycler extends RecyclerView.Adapter<BankListRecycler.ViewHolder> {
    RelativeLayout relativeLayout;
    RecyclerView sublist;
    RelativeLayout subnav_menu;

    private ArrayList<Ifsc> items = new ArrayList<>();
    private TextView pos;
    Activity activity;
    private String count;
    private Animation slide_in;
    private Animation slide_out;
    private View view;
    private ImageView imageView;

    private HashMap<String, String> hashMap;




    /**
     * Keeps the given list by reference. The list must be non-null, since its size is logged here.
     */
    public BankListRecycler(Activity activity, ArrayList<Ifsc> items) {
        this.items = items;
        Log.d(VolleyLog.TAG, "BankListRecycler: " + items.size());
        this.activity = activity;

    }

    @Override
    public BankListRecycler.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without attaching, because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bank_list_items, parent, false);
        return new BankListRecycler.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BankListRecycler.ViewHolder holder, final int position) {
        ImpsSession impsSession = new ImpsSession(activity);
        hashMap = impsSession.getUserDetails();
        // The session must hold "lang_code", or equals throws on null.
        final String language = hashMap.get("lang_code");
        if (language.equals("en")) {
            holder.textbank.setText(items.get(position).getBankname());
        } else {
            // The stored name shows until its translation arrives.
            holder.textbank.setText(items.get(position).getBankname());
            Map<String, String> mapdata = new HashMap<>();
            mapdata.put("key", Constants.key);
            mapdata.put("text", items.get(position).getBankname());
            // The pair is English to the session language, such as "en-hi" for a code of "hi".
            mapdata.put("lang", "en" + "-" + hashMap.get("lang_code"));
            mapdata.put("format", "plain");
            // The request carries the API key, the text, the language pair and plain format, and
            // is sent with DMROperations.contentype.
            Call<LanguageBean> languageBeanCall = RetrofitLanguageApiClient.getApiService().translateText(DMROperations.contentype, mapdata);
            languageBeanCall.enqueue(new Callback<LanguageBean>() {
                @Override
                public void onResponse(Call<LanguageBean> call, Response<LanguageBean> response) {
                    // A reply that comes after the holder was bound to another row is dropped.
                    if (holder.getAdapterPosition() != position) {
                        return;
                    }
                    // On a 200 response the first translated string is shown. Other codes fall
                    // back to the stored name, and onFailure leaves the stored name shown.
                    if (response.code() == 200) {
                        holder.textbank.setText(response.body().getText().get(0));
                    } else {
                        holder.textbank.setText(items.get(position).getBankname());
                    }

                }

                @Override
                public void onFailure(Call<LanguageBean> call, Throwable t) {

                }
            });
        }


        // The click picks the bank by the position captured at this bind.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Ifsc ifsc = items.get(position);
                DMROperations dmrOperations = new DMROperations(activity);
                dmrOperations.getPaymentdetails(ifsc);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public TextView textbank;
        public ImageView imagesp;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            textbank = (TextView) view.findViewById(R.id.textbank);
            imagesp = (ImageView) view.findViewById(R.id.imagesp);

        }
    }

    @Override
    public int getItemCount() {
        // Gives the list size, which is zero for an empty list.
        return items.size() > 0 ? items.size() : 0;
    }


}
