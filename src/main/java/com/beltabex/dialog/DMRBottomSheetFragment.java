package com.beltabex.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.beltabex.R;
import com.beltabex.fragment.EndDateFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;

/**
 * Report range picker: the start date picked here goes into the from field as yyyy-MM-dd, then
 * EndDateFragment takes the sheet's place for the end date. Like BankListBottomSheet, the fields
 * are held on this instance only; a copy the system recreates takes them from the report.
 */
public class DMRBottomSheetFragment extends BottomSheetDialogFragment {

    private EditText from, to;
    private String flag;

    public static DMRBottomSheetFragment newInstance(EditText from, EditText to, String flag) {
        DMRBottomSheetFragment f = new DMRBottomSheetFragment();
        f.from = from;
        f.to = to;
        f.flag = flag;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dmr_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (from == null) {
            // Recreated by the system: the fields are the report's.
            from = getActivity().findViewById(R.id.et_from);
            to = getActivity().findViewById(R.id.et_to);
        }
        final MaterialCalendarView calendarView = view.findViewById(R.id.calendarView);
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                from.setText(new SimpleDateFormat("yyyy-MM-dd").format(date.getDate()));
                calendarView.setVisibility(View.GONE);
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.frameenddate, EndDateFragment.newInstance(flag, null, to, DMRBottomSheetFragment.this, from))
                        .commit();
            }
        });
    }
}
