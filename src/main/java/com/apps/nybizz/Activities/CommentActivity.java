/*
 * Bottom-sheet fragment that lists the comments for one product and lets a logged-in user post a
 * new one. The product and vendor ids arrive through the constructors and are written to the saved
 * state. When the framework recreates the fragment with the no-argument constructor, onCreateView
 * reads them back. onCreateView inflates the sheet, starts the comment-list request at once and
 * wires the close and send buttons. A successful post returns the full comment list, which
 * replaces arrayList. When the "login" preference is not "1", tapping send opens LoginActivity
 * instead.
 */
package com.apps.nybizz.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.Adapters.CommentAdapter;
import com.apps.nybizz.Network.SharedPrefsUtils;
import com.apps.nybizz.Network.WebApi;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.CommentListResponse;
import com.apps.nybizz.Utils.ApiUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentActivity extends BottomSheetDialogFragment {
    RecyclerView recycle_view;
    /**
     * Filled by the initial load and replaced entirely after a successful post; the adapter is
     * built over it in onCreateView.
     */
    ArrayList<CommentListResponse.Comment> arrayList = new ArrayList<>();
    CommentAdapter commentAdapter;
    ProgressDialog progressDialog;
    ImageView img_black, img_send;
    /**
     * Set only by the constructors or restored from saved state. vendor_id stays null when the
     * one-argument constructor is used, and it is sent that way with commentsave.
     */
    String product_id, vendor_id;
    private TextView txt_msg;
    EditText edit_comment;

    public CommentActivity() {
    }

    public CommentActivity(String product_id) {
        this.product_id = product_id;
    }

    public CommentActivity(String product_id, String vendor_id) {
        this.product_id = product_id;
        this.vendor_id = vendor_id;
    }

    /**
     * Constructor arguments are lost when the framework recreates the fragment, so the ids are
     * stored here to be read back in onCreateView.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("product_id", product_id);
        outState.putString("vendor_id", vendor_id);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Restoring comes before the request below, which needs product_id.
        if (savedInstanceState != null) {
            product_id = savedInstanceState.getString("product_id");
            vendor_id = savedInstanceState.getString("vendor_id");
        }
        final View view = inflater.inflate(R.layout.bottom_comment_view, container, false);
        recycle_view = view.findViewById(R.id.recycle_view);
        commentAdapter = new CommentAdapter(arrayList, getActivity());
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        img_black = view.findViewById(R.id.img_black);
        img_send = view.findViewById(R.id.img_send);
        txt_msg = view.findViewById(R.id.txt_msg);
        edit_comment = view.findViewById(R.id.edit_comment);

        img_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommentActivity.this.dismiss();
            }
        });
        // The list is fetched with ApiUtils.getClient() and WebApi, while the post further down
        // uses getClientNew(getActivity()).
        Call<CommentListResponse> call = ApiUtils.getClient().create(WebApi.class).commentsList(product_id);
        progressDialog.show();
        call.enqueue(new Callback<CommentListResponse>() {
            @Override
            public void onResponse(Call<CommentListResponse> call, Response<CommentListResponse> response) {
                progressDialog.dismiss();
                if (response.body()!=null && response.body().getStatus()==1) {
                    // With an empty list, the RecyclerView never gets a layout manager or adapter,
                    // and only "No Comment" is shown.
                    if (response.body().getComments().size()!=0) {
                        for (int i=0; i < response.body().getComments().size(); i++) {
                            arrayList.add(response.body().getComments().get(i));
                        }
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        recycle_view.setLayoutManager(linearLayoutManager);
                        recycle_view.setAdapter(commentAdapter);
                        commentAdapter.notifyDataSetChanged();
                        txt_msg.setVisibility(View.GONE);
                    } else {

                        txt_msg.setText("No Comment");
                        txt_msg.setVisibility(View.VISIBLE);

                    }

                } else {
                    Toast.makeText(getContext(), response.body()!=null ? response.body().getMessage() : "Server Error", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<CommentListResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getContext(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
        img_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posting is allowed only when the "login" preference equals "1", ignoring case.
                // Any other value opens LoginActivity, and the typed text stays in the box.
                if (SharedPrefsUtils.getSharedPreferenceString(getActivity(), "login").equalsIgnoreCase("1")) {

                    // Only an empty box is rejected. Whitespace passes the check, so "  " is sent
                    // as a comment.
                    if (edit_comment.getText().toString().isEmpty()) {
                        edit_comment.setError("Enter Comment");
                        edit_comment.setFocusable(true);
                    } else {
                        // No progress dialog is used while posting. The list is hidden and a
                        // status text is shown in its place until the response arrives.
                        txt_msg.setText("Getting Comment");
                        recycle_view.setVisibility(View.INVISIBLE);
                        txt_msg.setVisibility(View.VISIBLE);

                        ApiUtils.getClientNew(getActivity()).commentsave(product_id, vendor_id, edit_comment.getText().toString()).enqueue(new Callback<CommentListResponse>() {
                            @Override
                            public void onResponse(Call<CommentListResponse> call, Response<CommentListResponse> response) {
                                if (response.body()!=null && response.body().getStatus()==1) {
                                    // The server returns the whole comment list after a save, so
                                    // the old items are dropped before the new list is added.
                                    arrayList.clear();
                                    if (response.body().getComments().size()!=0) {
                                        recycle_view.setVisibility(View.VISIBLE);
                                        for (int i=0; i < response.body().getComments().size(); i++) {
                                            arrayList.add(response.body().getComments().get(i));
                                        }
                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                        recycle_view.setLayoutManager(linearLayoutManager);
                                        recycle_view.setAdapter(commentAdapter);
                                        commentAdapter.notifyDataSetChanged();
                                        txt_msg.setVisibility(View.GONE);
                                        // The input is cleared only when the returned list is
                                        // non-empty. If the server returns no comments, the typed
                                        // text stays in the box.
                                        edit_comment.setText("");
                                    } else {
                                        txt_msg.setText("No Comment");
                                        txt_msg.setVisibility(View.VISIBLE);

                                    }
                                } else {
                                    Toast.makeText(getContext(), response.body()!=null ? response.body().getMessage() : "Server Error", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<CommentListResponse> call, Throwable t) {
                                Toast.makeText(getContext(), "Server Error", Toast.LENGTH_SHORT).show();

                            }
                        });

                    }

                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        return view;
    }
}
