/*
 * Describes one released app build: name, key and int type code, version text, a force-update
 * flag, description, download address, creation time and file field. Values are stored and
 * returned unchanged, and this class has no logic for comparing versions or deciding whether to
 * update.
 */
package com.welmenix.factory.model;

public class VersionInfoModel {
    /**
     * Id : 202E0761D5844832B3B4FED17B68A139
     * SoftName : 安卓
     * SoftKey : Android
     * SoftType : 2
     * Version : 1.0.0
     * ForceUpdating : true
     * Description : 无
     * DownloadUrl : http://baidu.com
     * CreateTime : 2018-12-21T17:52:31
     */

    private String Id;
    private String SoftName;
    private String SoftKey;
    private int SoftType;
    /**
     * Version is plain text, so comparing two versions as strings ranks "1.10.0" before "1.9.0";
     * split the text and compare each part as a number instead.
     */
    private String Version;
    /**
     * Reads false until set, so an unset model never demands an update.
     */
    private boolean ForceUpdating;
    private String Description;
    private String DownloadUrl;
    /**
     * CreateTime is raw text and is not parsed here.
     */
    private String CreateTime;
    /**
     * SoftFile is the only field without an entry in the sample comment; like the rest, it is
     * returned exactly as set.
     */
    private String SoftFile;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getSoftName() {
        return SoftName;
    }

    public void setSoftName(String SoftName) {
        this.SoftName = SoftName;
    }

    public String getSoftKey() {
        return SoftKey;
    }

    public void setSoftKey(String SoftKey) {
        this.SoftKey = SoftKey;
    }

    public int getSoftType() {
        return SoftType;
    }

    public void setSoftType(int SoftType) {
        this.SoftType = SoftType;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    public boolean isForceUpdating() {
        return ForceUpdating;
    }

    public void setForceUpdating(boolean ForceUpdating) {
        this.ForceUpdating = ForceUpdating;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public void setDownloadUrl(String DownloadUrl) {
        this.DownloadUrl = DownloadUrl;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getSoftFile() {
        return SoftFile;
    }

    public void setSoftFile(String softFile) {
        SoftFile = softFile;
    }
}
