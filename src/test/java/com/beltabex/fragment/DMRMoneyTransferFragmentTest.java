/*
 * Drives the money-transfer form end to end under Robolectric. Each test registers a remitter and
 * its beneficiaries on the in-process server through Host, then reaches the transfer screen from
 * the launcher. It picks a beneficiary from the bottom sheet, enters an amount and confirms. It
 * then checks both the screen and the transfers and balances that the server recorded. pay reads
 * the newest dialog, so it must come right after the steps that lead to its own Pay tap.
 * Host.server() clears drop on every call, so a test that sets drop affects only itself.
 */
package com.beltabex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.beltabex.R;
import com.beltabex.activity.ImpsConsumerAuthActivity;
import com.beltabex.activity.ImpsTransferBalance;
import com.beltabex.dialog.BankListBottomSheet;
import com.lanbefen.apnapaisaonline.Host;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DMRMoneyTransferFragmentTest {

    /**
     * The form is the fragment held in the activity's framebeneficiary container; the cast fails
     * if any other fragment sits there.
     */
    private static DMRMoneyTransferFragment form(ImpsTransferBalance transfer) {
        return (DMRMoneyTransferFragment) transfer.getSupportFragmentManager().findFragmentById(R.id.framebeneficiary);
    }

    /** Taps a row of the beneficiary sheet that the form opens. */
    private static void pick(ImpsTransferBalance transfer, int position) {
        // The sheet is looked up only once it has a view, and the row is awaited as well, because
        // the recycler binds its holders on a later looper pass; idling after the click lets the
        // form's fields settle before the caller reads them.
        RecyclerView list = Host.shown(transfer, BankListBottomSheet.class).getView().findViewById(R.id.my_recycler_viewoperator);
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(position)).itemView.performClick();
        Host.idle();
    }

    /** Amount → Pay → "Yes,Send!". */
    private static void pay(DMRMoneyTransferFragment form, String amount) {
        // The third edit text is the amount; the first two show the picked beneficiary's name and
        // account, as the first test checks.
        form.materialEditTexts.get(2).setText(amount);
        form.btnpay.performClick();
        // The confirmation is taken as the newest dialog, so nothing else may open a dialog
        // between the Pay tap and this line.
        SweetAlertDialog confirm = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    @Test
    public void j6_theMoneyGoesToThePickedBeneficiaryByItsPayModeAndTheReceiptShows() throws Exception {
        StandInServer server = Host.server();
        Host.remitter("RT1001", "retail@1001", "9300000001",
                "50033344455", "PUNB0009012", "Imran Sheikh", "40022233344", "UBIN0005678", "Meena Iyer");
        // Read after setup, so the final check compares against the wallet as it stood just before
        // this transfer.
        double balance = server.accounts.get("RT1001").balance;
        ImpsTransferBalance transfer = Host.transferScreen("RT1001", "retail@1001", "9300000001");
        DMRMoneyTransferFragment form = form(transfer);
        assertEquals(Arrays.asList("IMPS"), form.paymodetype.getItems());
        // Row 1 is the second triple passed to remitter, in the order the server added the
        // beneficiaries.
        pick(transfer, 1);
        assertEquals("1", form.srnoben.getText().toString());
        assertEquals("Meena Iyer", form.materialEditTexts.get(0).getText().toString());
        assertEquals("40022233344", form.materialEditTexts.get(1).getText().toString());
        // Before the pick the form offered only IMPS; picking this beneficiary replaces the list
        // with NEFT alone, from its bank's channels, and the server records any transfertype other
        // than "2" as NEFT.
        assertEquals(Arrays.asList("NEFT"), form.paymodetype.getItems());
        pay(form, "150");

        // A successful transfer finishes the screen with result code 1, which the wait and the
        // next check rely on.
        Host.waitFor(transfer::isFinishing);
        assertEquals(1, shadowOf(transfer).getResultCode());
        // sendMoney appends each transfer, so the newest entry is this one.
        StandInServer.Transfer sent = server.transfers.get(server.transfers.size() - 1);
        assertEquals("Meena Iyer", sent.bene_name);
        assertEquals("NEFT", sent.mode);
        assertEquals("SUCCESS", sent.txstatus);
        // The server deducts the amount before answering, so the wallet drops by exactly 150.
        assertEquals(balance - 150, server.accounts.get("RT1001").balance, 0.001);

        // The auth activity is created fresh and given the transfer screen's result as if it had
        // started it; the receipt must carry the server's transaction id, bank reference and new
        // balance, which is printed as a double, e.g. 5000.0 - 150 gives "4850.0".
        ImpsConsumerAuthActivity auth = Robolectric.buildActivity(ImpsConsumerAuthActivity.class).setup().get();
        shadowOf(auth).receiveResult(transfer.getIntent(), shadowOf(transfer).getResultCode(), shadowOf(transfer).getResultIntent());
        SweetAlertDialog receipt = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Amount : 150\nBeneficiary : Meena Iyer\nAccount Number : 40022233344\nTransaction Id : " + sent.tId
                + "\nBank Reference : " + sent.bank_ref_num + "\nBalance : " + (balance - 150), receipt.getContentText());
    }

    @Test
    public void aPickedImpsIsSentAsTypeTwoAndARefusalLeavesTheScreenOpen() throws Exception {
        StandInServer server = Host.server();
        // The second beneficiary here is one the server refuses: it still deducts the amount and
        // records the transfer with Refund Pending and an empty bank reference, and it answers
        // status "0" with the message awaited below.
        Host.remitter("RT1001", "retail@1001", "9300000002",
                "40022233344", "UBIN0005678", "Meena Iyer", "30011122255", "SBIN0001234", "Closed Account");
        ImpsTransferBalance transfer = Host.transferScreen("RT1001", "retail@1001", "9300000002");
        DMRMoneyTransferFragment form = form(transfer);
        pick(transfer, 1);
        // Both modes are offered because this beneficiary's bank channels allow IMPS and NEFT.
        assertEquals(Arrays.asList("IMPS", "NEFT"), form.paymodetype.getItems());
        form.paymodetype.getListView().performItemClick(null, 0, 0); // NEFT
        form.paymodetype.getListView().performItemClick(null, 0, 0); // back to IMPS
        // After the two taps the mode sent must be IMPS, which the server assigns only when
        // transfertype is "2".
        pay(form, "75");

        // The refusal arrives as a toast with the server's message, and the screen stays open
        // instead of returning a result.
        Host.waitFor(() -> "The bank refused the transfer: refund pending".equals(ShadowToast.getTextOfLatestToast()));
        StandInServer.Transfer sent = server.transfers.get(server.transfers.size() - 1);
        assertEquals("Closed Account", sent.bene_name);
        assertEquals("IMPS", sent.mode);
        assertEquals("Refund Pending", sent.txstatus);
        assertFalse(transfer.isFinishing());
    }

    @Test
    public void tooLittleBalanceGetsTheServersMessageAndNoResult() throws Exception {
        StandInServer server = Host.server();
        // One triple gives one beneficiary, so row 0 is the only row.
        Host.remitter("RT1002", "retail@1002", "9300000004", "30011122233", "SBIN0001234", "Asha Verma");
        double balance = server.accounts.get("RT1002").balance;
        ImpsTransferBalance transfer = Host.transferScreen("RT1002", "retail@1002", "9300000004");
        DMRMoneyTransferFragment form = form(transfer);
        pick(transfer, 0);
        form.paymodetype.getListView().performItemClick(null, 0, 0);
        // The balance truncated to whole units plus 400 is always above the balance: 1234.56 gives
        // 1634. The server checks this before it deducts anything, so it answers with the
        // insufficient-balance message and the formatted balance, and the wallet stays unchanged.
        pay(form, String.valueOf((int) balance + 400));

        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("Insufficient wallet balance"));
        assertFalse(transfer.isFinishing());
        assertEquals(balance, server.accounts.get("RT1002").balance, 0.001);
    }

    @Test
    public void aTransferWhoseAnswerIsLostStopsTheLoaderAndIsTold() throws Exception {
        Host.remitter("RT1001", "retail@1001", "9300000006", "40022233344", "UBIN0005678", "Meena Iyer");
        ImpsTransferBalance transfer = Host.transferScreen("RT1001", "retail@1001", "9300000006");
        DMRMoneyTransferFragment form = form(transfer);
        pick(transfer, 0);
        // Set only after the screen is reached, because login and the remitter lookup also go
        // through /rest/; from here on the server closes the sendMoney connection unanswered.
        Host.server().drop = "/rest/";
        pay(form, "20");
        // On a network failure the loader must be hidden and the app shows its own message, since
        // no answer from the server arrives.
        Host.waitFor(() -> form.payauth_loader.getVisibility() != View.VISIBLE);
        assertEquals("PLEASE TRY AFTER SOME TIME", ShadowToast.getTextOfLatestToast());
        assertFalse(transfer.isFinishing());
    }

    @Test
    public void withNoBeneficiaryPayAsksToAddOne() throws Exception {
        // With no triples, checkRemitter answers statuss "1" and an empty recipient list.
        Host.remitter("RT1001", "retail@1001", "9300000005");
        ImpsTransferBalance transfer = Host.transferScreen("RT1001", "retail@1001", "9300000005");
        form(transfer).btnpay.performClick();
        Host.idle();
        TextView snackbar = transfer.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Need to Add Beneficiary first", snackbar.getText().toString());
        // With no beneficiary, Pay must not open the confirmation dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
    }
}
