package com.xj.tool.trans.network.req.data;

import java.io.Serializable;
import java.util.Objects;

/**
 * A voice: code is the synthesis voice name, url its sample. Equal by value, so copies read back
 * from prefs or intents match; the list flags are not stored.
 */
public class VoiceSpeaker implements Serializable {
    private String code;
    private String title;
    private String type;
    private String url;
    private transient boolean selected;
    private transient boolean playing;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VoiceSpeaker that = (VoiceSpeaker) o;
        return Objects.equals(code, that.code) && Objects.equals(title, that.title)
                && Objects.equals(type, that.type) && Objects.equals(url, that.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, title, type, url);
    }
}
