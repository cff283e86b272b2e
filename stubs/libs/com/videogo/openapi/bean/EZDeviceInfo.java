// Stand-in for the EZVIZ Open SDK (com.videogo, the camera cloud and player): the members the app calls.
package com.videogo.openapi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A device of the account, with its cameras.
 */
public class EZDeviceInfo implements Parcelable {
    private final String deviceSerial;
    private final int isEncrypt;
    private final List<EZCameraInfo> cameraInfoList = new ArrayList<>();
    private String deviceCover;

    /** A device with one camera, number 1; isEncrypt 1 means its stream needs the verify code. */
    public EZDeviceInfo(String deviceSerial, int isEncrypt) {
        this.deviceSerial = deviceSerial;
        this.isEncrypt = isEncrypt;
        cameraInfoList.add(new EZCameraInfo(deviceSerial, 1));
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    /** 1 when the stream needs the verify code, else 0. */
    public int getIsEncrypt() {
        return isEncrypt;
    }

    public String getDeviceCover() {
        return deviceCover;
    }

    public List<EZCameraInfo> getCameraInfoList() {
        return cameraInfoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceSerial);
        dest.writeInt(isEncrypt);
        dest.writeString(deviceCover);
    }

    public static final Creator<EZDeviceInfo> CREATOR = new Creator<EZDeviceInfo>() {
        @Override
        public EZDeviceInfo createFromParcel(Parcel in) {
            EZDeviceInfo info = new EZDeviceInfo(in.readString(), in.readInt());
            info.deviceCover = in.readString();
            return info;
        }

        @Override
        public EZDeviceInfo[] newArray(int size) {
            return new EZDeviceInfo[size];
        }
    };
}
