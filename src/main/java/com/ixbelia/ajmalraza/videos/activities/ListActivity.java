/*
 * Shows a scrollable list of videos from one playlist, chosen by the name passed in the launching
 * intent. onCreate binds the views, installs an adapter over the empty list and starts
 * RequestYoutubeAPI. Its background step picks a URL by that name and downloads the response, then
 * onPostExecute parses it with parseVideoListFromResponse (which uses dateFormat for relative
 * times) and swaps in a new adapter through initList. mListData is the list shared by these steps
 * and is replaced, not mutated, on each load. A connectivity receiver, registered in onStart,
 * recolors the status banner as the active network changes.
 */
package com.ixbelia.ajmalraza.videos.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbelia.ajmalraza.videos.R;
import com.ixbelia.ajmalraza.videos.adapter.VideosAdapter;
import com.ixbelia.ajmalraza.videos.model.Video;
import com.ixbelia.ajmalraza.videos.util.BasicMethods;
import com.ixbelia.ajmalraza.videos.util.Constant;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListActivity extends AppCompatActivity {

    private RecyclerView mVideoRecyclerView;
    private VideosAdapter mVideoAdapter;
    /**
     * Starts empty so onCreate can install an adapter before any data arrives; onPreExecute reads
     * it to decide on the spinner, and onPostExecute replaces it with the parsed list.
     */
    private ArrayList<Video> mListData = new ArrayList<>();
    /**
     * Playlist label from the launching intent; doInBackground switches on it to choose the
     * request URL.
     */
    private String name;
    private String publishTime;

    private TextView mNetworkStatus;
    private CoordinatorLayout coordinatorLayout;
    private ProgressBar mProgress;

    private AdView mBannerAd;

    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        StartAppAd.showAd(this); // show start ad

        mNetworkStatus = findViewById(R.id.listNetworkStatus);
        mProgress = findViewById(R.id.listProgress);
        coordinatorLayout = findViewById(R.id.coordinator_list);

        // initialize toolbar
        mToolbar = findViewById(R.id.list_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // go back to previous on click

        // initialize RecyclerView
        mVideoRecyclerView = findViewById(R.id.videos_recycleView);
        // Installs an adapter over the still-empty list so the RecyclerView has a layout manager
        // and adapter before the network result arrives.
        initList(mListData);

        // get name from previous activity
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        publishTime = intent.getStringExtra("publishAt");

        // Runs after name is read above, because doInBackground switches on it; the request runs
        // off the UI thread and its result arrives in onPostExecute.
        new RequestYoutubeAPI().execute();

        Log.d("name", name);

        // BasicMethods.networkState is read only once here; later changes reach the banner only
        // through broadcastReceiver.
        if (!BasicMethods.networkState) {
            mNetworkStatus.setText("Offline");
        }
    }

    /**
     * Only items whose kind is "youtube#playlistItem" become videos; any other kind is skipped. A
     * response without "items" gives an empty list. A missing resourceId leaves the id as "". An
     * item missing any other field, such as a private video without thumbnails, is skipped.
     */
    public ArrayList<Video> parseVideoListFromResponse(JSONObject response) {
        // Parses the playlist items of a YouTube API response
        ArrayList<Video> listData = new ArrayList<>();
        if(response.has("items")) {
            try {
                JSONArray items = response.getJSONArray("items");
                for (int i = 0; i < items.length(); i++) {
                    // The per-item try lets one malformed item be dropped while the rest of the
                    // array is still parsed; the outer try only guards reading the items array
                    // itself.
                    try {
                        JSONObject item = items.getJSONObject(i);
                        if (item.has("kind"))
                        {
                            if (item.getString("kind").equals("youtube#playlistItem")) {
                                Video video = new Video();
                                JSONObject snippet = item.getJSONObject("snippet");
                                String videoID = "";
                                if (snippet.has("resourceId")) {
                                    videoID = snippet.getJSONObject("resourceId").getString("videoId");
                                }
                                String title = snippet.getString("title");
                                String description = snippet.getString("description");
                                String publishAt = snippet.getString("publishedAt");
                                // Only the medium thumbnail size is used for the list image.
                                String url = snippet.getJSONObject("thumbnails").getJSONObject("medium").getString("url");
                                video.setTitle(title);
                                video.setDescription(description);
                                // Stores the relative text from dateFormat rather than the raw
                                // timestamp; a timestamp that fails to parse leaves null here.
                                video.setPublishAt(dateFormat(publishAt));
                                video.setThumbnail(url);
                                video.setId(videoID);
                                // Items are added in response order, so the list shows the
                                // playlist in the order the API returned it.
                                listData.add(video);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return listData;
    }

    /**
     * Fetches the playlist body on a background thread and hands it to the UI thread as a raw
     * string, or null when the request throws IOException. The client is shut down after each
     * request.
     */
    private class RequestYoutubeAPI extends AsyncTask<Void, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The spinner appears only when nothing is listed yet; when earlier results are on
            // screen it stays hidden during the reload.
            if(mListData.isEmpty()) {
                mProgress.setVisibility(View.VISIBLE);
            }
            else {
                mProgress.setVisibility(View.GONE);
            }
        }

        @Override
        protected String doInBackground(Void... voids) {
            String url = "";

            // Maps each known playlist label to its URL constant. An unmatched label only logs in
            // default and leaves url at its initial value.
            switch (name) {
                case "Complete bayyans":
                    url = Constant.TrueWorld3_URL;
                    break;
                case "Ajmal raza qadri":
                    url = Constant.zabardastIslam_URL;
                    break;
                case "Muhammad Ajmal Raza Qadri":
                    url = Constant.AjmalRaza_URL;
                    break;
                case "Ummati":
                    url = Constant.Ummati_URL;
                    break;
                case "Allama Ajmal Raza Qadri":
                    url = Constant.KhadimRazvi_URL;
                    break;
                case "Peer Muhammad Ajmal Raza":
                    url = Constant.Ummati1_URL;
                    break;
                case "HAQEEQAT YE HAI":
                    url = Constant.HAQEEQAT_URL;
                    break;
                case "Islamic World":
                    url = Constant.IslamicWorld_URL;
                    break;
                case "Short Clips 2019":
                    url = Constant.TrueWorld1_URL;
                    break;
                case "Short clips":
                    url = Constant.TrueWorld2_URL;
                    break;
                case "2019 full bayyans":
                    url = Constant.TrueWorld4_URL;
                    break;
                case "short clips 2020":
                    url = Constant.TrueWorld5_URL;
                    break;
                case "Islamic channel":
                    url = Constant.Islamic_URL;
                    break;
                case "Faizan-e-Madina":
                    url = Constant.Faizan_e_Madina_URL;
                    break;
                default:
                    Log.d("end", "case");
            }

            // A new client is built for every call, and the finally block below shuts its
            // connection manager down whether the request returned a body or threw.
            HttpClient httpClient = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet(url);

            try {
                HttpResponse response = httpClient.execute(httpGet);
                HttpEntity entity = response.getEntity();
                // The whole body is read into one string here, on the background thread, so the UI
                // thread only has to parse it; the finally block still runs before the value is
                // returned.
                return EntityUtils.toString(entity);
            } catch (IOException e) {
                Log.d("DownloadData", String.valueOf(e.getMessage()));
                e.printStackTrace();
            } finally {
                httpClient.getConnectionManager().shutdown();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A null body leaves the list unchanged and tells the user the load failed.
            mProgress.setVisibility(View.GONE);
            if (s != null) {
                try {
                    // A body that is not valid JSON throws here and is only logged, so the
                    // previous list and adapter stay in place.
                    JSONObject response = new JSONObject(s);
                    Log.e("response", response.toString());
                    // Replaces the shared list reference instead of adding to it, so a reload
                    // never duplicates entries; initList then builds a fresh adapter over the new
                    // list.
                    mListData = parseVideoListFromResponse(response);
                    initList(mListData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(ListActivity.this, "Could not load the videos", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sets a fresh vertical LinearLayoutManager and a new adapter on every call instead of
     * notifying the old adapter, so any earlier adapter and its data are simply dropped.
     */
    private void initList(ArrayList<Video> listData) {
        mVideoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mVideoAdapter = new VideosAdapter(listData, this);
        mVideoRecyclerView.setAdapter(mVideoAdapter);
    }

    /**
     * Wi-Fi or cellular turns the banner green with "Back online". Any other transport leaves the
     * banner as it was. "No connection" in red is set when there are no capabilities (API 23+) or
     * no network info (below 23) for the active network.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Check build version
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (connectivityManager != null) {
                    // Check network availability
                    NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                    if (nc != null) {
                        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            mNetworkStatus.setBackgroundColor(Color.GREEN);
                            mNetworkStatus.setText("Back online");
                        } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            mNetworkStatus.setBackgroundColor(Color.GREEN);
                            mNetworkStatus.setText("Back online");
                        }
                    } else {
                        // Visibility is forced on only in the no-connection case; the online
                        // branches change color and text but leave visibility as it was.
                        mNetworkStatus.setVisibility(View.VISIBLE);
                        mNetworkStatus.setText("No connection");
                        mNetworkStatus.setBackgroundColor(Color.RED);

                    }
                }
            } else {
                // for APIs below 23
                if (connectivityManager != null) {
                    // getActiveNetwork needs API 23, so older versions make the same Wi-Fi or
                    // mobile check with the NetworkInfo type constants.
                    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                    if (info != null) {
                        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                            mNetworkStatus.setBackgroundColor(Color.GREEN);
                            mNetworkStatus.setText("Back online");
                        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                            mNetworkStatus.setBackgroundColor(Color.GREEN);
                            mNetworkStatus.setText("Back online");
                        }
                    } else {
                        mNetworkStatus.setVisibility(View.VISIBLE);
                        mNetworkStatus.setText("No connection");
                        mNetworkStatus.setBackgroundColor(Color.RED);

                    }
                }
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        // CONNECTIVITY_ACTION is a sticky broadcast, so the receiver is also called right after
        // registration with the current connectivity state.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(broadcastReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops banner updates once the activity is destroyed.
        unregisterReceiver(broadcastReceiver);
    }

    private String dateFormat(String date) {
        String timeAgo = null;
        try {
            // The pattern requires a fractional-seconds part before the literal Z; a timestamp
            // without it fails to parse, the exception is caught, and the method returns null.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            // GMT matches the Z suffix, so the parsed instant is not shifted by the device's time
            // zone.
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            long time = dateFormat.parse(date).getTime();

            long now = System.currentTimeMillis();
            // Minute resolution means the text is counted in whole minutes for recent videos: a
            // video published 90 seconds ago gives 90000 / 60000 = 1, shown as one minute ago.
            timeAgo = (String) DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS);
            Log.d("timeAgo", timeAgo);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeAgo;
    }
}
