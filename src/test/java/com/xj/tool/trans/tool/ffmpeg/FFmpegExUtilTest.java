package com.xj.tool.trans.tool.ffmpeg;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FFmpegExUtilTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Seconds of audio ffprobe reads from the file. */
    static double duration(File f) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", f.getPath()).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        p.waitFor();
        return Double.parseDouble(out);
    }

    @Test
    public void importedFileIsConvertedThenCutToTheSelection() throws Exception {
        File dir = tmp.newFolder("my music");
        File wav = new File(dir, "a tone.wav");
        new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=5", wav.getPath())
                .start().waitFor();
        File mp3 = new File(dir, "a tone.mp3");
        File cut = new File(dir, "a tone_cut.mp3");

        FFmpegCmdUtil.runCmd(FFmpegExUtil.transformAudio(wav.getPath(), mp3.getPath()), null);
        FFmpegCmdUtil.runCmd(FFmpegExUtil.cutAudio(mp3.getPath(), cut.getPath(), 1000, 3500), null);

        assertEquals(5.0, duration(mp3), 0.1);
        assertEquals(2.5, duration(cut), 0.1);
    }

    @Test
    public void recordedPcmBecomesMp3OfTheSameLength() throws Exception {
        File pcm = tmp.newFile("rec.pcm");
        try (OutputStream out = new FileOutputStream(pcm)) {
            byte[] samples = new byte[16000 * 2 * 2];
            for (int i = 0; i < samples.length / 2; i++) {
                short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000));
                samples[2 * i] = (byte) s;
                samples[2 * i + 1] = (byte) (s >> 8);
            }
            out.write(samples);
        }
        File mp3 = new File(tmp.getRoot(), "rec.mp3");

        FFmpegCmdUtil.runCmd(FFmpegExUtil.mergePcmToMp3(pcm.getPath(), mp3.getPath()), null);

        assertEquals(2.0, duration(mp3), 0.1);
    }
}
