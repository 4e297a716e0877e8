/*
 * Shows wallpapers in a RecyclerView, loads each image with Glide, and supports searching through
 * Android's Filter. displayedItems is what the list shows and allItems is the unfiltered source.
 * Both start as the same list, and the filter either swaps in a new list of matches or points
 * displayedItems back at allItems. A failed image load removes its item from displayedItems unless
 * keepOnFailure is set. Clicks are forwarded to an optional ItemActionListener along with the
 * adapter position and the item at it.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.model.WallpaperInfo;
import app.ui.AppHelpers;
import app.ui.Orientation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zendedor.animewallpapers.R;

import java.util.ArrayList;
import java.util.Comparator;

public class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public ArrayList<WallpaperInfo> displayedItems, allItems;
    public WallpaperFilter filter;
    public Context context;
    public boolean keepOnFailure, showRemoveButton;
    public ItemActionListener listener;

    /**
     * Static, so every adapter instance shares it; SortTask sets it back to 0 after sorting.
     */
    public static int sortMode = 0;

    /**
     * Sorts newest first. With dates 5 and 9, compare(5, 9) returns 4, so the item dated 9 comes
     * first.
     */
    public final Comparator<WallpaperInfo> sortByDateDesc = new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            WallpaperInfo p1 = (WallpaperInfo) o1;
            WallpaperInfo p2 = (WallpaperInfo) o2;
            return p2.date - p1.date;
        }
    };

    /**
     * Sorts the most viewed first, using the same subtraction as sortByDateDesc.
     */
    public final Comparator<WallpaperInfo> sortByViewsDesc = new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            WallpaperInfo p1 = (WallpaperInfo) o1;
            WallpaperInfo p2 = (WallpaperInfo) o2;
            return p2.views - p1.views;
        }
    };

    public WallpaperAdapter(Context context, ArrayList<WallpaperInfo> items,
                            boolean showRemove) {
        this.context  = context;
        // Both fields hold the same list object, so removing from one removes from the other until
        // a filter result replaces displayedItems.
        displayedItems  = items;
        allItems  = items;
        this.showRemoveButton = showRemove;
        keepOnFailure = false;
    }

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_list_image, parent, false);
        Orientation orientation = Orientation.PORTRAIT;
        // The item height comes from the screen width split into two columns. With widthPixels
        // 1080 and density 3, spacing is 6 and margin is 9. That gives itemWidth 540 - 6 - 9 = 525
        // and a height of 1.5 × 525 = 787.
        int columns = 2, maxWidth = context.getResources().getDisplayMetrics().widthPixels;
        int spacing = (int) (2 * context.getResources().getDisplayMetrics().density);
        int margin = (int) (3 * context.getResources().getDisplayMetrics().density);
        int itemWidth = maxWidth / columns - spacing - margin;
        // Width fills the parent and height is a ratio of itemWidth. orientation is fixed to
        // PORTRAIT above, so the ratio is always 1.5.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int)
                ((orientation.equals(Orientation.PORTRAIT)
                        ? 1.5f : 0.65f) * itemWidth));
        params.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(params);
        return new WallpaperHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 final int position) {
        final WallpaperHolder wallpaperHolder = ((WallpaperHolder) holder);
        // The button is only ever made visible here, so with showRemoveButton false it keeps its
        // inflated visibility.
        if (showRemoveButton) {
            wallpaperHolder.removeButton.setVisibility(View.VISIBLE);
        }

        // Two requests are built, one from the thumbnail link and one from the link itself.
        // thumbnailRequest is the one started at the end, imageRequest is attached to it, and the
        // error drawable request is attached to imageRequest, in that order.
        String link = displayedItems.get(position).link;
        String thumbnailLink = AppHelpers.thumbnailLink(link);
        RequestBuilder thumbnailRequest = Glide.with(context).load(thumbnailLink);
        RequestBuilder imageRequest = Glide.with(context).load(link);
        RequestManager requestManager = Glide.with(context);
        Integer errorImage = R.drawable.error_image;
        imageRequest.errorBuilder = requestManager.as(Drawable.class).load(errorImage);
        thumbnailRequest.errorBuilder = imageRequest;

        // The item bound here is removed by identity: once another broken image has left the
        // list, the bind-time index no longer points at it.
        final WallpaperInfo boundItem = displayedItems.get(position);
        RequestListener<Drawable> listener =
                new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                                                    Target<Drawable> target,
                                                    boolean isFirstResource) {
                        Log.d("glide----", "onLoadFailed: " + e.getCause());
                        // keepOnFailure is false by default from the constructor. In that case the
                        // broken item leaves the displayed list and the whole list is refreshed,
                        // which moves every later item up one position.
                        if (!keepOnFailure) {
                            displayedItems.remove(boundItem);
                            observable.notifyChanged();
                        }
                        // Returning true tells Glide that this listener has handled the failure.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        // Returning false lets Glide put the drawable into the target as usual.
                        return false;
                    }
                };

        thumbnailRequest.requestListeners = null;
        // requestListeners is replaced by a fresh list holding only this listener, so nothing
        // registered earlier on thumbnailRequest stays.
        ArrayList<RequestListener<Drawable>> requestListeners = new
                ArrayList<>();
        thumbnailRequest.requestListeners = requestListeners;
        requestListeners.add(listener);
        thumbnailRequest.into(wallpaperHolder.imageView);
    }

    /**
     * Holds the image and the remove button. Both clicks do nothing when no listener is set, and
     * both look up the item through getAdapterPosition() when the click happens.
     */
    public class WallpaperHolder extends RecyclerView.ViewHolder {
        public ImageView imageView, removeButton;

        public WallpaperHolder(final View itemView) {
            super(itemView);

            imageView  = ((ImageView)
                    itemView.findViewById(R.id.imageView));
            removeButton  = ((ImageView)
                    itemView.findViewById(R.id.removeBTN));

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onImageClick(getAdapterPosition(),
                                displayedItems.get(getAdapterPosition()));
                    }
                }
            });

            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRemoveClick(getAdapterPosition(),
                                displayedItems.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    /**
     * at is an index into displayedItems, which may be a filtered list rather than allItems.
     */
    public interface ItemActionListener {
        void onRemoveClick(final int at, WallpaperInfo info);

        void onImageClick(final int at, WallpaperInfo info);
    }


    @Override
    public Filter getFilter() {
        // A single filter is created on first use and reused for every later query.
        if (filter == null) {
            filter = new WallpaperFilter();
        }
        return filter;
    }

    public class WallpaperFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<WallpaperInfo> filteredItems = new ArrayList<>();
                for (int i = 0; i < allItems.size(); i++) {
                    if (allItems.get(i).subCategory.toUpperCase().contains(constraint.toString().toUpperCase()) ||
                            allItems.get(i).category.toUpperCase().contains(constraint.toString().toUpperCase()) ||
                            allItems.get(i).collections.toUpperCase().contains(constraint.toString().toUpperCase()))
                        filteredItems.add(allItems.get(i));
                }

                results.count = filteredItems.size();
                results.values = filteredItems;
            } else {
                results.count = allItems.size();
                results.values = allItems;
            }
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            displayedItems = (ArrayList<WallpaperInfo>) results.values;
            observable.notifyChanged();
        }
    }

}
