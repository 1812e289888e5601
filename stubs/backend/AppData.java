// Replacement backend's catalogue: recognition scenes, templates, voices, music, price plans and web pages it serves.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AppData {

    /** Scene app key of English recognition (the one the speech replacement recognises). */
    static final String EN_APP_KEY = "scene-en-general";

    static final Map<String, String> PAGES = new LinkedHashMap<>();
    static final Map<String, String> PAGE_TEXT = new LinkedHashMap<>();

    static {
        page("user_protocol.html", "用户协议", "使用本应用即表示您同意按本协议使用录音转文字、文字转语音及相关服务。");
        page("privacy_policy.html", "隐私政策", "本应用只在您使用相应功能时处理您的录音、文件和手机号，不向第三方提供。");
        page("help.html", "帮助中心", "录音转文字：在首页点击录音，说话时文字逐句出现，保存后可在文件中查看、翻译和导出。");
        page("feedback.html", "意见反馈", "请写下您的问题或建议。");
        page("cancel_account.html", "注销协议", "注销后，您的账号、会员权益和优惠券将被删除且无法恢复。");
        page("txt_audio_study.html", "新手教程", "输入或选择文字模板，选择发音人和背景音乐，点击试听，满意后保存为音频文件。");
    }

    private static void page(String name, String title, String text) {
        PAGES.put(name, title);
        PAGE_TEXT.put(name, text);
    }

    private static Map<String, Object> item(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    /** Three levels: field, language, dialect; the leaves carry the app key. */
    static List<Object> scenes() {
        return Arrays.asList(
                item("title", "通用场景", "childList", Arrays.asList(
                        item("title", "中文", "childList", Arrays.asList(
                                item("title", "普通话", "appKey", "scene-zh-general"))),
                        item("title", "英文", "childList", Arrays.asList(
                                item("title", "英语", "appKey", EN_APP_KEY))))),
                item("title", "会议场景", "childList", Arrays.asList(
                        item("title", "中文", "childList", Arrays.asList(
                                item("title", "普通话", "appKey", "scene-zh-meeting"))),
                        item("title", "英文", "childList", Arrays.asList(
                                item("title", "英语", "appKey", "scene-en-meeting"))))));
    }

    /** type 3: text template columns; type 2: voice columns. */
    static List<Object> columns(String type) {
        if ("3".equals(type)) return Arrays.asList(item("id", "31", "title", "节日祝福"), item("id", "32", "title", "店铺促销"));
        if ("2".equals(type)) return Arrays.asList(item("id", "21", "title", "中文"), item("id", "22", "title", "英文"));
        return Collections.emptyList();
    }

    static List<Object> texts(String classifyId) {
        if ("31".equals(classifyId)) return Arrays.asList(
                item("title", "新年祝福", "content", "新年快乐！祝您和家人身体健康，万事如意。"),
                item("title", "生日祝福", "content", "祝你生日快乐，愿新的一岁一切顺利。"));
        if ("32".equals(classifyId)) return Arrays.asList(
                item("title", "开业促销", "content", "本店新开业，全场商品八折，欢迎光临！"),
                item("title", "会员日", "content", "每周五会员日，会员购物享双倍积分。"));
        return Collections.emptyList();
    }

    /** code is the synthesis voice; url its sample, made by the synthesis route. */
    static List<Object> voices(String sceneId, String baseUrl) {
        List<Object> list = new ArrayList<>();
        String[][] voices = "21".equals(sceneId) ? new String[][]{{"cmn", "普通话", "中文"}, {"yue", "粤语", "中文"}}
                : "22".equals(sceneId) ? new String[][]{{"en-us", "美式英语", "英文"}, {"en-gb", "英式英语", "英文"}} : new String[0][];
        for (String[] v : voices) {
            list.add(item("code", v[0], "title", v[1], "type", v[2], "url", baseUrl + "download/voice_" + v[0] + ".wav"));
        }
        return list;
    }

    private static final int[][] BGM_NOTES = {{262, 330, 392, 523, 392, 330}, {196, 247, 294, 247}};

    static List<Object> bgms(String baseUrl) {
        return Arrays.asList(item("title", "无", "type", -1),
                item("title", "轻快", "content", baseUrl + "download/bgm_1.wav", "type", 1),
                item("title", "舒缓", "content", baseUrl + "download/bgm_2.wav", "type", 1));
    }

    /** The music tracks: notes of sine tone, 8 kHz mono 16-bit WAV. */
    static void writeBgms(File dir) throws IOException {
        for (int t = 0; t < BGM_NOTES.length; t++) {
            int rate = 8000, noteSamples = rate / (t + 2);
            ByteArrayOutputStream pcm = new ByteArrayOutputStream();
            for (int round = 0; round < 4; round++) {
                for (int hz : BGM_NOTES[t]) {
                    for (int i = 0; i < noteSamples; i++) {
                        double fade = Math.min(1, Math.min(i, noteSamples - i) / 400.0);
                        short s = (short) (6000 * fade * Math.sin(2 * Math.PI * hz * i / rate));
                        pcm.write(s & 0xff);
                        pcm.write(s >> 8 & 0xff);
                    }
                }
            }
            File file = new File(dir, "bgm_" + (t + 1) + ".wav");
            Files.write(file.toPath(), Synthesis.wav(pcm.toByteArray(), rate));
            file.deleteOnExit();
        }
    }

    /** Index 0 the monthly plan, 1 the two-year plan; a coupon takes its amount off the price. */
    static List<Map<String, Object>> plans(boolean coupon) {
        return Arrays.asList(plan("1", "月度会员", "30", 30, 30, coupon), plan("2", "两年会员", "8.3", 720, 199, coupon));
    }

    private static Map<String, Object> plan(String id, String title, String unitPrice, int amount, int actual, boolean coupon) {
        int off = coupon ? Integer.parseInt(BackendServer.COUPON_AMOUNT) : 0;
        return item("id", id, "title", title, "unitPrice", unitPrice, "amount", String.valueOf(amount),
                "actualAmount", String.valueOf(actual - off), "couponsAmount", coupon ? String.valueOf(off) : null);
    }
}
