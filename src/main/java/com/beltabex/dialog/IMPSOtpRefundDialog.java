/*
 * Shows a dialog that collects an OTP and requests an IMPS refund for the bank transaction and
 * receipt IDs given to the constructor. onCreate sets the layout, looks up the views and attaches
 * two click handlers. The resend link only writes a debug log line. The confirm button passes the
 * entered text and both IDs to DMROperations.sendIMPSRefund, which also receives this dialog.
 */
package com.beltabex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyLog;
import com.beltabex.R;
import com.beltabex.retrofit.DMROperations;
import com.beltabex.utils.ImpsSession;

public class IMPSOtpRefundDialog extends Dialog{

    private TextView confirmButton;
    private Activity activity;
    private EditText mPinFirstDigitEditText;
    private TextView ld_top_title;
    private TextView ld_message;
    private ImageView imageView;
    private TextView errorMessage;
    private String banktransactionId;
    private String recieptId;
    String mobile;
    private ImpsSession sessionManager;
    private TextView resndotp;
    private EditText inputField;

    public IMPSOtpRefundDialog(Activity a, String banktransactionId, String recieptId) {
        super(a);
        activity = a;
        this.banktransactionId = banktransactionId;
        this.recieptId = recieptId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager= new ImpsSession(activity.getApplicationContext());

            setContentView(R.layout.imps_otp_refund_layout);
        // Exceptions from these lookups are printed and swallowed. The lines after the block
        // assume resndotp and mPinFirstDigitEditText were found.
        try {
            ld_top_title = (TextView) findViewById(R.id.ld_top_title);
            imageView = (ImageView) findViewById(R.id.ld_icon);
            imageView.setImageResource(R.mipmap.otp);
            ld_message = (TextView) findViewById(R.id.ld_message);
            resndotp = (TextView) findViewById(R.id.resendOtp);
            mPinFirstDigitEditText = (EditText) findViewById(R.id.pin_first_edittext);
        }catch (Exception e){
            e.printStackTrace();
        }
        resndotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logs the mobile field under Volley's log tag; no request is made here.
                Log.d(VolleyLog.TAG, "onClick: "+mobile);
            }
        });
        errorMessage = (TextView) findViewById(R.id.ld_error_message);
        confirmButton = (TextView) findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String data = mPinFirstDigitEditText.getText().toString();
                // Any non-empty text is accepted, with no length or digit check. Empty input shows
                // a toast and sends nothing.
                if(!TextUtils.isEmpty(data)){
                    // A new DMROperations is created on each click, so each tap on confirm issues
                    // its own refund request.
                    DMROperations dmrOperations = new DMROperations(activity, IMPSOtpRefundDialog.this);
                    dmrOperations.sendIMPSRefund(banktransactionId, recieptId, data);
                }else{
                    Toast.makeText(activity, "Enter proper Otp", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


}
