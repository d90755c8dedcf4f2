/*
 * Runs a shipping form for one order. The user searches orders by typed or spoken text and picks a
 * result. That starts a chain of calls: getPickupAddress, then getDeliveryAddress, then
 * getProductWeight, which fills the form and the route fields. On submit, getLogistic sends those
 * fields to fetch logistic partners and shows them in a bottom sheet; the chosen partner goes to
 * doShipping, which opens OrderPlacedActivity on success. The manual address dialogs can overwrite
 * the same pickup and delivery fields before submit, so getLogistic always reads whichever source
 * wrote them last.
 */
package com.apps.nybizz.Activities;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.nybizz.Adapters.LoisticListAdapter;
import com.apps.nybizz.Adapters.ShippingOrderAdapter;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.DelivaryAddressResponse;
import com.apps.nybizz.Response.LogisticResponse;
import com.apps.nybizz.Response.PickUpAddressResponse;
import com.apps.nybizz.Response.ProductWeightResponse;
import com.apps.nybizz.Response.ShippingConfirmResponse;
import com.apps.nybizz.Response.ShippingOrderSearchList;
import com.apps.nybizz.Utils.ApiUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShippingFormActivity extends AppCompatActivity {
    TextView etProductGrossWeight,etProductTotalCBMWeight,tvAirport,tvTitle,tvOrderid,etDeliveryAddress,etPickAddress,etProductWeight;
    LinearLayout llForm;
    /**
     * Holds the partner picked in the logistic dialog; each click clears it first, so it has zero
     * or one entry, and it is rebuilt each time the dialog opens.
     */
    List<LogisticResponse.LogisticResponseData> itemListSelected;
    ImageView img_mic;
    EditText edit_search;
    RecyclerView recycle_view_orderList;
    /**
     * One list object is backing both spinners' adapters from initView; getPickupAddress later
     * clears and refills this same instance with pickup labels.
     */
    ArrayList<String> arrayList=new ArrayList<>();
    Button btn_submit;
    Spinner spPickAddress,spdeliveryAddress;
    /**
     * Request code that onActivityResult matches to tell the speech recognizer's result apart from
     * other activity results.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    ProgressDialog progressDialog;
    /**
     * Kept in the same order as the pickup spinner's labels, so a spinner position is also an
     * index into this list.
     */
    ArrayList<PickUpAddressResponse.PickUpAddressData>pickupaddress=new ArrayList<>();
    /**
     * Route values read by getLogistic; filled either by the address-loading chain or by the
     * manual address dialogs, whichever ran last.
     */
    String pickupCountry,pickupCity,pickupAirport,delivaryCountry,deliveryCity;
    /**
     * Order id taken from the search result click; sent with the shipping request and passed on to
     * OrderPlacedActivity.
     */
    int orderidforSend;
    /**
     * productWeight is set only when the weight call returns 200; typeOfState decides which
     * delivery-address dialog opens.
     */
    String productWeight,typeOfState = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_form);
         // The extra replaces the empty default and is compared with "Door To Door" in the
         // delivery-address click handler.
         typeOfState = getIntent().getStringExtra("typeOfState");
        initView();
    }

    private void initView() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading");
        // Until pickup addresses load, both spinners show only this placeholder.
        arrayList.add("Select Address");
        etProductGrossWeight=findViewById(R.id.etProductGrossWeight);
        etProductTotalCBMWeight=findViewById(R.id.etProductTotalCBMWeight);
        tvAirport=findViewById(R.id.tvAirport);
        tvTitle=findViewById(R.id.tvTitle);
        tvOrderid=findViewById(R.id.tvOrderid);
        etDeliveryAddress=findViewById(R.id.etDeliveryAddress);
        etPickAddress=findViewById(R.id.etPickAddress);
        etProductWeight=findViewById(R.id.etProductWeight);
        llForm=findViewById(R.id.llForm);
        img_mic=findViewById(R.id.img_mic);
        edit_search=findViewById(R.id.edit_search);
        recycle_view_orderList=findViewById(R.id.recycle_view_orderList);
        btn_submit=findViewById(R.id.btn_submit);
        spPickAddress=findViewById(R.id.spPickAddress);
        spdeliveryAddress=findViewById(R.id.spdeliveryAddress);
        // Raw ArrayAdapter wrapping the shared arrayList; the second adapter below wraps the same
        // list, so both spinners start with identical contents.
        ArrayAdapter dataAdapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, arrayList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spPickAddress.setAdapter(dataAdapter);
        ArrayAdapter dataAdapter1 = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, arrayList);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spdeliveryAddress.setAdapter(dataAdapter1);
        clickEvent();
    }

    /**
     * Hides the keyboard, then searches orders by the given text; only a 200 reply with at least
     * one order replaces the form with the result list.
     */
    private void queryData(String search) {
        ((InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(((null == getCurrentFocus()) ? new View(getApplicationContext()) : getCurrentFocus()).getWindowToken(), 0);
        // A local dialog separate from the progressDialog field; both callbacks dismiss it.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.show();
        ApiUtils.getClientNew(getApplicationContext()).searchOrderid(search).enqueue(new Callback<ShippingOrderSearchList>()
        {
            @Override
            public void onResponse(Call<ShippingOrderSearchList> call, Response<ShippingOrderSearchList> response)
            {
                progressDialog.dismiss();
                if (response.code()==200)
                {
                    // An empty order list leaves the screen and title as they were, with no
                    // message.
                    if (response.body().getOrder().size()!=0)
                    {
                        tvTitle.setText("Search Result");
                        setAdapterForSearch(response.body().getOrder());
                    }
                }
            }
            @Override
            public void onFailure(Call<ShippingOrderSearchList> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the search results in place of the form; clicking a result swaps the views back and
     * starts loading that order's addresses and weights.
     */
    private void setAdapterForSearch(ArrayList<ShippingOrderSearchList.Order> order)
    {
        recycle_view_orderList.setVisibility(View.VISIBLE);
        llForm.setVisibility(View.GONE);
        ShippingOrderAdapter adapter=new ShippingOrderAdapter(order,getApplicationContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recycle_view_orderList.setLayoutManager(layoutManager);
        recycle_view_orderList.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShippingOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int addressid)
            {
                recycle_view_orderList.setVisibility(View.GONE);
                llForm.setVisibility(View.VISIBLE);
                // The adapter's first int is used as the order id: it is shown, stored for
                // shipping and passed on as the order id.
                tvOrderid.setText("Order Id:"+position);
                orderidforSend=position;
                getPickupAddress(position,addressid);
            }
        });
    }
    /**
     * First link of the loading chain. It shows the shared progress dialog, which stays up until a
     * later step or a failed step dismisses it. On success it fills the pickup spinner and calls
     * getDeliveryAddress.
     */
    private void getPickupAddress(int orderid,int address_id)
    {
        // create() builds the dialog's window before show(); the same field instance is reused on
        // each order selection.
        progressDialog.create();
        progressDialog.show();
        ApiUtils.getClientNew(getApplicationContext()).getPickUpAddressList().enqueue(new Callback<PickUpAddressResponse>() {
            @Override
            public void onResponse(Call<PickUpAddressResponse> call, Response<PickUpAddressResponse> response)
            {
                // A non-200 reply or an empty list stops the chain here, so the delivery address
                // and weights are not loaded.
                if (response.code()==200 && response.body().getData().size()!=0)
                {
                    tvTitle.setText("Shipping Form");
                    arrayList.clear();
                    // Each label is "warehouse,country,city", added in server order so spinner
                    // position i matches pickupaddress.get(i).
                    for (int i=0;i<response.body().getData().size();i++)
                    {
                        String temp= response.body().getData().get(i).getWarehouse()+","+ response.body().getData().get(i).getCountry()+","+ response.body().getData().get(i).getCity();
                        arrayList.add(temp);
                    }
                    pickupaddress.clear();
                    pickupaddress.addAll(response.body().getData());
                    // Pickup route defaults to the first address; the submit handler replaces it
                    // with the spinner's selection when no manual pickup address was typed.
                    pickupCountry= response.body().getData().get(0).getCountry();
                    pickupCity= response.body().getData().get(0).getCity();
                    pickupAirport= response.body().getData().get(0).getAirport();
                    ArrayAdapter dataAdapter = new ArrayAdapter(ShippingFormActivity.this, android.R.layout.simple_spinner_item, arrayList);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spPickAddress.setAdapter(dataAdapter);
                    // Passed on only after the pickup data is in place, so the next steps run in a
                    // fixed order.
                    getDeliveryAddress(orderid,address_id);
                }
                else
                {
                    progressDialog.dismiss();
                }
            }
            @Override
            public void onFailure(Call<PickUpAddressResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Second link of the chain: fetches the delivery address by the clicked item's address id and
     * shows it as a multi-line label. On success it calls getProductWeight.
     */
    private void getDeliveryAddress(int orderid, int address_id)
    {
        // The id is sent as a string; 42 becomes "42".
        ApiUtils.getClientNew(getApplicationContext()).getDelivaryAddressList(address_id+"").enqueue(new Callback<DelivaryAddressResponse>()
        {
            @Override
            public void onResponse(Call<DelivaryAddressResponse> call, Response<DelivaryAddressResponse> response) {
                // A null delivery object or a non-200 reply ends the chain and dismisses the
                // progress dialog, leaving the weights unloaded.
                if (response.code()==200 && response.body().getDelivery()!=null)
                {
                    // The label joins address type, address, landmark, country, state and pincode
                    // with line breaks; city is kept only in deliveryCity below.
                    String temp=response.body().getDelivery().getAddress_type()+"-"+response.body().getDelivery().getAddress()+","+"\n"+
                            "landmark-"+response.body().getDelivery().getLandmark()+","+"\n"+"country-"+response.body().getDelivery().getCountry()+","+"\n"+"state-"+response.body().getDelivery().getState()+"," +
                            "\n"+"pincode-"+response.body().getDelivery().getPincode();
                    etDeliveryAddress.setText(temp);
                    delivaryCountry=response.body().getDelivery().getCountry();
                    deliveryCity=response.body().getDelivery().getCity();
                    getProductWeight(orderid,address_id);
                }
                else
                {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DelivaryAddressResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Last link of the chain; it dismisses the progress dialog whatever the status code. Only a
     * 200 reply fills the three weight labels and productWeight.
     */
    private void getProductWeight(int orderid, int address_id)
    {
        ApiUtils.getClientNew(getApplicationContext()).getProductWeight(orderid+"").enqueue(new Callback<ProductWeightResponse>() {
            @Override
            public void onResponse(Call<ProductWeightResponse> call, Response<ProductWeightResponse> response)
            {
                progressDialog.dismiss();
                if (response.code()==200)
                {
                    etProductWeight.setText("Product Weight:"+response.body().getTotal_wt());
                    etProductTotalCBMWeight.setText("Product CBM Weight:"+response.body().getTotal_cbm_wt());
                    etProductGrossWeight.setText("Product Gross Weight:"+response.body().getTotal_gross_wt());
                    // Concatenation with "" turns the weight into the string that getLogistic
                    // sends, e.g. 12.5 becomes "12.5".
                    productWeight=response.body().getTotal_wt()+"";
                }
            }
            @Override
            public void onFailure(Call<ProductWeightResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Wires all screen listeners; called once from initView after every view has been looked up.
     */
    private void clickEvent() {
        btn_submit.setOnClickListener(view ->
        {
            // An empty manual pickup field means the spinner is the pickup source; a typed pickup
            // address keeps the country and city its dialog set.
            if (etPickAddress.getText().toString().isEmpty())
            {
                // pickupaddress is empty until an order has been chosen and its pickup list has
                // loaded, so submit is blocked before that.
                if (pickupaddress.isEmpty())
                {
                    Toast.makeText(getApplicationContext(), "Please Select An Order", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Spinner position maps straight into pickupaddress because both were filled in
                // the same order.
                pickupCountry=pickupaddress.get(spPickAddress.getSelectedItemPosition()).getCountry();
                pickupCity=pickupaddress.get(spPickAddress.getSelectedItemPosition()).getCity();
            }
            // Delivery fields and productWeight are not checked here; getLogistic sends whatever
            // values they currently hold.
            getLogistic();
        });
        etPickAddress.setOnClickListener(view -> getNewAddress(true));
        etDeliveryAddress.setOnClickListener(view -> {
            // "Door To Door" opens the full delivery address form; any other value reuses the
            // warehouse/country/city dialog in delivery mode.
            if (typeOfState.equals("Door To Door")) {
                getnewDeliveryAddress();
            }
            else {
                getNewAddress(false);
            }
        });
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; returning true marks the event
                // as handled, and other actions pass through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    queryData(edit_search.getText().toString());
                    return true;
                }
                return false;
            }
        });
        img_mic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                promptSpeechInput();
            }
        });
    }
    /**
     * Asks for logistic partners on the "air_to_air" mode using the stored route and weight. No
     * progress dialog is shown, and only a 200 reply opens the partner list.
     */
    private void getLogistic()
    {
        ApiUtils.getClientNew(getApplicationContext()).getLogisticList("air_to_air",pickupCountry,pickupCity,delivaryCountry,deliveryCity,productWeight).enqueue(new Callback<LogisticResponse>() {
            @Override
            public void onResponse(Call<LogisticResponse> call, Response<LogisticResponse> response)
            {
                if (response.code()==200)
                {
                    getLogisticList(response.body().getData());
                }
            }
            @Override
            public void onFailure(Call<LogisticResponse> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens a bottom sheet for typing a delivery address. On valid submit it sets the delivery
     * country and city used by getLogistic and shows a summary label.
     */
    private void getnewDeliveryAddress() {
        Rect displayRectangle = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        LayoutInflater inflater =  (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View addView = inflater.inflate(R.layout.address_for_delivery_dialog, null);
        Button btn_submit=addView.findViewById(R.id.btn_submit);
        EditText etAddressType = addView.findViewById(R.id.etAddressType);
        EditText etAddress = addView.findViewById(R.id.etAddress);
        EditText etLandmark = addView.findViewById(R.id.etLandmark);
        EditText etCity = addView.findViewById(R.id.etCity);
        EditText etCountry = addView.findViewById(R.id.etCountry);
        EditText etPincode = addView.findViewById(R.id.etPincode);
        EditText etCross = addView.findViewById(R.id.etCross);
        // Minimum size is a fraction of the visible frame; for a 1080×1920 frame that is 864 wide
        // and 960 high.
        addView.setMinimumWidth((int)(displayRectangle.width() * 0.8f));
        addView.setMinimumHeight((int)(displayRectangle.height() * 0.5f));
        final BottomSheetDialog addDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        addDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        addDialog.setCancelable(true);
        addDialog.setCanceledOnTouchOutside(true);
        addDialog.setContentView(addView);
        addDialog.show();


        btn_submit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Checks run in order and only the first empty field gets an error, so the user
                // fixes fields one at a time; landmark is never required.
                if (etAddressType.getText().toString().isEmpty())
                {
                    etAddressType.setError("Enter  Address Type");
                }
                else if (etAddress.getText().toString().isEmpty())
                {
                    etAddress.setError("Enter  Address");
                }
                else if (etCountry.getText().toString().isEmpty())
                {
                    etCountry.setError("Enter Country");
                }

                else if (etCity.getText().toString().isEmpty())
                {
                    etCity.setError("Enter City");
                }
                else if (etPincode.getText().toString().isEmpty())
                {
                    etPincode.setError("Enter Pincode");
                }
                else
                {
                    delivaryCountry=etCountry.getText().toString();
                    deliveryCity=etCity.getText().toString();
                    // The label holds type, address, country and pincode; city is stored in
                    // deliveryCity but not shown.
                    etDeliveryAddress.setText(etAddressType.getText().toString()+ ","+etAddress.getText().toString()+","+etCountry.getText().toString()+","+etPincode.getText().toString());

                                addDialog.dismiss();
                }

            }
        });
        // An EditText serves as the close control; tapping it dismisses without saving.
        etCross.setOnClickListener(view ->
        {
            addDialog.dismiss();
        });
    }
    /**
     * One dialog serves both pickup and delivery; the flag picks which route fields and which
     * label the entered values go to.
     */
    private void getNewAddress(boolean pickup) {
        Rect displayRectangle = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        LayoutInflater inflater =  (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View addView = inflater.inflate(R.layout.address_for_shipping_dialog, null);
        Button btn_submit=addView.findViewById(R.id.btn_submit);
        EditText etWarehouse = addView.findViewById(R.id.etWarehouse);
        EditText etCountry = addView.findViewById(R.id.etCountry);
        EditText etCity = addView.findViewById(R.id.etCity);
        EditText etCross = addView.findViewById(R.id.etCross);
        addView.setMinimumWidth((int)(displayRectangle.width() * 0.8f));
        addView.setMinimumHeight((int)(displayRectangle.height() * 0.5f));
        final BottomSheetDialog addDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        addDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        addDialog.setCancelable(true);
        addDialog.setCanceledOnTouchOutside(true);
        addDialog.setContentView(addView);
        addDialog.show();


        btn_submit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The warehouse field's error text asks for an airport; the value is still shown
                // as the first part of the label.
                if (etWarehouse.getText().toString().isEmpty())
                {
                    etWarehouse.setError("Enter  Airport");
                }
                else if (etCountry.getText().toString().isEmpty())
                {
                    etCountry.setError("Enter  Country");
                }
                else if (etCity.getText().toString().isEmpty())
                {
                    etCity.setError("Enter City");
                }
                else if (pickup)
                    {
                    pickupCountry=etCountry.getText().toString();
                    pickupCity=etCity.getText().toString();
                    etPickAddress.setText(etWarehouse.getText().toString()+ ","+etCountry.getText().toString()+","+etCity.getText().toString());
                    addDialog.dismiss();
                    }
                else
                    {
                    delivaryCountry=etCountry.getText().toString();
                    deliveryCity=etCity.getText().toString();
                    etDeliveryAddress.setText(etWarehouse.getText().toString()+ ","+etCountry.getText().toString()+","+etCity.getText().toString());
                    addDialog.dismiss();
                    }
            }
        });
        etCross.setOnClickListener(view ->  addDialog.dismiss());
    }
    /**
     * Starts the system speech recognizer in free-form mode in the device locale; the result comes
     * back through onActivityResult under REQ_CODE_SPEECH_INPUT.
     */
    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Search anything");
        try {
            // startActivityForResult throws ActivityNotFoundException when no app can handle the
            // recognizer intent, and the catch turns that into a toast.
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(
                    getApplicationContext(),
                    "Speech not supported" , Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                // A cancelled or empty recognition has no OK result, so no search runs.
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // The first entry of EXTRA_RESULTS is used as the search text, and the search
                    // starts at once without the keyboard action.
                    edit_search.setText(result.get(0));
                    queryData(edit_search.getText().toString());
                }
                break;
            }
        }
    }
    /**
     * Shows the returned partners in a bottom sheet and holds one selection; confirming dismisses
     * the sheet and sends that partner to doShipping.
     */
    private void getLogisticList(ArrayList<LogisticResponse.LogisticResponseData> data) {
        ArrayList<String> arrayList1=new ArrayList<>();
        arrayList1.add("");
        arrayList1.add("");
        arrayList1.add("");
        Rect displayRectangle = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View addView = inflater.inflate(R.layout.logistic_list_dialog, null);
        Button btn_submit = addView.findViewById(R.id.btn_submit);
        ImageView ivCross = addView.findViewById(R.id.iv_Cross);
        RecyclerView rvLogistic=addView.findViewById(R.id.rvLogistic);
        rvLogistic.setLayoutManager(new LinearLayoutManager(this));
        LoisticListAdapter adapter= new LoisticListAdapter(data,this);
        rvLogistic.setAdapter(adapter);
        // Reset on each open so a choice from an earlier dialog cannot carry over.
        itemListSelected = new ArrayList<>();
        adapter.setOnItemClickListener(new LoisticListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position)
            {
               // Clearing before adding keeps single selection: tapping rows 2 then 0 leaves only
               // data.get(0).
               itemListSelected.clear();
               itemListSelected.add(data.get(position));
            }
        });
        addView.setMinimumWidth((int) (displayRectangle.width() * 0.8f));
        addView.setMinimumHeight((int) (displayRectangle.height() * 0.5f));
        final BottomSheetDialog addDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        addDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        addDialog.setCancelable(true);
        addDialog.setCanceledOnTouchOutside(true);
        addDialog.setContentView(addView);
        addDialog.show();
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (itemListSelected.size()>0)
                {
                    addDialog.dismiss();
                    // Sends the partner id, the shipping-details id and the partner's shipping
                    // charge taken from the single selected entry.
                    doShipping(itemListSelected.get(0).getPartner().getId(),itemListSelected.get(0).getShipping_details().getId(),itemListSelected.get(0).getPartner().getShipping_charges());
                }
                else
                {
                    Toast.makeText(getApplicationContext(), "Please Select Atleast One Logistic Partner", Toast.LENGTH_SHORT).show();
                }
            }
        });
        ivCross.setOnClickListener(view -> addDialog.dismiss());
    }

    /**
     * Places the shipping request for orderidforSend with the chosen partner. A 200 reply moves to
     * the order-placed screen; other codes only close the progress dialog.
     */
    private void doShipping(int pid, int shipping_details_id, int shipping_charge)
    {
        // A new non-cancelable dialog replaces the field, since the loading chain may have
        // finished with the old one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading");
        progressDialog.show();
        // Argument order is shipping details id, partner id, charge, then order id, each sent as a
        // string.
        ApiUtils.getClientNew(getApplicationContext()).getShipping(shipping_details_id+"",pid+"",shipping_charge+"",orderidforSend+"").enqueue(new Callback<ShippingConfirmResponse>()
        {
            @Override
            public void onResponse(Call<ShippingConfirmResponse> call, Response<ShippingConfirmResponse> response) {
                progressDialog.dismiss();
                if (response.code()==200)
                {
                    Intent intent=new Intent(ShippingFormActivity.this,OrderPlacedActivity.class);
                    intent.putExtra("oid",orderidforSend+"");
                            startActivity(intent);
                            // finish() takes this form off the back stack, so Back from the
                            // confirmation does not return to it.
                            finish();

                }
            }

            @Override
            public void onFailure(Call<ShippingConfirmResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Has the public single-View signature a layout's onClick attribute needs; it just forwards to
     * the normal back handling.
     */
    public void BackPress(View view) {
        onBackPressed();
    }
}
