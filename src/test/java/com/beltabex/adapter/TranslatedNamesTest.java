package com.beltabex.adapter;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.beltabex.R;
import com.beltabex.activity.ImpsTransferBalance;
import com.beltabex.dialog.BankListBottomSheet;
import com.beltabex.fragment.DMRBenificiaryRegister;
import com.beltabex.utils.ImpsSession;
import com.lanbefen.apnapaisaonline.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class TranslatedNamesTest {

    private static String firstRowText(RecyclerView list, int id, String expected) {
        return Host.waitFor(() -> {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            String text = row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
            return expected.equals(text) ? text : null;
        });
    }

    @Test
    @Config(qualifiers = "hi")
    public void j9_beneficiaryAndBankNamesComeFromTheTranslationService() throws Exception {
        Host.remitter("RT1001", "retail@1001", "9600000001", "30011122233", "SBIN0001234", "Asha Verma");
        ImpsTransferBalance transfer = Host.transferScreen("RT1001", "retail@1001", "9600000001");
        assertEquals("hi", new ImpsSession(transfer).getUserDetails().get("lang_code"));

        BankListBottomSheet sheet = Host.shown(transfer, BankListBottomSheet.class);
        firstRowText(sheet.getView().findViewById(R.id.my_recycler_viewoperator), R.id.ben_name, "[hi] Asha Verma");
        sheet.dismiss();

        transfer.findViewById(R.id.btnaddbeneficiary).performClick();
        Host.idle();
        ((DMRBenificiaryRegister) transfer.getSupportFragmentManager().findFragmentById(R.id.framebeneficiary))
                .getView().findViewById(R.id.ben_bankname).performClick();
        Host.idle();
        firstRowText(transfer.findViewById(R.id.banklist), R.id.textbank, "[hi] State Bank");
    }
}
