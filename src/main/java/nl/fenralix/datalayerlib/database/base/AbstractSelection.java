/*
 * Keeps the SQL text in mSelection and its arguments in mSelectionArgs, and grows the two in step.
 * Each add method writes one ? per value and appends the values in the same order, so the nth ?
 * binds to the nth argument. Every builder method returns this, cast to T, for chaining. sel() and
 * args() read out the pair for a query.
 */
package nl.fenralix.datalayerlib.database.base;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Builds a WHERE clause and its arguments. Conditions are joined explicitly with and() / or(), and
 * grouped with openParen() / closeParen(). A null value matches NULL; booleans are stored as 1/0
 * and dates as their time in ms.
 */
@SuppressWarnings("unchecked")
public abstract class AbstractSelection<T extends AbstractSelection<T>> {

    private final StringBuilder mSelection = new StringBuilder();
    /**
     * Argument strings, in the order their ? placeholders appear in mSelection.
     */
    private final List<String> mSelectionArgs = new ArrayList<>(5);
    /**
     * When null, column names use the caller's default prefix.
     */
    private String mTableName;

    public AbstractSelection() {
    }

    public AbstractSelection(String sel) {
        initialize(sel, null);
    }

    /**
     * Copies the clause, the arguments and the table name out of o into this instance's own
     * builder and list, so later changes to either object leave the other alone.
     */
    public AbstractSelection(T o) {
        initialize(o.sel(), o.args());
        mTableName = ((AbstractSelection<?>) o).mTableName;
    }

    protected void initialize(String sel, String[] args) {
        // Clearing first makes this call replace whatever was built before instead of extending
        // it.
        mSelection.setLength(0);
        mSelectionArgs.clear();
        if (sel != null) mSelection.append(sel);
        if (args != null) {
            for (String arg : args) mSelectionArgs.add(arg);
        }
    }

    /**
     * Clears the clause so the instance can be used again.
     */
    public void release() {
        initialize("", null);
        mTableName = null;
    }

    public abstract Uri uri();

    public abstract T _id(long... value);

    public T setTableName(String tableName) {
        mTableName = tableName;
        return (T) this;
    }

    /**
     * The prefix of the column names: the table name set with setTableName and a dot, or else
     * defaultPrefix.
     */
    protected String getTableName(String defaultPrefix) {
        return mTableName != null ? mTableName + "." : defaultPrefix;
    }

    public T addEquals(String column, Object... value) {
        // addEquals("a", 1) writes a=? with args ["1"]; addEquals("a", 1, 2) writes a IN (?,?)
        // with ["1","2"]; a null value writes a IS NULL and binds nothing.
        return addCompare(column, value, "=", " IN ", " IS NULL");
    }

    public T addNotEquals(String column, Object... value) {
        return addCompare(column, value, "<>", " NOT IN ", " IS NOT NULL");
    }

    private T addCompare(String column, Object[] value, String operator, String inOperator, String nullTest) {
        // A null array and a one-element array holding null both take the null test, because = ?
        // cannot match NULL in SQL.
        if (value == null || (value.length == 1 && value[0] == null)) {
            mSelection.append(column).append(nullTest);
        } else if (value.length == 1) {
            mSelection.append(column).append(operator).append('?');
            mSelectionArgs.add(valueOf(value[0]));
        } else {
            mSelection.append(column).append(inOperator).append('(');
            for (int i = 0; i < value.length; i++) {
                if (i > 0) mSelection.append(',');
                mSelection.append('?');
                mSelectionArgs.add(valueOf(value[i]));
            }
            mSelection.append(')');
        }
        return (T) this;
    }

    public T addLike(String column, String... value) {
        mSelection.append('(');
        for (int i = 0; i < value.length; i++) {
            if (i > 0) mSelection.append(" OR ");
            // The values are OR-ed inside one pair of parentheses: addLike("t", "a%", "b%") writes
            // (t LIKE ? OR t LIKE ?), and the patterns are bound exactly as given.
            mSelection.append(column).append(" LIKE ?");
            mSelectionArgs.add(value[i]);
        }
        mSelection.append(')');
        return (T) this;
    }

    public T addGreaterThanOrEquals(String column, Object value) {
        mSelection.append(column).append(">=?");
        mSelectionArgs.add(valueOf(value));
        return (T) this;
    }

    public T addLessThanOrEquals(String column, Object value) {
        mSelection.append(column).append("<=?");
        mSelectionArgs.add(valueOf(value));
        return (T) this;
    }

    /**
     * Only the joiner is written. Nothing checks that it sits between two conditions, and
     * openParen and closeParen do not check that parentheses balance.
     */
    public T and() {
        mSelection.append(" AND ");
        return (T) this;
    }

    public T or() {
        mSelection.append(" OR ");
        return (T) this;
    }

    public T openParen() {
        mSelection.append('(');
        return (T) this;
    }

    public T closeParen() {
        mSelection.append(')');
        return (T) this;
    }

    public String sel() {
        return mSelection.toString();
    }

    public String[] args() {
        // Returns null, not an empty array, when nothing was bound.
        return mSelectionArgs.isEmpty() ? null : mSelectionArgs.toArray(new String[0]);
    }

    private static String valueOf(Object value) {
        // Turns a value into its bound text: true gives "1" and false gives "0"; a Date one second
        // after the epoch gives "1000"; anything else goes through String.valueOf, so 5 gives "5".
        if (value instanceof Boolean) return ((Boolean) value) ? "1" : "0";
        if (value instanceof Date) return String.valueOf(((Date) value).getTime());
        return String.valueOf(value);
    }

    protected static Object[] toObjectArray(int... array) {
        // Boxes primitive varargs so they can be passed to the Object... add methods; a null array
        // stays null, which addEquals turns into the null test.
        if (array == null) return null;
        Object[] res = new Object[array.length];
        for (int i = 0; i < array.length; i++) res[i] = array[i];
        return res;
    }

    protected static Object[] toObjectArray(long... array) {
        if (array == null) return null;
        Object[] res = new Object[array.length];
        for (int i = 0; i < array.length; i++) res[i] = array[i];
        return res;
    }

    protected static Object[] toObjectArray(float... array) {
        if (array == null) return null;
        Object[] res = new Object[array.length];
        for (int i = 0; i < array.length; i++) res[i] = array[i];
        return res;
    }

    protected static Object[] toObjectArray(double... array) {
        if (array == null) return null;
        Object[] res = new Object[array.length];
        for (int i = 0; i < array.length; i++) res[i] = array[i];
        return res;
    }

    protected static Object[] toObjectArray(boolean... array) {
        if (array == null) return null;
        Object[] res = new Object[array.length];
        for (int i = 0; i < array.length; i++) res[i] = array[i];
        return res;
    }
}
