import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Run by exec-maven-plugin in generate-sources as `java tools/AndroidPrepare.java ...`
 * (JDK single-file source launcher: nothing to build first). It
 *  1. unpacks every AAR listed by dependency:build-classpath (main.path / test.path),
 *     and explodes its classes.jar (+ libs/*.jar) into target/classes or target/test-classes,
 *     which kotlinc, javac and surefire all have on their class paths;
 *  2. copies the AARs' res/ folders, rewriting what aapt v1 (Android 10) cannot read;
 *  3. runs aapt: the app's R.java and the binary resources apk that Robolectric loads, then
 *     writes an R class for every AAR package that has resources (the AAR's R.txt symbols with
 *     the app's ids), so library code such as androidx.compose.ui finds its R at run time.
 *
 * args: srcMain aarDir classesDir testClassesDir aaptOut genDir frameworkApk frameworkApi minSdk targetSdk
 */
public class AndroidPrepare {
    public static void main(String[] a) throws Exception {
        Path src = Path.of(a[0]), aarDir = Path.of(a[1]), classes = Path.of(a[2]), testClasses = Path.of(a[3]),
             out = Path.of(a[4]), gen = Path.of(a[5]);
        String framework = a[6], minSdk = a[8], targetSdk = a[9];
        int frameworkApi = Integer.parseInt(a[7]);

        // 1. unpack
        List<Path> mainAars = unpackAll(aarDir.resolve("main.path"), aarDir.resolve("x"), classes);
        unpackAll(aarDir.resolve("test.path"), aarDir.resolve("x"), testClasses);

        // 2. filtered copies of the libraries' resources, in dependency order
        Set<String> fw = frameworkPublicResources(framework);
        Path resRoot = aarDir.resolve("res");
        deleteTree(resRoot);
        Map<String, String> macros = new HashMap<>();
        List<String> dropped = new ArrayList<>();
        Set<String> shadowAttrs = new TreeSet<>();
        List<String> resArgs = new ArrayList<>(List.of("-S", src.resolve("res").toString()));
        Map<String, List<Path>> packages = new LinkedHashMap<>();   // package -> its AARs' R.txt
        List<Path> copies = new ArrayList<>();
        for (Path aar : mainAars) {
            Path rTxt = aar.resolve("R.txt"), res = aar.resolve("res");
            if (!Files.exists(rTxt) || Files.size(rTxt) == 0) continue;   // no resources, no R class
            packages.computeIfAbsent(manifestPackage(aar.resolve("AndroidManifest.xml")), k -> new ArrayList<>()).add(rTxt);
            if (!Files.isDirectory(res)) continue;
            // the old support library (O generation) repeats androidx's resources in older forms: its R
            // class keeps the androidx ids, its own copies stay out of aapt
            if (aar.getFileName().toString().startsWith("support.")) continue;
            Path copy = resRoot.resolve(aar.getFileName());
            copyRes(res, copy, frameworkApi, macros, dropped);
            copies.add(copy);
            resArgs.add("-S");
            resArgs.add(copy.toString());
        }
        for (Path copy : copies) rewriteXml(copy, fw, macros, shadowAttrs);
        if (!shadowAttrs.isEmpty()) {   // app-local stand-ins for framework attrs newer than framework-res
            Path compat = resRoot.resolve("_compat/values");
            Files.createDirectories(compat);
            String attrs = shadowAttrs.stream().map(n -> "  <attr name=\"android_" + n + "\" format=\"" + ANY + "\"/>\n")
                    .collect(Collectors.joining());
            Files.writeString(compat.resolve("compat_attrs.xml"), "<resources>\n" + attrs + "</resources>\n");
            resArgs.add("-S");
            resArgs.add(compat.getParent().toString());
        }

        // 3. aapt
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(out);
        Files.copy(src.resolve("AndroidManifest.xml"), out.resolve("AndroidManifest.xml"), StandardCopyOption.REPLACE_EXISTING);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "--min-sdk-version", minSdk, "--target-sdk-version", targetSdk,
                "-M", out.resolve("AndroidManifest.xml").toString(), "-I", framework,
                "-J", gen.toString(), "-F", out.resolve("resources.ap_").toString(),
                "--output-text-symbols", out.toString()));
        if (Files.isDirectory(src.resolve("assets"))) cmd.addAll(List.of("-A", src.resolve("assets").toString()));
        cmd.addAll(resArgs);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        // library R classes: each AAR's own symbols (its R.txt) with the app's final ids. Cheaper than
        // aapt --extra-packages, which writes the app's full R (2+ MB of Java) into every package.
        Map<String, String> ids = readRTxt(out.resolve("R.txt"));
        for (Map.Entry<String, List<Path>> e : packages.entrySet()) writeLibraryR(gen, e.getKey(), e.getValue(), ids);
        System.out.printf("AndroidPrepare: %d AARs, %d with res, %d library R classes; %d macros inlined;"
                + " shadowed attrs %s; dropped %s%n",
                mainAars.size(), copies.size(), packages.size(), macros.size(), shadowAttrs, dropped);
    }

    static final String ANY = "reference|string|integer|boolean|color|float|dimension|fraction";

    // ---------------------------------------------------------------- 1. AARs
    static List<Path> unpackAll(Path listFile, Path xDir, Path classDir) throws IOException {
        List<Path> dirs = new ArrayList<>();
        if (!Files.exists(listFile)) return dirs;
        String list = Files.readString(listFile).trim();
        if (list.isEmpty()) return dirs;
        Files.createDirectories(classDir);
        Path done = classDir.resolve(".aars");   // AARs already exploded into this class dir
        Set<String> exploded = Files.exists(done) ? new HashSet<>(Files.readAllLines(done)) : new HashSet<>();
        for (String f : list.split(File.pathSeparator)) {
            Path aar = Path.of(f);
            // <last group segment>.<file name>: androidx.test:core and androidx.core:core stay apart
            Path dir = xDir.resolve(aar.getParent().getParent().getParent().getFileName() + "."
                    + aar.getFileName().toString().replaceFirst("\\.aar$", ""));
            dirs.add(dir);
            if (exploded.contains(f) && Files.isDirectory(dir)) continue;
            deleteTree(dir);
            unzip(Files.newInputStream(aar), dir);
            for (Path jar : jarsOf(dir)) unzip(Files.newInputStream(jar), classDir);
            exploded.add(f);
        }
        Files.write(done, exploded);
        return dirs;
    }

    static List<Path> jarsOf(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
        return jars;
    }

    static void unzip(InputStream in, Path dest) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                Path t = dest.resolve(e.getName()).normalize();
                if (!t.startsWith(dest) || e.getName().equals("META-INF/MANIFEST.MF")) continue;
                if (e.isDirectory()) { Files.createDirectories(t); continue; }
                Files.createDirectories(t.getParent());
                Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    // ---------------------------------------------------------------- R classes
    /** R.txt line "int[] styleable Foo { 0x1, 0x2 }" -> key "int[] styleable Foo", value "{ 0x1, 0x2 }". */
    static Map<String, String> readRTxt(Path rTxt) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        for (String l : Files.readAllLines(rTxt)) {
            String[] f = l.split(" ", 4);
            if (f.length == 4) m.put(f[0] + " " + f[1] + " " + f[2], f[3]);
        }
        return m;
    }

    static void writeLibraryR(Path gen, String pkg, List<Path> rTxts, Map<String, String> appIds) throws IOException {
        Map<String, Map<String, String>> byType = new TreeMap<>();   // type -> "int[] Foo" -> value
        for (Path rTxt : rTxts)
            for (Map.Entry<String, String> e : readRTxt(rTxt).entrySet()) {
                String[] k = e.getKey().split(" ");
                // resources that the filter dropped (e.g. only in values-v31) keep the AAR's placeholder
                String v = appIds.getOrDefault(e.getKey(), e.getValue());
                byType.computeIfAbsent(k[1], t -> new TreeMap<>()).put(k[0] + " " + k[2], v.replace("{", "{ ").trim());
            }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> t : byType.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (Map.Entry<String, String> f : t.getValue().entrySet())
                sb.append("    public static final ").append(f.getKey()).append(" = ").append(f.getValue()).append(";\n");
            sb.append("  }\n");
        }
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, sb.append("}\n").toString());
    }

    // ---------------------------------------------------------------- 2. resources
    static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)$");
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>\\s*", Pattern.DOTALL);

    /** Copy res/, dropping folders for APIs newer than framework-res and collecting AAPT2 macros. */
    static void copyRes(Path res, Path copy, int frameworkApi, Map<String, String> macros, List<String> dropped)
            throws IOException {
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path d : (Iterable<Path>) dirs::iterator) {
                Matcher m = API_QUALIFIER.matcher(d.getFileName().toString());
                if (m.find() && Integer.parseInt(m.group(1)) > frameworkApi) {   // e.g. values-v31
                    dropped.add(res.getParent().getFileName() + "/" + d.getFileName());
                    continue;
                }
                Path target = copy.resolve(d.getFileName());
                Files.createDirectories(target);
                try (Stream<Path> files = Files.list(d)) {
                    for (Path f : (Iterable<Path>) files::iterator) {
                        Files.copy(f, target.resolve(f.getFileName()));
                        if (d.getFileName().toString().startsWith("values")) {
                            Matcher mm = MACRO.matcher(Files.readString(f));
                            while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
                        }
                    }
                }
            }
        }
    }

    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">([-0-9.]+%p?)</dimen>");
    static final Pattern ID_TAG = Pattern.compile("<id name=\"([^\"]+)\"\\s*/>");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ANDROID_ATTR_DECL = Pattern.compile("<attr ([^>]*?)name=\"android:([A-Za-z0-9_]+)\"([^>]*?)(/?)>");
    static final Pattern ANDROID_ITEM = Pattern.compile("\\s*<item name=\"android:([A-Za-z0-9_]+)\"[^>]*>.*?</item>", Pattern.DOTALL);
    static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");

    /** Rewrite what aapt v1 cannot read. */
    static void rewriteXml(Path copy, Set<String> fw, Map<String, String> macros, Set<String> shadow) throws IOException {
        try (Stream<Path> s = Files.walk(copy)) {
            for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                String x = Files.readString(f, StandardCharsets.UTF_8), y = x;
                boolean values = f.getParent().getFileName().toString().startsWith("values");
                // AAPT2 macros: inline their value where they are used, drop the definitions
                for (int i = 0; i < 5 && y.contains("@macro/"); i++)
                    y = MACRO_REF.matcher(y).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
                if (values) {
                    y = MACRO.matcher(y).replaceAll("");
                    // AAPT2 accepts a fraction in <dimen>; aapt v1 wants an explicit format
                    y = FRACTION_DIMEN.matcher(y).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                    // AAPT2 shorthand <id name="x"/>
                    y = ID_TAG.matcher(y).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    // framework attrs: never redefine (drop format=), and shadow those framework-res lacks
                    y = ANDROID_ATTR_DECL.matcher(y).replaceAll(r -> {
                        String rest = (r.group(1) + r.group(3)).replaceAll("format=\"[^\"]*\"\\s*", "").trim();
                        if (fw.contains("attr/" + r.group(2)))
                            return Matcher.quoteReplacement("<attr name=\"android:" + r.group(2) + "\"" + (rest.isEmpty() ? "" : " " + rest) + r.group(4) + ">");
                        shadow.add(r.group(2));   // same R.styleable field name: Foo_android_lStar
                        return Matcher.quoteReplacement("<attr name=\"android_" + r.group(2) + "\"" + (rest.isEmpty() ? "" : " " + rest) + r.group(4) + ">");
                    });
                    // style items for framework attrs newer than framework-res
                    y = ANDROID_ITEM.matcher(y).replaceAll(r -> fw.contains("attr/" + r.group(1)) ? Matcher.quoteReplacement(r.group()) : "");
                } else {
                    // aapt v1 cannot resolve forward references to ids declared later in a file
                    y = y.replace("=\"@id/", "=\"@+id/");
                    // e.g. android:lStar="..." in a color state list
                    y = ANDROID_XML_ATTR.matcher(y).replaceAll(r -> fw.contains("attr/" + r.group(1)) ? Matcher.quoteReplacement(r.group()) : "");
                }
                if (!y.equals(x)) Files.writeString(f, y, StandardCharsets.UTF_8);
            }
        }
    }

    /** Public resources of framework-res.apk ("attr/lStar" style keys), read with aapt dump. */
    static Set<String> frameworkPublicResources(String apk) throws IOException, InterruptedException {
        Process p = new ProcessBuilder("aapt", "dump", "resources", apk).redirectErrorStream(true).start();
        Set<String> set = new HashSet<>();
        Pattern spec = Pattern.compile("spec resource 0x\\p{XDigit}+ android:([a-z-]+/[A-Za-z0-9_.]+): flags=0x(\\p{XDigit}+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = spec.matcher(l);
                if (m.find() && (Long.parseLong(m.group(2), 16) & 0x40000000L) != 0) set.add(m.group(1));
            }
        }
        if (p.waitFor() != 0 || set.isEmpty()) throw new IllegalStateException("cannot read " + apk);
        return set;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
