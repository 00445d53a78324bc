/*
 * Shows a two-column grid of video categories under a collapsing toolbar with a navigation drawer,
 * and manages leaving the screen. onCreate builds the views, attaches an adapter to a list that
 * wrapCategoryData then fills, and sets up the ad SDKs. onStart attaches the drawer's item
 * listener and checks its first entry. A back press first closes an open drawer. Otherwise it
 * shows an ad and then either the exit dialog or, while the "rate" flag in the "ratingBar"
 * preferences is false, the rating dialog.
 */
package com.ixbelia.ajmalraza.videos.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbelia.ajmalraza.videos.R;
import com.ixbelia.ajmalraza.videos.adapter.CategoryAdapter;
import com.ixbelia.ajmalraza.videos.model.Category;
import com.ixbelia.ajmalraza.videos.util.BasicMethods;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends AppCompatActivity {

    private CoordinatorLayout coordinatorLayout;
    private List<Category> listIslamicScholars;
    private CategoryAdapter islamicTubeAdapter;
    private LayoutAnimationController animationController;
    private DrawerLayout mDrawer;
    private CollapsingToolbarLayout mCollapsingToolBar;
    private NavigationView mNavigationView;
    private ActionBarDrawerToggle mToggle;
    private RecyclerView mIslamicRecyclerView;
    private Toolbar mToolbar;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Kept as a field so that its finish callback can open the exit dialog after an ad that
     * onBackPressed shows ends.
     */
    private IUnityAdsListener adsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Set up during creation, before onBackPressed can fall back to StartAppAd.showAd.
        StartAppSDK.init(this, getString(R.string.startApp), true);

        adsListener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {

            }

            @Override
            public void onUnityAdsStart(String s) {

            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
               // Runs for every finish state, so the exit dialog follows an ad whether it was
               // watched or skipped.
               displayDialog();
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            }
        };

        // UnityAds.isReady in onBackPressed reports on the SDK set up here, and the finish
        // callback above reaches the listener passed here.
        UnityAds.initialize(this,"YOUR_UNITY_GAME_ID",adsListener);
        animationController = AnimationUtils.loadLayoutAnimation(CategoryActivity.this, R.anim.layout_slide_from_right_animation);


        mDrawer = findViewById(R.id.category_drawer_layout);
        mNavigationView = findViewById(R.id.category_nav_view);
        coordinatorLayout = findViewById(R.id.coordinator_layout);
        // The adapter is given this list while it is still empty. wrapCategoryData fills it
        // afterwards.
        listIslamicScholars = new ArrayList<>();
        islamicTubeAdapter = new CategoryAdapter(this, listIslamicScholars);
        mCollapsingToolBar = findViewById(R.id.collapsing_toolbar);

        mCollapsingToolBar.setTitle("Ajmal Raza Qadri");
        mCollapsingToolBar.setCollapsedTitleTextColor(Color.WHITE);
        mCollapsingToolBar.setExpandedTitleColor(Color.WHITE);

        mToolbar = findViewById(R.id.category_toolbar);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        // This is non-null because the toolbar became the action bar on the line before. The home
        // button shows the menu icon, and onOptionsItemSelected turns its press into opening the
        // drawer.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_black_24dp);

        mToggle = new ActionBarDrawerToggle(this, mDrawer, R.string.openDrawer, R.string.closeDrawer);
        mDrawer.addDrawerListener(mToggle);
        // Aligns the toggle's indicator with the drawer's current open or closed state.
        mToggle.syncState();

        mIslamicRecyclerView = findViewById(R.id.poemsRecyclerView);
        // With two columns, the twelve categories added in wrapCategoryData fill six rows.
        mIslamicRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mIslamicRecyclerView.setHasFixedSize(true);
        mIslamicRecyclerView.setAdapter(islamicTubeAdapter);
        mIslamicRecyclerView.setNestedScrollingEnabled(false);

        // Runs last, after the adapter is attached, so its refresh reaches a bound RecyclerView.
        wrapCategoryData();
    }

    /**
     * Items appear in the grid in the order they are added here. Some drawables are used for two
     * categories.
     */
    private void wrapCategoryData() {

        listIslamicScholars.add(new Category("Complete bayyans", R.mipmap.ajmal_raza11));

        listIslamicScholars.add(new Category("Ummati", R.mipmap.ajmal_raza1));

        listIslamicScholars.add(new Category("Allama Ajmal Raza Qadri", R.mipmap.ajmal_raza2));


        listIslamicScholars.add(new Category("Muhammad Ajmal Raza Qadri", R.mipmap.ajmal_raza3));


        listIslamicScholars.add(new Category("Ajmal raza qadri", R.mipmap.ajmal_raza4));

        listIslamicScholars.add(new Category("Peer Muhammad Ajmal Raza", R.mipmap.ajmal_raza5));

        listIslamicScholars.add(new Category("Short clips", R.mipmap.ajmal_raza6));

        listIslamicScholars.add(new Category("Short Clips 2019", R.mipmap.ajmal_raza7));


        listIslamicScholars.add(new Category("2019 full bayyans", R.mipmap.ajmal_raza8));


        listIslamicScholars.add(new Category("short clips 2020", R.mipmap.ajmal_raza9));

        listIslamicScholars.add(new Category("Islamic channel", R.mipmap.ajmal_raza6));

        listIslamicScholars.add(new Category("Faizan-e-Madina", R.mipmap.ajmal_raza7));

        // One refresh after all twelve adds tells the already attached adapter that its data
        // changed.
        islamicTubeAdapter.notifyDataSetChanged();

    }


    @Override
    public void onBackPressed() {
        // An open drawer consumes the back press. It is closed and the method returns, so no ad or
        // dialog appears.
        if (mDrawer.isDrawerOpen(GravityCompat.START)) {
            mDrawer.closeDrawers();
            return;
        }
        // A ready Unity ad is preferred, and otherwise a StartApp ad is requested. The code does
        // not wait for either ad and goes straight on to a dialog below.
        if(UnityAds.isReady()){
            UnityAds.show(this);
        }else
            StartAppAd.showAd(this);

        // Once the user has gone through the rating dialog, only the exit dialog is shown
        SharedPreferences sp = getSharedPreferences("ratingBar", MODE_PRIVATE);
        // The flag reads as false when it was never written, so the rating dialog is shown until
        // true is stored under this key.
        if (sp.getBoolean("rate", false)) {
            displayDialog();
        } else {
            ratingDialog();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home button carries the menu icon set in onCreate, so it opens the drawer from
            // the start edge instead of navigating up. Other items go to the base class.
            case android.R.id.home:
                mDrawer.openDrawer(GravityCompat.START);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Marks the first menu entry as checked. This runs on every onStart.
     */
    private void setUpNavItemIndexChecked() {
        mNavigationView.getMenu().getItem(0).setChecked(true);
    }

    private void setUpNavigationView() {

        // This is registered again on every onStart, and each call replaces the previous listener
        // rather than adding another.
        mNavigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.nav_favorite:
                        startActivity(new Intent(CategoryActivity.this, FavoriteActivity.class));
                        mDrawer.closeDrawers();
                        break;
                    case R.id.nav_rateUs:
                        BasicMethods.rateUs(CategoryActivity.this);
                        mDrawer.closeDrawers();
                        break;
                    case R.id.nav_share:
                        BasicMethods.share(CategoryActivity.this);
                        // Share leaves the drawer open, unlike the favourite and rate entries.
                        break;
                    case R.id.exit:
                        // Ends the process at once, without finishing the activity first.
                        System.exit(0);
                        break;
                }
                // Returning true for every id, including unmatched ones, shows the tapped item as
                // selected.
                return true;
            }
        });


    }

    @Override
    protected void onStart() {
        super.onStart();
        setUpNavigationView();
        setUpNavItemIndexChecked();
    }

    /**
     * Exit confirmation, reached from onBackPressed once the rating flag is set and from the Unity
     * ad finish callback.
     */
    private void displayDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Ajmal Raza Qadri");
        builder.setMessage("Are you sure you want to exit?");
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Sends the user to the home screen, then finishes this activity and ends the
                // process. Cancel only closes the dialog.
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(startMain);
                finish();
                System.exit(0);
            }
        });
        builder.show();
    }

    private void ratingDialog() {

        final Dialog dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.rate_us_dialog, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // Because the dialog is not cancelable, back presses and outside taps cannot close it, so
        // the user must pick Later or Rate.
        dialog.setCancelable(false);
        final RatingBar ratingBar = view.findViewById(R.id.ratingBar);
        Button button_later = view.findViewById(R.id.button_later);
        Button button_rate = view.findViewById(R.id.button_rate);
        button_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dismisses the dialog and calls the base implementation directly, skipping
                // this class's onBackPressed, so no further ad or dialog is triggered from here.
                dialog.dismiss();
                CategoryActivity.super.onBackPressed();
            }
        });
        button_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float rate = ratingBar.getRating();
                Log.d("Rating", "Rating: " + rate);
                // One star or more opens the rating flow through rateUs. A lower value, such as
                // 0.5 if the bar allows half steps, only shows the thanks toast. Both branches
                // call BasicMethods.ratingBar with true, and the Later button makes no such call.
                if (rate >= 1) {
                    BasicMethods.rateUs(CategoryActivity.this);
                    BasicMethods.ratingBar(CategoryActivity.this, true);
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    BasicMethods.ratingBar(CategoryActivity.this, true);
                    Toast.makeText(CategoryActivity.this, "Thanks for feedback", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }
}
