/*
 * Shows a calendar for picking a report end date inside a bottom sheet. On a pick it writes the
 * date as year-month-day into the end-date field and opens ImpsReportActivity with the start and
 * end field texts and flag "2". It then finishes the current activity and dismisses the sheet. The
 * edit fields and sheet come from the constructor when the fragment is created through
 * newInstance. When it is recreated without them, they are looked up from the activity and the
 * parent fragment.
 */
package com.beltabex.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltabex.R;
import com.beltabex.activity.ImpsReportActivity;
import com.beltabex.dialog.DMRBottomSheetFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EndDateFragment extends Fragment {

    @BindView(R.id.calendarView2)
    MaterialCalendarView calendarView2;
    /**
     * Argument keys; onCreate stores the param1 value in flag and the param2 value in mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String flag;
    private String mParam2;
    /**
     * The report screen's two date fields, which this page writes to and reads from; they are set
     * by the constructor or looked up in onViewCreated.
     */
    EditText enddate, startdate;
    DMRBottomSheetFragment dmrBottomSheetFragment;
    private SimpleDateFormat df;
    private String enddat;

    private Intent intent;

    /**
     * The system recreates fragments through the empty constructor, which leaves enddate,
     * startdate and the sheet null until onViewCreated takes them from the report and the sheet.
     */
    @SuppressLint("ValidFragment")
    public EndDateFragment(EditText enddate, DMRBottomSheetFragment dmrBottomSheetFragment,EditText startdate) {
        this.enddate = enddate;
        this.startdate = startdate;
        this.dmrBottomSheetFragment = dmrBottomSheetFragment;
    }

    public EndDateFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment EndDateFragment.
     */
    public static EndDateFragment newInstance(String param1, String param2, EditText enddate, DMRBottomSheetFragment dmrBottomSheetFragment,EditText startdate) {
        // The views are kept only in fields, while the strings go into the arguments bundle and so
        // survive recreation.
        EndDateFragment fragment = new EndDateFragment(enddate, dmrBottomSheetFragment,startdate);
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            flag = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_end_date, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null enddate marks a fragment built through the empty constructor. The fields then
        // come from ids et_to and et_from in the activity, and the sheet must be the parent
        // fragment for the cast to hold.
        if (enddate == null) {
            enddate = getActivity().findViewById(R.id.et_to);
            startdate = getActivity().findViewById(R.id.et_from);
            dmrBottomSheetFragment = (DMRBottomSheetFragment) getParentFragment();
        }
        calendarView2.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                Calendar myDate = date.getCalendar();

                // The pattern gives a four-digit year, then a two-digit month and day, each
                // zero-padded and separated by dashes.
                df = new SimpleDateFormat("yyyy-MM-dd");
                // Adding zero days leaves the picked date unchanged.
                myDate.add(Calendar.DATE, 0);
                enddat = df.format(myDate.getTime());
                enddate.setText(enddat);
                intent = new Intent(getActivity(), ImpsReportActivity.class);

                // The start date is read from its field at pick time, so it should already be set;
                // an empty field passes an empty string.
                intent.putExtra("startdate", startdate.getText().toString());
                intent.putExtra("enddate", enddate.getText().toString());
                intent.putExtra("flag", "2");
                startActivity(intent);
                // The report screen is started before this activity is finished, and the sheet is
                // dismissed last.
                getActivity().finish();
                dmrBottomSheetFragment.dismiss();
            }
        });


    }
}
