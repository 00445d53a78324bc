/*
 * Binds each Category in the supplied list to a category_item tile showing its name and image
 * resource. Each tile gets a click listener that starts ListActivity with the category name under
 * the "name" extra. The list and context are kept as passed and read again on every bind, so the
 * tile count always follows the list's current size.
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

import com.ixbelia.ajmalraza.videos.R;
import com.ixbelia.ajmalraza.videos.activities.ListActivity;
import com.ixbelia.ajmalraza.videos.model.Category;

import java.util.List;

/**
 * Grid tiles of the home screen; a tap opens ListActivity with the category's name as "name".
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    /**
     * Used both to inflate tiles and to start ListActivity, so it has to be a context that can
     * start activities.
     */
    private Context mContext;
    private List<Category> mList;

    public CategoryAdapter(Context context, List<Category> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.category_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Captured as final so the listener opens the category bound here; rebinding the holder to
        // another position replaces the listener with a new one.
        final Category category = mList.get(position);
        holder.mName.setText(category.getName());
        holder.mImage.setImageResource(category.getImage());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ListActivity.class);
                intent.putExtra("name", category.getName());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list given to the constructor must not be null.
        return mList.size();
    }

    /**
     * Finds the image and name views once per inflated tile, so each bind only sets their content.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mImage;
        private TextView mName;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.categoryImage);
            mName = itemView.findViewById(R.id.categoryName);
        }
    }
}
