/*
 * Follows a video from home through the "Ummati" list into PlayActivity, then checks the player's
 * text and the favourite button that writes MyCustomDb. It also covers the favourites screen
 * reached from the drawer and MyCustomDb used on its own. All of these open the same favourites
 * database within a test, so a video stored from one activity is seen by the next activity and by
 * a separately created MyCustomDb.
 */
package com.ixbelia.ajmalraza.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbelia.ajmalraza.videos.activities.CategoryActivity;
import com.ixbelia.ajmalraza.videos.activities.FavoriteActivity;
import com.ixbelia.ajmalraza.videos.activities.ListActivity;
import com.ixbelia.ajmalraza.videos.activities.PlayActivity;
import com.ixbelia.ajmalraza.videos.database.MyCustomDb;
import com.ixbelia.ajmalraza.videos.model.Favourite;
import com.google.android.material.navigation.NavigationView;
import com.varunest.sparkbutton.SparkButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PlayAndFavouritesTest extends AppFlow {

    /** Home, the "Ummati" category, then its first video. */
    private static Intent tapFirstUmmatiVideo() throws Exception {
        // Every step uses the intent the app built on the previous screen, so the player gets the
        // extras exactly as VideosAdapter set them.
        CategoryActivity home = launch();
        Intent toList = tap(home, (RecyclerView) home.findViewById(R.id.poemsRecyclerView), 1);
        ListActivity list = Robolectric.buildActivity(ListActivity.class, toList).setup().get();
        RecyclerView rows = list.findViewById(R.id.videos_recycleView);
        waitForRows(rows);
        return tap(list, rows, 0);
    }

    private static PlayActivity play(Intent intent) {
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        // Idling runs the work posted during setup before any view is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void playerShowsTheVideoAndLoadsItsId() throws Exception {
        Intent intent = tapFirstUmmatiVideo();
        PlayActivity activity = play(intent);
        assertEquals("Ummati, episode 1", text(activity, R.id.videoTitle));
        assertEquals("Published On: " + intent.getStringExtra("time"), text(activity, R.id.videoPublishTime));
        assertEquals("The first episode.", text(activity, R.id.videoDescription));
        // The player view's text is read as the id it was given to load.
        assertEquals("um0000000b1", text(activity, R.id.youtube_player));
    }

    @Test
    public void favouriteButtonStoresAndRemovesTheVideo() throws Exception {
        Intent intent = tapFirstUmmatiVideo();
        // Created before the player so the test can read what the favourite button writes.
        MyCustomDb db = new MyCustomDb(RuntimeEnvironment.getApplication());
        PlayActivity activity = play(intent);
        SparkButton fav = activity.findViewById(R.id.fav);
        assertFalse(fav.isChecked());

        // The first click stores the video's id, and a newly built player for the same intent
        // starts with the button checked.
        fav.performClick();
        assertEquals(Collections.singletonList("um0000000b1"), db.getVideoIds());
        assertTrue(((SparkButton) play(intent).findViewById(R.id.fav)).isChecked());

        // The second click on the same button removes the row, and a new player starts unchecked.
        fav.performClick();
        assertTrue(db.getVideoIds().isEmpty());
        assertFalse(((SparkButton) play(intent).findViewById(R.id.fav)).isChecked());
    }

    @Test
    public void favouritesScreenListsStoredVideosAndOpensThem() throws Exception {
        Intent intent = tapFirstUmmatiVideo();
        ((SparkButton) play(intent).findViewById(R.id.fav)).performClick();

        // Home is launched again so the drawer item yields the app's own intent for
        // FavoriteActivity.
        CategoryActivity home = launch();
        ((NavigationView) home.findViewById(R.id.category_nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_favorite, 0);
        ActivityController<FavoriteActivity> controller =
                Robolectric.buildActivity(FavoriteActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        FavoriteActivity favourites = controller.get();
        RecyclerView list = favourites.findViewById(R.id.favourite_recycleView);
        // Only the one video stored above is listed.
        assertEquals(1, list.getAdapter().getItemCount());

        Intent opened = tap(favourites, list, 0);
        assertEquals(PlayActivity.class.getName(), opened.getComponent().getClassName());
        // The favourites screen sends the same five extras as the playlist row, because
        // FavouriteAdapter reuses VideosAdapter.
        for (String extra : Arrays.asList("id", "title", "description", "time", "thumbnail")) {
            assertEquals(intent.getStringExtra(extra), opened.getStringExtra(extra));
        }

        // The row is deleted outside the screen; pausing and resuming makes the screen read the
        // table again, which now gives zero rows.
        new MyCustomDb(favourites).deleteFavourite("um0000000b1");
        controller.pause().resume();
        assertEquals(0, ((RecyclerView) favourites.findViewById(R.id.favourite_recycleView)).getAdapter().getItemCount());

        // The up arrow leads to the parent declared for FavoriteActivity, the home screen.
        assertTrue(shadowOf(favourites).clickMenuItem(android.R.id.home));
        assertEquals(CategoryActivity.class.getName(),
                favourites.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void databaseKeepsOneRowPerIdAndDeletesByIdAlone() {
        MyCustomDb db = new MyCustomDb(RuntimeEnvironment.getApplication());
        assertTrue(db.insert(new Favourite("a", "A", "first", "now", "ua")));
        assertTrue(db.insert(new Favourite("b", "B", "second", "then", "ub")));
        // A second insert with id "a" is refused and the stored title stays "A".
        assertFalse(db.insert(new Favourite("a", "A again", "", "", "")));
        assertEquals(Arrays.asList("a", "b"), db.getVideoIds());
        assertEquals("A", db.getList().get(0).getTitle());

        // Deleting by id removes only "a"; row "b" keeps every column it was stored with.
        db.deleteFavourite("a");
        assertEquals(Collections.singletonList("b"), db.getVideoIds());
        assertEquals(1, db.getList().size());
        assertEquals("second", db.getList().get(0).getDescription());
        assertEquals("ub", db.getList().get(0).getThumbnail());
    }
}
