package com.alibaba.idst.nui;

import org.junit.Test;
import java.io.File;

public class P10ProbeTest {
    @Test
    public void probe() throws Exception {
        for (String f : new String[]{"/tmp/p10_22.mp3", "/tmp/p10_44.mp3", "/tmp/p10_16_64.mp3", "/tmp/p10_16.mp3"}) {
            System.out.println("PROBE " + f + " whole=" + Recogniser.recognise(Recogniser.decode(new File(f))));
        }
    }
}
