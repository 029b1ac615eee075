/*
 * Carries one push message between storage, JSON parsing and Android components. Plain fields have
 * accessors, and Parcelable support writes and reads the fields in one fixed order. handleBeanData
 * parses the responseParams JSON into a ResponseParams bean with fastjson and then calls
 * formatMonth, which fills month from sendTime. Neither month nor the bean is parcelled or copied
 * by copyMessageInfo, so a receiver must rebuild them.
 */
package com.obraren.stepaward.push.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageInfo implements Parcelable {

    public static final int USERID_FOR_ALL = Integer.MIN_VALUE;


    private long id;
    private String serverId; // 消息V2服务器 id
    private String icon;
    private String title;
    private String content;
    /**
     * Milliseconds since the epoch: formatMonth wraps it in a Date, and MessageComparator sorts on
     * it.
     */
    private long sendTime;
    private boolean mHasRead; // 消息是否已读
    private int showType;
    private int notifyType;
    private int responseType;
    private String responseParams;
    private boolean mHasHandle;
    private int userId; // 消息归属
    private int pushType;
    private boolean mIsSelect; // 是否被选中
    /**
     * Only formatMonth derives this value; it is not parcelled or copied, so it stays null in an
     * unparcelled object until formatMonth runs.
     */
    private String month;// 月份
    private int mNotifyCategory;
    /**
     * Set only through handleBeanData or the setter; it stays null when responseParams is null or
     * empty.
     */
    private ResponseParams responseParamsBean; // responseParams转化的bean
    private String mExpireTime; // 过期时间
    private int passThrough;
    private int clientStat;
    private String redirectUrl;

    public MessageInfo() {

    }

    public void setNotifyCategory(int notifyCategory){
        mNotifyCategory = notifyCategory;
    }

    public int getNotifyCategory(){
        return mNotifyCategory;
    }

    public void setUserId(int id) {
        userId = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setSendTime(long sendtime) {
        sendTime = sendtime;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getShowType() {
        return showType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public int getPushType() {
        return this.pushType;
    }

    public void setNotifyType(int type) {
        this.notifyType = type;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public void setResponseType(int type) {
        this.responseType = type;
    }

    public int getResponseType() {
        return this.responseType;
    }

    public void setResponseParams(String params) {
        responseParams = params;
    }

    public String getResponseParams() {
        return responseParams;
    }

    public void setResponseParamsBean(ResponseParams responseParamsBean) {
        this.responseParamsBean = responseParamsBean;
    }

    public ResponseParams getResponseParamsBean() {
        return responseParamsBean;
    }

    public void setHasRead(boolean hasread) {
        mHasRead = hasread;
    }

    public boolean hasRead() {
        return mHasRead;
    }

    public void setHasHandle(boolean hashandle) {
        mHasHandle = hashandle;
    }

    public boolean hasHandle() {
        return mHasHandle;
    }

    public void setIsSelect(boolean isselect) {
        mIsSelect = isselect;
    }

    public boolean isSelect() {
        return mIsSelect;
    }

    public void setExpireTime(String time) {
        mExpireTime = time;
    }

    public String getExpireTime() {
        return mExpireTime;
    }

    public void setPassThrough(int passThrough) {
        this.passThrough = passThrough;
    }

    public int getPassThrough() {
        return passThrough;
    }

    public void setClientStat(int clientStat) {
        this.clientStat = clientStat;
    }

    public int getClientStat(){
        return clientStat;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getMonth() {
        return this.month;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly. A new
        // field has to be added at the same position in both, or every later field is read from
        // the wrong slot. Booleans are written as 1 or 0.
        dest.writeLong(this.id);
        dest.writeString(this.serverId);
        dest.writeString(this.icon);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeLong(this.sendTime);
        dest.writeInt(this.mHasRead ? 1 : 0);
        dest.writeInt(this.showType);
        dest.writeInt(this.notifyType);
        dest.writeInt(this.responseType);
        dest.writeString(this.responseParams);
        dest.writeInt(this.mHasHandle ? 1 : 0);
        dest.writeInt(this.mIsSelect ? 1 : 0);
        dest.writeInt(this.userId);
        dest.writeInt(this.pushType);
        dest.writeInt(this.mNotifyCategory);
        dest.writeString(this.mExpireTime);
        dest.writeInt(this.passThrough);
        dest.writeInt(this.clientStat);
        dest.writeString(this.redirectUrl);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them, and a boolean is true only when its
     * int is 1. month and responseParamsBean are left null here.
     */
    private MessageInfo(Parcel in) {
        this.id = in.readLong();
        this.serverId = in.readString();
        this.icon = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.sendTime = in.readLong();
        this.mHasRead = in.readInt() == 1;
        this.showType = in.readInt();
        this.notifyType = in.readInt();
        this.responseType = in.readInt();
        this.responseParams = in.readString();
        this.mHasHandle = in.readInt() == 1;
        this.mIsSelect = in.readInt() == 1;
        this.userId = in.readInt();
        this.pushType = in.readInt();
        this.mNotifyCategory = in.readInt();
        this.mExpireTime = in.readString();
        this.passThrough = in.readInt();
        this.clientStat = in.readInt();
        this.redirectUrl = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild MessageInfo objects and arrays from a
     * Parcel.
     */
    public static final Creator<MessageInfo> CREATOR = new Creator<MessageInfo>() {
        @Override
        public MessageInfo createFromParcel(Parcel source) {
            return new MessageInfo(source);
        }

        @Override
        public MessageInfo[] newArray(int size) {
            return new MessageInfo[size];
        }
    };

    public void formatMonth() {
        // A new formatter is created on each call, because SimpleDateFormat is not thread-safe and
        // shared instances could corrupt output. Formatting uses the default time zone and locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        // 今年
        if (format.format(new Date(sendTime)).equals(format.format(new Date()))) {
            SimpleDateFormat formats = new SimpleDateFormat("MM");
            // sendTime is autoboxed to a Long, and DateFormat.format(Object) treats a Number as
            // epoch milliseconds.
            this.month = formats.format(sendTime) + "月";
        }
        // 其他年份
        else {
            SimpleDateFormat formats = new SimpleDateFormat("yyyy-MM");
            this.month = formats.format(sendTime);
        }
    }

    /**
     * Call this after loading or unparcelling to rebuild the derived month and bean. A null or
     * empty responseParams leaves any existing bean unchanged rather than clearing it. A malformed
     * JSON string makes fastjson throw, and formatMonth is then skipped.
     */
    public void handleBeanData() {
        if (!TextUtils.isEmpty(responseParams)) {
            this.responseParamsBean = JSON.parseObject(responseParams, ResponseParams.class);
        }
        formatMonth();
    }


    @Override
    public String toString() {
        // Includes userId, title, content, notifyType and the raw responseParams, but leaves out
        // ids and times.
        return "userid:" + this.userId + ", title:" + this.title + ", content:" + this.content + " ,notifyType" + notifyType + ",responseParams:" + this.responseParams;
    }

    /**
     * Overwrites every field that writeToParcel handles, taking the values through the source's
     * getters; a null source is a no-op. month and responseParamsBean keep this object's previous
     * values, so call handleBeanData afterwards if they must match the copied data.
     */
    public void copyMessageInfo(MessageInfo messageInfo) {
        if (messageInfo == null) {
            return;
        }

        this.id = messageInfo.getId();
        this.serverId = messageInfo.getServerId();
        this.icon = messageInfo.getIcon();
        this.title = messageInfo.getTitle();
        this.content = messageInfo.getContent();
        this.sendTime = messageInfo.getSendTime();
        this.mHasRead = messageInfo.hasRead();
        this.showType = messageInfo.getShowType();
        this.notifyType = messageInfo.getNotifyType();
        this.responseType = messageInfo.getResponseType();
        this.responseParams = messageInfo.getResponseParams();
        this.mHasHandle = messageInfo.hasHandle();
        this.userId = messageInfo.getUserId();
        this.pushType = messageInfo.getPushType();
        this.mIsSelect = messageInfo.isSelect();
        this.mNotifyCategory = messageInfo.getNotifyCategory();
        this.mExpireTime = messageInfo.getExpireTime();
        this.passThrough = messageInfo.getPassThrough();
        this.clientStat = messageInfo.getClientStat();
        this.redirectUrl = messageInfo.getRedirectUrl();
    }
}
