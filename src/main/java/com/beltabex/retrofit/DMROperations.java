/*
 * Wraps the money-transfer web service calls for remitters, beneficiaries, transfers, reports and
 * refunds, and turns each reply into toasts, dialogs, fragment swaps or activity launches. Every
 * public operation follows the same path: it builds a RequestApi from an Authentication plus one
 * request bean, sends it asynchronously through the shared Retrofit APIService, and handles the
 * reply in a callback. Each constructor fills a different subset of view fields, and each
 * operation uses only the views it needs, so an instance must come from the constructor that
 * matches the operations it will run. Several calls lead on to others. checkRemitter may open an
 * OTP dialog or fetch the bank list before starting the transfer screen. verifyRemitter runs
 * checkRemitter again, and checkDMRStatus can lead to sendRefundOTP.
 */
package com.beltabex.retrofit;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.VolleyLog;
import com.dd.processbutton.iml.ActionProcessButton;
import com.beltabex.R;
import com.beltabex.activity.ImpsConsumerAuthActivity;
import com.beltabex.activity.ImpsTransferBalance;
import com.beltabex.adapter.DMRReportRecycler;
import com.beltabex.bean.Authentication;
import com.beltabex.bean.BeneficiaryAdd;
import com.beltabex.bean.Fetchbank;
import com.beltabex.bean.IMPSRefund;
import com.beltabex.bean.IMPSRefundOTP;
import com.beltabex.bean.IMPSStatus;
import com.beltabex.bean.Ifsc;
import com.beltabex.bean.ImpsReport;
import com.beltabex.bean.Map2;
import com.beltabex.bean.MoneyTransfer;
import com.beltabex.bean.MyArrayList;
import com.beltabex.bean.RecipientVerification;
import com.beltabex.bean.RemitterRegistration;
import com.beltabex.bean.RemitterVerification;
import com.beltabex.bean.RequestApi;
import com.beltabex.bean.RequestInput;
import com.beltabex.bean.ResendOTP;
import com.beltabex.bean.ResponceOutput;
import com.beltabex.bean.remitter;
import com.beltabex.dialog.IMPSOtpRefundDialog;
import com.beltabex.dialog.OtpDialog;
import com.beltabex.fragment.DMRBenificiaryRegister;
import com.beltabex.fragment.Paymentdetails;
import com.beltabex.utils.Converter;
import com.beltabex.utils.ImpsSession;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views held here are only touched inside Retrofit callbacks, which on Android run on the main
 * thread, so the UI updates in onResponse and onFailure need no extra thread hand-off.
 */
public class DMROperations {
    /**
     * Passed as the first argument of every apiService call in this class, so all requests here go
     * out with the same JSON content type.
     */
    public static String contentype = "application/json";
    /**
     * Taken from RetrofitClient in every constructor, so each instance sends its calls through the
     * client that factory returns.
     */
    private APIService apiService;
    private Activity activity;
    private RecyclerView recyclerView;
    private DMRReportRecycler mAdapter;
    private ProgressBar progressBar;
    private Dialog impsOtpRefundDialog;
    /**
     * Stores a dialog but builds no views; operations that read the view fields will find them
     * null when this constructor is used.
     */
    public DMROperations(Activity activity, Dialog impsOtpRefundDialog) {
        apiService = RetrofitClient.getApiService();
        this.activity = activity;
        this.impsOtpRefundDialog = impsOtpRefundDialog;
    }
    private TextInputLayout textInputLayout;
    private Button button;
    private RelativeLayout layoutdmrreport;
    private ActionProcessButton actionProcessButton;
    private MaterialEditText materialEditText;
    private AVLoadingIndicatorView avLoadingIndicatorView;

    /**
     * Sets only the activity, which is enough for operations that use no stored views. These
     * include resendable OTP, remitter verification up to its follow-up call, payment details,
     * refunds and status checks.
     */
    public DMROperations(Activity activity) {
        apiService = RetrofitClient.getApiService();
        this.activity = activity;
    }

    /**
     * Supplies the input layout and button that checkRemitter makes visible when the remitter is
     * found (status "1").
     */
    public DMROperations(Activity activity, TextInputLayout textInputLayout, Button button) {
        apiService = RetrofitClient.getApiService();
        this.activity = activity;
        this.textInputLayout = textInputLayout;
        this.button = button;
    }

    /**
     * Keeps only a progress bar; getDmrRemport also needs the recycler and report layout, so use
     * the four-argument form for reports.
     */
    public DMROperations(Activity activity, ProgressBar otpreport_progress) {
        apiService = RetrofitClient.getApiService();
        this.activity = activity;
        this.progressBar = otpreport_progress;
    }

    /**
     * Required for getDmrRemport, whose callbacks hide progressBar, show layoutdmrreport and
     * attach an adapter to recyclerView without null checks.
     */
    public DMROperations(Activity activity, ProgressBar progressBar, RecyclerView recyclerView, RelativeLayout layoutdmrreport) {
        apiService = RetrofitClient.getApiService();
        this.activity = activity;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.layoutdmrreport = layoutdmrreport;
    }

    /**
     * Required for verifyBeneficiary, which writes the verified recipient name into
     * materialEditText and enables actionProcessButton on success.
     */
    public DMROperations(Activity activity, MaterialEditText materialEditText, ActionProcessButton actionProcessButton) {
        apiService = RetrofitClient.getApiService();
        this.materialEditText = materialEditText;
        this.activity = activity;
        this.actionProcessButton = actionProcessButton;
    }

    /**
     * Used where only the loading indicator must be hidden after a reply, as in payDmrPayment and
     * addBeneficiary. addBeneficiary hides it without a null check.
     */
    public DMROperations(Activity activity, AVLoadingIndicatorView avLoadingIndicatorView) {
        this.apiService = RetrofitClient.getApiService();
        this.activity = activity;
        this.avLoadingIndicatorView = avLoadingIndicatorView;

    }


    /**
     * Supplies everything checkRemitter needs for every status branch: the indicator for status
     * "2" and the layout and button for status "1". verifyRemitter passes these same four values
     * into a fresh instance.
     */
    public DMROperations(Activity activity, AVLoadingIndicatorView avLoadingIndicatorView, TextInputLayout textInputLayout, Button button) {
        apiService = RetrofitClient.getApiService();
        this.activity = activity;
        this.avLoadingIndicatorView = avLoadingIndicatorView;
        this.textInputLayout = textInputLayout;
        this.button = button;
    }


    /**
     * Shows a non-cancelable progress dialog and hands it back, because the user cannot dismiss
     * it. Each caller dismisses it in both its onResponse and onFailure callbacks.
     */
    public SweetAlertDialog showSweetAlert() {
        final SweetAlertDialog pDialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Loading");
        pDialog.setCancelable(false);
        pDialog.show();
        return pDialog;
    }



    /**
     * Asks the service to send the OTP again to the given mobile, using the session userid and
     * pass, and reports the reply message in a toast.
     */
    public void reSendOtp(String mobile) {
        Log.d(VolleyLog.TAG, "reSendOtp: " + mobile);
        // Hides the inline indicator first so only the modal ProgressDialog shows while the
        // request runs; the field may be null depending on the constructor.
        if (avLoadingIndicatorView != null) {
            avLoadingIndicatorView.setVisibility(View.GONE);
        }

        // Made non-cancelable and dismissed first in both callbacks, so the screen stays blocked
        // until the call ends either way.
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading..");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Credentials come from the stored IMPS session map under the keys "userid" and "pass"; a
        // missing key yields null inside Authentication.
        ImpsSession impsSession = new ImpsSession(activity);
        final HashMap<String, String> hashMap = impsSession.getUserDetails();

        RequestApi requestApi = new RequestApi(
                new RequestInput(
                        new Authentication(hashMap.get("userid"), hashMap.get("pass")),
                        new ResendOTP(mobile)));

        Call<ResponceOutput> responceOutputCall = apiService.resendOTP(contentype, requestApi);
        responceOutputCall.enqueue(new Callback<ResponceOutput>() {
            @Override
            public void onResponse(@NonNull Call<ResponceOutput> call, @NonNull Response<ResponceOutput> response) {

                progressDialog.dismiss();
                // Only HTTP 200 counts as a reply; any other code, including other 2xx codes such
                // as 201, falls to the generic retry toast.
                if (response.code() == 200) {
                    ResponceOutput responceOutput = response.body();

                    Log.d(VolleyLog.TAG, "onViewCreated: " + Converter.toJson(responceOutput));

                    Toast.makeText(activity, responceOutput.getMessage(), Toast.LENGTH_SHORT).show();


                } else {
                    Toast.makeText(activity, "Please Try After Some Time", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<ResponceOutput> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(activity, "Please Try After Some Time", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Submits the OTP for a remitter's mobile. On HTTP 200 it opens ImpsConsumerAuthActivity with
     * the session map and request code 1, then re-checks the remitter so this screen updates to
     * the new remitter state.
     */
    public void verifyRemitter(String otp, String mobile) {

        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading..");
        progressDialog.setCancelable(false);
        progressDialog.show();

        ImpsSession impsSession = new ImpsSession(activity);
        final HashMap<String, String> hashMap = impsSession.getUserDetails();

        RequestApi requestApi = new RequestApi(
                new RequestInput(
                        new Authentication(hashMap.get("userid"), hashMap.get("pass")),
                        new RemitterVerification(mobile, otp)));

        // Logs the mobile read back from the request bean, which confirms which number the
        // verification is sent for.
        Log.d(VolleyLog.TAG, "verifyRemitter: " + requestApi.getRequestInput().getRemitterVerification().getMobile());

        Call<ResponceOutput> submitRemitterVerification = apiService.submitRemitterVerification(contentype, requestApi);
        submitRemitterVerification.enqueue(new Callback<ResponceOutput>() {
            @Override
            public void onResponse(@NonNull Call<ResponceOutput> call, @NonNull Response<ResponceOutput> response) {

                progressDialog.dismiss();
                if (response.code() == 200) {
                    ResponceOutput responceOutput = response.body();

                    Toast.makeText(activity, responceOutput.getMessage(), Toast.LENGTH_SHORT).show();

                    // The session map goes along as "parcelmap" so the next activity can
                    // authenticate with the same userid and pass.
                    Intent intent = new Intent(activity, ImpsConsumerAuthActivity.class);
                    intent.putExtra("parcelmap", hashMap);
                    activity.startActivityForResult(intent, 1);
                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                    // Builds a new instance carrying this one's indicator, layout and button.
                    // checkRemitter's status branches then act on the same views this instance was
                    // given.
                    new DMROperations(activity, avLoadingIndicatorView, textInputLayout, button).checkRemitter(mobile);
                } else {
                    Toast.makeText(activity, "Please Try After Some Time", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<ResponceOutput> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(activity, "Please Try After Some Time", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the report between startdate and endate with the given credentials and fills the
     * recycler with the returned list. The ImpsReport bean always gets "1" as its third argument
     * here.
     */
    public void getDmrRemport(String startdate, String endate, String username, String password) {

        // The try covers only building and enqueuing the request; exceptions thrown later inside
        // the callbacks are not caught by it.
        try {
            RequestApi requestApi = new RequestApi(
                    new RequestInput(
                            new Authentication(username, password),
                            new ImpsReport(startdate, endate, "1")
                    )
            );
            Call<ResponceOutput> responceOutputCall = apiService.getImpsReportAndroid(contentype, requestApi);
            responceOutputCall.enqueue(new Callback<ResponceOutput>() {
                @Override
                public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                    // In both outcomes the spinner is hidden and the report layout shown, so the
                    // screen leaves its loading state even when the call fails.
                    progressBar.setVisibility(View.INVISIBLE);
                    layoutdmrreport.setVisibility(View.VISIBLE);
                    if (response.code() == 200) {

                        // A new adapter, layout manager and animator are set on each successful
                        // call, replacing whatever the recycler showed before.
                        mAdapter = new DMRReportRecycler(activity, response.body().getList());
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(mAdapter);
                    } else {
                        // On a non-200 code the toast shows the string form of the error body
                        // object.
                        String err = response.errorBody().toString();
                        Toast.makeText(activity, err, Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<ResponceOutput> call, Throwable t) {
                    progressBar.setVisibility(View.INVISIBLE);
                    layoutdmrreport.setVisibility(View.VISIBLE);
                    Toast.makeText(activity, "Please Try After Some Time", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Looks up payment details for the chosen bank's name. On HTTP 200 it opens the beneficiary
     * registration fragment, built from the same bank and the bank code from the reply.
     */
    public void getPaymentdetails(final Ifsc bank) {

        try {
            // The blocking progress dialog is shown before the request is built, and both
            // callbacks dismiss it.
            final SweetAlertDialog sweetAlertDialog = showSweetAlert();

            // Authentication here is built from the activity, unlike most operations, which read
            // the session map directly.
            RequestApi requestApi = new RequestApi(
                    new RequestInput(
                            new Authentication(activity),
                            new Paymentdetails(bank.getBankname())
                    )
            );
            Call<ResponceOutput> responceOutputCall = apiService.paymentdetails(contentype, requestApi);
            responceOutputCall.enqueue(new Callback<ResponceOutput>() {
                @Override
                public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                    sweetAlertDialog.dismiss();
                    if (response.code() == 200) {

                        ResponceOutput responceOutput = response.body();
                        Log.d("status", String.valueOf(responceOutput.getStatus()));
                        Log.d("message", String.valueOf(responceOutput.getMessage()));
                        Log.d("bankcode", String.valueOf(responceOutput.getBankCode()));


                        // Casts the activity, so this operation needs an AppCompatActivity whose
                        // layout has the framebeneficiary container.
                        FragmentTransaction transaction = ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction();
                        transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
                        transaction.replace(R.id.framebeneficiary, DMRBenificiaryRegister.newInstance(bank, responceOutput.getBankCode()));
                        // Adding the transaction to the back stack lets the back button return to
                        // the previous fragment in framebeneficiary.
                        transaction.addToBackStack(null);

                        transaction.commit();

                    } else {

                        String err = response.errorBody().toString();
                        Toast.makeText(activity, err, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponceOutput> call, Throwable t) {
                    sweetAlertDialog.dismiss();
                    Toast.makeText(activity, "Please Try After Some Time", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends money from the customer in responceOutput's data map to the beneficiary in
     * myArrayList. On status "1" it returns the transfer details to the calling activity as result
     * code 1 and finishes it.
     */
    public void payDmrPayment(String username, String password, MyArrayList myArrayList, String mode, ResponceOutput responceOutput,
                              final String amount) {

        try {

            // Recipient id, account, name, mobile and IFSC all come from this map; a null list or
            // map throws here, is caught below, and no request is sent.
            Map2 mp = myArrayList.getMap();

            // Only the exact string "IMPS" maps to type "2". Any other value, including "imps",
            // maps to "1", and a null mode throws before the request is built.
            String type;
            if (mode.equals("IMPS"))
                type = "2";
            else
                type = "1";

            RequestApi requestApi = new RequestApi(
                    new RequestInput(
                            new Authentication(username, password),
                            new MoneyTransfer(
                                    String.valueOf(mp.getRecipientId()),
                                    responceOutput.getData().getMap().getCustomerId(),
                                    amount,
                                    type,
                                    mp.getAccount(),
                                    mp.getRecipientName(),
                                    mp.getRecipientMobile(),
                                    mp.getIfsc()
                            )
                    )
            );

            Call<ResponceOutput> responceOutputCall = apiService.sendMoney(contentype, requestApi);
            responceOutputCall.enqueue(new Callback<ResponceOutput>() {
                @RequiresApi(api = 19)
                @Override
                public void onResponse(@NonNull Call<ResponceOutput> call, @NonNull Response<ResponceOutput> response) {

                    // The indicator is optional for this operation, so it is hidden only when the
                    // constructor supplied one.
                    if (avLoadingIndicatorView != null) {
                        avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                    }

                    if (response.code() == 200) {

                        // requireNonNull throws on a 200 reply with an empty body instead of going
                        // on with a null object.
                        if (Objects.requireNonNull(response.body()).getStatus().equals("1")) {

                            Intent intent = new Intent();
                            intent.putExtra("amount", amount);
                            intent.putExtra("parcelbeneficiary", myArrayList);
                            intent.putExtra("parceltid", Objects.requireNonNull(response.body()).gettId());
                            intent.putExtra("parcelbanrefnum", Objects.requireNonNull(response.body()).getBank_ref_num());
                            intent.putExtra("parcelbalance", Objects.requireNonNull(response.body()).getBalance());

                            // Result code 1 and the extras amount, parcelbeneficiary, parceltid,
                            // parcelbanrefnum and parcelbalance are what the caller receives in
                            // onActivityResult.
                            activity.setResult(1, intent);
                            activity.finish();
                        }
                        // The server message is shown for every 200 reply, after the finish call
                        // when status is "1" and on its own otherwise.
                        Toast.makeText(activity, Objects.requireNonNull(response.body()).getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "PLEASE TRY AFTER SOME TIME", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponceOutput> call, @NonNull Throwable t) {
                    if (avLoadingIndicatorView != null) {
                        avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                    }
                    Toast.makeText(activity, "PLEASE TRY AFTER SOME TIME", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void viewBeneficiary(String remitterid, String mobile, Authentication authentication) {
    }

    /**
     * Fetches the IFSC bank list, adds it to the given intent under "ifsclist", and starts that
     * intent for result with request code 1. checkRemitter calls it once it has prepared the
     * transfer intent.
     */
    private void getBankIfscCode(Authentication authentication, final Intent intent) {


        try {

            RequestApi requestApi = new RequestApi(
                    new RequestInput(
                            authentication,
                            new Fetchbank()));
            Call<ResponceOutput> responceOutputCall = apiService.fetchbank(contentype, requestApi);
            responceOutputCall.enqueue(new Callback<ResponceOutput>() {
                @RequiresApi(api = 19)
                @Override
                public void onResponse(@NonNull Call<ResponceOutput> call, @NonNull Response<ResponceOutput> response) {

                    if (avLoadingIndicatorView != null) {
                        avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                    }

                    if (response.code() == 200) {
                        ResponceOutput responceOutput = response.body();

                        // Logs the list size, which also throws via requireNonNull if the 200
                        // reply has no body.
                        Log.d("ifsclist", String.valueOf(Objects.requireNonNull(responceOutput).getIfsc().size()));
                        intent.putParcelableArrayListExtra("ifsclist", responceOutput.getIfsc());

                        // The activity starts only after the bank list is in the intent, so the
                        // transfer screen always opens with a list when it opens at all.
                        activity.startActivityForResult(intent, 1);
                        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                    } else {

                        String err = Objects.requireNonNull(response.errorBody()).toString();
                        Toast.makeText(activity, err, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponceOutput> call, Throwable t) {
                    if (avLoadingIndicatorView != null) {
                        avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                    }
                    Toast.makeText(activity, "Please Try After Some Time", Toast.LENGTH_SHORT).show();
                }
            });


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Looks up a remitter by mobile and routes on the reply status. Status "1" reveals the input
     * layout and button, status "2" opens the OTP dialog, and any other status leads on to the
     * transfer screen through getBankIfscCode.
     */
    public void checkRemitter(final String mobile) {
        ImpsSession impsSession = new ImpsSession(activity);
        final HashMap<String, String> hashMap = impsSession.getUserDetails();

        // Kept as a final local so the status-other branch can reuse the same credentials for the
        // bank list request.
        final Authentication authentication = new Authentication(hashMap.get("userid"), hashMap.get("pass"));

        RequestApi requestApi = new RequestApi(
                new RequestInput(
                        authentication,
                        new remitter(mobile)));

        Call<ResponceOutput> responceOutputCall = apiService.checkRemitter(contentype, requestApi);

        responceOutputCall.enqueue(new Callback<ResponceOutput>() {
            @RequiresApi(api = 19)
            @Override
            public void onResponse(@NonNull Call<ResponceOutput> call, @NonNull Response<ResponceOutput> response) {
                // Unlike the failure path, a non-200 reply leaves the loading indicator as it was.
                if (response.code() == 200) {
                    ResponceOutput responceOutput = response.body();

                    Log.d(VolleyLog.TAG, "onViewCreated: " + Converter.toJson(responceOutput));

                    // Uses the application context for this toast, and requireNonNull makes an
                    // empty 200 body throw here before any status check.
                    Toast.makeText(activity.getApplicationContext(), Objects.requireNonNull(responceOutput).getMessage(), Toast.LENGTH_SHORT).show();

                    if (responceOutput.getStatus().equals("1")) {
                        if (avLoadingIndicatorView != null) {
                            avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                        }
                        // This branch needs the four-argument constructor with indicator;
                        // textInputLayout and button are used without null checks.
                        textInputLayout.setVisibility(View.VISIBLE);
                        button.setVisibility(View.VISIBLE);


                    } else if (responceOutput.getStatus().equals("2")) {

                        // Status "2" assumes an indicator was supplied, since it is hidden here
                        // without the null check used in the status "1" branch.
                        avLoadingIndicatorView.setVisibility(View.GONE);

                        // The dialog receives the same mobile and views, so after OTP entry it can
                        // drive this screen's layout, button and indicator.
                        OtpDialog otpDialog = new OtpDialog(activity, mobile, textInputLayout, button, avLoadingIndicatorView);
                        otpDialog.show();
                        otpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    } else {

                        // Any status other than "1" or "2" lands here; the whole reply travels as
                        // "parceloutput", and payDmrPayment later reads the customer id from that
                        // kind of object.
                        Intent intent = new Intent(activity, ImpsTransferBalance.class);
                        intent.putExtra("parceloutput", responceOutput);

                        // The transfer activity is started inside getBankIfscCode only after the
                        // bank list arrives, not here.
                        getBankIfscCode(authentication, intent);

                    }

                } else {
                    Toast.makeText(activity, "Please try Again After Some Time!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponceOutput> call, Throwable t) {
                if (avLoadingIndicatorView != null) {
                    avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                }
                Toast.makeText(activity, "Please try Again After Some Time!", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Registers a beneficiary under the given bank code, account and customer id. On status "0" it
     * opens ImpsConsumerAuthActivity with the session map so the flow returns to the authenticated
     * customer screen.
     */
    public void addBeneficiary(String bankcode, String accno, String consid, String ben_name, String ben_mobile) {


        try {
            RequestApi requestApi = new RequestApi(
                    new RequestInput(
                            new Authentication(activity),
                            new BeneficiaryAdd(
                                    bankcode,
                                    accno,
                                    consid,
                                    ben_name,
                                    ben_mobile)));

            // Both callbacks hide avLoadingIndicatorView without a null check, so this instance
            // needs a constructor that sets it.
            Call<ResponceOutput> responceOutputCall = apiService.addBeneficiary(contentype, requestApi);
            responceOutputCall.enqueue(new Callback<ResponceOutput>() {
                @TargetApi(19)
                @Override
                public void onResponse(@NonNull Call<ResponceOutput> call, @NonNull Response<ResponceOutput> response) {

                    avLoadingIndicatorView.setVisibility(View.GONE);

                    if (response.code() == 200) {
                        ResponceOutput responceOutput = response.body();

                        Log.d(VolleyLog.TAG, "Objects.requireNonNull(responceOutput).getStatus(): " + Objects.requireNonNull(responceOutput).getStatus());
                        String msg;
                        // Status "0" is treated as success here, while checkRemitter and
                        // payDmrPayment treat "1" as their success value.
                        if (Objects.requireNonNull(responceOutput).getStatus().equals("0")) {

                            msg = "Beneficiary Registration Successfull";

                            ImpsSession sessionManager = new ImpsSession(activity);
                            final HashMap<String, String> hasmap = sessionManager.getUserDetails();

                            // Request code 1 and the "parcelmap" extra match the launch in
                            // verifyRemitter, so the same result handling applies to both.
                            Intent intent = new Intent(activity, ImpsConsumerAuthActivity.class);
                            intent.putExtra("parcelmap", hasmap);
                            activity.startActivityForResult(intent, 1);
                            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                        } else {
                            msg = responceOutput.getMessage();
                        }
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "Please Try AGain After Some Time", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<ResponceOutput> call, Throwable t) {
                    avLoadingIndicatorView.setVisibility(View.GONE);
                    Toast.makeText(activity, "Please Try AGain After Some Time", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Registers a remitter with the session credentials. On any 200 reply it shows the status and
     * message joined by "//", then opens the OTP dialog for the new mobile whatever the status
     * was.
     */
    public void addRemitter(String rem_name, String rem_mob) {

        ImpsSession impsSession = new ImpsSession(activity);
        final HashMap<String, String> hashMap = impsSession.getUserDetails();

        RequestApi requestApi = new RequestApi(
                new RequestInput(
                        new Authentication(hashMap.get("userid"), hashMap.get("pass")),
                        new RemitterRegistration(rem_mob, rem_name)));

        Call<ResponceOutput> registerRemitterCall = apiService.remitterRegister(contentype, requestApi);
        registerRemitterCall.enqueue(new Callback<ResponceOutput>() {
            @Override
            public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                if (response.code() == 200) {
                    ResponceOutput responceOutput = response.body();


                    Toast.makeText(activity, responceOutput.getStatus() + "//" + responceOutput.getMessage(), Toast.LENGTH_SHORT).show();
                    // Passes this instance's layout, button and indicator, which are null unless
                    // set by the constructor, so the dialog's later updates depend on how this
                    // object was built.
                    OtpDialog otpDialog = new OtpDialog(activity, rem_mob, textInputLayout, button, avLoadingIndicatorView);
                    otpDialog.show();
                    otpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                } else {
                    Toast.makeText(activity, "Please Try After Some Time", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponceOutput> call, Throwable t) {
                Toast.makeText(activity, "Please Try After Some Time", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Verifies a beneficiary's account with the bank. On HTTP 200 it writes the recipient name
     * from the reply's data map into the edit text and enables the process button.
     */
    public void verifyBeneficiary(String bankname, String custid, String accno) {

        final SweetAlertDialog sweetAlertDialog = showSweetAlert();


        ImpsSession impsSession = new ImpsSession(activity);
        final HashMap<String, String> hashMap = impsSession.getUserDetails();

        RequestApi requestApi = new RequestApi(
                new RequestInput(
                        new Authentication(hashMap.get("userid"), hashMap.get("pass")),
                        new RecipientVerification(bankname, custid, accno)));
        Call<ResponceOutput> responceOutputCall = apiService.recipientVerification(contentype, requestApi);
        responceOutputCall.enqueue(new Callback<ResponceOutput>() {
            @Override
            public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                sweetAlertDialog.dismiss();
                if (response.code() == 200) {
                    ResponceOutput responceOutput = response.body();
                    Toast.makeText(activity, responceOutput.getMessage(), Toast.LENGTH_SHORT).show();
                    // Needs the constructor that sets materialEditText and actionProcessButton; a
                    // 200 reply without data or map throws here.
                    materialEditText.setText(responceOutput.getData().getMap().getRecipientName());

                    // The button stays in whatever state the caller left it until a successful
                    // verification enables it.
                    actionProcessButton.setEnabled(true);

                } else {
                    String err = response.errorBody().toString();
                    Toast.makeText(activity, err, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponceOutput> call, Throwable t) {
                sweetAlertDialog.dismiss();
                Toast.makeText(activity, "Please Try After Some Time", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Asks for a refund OTP for one transaction. On HTTP 200 it opens IMPSOtpRefundDialog with the
     * same bank transaction id and receipt id.
     */
    public void sendRefundOTP(final String banktransactionId, final String recieptId) {

        final SweetAlertDialog sweetAlertDialog = showSweetAlert();

        ImpsSession impsSession = new ImpsSession(activity);
        final HashMap<String, String> hashMap = impsSession.getUserDetails();

        RequestApi requestApi = new RequestApi(
                new RequestInput(
                        new Authentication(hashMap.get("userid"), hashMap.get("pass")),
                        new IMPSRefundOTP(banktransactionId, recieptId)));
        // The dialog is built in onResponse, so it only appears after the service has answered
        // with 200.
        Call<ResponceOutput> responceOutputCall = apiService.checkIMPSRefundOtp(contentype, requestApi);
        responceOutputCall.enqueue(new Callback<ResponceOutput>() {
            @Override
            public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                sweetAlertDialog.dismiss();
                if (response.code() == 200) {
                    IMPSOtpRefundDialog otpDialog = new IMPSOtpRefundDialog(activity, banktransactionId, recieptId);
                    otpDialog.show();
                    otpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                } else {
                    String err = response.errorBody().toString();
                    Toast.makeText(activity, err, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponceOutput> call, Throwable t) {
                sweetAlertDialog.dismiss();
                Toast.makeText(activity, "Please Try After Some Time", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Submits the refund for a bank transaction and receipt together with the OTP, and reports the
     * server message.
     */
    public void sendIMPSRefund(String banktransactionId, String recieptId, String otp) {

        final SweetAlertDialog sweetAlertDialog = showSweetAlert();

        ImpsSession impsSession = new ImpsSession(activity);
        final HashMap<String, String> hashMap = impsSession.getUserDetails();

        RequestApi requestApi = new RequestApi(
                new RequestInput(
                        new Authentication(hashMap.get("userid"), hashMap.get("pass")),
                        new IMPSRefund(banktransactionId, recieptId, otp)));
        Call<ResponceOutput> responceOutputCall = apiService.refundImps(contentype, requestApi);
        responceOutputCall.enqueue(new Callback<ResponceOutput>() {
            @Override
            public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                sweetAlertDialog.dismiss();
                if (response.code() == 200) {
                    Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                } else {
                    String err = response.errorBody().toString();
                    Toast.makeText(activity, err, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponceOutput> call, Throwable t) {
                sweetAlertDialog.dismiss();
                Toast.makeText(activity, "Please Try After Some Time", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks the status of one transfer. When the reply's txstatus is exactly "Refund Pending", it
     * goes straight on to sendRefundOTP with the same ids.
     */
    public void checkDMRStatus(final String banktransactionId, final String recieptId) {

        final SweetAlertDialog sweetAlertDialog = showSweetAlert();

        ImpsSession impsSession = new ImpsSession(activity);
        final HashMap<String, String> hashMap = impsSession.getUserDetails();

        RequestApi requestApi = new RequestApi(
                new RequestInput(
                        new Authentication(hashMap.get("userid"), hashMap.get("pass")),
                        new IMPSStatus(banktransactionId, recieptId)));
        Call<ResponceOutput> responceOutputCall = apiService.checkDMRStatus(contentype, requestApi);
        responceOutputCall.enqueue(new Callback<ResponceOutput>() {
            @Override
            public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                sweetAlertDialog.dismiss();
                if (response.code() == 200) {
                    ResponceOutput responceOutput = response.body();
                    Toast.makeText(activity, responceOutput.getMessage(), Toast.LENGTH_SHORT).show();
                    // The comparison is exact and case-sensitive, and a 200 reply without txstatus
                    // throws here; any other status only shows the message toast.
                    if(responceOutput.getTxstatus().equals("Refund Pending")){
                        sendRefundOTP(banktransactionId, recieptId);
                    }

                } else {
                    String err = response.errorBody().toString();
                    Toast.makeText(activity, err, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponceOutput> call, Throwable t) {
                sweetAlertDialog.dismiss();
                Toast.makeText(activity, "Please Try After Some Time", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
