package nl.fenralix.datalayerlib.database.annotations;

public @interface Column {

    /**
     * The SQLite column name.
     */
    String name() default "";

    /**
     * ASC/DESC default sort ordering
     */
    SortOrder defaultOrder() default SortOrder.DISABLED;

    /**
     * Column default value
     */
    String defaultValue() default "";

    /**
     * Column flags such as unique, indexed etc
     */
    int flags() default 0;

    /**
     * The flags are distinct bits, so they combine with |. For example, FLAG_UNIQUE | FLAG_INDEXED
     * gives 3.
     */
    int FLAG_INDEXED = 1 << 1;
    int FLAG_SEARCHABLE = 1 << 2;
    int FLAG_UNIQUE = 1;
    int FLAG_NO_AUTO_UPDATE = 1 << 3;
    int FLAG_NO_UPDATE_IF_NULL = 1 << 4;

    enum SortOrder {
        DISABLED("DISABLED"),
        ASC("ASC"),
        DESC("DESC");

        private final String mOrder;

        SortOrder(String order) {
            mOrder = order;
        }

        /**
         * Returns the SQL keyword, except DISABLED, which is not valid SQL and must be filtered
         * out before building ORDER BY.
         */
        @Override
        public String toString() {
            return mOrder;
        }
    }

    int version() default 0;
}
