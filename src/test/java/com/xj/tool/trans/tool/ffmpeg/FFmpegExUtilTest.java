/*
 * Runs the commands that FFmpegExUtil builds through FFmpegCmdUtil on real files and measures each
 * output's duration to within 100 ms. The first test generates a 5 s 440 Hz WAV with the ffmpeg
 * command-line tool, converts it to MP3, then cuts 1000 to 3500 ms, which should give 2500 ms. The
 * second writes raw samples and merges them into an MP3. The folder and file names contain spaces,
 * so each path must reach ffmpeg as a single argument.
 */
package com.xj.tool.trans.tool.ffmpeg;

import static org.junit.Assert.assertEquals;

import com.xj.tool.trans.AppTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class FFmpegExUtilTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void importedFileIsConvertedThenCutToTheSelection() throws Exception {
        File dir = tmp.newFolder("my music");
        File wav = new File(dir, "a tone.wav");
        AppTestSupport.run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=5", wav.getPath());
        File mp3 = new File(dir, "a tone.mp3");
        File cut = new File(dir, "a tone_cut.mp3");

        FFmpegCmdUtil.runCmd(FFmpegExUtil.transformAudio(wav.getPath(), mp3.getPath()), null);
        FFmpegCmdUtil.runCmd(FFmpegExUtil.cutAudio(mp3.getPath(), cut.getPath(), 1000, 3500), null);

        assertEquals(5000, AppTestSupport.durationMs(mp3), 100);
        assertEquals(2500, AppTestSupport.durationMs(cut), 100);
    }

    @Test
    public void recordedPcmBecomesMp3OfTheSameLength() throws Exception {
        File pcm = tmp.newFile("rec.pcm");
        try (OutputStream out = new FileOutputStream(pcm)) {
            // 16000 samples per second times 2 bytes per sample times 2 seconds gives 64000 bytes.
            // These are filled as one channel of a 440 Hz sine at amplitude 8000, so the MP3
            // should last 2000 ms.
            byte[] samples = new byte[16000 * 2 * 2];
            for (int i = 0; i < samples.length / 2; i++) {
                short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000));
                // Each 16-bit sample is stored low byte first, then high byte.
                samples[2 * i] = (byte) s;
                samples[2 * i + 1] = (byte) (s >> 8);
            }
            out.write(samples);
        }
        File mp3 = new File(tmp.getRoot(), "rec.mp3");

        FFmpegCmdUtil.runCmd(FFmpegExUtil.mergePcmToMp3(pcm.getPath(), mp3.getPath()), null);

        assertEquals(2000, AppTestSupport.durationMs(mp3), 100);
    }
}
