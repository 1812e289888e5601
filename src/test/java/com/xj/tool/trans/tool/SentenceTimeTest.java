/*
 * Builds recognition results as JSON shaped like a SentenceEnd message and parses them through
 * Gson into AudioAsr and then SentenceParser. It checks the resulting sentence's text, its offset
 * times and its equality rule. A second test pins how the two duration formatters label values
 * near second boundaries.
 */
package com.xj.tool.trans.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.Gson;
import com.xj.tool.trans.data.bean.AudioAsr;
import com.xj.tool.trans.data.bean.XjSentence;
import com.xj.tool.trans.data.sp.UserManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SentenceTimeTest {

    /**
     * Only the task id, index and text vary between calls; begin_time is fixed at 500 and time at
     * 3109 ms.
     */
    private static XjSentence parse(String task, int index, String text) {
        String json = "{\"header\":{\"name\":\"SentenceEnd\",\"task_id\":\"" + task + "\"},"
                + "\"payload\":{\"index\":" + index + ",\"time\":3109,\"begin_time\":500,\"result\":\"" + text + "\"}}";
        return SentenceParser.getSentence(new Gson().fromJson(json, AudioAsr.class));
    }

    @Test
    public void sentenceKeepsTextTimesAndIsKnownAgainByTaskAndIndex() {
        // The stored end time 20000 acts as an offset added to both times: 500 becomes 20500 and
        // 3109 becomes 23109.
        UserManage.ins().putEndTime(20000);
        XjSentence s = parse("t1", 1, "one two three");
        assertEquals("one two three", s.getSentence());
        assertEquals(20500, s.getStartTime());
        assertEquals(23109, s.getEndTime());

        // The model prefixes a paragraph break before checking whether the sentence is stored.
        XjSentence again = parse("t1", 1, "one two three");
        again.setSentence("\n\n" + again.getSentence());
        // Equality holds despite the changed text and the separate object, but a different task id
        // or a different index makes the sentences unequal.
        assertEquals(s, again);
        assertNotEquals(s, parse("t2", 1, "one two three"));
        assertNotEquals(s, parse("t1", 2, "one two three"));
    }

    @Test
    public void positionLabelMeetsLengthLabelOnlyAtTheEnd() {
        // The first formatter labels 999 ms as one second, while the second truncates it to zero.
        // With truncation, 61000 gives 00:01:01 and 60999 gives 00:01:00, which is why that last
        // pair differs.
        assertEquals("00:00:01", TimeTool.formatDurationMillionSecond(999));
        assertEquals("00:00:00", TimeTool.formatDurationMillionSecond2(999));
        assertEquals("01:00:00", TimeTool.formatDurationMillionSecond2(3600000));
        assertNotEquals(TimeTool.formatDurationMillionSecond2(61000), TimeTool.formatDurationMillionSecond2(60999));
    }
}
