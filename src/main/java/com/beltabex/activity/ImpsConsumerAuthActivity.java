/*
 * Runs the remitter lookup screen. The check button sends the typed mobile to
 * DMROperations.checkRemitter. The register button sends the typed name, with the mobile as it
 * reads at that moment, to addRemitter. Each click builds a new DMROperations around the same
 * loader, name layout and register button, so whatever the lookup does to those views is what the
 * register step then uses. onActivityResult reads the receipt only from the result intent's extras
 * and the beneficiary parcel.
 */
package com.beltabex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.beltabex.R;
import com.beltabex.bean.Map2;
import com.beltabex.bean.MyArrayList;
import com.beltabex.retrofit.DMROperations;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Money transfer entry: looks the remitter up by mobile, registers an unknown one, and shows the
 * receipt of a transfer that ImpsTransferBalance returns with result code 1.
 */
public class ImpsConsumerAuthActivity extends AppCompatActivity {

    /**
     * Found once in onCreate. layoutname, btnremitterregister and authloader are handed to every
     * DMROperations this screen creates.
     */
    private TextInputEditText editmobile, editname;
    private TextInputLayout layoutname;
    private Button btnremitterregister;
    private AVLoadingIndicatorView authloader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imps_consumer_auth);
        editmobile = findViewById(R.id.editmobile);
        editname = findViewById(R.id.editname);
        layoutname = findViewById(R.id.layoutname);
        btnremitterregister = findViewById(R.id.btnremitterregister);
        authloader = findViewById(R.id.authloader);

        findViewById(R.id.btncheck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = editmobile.getText().toString();
                // An empty mobile only marks the field and sends nothing. Any non-empty text, of
                // any length, is sent as typed.
                if (mobile.isEmpty()) {
                    editmobile.setError("Enter valid Mobile Number");
                } else {
                    // This class only ever shows the loader and never hides it, so hiding it is
                    // left to the DMROperations that receives it.
                    authloader.setVisibility(View.VISIBLE);
                    new DMROperations(ImpsConsumerAuthActivity.this, authloader, layoutname, btnremitterregister).checkRemitter(mobile);
                }
            }
        });
        btnremitterregister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = editname.getText().toString();
                if (name.isEmpty()) {
                    editname.setError("Enter valid Name");
                } else {
                    // The mobile is read again at click time, so editing the field after the check
                    // changes which number gets registered.
                    new DMROperations(ImpsConsumerAuthActivity.this, authloader, layoutname, btnremitterregister)
                            .addRemitter(name, editmobile.getText().toString());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal 1. RESULT_OK is -1 and RESULT_CANCELED is 0, so a result set with
        // either is ignored here.
        if (requestCode == 1 && resultCode == 1) {
            MyArrayList beneficiary = data.getParcelableExtra("parcelbeneficiary");
            Map2 map = beneficiary.getMap();
            // The balance falls back to 0 when "parcelbalance" is missing, and %s prints the
            // double as it is, so 1500 shows as "1500.0".
            new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("Money Transferred")
                    .setContentText(String.format("Amount : %s\nBeneficiary : %s\nAccount Number : %s\nTransaction Id : %s\nBank Reference : %s\nBalance : %s",
                            data.getStringExtra("amount"), map.getRecipientName(), map.getAccount(),
                            data.getStringExtra("parceltid"), data.getStringExtra("parcelbanrefnum"),
                            data.getDoubleExtra("parcelbalance", 0)))
                    .show();
        }
    }
}
