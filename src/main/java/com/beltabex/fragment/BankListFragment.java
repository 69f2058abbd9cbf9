/*
 * Shows a searchable list of banks taken from the fragment arguments. newInstance stores the list
 * under "parcelifsc", and onCreate reads it back. onViewCreated sets up the SearchView and a
 * BankListRecycler over the full list. Each change to the query text runs filter and replaces the
 * adapter with a new one over the matching entries.
 */
package com.beltabex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltabex.R;
import com.beltabex.adapter.BankListRecycler;
import com.beltabex.bean.Ifsc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BankListFragment extends Fragment
        implements SearchView.OnQueryTextListener {
    private BankListRecycler mAdapter;
    private ArrayList<Ifsc> ifscs;
    private LinearLayoutManager mLayoutManager;
    private RelativeLayout layouttoolbar;
    private HashMap<String, String> hashMap;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.banklist)
    RecyclerView banklist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bank_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public static BankListFragment newInstance(ArrayList<Ifsc> listbank) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("parcelifsc", listbank);
        BankListFragment fragment = new BankListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * super writes the fragment's state, including view hierarchy state, into outState, and clear
     * then removes all of it. Nothing from this bundle is restored on recreation. The argument
     * list is kept apart from this bundle and is not affected.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.clear();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            ifscs = getArguments().getParcelableArrayList("parcelifsc");
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setIconified(false) opens the search field already expanded rather than as an icon.
        searchView.setIconified(false);
        searchView.setHovered(true);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Enter Your Bank Name");
        mAdapter = new BankListRecycler(getActivity(), ifscs);
        mLayoutManager = new LinearLayoutManager(getActivity());
        banklist.setLayoutManager(mLayoutManager);
        banklist.setItemAnimator(new DefaultItemAnimator());
        banklist.setAdapter(mAdapter);
    }


    /**
     * Keeps entries whose bank name contains the query, ignoring case under the default locale, in
     * source-list order. An empty query returns a copy of every entry. For example, "BANK" becomes
     * "bank", which keeps "Example Bank" and drops "Example Credit Union".
     */
    public ArrayList<Ifsc> filter(String charText) {
        ArrayList<Ifsc> opList = new ArrayList<>();
        charText = charText.toLowerCase(Locale.getDefault());
        if (charText.length() == 0) {
            opList.addAll(ifscs);
        } else {
            for (Ifsc op : ifscs) {

                // getBankname must be non-null for every entry, or the toLowerCase call throws.
                if (charText.length() != 0 && op.getBankname().toLowerCase(Locale.getDefault()).contains(charText)) {
                    opList.add(op);
                }
            }
        }
        return opList;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        ArrayList<Ifsc> Ifscs = filter(newText);
        mAdapter = new BankListRecycler(getActivity(), Ifscs);
        banklist.setAdapter(mAdapter);
        return true;
    }
}
