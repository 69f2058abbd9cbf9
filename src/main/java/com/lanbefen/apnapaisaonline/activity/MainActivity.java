package com.lanbefen.apnapaisaonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.beltabex.activity.ImpsConsumerAuthActivity;
import com.beltabex.activity.ImpsReportActivity;
import com.lanbefen.apnapaisaonline.R;

/**
 * Home screen: balance request, money transfer and the transfer report.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Wires three buttons, each starting one activity. Only the report is started with an extra:
     * "flag" set to the string "1".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnbalancerequest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, BalanceRequestActivity.class));
            }
        });
        findViewById(R.id.btnmoneytransfer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ImpsConsumerAuthActivity.class));
            }
        });
        findViewById(R.id.btndmrreport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ImpsReportActivity.class);
                // Passed as a String, not an int, so the receiver must read it with
                // getStringExtra.
                intent.putExtra("flag", "1");
                startActivity(intent);
            }
        });
    }
}
