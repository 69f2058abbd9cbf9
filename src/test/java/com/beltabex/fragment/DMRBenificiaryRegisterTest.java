/*
 * Exercises the beneficiary form inside ImpsTransferBalance. bankList opens the form in
 * framebeneficiary, taps its first field, and returns the BankListFragment that replaces it in the
 * same container. The form's lists are read by index: field 0 holds the bank, 1 the account, 2 the
 * holder name and 3 the IFSC; button 0 fetches the holder name and button 1 registers. The tests
 * pick a bank from a filtered list, verify and register an account once, filter by substring, and
 * lose the reply of each request in turn.
 */
package com.beltabex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.beltabex.R;
import com.beltabex.activity.ImpsConsumerAuthActivity;
import com.beltabex.activity.ImpsTransferBalance;
import com.beltabex.bean.ResponceOutput;
import com.lanbefen.apnapaisaonline.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DMRBenificiaryRegisterTest {

    private static BankListFragment bankList(ImpsTransferBalance transfer) {
        transfer.findViewById(R.id.btnaddbeneficiary).performClick();
        Host.idle();
        // Idling commits the add-beneficiary transaction first. Tapping field 0 then swaps the
        // bank list into the same container.
        DMRBenificiaryRegister form = (DMRBenificiaryRegister) transfer.getSupportFragmentManager().findFragmentById(R.id.framebeneficiary);
        form.editTexts.get(0).performClick();
        Host.idle();
        return (BankListFragment) transfer.getSupportFragmentManager().findFragmentById(R.id.framebeneficiary);
    }

    @Test
    public void j5_aVerifiedAccountIsAddedOnceAndTheLookupOpensAgain() throws Exception {
        Host.remitter("RT1001", "retail@1001", "9200000001");
        ImpsTransferBalance transfer = Host.transferScreen("RT1001", "retail@1001", "9200000001");
        BankListFragment banks = bankList(transfer);
        banks.searchView.setQuery("union", false);
        Host.idle();
        RecyclerView list = banks.banklist;
        // The query "union" leaves exactly one bank in the adapter.
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = Host.waitFor(() -> list.findViewHolderForAdapterPosition(0));
        assertEquals("Union Bank", ((TextView) row.itemView.findViewById(R.id.textbank)).getText().toString());
        row.itemView.performClick();

        // Waits until the container holds the form again and its editTexts list exists, since the
        // views are not built right after the click.
        DMRBenificiaryRegister form = Host.waitFor(() -> {
            Object f = transfer.getSupportFragmentManager().findFragmentById(R.id.framebeneficiary);
            return f instanceof DMRBenificiaryRegister && ((DMRBenificiaryRegister) f).editTexts != null ? (DMRBenificiaryRegister) f : null;
        });
        assertEquals("Union Bank", form.editTexts.get(0).getText().toString());
        assertEquals("UBIN0005678", form.editTexts.get(3).getText().toString());
        // Choosing a bank fills fields 0 and 3 and enables the account field and the register
        // button.
        assertTrue(form.editTexts.get(1).isEnabled() && form.buttonList.get(1).isEnabled());

        form.editTexts.get(1).setText("40022233344");
        form.buttonList.get(0).performClick();
        // The holder name is filled from the server's answer, not typed.
        Host.waitFor(() -> "Meena Iyer".equals(form.editTexts.get(2).getText().toString()));
        form.buttonList.get(1).performClick();
        // A successful registration starts ImpsConsumerAuthActivity to look the remitter up again.
        Intent lookup = Host.waitFor(() -> shadowOf(transfer).getNextStartedActivity());
        assertEquals(ImpsConsumerAuthActivity.class.getName(), lookup.getComponent().getClassName());
        assertEquals("Beneficiary Registration Successfull", ShadowToast.getTextOfLatestToast());

        // Registering the same account again is refused, and the server still lists exactly one
        // recipient.
        form.buttonList.get(1).performClick();
        Host.waitFor(() -> "Account 40022233344 is a beneficiary already".equals(ShadowToast.getTextOfLatestToast()));
        ResponceOutput remitter = Host.remitter("RT1001", "retail@1001", "9200000001");
        assertEquals(1, remitter.getRecipientdata().getMyArrayList().size());
        assertEquals("Meena Iyer", remitter.getRecipientdata().getMyArrayList().get(0).getMap().getRecipientName());
    }

    @Test
    public void theBankSearchNarrowsByAnyPartOfTheNameIgnoringCase() throws Exception {
        Host.remitter("RT1001", "retail@1001", "9200000002");
        BankListFragment banks = bankList(Host.transferScreen("RT1001", "retail@1001", "9200000002"));
        // An empty query returns all three banks. Matching ignores case and accepts any substring,
        // and a query with no match gives an empty list.
        assertEquals(3, banks.filter("").size());
        assertEquals(3, banks.filter("BANK").size());
        assertEquals("Punjab National Bank", banks.filter("nation").get(0).getBankname());
        assertEquals(0, banks.filter("axis").size());
    }

    @Test
    public void aLostAnswerClosesTheLoaderAndIsTold() throws Exception {
        Host.remitter("RT1001", "retail@1001", "9200000003");
        ImpsTransferBalance transfer = Host.transferScreen("RT1001", "retail@1001", "9200000003");
        RecyclerView list = bankList(transfer).banklist;
        // First the bank pick's request is lost. Then, with replies restored, the pick opens the
        // form, and the verify request is lost, and finally the register request.
        Host.server().drop = "/rest/";
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(1)).itemView.performClick();
        Host.closedWithToast(ShadowDialog.getLatestDialog(), "Please Try After Some Time");

        Host.server().drop = null;
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        DMRBenificiaryRegister form = Host.shown(transfer, DMRBenificiaryRegister.class);
        Host.server().drop = "/rest/";
        form.editTexts.get(1).setText("40022233344");
        form.buttonList.get(0).performClick();
        Host.closedWithToast(ShadowDialog.getLatestDialog(), "Please Try After Some Time");
        form.editTexts.get(2).setText("Meena Iyer");
        form.buttonList.get(1).performClick();
        Host.waitFor(() -> "Please Try AGain After Some Time".equals(ShadowToast.getTextOfLatestToast()));
        // A failed register leaves impsregisterloader GONE, not merely invisible.
        assertEquals(View.GONE, form.impsregisterloader.getVisibility());
    }
}
