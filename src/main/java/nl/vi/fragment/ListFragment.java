package nl.vi.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import nl.vi.R;

/**
 * Base of the app's list screens: the support ListFragment (progress and list) in a vertical
 * LinearLayout, whose list answers to R.id.list and hands its item clicks to onItemClick, with a
 * "no content" text below it and a default that ignores item clicks.
 */
public class ListFragment extends android.support.v4.app.ListFragment implements AdapterView.OnItemClickListener {

	private ListView list;
	private TextView noContentView;
	private Boolean listShown;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View content = super.onCreateView(inflater, container, savedInstanceState);
		list = (ListView) content.findViewById(android.R.id.list);
		list.setId(R.id.list);

		LinearLayout root = new LinearLayout(inflater.getContext());
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

		noContentView = new TextView(inflater.getContext());
		noContentView.setId(R.id.no_content);
		noContentView.setText(R.string.no_content);
		noContentView.setGravity(Gravity.CENTER);
		noContentView.setVisibility(View.GONE);
		root.addView(noContentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The support list fragment finds its list by the platform id once, here.
		list.setId(android.R.id.list);
		super.onViewCreated(view, savedInstanceState);
		list.setId(R.id.list);
		list.setOnItemClickListener(this);
		if (listShown != null) super.setListShown(listShown);
	}

	/**
	 * Screens hide their list in onCreate, before the view exists; that state is applied once the
	 * view is made.
	 */
	@Override
	public void setListShown(boolean shown) {
		if (getView() == null) listShown = shown;
		else super.setListShown(shown);
	}

	/**
	 * Null until the view is made, as the screens check before they use it.
	 */
	@Override
	public ListView getListView() {
		return getView() == null ? null : super.getListView();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
	}

	/**
	 * Shows the list, or the "no content" text in its place.
	 */
	public void hasContent(boolean hasContent) {
		if (getView() == null) return;
		list.setVisibility(hasContent ? View.VISIBLE : View.GONE);
		noContentView.setVisibility(hasContent ? View.GONE : View.VISIBLE);
	}

	public void disablePaddingBottom() {
		if (list != null) list.setPadding(list.getPaddingLeft(), list.getPaddingTop(), list.getPaddingRight(), 0);
	}
}
