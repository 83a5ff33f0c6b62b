package nl.ralrara.calendar;

public final class R {
    private R() {
    }

    public static final class string {
        public static int close = nl.vi.R.string.close;
        public static int today = nl.vi.R.string.today;

        private string() {
        }
    }
}
