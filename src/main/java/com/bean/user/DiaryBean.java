/*
 * Holds one page of a user's diaries. records holds the DiaryRecord rows, and the other top-level
 * fields hold paging data: current, pages, size, total and searchCount. Each DiaryRecord carries
 * one diary's summary, with yes/no properties kept as ints. Every field is plain storage, and
 * nothing checks that records agrees with size or that current falls within pages.
 */
package com.bean.user;

import com.bean.Entity;

import java.util.List;

/**
 * Description:用户所有日记对象
 */

public class DiaryBean extends Entity{

    /**
     * Each paging value is stored exactly as set and none is derived from another. For example,
     * pages is not computed from total and size here.
     */
    private int current;
    private int pages;
    /**
     * records stays null until set, so callers that iterate it need their own null check.
     */
    private List<DiaryRecord> records;
    /**
     * This boolean is read through isSearchCount rather than a get-prefixed getter.
     */
    private boolean searchCount;
    private int size;
    private int total;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<DiaryRecord> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<DiaryRecord> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One diary summary. The field comment below explains every field except id.
     */
    public static class DiaryRecord{
        /**
         * creationDate : 创建时间
         * diaryCoverUrl : 日记封面
         * diaryName : 日记名称
         * diaryNumber : 日记编号
         * hospitalName : 医院名称
         * hospitalizeDays : 住院天数
         * synopsis : 日记简要
         * whetherElite : 是否精华
         * whetherGraduate : 是否毕业
         */

        private String creationDate;
        private String diaryCoverUrl;
        private String diaryName;
        /**
         * diaryNumber and hospitalizeDays are ints, so they read as 0 when unset rather than null.
         */
        private int diaryNumber;
        private String hospitalName;
        private int hospitalizeDays;
        private String id;
        private String synopsis;
        /**
         * whetherElite and whetherGraduate are int flags, not booleans, and this class does not
         * restrict them to any set of values.
         */
        private int whetherElite;
        private int whetherGraduate;

        public String getCreationDate() {
            return creationDate;
        }

        public String getDiaryCoverUrl() {
            return diaryCoverUrl;
        }

        public String getDiaryName() {
            return diaryName;
        }

        public int getDiaryNumber() {
            return diaryNumber;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public int getHospitalizeDays() {
            return hospitalizeDays;
        }

        public String getId() {
            return id;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public int getWhetherElite() {
            return whetherElite;
        }

        public int getWhetherGraduate() {
            return whetherGraduate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public void setDiaryCoverUrl(String diaryCoverUrl) {
            this.diaryCoverUrl = diaryCoverUrl;
        }

        public void setDiaryName(String diaryName) {
            this.diaryName = diaryName;
        }

        public void setDiaryNumber(int diaryNumber) {
            this.diaryNumber = diaryNumber;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setHospitalizeDays(int hospitalizeDays) {
            this.hospitalizeDays = hospitalizeDays;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }

        public void setWhetherElite(int whetherElite) {
            this.whetherElite = whetherElite;
        }

        public void setWhetherGraduate(int whetherGraduate) {
            this.whetherGraduate = whetherGraduate;
        }
    }
}
