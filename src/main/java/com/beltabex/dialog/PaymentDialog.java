/*
 * Shows a payment confirmation dialog for one beneficiary and checks the length of a PIN typed by
 * the user. The constructor stores the amount, remark, response object and BeneficiaryDetail.
 * onCreate binds views with ButterKnife, loads the session user details, copies the beneficiary
 * fields into strings, writes the summary sentence and attaches click handlers. Pressing submit
 * with at least eight characters shows the loader, stores the text in ipin and reads the session
 * user details again.
 */
package com.beltabex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.beltabex.R;
import com.beltabex.bean.BeneficiaryDetail;
import com.beltabex.bean.ResponceOutput;
import com.beltabex.retrofit.APIService;
import com.beltabex.retrofit.RetrofitClient;
import com.beltabex.utils.ImpsSession;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.List;

public class PaymentDialog extends Dialog {
    @BindView(R.id.avloader)
    AVLoadingIndicatorView avLoadingIndicatorView;
    /**
     * Order matters here. Index 0 is the summary text, 1 the reset-pin link, 2 the message line
     * and 3 the submit button, as onCreate and submitPayment use them.
     */
    @BindViews({R.id.ben_info, R.id.resetpin, R.id.pinmessge, R.id.submit})
    List<TextView> textViews;

    @BindView(R.id.pineditext)
    EditText pineditext;
    private String ipin;
    private TextView resetipin;
    private APIService apiService;
    private String accname;
    private StringBuilder stringBuilder;
    Activity activity;
    private String remark;
    private String amount;
    private ResponceOutput responceOutput;
    BeneficiaryDetail benificiary;
    private String ben_mob;
    private String ben_acc_name;
    private String ben_name;
    private String ben_ifsc;
    private String ben_acc_no;
    private String ben_bank_name;
    private int ben_id;
    private ImpsSession sessionManager;
    private HashMap<String, String> hashMap;
    private ProgressDialog progressDialog;
    private ProgressDialog progressDialog2;
    private String mes;
    private String con_id;
    private String narration;

    public PaymentDialog(Activity a, String narr, String amt, ResponceOutput output, BeneficiaryDetail beneficiaryDetail) {
        super(a);
        activity = a;
        remark = narr;
        amount = amt;
        responceOutput = output;
        benificiary = beneficiaryDetail;
    }
    /**
     * Does nothing for null. Otherwise it asks the input method service to hide the keyboard tied
     * to that field's window.
     */
    public void hideSoftKeyboard(EditText editText){
        if(editText!=null){
            InputMethodManager imm=(InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(),0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment_confirm_page);

        // Must follow setContentView, because binding looks the annotated views up in the dialog's
        // content.
        ButterKnife.bind(this);
        apiService = RetrofitClient.getApiService();

        sessionManager = new ImpsSession(activity.getApplicationContext());
        hashMap = sessionManager.getUserDetails();
        stringBuilder = new StringBuilder();
        pineditext.requestFocus();

        ben_id = benificiary.getBeneficiaryID();
        ben_bank_name = benificiary.getBankName();
        ben_acc_no = benificiary.getAccountNumber();
        ben_ifsc = benificiary.getIfscCode();
        ben_name = benificiary.getBeneficiaryName();
        ben_mob = benificiary.getContactNumber();
        ben_acc_name = benificiary.getAcountName();

        // The amount string goes in as given. For amount "500" the text begins "500 Will be Payed
        // to ...", followed by the account name, account number, bank and IFSC.
        textViews.get(0).setText(String.format("%s Will be Payed to the Beneficiary Account %s with Account no %s of Bank %s with ifsc code %s", amount, ben_acc_name, ben_acc_no, ben_bank_name, ben_ifsc));
        // The reset link only shows a "clicked" toast.
        textViews.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(activity, "clicked", Toast.LENGTH_SHORT).show();
            }
        });
        submitPayment(textViews.get(3));
    }

    /**
     * Attaches the submit handler to the given view. onCreate calls it once, with
     * textViews.get(3).
     */
    private void submitPayment(TextView textview) {
        textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the length is checked. "1234567" (7 characters) shows the error text, while
                // any 8 or more characters, digits or not, go on.
                if (pineditext.getText().toString().length() < 8) {
                    textViews.get(2).setText("Error! Need to enter pin of 8 digits");
                } else {
                    avLoadingIndicatorView.setVisibility(View.VISIBLE);
                    ipin = pineditext.getText().toString();
                    ImpsSession sessionManager = new ImpsSession(activity);
                    sessionManager.getUserDetails();
                }
            }
        });


    }
}
