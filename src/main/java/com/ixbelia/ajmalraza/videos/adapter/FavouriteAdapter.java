package com.ixbelia.ajmalraza.videos.adapter;

import android.content.Context;

import com.ixbelia.ajmalraza.videos.model.Favourite;
import com.ixbelia.ajmalraza.videos.model.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored favourites, shown and opened like the rows of a playlist.
 */
public class FavouriteAdapter extends VideosAdapter {

    public FavouriteAdapter(Context context, List<Favourite> list) {
        super(new ArrayList<Video>(list), context);
    }
}
