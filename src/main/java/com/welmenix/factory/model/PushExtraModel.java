/*
 * Holds two text values, a key id and a push target type, both null until set; nothing here checks
 * or interprets them.
 */
package com.welmenix.factory.model;

public class PushExtraModel  {
    private String KeyId;
    private String PushTargetType;

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public String getPushTargetType() {
        return PushTargetType;
    }

    public void setPushTargetType(String pushTargetType) {
        PushTargetType = pushTargetType;
    }
}
