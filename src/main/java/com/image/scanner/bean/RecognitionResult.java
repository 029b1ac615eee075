/*
 * Data holder for one recognition result: a name, color, year, numeric score, an optional
 * encyclopedia entry and a list of words. Every field starts unset (null or 0.0) until its setter
 * is called. @Keep, on the outer class and on the nested BaiKeInfo, tells code shrinking not to
 * remove or rename these classes.
 */
package com.image.scanner.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class RecognitionResult {

  private String name;

  private String color;

  private String year;

  private double score;

  /**
   * Stays null unless setBaikeInfo is called, so callers must check it before reading the URL,
   * description or image.
   */
  private BaiKeInfo baikeInfo;

  /**
   * The setter stores the caller's list reference as is, so later changes to that list show
   * through getWordsResultList.
   */
  private List<String> wordsResultList;

  public BaiKeInfo getBaikeInfo() {
    return baikeInfo;
  }

  public String getColor() {
    return color;
  }

  public String getName() {
    return name;
  }

  public double getScore() {
    return score;
  }

  public List<String> getWordsResultList() {
    return wordsResultList;
  }

  public String getYear() {
    return year;
  }

  public void setBaikeInfo(BaiKeInfo baikeInfo) {
    this.baikeInfo = baikeInfo;
  }

  public void setColor(String color) {
    this.color = color;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setScore(double score) {
    this.score = score;
  }

  public void setWordsResultList(List<String> wordsResultList) {
    this.wordsResultList = wordsResultList;
  }

  public void setYear(String year) {
    this.year = year;
  }

  /**
   * Holds a page URL, a description and an image URL, all null until set.
   */
  @Keep
  public static class BaiKeInfo {

    private String baiKeUrl;

    private String description;

    private String imageUrl;

    public String getBaiKeUrl() {
      return baiKeUrl;
    }

    public String getDescription() {
      return description;
    }

    public String getImageUrl() {
      return imageUrl;
    }

    public void setBaiKeUrl(String baiKeUrl) {
      this.baiKeUrl = baiKeUrl;
    }

    public void setDescription(String description) {
      this.description = description;
    }

    public void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
    }
  }
}
