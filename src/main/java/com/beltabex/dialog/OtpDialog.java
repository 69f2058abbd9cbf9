/*
 * Dismisses itself and then sends a non-empty OTP, with the stored mobile, to
 * DMROperations.verifyRemitter. The resend link asks reSendOtp for the same mobile and leaves the
 * dialog open. Both buttons share the one DMROperations built in onCreate around the loader,
 * layout and button the constructor received.
 */
package com.beltabex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.beltabex.R;
import com.beltabex.retrofit.DMROperations;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Collects the OTP that verifies the remitter of this mobile. The views it is given are handed on
 * to DMROperations, whose follow-up lookup updates them.
 */
public class OtpDialog extends Dialog {

    /**
     * Kept from the constructor only to build the DMROperations in onCreate, so these views must
     * still be attached when the dialog is shown.
     */
    private Activity activity;
    private String mobile;
    private TextInputLayout textInputLayout;
    private Button button;
    private AVLoadingIndicatorView avLoadingIndicatorView;

    public OtpDialog(Activity activity, String mobile, TextInputLayout textInputLayout, Button button, AVLoadingIndicatorView avLoadingIndicatorView) {
        super(activity);
        this.activity = activity;
        this.mobile = mobile;
        this.textInputLayout = textInputLayout;
        this.button = button;
        this.avLoadingIndicatorView = avLoadingIndicatorView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imps_otp_refund_layout);
        ((ImageView) findViewById(R.id.ld_icon)).setImageResource(R.mipmap.otp);
        final EditText otpEditText = findViewById(R.id.pin_first_edittext);
        // One instance serves both buttons, and a new one is made whenever onCreate runs.
        final DMROperations dmrOperations = new DMROperations(activity, avLoadingIndicatorView, textInputLayout, button);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String otp = otpEditText.getText().toString();
                // TextUtils.isEmpty treats null and "" alike. Whitespace such as " " is not empty,
                // so it passes and is sent.
                if (!TextUtils.isEmpty(otp)) {
                    // The dialog closes before the request, so it can't be tapped again while
                    // verification is still running.
                    dismiss();
                    dmrOperations.verifyRemitter(otp, mobile);
                } else {
                    Toast.makeText(activity, "Enter proper Otp", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.resendOtp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open and the typed OTP is kept, so the user can type over it
                // once the new code arrives.
                dmrOperations.reSendOtp(mobile);
            }
        });
    }
}
