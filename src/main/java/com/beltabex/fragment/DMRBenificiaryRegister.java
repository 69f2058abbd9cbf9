/*
 * Provides the beneficiary registration form. newInstance arguments carry an optional chosen bank
 * (Ifsc) and bank code. onViewCreated reads the remitter response and the full bank list from the
 * host Activity's Intent. Tapping the bank-name field swaps in BankListFragment in
 * R.id.framebeneficiary, on the back stack. The verify and register buttons pass the form values
 * to DMROperations.
 */
package com.beltabex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.dd.processbutton.iml.ActionProcessButton;
import com.beltabex.R;
import com.beltabex.bean.Ifsc;
import com.beltabex.bean.ResponceOutput;
import com.beltabex.retrofit.DMROperations;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class DMRBenificiaryRegister extends Fragment {

    /**
     * Read from the Intent extra "parceloutput". It supplies the remitter ID and the mobile number
     * the buttons use.
     */
    private ResponceOutput parceloutput;
    private Ifsc parcelifsc;
    private String bankcode;
    private String remitterid;
    private ArrayList<Ifsc> ifscCodeLists;
    private String mobile;

    @BindView(R.id.impsregisterloader)
    AVLoadingIndicatorView impsregisterloader;
    /**
     * This annotation fixes the index order: 0 bank name, 1 account number, 2 beneficiary name, 3
     * IFSC. The click handlers read fields by these indices.
     */
    @BindViews({R.id.ben_bankname, R.id.acc_no, R.id.ben_name, R.id.ben_ifsc})
    List<MaterialEditText> editTexts;

    /**
     * Index 0 is the verify button and 1 the register button.
     */
    @BindViews({R.id.btnverify, R.id.btnregister})
    List<ActionProcessButton> buttonList;


    public DMRBenificiaryRegister() {
        // Required empty public constructor
    }

    /**
     * parcelifsc may be null. onViewCreated then leaves the form as the layout defines it.
     */
    public static DMRBenificiaryRegister newInstance(Ifsc parcelifsc, String bankcode) {
        Bundle args = new Bundle();
        args.putParcelable("parcelifsc", parcelifsc);
        args.putString("bankcode", bankcode);
        DMRBenificiaryRegister fragment = new DMRBenificiaryRegister();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_benificiary_register, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            parcelifsc = getArguments().getParcelable("parcelifsc");
            bankcode = getArguments().getString("bankcode");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host Activity must have been started with the "parceloutput" extra, since getData()
        // is called on it right away. A missing extra throws here.
        parceloutput = getActivity().getIntent().getParcelableExtra("parceloutput");
        ifscCodeLists = getActivity().getIntent().getParcelableArrayListExtra("ifsclist");
        remitterid = parceloutput.getData().getMap().getCustomerId();
        mobile = parceloutput.getData().getMap().getMobile();
        // Runs only when a bank was passed in. It puts the bank name and code into fields 0 and 3,
        // and enables the account field and both buttons.
        if (parcelifsc != null) {
            editTexts.get(0).setText(parcelifsc.getBankname());
            editTexts.get(3).setText(bankcode);
            editTexts.get(1).setEnabled(true);
            buttonList.get(0).setEnabled(true);
            buttonList.get(1).setEnabled(true);
        }
        editTexts.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
                fragmentTransaction.replace(R.id.framebeneficiary, BankListFragment.newInstance(ifscCodeLists));
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        buttonList.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends the bank-name text, the remitter's mobile and the account number. The name
                // field and the verify button also go to DMROperations.
                DMROperations dmrOperations = new DMROperations(getActivity(), editTexts.get(2), buttonList.get(0));
                dmrOperations.verifyBeneficiary(editTexts.get(0).getText().toString(), mobile, editTexts.get(1).getText().toString());
            }
        });
        buttonList.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The beneficiary mobile is the remitter's own mobile, passed as both the third
                // and the fifth argument of addBeneficiary.
                String ben_mob = mobile;
                String ben_acc = editTexts.get(1).getText().toString();
                String ben_name = editTexts.get(2).getText().toString();
                String ben_ifsc = editTexts.get(3).getText().toString();
                // The loader is shown before the call and handed to DMROperations.
                impsregisterloader.setVisibility(View.VISIBLE);
                DMROperations dmrOperations = new DMROperations(getActivity(), impsregisterloader);
                dmrOperations.addBeneficiary(ben_ifsc, ben_acc, ben_mob, ben_name, ben_mob);
            }
        });
    }

}
