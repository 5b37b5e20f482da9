package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.data.model.trace.TraceSalePage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The ids of the traced (favourite) sale pages, stored as keys of their own preference file so
 * that lists can mark the favourites without asking the server.
 */
public final class CartPreferences {
    public SharedPreferences preferences;
    public Set<String> favoriteIds;

    public CartPreferences(Context context) {
        // Mode 0 is MODE_PRIVATE. Every key in this file is a sale page id.
        this.preferences = context.getSharedPreferences("com.torlanix.trace.salepage", 0);
        // A copy taken at construction; writes made through another instance are not seen here.
        this.favoriteIds = new HashSet<>(this.preferences.getAll().keySet());
    }

    /**
     * Replaces the stored ids with those of the given traced list.
     */
    public final void saveTraceList(ArrayList<TraceSalePage> traceList) {
        SharedPreferences.Editor editor = this.preferences.edit();
        // Cleared first so that pages no longer traced are dropped; an empty list leaves no
        // favourites.
        editor.clear();
        this.favoriteIds.clear();
        for (TraceSalePage salePage : traceList) {
            // The id string is the key; the stored int is the same id.
            editor.putInt(String.valueOf(salePage.SalePageId), salePage.SalePageId);
            this.favoriteIds.add(String.valueOf(salePage.SalePageId));
        }
        // apply writes in the background, but favoriteIds is already up to date in memory.
        editor.apply();
    }
}
