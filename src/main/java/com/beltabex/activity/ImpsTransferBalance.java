/*
 * Shows the money transfer form in framebeneficiary when the activity first starts. The add button
 * swaps in the beneficiary registration with a slide animation, and pressing Back brings the form
 * back.
 */
package com.beltabex.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.beltabex.R;
import com.beltabex.fragment.DMRBenificiaryRegister;
import com.beltabex.fragment.DMRMoneyTransferFragment;

/**
 * Transfer screen for the remitter in "parceloutput", with the banks of "ifsclist": the money
 * transfer form, and the beneficiary registration that replaces it in framebeneficiary.
 */
public class ImpsTransferBalance extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imps_transfer_balance);
        // Only on first creation. After recreation the fragment manager restores whichever
        // fragment was showing, and replacing it here would drop that one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.framebeneficiary, new DMRMoneyTransferFragment())
                    .commit();
        }
        findViewById(R.id.btnaddbeneficiary).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
                transaction.replace(R.id.framebeneficiary, DMRBenificiaryRegister.newInstance(null, null));
                // Putting the replace on the back stack lets Back undo it and restore the transfer
                // form rather than close the activity.
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
    }
}
