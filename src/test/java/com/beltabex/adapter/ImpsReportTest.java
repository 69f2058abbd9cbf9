/*
 * Checks the IMPS transfer report screen and its refund flow under Robolectric. Transfers are made
 * through RetrofitClient's sendMoney call and then read back from StandInServer.transfers, and
 * tests change their date, status or txstatus in place before the report loads. row finds a
 * transfer's item by matching its receipt id with client_ref_id and scrolls it into view, icon
 * reads which resource built the status image, and tapDay walks a view tree to click a calendar
 * day. The tests cover the seven-day window, the status icons, ranges picked in a bottom sheet
 * (including across recreation), lost replies, and OTP-confirmed refunds.
 */
package com.beltabex.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.beltabex.R;
import com.beltabex.activity.ImpsReportActivity;
import com.beltabex.bean.Authentication;
import com.beltabex.bean.Map2;
import com.beltabex.bean.MoneyTransfer;
import com.beltabex.bean.RequestApi;
import com.beltabex.bean.RequestInput;
import com.beltabex.bean.ResponceOutput;
import com.beltabex.dialog.DMRBottomSheetFragment;
import com.beltabex.dialog.IMPSOtpRefundDialog;
import com.beltabex.retrofit.DMROperations;
import com.beltabex.retrofit.RetrofitClient;
import com.lanbefen.apnapaisaonline.Host;
import com.lanbefen.apnapaisaonline.activity.MainActivity;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ImpsReportTest {

    /**
     * Every test logs in with this pair, so all transfers and the balance checked in
     * server.accounts build up on one account.
     */
    private static final String USER = "RT1003", PASS = "retail@1003";

    /** A transfer to the remitter's beneficiary at index, sent through the app's API service. */
    private static StandInServer.Transfer send(ResponceOutput remitter, int index, String amount) throws Exception {
        // execute() blocks until the reply arrives. The last entry of server.transfers is then
        // taken as this call's record, which holds only while sends run one at a time. index must
        // be within the remitter's recipient list.
        StandInServer server = Host.server();
        Map2 to = remitter.getRecipientdata().getMyArrayList().get(index).getMap();
        RetrofitClient.getApiService().sendMoney(DMROperations.contentype, new RequestApi(new RequestInput(new Authentication(USER, PASS),
                new MoneyTransfer(String.valueOf(to.getRecipientId()), remitter.getData().getMap().getCustomerId(), amount, "1",
                        to.getAccount(), to.getRecipientName(), to.getRecipientMobile(), to.getIfsc())))).execute();
        return server.transfers.get(server.transfers.size() - 1);
    }

    /**
     * Formats today minus days as yyyy-MM-dd in the default time zone. For example, daysAgo(7) on
     * day 10 of a month gives day 3, and Calendar.add crosses month and year boundaries when
     * needed.
     */
    private static String daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -days);
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    private static ImpsReportActivity report() throws Exception {
        MainActivity home = Host.login(USER, PASS);
        home.findViewById(R.id.btndmrreport).performClick();
        return Host.follow(home, ImpsReportActivity.class);
    }

    /** The report's row of this transfer, on screen; null when the report has none. */
    private static View row(ImpsReportActivity report, StandInServer.Transfer transfer) {
        RecyclerView list = report.findViewById(R.id.impsreportlist);
        // Polls until the adapter is set, which happens once the report reply has been handled.
        DMRReportRecycler adapter = Host.waitFor(() -> (DMRReportRecycler) list.getAdapter());
        // dmrreports holds every loaded item, not only those with views. A match is scrolled to so
        // that its ViewHolder gets bound. The method returns null only when no item's receipt id
        // equals the transfer's client_ref_id.
        for (int i = 0; i < adapter.dmrreports.size(); i++) {
            if (adapter.dmrreports.get(i).getRecieptId().equals(transfer.client_ref_id)) {
                final int position = i;
                list.scrollToPosition(position);
                return Host.waitFor(() -> list.findViewHolderForAdapterPosition(position)).itemView;
            }
        }
        return null;
    }

    private static int icon(View row) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so tests compare
        // it with R.mipmap constants.
        return shadowOf(((ImageView) row.findViewById(R.id.imagestatus)).getDrawable()).getCreatedFromResId();
    }

    /** Taps that day of the month a calendar under root shows. */
    private static void tapDay(View root, String day) {
        // Only a CheckedTextView that is shown, enabled and has exactly this text is clicked. The
        // recursion visits every child, so any matching cell it reaches is clicked, and hidden or
        // disabled cells with the same number are skipped.
        if (root instanceof CheckedTextView && root.isShown() && root.isEnabled() && day.equals(((CheckedTextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tapDay(((ViewGroup) root).getChildAt(i), day);
            }
        }
    }

    @Test
    public void j7_theLastSevenDaysOfTransfersShowWithTheirDetails() throws Exception {
        ResponceOutput remitter = Host.remitter(USER, PASS, "9500000001",
                "30011122233", "SBIN0001234", "Asha Verma", "30011122255", "SBIN0001234", "Closed Account");
        // Index 0 is the first beneficiary. Index 1 is the second, whose account the server
        // refuses, so that transfer is recorded as failed.
        StandInServer.Transfer today = send(remitter, 0, "100");
        StandInServer.Transfer refused = send(remitter, 1, "40");
        StandInServer.Transfer weekAgo = send(remitter, 0, "10");
        // Backdating changes the server's record in place, so the next report load sees the new
        // date. Seven days back still shows and eight days back does not, which fixes the edge of
        // the window.
        weekAgo.date = daysAgo(7);
        StandInServer.Transfer older = send(remitter, 0, "20");
        older.date = daysAgo(8);

        ImpsReportActivity report = report();
        View row = row(report, today);
        assertEquals("Asha Verma", ((TextView) row.findViewById(R.id.ben_name)).getText().toString());
        assertEquals("30011122233", ((TextView) row.findViewById(R.id.accno)).getText().toString());
        assertEquals("Receipt id : " + today.client_ref_id, ((TextView) row.findViewById(R.id.receiptid)).getText().toString());
        assertEquals("Closing Balance : " + today.cl_bal, ((TextView) row.findViewById(R.id.closingbal)).getText().toString());
        // The amount sent as "100" is shown with two decimals.
        assertEquals("Amount : 100.00", ((TextView) row.findViewById(R.id.textamt)).getText().toString());
        assertEquals(today.date + " " + today.time, ((TextView) row.findViewById(R.id.textdate)).getText().toString());
        assertEquals(R.mipmap.tick, icon(row));
        assertEquals(R.mipmap.cross, icon(row(report, refused)));
        assertNotNull(row(report, weekAgo));
        assertNull(row(report, older));
    }

    @Test
    public void failureStatusesShowACrossAndAnyOtherThanSuccessPending() throws Exception {
        ResponceOutput remitter = Host.remitter(USER, PASS, "9500000002", "30011122233", "SBIN0001234", "Asha Verma");
        StandInServer.Transfer failure = send(remitter, 0, "1");
        // "FAILURE" gets the same cross as a refused transfer, while lower-case "success" gets the
        // pending icon, so the success match is case-sensitive.
        failure.status = "FAILURE";
        StandInServer.Transfer lowerCase = send(remitter, 0, "2");
        lowerCase.status = "success";

        ImpsReportActivity report = report();
        assertEquals(R.mipmap.cross, icon(row(report, failure)));
        assertEquals(R.mipmap.pending, icon(row(report, lowerCase)));
    }

    @Test
    public void aPickedRangeOpensTheReportForThoseDates() throws Exception {
        ResponceOutput remitter = Host.remitter(USER, PASS, "9500000003", "30011122233", "SBIN0001234", "Asha Verma");
        StandInServer.Transfer inRange = send(remitter, 0, "5");
        StandInServer.Transfer before = send(remitter, 0, "6");
        // Setting day 1 and then stepping back one day gives the previous month's last day. For
        // example, from day 15 the date moves to day 1 and then to the last day of the month
        // before.
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DATE, 1);
        first.add(Calendar.DATE, -1);
        before.date = new SimpleDateFormat("yyyy-MM-dd").format(first.getTime());

        ImpsReportActivity report = report();
        // Tapping the from field opens DMRBottomSheetFragment. Picking day 1 fills et_from, and
        // then a second calendar, calendarView2, appears for the end date.
        report.findViewById(R.id.txtfrmdate).performClick();
        DMRBottomSheetFragment sheet = Host.shown(report, DMRBottomSheetFragment.class);
        tapDay(sheet.getView().findViewById(R.id.calendarView), "1");
        // substring(0, 8) keeps "yyyy-MM-", so appending "01" gives this month's first day.
        String start = daysAgo(0).substring(0, 8) + "01";
        assertEquals(start, ((EditText) report.findViewById(R.id.et_from)).getText().toString());
        View end = Host.waitFor(() -> sheet.getView().findViewById(R.id.calendarView2));
        tapDay(end, String.valueOf(Calendar.getInstance().get(Calendar.DATE)));

        // Picking the end day starts a new ImpsReportActivity with flag "2" and both dates, and
        // finishes this one. peek leaves the intent in place for Host.follow below.
        Intent range = shadowOf(report).peekNextStartedActivity();
        assertEquals("2", range.getStringExtra("flag"));
        assertEquals(start, range.getStringExtra("startdate"));
        assertEquals(daysAgo(0), range.getStringExtra("enddate"));
        assertTrue(report.isFinishing());
        Host.idle();
        // After idling, the sheet is no longer added, so it does not outlive the finishing
        // activity.
        assertFalse(sheet.isAdded());
        ImpsReportActivity ranged = Host.follow(report, ImpsReportActivity.class);
        // The ranged report shows the transfer from this month and leaves out the one dated the
        // previous month's last day.
        assertNotNull(row(ranged, inRange));
        assertNull(row(ranged, before));
    }

    @Test
    public void aRangePickedAcrossRecreationsStillOpensItsReport() throws Exception {
        MainActivity home = Host.login(USER, PASS);
        home.findViewById(R.id.btndmrreport).performClick();
        // Builds the report from home's started intent with an ActivityController, so the test can
        // recreate it between the two picks.
        ActivityController<ImpsReportActivity> screen = Robolectric.buildActivity(ImpsReportActivity.class,
                Host.waitFor(() -> shadowOf(home).getNextStartedActivity())).setup();
        screen.get().findViewById(R.id.txtfrmdate).performClick();
        Host.shown(screen.get(), DMRBottomSheetFragment.class);
        // The sheet must come back after recreation. After the start day is picked, a second
        // recreation must keep that start so that the end pick still yields the same range.
        ImpsReportActivity report = screen.recreate().get();
        tapDay(Host.shown(report, DMRBottomSheetFragment.class).getView().findViewById(R.id.calendarView), "1");
        String start = daysAgo(0).substring(0, 8) + "01";

        report = screen.recreate().get();
        DMRBottomSheetFragment sheet = Host.shown(report, DMRBottomSheetFragment.class);
        tapDay(Host.waitFor(() -> sheet.getView().findViewById(R.id.calendarView2)), String.valueOf(Calendar.getInstance().get(Calendar.DATE)));
        Intent range = shadowOf(report).peekNextStartedActivity();
        assertEquals(start, range.getStringExtra("startdate"));
        assertEquals(daysAgo(0), range.getStringExtra("enddate"));
    }

    @Test
    public void aLostReportStopsTheSpinnerAndIsTold() throws Exception {
        MainActivity home = Host.login(USER, PASS);
        // Every reply is lost before the report opens. The spinner must hide, the report layout
        // stays visible, and the retry toast appears.
        Host.server().drop = "/rest/";
        home.findViewById(R.id.btndmrreport).performClick();
        ImpsReportActivity report = Host.follow(home, ImpsReportActivity.class);
        Host.waitFor(() -> report.findViewById(R.id.dmrreport_progress).getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, report.findViewById(R.id.layoutdmrreport).getVisibility());
        assertEquals("Please Try After Some Time", ShadowToast.getTextOfLatestToast());
    }

    private static IMPSOtpRefundDialog refundDialog(ImpsReportActivity report, StandInServer.Transfer transfer) {
        // Assumes the transfer has a row. The status button looks up the transfer, and for a
        // pending refund an IMPSOtpRefundDialog opens.
        row(report, transfer).findViewById(R.id.btnstatus).performClick();
        return Host.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof IMPSOtpRefundDialog && dialog.isShowing() ? (IMPSOtpRefundDialog) dialog : null;
        });
    }

    /** A transfer to an account that refuses credits: recorded FAILED, refund pending. */
    private static StandInServer.Transfer refused(String mobile, String amount) throws Exception {
        return send(Host.remitter(USER, PASS, mobile, "30011122255", "SBIN0001234", "Closed Account"), 0, amount);
    }

    @Test
    public void j8_aRefusedTransferIsRefundedWithTheOtp() throws Exception {
        StandInServer server = Host.server();
        StandInServer.Transfer refused = refused("9500000004", "60");
        // The balance is captured after the refused transfer, so the refund is checked as exactly
        // 60 added on top of it.
        double balance = server.accounts.get(USER).balance;

        ImpsReportActivity report = report();
        IMPSOtpRefundDialog dialog = refundDialog(report, refused);
        assertTrue(ShadowToast.showedToast("Transfer status: Refund Pending"));
        // Refund codes are keyed in otps by the transfer's tId, not by a mobile number.
        Host.enterOtp(dialog, server.otps.get(refused.tId));

        // Both the refunded amount and the new balance are shown with two decimals, the same as
        // String.format("%.2f").
        Host.waitFor(() -> ShadowToast.showedToast("Refunded 60.00, balance " + String.format("%.2f", balance + 60)));
        assertEquals(balance + 60, server.accounts.get(USER).balance, 0.001);
        // A freshly loaded report no longer shows the failure cross for this transfer but the
        // pending icon.
        assertEquals(R.mipmap.pending, icon(row(report(), refused)));
    }

    @Test
    public void anEmptyOrWrongRefundOtpChangesNothing() throws Exception {
        StandInServer server = Host.server();
        StandInServer.Transfer refused = refused("9500000005", "30");
        double balance = server.accounts.get(USER).balance;
        IMPSOtpRefundDialog dialog = refundDialog(report(), refused);

        // An empty code is refused on the device. A wrong one reaches the server, which refunds
        // nothing, so the balance and txstatus stay as they were.
        Host.enterOtp(dialog, "");
        assertEquals("Enter proper Otp", ShadowToast.getTextOfLatestToast());
        Host.enterOtp(dialog, "wrong");
        Host.waitFor(() -> "Wrong OTP: nothing refunded".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(balance, server.accounts.get(USER).balance, 0.001);
        assertEquals("Refund Pending", refused.txstatus);
    }

    @Test
    public void aLostStatusOrRefundAnswerClosesItsLoaderAndIsTold() throws Exception {
        StandInServer server = Host.server();
        StandInServer.Transfer refused = refused("9500000007", "15");
        ImpsReportActivity report = report();
        View row = row(report, refused);
        // Three failure points in turn: the status lookup is lost; then the status answers but the
        // IMPSRefundOTP request is lost; then, with the dialog open, the OTP submit is lost. Each
        // must close its loader dialog with the same toast.
        server.drop = "/rest/";
        row.findViewById(R.id.btnstatus).performClick();
        Host.closedWithToast(ShadowDialog.getLatestDialog(), "Please Try After Some Time");
        server.drop = "/rest/IMPSRefundOTP";
        row.findViewById(R.id.btnstatus).performClick();
        Host.waitFor(() -> ShadowToast.showedToast("Transfer status: Refund Pending"));
        Host.closedWithToast(ShadowDialog.getLatestDialog(), "Please Try After Some Time");

        // Null restores every reply so the refund dialog can open normally.
        server.drop = null;
        IMPSOtpRefundDialog dialog = refundDialog(report, refused);
        server.drop = "/rest/";
        Host.enterOtp(dialog, server.otps.get(refused.tId));
        Host.closedWithToast(ShadowDialog.getLatestDialog(), "Please Try After Some Time");
        assertEquals("Refund Pending", refused.txstatus);
    }

    @Test
    public void onlyRefundPendingStartsTheRefund() throws Exception {
        ResponceOutput remitter = Host.remitter(USER, PASS, "9500000006", "30011122233", "SBIN0001234", "Asha Verma");
        // A successful transfer: tapping status only shows its status in a toast. After idling, no
        // refund dialog has opened.
        StandInServer.Transfer done = send(remitter, 0, "7");
        ImpsReportActivity report = report();
        row(report, done).findViewById(R.id.btnstatus).performClick();

        Host.waitFor(() -> "Transfer status: SUCCESS".equals(ShadowToast.getTextOfLatestToast()));
        Host.idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof IMPSOtpRefundDialog);
    }
}
