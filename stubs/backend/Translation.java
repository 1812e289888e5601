// Replacement backend's translation: runs Debian's apertium with the language pairs installed under /usr/share/apertium/modes.
package backend;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Translation {

    private static final File MODES = new File("/usr/share/apertium/modes");
    private static final Pattern PAIR = Pattern.compile("([a-z]{2,3})-([a-z]{2,3})\\.mode");
    private static final Pattern UNKNOWN = Pattern.compile("(^|\\s)\\*\\S");

    /** Installed pairs as source-target, e.g. eng-spa. */
    private static List<String[]> pairs() {
        List<String[]> pairs = new ArrayList<>();
        String[] names = MODES.list();
        for (String name : names == null ? new String[0] : names) {
            Matcher m = PAIR.matcher(name);
            if (m.matches()) pairs.add(new String[]{m.group(1), m.group(2)});
        }
        return pairs;
    }

    /** Ids of the targets: 1 English and 2 Chinese as the app's own defaults, then the others in order. */
    private static Map<String, Integer> targets() {
        TreeSet<String> codes = new TreeSet<>();
        for (String[] pair : pairs()) codes.add(pair[1]);
        Map<String, Integer> ids = new LinkedHashMap<>();
        if (codes.remove("eng")) ids.put("eng", 1);
        if (codes.remove("zho")) ids.put("zho", 2);
        int next = 3;
        for (String code : codes) ids.put(code, next++);
        return ids;
    }

    static Map<String, Object> languageList(BackendServer.Req req) {
        List<Map<String, String>> list = new ArrayList<>();
        targets().forEach((code, id) -> {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("id", String.valueOf(id));
            item.put("title", "翻译成" + new Locale(code).getDisplayLanguage(Locale.SIMPLIFIED_CHINESE));
            list.add(item);
        });
        return BackendServer.ok(list);
    }

    /** The text's language is the source whose pair to the target leaves the fewest words unknown. */
    static Map<String, Object> commit(BackendServer.Req req) throws Exception {
        String text = req.get("text");
        if (text == null || text.trim().isEmpty()) return BackendServer.fail(400, "内容不能为空");
        String target = null;
        for (Map.Entry<String, Integer> e : targets().entrySet()) {
            if (String.valueOf(e.getValue()).equals(req.get("languageId"))) target = e.getKey();
        }
        String best = null;
        int fewest = Integer.MAX_VALUE;
        for (String[] pair : pairs()) {
            if (!pair[1].equals(target)) continue;
            String mode = pair[0] + "-" + pair[1];
            Matcher m = UNKNOWN.matcher(apertium(text, mode));
            int unknown = 0;
            while (m.find()) unknown++;
            if (unknown < fewest) {
                fewest = unknown;
                best = mode;
            }
        }
        if (best == null || fewest * 2 > text.trim().split("\\s+").length) return BackendServer.fail(404, "不支持该语言的翻译");
        return BackendServer.ok(apertium(text, "-u", best).trim());
    }

    private static String apertium(String text, String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("apertium"));
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        p.getOutputStream().write(text.getBytes(StandardCharsets.UTF_8));
        p.getOutputStream().close();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0) throw new IllegalStateException("apertium " + cmd);
        return out;
    }
}
