/*
 * Shows a bottom sheet with a scrolling list of beneficiary items. newInstance puts the item list
 * into the fragment arguments and hands the caller's MaterialEditText fields and TextView to
 * setters. onCreate reads the list back, and onCreateView inflates and binds the layout.
 * onViewCreated then builds a BeneficiaryListRecycler from the list, the count view, this sheet
 * and the caller's views.
 */
package com.beltabex.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltabex.R;
import com.beltabex.adapter.BeneficiaryListRecycler;
import com.beltabex.bean.MyArrayList;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;

public class BankListBottomSheet extends BottomSheetDialogFragment {

    /**
     * Filled in onCreate from the arguments under key "parceloperator". It stays null when no
     * arguments were set, and is then passed to the adapter as null.
     */
    private ArrayList<MyArrayList> beneficiaries;
    String mString;
    private BeneficiaryListRecycler mAdapter;
    EditText editText;

    @BindView(R.id.my_recycler_viewoperator)
    RecyclerView my_recycler_viewoperator;
    /**
     * Set only through setCount. onViewCreated hands the adapter whatever this holds at that
     * moment, so setCount has to run before the view is created to reach the adapter.
     */
    private TextView count;
    private TextView srnoben;
    private List<MaterialEditText> materialEditTexts;

    public TextView getCount() {
        return count;
    }

    public void setCount(TextView count) {
        this.count = count;
    }

    public List<MaterialEditText> getMaterialEditTexts() {
        return materialEditTexts;
    }

    public void setMaterialEditTexts(List<MaterialEditText> materialEditTexts) {
        this.materialEditTexts = materialEditTexts;
    }

    public TextView getSrnoben() {
        return srnoben;
    }

    public void setSrnoben(TextView srnoben) {
        this.srnoben = srnoben;
    }

    /**
     * Only the item list goes through the Bundle, so only it is restored if the system recreates
     * the fragment. The edit texts and the TextView live in plain fields on this one instance.
     */
    public static BankListBottomSheet newInstance(ArrayList<MyArrayList> arrayList, List<MaterialEditText> materialEditTexts, TextView srnoben) {
        BankListBottomSheet f = new BankListBottomSheet();
        f.setSrnoben(srnoben);
        f.setMaterialEditTexts(materialEditTexts);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("parceloperator", arrayList);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            beneficiaries = getArguments().getParcelableArrayList("parceloperator");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.beneficiary_sheet_modal, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after ButterKnife.bind in onCreateView, so my_recycler_viewoperator is already
        // bound here.
        mAdapter = new BeneficiaryListRecycler(getActivity(), beneficiaries, count,this, getMaterialEditTexts(), getSrnoben());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        my_recycler_viewoperator.setLayoutManager(mLayoutManager);
        my_recycler_viewoperator.setItemAnimator(new DefaultItemAnimator());
        my_recycler_viewoperator.setAdapter(mAdapter);
    }

}
