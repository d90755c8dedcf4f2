/*
 * Bottom sheet that chooses a quantity and, when the product has variations, one value per
 * variation group, then adds the product to the cart. onCreateView restores product_id, vendor_id
 * and buy from saved state, inflates the layout, wires the buttons in init and requests the
 * variations. The response groups rows by parameter name into arrayList and hands them to
 * VeriationAdapter, which reports the current choices back through SelectedVer into selectedList.
 * The add button picks one of two cart requests depending on whether any groups exist. Both
 * responses end in added, which shows a toast, may open MainActivity for a direct buy, and
 * dismisses the sheet.
 */
package com.apps.nybizz.Profiles;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.Activities.MainActivity;
import com.apps.nybizz.Adapters.VeriationAdapter;
import com.apps.nybizz.Network.SharedPrefsUtils;
import com.apps.nybizz.Network.WebApi;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.AddToCartResponse;
import com.apps.nybizz.Response.CommonResponse;
import com.apps.nybizz.Response.VeriationAdapterClickStateModel;
import com.apps.nybizz.Response.VeriationDetails;
import com.apps.nybizz.Utils.ApiUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BottomSheetFragmentAddtoCard extends BottomSheetDialogFragment {
    View view;
    RecyclerView recycle_view;
    Button btn_minus, btn_plus, btn_add;
    TextView txt_qty;
    /**
     * Set by the three-argument constructor. After recreation the no-argument constructor runs and
     * these values come back from the saved bundle.
     */
    String product_id, vendor_id;
    /**
     * When true, a successful add also sets "buy_status" to "1" and opens MainActivity.
     */
    boolean buy;
    /**
     * Starts at 1 and never drops below 1, because the minus button refuses at 1. There is no
     * upper limit.
     */
    int qty = 1;
    /**
     * One entry per variation group, in the order the server first names each group. It is empty
     * until getVeriation succeeds, and stays empty for a product without variations.
     */
    ArrayList<VeriationAdapterClickStateModel> arrayList = new ArrayList<>();
    /**
     * Replaced by the adapter's callback. Its size is compared with arrayList's to decide whether
     * every group has a choice.
     */
    List<VeriationAdapterClickStateModel> selectedList = new ArrayList<>();

    /**
     * The framework needs a public no-argument constructor to recreate a fragment. The fields are
     * then restored from the state saved in onSaveInstanceState.
     */
    public BottomSheetFragmentAddtoCard() {
    }

    public BottomSheetFragmentAddtoCard(String product_id, String vendor_id, boolean buy) {
        this.product_id = product_id;
        this.vendor_id = vendor_id;
        this.buy = buy;
    }

    /**
     * Saves the constructor arguments, since the no-argument constructor used on recreation leaves
     * them null and false.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("product_id", product_id);
        outState.putString("vendor_id", vendor_id);
        outState.putBoolean("buy", buy);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // savedInstanceState is non-null only when the fragment is being recreated, and only then
        // does it replace the fields.
        if (savedInstanceState != null) {
            product_id = savedInstanceState.getString("product_id");
            vendor_id = savedInstanceState.getString("vendor_id");
            buy = savedInstanceState.getBoolean("buy");
        }
        view = inflater.inflate(R.layout.bottom_add_cart_view, container, false);
        init();
        getVeriation();
        return view;
    }

    private void init() {
        recycle_view = view.findViewById(R.id.recycle_view);
        btn_minus = view.findViewById(R.id.btn_minus);
        btn_plus = view.findViewById(R.id.btn_plus);
        btn_add = view.findViewById(R.id.btn_add);
        txt_qty = view.findViewById(R.id.txt_qty);

        btn_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 1 the Must_be message is shown and the quantity stays at 1.
                if (qty == 1) {
                    Toast.makeText(getContext(), SharedPrefsUtils.Must_be, Toast.LENGTH_SHORT).show();
                } else {
                    qty--;
                    txt_qty.setText(qty + "");
                }
            }
        });
        btn_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qty++;
                txt_qty.setText(qty + "");
            }
        });
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty arrayList covers both a product without variations and a variation
                // request that has not answered or failed. In each case the plain add without a
                // variation string is sent.
                if (arrayList.size() == 0) {
                    addToCart();
                } else if (selectedList.size() < arrayList.size()) {
                    Toast.makeText(getContext(), SharedPrefsUtils.Select_Size_Color, Toast.LENGTH_SHORT).show();
                } else {
                    // Joins "name:value" for every detail whose click state is set, in
                    // selectedList order, with commas between pairs. Example: Size with M chosen
                    // and Color with Red chosen gives "Size:M,Color:Red". Two set details in one
                    // group would both appear.
                    String variation = "";
                    for (VeriationAdapterClickStateModel model : selectedList) {
                        for (VeriationAdapterClickStateModel.StructureDetails details : model.getDetails()) {
                            if (details.isClickstate()) {
                                variation += (variation.isEmpty() ? "" : ",") + model.getVerName() + ":" + details.getValue();
                            }
                        }
                    }
                    addToCart(variation);
                }
            }
        });
    }

    private void getVeriation() {
        ApiUtils.getClient().create(WebApi.class).getveriationDetails(product_id).enqueue(new Callback<VeriationDetails>() {
            @Override
            public void onResponse(Call<VeriationDetails> call, Response<VeriationDetails> response) {
                if (response.body() != null && response.body().getStatus() == 1) {
                    // LinkedHashMap keeps the first-seen order of parameter names and merges rows
                    // with the same name even when they are not adjacent. Example: rows (Size,S),
                    // (Color,Red), (Size,M) give Size[S,M] and Color[Red].
                    LinkedHashMap<String, VeriationAdapterClickStateModel> groups = new LinkedHashMap<>();
                    for (VeriationDetails.Structure structure : response.body().getData()) {
                        if (!groups.containsKey(structure.getParameter_name())) {
                            VeriationAdapterClickStateModel model = new VeriationAdapterClickStateModel();
                            model.setVerName(structure.getParameter_name());
                            model.setDetails(new ArrayList<>());
                            groups.put(structure.getParameter_name(), model);
                        }
                        VeriationAdapterClickStateModel.StructureDetails details = new VeriationAdapterClickStateModel.StructureDetails();
                        details.setParameter_name(structure.getParameter_name());
                        details.setValue(structure.getValue());
                        // Each detail also keeps its group's parameter name alongside its value.
                        groups.get(structure.getParameter_name()).getDetails().add(details);
                    }
                    // addAll appends, so a repeated response would add duplicate groups.
                    arrayList.addAll(groups.values());
                    recycle_view.setLayoutManager(new LinearLayoutManager(getActivity()));
                    // The adapter and layout manager are set only once data arrives. Until then
                    // the list shows nothing and arrayList stays empty.
                    recycle_view.setAdapter(new VeriationAdapter(getActivity(), arrayList, new SelectedVer() {
                        @Override
                        public void setVer(List<VeriationAdapterClickStateModel> list) {
                            // The adapter's list object replaces the field on every change.
                            selectedList = list;
                        }
                    }));
                }
            }

            @Override
            public void onFailure(Call<VeriationDetails> call, Throwable t) {
                Toast.makeText(getContext(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Plain add: the quantity goes as a string together with product_id and vendor_id, with no
     * variation.
     */
    private void addToCart() {
        ApiUtils.getClientNew(getActivity()).getCommonResponse(qty + "", product_id, vendor_id).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response.body() != null) {
                    added(response.body().getStatus(), response.body().getMessage());
                } else {
                    Toast.makeText(getContext(), "Server Error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                Toast.makeText(getContext(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Variant add: the same values plus the comma-joined variation string, sent through
     * cart_update_video.
     */
    private void addToCart(String variation) {
        ApiUtils.getClientNew(getActivity()).cart_update_video(qty + "", product_id, vendor_id, variation).enqueue(new Callback<AddToCartResponse>() {
            @Override
            public void onResponse(Call<AddToCartResponse> call, Response<AddToCartResponse> response) {
                if (response.body() != null) {
                    added(response.body().getStatus(), response.body().getMessage());
                } else {
                    Toast.makeText(getContext(), "Server Error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddToCartResponse> call, Throwable t) {
                Toast.makeText(getContext(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The message is shown for every answer. Only status 1 with buy set stores "buy_status" and
     * opens MainActivity. The sheet is dismissed in every case, including a failed add.
     */
    private void added(int status, String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        if (status == 1 && buy) {
            SharedPrefsUtils.setSharedPreferenceString(getContext(), "buy_status", "1");
            startActivity(new Intent(getActivity(), MainActivity.class));
        }
        dismiss();
    }

    /**
     * Callback that VeriationAdapter uses to pass the currently chosen groups back to the sheet.
     */
    public interface SelectedVer {
        void setVer(List<VeriationAdapterClickStateModel> list);
    }
}
