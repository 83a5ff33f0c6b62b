package nl.ralrara.htmlplotter;

public final class R {
    private R() {
    }

    public static final class font {
        public static int helvetica = nl.vi.R.font.helvetica;
        public static int helvetica_bold = nl.vi.R.font.helvetica_bold;
        public static int source_opensans_bold = nl.vi.R.font.source_opensans_bold;
        public static int source_opensans_extrabold = nl.vi.R.font.source_opensans_extrabold;
        public static int source_opensans_regular = nl.vi.R.font.source_opensans_regular;
        public static int source_opensans_semibold = nl.vi.R.font.source_opensans_semibold;
        public static int yrsa_bold = nl.vi.R.font.yrsa_bold;
        public static int yrsa_medium = nl.vi.R.font.yrsa_medium;
        public static int yrsa_regular = nl.vi.R.font.yrsa_regular;
        public static int yrsa_semibold = nl.vi.R.font.yrsa_semibold;

        private font() {
        }
    }
}
