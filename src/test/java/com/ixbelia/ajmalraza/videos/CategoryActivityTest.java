/*
 * Starts the home screen from its launcher intent and checks the two-column grid of twelve
 * categories and the tap that opens ListActivity. It also checks the navigation drawer with its
 * three items and the back-button flow. With no rating saved, back logs under "StartAppAd" and
 * shows a rating dialog; once "rate" is true in the "ratingBar" preferences, back shows an exit
 * dialog instead. Those preferences carry over to a second launch within the same test, so the
 * last test clears them before it expects the rating dialog again.
 */
package com.ixbelia.ajmalraza.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.ixbelia.ajmalraza.videos.activities.CategoryActivity;
import com.ixbelia.ajmalraza.videos.activities.FavoriteActivity;
import com.ixbelia.ajmalraza.videos.activities.ListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest extends AppFlow {

    @Test
    public void homeGridShowsTheTwelveCategoriesInOrder() {
        CategoryActivity activity = launch();
        RecyclerView grid = activity.findViewById(R.id.poemsRecyclerView);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Binds each position into a fresh holder, so every tile's name is read whether or not the
        // grid has laid that tile out.
        String[] names = new String[grid.getAdapter().getItemCount()];
        for (int i = 0; i < names.length; i++) {
            RecyclerView.ViewHolder holder = grid.getAdapter().createViewHolder(grid, 0);
            grid.getAdapter().bindViewHolder(holder, i);
            names[i] = ((TextView) holder.itemView.findViewById(R.id.categoryName)).getText().toString();
        }
        // The order matters because the other tests tap position 1 and expect "Ummati".
        assertEquals(Arrays.asList("Complete bayyans", "Ummati", "Allama Ajmal Raza Qadri",
                "Muhammad Ajmal Raza Qadri", "Ajmal raza qadri", "Peer Muhammad Ajmal Raza", "Short clips",
                "Short Clips 2019", "2019 full bayyans", "short clips 2020", "Islamic channel", "Faizan-e-Madina"),
                Arrays.asList(names));
        // The collapsing toolbar has its own title, separate from the category names.
        assertEquals("Ajmal Raza Qadri",
                ((CollapsingToolbarLayout) activity.findViewById(R.id.collapsing_toolbar)).getTitle().toString());
    }

    @Test
    public void tappingACategoryOpensItsList() {
        CategoryActivity activity = launch();
        // Position 1 is "Ummati", so the started intent must carry that name as the "name" extra.
        Intent intent = tap(activity, (RecyclerView) activity.findViewById(R.id.poemsRecyclerView), 1);
        assertEquals(ListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Ummati", intent.getStringExtra("name"));
    }

    @Test
    public void drawerOpensFromHomeAndItsItemsStartTheirScreens() {
        CategoryActivity activity = launch();
        DrawerLayout drawer = activity.findViewById(R.id.category_drawer_layout);
        NavigationView nav = activity.findViewById(R.id.category_nav_view);
        // The first drawer item starts out checked, marking home as the current screen.
        assertTrue(nav.getMenu().getItem(0).isChecked());

        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // The drawer slides open over several frames; idling the looper and calling computeScroll
        // moves it along, for at most 200 rounds.
        for (int i = 0; i < 200 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // The log is cleared so that only output from this back press is counted.
        ShadowLog.clear();
        // With the drawer open, back only closes it: no dialog is shown and nothing is logged
        // under "StartAppAd".
        activity.onBackPressed();
        for (int i = 0; i < 200 && drawer.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowLog.getLogsForTag("StartAppAd").isEmpty());

        // performIdentifierAction runs the item's selection handler as a tap would; each started
        // intent is then taken from the shadow's queue in order.
        nav.getMenu().performIdentifierAction(R.id.nav_favorite, 0);
        assertEquals(FavoriteActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        nav.getMenu().performIdentifierAction(R.id.nav_rateUs, 0);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Same URI as BasicMethods.rateUs builds from the app's package name.
        assertEquals("market://details?id=com.ixbelia.ajmalraza.videos", store.getDataString());

        nav.getMenu().performIdentifierAction(R.id.nav_share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share intent is wrapped in a chooser, so the SEND intent has to be read from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("com.ixbelia.ajmalraza.videos"));
    }

    @Test
    public void backAsksForAnAdThenRatingWithStarsOpensTheStoreAndNextBackAsksToExit() {
        CategoryActivity activity = launch();
        ShadowLog.clear();
        // With the drawer closed and no rating saved, back logs under "StartAppAd" and then shows
        // the rating dialog.
        activity.onBackPressed();
        assertFalse(ShadowLog.getLogsForTag("StartAppAd").isEmpty());

        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(4);
        rating.findViewById(R.id.button_rate).performClick();
        assertFalse(rating.isShowing());
        assertEquals("market://details?id=com.ixbelia.ajmalraza.videos",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(rated(activity));

        // Now that a rating is saved, back shows the exit dialog rather than the rating dialog.
        activity.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals("Exit", exit.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dismissal posted by the negative button run before the dialog and the
        // activity are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void ratingWithNoStarsThanksAndLaterGoesBack() {
        CategoryActivity activity = launch();
        activity.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        // Rate pressed with zero stars only shows a thanks toast and starts nothing, yet "rate" is
        // still saved as true.
        rating.findViewById(R.id.button_rate).performClick();
        assertEquals("Thanks for feedback", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(rated(activity));

        CategoryActivity again = launch();
        // The second launch reads the same preferences, so they are cleared with commit(), which
        // writes at once, to make back show the rating dialog again.
        again.getSharedPreferences("ratingBar", 0).edit().clear().commit();
        again.onBackPressed();
        // "Later" finishes the activity and leaves "rate" unsaved.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_later).performClick();
        assertTrue(again.isFinishing());
        assertFalse(rated(again));
    }

    /**
     * Reads the key BasicMethods.ratingBar writes, with false when nothing is stored.
     */
    private static boolean rated(CategoryActivity activity) {
        return activity.getSharedPreferences("ratingBar", 0).getBoolean("rate", false);
    }
}
