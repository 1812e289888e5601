/*
 * Pairs an ASR header with its payload as one result. Neither is checked, so either may be null,
 * and toString prints both through their own toString output.
 */
package com.xj.tool.trans.data.bean;

/**
 * 文件翻译返回的实时转写结果实例
 */
public class AudioAsr {
    private AsrHeader header;
    private AsrPayload payload;

    public AsrHeader getHeader() {
        return header;
    }

    public void setHeader(AsrHeader header) {
        this.header = header;
    }

    public AsrPayload getPayload() {
        return payload;
    }

    public void setPayload(AsrPayload payload) {
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "AudioAsr{" +
                "header=" + header +
                ", payload=" + payload +
                '}';
    }
}
