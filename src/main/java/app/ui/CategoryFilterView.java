/*
 * Shows a titled list of shop categories for filtering, headed by an all-categories entry with Id
 * 0. Callers add categories with setCategories, pass two FilterState objects through
 * setSearchFilterRegisterHelper, then call setupView. setupView wraps each category in an
 * ExpandableCategoryItem for a fresh CategoryAdapter. The adapter reports picks back through
 * onCategorySelected, which writes the chosen Id into the target filter, while the source filter
 * only seeds the starting selection.
 */
package app.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.search.SearchShopCategory;

import java.util.ArrayList;
import java.util.Iterator;

public class CategoryFilterView extends LinearLayout implements CategoryAdapter.CategoryAdapterListener {
    private RecyclerView               recyclerView;
    private CategoryAdapter adapter;
    private FilterState sourceFilter;
    private FilterState             targetFilter;
    private TextView   titleView;
    private ArrayList<SearchShopCategory> categories;


    public CategoryFilterView(Context context) {
        super(context);
        this.initView();
    }

    public CategoryFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    public CategoryFilterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView();
    }

    private void initView() {
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.view_category_filter, this, true);
        this.titleView = (TextView) view.findViewById(R.id.title_view);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        this.initCategories();
    }

    private void initCategories() {
        this.categories = new ArrayList();
        SearchShopCategory cat = new SearchShopCategory();
        // Id 0 marks the all-categories entry, which stays at index 0 because it is added before
        // any setCategories call.
        cat.Id = 0;
        this.getResources();
        cat.Name = "所有分類";
        this.categories.add(cat);
    }

    public void setCategories(ArrayList<SearchShopCategory> list) {
        if(this.categories != null) {
            // Appends rather than replaces, so calling this twice adds the same categories again;
            // a null list throws from addAll.
            this.categories.addAll(list);
        }

    }

    /**
     * Both filters must be set through setSearchFilterRegisterHelper first, or the copy into
     * targetFilter throws. Each call builds a new adapter, so items from an earlier call are not
     * carried over.
     */
    public void setupView() {
        this.titleView.setText("所有分類");
        this.recyclerView.removeAllViews();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.adapter = new CategoryAdapter();
        this.adapter.listener = this;
        CategoryAdapter categoryAdapter = this.adapter;
        ArrayList items = new ArrayList<ExpandableCategoryItem>();
        if(this.categories != null) {
            Iterator iterator = this.categories.iterator();

            while(iterator.hasNext()) {
                SearchShopCategory category = (SearchShopCategory)iterator.next();
                ExpandableCategoryItem item = new ExpandableCategoryItem(category);
                items.add(item);
            }
        }

        categoryAdapter.items.addAll(items);
        categoryAdapter.notifyDataSetChanged();
        // Copies the selection from the source so the target starts where the source is.
        // applyFilter runs with this copied state before the adapter is attached to the list.
        this.targetFilter.selectedIndex = this.sourceFilter.selectedIndex;
        this.targetFilter.selectedPosition = this.sourceFilter.selectedPosition;
        this.adapter.filter = this.targetFilter;
        this.adapter.applyFilter();
        this.recyclerView.setAdapter(this.adapter);
    }

    public void setSearchFilterRegisterHelper(FilterState source, FilterState target) {
        this.sourceFilter = source;
        this.targetFilter = target;
    }

    @Override
    public final void onCategorySelected(SearchShopCategory category) {
        this.titleView.setText(category.Name);
        this.targetFilter.categoryId = category.Id;
    }
}
