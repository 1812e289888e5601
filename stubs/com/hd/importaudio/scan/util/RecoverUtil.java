// Replacement for the hd importaudio helper: tells WeChat voice messages (.amr/.silk under MicroMsg/voice2, or SILK data) from other audio.
package com.hd.importaudio.scan.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class RecoverUtil {

    public static final RecoverUtil INSTANCE = new RecoverUtil();

    private RecoverUtil() {
    }

    public boolean isWxVoices(String path) {
        String lower = path.toLowerCase();
        if (lower.contains("micromsg") && lower.contains("voice2")
                && (lower.endsWith(".amr") || lower.endsWith(".silk"))) {
            return true;
        }
        byte[] head = new byte[10];
        int n;
        try (InputStream in = new FileInputStream(path)) {
            n = in.read(head);
        } catch (IOException e) {
            return false;
        }
        return n > 0 && new String(head, 0, n, StandardCharsets.ISO_8859_1).contains("#!SILK");
    }
}
