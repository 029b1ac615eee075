package com.quavafen.wallpaper.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** One page of wallpapers from the server: its records and the number of pages there are. */
public class WallPaperSourceBean implements Serializable {

    private List<RecordsBean> records = new ArrayList<>();
    private int pages;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /** One wallpaper: type 1 is a video (dynamic) wallpaper, type 2 a picture (static) one. */
    public static class RecordsBean implements Serializable {
        private int id;
        private int type;
        private String title;
        private String categoryName;
        private String sourceUrl;
        private String sourceUrlSmall;
        private String wpEntry;
        private boolean adType;
        private int bgResources = -1;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public String getSourceUrlSmall() {
            return sourceUrlSmall;
        }

        public void setSourceUrlSmall(String sourceUrlSmall) {
            this.sourceUrlSmall = sourceUrlSmall;
        }

        public String getWpEntry() {
            return wpEntry;
        }

        public void setWpEntry(String wpEntry) {
            this.wpEntry = wpEntry;
        }

        /** An ad slot in the list rather than a wallpaper. */
        public boolean isAdType() {
            return adType;
        }

        public void setAdType(boolean adType) {
            this.adType = adType;
        }

        /** Frame drawn over the list tile, or -1 for none. */
        public int getBgResources() {
            return bgResources;
        }

        public void setBgResources(int bgResources) {
            this.bgResources = bgResources;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RecordsBean)) return false;
            RecordsBean other = (RecordsBean) o;
            return id == other.id && type == other.type && Objects.equals(sourceUrl, other.sourceUrl);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, type, sourceUrl);
        }
    }
}
