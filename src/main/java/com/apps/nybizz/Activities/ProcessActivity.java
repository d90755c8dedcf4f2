/*
 * Shows one page of server-provided text. The heading comes from the "name1" extra, and the body
 * is fetched by process_flow and rendered from HTML into txt_data. The dialog set up in onCreate
 * is shown for the request and dismissed in either callback.
 */
package com.apps.nybizz.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.nybizz.Network.WebApi;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.AboutResponse;
import com.apps.nybizz.Utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProcessActivity extends AppCompatActivity {
ProgressDialog progressDialog;
ImageView img_back;
TextView txt_data,txt_heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prosess_activity);
        txt_heading=findViewById(R.id.txt_heading);
        String head=getIntent().getStringExtra("name1");
        txt_heading.setText(head);
        img_back=findViewById(R.id.img_back);
        txt_data=findViewById(R.id.txt_data);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The dialog has to exist before process_flow runs, because that method shows it right
        // away.
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        process_flow();



    }

    /**
     * Each call shows the dialog and sends a new request, and a successful response overwrites
     * txt_data.
     */
    public void process_flow()
    {
        progressDialog.show();
        ApiUtils.getClient().create(WebApi.class).process_flow().enqueue(new Callback<AboutResponse>() {
            @Override
            public void onResponse(Call<AboutResponse> call, Response<AboutResponse> response) {
                progressDialog.dismiss();
                // If the status is not 1 or the body is null, the dialog closes silently and the
                // body text keeps its layout value.
                if(response.body()!=null && response.body().getStatus()==1)
                {
                    // A null description leaves the text unchanged; otherwise its HTML tags are
                    // turned into styled text.
                    if(response.body().getData().getDescription()!=null)
                    {
                        txt_data.setText(Html.fromHtml(response.body().getData().getDescription()));
                    }

                }
            }

            @Override
            public void onFailure(Call<AboutResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Server Error",Toast.LENGTH_SHORT).show();

            }
        });
    }
}
