/*
 * Shows saved anime entries in a vertical list that the search menu can filter. onCreateView reads
 * the "anime" string set from LocalStore's preferences and parses each JSON string into an
 * AnimeItem with LocalStore's gson. It hands the list to an AnimeAdapter together with an
 * AdManager that has begun loading an interstitial. The loading is synchronous, so the loading
 * view is hidden again before the view is returned.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.adapter.AnimeAdapter;
import app.model.AnimeItem;
import app.ui.LocalStore;

import com.zendedor.animewallpapers.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class AnimeFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public AnimeAdapter adapter;
    public LocalStore prefs;
    public RelativeLayout loadingView;
    public AdManager adHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list, container, false);

        // Without this call the fragment's onCreateOptionsMenu is not invoked and the search item
        // never appears.
        super.setHasOptionsMenu(true);

        adHelper = new AdManager(getActivity());
        adHelper.initializeAds();
        adHelper.loadInterstitial();

        recyclerView = rootView.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        prefs = new LocalStore(getContext());
        loadingView = rootView.findViewById(R.id.loading);
        loadingView.setVisibility(View.VISIBLE);

        // When nothing is saved, the empty default set gives an empty list. The list order follows
        // the set's iteration order, which a Set does not fix.
        Set<String> stringSet = prefs.prefs.getStringSet("anime", new HashSet<>());
        ArrayList<AnimeItem> animeList = new ArrayList<>();
        for (String json : stringSet) {
            animeList.add(prefs.gson.fromJson(json, AnimeItem.class));
        }
        adapter = new AnimeAdapter(getContext(),
                animeList,
                adHelper, true);
        recyclerView.setAdapter(adapter);
        loadingView.setVisibility(View.GONE);

        return rootView;
    }


    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);

        MenuItem item = menu.findItem(R.id.search);
        final SearchView searchView = (SearchView) item.getActionView();
        // Each keystroke filters the adapter, and a submit filters once more and takes focus off
        // the search field. The null check skips filtering while adapter is unset.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                if (adapter != null) {
                    adapter.getFilter().filter(newText);
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                if (adapter != null) {
                    adapter.getFilter().filter(query);
                }
                searchView.clearFocus();
                return true;
            }
        });
    }
}
