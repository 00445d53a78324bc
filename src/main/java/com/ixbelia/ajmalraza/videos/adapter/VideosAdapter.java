/*
 * Shows Video rows, each inflated from video_item with the title, the publishAt text as its time
 * and a thumbnail loaded by Glide from the video's URL. A tap starts PlayActivity with five string
 * extras, "id", "title", "description", "time" and "thumbnail", copied from the bound video.
 * FavouriteAdapter passes its favourites here unchanged, so a stored favourite opens the player
 * with the same extras as a playlist row.
 */
package com.ixbelia.ajmalraza.videos.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixbelia.ajmalraza.videos.R;
import com.ixbelia.ajmalraza.videos.activities.PlayActivity;
import com.ixbelia.ajmalraza.videos.model.Video;

import java.util.ArrayList;

/**
 * Video rows (thumbnail, title, time); a tap opens PlayActivity with the extras it reads.
 */
public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.ViewHolder> {

    /**
     * Kept as the reference passed in; the row count and contents follow whatever this list holds
     * when RecyclerView asks.
     */
    private ArrayList<Video> mList;
    private Context mContext;

    public VideosAdapter(ArrayList<Video> list, Context context) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.video_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the click listener below sends the video bound at this position, not one bound
        // later to the same recycled holder.
        final Video video = mList.get(position);
        holder.mTitle.setText(video.getTitle());
        holder.mTime.setText(video.getPublishAt());
        // Glide fetches the image asynchronously, so the thumbnail can appear after the title and
        // time are already shown.
        Glide.with(mContext).load(video.getThumbnail()).into(holder.mThumbnail);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PlayActivity.class);
                intent.putExtra("id", video.getId());
                intent.putExtra("title", video.getTitle());
                intent.putExtra("description", video.getDescription());
                // "time" carries publishAt, the relative time text, not a raw timestamp;
                // PlayActivity shows it after "Published On: ".
                intent.putExtra("time", video.getPublishAt());
                intent.putExtra("thumbnail", video.getThumbnail());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the thumbnail, title and time views found once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mThumbnail;
        private TextView mTitle;
        private TextView mTime;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mThumbnail = itemView.findViewById(R.id.videoThumbnail);
            mTitle = itemView.findViewById(R.id.videoItemTitle);
            mTime = itemView.findViewById(R.id.videoItemTime);
        }
    }
}
