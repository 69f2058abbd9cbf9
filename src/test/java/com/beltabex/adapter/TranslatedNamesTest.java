/*
 * Runs the transfer screen under the "hi" locale qualifier. Beneficiary and bank names must show
 * the translation service's result, fall back to the stored names when /translate replies are
 * lost, and never let a recycled row show another row's name. firstRowText polls a list's first
 * row until its text equals the expected value. firstNames applies it first to the beneficiary
 * sheet and then to the bank list reached through the add-beneficiary form.
 */
package com.beltabex.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.beltabex.R;
import com.beltabex.activity.ImpsTransferBalance;
import com.beltabex.dialog.BankListBottomSheet;
import com.beltabex.fragment.DMRBenificiaryRegister;
import com.beltabex.utils.ImpsSession;
import com.lanbefen.apnapaisaonline.Host;
import com.lanbefen.apnapaisaonline.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class TranslatedNamesTest {

    private static String firstRowText(RecyclerView list, int id, String expected) {
        // Only an exact match ends the wait. A missing row or any other text keeps polling, so a
        // name shown before its translation arrives does not end the wait early.
        return Host.waitFor(() -> {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            String text = row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
            return expected.equals(text) ? text : null;
        });
    }

    /** Waits for the first beneficiary of the sheet, then for the first bank of the bank list. */
    private static void firstNames(ImpsTransferBalance transfer, String beneficiary, String bank) {
        BankListBottomSheet sheet = Host.shown(transfer, BankListBottomSheet.class);
        firstRowText(sheet.getView().findViewById(R.id.my_recycler_viewoperator), R.id.ben_name, beneficiary);
        sheet.dismiss();

        // The bank list opens from the ben_bankname field of the DMRBenificiaryRegister form in
        // framebeneficiary. Each idle lets the fragment transaction commit before the next lookup.
        transfer.findViewById(R.id.btnaddbeneficiary).performClick();
        Host.idle();
        ((DMRBenificiaryRegister) transfer.getSupportFragmentManager().findFragmentById(R.id.framebeneficiary))
                .getView().findViewById(R.id.ben_bankname).performClick();
        Host.idle();
        firstRowText(transfer.findViewById(R.id.banklist), R.id.textbank, bank);
    }

    @Test
    @Config(qualifiers = "hi")
    public void j9_beneficiaryAndBankNamesComeFromTheTranslationService() throws Exception {
        Host.remitter("RT1001", "retail@1001", "9600000001", "30011122233", "SBIN0001234", "Asha Verma");
        ImpsTransferBalance transfer = Host.transferScreen("RT1001", "retail@1001", "9600000001");
        // The session's lang_code follows the locale qualifier.
        assertEquals("hi", new ImpsSession(transfer).getUserDetails().get("lang_code"));

        // As the expected values show, translated text comes back prefixed with the language code
        // in brackets.
        firstNames(transfer, "[hi] Asha Verma", "[hi] State Bank");
    }

    @Test
    @Config(qualifiers = "hi")
    public void withoutATranslationTheStoredNamesShow() throws Exception {
        Host.remitter("RT1001", "retail@1001", "9600000002", "30011122244", "SBIN0001234", "Ravi Kumar Singh");
        MainActivity home = Host.login("RT1001", "retail@1001");
        // The drop is set after login, so only the translation replies are lost and the screen
        // still loads.
        Host.server().drop = "/translate";
        ImpsTransferBalance transfer = Host.transferScreen(home, "9600000002");
        firstNames(transfer, "Ravi Kumar Singh", "State Bank");
    }

    @Test
    @Config(qualifiers = "hi")
    public void aRowBoundAgainShowsOnlyItsOwnName() throws Exception {
        // Twenty beneficiaries are stored as triples of account, IFSC and name in a flat array of
        // 60. For example, i = 0 gives account "70000000010" and name "Payee 10".
        String[] beneficiaries = new String[60];
        for (int i = 0; i < 20; i++) {
            beneficiaries[3 * i] = "700000000" + (10 + i);
            beneficiaries[3 * i + 1] = "SBIN0001234";
            beneficiaries[3 * i + 2] = "Payee " + (10 + i);
        }
        Host.remitter("RT1001", "retail@1001", "9600000003", beneficiaries);
        ImpsTransferBalance transfer = Host.transferScreen("RT1001", "retail@1001", "9600000003");
        RecyclerView list = Host.shown(transfer, BankListBottomSheet.class).getView().findViewById(R.id.my_recycler_viewoperator);
        firstRowText(list, R.id.ben_name, "[hi] Payee 10");

        // rows scrolled away and back are bound again while the replies for the rows they showed
        // before are on their way
        list.scrollBy(0, 5000);
        list.scrollBy(0, -5000);
        // Each pass, for two seconds of wall time, checks every attached row and then runs one
        // main-looper task, so late translation replies arrive one at a time between checks.
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(i));
                // The row at adapter position p holds "Payee " + (10 + p). It may show that name
                // plain or translated, but never another row's name.
                String name = "Payee " + (10 + row.getAdapterPosition());
                String shown = ((TextView) row.itemView.findViewById(R.id.ben_name)).getText().toString();
                assertTrue(shown, shown.equals(name) || shown.equals("[hi] " + name));
            }
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }
}
