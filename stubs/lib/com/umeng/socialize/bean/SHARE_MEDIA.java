// Stand-in for Umeng social share / third-party sign-in SDK (com.umeng.socialize), which no registry serves.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    SINA
}
