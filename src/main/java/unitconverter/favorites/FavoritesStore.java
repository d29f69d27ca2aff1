package unitconverter.favorites;

import android.content.Context;

/**
 * The store of the unit picker's favourite units, one per application.
 */
public class FavoritesStore {

    private static FavoritesStore instance;

    private final Context context;

    private FavoritesStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized FavoritesStore getInstance(Context context) {
        if (instance == null) {
            instance = new FavoritesStore(context);
        }
        return instance;
    }
}
