/*
 * Drives the remitter lookup screen under Robolectric, from login through the money-transfer
 * button, against a StandInServer whose otps map the tests read and whose drop field they set. The
 * helpers build on each other: open reaches the screen, check types a mobile and taps check, and
 * register also waits for the register button and submits a name. otpDialog polls for a showing
 * OtpDialog other than a given one. The tests cover input errors, registration confirmed by OTP,
 * wrong and empty OTPs, resending, and requests whose replies are lost.
 */
package com.beltabex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.beltabex.R;
import com.beltabex.bean.Ifsc;
import com.beltabex.bean.ResponceOutput;
import com.beltabex.dialog.OtpDialog;
import com.lanbefen.apnapaisaonline.Host;
import com.lanbefen.apnapaisaonline.activity.MainActivity;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ImpsConsumerAuthActivityTest {

    /**
     * Logs in, taps the money-transfer button, and follows the intent that home started into a
     * live ImpsConsumerAuthActivity.
     */
    private ImpsConsumerAuthActivity open() throws Exception {
        MainActivity home = Host.login("RT1001", "retail@1001");
        home.findViewById(R.id.btnmoneytransfer).performClick();
        return Host.follow(home, ImpsConsumerAuthActivity.class);
    }

    private static void check(ImpsConsumerAuthActivity auth, String mobile) {
        ((EditText) auth.findViewById(R.id.editmobile)).setText(mobile);
        auth.findViewById(R.id.btncheck).performClick();
    }

    /**
     * An empty name makes the screen show a field error instead of sending a request, so no OTP
     * dialog appears and null is returned. Any other name waits for the dialog.
     */
    private static OtpDialog register(ImpsConsumerAuthActivity auth, String mobile, String name) {
        check(auth, mobile);
        Host.waitFor(() -> auth.findViewById(R.id.btnremitterregister).getVisibility() == View.VISIBLE);
        ((EditText) auth.findViewById(R.id.editname)).setText(name);
        auth.findViewById(R.id.btnremitterregister).performClick();
        return name.isEmpty() ? null : otpDialog(null);
    }

    /**
     * The poll returns null until the latest dialog is a showing OtpDialog that is not previous.
     * Passing an earlier dialog therefore waits for a newly opened one rather than matching the
     * old one.
     */
    private static OtpDialog otpDialog(Dialog previous) {
        return Host.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof OtpDialog && dialog != previous && dialog.isShowing() ? (OtpDialog) dialog : null;
        });
    }

    @Test
    public void j3_anUnknownMobileShowsTheRegistration() throws Exception {
        ImpsConsumerAuthActivity auth = open();
        // Tapping check while the mobile field is still empty sets a field error, and no request
        // is made.
        auth.findViewById(R.id.btncheck).performClick();
        assertEquals("Enter valid Mobile Number", ((EditText) auth.findViewById(R.id.editmobile)).getError().toString());

        check(auth, "9000000001");
        // An unknown number reveals the name field and the register button instead of leaving the
        // screen.
        Host.waitFor(() -> auth.findViewById(R.id.layoutname).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, auth.findViewById(R.id.btnremitterregister).getVisibility());
        assertEquals("Remitter 9000000001 is not registered", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j4_aRegisteredRemitterVerifiedByOtpReachesTheTransferScreen() throws Exception {
        StandInServer server = Host.server();
        ImpsConsumerAuthActivity auth = open();
        // With an empty name, register returns null. The dialog is fetched only after a name has
        // been typed and submitted again.
        OtpDialog dialog = register(auth, "9000000002", "");
        assertEquals("Enter valid Name", ((EditText) auth.findViewById(R.id.editname)).getError().toString());
        ((EditText) auth.findViewById(R.id.editname)).setText("Sita Devi");
        auth.findViewById(R.id.btnremitterregister).performClick();
        dialog = otpDialog(null);
        assertEquals("1//OTP sent to 9000000002", ShadowToast.getTextOfLatestToast());
        // The code comes from the server's otps map, keyed by mobile, so the test depends on no
        // fixed OTP.
        Host.enterOtp(dialog, server.otps.get("9000000002"));

        // The first intent auth starts targets ImpsConsumerAuthActivity again. Host.follow then
        // yields the ImpsTransferBalance screen, whose intent carries the remitter under
        // "parceloutput" and the bank list under "ifsclist".
        Intent again = Host.waitFor(() -> shadowOf(auth).getNextStartedActivity());
        assertEquals(ImpsConsumerAuthActivity.class.getName(), again.getComponent().getClassName());
        ImpsTransferBalance transfer = Host.follow(auth, ImpsTransferBalance.class);
        ResponceOutput remitter = transfer.getIntent().getParcelableExtra("parceloutput");
        assertEquals("Sita Devi", remitter.getData().getMap().getName());
        ArrayList<Ifsc> banks = transfer.getIntent().getParcelableArrayListExtra("ifsclist");
        assertEquals("State Bank", banks.get(0).getBankname());
    }

    @Test
    public void anUnverifiedRemitterGetsTheOtpDialogAndAWrongOtpLeavesItSo() throws Exception {
        ImpsConsumerAuthActivity auth = open();
        // The registration's OTP dialog is dismissed without an answer, so the remitter stays
        // registered but unverified.
        register(auth, "9000000003", "Gopal Rao").dismiss();

        // Checking the same number again now goes straight to an OTP dialog instead of the
        // registration fields.
        check(auth, "9000000003");
        OtpDialog dialog = otpDialog(null);
        assertEquals("Remitter 9000000003 is not verified: enter the OTP", ShadowToast.getTextOfLatestToast());
        // Any code other than the one the server issued fails verification.
        Host.enterOtp(dialog, "000000x");

        // verifyRemitter looks the remitter up again: still unverified, so the dialog reopens
        otpDialog(dialog);
        // showedToast matches any toast shown so far, not only the latest one.
        assertTrue(ShadowToast.showedToast("Wrong OTP: remitter not verified"));
    }

    @Test
    public void anEmptyOtpIsRefusedAndAResentOtpWorks() throws Exception {
        StandInServer server = Host.server();
        ImpsConsumerAuthActivity auth = open();
        OtpDialog dialog = register(auth, "9000000004", "Farah Khan");
        String first = server.otps.get("9000000004");

        Host.enterOtp(dialog, "");
        Host.idle();
        assertEquals("Enter proper Otp", ShadowToast.getTextOfLatestToast());
        // The stored code is unchanged, which shows that the empty entry did not make the server
        // issue a new OTP.
        assertEquals(first, server.otps.get("9000000004"));

        // Resending makes the server store a new code. The test checks that it differs from the
        // first and then enters only the new one.
        dialog.findViewById(R.id.resendOtp).performClick();
        Host.waitFor(() -> "OTP sent again to 9000000004".equals(ShadowToast.getTextOfLatestToast()));
        String second = server.otps.get("9000000004");
        assertNotEquals(first, second);
        Host.enterOtp(dialog, second);
        Host.waitFor(() -> ShadowToast.showedToast("Remitter Farah Khan verified"));
    }

    @Test
    public void aLostAnswerClosesTheLoaderAndIsTold() throws Exception {
        StandInServer server = Host.server();
        // Creates a second remitter before the screen opens. It is used at the end, where the
        // lookup must succeed so that only the bank fetch after it can fail.
        Host.remitter("RT1001", "retail@1001", "9000000006");
        ImpsConsumerAuthActivity auth = open();
        OtpDialog dialog = register(auth, "9000000005", "Nina Roy");
        // The server loses replies on every path under "/rest/". Resend and OTP submit each close
        // their loader dialog and show the retry toast.
        server.drop = "/rest/";
        dialog.findViewById(R.id.resendOtp).performClick();
        Host.closedWithToast(ShadowDialog.getLatestDialog(), "Please Try After Some Time");
        Host.enterOtp(dialog, "123456");
        Host.closedWithToast(ShadowDialog.getLatestDialog(), "Please Try After Some Time");

        // With replies still lost, the lookup hides authloader and shows a toast worded
        // differently from the dialogs' toast, while register shows the dialogs' wording.
        check(auth, "9000000005");
        Host.waitFor(() -> auth.findViewById(R.id.authloader).getVisibility() != View.VISIBLE);
        assertEquals("Please try Again After Some Time!", ShadowToast.getTextOfLatestToast());
        auth.findViewById(R.id.btnremitterregister).performClick();
        Host.waitFor(() -> "Please Try After Some Time".equals(ShadowToast.getTextOfLatestToast()));

        // the lookup answers, the bank list that follows it is lost
        server.drop = "/rest/fetchbank";
        // This remitter exists, so the toast here can come only from the lost bank-list reply.
        check(auth, "9000000006");
        Host.waitFor(() -> auth.findViewById(R.id.authloader).getVisibility() != View.VISIBLE);
        assertEquals("Please Try After Some Time", ShadowToast.getTextOfLatestToast());
    }
}
