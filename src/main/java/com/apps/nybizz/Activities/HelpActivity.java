/*
 * Builds a help screen that fills its header texts from shared preferences, wires a chat button to
 * a WhatsApp link, and starts two Retrofit requests from init(). The video request fills pics and
 * url_data and, when it returns items, calls slider(), which builds the SmoothViewpager slides,
 * the "n / 5" position switcher and the autoplay toggle. An empty video list shows a looping "no
 * data" animation instead. The issue request appends rows to arrayList, which the HelpAdapter
 * built in init() already wraps, then attaches that adapter to the RecyclerView. Both callbacks
 * dismiss the one progress dialog shown before the requests.
 */
package com.apps.nybizz.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.apps.nybizz.Adapters.HelpAdapter;
import com.apps.nybizz.Adapters.SmooliderAdapterVideos;
import com.apps.nybizz.Network.SharedPrefsUtils;
import com.apps.nybizz.Network.WebApi;
import com.apps.nybizz.R;
import com.apps.nybizz.Response.IssueResponse;
import com.apps.nybizz.Response.IssueVideoResponse;
import com.apps.nybizz.Utils.ApiUtils;
import com.apps.nybizz.data.ModelSmoolider;
import com.av.smoothviewpager.Smoolider.SmoothViewpager;
import com.av.smoothviewpager.utils.Smoolider_Utils;
import com.av.smoothviewpager.utils.Txt_Factory;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpActivity extends AppCompatActivity {
    RecyclerView recycle_view;
    ProgressDialog progressDialog;
    /**
     * Shared with adapters from init(); the issue callback appends to this same list, so the
     * adapter sees the new rows without being rebuilt.
     */
    ArrayList<IssueResponse.Datum> arrayList = new ArrayList<>();
    HelpAdapter adapters;
    private LinearLayout layout_whatsapp;
    private TextView txt_title1;
    private TextView txt_what, txt_what1, txt_help_center;
    /**
     * One video value per slide; generate_items() makes one slide per element, so this must be
     * filled before slider() runs.
     */
    ArrayList<String> pics = new ArrayList<>();
    ArrayList<String> url_data = new ArrayList<>();
    LottieAnimationView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        init();
    }
    private void init() {
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so back cannot close it; it closes only inside the request callbacks.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading");
        txt_what = findViewById(R.id.txt_what);
        txt_what1 = findViewById(R.id.txt_what1);
        image = findViewById(R.id.image);
        txt_title1 = findViewById(R.id.txt_title1);
        txt_help_center = findViewById(R.id.txt_help_center);
        recycle_view = findViewById(R.id.recycle_view);
        txt_what.setText(SharedPrefsUtils.getSharedPreferenceString(HelpActivity.this, SharedPrefsUtils.whatp));
        txt_what1.setText(SharedPrefsUtils.getSharedPreferenceString(HelpActivity.this, SharedPrefsUtils.letschat));
        // Created over the still-empty list, before any data arrives.
        adapters = new HelpAdapter(HelpActivity.this, arrayList);
        txt_title1.setText(SharedPrefsUtils.getSharedPreferenceString(HelpActivity.this, SharedPrefsUtils.watch_viode));
        layout_whatsapp = findViewById(R.id.layout_whatsapp);
        txt_help_center.setText(SharedPrefsUtils.getSharedPreferenceString(HelpActivity.this, SharedPrefsUtils.help_center));

        layout_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is opened only when the package lookup succeeds; otherwise a toast is
                // shown and nothing else happens.
                if (!appInstalledOrNot("com.whatsapp")) {
                    Toast.makeText(HelpActivity.this, "Whats app not installed on your device", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=+86" + "10000000000" + "&text=" + "Hi Team, need support please text me back ."));
                    startActivity(intent);
                }
            }
        });
        // Runs last because its callbacks touch image, txt_title1 and recycle_view, which are
        // looked up above.
        getissue();
    }
    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which maps
     * to false; the returned info itself is discarded.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }


    /**
     * Public with a View parameter, the signature an XML onClick attribute requires.
     */
    public void BackPress(View view) {
        onBackPressed();
    }

    // Smoolider
    private SmoothViewpager viewPager;
    private ImageView img_github;
    private TextSwitcher txt_swithcher_position;

    /**
     * Cycled with i % 5 in generate_items(), so the sixth slide (i = 5) gets "S 65" again.
     */
    private final String[] car_hp = new String[]{"S 65", "400 4Matic", "GT 63S", "G 63", "C 63S"};
    /**
     * Only five labels exist; manage_widgets_on_swipe indexes with position % 5, so page index 6
     * shows "2 / 5".
     */
    private final String[] position = new String[]{"1 / 5", "2 / 5", "3 / 5", "4 / 5", "5 / 5"};
    private TextView txt_title, txt_subtitle;
    private LottieAnimationView animationView;
    private List<ModelSmoolider> feedItemList;
    /**
     * Last selected page, starting at 0; compared with the new page to choose the swipe animation
     * direction.
     */
    private int currentPosition;
    private boolean is_autoplay = false;

    /**
     * Must run after pics is filled: init_widgets() needs the views, generate_items() reads pics,
     * and the adapter needs feedItemList. It is called only from the video callback.
     */
    private void slider() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        init_widgets();
        generate_items();

        SmooliderAdapterVideos adapter = new SmooliderAdapterVideos(feedItemList, HelpActivity.this);
        viewPager.setAdapter(adapter);


        animationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                manage_autoplay();
                // The snackbar reports the flag after the toggle, so the first tap shows "true".
                Snackbar.make(view, " ▶ Autoplay :  " + is_autoplay + "", Snackbar.LENGTH_LONG).show();
            }
        });

        img_github.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Smoolider_Utils.openWebPage(HelpActivity.this, "https://code.example/sample-user");
            }
        });

        // Only page selection acts; scroll callbacks are empty.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                manage_widgets_on_swipe(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void init_widgets() {
        viewPager = findViewById(R.id.smoolider);
        img_github = findViewById(R.id.img_github);
        txt_swithcher_position = findViewById(R.id.txt_swithcher_position);
        txt_title = findViewById(R.id.txt_title);
        txt_subtitle = findViewById(R.id.txt_subtitle);
        animationView = findViewById(R.id.animation_view);
        animationView.setAnimation(R.raw.autoplay_animation);


        // The factory must be set before setCurrentText, because TextSwitcher creates its child
        // views through it.
        txt_swithcher_position.setFactory(new Txt_Factory(R.style.CustomTextView, true, HelpActivity.this));

        txt_swithcher_position.setCurrentText(position[0]);

        // With currentPosition still 0, this call picks the default direction, shows "1 / 5" and
        // leaves currentPosition at 0.
        manage_widgets_on_swipe(0);
    }

    private void generate_items() {
        feedItemList = new ArrayList<>();
        // The list is rebuilt on each call; an empty pics gives an empty slide list.
        for (int i = 0; i < pics.size(); i++) {
            ModelSmoolider modelSmoolider = new ModelSmoolider();
            modelSmoolider.setImage(pics.get(i));
            // Name, URL and description are the int 1 for every slide; only the image and points
            // vary.
            modelSmoolider.setName(1);
            modelSmoolider.setUrl(1);
            modelSmoolider.setDescription(1);
            modelSmoolider.setPoints(car_hp[i % car_hp.length]);
            feedItemList.add(modelSmoolider);
        }
    }

    private void manage_widgets_on_swipe(int position) {

        //switch direction
        boolean is_right_swipe = false;
        // A lower index counts as a right swipe: going from 3 to 2 slides in from the left and out
        // to the right, while 2 to 3 keeps the defaults.
        if (position < currentPosition) {
            is_right_swipe = true;
        }


        //enter
        int txt_swithcher_position_enter = R.anim.slide_in_right;

        //exit
        int txt_swithcher_position_exit = R.anim.slide_out_left;

        //if right swipe then switch
        if (is_right_swipe) {
            //enter
            txt_swithcher_position_enter = R.anim.slide_in_left;

            //exit
            txt_swithcher_position_exit = R.anim.slide_out_right;
        }

        txt_swithcher_position.setInAnimation(HelpActivity.this, txt_swithcher_position_enter);
        txt_swithcher_position.setOutAnimation(HelpActivity.this, txt_swithcher_position_exit);
        txt_swithcher_position.setText(this.position[position % this.position.length]);

        // The title is GONE both before and after its fade starts, so it stays hidden; the
        // subtitle below follows the same steps.
        txt_title.setVisibility(View.GONE);
        Animation anim_enter_title = AnimationUtils.loadAnimation(HelpActivity.this, R.anim.fade_in);
        txt_title.startAnimation(anim_enter_title);
        txt_title.setVisibility(View.GONE);
        txt_title.setText("1");

        txt_subtitle.setVisibility(View.GONE);
        Animation anim_enter_and_exit = AnimationUtils.loadAnimation(HelpActivity.this, R.anim.fade_in);
        txt_subtitle.startAnimation(anim_enter_and_exit);
        txt_subtitle.setVisibility(View.GONE);
        txt_subtitle.setText("1");


        // Stored last so the next call compares against this page.
        currentPosition = position;
    }


    private void manage_autoplay() {
        // The animation plays on every tap, whether autoplay is being turned on or off.
        animationView.playAnimation();
        // If ViewPager is on autoplay, then turn it off.
        if (is_autoplay) {
            is_autoplay = false;
            Smoolider_Utils.stop_autoplay_ViewPager();
        } else {
            // Viewpager is not on autoplay, so turn it on
            is_autoplay = true;
            // Autoplay is given the slide count taken from feedItemList, so it needs
            // generate_items() to have run first.
            Smoolider_Utils.autoplay_viewpager(viewPager, feedItemList.size());
        }
    }

    //smooliderend
    private void getissue() {
        // Looked up here because slider() runs only later in the callback, while the empty-data
        // branch needs to hide it now.
        viewPager = findViewById(R.id.smoolider);
        // Shown once for both requests; whichever callback runs first dismisses it.
        progressDialog.show();
        WebApi api = ApiUtils.getClient().create(WebApi.class);

        Call<IssueVideoResponse> call = api.help_centervideo();
        call.enqueue(new Callback<IssueVideoResponse>() {
            @Override
            public void onResponse(Call<IssueVideoResponse> call, Response<IssueVideoResponse> response) {
                progressDialog.dismiss();
                // A null body or a status other than 1 leaves the screen unchanged and shows no
                // message for the video request.
                if (response.body() != null && response.body().getStatus() == 1) {
                    if (response.body().getData().size() == 0) {
                        // Loads the nodata.json Lottie asset, loops it, and hides the slider and
                        // its title.
                        image.setAnimation("nodata.json");
                        image.playAnimation();
                        image.loop(true);
                        image.setVisibility(View.VISIBLE);
                        viewPager.setVisibility(View.GONE);
                        txt_title1.setVisibility(View.GONE);
                    } else {
                        image.setVisibility(View.GONE);
                        viewPager.setVisibility(View.VISIBLE);
                        txt_title1.setVisibility(View.VISIBLE);
                        // Each video value goes into pics as is and into url_data as its
                        // toString() form; neither list is cleared first, so a repeat call would
                        // append.
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            pics.add(response.body().getData().get(i).getVideo());
                            url_data.add(response.body().getData().get(i).getVideo().toString());
                        }

                        // Called only for a non-empty list.
                        slider();
                    }

                }
            }

            @Override
            public void onFailure(Call<IssueVideoResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(HelpActivity.this, "Server Error", Toast.LENGTH_SHORT).show();

            }
        });

        // Enqueued right away without waiting for the video request; Retrofit on Android delivers
        // both callbacks on the main thread.
        Call<IssueResponse> calls = api.help_centerissue();
        calls.enqueue(new Callback<IssueResponse>() {
            @Override
            public void onResponse(Call<IssueResponse> call, Response<IssueResponse> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().getStatus() == 1) {

                    // Rows are added to the list the adapter already holds.
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        arrayList.add(response.body().getData().get(i));
                    }
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                    recycle_view.setLayoutManager(mLayoutManager);
                    recycle_view.setItemAnimator(new DefaultItemAnimator());
                    // notifyDataSetChanged comes before setAdapter, so the newly attached adapter
                    // simply reads the filled list.
                    adapters.notifyDataSetChanged();
                    recycle_view.setAdapter(adapters);
                } else {
                        // Unlike the video request, a null body or a status other than 1 here
                        // shows the same toast as a network failure.
                        Toast.makeText(HelpActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<IssueResponse> call, Throwable t) {
                // A network or parsing failure still closes the shared dialog before the toast is
                // shown.
                progressDialog.dismiss();
                Toast.makeText(HelpActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
