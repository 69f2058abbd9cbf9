/*
 * Shows a money-transfer form for a remitter whose lookup result and IFSC list arrive as intent
 * extras on the host activity. When that result's status is "0", a bank-list bottom sheet fills
 * the edit fields and writes the chosen beneficiary's index into srnoben. A text watcher on
 * srnoben then rebuilds the pay-mode spinner and picks the matching beneficiary. The pay button
 * asks for confirmation and then hands the session credentials, the chosen beneficiary, the mode,
 * the lookup result and the amount to DMROperations. Tapping the name field reopens the sheet to
 * change the beneficiary.
 */
package com.beltabex.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.VolleyLog;
import com.dd.processbutton.iml.ActionProcessButton;
import com.beltabex.R;
import com.beltabex.bean.Ifsc;
import com.beltabex.bean.MyArrayList;
import com.beltabex.bean.ResponceOutput;
import com.beltabex.dialog.BankListBottomSheet;
import com.beltabex.retrofit.DMROperations;
import com.beltabex.utils.Converter;
import com.beltabex.utils.ImpsSession;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DMRMoneyTransferFragment extends Fragment {
    /**
     * Order matters: index 0 is the beneficiary name, 1 the account number, 2 the amount and 3 the
     * remark, and the pay handler reads them by these positions.
     */
    @BindViews(value = {R.id.ben_name, R.id.ben_accno, R.id.amount, R.id.remark})
    List<MaterialEditText> materialEditTexts;

    @BindView(R.id.srnoben)
    TextView srnoben;
    @BindView(R.id.layoutrelative)
    RelativeLayout layoutrelative;
    @BindView(R.id.paymodetype)
    MaterialSpinner paymodetype;
    /**
     * mode holds the pay-mode text sent with the payment; amount is the raw text of the amount
     * field, captured when pay is pressed.
     */
    private String mode,amount;
    @BindView(R.id.btnpay)
    ActionProcessButton btnpay;
    private ResponceOutput parceloutput;
    /**
     * Starts empty and is replaced only when the lookup status is "0", so an empty list later
     * tells the pay button there is no beneficiary to pay.
     */
    private ArrayList<MyArrayList> beneficiaryLists = new ArrayList<>();

    private ArrayList<Ifsc> ifsclist;
    /**
     * Session user details; the payment reads the "userid" and "pass" keys from it.
     */
    private HashMap<String, String> hashMap;

    private String remitterid, mobile;

    @BindView(R.id.payauth_loader)
    AVLoadingIndicatorView payauth_loader;


    public DMRMoneyTransferFragment() {
        // Required empty public constructor

    }

    /**
     * Channel code of the selected beneficiary, as set by setPayModes: 1 gives NEFT only, 2 gives
     * IMPS only, and any other value gives both.
     */
    int ch = 0;
    /**
     * Selected beneficiary passed to the payment; it stays this empty instance until setPayModes
     * reads a row.
     */
    MyArrayList myArrayList = new MyArrayList();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dmrbeneficiary_list, container, false);
        ButterKnife.bind(this, view);

        return view;

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle after super has written to it drops everything the fragment would
        // otherwise save, so a recreated fragment starts without saved state.
        outState.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity must supply a non-null "parceloutput" extra with a data map, because
        // the lines below dereference it without checks.
        parceloutput = getActivity().getIntent().getParcelableExtra("parceloutput");

        Log.d(VolleyLog.TAG, "onViewCreated2: " + Converter.toJson(parceloutput));
        ifsclist = getActivity().getIntent().getParcelableArrayListExtra("ifsclist");
        ImpsSession impsSession = new ImpsSession(getActivity());
        hashMap = impsSession.getUserDetails();

        remitterid = parceloutput.getData().getMap().getCustomerId();
        mobile = parceloutput.getData().getMap().getMobile();


        // Status "0" is the only case in which recipients are loaded and the sheet is shown; for
        // any other status the spinner gets an empty list and pay shows the add-beneficiary
        // message.
        if (parceloutput.getStatuss().equals("0")) {
            beneficiaryLists = parceloutput.getRecipientdata().getMyArrayList();
            BottomSheetDialogFragment myBottomSheet = BankListBottomSheet.newInstance(beneficiaryLists, materialEditTexts, srnoben);
            myBottomSheet.setAllowEnterTransitionOverlap(true);
            myBottomSheet.show(getActivity().getSupportFragmentManager(), myBottomSheet.getTag());
            // The pay modes follow the row the sheet writes to srnoben.
            srnoben.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    setPayModes();
                }
            });
        }
        // Runs once at start, before any pick in the sheet, so it uses whatever text srnoben holds
        // then; with status "0" that text must already parse as a valid index.
        setPayModes();
        paymodetype.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {

            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                Snackbar.make(view, item, Snackbar.LENGTH_LONG).show();
                // A pick from the list overrides the item that setPayModes left in mode.
                mode = item;
            }
        });


        btnpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Example: a status other than "0" leaves beneficiaryLists empty, so a tap only
                // shows the snackbar, and no dialog or payment starts.
                if (beneficiaryLists.size() > 0) {
                    // The amount is read at tap time, and this same value is shown in the dialog
                    // and sent on confirm.
                    amount = materialEditTexts.get(2).getText().toString();
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Do want to proceed?")
                            .setContentText("Money Transfer of " + amount + " to " + materialEditTexts.get(0).getText() + " of Account Number " + materialEditTexts.get(1).getText())
                            .setCancelText("No,cancel!")
                            .setConfirmText("Yes,Send!")
                            .showCancelButton(true)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    if (sDialog != null)
                                        sDialog.dismiss();

                                    // Shown before the request starts; DMROperations receives this
                                    // loader.
                                    payauth_loader.setVisibility(View.VISIBLE);
                                    Log.d(VolleyLog.TAG, "onClick: " + mode);
                                    // Credentials come from the session map keys "userid" and
                                    // "pass". The beneficiary is the myArrayList that setPayModes
                                    // took from the row the sheet wrote to srnoben.
                                    new DMROperations(getActivity(), payauth_loader).payDmrPayment(hashMap.get("userid"), hashMap.get("pass"), myArrayList, mode, parceloutput, amount);
                                }

                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // Cancel closes the dialog without starting a payment.
                                    sDialog.cancel();
                                }
                            })
                            .show();
                } else {
                    Snackbar
                            .make(layoutrelative, "Need to Add Beneficiary first", Snackbar.LENGTH_SHORT)
                            .show();
                }


            }
        });

        // Tapping the name field opens a fresh sheet over the same list and fields, so a new pick
        // rewrites the fields and srnoben and, through the watcher, the pay modes.
        materialEditTexts.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomSheetDialogFragment myBottomSheet = BankListBottomSheet.newInstance(beneficiaryLists, materialEditTexts, srnoben);
                myBottomSheet.setAllowEnterTransitionOverlap(true);
                myBottomSheet.show(getActivity().getSupportFragmentManager(), myBottomSheet.getTag());
            }
        });


    }

    /**
     * Sets the pay modes from the channel of the beneficiary at srnoben, and mode to the item the
     * spinner then shows.
     */
    private void setPayModes() {
        List<String> categories = new ArrayList<String>();
        if (parceloutput.getStatuss().equals("0")) {
            // srnoben's text is used as a zero-based index into the list; non-numeric text makes
            // parseInt throw, and an out-of-range value makes get throw.
            myArrayList = beneficiaryLists.get(Integer.parseInt(srnoben.getText().toString()));
            // Reads the same row from the list that beneficiaryLists was set from, so ch belongs
            // to myArrayList; for example, channel 0 gives the items IMPS then NEFT.
            ch = parceloutput.getRecipientdata().getMyArrayList().get(Integer.parseInt(srnoben.getText().toString())).getMap().getAvailableChannel();
            if (ch == 1) {

                categories.add("NEFT");

            } else if (ch == 2) {
                categories.add("IMPS");

            } else {
                categories.add("IMPS");
                categories.add("NEFT");
            }
        }
        // When the status is not "0" the list is empty, and myArrayList keeps its previous value.
        paymodetype.setItems(categories);
        // mode takes the text the spinner shows after its items are replaced, and it changes again
        // only when the user picks an item.
        mode = paymodetype.getText().toString();
    }
}
