/*
 * Shows a transfer report screen. On creation it picks a date range, either from the starting
 * intent or the last seven days. It then asks DMROperations to load the report for the session's
 * user, with the progress bar shown and the report layout hidden. Tapping the from-date label
 * opens a bottom sheet that is given both date fields. On destroy, every view under the report
 * layout loses its background callback and its children.
 */
package com.beltabex.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.beltabex.R;
import com.beltabex.bean.RequestApi;
import com.beltabex.dialog.DMRBottomSheetFragment;
import com.beltabex.retrofit.DMROperations;
import com.beltabex.utils.ImpsSession;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class ImpsReportActivity extends AppCompatActivity {
    @BindView(R.id.toolbar_wallet)
    Toolbar toolbar;
    @BindView(R.id.impsreportlist)
    RecyclerView impsreportlist;
    private HashMap<String, String> hashMap;
    @BindView(R.id.layoutdmrreport)
    RelativeLayout layoutdmrreport;
    @BindView(R.id.dmrreport_progress)
    ProgressBar dmrreport_progress;
    private String flag;
    private String fromdate, todate, startdate, name;
    private SimpleDateFormat df;
    @BindViews({R.id.txtfrmdate, R.id.txttodate})
    List<TextView> textViews;
    @BindViews({R.id.et_from, R.id.et_to})
    List<EditText> editTexts;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. The report layout is looked up again by id, so it must still
        // be part of the content view at this point.
        unbindDrawables(findViewById(R.id.layoutdmrreport));
        System.gc();
    }

    /**
     * Walks the tree depth first. Each view's background drops its callback, and each ViewGroup is
     * emptied after its children are handled. AdapterView is not emptied because its
     * removeAllViews throws UnsupportedOperationException, but its own background is still
     * cleared.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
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
        setContentView(R.layout.activity_imps_report);
        ButterKnife.bind(this);
        setupToolbar("DMR Report");
        ImpsSession impsSession = new ImpsSession(getApplicationContext());
        hashMap = impsSession.getUserDetails();
        flag = getIntent().getStringExtra("flag");
        // The intent must carry a "flag" extra, or equals throws on null. Flag "2" takes both
        // dates from the intent as given, and any other value uses a window ending today.
        if (flag.equals("2")) {
            fromdate = getIntent().getStringExtra("startdate");
            todate = getIntent().getStringExtra("enddate");
        } else {
            Calendar myDate = Calendar.getInstance();
            df = new SimpleDateFormat("yyyy-MM-dd");
            // Adding zero days keeps today, so todate is today's date in yyyy-MM-dd form.
            myDate.add(Calendar.DATE, 0);
            todate = df.format(myDate.getTime());
            // Moving the same calendar back seven days gives fromdate, so a run on day 10 of a
            // month starts on day 3. Calendar rolls back across month and year ends.
            myDate.add(Calendar.DATE, -7);
            fromdate = df.format(myDate.getTime());

        }

        // The layout is made INVISIBLE rather than GONE, so it keeps its space while the request
        // runs.
        dmrreport_progress.setVisibility(View.VISIBLE);
        layoutdmrreport.setVisibility(View.INVISIBLE);
        DMROperations dmrOperations = new DMROperations(this, dmrreport_progress, impsreportlist, layoutdmrreport);
        // Credentials come from the session map under "userid" and "pass". A missing key is passed
        // on as null.
        dmrOperations.getDmrRemport(fromdate, todate, hashMap.get("userid"), hashMap.get("pass"));

        // Only the first label, the from date, gets a listener. The sheet receives both edit texts
        // and the string "1".
        textViews.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DMRBottomSheetFragment myBottomSheet = DMRBottomSheetFragment.newInstance(editTexts.get(0), editTexts.get(1), "1");
                myBottomSheet.setAllowEnterTransitionOverlap(true);
                myBottomSheet.show(getSupportFragmentManager(), myBottomSheet.getTag());
            }
        });
    }


    /**
     * Hides the action bar's own title and shows the given name on the toolbar. The back arrow
     * closes the activity.
     */
    protected void setupToolbar(String name) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle(name);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getRechargeReport(final RequestApi ra) {
    }


    /**
     * Visibility is set at once and again when each fade ends. A true argument fades the layout
     * out and the spinner in, and false does the reverse.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // Fade the report layout and the progress spinner in or out.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        layoutdmrreport.setVisibility(show ? View.GONE : View.VISIBLE);
        layoutdmrreport.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                layoutdmrreport.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        dmrreport_progress.setVisibility(show ? View.VISIBLE : View.GONE);
        dmrreport_progress.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dmrreport_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
