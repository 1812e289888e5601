// Part of the NUI speech SDK replacement: sphinx4's US English model (loaded once per process) recognises 16 kHz mono PCM, cut into sentences at silences; files are decoded with Debian's ffmpeg first.
package com.alibaba.idst.nui;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

import edu.cmu.sphinx.api.Configuration;
import edu.cmu.sphinx.api.StreamSpeechRecognizer;
import edu.cmu.sphinx.frontend.feature.LiveCMN;
import edu.cmu.sphinx.result.Result;
import edu.cmu.sphinx.util.TimeFrame;

class Recogniser extends StreamSpeechRecognizer {

    /** Every recognition runs here, one at a time, since the process holds one model. */
    static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "nui-recogniser");
        thread.setDaemon(true);
        return thread;
    });
    private static final String MODEL = "resource:/edu/cmu/sphinx/models/en-us/";
    private static Recogniser instance;

    private Recogniser(Configuration configuration) throws IOException {
        super(configuration);
        Logger.getLogger("default.config").setLevel(Level.WARNING);
        recognizer.allocate();
    }

    static synchronized void load() throws IOException {
        if (instance == null) {
            Configuration configuration = new Configuration();
            configuration.setAcousticModelPath(MODEL + "en-us");
            configuration.setDictionaryPath(MODEL + "cmudict-en-us.dict");
            configuration.setLanguageModelPath(MODEL + "en-us.lm.bin");
            instance = new Recogniser(configuration);
        }
    }

    /** The words heard in 16 kHz mono 16-bit PCM (SpeechResult fails here, so the Result is read directly). */
    static synchronized String recognise(byte[] pcm) throws Exception {
        load();
        // each sentence starts from its own cepstral mean, not the one left by the last sentence
        Field initial = LiveCMN.class.getDeclaredField("initialList");
        initial.setAccessible(true);
        initial.set(instance.context.getInstance(LiveCMN.class), null);
        instance.context.setSpeechSource(new ByteArrayInputStream(pcm), TimeFrame.INFINITE);
        StringBuilder text = new StringBuilder();
        for (Result result; (result = instance.recognizer.recognize()) != null; ) {
            String words = result.getBestResultNoFiller();
            if (!words.isEmpty()) {
                text.append(text.length() > 0 ? " " : "").append(words);
            }
        }
        return text.toString();
    }

    static byte[] decode(File file) throws Exception {
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-i", file.getPath(), "-f", "s16le", "-ac", "1", "-ar", "16000", "-")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        byte[] pcm = ffmpeg.getInputStream().readAllBytes();
        if (ffmpeg.waitFor() != 0) {
            throw new IOException("ffmpeg could not decode " + file);
        }
        return pcm;
    }

    /** 20 log10 of the RMS over full scale: 0 for the loudest, below -80 for near silence. */
    static float db(byte[] pcm, int len) {
        return (float) (20 * Math.log10(rms(pcm, len) / 32768));
    }

    private static double rms(byte[] pcm, int len) {
        double sum = 0;
        for (int i = 0; i + 1 < len; i += 2) {
            int sample = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            sum += (double) sample * sample;
        }
        return Math.sqrt(sum / Math.max(1, len / 2));
    }

    /** Energy-based voice activity: a sentence starts at a loud 20 ms frame and ends after 0.7 s of quiet, or at 20 s. */
    static class Splitter {

        interface Listener {
            void begin(long beginMs);

            void end(long beginMs, long endMs, byte[] pcm);
        }

        private static final int FRAME = 640;
        private static final int SPEECH_RMS = 300;
        private static final int PRE_ROLL = 15;
        private static final int END_SILENCE = 35;
        private static final int MAX_FRAMES = 1000;

        private final Listener listener;
        private final ByteArrayOutputStream sentence = new ByteArrayOutputStream();
        private final ArrayDeque<byte[]> before = new ArrayDeque<>();
        private byte[] frame = new byte[FRAME];
        private int filled;
        private long frames;
        private long begin = -1;
        private long lastSpeech;

        Splitter(Listener listener) {
            this.listener = listener;
        }

        void write(byte[] pcm, int len) {
            for (int i = 0; i < len; ) {
                int n = Math.min(len - i, FRAME - filled);
                System.arraycopy(pcm, i, frame, filled, n);
                i += n;
                filled += n;
                if (filled == FRAME) {
                    frame(frame);
                    frame = new byte[FRAME];
                    filled = 0;
                }
            }
        }

        private void frame(byte[] pcm) {
            boolean speech = rms(pcm, FRAME) > SPEECH_RMS;
            frames++;
            if (begin < 0) {
                before.add(pcm);
                if (before.size() > PRE_ROLL) {
                    before.remove();
                }
                if (!speech) {
                    return;
                }
                begin = frames - before.size();
                while (!before.isEmpty()) {
                    sentence.write(before.remove(), 0, FRAME);
                }
                listener.begin(begin * 20);
            } else {
                sentence.write(pcm, 0, FRAME);
            }
            if (speech) {
                lastSpeech = frames;
            }
            if (frames - lastSpeech >= END_SILENCE || frames - begin >= MAX_FRAMES) {
                end();
            }
        }

        /** Ends the sentence under way, if any. */
        void end() {
            if (begin >= 0) {
                listener.end(begin * 20, lastSpeech * 20, sentence.toByteArray());
                sentence.reset();
                begin = -1;
            }
        }

        boolean inSentence() {
            return begin >= 0;
        }

        long beginMs() {
            return begin * 20;
        }

        long nowMs() {
            return frames * 20;
        }

        byte[] soFar() {
            return sentence.toByteArray();
        }
    }
}
