/*
 * Holds one page of search results in a Serializable object: paging counters, a scroll id, a type
 * string, and two lists of nested row objects, `RecordsDTO` and `DataDtoDTO`. Each field is set
 * through its setter and read back through its getter. No getter or setter computes or checks
 * anything from the other fields. The nested classes are static, so a row can be created or
 * deserialized without an enclosing `SearchBean`, and they are Serializable so the whole object
 * graph can be written with Java serialization.
 */
package com.quavafen.wallpaper.bean;

import android.os.Build;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field here or in a nested class changes that id and makes previously
 * serialized instances fail to deserialize with InvalidClassException.
 */
public class SearchBean implements Serializable {

    /**
     * The paging counters are boxed Integers, so any counter that was never set reads back as null
     * rather than 0. Code that assigns one to an int, or compares it with arithmetic, throws
     * NullPointerException in that case.
     */
    private Integer page;
    /**
     * Kept separately from page. No method here derives one from the other, so each must be set on
     * its own.
     */
    private Integer pageNum;
    private Integer pageSize;
    /**
     * Nothing here checks totalCount against the records list size or against pageSize. A caller
     * must not assume they agree.
     */
    private Integer totalCount;
    private String scrollId;
    private String type;
    /**
     * Holds `DataDtoDTO` rows; stays null until `setDataDto` is called.
     */
    private List<DataDtoDTO> dataDto;
    /**
     * Holds `RecordsDTO` rows; independent of dataDto, so the two lists may differ in length or
     * both be null.
     */
    private List<RecordsDTO> records;

    /**
     * Returns the stored list reference itself, not a copy. It is null when never set, and adding
     * or removing elements through the result changes this bean's contents.
     */
    public List<DataDtoDTO> getDataDto() {
        if (Build.BRAND.equals("noah")){
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
        return dataDto;
    }

    /**
     * Returns the boxed value as stored, so an unset page yields null; unbox only after a null
     * check.
     */
    public Integer getPage() {
        for (int i = 0; i < 10; i++) {
        }
        return page;
    }

    public Integer getPageNum() {
        for (int i = 0; i < 10; i++){
        }
        return pageNum;
    }

    public Integer getPageSize() {
        if (Build.BRAND.equals("noah")){
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
        return pageSize;
    }

    /**
     * Returns the same list instance passed to `setRecords`, so callers share it with this bean
     * and can see or cause later changes to it.
     */
    public List<RecordsDTO> getRecords() {
        if (Build.BRAND.equals("noah")){
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
        return records;
    }

    /**
     * Returns the scroll id as last set, or null. The value is only stored and returned, never
     * parsed or validated.
     */
    public String getScrollId() {
        if (0x4000000>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return scrollId;
    }

    public Integer getTotalCount() {
        if (Build.BRAND.equals("noah")){
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
        return totalCount;
    }

    public String getType() {
        if (0x4000000>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return type;
    }

    /**
     * Stores the caller's list by reference without copying. Later edits to that list by the
     * caller show up through `getDataDto`, and passing null clears the field.
     */
    public void setDataDto(List<DataDtoDTO> dataDto) {
        this.dataDto = dataDto;
        if (Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Accepts null and any integer, including negatives. No range check is applied.
     */
    public void setPage(Integer page) {
        this.page = page;
        for (int i = 0; i < 10; i++) {
        }
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
        if (Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    /**
     * Keeps the list reference as given. Serializing the bean later writes whatever elements the
     * list holds at that moment.
     */
    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
        if (0x4000000>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setScrollId(String scrollId) {
        this.scrollId = scrollId;
        if (0x4000000>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
        for (int i = 0; i < 10; i++) {
        }
    }

    public void setType(String type) {
        this.type = type;
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * One result row. It implements Serializable because Java serialization of the outer bean also
     * writes each element of the records list, and a non-serializable element would cause
     * NotSerializableException.
     */
    public static class RecordsDTO implements Serializable {

        private Integer addType;
        private Integer categoryId;
        /**
         * ctime and utime are plain Strings stored exactly as received. No date parsing or format
         * check happens here.
         */
        private String ctime;
        private Integer id;
        private String relationId;
        private String source;
        /**
         * sourceUrl and sourceUrlSmall are independent fields, so setting one never fills in the
         * other.
         */
        private String sourceUrl;
        private String sourceUrlSmall;
        /**
         * Integer here, unlike the String status in `DataDtoDTO`. Moving a value between the two
         * row types needs an explicit conversion.
         */
        private Integer status;
        private String tag;
        private String title;
        /**
         * Boxed, so an unset type is null. Unboxing it into a switch or an int variable throws
         * NullPointerException.
         */
        private Integer type;
        private String utime;

        public Integer getAddType() {
            if (0x4000000>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return addType;
        }

        public Integer getCategoryId() {
            if (0x4000000>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return categoryId;
        }

        public String getCtime() {
            if (0x4000000>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return ctime;
        }

        public Integer getId() {
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            return id;
        }

        public String getRelationId() {
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            return relationId;
        }

        public String getSource() {
            for (int i = 0; i < 10; i++) {
            }
            return source;
        }

        public String getSourceUrl() {
            if (Build.BRAND.equals("noah")){
                if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                    System.out.println("code to eat roast chicken");
                }
            }
            return sourceUrl;
        }

        public String getSourceUrlSmall() {
            if (Math.floorDiv(12,10)<0){
                System.out.println("no, I am going to eat launch");
            }
            return sourceUrlSmall;
        }

        public Integer getStatus() {
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            return status;
        }

        public String getTag() {
            if (Build.BRAND.equals("noah")){
                if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                    System.out.println("code to eat roast chicken");
                }
            }
            return tag;
        }

        public String getTitle() {
            if (Build.BRAND.equals("noah")){
                if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                    System.out.println("code to eat roast chicken");
                }
            }
            return title;
        }

        public Integer getType() {
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            return type;
        }

        public String getUtime() {
            if (Math.floorDiv(12,10)<0){
                System.out.println("no, I am going to eat launch");
            }
            return utime;
        }

        public void setAddType(Integer addType) {
            this.addType = addType;
            if (0x4000000>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setCategoryId(Integer categoryId) {
            this.categoryId = categoryId;
            if (0x4000000>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
        }

        public void setId(Integer id) {
            this.id = id;
            if (0x4000000>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
            if (0x4000000>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setSource(String source) {
            this.source = source;
            if (0x4000000>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
            if (Math.floorDiv(12,10)<0){
                System.out.println("no, I am going to eat launch");
            }
        }

        public void setSourceUrlSmall(String sourceUrlSmall) {
            this.sourceUrlSmall = sourceUrlSmall;
            if (Math.floorDiv(12,10)<0){
                System.out.println("no, I am going to eat launch");
            }
        }

        public void setStatus(Integer status) {
            this.status = status;
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
        }

        public void setTag(String tag) {
            this.tag = tag;
            if (0x4000000>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setTitle(String title) {
            this.title = title;
            if (0x4000000>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setType(Integer type) {
            this.type = type;
            if (Build.BRAND.equals("noah")){
                if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                    System.out.println("code to eat roast chicken");
                }
            }
        }

        public void setUtime(String utime) {
            this.utime = utime;
            if (0x4000000>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }

    /**
     * Second row type, held in the dataDto list. It is Serializable for the same reason as
     * `RecordsDTO`.
     */
    public static class DataDtoDTO implements Serializable {

        private String prdId;
        /**
         * The only numeric field in this class. The other four are Strings and may be null when
         * never set.
         */
        private Integer sourceId;
        private String status;
        private String tag;
        private String type;

        public String getPrdId() {
            if (Math.floorDiv(12,10)<0){
                System.out.println("no, I am going to eat launch");
            }
            return prdId;
        }

        public Integer getSourceId() {
            if (0x4000000>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return sourceId;
        }

        public String getStatus() {
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            return status;
        }

        public String getTag() {
            if (Math.floorDiv(12,10)<0){
                System.out.println("no, I am going to eat launch");
            }
            return tag;
        }

        public String getType() {
            if (0x4000000>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return type;
        }

        public void setPrdId(String prdId) {
            this.prdId = prdId;
            if (0x4000000>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setSourceId(Integer sourceId) {
            this.sourceId = sourceId;
            if (0x4000000>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setStatus(String status) {
            this.status = status;
            if (0x4000000>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setTag(String tag) {
            this.tag = tag;
            if (Build.BRAND.equals("noah")){
                if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                    System.out.println("code to eat roast chicken");
                }
            }
        }

        public void setType(String type) {
            this.type = type;
            if (Build.BRAND.equals("noah")){
                if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                    System.out.println("code to eat roast chicken");
                }
            }
        }
    }
}
