/*
 * Carries one article as readers see it. It holds the author's avatar and nickname, the circle it
 * belongs to, its text, mood, weather and place, read, like and reply counters, int flags, topics
 * and uploaded images. The single constructor sets all of it at once, and the setters change
 * fields one at a time. No getter or setter copies, converts or checks anything.
 */
package com.bean.user;

import com.bean.Entity;

import java.util.List;

/**
 * Description:日记详情(文章)对象
 */

public class ArticleBean extends Entity {
    /**
     * This is the only constructor, so Java gives the class no no-arg constructor, and every
     * instance made in code needs all 30 values. Many neighbouring parameters share a type (String
     * or int), so swapping two of them still compiles and silently fills the wrong fields.
     */
    public ArticleBean(String avatarUrl, String circleCityId, String circleHospitalId, String circleIcon, String circleId, String circleIllnessCode, String circleName, String content, String createTime, String createUserId, int favoriteSign, String great, int hasAttention, String hospitalName, String id, int lovingCount, int lovingSign, String mood, String moodName, String noteTime, String place, int privacy, int readCount, int replayCount, String title, String tubeStageName, String userNickname, String weather, List<TalkAboutBean.Topic> topicsSearchVos,List<UploadImgBean> articleImgVoList) {
        this.avatarUrl = avatarUrl;
        this.circleCityId = circleCityId;
        this.circleHospitalId = circleHospitalId;
        this.circleIcon = circleIcon;
        this.circleId = circleId;
        this.circleIllnessCode = circleIllnessCode;
        this.circleName = circleName;
        this.content = content;
        this.createTime = createTime;
        this.createUserId = createUserId;
        this.favoriteSign = favoriteSign;
        this.great = great;
        this.hasAttention = hasAttention;
        this.hospitalName = hospitalName;
        this.id = id;
        this.lovingCount = lovingCount;
        this.lovingSign = lovingSign;
        this.mood = mood;
        this.moodName = moodName;
        this.noteTime = noteTime;
        this.place = place;
        this.privacy = privacy;
        this.readCount = readCount;
        this.replayCount = replayCount;
        this.title = title;
        this.tubeStageName = tubeStageName;
        this.userNickname = userNickname;
        this.weather = weather;
        this.topicsSearchVos = topicsSearchVos;
        this.articleImgVoList =articleImgVoList;
    }

    private String avatarUrl;
    /**
     * The six circle* fields describe the circle the article belongs to and are all kept as
     * Strings.
     */
    private String circleCityId;
    private String circleHospitalId;
    private String circleIcon;
    private String circleId;
    private String circleIllnessCode;
    private String circleName;
    private String content;
    /**
     * createTime and noteTime are plain Strings that this class never parses, so their format is
     * whatever the caller supplies.
     */
    private String createTime;
    private String createUserId;
    private int favoriteSign;//是否喜欢0 不喜欢 1喜欢
    /**
     * great is a String even though it sits among counters, and it is returned exactly as stored.
     */
    private String great;
    private int hasAttention;//是否关注
    private String hospitalName;
    private String id;
    private int lovingCount;//关注数
    private int lovingSign;// 0不关注 1关注
    /**
     * mood and moodName are set separately, and nothing here keeps them consistent, so a caller
     * changing one should set the other as well.
     */
    private String mood;//心情
    private String moodName;
    private String noteTime;
    private String place;
    private int privacy;//隐私0公开  1不公开
    /**
     * readCount, replayCount and lovingCount are plain ints. Nothing here increments them or
     * rejects negative values; they only change through the constructor or their setters.
     */
    private int readCount;
    private int replayCount;//评论数
    private String title;
    private String tubeStageName;
    private String userNickname;
    private String weather;
    /**
     * Both lists are stored and returned by reference, so editing a list obtained from a getter
     * also changes this article's list.
     */
    private List<TalkAboutBean.Topic> topicsSearchVos;
    private List<UploadImgBean> articleImgVoList;

    public List<UploadImgBean> getArticleImgVoList() {
        return articleImgVoList;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCircleCityId() {
        return circleCityId;
    }

    public String getCircleHospitalId() {
        return circleHospitalId;
    }

    public String getCircleIcon() {
        return circleIcon;
    }

    public String getCircleId() {
        return circleId;
    }

    public String getCircleIllnessCode() {
        return circleIllnessCode;
    }


    public String getCircleName() {
        return circleName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public int getFavoriteSign() {
        return favoriteSign;
    }

    public String getGreat() {
        return great;
    }

    public int getHasAttention() {
        return hasAttention;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getId() {
        return id;
    }

    public int getLovingCount() {
        return lovingCount;
    }

    public int getLovingSign() {
        return lovingSign;
    }

    public String getMood() {
        return mood;
    }

    public String getMoodName() {
        return moodName;
    }

    public String getNoteTime() {
        return noteTime;
    }

    public String getPlace() {
        return place;
    }

    public int getPrivacy() {
        return privacy;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getReplayCount() {
        return replayCount;
    }

    public String getTitle() {
        return title;
    }

    public List<TalkAboutBean.Topic> getTopicsSearchVos() {
        return topicsSearchVos;
    }

    public String getTubeStageName() {
        return tubeStageName;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getWeather() {
        return weather;
    }

    public void setArticleImgVoList(List<UploadImgBean> articleImgVoList) {
        this.articleImgVoList = articleImgVoList;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCircleCityId(String circleCityId) {
        this.circleCityId = circleCityId;
    }

    public void setCircleHospitalId(String circleHospitalId) {
        this.circleHospitalId = circleHospitalId;
    }

    public void setCircleIcon(String circleIcon) {
        this.circleIcon = circleIcon;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setCircleIllnessCode(String circleIllnessCode) {
        this.circleIllnessCode = circleIllnessCode;
    }


    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setFavoriteSign(int favoriteSign) {
        this.favoriteSign = favoriteSign;
    }

    public void setGreat(String great) {
        this.great = great;
    }

    public void setHasAttention(int hasAttention) {
        this.hasAttention = hasAttention;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLovingCount(int lovingCount) {
        this.lovingCount = lovingCount;
    }

    public void setLovingSign(int lovingSign) {
        this.lovingSign = lovingSign;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public void setMoodName(String moodName) {
        this.moodName = moodName;
    }

    public void setNoteTime(String noteTime) {
        this.noteTime = noteTime;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setPrivacy(int privacy) {
        this.privacy = privacy;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setReplayCount(int replayCount) {
        this.replayCount = replayCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicsSearchVos(List<TalkAboutBean.Topic> topicsSearchVos) {
        this.topicsSearchVos = topicsSearchVos;
    }

    public void setTubeStageName(String tubeStageName) {
        this.tubeStageName = tubeStageName;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }
}
