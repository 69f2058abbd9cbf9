/*
 * Lists saved beneficiaries inside a bottom sheet. Each row shows an account number, a name and a
 * round avatar with initials. Names are translated as in the bank list when the session language
 * is not English. Picking a row writes its index into srnoben and the name and account into the
 * first two given edit texts, then dismisses the sheet. The caller must therefore pass at least
 * two edit texts and a dialog.
 */
package com.beltabex.adapter;

import android.app.Activity;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.beltabex.R;
import com.beltabex.bean.Constants;
import com.beltabex.bean.LanguageBean;
import com.beltabex.bean.MyArrayList;
import com.beltabex.retrofit.DMROperations;
import com.beltabex.retrofit.RetrofitLanguageApiClient;
import com.beltabex.utils.ImpsSession;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BeneficiaryListRecycler extends RecyclerView.Adapter<BeneficiaryListRecycler.ViewHolder> {


    Activity activity;
    /**
     * Each entry's getMap() supplies the recipient name and account shown in its row.
     */
    private ArrayList<MyArrayList> items = new ArrayList<>();
    private TextView count;
    private ImageView imageView;
    BottomSheetDialogFragment dialog;
    private List<MaterialEditText> materialEditTexts;
    private TextView srnoben;
    private HashMap<String, String> hashMap;


    /**
     * Holds the row's avatar, name, account number and verify image, looked up once when the row
     * is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private ImageView header;
        private TextView ben_name;
        private TextView ben_verify;
        private TextView ben_accno;
        private ImageView verifyben;

        private ViewHolder(View view) {
            super(view);
            mView = view;
            header = (ImageView) view.findViewById(R.id.header);
            ben_name = (TextView) view.findViewById(R.id.ben_name);
            ben_accno = (TextView) view.findViewById(R.id.ben_accno);
            verifyben = (ImageView) view.findViewById(R.id.verifyben);
        }


    }

    /**
     * Shared by all rows. Each bind overwrites it before building that row's avatar.
     */
    private String initial;


    /**
     * Keeps the list and the views by reference, because the click handler writes into srnoben,
     * the edit texts and the dialog later.
     */
    public BeneficiaryListRecycler(Activity activities, ArrayList<MyArrayList> arrayLists, TextView count, BottomSheetDialogFragment dilog, List<MaterialEditText> materialEditTexts, TextView srnoben) {
        this.activity = activities;
        this.dialog = dilog;
        this.count = count;
        this.materialEditTexts = materialEditTexts;
        this.srnoben = srnoben;
        this.items = arrayLists;

    }

    @Override
    public BeneficiaryListRecycler.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.beneficiary_each_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BeneficiaryListRecycler.ViewHolder holder,
                                 final int position) {
        // The session is read again on every bind, so a language change shows on the next bind.
        ImpsSession impsSession = new ImpsSession(activity);
        hashMap = impsSession.getUserDetails();
        holder.ben_accno.setText(items.get(position).getMap().getAccount());
        final String language = hashMap.get("lang_code");
        if (language.equals("en")) {
            holder.ben_name.setText(items.get(position).getMap().getRecipientName());
        } else {
            // The stored name shows until its translation arrives, and stays if none does.
            holder.ben_name.setText(items.get(position).getMap().getRecipientName());
            Map<String, String> mapdata = new HashMap<>();
            mapdata.put("key", Constants.key);
            mapdata.put("text", items.get(position).getMap().getRecipientName());
            // The pair is English to the session language, as in the bank list.
            mapdata.put("lang", "en" + "-" + hashMap.get("lang_code"));
            mapdata.put("format", "plain");
            Call<LanguageBean> languageBeanCall = RetrofitLanguageApiClient.getApiService().translateText(DMROperations.contentype, mapdata);
            languageBeanCall.enqueue(new Callback<LanguageBean>() {
                @Override
                public void onResponse(Call<LanguageBean> call, Response<LanguageBean> response) {
                    // A reply that comes after the holder was bound to another row is dropped.
                    if (holder.getAdapterPosition() != position) {
                        return;
                    }
                    if (response.code() == 200) {
                        holder.ben_name.setText(response.body().getText().get(0));
                    } else {
                        holder.ben_name.setText(items.get(position).getMap().getRecipientName());
                    }

                }

                @Override
                public void onFailure(Call<LanguageBean> call, Throwable t) {

                }
            });
        }


        // Initials come from the stored name, which ben_name holds at this point. A translated
        // name arrives asynchronously and does not update the avatar. The name must be non-empty,
        // or charAt(0) throws.
        Character f = holder.ben_name.getText().toString().charAt(0);
        // Splitting on whitespace decides the initials. One word gives its first letter, and two
        // or more words give the first letters of the first two words, so a three-word name still
        // yields two letters.
        String[] st = holder.ben_name.getText().toString().split("\\s+");
        if (st.length == 1) {
            initial = new String(new char[]{f});
        } else {
            Character l = st[1].charAt(0);
            initial = new String(new char[]{f, l});
        }
        // A new round drawable in the deeppurle colour is built on every bind.
        TextDrawable drawable1 = TextDrawable.builder().buildRound(initial, activity.getResources().getColor(R.color.deeppurle));
        holder.header.setImageDrawable(drawable1);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the zero-based index, so picking the third row gives "2".
                srnoben.setText(String.format("%d", position));
                // Index 0 gets the name and index 1 the account, both as stored and untranslated.
                materialEditTexts.get(0).setText(items.get(position).getMap().getRecipientName());
                materialEditTexts.get(1).setText(items.get(position).getMap().getAccount());
                dialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
