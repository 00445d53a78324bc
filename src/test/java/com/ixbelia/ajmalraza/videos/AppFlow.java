package com.ixbelia.ajmalraza.videos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbelia.ajmalraza.videos.activities.CategoryActivity;
import com.ixbelia.ajmalraza.videos.util.Constant;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import youtubeapi.YouTubeDataApiServer;

/**
 * Starts the app as its launcher does, with the YouTube Data API stand-in on this machine, and
 * walks it the way a user taps through it.
 */
public abstract class AppFlow {

    protected YouTubeDataApiServer api;

    @Before
    public void startApi() throws Exception {
        api = new YouTubeDataApiServer(YouTubeDataApiServer.DATA);
        pointConstantsAt(api.getBaseUrl());
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /** Keeps each URL's path and query; only the scheme and host are replaced. */
    protected static void pointConstantsAt(String base) throws IllegalAccessException {
        for (Field field : Constant.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                field.set(null, ((String) field.get(null)).replaceFirst("^https?://[^/]+", base));
            }
        }
    }

    protected static CategoryActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
    }

    /** Binds the row at position as the list would and taps it; returns the intent it started. */
    protected static Intent tap(Activity activity, RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        holder.itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Idles the main looper until the list has rows, for at most five seconds. */
    protected static void waitForRows(RecyclerView list) throws InterruptedException {
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
