import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Run by exec-maven-plugin in generate-sources as `java tools/BuildList.java ...`. Copies the sources
 * that are built into one folder that kotlinc and javac both compile: every .kt/.java file of
 * src/main/java except those named in the build list (build-exclude.txt: a path relative to
 * src/main/java, then its reason), and every stand-in under stubs/ (but stubs/server, a program of its own).
 *
 * args: srcJava stubsDir excludeFile outDir
 */
public class BuildList {
    public static void main(String[] a) throws IOException {
        Path src = Path.of(a[0]), stubs = Path.of(a[1]), list = Path.of(a[2]), out = Path.of(a[3]);
        Set<String> excluded = new HashSet<>();
        for (String line : Files.readAllLines(list)) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            excluded.add(line.split("\\s+", 2)[0]);
        }
        if (Files.exists(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
            }
        }
        int copied = copy(src, out, excluded);
        if (Files.isDirectory(stubs)) {
            try (Stream<Path> s = Files.list(stubs)) {
                for (Path lib : s.filter(Files::isDirectory).filter(p -> !p.getFileName().toString().equals("server"))
                        .collect(Collectors.toList())) {
                    copied += copy(lib, out, Set.of());
                }
            }
        }
        System.out.println("BuildList: " + copied + " source files built, " + excluded.size() + " left out (" + list.getFileName() + ")");
    }

    static int copy(Path root, Path out, Set<String> excluded) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(root)) {
            files = s.filter(Files::isRegularFile)
                    .filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java"))
                    .collect(Collectors.toList());
        }
        int n = 0;
        for (Path f : files) {
            String rel = root.relativize(f).toString().replace('\\', '/');
            if (excluded.contains(rel)) continue;
            Path target = out.resolve(rel);
            Files.createDirectories(target.getParent());
            Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
            n++;
        }
        return n;
    }
}
