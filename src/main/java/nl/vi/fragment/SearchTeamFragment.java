/*
 * Loads every club from the local database once, when the view is created, and shows them in a
 * list that narrows as the user types. Each text change is passed to the adapter's filter. Tapping
 * a row or pressing Enter hides the soft keyboard. A tapped club is handed to the host activity,
 * which must implement OnSelectTeam or the cast throws ClassCastException. resetSearch and
 * setFocus use the search field, so they only work after onCreateView has run.
 */
package nl.vi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

import nl.vi.R;
import nl.vi.adapter.SearchClubsAdapter;
import nl.vi.database.DatabaseManipulator;
import nl.vi.model.SeasonClub;

public class SearchTeamFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnKeyListener {
	private ArrayList<SeasonClub> clubs = new ArrayList<SeasonClub>();
	private EditText search;
	private ListView clubsListView;
	private SearchClubsAdapter adapter;
	private DatabaseManipulator dbManipulatior;

	TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// The whole current text s is passed on each change, not just the changed span, so
			// deleting characters filters again from the full text.
			adapter.getFilter().filter(s);
			adapter.notifyDataSetChanged();
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = inflater.inflate(R.layout.quicksearchlayout, null);
		search = (EditText) view.findViewById(R.id.search_view);
		clubsListView = (ListView) view.findViewById(R.id.clubs_list_view);
		clubsListView.setTextFilterEnabled(true);
		adapter = new SearchClubsAdapter(getActivity(), 0);
		clubsListView.setAdapter(adapter);
		clubsListView.setOnItemClickListener(this);
		search.addTextChangedListener(textWatcher);
		search.setOnKeyListener(this);

		// Open database and get all clubs
		dbManipulatior = new DatabaseManipulator(getActivity());
		// The database is closed right after getAllClubs, so the list must be fully read by then;
		// the adapter only sees it afterwards, through setClubs.
		dbManipulatior.open();
		clubs = dbManipulatior.getAllClubs();
		dbManipulatior.close();
		adapter.setClubs(clubs);
		return view;
	}

	public void resetSearch() {
		// Setting the text fires onTextChanged, which filters the list again with the empty text.
		search.setText("");
	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		hideKeyboard();
		// The club comes from the adapter rather than the clubs field, so position refers to the
		// rows the adapter is showing.
		SeasonClub club = adapter.getItem(position);
		((OnSelectTeam) getActivity()).onSelectTeam(club);
	}

	@Override
	public boolean onKey(View arg0, int arg1, KeyEvent event) {
		// The action is not checked, so this runs for both the key-down and key-up of Enter;
		// returning false leaves the key to its default handling.
		if (KeyEvent.KEYCODE_ENTER == arg1) {
			hideKeyboard();
		}
		return false;
	}

	public static interface OnSelectTeam {
		public void onSelectTeam(SeasonClub club);
	}

	public void setFocus() {
		// Posting queues the focus request on the view's message queue, so it runs after the work
		// already waiting there, such as layout.
		search.post(new Runnable() {
			@Override
			public void run() {
				search.requestFocus();
			}
		});
	}
}
