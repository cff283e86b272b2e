/*
 * Parcelable record of status strings, boxed Long ids and a nested list of DndTimeSettingsListBean
 * entries, so it can be passed in an Intent or Bundle. writeToParcel and the Parcel constructor
 * walk the same field sequence, which is not the declaration order, and CREATOR rebuilds instances
 * through that constructor. The nested class follows the same pattern. A new field must be written
 * and read at the same position in both methods, or every value after it is read from the wrong
 * bytes.
 */
package com.welvino.smarthome.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MessagePushBean implements Parcelable {

    public Long remark;
    public String status;
    public String userSettingsId;
    public String appId;
    public Long createBy;
    public Long homeId;
    public String scope;
    public Long updateBy;
    public String dndStatus;
    public ArrayList<DndTimeSettingsListBean> dndTimeSettingsList;
    public String alarmStatus;
    public String updateTime;
    public String createTime;
    public String noticeStatus;
    public String msgStatus;
    public Long userId;

    /**
     * A Parcel stores no field names, so the read order must match writeToParcel exactly; position
     * is the only thing linking each value to its field.
     */
    protected MessagePushBean(Parcel in) {
        userSettingsId = in.readString();
        // Each nullable Long is preceded by a presence byte. A 0 means null with nothing after it;
        // any other value means a long follows. For example, homeId 42 is written as byte 1 then
        // 42 and read back as 42, while a null homeId writes only byte 0 and reads back as null.
        if (in.readByte() == 0) {
            homeId = null;
        } else {
            homeId = in.readLong();
        }
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        msgStatus = in.readString();
        status = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        alarmStatus = in.readString();
        noticeStatus = in.readString();
        dndStatus = in.readString();
        if (in.readByte() == 0) {
            createBy = null;
        } else {
            createBy = in.readLong();
        }
        if (in.readByte() == 0) {
            updateBy = null;
        } else {
            updateBy = in.readLong();
        }
        if (in.readByte() == 0) {
            remark = null;
        } else {
            remark = in.readLong();
        }
        appId = in.readString();
        scope = in.readString();
        // Rebuilds each entry through the nested CREATOR. A list that was null when written comes
        // back as null, not as an empty list.
        dndTimeSettingsList = in.createTypedArrayList(DndTimeSettingsListBean.CREATOR);
    }

    /**
     * Parcelable requires a public static CREATOR field; the framework looks it up by name when
     * unparcelling this class.
     */
    public static final Creator<MessagePushBean> CREATOR = new Creator<MessagePushBean>() {
        @Override
        public MessagePushBean createFromParcel(Parcel in) {
            return new MessagePushBean(in);
        }

        @Override
        public MessagePushBean[] newArray(int size) {
            // Only allocates the array; every slot stays null until filled.
            return new MessagePushBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write sequence defines the byte layout that the constructor above reads back.
        dest.writeString(userSettingsId);
        if (homeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(homeId);
        }
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        dest.writeString(msgStatus);
        dest.writeString(status);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeString(alarmStatus);
        dest.writeString(noticeStatus);
        dest.writeString(dndStatus);
        if (createBy == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createBy);
        }
        if (updateBy == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(updateBy);
        }
        if (remark == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(remark);
        }
        dest.writeString(appId);
        dest.writeString(scope);
        // writeTypedList calls each entry's writeToParcel in turn. It writes -1 for a null list,
        // which the reader turns back into null.
        dest.writeTypedList(dndTimeSettingsList);
    }

    /**
     * Parcelable entry with time and status strings, boxed Long ids and a list of id strings. It
     * is written and read with the same presence-byte scheme as the outer class.
     */
    public static class DndTimeSettingsListBean implements Parcelable {
        public String dndDevices;
        /**
         * A String here, while the outer class holds remark as a Long. So this one is written with
         * writeString, and the outer one with a presence byte plus a long.
         */
        public String remark;
        public String status;
        public String appId;
        public String endTime;
        public String dndTimeId;
        public Long userId;
        public String favWeekday;
        public ArrayList<String> dndDeviceIdList;
        public Long createBy;
        public Long updateBy;
        public String startTime;
        public String updateTime;
        public String scope;
        public String createTime;

        /**
         * Mirrors writeToParcel below step for step. The dndDevices string and the dndDeviceIdList
         * list are two separate fields, each carried on its own.
         */
        protected DndTimeSettingsListBean(Parcel in) {
            dndTimeId = in.readString();
            if (in.readByte() == 0) {
                userId = null;
            } else {
                userId = in.readLong();
            }
            startTime = in.readString();
            endTime = in.readString();
            favWeekday = in.readString();
            createTime = in.readString();
            updateTime = in.readString();
            status = in.readString();
            if (in.readByte() == 0) {
                createBy = null;
            } else {
                createBy = in.readLong();
            }
            if (in.readByte() == 0) {
                updateBy = null;
            } else {
                updateBy = in.readLong();
            }
            remark = in.readString();
            appId = in.readString();
            scope = in.readString();
            dndDevices = in.readString();
            // createStringArrayList returns null when writeStringList was given a null list.
            dndDeviceIdList = in.createStringArrayList();
        }

        public static final Creator<DndTimeSettingsListBean> CREATOR = new Creator<DndTimeSettingsListBean>() {
            @Override
            public DndTimeSettingsListBean createFromParcel(Parcel in) {
                return new DndTimeSettingsListBean(in);
            }

            @Override
            public DndTimeSettingsListBean[] newArray(int size) {
                return new DndTimeSettingsListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(dndTimeId);
            if (userId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeLong(userId);
            }
            dest.writeString(startTime);
            dest.writeString(endTime);
            dest.writeString(favWeekday);
            dest.writeString(createTime);
            dest.writeString(updateTime);
            dest.writeString(status);
            if (createBy == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeLong(createBy);
            }
            if (updateBy == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeLong(updateBy);
            }
            dest.writeString(remark);
            dest.writeString(appId);
            dest.writeString(scope);
            dest.writeString(dndDevices);
            // This list is written last, so the constructor must also read it last.
            dest.writeStringList(dndDeviceIdList);
        }
    }
}
