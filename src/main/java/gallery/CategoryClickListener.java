/*
 * Opens CategoryDetailsActivity for one category when its row's open button is clicked, passing
 * the category name under the "categoryName" extra; CategoryListAdapter creates one listener per
 * bound row.
 */
package gallery;

import android.content.Intent;
import android.view.View;

import telnono.sketchbook.ardraw.artistic.activity.CategoryDetailsActivity;
import telnono.sketchbook.ardraw.artistic.model.CategoryDataModel;

public final class CategoryClickListener
        implements View.OnClickListener {

    public final CategoryListAdapter adapter;
    public final CategoryDataModel category;

    public CategoryClickListener(CategoryListAdapter adapter, CategoryDataModel category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(
                adapter.activity,
                CategoryDetailsActivity.class
        );

        intent.putExtra("categoryName", category.getCatName());

        // The screen is started from the adapter's activity, so no new-task flag is set.
        adapter.activity.startActivity(intent);
    }
}
