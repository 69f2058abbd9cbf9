/*
 * Shows transfer report entries, one row per entry. Each row has the beneficiary, account, amount,
 * date and time, closing balance, receipt id and a status icon. The row's status button, wired by
 * the binding class, sends that row's bank transaction id and receipt id to
 * DMROperations.checkDMRStatus.
 */
package com.beltabex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltabex.R;
import com.beltabex.bean.List;
import com.beltabex.dialog.DMRBottomSheetFragment;
import com.beltabex.retrofit.DMROperations;

import java.util.ArrayList;

public class DMRReportRecycler extends RecyclerView.Adapter<DMRReportRecycler.ViewHolder> {



    /**
     * List here is the report bean from com.beltabex.bean, not java.util.List.
     */
    ArrayList<List> dmrreports = new ArrayList<>();
    /**
     * Holds the entry most recently bound, and each bind replaces it.
     */
    public List list = null;
    private Activity activity;

    private String status;
    private Double amt;
    private Intent intent;
    private TextView pos;
    RelativeLayout relativeLayout;
    private Animation slide_in;
    private Animation slide_out;
    RecyclerView sublist;
    RelativeLayout subnav_menu;
    private View view;

    DMRBottomSheetFragment dialog;
    ImageView imageView;

    private TextView sp;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private TextView ben_name;
        private TextView accno;
        private TextView textamt;
        private TextView textdate;
        private TextView closingbal;
        private TextView receiptid;
        private ImageView imagestatus;

        public ViewHolder(View view) {
            super(view);
            // Binding attaches the btnstatus listener that calls checkStatus. The fields below are
            // then looked up by id.
            ButterKnife.bind(this,view);
            mView = view;
            ben_name = (TextView) view.findViewById(R.id.ben_name);
            accno = (TextView) view.findViewById(R.id.accno);
            textamt = (TextView) view.findViewById(R.id.textamt);
            textdate = (TextView) view.findViewById(R.id.textdate);
            closingbal = (TextView) view.findViewById(R.id.closingbal);
            receiptid = (TextView) view.findViewById(R.id.receiptid);
            imagestatus = (ImageView) view.findViewById(R.id.imagestatus);
        }

        @OnClick(R.id.btnstatus)
        void checkStatus() {
            // Use the report bound to this row, not the last one bound by the adapter.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            List item = dmrreports.get(position);
            DMROperations dmrOperations = new DMROperations(activity);
            dmrOperations.checkDMRStatus(item.getBanktransactionId(), item.getRecieptId());
        }
    }


    /**
     * Keeps the list by reference, and getItemCount reads its size on every call.
     */
    public DMRReportRecycler(Activity activity, ArrayList<List> dmrreport) {
        this.dmrreports = dmrreport;
        this.activity = activity;
    }

    @Override
    public DMRReportRecycler.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.imps_layout_list, parent, false);
        return new DMRReportRecycler.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DMRReportRecycler.ViewHolder holder,
                                 final int position) {
        // Any exception while filling the row is caught and printed, so one bad entry leaves its
        // row partly filled rather than stopping the list.
        try {
            list = dmrreports.get(position);
            holder.ben_name.setText(list.getBeneName());
            holder.accno.setText(list.getAccountNo());
            holder.receiptid.setText(String.format("Receipt id : %s",list.getRecieptId()));
            holder.closingbal.setText(String.format("Closing Balance : %s",list.getClBal()));
            holder.textamt.setText(String.format("Amount : %s",list.getAmount()));
            holder.textdate.setText(String.format("%s %s",list.getDate(),list.getTime()));
                // Each literal is compared first, so a null status falls through to the pending
                // icon. Matching is case-sensitive, so "success" also shows as pending.
                if ("SUCCESS".equals(list.getStatus())) {
                    holder.imagestatus.setImageResource(R.mipmap.tick);
                } else if ("FAIL".equals(list.getStatus())||"FAILED".equals(list.getStatus())||"FAILURE".equals(list.getStatus())) {
                    holder.imagestatus.setImageResource(R.mipmap.cross);
                } else {
                    holder.imagestatus.setImageResource(R.mipmap.pending);
                }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return dmrreports.size();
    }
}
