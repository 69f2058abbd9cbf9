/*
 * Opens a PaymentDialog over a logged-in home screen with a fixed beneficiary, and checks the
 * summary built from the amount and beneficiary fields and the rule that the pin needs eight
 * characters.
 */
package com.beltabex.dialog;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.beltabex.R;
import com.beltabex.bean.BeneficiaryDetail;
import com.lanbefen.apnapaisaonline.Host;
import com.lanbefen.apnapaisaonline.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentDialogTest {

    @Test
    public void j10_theSummaryShowsAndThePinNeedsEightCharacters() throws Exception {
        MainActivity home = Host.login("RT1001", "retail@1001");
        // The summary takes the shown name from the last BeneficiaryDetail argument, not the
        // fifth, along with the account, bank and IFSC.
        PaymentDialog dialog = new PaymentDialog(home, "rent", "500", null,
                new BeneficiaryDetail(7, "State Bank", "30011122233", "SBIN0001234", "Asha Verma", "9876500000", "Asha V"));
        dialog.show();
        Host.idle();
        assertEquals("500 Will be Payed to the Beneficiary Account Asha V with Account no 30011122233 of Bank State Bank with ifsc code SBIN0001234",
                ((TextView) dialog.findViewById(R.id.ben_info)).getText().toString());

        EditText pin = dialog.findViewById(R.id.pineditext);
        // With seven characters, submit shows the pin error and avloader stays INVISIBLE, so no
        // payment starts. Eight characters make the loader visible.
        pin.setText("1234567");
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("Error! Need to enter pin of 8 digits", ((TextView) dialog.findViewById(R.id.pinmessge)).getText().toString());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.avloader).getVisibility());

        pin.setText("12345678");
        dialog.findViewById(R.id.submit).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.avloader).getVisibility());
    }
}
