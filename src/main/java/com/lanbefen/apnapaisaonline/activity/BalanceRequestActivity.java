/*
 * Screen where a logged-in user enters bank transfer details to ask for a wallet top-up. onCreate
 * binds the views, loads the stored user id and password from ImpsSession, and fills the
 * payment-mode spinner. The button handler checks the nine text fields in order; once all are
 * non-empty, it wraps them with the credentials into a RequestApi. sendBalanceReq posts this
 * through the shared APIService and toggles the progress view around the call. On a status of "1"
 * it returns to MainActivity and closes this screen, and it reads the index-based view lists in
 * the order of the ID lists in the binding annotations.
 */
package com.lanbefen.apnapaisaonline.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lanbefen.apnapaisaonline.R;
import com.beltabex.bean.Authentication;
import com.lanbefen.apnapaisaonline.model.BalanceRequest;
import com.beltabex.bean.RequestApi;
import com.beltabex.bean.RequestInput;
import com.beltabex.retrofit.APIService;
import com.beltabex.retrofit.DMROperations;
import com.beltabex.retrofit.RetrofitClient;
import com.beltabex.utils.ImpsSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BalanceRequestActivity extends AppCompatActivity {

    /**
     * Taken from RetrofitClient in onCreate and used only by sendBalanceReq.
     */
    private APIService apiService;
    /**
     * The click handler fills these from the text fields one at a time; paymode comes from the
     * spinner instead.
     */
    private String username, trpass, bankname, branchname, accname, accno, ifsccode, transid, amount, remark, paydate, paymode;
    /**
     * hm holds the session details; the "userid" and "pass" keys supply the Authentication sent
     * with the request.
     */
    private HashMap<String, String> hm, hashMap;
    private ProgressDialog progressDialog;

    @BindView(R.id.report_progress)
    ProgressBar report_progress;
    @BindView(R.id.textmsg)
    TextView textView;
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindView(R.id.btnreqbal)
    Button btnreqbal;
    @BindView(R.id.scrollreq)
    ScrollView scrollreq;
    /**
     * Order matters: the click handler reads index 0 as bank name through index 8 as payment date,
     * following this ID list.
     */
    @BindViews({R.id.editbankname, R.id.editbranchname, R.id.editaccname, R.id.editaccno, R.id.editifsc, R.id.edittransacid, R.id.editamount, R.id.editremarks, R.id.editpaymentdate})
    List<TextInputEditText> textInputEditTexts;
    /**
     * onCreate configures only index 1, the payment-mode spinner.
     */
    @BindViews({R.id.banknamespinner, R.id.spinnerpaymode})
    List<MaterialSpinner> materialSpinners;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(). It walks the whole request layout to detach drawable
        // callbacks and empty the view groups, dropping the links between drawables and the views
        // that host them.
        View rootreq = findViewById(R.id.layoutrequest);
        unbindDrawables(rootreq);
        // Only requests a garbage collection; the runtime may ignore it.
        System.gc();
    }

    /**
     * Recursive: it clears the background drawable's callback first, then visits every child
     * before emptying the parent.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        // AdapterView is excluded because its removeAllViews throws UnsupportedOperationException.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_request);
        // Must follow setContentView, because binding looks up each annotated view by ID in the
        // inflated layout and throws if one is missing.
        ButterKnife.bind(this);
        // Get the APIService instance that will be used to make the network calls.
        apiService = RetrofitClient.getApiService();
        setupToolbar(getString(R.string.balance_request));
        textView.setText(getString(R.string.provide_details_balreq));
        // Selection is what lets a TextView with marquee ellipsizing scroll its text.
        textView.setSelected(true);
        ImpsSession sessionManager = new ImpsSession(getApplicationContext());
        hm = sessionManager.getUserDetails();

        // These payment modes are offered, and the chosen string is sent unchanged in the request.
        final List<String> categories = new ArrayList<>();
        categories.add("RTGS");
        categories.add("NEFT");
        categories.add("CHEQUE");
        categories.add("CASH");
        categories.add("IMPS");
        materialSpinners.get(1).setItems(categories);
        // paymode holds the item the spinner shows until the user picks another.
        paymode = materialSpinners.get(1).getText().toString();

        // Updates paymode on every pick and echoes the choice in a short Snackbar.
        materialSpinners.get(1).setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {

            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                paymode = item;
                Snackbar.make(view, item, Snackbar.LENGTH_SHORT).show();
            }
        });

        // The checks form a nested chain. The first empty field, in the order bank name, branch,
        // account name, account number, IFSC, transaction id, amount, remarks, payment date, gets
        // an error, and later fields are not read. Only emptiness is checked, so any text, even
        // spaces, passes. Example: bank filled and branch empty sets the branch error and sends
        // nothing.
        btnreqbal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bankname = textInputEditTexts.get(0).getText().toString();
                if (bankname.length() > 0) {
                    branchname = textInputEditTexts.get(1).getText().toString();
                    if (branchname.length() > 0) {
                        accname = textInputEditTexts.get(2).getText().toString();
                        if (accname.length() > 0) {
                            accno = textInputEditTexts.get(3).getText().toString();
                            if (accno.length() > 0) {
                                ifsccode = textInputEditTexts.get(4).getText().toString();
                                if (ifsccode.length() > 0) {
                                    transid = textInputEditTexts.get(5).getText().toString();
                                    if (!transid.isEmpty()) {
                                        amount = textInputEditTexts.get(6).getText().toString();
                                        if (!amount.isEmpty()) {
                                            remark = textInputEditTexts.get(7).getText().toString();
                                            if (!remark.isEmpty()) {
                                                paydate = textInputEditTexts.get(8).getText().toString();
                                                if (!paydate.isEmpty()) {
                                                    // Hides the form before the call; sendBalanceReq
                                                    // calls showProgress(true) again and repeats the
                                                    // same transition.
                                                    showProgress(true);
                                                    // The BalanceRequest arguments follow a different
                                                    // order from the form: account name, account number,
                                                    // amount, bank, branch, IFSC, date, mode, remark,
                                                    // transaction id, then the fixed "2".
                                                    RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(hm.get("userid"), hm.get("pass")),
                                                            new BalanceRequest(accname, accno, amount, bankname, branchname, ifsccode, paydate, paymode, remark, transid, "2")));
                                                    sendBalanceReq(requestApi);

                                                } else {
                                                    textInputEditTexts.get(8).setError("Enter valid Payment date");
                                                }
                                            } else {
                                                textInputEditTexts.get(7).setError("Enter valid Remarks");

                                            }
                                        } else {
                                            textInputEditTexts.get(6).setError("Enter valid Amount");
                                        }
                                    } else {
                                        textInputEditTexts.get(5).setError("Enter valid Transaction Id");
                                    }
                                } else {
                                    textInputEditTexts.get(4).setError("Enter valid Bank IFSC");
                                }
                            } else {
                                textInputEditTexts.get(3).setError("Enter valid Bank Account Number");
                            }
                        } else {
                            textInputEditTexts.get(2).setError("Enter valid Bank Account Name");
                        }
                    } else {
                        textInputEditTexts.get(1).setError("Enter valid Bank Branch Name");
                    }
                } else {
                    textInputEditTexts.get(0).setError("Enter valid Bank Name");
                }
            }
        });
    }

    /**
     * Shows the progress UI and hides the request form.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // Both views fade over the platform's short animation duration.
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            // Visibility is set before the fade starts, and each end listener re-applies the same
            // value once the fade finishes.
            scrollreq.setVisibility(show ? View.GONE : View.VISIBLE);
            scrollreq.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    scrollreq.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });

            report_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            report_progress.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    report_progress.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            report_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            scrollreq.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    public void getBankdetail(String name) {
    }

    /**
     * Posts the request asynchronously; on Android, Retrofit delivers these callbacks on the main
     * thread, so they can update views directly.
     */
    public void sendBalanceReq(RequestApi input) {
        showProgress(true);
        // Call the method made in the Interface and enqueue the Call.
        Call<BalanceRequest> balanceRequestCall = apiService.requestBalance(DMROperations.contentype, input);
        balanceRequestCall.enqueue(new retrofit2.Callback<BalanceRequest>() {
            @Override
            public void onResponse(Call<BalanceRequest> call, Response<BalanceRequest> response) {
                showProgress(false);
                // Only HTTP 200 counts as success; any other code, including other 2xx codes, goes
                // to the else branch.
                if (response.code() == 200) {
                    String status = response.body().getStatus();
                    String msg = response.body().getMessage();
                    // The server message is shown whatever the status; only a status of "1",
                    // compared case-insensitively, leaves the screen.
                    Toast.makeText(BalanceRequestActivity.this, msg, Toast.LENGTH_SHORT).show();
                    if (status.equalsIgnoreCase("1")) {
                        Intent intent = new Intent(BalanceRequestActivity.this, MainActivity.class);
                        // CLEAR_TOP brings an existing MainActivity forward and removes the
                        // activities above it; finish() then also closes this one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        finish();
                    }

                } else {
                    // The alert shows the toString() text of the error body object.
                    String err = response.errorBody().toString();
                    LoginActivity.showCustomAlert(err, getApplicationContext(), getLayoutInflater());
                }
            }

            @Override
            public void onFailure(Call<BalanceRequest> call, Throwable t) {
                showProgress(false);
                // Network failures and conversion errors land here; the form is shown again so the
                // user can retry.
                LoginActivity.showCustomAlert("Please Try After Some Time", getApplicationContext(), getLayoutInflater());
            }
        });
    }

    /**
     * Sets the title and a back arrow whose tap just finishes the activity, without the slide
     * transition used after a successful request.
     */
    protected void setupToolbar(String title) {
        toolbar.setTitle(title);
        // this makes the back arrow appear next to the app's title
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
