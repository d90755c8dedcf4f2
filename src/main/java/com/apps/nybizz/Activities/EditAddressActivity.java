package com.apps.nybizz.Activities;

import com.apps.nybizz.Response.CommonResponse;
import com.apps.nybizz.Utils.ApiUtils;

import retrofit2.Call;

/** The address form of AddNewAddressActivigty, filled from the extras ChangeAddressActivity puts, saving with update_address. */
public class EditAddressActivity extends AddNewAddressActivigty {

    @Override
    public void init() {
        super.init();
        for (int i = 0; i < keys.length; i++) {
            fields[i].setText(getIntent().getStringExtra(keys[i]));
        }
    }

    @Override
    Call<CommonResponse> save(String[] v) {
        return ApiUtils.getClientNew(getApplicationContext()).update_address(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], getIntent().getStringExtra("address_id"));
    }
}
