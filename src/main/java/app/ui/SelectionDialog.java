/*
 * Builds, but does not show, an AlertDialog whose only content is a vertical RecyclerView of the
 * given promotion categories, backed by a SelectionAdapter.
 */
package app.ui;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;

public final class SelectionDialog
{

	public AlertDialog dialog;

	public SelectionAdapter adapter = new SelectionAdapter();

	private RecyclerView recyclerView;

	public SelectionAdapter.OnCategoryClickListener listener;

	public SelectionDialog(Context context, ArrayList<PromotionCategoryItem> categoryItems)
	{
		// The adapter gets its callback and items before it is attached to the RecyclerView.
		adapter.categoryListener = new DialogSelectCallback(this);
		adapter.categoryItems = categoryItems;

		LayoutInflater inflater = LayoutInflater.from(context);
		View customView = inflater.inflate(R.layout.item_category, null);

		recyclerView = (RecyclerView) customView.findViewById(R.id.category_recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setAdapter(adapter);

		// The dialog is only created here, and callers show it through the public field.
		dialog = new AlertDialog.Builder(context).setView(customView).create();
	}
}
