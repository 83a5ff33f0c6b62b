/*
 * List query for calendar entries stored under calendar_matches followed by a timestamp. It reads
 * that whole node and sets each converted entry's id from its snapshot key.
 */
package nl.vi.shared.helper.query;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Query;

import nl.vi.model.db.MatchCalendar;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.query.args.ArgsTimestamp;

public class MatchCalendarForRange extends BaseListQuery<MatchCalendar> {

    private final long mTimestamp;

    public MatchCalendarForRange(FirebaseHelper firebaseHelper, ArgsTimestamp<MatchCalendar> args) {
        super(firebaseHelper, args);
        mTimestamp = args.getTimestamp();
    }

    @Override
    String getQueryId() {
        // The timestamp appears in both this id and the table path, so queries for different
        // timestamps get distinct ids.
        return "match_dates_from_" + mTimestamp;
    }

    @Override
    String getTableName() {
        return "calendar_matches/" + mTimestamp;
    }

    @Override
    Class<MatchCalendar> getType() {
        return MatchCalendar.class;
    }

    @Override
    Query getStatement() {
        // Reads the whole node under the timestamp path with no ordering or range limits.
        return super.getDbReference();
    }

    @Override
    MatchCalendar convertDataToObject(DataSnapshot snapshotItem) {
        MatchCalendar match = getConverter().getObject(snapshotItem);
        // The key is copied in after conversion, so each entry carries the name of its Firebase
        // node as its id.
        match.id = snapshotItem.getKey();
        return match;
    }

    @Override
    String orderColumn() {
        return "date";
    }
}
