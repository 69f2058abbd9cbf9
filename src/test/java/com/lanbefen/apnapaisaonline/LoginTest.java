/*
 * Checks the login screen. A valid login reaches home, stores the user id, password and device
 * language in ImpsSession, and lets each of home's buttons start its screen. An empty field
 * instead shows its own error and starts nothing.
 */
package com.lanbefen.apnapaisaonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import com.beltabex.activity.ImpsConsumerAuthActivity;
import com.beltabex.activity.ImpsReportActivity;
import com.beltabex.utils.ImpsSession;
import com.lanbefen.apnapaisaonline.activity.BalanceRequestActivity;
import com.lanbefen.apnapaisaonline.activity.LoginActivity;
import com.lanbefen.apnapaisaonline.activity.MainActivity;
import java.util.HashMap;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void loginStoresTheSessionAndHomeOpensEachJob() throws Exception {
        // Host.login goes through the launcher, so this also checks that LoginActivity is the
        // launch activity.
        MainActivity home = Host.login("RT1001", "retail@1001");

        HashMap<String, String> session = new ImpsSession(home).getUserDetails();
        assertEquals("RT1001", session.get("userid"));
        assertEquals("retail@1001", session.get("pass"));
        // The stored language code is compared with the default locale's, so the test holds under
        // whatever locale the run uses.
        assertEquals(Locale.getDefault().getLanguage(), session.get("lang_code"));

        home.findViewById(R.id.btnbalancerequest).performClick();
        // getNextStartedActivity removes the intent it returns, so each check sees only the
        // activity that its own click started.
        assertEquals(BalanceRequestActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btnmoneytransfer).performClick();
        assertEquals(ImpsConsumerAuthActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btndmrreport).performClick();
        Intent report = shadowOf(home).getNextStartedActivity();
        assertEquals(ImpsReportActivity.class.getName(), report.getComponent().getClassName());
        // The report screen is opened with the string extra flag set to "1".
        assertEquals("1", report.getStringExtra("flag"));
    }

    @Test
    public void anEmptyFieldGetsItsErrorAndNothingOpens() {
        // Built directly, without the launcher or Host.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText userid = login.findViewById(R.id.edituserid);
        EditText password = login.findViewById(R.id.editpassword);

        login.findViewById(R.id.btnlogin).performClick();
        // Fields are checked in order: with both empty only the user id error is asserted, and
        // once that is filled the error moves to the password.
        assertEquals("Enter valid User Id", userid.getError().toString());

        userid.setText("RT1001");
        login.findViewById(R.id.btnlogin).performClick();
        assertEquals("Enter valid Password", password.getError().toString());
        // Neither failed tap starts an activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
