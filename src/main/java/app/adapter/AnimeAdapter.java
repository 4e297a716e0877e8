/*
 * Drives a RecyclerView of anime rows mixed with native-ad rows, lets the user mark favourites,
 * and narrows the rows by name. Rows are read from items; the filter scans allItems and
 * publishResults swaps items for its result, so filtering never changes allItems. Favourites live
 * in LocalStore's preferences as a string set holding each item's Gson JSON, read on every bind
 * and rewritten on every toggle. A row tap opens ImagesActivity for that anime through AdManager,
 * and in the favourites tab an un-favourited row is removed from both lists.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.NativeAds;
import app.model.AnimeItem;
import app.ui.LocalStore;

import com.bumptech.glide.Glide;
import com.zendedor.animewallpapers.ImagesActivity;
import com.zendedor.animewallpapers.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * List adapter for animes, filtered by name. items is what the list shows (NativeAds splices its
 * ads into it) and allItems is the unfiltered source the filter reads from. A row holding a
 * nativeAd is shown as a native ad.
 */
public class AnimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Returned by getItemViewType and checked in both onCreateViewHolder and onBindViewHolder; the
     * ad value picks the native-ad layout and holder.
     */
    public static final int VIEW_TYPE_ANIME = 0;
    public static final int VIEW_TYPE_AD = 1;

    /**
     * Both fields start as the very list passed to the constructor.
     */
    public ArrayList<AnimeItem> items, allItems;
    public Context context;
    public AdManager adManager;
    public LocalStore localStore;
    /**
     * True in the favourite-animes tab, where un-favouriting a row also drops it.
     */
    public boolean favoritesTab;
    public AnimeFilter filter;

    public AnimeAdapter(Context context, ArrayList<AnimeItem> items, AdManager adManager) {
        this(context, items, adManager, false);
    }

    public AnimeAdapter(Context context, ArrayList<AnimeItem> items, AdManager adManager,
                        boolean favoritesTab) {
        this.context = context;
        // The caller's list is kept, not copied, so removals in toggleFavorite also reach the list
        // the caller holds, and items and allItems are one object until a filter publishes a
        // narrowed list.
        this.items = items;
        this.allItems = items;
        this.adManager = adManager;
        this.favoritesTab = favoritesTab;
        localStore = new LocalStore(context);
    }

    @Override
    public int getItemCount() {
        // Counts ad rows too, since NativeAds splices them into this same list.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A row is an ad exactly when its nativeAd is set; its name plays no part here.
        return items.get(position).nativeAd != null ? VIEW_TYPE_AD : VIEW_TYPE_ANIME;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_AD) {
            View adView = LayoutInflater.from(context).inflate(
                    R.layout.item_native_ad, parent, false);
            return new NativeAds.NativeAdViewHolder(adView);
        }
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_anime, parent, false);
        return new AnimeHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the same type test as onCreateViewHolder, so the casts below meet the holder class
        // made for that type.
        if (getItemViewType(position) == VIEW_TYPE_AD) {
            ((NativeAds.NativeAdViewHolder) holder).adView.setNativeAd(items.get(position).nativeAd);
            return;
        }
        AnimeHolder animeHolder = (AnimeHolder) holder;
        AnimeItem item = items.get(position);
        animeHolder.nameText.setText(item.name);
        animeHolder.countText.setText(String.valueOf(item.count));
        Glide.with(context).load(item.thumbnail).into(animeHolder.thumbnail);
        // Read from preferences on each bind, so a favourite changed elsewhere shows the next time
        // the row binds.
        animeHolder.favoriteButton.setImageResource(localStore.isAnimeFavorite(item)
                ? R.drawable.ic_favorite_pink : R.drawable.ic_favorite_white);
    }

    /**
     * Adds the item to the "anime" set, or removes it when it is already there.
     */
    public void toggleFavorite(AnimeItem item, ImageView favoriteButton) {
        // The stored set must not be modified in place, so it is copied first.
        HashSet<String> favorites = new HashSet<>(localStore.prefs.getStringSet("anime", new HashSet<String>()));
        // The JSON string is the set entry, so removal works only when it matches the stored
        // string exactly; an item whose fields differ from when it was saved is a different entry.
        String itemJson = localStore.gson.toJson(item);
        // The state before the toggle decides the set change and, below, whether the row is
        // dropped or which icon it gets.
        boolean wasFavorite = localStore.isAnimeFavorite(item);
        if (wasFavorite) {
            favorites.remove(itemJson);
        } else {
            favorites.add(itemJson);
        }
        SharedPreferences.Editor editor = localStore.prefs.edit();
        editor.putStringSet("anime", (Set<String>) favorites.clone());
        // commit() writes synchronously on the calling thread, and its success flag is not
        // checked.
        editor.commit();

        // Example: in the favourites tab, tapping a pink heart removes the row; on any other tab
        // it turns white, and a white heart turns pink.
        if (wasFavorite && favoritesTab) {
            allItems.remove(item);
            items.remove(item);
            // Signals a full change, so every visible row rebinds and the rows after the removed
            // one move up a position.
            observable.notifyChanged();
        } else {
            favoriteButton.setImageResource(wasFavorite
                    ? R.drawable.ic_favorite_white : R.drawable.ic_favorite_pink);
        }
    }

    /**
     * Holds one anime row. Both clicks look up the item through getAdapterPosition() when the click
     * happens.
     */
    public class AnimeHolder extends RecyclerView.ViewHolder {
        public TextView nameText, countText;
        public ImageView thumbnail, favoriteButton;

        public AnimeHolder(View itemView) {
            super(itemView);

            nameText = (TextView) itemView.findViewById(R.id.nameTV);
            countText = (TextView) itemView.findViewById(R.id.countTV);
            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnailIV);
            favoriteButton = (ImageView) itemView.findViewById(R.id.favoriteIV);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ImagesActivity.class);
                    // The position is read when the tap happens, so it follows rows shifted by
                    // removals or filtering since this holder was bound.
                    intent.putExtra("anime", items.get(getAdapterPosition()).name);
                    // The listener starts the grid after an interstitial; without one it starts
                    // straight away.
                    adManager.showAdThenStart(intent);
                    adManager.startAfterAd(intent);
                }
            });

            favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This holder's own button is passed so its icon flips at once without a
                    // rebind.
                    toggleFavorite(items.get(getAdapterPosition()), favoriteButton);
                }
            });
        }
    }

    @Override
    public Filter getFilter() {
        // Built on first use and reused, so every call returns the same filter.
        if (filter == null) {
            filter = new AnimeFilter();
        }
        return filter;
    }

    /**
     * Matches names case-insensitively. Native ad rows have no name and are left out of a
     * filtered list.
     */
    public class AnimeFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint restores the whole list, ad rows included.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<AnimeItem> filteredItems = new ArrayList<>();
                for (AnimeItem item : allItems) {
                    // Both sides are upper-cased, so "blade" matches "Blade of Dawn"; rows with a
                    // null name never match.
                    if (item.name != null && item.name.toUpperCase().contains(constraint.toString().toUpperCase())) {
                        filteredItems.add(item);
                    }
                }
                results.count = filteredItems.size();
                results.values = filteredItems;
            } else {
                results.count = allItems.size();
                // The same object, not a copy, so after clearing the filter items and allItems are
                // one list again.
                results.values = allItems;
            }
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Filter calls this on the main thread after performFiltering has run on a worker
            // thread; the whole list then redraws.
            items = (ArrayList<AnimeItem>) results.values;
            observable.notifyChanged();
        }
    }
}
