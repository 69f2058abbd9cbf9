/*
 * Checks only that both fields are non-empty; no server is asked here. The session is then
 * written, MainActivity is started and this screen is finished. showCustomAlert is a static helper
 * that any caller with a Context and an inflater can use.
 */
package com.lanbefen.apnapaisaonline.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.beltabex.utils.ImpsSession;
import com.lanbefen.apnapaisaonline.R;

import java.util.Locale;

/**
 * The start: the retailer's user id and password go into the session, with the device's language
 * as "lang_code", and the home screen opens.
 */
public class LoginActivity extends AppCompatActivity {

    private TextInputEditText edituserid, editpassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        edituserid = findViewById(R.id.edituserid);
        editpassword = findViewById(R.id.editpassword);
        Button btnlogin = findViewById(R.id.btnlogin);
        btnlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userid = edituserid.getText().toString();
                String pass = editpassword.getText().toString();
                // The user id is checked first, so at most one field shows an error per tap.
                if (userid.isEmpty()) {
                    edituserid.setError("Enter valid User Id");
                } else if (pass.isEmpty()) {
                    editpassword.setError("Enter valid Password");
                } else {
                    // Locale.getLanguage gives the device language as a lowercase code, for
                    // example "en", and that code is stored as lang_code next to the credentials.
                    new ImpsSession(getApplicationContext()).createLoginSession(userid, pass, Locale.getDefault().getLanguage());
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // Must come right after startActivity to animate that transition.
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    // Finishing removes login from the back stack, so Back on the home screen
                    // leaves the app instead of returning here.
                    finish();
                }
            }
        });
    }

    /**
     * Shows msg in a long toast with the app's own toast layout.
     */
    public static void showCustomAlert(String msg, Context context, LayoutInflater inflater) {
        // Inflated with no parent because the Toast owns the view, so the root's layout parameters
        // from the XML are not applied.
        View layout = inflater.inflate(R.layout.custom_toast, null);
        TextView text = layout.findViewById(R.id.toast_text);
        text.setText(msg);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
}
