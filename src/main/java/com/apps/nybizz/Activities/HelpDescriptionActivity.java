/*
 * Shows one help topic, with a heading and an HTML description both taken from the launching
 * intent's extras, and a back image that closes the screen.
 */
package com.apps.nybizz.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.nybizz.R;

public class HelpDescriptionActivity extends AppCompatActivity {
    TextView txt_heading;
    ImageView img_back;
    TextView txt_data;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_center_description);
        txt_heading = findViewById(R.id.txt_heading);
        // The heading comes from the "name" extra sent by the caller.
        txt_heading.setText(getIntent().getStringExtra("name"));
        img_back = findViewById(R.id.img_back);
        txt_data = findViewById(R.id.txt_data);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing returns the user to whichever screen started this one.
                finish();
            }
        });

        // The "desc" extra must be present; it is parsed as HTML, so its tags render as styling
        // rather than as literal text.
        txt_data.setText(Html.fromHtml(getIntent().getStringExtra("desc").toString()));
    }
}
