/*
 * Shows the anime list fetched from the server, with a search menu that filters it. onCreateView
 * sets up ads and an empty vertical list, shows the loading view and enqueues the request.
 * LoadCallback later hides the loading view and sets adapter and nativeAds.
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
import app.ads.NativeAds;
import app.adapter.AnimeAdapter;
import app.network.ApiClient;

import com.zendedor.animewallpapers.R;
import com.zendedor.animewallpapers.WallpapersActivity;

public class RemoteListFragment extends Fragment {

    public View mRootView;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * adapter and nativeAds stay null until LoadCallback gets a response with a body, and they
     * remain null if the request fails.
     */
    public AnimeAdapter adapter;
    public RelativeLayout loadingView;
    public AdManager adHelper;
    public NativeAds nativeAds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_list, container, false);

        // Required so that onCreateOptionsMenu is called for this fragment.
        super.setHasOptionsMenu(true);

        adHelper = new AdManager(getActivity());
        adHelper.initializeAds();
        adHelper.loadInterstitial();

        recyclerView = mRootView.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(WallpapersActivity.instance);
        recyclerView.setLayoutManager(layoutManager);

        loadingView = mRootView.findViewById(R.id.loading);
        loadingView.setVisibility(View.VISIBLE);

        ApiClient api = ApiClient.getInstance();
        // The call is asynchronous. LoadCallback fills in adapter and nativeAds later.
        api.createApi().getAnimes().enqueue(new LoadCallback(this));


        return mRootView;
    }


    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);

        MenuItem item = menu.findItem(R.id.search);
        final SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Searching before the response arrives does nothing, because adapter is still
                // null then.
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
                // Removing focus ends editing after a submit; typing alone leaves the field
                // focused.
                searchView.clearFocus();
                return true;
            }
        });
    }
}
