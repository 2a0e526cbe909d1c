package com.quaneren.freeinvoicemaker.setup;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.quaneren.freeinvoicemaker.R;
import com.zennoza.invoicemakerpro.backend.CalcJob;

/**
 * Explains the upgrade to the pro app and, once the user confirms, asks the back end for it. The
 * home screen then shows the upgrade's progress while quaneren_upgrades/<uid> exists.
 */
public class QuaneRenUpgradeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quaneren_upgrade);
        findViewById(R.id.quaneren_upgrade_confirm_button).setOnClickListener(view -> confirmUpgrade());
        findViewById(R.id.quaneren_upgrade_cancel_button).setOnClickListener(view -> finish());
    }

    private void confirmUpgrade() {
        String uid = FirebaseAuth.getInstance().getUid();
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        root.child("quaneren_upgrades").child(uid).setValue("upgrading");
        root.child("calculation_queue").push().setValue(CalcJob.upgradeFreeToQuaneRen(uid));
        finish();
    }
}
