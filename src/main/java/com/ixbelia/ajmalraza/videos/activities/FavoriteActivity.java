/*
 * Lists saved favourites from the local database in a vertical RecyclerView, under a toolbar with
 * an up button. onCreate shows a StartApp ad, opens the database helper and configures the
 * RecyclerView, but binds no adapter. onResume calls wrapData, which reads the list again and
 * builds a new adapter each time. As a result, changes made elsewhere appear when the user
 * returns.
 */
package com.ixbelia.ajmalraza.videos.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbelia.ajmalraza.videos.R;
import com.ixbelia.ajmalraza.videos.adapter.FavouriteAdapter;
import com.ixbelia.ajmalraza.videos.database.MyCustomDb;
import com.ixbelia.ajmalraza.videos.model.Favourite;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.List;

public class FavoriteActivity extends AppCompatActivity {

    private RecyclerView mFavoriteRecyclerView;
    private List<Favourite> mList;
    private FavouriteAdapter mFavAdapter;
    private MyCustomDb myCustomDb;
    private AdView mBannerAd;
    private Toolbar mFavToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        StartAppAd.showAd(this);
        mFavToolbar = findViewById(R.id.fav_toolbar);
        setSupportActionBar(mFavToolbar);
        // This is non-null because the toolbar was just installed as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Created once and reused by every wrapData call.
        myCustomDb = new MyCustomDb(this);
        mFavoriteRecyclerView = findViewById(R.id.favourite_recycleView);
        mFavoriteRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mFavoriteRecyclerView.setHasFixedSize(true);
    }

    private void wrapData() {
        // A new list on each resume, and the previous adapter is replaced rather than updated.
        mList = myCustomDb.getList();
        mFavAdapter = new FavouriteAdapter(this, mList);
        mFavoriteRecyclerView.setAdapter(mFavAdapter);
        mFavAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        wrapData();
    }
}
