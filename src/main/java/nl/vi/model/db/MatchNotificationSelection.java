/*
 * Builds a filter over the match_notification content and runs it through a ContentResolver.
 * Instances come from a shared pool via acquire() and gain conditions through chained column
 * methods that each return the same object. One of the query overloads then wraps the raw cursor
 * in a MatchNotificationCursor together with this selection. Every column name is prefixed with
 * getTableName(), and queries go to MatchNotificationColumns.CONTENT_URI unless setUri changes it.
 * release() hands the instance back to the pool, so the caller must stop using it afterwards.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

@SuppressWarnings({"unused", "RedundantSuppression", "NullableProblems"})
public class MatchNotificationSelection extends AbstractSelection<MatchNotificationSelection> {

    // Keeps at most 100 released selections for reuse; releasing into a full pool simply drops the
    // instance.
    private static final Pools.Pool<MatchNotificationSelection> POOL = new Pools.SimplePool<>(100);

    // Target of every query overload; acquire() resets it on reuse so that a uri set with setUri
    // by a former holder does not carry over.
    private Uri uri = MatchNotificationColumns.CONTENT_URI;

    public MatchNotificationSelection() {
    }

    public MatchNotificationSelection(String sel) {
        super(sel);
    }

    public MatchNotificationSelection(MatchNotificationSelection selection) {
        super(selection);
    }

    // Returns a pooled instance when one is free, otherwise a new one. A reused instance is
    // reinitialized with an empty selection and null arguments and gets the default uri back,
    // because it still holds whatever its previous user left.
    public static MatchNotificationSelection acquire() {
        MatchNotificationSelection selection = POOL.acquire();
        if (selection == null) {
            selection = new MatchNotificationSelection();
        } else {
            selection.initialize("", null);
            selection.uri = MatchNotificationColumns.CONTENT_URI;
        }

        return selection;
    }

    @Override
    public void release() {
        // The base class clears its own state before the instance goes back to the pool; releasing
        // the same instance twice while it is pooled makes SimplePool throw IllegalStateException.
        super.release();

        POOL.release(this);
    }

    @Override
    public MatchNotificationSelection setTableName(final String tableName) {
        return (MatchNotificationSelection) super.setTableName(tableName);
    }

    protected String getTableName() {
        // Supplies the default prefix to the base-class overload; with that default, the
        // notifications_enabled column becomes match_notification.notifications_enabled.
        return super.getTableName("match_notification.");
    }

    public MatchNotificationSelection setUri(final Uri uri) {
        this.uri = uri;

        return this;
    }

    @Override
    public Uri uri() {
        return uri;
    }

    @Nullable
    public MatchNotificationCursor query(@NonNull ContentResolver resolver, @Nullable String[] projection, @Nullable String sortOrder) {
        // Sends the conditions built so far as selection and arguments; when the resolver yields
        // no cursor, null is returned instead of a wrapper.
        final Cursor cursor = resolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) {
            return null;
        }

        return new MatchNotificationCursor(cursor, this);
    }

    @Nullable
    public MatchNotificationCursor query(@NonNull ContentResolver resolver, @Nullable String[] projection) {
        return query(resolver, projection, null);
    }

    @Nullable
    public MatchNotificationCursor query(@NonNull ContentResolver resolver) {
        return query(resolver, MatchNotificationColumns.FULL_PROJECTION, null);
    }

    @Override
    public MatchNotificationSelection _id(long... values) {
        addEquals(getTableName() + "_id", toObjectArray(values));
        return this;
    }

    public MatchNotificationSelection matchId(String... values) {
        addEquals(getTableName() + "match_id", values);
        return this;
    }

    public MatchNotificationSelection matchIdNot(String... values) {
        addNotEquals(getTableName() + "match_id", values);
        return this;
    }

    public MatchNotificationSelection matchIdLike(String... values) {
        addLike(getTableName() + "match_id", values);
        return this;
    }

    public MatchNotificationSelection notificationsEnabled(boolean... values) {
        addEquals(getTableName() + "notifications_enabled", toObjectArray(values));
        return this;
    }

    public MatchNotificationSelection notificationsEnabledNot(boolean... values) {
        addNotEquals(getTableName() + "notifications_enabled", toObjectArray(values));
        return this;
    }
}
