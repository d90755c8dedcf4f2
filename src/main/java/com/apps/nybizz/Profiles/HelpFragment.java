/*
 * Inflates the help screen and turns its three text rows into links: help center and contact us
 * each open their own activity, and the process row opens ProcessActivity carrying its own label.
 * onCreateView calls init once, right after inflating, because every lookup needs the inflated
 * view.
 */
package com.apps.nybizz.Profiles;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.apps.nybizz.Activities.ContactUsActivity;
import com.apps.nybizz.Activities.HelpActivity;
import com.apps.nybizz.Activities.ProcessActivity;
import com.apps.nybizz.R;

public class HelpFragment extends Fragment {
    View view;
    TextView txt_help_center, txt_contact_us, txt_process;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.help_fragment, container, false);
        init();
        return view;
    }

    private void init() {
        txt_help_center = view.findViewById(R.id.txt_help_center);
        txt_contact_us = view.findViewById(R.id.txt_contact_us);
        txt_process = view.findViewById(R.id.txt_process);
        txt_help_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), HelpActivity.class));
            }
        });
        txt_contact_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ContactUsActivity.class));
            }
        });
        txt_process.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is read when the row is tapped, not when the listener is set, so
                // ProcessActivity gets whatever text the row shows at that moment, under the extra
                // "name1".
                startActivity(new Intent(getActivity(), ProcessActivity.class).putExtra("name1", txt_process.getText().toString()));
            }
        });
    }
}
