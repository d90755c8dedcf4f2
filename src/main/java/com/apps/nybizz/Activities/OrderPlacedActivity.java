/*
 * Confirmation screen shown after an order is placed. It plays a looping success animation and
 * shows a message ending in "#NYBIZ-OD-" plus the "oid" extra. The back arrow and the system back
 * key both restart MainActivity in a fresh task.
 */
package com.apps.nybizz.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.apps.nybizz.R;

public class OrderPlacedActivity extends AppCompatActivity {
    String order_id;
    LottieAnimationView image;
    ImageView img_back;
    TextView txt_msg1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_placed);
        image = findViewById(R.id.image);
        order_id = getIntent().getStringExtra("oid");
        image.setAnimation("ordersuccess.json");

        image.playAnimation();
        // The animation keeps looping for as long as the screen is shown.
        image.loop(true);
        image.setVisibility(View.VISIBLE);
        img_back = findViewById(R.id.img_back);
        txt_msg1=findViewById(R.id.txt_msg1);
        // If the "oid" extra is missing, string concatenation shows the text "null" as the id.
        txt_msg1.setText(getApplicationContext().getString(R.string.order_placed_2)+" #NYBIZ-OD-"+order_id);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(OrderPlacedActivity.this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the task, this one included,
                // so going back from MainActivity cannot return here.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });

    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(OrderPlacedActivity.this, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }
}
