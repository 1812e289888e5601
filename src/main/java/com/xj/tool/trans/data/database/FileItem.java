/*
 * Describes one history file record: its id, name, paths, state, type, times, size and lengths,
 * plus spare text and JSON slots and list state such as selection and playback. The long
 * constructor fills only the stored record fields. Selection, playback, upload and duration keep
 * their defaults and are set afterwards. Several fields are public as well as having accessors, so
 * their values can change without going through a setter.
 */
package com.xj.tool.trans.data.database;

import java.io.Serializable;

/*
 * history page 文件对应bean
 */
public class FileItem implements Serializable{
    /**
     * A fixed version id keeps serialized instances readable after the class is recompiled;
     * changing it stops older serialized data from loading. The UI flags below are not transient,
     * so they are serialized too.
     */
    static final long serialVersionUID = 202004140014L;
    /**
     * 本地已编辑显示字段
     */
    public long updateTime = 0;
    /**
     * Both start at 0 when the no-argument constructor is used.
     */
    public long createTime = 0;
    public long audioLength = 0;
    /**
     * Kept separate from audioLength and not filled by the long constructor. Only setDuration or a
     * direct field write changes it.
     */
    public long duration;
    /**
     * Has no accessor and is read only by toString, so it stays false within this class.
     */
    private boolean addSegment = false;
    /**
     * 未编辑状态字段
     * 1. 记录的id，不可为空。
     * 2. 文件的地址，点击播放。不可为空。
     * 3. 文件名称。 点击修改名称。 可为空。
     * 4. 更新时间。 可为空。
     */
    public Long id;   //本地表id
    private String fileName;  //文件名称
    private String mp3FilePath;  //文件路径
    private String sentencesPath;  //json文件路径
    private String translateResultPath;  //翻译文件路径
    private String state; //状态
    private String fileType; //文件类型
    /**
     * Public and also exposed by getFileSize, so writes can bypass the setter.
     */
    public long fileSize; //文件大小
    /**
     * Kept as raw text; nothing in this class parses it.
     */
    private String dbFileInfoJson;

    /**
     * 不确定数据预留字段
     */
    private String extString1;
    /**
     * These spare slots carry no meaning in this class; their content depends on whoever sets
     * them.
     */
    private String extString2;
    private String extJson1;
    private String extJson2;
    private String extJson3;
    private String extJson4;
    private String extJson5;


    /**
     * false 未选中  true 选中
     */
    public boolean selected;
    /**
     * Has no accessor and is left at 0 by both constructors; it changes only through the public
     * field.
     */
    public int selectNum;//该选中item在选中列表的顺序

    public FileItem() {
    }

    /**
     * Arguments map one to one onto fields in this order. updateTime comes before createTime and
     * audioLength before fileSize, so swapping same-typed arguments still compiles.
     */
    public FileItem(Long id, String fileName, String mp3FilePath, long updateTime, long createTime,
                    String sentencesPath, String translateResultPath, String state, String fileType,
                    long audioLength, long fileSize, String dbFileInfoJson, String extString1, String extString2, String extJson1, String extJson2, String extJson3, String extJson4, String extJson5) {
        this.id = id;
        this.fileName = fileName;
        this.mp3FilePath = mp3FilePath;
        this.updateTime = updateTime;
        this.createTime = createTime;
        this.sentencesPath=sentencesPath;
        this.translateResultPath=translateResultPath;
        this.state = state;
        this.fileType = fileType;
        this.audioLength = audioLength;
        this.fileSize = fileSize;
        this.dbFileInfoJson = dbFileInfoJson;
        this.extString1 = extString1;
        this.extString2 = extString2;
        this.extJson1 = extJson1;
        this.extJson2 = extJson2;
        this.extJson3 = extJson3;
        this.extJson4 = extJson4;
        this.extJson5 = extJson5;
    }

    /**
     * Boxed, so it is null after the no-argument constructor until setId supplies a value.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMp3FilePath() {
        return mp3FilePath;
    }

    public void setMp3FilePath(String mp3FilePath) {
        this.mp3FilePath = mp3FilePath;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getSentencesPath() {
        return sentencesPath;
    }

    public void setSentencesPath(String sentencesPath) {
        this.sentencesPath = sentencesPath;
    }

    public String getTranslateResultPath() {
        return translateResultPath;
    }

    public void setTranslateResultPath(String translateResultPath) {
        this.translateResultPath = translateResultPath;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public long getAudioLength() {
        return audioLength;
    }

    public void setAudioLength(long audioLength) {
        this.audioLength = audioLength;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getDbFileInfoJson() {
        return dbFileInfoJson;
    }

    public void setDbFileInfoJson(String dbFileInfoJson) {
        this.dbFileInfoJson = dbFileInfoJson;
    }

    public String getExtString1() {
        return extString1;
    }

    public void setExtString1(String extString1) {
        this.extString1 = extString1;
    }

    public String getExtString2() {
        return extString2;
    }

    public void setExtString2(String extString2) {
        this.extString2 = extString2;
    }

    public String getExtJson1() {
        return extJson1;
    }

    public void setExtJson1(String extJson1) {
        this.extJson1 = extJson1;
    }

    public String getExtJson2() {
        return extJson2;
    }

    public void setExtJson2(String extJson2) {
        this.extJson2 = extJson2;
    }

    public String getExtJson3() {
        return extJson3;
    }

    public void setExtJson3(String extJson3) {
        this.extJson3 = extJson3;
    }

    public String getExtJson4() {
        return extJson4;
    }

    public void setExtJson4(String extJson4) {
        this.extJson4 = extJson4;
    }

    public String getExtJson5() {
        return extJson5;
    }

    public void setExtJson5(String extJson5) {
        this.extJson5 = extJson5;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * selected and selectNum are set independently; nothing here keeps them consistent.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Reads the public playing field, which can also be written directly.
     */
    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean playing;
    /**
     * Has no accessor; it is read and written only through the public field.
     */
    public boolean uploading;

    /**
     * Lists every field, including the list and playback flags, so the output shows UI state as
     * well as stored data.
     */
    @Override
    public String toString() {
        return "FileItem{" +
                "id=" + id +
                ", fileName='" + fileName + '\'' +
                ", mp3FilePath='" + mp3FilePath + '\'' +
                ", updateTime=" + updateTime +
                ", createTime=" + createTime +
                ", sentencesPath='" + sentencesPath + '\'' +
                ", translateResultPath='" + translateResultPath + '\'' +
                ", state='" + state + '\'' +
                ", fileType='" + fileType + '\'' +
                ", audioLength=" + audioLength +
                ", fileSize=" + fileSize +
                ", dbFileInfoJson='" + dbFileInfoJson + '\'' +
                ", extString1='" + extString1 + '\'' +
                ", extString2='" + extString2 + '\'' +
                ", extJson1='" + extJson1 + '\'' +
                ", extJson2='" + extJson2 + '\'' +
                ", extJson3='" + extJson3 + '\'' +
                ", extJson4='" + extJson4 + '\'' +
                ", extJson5='" + extJson5 + '\'' +
                ", playing=" + playing +
                ", uploading=" + uploading +
                ", selected=" + selected +
                ", selectNum=" + selectNum +
                ", duration=" + duration +
                ", addSegment=" + addSegment +
                '}';
    }
}
