/*
 * Checks the balance-request form reached from home. A complete request is recorded by the server
 * and sends the user back home. An empty field stops the request with that field's error, and a
 * rejected request shows the app's custom toast. open logs in, follows the home button to the form
 * and fills the fields in FIELDS order, so each test's values must follow that order.
 */
package com.lanbefen.apnapaisaonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.lanbefen.apnapaisaonline.Host;
import com.lanbefen.apnapaisaonline.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BalanceRequestActivityTest {

    /**
     * The order of the form fields that open fills; a tenth value would overflow this array, and
     * fewer values leave the remaining fields blank.
     */
    private static final int[] FIELDS = {R.id.editbankname, R.id.editbranchname, R.id.editaccname, R.id.editaccno,
            R.id.editifsc, R.id.edittransacid, R.id.editamount, R.id.editremarks, R.id.editpaymentdate};

    private BalanceRequestActivity open(String userid, String pass, String... values) throws Exception {
        MainActivity home = Host.login(userid, pass);
        home.findViewById(R.id.btnbalancerequest).performClick();
        BalanceRequestActivity activity = Host.follow(home, BalanceRequestActivity.class);
        for (int i = 0; i < values.length; i++) {
            ((EditText) activity.findViewById(FIELDS[i])).setText(values[i]);
        }
        return activity;
    }

    @Test
    public void aFilledRequestReachesTheServerAndReturnsHome() throws Exception {
        // The server is shared by all tests in the run, so the test counts the recorded requests
        // first and later reads the entry at that index rather than assuming an empty list.
        List<JsonObject> recorded = Host.server().accounts.get("RT1001").balanceRequests;
        int before = recorded.size();
        BalanceRequestActivity activity = open("RT1001", "retail@1001",
                "State Bank", "Fort", "Shop One", "123456", "SBIN0001234", "UTR778", "2500", "top-up", "2026-12-16");
        activity.findViewById(R.id.btnreqbal).performClick();

        Intent home = Host.waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // This is the server's requestBalance message, shown by the app as a toast before it
        // returns home and finishes.
        assertEquals("Balance request of 2500 recorded", ShadowToast.getTextOfLatestToast());
        JsonObject request = recorded.get(before);
        // No value given to open fills the pay mode, so RTGS is the value the app supplies itself.
        assertEquals("RTGS", request.get("paymode").getAsString());
        assertEquals("UTR778", request.get("transid").getAsString());
        assertEquals("Shop One", request.get("accname").getAsString());
    }

    @Test
    public void theFirstEmptyFieldInOrderGetsTheErrorAndNothingIsSent() throws Exception {
        int before = Host.server().accounts.get("RT1001").balanceRequests.size();
        BalanceRequestActivity activity = open("RT1001", "retail@1001",
                "State Bank", "Fort", "Shop One", "", "SBIN0001234", "UTR1", "100", "", "2026-12-16");
        activity.findViewById(R.id.btnreqbal).performClick();
        // The idle lets any request the tap might start reach the server before the count is
        // compared.
        Host.idle();

        assertEquals("Enter valid Bank Account Number", ((EditText) activity.findViewById(R.id.editaccno)).getError().toString());
        assertNull(((EditText) activity.findViewById(R.id.editremarks)).getError());
        assertEquals(before, Host.server().accounts.get("RT1001").balanceRequests.size());
    }

    @Test
    public void anAnswerOtherThan200ShowsTheCustomAlert() throws Exception {
        // Home is still reached with this password; the server then answers the request with 401
        // because the password doesn't match the account.
        BalanceRequestActivity activity = open("RT1001", "wrong-password",
                "State Bank", "Fort", "Shop One", "123456", "SBIN0001234", "UTR9", "100", "top-up", "2026-12-16");
        activity.findViewById(R.id.btnreqbal).performClick();

        // The wait ends only when a toast exists whose view has a toast_text child, which is the
        // app's custom layout and not a plain text toast.
        TextView alert = Host.waitFor(() -> ShadowToast.getLatestToast() == null ? null
                : (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text));
        assertTrue(alert.getText().length() > 0);
        // The error path starts no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
