// Replacement backend's share and export: keeps an uploaded recording behind a page that plays it; turns a transcript into Word (Apache POI) or PDF (Apache PDFBox).
package backend;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ShareExport {

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    /** A font of this machine for text beyond Latin; without it the standard Helvetica. */
    private static final File FONT = new File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf");
    private static final float MARGIN = 50, SIZE = 12, LEADING = 18;

    /** Reads a multipart body: the text parts go to the request's params, the file parts are returned by name. */
    static Map<String, byte[]> parts(BackendServer.Req req) throws IOException {
        String type = req.exchange.getRequestHeaders().getFirst("Content-Type");
        String delimiter = "\r\n--" + type.substring(type.indexOf("boundary=") + 9);
        String all = "\r\n" + new String(req.exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Map<String, byte[]> files = new HashMap<>();
        int at = all.indexOf(delimiter);
        while (at >= 0 && !all.startsWith("--", at + delimiter.length())) {
            int head = all.indexOf("\r\n\r\n", at);
            int next = all.indexOf(delimiter, head);
            String headers = all.substring(at + delimiter.length(), head);
            byte[] content = all.substring(head + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = NAME.matcher(headers);
            Matcher filename = FILENAME.matcher(headers);
            if (!name.find()) {
                at = next;
                continue;
            }
            if (filename.find()) {
                files.put(name.group(1), content);
                req.params.put(name.group(1) + ".filename", new String(filename.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                req.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
        return files;
    }

    /** Stores the recording and answers the address of a page that plays it. */
    static Map<String, Object> createUrl(BackendServer.Req req) throws IOException {
        byte[] audio = parts(req).get("file");
        if (audio == null) return BackendServer.fail(400, "没有文件");
        String id = UUID.randomUUID().toString().replace("-", "");
        String title = req.get("file.filename").replace("&", "&amp;").replace("<", "&lt;");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><audio controls src=\"" + id + ".mp3\"></audio></body></html>";
        Files.write(new File(BackendServer.files, id + ".mp3").toPath(), audio);
        Files.write(new File(BackendServer.files, id + ".html").toPath(), html.getBytes(StandardCharsets.UTF_8));
        return BackendServer.ok(req.baseUrl() + "download/" + id + ".html");
    }

    /** type 1: Word, type 2: PDF, of the uploaded text; answers its download address. */
    static Map<String, Object> export(BackendServer.Req req) throws IOException {
        byte[] text = parts(req).get("file");
        String type = req.get("type");
        if (text == null || !("1".equals(type) || "2".equals(type))) return BackendServer.fail(400, "参数错误");
        String[] lines = new String(text, StandardCharsets.UTF_8).split("\r?\n");
        String name = UUID.randomUUID().toString().replace("-", "") + ("1".equals(type) ? ".docx" : ".pdf");
        try (OutputStream out = new FileOutputStream(new File(BackendServer.files, name))) {
            if ("1".equals(type)) word(lines, out);
            else pdf(lines, out);
        }
        return BackendServer.ok(req.baseUrl() + "download/" + name);
    }

    private static void word(String[] lines, OutputStream out) throws IOException {
        try (XWPFDocument doc = new XWPFDocument()) {
            for (String line : lines) doc.createParagraph().createRun().setText(line);
            doc.write(out);
        }
    }

    private static void pdf(String[] lines, OutputStream out) throws IOException {
        try (PDDocument doc = new PDDocument()) {
            PDFont font = FONT.isFile() ? PDType0Font.load(doc, FONT) : new PDType1Font(Standard14Fonts.FontName.HELVETICA);
            float width = PDRectangle.A4.getWidth() - 2 * MARGIN;
            PDPageContentStream page = null;
            float y = 0;
            for (String line : lines) {
                for (String row : wrap(font, shown(font, line), width)) {
                    if (page == null || y < MARGIN) {
                        if (page != null) page.close();
                        PDPage p = new PDPage(PDRectangle.A4);
                        doc.addPage(p);
                        page = new PDPageContentStream(doc, p);
                        page.setFont(font, SIZE);
                        y = PDRectangle.A4.getHeight() - MARGIN;
                    }
                    page.beginText();
                    page.newLineAtOffset(MARGIN, y);
                    page.showText(row);
                    page.endText();
                    y -= LEADING;
                }
            }
            if (page != null) page.close();
            else doc.addPage(new PDPage(PDRectangle.A4));
            doc.save(out);
        }
    }

    /** The line with each character the font can't draw as '?'. */
    private static String shown(PDFont font, String line) {
        StringBuilder sb = new StringBuilder();
        line.codePoints().forEach(c -> {
            String s = new String(Character.toChars(c));
            try {
                font.encode(s);
                sb.append(s);
            } catch (IllegalArgumentException | IOException e) {
                sb.append('?');
            }
        });
        return sb.toString();
    }

    /** Breaks a line into rows that fit the width, at the last space where there is one. */
    private static List<String> wrap(PDFont font, String line, float width) throws IOException {
        List<String> rows = new ArrayList<>();
        int start = 0;
        for (int end = 1; end <= line.length(); end++) {
            if (font.getStringWidth(line.substring(start, end)) / 1000 * SIZE <= width) continue;
            int space = line.lastIndexOf(' ', end - 1);
            int cut = space > start ? space : Math.max(start + 1, end - 1);
            rows.add(line.substring(start, cut));
            start = space > start ? cut + 1 : cut;
            end = start;
        }
        rows.add(line.substring(start));
        return rows;
    }
}
