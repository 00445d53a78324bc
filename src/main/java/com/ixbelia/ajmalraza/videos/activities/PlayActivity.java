/*
 * Plays one video and shows its details, all taken from the launching intent. onCreate starts
 * player initialization and reads the extras; onInitializationSuccess later loads the video by id,
 * while a failure shows either a recovery dialog, whose result in onActivityResult retries
 * initialization, or a toast. On each start, favorite wires the heart button to insert or delete a
 * Favourite row, and favState sets the button from the ids already stored.
 */
package com.ixbelia.ajmalraza.videos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ixbelia.ajmalraza.videos.R;
import com.ixbelia.ajmalraza.videos.database.MyCustomDb;
import com.ixbelia.ajmalraza.videos.model.Favourite;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.varunest.sparkbutton.SparkButton;
import com.varunest.sparkbutton.SparkEventListener;

public class PlayActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener{

    private static String GOOGLE_YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";
    /**
     * Request code for the recovery dialog; onActivityResult retries initialization only when the
     * returning request carries this code.
     */
    private static final int RECOVERY_REQUEST = 1;

    private String id;
    private String title;
    private String publishAt;
    private String description;
    private String thumbnail;

    private TextView mTitle;
    private TextView mPublishTime;
    private TextView mDescription;
    private ImageView mThumbnail;
    private YouTubePlayerView mYoutubePlayerView;
    private SparkButton mBtnFav;

    /**
     * Built once in onCreate from the intent extras and reused for every insert when the button is
     * checked.
     */
    private Favourite favourite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);

        // initialize views
        mBtnFav = findViewById(R.id.fav);
        mTitle = findViewById(R.id.videoTitle);
        mPublishTime = findViewById(R.id.videoPublishTime);
        mDescription = findViewById(R.id.videoDescription);
        mThumbnail = findViewById(R.id.videoImage);

        mYoutubePlayerView= findViewById(R.id.youtube_player);
        // Initialization starts before the extras are read; the player uses id only later, in
        // onInitializationSuccess.
        mYoutubePlayerView.initialize(GOOGLE_YOUTUBE_API_KEY, this);

        Intent intent = getIntent();
        if (intent != null) {
            // get item data from previous activity
            id = intent.getStringExtra("id");
            title = intent.getStringExtra("title");
            description = intent.getStringExtra("description");
            publishAt = intent.getStringExtra("time");
            thumbnail = intent.getStringExtra("thumbnail");

            mTitle.setText(title);
            mPublishTime.setText("Published On: " + publishAt);
            mDescription.setText(description);
            Glide.with(this).load(thumbnail).into(mThumbnail);

            // create a obj to add into fav table
            favourite = new Favourite(id, title, description, publishAt, thumbnail);

        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player keeps the video it already had, so loadVideo runs only on a fresh
        // initialization.
        if (!wasRestored) {
            player.loadVideo(id);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this, RECOVERY_REQUEST).show();
        }
        else {
            Toast.makeText(this, String.format("Error: %s", result.toString()), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RECOVERY_REQUEST) {
            // Retry initialization if user performed a recovery action
            getYouTubePlayerProvider().initialize(GOOGLE_YOUTUBE_API_KEY, this);
        }
    }

    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return mYoutubePlayerView;
    }

    private void favorite() {
        mBtnFav.setEventListener(new SparkEventListener() {
            @Override
            public void onEvent(ImageView image, boolean buttonState) {
                // buttonState is the state after the tap: checked inserts the stored Favourite,
                // unchecked deletes the row by id.
                if (buttonState) {
                    // insert into database
                    if(new MyCustomDb(PlayActivity.this).insert(favourite)) {
                        Log.d("insert", "inserted");
                    } else {
                        Log.d("insert", "Fail");
                    }
                }else {
                    // delete from database
                    new MyCustomDb(PlayActivity.this).deleteFavourite(id);
                }
            }

            @Override
            public void onEventAnimationStart(ImageView image, boolean buttonState) {
            }

            @Override
            public void onEventAnimationEnd(ImageView image, boolean buttonState) {
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        favorite();
        // Runs on every start so the button reflects favourites changed while this activity was
        // not visible.
        favState();


    }

    private void favState() {
        // check the video ids from fav table
        if (new MyCustomDb(PlayActivity.this).getVideoIds().contains(id)) {
            mBtnFav.setChecked(true);
        } else {
            mBtnFav.setChecked(false);
        }

    }
}
