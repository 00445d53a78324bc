/*
 * Opens ListActivity the way a user does, from a tap on the home grid, with AppFlow's local
 * YouTube Data API server answering its request. It checks the loaded rows and spinner, the
 * failure toast and the player intent from a row. It also checks the connectivity banner, the up
 * arrow, and which items the playlist parser keeps. The request runs as a background task, so
 * tests either run it inline or sleep and idle the main looper until its result arrives.
 */
package com.ixbelia.ajmalraza.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbelia.ajmalraza.videos.activities.CategoryActivity;
import com.ixbelia.ajmalraza.videos.activities.ListActivity;
import com.ixbelia.ajmalraza.videos.activities.PlayActivity;
import com.ixbelia.ajmalraza.videos.model.Video;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest extends AppFlow {

    /** Home, then a tap on the category at position (1 is "Ummati", three videos in the stand-in). */
    private static ListActivity openCategory(int position) {
        // The grid tap yields the intent the app itself builds, so ListActivity gets the "name"
        // extra exactly as CategoryAdapter sets it.
        CategoryActivity home = launch();
        Intent intent = tap(home, (RecyclerView) home.findViewById(R.id.poemsRecyclerView), position);
        return Robolectric.buildActivity(ListActivity.class, intent).setup().get();
    }

    @Test
    public void listShowsThePlaylistOfTheTappedCategory() throws Exception {
        // The request runs as soon as it is started, so it sees the category name only if that was read first.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ListActivity activity = openCategory(1);
        RecyclerView list = activity.findViewById(R.id.videos_recycleView);
        waitForRows(list);
        // The server's data holds three items for the "Ummati" playlist.
        assertEquals(3, list.getAdapter().getItemCount());
        // The spinner is hidden once the rows are loaded.
        assertEquals(View.GONE, activity.findViewById(R.id.listProgress).getVisibility());
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("Ummati, episode 1", ((TextView) row.itemView.findViewById(R.id.videoItemTitle)).getText().toString());
        // The time text is the relative time derived from the item's publish date, so it only has
        // to be non-empty.
        assertFalse(((TextView) row.itemView.findViewById(R.id.videoItemTime)).getText().toString().isEmpty());
    }

    @Test
    public void failedLoadStopsTheSpinnerAndSaysSo() throws Exception {
        // Stopping the server first makes the list request fail, which sends it down the error
        // path.
        api.stop();
        ListActivity activity = openCategory(0);
        // The failing request runs off the main thread; sleeping gives it time to fail before
        // idling delivers its result.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.videos_recycleView)).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.listProgress).getVisibility());
        assertEquals("Could not load the videos", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingAVideoOpensThePlayerWithItsDetails() throws Exception {
        // Position 0 is "Complete bayyans"; row 1 below is the second item of that playlist.
        ListActivity activity = openCategory(0);
        RecyclerView list = activity.findViewById(R.id.videos_recycleView);
        waitForRows(list);
        Intent intent = tap(activity, list, 1);
        assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("cb0000000a2", intent.getStringExtra("id"));
        assertEquals("Complete bayan, part 2", intent.getStringExtra("title"));
        assertEquals("The second part of a full bayan.", intent.getStringExtra("description"));
        assertFalse(intent.getStringExtra("time").isEmpty());
        // The thumbnail URL comes from the response, which the server builds on its own base URL.
        assertEquals(api.getBaseUrl() + "/vi/cb0000000a2/mqdefault.jpg", intent.getStringExtra("thumbnail"));
    }

    @Test
    public void bannerFollowsConnectivityBroadcasts() {
        ListActivity activity = openCategory(1);
        TextView banner = activity.findViewById(R.id.listNetworkStatus);
        // Before any connectivity broadcast, BasicMethods.networkState is false, so the banner
        // reads "Offline".
        assertEquals("Offline", banner.getText().toString());

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Giving the active network Wi-Fi capabilities and broadcasting CONNECTIVITY_ACTION makes
        // the receiver show "Back online" on green.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), wifi);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Back online", banner.getText().toString());
        assertEquals(Color.GREEN, ((ColorDrawable) banner.getBackground()).getColor());

        // Null capabilities count as no connection, so the next broadcast turns the banner to red
        // "No connection".
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No connection", banner.getText().toString());
        assertEquals(Color.RED, ((ColorDrawable) banner.getBackground()).getColor());
    }

    @Test
    public void upArrowGoesBackHome() {
        ListActivity activity = openCategory(1);
        // Robolectric records no navigateUpTo: the arrow is handled by going up to the manifest's parent.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        // The up arrow leads to the parent declared for ListActivity, which is the home screen.
        assertEquals(CategoryActivity.class.getName(),
                activity.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void parseKeepsPlaylistItemsOnly() throws Exception {
        ListActivity activity = openCategory(1);
        // A response without "items" gives an empty list rather than an exception.
        assertTrue(activity.parseVideoListFromResponse(new JSONObject("{\"kind\":\"x\"}")).isEmpty());

        // Of three items, only the last is kept: both the "youtube#video" item and the playlist
        // item titled "Private video" are left out.
        List<Video> videos = activity.parseVideoListFromResponse(new JSONObject("{\"items\":["
                + "{\"kind\":\"youtube#video\",\"snippet\":{}},"
                + "{\"kind\":\"youtube#playlistItem\",\"snippet\":{\"title\":\"Private video\",\"description\":\"\","
                + "\"publishedAt\":\"2020-01-04T18:00:00.000Z\",\"thumbnails\":{},\"resourceId\":{\"videoId\":\"p1\"}}},"
                + "{\"kind\":\"youtube#playlistItem\",\"snippet\":{\"title\":\"t\",\"description\":\"d\","
                + "\"publishedAt\":\"2020-01-05T18:00:00Z\",\"thumbnails\":{\"medium\":{\"url\":\"u\"}}}}]}"));
        assertEquals(1, videos.size());
        // An item with no resourceId gets an empty id, and this publishedAt format, without
        // milliseconds, leaves publishAt null.
        assertEquals("", videos.get(0).getId());
        assertEquals("t", videos.get(0).getTitle());
        assertNull(videos.get(0).getPublishAt());
    }
}
