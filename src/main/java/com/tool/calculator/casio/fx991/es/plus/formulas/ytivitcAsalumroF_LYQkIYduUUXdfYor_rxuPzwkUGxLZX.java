package com.tool.calculator.casio.fx991.es.plus.formulas;

import android.app.SearchManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.BaseColumns;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SimpleCursorAdapter;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.Toast;

import app.ads.AdListenerWrapper;
import app.ads.AdsTimer;
import app.ads.AdxAdsManager;
import app.formula.DownloadDialog;
import app.formula.FormulaFragment;
import app.formula.FormulaListView;
import app.formula.FormulaSorter;
import app.formula.NavigationAdapter;
import app.formula.menu.FormulaCatalog;
import app.formula.menu.FormulaFavorites;
import app.formula.menu.FormulaMenu;
import app.formula.menu.FormulaSearcher;
import app.formula.menu.SearchHistory;
import app.model3.Formula;

import com.soltavik.common.utils.DeviceUtils;
import com.soltavik.common.utils.AppLogger;
import com.soltavik.common.utils.ThemeUtils;
import com.tool.calculator.casio.fx991.es.plus.BaseActivity;
import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.view.DrawerToggle;

import java.util.ArrayList;
import java.util.List;

/**
 * Display list formulas
 */
public class ytivitcAsalumroF_LYQkIYduUUXdfYor_rxuPzwkUGxLZX
        extends BaseActivity
        implements FormulaListView.FavoriteChangeListener {
    /**
     * Intent extra holding an int id that onCreate looks up with findById; when it is present, the
     * saved last formula is not used.
     */
    private static final String EXTRA_DOCUMENT_ID = "com.tool.calculator.casio.fx991.es.plus.formulas.ytivitcAsalumroF_LYQkIYduUUXdfYor_rxuPzwkUGxLZX.EXTRA_DOCUMENT_ID";

    private FormulaSearcher formulaDatabase;
    private NavigationAdapter navigationAdapter;
    private SearchHistory searchHistory;
    private FormulaFavorites favoritesManager;
    private DrawerLayout drawerLayout;
    /**
     * Top-level groups; index 0 holds the favorites section, which onFavoriteChanged edits and
     * which the fallback in onCreate skips by taking index 1.
     */
    private List<Formula> formulaGroups;
    /**
     * Set only in onCreateOptionsMenu, so collapseSearch treats null as nothing to collapse.
     */
    private SearchView searchView;

    private void applyScreenOrientation() {
        // The returned list is the same list that was passed in, so it must accept addAll; the
        // menu categories are appended to it before sorting.
        formulaGroups = new RemoveElementDecompilerChecker(getPackageName(), new FormulaCatalog().buildCategories()).removeRandomElements();
        formulaGroups.addAll(new RemoveElementDecompilerChecker(getPackageName(), new FormulaMenu().buildCategories()).removeRandomElements());
        // Sorting comes before the favorites section is inserted, so that section stays first.
        FormulaSorter.sort(formulaGroups);

        // Pruning is applied to children and grandchildren as well; the returned lists are not
        // used here.
        for (Formula formula : formulaGroups) {
            new RemoveElementDecompilerChecker(getPackageName(), formula.getChildren()).removeRandomElements();
            for (Formula formula1 : formula.getChildren()) {
                new RemoveElementDecompilerChecker(getPackageName(), formula1.getChildren()).removeRandomElements();
            }
        }

        favoritesManager = new FormulaFavorites(this);
        ArrayList<Formula> favorites = favoritesManager.filterFavorites(formulaGroups);
        Formula favoriteSection = new Formula(R.string.favorite_forumlas);
        favoriteSection.addChildren(favorites);
        formulaGroups.add(0, favoriteSection);
        // Built after the favorites section is inserted, so that section is part of the list the
        // searcher receives.
        formulaDatabase = new FormulaSearcher(this, formulaGroups);
        searchHistory = new SearchHistory(this, 5);
    }

    /**
     * Must run after applyScreenOrientation because the adapter is built on formulaGroups. The
     * drawer toggle is wired only when the layout has drawer_layout, which is why the click
     * handlers null-check drawerLayout too.
     */
    private void createShortcut() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawerLayout != null) {
            DrawerToggle drawerToggle = new DrawerToggle(this,
                    drawerLayout, toolbar, R.string.open_drawer,
                    R.string.close_drawer);
            drawerToggle.setColor(ThemeUtils.getThemeAttrColor(this, android.R.attr.textColorPrimary));
            drawerLayout.addDrawerListener(drawerToggle);
            drawerToggle.syncState();
        }


        ExpandableListView listFormulas = (ExpandableListView) findViewById(R.id.navigation_list_view);
        navigationAdapter = new NavigationAdapter(formulaGroups);
        listFormulas.setAdapter(navigationAdapter);
        listFormulas.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                Formula item = navigationAdapter.getChildItem(groupPosition, childPosition);
                if (drawerLayout != null) {
                    drawerLayout.closeDrawers();
                }
                displayFormulas(item);
                // Returning false reports the click as not handled to ExpandableListView.
                return false;
            }
        });

        listFormulas.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Expanding a group also opens that whole group in the content area, not just its
                // child list.
                Formula item = navigationAdapter.getGroupItem(groupPosition);
                if (drawerLayout != null) {
                    drawerLayout.closeDrawers();
                }
                displayFormulas(item);
            }
        });
    }

    /**
     * Returns true only when the search view exists and was expanded and has now been collapsed,
     * which lets onBackPressed consume the press.
     */
    private boolean collapseSearch() {
        if (searchView != null) {
            if (!searchView.isIconified()) {
                toolbar.collapseActionView();
                return true;
            }
        }
        return false;
    }

    /**
     * The collapse result is ignored here; the activity always exits, either when the ad closes or
     * at once.
     */
    private void handleExit() {
        collapseSearch();
        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
        if (showExitAdIfNeeded()) return;
        finish();
    }

    private boolean showExitAdIfNeeded() {
        if (!DeviceUtils.isAdFree(this)) {
            if (adsManager.isFullscreenAdLoaded()) {
                AdListenerWrapper listener = new AdListenerWrapper() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                };
                // True means the ad is showing and finishing waits for onAdClosed; false leaves
                // finishing or going back to the caller.
                return adsManager.showFullscreenAds(listener,
                        false);
            }
        }
        return false;
    }

    private void showDownloadDialog() {
        DownloadDialog dialog = new DownloadDialog(this);
        dialog.show();
    }

    private void displayFormulas(Formula item) {
        if (item == null) return;
        // Saves the item's first id for onCreate to restore on the next start; the same id is read
        // as a string resource for the subtitle below.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("last_formulas", item.getFirstId()).apply();
        if (AppLogger.DEBUG)
            AppLogger.log("ytivitcAsalumroF_LYQkIYduUUXdfYor_rxuPzwkUGxLZX", (Object) ("displayFormulas() called with: " + "item = [" + item + "]"));
        // Replaces whatever fragment sits in R.id.content, so one formula view is shown at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, FormulaFragment.newInstance(item)).commit();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(org.apache.commons.lang3.StringUtils.capitalize(getString(item.getFirstId())));
        }
    }

    private void displaySearchResult(String query) {
        if (AppLogger.DEBUG)
            AppLogger.log("ytivitcAsalumroF_LYQkIYduUUXdfYor_rxuPzwkUGxLZX", (Object) ("displaySearchResult() called with: " + "query = [" + query + "]"));
        List<Formula> result = searchFormulas(query);
        // A built group titled search_result holds the matches, with a single result_not_found
        // child when there are none; because displayFormulas stores the first id, search_result
        // becomes the saved last_formulas value.
        Formula item = new Formula();
        item.addId(R.string.search_result);
        item.addChildren(result);
        if (result.isEmpty()) {
            item.addChild(new Formula(R.string.result_not_found));
        }
        displayFormulas(item);
    }

    private List<Formula> searchFormulas(String query) {
        // The query is passed as one whole term, not split into words.
        List<Formula> result = formulaDatabase.search(new String[]{query});
        if (AppLogger.DEBUG)
            AppLogger.log("ytivitcAsalumroF_LYQkIYduUUXdfYor_rxuPzwkUGxLZX", (Object) ("result = " + result));
        return result;
    }

    public FormulaFavorites getFavoritesManager() {
        return favoritesManager;
    }

    @Override
    public void onFavoriteChanged(Formula formula, boolean isAdded) {
        if (isAdded) {
            Toast.makeText(this, R.string.added_to_favorite, Toast.LENGTH_SHORT).show();
            // Both the visible favorites section at index 0 and the stored favorites are updated;
            // the adapter refresh below is skipped when navigationAdapter is null.
            formulaGroups.get(0).addChild(formula);
            favoritesManager.add(formula);
            if (navigationAdapter == null) return;
        } else {
            Toast.makeText(this, R.string.removed, Toast.LENGTH_SHORT).show();
            formulaGroups.get(0).removeChild(formula);
            favoritesManager.remove(formula);
            if (navigationAdapter == null) return;
        }
        navigationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Order matters: an open search is closed first, then a closed drawer is opened instead of
        // leaving, and only with the drawer open, or with no drawer, does back try the exit ad
        // before the default handling.
        if (collapseSearch()) return;
        if (drawerLayout != null) {
            if (!drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.openDrawer(Gravity.START);
                return;
            }
        }
        if (showExitAdIfNeeded()) return;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Package names containing .ti36 get an AdxAdsManager, set before any ad call below uses
        // adsManager.
        if (getPackageName().contains(".ti36")) {
            adsManager = new AdxAdsManager(this);
        }


        applyTheme();
        setContentView(R.layout.activity_formulas);
        setupToolbar();
        setTitle(R.string.title_activity_math_formulas);
        // applyScreenOrientation must come before createShortcut and the lookups below, which read
        // formulaGroups and formulaDatabase.
        applyScreenOrientation();
        createShortcut();


        Formula item;
        if (getIntent().hasExtra(EXTRA_DOCUMENT_ID)) {
            int id = getIntent().getIntExtra(EXTRA_DOCUMENT_ID, -1);
            item = formulaDatabase.findById(id);
            // An unknown id from the extra leaves the content area empty rather than falling back.
            if (item != null) {
                displayFormulas(item);
            }
        } else {
            // When findById finds nothing for the saved id or the default 0, index 1 is shown, the
            // first group after favorites, so at least one other group must exist or get throws.
            int last_formulas = PreferenceManager.getDefaultSharedPreferences(this).getInt("last_formulas", 0);
            item = formulaDatabase.findById(last_formulas);
            if (item == null) {
                item = formulaGroups.get(1);
            }
            displayFormulas(item);
        }


        if (!DeviceUtils.isAdFree(this)) {
            AdsTimer.init();
            if (AdsTimer.canShowAds(this)) {
                adsManager.preloadFullscreenAds();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_formulas, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        android.support.v4.graphics.drawable.DrawableCompat.setTint(searchMenuItem.getIcon(), ThemeUtils.getThemeAttrColor(this, android.R.attr.textColorPrimary));
        MenuItem menuExit = menu.findItem(R.id.action_exit);
        android.support.v4.graphics.drawable.DrawableCompat.setTint(menuExit.getIcon(), ThemeUtils.getThemeAttrColor(this, R.attr.colorAccent));
        android.support.v4.graphics.drawable.DrawableCompat.setTint(menu.findItem(R.id.action_download_offline).getIcon(), ThemeUtils.getThemeAttrColor(this, android.R.attr.textColorPrimary));

        searchView = (SearchView) searchMenuItem.getActionView();
        AutoCompleteTextView searchAutoComplete = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
        // Threshold 0 lets suggestions show for an empty query, which is when the history list is
        // offered.
        searchAutoComplete.setThreshold(0);

        final SimpleCursorAdapter suggestionAdapter = new SimpleCursorAdapter(this,
                android.R.layout.simple_list_item_1,
                null,
                new String[]{SearchManager.SUGGEST_COLUMN_TEXT_1},
                new int[]{android.R.id.text1},
                0);
        searchView.setSuggestionsAdapter(suggestionAdapter);
        searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            @Override
            public boolean onSuggestionSelect(int position) {
                return false;
            }

            @Override
            public boolean onSuggestionClick(int position) {
                // Reads the clicked row's text from the suggest_text_1 column, the value of
                // SUGGEST_COLUMN_TEXT_1, and submits it, which runs onQueryTextSubmit just like
                // typed input.
                Cursor cursor = (Cursor) searchView.getSuggestionsAdapter().getItem(position);
                String selection = cursor.getString(cursor.getColumnIndex("suggest_text_1"));
                searchView.setQuery(selection, true);
                return true;
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Every submitted query is added to history before the results are shown and the
                // search view is collapsed.
                searchHistory.add(query);
                displaySearchResult(query);
                collapseSearch();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The suggestion cursor is rebuilt on each change: the texts of matching formulas
                // for non-empty input, saved history for empty input, with each row numbered from
                // 0 as its _ID.
                String[] columnNames = new String[]{BaseColumns._ID,
                        SearchManager.SUGGEST_COLUMN_TEXT_1};
                MatrixCursor cursor = new MatrixCursor(columnNames);
                String[] suggestions;
                if (!newText.isEmpty()) {
                    List<Formula> list = searchFormulas(newText);
                    suggestions = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        suggestions[i] = list.get(i).resolveText(ytivitcAsalumroF_LYQkIYduUUXdfYor_rxuPzwkUGxLZX.this);
                    }
                } else {
                    List<String> history = searchHistory.loadAll();
                    suggestions = history.toArray(new String[history.size()]);
                }
                String[] temp = new String[2];
                for (int i = 0; i < suggestions.length; i++) {
                    String suggestion = suggestions[i];
                    temp[0] = Integer.toString(i);
                    temp[1] = suggestion;
                    cursor.addRow(temp);
                }
                // changeCursor swaps in the new cursor and closes the previous one.
                suggestionAdapter.changeCursor(cursor);
                return true;
            }

        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Exit and download are consumed here; other items go to the base class.
        switch (item.getItemId()) {
            case R.id.action_exit:
                handleExit();
                return true;
            case R.id.action_download_offline:
                showDownloadDialog();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
